package com.tordador.socialsciencecloud.account;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.data.cache.UserCache;
import com.tordador.socialsciencecloud.data.info.ExaminationAndApprovalInfo;
import com.tordador.socialsciencecloud.data.info.LoginInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.model.UserModel;
import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import static com.tordador.socialsciencecloud.SscTestRunner.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Small steps the account tests share. */
final class AccountKit {

    /**
     * ARouter keeps the Application of its first init (once per JVM), and starts route targets from it;
     * each test has a new Application, so point ARouter at this test's one.
     */
    static void fresh() {
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(AccountKit.class.getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app());
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A ButterKnife click; its debouncing flag (static, re-armed by a looper post) is re-armed first. */
    static void click(Activity a, int id) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        a.findViewById(id).performClick();
    }

    /** Clicks and waits until the given toast shows (answers come from the stand-in). */
    static void clickFor(Activity a, int id, String toast) {
        ShadowToast.reset();
        click(a, id);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The next started activity; ARouter starts it after a hop through its interceptor thread. */
    static Intent next() {
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    static String nextClass() {
        return next().getComponent().getClassName();
    }

    /** Picks item i of the showing items dialog (ItemsSelectDialog). */
    static void pick(int i) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** Signs in through the real UserModel login and saves the token as LoginPresenter does. */
    static void signIn(String phone) {
        UserCache.saveToken("");
        UserModel.newInstance().login(phone, "123456", new JsonCallback<ResponseData<LoginInfo>>(new TypeToken<ResponseData<LoginInfo>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<LoginInfo> data) {
                UserCache.saveToken(data.getData().token);
                UserCache.saveUserId(data.getData().user.id);
            }
        });
        waitFor(() -> !UserCache.getToken().isEmpty());
    }

    /** The newest pending approval task, as the approver 陈审批 sees it. */
    static ExaminationAndApprovalInfo newestTask() {
        signIn("13800000007");
        final ExaminationAndApprovalInfo[] task = new ExaminationAndApprovalInfo[1];
        SSAppModel.newInstance().listExaminationAndApproval(1, 10, new JsonCallback<ResponseData<PageInfo<ExaminationAndApprovalInfo>>>(
                new TypeToken<ResponseData<PageInfo<ExaminationAndApprovalInfo>>>() {
                }) {
            @Override
            public void onSuccess(ResponseData<PageInfo<ExaminationAndApprovalInfo>> data) {
                task[0] = data.getData().list.get(0);
            }
        });
        waitFor(() -> task[0] != null);
        return task[0];
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
