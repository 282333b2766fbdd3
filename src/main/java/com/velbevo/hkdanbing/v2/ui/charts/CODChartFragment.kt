/*
 * Shows a line chart of COD readings for one selected point over a chosen date range. A caller
 * must first pass a point to updatePoint, which stores its device id and asks the presenter for
 * chart data. The date popup reruns the same request with a new range type. When onChart delivers
 * data, the fragment rebuilds the chart view from scratch, attaches a marker, and observes the
 * shared threshold LiveData to draw a dashed limit line and set the y maximum. It then fills the
 * chart's entries and labels, with deviceId and dateType being the only state shared between these
 * steps.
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
import com.velbevo.core.ext.getColorCompat
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.V2FragmentCodBinding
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

class CODChartFragment : BaseFragment<V2FragmentCodBinding, ShuiHuanJingContract.ShuiHuanJingPresenter>(), ShuiHuanJingContract.ShuiHuanJingView {
    private var deviceId = ""
    /**
     * dateType starts as "day" to match the "本日" label set in initData, and the popup always
     * replaces both together.
     */
    private var dateType = "day"
    override fun initData() {
        binding.choose.text = "本日"
        binding.choose.doClick {
            XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .atView(it)
                .asCustom(DateFilterYearPop(mActivity) { name, type ->
                    dateType = type!!
                    binding.choose.text = name
                    // Changing the range before any point is chosen sends nothing, because request
                    // checks deviceId.
                    request()
                })
                .show()
        }
    }

    fun updatePoint(point: PointPosBean) {
        deviceId = point.getDeviceId()
        request()
    }

    private fun request() {
        // deviceId starts empty, so no request goes out until updatePoint has run.
        if (!TextUtils.isEmpty(deviceId)) {
            mPresenter.getChart(deviceId, dateType)
        }
    }

    override fun onChart(data: ShuiHuanJingChartDataBean) {
        // Each response discards the previous chart view and builds a new wrapper, so no chart
        // settings carry over from one response to the next.
        binding.chart.removeAllViews()
        val wrapper = BasicLineChartView(mActivity)
        binding.chart.addView(wrapper)
        val chart = wrapper.chart()
        chart!!.initBasic().run {
            isDragEnabled = true
            isDragYEnabled = false
            axisLeft.granularity = 0.1f
            axisLeft.axisMinimum = 0f
            val mv = object : AppMarkerView(mActivity) {
                // Entries carry the raw COD value as their data (see updateChartData), so the
                // marker shows that value, and entries without data fall back to the base marker
                // text.
                override fun refreshUI(e: Entry, highlight: Highlight?, textView: TextView?) {
                    val any = e.data
                    if (any != null) {
                        textView?.text = "${any.toString()}"
                    } else
                        super.refreshUI(e, highlight, textView)
                }
            }
            mv.setChartView(this)
            marker = mv

            chart.axisLeft.removeAllLimitLines()// 移除所有限制线

            //设置阈值
            ChartLiveData.getInstance().yuZhiLiveData.removeObservers(viewLifecycleOwner)
            ChartLiveData.getInstance().yuZhiLiveData.observe(viewLifecycleOwner) { specialThresholdsBean ->
                specialThresholdsBean?.let {
                    // If the bean or the matching COD threshold is null, the chart keeps no limit
                    // line and its automatic y maximum.
                    val yuZhi = YuZhiHelper.getYuZhi(it, "COD", "化学需氧量", 0)
                    yuZhi?.run {
                        //限制线
                        val limitLine = LimitLine(yuZhiValue.toFloat(), "阈值($yuzhi)")
                        limitLine.lineWidth = 1.2f
                        limitLine.enableDashedLine(10f, 10f, 0f)
                        limitLine.lineColor = ContextCompat.getColor(BaseApp.getInstance(), R.color.red_FF3638)
                        // add limit line
                        chart.axisLeft.setDrawLimitLinesBehindData(true)
                        chart.xAxis.setDrawLimitLinesBehindData(true)
                        // The LiveData can emit more than once for the same chart, so lines are
                        // cleared again here to avoid stacking them.
                        chart.axisLeft.removeAllLimitLines()
                        chart.axisLeft.addLimitLine(limitLine)
                        // The y maximum is computed by the data bean from the threshold value,
                        // replacing the automatic maximum.
                        chart.axisLeft.axisMaximum = data.compatCODMaxY(yuZhiValue)
                        // The threshold can arrive after updateChartData has already filled the
                        // chart, so a redraw is forced here.
                        chart.notifyDataSetChanged()
                    }
                }
            }
        }
        updateChartData(chart, data)
    }

    private fun updateChartData(chart: LineChart, data: ShuiHuanJingChartDataBean) {
        // month and cod are indexed with the same i, so both lists need at least codSize() items.
        val size = (data.codSize())
        val labels = ArrayList<String>()// X 轴文字
        val dataSetYs = ArrayList<Entry>()// y轴数据
        val ms = (data.month)
        val tns = (data.cod)
        for (i in 0 until size) {
            // x is the index, y comes from getY, and the raw value is kept as entry data for the
            // marker.
            dataSetYs.add(Entry(i.toFloat(), data.getY(tns[i]), tns[i]))
            labels.add(ms[i])
        }
        val xAxis = chart.xAxis
        // Label i sits at x = i, so the formatter maps each index to its month text.
        xAxis.valueFormatter = AppIndexAxisValueFormatter(labels)

        val dataSets = ArrayList<ILineDataSet>()
        ChartHelper.createDataSet(BaseApp.getInstance()).run {
            entries = dataSetYs
            fillDrawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.chart_green_fade)
            highLightColor = ContextCompat.getColor(BaseApp.getInstance(), R.color.green_22C495)
            color = ContextCompat.getColor(BaseApp.getInstance(), R.color.green_22C495)
            setCircleColor(BaseApp.getInstance().getColorCompat(R.color.green_22C495))//设置小圆圈的颜色
            circleHoleColor = BaseApp.getInstance().getColorCompat(R.color.green_22C495)//设置小圆圈内心的颜色
            dataSets.add(this)
            chart.data = LineData(dataSets)
        }
        // 显示的最大数量
        if (dataSetYs.size >= 5) {
            // With five or more points, the view shows a window of 5 x units and dragging is
            // allowed; for example, 12 points scroll five at a time.
            chart.isDragEnabled = true
            chart.xAxis.setLabelCount(5, true)
            chart.setMaxVisibleValueCount(5)
            chart.setVisibleXRangeMaximum(5f)//设置x轴显示长度
        } else {
            // With fewer than five points the whole series fits, so for 3 points there are 3
            // labels and a visible range of 3, with dragging off.
            chart.isDragEnabled = false
            chart.xAxis.setLabelCount(dataSetYs.size, true)
            chart.setMaxVisibleValueCount(dataSetYs.size + 5)
            chart.setVisibleXRangeMaximum(dataSetYs.size.toFloat())//设置x轴显示长度
        }
        //通知表格数据已经改变
        dataSets[0].notifyDataSetChanged()
        // The dataset, the data and the chart are notified in this order so that the recalculated
        // bounds reach the view before the animation and the move to the last entry.
        chart.data.notifyDataChanged()
        chart.notifyDataSetChanged()
        //设置动画
        chart.animateXY(500, 600)
        //移动到最后一条数据
        chart.moveViewToX(dataSetYs.size.toFloat())
    }

    /**
     * Supplies the presenter that onChart results come back from.
     */
    override fun getPresenter(): ShuiHuanJingContract.ShuiHuanJingPresenter = ShuiHuanJingPresenterImpl()

    override fun getBinding(inflater: LayoutInflater) = V2FragmentCodBinding.inflate(inflater)

}
