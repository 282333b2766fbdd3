package com.velbevo.core.widgets.roundlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velbevo.core.R;

/**
 * Shared part of the round-corner layouts (attributes RCAttrs): corner radii, clip path and
 * optional stroke.
 */
class RCHelper {
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    boolean clipBackground;
    private boolean roundAsCircle;
    private int strokeWidth;

    void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        roundAsCircle = ta.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        clipBackground = ta.getBoolean(R.styleable.RCAttrs_clip_background, false);
        int corner = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
        setCorners(ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, corner),
                ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, corner),
                ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, corner),
                ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, corner));
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        strokePaint.setColor(ta.getColor(R.styleable.RCAttrs_stroke_color, 0xFFFFFFFF));
        ta.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth * 2);
    }

    void setCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
    }

    void onSizeChanged(View view, int w, int h) {
        rect.set(0, 0, w, h);
        path.reset();
        if (roundAsCircle) {
            path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        }
        view.invalidate();
    }

    /**
     * Clips what follows to the rounded shape; pair with restore(canvas, saveCount).
     */
    int clip(Canvas canvas) {
        int count = canvas.save();
        canvas.clipPath(path);
        return count;
    }

    void restore(Canvas canvas, int count) {
        if (strokeWidth > 0) {
            // half of the doubled stroke lies inside the clip, so strokeWidth is what shows
            canvas.drawPath(path, strokePaint);
        }
        canvas.restoreToCount(count);
    }
}
