/*
 * Shows a water-level line chart for one device. updatePoint stores the device id and asks the
 * presenter for current data. The onCurrentShuiWeiChart callback then builds a new chart view,
 * sets up its axes and marker, and observes ChartLiveData for an alarm threshold line.
 * updateChartData then fills in the points. deviceId is the only state kept between calls, and
 * nothing is requested until updatePoint supplies a non-empty id.
 */
package com.velbevo.hkdanbing.v2.ui.charts

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.velbevo.core.app.base.BaseFragment
import com.velbevo.core.ext.getColorCompat
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.V2FragmentShuiWeiBinding
import com.velbevo.hkdanbing.helper.ChartLiveData
import com.velbevo.hkdanbing.v2.bean.ChartDataBean
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.helper.ChartHelper
import com.velbevo.hkdanbing.v2.helper.initBasic
import com.velbevo.hkdanbing.v2.http.contract.NeiLaoContract
import com.velbevo.hkdanbing.v2.http.presenter.impl.NeiLaoPresenterImpl
import com.velbevo.hkdanbing.v2.widgets.chart.AppIndexAxisValueFormatter
import com.velbevo.hkdanbing.v2.widgets.chart.line.BasicLineChartView
import com.velbevo.hkdanbing.v2.widgets.marker.AppMarkerView

class ShuiWeiChartFragment : BaseFragment<V2FragmentShuiWeiBinding, NeiLaoContract.NeiLaoPresenter>(), NeiLaoContract.NeiLaoView {
    /**
     * Stays empty until updatePoint runs, and request skips the call while it is empty.
     */
    private var deviceId = ""
    override fun getPresenter(): NeiLaoContract.NeiLaoPresenter = NeiLaoPresenterImpl()
    override fun getBinding(inflater: LayoutInflater): V2FragmentShuiWeiBinding {
        return V2FragmentShuiWeiBinding.inflate(inflater)
    }

    fun updatePoint(point: PointPosBean) {
        deviceId = point.deviceId
        request()
    }

    /**
     * Left empty, so the chart loads only after updatePoint is called, not when the fragment
     * starts.
     */
    override fun initData() {}

    private fun request() {
        if (!TextUtils.isEmpty(deviceId)) {
            mPresenter.getCurrentShuiWei(deviceId)
        }
    }

    override fun onCurrentShuiWeiChart(mData: ChartDataBean) {
        // Removes any earlier chart, so each result is drawn on a newly created
        // BasicLineChartView.
        binding.chart.removeAllViews()

        val chartView = BasicLineChartView(mActivity)
        binding.chart.addView(chartView)

        // Throws if chart() returns null.
        val mChart = chartView.chart()!!
        val basicChart = mChart.initBasic()

        basicChart.isDragEnabled = true
        // Dragging moves only along x. The y axis starts at 0 with steps of 0.1.
        basicChart.isDragYEnabled = false
        basicChart.axisLeft.granularity = 0.1f
        basicChart.axisLeft.axisMinimum = 0f

        val mv = object : AppMarkerView(mActivity) {
            // Shows the entry's data object, which is the raw yList item attached in
            // updateChartData. Entries without data fall back to the default marker text.
            override fun refreshUI(e: Entry, highlight: Highlight?, tvContent: TextView?) {
                val data = e.data
                if (data != null) {
                    tvContent?.text = data.toString()
                } else {
                    super.refreshUI(e, highlight, tvContent)
                }
            }
        }
        // set the marker to the chart
        mv.setChartView(basicChart)
        basicChart.marker = mv

        mChart.axisLeft.removeAllLimitLines()

        val shiShiShuiWei = ChartLiveData.getInstance().shiShiShuiWei
        // Clears earlier observers first, so repeated results do not stack several observers on
        // the same view lifecycle, each adding its own threshold line.
        shiShiShuiWei.removeObservers(viewLifecycleOwner)
        ChartLiveData.getInstance().shiShiShuiWei.observe(viewLifecycleOwner) { item ->
            if (item != null) {
                // The label truncates the level, so an alarm level of 3.7 is labelled 阈值(3).
                val warnLine = LimitLine(item.alarmLevelValue, "阈值(${item.alarmLevelValue.toInt()})")
                warnLine.lineWidth = 1.2f
                warnLine.enableDashedLine(10f, 10f, 0f)
                val warnColor = ContextCompat.getColor(BaseApp.getInstance(), R.color.red_FF3638)
                warnLine.lineColor = warnColor

                mChart.axisLeft.isDrawLimitLinesBehindData = true
                mChart.xAxis.isDrawLimitLinesBehindData = true
                // Clears before adding, so only one threshold line is ever shown.
                mChart.axisLeft.removeAllLimitLines()
                mChart.axisLeft.addLimitLine(warnLine)
                // Sets the y-axis top from getMaxValue called with the alarm level.
                mChart.axisLeft.axisMaximum = mData.getMaxValue(item.alarmLevelValue)
                mChart.notifyDataSetChanged()
            }
        }

        updateChartData(mChart, mData)
    }

    private fun updateChartData(mChart: LineChart, mData: ChartDataBean) {
        // The loop indexes xList and yList up to size, so both must hold at least that many items.
        val size = mData.size()
        val values = ArrayList<Entry>()
        val xValue = ArrayList<String>()

        val xList = mData.getxList()
        val yList = mData.getyList()
        for (i in 0 until size) {
            val y: Float = mData.getY(yList[i])
            // Uses the index as the x value and keeps the raw y item as the entry data for the
            // marker.
            values.add(Entry(i.toFloat(), y, yList[i]))
            xValue.add(xList[i])
        }

        // Maps each index back to its x label string.
        mChart.xAxis.valueFormatter = AppIndexAxisValueFormatter(xValue)

        // If the chart already holds a data set, the first one is reused and only its entries are
        // replaced.
        if (mChart.data != null && mChart.data.dataSetCount > 0) {
            val lineDataSet = mChart.data.getDataSetByIndex(0) as LineDataSet
            lineDataSet.entries = values
            lineDataSet.notifyDataSetChanged()

            // With 5 or more points, the view shows a window of 5 that can be dragged. For
            // example, 12 points give 5 labels, and moveViewToX(12) scrolls to the newest points.
            if (values.size >= 5) {
                mChart.isDragEnabled = true
                mChart.xAxis.setLabelCount(5, true)
                mChart.maxVisibleValueCount = 5
                mChart.setVisibleXRangeMaximum(5f)
            } else {
                mChart.isDragEnabled = false
                mChart.xAxis.setLabelCount(values.size, true)
                mChart.maxVisibleValueCount = values.size + 5
                mChart.setVisibleXRangeMaximum(values.size.toFloat())
            }

            mChart.data.notifyDataChanged()
            mChart.notifyDataSetChanged()
            mChart.animateXY(500, 600)
            // Scrolls to the end, so the newest point is in view.
            mChart.moveViewToX(values.size.toFloat())
        } else {
            val dataSets: ArrayList<ILineDataSet?> = ArrayList()

            // Otherwise a new data set is created and coloured yellow.
            val set = ChartHelper.createDataSet(BaseApp.getInstance())

            set.entries = values
            set.fillDrawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.chart_yellow_fade)
            set.highLightColor = ContextCompat.getColor(BaseApp.getInstance(), R.color.yellow_FDB204)
            set.color = ContextCompat.getColor(BaseApp.getInstance(), R.color.yellow_FDB204)
            set.setCircleColor(BaseApp.getInstance().getColorCompat(R.color.yellow_FDB204))
            set.setCircleHoleColor(BaseApp.getInstance().getColorCompat(R.color.yellow_FDB204))

            dataSets.add(set)

            val data = LineData(dataSets)
            mChart.data = data

            if (values.size >= 5) {
                mChart.isDragEnabled = true
                mChart.xAxis.setLabelCount(5, true)
                mChart.maxVisibleValueCount = 5
                mChart.setVisibleXRangeMaximum(5f)
            } else {
                mChart.isDragEnabled = false
                mChart.xAxis.setLabelCount(values.size, true)
                mChart.maxVisibleValueCount = values.size + 5
                mChart.setVisibleXRangeMaximum(values.size.toFloat())
            }

            // Animates the chart and scrolls to the newest point, as in the branch above.
            mChart.animateXY(500, 600)
            mChart.moveViewToX(values.size.toFloat())
        }
    }
}
