// Stand-in for MPAndroidChart's Fill (com.github.mikephil.charting.utils): paints a bar with one
// colour or with a vertical gradient running through the given colours from top to bottom.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public class Fill {
    private final int[] colors;

    public Fill(int[] colors) {
        this.colors = colors;
    }

    public void fillRect(Canvas c, Paint paint, float left, float top, float right, float bottom) {
        Shader old = paint.getShader();
        if (colors.length == 1) {
            paint.setColor(colors[0]);
        } else if (colors.length > 1) {
            paint.setShader(new LinearGradient(left, top, left, bottom, colors, null, Shader.TileMode.CLAMP));
        }
        paint.setStyle(Paint.Style.FILL);
        c.drawRect(left, top, right, bottom, paint);
        paint.setShader(old);
    }
}
