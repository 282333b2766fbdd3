/*
 * Plays a camera stream identified by the cameraCode extra of the launching intent. The activity
 * overlays a watermark on the root layout and offers a back button that finishes it.
 * BasicPresenter resolves the stream URL and the talk URL, returning each through a Function.Fun1
 * callback that drives binding.player. The talk controls start hidden.
 */
package com.velbevo.hkdanbing.v2.ui.activity

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.velbevo.core.app.base.BaseActivity
import com.velbevo.core.common.Function
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.databinding.V2ActivityViewSceneBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.v2.bean.VideoStreamUrlBean
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter

class ViewSceneActivity : BaseActivity<V2ActivityViewSceneBinding, BasicPresenter<BasicView>>(),
    BasicView {
    override fun getPresenter(): BasicPresenter<BasicView> {
        return BasicPresenter()
    }

    override fun getBinding(inflater: LayoutInflater): V2ActivityViewSceneBinding {
        return V2ActivityViewSceneBinding.inflate(inflater)
    }

    /**
     * The player is set up with init, the hidden bars and zero radius before any URL arrives, so
     * that startPreview runs on a configured player.
     */
    override fun initData() {
        WaterMarkHelper.blackMark(binding.rootRl)
        binding.player.init(this)
        binding.player.hideAutoBar()
        binding.player.hideTitle()
        binding.player.setRadius(0)
        binding.back.doClick {
            finish()
        }
        binding.openTalk.visibility = View.GONE
        binding.closeTalk.visibility = View.GONE
        binding.talkRl.visibility = View.GONE
        intent.getStringExtra("type")
        val cameraCode = intent.getStringExtra("cameraCode") ?: ""
        // A missing extra becomes "", so no request is made and openTalk gets no click handler.
        if (!TextUtils.isEmpty(cameraCode)) {
            mPresenter.getVideoStreamUrl(cameraCode, Function.Fun1<VideoStreamUrlBean> { bean ->
                val url = bean.url
                // Preview starts only for a non-null, non-empty url; otherwise the player stays
                // idle.
                if (url != null && !TextUtils.isEmpty(url)) {
                    binding.player.startPreview(url)
                }
            })
            // A talk URL is requested on every click and passed straight to startVoiceTalk.
            binding.openTalk.doClick {
                mPresenter.getTalkUrl(cameraCode, Function.Fun1 {
                    binding.player.startVoiceTalk(it)
                })
            }
        }
    }

    /**
     * Gives light status-bar text and a black navigation bar.
     */
    override fun styleBar(activity: Activity) {
        immBar()
            .statusBarDarkFont(false)
            .navigationBarColorInt(Color.BLACK)
            .init()
    }
}
