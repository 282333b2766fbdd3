/*
 * A radio-group picker for playback speed, where each of five buttons stands for a PlaybackSpeed
 * from NORMAL up to SIXTEEN. A change of selection, whether made by the user or by setSpeed, is
 * reported through the callback given to setSpeedCall; setSpeed maps a speed back to its button.
 */
package com.velbevo.hkdanbing.sdk.hikplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hikvision.hatomplayer.core.PlaybackSpeed;
import com.velbevo.core.common.Function;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.databinding.HkSpeedViewBinding;

public class SpeedView extends FrameLayout {

    private final HkSpeedViewBinding binding;

    private Function.Fun1<PlaybackSpeed> speedCall;

    public SpeedView(@NonNull Context context) {
        this(context, null);
    }

    public SpeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with this view as parent and attached, so the layout's radio group becomes a
        // child of this frame.
        binding = HkSpeedViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Changes made before a callback is set are not reported, and checked ids other than the
        // five buttons are ignored.
        binding.speedRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (speedCall != null) {
                if (checkedId == R.id.speed_rb1) {
                    speedCall.apply(PlaybackSpeed.NORMAL);
                } else if (checkedId == R.id.speed_rb2) {
                    speedCall.apply(PlaybackSpeed.DOUBLE);
                } else if (checkedId == R.id.speed_rb3) {
                    speedCall.apply(PlaybackSpeed.FOUR);
                } else if (checkedId == R.id.speed_rb4) {
                    speedCall.apply(PlaybackSpeed.EIGHT);
                } else if (checkedId == R.id.speed_rb5) {
                    speedCall.apply(PlaybackSpeed.SIXTEEN);
                }
            }
        });
    }

    public void setSpeed(PlaybackSpeed speed) {
        // Any speed outside the five listed, null included, selects the NORMAL button.
        // RadioGroup.check fires the change listener when the selection changes, so calling this
        // after setSpeedCall also reports the speed back to the callback.
        if (speed == PlaybackSpeed.NORMAL) {
            binding.speedRg.check(R.id.speed_rb1);
        } else if (speed == PlaybackSpeed.DOUBLE) {
            binding.speedRg.check(R.id.speed_rb2);
        } else if (speed == PlaybackSpeed.FOUR) {
            binding.speedRg.check(R.id.speed_rb3);
        } else if (speed == PlaybackSpeed.EIGHT) {
            binding.speedRg.check(R.id.speed_rb4);
        } else if (speed == PlaybackSpeed.SIXTEEN) {
            binding.speedRg.check(R.id.speed_rb5);
        } else {
            binding.speedRg.check(R.id.speed_rb1);
        }
    }

    /**
     * Replaces any earlier callback; a null callback stops all reporting.
     */
    public void setSpeedCall(Function.Fun1<PlaybackSpeed> speedCall) {
        this.speedCall = speedCall;
    }
}
