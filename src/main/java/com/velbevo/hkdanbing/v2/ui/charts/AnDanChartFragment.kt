/*
 * Shows one device's chart for a period that the user picks, as a single yellow line with an
 * optional dashed threshold line. When updatePoint or the date popup changes the device or the
 * period, request asks the presenter for data. The presenter calls back into onChart, which
 * rebuilds the chart view, sets up a threshold observer on ChartLiveData and fills the entries
 * through updateChartData. The device id and period are the only state kept between calls.
 */
package com.velbevo.hkdanbing.v2.ui.charts

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.highlight.Highlight
import com.lxj.xpopup.XPopup
import com.velbevo.core.app.base.BaseFragment
import com.velbevo.core.ext.doClick
import com.velbevo.core.ext.getColorCompat
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.V2FragmentAnDanBinding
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
import android.view.LayoutInflater
import com.github.mikephil.charting.charts.LineChart

class AnDanChartFragment : BaseFragment<V2FragmentAnDanBinding, ShuiHuanJingContract.ShuiHuanJingPresenter>(),ShuiHuanJingContract.ShuiHuanJingView{

    /**
     * Stays empty until updatePoint runs, and request does nothing while it is empty, so picking a
     * period before a device only changes the label.
     */
    private var deviceId:String = ""

    /**
     * This is the period key sent to getChart. It starts as "day" to match the label set in
     * initData and is then replaced by whatever type the popup returns.
     */
    private var dateType: String = "day"

    override fun initData() {
        binding.choose.text = "本日"
        binding.run {
            choose.doClick {
                XPopup.Builder(mActivity).isDestroyOnDismiss(true)
                    .atView(it).asCustom(DateFilterYearPop(mActivity){ title,type->
                        dateType=type!!
                        binding.choose.text = title
                        request()
                    }).show()
            }
        }
    }

    /**
     * Switching device refetches right away with the current period.
     */
    fun updatePoint(point: PointPosBean){
        deviceId = point.deviceId
        request()
    }

    private fun request(){
        if(!TextUtils.isEmpty(deviceId)){
            mPresenter.getChart(deviceId,dateType)
        }
    }

    override fun getPresenter(): ShuiHuanJingContract.ShuiHuanJingPresenter
        = ShuiHuanJingPresenterImpl()

    override fun getBinding(inflater: LayoutInflater): V2FragmentAnDanBinding {
        return V2FragmentAnDanBinding.inflate(inflater)
    }

    /**
     * Each response drops the previous chart view and builds a new BasicLineChartView, so settings
     * from the last chart are not carried over.
     */
    override fun onChart(data: ShuiHuanJingChartDataBean) {
        binding.chart.removeAllViews()
        val wrapper = BasicLineChartView(mActivity)
        binding.chart.addView(wrapper)
        val chart = wrapper.chart()
        chart!!.initBasic().run {
            isDragEnabled = true
            isDragYEnabled = false

            axisLeft.granularity = 0.1f
            axisLeft.axisMinimum = 0f
            val mv = object : AppMarkerView(mActivity){
                override fun refreshUI(
                    e: Entry,
                    highlight: Highlight?,
                    tvContent: TextView?
                ) {
                    // Entries from updateChartData carry the raw value as their data, so the
                    // marker shows that value. Otherwise it falls back to the default text.
                    if (e.data != null){
                        tvContent?.text = e.data.toString()
                    }else{
                        super.refreshUI(e, highlight, tvContent)
                    }
                }
            }
            mv.setChartView(this)
            marker = mv

            chart.axisLeft.removeAllLimitLines()
            // Clearing older observers first leaves one observer, tied to the newest chart.
            // Without it, every response would add another observer that still points at a
            // detached chart.
            ChartLiveData.getInstance().yuZhiLiveData.removeObservers(viewLifecycleOwner)
            ChartLiveData.getInstance().yuZhiLiveData.observe(viewLifecycleOwner){ list ->
                if (list!=null){
                    // If no threshold matches, nothing below runs, and the chart keeps no limit
                    // line and its default axis top.
                    val yuZhi = YuZhiHelper.getYuZhi(list,"an","氨氮",3)
                    if (yuZhi!=null){
                        val soundYuzhi = LimitLine(yuZhi.yuZhiValue, "阈值(${yuZhi.yuzhi})")
                        soundYuzhi.lineWidth = 1.2f
                        soundYuzhi.enableDashedLine(10f, 10f, 0f)
                        soundYuzhi.lineColor = ContextCompat.getColor(BaseApp.getInstance(), R.color.red_FF3638)
                        chart.axisLeft.setDrawLimitLinesBehindData(true)
                        chart.getXAxis().setDrawLimitLinesBehindData(true)
                        // Clearing again on each emission stops repeated LiveData values from
                        // stacking duplicate threshold lines.
                        chart.axisLeft.removeAllLimitLines()
                        chart.axisLeft.addLimitLine(soundYuzhi)
                        // The axis top comes from compatAnMaxY, given the threshold value.
                        chart.axisLeft.axisMaximum = data.compatAnMaxY(yuZhi.yuZhiValue)
                        chart.notifyDataSetChanged()
                    }
                }
            }

            updateChartData(chart,data)
        }
    }

    /**
     * count comes from anSize, while an and month are read by index. Both must hold at least count
     * items, or the loop throws.
     */
    private fun updateChartData(chart: LineChart, data: ShuiHuanJingChartDataBean) {
        chart.clear();
        val count = data.anSize()
        val x = ArrayList<String>()
        val y1 = ArrayList<Entry>()
        val month = data.month;
        val an = data.an
        for (i in 0 until count) {
            // x is the index, y is converted by getY, and the raw item is kept as entry data for
            // the marker.
            y1.add(Entry(i.toFloat(), data.getY(an[i]), an[i]));
            // Each space becomes a line break, so a label such as "a b" is drawn on two rows.
            x.add(month[i].replace(" ","\n"))
        }
        chart.xAxis.valueFormatter = AppIndexAxisValueFormatter(x)
        if (chart.data != null) {
            chart.data.clearValues()
        }

        // From here on, data means this list of datasets, and it hides the parameter with the same
        // name.
        val data = ArrayList<LineDataSet?>()
        // create a dataset

        val set1 = ChartHelper.createDataSet(BaseApp.getInstance());
        set1.entries = y1
        set1.fillDrawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.chart_yellow_fade);
        set1.highLightColor = ContextCompat.getColor(BaseApp.getInstance(), R.color.yellow_FDB204);
        set1.color = ContextCompat.getColor(BaseApp.getInstance(), R.color.yellow_FDB204);
        set1.setCircleColor(BaseApp.getInstance().getColorCompat(R.color.yellow_FDB204));
        set1.circleHoleColor = BaseApp.getInstance().getColorCompat(R.color.yellow_FDB204);
        data.add(set1)

        val cd = LineData(data)
        chart.setData(cd)

        // With 12 points, the view is 5 wide, shows 5 labels and can be dragged. With 3 points,
        // dragging is off, 3 labels cover the whole range and up to 8 values may be drawn.
        if (y1.size>=5){
            chart.setDragEnabled(true)
            chart.xAxis.setLabelCount(5,true)
            chart.setMaxVisibleValueCount(5)
            chart.setVisibleXRangeMaximum(5f)
        }else{
            chart.setDragEnabled(false)
            chart.xAxis.setLabelCount(y1.size,true)
            chart.setMaxVisibleValueCount(y1.size + 5)
            chart.setVisibleXRangeMaximum(y1.size.toFloat())
        }

        set1.notifyDataSetChanged()
        (chart.data as LineData).notifyDataChanged()
        chart.notifyDataSetChanged()
        chart.animateXY(500,600)
        // Scrolls to the end, so when there are more than 5 points the newest ones are shown
        // first.
        chart.moveViewToX(y1.size.toFloat())
    }
}
