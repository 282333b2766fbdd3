/*
 * Shows a read-only warning event from the "data" intent extra, including the handling opinion in
 * red. initData renders the extra once, and onWarningDetail re-renders when the presenter delivers
 * data. "type" only picks the toolbar title.
 */
package com.velbevo.hkdanbing.v2.ui.message

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.okhttp.core.utils.OkHttpUtil
import com.bumptech.glide.Glide
import com.velbevo.core.app.base.BaseToolBarActivity
import com.velbevo.core.ext.doClick
import com.velbevo.core.ext.span.TextSpan
import com.velbevo.core.utils.Logger
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.V2ActivityMessageDetailPreviewBinding
import com.velbevo.hkdanbing.helper.PageGo
import com.velbevo.hkdanbing.v2.bean.WarningEventBean
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter

/**
 * 预警详情
 */
class PreviewMessageDetailActivity : BaseToolBarActivity<V2ActivityMessageDetailPreviewBinding, BasicPresenter<BasicView>>(), BasicView {

    /**
     * Only picks the title: 0 gives one string, and any other value or a missing extra gives the
     * other.
     */
    private val type by lazy { intent.getIntExtra("type", 1) }

    override fun getTitleResId(): Int = 0
    override fun getPresenter(): BasicPresenter<BasicView> = BasicPresenter()
    override fun getBinding(inflater: LayoutInflater): V2ActivityMessageDetailPreviewBinding = V2ActivityMessageDetailPreviewBinding.inflate(inflater)

    private var data: WarningEventBean? = null

    @SuppressLint("SetTextI18n")
    override fun initData() {
        mToolbar.title.setText(if (type == 0) R.string.v2_msg_t2 else R.string.v2_msg_t3)
        // If the extra is missing or is not a WarningEventBean, nothing is rendered.
        data = intent.getSerializableExtra("data") as? WarningEventBean
        data?.let {
            updateUI(it)
        }
    }

    override fun onWarningDetail(data: WarningEventBean) {
        updateUI(data)
    }

    @SuppressLint("SetTextI18n")
    private fun updateUI(data: WarningEventBean) {
        // Logs the bean serialized through reqParams to show the fields received.
        Logger.e("data:" + OkHttpUtil.reqParams(data))
        binding.title.text = data.msg
        binding.person.text = "发送者：${data.opinionsOrder}"
        // Label followed by the opinions text in red; this screen shows the stored opinion, not a
        // fixed status.
        binding.result.text =
            TextSpan.get()
                .add(TextSpan.build("处理意见："))
                .add(TextSpan.build(data.opinions).textColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.red_FF3638)))
                .build()
        binding.date.text = data.dataTime
        // Uses a grey placeholder drawable when picUrl fails to load.
        Glide.with(this).load(data.picUrl)
            .error(R.drawable.bg_default_grey_image)
            .into(binding.image)
        // Reassigned on each update, so the full-size preview uses the latest URL.
        binding.openIv.doClick {
            PageGo.goPreview(this, data.picUrl)
        }

    }

}
