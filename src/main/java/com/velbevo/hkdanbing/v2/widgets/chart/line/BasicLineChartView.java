/*
 * Wraps an MPAndroidChart line chart in a frame inflated from a view binding. Callers configure
 * the chart through chart() and switch to an empty-state view with empty().
 */
package com.velbevo.hkdanbing.v2.widgets.chart.line;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.velbevo.hkdanbing.databinding.V2ViewLineChartBinding;

public class BasicLineChartView extends FrameLayout {

    private final V2ViewLineChartBinding binding;

    public BasicLineChartView(@NonNull Context context) {
        this(context, null);
    }

    public BasicLineChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasicLineChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = V2ViewLineChartBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public LineChart chart() {
        return binding.chart;
    }

    /**
     * Passing true shows the empty view and hides the chart. Passing false only hides the empty
     * view and leaves the chart's visibility as it already was.
     */
    public void empty(boolean isEmpty) {
        binding.empty.setVisibility(isEmpty ? VISIBLE : GONE);
        if (isEmpty) {
            binding.chart.setVisibility(GONE);
        }
    }
}
