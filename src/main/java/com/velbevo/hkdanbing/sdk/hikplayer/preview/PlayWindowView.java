/*
 * A video window that shows the picture, a loading spinner, a playback hint and a talk hint, and
 * passes each playback, talk, capture, record and fish-eye command to a PlayViewModel it creates
 * and owns. Start commands show the spinner first. Results come back through the two observers set
 * in the constructor, which hide the spinner and either clear the hint or reset the local flags
 * and show a message. The audio, record, pause and fish-eye flags mostly follow the booleans the
 * model returns, and resetPlayState clears them together after stop, failure or end.
 */
package com.velbevo.hkdanbing.sdk.hikplayer.preview;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.hikvision.hatomplayer.PlayCallback;
import com.hikvision.hatomplayer.core.PlaybackSpeed;
import com.hikvision.hatomplayer.core.Quality;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.databinding.HkViewPlayWindowBinding;
import com.velbevo.hkdanbing.sdk.hikplayer.model.PlayResult;
import com.velbevo.hkdanbing.sdk.hikplayer.model.PlayStatus;
import com.velbevo.hkdanbing.sdk.hikplayer.window.WindowItemView;

/**
 * 播放窗口：画面、加载圈、提示文字，播放由自己的 PlayViewModel 完成。
 * 窗口不可见（userVisibleHint=false）时暂停播放，重新可见时恢复。
 */
public class PlayWindowView extends WindowItemView {

    /** 鱼眼安装方式：顶装*/
    private static final int FISH_EYE_PLACE_TYPE = 3;
    /** 设置的解码线程数*/
    private static final int DECODE_THREAD_NUM = 8;

    private final HkViewPlayWindowBinding binding;
    private final PlayViewModel model = new PlayViewModel();

    /** 上一次统计时的总流量*/
    private long lastTotalTraffic;
    private boolean voiceTalking;
    private boolean openAudio;
    private boolean pause;
    private boolean recording;
    private boolean openFishEyeMode;

    public PlayWindowView(@NonNull Context context) {
        super(context);
        binding = HkViewPlayWindowBinding.inflate(LayoutInflater.from(context), this);
        // Surface texture events from the picture view go straight to the model.
        binding.textureView.setSurfaceCallback(model::setSurfaceTexture);
        // 模型只属于这个窗口，两者同生命周期
        model.getPlayResult().observeForever(this::onPlayResult);
        // Talk results come through a second observer, so a talk failure never touches the
        // playback hint or flags.
        model.getTalkResult().observeForever(this::onTalkResult);
    }

    /**
     * Any result ends loading. SUCCESS just hides the hint; every other status also clears the
     * local flags and shows a message.
     */
    private void onPlayResult(PlayResult result) {
        binding.loadingView.setVisibility(GONE);
        if (result.getStatus() == PlayCallback.Status.SUCCESS) {
            binding.hintText.setVisibility(GONE);
            return;
        }
        // 失败或结束时播放器已停止，声音、录像、鱼眼随之关闭
        resetPlayState();
        binding.hintText.setVisibility(VISIBLE);
        // FINISH gets the end text; any other non-success status shows the error code.
        if (result.getStatus() == PlayCallback.Status.FINISH) {
            binding.hintText.setText("播放结束");
        } else {
            binding.hintText.setText("播放失败，错误码：" + result.getErrorCode());
        }
    }

    private void onTalkResult(PlayResult result) {
        // voiceTalking follows the latest talk status, and the talk hint is shown for success and
        // failure alike.
        voiceTalking = result.getStatus() == PlayCallback.Status.SUCCESS;
        binding.talkHintText.setVisibility(VISIBLE);
        if (voiceTalking) {
            binding.talkHintText.setText(R.string.talk_t2);
        } else {
            binding.talkHintText.setText("对讲失败，错误码：" + result.getErrorCode());
        }
    }

    public PlayViewModel getModel() {
        return model;
    }

    public PlayStatus getPlayStatus() {
        return model.getPlayStatus();
    }

    public void setPrivateFatio(float fRatio) {
        model.setPrivateFatio(fRatio);
    }

    /**
     * 当前播放的总流量（字节），不在播放时为0
     */
    public long getTotalTraffic() {
        return model.getTotalTraffic();
    }

    public long getLastTotalTraffic() {
        return lastTotalTraffic;
    }

    /**
     * The window only stores this baseline; stopPlay sets it back to 0.
     */
    public void setLastTotalTraffic(long lastTotalTraffic) {
        this.lastTotalTraffic = lastTotalTraffic;
    }

    /** 下次开始播放时生效*/
    public void setHardDecodePlay(boolean hardDecode) {
        model.setHardDecode(hardDecode);
    }

    /** 下次开始播放时生效*/
    public void setSmartDetect(boolean smartDetect) {
        model.setSmartDetect(smartDetect);
    }

    /**
     * 开始预览
     */
    public void startPlay(String url) {
        // showLoading also hides any old hint, so a previous failure message does not sit over the
        // spinner.
        showLoading();
        model.startPreview(url);
    }

    /**
     * 播放中切换到另一路预览
     */
    public void changeStream(String url) {
        showLoading();
        // The quality is fixed to the high main stream whatever url is given.
        model.changeStream(Quality.MAIN_STREAM_HIGH, url);
    }

    /**
     * 开始回放
     * @param startTime 开始时间戳，毫秒
     * @param endTime 结束时间戳，毫秒
     */
    public void startPlayBack(String url, long startTime, long endTime) {
        showLoading();
        model.startPlayback(url, startTime, endTime);
    }

    public void stopPlay() {
        // 录像要在停止播放之前结束，停止后模型不再处理
        if (recording) {
            model.stopRecord();
        }
        // closeVoiceTalk also clears voiceTalking and hides the talk hint, which resetPlayState
        // does not touch.
        if (voiceTalking) {
            closeVoiceTalk();
        }
        model.stopPlay();
        resetPlayState();
        // The traffic baseline restarts at 0 for the next session.
        lastTotalTraffic = 0;
        binding.loadingView.setVisibility(GONE);
    }

    /**
     * 显示未播放的样子
     */
    public void showPlayIdle() {
        binding.loadingView.setVisibility(GONE);
        binding.hintText.setText("");
        binding.hintText.setVisibility(GONE);
        binding.talkHintText.setVisibility(GONE);
    }

    public void seekPlayback(long time) {
        model.seekPlayback(time);
    }

    /**
     * 画面时间，毫秒；不在播放时为-1
     */
    public long getOsdTime() {
        return model.getOSDTime();
    }

    public void setPlaybackSpeed(PlaybackSpeed speed) {
        model.setPlaybackSpeed(speed);
    }

    public boolean isVoiceTalking() {
        return voiceTalking;
    }

    public void openVoiceTalk(String url) {
        model.openVoiceTalk(url);
    }

    public void closeVoiceTalk() {
        model.closeVoiceTalk();
        voiceTalking = false;
        binding.talkHintText.setVisibility(GONE);
    }

    public void hideVoiceTalkHint() {
        binding.talkHintText.setVisibility(GONE);
    }

    public boolean isOpenAudio() {
        return openAudio;
    }

    /**
     * 开关声音：开着就关，关着就开
     */
    public void executeSound() {
        // Example: with openAudio false, the model is asked for enableAudio(true); the flag
        // becomes true only if the model returns true, else it stays false.
        boolean open = !openAudio;
        if (model.enableAudio(open)) {
            openAudio = open;
        }
    }

    public boolean isPause() {
        return pause;
    }

    /**
     * 抓图，图片存在抓图目录
     */
    public void executeCapture() {
        model.capture();
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * 开关录像：未录像时开始，返回录像文件路径（失败为""）；录像中则停止并转存，返回录像文件路径
     */
    public String executeRecord() {
        // Stopping: the recording ends, the flag drops, the file is converted by transVideo, and
        // its path is returned.
        if (recording) {
            model.stopRecord();
            recording = false;
            model.transVideo();
            return model.getRecordFilePath();
        }
        // Starting: the flag takes the model's answer, so a failed start returns "" and leaves
        // recording false.
        recording = model.startRecord();
        return recording ? model.getRecordFilePath() : "";
    }

    /**
     * 打开鱼眼校正
     */
    public boolean openFishEye() {
        // The flag takes the model's result, so a failed enable leaves fish-eye mode off.
        openFishEyeMode = model.setFishEyeEnable(true);
        return openFishEyeMode;
    }

    public void closeFishEyeMode() {
        // The flag is cleared only when the model confirms the disable.
        if (model.setFishEyeEnable(false)) {
            openFishEyeMode = false;
        }
    }

    public boolean isOpenFishEyeMode() {
        return openFishEyeMode;
    }

    /**
     * @param correctType 鱼眼校正模式
     */
    public void setFishEyeMode(int correctType) {
        model.setFishEyeMode(correctType, FISH_EYE_PLACE_TYPE);
    }

    /**
     * 解码帧率，不在播放时为-1
     */
    public int getFrameRate() {
        return model.getFrameRate();
    }

    public boolean setExpectedFrameRate(float rate) {
        return model.setExpectedFrameRate(rate);
    }

    /**
     * 8线程解码，硬解码时不可用
     */
    public boolean setDecodeThread() {
        return model.setDecodeThreadNum(DECODE_THREAD_NUM);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hidden while not paused: pause takes the result of model.pause(). Visible again while
        // paused: pause clears only if resume() succeeds. Other combinations, such as hiding an
        // already paused window, do nothing.
        if (!isVisibleToUser && !pause) {
            pause = model.pause();
        } else if (isVisibleToUser && pause && model.resume()) {
            pause = false;
        }
    }

    private void showLoading() {
        binding.hintText.setVisibility(GONE);
        binding.loadingView.setVisibility(VISIBLE);
    }

    /**
     * voiceTalking and lastTotalTraffic are left alone here; stopPlay handles both.
     */
    private void resetPlayState() {
        openAudio = false;
        recording = false;
        openFishEyeMode = false;
        pause = false;
    }
}
