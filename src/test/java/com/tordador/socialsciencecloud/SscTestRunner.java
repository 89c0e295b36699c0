package com.tordador.socialsciencecloud;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.data.cache.UserCache;
import com.tordador.socialsciencecloud.data.info.LoginInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.UserModel;
import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import sscserver.SscServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runner that starts the server stand-in once per JVM and points the app's host
 * settings at it before any app class loads.
 */
public class SscTestRunner extends RobolectricTestRunner {

    public SscTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        SscServer.ensureStarted();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // ButterKnife's static click guard is re-armed by a looper post that an earlier test may
        // have ended before; re-arm it in this test's sandbox.
        ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
        Field enabled = loader.loadClass("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // ARouter.init runs once per process and keeps that Application; each test has a new one.
        Field context = loader.loadClass("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, loader.loadClass("org.robolectric.RuntimeEnvironment").getMethod("getApplication").invoke(null));
    }

    /** Signs a seed user in (password 123456) through UserModel and saves it as LoginPresenter does. */
    public static void signIn(String phone) {
        UserCache.saveToken("");
        LoginInfo info = answer(new TypeToken<ResponseData<LoginInfo>>() {
        }, cb -> UserModel.newInstance().login(phone, "123456", cb)).getData();
        UserCache.saveToken(info.token);
        UserCache.saveAccount(phone);
        UserCache.saveUserId(info.user.id);
    }

    /** Sends one request through a model (given the callback) and returns the answer it parses. */
    public static <T> T answer(TypeToken<T> type, Consumer<JsonCallback<T>> request) {
        List<T> out = new ArrayList<>();
        request.accept(new JsonCallback<T>(type) {
            @Override
            public void onSuccess(T data) {
                out.add(data);
            }
        });
        waitFor(() -> !out.isEmpty());
        return out.get(0);
    }

    /** The number of records a paged list request reports. */
    public static int count(Consumer<JsonCallback<ResponseData<PageInfo<Object>>>> request) {
        return answer(new TypeToken<ResponseData<PageInfo<Object>>>() {
        }, request).getData().count;
    }

    /** Runs the main looper at least once and until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The next started activity; ARouter starts it after a hop through its interceptor thread. */
    public static Intent nextStarted() {
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen for the record with this id. */
    public static <T extends Activity> T open(Class<T> cls, String id) {
        return Robolectric.buildActivity(cls, new Intent(app(), cls).putExtra("id", id)).setup().get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    /** Clicks, then lets the main looper run (ButterKnife re-arms its one-click-per-frame guard from there). */
    public static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks and waits until the given toast shows (answers come from the stand-in). */
    public static void clickFor(View root, int id, String toast) {
        ShadowToast.reset();
        click(root, id);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void clickFor(Activity a, int id, String toast) {
        clickFor(a.getWindow().getDecorView(), id, toast);
    }

    /** The newest dialog, once one of the type shows. */
    public static <T extends Dialog> T latestDialog(Class<T> type) {
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Presses the positive button of the newest showing dialog of the type. */
    public static void pressPositive(Class<? extends Dialog> type) {
        click(latestDialog(type).findViewById(android.R.id.button1));
    }

    /** Picks item i of the showing items dialog (ItemsSelectDialog). */
    public static void pick(int i) {
        ListView list = latestDialog(AlertDialog.class).getListView();
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** Scrolls the list (the RecyclerView, or root's R.id.recyclerview) to pos and lays it out tall enough to bind its rows; returns the row at pos. */
    public static View row(View list, int pos) {
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list : list.findViewById(R.id.recyclerview);
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 480, Math.max(rv.getMeasuredHeight(), 4000));
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Shows tab i of root's R.id.vp_content pager; returns that page's view once it has one. */
    public static View tab(View root, int i) {
        ViewPager vp = root.findViewById(R.id.vp_content);
        vp.setCurrentItem(i, false);
        waitFor(() -> ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(i).getView() != null);
        return ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    public static View tab(Activity a, int i) {
        return tab(a.getWindow().getDecorView(), i);
    }

    /** Scrolls to the end until the list holds n rows. */
    public static void loadTo(RecyclerView rv, int n) {
        waitFor(() -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return rv.getAdapter().getItemCount() >= n;
        });
    }
}
