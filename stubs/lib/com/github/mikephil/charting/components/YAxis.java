// Stand-in for the unserved library com.github.mikephil.charting.
package com.github.mikephil.charting.components;

/** Value range and number of labels of a chart's y axis; NaN bounds follow the data. */
public class YAxis {
    private float min = Float.NaN, max = Float.NaN;
    private int labelCount = 6;

    public void setAxisMinimum(float min) { this.min = min; }
    public void setAxisMaximum(float max) { this.max = max; }
    public void setLabelCount(int count) { labelCount = Math.max(2, count); }
    public float getAxisMinimum() { return min; }
    public float getAxisMaximum() { return max; }
    public int getLabelCount() { return labelCount; }
}
