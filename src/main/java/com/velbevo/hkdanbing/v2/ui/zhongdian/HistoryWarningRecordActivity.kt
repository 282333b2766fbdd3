/*
 * Lists historical alarm events in a refreshable list. initData sets the watermark, the back
 * button and the RecyclerView, then calls request. request asks the presenter for history with the
 * fixed argument "8". Its callback ends the refresh, replaces the adapter's data and switches the
 * state view between empty and hidden.
 */
package com.velbevo.hkdanbing.v2.ui.zhongdian

import android.view.LayoutInflater
import com.velbevo.core.app.base.BaseActivity
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.databinding.V2ActivityHistoryWarningRecordBinding
import com.velbevo.hkdanbing.helper.DimenHelper
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.v2.adapter.HistoryWarningAdapter
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter
import com.velbevo.hkdanbing.widgets.FixedLinearLayoutManager
import com.velbevo.hkdanbing.widgets.decoration.DpDecoration

class HistoryWarningRecordActivity :BaseActivity<V2ActivityHistoryWarningRecordBinding,BasicPresenter<BasicView>>(),BasicView{

    /**
     * Created once with the activity; each response replaces the whole list and does not append to
     * it.
     */
    private val adapter= HistoryWarningAdapter()

    override fun initData() {

        WaterMarkHelper.markTransColor(binding.marker)

        binding.back.doClick {
            finish()
        }

        binding.recycler.layoutManager=FixedLinearLayoutManager(this)
        binding.recycler.addItemDecoration(DpDecoration(DimenHelper.dp10, 0, DimenHelper.dp10, DimenHelper.dp10))
        binding.recycler.adapter=adapter


        binding.refresh.apply {
            setOnRefreshListener {
                // A pull-to-refresh reruns the same full query; nothing is paged.
                request()
            }
        }


        request()


    }

    private fun request(){
        mPresenter.queryAlarmEventHis("8") {
            // The indicator is closed before the data is applied, so it also closes when the
            // result is empty.
            binding.refresh.finishRefresh()
            adapter.setNewInstance(it)
            // No rows shows the empty state; any rows hide the state view so the list shows
            // through.
            if (it.isEmpty()){
                binding.state.empty()
            } else {
                binding.state.hide()
            }
        }

    }

    override fun getPresenter() :BasicPresenter<BasicView> =BasicPresenter()
    override fun getBinding(inflater: LayoutInflater)=V2ActivityHistoryWarningRecordBinding.inflate(inflater)

}
