// Stand-in for MPAndroidChart's Fill (com.github.mikephil.charting.utils): the colours a bar is painted
// with (not kept: no screen shows a bar chart, see BarChart).
package com.github.mikephil.charting.utils;

public class Fill {
    public Fill(int[] colors) {
    }
}
