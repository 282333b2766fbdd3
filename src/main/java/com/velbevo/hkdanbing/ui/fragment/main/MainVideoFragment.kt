/*
 * Lists the user's collected camera devices on a home tab and keeps that list current. Loading
 * goes through request(), which is called on the first lazy load, on pull-to-refresh and whenever
 * a CollectVideoEvent arrives on the event bus, so changes to collections made elsewhere refresh
 * it. Tapping the cancel child removes the collection through the presenter and drops the row
 * locally without refetching. Tapping an item opens the camera preview by its camera index code.
 */
package com.velbevo.hkdanbing.ui.fragment.main

import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevo.core.app.helper.EventBusHelper
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.databinding.FragmentMainFollowVideoBinding
import com.velbevo.hkdanbing.event.CollectVideoEvent
import com.velbevo.hkdanbing.helper.DimenHelper
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.http.contract.ImportantFollowContract
import com.velbevo.hkdanbing.http.presenter.impl.ImportantFollowPresenterImpl
import com.velbevo.hkdanbing.ui.fragment.lazy.HomeLazyTabFragment
import com.velbevo.hkdanbing.v2.adapter.CollectVideoAdapter
import com.velbevo.hkdanbing.v2.helper.Jump
import com.velbevo.hkdanbing.widgets.decoration.DpDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainVideoFragment : HomeLazyTabFragment<FragmentMainFollowVideoBinding, ImportantFollowContract.ImportantFollowPresenter>(), ImportantFollowContract.ImportantFollowView {
    private val adapter = CollectVideoAdapter()
    override fun getPresenter(): ImportantFollowContract.ImportantFollowPresenter = ImportantFollowPresenterImpl()
    override fun getBinding(inflater: LayoutInflater): FragmentMainFollowVideoBinding {
        return FragmentMainFollowVideoBinding.inflate(inflater)
    }

    override fun initData() {
        super.initData()
        // Registration here is what lets onCollectVideoEvent receive events.
        EventBusHelper.register(this)

        WaterMarkHelper.markByWindowColor(binding.root)
        binding.includeLayout.recycler.layoutManager = LinearLayoutManager(mActivity)
        binding.includeLayout.recycler.addItemDecoration(DpDecoration(DimenHelper.dp12))
        binding.includeLayout.recycler.adapter = adapter
        binding.includeLayout.refresh.setOnRefreshListener {
            request()
        }

        adapter.setOnItemChildClickListener { _, v, position ->
            when (v.id) {
                R.id.cancel -> {
                    val data = adapter.getItem(position)
                    // Items without a device id are left alone, since there is nothing to send to
                    // the presenter.
                    if (!TextUtils.isEmpty(data.deviceId)) {
                        mPresenter.delDeviceCollect(data.deviceId) {
                            // The row is found again by value inside the callback, because
                            // positions may shift before the delete completes; a missing row is
                            // skipped, so removeAt never gets -1.
                            val index = adapter.data.indexOf(data)
                            if (index >= 0) {
                                adapter.removeAt(index)
                            }
                            // Emptiness is checked again after removal, so deleting the last row
                            // shows the empty state.
                            if (adapter.data.isEmpty()) {
                                binding.includeLayout.state.empty()
                            } else {
                                binding.includeLayout.state.hide()
                            }
                        }
                    }
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            Jump.toPreviewMonitor(mActivity, data.cameraIndexCode)
        }
    }

    override fun selectTab() {

    }


    override fun initLazyData() {
        request()
    }


    private fun request() {
        // The callback ends the refresh and replaces all rows with the returned list.
        mPresenter.getDeviceCollect { list ->
            binding.includeLayout.refresh.finishRefresh()
            adapter.setNewInstance(list)
            if (list.isEmpty()) {
                binding.includeLayout.state.empty()
            } else {
                binding.includeLayout.state.hide()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectVideoEvent(event: CollectVideoEvent) {
        // Reloads are skipped while the fragment is detached, since the views they would update
        // may be gone.
        if (this.isDetached) return
        request()
    }
}
