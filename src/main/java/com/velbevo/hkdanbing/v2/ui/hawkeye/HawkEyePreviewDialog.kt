/*
 * Shows a modal pop-up that plays a single stream URL in its own player. Touching outside it,
 * cancelling and pressing back are all blocked, so the close button is the user's only way out.
 * Dismiss always stops the player before closing.
 */
package com.velbevo.hkdanbing.v2.ui.hawkeye

import android.app.Activity
import com.velbevo.core.dialog.DecorDialog
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.databinding.V2DialogHawkEyeNotPanPreviewBinding

class HawkEyePreviewDialog(activity: Activity, val url: String) : DecorDialog(activity) {
    private val binding by lazy {
        V2DialogHawkEyeNotPanPreviewBinding.inflate(activity.layoutInflater)
    }

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.player.hideTitle()
        binding.player.hideAutoBar()
        binding.player.setRadius(0)
        binding.close.doClick {
            dismiss()
        }
    }

    override fun onCreate() {
        // Playback starts 300 ms after creation; it is posted to the player view.
        binding.player.postDelayed({
            binding.player.startPreview(url)
        }, 300)
    }

    override fun dismiss() {
        binding.player.stopPreview()
        super.dismiss()
    }

    /**
     * The empty body, together with setCancelable(false), keeps the back key from closing the
     * dialog.
     */
    override fun onBackPressed() {
        //do nothing
    }
}
