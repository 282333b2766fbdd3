/*
 * Implements a panel of playback controls that acts on the window items of a bound
 * WindowGroupAdapter, casting each one to PlayWindowView. setWindowGroupHelper must be called
 * first; until then every window handler finds no current window and does nothing. Most buttons
 * act on the adapter's current window and are refused with a toast when it is not playing, while
 * hard decode and smart detection are refused while it is playing. LiveData observers on the
 * current window's play and talk results swap the start/stop buttons. While the view is attached,
 * a task that re-posts itself sums traffic over all playing windows once a second.
 */
package com.velbevo.hkdanbing.sdk.hikplayer.preview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.hikvision.hatomplayer.PlayCallback
import com.velbevo.core.app.helper.PermissionHelper
import com.velbevo.core.common.Function
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.databinding.HkViewPreviewControlBinding
import com.velbevo.hkdanbing.sdk.hikplayer.model.PlayResult
import com.velbevo.hkdanbing.sdk.hikplayer.model.PlayStatus
import com.velbevo.hkdanbing.sdk.hikplayer.utils.HKTrafficUtils
import com.velbevo.hkdanbing.sdk.hikplayer.utils.HKUtils
import com.velbevo.hkdanbing.sdk.hikplayer.window.WindowGroupAdapter
import com.velbevo.hkdanbing.sdk.hikplayer.window.WindowItemView
import java.text.MessageFormat

/**
 * 预览操作按钮
 */
class PreviewControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Assigned in initView during construction, so the observers and the traffic task can use it
     * without a check.
     */
    private lateinit var viewBinding: HkViewPreviewControlBinding

    /**
     * Null until setWindowGroupHelper runs; every handler reaches windows through it with ?., so
     * clicks before binding are ignored.
     */
    private var windowGroupHelper: WindowGroupAdapter? = null

    /**
     * Run by the start-preview button instead of starting playback here. When null, that button
     * does nothing.
     */
    private var previewCallback: Function.Fun? = null

    /**
     * Run by the start-talk button. When null, that button does nothing.
     */
    private var talkCallback: Function.Fun? = null

    // 当前播放的当前总流量
    private var totalTraffic: Long = 0

    init {
        initView()
    }

    private fun initView() {
        // Passes this view as parent, so the inflated layout becomes this ConstraintLayout's
        // content.
        viewBinding = HkViewPreviewControlBinding.inflate(LayoutInflater.from(context), this)
        viewBinding.apply {
            // Every button shares this view as its listener, and onClick dispatches on the view
            // id.
            openHardDecodeButton.setOnClickListener(this@PreviewControlView)
            closeHardDecodeButton.setOnClickListener(this@PreviewControlView)
            openSmartButton.setOnClickListener(this@PreviewControlView)
            closeSmartButton.setOnClickListener(this@PreviewControlView)
            startPreviewButton.setOnClickListener(this@PreviewControlView)
            stopPreviewButton.setOnClickListener(this@PreviewControlView)
            startTalkButton.setOnClickListener(this@PreviewControlView)
            stopTalkButton.setOnClickListener(this@PreviewControlView)
            openSoundButton.setOnClickListener(this@PreviewControlView)
            closeSoundButton.setOnClickListener(this@PreviewControlView)
            captureButton.setOnClickListener(this@PreviewControlView)
            startRecordButton.setOnClickListener(this@PreviewControlView)
            stopRecordButton.setOnClickListener(this@PreviewControlView)
            openFishEyeButton.setOnClickListener(this@PreviewControlView)
            exitFishEyeButton.setOnClickListener(this@PreviewControlView)
            fish180Button.setOnClickListener(this@PreviewControlView)
            fish360Button.setOnClickListener(this@PreviewControlView)
            fishOriginButton.setOnClickListener(this@PreviewControlView)
            fishPtzButton.setOnClickListener(this@PreviewControlView)
            fishCycButton.setOnClickListener(this@PreviewControlView)
            fishSemButton.setOnClickListener(this@PreviewControlView)
            fishCycSplButton.setOnClickListener(this@PreviewControlView)
            fishPlaButton.setOnClickListener(this@PreviewControlView)
            halfRateButton.setOnClickListener(this@PreviewControlView)
            getRateButton.setOnClickListener(this@PreviewControlView)
            decodeButton.setOnClickListener(this@PreviewControlView)
        }
    }

    /**
     * Keeps the preview buttons in step with the observed window's play result, so exactly one of
     * start and stop is visible.
     */
    private val playObserver: Observer<PlayResult> = Observer {
        // A null result leaves the buttons as they are.
        if (it == null) return@Observer
        when (it.status) {
            PlayCallback.Status.SUCCESS -> {
                viewBinding.startPreviewButton.visibility = GONE
                viewBinding.stopPreviewButton.visibility = VISIBLE
            }
            else -> {
                // Any status other than SUCCESS, failures included, brings the start button back.
                viewBinding.stopPreviewButton.visibility = GONE
                viewBinding.startPreviewButton.visibility = VISIBLE
            }
        }
    }

    /**
     * Same swap as playObserver, applied to the talk buttons.
     */
    private val talkObserver: Observer<PlayResult> = Observer {
        if (it == null) return@Observer
        when (it.status) {
            PlayCallback.Status.SUCCESS -> {
                viewBinding.startTalkButton.visibility = GONE
                viewBinding.stopTalkButton.visibility = VISIBLE
            }
            else -> {
                viewBinding.stopTalkButton.visibility = GONE
                viewBinding.startTalkButton.visibility = VISIBLE
            }
        }
    }

    /**
     * 绑定窗口组，并监听当前窗口的播放与对讲结果以更新界面
     * @param owner LifecycleOwner
     * @param windowGroupAdapter WindowGroupAdapter
     */
    fun setWindowGroupHelper(
        owner: LifecycleOwner,
        windowGroupAdapter: WindowGroupAdapter
    ) {
        // The adapter is kept for later clicks and for the traffic task. The observers are
        // attached only to the window that is current at this moment; selecting another window
        // later does not re-observe it.
        this.windowGroupHelper = windowGroupAdapter
        windowGroupHelper?.currentWindowItem?.let {
            // Every window item must be a PlayWindowView, otherwise this cast throws
            // ClassCastException.
            it as PlayWindowView
            // Observing with owner lets LiveData drop both observers when the owner is destroyed.
            it.model.playResult.observe(owner, playObserver)
            it.model.talkResult.observe(owner, talkObserver)
        }
    }

    /**
     * Applies the ratio to every playing window in the group, not only the current one. Windows
     * that are not playing are skipped.
     */
    fun setPrivateFatio(fRatio: Float) {
        windowGroupHelper?.windowItemStructAllList?.forEach {
            it as PlayWindowView
            if (it.playStatus == PlayStatus.PLAYING) {
                // 对所有正在播放的窗口设置
                it.setPrivateFatio(fRatio)
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the one-second traffic loop each time the view is attached.
        startUpdate()
    }

    /**
     * Removing the pending task on detach stops the loop from touching the view after it leaves
     * the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 取消流量刷新
        cancelUpdate()
    }

    private fun startUpdate() {
        // The first run comes after 1000 ms. trafficRefreshTask calls this again at its end, which
        // forms the loop.
        viewBinding.root.postDelayed(trafficRefreshTask, 1000)
    }

    private fun cancelUpdate() {
        // removeCallbacks matches by Runnable instance. That is why the task is a single val and
        // not a new lambda on each post.
        viewBinding.root.removeCallbacks(trafficRefreshTask)
    }

    /**
     * For each playing window, adds its current and previous traffic counters, then makes the
     * current counter the new baseline. The difference is this tick's traffic, which is
     * accumulated into totalTraffic.
     */
    private val trafficRefreshTask = Runnable {
        // If no adapter is bound when the task fires, the block is skipped, startUpdate included,
        // so refreshing stops until the view is attached again.
        windowGroupHelper?.windowItemStructAllList?.let {
            var currentTotalTraffic = 0L
            var lastTotalTraffic = 0L
            for (listWindow in it) {
                listWindow as PlayWindowView
                if (listWindow.playStatus == PlayStatus.PLAYING) {
                    currentTotalTraffic += listWindow.getTotalTraffic()
                    lastTotalTraffic += listWindow.getLastTotalTraffic()
                    // Must run after the previous value is read. Otherwise the next tick would see
                    // a zero difference for this window.
                    listWindow.setLastTotalTraffic(listWindow.getTotalTraffic())
                }
            }
            // Example: windows at 5000 and 3000 with baselines 4000 and 2500 give 8000 - 6500 =
            // 1500 for this tick.
            currentTotalTraffic -= lastTotalTraffic
            // A zero or negative difference is still shown as the current figure, but it is not
            // added to the running total, so totalTraffic only grows.
            if (currentTotalTraffic > 0) {
                totalTraffic += currentTotalTraffic
            }
            // 更新流量
            val strTraffic = MessageFormat.format(
                "{0} {1}",
                HKTrafficUtils.getCurrentTraffic(currentTotalTraffic),
                HKTrafficUtils.getTotalTraffic(totalTraffic)
            )
            // Shows the per-tick figure and the running total, separated by a space, as formatted
            // by HKTrafficUtils.
            viewBinding.trafficText.text = strTraffic
            startUpdate()
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        when (v?.id) {
            R.id.openHardDecodeButton -> {    // 打开硬解码
                setHardDecode(true)
            }
            R.id.closeHardDecodeButton -> {    // 关闭硬解码
                setHardDecode(false)
            }
            R.id.openSmartButton -> {    // 打开智能信息
                setSmartDetect(true)
            }
            R.id.closeSmartButton -> {    // 关闭智能信息
                setSmartDetect(false)
            }
            R.id.startPreviewButton -> {    // 开始预览
                // Only hands off to the registered callback. Actual playback goes through
                // startPreview.
                previewCallback?.apply()
            }
            R.id.stopPreviewButton -> {    // 停止预览
                stopPreview()
            }
            R.id.startTalkButton -> {    // 开启对讲
                talkCallback?.apply()
            }
            R.id.stopTalkButton -> {    // 关闭对讲
                stopVoiceTalk()
            }
            R.id.openSoundButton -> {    // 打开声音
                openSound()
            }
            R.id.closeSoundButton -> {    // 关闭声音
                closeSound()
            }
            R.id.captureButton -> {    // 抓图
                capture()
            }
            R.id.startRecordButton -> {    // 开始录像
                startRecord()
            }
            R.id.stopRecordButton -> {    // 停止录像
                stopRecord()
            }
            R.id.openFishEyeButton -> {    // 打开鱼眼
                openFishEye()
            }
            R.id.exitFishEyeButton -> {    // 关闭鱼眼
                closeFishEye()
            }
            R.id.fish180Button -> {    // 180度安装
                // The mode codes are passed through unchanged. setFishEyeMode applies them only
                // when fish eye is already open.
                setFishEyeMode(1)
            }
            R.id.fish360Button -> {    // 360度安装
                setFishEyeMode(2)
            }
            R.id.fishOriginButton -> { // 原始画面
                setFishEyeMode(3)
            }
            R.id.fishPtzButton -> {   // 画面校正
                setFishEyeMode(0)
            }
            R.id.fishSemButton -> {   // 2P模式1拼接
                setFishEyeMode(4)
            }
            R.id.fishCycButton -> {   // 一拖二柱面
                setFishEyeMode(5)
            }
            R.id.fishCycSplButton -> {   // 一拖二柱面分割
                setFishEyeMode(7)
            }
            R.id.fishPlaButton -> {   // 一拖二平面分割
                setFishEyeMode(6)
            }
            R.id.halfRateButton -> {    // 设置预期帧率
                setExpectedRate()
            }
            R.id.getRateButton -> {    // 获取当前帧率
                getFrameRate()
            }
            R.id.decodeButton -> {    // 设置8线程解码
                setDecodeThread()
            }
        }
    }

    /**
     * Decoder mode may only change on the current window while it is not playing. During playback
     * it is refused with a toast and nothing is changed.
     */
    private fun setHardDecode(isHardDecode: Boolean) {
        windowGroupHelper?.currentWindowItem?.let {
            it as PlayWindowView
            if (it.playStatus == PlayStatus.PLAYING) {
                Toast.makeText(context, "请在播放之前设置", Toast.LENGTH_SHORT).show()
            } else {
                it.setHardDecodePlay(isHardDecode)
                val hint = if (isHardDecode) {
                    "硬解码开"
                } else {
                    "硬解码关"
                }
                Toast.makeText(context, hint, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Same rule as setHardDecode: smart info is switched only when the current window is not
     * playing.
     */
    private fun setSmartDetect(isSmartDetect: Boolean) {
        windowGroupHelper?.currentWindowItem?.let {
            it as PlayWindowView
            if (it.playStatus == PlayStatus.PLAYING) {
                Toast.makeText(context, "请在播放之前设置", Toast.LENGTH_SHORT).show()
            } else {
                it.setSmartDetect(isSmartDetect)
                val hint = if (isSmartDetect) {
                    "智能信息开"
                } else {
                    "智能信息关"
                }
                Toast.makeText(context, hint, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Plays previewUrl in the current window. If that window is already playing, it switches the
     * stream in place instead of starting a new one.
     */
    fun startPreview(previewUrl: String): WindowItemView? {
        val currentWindowItem = windowGroupHelper?.currentWindowItem
        when {
            // Null is returned only when there is no bound adapter or no current window.
            currentWindowItem == null -> return null
            TextUtils.isEmpty(previewUrl) -> {
                Toast.makeText(currentWindowItem.context, "预览Url不能为空", Toast.LENGTH_SHORT).show()
            }
            else -> {
                currentWindowItem as PlayWindowView
                // Calling changeStream on a playing window avoids a stop/start cycle.
                if (currentWindowItem.playStatus == PlayStatus.PLAYING) {
                    // 视频正在播放状态中
                    currentWindowItem.changeStream(previewUrl)
                } else {
                    currentWindowItem.startPlay(previewUrl)
                }
            }
        }
        // The window is returned even after the empty-URL toast, so a non-null result does not
        // mean playback started.
        return currentWindowItem

    }

    /**
     * Stops the current window and resets the frame-rate label and preview buttons right away,
     * without waiting for playObserver.
     */
    private fun stopPreview() {
        windowGroupHelper?.currentWindowItem?.let {
            it as PlayWindowView
            it.stopPlay()
            it.showPlayIdle()

            viewBinding.getRateButton.text = resources.getString(R.string.hk_frame_rate_get)
            viewBinding.stopPreviewButton.visibility = GONE
            viewBinding.startPreviewButton.visibility = VISIBLE
        }
    }

    /**
     * Opens talk on the current window after the audio permission check. The talk itself is opened
     * inside the callback given to PermissionHelper.checkAudio.
     */
    fun startVoiceTalk(talkUrl: String) {
        windowGroupHelper?.currentWindowItem?.let { item ->
            when {
                talkUrl.isEmpty() -> {
                    Toast.makeText(context, "对讲Url不能为空", Toast.LENGTH_SHORT).show()
                }
                else -> {
                    // The activity is resolved from this view's context for the permission
                    // request.
                    val activity = HKUtils.getActivity(this)
                    PermissionHelper.checkAudio(activity) {
                        doOpenVoiceTalk(item, talkUrl)
                    }
                }
            }
        }
    }

    /**
     * Makes the given window the only one talking. Any existing talk in the group is closed, every
     * talk hint is hidden, and sound is switched off in every window before talk opens on the
     * target.
     */
    private fun doOpenVoiceTalk(
        it: WindowItemView, talkUrl: String
    ) {
        val windowItemViewList = windowGroupHelper?.windowItemStructAllList ?: listOf()
        for (itemView in windowItemViewList) {
            itemView as PlayWindowView
            // 已经开启了对讲
            if (itemView.isVoiceTalking()) {
                itemView.closeVoiceTalk()
            }
            // 隐藏对讲错误提示
            itemView.hideVoiceTalkHint()
            // 已打开声音则关闭
            if (itemView.isOpenAudio()) {
                // executeSound works as a toggle, so it is called only when audio is on, which
                // turns it off.
                itemView.executeSound()
            }
        }
        val windowItemView = it as PlayWindowView
        // The target is the window that was current when startVoiceTalk ran, even if the selection
        // changed while permission was pending.
        windowItemView.openVoiceTalk(talkUrl)

    }

    /**
     * Closes talk on the current window and restores the talk buttons directly, without waiting
     * for talkObserver.
     */
    private fun stopVoiceTalk() {
        windowGroupHelper?.currentWindowItem?.let {
            it as PlayWindowView
            it.closeVoiceTalk()

            viewBinding.stopTalkButton.visibility = GONE
            viewBinding.startTalkButton.visibility = VISIBLE
        }
    }

    /**
     * Sound is turned on only for a window that is playing and not paused. Because executeSound
     * toggles, the isOpenAudio guard stops a second press from turning it off; that press shows no
     * toast.
     */
    private fun openSound() {
        windowGroupHelper?.currentWindowItem?.let {
            it as PlayWindowView
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else if (it.isPause()) {
                Toast.makeText(context, "视频已暂停", Toast.LENGTH_SHORT).show()
            } else {
                // 未打开声音
                if (!it.isOpenAudio()) {
                    it.executeSound()
                    Toast.makeText(context, "声音已打开", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Unlike openSound, there is no pause check here. If sound is already off, nothing happens and
     * no toast is shown.
     */
    private fun closeSound() {
        windowGroupHelper?.currentWindowItem?.let {
            it as PlayWindowView
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else if (it.isOpenAudio()) {
                it.executeSound()
                Toast.makeText(context, "声音已关闭", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Captures a frame from the current window, only while it is playing.
     */
    private fun doCapture() {
        windowGroupHelper?.currentWindowItem?.let {
            it as PlayWindowView
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else {
                it.executeCapture()
                Toast.makeText(context, "抓图成功", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The path returned by executeRecord is shown in recordPathText. The isRecording guard keeps a
     * second press from toggling recording off.
     */
    private fun doStartRecord() {
        windowGroupHelper?.currentWindowItem?.let {
            it as PlayWindowView
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else if (it.isPause()) {
                Toast.makeText(context, "视频已暂停", Toast.LENGTH_SHORT).show()
            } else {
                // 开始视频录像
                if (!it.isRecording()) {
                    val path = it.executeRecord()
                    Toast.makeText(context, "开始录像", Toast.LENGTH_SHORT).show()
                    viewBinding.recordPathText.text = path
                }
            }
        }
    }

    /**
     * Calls the same executeRecord as starting does, guarded by isRecording so that the call stops
     * recording. There is no pause check.
     */
    private fun stopRecord() {
        windowGroupHelper?.currentWindowItem?.let {
            it as PlayWindowView
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else {
                // 停止视频录像
                if (it.isRecording()) {
                    it.executeRecord()
                    Toast.makeText(context, "关闭录像", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The toast reflects the Boolean returned by openFishEye.
     */
    private fun openFishEye() {
        windowGroupHelper?.currentWindowItem?.let {
            it as PlayWindowView
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else {
                if (it.openFishEye()) {
                    Toast.makeText(context, "打开鱼眼成功！", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "打开鱼眼失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun closeFishEye() {
        windowGroupHelper?.currentWindowItem?.let {
            it as PlayWindowView
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else {
                it.closeFishEyeMode()
                Toast.makeText(context, "关闭鱼眼成功！", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A mode applies only when the window is playing and fish-eye mode is already open. Otherwise
     * a toast explains which step is missing.
     */
    private fun setFishEyeMode(correctType: Int) {
        windowGroupHelper?.currentWindowItem?.let {
            it as PlayWindowView
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else {
                if (!it.isOpenFishEyeMode()) {
                    Toast.makeText(context, "请先开启鱼眼模式", Toast.LENGTH_SHORT).show()
                } else {
                    it.setFishEyeMode(correctType)
                }
            }
        }
    }

    private fun capture() {
    }

    private fun startRecord() {
    }

    /**
     * The return inside let is a non-local return from getFrameRate, because let is inline. The
     * label keeps the last reading until stopPreview resets it.
     */
    private fun getFrameRate() {
        windowGroupHelper?.currentWindowItem?.let {
            it as PlayWindowView
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
                return
            }
            val frameRate = it.frameRate
            viewBinding.getRateButton.text =
                resources.getString(R.string.hk_frame_rate_get) + ": " + frameRate
        }
    }

    /**
     * Reads the expected rate from rateEdit and applies it to the playing current window. Each
     * early return leaves the function and shows its own toast.
     */
    private fun setExpectedRate() {
        windowGroupHelper?.currentWindowItem?.let {
            it as PlayWindowView
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
                return
            }

            val str = viewBinding.rateEdit.text.toString()
            if (str.isEmpty()) {
                Toast.makeText(context, "请输入预期帧率", Toast.LENGTH_SHORT).show()
                return
            }

            // Non-numeric text such as "abc" gives null and gets the same prompt as empty input.
            val setRate = str.toFloatOrNull() ?: run {
                Toast.makeText(context, "请输入预期帧率", Toast.LENGTH_SHORT).show()
                return
            }
            // 预期帧率需在1与码流帧率之间
            if (setRate < 1 || setRate > it.frameRate) {
                // Example: with a stream rate of 25, "12.5" is accepted, while "30" or "0.5" is
                // rejected here.
                Toast.makeText(context, "超出码流帧率，设置不生效", Toast.LENGTH_SHORT).show()
                return
            }
            // The Boolean result decides which toast is shown.
            if (it.setExpectedFrameRate(setRate)) {
                Toast.makeText(context, "设置帧率成功，帧率改为 $setRate", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "设置帧率失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The result of setDecodeThread picks the toast. The failure message says the operation works
     * only with software decoding.
     */
    private fun setDecodeThread() {
        windowGroupHelper?.currentWindowItem?.let {
            it as PlayWindowView
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else {
                if (it.setDecodeThread()) {
                    Toast.makeText(context, "设置8线程解码成功", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "设置8线程解码失败，此操作只支持软解", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Replaces any earlier callback. The start-preview button calls it on each click.
     */
    fun setPreviewVideoClick(previewCallback: Function.Fun) {
        this.previewCallback = previewCallback
    }

    /**
     * Replaces any earlier callback. The start-talk button calls it on each click.
     */
    fun setTalkClick(talkCallback: Function.Fun) {
        this.talkCallback = talkCallback
    }

}
