/*
 * Shows a line chart of one device's historical water-level statistics, with a radio group
 * choosing a weekly or monthly period. Both updatePoint and a radio change call request(), which
 * asks the presenter for data only once a device id is set. The presenter's callback,
 * onHistoeyStatistChart, builds a new chart view and sets up its marker. It then observes the
 * shared ChartLiveData for the alarm threshold, which drives the limit line and the y-axis
 * maximum, and finally fills in the entries.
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
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.velbevo.core.app.base.BaseFragment
import com.velbevo.core.ext.getColorCompat
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.V2FragmentShuiWeiHistoryBinding
import com.velbevo.hkdanbing.helper.ChartLiveData
import com.velbevo.hkdanbing.v2.bean.ChartDataBean
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.helper.ChartHelper
import com.velbevo.hkdanbing.v2.helper.initBasic
import com.velbevo.hkdanbing.v2.http.contract.NeiLaoContract.NeiLaoPresenter
import com.velbevo.hkdanbing.v2.http.contract.NeiLaoContract.NeiLaoView
import com.velbevo.hkdanbing.v2.http.presenter.impl.NeiLaoPresenterImpl
import com.velbevo.hkdanbing.v2.widgets.chart.AppIndexAxisValueFormatter
import com.velbevo.hkdanbing.v2.widgets.chart.line.BasicLineChartView
import com.velbevo.hkdanbing.v2.widgets.marker.AppMarkerView

class ShuiWeiHistoryChartFragment : BaseFragment<V2FragmentShuiWeiHistoryBinding, NeiLaoPresenter>(), NeiLaoView {

    override fun getBinding(inflater: LayoutInflater): V2FragmentShuiWeiHistoryBinding {
        return V2FragmentShuiWeiHistoryBinding.inflate(inflater)
    }

    /**
     * Stays empty until updatePoint runs, so radio changes made before a point is chosen send no
     * request.
     */
    private var deviceId: String = ""

    override fun initData() {
        binding.rg.setOnCheckedChangeListener { _, _ ->
            request()
        }
    }

    fun updatePoint(point: PointPosBean) {
        this.deviceId = point.deviceId
        request()
    }

    private fun request() {
        if (!TextUtils.isEmpty(deviceId)){
            // Only rb1 maps to "week"; any other state, including nothing checked, asks for
            // "month".
            val per = if (binding.rb1.isChecked) "week" else "month"
            mPresenter.getHistoryStatistShuiWei(deviceId, per)
        }
    }

    override fun onHistoeyStatistChart(data: ChartDataBean) {
        // Each response discards the previous chart view and builds a fresh BasicLineChartView
        // rather than updating the old one.
        binding.chart.removeAllViews()

        val basicLineChartView = BasicLineChartView(mActivity)
        binding.chart.addView(basicLineChartView)

        val chart = basicLineChartView.chart()
        chart.initBasic().apply {
            isDragEnabled = true
            isDragYEnabled = false
            axisLeft.granularity = 0.1f
            axisLeft.axisMinimum = 0f
            val markerView = object : AppMarkerView(mActivity) {
                override fun refreshUI(e: Entry, highlight: Highlight?, tvContent: TextView?) {
                    // The entry's data is the raw yList element stored by updateChartData, so the
                    // marker shows that value and falls back to the default text only when it is
                    // null.
                    val value = e.data
                    if (value != null) {
                        tvContent?.text = value.toString()
                    } else {
                        super.refreshUI(e, highlight, tvContent)
                    }
                }
            }
            markerView.chartView = this
            marker = markerView
        }
        chart.axisLeft.removeAllLimitLines()
        // Clearing earlier observers first keeps just one threshold observer, tied to the newest
        // chart; otherwise every response would register another.
        ChartLiveData.getInstance().shiShiShuiWei.removeObservers(viewLifecycleOwner)
        ChartLiveData.getInstance().shiShiShuiWei.observe(viewLifecycleOwner) { value ->
            value?.let {
                val leftLimitLine = LimitLine(it.alarmLevelValue, "阈值(${it.alarmLevelValue.toInt()})")
                leftLimitLine.lineWidth = 1.2f
                leftLimitLine.enableDashedLine(10f, 10f, 0f)
                leftLimitLine.lineColor = ContextCompat.getColor(BaseApp.getInstance(), R.color.red_FF3638)
                chart.axisLeft.setDrawLimitLinesBehindData(true)
                chart.xAxis.setDrawLimitLinesBehindData(true)
                // Clearing again inside the callback keeps a single threshold line when the live
                // data emits repeatedly.
                chart.axisLeft.removeAllLimitLines()
                chart.axisLeft.addLimitLine(leftLimitLine)

                // The y-axis top comes from the bean, given the threshold, and
                // notifyDataSetChanged then redraws with the new line and range.
                chart.axisLeft.axisMaximum = data.getMaxValue(it.alarmLevelValue)

                chart.notifyDataSetChanged()
            }
        }


        chart.updateChartData(data)
    }

    private fun LineChart.updateChartData(chartData: ChartDataBean) {
        val size = chartData.size()
        val xText = ArrayList<String>()
        val chartValues = ArrayList<Entry>()

        val xList = chartData.getxList()
        val yList = chartData.getyList()
        for (index in 0 until size) {
            // X is the list index, and AppIndexAxisValueFormatter maps it back to xList text; for
            // example, index 2 becomes Entry(2f, getY(yList[2]), yList[2]) labelled xList[2]. Both
            // lists must hold at least size items.
            chartValues.add(Entry(index.toFloat(), chartData.getY(yList[index]), yList[index]))
            xText.add(xList[index])
        }
        xAxis.valueFormatter = AppIndexAxisValueFormatter(xText)

        //为折线图关联数据
        val dataSets = ArrayList<ILineDataSet>()

        val set1 = ChartHelper.createDataSet(BaseApp.getInstance()).apply {
            entries = chartValues
            fillDrawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.chart_green_fade)
            highLightColor = ContextCompat.getColor(BaseApp.getInstance(), R.color.green_22C495)
            color = ContextCompat.getColor(BaseApp.getInstance(), R.color.green_22C495)
            setCircleColor(BaseApp.getInstance().getColorCompat(R.color.green_22C495))
            circleHoleColor = BaseApp.getInstance().getColorCompat(R.color.green_22C495)

        }
        dataSets.add(set1)

        data = LineData(dataSets)

        // 最大显示数量
        if (chartValues.size >= 5) {
            xAxis.setLabelCount(5, true)
            setMaxVisibleValueCount(5)
            setVisibleXRangeMaximum(5f)
        } else {
            xAxis.setLabelCount(chartValues.size, true)
            setMaxVisibleValueCount(chartValues.size + 5)
            setVisibleXRangeMaximum(chartValues.size.toFloat())
        }
        animateXY(500, 600)
        // Scrolls to the end so that the newest points are visible when there are more than fit in
        // the window.
        moveViewToX(chartValues.size.toFloat())
    }

    override fun getPresenter(): NeiLaoPresenter {
        return NeiLaoPresenterImpl()
    }

}
