/*
 * Fetches and draws a line chart of the "resol" series for one device over a chosen period, with a
 * dashed threshold line. updatePoint stores the device id, and the period pop-up stores the date
 * type. Both then call request, and the presenter answers through onChart. onChart builds a new
 * chart view each time and sets up its marker. It then watches the shared threshold live data for
 * the limit line, and updateChartData fills in the entries. deviceId and dateType are read again
 * on every request.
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
import com.lxj.xpopup.XPopup
import com.velbevo.core.app.base.BaseFragment
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.V2FragmentRongJieMeiBinding
import com.velbevo.hkdanbing.helper.ChartLiveData
import com.velbevo.hkdanbing.helper.YuZhiHelper
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.bean.ShuiHuanJingChartDataBean
import com.velbevo.hkdanbing.v2.helper.ChartHelper
import com.velbevo.hkdanbing.v2.helper.initBasic
import com.velbevo.hkdanbing.v2.http.contract.ShuiHuanJingContract
import com.velbevo.hkdanbing.v2.http.presenter.impl.ShuiHuanJingPresenterImpl
import com.velbevo.hkdanbing.v2.ui.pop.DateFilterYearPop
import com.velbevo.hkdanbing.v2.widgets.chart.AppIndexAxisValueFormatter
import com.velbevo.hkdanbing.v2.widgets.chart.line.BasicLineChartView
import com.velbevo.hkdanbing.v2.widgets.marker.AppMarkerView

class RongJieMeiChartFragment : BaseFragment<V2FragmentRongJieMeiBinding, ShuiHuanJingContract.ShuiHuanJingPresenter>(), ShuiHuanJingContract.ShuiHuanJingView {

    private var deviceId = ""
    /**
     * Starts as "day" to match the label set in initData. The pop-up replaces it with the time
     * value it returns.
     */
    private var dateType = "day"

    override fun initData() {
        binding.choose.text = "本日"
        binding.choose.doClick {
            XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(true)
                    .atView(it)
                    .asCustom(DateFilterYearPop(mActivity) { type, time ->
                        dateType = time!!
                        binding.choose.text = type
                        // Each pick asks again for the current deviceId with the new period.
                        request()
                    }).show()
        }
    }

    fun updatePoint(point: PointPosBean) {
        deviceId = point.deviceId
        request()
    }

    private fun request() {
        // Nothing is requested until updatePoint has given a non-empty deviceId, so a period
        // picked earlier only changes the label and the stored type.
        if (TextUtils.isEmpty(deviceId).not()) mPresenter.getChart(deviceId, dateType)
    }

    override fun onChart(data: ShuiHuanJingChartDataBean) {
        // Swapping in a new BasicLineChartView drops the old chart, with its marker and limit
        // lines, on every response.
        binding.chart.removeAllViews()
        val view = BasicLineChartView(mActivity)
        binding.chart.addView(view)
        val chart = view.chart()!!

        chart.initBasic().apply {
            isDragEnabled = true
            setDragYEnabled(false)
            axisLeft.granularity = 0.1f
            axisLeft.axisMinimum = 0f

            val mv = object : AppMarkerView(mActivity) {
                // Shows the entry's data object, the raw resol item stored in updateChartData,
                // when there is one. Otherwise it falls back to the default text.
                override fun refreshUI(entry: Entry, highlight: Highlight?, textView: TextView?) {
                    if (entry.data != null) {
                        textView?.text = entry.data.toString()
                    } else super.refreshUI(entry, highlight, textView)
                }
            }
            mv.chartView = this
            marker = mv
        }
        chart.axisLeft.removeAllLimitLines()

        // Old observers are removed first, so repeated onChart calls do not pile up observers that
        // still draw on discarded charts.
        ChartLiveData.getInstance().yuZhiLiveData.removeObservers(viewLifecycleOwner)
        ChartLiveData.getInstance().yuZhiLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                YuZhiHelper.getYuZhi(it, "resol", "溶解氧", 2)?.also { bean ->
                    val threshold = LimitLine(bean.yuZhiValue, "阈值(${bean.yuzhi})").apply {
                        lineWidth = 1.2f
                        enableDashedLine(10f, 10f, 0f)
                        lineColor = ContextCompat.getColor(BaseApp.getInstance(), R.color.red_FF3638)
                    }
                    chart.axisLeft.run {
                        this.setDrawLimitLinesBehindData(true)
                        chart.xAxis.setDrawLimitLinesBehindData(true)
                        removeAllLimitLines()
                        addLimitLine(threshold)
                        // The axis top comes from compatRongJieMaxY given the threshold value, and
                        // is set each time the threshold changes.
                        axisMaximum = data.compatRongJieMaxY(bean.yuZhiValue)
                        chart.notifyDataSetChanged()
                    }
                }
            }
        }

        updateChartData(chart, data)
    }

    private fun updateChartData(chart: LineChart, data: ShuiHuanJingChartDataBean) {
        chart.clear()
        // total comes from resolSize, and both month and resol are indexed up to it, so each list
        // must hold at least total items.
        val total = data.resolSize()
        val labels = ArrayList<String>()
        val values = ArrayList<Entry>()
        val xValues = data.month
        val yValues = data.resol
        for (i in 0 until total) {
            // The x value is the index i, and the label at the same index is shown by
            // AppIndexAxisValueFormatter. The third argument keeps the raw item for the marker.
            values.add(Entry(i.toFloat(), data.getY(yValues[i]), yValues[i]))
            labels.add(xValues[i])
        }
        chart.xAxis.valueFormatter = AppIndexAxisValueFormatter(labels)

        val chartData = chart.data
        chartData?.clearValues()
        val dataSets = ArrayList<ILineDataSet>()
        val dataSet = ChartHelper.createDataSet(BaseApp.getInstance()).apply { entries = values }
        dataSets.add(dataSet)
        val lineData = LineData(dataSets)
        chart.data = lineData
        // With 12 points, 5 labels show in a 5-unit window and dragging scrolls the rest. With 3
        // points, the label count and window are both 3 and dragging is off.
        if (values.size >= 5) {
            chart.isDragEnabled = true
            chart.xAxis.setLabelCount(5, true)
            chart.setMaxVisibleValueCount(5)
            chart.setVisibleXRangeMaximum(5f)
        } else {
            chart.isDragEnabled = false
            chart.xAxis.setLabelCount(values.size, true)
            // size + 5 keeps the limit above the point count, so the values stay drawn.
            chart.setMaxVisibleValueCount(values.size + 5)
            chart.setVisibleXRangeMaximum(values.size.toFloat())
        }
        dataSet.notifyDataSetChanged()
        (chart.data as LineData).notifyDataChanged()
        chart.notifyDataSetChanged()
        chart.animateXY(500, 600)
        // Moving to x = size scrolls the window to the right end, so the last points are in view.
        chart.moveViewToX(values.size.toFloat())
    }


    override fun getPresenter(): ShuiHuanJingContract.ShuiHuanJingPresenter {
        // A new presenter is made here; its getChart results come back through onChart.
        return ShuiHuanJingPresenterImpl()
    }

    override fun getBinding(inflater: LayoutInflater): V2FragmentRongJieMeiBinding {
        return V2FragmentRongJieMeiBinding.inflate(inflater)
    }
}
