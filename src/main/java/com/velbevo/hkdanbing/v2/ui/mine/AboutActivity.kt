/*
 * Shows the about screen: initData watermarks the root, shows the app version name with a leading
 * V, and makes two rows open the privacy policy and user agreement pages through PageGo, while the
 * toolbar title comes from mine_t3.
 */
package com.velbevo.hkdanbing.v2.ui.mine

import android.view.LayoutInflater
import com.velbevo.core.ext.doClick
import com.velbevo.core.utils.DeviceCompat
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.impl.BaseToolBarNoPresenterActivity
import com.velbevo.hkdanbing.databinding.V2ActivityAboutBinding
import com.velbevo.hkdanbing.helper.PageGo
import com.velbevo.hkdanbing.helper.WaterMarkHelper

/**
 * 关于我们：版本号，隐私政策与用户协议入口
 */
class AboutActivity : BaseToolBarNoPresenterActivity<V2ActivityAboutBinding>() {

    override fun initData() {
        WaterMarkHelper.markByWindowColor(binding.root)
        mToolbar.showLine(true)
        // For a version name of 2.1.0 the label reads V2.1.0.
        binding.version.text = "V${DeviceCompat.getVersionName(this)}"
        binding.yinSi.doClick {
            PageGo.goPrivateUrl(this)
        }
        binding.yongHu.doClick {
            PageGo.goUserUrl(this)
        }
    }

    override fun getTitleResId(): Int = R.string.mine_t3

    override fun getBinding(inflater: LayoutInflater): V2ActivityAboutBinding = V2ActivityAboutBinding.inflate(inflater)
}
