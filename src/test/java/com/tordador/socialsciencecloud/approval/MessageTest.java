/*
 * Drives the message centre fragment inside a bare AppCompatActivity, checks each type row against
 * the adapter's MsgTypeInfo, refreshes, and then follows the PTXX row into MsgListActivity. The
 * Intent captured from that click is fed back to Robolectric to build the list screen. The second
 * half therefore depends on the first having started exactly that activity with the type extra.
 * Both halves run as the account signed in by the @Before method.
 */
package com.tordador.socialsciencecloud.approval;

import static com.tordador.socialsciencecloud.SscTestRunner.click;
import static com.tordador.socialsciencecloud.SscTestRunner.loadTo;
import static com.tordador.socialsciencecloud.SscTestRunner.nextStarted;
import static com.tordador.socialsciencecloud.SscTestRunner.row;
import static com.tordador.socialsciencecloud.SscTestRunner.text;
import static com.tordador.socialsciencecloud.SscTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.SscTestRunner;
import com.tordador.socialsciencecloud.data.info.MsgDetailInfo;
import com.tordador.socialsciencecloud.data.info.MsgTypeInfo;
import com.tordador.socialsciencecloud.ui.msgcenter.MessageCenterFragment;
import com.tordador.socialsciencecloud.ui.msgcenter.MsgListActivity;
import com.tordador.socialsciencecloud.ui.msgcenter.adapter.MessageCenterAdapter;
import com.tordador.socialsciencecloud.ui.msgcenter.adapter.MessageListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** J37–J38: the message centre tab and a type's message list, on the IM host of the stand-in. */
@RunWith(SscTestRunner.class)
public class MessageTest {

    @Before
    public void signIn() {
        // Runs before each test, so the types and messages checked below are whatever this account
        // is given.
        SscTestRunner.signIn("13800000001");
    }

    @Test
    public void j37_j38_centreListsTypesAndOpensTheirMessages() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MessageCenterFragment fragment = new MessageCenterFragment();
        // commitNow attaches the fragment synchronously, so getView() on the next line is already
        // non-null; a plain commit would leave it null until the looper ran.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        RecyclerView centreList = root.findViewById(R.id.recyclerview);
        MessageCenterAdapter centre = (MessageCenterAdapter) centreList.getAdapter();
        // The centre loads asynchronously; without this wait the loop below could run over an
        // empty adapter and pass without checking anything.
        waitFor(() -> centre.getItemCount() > 0);

        // J37: each type with its icon, name and newest message or 暂无新消息; pulling refreshes
        for (int i = 0; i < centre.getItemCount(); i++) {
            MsgTypeInfo type = centre.getItem(i);
            assertEquals(type.name, text(row(centreList, i), R.id.tv_msg_type));
            // A type whose firstMsg is null must show the fixed placeholder text, not a blank or a
            // stale title.
            assertEquals(type.firstMsg == null ? "暂无新消息" : type.firstMsg.title, text(row(centreList, i), R.id.tv_msg_content));
            assertNotNull(((ImageView) row(centreList, i).findViewById(R.id.iv_msg_icon)).getDrawable());
        }
        // Kept so the reload can be checked to settle back at the same number of types; a reload
        // that appended rows would never bring the count back to this value.
        int types = centre.getItemCount();
        centre.loadData(null);
        ((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> centre.getItemCount() == types);

        // J38: 平台消息 (more than a page) opens its list: only its messages, unread marked, the rest loads on scroll
        int pos = 0;
        while (!"PTXX".equals(centre.getItem(pos).msg_type)) pos++;
        // pos is the first row whose msg_type is PTXX, and its type string is what the list screen
        // must receive as its extra.
        String type = centre.getItem(pos).msg_type;
        click(row(centreList, pos));
        // The click only records the Intent; the activity is not launched, so it is built from
        // this Intent below.
        Intent intent = nextStarted();
        assertEquals(MsgListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));

        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        MessageListAdapter messages = (MessageListAdapter) rv.getAdapter();
        waitFor(() -> messages.getItemCount() > 0);
        MsgDetailInfo first = messages.getItem(0);
        assertEquals(first.title, text(row(rv, 0), R.id.tv_msg_title));
        assertEquals(first.createtime, text(row(rv, 0), R.id.tv_msg_time));
        assertTrue(text(row(rv, 0), R.id.tv_msg_content).length() > 0);
        // Only up to five rows are checked. A status of 4 must hide the unread mark, and any other
        // status must show it.
        for (int i = 0; i < messages.getItemCount() && i < 5; i++) {
            int visibility = row(rv, i).findViewById(R.id.iv_is_read).getVisibility();
            assertEquals(messages.getItem(i).status == 4 ? View.GONE : View.VISIBLE, visibility);
        }
        // Loading on to 11 rows fetches rows past the first ones, so the type filter below also
        // covers rows that came from a later load.
        loadTo(rv, 11);
        assertTrue(messages.getData().stream().allMatch(m -> type.equals(m.type)));
    }
}
