/*
 * Shows a line chart of per-device values fetched through the NeiLao presenter, with a radio group
 * choosing a "week" or "month" period. The flow starts in `updatePoint`, which stores the device
 * id and calls `request`; changing the radio selection calls `request` again. The presenter
 * answers through `onJiangShuiLiang`, which builds a new chart view, adds a marker and a live-data
 * observer, and then fills the chart in `updateChartData`. `deviceId` is the only state kept
 * between calls, and no request is sent until it is set.
 */
package com.velbevo.hkdanbing.v2.ui.charts

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.charts.LineChart
import com.velbevo.core.app.base.BaseFragment
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.V2FragmentJiangShuiLiangBinding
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

class JiangShuiLiangChartFragment : BaseFragment<V2FragmentJiangShuiLiangBinding, NeiLaoContract.NeiLaoPresenter>(), NeiLaoContract.NeiLaoView {
    /**
     * Stays empty until `updatePoint` runs, so radio changes made before a point is chosen send
     * nothing.
     */
    private var deviceId: String = ""
    override fun initData() {
        // `checkedId` is ignored; `request` reads the period straight from `rb1`.
        binding.rg.setOnCheckedChangeListener{ group, checkedId ->
            request()
        }
    }


    fun updatePoint(point: PointPosBean){
        deviceId = point.deviceId
        request()
    }
    private fun request(){
        // Any selection other than `rb1` falls through to "month".
        if(!TextUtils.isEmpty(deviceId)) mPresenter.getJiangShuiLiang(deviceId, if(binding.rb1.isChecked){"week"}else{"month"})
    }


    override fun onJiangShuiLiang(data: ChartDataBean) {
        // Each response throws away the previous chart view, so zoom, data and limit lines from an
        // earlier response are not kept.
        binding.chart.removeAllViews()
        val lineChartView = BasicLineChartView(mActivity)
        binding.chart.addView(lineChartView)
        // The `!!` throws if `chart()` returns null.
        val lineChart = lineChartView.chart()!!
        val basicChart = lineChart.initBasic()
        basicChart.isDragEnabled = true
        basicChart.isDragYEnabled = false

        basicChart.axisLeft.granularity = 0.1f
        basicChart.axisLeft.axisMinimum = 0f
        // If an entry carries a data object, the marker shows its `toString()`. Otherwise it falls
        // back to the default text.
        val mv = object: AppMarkerView(mActivity) {
            override fun refreshUI(e: Entry, highlight: Highlight?, textView: TextView?) {
                val data: Any? = e.data
                if (data != null) {
                    textView?.setText(data.toString())
                } else {
                    super.refreshUI(e, highlight, textView)
                }
            }
        }
        mv.chartView = basicChart
        basicChart.marker = mv
        lineChart.axisLeft.removeAllLimitLines()
        // Observers left over from earlier responses are cleared first, because they capture an
        // older chart and older data. Without this, each response would add another observer.
        ChartLiveData.getInstance().shiShiShuiWei.removeObservers(viewLifecycleOwner)
        ChartLiveData.getInstance().shiShiShuiWei.observe(viewLifecycleOwner){
            it?.let {
                // The line sits at the exact alarm level, but the label shows only its integer
                // part: for example, 3.7 is labelled 3.
                val ll = LimitLine(it.alarmLevelValue, "阈值(${it.alarmLevelValue.toInt()})")
                ll.lineWidth = 1.2f
                ll.enableDashedLine(10f, 10f, 0f)
                ll.lineColor = ContextCompat.getColor(BaseApp.getInstance(), R.color.red_FF3638)
                lineChart.axisLeft.setDrawLimitLinesBehindData(true)
                lineChart.xAxis.setDrawLimitLinesBehindData(true)
                lineChart.axisLeft.removeAllLimitLines()
                lineChart.axisLeft.addLimitLine(ll)
                // Recomputed each time the live value changes, using the alarm level together with
                // this response's data.
                lineChart.axisLeft.axisMaximum = data.getMaxValue(it.alarmLevelValue)
                lineChart.notifyDataSetChanged()
            }
        }
        updateChartData(lineChart, data)
    }
    /**
     * Each entry's x is its index (0, 1, 2, …), and the formatter maps that index back to the
     * matching label in `xVals`.
     */
    private fun updateChartData(lineChart: LineChart, data: ChartDataBean) {
        var size = data.size()
        var xVals: ArrayList<String> = arrayListOf()
        var yVals: ArrayList<Entry> = arrayListOf()
        var xData = data.getxList()
        var yData = data.getyList()
        for(index in 0 until size){
            val dataValue = yData[index]
            val xValue = yData[index]
            // The raw y item is stored as the entry's data, which is what the marker prints.
            yVals.add(Entry(index.toFloat(), data.getY(dataValue),xValue))
            xVals.add(xData.get(index))
        }

        lineChart.xAxis.valueFormatter = AppIndexAxisValueFormatter(xVals)

        // Reuses the first existing dataset when the chart already has data. Otherwise a new
        // dataset is created in the else branch.
        if (lineChart.data != null
            && lineChart.data.getDataSetCount() > 0) {
            val set1 = lineChart.data.getDataSetByIndex(0) as LineDataSet
            set1.entries = yVals
            set1.notifyDataSetChanged()

            // With 5 or more points, the view shows a window of 5 x units and can be dragged. With
            // fewer, every point is shown: for example, 3 points give 3 forced labels, a visible
            // range of 3 and a value-count limit of 8.
            if (yVals.size >= 5) {
                lineChart.isDragEnabled = true
                lineChart.xAxis.setLabelCount(5, false)
                lineChart.setMaxVisibleValueCount(5)
                lineChart.setVisibleXRangeMaximum(5.0f)
            } else {
                lineChart.isDragEnabled = false
                lineChart.xAxis.setLabelCount(yVals.size, true)
                lineChart.setMaxVisibleValueCount(yVals.size + 5)
                lineChart.setVisibleXRangeMaximum(yVals.size.toFloat())
            }

            lineChart.getData().notifyDataChanged()
            lineChart.notifyDataSetChanged()
            lineChart.animateXY(500, 600)
            // Scrolls to the last index so the newest points are in view.
            lineChart.moveViewToX(yVals.size.toFloat())
        } else {
            //创建一个数据集,并给它一个类型
            val dataSets: ArrayList<ILineDataSet> = ArrayList<ILineDataSet>()
            val set1 = ChartHelper.createDataSet(BaseApp.getInstance())
            set1.entries = yVals
            dataSets.add(set1) // add the datasets
            //创建一个数据集的数据对象
            val data = LineData(dataSets)
            //设置数据
            lineChart.data = data

            if (yVals.size >= 5) {
                lineChart.isDragEnabled = true
                lineChart.xAxis.setLabelCount(5, true)
                lineChart.setMaxVisibleValueCount(5)
                lineChart.setVisibleXRangeMaximum(5.0f)
            } else {
                lineChart.isDragEnabled = false
                lineChart.xAxis.setLabelCount(yVals.size, true)
                lineChart.setMaxVisibleValueCount(yVals.size + 5)
                lineChart.setVisibleXRangeMaximum(yVals.size.toFloat())
            }

            lineChart.animateXY(500, 600)
            lineChart.moveViewToX(yVals.size.toFloat())
        }
    }
    /**
     * The base class gets its presenter from here, and each call returns a new instance.
     */
    override fun getPresenter(): NeiLaoContract.NeiLaoPresenter = NeiLaoPresenterImpl()
    override fun getBinding(inflater: LayoutInflater): V2FragmentJiangShuiLiangBinding  = V2FragmentJiangShuiLiangBinding.inflate(inflater)
}
