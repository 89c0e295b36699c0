/*
 * Shows a line chart fed with random samples. A background thread wakes every 500 ms and posts
 * work to the chart's UI thread, which appends three random values as one update through
 * DynamicLineChartManager. The thread ends when interrupted or when the bound chart field no
 * longer refers to the chart it started with. The bound text views and radio groups are not read
 * or changed here.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.LazyLoadFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.manager.DynamicLineChartManager;

import java.util.ArrayList;
import java.util.List;

public class FocusResponseTrendFragment extends LazyLoadFragment {

    @BindView(R.id.tv_day_data)
    TextView tvDayData;
    @BindView(R.id.tv_peak_value)
    TextView tvPeakValue;
    @BindView(R.id.tv_continued_time)
    TextView tvContinuedTime;
    @BindView(R.id.rb_hour)
    RadioButton rbHour;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_date)
    RadioGroup rbDate;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.rb_wb)
    RadioButton rbWb;
    @BindView(R.id.rb_wm)
    RadioButton rbWm;
    @BindView(R.id.rg_media_type)
    RadioGroup rgMediaType;
    @BindView(R.id.chart)
    LineChart chart;
    /**
     * Scratch buffer reused by each posted update: filled with three values, handed to addEntry,
     * then cleared, so it is empty between updates. Only the posted Runnable touches it, and that
     * runs on the UI thread.
     */
    private List<Integer> list = new ArrayList<>();

    public FocusResponseTrendFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty; nothing is passed to the fragment through it.
     */
    public static FocusResponseTrendFragment newInstance() {
        FocusResponseTrendFragment fragment = new FocusResponseTrendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_focus_response_trend, container, false);
    }


    /**
     * Nothing is loaded lazily; the chart starts updating from intView instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void intView(View view) {

        //创建多条折线的图表
        final DynamicLineChartManager dynamicLineChartManager = new DynamicLineChartManager(chart, "", Color.WHITE);

        dynamicLineChartManager.setYAxis(100, 0, 10);

        // Keeps the chart that was bound when the thread started, so the loop can compare it
        // against the field later.
        final LineChart lineChart = chart;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // Sets the 500 ms update rate; an interrupt during the sleep returns and
                        // ends the thread.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        return;
                    }
                    // unbind sets chart to null (and a recreated view binds a new one), so the
                    // thread ends once the views it was started for are released.
                    if (chart == lineChart) {
                        // Posting moves the list and chart work onto the UI thread, so the worker
                        // thread never touches them directly.
                        lineChart.post(new Runnable() {

                            @Override
                            public void run() {
                                // Value ranges: (int)(random*50)+10 gives 10..59, the next line
                                // gives 10..89, and the third gives 0..99. addEntry receives them
                                // in this order.
                                list.add((int) (Math.random() * 50f) + 10);
                                list.add((int) (Math.random() * 80f) + 10);
                                list.add((int) (Math.random() * 100f));
                                dynamicLineChartManager.addEntry(list);
                                // Without the clear, the list would grow by three values on every
                                // tick and addEntry would receive every earlier value again.
                                list.clear();
                            }
                        });
                    } else {
                        return;
                    }
                }
            }
        }).start();

    }
}
