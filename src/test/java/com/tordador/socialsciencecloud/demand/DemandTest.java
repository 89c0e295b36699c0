/*
 * Covers the demand list, the demand and issue details, and the release screen's four tabs: demand
 * form, issue form, released list and drafts. Records are created either through the form fields
 * or directly through SSAppModel via answer. They are then looked up in the list tabs of a newly
 * opened release screen, so each check reads the saved data and not the screen that saved it. list
 * binds a tab's first row before returning, and clickFor presses a button and checks the given
 * message. removeFirstThenLoadAll checks that deleting from a full first page still lets scrolling
 * reach every remaining record.
 */
package com.tordador.socialsciencecloud.demand;

import static com.tordador.socialsciencecloud.SscTestRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.SscTestRunner;
import com.tordador.socialsciencecloud.data.info.DemandInfo;
import com.tordador.socialsciencecloud.data.info.DraftsManagerInfo;
import com.tordador.socialsciencecloud.data.info.IssueInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.data.info.ReleaseManagerInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.ui.socialsciapp.DemandDetailActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.DemandListActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.DemandReleaseActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.IssueDetailActivity;
import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.velroro.ui.BaseRecyclerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileWriter;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** J20–J26: the demand list, the two details and the four tabs of the release screen, against the stand-in. */
@RunWith(SscTestRunner.class)
public class DemandTest {

    @Before
    public void signIn() {
        // Each test runs as this account, whose demands, releases and drafts the lists show.
        SscTestRunner.signIn("13800000001");
    }

    /** The page's list, laid out tall enough to bind its rows; waits for its first rows. */
    private static <T> BaseRecyclerAdapter<T, ?> list(View page) {
        RecyclerView rv = page.findViewById(R.id.recyclerview);
        BaseRecyclerAdapter<T, ?> adapter = (BaseRecyclerAdapter<T, ?>) rv.getAdapter();
        waitFor(() -> adapter.getItemCount() > 0);
        // The returned view is discarded; the call is made only so the first row is bound before
        // callers read or click rows.
        row(rv, 0);
        return adapter;
    }

    /** Saves a demand straight through the model (0 draft, 1 release); returns its id. */
    private static String saveDemand(String title, int status) {
        // answer runs the model request with a callback and returns the parsed ResponseData. The
        // TypeToken gives Gson the nested generic type, and the map's id entry is returned. Only
        // the title and the status vary; field, type, description and deadline are fixed.
        return answer(new TypeToken<ResponseData<Map<String, String>>>() {
        }, cb -> SSAppModel.newInstance().demandRelease(null, title, "哲学", "资料类", 0, "说明", "", "", "2031-01-01 10:00:00", 0, status, cb))
                .getData().get("id");
    }

    /**
     * Removes the page's first row by its button; scrolling on then reaches each of the other records.
     * The row is taken as laid out on screen, where the first page's end doesn't show, so no load-more is pending.
     */
    private static void removeFirstThenLoadAll(View page, Consumer<JsonCallback<ResponseData<PageInfo<Object>>>> request) {
        RecyclerView rv = page.findViewById(R.id.recyclerview);
        // Waits on the laid-out holder for position 0, whose delete button is pressed below.
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        // count asks the model for the total directly; the delete must lower it by exactly one.
        int left = count(request) - 1;
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_del).performClick();
        waitFor(() -> count(request) == left);
        // Scrolling must then reach all remaining records; it can only get there if paging after
        // the delete skips none.
        loadTo(rv, left);
    }

    private static DemandReleaseActivity openRelease() {
        // A new screen each time, so its tabs load from the saved data rather than from an earlier
        // screen's state.
        return Robolectric.buildActivity(DemandReleaseActivity.class).setup().get();
    }

    @Test
    public void j20_tabsListTheirTypePageToTheEndAndOpenDetail() {
        DemandListActivity a = Robolectric.buildActivity(DemandListActivity.class).setup().get();
        View person = tab(a, 0);
        BaseRecyclerAdapter<DemandInfo, ?> persons = list(person);
        // 11 rows goes past the first page, so the checks below cover more than one page.
        loadTo(person.findViewById(R.id.recyclerview), 11);
        HashSet<String> ids = new HashSet<>();
        for (DemandInfo d : persons.getData()) {
            assertEquals("1", d.type);
            // HashSet.add returns false on a repeat, so a record that shows up on two pages fails
            // here.
            assertTrue(ids.add(d.id));
        }
        row(person, 0).performClick();
        Intent detail = nextStarted();
        assertEquals(DemandDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(persons.getItem(0).id, detail.getStringExtra("id"));
        BaseRecyclerAdapter<DemandInfo, ?> units = list(tab(a, 1));
        // Tab 1 holds only type 2 records, just as tab 0 holds only type 1.
        assertTrue(units.getData().stream().allMatch(d -> "2".equals(d.type)));
        BaseRecyclerAdapter<IssueInfo, ?> issues = list(tab(a, 2));
        // The issue tab shows projectName as the row title, and a click passes that issue's id.
        assertEquals(issues.getItem(0).projectName, text(row(tab(a, 2), 0), R.id.tv_title));
        row(tab(a, 2), 0).performClick();
        assertEquals(issues.getItem(0).id, nextStarted().getStringExtra("id"));
    }

    @Test
    public void j21_demandDetailShowsTheRecord() {
        Activity a = open(DemandDetailActivity.class, "301");
        View root = a.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_title).length() > 0);
        assertEquals("数字经济资料类需求1", text(root, R.id.tv_title));
        // The info block lists field, type and deadline, one per line and in that order.
        assertTrue(text(root, R.id.tv_info).contains("需求领域：马列·科社\n需求类型：资料类\n截止时间：2030-12-01 18:00:00"));
        assertEquals("需要数字经济方面的资料类支持。", text(root, R.id.tv_content));
    }

    @Test
    public void j22_issueDetailListsItsAttachments() {
        Activity a = open(IssueDetailActivity.class, "351");
        View root = a.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_title).length() > 0);
        assertEquals("数字经济理论与实践研究", text(root, R.id.tv_title));
        assertTrue(text(root, R.id.tv_info).contains("课题类型：国家社科基金 重点项目"));
        RecyclerView rv = root.findViewById(R.id.rv_attach);
        // Three attachments are listed; the first and last names are checked.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("课题指南.doc", text(row(rv, 0), R.id.tv_attach_name));
        assertEquals("其他材料.txt", text(row(rv, 2), R.id.tv_attach_name));
    }

    @Test
    public void j23_demandReleaseChecksInOrderThenSavesReleaseAndDraft() {
        DemandReleaseActivity a = openRelease();
        View f = tab(a, 0);
        // Each press reports the first missing field. Filling the fields one by one therefore
        // walks the checks in order: title, field, type, description, deadline.
        clickFor(f, R.id.tv_release, "请输入标题");
        type(f, R.id.et_title, "J23发布");
        clickFor(f, R.id.tv_release, "请选择领域");
        click(f, R.id.et_field);
        // pick(1) takes the second option of the list that opened.
        pick(1);
        assertEquals("哲学", text(f, R.id.et_field));
        clickFor(f, R.id.tv_release, "请选择类型");
        type(f, R.id.et_type, "资料类");
        clickFor(f, R.id.tv_release, "请输入需求描述");
        type(f, R.id.et_descpri, "需要资料");
        clickFor(f, R.id.tv_release, "请选择截止时间");
        // the picker opens at now: a deadline that is not in the future
        click(f, R.id.et_time);
        // Accepting the picker unchanged gives the current time, which is rejected for not being
        // later than now.
        pressPositive(AlertDialog.class);
        clickFor(f, R.id.tv_release, "截止时间请大于当前时间");
        type(f, R.id.et_time, "2031-01-01 10:00:00");
        clickFor(f, R.id.tv_release, "数据提交成功");
        // A successful release closes the screen.
        assertTrue(a.isFinishing());

        // a title-only draft passes the checks
        a = openRelease();
        f = tab(a, 0);
        // A draft with only a title still gets the success message.
        type(f, R.id.et_title, "J23草稿");
        clickFor(f, R.id.tv_drafts, "数据提交成功");

        a = openRelease();
        // The release must be listed as released and the draft only under drafts.
        List<ReleaseManagerInfo> released = DemandTest.<ReleaseManagerInfo>list(tab(a, 2)).getData();
        assertTrue(released.stream().anyMatch(r -> r.title.equals("J23发布")));
        assertFalse(released.stream().anyMatch(r -> r.title.equals("J23草稿")));
        assertTrue(DemandTest.<DraftsManagerInfo>list(tab(a, 3)).getData().stream().anyMatch(r -> r.title.equals("J23草稿")));
    }

    @Test
    public void j24_issueReleaseTypesFilesAndLenientDraft() throws Exception {
        // Granted so the file choosers below can start without a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DemandReleaseActivity a = openRelease();
        View f = tab(a, 1);
        // Without a type even a draft is refused, which shows the one check that a draft keeps.
        clickFor(f, R.id.tv_drafts, "请选择课题类型");
        click(f, R.id.et_type);
        pressPositive(AlertDialog.class);
        assertEquals("国家社科基金 重点项目", text(f, R.id.et_type));
        // the release gets the full checks (the draft would pass here)
        clickFor(f, R.id.tv_release, "请输入课题名称");
        type(f, R.id.et_name, "J24课题");
        type(f, R.id.et_source, "市社科规划办");
        click(f, R.id.et_money_source);
        pick(1);
        assertEquals("自筹经费", text(f, R.id.et_money_source));
        type(f, R.id.et_requirement, "形成报告");
        click(f, R.id.et_time);
        pressPositive(AlertDialog.class);
        assertTrue(text(f, R.id.et_time).length() > 0);
        type(f, R.id.et_time, "2031-01-01 10:00:00");
        type(f, R.id.et_integral, "8000");
        int[] choosers = {R.id.et_leaflet_template, R.id.et_application_template, R.id.et_other_template};
        for (int i = 0; i < 3; i++) {
            // Each chooser gets its own small file in the cache dir.
            File file = new File(app().getCacheDir(), "附件" + i + ".txt");
            try (FileWriter w = new FileWriter(file)) {
                w.write("内容" + i);
            }
            click(f, choosers[i]);
            Intent chooser = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
            // The GET_CONTENT request is answered by hand with the file's Uri, after which the
            // field must show the file name.
            shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            assertEquals(file.getName(), text(f, choosers[i]));
        }
        ((CheckBox) f.findViewById(R.id.cb_middle_tria)).setChecked(true);
        // All fields, the three files and the checkbox are set, so the full checks pass.
        clickFor(f, R.id.tv_release, "数据提交成功");

        // a draft needs only the type
        a = openRelease();
        f = tab(a, 1);
        click(f, R.id.et_type);
        pressPositive(AlertDialog.class);
        // Only the type has been chosen here, and the draft is still accepted.
        clickFor(f, R.id.tv_drafts, "数据提交成功");

        // the released issue is listed with its three files
        a = openRelease();
        View manage = tab(a, 2);
        List<ReleaseManagerInfo> released = DemandTest.<ReleaseManagerInfo>list(manage).getData();
        int pos = 0;
        while (!released.get(pos).title.equals("J24课题")) pos++;
        row(manage, pos).performClick();
        Activity detail = Robolectric.buildActivity(IssueDetailActivity.class, nextStarted()).setup().get();
        RecyclerView files = detail.findViewById(R.id.rv_attach);
        // The three chosen files come back as the issue's attachments, along with the chosen
        // funding source.
        waitFor(() -> files.getAdapter().getItemCount() == 3);
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_info).contains("经费来源：自筹经费"));
    }

    @Test
    public void j25_releaseManageCancelsAndOpensDetailsByType() {
        // Saved with status 1, so it is a release and should be the newest released row.
        String id = saveDemand("J25发布", 1);
        DemandReleaseActivity a = openRelease();
        View manage = tab(a, 2);
        BaseRecyclerAdapter<ReleaseManagerInfo, ?> released = list(manage);
        int subject = 0;
        while (!released.getItem(subject).type.equals("subject")) subject++;
        row(manage, subject).performClick();
        Intent issue = nextStarted();
        assertEquals(IssueDetailActivity.class.getName(), issue.getComponent().getClassName());
        assertEquals(released.getItem(subject).id, issue.getStringExtra("id"));

        // The demand saved above must be row 0, and a demand row opens the demand detail.
        assertEquals(id, released.getItem(0).id);
        assertEquals("撤稿", text(row(manage, 0), R.id.tv_del));
        row(manage, 0).performClick();
        assertEquals(DemandDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(manage, 0).findViewById(R.id.tv_del).performClick();
        // Cancelling removes the record from this adapter without reopening the screen.
        waitFor(() -> released.getData().stream().noneMatch(r -> r.id.equals(id)));

        // gone from the stand-in's lists too
        BaseRecyclerAdapter<ReleaseManagerInfo, ?> again = list(tab(openRelease(), 2));
        assertFalse(again.getData().stream().anyMatch(r -> r.id.equals(id)));
        DemandListActivity demands = Robolectric.buildActivity(DemandListActivity.class).setup().get();
        BaseRecyclerAdapter<DemandInfo, ?> persons = list(tab(demands, 0));
        // The cancelled demand must also be absent from a new release screen and from the person
        // demand list.
        assertFalse(persons.getData().stream().anyMatch(d -> d.id.equals(id)));

        // a cancel on a full first page
        for (int i = 0; i < 10; i++) saveDemand("J25分页" + i, 1);
        removeFirstThenLoadAll(tab(openRelease(), 2), cb -> SSAppModel.newInstance().listReleaseManage(1, 10, cb));
    }

    @Test
    public void j26_draftsDeleteAndEditTheSameRecord() {
        // Saved with status 0, so it appears first in the drafts tab.
        String id = saveDemand("J26草稿", 0);
        DemandReleaseActivity a = openRelease();
        View drafts = tab(a, 3);
        BaseRecyclerAdapter<DraftsManagerInfo, ?> list = list(drafts);
        assertEquals(id, list.getItem(0).id);
        // Clicking a demand draft switches the pager to the demand form at position 0.
        row(drafts, 0).performClick();
        ViewPager vp = a.findViewById(R.id.vp_content);
        assertEquals(0, vp.getCurrentItem());
        View editor = ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(0).getView();
        // The form fills asynchronously from the draft; the wait ends when the saved title
        // appears.
        waitFor(() -> text(editor, R.id.et_title).equals("J26草稿"));
        assertEquals("哲学", text(editor, R.id.et_field));
        type(editor, R.id.et_title, "J26草稿改");
        // Saved again as a draft from the form that holds the record's id.
        clickFor(editor, R.id.tv_drafts, "数据提交成功");

        // the record is updated, not copied; the seed issue draft opens in the issue tab
        a = openRelease();
        drafts = tab(a, 3);
        list = list(drafts);
        // Same id, new title and no row with the old title: the draft was updated in place.
        assertEquals(id, list.getItem(0).id);
        assertEquals("J26草稿改", list.getItem(0).title);
        assertFalse(list.getData().stream().anyMatch(r -> r.title.equals("J26草稿")));
        int subject = 0;
        while (!list.getItem(subject).id.equals("355")) subject++;
        // The click goes to the row's content area, not its delete button.
        row(drafts, subject).findViewById(R.id.rl_content).performClick();
        vp = a.findViewById(R.id.vp_content);
        // An issue draft switches the pager to the issue form at position 1 and fills its name and
        // type.
        assertEquals(1, vp.getCurrentItem());
        View issueEditor = ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(1).getView();
        waitFor(() -> text(issueEditor, R.id.et_name).equals("区域协调理论与实践研究"));
        assertEquals("国家社科基金 重点项目", text(issueEditor, R.id.et_type));

        // delete
        a = openRelease();
        drafts = tab(a, 3);
        BaseRecyclerAdapter<DraftsManagerInfo, ?> left = list(drafts);
        assertEquals(id, left.getItem(0).id);
        // Deleting the first draft removes it from the adapter, then from a new screen's drafts
        // too.
        row(drafts, 0).findViewById(R.id.tv_del).performClick();
        waitFor(() -> left.getData().stream().noneMatch(r -> r.id.equals(id)));
        assertFalse(DemandTest.<DraftsManagerInfo>list(tab(openRelease(), 3)).getData().stream().anyMatch(r -> r.id.equals(id)));

        // a delete on a full first page
        for (int i = 0; i < 10; i++) saveDemand("J26分页" + i, 0);
        removeFirstThenLoadAll(tab(openRelease(), 3), cb -> SSAppModel.newInstance().listDrafts(1, 10, cb));
    }
}
