/*
 * Overlay control bar for a play window, offering time-bar toggle, speed and fullscreen buttons.
 * Each button click runs its callback if one is set, then calls show, which restarts one shared
 * hide timer posted on this view's handler. Orientation changes go to the orientation callback
 * when set; otherwise the view itself asks the hosting Activity for the other orientation and
 * swaps the fullscreen icon. isLandscape reads the requested orientation first, so the icon and
 * toggles stay right in the moment before the configuration changes.
 */
package com.velbevo.hkdanbing.sdk.hikplayer.window;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hikvision.hatomplayer.core.PlaybackSpeed;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.databinding.HkViewAutoHideBinding;
import com.velbevo.hkdanbing.sdk.hikplayer.utils.HKUtils;

/**
 * 播放窗口上的控制栏（时间轴开关、倍速、横竖屏切换），显示后无操作一段时间自动隐藏
 */
public class AutoHideView extends FrameLayout {

    /** 显示后自动隐藏的时间，毫秒*/
    private static final long AUTO_HIDE_DELAY = 5000;

    private final HkViewAutoHideBinding binding;
    /**
     * One Runnable instance is kept so removeCallbacks can match and cancel the exact task that
     * postDelayed queued.
     */
    private final Runnable hideTask = this::hide;

    @Nullable
    private Function.Fun orientationCallback;
    @Nullable
    private Function.Fun speedClickListener;
    @Nullable
    private Function.Fun1<Boolean> timeBarClickListener;

    public AutoHideView(@NonNull Context context) {
        this(context, null);
    }

    public AutoHideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing this as parent attaches the inflated layout as children of this FrameLayout.
        binding = HkViewAutoHideBinding.inflate(LayoutInflater.from(context), this);
        // 时间轴和倍速按钮要等调用方启用后才显示
        binding.openTimeBar.setVisibility(GONE);
        binding.closeTimeBar.setVisibility(GONE);
        binding.speed.setVisibility(GONE);

        binding.openTimeBar.setOnClickListener(v -> {
            binding.openTimeBar.setVisibility(GONE);
            binding.closeTimeBar.setVisibility(VISIBLE);
            // The open button is only visible after setTimeBarClickListener, yet the null check
            // keeps a click safe if the listener was never set.
            if (timeBarClickListener != null) timeBarClickListener.apply(true);
            show();
        });
        binding.closeTimeBar.setOnClickListener(v -> {
            binding.closeTimeBar.setVisibility(GONE);
            binding.openTimeBar.setVisibility(VISIBLE);
            if (timeBarClickListener != null) timeBarClickListener.apply(false);
            show();
        });
        binding.speed.setOnClickListener(v -> {
            if (speedClickListener != null) speedClickListener.apply();
            show();
        });
        binding.switchScreenView.setOnClickListener(v -> {
            if (orientationCallback != null) {
                orientationCallback.apply();
            } else {
                // Toggles between forced portrait and sensor landscape, then updates the icon
                // right away from the newly requested orientation.
                HKUtils.getActivity(this).setRequestedOrientation(isLandscape()
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                changeUI();
            }
            show();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the pending hide task, so a bar that is still visible on reattach
        // needs a new countdown or it would never hide.
        if (isVisible()) {
            show();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideTask);
        super.onDetachedFromWindow();
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * 显示，并重新开始自动隐藏的计时
     */
    public void show() {
        setVisibility(VISIBLE);
        // Cancelling first keeps only one pending hide, so repeated clicks extend the timer
        // instead of stacking hides.
        removeCallbacks(hideTask);
        postDelayed(hideTask, AUTO_HIDE_DELAY);
    }

    public void hide() {
        // Cancels the timer too, so a later show always starts a full countdown.
        removeCallbacks(hideTask);
        setVisibility(GONE);
    }

    /**
     * 横屏时切回竖屏（有横竖屏回调时交给回调）
     * @return true：已切回竖屏，界面不用关闭；false：本来就是竖屏
     */
    public boolean portraitWindow() {
        // Callers use the false result to go on with their own back handling, e.g. closing the
        // page.
        if (!isLandscape()) return false;
        if (orientationCallback != null) {
            orientationCallback.apply();
        } else {
            HKUtils.getActivity(this).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            changeUI();
        }
        return true;
    }

    /**
     * 按横竖屏更新全屏按钮的图标
     */
    public void changeUI() {
        binding.switchScreenView.setImageResource(isLandscape()
                ? R.drawable.hk_ic_common_video_fullscreen_off_white_24
                : R.drawable.hk_ic_common_video_fullscreen_white_24);
    }

    /**
     * 收起时间轴，按钮回到"时间轴"
     */
    public void resetTimeBar(TimeBarView timeBar) {
        timeBar.setVisibility(GONE);
        binding.closeTimeBar.setVisibility(GONE);
        // The open button comes back only when a time-bar listener exists, matching the rule in
        // setTimeBarClickListener.
        binding.openTimeBar.setVisibility(timeBarClickListener != null ? VISIBLE : GONE);
    }

    /**
     * 倍速按钮上显示的速度，正常速度显示"倍速"
     */
    public void setSpeed(PlaybackSpeed speed) {
        // DOUBLE, FOUR, EIGHT and SIXTEEN each get their own label; every other speed falls to the
        // default text.
        switch (speed) {
            case DOUBLE:
                binding.speed.setText(R.string.speed_t3);
                break;
            case FOUR:
                binding.speed.setText(R.string.speed_t4);
                break;
            case EIGHT:
                binding.speed.setText(R.string.speed_t5);
                break;
            case SIXTEEN:
                binding.speed.setText(R.string.speed_t6);
                break;
            default:
                binding.speed.setText(R.string.speed_t1);
                break;
        }
    }

    public void setEnableSpeed(boolean enable) {
        binding.speed.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setOrientationCallback(Function.Fun orientationCallback) {
        this.orientationCallback = orientationCallback;
    }

    public void setSpeedClickListener(Function.Fun speedClickListener) {
        this.speedClickListener = speedClickListener;
    }

    /**
     * 设置后显示时间轴按钮，点击时回调 true：展开，false：收起
     */
    public void setTimeBarClickListener(Function.Fun1<Boolean> timeBarClickListener) {
        this.timeBarClickListener = timeBarClickListener;
        // While the close button shows, the time bar is expanded, so the open button stays hidden
        // to keep the pair exclusive.
        if (binding.closeTimeBar.getVisibility() != VISIBLE) {
            binding.openTimeBar.setVisibility(VISIBLE);
        }
    }

    /**
     * 以 Activity 要求的方向为准（刚切换时配置还没变），没指定方向时看当前配置
     */
    private boolean isLandscape() {
        Activity activity = HKUtils.getActivity(this);
        // Requested orientation wins because it changes at once, while the configuration updates
        // only after the Activity reorients.
        switch (activity.getRequestedOrientation()) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                return true;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                return false;
            default:
                return ScreenUtil.isLandscape(getContext());
        }
    }
}
