package com.tordador.socialsciencecloud.approval;

import static com.tordador.socialsciencecloud.SscTestRunner.click;
import static com.tordador.socialsciencecloud.SscTestRunner.nextStarted;
import static com.tordador.socialsciencecloud.SscTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
        SscTestRunner.signIn("13800000001");
    }

    private static View row(Activity a, int pos) {
        return ApprovalTest.scrolled(a, pos).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(Activity a, int pos, int id) {
        return ((TextView) row(a, pos).findViewById(id)).getText().toString();
    }

    @Test
    public void j37_j38_centreListsTypesAndOpensTheirMessages() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MessageCenterFragment fragment = new MessageCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        MessageCenterAdapter centre = (MessageCenterAdapter) ((RecyclerView) root.findViewById(R.id.recyclerview)).getAdapter();
        waitFor(() -> centre.getItemCount() > 0);

        // J37: each type with its icon, name and newest message or 暂无新消息; pulling refreshes
        for (int i = 0; i < centre.getItemCount(); i++) {
            MsgTypeInfo type = centre.getItem(i);
            assertEquals(type.name, text(host, i, R.id.tv_msg_type));
            assertEquals(type.firstMsg == null ? "暂无新消息" : type.firstMsg.title, text(host, i, R.id.tv_msg_content));
            assertNotNull(((ImageView) row(host, i).findViewById(R.id.iv_msg_icon)).getDrawable());
        }
        int types = centre.getItemCount();
        centre.loadData(null);
        ((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> centre.getItemCount() == types);

        // J38: 平台消息 (more than a page) opens its list: only its messages, unread marked, the rest loads on scroll
        int pos = 0;
        while (!"PTXX".equals(centre.getItem(pos).msg_type)) pos++;
        String type = centre.getItem(pos).msg_type;
        click(row(host, pos));
        Intent intent = nextStarted();
        assertEquals(MsgListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));

        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, intent).setup().get();
        MessageListAdapter messages = (MessageListAdapter) ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter();
        waitFor(() -> messages.getItemCount() > 0);
        MsgDetailInfo first = messages.getItem(0);
        assertEquals(first.title, text(list, 0, R.id.tv_msg_title));
        assertEquals(first.createtime, text(list, 0, R.id.tv_msg_time));
        assertTrue(text(list, 0, R.id.tv_msg_content).length() > 0);
        for (int i = 0; i < messages.getItemCount() && i < 5; i++) {
            int visibility = row(list, i).findViewById(R.id.iv_is_read).getVisibility();
            assertEquals(messages.getItem(i).status == 4 ? View.GONE : View.VISIBLE, visibility);
        }
        waitFor(() -> ApprovalTest.scrolled(list, messages.getItemCount() - 1).getAdapter().getItemCount() > 10);
        assertTrue(messages.getData().stream().allMatch(m -> type.equals(m.type)));
    }
}
