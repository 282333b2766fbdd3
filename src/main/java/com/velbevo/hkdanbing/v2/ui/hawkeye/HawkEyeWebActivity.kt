/*
 * Shows the hawk_eye.html asset page in the layout's WebView, with the toolbar line shown and a
 * title from a string resource. The WebView's pause, resume and teardown follow the activity.
 */
package com.velbevo.hkdanbing.v2.ui.hawkeye

import android.view.LayoutInflater
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.impl.BaseToolBarNoPresenterActivity
import com.velbevo.hkdanbing.databinding.V2ActivityHawkEyeWebBinding

/**
 * 鹰眼网页：页面随应用打包在 assets 中。
 */
class HawkEyeWebActivity : BaseToolBarNoPresenterActivity<V2ActivityHawkEyeWebBinding>() {

    companion object {
        private const val hawkEyeUrl = "file:///android_asset/hawk_eye.html"
    }

    override fun initData() {
        mToolbar.showLine(true)
        binding.web.loadUrl(hawkEyeUrl)
    }

    override fun onResume() {
        super.onResume()
        binding.web.onResume()
    }

    override fun onPause() {
        // The WebView pauses before the activity's own onPause, the reverse of onResume, where it
        // resumes after super.
        binding.web.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // The WebView is taken out of the layout before it is destroyed.
        binding.webParent.removeView(binding.web)
        binding.web.destroy()
        super.onDestroy()
    }

    override fun getTitleResId(): Int = R.string.home_menu_t1

    override fun getBinding(inflater: LayoutInflater): V2ActivityHawkEyeWebBinding = V2ActivityHawkEyeWebBinding.inflate(inflater)
}
