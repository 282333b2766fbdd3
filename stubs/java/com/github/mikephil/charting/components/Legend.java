// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components): when enabled the
// chart draws one colour square and label per data set under the plot.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
