/*
 * Shows a line chart of PM10 readings for one monitoring point over a day, week or month, and
 * draws a threshold line over it. updatePoint stores the device id and asks the presenter for
 * data, and later radio-group changes repeat the request with the same id. The presenter answers
 * through onPm10, which rebuilds the chart view, hooks the shared threshold LiveData and then
 * fills the chart through updateChartData. Until updatePoint has run, deviceId is empty and
 * request sends nothing.
 */
package com.velbevo.hkdanbing.v2.ui.charts

import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.velbevo.core.app.base.BaseFragment
import com.velbevo.core.ext.getColorCompat
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.V2FragmentPm10Binding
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

class PM10ChartFragment : BaseFragment<V2FragmentPm10Binding, YangChenContract.YangChenPresenter>(),
    YangChenContract.YangChenView {

    /**
     * Empty means no point is chosen yet, and request skips the fetch in that case.
     */
    private var deviceId: String = ""

    override fun initData() {
        // Any change of the checked period button refetches for the current device, but it does
        // nothing before a point has been set.
        binding.rg.setOnCheckedChangeListener { _: RadioGroup?, _: Int -> request() }
    }

    /**
     * Switching the point replaces the device id and the shown name, then fetches at once with
     * whichever period is checked.
     */
    fun updatePoint(point: PointPosBean) {
        this.deviceId = point.deviceId
        binding.pointName.text = point.name
        request()
    }

    private fun request() {
        if (!deviceId.isEmpty()) {
            // rb1 maps to "day" and rb2 to "week"; anything else, including no button checked,
            // falls through to "month".
            val timeType = if (binding.rb1.isChecked) "day" else if (binding.rb2.isChecked) {
                "week"
            } else {
                "month"
            }
            mPresenter.getChart(deviceId, "PM10", timeType)
        }
    }

    override fun onPm10(data: ChartDataBean) {
        // Each result throws away the previous chart view and builds a fresh one, so no zoom,
        // scroll or settings carry over from the last result.
        binding.chart.removeAllViews()
        val lineChartView = BasicLineChartView(mActivity)
        binding.chart.addView(lineChartView)
        // The `!!` throws if BasicLineChartView has no chart to return.
        val lineChart = lineChartView.chart()!!
        val setupChart = lineChart.initBasic()
        setupChart.setDragEnabled(true)
        setupChart.isDragYEnabled = false
        // The marker shows the entry's data tag, which updateChartData sets to the raw y string;
        // entries without a tag use the default marker text.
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
        // removeObservers drops every observer this view lifecycle has on pmLiveData. Without it,
        // each result would add one more observer still pointing at a discarded chart.
        ChartLiveData.getInstance().pmLiveData.removeObservers(viewLifecycleOwner)
        //监听阈值变化
        ChartLiveData.getInstance().pmLiveData.observe(viewLifecycleOwner, { limitBean ->
            if (limitBean == null) {
                return@observe
            }
            // pmLiveData also carries other limits, and only the PM10 one is used here; a missing
            // PM10 limit leaves the chart without a limit line.
            val pm10 = limitBean.getPM10()
            if (pm10 != null) {
                // The caption and the line label show the threshold as an Int, while the line
                // itself sits at the Float value.
                binding.basicValue.text = "阈值(${pm10.svalue.toInt()})"
                val ll = LimitLine(pm10.svalue.toFloat(), "阈值(${pm10.svalue.toInt()})")
                ll.lineWidth = 1.2f
                ll.enableDashedLine(10f, 10f, 0f)
                ll.lineColor = ContextCompat.getColor(BaseApp.getInstance(), R.color.red_FF3638)
                lineChart.axisLeft.setDrawLimitLinesBehindData(true)
                lineChart.xAxis.setDrawLimitLinesBehindData(true)
                // Clearing first makes a repeated emission replace the limit line instead of
                // stacking a second one.
                lineChart.axisLeft.removeAllLimitLines()
                lineChart.axisLeft.addLimitLine(ll)
                // The top of the axis comes from the data's getMaxValue, given the threshold.
                lineChart.axisLeft.axisMaximum = data.getMaxValue(pm10.svalue.toFloat())
                lineChart.notifyDataSetChanged()
            }
        })
        // If the LiveData already holds a value, observe runs the callback before this call. The
        // limit line and axis maximum live on the axis, so replacing the data does not remove
        // them.
        updateChartData(lineChart, data)
    }

    /**
     * Builds one Entry per point, with x as the index, y from bean.getY on the raw string, and the
     * raw string as data for the marker. The x and y lists must each hold at least size() items.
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
        // The formatter turns each integer x index back into its label from xList.
        chart.xAxis.valueFormatter = AppIndexAxisValueFormatter(xList)
        val lineData = chart.data
        lineData?.clearValues()
        val sets = ArrayList<ILineDataSet>()
        // The dataset comes from ChartHelper and is then recoloured yellow here, for both the line
        // and the fill.
        val set1 = ChartHelper.createDataSet(BaseApp.getInstance())
        set1.setEntries(lineList)
        set1.fillDrawable =
            ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.chart_yellow_fade)
        set1.setHighLightColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.yellow_FDB204))
        set1.color = ContextCompat.getColor(BaseApp.getInstance(), R.color.yellow_FDB204)
        set1.setCircleColor(BaseApp.getInstance().getColorCompat(R.color.yellow_FDB204))
        set1.circleHoleColor = BaseApp.getInstance().getColorCompat(R.color.yellow_FDB204)
        sets.add(set1)
        val data = LineData(sets)
        chart.data = data

        // With 24 points, the view shows a 5-unit window that can be dragged. With 3 points, the
        // whole series fits, dragging is off and 3 labels are forced.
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
        // Scrolling to x = size brings the newest points into view when the window is narrower
        // than the series.
        chart.moveViewToX(lineList.size.toFloat())
    }

    override fun getPresenter(): YangChenContract.YangChenPresenter {
        return YangChenPresenterImpl()
    }

    override fun getBinding(inflater: LayoutInflater): V2FragmentPm10Binding {
        return V2FragmentPm10Binding.inflate(inflater)
    }

}
