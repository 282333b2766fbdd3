// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): draws each line
// data set as a straight or smoothed line, with its filled area, circles and a highlight cross.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    private static final float SMOOTHNESS = 0.2f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set == null || set.getEntryCount() == 0) continue;
            int count = drawnCount(set);
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = px(e.getX());
                ys[i] = py(e.getY() * mPhaseY);
            }
            if (count == 0) continue;
            Path line = linePath(set.getMode(), xs, ys);
            if (set.isDrawFilled() && count > 1) {
                Path fill = new Path(line);
                // The fill always closes down to the bottom of the plot area in this stub, whereas
                // MPAndroidChart's default fill formatter closes it at zero when the data crosses
                // zero, and at the top for data that is all below zero.
                fill.lineTo(xs[count - 1], mContent.bottom);
                fill.lineTo(xs[0], mContent.bottom);
                fill.close();
                if (set.getFillDrawable() != null) {
                    int saved = canvas.save();
                    canvas.clipPath(fill);
                    set.getFillDrawable().setBounds(new Rect((int) mContent.left, (int) mContent.top,
                            (int) mContent.right, (int) mContent.bottom));
                    set.getFillDrawable().draw(canvas);
                    canvas.restoreToCount(saved);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor());
                    paint.setAlpha(85);
                    canvas.drawPath(fill, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < count; i++) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), paint);
                    if (set.getCircleHoleRadius() < set.getCircleRadius()) {
                        paint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(xs[i], ys[i], dp(set.getCircleHoleRadius()), paint);
                    }
                }
            }
        }
    }

    private static Path linePath(LineDataSet.Mode mode, float[] xs, float[] ys) {
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < xs.length; i++) {
            if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                int before = Math.max(i - 2, 0);
                int after = Math.min(i + 1, xs.length - 1);
                float c1x = xs[i - 1] + (xs[i] - xs[before]) * SMOOTHNESS;
                float c1y = ys[i - 1] + (ys[i] - ys[before]) * SMOOTHNESS;
                float c2x = xs[i] - (xs[after] - xs[i - 1]) * SMOOTHNESS;
                float c2y = ys[i] - (ys[after] - ys[i - 1]) * SMOOTHNESS;
                path.cubicTo(c1x, c1y, c2x, c2y, xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        return path;
    }

    @Override
    protected void drawHighlight(Canvas canvas, IDataSet<? extends Entry> set, Entry e, float x, float y) {
        ILineDataSet lineSet = (ILineDataSet) set;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineSet.getHighLightColor());
        paint.setStrokeWidth(dp(0.5f));
        paint.setPathEffect(lineSet.getDashPathEffectHighlight());
        // Both the vertical and the horizontal highlight line are always drawn here, whereas
        // MPAndroidChart lets the data set turn off either one.
        canvas.drawLine(x, mContent.top, x, mContent.bottom, paint);
        canvas.drawLine(mContent.left, y, mContent.right, y, paint);
        paint.setPathEffect(null);
    }
}
