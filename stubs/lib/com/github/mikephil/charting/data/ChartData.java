// Stand-in for the unserved library com.github.mikephil.charting.
package com.github.mikephil.charting.data;

import java.util.*;

/** The data sets of one chart. */
public class ChartData<T extends DataSet<? extends Entry>> {
    private final List<T> sets = new ArrayList<>();

    @SafeVarargs
    public ChartData(T... sets) { this.sets.addAll(Arrays.asList(sets)); }
    public ChartData(List<T> sets) { this.sets.addAll(sets); }
    public void addDataSet(T set) { sets.add(set); }
    public List<T> getDataSets() { return sets; }
    public T getDataSetByIndex(int i) { return sets.get(i); }
    public int getDataSetCount() { return sets.size(); }

    /** Appends e to the data set at index set. */
    @SuppressWarnings("unchecked")
    public void addEntry(Entry e, int set) { ((DataSet<Entry>) sets.get(set)).addEntry(e); }
    public int getEntryCount() { int n = 0; for (T s : sets) n += s.getEntryCount(); return n; }

    /** {xMin, xMax, yMin, yMax} over all entries; null when there are none. */
    public float[] bounds() {
        float[] b = null;
        for (T s : sets) {
            for (Entry e : s.getEntries()) {
                if (b == null) b = new float[]{e.getX(), e.getX(), e.getY(), e.getY()};
                b[0] = Math.min(b[0], e.getX());
                b[1] = Math.max(b[1], e.getX());
                b[2] = Math.min(b[2], e.getY());
                b[3] = Math.max(b[3], e.getY());
            }
        }
        return b;
    }
}
