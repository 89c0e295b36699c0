// Stand-in for the unserved library com.github.mikephil.charting.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    @SafeVarargs
    public LineData(LineDataSet... sets) { super(sets); }
}
