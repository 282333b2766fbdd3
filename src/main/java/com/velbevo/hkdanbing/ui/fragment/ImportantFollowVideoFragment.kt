/*
 * Shows a two-column grid of follow videos for one id taken from the fragment arguments. The
 * presenter fetches the list at setup and again on pull-to-refresh. It reports back through
 * onFollowVideoList, which replaces the adapter contents and switches between the empty state and
 * the list. Tapping an item opens video playback or an image preview, depending on the kind of URL
 * it holds.
 */
package com.velbevo.hkdanbing.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.velbevo.core.app.base.BaseFragment
import com.velbevo.core.ext.dp
import com.velbevo.hkdanbing.adapter.ImportantVideoAdapter
import com.velbevo.hkdanbing.bean.FollowVideoBean
import com.velbevo.hkdanbing.databinding.LayoutRefreshBinding
import com.velbevo.hkdanbing.helper.PageGo
import com.velbevo.hkdanbing.http.contract.ImportantFollowContract
import com.velbevo.hkdanbing.http.presenter.impl.ImportantFollowPresenterImpl
import com.velbevo.hkdanbing.utils.isImageUrl
import com.velbevo.hkdanbing.utils.isVideoUrl

class ImportantFollowVideoFragment : BaseFragment<LayoutRefreshBinding, ImportantFollowContract.ImportantFollowPresenter>(), ImportantFollowContract.ImportantFollowView {
    private val adapter = ImportantVideoAdapter()
    /**
     * Filled from the arguments in initData; it stays empty when no "id" was supplied, and that
     * empty value is still passed to the presenter.
     */
    private var id: String = ""

    override fun getBinding(inflater: LayoutInflater) = LayoutRefreshBinding.inflate(inflater)

    override fun getPresenter(): ImportantFollowContract.ImportantFollowPresenter = ImportantFollowPresenterImpl()

    override fun initData() {
        id = arguments?.getString("id", "") ?: ""
        binding.recycler.layoutManager = GridLayoutManager(mActivity, 2);
        binding.recycler.setPadding(8.dp, 0, 8.dp, 15.dp)
        binding.recycler.adapter = adapter
        // The video and image checks are separate ifs, so a URL that matches neither opens
        // nothing.
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            if (data.picUrl.isVideoUrl()) {
                PageGo.goPlayVideo(mActivity, data.picUrl)
            }
            if (data.picUrl.isImageUrl()) {
                PageGo.goPreview(mActivity, arrayListOf(data.picUrl))
            }
        }
        // Refresh repeats the same request; the animation is stopped in onFollowVideoList when the
        // result arrives.
        binding.refresh.setOnRefreshListener {
            mPresenter.getAppVideoList(id)
        }
        mPresenter.getAppVideoList(id)
    }

    /**
     * The whole list is replaced rather than appended, so the grid shows only the latest fetch.
     */
    override fun onFollowVideoList(list: MutableList<FollowVideoBean>) {
        binding.refresh.finishRefresh()
        adapter.setNewInstance(list)
        if (list.isEmpty()) {
            binding.state.empty()
        } else {
            binding.state.hide()
        }
    }

    companion object {
        @JvmStatic
        fun instance(id: String): ImportantFollowVideoFragment {
            val fragment = ImportantFollowVideoFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
