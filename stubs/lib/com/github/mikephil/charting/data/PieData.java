// Stand-in for the unserved library com.github.mikephil.charting.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    @SafeVarargs
    public PieData(PieDataSet... sets) { super(sets); }
}
