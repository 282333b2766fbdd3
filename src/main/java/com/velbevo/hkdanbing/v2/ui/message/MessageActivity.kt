/*
 * Shows message lists in a ViewPager under a toolbar whose title comes from v2_msg_t1. A watermark
 * is applied to the root layout first, and then the pager gets its adapter.
 */
package com.velbevo.hkdanbing.v2.ui.message

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.velbevo.core.ext.adapter.TabFragmentPageAdapter
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.impl.BaseToolBarNoPresenterActivity
import com.velbevo.hkdanbing.databinding.V2ActivityMessageBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper

class MessageActivity : BaseToolBarNoPresenterActivity<V2ActivityMessageBinding>() {
    override fun initData() {
        WaterMarkHelper.markByWindowColor(binding.rootLl)
        // Only one page is supplied, the fragment built by UnReadMessageFragment.instance(0),
        // handed over with the support fragment manager.
        binding.viewPage.adapter = TabFragmentPageAdapter(
            supportFragmentManager, mutableListOf<Fragment>(UnReadMessageFragment.instance(0))
        )
        binding.viewPage.offscreenPageLimit = 2
    }

    override fun getBinding(inflater: LayoutInflater): V2ActivityMessageBinding {
        return V2ActivityMessageBinding.inflate(inflater)
    }

    override fun getTitleResId(): Int {
        return R.string.v2_msg_t1
    }
}
