/*
 * Wraps a group of player windows and drives whichever window is currently selected for live
 * preview, playback, voice talk, speed and seeking, passing play and talk results from that
 * window's model on to callbacks supplied by the host. A Runnable that posts itself again every
 * 400 ms copies the window's OSD time into the time bar while the time bar is enabled; it starts
 * on lifecycle resume and stops on lifecycle stop or detach. Fullscreen moves this view into the
 * activity's content view, leaves a reflectively built copy in its old slot and records the old
 * parent so the normal-screen path can put the view back. The play and talk observers, the OSD
 * loop and shared speed changes are all connected only once init(owner) has been called. A point
 * list with a selected index drives the point chooser, and the collect button switches a point's
 * collected flag through the presenter.
 */
package com.velbevo.hkdanbing.v2.widgets.component

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.hikvision.hatomplayer.PlayCallback
import com.hikvision.hatomplayer.core.PlaybackSpeed
import com.velbevo.core.app.dialog.AlertCompat
import com.velbevo.core.app.helper.PermissionHelper
import com.velbevo.core.common.Function.Fun
import com.velbevo.core.common.Function.Fun1
import com.velbevo.core.ext.doClick
import com.velbevo.core.utils.DateTime
import com.velbevo.core.utils.Logger
import com.velbevo.core.utils.ScreenUtil
import com.velbevo.core.utils.ToastUtil
import com.velbevo.core.utils.Utils
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.databinding.V2ComponentHkVideoPlayerBinding
import com.velbevo.hkdanbing.sdk.hikplayer.model.PlayResult
import com.velbevo.hkdanbing.sdk.hikplayer.model.PlayStatus
import com.velbevo.hkdanbing.sdk.hikplayer.model.RecordSegment
import com.velbevo.hkdanbing.sdk.hikplayer.preview.PlayWindowView
import com.velbevo.hkdanbing.sdk.hikplayer.utils.HKCalendarUtil
import com.velbevo.hkdanbing.sdk.hikplayer.utils.HKUtils
import com.velbevo.hkdanbing.sdk.hikplayer.window.TimeBarView
import com.velbevo.hkdanbing.sdk.hikplayer.window.WindowItemView
import com.velbevo.hkdanbing.v2.bean.HistoryVideoBean
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter
import java.lang.reflect.InvocationTargetException
import java.util.LinkedList

/**
 * 包含：播放控制，声音开关，时间选择条
 *
 * 全屏需要实现父容器的切换布局炒作
 *
 */
class HKVideoPlayerComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the layout and attaches it to this view; the init block reaches it through
     * innerInitPlayer, so inflation happens during construction.
     */
    private val binding by lazy {
        V2ComponentHkVideoPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Adapter of the window group; nearly every public method acts on its currentWindowItem and
     * casts it to PlayWindowView.
     */
    private val groupHelper by lazy {
        binding.windowGroup.windowGroupAdapter
    }
    /**
     * Lets the OSD task write into the time bar; the play observer clears it when playback reports
     * FINISH.
     */
    private var enableTimeBar = false
    /**
     * Read by the play observer so the collect button is shown again after each play result.
     */
    private var isShowCollect = false
    private var isShowTalk = false
    /**
     * Parents this view had before going fullscreen: gotoFullscreen adds one, and gotoNormalScreen
     * reads the last one and removes an entry.
     */
    private val CONTAINER_LIST = LinkedList<ViewGroup>()
    /**
     * Last speed applied; the shared speed observer compares against it to skip speeds already in
     * effect.
     */
    private var currentSpeed = PlaybackSpeed.NORMAL
    /**
     * Saved together with blockIndex, blockWidth and blockHeight before the view leaves its
     * parent, because all four are lost once it is removed; they are used to place the copy and to
     * restore the view.
     */
    private var blockLayoutParams: ViewGroup.LayoutParams? = null
    private var blockIndex = 0
    private var blockWidth = 0
    private var blockHeight = 0
    /**
     * -1 means no seek has happened since seekTime last loaded a range; otherwise it holds the
     * time given to seekPlayTime.
     */
    private var currentSeekTime = -1L
    private var presenter: BasicPresenter<*>? = null
    private var screenOrientationCall: Fun? = null
    private var operateBarCallback: OperateBarCallback? = null
    private var playbackSpeedChangeCallback: PlaybackSpeedChangeCallback? = null
    private var playSuccessOutCall: Fun1<PlayResult>? = null
    private var playErrorOutCall: Fun1<PlayResult>? = null
    private var talkSuccessOutCall: Fun? = null

    interface PlaybackSpeedChangeCallback {
        fun onSpeedChange(playbackSpeed: PlaybackSpeed)
    }

    interface OperateBarCallback {
        fun onShowBar()
        fun onHideBar()
    }

    /**
     * Either status reveals the collect and talk buttons when their flags are set; SUCCESS then
     * calls the success callback first, while any other status calls the error callback, and
     * FINISH also turns the time bar off before that.
     */
    private val playObserver = Observer<PlayResult?> {
        if (it == null) return@Observer
        when (it.status) {
            PlayCallback.Status.SUCCESS -> {
                playSuccessOutCall?.apply(it)
                Logger.e("播放成功,展示收藏:$isShowCollect")
                if (isShowCollect) {
                    binding.collect.visibility = VISIBLE
                }
                if (isShowTalk) {
                    binding.talkRl.visibility = VISIBLE
                }
            }

            else -> {
                if (isShowCollect) {
                    binding.collect.visibility = VISIBLE
                }
                if (isShowTalk) {
                    binding.talkRl.visibility = VISIBLE
                }
                if (it.status == PlayCallback.Status.FINISH) {
                    setEnableTimeBar(false)
                }
                playErrorOutCall?.apply(it)
            }
        }
    }
    /**
     * SUCCESS goes to the host's talk callback; every other status only shows a failure toast.
     */
    private val talkObserver = Observer<PlayResult?> {
        if (it == null) return@Observer
        when (it.status) {
            PlayCallback.Status.SUCCESS -> {
                talkSuccessOutCall?.apply()
            }

            else -> ToastUtil.showToast("开启对讲失败")
        }
    }

    init {
        innerInitPlayer()
    }

    /**
     * Selects the first window and stops windows from being moved; a second tap on the window that
     * is already selected toggles the auto-hide bar, unless hideAutoBar has been called.
     */
    private fun innerInitPlayer() {
        binding.windowGroup.selectedCurrFirstWindow()
        binding.windowGroup.windowGroupAdapter.setWindowForbidMove(true)
        groupHelper.windowItemStructAllList.forEach { window ->
            window.setOnSingleClickListener { lastWindowIndex, currentWindowIndex ->
                if (lastWindowIndex == currentWindowIndex && isHideBar.not()) {
                    if (binding.autoHideView.isVisible) {
                        binding.autoHideView.hide()
                    } else {
                        binding.autoHideView.show()
                    }
                }
            }
        }
        // A host-supplied orientation callback takes priority; without one, portrait leads to
        // fullscreen and landscape leads back to normal screen.
        binding.autoHideView.setOrientationCallback {
            when {
                screenOrientationCall != null -> {
                    screenOrientationCall?.apply()
                }

                ScreenUtil.isPortrait(context) -> {
                    gotoFullscreen()
                }

                ScreenUtil.isLandscape(context) -> {
                    gotoNormalScreen()
                }
            }
        }
        // Opens the speed picker preset to the current speed; a pick closes it, applies the speed
        // and then tells the speed-change callback.
        binding.autoHideView.setSpeedClickListener {
            binding.speedView.visibility = VISIBLE
            binding.speedView.setSpeed(currentSpeed)
        }
        binding.speedView.setOnClickListener {
            binding.speedView.visibility = GONE
        }
        binding.speedView.setSpeedCall {
            currentSpeed = it
            binding.speedView.visibility = GONE
            setPlaybackSpeed(it)
            playbackSpeedChangeCallback?.onSpeedChange(it)
        }
        // The boolean from the bar decides whether the time bar is shown or hidden.
        binding.autoHideView.setTimeBarClickListener {
            binding.timeBar.visibility = if (it) VISIBLE else GONE
        }
        // Only the final picked time causes a seek; moving and scale events are ignored.
        binding.timeBar.setTimeBarCallback(object : TimeBarView.TimePickedCallBack {
            override fun onTimePickedCallback(currentTime: Long) {
                seekPlayTime(currentTime)
            }

            override fun onBarMoving(currentTime: Long) {
            }

            override fun onMoveTimeCallback(currentTime: Long) {
            }

            override fun onMaxScale() {
            }

            override fun onMinScale() {
            }
        })
    }

    /**
     * 跳转到指定回放时间，空闲状态下不处理
     */
    fun seekPlayTime(time: Long) {
        // An IDLE window has nothing to seek, so the call is dropped; otherwise the bar's time-bar
        // state is reset and the time is kept for getCurrentSeekTime.
        groupHelper.currentWindowItem?.apply {
            // It's IDLE, no play
            if ((this as PlayWindowView).playStatus != PlayStatus.IDLE) {
                binding.autoHideView.resetTimeBar(binding.timeBar)
                currentSeekTime = time
                this.seekPlayback(time)
            }
        }
    }

    fun hideTitle() {
        binding.titleLl.visibility = GONE
    }

    private var isHideBar: Boolean = false
    /**
     * Besides hiding the bar, the flag stops window taps from toggling it again; showAutoBar
     * clears the flag but does not make the bar visible.
     */
    fun hideAutoBar() {
        isHideBar = true
        binding.autoHideView.visibility = GONE
    }

    fun setRadius(radius: Int) {
        binding.container.setRadius(radius)
    }

    /**
     * Only registers the click action; the button's visibility comes from showOpenTalkBtn.
     */
    fun showTalk(open: Fun) {
        binding.openTalk.doClick {
            open.apply()
        }
    }

    fun showOpenTalkBtn(show: Boolean) {
        binding.openTalk.visibility = if (show) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * Swaps the buttons back to the open state before running the host's close action.
     */
    fun closeTalk(close: Fun) {
        binding.closeTalk.doClick {
            binding.openTalk.visibility = VISIBLE
            binding.closeTalk.visibility = GONE
            close.apply()
        }
    }

    fun showCloseTalkBtn(show: Boolean) {
        binding.closeTalk.visibility = if (show) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * Posts the OSD task once after 400 ms; the task posts itself again, which makes a loop until
     * cancelUpdate removes the pending post.
     */
    private fun startUpdate() {
        binding.timeBar.postDelayed(getOSDTimeTask, 400)
    }

    private fun cancelUpdate() {
        binding.timeBar.removeCallbacks(getOSDTimeTask)
    }

    /**
     * Observes the play and talk results of the window selected at the moment of this call; a
     * window selected later is not observed here.
     */
    fun init(owner: LifecycleOwner) {
        groupHelper?.currentWindowItem?.apply {
            // 初始化播放回调
            (this as PlayWindowView).model.playResult.observe(
                owner, playObserver
            )
            // 初始化对讲回调
            this.model.talkResult.observe(owner, talkObserver)
        }

        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // The flag keeps resume from starting a second loop; onStop clears it so the next
                // resume starts the loop again.
                if (!hasStartUpdate) {
                    hasStartUpdate = true
                    startUpdate()
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                cancelUpdate()
                hasStartUpdate = false
            }
        }
        owner.lifecycle.addObserver(observer)

        // 更新倍速
        SpeedLiveData.getInstance().liveData.observe(owner) {
            // Null or unchanged speeds are ignored; other speeds go through setPlaybackSpeed,
            // which does not call playbackSpeedChangeCallback.
            if (it == null || it == currentSpeed) return@observe
            setPlaybackSpeed(it)
        }
    }

    private var hasStartUpdate = false
    /**
     * Clears the last seek, formats the range's start and end millis through one reused calendar
     * (each string is read before the next assignment), then moves the bar to the start and adds
     * that range as a single record segment.
     */
    fun seekTime(range: HistoryVideoBean.PlayBackTimeRange) {
        this.currentSeekTime = -1
        val temp = HKCalendarUtil.getDefaultStartCalendar()
        temp.timeInMillis = range.startTime
        val startTime: String = HKCalendarUtil.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(temp)
        temp.timeInMillis = range.endTime
        val endTime: String = HKCalendarUtil.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(temp)
        val fileInfo = RecordSegment()
        fileInfo.beginTime = startTime
        fileInfo.endTime = endTime
        // 1.重置时间条
        binding.timeBar.setCurrentTime(range.startTime)
        binding.timeBar.addFileInfoList(mutableListOf(fileInfo))
    }

    private val getOSDTimeTask = Runnable {
        // With no selected window the task does not post itself again, so the loop ends; otherwise
        // it posts again every 400 ms even while the time bar is disabled.
        groupHelper.currentWindowItem?.let {
            if (enableTimeBar) {
                val osdTime = (it as PlayWindowView).osdTime
                Log.e(
                    "PlaybackActivity", "osdTime is $osdTime," + DateTime.format(
                        "yyyy-MM-dd HH:mm:ss.SSS", osdTime
                    )
                )
                // Negative OSD times such as -1 are not written to the bar.
                if (osdTime > -1) {
                    binding.timeBar.setCurrentTime(osdTime)
                }
            }
            startUpdate()
        }
    }

    /**
     * A window that is already PLAYING switches stream instead of starting over; an empty URL only
     * shows a toast. Returns the selected window, or null when none is selected.
     */
    fun startPreview(previewUrl: String): WindowItemView? {
        return groupHelper?.currentWindowItem?.let {
            if (!TextUtils.isEmpty(previewUrl)) {
                val playWindowView = it as PlayWindowView
                if (playWindowView.playStatus == PlayStatus.PLAYING) {
                    playWindowView.changeStream(previewUrl)
                } else {
                    playWindowView.startPlay(previewUrl)
                }
            } else {
                Toast.makeText(it.context, "预览Url不能为空", Toast.LENGTH_SHORT).show()
            }
            it
        }
    }

    /**
     * Zero start and end times are passed to the window unchanged.
     */
    fun startPlayback(url: String, startTime: Long = 0L, endTime: Long = 0) {
        groupHelper?.currentWindowItem?.let {
            val playWindowView = it as PlayWindowView
            playWindowView.startPlayBack(url, startTime, endTime)
        }
    }

    fun stopPreview() {
        groupHelper?.currentWindowItem?.let {
            val playWindowView = it as PlayWindowView
            playWindowView.stopPlay()
            playWindowView.showPlayIdle()
        }
    }

    /**
     * An empty URL shows a toast; otherwise talk starts on the selected window only after the
     * audio permission check on the host activity succeeds.
     */
    fun startVoiceTalk(talkUrl: String) {
        groupHelper?.currentWindowItem?.let {
            if (talkUrl.isEmpty()) {
                Toast.makeText(this.context, "对讲Url不能为空", Toast.LENGTH_SHORT).show()
            } else {
                PermissionHelper.checkAudio(HKUtils.getActivity(this)) {
                    doOpenVoiceTalk(it, talkUrl)
                }
            }
        }
    }

    /**
     * Inside forEach, it means each window in the group; after the loop it is again the target
     * window. Every window has its talk closed, its hint hidden, and executeSound called if its
     * audio is open, before the target opens talk.
     */
    private fun doOpenVoiceTalk(it: WindowItemView, talkUrl: String) {
        groupHelper?.windowItemStructAllList?.forEach {
            val playWindowView = it as PlayWindowView
            if (playWindowView.isVoiceTalking) {
                playWindowView.closeVoiceTalk()
            }
            playWindowView.hideVoiceTalkHint()
            if (playWindowView.isOpenAudio) {
                // 强制关闭声音
                playWindowView.executeSound()
            }
        }
        (it as PlayWindowView).openVoiceTalk(talkUrl)
    }

    /**
     * Throws NullPointerException when there is no adapter or no selected window.
     */
    fun getPlayerItem(): PlayWindowView = groupHelper!!.currentWindowItem!! as PlayWindowView

    fun stopVoiceTalk() {
        groupHelper?.currentWindowItem?.let {
            val playWindowView = it as PlayWindowView
            playWindowView.closeVoiceTalk()
        }
    }

    /**
     * 设置播放速率
     */
    fun setPlaybackSpeed(speed: PlaybackSpeed) {
        // When no window is selected nothing changes, currentSpeed included; otherwise the field,
        // the bar label and the player are all updated.
        groupHelper?.currentWindowItem?.let {
            val playerItem = it as PlayWindowView
            currentSpeed = speed
            binding.autoHideView.setSpeed(speed)
            playerItem.setPlaybackSpeed(speed)
        }
    }

    /**
     * 只有在预览的时候才可以打开，才有效果
     */
    private fun openFishEye() {
        // Works only while the window is PLAYING; the result is only logged.
        groupHelper?.currentWindowItem?.let {
            val playerItem = it as PlayWindowView
            if (playerItem.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else if (playerItem.openFishEye()) {
                Logger.e("打开鱼眼成功")
            } else {
                Logger.e("打开鱼眼失败")
            }
        }
    }

    /**
     * Same PLAYING check as openFishEye; closing is logged as a success without checking any
     * result.
     */
    private fun closeFishEye() {
        groupHelper?.currentWindowItem?.let {
            val playerItem = it as PlayWindowView
            if (playerItem.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else {
                playerItem.closeFishEyeMode()
                Logger.e("关闭鱼眼成功")
            }
        }
    }

    /**
     * 进入全屏播放状态
     */
    private fun gotoFullscreen() {
        // The parameters, index and size must be recorded before removeView, and the copy is added
        // into the same slot so the old parent keeps its layout while this view fills the content
        // view and the activity requests sensor landscape.
        val vg = this.parent as ViewGroup
        // record the view parameters
        blockLayoutParams = this.layoutParams
        blockIndex = vg.indexOfChild(this)
        blockWidth = this.width
        blockHeight = this.height
        vg.removeView(this@HKVideoPlayerComponent)
        // we need to rebuild a player which show full screen
        clonePlayer(vg)
        CONTAINER_LIST.add(vg)

        val content = Utils.scanForActivity(context).window.decorView
            .findViewById<View>(android.R.id.content) as ViewGroup
        content.addView(
            this@HKVideoPlayerComponent, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        operateBarCallback?.onHideBar()
        HKUtils.getActivity(this).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        binding.autoHideView.changeUI()
        binding.title.visibility = GONE
    }

    private fun gotoNormalScreen() {
        // Removes this view from the content view, removes the copy at blockIndex in the saved
        // parent, puts this view back there with the saved parameters and requests portrait.
        val content = Utils.scanForActivity(context).window.decorView
            .findViewById<View>(android.R.id.content) as ViewGroup
        content.removeView(this@HKVideoPlayerComponent)
        CONTAINER_LIST.last.removeViewAt(blockIndex)
        CONTAINER_LIST.last.addView(this@HKVideoPlayerComponent, blockIndex, blockLayoutParams)
        CONTAINER_LIST.pop()
        // 设置为竖直模式
        HKUtils.getActivity(this).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        operateBarCallback?.onShowBar()
        binding.autoHideView.changeUI()
        binding.title.visibility = VISIBLE
    }

    private fun clonePlayer(vg: ViewGroup) {
        try {
            val con = this.javaClass.getConstructor(Context::class.java)
            val player = con.newInstance(context)
            player.id = this@HKVideoPlayerComponent.id
            player.minimumWidth = blockWidth
            player.minimumHeight = blockHeight
            vg.addView(player, blockIndex, blockLayoutParams)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the OSD task that onDetachedFromWindow stopped, if the lifecycle had started it.
        if (hasStartUpdate) {
            // Cancelling first keeps two posts of the task from queuing; moving the view into the
            // content view for fullscreen detaches and reattaches it, and this restarts the loop.
            cancelUpdate()
            startUpdate()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the loop while the view is off window; onAttachedToWindow restarts it if the
        // lifecycle had started it.
        cancelUpdate()
        super.onDetachedFromWindow()
    }

    // 取消时间条
    fun hideTimeBar() {
        binding.timeBar.visibility = GONE
    }

    /**
     * 是否开启时间条
     */
    fun setEnableTimeBar(enableTimeBar: Boolean) {
        // Turning the bar off hides it, but turning it on does not show it; in both cases the
        // bar's time-bar state is reset.
        this.enableTimeBar = enableTimeBar
        if (this.enableTimeBar.not()) {
            binding.timeBar.visibility = GONE
        }
        binding.autoHideView.resetTimeBar(binding.timeBar)
    }

    // 隐藏收藏按钮
    fun hideCollect() {
        // Clears the flag too, so later play results do not show the button again.
        isShowCollect = false
        binding.collect.visibility = GONE
    }

    // 展示收藏按钮
    fun showCollect() {
        isShowCollect = true
        binding.collect.visibility = VISIBLE
    }

    fun portraitWindow(): Boolean {
        return binding.autoHideView.portraitWindow()
    }

    fun getImage(): ImageView {
        return binding.image
    }

    fun setEnableSpeed(isEnable: Boolean) {
        binding.autoHideView.setEnableSpeed(isEnable)
    }

    // ---------------------------------播放点位---------------------------------
    val allList = mutableListOf<PointPosBean>()
    /**
     * Index into allList of the selected point, or -1 when the list is empty or the point is not
     * in it.
     */
    internal var currentPointIndex = -1

    // 设置点位数据,选中一个点位
    fun setPointData(
        activity: Activity, list: List<PointPosBean>, call: Fun1<PointPosBean>
    ) {
        // Selecting the first point sets its label and collect state but does not call call; only
        // a pick from the dialog calls it. An empty list hides the chooser and leaves the index at
        // -1.
        allList.clear()
        allList.addAll(list)
        currentPointIndex = -1
        if (allList.isNotEmpty()) {
            binding.choosePoint.text = allList[0].name
            collection(allList[0])
            currentPointIndex = 0
            binding.choosePoint.visibility = VISIBLE
            binding.choosePoint.doClick {
                AlertCompat.get(activity).title("选择点位").setItems(allList.map {
                    it.name
                }.toTypedArray()) { dialog, which ->
                    currentPointIndex = which
                    binding.choosePoint.text = allList[which].name
                    call.apply(allList[which])
                    collection(allList[which])
                    dialog.dismiss()
                }.show()
            }
        } else {
            binding.choosePoint.visibility = View.GONE
        }
    }

    fun setSelectPoint(point: PointPosBean) {
        binding.choosePoint.text = point.name
        // The match is by cameraIndexCode, so a point missing from allList gives -1; call is not
        // invoked here.
        currentPointIndex = allList.indexOfFirst { it.cameraIndexCode == point.cameraIndexCode }
        collection(point)
    }

    internal fun collection(point: PointPosBean) {
        // Does nothing unless collecting is enabled. The icon follows isCollect == "1", and each
        // call replaces the click handler with one bound to this point.
        if (isShowCollect) {
            if (point.isCollect == "1") {
                binding.collect.setImageResource(R.mipmap.v2_ic_collect_select)
            } else {
                binding.collect.setImageResource(R.mipmap.v2_ic_collect_normal)
            }
            binding.collect.doClick {
                // 处理收藏点位
                presenter?.run {
                    if (point.isCollect == "1") {
                        delDeviceCollect(point.deviceId) {
                            binding.collect.setImageResource(R.mipmap.v2_ic_collect_normal)
                            val index =
                                allList.indexOfFirst { it.cameraIndexCode == point.cameraIndexCode }
                            if (index != -1) {
                                allList[index].isCollect = "0"
                            }
                        }
                    } else {
                        deviceCollect(point.deviceId) {
                            binding.collect.setImageResource(R.mipmap.v2_ic_collect_select)
                            val index =
                                allList.indexOfFirst { it.cameraIndexCode == point.cameraIndexCode }
                            if (index != -1) {
                                allList[index].isCollect = "1"
                            }
                        }
                    }
                }
            }
        }
    }

    fun getCurrentSeekTime() = currentSeekTime
    /**
     * getCurrentSpeed and getPlaybackSpeed both return currentSpeed.
     */
    fun getCurrentSpeed() = currentSpeed
    fun getPlaybackSpeed() = currentSpeed
    /**
     * Only sets the flag; the button appears on the next play result or through showCollect.
     */
    fun setEnableCollect(b: Boolean) {
        this.isShowCollect = b
    }

    fun setOperateBarCallback(operateBarCallback: OperateBarCallback) {
        this.operateBarCallback = operateBarCallback
    }

    fun setPlayErrorCall(call: Fun1<PlayResult>) {
        this.playErrorOutCall = call
    }

    fun setPlaySuccessCall(call: Fun1<PlayResult>) {
        this.playSuccessOutCall = call
    }

    fun setPlaybackSpeedChangeCallback(onPlaybackSpeedChangeCallback: PlaybackSpeedChangeCallback) {
        this.playbackSpeedChangeCallback = onPlaybackSpeedChangeCallback
    }

    fun setPresenter(presenter: BasicPresenter<*>) {
        this.presenter = presenter
    }

    /**
     * Once set, this replaces the built-in fullscreen and normal-screen switching.
     */
    fun setScreenOrientationCall(callback: Fun) {
        this.screenOrientationCall = callback
    }

    //默认关闭该属性
    fun setTalkButtonEnable(isShowTalk: Boolean) {
        this.isShowTalk = isShowTalk
    }

    fun setTalkSuccessCall(call: Fun) {
        this.talkSuccessOutCall = call
    }

    /**
     * Only lets window taps toggle the bar again; it does not change the bar's visibility.
     */
    fun showAutoBar() {
        isHideBar = false
    }
}
