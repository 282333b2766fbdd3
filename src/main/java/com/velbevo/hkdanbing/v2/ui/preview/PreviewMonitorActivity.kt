/*
 * A full-screen screen that plays a live preview for the id passed in the "codeId" extra.
 * initData() puts a watermark over the root and hides the player's title and auto bar. It then
 * asks the presenter for a stream URL and starts the player with any non-empty URL. onDestroy()
 * stops the preview before the base class tears down.
 */
package com.velbevo.hkdanbing.v2.ui.preview

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import com.velbevo.core.app.base.BaseActivity
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.databinding.V2ActivityPreviewMonitorBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter

class PreviewMonitorActivity : BaseActivity<V2ActivityPreviewMonitorBinding, BasicPresenter<BasicView>>(), BasicView {

    private var codeId = ""

    override fun initData() {
        WaterMarkHelper.blackMark(binding.rootCl)
        // A missing extra becomes "", which is still sent to getVideoStreamUrl.
        codeId = intent.getStringExtra("codeId") ?: ""
        binding.player.hideTitle()
        binding.player.hideAutoBar()
        binding.player.setRadius(0)
        binding.back.doClick {
            finish()
        }
        mPresenter.getVideoStreamUrl(codeId) {
            // An empty URL leaves the player idle; nothing is shown to the user here.
            if (!TextUtils.isEmpty(it.url)) {
                binding.player.startPreview(it.url)
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater): V2ActivityPreviewMonitorBinding {
        return V2ActivityPreviewMonitorBinding.inflate(inflater)
    }

    override fun getPresenter(): BasicPresenter<BasicView> {
        return BasicPresenter()
    }

    override fun onDestroy() {
        // Stopped before super.onDestroy() so playback ends while the binding is still usable.
        binding.player.stopPreview()
        super.onDestroy()
    }

    override fun styleBar(activity: Activity?) {
        super.styleBar(activity)
        // Light status-bar text and a black navigation bar suit the dark player screen.
        immBar()
            .statusBarDarkFont(false)
            .navigationBarColorInt(Color.BLACK)
            .init()
    }
}
