// Stand-in for the unserved library com.github.mikephil.charting.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** A list of entries drawn in its colours (the label is not drawn). */
public class DataSet<T extends Entry> {
    private final List<T> entries;
    private List<Integer> colors = new ArrayList<>();

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        colors.add(0xFF1E88E5);
    }

    public void addEntry(T e) { entries.add(e); }
    public int getEntryCount() { return entries.size(); }
    public T getEntryForIndex(int i) { return entries.get(i); }
    public List<T> getEntries() { return entries; }
    public void setColor(int color) { colors = new ArrayList<>(); colors.add(color); }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    /** The i-th colour, repeating the list. */
    public int getColor(int i) { return colors.get(i % colors.size()); }
}
