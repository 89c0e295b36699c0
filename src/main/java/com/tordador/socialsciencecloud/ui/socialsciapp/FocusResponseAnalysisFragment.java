/*
 * One tab of the focus-response screen. It draws a pie chart through DynamicPieChartManager from
 * three hard-coded entries and sets up a list backed by MediaPlatformCoverageAdapter. All of this
 * happens in intView. lazyLoad does nothing, so no data is fetched when the tab becomes visible,
 * and no rows are supplied to the adapter here.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.velroro.LazyLoadFragment;
import com.velroro.ui.widget.DividerItemDecoration;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.manager.DynamicPieChartManager;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.MediaPlatformCoverageAdapter;

import java.util.ArrayList;

public class FocusResponseAnalysisFragment extends LazyLoadFragment {

    @BindView(R.id.pchart)
    PieChart pchart;
    @BindView(R.id.rl_data)
    RecyclerView rlData;

    MediaPlatformCoverageAdapter adapter;


    public FocusResponseAnalysisFragment() {
        // Required empty public constructor
    }

    public static FocusResponseAnalysisFragment newInstance() {
        FocusResponseAnalysisFragment fragment = new FocusResponseAnalysisFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_focus_response_analysis, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void intView(View laView) {

        // The colour list holds the five template palettes in this order, and holo blue is
        // appended after the entries are built.
        ArrayList<Integer> colors = new ArrayList<>();

        //设置饼图颜色
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        ArrayList<PieEntry> entries = new ArrayList<>();
        // The values 40, 20 and 40 add up to 100, so each value is also its share of the pie.
        entries.add(new PieEntry(40, "网媒"));
        entries.add(new PieEntry(20, "微信"));
        entries.add(new PieEntry(40, "微博"));
        colors.add(ColorTemplate.getHoloBlue());

        DynamicPieChartManager manager = new DynamicPieChartManager(pchart);
        manager.setData(entries, "媒体报道情况", colors);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlData.setLayoutManager(linearLayoutManager);
        rlData.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL,
                ContextCompat.getDrawable(getActivity(), R.drawable.divider_item_media_platform_influnce_decoration)));
        // The adapter is created empty; nothing in this fragment adds rows to it.
        rlData.setAdapter(adapter = new MediaPlatformCoverageAdapter(getActivity()));
        // Turning off nested scrolling keeps this list from running its own nested scroll with a
        // scrolling parent.
        rlData.setNestedScrollingEnabled(false);

    }

}
