package com.velbevo.hkdanbing.sdk.txcustom;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.velbevo.hkdanbing.common.BaseApp;

/**
 * A ripple on the map around a point: a filled circle that grows from the start radius to the
 * accuracy radius (metres) while it fades out. accuracy may change while it runs; the next
 * frame uses the new radius.
 */
public class RippleFeature {
    private static final long DURATION = 2000L;

    private final boolean loop;
    @ColorInt
    private final int color;
    private float accuracy;
    private Circle circle;
    private ValueAnimator animator;

    /**
     * @param loop true: the ripple repeats until release(); false: it runs once.
     */
    public RippleFeature(boolean loop) {
        this(loop, ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.core.R.color.theme40));
    }

    public RippleFeature(boolean loop, @ColorInt int color) {
        this.loop = loop;
        this.color = color;
    }

    /**
     * Starts the ripple at latLng, replacing a running one.
     */
    public void startRippleAnim(AMap map, LatLng latLng, float startRadius) {
        release();
        circle = map.addCircle(new CircleOptions()
                .center(latLng)
                .radius(startRadius)
                .fillColor(color)
                .strokeWidth(0));
        Circle target = circle;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            target.setRadius(startRadius + (Math.max(accuracy, startRadius) - startRadius) * fraction);
            int alpha = Math.round(Color.alpha(color) * (1f - fraction));
            target.setFillColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
        });
        animator.start();
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Stops the ripple and takes its circle off the map.
     */
    public void release() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (circle != null) {
            circle.remove();
            circle = null;
        }
    }
}
