/*
 * Extension shortcuts that apply ChartHelper's shared styling and return the same chart for
 * chaining.
 */
package com.velbevo.hkdanbing.v2.helper

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart

fun LineChart.initBasic(): LineChart {
    return ChartHelper.initLineChart(this)
}

fun BarChart.initBasic(): BarChart {
    return ChartHelper.initBarChart(this)
}
