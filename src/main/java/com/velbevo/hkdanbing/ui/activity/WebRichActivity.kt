/*
 * Shows rich HTML in a WebView built in code, choosing its source from the intent's type extra.
 * With type -1 the HTML comes from the shared Data webRich field. Otherwise the presenter fetches
 * protocol content, and updateRichUI picks the field and title by type. onDestroy clears webRich
 * and tears the WebView down.
 */
package com.velbevo.hkdanbing.ui.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velbevo.core.R
import com.velbevo.core.app.bean.ProtocolBean
import com.velbevo.core.app.helper.instance.Data
import com.velbevo.core.utils.HtmlRichUtil
import com.velbevo.core.widgets.CoreBasicWebView
import com.velbevo.hkdanbing.common.impl.BaseToolBarNoPresenterActivity
import com.velbevo.hkdanbing.databinding.ActivityWebRichBinding
import com.velbevo.hkdanbing.http.presenter.AppCommonPresenter

/**
 * 用户协议与隐私协议
 */
class WebRichActivity : BaseToolBarNoPresenterActivity<ActivityWebRichBinding>() {

    companion object {
        //用户协议
        const val userProtocol = 1
        //隐私协议
        const val privacyPolicy = 2
    }

    private lateinit var web: CoreBasicWebView
    private var type = -1

    override fun getTitleResId(): Int = 0

    override fun initData() {
        web = CoreBasicWebView(this)
        binding.container.addView(
            web, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        mToolbar.title.text = intent.getStringExtra("title") ?: ""
        type = intent.getIntExtra("type", -1)
        mToolbar.showLine(true)
        // A type other than 1 or 2 still triggers the fetch, but updateRichUI then loads nothing
        // and keeps the intent title.
        if (type != -1) {
            (mPresenter as AppCommonPresenter).getProtocol {
                updateRichUI(it)
            }
        } else {
            val richBean = Data.getInstance().webRich
            if (!TextUtils.isEmpty(richBean)) {
                loadData(richBean)
            }
        }
    }

    private fun updateRichUI(data: ProtocolBean) {
        when (type) {
            userProtocol -> {
                mToolbar.title.setText(R.string.protocol_t2)
                loadData(data.ylContent)
            }
            privacyPolicy -> {
                mToolbar.title.setText(R.string.protocol_t1)
                loadData(data.ylRegisterContent)
            }
            else -> {

            }
        }
    }

    /**
     * Empty content is skipped, so the WebView keeps its current page. A null base URL means
     * relative links resolve against about:blank.
     */
    private fun loadData(content: String) {
        if (!TextUtils.isEmpty(content)) {
            web.loadDataWithBaseURL(null, getHtmlBody(content), "text/html", "UTF-8", null)
        }
    }

    private fun getHtmlBody(html: String): String = HtmlRichUtil.getHtmlBody(html)

    override fun onDestroy() {
        // Cleared so that a later open with type -1 does not show this content again.
        Data.getInstance().webRich = ""
        try {
            web.clearHistory()
            web.freeMemory()
            // The WebView is detached from its parent before destroy. Any exception is swallowed,
            // so super.onDestroy still runs.
            val parent = web.parent as ViewGroup
            parent.removeView(web)
            binding.container.removeAllViews()
            binding.container.visibility = View.GONE
            web.visibility = View.GONE
            web.removeAllViews()
            web.destroy()
        } catch (e: Exception) {
            // 销毁 WebView 时的异常忽略
        }
        super.onDestroy()
    }

    override fun getBinding(inflater: LayoutInflater): ActivityWebRichBinding = ActivityWebRichBinding.inflate(inflater)
}
