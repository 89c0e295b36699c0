package com.tordador.socialsciencecloud.focus;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.AudioManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.ChartData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.SscTestRunner;
import com.tordador.socialsciencecloud.approval.ApprovalTest;
import com.tordador.socialsciencecloud.data.info.AttachInfo;
import com.tordador.socialsciencecloud.data.info.EditingTaskFRInfo;
import com.tordador.socialsciencecloud.data.info.FocusResponseInfo;
import com.tordador.socialsciencecloud.data.info.IrEventExpertInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.ui.socialsciapp.EditingTaskActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.ExpertResponseActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.FocusEventActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.FocusResponseAnalysisActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.FocusResponseListActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.FocusResponseTrendFragment;
import com.tordador.socialsciencecloud.ui.socialsciapp.TaskApprovalActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.AttachListAdapter;
import com.tordador.socialsciencecloud.ui.widget.RecordVoiceWindow;
import com.velroro.http.ResponseData;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static com.tordador.socialsciencecloud.SscTestRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Focus response J31–J36 through the real screens against the server stand-in. The stand-in's events move
 * from stage to stage, so each test works on its own seed event (520 yjsj, 503 zjxy, 504 cbrw, 505 rwsp).
 */
@RunWith(SscTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FocusResponseTest {

    @Test
    public void j31_listTabsByRolePagingAndRoutes() {
        signIn("13800000007"); // sees all four types
        FocusResponseListActivity a = Robolectric.setupActivity(FocusResponseListActivity.class);
        // The tab strip's first child holds one view per tab, so its child count is the number of
        // list types this role may see.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.stl_data)).getChildAt(0);
        waitFor(() -> tabs.getChildCount() == 4);
        assertEquals("预警事件 专家响应 采编任务 任务审批", texts(tabs));
        RecyclerView yjsj = tab(a, 0).findViewById(R.id.recyclerview);
        // The first page holds ten rows, and the count is polled because the list loads
        // asynchronously.
        waitFor(() -> yjsj.getAdapter().getItemCount() == 10);
        loadTo(yjsj, 11); // the last row shows → load more brings page 2
        String[] routes = {"FocusEventActivity", "ExpertResponseActivity", "EditingTaskActivity", "TaskApprovalActivity"};
        // The loop index follows the tab order asserted above, so tab i must open routes[i] from
        // its first row.
        for (int i = 0; i < 4; i++) {
            RecyclerView rv = tab(a, i).findViewById(R.id.recyclerview);
            waitFor(() -> rv.getAdapter().getItemCount() > 0);
            row(rv, 0).performClick();
            Intent next = nextStarted();
            // getShortClassName can keep a package prefix, so the regex drops everything up to the
            // last dot; for example, ".ui.socialsciapp.FocusEventActivity" becomes
            // "FocusEventActivity".
            assertEquals(routes[i], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // Each detail screen must be started with a non-empty "id" extra naming the row it
            // opened.
            assertFalse(next.getStringExtra("id").isEmpty());
        }
        signIn("13800000004"); // an expert sees only 专家响应
        // The list is opened again after the new sign-in, so the tabs reflect the expert's role
        // and not the earlier user's.
        ViewGroup expertTabs = (ViewGroup) ((ViewGroup) Robolectric.setupActivity(FocusResponseListActivity.class).findViewById(R.id.stl_data)).getChildAt(0);
        waitFor(() -> expertTabs.getChildCount() == 1);
        assertEquals("专家响应", texts(expertTabs));
    }

    @Test
    public void j32_earlyWarningGeneratesResponseToChosenExperts() {
        signIn("13800000007");
        FocusEventActivity a = open(FocusEventActivity.class, "520");
        // Fields are only read once the detail has loaded and the title has been filled in.
        waitFor(() -> "数字经济舆情事件".equals(text(a, R.id.tv_focus_title)));
        assertEquals("北京市", text(a, R.id.tv_unit));
        click(a, R.id.btn_analysis);
        assertEquals(FocusResponseAnalysisActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Generation is tried with nothing chosen first, then with only the level, so each missing
        // field's prompt is checked in turn.
        clickFor(a, R.id.btn_generate, "请选择预警级别");
        click(a, R.id.tv_res_level);
        pick(2);
        assertEquals("三级预警", text(a, R.id.tv_res_level));
        clickFor(a, R.id.btn_generate, "请选择专家");
        click(a, R.id.tv_experts); // the list comes from /skApply/selectExpert
        chooseAll(2);
        assertEquals("李专家、王专家", text(a, R.id.tv_experts));
        click(a, R.id.btn_generate);
        // A successful generation closes the screen, so isFinishing marks the end of the request.
        waitFor(a::isFinishing);
        assertEquals("响应已生成", ShadowToast.getTextOfLatestToast());
        // Once a response is generated, the event no longer appears under the early-warning type.
        assertFalse(ids("yjsj").contains("520"));
        assertTrue(tasks("13800000005").contains("9:520")); // 综合审批 asks 王专家 to respond
        assertFalse(tasks("13800000006").contains("9:520")); // but not a leader
        signIn("13800000005"); // 王专家 now finds it among his responses
        assertTrue(ids("zjxy").contains("520"));
    }

    @Test
    public void j33_expertRecordsVoiceNotesAndResponds() throws Exception {
        signIn("13800000007"); // not among 503's experts: the answer is refused
        ExpertResponseActivity other = open(ExpertResponseActivity.class, "503");
        type(other, R.id.et_feedback, "越权回复");
        clickFor(other, R.id.btn_submit, "您不是该事件的响应专家");
        // A refused answer leaves the screen open.
        assertFalse(other.isFinishing());
        signIn("13800000004"); // 李专家, still to answer event 503
        // Recording needs mounted external storage and both permissions, or the recorder cannot
        // write its file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A microphone at its real pace: 8 kHz of a tone.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] b, int off, int n, boolean blocking) {
                // Fills the requested slice with a sine of amplitude 3000.
                for (int i = 0; i < n; i++) b[off + i] = (short) (3000 * Math.sin(i / 3.0));
                try {
                    // Sleeping n/8 ms makes each read last as long as n samples at 8000 per
                    // second; for example, 1600 samples sleep 200 ms, so the test's hold times
                    // become real recording lengths.
                    Thread.sleep(n / 8);
                } catch (InterruptedException e) {
                    // On interrupt the source reports zero samples instead of throwing.
                    return 0;
                }
                return n;
            }
        });
        ExpertResponseActivity a = open(ExpertResponseActivity.class, "503");
        waitFor(() -> "城市治理舆情事件".equals(text(a, R.id.tv_focus_title)));
        RecyclerView notes = a.findViewById(R.id.rl_attach);
        // Notes are saved as .spx files in AudioManager's audio directory. Counting them first
        // means files left from earlier runs don't affect the later checks.
        File dir = new File(AudioManager.newInstance().getAudioPath(""));
        int before = voiceFiles(dir);

        record(a, 1500, 10, MotionEvent.ACTION_UP);   // held over a second, released on the button → a note
        waitFor(() -> notes.getAdapter().getItemCount() == 1);
        record(a, 100, 10, MotionEvent.ACTION_UP);    // too short
        assertEquals("录音时间太短...", ShadowToast.getTextOfLatestToast());
        // The short press must not leave a file, so the count stays exactly one above the starting
        // count.
        waitFor(() -> voiceFiles(dir) == before + 1);
        record(a, 1500, -200, MotionEvent.ACTION_UP); // released outside the button → cancelled
        waitFor(() -> voiceFiles(dir) == before + 1);
        RecordVoiceWindow w = record(a, 1500, 10, MotionEvent.ACTION_CANCEL); // the system cancels the gesture
        waitFor(() -> voiceFiles(dir) == before + 1);
        // After the system cancel, the popup is closed and the button text is reset.
        assertFalse(w.isPopupWindow());
        assertEquals("按住说话", w.tvVoice.getText().toString());
        assertEquals(1, notes.getAdapter().getItemCount());

        AttachInfo note = ((AttachListAdapter) notes.getAdapter()).getItem(0);
        assertTrue(note.length >= 1);
        waitFor(() -> notes.getChildCount() == 1);
        // The listener is attached before the click, so every byte of this playback is counted.
        int[] played = playedBytes();
        notes.getChildAt(0).performClick();
        assertTrue(note.isPlaying);
        waitFor(() -> !note.isPlaying);
        // The played byte count equals the file's size, so the whole note was played.
        assertEquals(new File(AudioManager.newInstance().getAudioPath(note.nativeFileName)).length(), played[0]);

        type(a, R.id.et_feedback, "建议及时发布权威信息。");
        ((CheckBox) a.findViewById(R.id.cb_back)).setChecked(true);
        click(a, R.id.btn_submit);
        waitFor(a::isFinishing);
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        signIn("13800000007");
        IrEventExpertInfo mine = null;
        // fblist holds the experts' feedback; the loop keeps the entry whose expert_id is "4", and
        // if none matches, mine stays null and the next line throws.
        for (IrEventExpertInfo x : collectEdit("503").fblist) if ("4".equals(x.expert_id)) mine = x;
        assertEquals("建议及时发布权威信息。", mine.feedback);
        // isback is 1 because the checkbox was ticked before submitting.
        assertEquals(1, mine.isback);
        assertEquals(1, mine.attrlist.size());
        assertEquals("voice", mine.attrlist.get(0).type);
        assertTrue(ids("cbrw").contains("503")); // both experts answered
    }

    @Test
    public void j34_editingTaskPagesFeedbackAndPushesToLeader() {
        signIn("13800000007");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EditingTaskActivity a = open(EditingTaskActivity.class, "504");
        ViewPager pager = a.findViewById(R.id.ep_pager);
        // The pager shows one page per expert's feedback, two for this event.
        waitFor(() -> pager.getChildCount() == 2);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // Pages are found by the name shown on them rather than by their position in the pager.
        RecyclerView first = voiceList(pager, "李专家"), second = voiceList(pager, "王专家");
        assertEquals(2, first.getAdapter().getItemCount()); // each page its own attachments
        assertEquals(1, second.getAdapter().getItemCount());
        waitFor(() -> first.getChildCount() > 0);
        assertTrue(((TextView) first.getChildAt(0)).getText().toString().startsWith("语音 3″"));
        AttachInfo voice = ((AttachListAdapter) first.getAdapter()).getItem(0);
        int[] played = playedBytes();
        first.getChildAt(0).performClick(); // downloaded from the stand-in, then played
        // Both conditions are needed: isPlaying is also false before the download finishes, so
        // waiting on it alone could pass before anything plays.
        waitFor(() -> played[0] > 0 && !voice.isPlaying);
        // The downloaded file is stored under voice.name, and all of it must have been played.
        assertEquals(new File(AudioManager.newInstance().getAudioPath(voice.name)).length(), played[0]);

        type(a, R.id.et_edit_content, "汇编：建议统一发声。");
        ((CheckBox) a.findViewById(R.id.cb_push)).setChecked(true);
        // With push ticked and no leader chosen, submitting is refused with this prompt.
        clickFor(a, R.id.btn_edit_submit, "请选择责任领导");
        click(a, R.id.tv_leaders);
        chooseAll(1);
        assertEquals("赵领导", text(a, R.id.tv_leaders));
        click(a, R.id.btn_edit_submit);
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Pushing moves the event into the leader's approval list.
        signIn("13800000006"); // the leader now has it to approve
        assertTrue(ids("rwsp").contains("504"));
    }

    @Test
    public void j35_leaderApprovesAndEventLeavesList() {
        signIn("13800000006");
        TaskApprovalActivity a = open(TaskApprovalActivity.class, "505");
        waitFor(() -> "区域协调舆情事件".equals(text(a, R.id.tv_focus_title)));
        // Rejecting with an empty opinion is refused, and the screen stays open for the pass that
        // follows.
        clickFor(a, R.id.btn_reject, "请填写审核意见");
        type(a, R.id.et_opinion, "同意推送。");
        click(a, R.id.btn_pass);
        waitFor(a::isFinishing);
        assertEquals("审核已提交", ShadowToast.getTextOfLatestToast());
        // An approved event leaves the approval list type.
        assertFalse(ids("rwsp").contains("505"));
    }

    @Test
    public void j36_analysisTabsDraw() {
        // Threads alive before the screen opens are snapshotted, so the final check looks only at
        // threads started after this point.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        ActivityController<FocusResponseAnalysisActivity> screen = Robolectric.buildActivity(FocusResponseAnalysisActivity.class).setup();
        FocusResponseAnalysisActivity a = screen.get();
        assertEquals("概况 趋势 渠道 分析", texts((ViewGroup) ((ViewGroup) a.findViewById(R.id.stl_data)).getChildAt(0)));
        for (int id : new int[]{R.id.rl_media_platform, R.id.rl_cate_event, R.id.rl_media_par}) {
            // Each of the three overview lists shows three rows.
            assertEquals(3, ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount());
        }
        LineChart line = a.findViewById(R.id.chart);
        // Entries build up as the chart ticks; three lines with one point each per tick means six
        // entries mark at least two ticks.
        waitFor(() -> data(line).getEntryCount() >= 6); // three lines, a point each per tick
        assertEquals(3, data(line).getDataSetCount());
        ((ViewPager) a.findViewById(R.id.vp_content)).setCurrentItem(3);
        waitFor(() -> a.findViewById(R.id.pchart) != null);
        assertEquals(3, data(a.findViewById(R.id.bchart)).getDataSetCount());
        assertEquals(3, data(a.findViewById(R.id.pchart)).getEntryCount());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rl_data)).getAdapter().getItemCount());

        // leaving the screen ends the trend chart's ticking thread
        screen.destroy();
        // The check passes once no thread started after the snapshot has a stack frame in the
        // trend fragment's class; startsWith also matches its nested classes, such as
        // "...FocusResponseTrendFragment$1".
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> !running.contains(t)
                && Arrays.stream(t.getStackTrace()).anyMatch(f -> f.getClassName().startsWith(FocusResponseTrendFragment.class.getName()))));
    }

    // ---- helpers ----

    /** Waits for the multi-choice dialog to list n names, checks them all and confirms. */
    static void chooseAll(int n) {
        // The dialog's list fills asynchronously, so the test waits until it holds exactly n
        // entries.
        waitFor(() -> latestDialog(AlertDialog.class).getListView().getCount() == n);
        ListView names = latestDialog(AlertDialog.class).getListView();
        // Position and id are both i, and no row view is passed; each item is clicked once to tick
        // it.
        for (int i = 0; i < n; i++) names.performItemClick(null, i, i);
        pressPositive(AlertDialog.class);
    }

    /** Counts the bytes played through AudioTrack. */
    static int[] playedBytes() {
        // A one-element array lets the listener lambda add to a count that the caller reads later.
        int[] played = {0};
        // Each buffer handed to any AudioTrack adds its byte length to the count.
        ShadowAudioTrack.addAudioDataListener((track, bytes, format) -> played[0] += bytes.length);
        return played;
    }

    static ChartData<?> data(View chart) {
        // Reads the chart's field named "data" by reflection; the return type is taken from the
        // declared ChartData<?>.
        return ReflectionHelpers.getField(chart, "data");
    }

    static String texts(ViewGroup g) {
        List<String> l = new ArrayList<>();
        // Joins each child's text with single spaces, so every child must be a TextView or the
        // cast fails.
        for (int i = 0; i < g.getChildCount(); i++) l.add(((TextView) g.getChildAt(i)).getText().toString());
        return String.join(" ", l);
    }

    static RecyclerView voiceList(ViewPager pager, String name) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Returns the voice list of the first page whose name starts with the given text.
            if (((TextView) page.findViewById(R.id.tv_name)).getText().toString().startsWith(name)) return page.findViewById(R.id.rl_voice);
        }
        // If no page matches, the test fails with the name it looked for.
        throw new AssertionError(name);
    }

    /** 录音 opens the hold-to-talk window; its button is held for holdMs and let go at (x, x) by the action (up or cancel). */
    static RecordVoiceWindow record(ExpertResponseActivity a, long holdMs, float x, int action) throws InterruptedException {
        click(a, R.id.btn_record);
        // The window is reached through two private fields, voiceRecorde and then voice.
        RecordVoiceWindow w = ReflectionHelpers.getField(ReflectionHelpers.getField(a, "voiceRecorde"), "voice");
        Button talk = w.tvVoice;
        // Waits until the button has been laid out, so the touch at (10, 10) falls inside it.
        waitFor(() -> talk.getWidth() > 0);
        // Pressing down switches the button to its recording text, which the next line checks.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("松开发送", talk.getText().toString());
        Thread.sleep(holdMs);
        // The release is stamped holdMs after the down; x is used for both coordinates, so -200
        // lands above and to the left of the button.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, holdMs, action, x, x, 0));
        return w;
    }

    static int voiceFiles(File dir) {
        // dir.list returns null when the directory does not exist, and that case counts as zero
        // files.
        String[] names = dir.list((d, n) -> n.endsWith(".spx"));
        return names == null ? 0 : names.length;
    }

    static List<String> ids(String type) {
        // Only page 1 with a page size of 100 is fetched, so an id past the hundredth row would
        // not be found.
        return answer(new TypeToken<ResponseData<PageInfo<FocusResponseInfo>>>() {
        }, cb -> SSAppModel.newInstance().listFocuseResponse(1, 100, type, cb)).getData().list.stream().map(i -> i.id).collect(Collectors.toList());
    }

    /** "taskType:taskSource" of each row 综合审批 shows the user on its first page. */
    static List<String> tasks(String phone) {
        // The given user stays signed in after this returns, so callers sign in again before
        // acting as someone else.
        signIn(phone);
        return ApprovalTest.adapter(ApprovalTest.openList()).getData().stream().map(t -> t.taskType + ":" + t.taskSource).collect(Collectors.toList());
    }

    static EditingTaskFRInfo collectEdit(String id) {
        // Fetches the collected feedback for one event, including every expert's entry with its
        // attachments.
        return answer(new TypeToken<ResponseData<EditingTaskFRInfo>>() {
        }, cb -> SSAppModel.newInstance().viewCollectEditFocusResponseDetail(id, cb)).getData();
    }
}
