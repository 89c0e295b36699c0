/*
 * Fills a PieChart from a list of entries: one PieDataSet whose colors follow the given list, with
 * the same label used for the set and for the center text.
 */
package com.tordador.socialsciencecloud.manager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * 饼图：一组扇区，第 i 块用 colors 的第 i 个颜色，图名显示在圆心。
 */
public class DynamicPieChartManager {

    private final PieChart chart;

    public DynamicPieChartManager(PieChart chart) {
        this.chart = chart;
    }

    public void setData(List<PieEntry> entries, String label, List<Integer> colors) {
        PieDataSet set = new PieDataSet(entries, label);
        set.setColors(colors);
        chart.setCenterText(label);
        // Each call replaces the whole data object instead of adding to it.
        chart.setData(new PieData(set));
    }
}
