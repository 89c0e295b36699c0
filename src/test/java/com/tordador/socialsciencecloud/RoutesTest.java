/*
 * Loads every route that ARouter generated for the app. It opens the login route first with an
 * empty token, then signs a seed user in and opens each remaining route in path order. open fills
 * each declared extra with a test value. Fragment routes are attached to a bare AppCompatActivity;
 * for activity routes, the activity is built from the intent ARouter fired and checked for
 * content. pages and shown then walk each pager and bottom tab, asserting that every app fragment
 * showing has a view.
 */
package com.tordador.socialsciencecloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.tordador.socialsciencecloud.data.cache.UserCache;
import com.tordador.socialsciencecloud.data.entity.DataHolistInfo;
import com.tordador.socialsciencecloud.data.info.ExaminationAndApprovalInfo;
import com.tordador.socialsciencecloud.data.info.UserInfo;
import com.tordador.socialsciencecloud.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import static com.tordador.socialsciencecloud.SscTestRunner.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opens every route of the route tables, with the extras each declares, and every tab page. */
@RunWith(SscTestRunner.class)
public class RoutesTest {

    @Test
    public void everyRouteAndTabShowsItsContent() throws Exception {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        // The root table maps group names to group classes; each group then adds its own
        // path-to-RouteMeta entries.
        new ARouter$$Root$$app().loadInto(groups);
        // A TreeMap orders the routes by path, so every run opens them in the same order.
        Map<String, RouteMeta> routes = new TreeMap<>();
        for (Class<? extends IRouteGroup> group : groups.values()) {
            group.newInstance().loadInto(routes);
        }
        // The login route without a saved token, so that it shows its own screen.
        UserCache.saveToken("");
        // Removed from the map so the loop below does not open it again once signed in.
        open(routes.remove("/socialsciencecloud/login"));
        SscTestRunner.signIn("13800000007");
        for (RouteMeta route : routes.values()) {
            open(route);
        }
    }

    private static void open(RouteMeta route) {
        Postcard postcard = ARouter.getInstance().build(route.getPath());
        // A route that declares no extras has a null params map.
        if (route.getParamsType() != null) {
            for (Map.Entry<String, Integer> param : route.getParamsType().entrySet()) {
                extra(postcard, route.getPath(), param.getKey(), param.getValue());
            }
        }
        if (route.getPath().endsWith("/dataholisticdetail")) {
            // Declares no extra, but its list hands it the row.
            DataHolistInfo row = new DataHolistInfo();
            row.id = "201";
            row.newsGrade = "THIRD_LEVEL";
            postcard.withParcelable("dataHolistInfo", row);
        }
        if (route.getType() == RouteType.FRAGMENT) {
            // For a fragment route, navigation returns the instance instead of starting anything,
            // so it is attached by hand and must have its view once commitNow returns.
            Fragment fragment = (Fragment) postcard.navigation();
            AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            assertNotNull(route.getPath(), fragment.getView());
            return;
        }
        postcard.navigation();
        // Robolectric records started activities rather than running them; the recorded intent is
        // then used to build the destination and drive it through setup.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(route.getPath(), intent);
        Activity activity = Robolectric.buildActivity(route.getDestination().asSubclass(Activity.class), intent).setup().get();
        // Lets posted main-looper work, such as server answers, run before the content is checked.
        waitFor(() -> true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(route.getPath(), content.getChildCount() > 0);
        if (activity instanceof MainActivity) {
            // The bottom tabs
            for (int tab : new int[]{R.id.tv_tab_msg, R.id.tv_tab_mine}) {
                activity.findViewById(tab).performClick();
                shown((MainActivity) activity);
            }
        }
        // Searches the whole content tree for pagers.
        if (activity instanceof FragmentActivity) {
            pages(content, (FragmentActivity) activity);
        }
    }

    /** Turns every pager to each of its pages, then checks every fragment shown has its view. */
    private static void pages(View view, FragmentActivity activity) {
        // A pager with an adapter is paged through but its children are not searched; one without
        // an adapter is searched like any other group.
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            ViewPager pager = (ViewPager) view;
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                // Passing false turns the page without smooth scrolling, so the new page is in
                // place once the looper has run.
                pager.setCurrentItem(i, false);
                waitFor(() -> true);
                shown(activity);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pages(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }

    private static void shown(FragmentActivity activity) {
        waitFor(() -> true);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments from other packages, and ones no longer added, are skipped.
            if (fragment.getClass().getName().startsWith("com.tordador") && fragment.isAdded()) {
                assertNotNull(fragment.getClass().getSimpleName(), fragment.getView());
            }
        }
    }

    private static void extra(Postcard postcard, String path, String name, int type) {
        // Type codes as ARouter reports them: 3 gets the int 1, 9 gets a prepared Parcelable, and
        // every other code gets a string.
        if (type == 3) {
            postcard.withInt(name, 1);
        } else if (type == 9) {
            postcard.withParcelable(name, parcel(name));
        } else if (name.equals("id")) {
            // The id is looked up by the last path segment, e.g. a path ending /demanddetail gets
            // "301"; a segment missing from ids gives null.
            postcard.withString(name, ids.get(path.substring(path.lastIndexOf('/') + 1)));
        } else {
            // type gets PTXX, url gets a page on the host named by the system property ssc.host,
            // and any other name gets a short HTML snippet.
            postcard.withString(name, name.equals("type") ? "PTXX" : name.equals("url")
                    ? System.getProperty("ssc.host") + "/skApply/getById?id=701" : "<p>社科<b>云</b></p>");
        }
    }

    private static Parcelable parcel(String name) {
        // userInfo gets a user with a phone and name; any other parcelable name gets an approval
        // task with id 401 and task type 1.
        if (name.equals("userInfo")) {
            UserInfo user = new UserInfo();
            user.phone = "13800000003";
            user.name = "孙待";
            return user;
        }
        ExaminationAndApprovalInfo task = new ExaminationAndApprovalInfo();
        task.id = "401";
        task.taskType = "1";
        return task;
    }

    /**
     * Record ids keyed by the last path segment, for routes that take an id extra.
     */
    private static final Map<String, String> ids = new HashMap<>();

    static {
        ids.put("demanddetail", "301");
        ids.put("issuedetail", "351");
        ids.put("focusevent", "520");
        ids.put("expertresponse", "503");
        ids.put("editingtask", "504");
        ids.put("taskapproval", "505");
        ids.put("examandapprovalofaccappeal", "451");
        ids.put("examandapprovalofforgetpwd", "413");
    }
}
