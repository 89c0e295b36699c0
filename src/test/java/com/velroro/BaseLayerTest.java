/*
 * Unit tests for two base-layer classes under plain Robolectric: BaseRecyclerAdapter's list
 * editing and click reporting, and LazyLoadFragment's rule that lazyLoad runs once, only after the
 * fragment is both visible and has its view. Two small subclasses give each base class the least
 * it needs. One is an adapter whose rows are bare TextViews, and the other is a fragment that
 * records the view passed to intView and counts its loads.
 */
package com.velroro;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The paging adapter and the lazy fragment contract of the base layer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseLayerTest {

    static class Adapter extends BaseRecyclerAdapter<String, BaseViewHolder> {
        Adapter() {
            super(null);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ((TextView) holder.itemView).setText(getItem(position));
        }
    }

    /**
     * A fragment class must be public and static with a public no-argument constructor so the
     * fragment manager can create it.
     */
    public static class Lazy extends LazyLoadFragment {
        int loads;
        View intViewArg;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        protected void intView(View laView) {
            intViewArg = laView;
        }

        @Override
        protected void lazyLoad() {
            loads++;
        }
    }

    @Test
    public void adapterPagesAndReportsClicks() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Adapter adapter = new Adapter();
        // Traced: loading gives [a, b], inserting at the end gives [a, b, c, d], and removing
        // index 1 gives [a, c, d].
        adapter.loadData(Arrays.asList("a", "b"));
        adapter.insertData(adapter.getItemCount(), Arrays.asList("c", "d"));
        adapter.removeData(1);
        assertEquals(Arrays.asList("a", "c", "d"), adapter.getData());
        // loadData replaces the list rather than adding to it.
        adapter.loadData(Arrays.asList("x", "y"));
        assertEquals(Arrays.asList("x", "y"), adapter.getData());

        final List<String> clicks = new ArrayList<>();
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View v, int position) {
                clicks.add("click " + position);
            }

            @Override
            public void onViewLongClick(View v, int position) {
                clicks.add("long " + position);
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measuring and laying out at a fixed 480 by 800 creates the row views as children without
        // waiting for a draw pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(1).performClick();
        list.getChildAt(0).performLongClick();
        assertEquals(Arrays.asList("click 1", "long 0"), clicks);
    }

    @Test
    public void lazyLoadRunsOnceWhenVisibleAndBound() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // Hidden page of a pager: bound but not visible yet.
        Lazy hidden = new Lazy();
        // Hiding the fragment before it is added mirrors a pager page that is bound but not yet
        // shown.
        hidden.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hidden).commitNow();
        // intView receives the view that onCreateView returned.
        assertSame(hidden.getView(), hidden.intViewArg);
        assertEquals(0, hidden.loads);
        // Becoming visible now loads once; hiding and showing it again must not load a second
        // time, so the count stays 1.
        hidden.setUserVisibleHint(true);
        hidden.setUserVisibleHint(false);
        hidden.setUserVisibleHint(true);
        assertEquals(1, hidden.loads);

        // Visible before its view exists: loads once the view is bound.
        Lazy early = new Lazy();
        // Visible before it has a view, so nothing loads yet.
        early.setUserVisibleHint(true);
        assertEquals(0, early.loads);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, early).commitNow();
        // The main looper is idled before checking, so a load posted there has run.
        ShadowLooper.idleMainLooper();
        assertEquals(1, early.loads);
    }
}
