// Stand-in for the unserved library com.github.mikephil.charting.
package com.github.mikephil.charting.data;

/** One pie slice: its value and label. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) { super(0, value); this.label = label; }
    public float getValue() { return getY(); }
    public String getLabel() { return label; }
}
