/*
 * Axis formatter for MPAndroidChart that turns an axis value into the label at the matching index
 * of a string array, and gives an empty label for any index outside the array.
 */
package com.velbevo.hkdanbing.v2.widgets.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Collection;

public class AppIndexAxisValueFormatter implements IAxisValueFormatter {
    private String[] mValues = new String[]{};
    /**
     * setValues keeps this equal to mValues.length, and getFormattedValue uses it for its bounds
     * check.
     */
    private int mValueCount = 0;

    public AppIndexAxisValueFormatter() {
    }

    /**
     * An array of values that will be used to render the labels.
     */
    public AppIndexAxisValueFormatter(String[] values) {
        if (values != null) {
            setValues(values);
        }
    }

    /**
     * A collection of values that will be used to render the labels.
     */
    public AppIndexAxisValueFormatter(Collection<String> values) {
        if (values != null) {
            setValues(values.toArray(new String[values.size()]));
        }
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Rounds to the nearest index, so 1.4 gives label 1 and 1.6 gives label 2; a negative or
        // too large index yields an empty label.
        int index = Math.round(value);
        if (index < 0 || index >= mValueCount) {
            return "";
        }
        return mValues[index];
    }

    public void setValues(String[] values) {
        if (values == null) {
            values = new String[]{};
        }
        mValues = values;
        mValueCount = values.length;
    }

    public String[] getValues() {
        return mValues;
    }
}
