/*
 * Fills its bounds with a rotated grid of text, alternating rows of the given string and a date
 * string read when the drawable is built. The constructor sets up one Paint that draw and the
 * setters share. draw measures both strings with it, rotates the canvas 30 degrees
 * counterclockwise about the center, and tiles text over an area three times the bounds in each
 * direction. The setters change the Paint or the spacing fields, and the next draw uses them.
 */
package com.velbevo.core.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WatermarkDrawable extends Drawable {

    private final String watermarkText;
    private final String watermarkDateText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Static, so every instance shares one formatter; currentDate reapplies its pattern before
     * each use.
     */
    private static final SimpleDateFormat gFormatter = new SimpleDateFormat();

    private int backgroundColor = Color.TRANSPARENT;
    private int xOffset = 100;
    private int yOffset = 100;

    public WatermarkDrawable(String watermarkText) {
        this.watermarkText = watermarkText;
        // The date is read once here, so the drawable keeps showing the day it was built for as
        // long as it lives.
        this.watermarkDateText = currentDate();
        paint.setColor(Color.parseColor("#999999"));
        paint.setTextSize(30);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);
        // Must come after setColor, because Paint.setColor also replaces the alpha; a later
        // setTextColor overrides this alpha the same way.
        paint.setAlpha(100);
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();

        int watermarkTextWidth = (int) paint.measureText(watermarkText);
        int watermarkDateTextWidth = (int) paint.measureText(watermarkDateText);
        int itemHeight = (int) (paint.descent() - paint.ascent());


        canvas.save();
        canvas.drawColor(backgroundColor);
        canvas.rotate(-30, width / 2f, height / 2f);

        // rows alternate between the watermark text and the date
        boolean updown = true;
        // Running y from -height to 2*height, and x likewise, covers the corners the rotation
        // would otherwise leave empty. Example: with bounds 1920 px tall, an item height of 35 and
        // yOffset 100, baselines fall at -1920, -1785 and so on, up to just below 3840.
        for (int y = -height; y < height * 2; y += itemHeight + yOffset) {
            // The step uses the wider of the two strings, so text rows and date rows share one
            // column grid and never overlap horizontally.
            for (int x = -width; x < width * 2; x += Math.max(watermarkTextWidth, watermarkDateTextWidth) + xOffset) {
                if (updown) {
                    canvas.drawText(watermarkText, x, y, paint);
                } else {
                    canvas.drawText(watermarkDateText, x, y, paint);
                }
            }
            // Toggled once per row, so the first row, at y = -height, holds the watermark text.
            updown = !updown;
        }
        // Undoes the rotation so later drawing on the same canvas is unaffected.
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    public void setTextSize(int textSize) {
        this.paint.setTextSize(textSize);
    }

    public void setTextColor(int textColor) {
        this.paint.setColor(textColor);
    }

    private String currentDate() {
        SimpleDateFormat formatter = gFormatter;
        formatter.applyPattern("yyyy/MM/dd");
        return formatter.format(new Date(System.currentTimeMillis()));
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever background color or alpha has been set.
        return PixelFormat.TRANSLUCENT;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }
}
