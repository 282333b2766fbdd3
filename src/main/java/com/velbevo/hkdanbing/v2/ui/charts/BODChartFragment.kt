/*
 * Shows a line chart of BOD readings for one device over a period picked from a popup. updatePoint
 * stores the device and request() asks the presenter for chart data using the current dateType.
 * The popup on the choose button changes dateType and requests again. The presenter answers
 * through onChart, which builds a new chart view, sets up the axes and marker, observes threshold
 * LiveData to draw a dashed limit line, and then fills in the points through updateChartData.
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
import com.lxj.xpopup.XPopup
import com.velbevo.core.app.base.BaseFragment
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.V2FragmentBodBinding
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

class BODChartFragment : BaseFragment<V2FragmentBodBinding, ShuiHuanJingContract.ShuiHuanJingPresenter>(),
    ShuiHuanJingContract.ShuiHuanJingView {

    /**
     * Stays empty until updatePoint runs, and request() sends nothing while it is empty.
     */
    private var deviceId = ""
    /**
     * Period key passed to getChart. It starts as "day", which matches the "本日" label set in
     * initData.
     */
    private var dateType = "day"

    override fun initData() {
        binding.choose.text = "本日"
        binding.choose.doClick {
            XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true).atView(it)
                .asCustom(DateFilterYearPop(mActivity) { choose, type ->
                    dateType = type!!
                    binding.choose.text = choose
                    // Requests again at once so the chart follows the new period. Nothing is sent
                    // if no device has been chosen yet.
                    request()
                })
                .show()
        }
    }

    fun updatePoint(point: PointPosBean) {
        deviceId = point.deviceId
        request()
    }

    private fun request() {
        if (!TextUtils.isEmpty(deviceId))
            mPresenter.getChart(deviceId, dateType)
    }

    override fun onChart(data: ShuiHuanJingChartDataBean) {
        // The old chart view is thrown away and a new one is built on every response, so no
        // settings from earlier data carry over.
        binding.chart.removeAllViews()
        val view = BasicLineChartView(mActivity)
        binding.chart.addView(view)
        val chart = view.chart()!!
        chart.initBasic().apply chartApply@{
            //允许拖拽
            isDragEnabled = true
            isDragYEnabled = false
            axisLeft.apply {
                //Y坐标的刻度是0.1倍数
                granularity = 0.1F
                //Y坐标轴最小值从0开始
                axisMinimum = 0F
            }
            marker = object : AppMarkerView(mActivity) {
                override fun refreshUI(e: Entry, highlight: Highlight?, tvContent: TextView?) {
                    // Entries built in updateChartData carry the raw bod element as their data, so
                    // the marker shows that raw value rather than the converted y. An entry
                    // without data falls back to the default marker text.
                    when (val data = e.data) {
                        null -> super.refreshUI(e, highlight, tvContent)
                        else -> tvContent?.text = data.toString()
                    }
                }
            }.apply {
                setChartView(this@chartApply)
            }
        }

        chart.axisLeft.removeAllLimitLines()
        //添加阈值
        ChartLiveData.getInstance().yuZhiLiveData.removeObservers(viewLifecycleOwner)
        // LiveData hands over its current value when observed, so the threshold line appears right
        // away if thresholds are already loaded, and again whenever they change.
        ChartLiveData.getInstance().yuZhiLiveData.observe(viewLifecycleOwner) {
            it?.let { list ->
                YuZhiHelper.getYuZhi(list, "BOD", "生化需氧量", 1)?.let { yuzhi ->
                    LimitLine(yuzhi.yuZhiValue, "阈值(${yuzhi.yuzhi})").apply {
                        lineWidth = 1.2f
                        enableDashedLine(10f, 10f, 0f)
                        lineColor = ContextCompat.getColor(
                            BaseApp.getInstance(),
                            R.color.red_FF3638
                        )
                        chart.axisLeft.isDrawLimitLinesBehindData = true
                        chart.xAxis.isDrawLimitLinesBehindData = true
                        // Clearing before adding leaves exactly one threshold line, however many
                        // times the observer fires.
                        chart.axisLeft.removeAllLimitLines()
                        chart.axisLeft.addLimitLine(this)
                        // The Y maximum is recomputed by compatBODMaxY from the chart data and the
                        // threshold value.
                        chart.axisLeft.axisMaximum = data.compatBODMaxY(yuzhi.yuZhiValue)
                        chart.notifyDataSetChanged()
                    }
                }
            }
        }

        updateChartData(chart, data)
    }

    /**
     * 更新chart
     */
    private fun updateChartData(chart: LineChart, chartDataBean: ShuiHuanJingChartDataBean) {
        chart.clear()
        // bodSize sets the loop count, and month and bod are indexed up to xSize-1, so both must
        // hold at least that many elements.
        val xSize = chartDataBean.bodSize()
        val xItems = mutableListOf<String>()
        val yItems = mutableListOf<Entry>()
        repeat(xSize) {
            val month = chartDataBean.month
            val bod = chartDataBean.bod
            val y = chartDataBean.getY(bod[it])
            // The x value is the index. For example, the third reading gets x=2 and takes its axis
            // label from month[2].
            yItems.add(Entry(it.toFloat(), y, bod[it]))
            xItems.add(month[it])
        }
        // Maps each integer x position to its label in xItems.
        chart.xAxis.valueFormatter = AppIndexAxisValueFormatter(xItems)
        if (chart.data != null) {
            chart.data.clearValues()
        }
        val dataSets = mutableListOf<ILineDataSet>()
        val set = ChartHelper.createDataSet(BaseApp.getInstance()).apply {
            entries = yItems
            isDrawFilled = false
            mode = LineDataSet.Mode.LINEAR
            //实心圆点半径
            circleRadius = 5.25f
            //实心圆点颜色
            circleColor = ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.core.R.color.theme30)
            //空心圆半径
            circleHoleRadius = 3.25f
            //空心圆颜色
            circleHoleColor = ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.core.R.color.theme)
        }
        dataSets.add(set)
        val lineData = LineData(dataSets)
        chart.data = lineData

        // With 12 points the window shows 5 x units and dragging scrolls through the rest. With 3
        // points all of them fit, dragging is off and the label count is 3.
        if (yItems.size >= 5) {
            chart.isDragEnabled = true
            chart.xAxis.setLabelCount(5, true)
            chart.maxVisibleValueCount = 5
            chart.setVisibleXRangeMaximum(5f)
        } else {
            chart.isDragEnabled = false
            chart.xAxis.setLabelCount(yItems.size, true)
            chart.maxVisibleValueCount = yItems.size + 5
            chart.setVisibleXRangeMaximum(yItems.size.toFloat())
        }

        set.notifyDataSetChanged()

        chart.data.notifyDataChanged()
        chart.notifyDataSetChanged()
        chart.animateXY(500, 600)
        // Scrolls to the right end so the latest points are visible first.
        chart.moveViewToX(yItems.size.toFloat())
    }

    override fun getPresenter(): ShuiHuanJingContract.ShuiHuanJingPresenter {
        return ShuiHuanJingPresenterImpl()
    }

    override fun getBinding(inflater: LayoutInflater): V2FragmentBodBinding {
        return V2FragmentBodBinding.inflate(inflater)
    }
}
