/*
 * Draws a fixed-size round marker: a white disc with a theme-coloured disc of 70% of its radius on
 * top, which leaves a white ring.
 */
package com.velbevo.hkdanbing.sdk.txcustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The own-location icon of the map: a theme-coloured dot in a white ring, drawn into a marker
 * image.
 */
public class LocationView extends View {
    private static final int SIZE_DP = 18;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dotColor;

    public LocationView(Context context) {
        super(context);
        dotColor = ContextCompat.getColor(context, com.velbevo.core.R.color.theme);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored; at density 2 this gives 36 px square.
        int size = Math.round(SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        paint.setColor(dotColor);
        // At 36 px, r is 18 and the dot radius is 12.6, so the white ring is 5.4 px wide.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 0.7f, paint);
    }
}
