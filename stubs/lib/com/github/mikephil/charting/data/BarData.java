// Stand-in for the unserved library com.github.mikephil.charting.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    public BarData(List<BarDataSet> sets) { super(sets); }
}
