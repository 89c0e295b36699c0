/*
 * Exercises the home page, news centre, rich text, web pages, data sorting with its detail, and
 * the image viewer through Robolectric. Each test builds an activity, waits for its asynchronous
 * load, and then reads views and adapter data side by side. A click is followed by taking the
 * Intent it started and, where the next screen matters, building that activity from the Intent.
 * The page helper shows one pager tab and waits for its list. Refreshes are checked by first
 * clearing or counting data and then waiting for it to come back.
 */
package com.tordador.socialsciencecloud.content;

import static com.tordador.socialsciencecloud.SscTestRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.SscTestRunner;
import com.tordador.socialsciencecloud.data.api.HostConfig;
import com.tordador.socialsciencecloud.data.entity.BannerEntity;
import com.tordador.socialsciencecloud.data.entity.BaseEntity;
import com.tordador.socialsciencecloud.data.entity.DataHolistInfo;
import com.tordador.socialsciencecloud.data.entity.GridItemEntity;
import com.tordador.socialsciencecloud.data.entity.MarkEntity;
import com.tordador.socialsciencecloud.data.info.NewsInfo;
import com.tordador.socialsciencecloud.data.info.SocialScienceAppInfo;
import com.tordador.socialsciencecloud.data.info.SocialScienceAppItem;
import com.tordador.socialsciencecloud.ui.MainActivity;
import com.tordador.socialsciencecloud.ui.RichTextActivity;
import com.tordador.socialsciencecloud.ui.RichTextWebViewActivity;
import com.tordador.socialsciencecloud.ui.WebViewActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.DataHolisticDetailActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.DataHolisticListActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.DataHolistiOfNewFragment;
import com.tordador.socialsciencecloud.ui.socialsciapp.DemandListActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.DemandReleaseActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.ExamAndApprovalListActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.ExamAndApprovalOfForgetPWDActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.FocusResponseListActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.NewCenterListActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.SocialScienceFragment;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.SocialSciAppAdapter;
import com.velroro.ImageViewActivity;
import com.velroro.ui.BaseRecyclerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J13–J19: home page, news centre, rich text and web pages, data sorting and its detail, image viewer. */
@RunWith(SscTestRunner.class)
public class ContentTest {

    @Before
    public void signIn() {
        // This account differs from the other test classes', so the home, news and data lists seen
        // here belong to it.
        SscTestRunner.signIn("13800000007");
    }

    /** Shows page i of the pager under root and returns that page's list. */
    private static RecyclerView page(View root, int i) {
        // The list is looked up inside the view returned for page i, so each page's own
        // recyclerview is used even though every page uses the same id.
        RecyclerView rv = tab(root, i).findViewById(R.id.recyclerview);
        // Callers can read or click the adapter's rows straight away, because at least one row has
        // arrived when this returns.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    @Test
    public void j13_homeShowsBannerGridSectionsAndOpensThem() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Kept so the section data can later be fed to the fragment by hand through
        // showSsAppIndexResult.
        SocialScienceFragment f = (SocialScienceFragment) a.getSupportFragmentManager().findFragmentByTag(SocialScienceFragment.TAG);
        RecyclerView rl = a.findViewById(R.id.rl_data);
        // The test keeps this one list and waits on its size, so it relies on the adapter filling
        // and clearing the same list rather than replacing it.
        List<BaseEntity> items = ((SocialSciAppAdapter) rl.getAdapter()).getItems();
        waitFor(() -> items.size() > 1);
        // Row 0 is the banner block: its data holds three images, and its ViewPager must have the
        // same three pages.
        assertEquals(3, ((BannerEntity) items.get(0)).itemList.size());
        assertEquals(3, ((ViewPager) ((ViewGroup) row(rl, 0)).getChildAt(0)).getAdapter().getCount());
        // the grid: six entries, each opens its route
        RecyclerView grid = (RecyclerView) row(rl, 1);
        // The order matches grid positions 0 to 5; each click must start exactly the activity at
        // the same index.
        Class<?>[] routes = {NewCenterListActivity.class, DataHolisticListActivity.class, ExamAndApprovalListActivity.class,
                DemandReleaseActivity.class, FocusResponseListActivity.class, DemandListActivity.class};
        assertEquals(6, grid.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            row(grid, i).performClick();
            assertEquals(routes[i].getName(), nextStarted().getComponent().getClassName());
        }
        // each section: its header, then its items; an item opens the rich text with its content
        assertEquals("重大课题", ((MarkEntity) items.get(2)).name);
        // Index 3 is the row after the first section's header at 2, since 0 is the banner and 1 is
        // the grid.
        SocialScienceAppItem item = (SocialScienceAppItem) items.get(3);
        assertEquals("重大课题：文化传承研究", text(row(rl, 3), R.id.tv_title));
        row(rl, 3).performClick();
        Intent rich = nextStarted();
        assertEquals(RichTextActivity.class.getName(), rich.getComponent().getClassName());
        assertEquals(item.contentTxt, rich.getStringExtra("richTxt"));
        // 2 fixed rows (banner and grid) plus 6 * 3 = 18 section rows makes 20, the same count the
        // refresh at the end waits for.
        assertEquals(2 + 6 * 3, items.size());

        // a section without items shows no header; pulling to refresh loads the page again
        SocialScienceAppInfo banner = new SocialScienceAppInfo(), empty = new SocialScienceAppInfo();
        banner.type = "loopImgs";
        empty.type = "zdkt";
        empty.name = "重大课题";
        // A loopImgs block plus a section with no items leaves only the banner and grid rows, so
        // the empty section adds no header.
        f.showSsAppIndexResult(Arrays.asList(banner, empty));
        assertEquals(2, items.size());
        // Without a loopImgs entry no banner row is built, so the grid row moves up to index 0.
        f.showSsAppIndexResult(Arrays.asList(empty)); // no banner block: the grid stays
        assertTrue(items.get(0) instanceof GridItemEntity);
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh reloads the full page, bringing the list back from the hand-fed rows to 20.
        waitFor(() -> items.size() == 20);
    }

    @Test
    public void j14_newsTabsListTheirTypeAndLoadMoreUntilAllShown() {
        Activity a = Robolectric.buildActivity(NewCenterListActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        // Tab titles in strip order; each page's news titles must begin with the title of their
        // own tab.
        String[] titles = {"社科要闻", "通知公告", "智库动态", "专家视点", "成果推荐", "学术活动"};
        ViewGroup strip = (ViewGroup) ((ViewGroup) root.findViewById(R.id.stl_data)).getChildAt(0);
        assertEquals(6, strip.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], ((TextView) strip.getChildAt(i)).getText().toString());
            BaseRecyclerAdapter<NewsInfo, ?> list = (BaseRecyclerAdapter<NewsInfo, ?>) page(root, i).getAdapter();
            for (NewsInfo n : list.getData()) {
                assertTrue(n.title, n.title.startsWith(titles[i]));
            }
        }
        RecyclerView rv = page(root, 0);
        // The first tab starts with a first page of 10 rows.
        assertEquals(10, rv.getAdapter().getItemCount());
        // 12 rows is the whole list: 10 from the first page and 2 from the second.
        loadTo(rv, 12);
        // Twenty scrolls to the last row, with the looper idled after each, give any further
        // load-more request the chance to run.
        for (int i = 0; i < 20; i++) {
            rv.scrollToPosition(11);
            ShadowLooper.idleMainLooper();
        }
        // no page after the last one was asked for: the next page stays 3
        ViewPager vp = root.findViewById(R.id.vp_content);
        // The field is read by reflection from the first tab's fragment. Pages 1 and 2 have been
        // fetched, so it is 3, and the repeated scrolling must not have raised it.
        assertEquals(3, (int) ReflectionHelpers.getField(((FragmentStatePagerAdapter) vp.getAdapter()).getItem(0), "page"));
        assertEquals(12, rv.getAdapter().getItemCount());
        row(rv, 0).performClick();
        // A news row opens the rich text screen with that row's own contentTxt as the richTxt
        // extra.
        assertEquals(((NewsInfo) ((BaseRecyclerAdapter) rv.getAdapter()).getItem(0)).contentTxt, nextStarted().getStringExtra("richTxt"));
    }

    @Test
    public void j15_richTextRendersHtml() {
        // Navigating through ARouter records the started Intent, and the activity is built from
        // that Intent, so the route and the extra are both exercised.
        ARouter.getInstance().build("/socialsciencecloud/richtext").withString("richTxt", "<p>围绕<b>文化传承</b>开展的重大课题。</p>").navigation();
        Activity a = Robolectric.buildActivity(RichTextActivity.class, nextStarted()).setup().get();
        // The tags must not show: only their text, trimmed at both ends, is compared.
        assertEquals("围绕文化传承开展的重大课题。", text(a, R.id.tv_content).trim());
    }

    @Test
    public void j16_webScreensLoadTheirUrl() {
        // Built from HostConfig so the expected URL follows whatever host the app is configured
        // with.
        String url = HostConfig.getHost() + HostConfig.RECOURSE_URL + "703";
        for (String path : new String[]{"/socialsciencecloud/webview", "/socialsciencecloud/richtextwebview"}) {
            ARouter.getInstance().build(path).withString("url", url).navigation();
            Intent intent = nextStarted();
            // Both routes take the same url extra; the path's ending decides which activity must
            // receive it.
            Class<? extends Activity> c = path.endsWith("/webview") ? WebViewActivity.class : RichTextWebViewActivity.class;
            assertEquals(c.getName(), intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            // The WebView shadow records the last URL passed to loadUrl, so the page is checked
            // without being fetched.
            assertEquals(url, shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void j17_dataSortingSelectsStoresAndKeepsStored() {
        // recreated, as after a rotation, the screen still holds its list once
        DataHolisticListActivity turned = Robolectric.buildActivity(DataHolisticListActivity.class).setup().recreate().get();
        // recreate destroys and rebuilds the activity from its saved state. Exactly one list
        // fragment must exist afterwards, not a restored one plus a newly added one.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DataHolistiOfNewFragment).count());
        Activity a = Robolectric.buildActivity(DataHolisticListActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        // The pager and its adapter are only present after loading, so the strip and the pages are
        // read after this wait.
        waitFor(() -> root.findViewById(R.id.vp_content) != null && ((ViewPager) root.findViewById(R.id.vp_content)).getAdapter() != null);
        ViewGroup strip = (ViewGroup) ((ViewGroup) root.findViewById(R.id.stl_data)).getChildAt(0);
        assertEquals("焦点资讯", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("新闻快讯", ((TextView) strip.getChildAt(1)).getText().toString());
        // The second tab lists 3 records; the first lists 10 and then 12 once loading goes on.
        assertEquals(3, page(root, 1).getAdapter().getItemCount());
        RecyclerView rv = page(root, 0);
        BaseRecyclerAdapter<DataHolistInfo, ?> list = (BaseRecyclerAdapter<DataHolistInfo, ?>) rv.getAdapter();
        assertEquals(10, list.getItemCount());
        loadTo(rv, 12);

        List<Integer> free = new ArrayList<>();
        // free collects the positions of rows not yet stored (isStorage != 1). The rest of the
        // test uses the first three entries.
        for (int i = 0; i < list.getItemCount(); i++) if (list.getItem(i).isStorage != 1) free.add(i);
        View taps = root.findViewById(R.id.ll_taps);
        // A long press on a free row enters selection mode and shows the action bar.
        row(rv, free.get(0)).performLongClick();
        assertEquals(View.VISIBLE, taps.getVisibility());
        // the other tab keeps its normal state: a tap there opens the record
        row(page(root, 1), 0).performClick();
        assertEquals(DataHolisticDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With nothing checked, storing only shows a toast and leaves the bar open.
        click(root, R.id.tv_storage);
        assertEquals("请先选择入库数据", ShadowToast.getTextOfLatestToast());
        // In selection mode a plain click checks a row instead of opening it; two free rows are
        // checked here.
        row(rv, free.get(0)).performClick();
        row(rv, free.get(1)).performClick();
        assertTrue(((CheckBox) row(rv, free.get(1)).findViewById(R.id.cb_check)).isChecked());
        String stored = list.getItem(free.get(0)).id;
        click(root, R.id.tv_storage);
        // The bar hiding marks the end of the store request, after which the first checked row is
        // flagged as stored and shows its label.
        waitFor(() -> taps.getVisibility() == View.GONE);
        assertEquals(1, list.getItem(free.get(0)).isStorage);
        assertEquals(View.VISIBLE, row(rv, free.get(0)).findViewById(R.id.tv_stored).getVisibility());

        // after a refresh the rows are still stored, and can no longer be checked
        ((SmartRefreshLayout) rv.getParent()).autoRefresh();
        // The refresh returns the list to its first page of 10 rows.
        waitFor(() -> list.getItemCount() == 10);
        // The same record sits at the same position after the reload, so the stored flags read
        // next belong to the rows that were stored.
        assertEquals(stored, list.getItem(free.get(0)).id);
        assertEquals(1, list.getItem(free.get(0)).isStorage);
        assertEquals(1, list.getItem(free.get(1)).isStorage);
        // A stored row cannot start selection: long-pressing it leaves the bar hidden.
        row(rv, free.get(0)).performLongClick();
        assertEquals(View.GONE, taps.getVisibility());
        row(rv, free.get(2)).performLongClick();
        // Selection is started from another free row; clicking a stored row then must not check
        // it.
        row(rv, free.get(0)).performClick();
        assertFalse(list.getItem(free.get(0)).isChecked);
        // Select all followed by cancel must close the bar and clear every check, so the next
        // plain click on the row opens its detail again.
        click(root, R.id.tv_all);
        click(root, R.id.tv_cancel);
        assertEquals(View.GONE, taps.getVisibility());
        assertFalse(list.getItem(free.get(2)).isChecked);
        row(rv, free.get(2)).performClick();
        assertEquals(DataHolisticDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void j18_dataDetailShowsGradeAndSavesStarsAndKeywords() {
        Activity a = Robolectric.buildActivity(DataHolisticListActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> ((ViewPager) root.findViewById(R.id.vp_content)).getAdapter() != null);
        RecyclerView rv = page(root, 1);
        BaseRecyclerAdapter<DataHolistInfo, ?> list = (BaseRecyclerAdapter<DataHolistInfo, ?>) rv.getAdapter();
        // The second tab's first record starts at THIRD_LEVEL, which the detail shows as 3 stars.
        assertEquals("THIRD_LEVEL", list.getItem(0).newsGrade);
        row(rv, 0).performClick();
        Intent open = nextStarted();
        Activity d = Robolectric.buildActivity(DataHolisticDetailActivity.class, open).setup().get();
        View detail = d.getWindow().getDecorView();
        assertEquals(list.getItem(0).newsTitle, text(detail, R.id.tv_task_name));
        SimpleRatingBar stars = d.findViewById(R.id.srb_hot);
        // The delta of 0 makes the rating have to be exactly 3.
        assertEquals(3f, stars.getRating(), 0);

        // The link opens the web screen with the record's own newsUrl.
        click(detail, R.id.tv_link);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(list.getItem(0).newsUrl, web.getStringExtra("url"));

        stars.setRating(5f);
        type(d, R.id.et_keywords, "城市治理,社科,新词");
        click(detail, R.id.tv_right);
        // Saving finishes the screen once the request succeeds.
        waitFor(d::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Separately built activities don't pass results to each other, so the detail's result
        // Intent is handed to the list by hand. The row must then show FIVE_LEVEL for 5 stars and
        // the keywords after the 关键词： prefix.
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, shadowOf(d).getResultIntent());
        assertEquals("FIVE_LEVEL", list.getItem(0).newsGrade);
        assertEquals("关键词：城市治理,社科,新词", text(row(rv, 0), R.id.tv_keywords));
        // the stand-in kept both
        list.getItem(0).newsKeyword = null;
        ((SmartRefreshLayout) rv.getParent()).autoRefresh();
        // The keyword is cleared locally first, so the wait only ends when a fresh load brings it
        // back; the grade and keywords read after it come from the reloaded data.
        waitFor(() -> list.getItem(0).newsKeyword != null);
        assertEquals("FIVE_LEVEL", list.getItem(0).newsGrade);
        assertEquals("城市治理,社科,新词", list.getItem(0).newsKeyword);

        // a record without a grade opens too; a screen opened without a record sends nothing
        DataHolistInfo ungraded = new DataHolistInfo();
        ungraded.newsTitle = "未定级资讯";
        Activity u = Robolectric.buildActivity(DataHolisticDetailActivity.class,
                new Intent(app(), DataHolisticDetailActivity.class).putExtra("dataHolistInfo", ungraded)).setup().get();
        assertEquals("未定级资讯", text(u, R.id.tv_task_name));
        // Built with no extra at all; pressing save must then neither send nor finish.
        Activity none = Robolectric.buildActivity(DataHolisticDetailActivity.class).setup().get();
        click(none, R.id.tv_right);
        assertFalse(none.isFinishing());
    }

    @Test
    public void j19_imageAttachmentOpensTheViewer() {
        // Opens the approval screen for record 461, whose attachments include an image.
        Activity a = open(ExamAndApprovalOfForgetPWDActivity.class, "461");
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // The last attachment row is the image; clicking it starts the viewer.
        row(rv, rv.getAdapter().getItemCount() - 1).performClick();
        Intent open = nextStarted();
        String url = HostConfig.getHost() + HostConfig.ATTACH_URL + "713";
        // The viewer receives a list with that one attachment URL, built from host, attachment
        // path and id 713.
        assertEquals(Arrays.asList(url), open.getStringArrayListExtra(ImageViewActivity.EXTRA_PHOTOS));
        Activity viewer = Robolectric.buildActivity(ImageViewActivity.class, open).setup().get();
        ViewPager vp = viewer.findViewById(R.id.vp_photos);
        // One photo gives one page, and the viewer starts on it.
        assertEquals(1, vp.getAdapter().getCount());
        assertEquals(0, vp.getCurrentItem());
    }
}
