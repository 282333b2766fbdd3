/*
 * Plays a local media file on a TextureView through LocalPlayViewModel, with seek, pause, sound
 * and capture controls. Playback starts when the surface becomes available, or when the start
 * image is tapped again after a finish. The view model's playResult drives the UI: SUCCESS reads
 * the total time and enables the controls, and FINISH resets them. A runnable that reposts itself
 * every 400 ms polls the play time to move the seek bar and the elapsed label. It is cancelled
 * during a drag, while paused and on finish, and restarted after a seek result, on resume and on
 * success.
 */
package com.velbevo.hkdanbing.sdk.hikplayer.local

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.hikvision.hatomplayer.PlayCallback
import com.velbevo.hkdanbing.databinding.HkActivityLocalPlayBinding
import java.text.DecimalFormat

class HKLocalVideoPlayActivity : AppCompatActivity(), TextureView.SurfaceTextureListener {


    /**
     * Read on first use. Callers must put a String under MEDIA_FILE_PATH, otherwise the cast
     * throws.
     */
    private val filePath: String by lazy { intent.extras?.get(MEDIA_FILE_PATH) as String }

    /**
     * Pads to two digits, e.g. 5 becomes "05".
     */
    private val format = DecimalFormat("00")

    private val viewBinding: HkActivityLocalPlayBinding by lazy {
        HkActivityLocalPlayBinding.inflate(layoutInflater)
    }

    private val viewModel: LocalPlayViewModel by viewModels()

    /**
     * Percent is playTime * 100 / fileTotalTime, e.g. 30 of 120 gives 25. A negative play time or
     * an active drag skips the update. The runnable always reschedules itself, so it keeps looping
     * until removeCallbacks is called.
     */
    private val osdTask = Runnable {
        val playTime = viewModel.getPlayTime()
        if (playTime > -1 && !viewModel.isSeekBarTouch) {
            viewBinding.seekBar.progress = (playTime * 100.0f / viewModel.fileTotalTime).toInt()
            viewBinding.leftTimeText.text = getTimeText(playTime)
        }
        startUpdateTime()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initView()
        initViewModel()
    }

    private fun initView() {
        viewBinding.backImage.setOnClickListener { finish() }

        viewBinding.textureView.surfaceTextureListener = this
        viewBinding.startImage.setOnClickListener {
            viewBinding.startImage.visibility = View.GONE
            // Uses the texture's current surface, so this relies on the surface already being
            // available.
            this.viewModel.startPlay(
                filePath,
                viewBinding.textureView.surfaceTexture!!
            )
        }

        // The bar's 0–100 value is kept in the view model. On release it seeks with
        // playByProgress. Polling stays off until playProgressResult fires.
        viewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewModel.progress = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                viewModel.isSeekBarTouch = true
                cancelUpdateTime()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.isSeekBarTouch = false
                val progress: Int = seekBar.progress
                viewModel.progress = progress
                viewModel.playByProgress(progress.toDouble())
            }
        })

        viewBinding.captureButton.setOnClickListener {
            viewModel.capture()
            Toast.makeText(this, "抓拍成功", Toast.LENGTH_SHORT).show()
        }

        viewBinding.pauseButton.setOnClickListener { executePause() }

        viewBinding.soundButton.setOnClickListener { executeSound() }


    }

    private fun initViewModel() {
        viewModel.playProgressResult.observe(this) {
            startUpdateTime()
        }

        viewModel.playResult.observe(this) { result ->
            when (result.status) {
                PlayCallback.Status.SUCCESS -> {
                    viewBinding.seekBar.progress = 0
                    val totalTime = viewModel.getTotalTime()
                    // Clamped to 1 so the percent division in osdTask never divides by zero. The
                    // label still shows "00:00".
                    viewModel.fileTotalTime = if (totalTime <= 0) 1 else totalTime
                    viewBinding.rightTimeText.text = getTimeText(totalTime)
                    enableControlView(true)
                    startUpdateTime()
                }

                PlayCallback.Status.FINISH -> {
                    cancelUpdateTime()
                    viewBinding.startImage.visibility = View.VISIBLE
                    viewBinding.leftTimeText.text = "00:00"
                    viewBinding.seekBar.progress = 0
                    enableControlView(false)
                }

                else -> {

                }
            }
        }
    }


    /**
     * Disabling also clears the sound selection and isSound, so sound is off after a finish.
     * Enabling leaves the sound state unchanged.
     */
    private fun enableControlView(enable: Boolean) {
        viewBinding.pauseButton.isEnabled = enable
        viewBinding.captureButton.isEnabled = enable
        viewBinding.soundButton.isEnabled = enable

        if (!enable) {
            viewBinding.soundButton.isSelected = enable
            viewModel.isSound = enable
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        viewModel.startPlay(filePath, surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    /**
     * Returning false tells the TextureView not to release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = false

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    private fun startUpdateTime() {
        viewBinding.root.postDelayed(osdTask, 400)
    }

    private fun cancelUpdateTime() {
        viewBinding.root.removeCallbacks(osdTask)
    }

    /**
     * Formats a value as minutes and seconds, e.g. 125 gives "02:05". Non-positive values give
     * "00:00", and minutes above 99 print more digits.
     */
    private fun getTimeText(time: Long): String {
        if (time <= 0) return "00:00"
        val min = time / 60
        val second = time % 60
        return "${format.format(min)}:${format.format(second)}"
    }

    /**
     * The button's selection changes only when openAudio reports success. isSound is not set here.
     */
    private fun executeSound() {
        if (!viewModel.isSound) {
            if (viewModel.openAudio(true)) {
                viewBinding.soundButton.isSelected = true
            }
        } else {
            if (viewModel.openAudio(false)) {
                viewBinding.soundButton.isSelected = false
            }
        }
    }

    /**
     * Pausing stops polling and disables sound, and resuming reverses both. The UI changes only if
     * the view model call returns true.
     */
    private fun executePause() {
        if (!viewModel.isPause) {
            if (viewModel.pause()) {
                cancelUpdateTime()
                viewBinding.pauseButton.isSelected = true
                viewBinding.pauseButton.text = "播放"
                viewBinding.soundButton.isEnabled = false
            }
        } else {
            if (viewModel.resume()) {
                startUpdateTime()
                viewBinding.pauseButton.isSelected = false
                viewBinding.pauseButton.text = "暂停"
                viewBinding.soundButton.isEnabled = true
            }
        }

    }


    companion object {
        const val MEDIA_FILE_PATH = "mediaFilePath"
    }
}
