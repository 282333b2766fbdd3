// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts): draws each bar data
// set as bars of the data's bar width, painted with the set's fills, from zero to the value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void calcXRange() {
        float half = mData.getBarWidth() / 2f;
        mXChartMin = mData.getXMin() - half;
        mXChartMax = mData.getXMax() + half;
    }

    @Override
    protected boolean startsAtZero() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (IBarDataSet set : mData.getDataSets()) {
            if (set == null) continue;
            for (int i = 0; i < drawnCount(set); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] r = barRect(e);
                if (set.getFills().isEmpty()) {
                    paint.setShader(null);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor());
                    canvas.drawRect(r[0], r[1], r[2], r[3], paint);
                } else {
                    set.getFills().get(i % set.getFills().size()).fillRect(canvas, paint, r[0], r[1], r[2], r[3]);
                }
            }
        }
    }

    private float[] barRect(Entry e) {
        float half = mData.getBarWidth() / 2f;
        float value = py(e.getY() * mPhaseY);
        float zero = py(Math.max(0f, mAxisLeft.mAxisMinimum));
        return new float[]{px(e.getX() - half), Math.min(value, zero), px(e.getX() + half), Math.max(value, zero)};
    }

    @Override
    protected void drawHighlight(Canvas canvas, IDataSet<? extends Entry> set, Entry e, float x, float y) {
        IBarDataSet barSet = (IBarDataSet) set;
        float[] r = barRect(e);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(barSet.getHighLightColor());
        paint.setAlpha(barSet.getHighLightAlpha());
        canvas.drawRect(r[0], r[1], r[2], r[3], paint);
    }
}
