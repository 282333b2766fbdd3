/*
 * Applies shared styling to MPAndroidChart line and bar charts and builds their data sets.
 * initBarChart and initLineChart configure an existing chart in place and return it for chaining.
 * createDataSet builds an empty themed line data set that callers fill with entries. createBarData
 * passes the given entries through createBarSet and wraps the resulting set in BarData with a
 * fixed bar width. Colors come from resources, resolved through the chart's context, the passed
 * context or the application instance.
 */
package com.velbevo.hkdanbing.v2.helper

import android.content.Context

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Fill
import com.velbevo.core.ext.getColorCompat
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp

import java.util.ArrayList

object ChartHelper {

    /**
     * 初始化图表
     */
    @JvmStatic
    fun initBarChart(chart: BarChart): BarChart {
        // This text is drawn while the chart has no data. It and its color are resolved through
        // the application instance, not the chart's context.
        chart.setNoDataText(BaseApp.getInstance().resources.getString(R.string.empty_not_chart1))
        chart.setNoDataTextColor(ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.core.R.color.theme))
        // no description text
        chart.description.isEnabled = false
        // 缩放
        chart.setScaleEnabled(false)
        // Scaling, pinch and double-tap zoom are all off for bar charts, while touch and drag stay
        // enabled.
        chart.setPinchZoom(false)
        chart.setDoubleTapToZoomEnabled(false)

        // 滑动
        chart.setTouchEnabled(true)
        chart.isDragEnabled = true

        //文字颜色
        val textColor = ContextCompat.getColor(chart.context, R.color.core_skin_Text777)
        //轴线颜色
        val lineColor = ContextCompat.getColor(chart.context, R.color.chart_line)

        val xAxis = chart.xAxis
        // X轴
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Keeps the first and last x labels inside the chart bounds instead of letting them be cut
        // at the edges.
        xAxis.setAvoidFirstLastClipping(true)

        // 不绘制网格线
        xAxis.setDrawGridLines(false)

        xAxis.textSize = 11f
        xAxis.textColor = textColor
        xAxis.axisLineColor = lineColor
        xAxis.gridColor = lineColor

        val left: YAxis = chart.axisLeft
        left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        // A zero line is drawn so the baseline stays visible when values go negative.
        left.setDrawZeroLine(true)
        // Horizontal grid lines are dashed: 10 units drawn, 10 units gap, phase 0.
        left.enableGridDashedLine(10f, 10f, 0f)
        left.zeroLineColor = lineColor
        left.gridColor = lineColor
        left.axisLineColor = lineColor
        left.textColor = textColor
        left.textSize = 11f

        // An extra 4 units of bottom offset give room below the bottom x-axis labels.
        chart.setExtraBottomOffset(4f)
        // Only the left axis shows labels; the right axis is switched off entirely.
        chart.axisRight.isEnabled = false
        //不显示图例
        chart.legend.isEnabled = false
        return chart
    }

    /**
     * 初始化图表
     */
    @JvmStatic
    fun initLineChart(chart: LineChart): LineChart {
        chart.setNoDataText(BaseApp.getInstance().resources.getString(R.string.empty_not_chart1))
        chart.setNoDataTextColor(ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.core.R.color.theme))
        // no description text
        chart.description.isEnabled = false
        // 缩放
        chart.setScaleEnabled(false)
        // Unlike initBarChart, pinch zoom is set to true here, though setScaleEnabled stays false.
        chart.setPinchZoom(true)
        chart.setDoubleTapToZoomEnabled(false)

        // 滑动
        chart.setTouchEnabled(true)
        chart.isDragEnabled = true

        //文字颜色
        val textColor = ContextCompat.getColor(chart.context, R.color.core_skin_Text777)
        //轴线颜色
        val lineColor = ContextCompat.getColor(chart.context, R.color.chart_line)

        val xAxis = chart.xAxis
        // X轴
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setAvoidFirstLastClipping(true)

        // 不绘制网格线
        xAxis.setDrawGridLines(false)

        // Axis labels are 9f here, compared with 11f in initBarChart.
        xAxis.textSize = 9f
        xAxis.textColor = textColor
        xAxis.axisLineColor = lineColor
        xAxis.gridColor = lineColor

        val left: YAxis = chart.axisLeft
        left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        left.setDrawZeroLine(true)
        left.enableGridDashedLine(10f, 10f, 0f)
        left.zeroLineColor = lineColor
        left.gridColor = lineColor
        left.axisLineColor = lineColor
        left.textColor = textColor
        left.textSize = 9f

        chart.setExtraBottomOffset(4f)
        chart.axisRight.isEnabled = false
        //不显示图例
        chart.legend.isEnabled = false
        return chart
    }

    /**
     * 创建dataset
     */
    @JvmStatic
    fun createDataSet(context: Context): LineDataSet {
        // The set starts with no entries and an empty label; callers add entries afterwards, and
        // legends are disabled by the init methods.
        val dataSet = LineDataSet(null, "")
        dataSet.setDrawIcons(false)
        // Value labels are off, so the value text color and size only take effect if a caller
        // re-enables drawing values.
        dataSet.setDrawValues(false)
        dataSet.valueTextColor = context.getColorCompat(com.velbevo.core.R.color.core_skin_Text)
        dataSet.valueTextSize = 10f

        //是否显示数据点
        dataSet.setDrawCircles(true)
        //点点颜色
        dataSet.setCircleColor(context.getColorCompat(com.velbevo.core.R.color.theme))
        //点点大小
        dataSet.circleRadius = 3.25f
        //点点中心空的颜色
        dataSet.setCircleHoleColor(context.getColorCompat(com.velbevo.core.R.color.theme))
        //点点中心空的大小
        dataSet.circleHoleRadius = 1f
        //允许高亮
        dataSet.isHighlightEnabled = true
        dataSet.highLightColor = context.getColorCompat(com.velbevo.core.R.color.theme)
        //高亮线为虚线
        dataSet.enableDashedHighlightLine(10f, 5f, 0f)
        // The line color is resolved via the application instance rather than the passed context.
        dataSet.color = ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.core.R.color.theme)
        dataSet.lineWidth = 1.2f
        //设置是否是曲线，或者折线
        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        //设置下面的是否颜色
        dataSet.setDrawFilled(true)
        // The area under the line is filled with this drawable instead of a flat color.
        dataSet.fillDrawable = ContextCompat.getDrawable(context, R.drawable.chart_theme_fade)

        return dataSet
    }

    /**
     * 创建BarSet
     */
    @JvmStatic
    fun createBarSet(values: List<BarEntry>): BarDataSet {
        val set = BarDataSet(values, "")
        set.setDrawIcons(false)
        set.valueTextSize = 10f
        set.valueTextColor = ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.core.R.color.core_skin_Text)
        set.highLightColor = ContextCompat.getColor(BaseApp.getInstance(), R.color.blue_00D5FF)
        // An alpha of 255 draws the highlight color fully opaque over a tapped bar.
        set.highLightAlpha = 255
        // The set has one Fill built from two colors, which gives a gradient between them, and the
        // same Fill is used for every bar.
        val fillColor = ArrayList<Fill>().apply {
            add(
                Fill(
                    intArrayOf(
                        ContextCompat.getColor(BaseApp.getInstance(), R.color.skin_bar_end),
                        ContextCompat.getColor(BaseApp.getInstance(), R.color.blue_009DFF),
                    )
                )
            )
        }
        set.fills = fillColor
        return set
    }

    @JvmStatic
    fun createBarData(values: List<BarEntry>): BarData {
        // The BarData value text size of 10f matches the size already set on the bar set.
        val barSet = createBarSet(values)

        val barData = BarData(barSet)
        barData.setValueTextSize(10f)
        // The bar width is 0.5 in x-axis units, so with entries one unit apart each bar covers
        // half its slot.
        barData.barWidth = 0.5f
        return barData
    }
}
