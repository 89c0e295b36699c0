/*
 * Drives a LineChart that grows by one x step per addEntry call. Each call appends the i-th number
 * to the i-th line, creating lines on demand, then scrolls so that only the latest ten x positions
 * stay in view. The shared LineData is handed to the chart once in the constructor and is then
 * changed in place.
 */
package com.tordador.socialsciencecloud.manager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态折线图：addEntry 每次给每条线追加一个点（第 i 个数值属于第 i 条线，线按需新建），
 * 图表只显示最近的 VISIBLE_COUNT 个点并随新点右移。第一条线用构造时的名称与颜色。
 */
public class DynamicLineChartManager {

    private static final int VISIBLE_COUNT = 10;
    private final LineChart chart;
    private final LineData lineData = new LineData();
    private final String name;
    private final int color;
    /**
     * Holds the next x position. It counts addEntry calls and is shared by every line, so all
     * points added in one call sit at the same x.
     */
    private int xCount;

    public DynamicLineChartManager(LineChart chart, String name, int color) {
        this.chart = chart;
        this.name = name;
        this.color = color;
        chart.setDescription(name);
        chart.setData(lineData);
    }

    /** 设置 Y 轴的最大值、最小值与标签数 */
    public void setYAxis(float max, float min, int labelCount) {
        chart.getAxisLeft().setAxisMaximum(max);
        chart.getAxisLeft().setAxisMinimum(min);
        chart.getAxisLeft().setLabelCount(labelCount);
        chart.invalidate();
    }

    public void addEntry(List<Integer> numbers) {
        // Grows the set count up to numbers.size(). A shorter list adds no sets and leaves the
        // extra lines without a point this round. Every new set is labelled with name; index 0
        // takes the constructor color and index 1 takes JOYFUL_COLORS[1].
        for (int i = lineData.getDataSetCount(); i < numbers.size(); i++) {
            LineDataSet set = new LineDataSet(new ArrayList<Entry>(), name);
            set.setColor(i == 0 ? color : ColorTemplate.JOYFUL_COLORS[i % ColorTemplate.JOYFUL_COLORS.length]);
            set.setLineWidth(2f);
            lineData.addDataSet(set);
        }
        for (int i = 0; i < numbers.size(); i++) {
            lineData.addEntry(new Entry(xCount, numbers.get(i)), i);
        }
        // Increments even for an empty list, so an empty call still leaves a gap of one x step.
        xCount++;
        chart.notifyDataSetChanged();
        chart.setVisibleXRangeMaximum(VISIBLE_COUNT);
        // Example: after 15 calls xCount is 15, so the view starts at x 5 and shows points 5 to
        // 14.
        chart.moveViewToX(Math.max(0, xCount - VISIBLE_COUNT));
    }
}
