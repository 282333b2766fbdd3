/*
 * Plays a single video full-screen. The URL comes from the launching intent's "url" extra, one
 * VideoPreviewFragment is hosted in the container view, and the system bars get a black navigation
 * bar with light status text.
 */
package com.velbevo.hkdanbing.ui.activity.preview

import android.app.Activity
import android.view.LayoutInflater

import com.gyf.immersionbar.ImmersionBar
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.common.impl.BaseNoPresenterActivity
import com.velbevo.hkdanbing.databinding.ActivityPlayVideoBinding
import com.velbevo.hkdanbing.R

class PlayVideoActivity : BaseNoPresenterActivity<ActivityPlayVideoBinding>() {
    override fun initData() {
        binding.back.doClick {
            finish()
        }
        val url = intent.getStringExtra("url") ?: ""
        // Committed with commitAllowingStateLoss, so the transaction goes through even after the
        // activity state was saved, at the risk of the change not being restored.
        supportFragmentManager.beginTransaction().apply {
            val fragment = VideoPreviewFragment.instance(url,true)
            add(R.id.container,fragment)
            show(fragment)
        }.also { it.commitAllowingStateLoss() }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityPlayVideoBinding {
        return ActivityPlayVideoBinding.inflate(inflater)
    }

    override fun styleBar(activity: Activity) {
        super.styleBar(activity)
        ImmersionBar.with(this)
            .navigationBarColor(com.velbevo.core.R.color.core_black)
            .statusBarDarkFont(false)
            .init()

    }
}
