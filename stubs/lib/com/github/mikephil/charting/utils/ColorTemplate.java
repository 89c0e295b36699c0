// Stand-in for the unserved library com.github.mikephil.charting.
package com.github.mikephil.charting.utils;

/** Colour sets for chart slices and lines (this stand-in's own choice of colours). */
public class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFD54F, 0xFFBA68C8};
    public static final int[] JOYFUL_COLORS = {0xFFFF7043, 0xFF26A69A, 0xFFAB47BC, 0xFFFFCA28, 0xFF42A5F5};
    public static final int[] COLORFUL_COLORS = {0xFFD32F2F, 0xFF388E3C, 0xFF1976D2, 0xFFFBC02D, 0xFF7B1FA2};
    public static final int[] LIBERTY_COLORS = {0xFFB2DFDB, 0xFF80CBC4, 0xFF4DB6AC, 0xFF26A69A, 0xFF00897B};
    public static final int[] PASTEL_COLORS = {0xFFF8BBD0, 0xFFD1C4E9, 0xFFC8E6C9, 0xFFFFF9C4, 0xFFB3E5FC};

    public static int getHoloBlue() { return 0xFF33B5E5; }
}
