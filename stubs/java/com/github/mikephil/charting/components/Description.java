// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components): the chart's
// description; it has no text here, so an enabled description draws nothing.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
