/*
 * Plays one video url in a GSY player. The url and the autoPlay flag travel in the fragment
 * arguments that instance builds. initData sets the player up and makes each tap act on the
 * player's current state. The fragment's pause, resume and destroy are forwarded to the player,
 * and releaseVideo lets the host free the player early.
 */
package com.velbevo.hkdanbing.ui.activity.preview

import android.os.Bundle
import android.view.LayoutInflater
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.velbevo.hkdanbing.common.impl.BaseNoPresenterFragment
import com.velbevo.hkdanbing.databinding.FragmentPreviewVideoBinding

/**
 * 视频预览：autoPlay 为 true 时打开即播放，否则点击画面开始播放；播放中点击暂停，再点击继续。
 */
class VideoPreviewFragment : BaseNoPresenterFragment<FragmentPreviewVideoBinding>() {

    companion object {
        @JvmStatic
        fun instance(url: String, autoPlay: Boolean): VideoPreviewFragment {
            val fragment = VideoPreviewFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putBoolean("autoPlay", autoPlay)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var url: String = ""

    override fun initData() {
        // Missing arguments or a missing url give an empty string.
        url = arguments?.getString("url", "") ?: ""
        binding.video.setUp(url, true, "")
        binding.video.setOnClickListener {
            when (binding.video.currentState) {
                StandardGSYVideoPlayer.CURRENT_STATE_PLAYING -> binding.video.onVideoPause()
                StandardGSYVideoPlayer.CURRENT_STATE_PAUSE -> binding.video.onVideoResume()
                // Taps while the video is still loading are ignored, so a second tap does not
                // restart it.
                StandardGSYVideoPlayer.CURRENT_STATE_PREPARING -> {}
                // Not started yet, finished, released or failed: play from the start.
                else -> binding.video.startPlayLogic()
            }
        }
        // Only an explicit true starts playback; absent arguments mean waiting for a tap.
        if (arguments?.getBoolean("autoPlay", false) == true) {
            binding.video.startPlayLogic()
        }
    }

    /**
     * Stops the video and frees its player, e.g. when the pager leaves this page; a tap plays it
     * again from the start.
     */
    fun releaseVideo() {
        // Does nothing when binding is null.
        binding?.video?.release()
    }

    override fun onPause() {
        super.onPause()
        binding?.video?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.video?.onVideoResume()
    }

    override fun onDestroy() {
        binding?.video?.release()
        super.onDestroy()
    }

    override fun getBinding(inflater: LayoutInflater): FragmentPreviewVideoBinding {
        return FragmentPreviewVideoBinding.inflate(inflater)
    }
}
