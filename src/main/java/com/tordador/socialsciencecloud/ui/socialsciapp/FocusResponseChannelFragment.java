/*
 * Draws a bar chart of three channels over five days from constant arrays, so nothing is fetched
 * and lazyLoad stays empty. onCreateView inflates the layout, and intView builds one coloured data
 * set per channel together with a matching text legend.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.LazyLoadFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.tordador.socialsciencecloud.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道页：近五日各渠道信息量柱状图，数值固定，与概况、分析页一样不取数据。
 */
public class FocusResponseChannelFragment extends LazyLoadFragment {

    @BindView(R.id.tv_legend)
    TextView tvLegend;
    @BindView(R.id.bchart)
    BarChart bchart;

    private static final String[] CHANNELS = {"网媒", "微信", "微博"};
    /**
     * One row per entry of CHANNELS, in the same order, each holding five daily values; every
     * channel needs a row here.
     */
    private static final int[][] VALUES = {{180, 260, 420, 310, 98}, {90, 150, 200, 120, 75}, {200, 310, 460, 240, 60}};

    public static FocusResponseChannelFragment newInstance() {
        return new FocusResponseChannelFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_focus_response_channel, container, false);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void intView(View laView) {
        List<BarDataSet> sets = new ArrayList<>();
        SpannableStringBuilder legend = new SpannableStringBuilder();
        for (int i = 0; i < CHANNELS.length; i++) {
            List<BarEntry> entries = new ArrayList<>();
            for (int day = 0; day < VALUES[i].length; day++) {
                // The x value is the day index 0 to 4, so all three sets share the same x
                // positions.
                entries.add(new BarEntry(day, VALUES[i][day]));
            }
            BarDataSet set = new BarDataSet(entries, CHANNELS[i]);
            // The same colour index is used for the legend square below, keeping bars and legend
            // in step.
            set.setColor(ColorTemplate.JOYFUL_COLORS[i]);
            sets.add(set);
            // Start is read before the append and end after it, so the span covers only the
            // square: on the first pass it runs from 0 to 1.
            legend.setSpan(new ForegroundColorSpan(ColorTemplate.JOYFUL_COLORS[i]), legend.length(), legend.append("■").length(), 0);
            legend.append(" ").append(CHANNELS[i]).append("    ");
        }
        tvLegend.setText(legend);
        // Pins the left axis at zero so bar heights stay proportional to the values.
        bchart.getAxisLeft().setAxisMinimum(0);
        bchart.setDescription("各渠道信息量（近五日）");
        bchart.setData(new BarData(sets));
    }
}
