/*
 * Shows one of two bundled HTML pages in a WebView that it builds in code and adds to the layout's
 * container. The int "type" extra chooses both the page and the toolbar title. The WebView's
 * pause, resume and teardown follow the activity's lifecycle.
 */
package com.velbevo.hkdanbing.ui.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velbevo.core.R
import com.velbevo.core.widgets.CoreBasicWebView
import com.velbevo.hkdanbing.common.impl.BaseToolBarNoPresenterActivity
import com.velbevo.hkdanbing.databinding.ActivityWebRichBinding

/**
 * 用户协议(type 1)与隐私政策(type 2)：页面随应用打包在 assets 中，不需要网络。
 */
class WebUrlActivity : BaseToolBarNoPresenterActivity<ActivityWebRichBinding>() {

    /**
     * userProtocol and privacyPolicy are the values callers put in the "type" extra.
     */
    companion object {
        //用户协议
        const val userProtocol = 1
        //隐私政策
        const val privacyPolicy = 2

        private const val userProtocolUrl = "file:///android_asset/user_agreement.html"
        private const val privacyPolicyUrl = "file:///android_asset/privacy_policy.html"
    }

    /**
     * Created in initData; onResume, onPause and onDestroy use it and would throw if they ran
     * before that.
     */
    private lateinit var web: CoreBasicWebView

    override fun getTitleResId(): Int = 0

    override fun initData() {
        web = CoreBasicWebView(this)
        // MATCH_PARENT in both directions makes the page fill the container.
        binding.container.addView(
            web, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        mToolbar.showLine(true)
        // Any type other than the privacy policy shows the user agreement.
        if (intent.getIntExtra("type", userProtocol) == privacyPolicy) {
            mToolbar.title.setText(R.string.protocol_t1)
            web.loadUrl(privacyPolicyUrl)
        } else {
            mToolbar.title.setText(R.string.protocol_t2)
            web.loadUrl(userProtocolUrl)
        }
    }

    override fun onResume() {
        super.onResume()
        web.onResume()
    }

    override fun onPause() {
        // Paused before super.onPause, the reverse of the order in onResume.
        web.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // The WebView is taken out of the layout before it is destroyed.
        binding.container.removeView(web)
        web.destroy()
        super.onDestroy()
    }

    override fun getBinding(inflater: LayoutInflater): ActivityWebRichBinding = ActivityWebRichBinding.inflate(inflater)
}
