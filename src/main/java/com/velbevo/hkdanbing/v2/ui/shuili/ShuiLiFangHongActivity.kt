/*
 * Shows a screen with a main player and a history video panel, both set to display the same
 * bundled image, plus a back button that finishes the activity and a pull-to-refresh that loads
 * nothing and only closes itself.
 */
package com.velbevo.hkdanbing.v2.ui.shuili

import android.view.LayoutInflater
import android.view.View
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.impl.BaseNoPresenterActivity
import com.velbevo.hkdanbing.databinding.V2ActivityShuiLiFangHongBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper

class ShuiLiFangHongActivity :
    BaseNoPresenterActivity<V2ActivityShuiLiFangHongBinding>() {

    override fun getBinding(inflater: LayoutInflater): V2ActivityShuiLiFangHongBinding {
        return V2ActivityShuiLiFangHongBinding.inflate(inflater)
    }

    override fun initData() {
        WaterMarkHelper.markTransColor(binding.mark)
        binding.back.doClick {
            finish()
        }
        binding.historyVideo.init(this)

        // Pulling to refresh requests no data; the indicator is simply dismissed after 500 ms.
        binding.refresh.setOnRefreshListener {
            binding.refresh.finishRefresh(500)
        }

        binding.player.getImage().run {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.v2_ic_shui_test_bg)
        }

        // The history panel's inner video view gets the same image and visibility as the main
        // player above.
        binding.historyVideo.binding.video.getImage().run {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.v2_ic_shui_test_bg)
        }
    }

    override fun onBackPressed() {
        finish()
    }
}
