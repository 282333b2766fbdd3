/*
 * Shows a line chart of PM2.5 readings for a chosen monitoring point across a day, week or month,
 * with a dashed threshold line taken from shared LiveData. Control runs from updatePoint or a
 * radio-button change into request, then to the presenter, which delivers results to onPm2d5. That
 * callback builds a new chart view, subscribes to threshold changes and hands the data to
 * updateChartData. The dataset keeps whatever styling ChartHelper.createDataSet gives it.
 */
package com.velbevo.hkdanbing.v2.ui.charts

import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.velbevo.core.app.base.BaseFragment
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.V2FragmentPm2d5Binding
import com.velbevo.hkdanbing.helper.ChartLiveData
import com.velbevo.hkdanbing.v2.bean.ChartDataBean
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.helper.ChartHelper
import com.velbevo.hkdanbing.v2.helper.initBasic
import com.velbevo.hkdanbing.v2.http.contract.YangChenContract
import com.velbevo.hkdanbing.v2.http.presenter.impl.YangChenPresenterImpl
import com.velbevo.hkdanbing.v2.widgets.chart.AppIndexAxisValueFormatter
import com.velbevo.hkdanbing.v2.widgets.chart.line.BasicLineChartView
import com.velbevo.hkdanbing.v2.widgets.marker.AppMarkerView
import android.widget.TextView

class PM2d5ChartFragment : BaseFragment<V2FragmentPm2d5Binding, YangChenContract.YangChenPresenter>(), YangChenContract.YangChenView {

    /**
     * Stays empty until updatePoint runs, and request is a no-op while it is empty.
     */
    private var deviceId: String = ""

    override fun initData() {
        // Re-requests on every period change, using the device id already stored.
        binding.rg.setOnCheckedChangeListener { _: RadioGroup?, _: Int -> request() }
    }

    /**
     * Stores the new device, shows its name and fetches right away for the checked period.
     */
    fun updatePoint(point: PointPosBean) {
        this.deviceId = point.deviceId
        binding.pointName.text = point.name
        request()
    }

    private fun request() {
        if (!deviceId.isEmpty()) {
            // The period falls back to "month" whenever neither rb1 nor rb2 is checked.
            val timeType = if (binding.rb1.isChecked) "day" else if (binding.rb2.isChecked) {
                "week"
            } else {
                "month"
            }
            // The metric key "PM2.5" selects which series the presenter fetches.
            mPresenter.getChart(deviceId, "PM2.5", timeType)
        }
    }

    override fun onPm2d5(data: ChartDataBean) {
        // A new BasicLineChartView replaces the old one on every result, so chart state from
        // earlier results is discarded.
        binding.chart.removeAllViews()
        val lineChartView = BasicLineChartView(mActivity)
        binding.chart.addView(lineChartView)
        val lineChart = lineChartView.chart()!!
        val setupChart = lineChart.initBasic()
        setupChart.setDragEnabled(true)
        setupChart.isDragYEnabled = false
        // For entries carrying data (the raw y string), the marker prints that string; otherwise
        // it defers to AppMarkerView.
        val mv = object : AppMarkerView(mActivity) {
            override fun refreshUI(e: Entry, highlight: Highlight?, tv: TextView?) {
                val tag = e.data
                if (tag != null) {
                    tv?.text = tag.toString()
                } else {
                    super.refreshUI(e, highlight, tv)
                }
            }

        }
        mv.setChartView(setupChart)
        setupChart.marker = mv
        lineChart.axisLeft.removeAllLimitLines()
        // This clears earlier observers of this view lifecycle first, so only the observer tied to
        // the newest chart remains.
        ChartLiveData.getInstance().pmLiveData.removeObservers(viewLifecycleOwner)
        //监听阈值变化
        ChartLiveData.getInstance().pmLiveData.observe(viewLifecycleOwner, { limitBean ->
            if (limitBean == null) {
                return@observe
            }
            // Only the PM2.5 limit is read from the shared bean; when it is null, no line or
            // caption is set.
            val pm2d5 = limitBean.getPM2d5()
            if (pm2d5 != null) {
                binding.basicValue.text = "阈值(${pm2d5.svalue.toInt()})"
                val ll = LimitLine(pm2d5.svalue.toFloat(), "阈值(${pm2d5.svalue.toInt()})")
                ll.lineWidth = 1.2f
                ll.enableDashedLine(10f, 10f, 0f)
                ll.lineColor = ContextCompat.getColor(BaseApp.getInstance(), R.color.red_FF3638)
                lineChart.axisLeft.setDrawLimitLinesBehindData(true)
                lineChart.xAxis.setDrawLimitLinesBehindData(true)
                // Replacing rather than adding keeps one limit line across repeated threshold
                // emissions.
                lineChart.axisLeft.removeAllLimitLines()
                lineChart.axisLeft.addLimitLine(ll)
                // getMaxValue receives the threshold to set the axis top.
                lineChart.axisLeft.axisMaximum = data.getMaxValue(pm2d5.svalue.toFloat())
                lineChart.notifyDataSetChanged()
            }
        })
        // Filling the data after subscribing is harmless, because limit lines and axisMaximum sit
        // on the axis, not in the data.
        updateChartData(lineChart, data)
    }

    /**
     * Each point becomes Entry(index, getY(raw), raw). getxList and getyList must be at least
     * size() long, or indexing throws.
     */
    private fun updateChartData(chart: LineChart, bean: ChartDataBean) {
        chart.clear()
        val size: Int = bean.size()
        val xList = ArrayList<String>()
        val lineList = ArrayList<Entry>()
        val xs: List<String> = bean.getxList()
        val ys: List<String> = bean.getyList()
        for (i in 0 until size) {
            lineList.add(Entry(i.toFloat(), bean.getY(ys[i]), ys[i]))
            xList.add(xs[i])
        }
        chart.xAxis.valueFormatter = AppIndexAxisValueFormatter(xList)
        val lineData: LineData? = chart.data
        lineData?.clearValues()
        val sets = ArrayList<ILineDataSet>()
        // Unlike the PM10 chart, no colours or fill are applied here.
        val set1: LineDataSet = ChartHelper.createDataSet(BaseApp.getInstance())
        set1.setEntries(lineList)
        sets.add(set1)
        val data = LineData(sets)
        chart.data = data

        // At 5 points or more, a draggable 5-unit window is used; for example, 3 points give 3
        // fixed labels with dragging turned off.
        if (lineList.size >= 5) {
            chart.setDragEnabled(true)
            chart.xAxis.setLabelCount(5, true)
            chart.setMaxVisibleValueCount(5)
            chart.setVisibleXRangeMaximum(5.0f)
        } else {
            chart.setDragEnabled(false)
            chart.xAxis.setLabelCount(lineList.size, true)
            chart.setMaxVisibleValueCount(lineList.size + 5)
            chart.setVisibleXRangeMaximum(lineList.size.toFloat())
        }
        set1.notifyDataSetChanged()
        chart.data.notifyDataChanged()
        chart.notifyDataSetChanged()
        chart.animateXY(500, 600)
        // Moving to x = size scrolls the window to the latest readings.
        chart.moveViewToX(lineList.size.toFloat())
    }

    override fun getPresenter(): YangChenContract.YangChenPresenter {
        return YangChenPresenterImpl()
    }

    override fun getBinding(inflater: LayoutInflater): V2FragmentPm2d5Binding {
        return V2FragmentPm2d5Binding.inflate(inflater)
    }
}
