package com.velbevo.core.widgets.roundlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout with round corners (round_corner*, round_as_circle, stroke_*):
 * children are clipped to the shape, and the background too when clip_background is set.
 */
public class RCRelativeLayout extends RelativeLayout {
    private final RCHelper helper = new RCHelper();

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper.init(context, attrs);
        // draw() must run even without a background, or nothing clips the children
        if (helper.clipBackground) setWillNotDraw(false);
    }

    public void setRadius(int radius) {
        helper.setCorners(radius, radius, radius, radius);
        helper.onSizeChanged(this, getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.onSizeChanged(this, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        if (helper.clipBackground) {
            int count = helper.clip(canvas);
            super.draw(canvas);
            helper.restore(canvas, count);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (helper.clipBackground) {
            super.dispatchDraw(canvas);
        } else {
            int count = helper.clip(canvas);
            super.dispatchDraw(canvas);
            helper.restore(canvas, count);
        }
    }
}
