/*
 * Tests the approval list and its review screens, signed in as the approver, against the backend
 * all these tests share. Helpers open the list once it has rows, find a task by type by scrolling
 * until pages load, tap a row and build the screen it started, read label and value rows from a
 * review screen's adapter, and decide with a note through the dialog. Some steps call UserModel
 * and SSAppModel directly through answer, to add or restore data. This matters because other tests
 * in the same JVM read and change the same tasks. The last test round-trips a task through a
 * Parcel.
 */
package com.tordador.socialsciencecloud.approval;

import static com.tordador.socialsciencecloud.SscTestRunner.answer;
import static com.tordador.socialsciencecloud.SscTestRunner.click;
import static com.tordador.socialsciencecloud.SscTestRunner.count;
import static com.tordador.socialsciencecloud.SscTestRunner.loadTo;
import static com.tordador.socialsciencecloud.SscTestRunner.nextStarted;
import static com.tordador.socialsciencecloud.SscTestRunner.row;
import static com.tordador.socialsciencecloud.SscTestRunner.text;
import static com.tordador.socialsciencecloud.SscTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.SscTestRunner;
import com.tordador.socialsciencecloud.data.entity.BaseEntity;
import com.tordador.socialsciencecloud.data.entity.TextDetailEntity;
import com.tordador.socialsciencecloud.data.info.ExaminationAndApprovalInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.model.UserModel;
import com.tordador.socialsciencecloud.ui.socialsciapp.ExamAndApprovalDetailActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.ExamAndApprovalListActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.ExamAndApprovalOfAccAppealActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.ExamAndApprovalOfForgetPWDActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.ExamAndApprovalAdapter;
import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/** J27–J30: 综合审批 through the real screens against the stand-in. */
@RunWith(SscTestRunner.class)
public class ApprovalTest {

    /**
     * Runs before each test, so every screen sees the approver's session.
     */
    @Before
    public void signIn() {
        SscTestRunner.signIn("13800000007");
    }

    public static ExamAndApprovalListActivity openList() {
        ExamAndApprovalListActivity list = Robolectric.buildActivity(ExamAndApprovalListActivity.class).setup().get();
        // Returns only after the first page of tasks has reached the adapter.
        waitFor(() -> adapter(list).getItemCount() > 0);
        return list;
    }

    public static ExamAndApprovalAdapter adapter(Activity a) {
        return (ExamAndApprovalAdapter) ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter();
    }

    /** Position of the first task of one of the types, scrolling to load more pages until it shows. */
    private static int find(Activity list, String... types) {
        // pos is a one-element array so that the polled lambda can write to it.
        int[] pos = {-1};
        waitFor(() -> {
            List<ExaminationAndApprovalInfo> data = adapter(list).getData();
            for (int i = 0; i < data.size() && pos[0] < 0; i++) {
                if (Arrays.asList(types).contains(data.get(i).taskType)) pos[0] = i;
            }
            // When no row matches, scrolling to the last row is meant to load the next page, and
            // the condition is polled again.
            if (pos[0] < 0) ((RecyclerView) list.findViewById(R.id.recyclerview)).scrollToPosition(data.size() - 1);
            return pos[0] >= 0;
        });
        return pos[0];
    }

    /** Taps the row; returns the intent of the screen it opened. */
    private static Intent tap(Activity list, int pos) {
        click(row(list.findViewById(R.id.recyclerview), pos));
        return nextStarted();
    }

    /** Opens the review screen a tap on that task type starts. */
    private static <T extends Activity> T openReview(Class<T> cls, String... types) {
        ExamAndApprovalListActivity list = openList();
        // Fails unless the tapped row started cls. It then waits for the review screen's rows to
        // load before returning it.
        Intent started = tap(list, find(list, types));
        assertEquals(cls.getName(), started.getComponent().getClassName());
        T review = Robolectric.buildActivity(cls, started).setup().get();
        waitFor(() -> items(review).size() > 0);
        return review;
    }

    private static List<BaseEntity> items(Activity a) {
        // The review screens use a ListDelegationAdapter whose items are BaseEntity rows, so the
        // cast is unchecked.
        return ((ListDelegationAdapter<List<BaseEntity>>) ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter()).getItems();
    }

    /**
     * Returns the value of the first TextDetailEntity whose mark equals the label. The test fails
     * if no row has that mark.
     */
    private static String value(Activity a, String mark) {
        for (BaseEntity e : items(a)) {
            if (e instanceof TextDetailEntity && mark.equals(((TextDetailEntity) e).mark)) return ((TextDetailEntity) e).value;
        }
        throw new AssertionError("no row " + mark);
    }

    /** Taps the button, gives the note in ExamAndApprovalDialog and waits for the screen to close with RESULT_OK. */
    private static void decide(Activity review, int button, String note) {
        click(review.findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pj_content)).setText(note);
        // Confirming the dialog with a note must finish the screen and set RESULT_OK.
        click(dialog.findViewById(R.id.qd_button));
        waitFor(review::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
    }

    @Test
    public void j27_listPagesAndRoutesByTaskType() throws Exception {
        // A unit password request is filed first, so the newest row is known to come from it.
        String proof = File.createTempFile("proof", ".pdf").getPath();
        assertTrue(done(cb -> UserModel.newInstance().unitForfetPwd("J27单位", "91110000MA0000027X", proof, "周联系",
                "13900000027", "j27@unit.example", cb)));
        ExamAndApprovalListActivity list = openList();
        // The first page holds 10 rows, and loadTo then reaching 11 shows that a second page
        // loads.
        assertEquals(10, adapter(list).getItemCount());
        // the newest row names where the request came from
        assertTrue(text(row(list.findViewById(R.id.recyclerview), 0), R.id.tv_info).startsWith("J27单位  周联系  "));
        loadTo(list.findViewById(R.id.recyclerview), 11);

        // one row per task type (other tests in this JVM may have handled the seeded 7–10 tasks)
        String[][] routes = {{"7", "ExamAndApprovalOfForgetPWDActivity"}, {"8", "ExamAndApprovalOfAccAppealActivity"},
                {"9", "ExpertResponseActivity"}, {"10", "TaskApprovalActivity"}, {"2", "ExamAndApprovalDetailActivity"}};
        // One row per task type, each with id 1, replaces the list data. This tests routing
        // whatever seeded tasks remain, and tapping row i must start the screen named in
        // routes[i].
        List<ExaminationAndApprovalInfo> rows = new ArrayList<>();
        for (String[] route : routes) {
            ExaminationAndApprovalInfo task = new ExaminationAndApprovalInfo();
            task.id = "1";
            task.taskType = route[0];
            rows.add(task);
        }
        adapter(list).loadData(rows);
        for (int i = 0; i < routes.length; i++) {
            Intent intent = tap(list, i);
            assertTrue(routes[i][1], intent.getComponent().getClassName().endsWith("." + routes[i][1]));
        }
    }

    @Test
    public void j28_detailApprovesWithNoteAndTaskLeavesList() {
        ExamAndApprovalListActivity list = openList();
        // Types 1 to 3 open the detail screen, started for result with request code 100.
        int pos = find(list, "1", "2", "3");
        String id = adapter(list).getItem(pos).id;
        tap(list, pos);
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        ExamAndApprovalDetailActivity detail = Robolectric.buildActivity(ExamAndApprovalDetailActivity.class, started.intent).setup().get();
        // Waiting for more than one item makes sure the content rows have arrived.
        waitFor(() -> items(detail).size() > 1);

        // an empty note is refused and the dialog stays open
        click(detail.findViewById(R.id.tv_disagree));
        // With no note typed, confirming is refused with a toast and the dialog stays open until
        // cancel is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.qd_button));
        assertEquals("请输入审核说明", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.qx_button));

        decide(detail, R.id.tv_agree, "同意");
        // Feeding RESULT_OK back to the list must make it drop the decided task.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(adapter(list).getData().stream().noneMatch(t -> t.id.equals(id)));
        // scrolling on reaches each of the other tasks
        loadTo(list.findViewById(R.id.recyclerview), count(cb -> SSAppModel.newInstance().listExaminationAndApproval(1, 10, cb)));
        ExamAndApprovalListActivity again = openList();
        assertTrue(adapter(again).getData().stream().noneMatch(t -> t.id.equals(id)));
    }

    @Test
    public void j29_appealPassedGivesTheNewPhone() throws Exception {
        ExamAndApprovalOfAccAppealActivity review = openReview(ExamAndApprovalOfAccAppealActivity.class, "8");
        String oldPhone = value(review, "原手机号"), newPhone = value(review, "新手机号");
        assertEquals("男", value(review, "性别"));
        assertTrue(items(review).stream().anyMatch(e -> !(e instanceof TextDetailEntity))); // ID photo
        decide(review, R.id.tv_agree, "情况属实");
        // After the appeal passes, the new phone resolves to a user and the old one no longer
        // does.
        assertTrue(done(cb -> UserModel.newInstance().selectUserByPhone(newPhone, cb)));
        assertFalse(done(cb -> UserModel.newInstance().selectUserByPhone(oldPhone, cb)));

        // a second appeal, passed, gives the phone back for the other tests sharing the stand-in
        String photo = File.createTempFile("idcard", ".png").getPath();
        // A second appeal swaps the phones back. Its newest type-8 task is then decided directly
        // through SSAppModel, so later tests find the old phone registered again.
        assertTrue(done(cb -> UserModel.newInstance().personAppeal(value(review, "姓名"), "", newPhone, "1", "", "", "", "", "", "", "", "", oldPhone, photo, null, cb)));
        ExamAndApprovalListActivity list = openList();
        String task = adapter(list).getItem(find(list, "8")).id;
        assertTrue(done(cb -> SSAppModel.newInstance().viewCheckPersonAppeal(task, "2", "恢复", cb)));
    }

    /** Runs one request; returns whether the stand-in reported success. */
    private static boolean done(Consumer<JsonCallback<ResponseData>> request) {
        // Parses the reply as a plain ResponseData and returns its isSuccess flag.
        return answer(TypeToken.get(ResponseData.class), request).isSuccess();
    }

    @Test
    public void j30_unitRequestSentBackWithReason() {
        ExamAndApprovalOfForgetPWDActivity review = openReview(ExamAndApprovalOfForgetPWDActivity.class, "7");
        assertNotNull(value(review, "单位名称"));
        assertTrue(items(review).stream().anyMatch(e -> !(e instanceof TextDetailEntity))); // proof file
        decide(review, R.id.tv_agree, "证明材料不清晰");
        // After the decision, the latest toast must report the request as sent back.
        assertEquals("已退回", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taskSurvivesParcelRoundTrip() {
        ExaminationAndApprovalInfo info = new ExaminationAndApprovalInfo();
        info.id = "42";
        info.taskType = "2";
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // The position must be rewound before reading. CREATOR then reads the fields in the order
        // writeToParcel wrote them.
        parcel.setDataPosition(0);
        ExaminationAndApprovalInfo copy = ExaminationAndApprovalInfo.CREATOR.createFromParcel(parcel);
        assertEquals("42", copy.id);
        assertEquals("2", copy.taskType);
    }
}
