/*
 * Plays a live preview of the given url in a dialog, with buttons to open and close voice talk.
 * Pressing open hands the dialog to talkCall so the caller can call startTalk. The buttons swap
 * only when the player reports that talk succeeded. Dismissing stops both preview and talk, and
 * the back key is ignored.
 */
package com.velbevo.hkdanbing.v2.ui.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.velbevo.core.common.Function
import com.velbevo.core.dialog.DecorDialog
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.databinding.V2DialogSingleSolderPreviewBinding

class SingleSoldierPreviewDialog(val activity: AppCompatActivity,
                          val url: String,
                          val talkCall: Function.Fun1<SingleSoldierPreviewDialog>
): DecorDialog(activity) {

    /**
     * Lazy, so the binding is inflated on its first use, in init, with the activity's inflater.
     */
    private val binding: V2DialogSingleSolderPreviewBinding by lazy {
        V2DialogSingleSolderPreviewBinding.inflate(activity.layoutInflater)
    }

    init {
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.player.init(activity)
        binding.player.hideTitle()
        binding.player.hideAutoBar()
        binding.player.setRadius(0)
        binding.close.doClick {
            dismiss()
        }
        // The open button is hidden only on reported success, so a talk that fails leaves it
        // visible to try again.
        binding.player.setTalkSuccessCall {
            binding.openTalk.visibility = View.GONE
            binding.closeTalk.visibility = View.VISIBLE
        }
        binding.openTalk.doClick {
            // The dialog itself is passed so the callback can call startTalk on it.
            talkCall.apply(this)
        }
        binding.closeTalk.doClick {
            binding.player.stopVoiceTalk()
            binding.openTalk.visibility = View.VISIBLE
            binding.closeTalk.visibility = View.GONE
        }
    }

    fun startTalk(url: String) {
        binding.player.startVoiceTalk(url)
    }

    override fun onCreate() {
        // The preview is posted to the player to start 300 ms after onCreate, not immediately.
        binding.player.postDelayed({
            binding.player.startPreview(url)
        }, 300)
    }

    override fun dismiss() {
        // Preview and talk are stopped before super.dismiss, so the close button and any other
        // dismiss both release them.
        binding.player.stopPreview()
        binding.player.stopVoiceTalk()
        super.dismiss()
    }

    override fun onBackPressed() {
        //返回键不关闭弹窗
    }


}
