/*
 * Update dialog that shows a version name and notes, starts a download through the caller's
 * callback, and then shows progress, completion or failure. After the button is tapped, the caller
 * is expected to drive progressPercent during the download and to finish with complete or error.
 * The sure button changes role across these states: it starts the download, is hidden while
 * progress shows, installs after complete, and downloads again after error.
 */
package com.velbevo.core.ext.update

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.velbevo.core.R
import com.velbevo.core.common.Function
import com.velbevo.core.databinding.UpdateDialogAppVersionBinding
import com.velbevo.core.dialog.ViewBindingDialog
import com.velbevo.core.ext.doClick
import com.velbevo.core.listener.PerfectClickListener
import com.velbevo.core.utils.Null

class AppUpdateDialog(context: Context, private val data: UpdateAppVersion, private val call: Function.Fun1<String>) :
    ViewBindingDialog<UpdateDialogAppVersionBinding>(context) {
    override fun getBinding(inflater: LayoutInflater): UpdateDialogAppVersionBinding {
        return UpdateDialogAppVersionBinding.inflate(inflater)
    }

    init {
        //点击外部不关闭
        setCanceledOnTouchOutside(false)

        //是否强制更新
        setCancelable(data.forcedUpdate == 0)
        binding.ivClose.visibility = if (data.forcedUpdate == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.versionName.text = Null.compat(data.versionName)
        binding.tvContent.text = Null.compat(data.versionContent)

        binding.sure.doClick {
            // 显示进度
            progressPercent(0f)
            binding.percent.setText(R.string.update_download_ing)
            call.apply(data.url) // 执行回调的地方
        }
    }

    override fun onBindingCreate() {
        binding.progress.setProgress(0)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 设置进度
     * @param percent 进度百分比，超过 100 按 100 处理
     */
    fun progressPercent(percent: Float) {
        binding.progress.visibility = View.VISIBLE
        binding.percent.visibility = View.VISIBLE
        binding.sure.visibility = View.GONE
        var percents = percent
        if (percents > 100) {
            percents = 100f
        }
        // Values above 100 are clamped before display, so 150f fills the bar and shows "100.0%".
        // The text keeps the Float form, so 42.5f reads "42.5%".
        binding.progress.setProgressCompat(percents.toInt(), true)
        binding.percent.text = "$percents%"
    }

    /**
     * 下载完成
     */
    fun complete(call: Function.Fun) {
        binding.percent.text = "100/100"
        binding.sure.visibility = View.VISIBLE
        binding.sure.setText(R.string.update_download_install)
        binding.progress.visibility = View.INVISIBLE
        binding.percent.visibility = View.GONE
        // This replaces the download listener that doClick set, so the next tap runs the install
        // callback passed here, not the constructor's URL callback.
        binding.sure.setOnClickListener(object : PerfectClickListener() {
            override fun onViewClick(v: View) {
                call.apply()
            }
        })
    }

    fun error() {
        binding.sure.visibility = View.VISIBLE
        binding.sure.setText(R.string.update_download_right_now)
        binding.progress.visibility = View.INVISIBLE
        binding.percent.visibility = View.GONE
        // Re-attaching the download listener lets the user retry with the same steps as the first
        // tap.
        binding.sure.doClick {
            progressPercent(0f)
            binding.percent.setText(R.string.update_download_ing)
            call.apply(data.url) // 执行回调的地方
        }
    }
}
