// Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting.charts): a chart with
// an x axis and left/right y axes. It lays out the plot, draws grid, axis lines and labels, limit
// lines, legend, highlight and marker, pans along x when more data exists than the visible x range
// shows, and highlights the value nearest a tap. Subclasses draw the data itself.
// Zoom gestures are not part of this stand-in (the app switches them off).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    private boolean dragEnabled = true;
    private boolean dragYEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;

    /** The plot area in pixels, and the x range of the data and of the viewport. */
    protected final RectF mContent = new RectF();
    protected float mXChartMin, mXChartMax;
    private float viewLeftX = -Float.MAX_VALUE;
    private float visibleRange = 1f;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat valueFormat = new DecimalFormat("###,###,##0.0");
    private float downX, lastX;
    private boolean dragging;
    private final int touchSlop;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        // zoom gestures are not part of this stand-in
    }

    public void setPinchZoom(boolean enabled) {
        // zoom gestures are not part of this stand-in
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        // zoom gestures are not part of this stand-in
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** The y axis is never zoomed here, so there is nothing to drag vertically either way. */
    public boolean isDragYEnabled() {
        return dragYEnabled;
    }

    public void setDragYEnabled(boolean enabled) {
        dragYEnabled = enabled;
    }

    /** At most this much of the x axis is shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        prepare();
        invalidate();
    }

    public float getVisibleXRange() {
        prepare();
        return visibleRange;
    }

    /** Moves the left edge of the shown range to xValue, as far as the data reaches. */
    public void moveViewToX(float xValue) {
        viewLeftX = xValue;
        prepare();
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        prepare();
        invalidate();
    }

    /** The x range the data covers; bar charts widen it by half a bar on each side. */
    protected void calcXRange() {
        mXChartMin = mData.getXMin();
        mXChartMax = mData.getXMax();
    }

    /** Whether the y range must include zero (bars grow from zero). */
    protected boolean startsAtZero() {
        return false;
    }

    private void prepare() {
        if (isEmpty()) return;
        calcXRange();
        if (mXChartMax - mXChartMin <= 0f) {
            mXChartMin -= 0.5f;
            mXChartMax += 0.5f;
        }
        float full = mXChartMax - mXChartMin;
        visibleRange = visibleXRangeMaximum > 0f ? Math.min(visibleXRangeMaximum, full) : full;
        viewLeftX = Math.max(mXChartMin, Math.min(viewLeftX, mXChartMax - visibleRange));
        mXAxis.mAxisMinimum = viewLeftX;
        mXAxis.mAxisMaximum = viewLeftX + visibleRange;
        computeYAxis(mAxisLeft);
        computeYAxis(mAxisRight);
        computeLabels(mXAxis, mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
    }

    private void computeYAxis(YAxis axis) {
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        if (startsAtZero()) {
            dataMin = Math.min(0f, dataMin);
            dataMax = Math.max(0f, dataMax);
        }
        float space = Math.abs(dataMax - dataMin) * 0.1f;
        float min = axis.hasCustomMinimum() ? axis.getAxisMinimum() : (startsAtZero() && dataMin == 0f ? 0f : dataMin - space);
        float max = axis.hasCustomMaximum() ? axis.getAxisMaximum() : dataMax + space;
        if (max - min <= 0f) {
            if (!axis.hasCustomMinimum()) min -= 1f;
            if (!axis.hasCustomMaximum() || max - min <= 0f) max = min + 2f;
        }
        axis.mAxisMinimum = min;
        axis.mAxisMaximum = max;
        computeLabels(axis, min, max);
    }

    private static void computeLabels(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        float range = max - min;
        if (count <= 0 || range <= 0f) {
            axis.mEntries = count > 0 ? new float[]{min} : new float[0];
            return;
        }
        if (axis.isForceLabelsEnabled()) {
            float[] entries = new float[count];
            float step = count == 1 ? 0f : range / (count - 1);
            for (int i = 0; i < count; i++) entries[i] = min + step * i;
            axis.mEntries = entries;
            return;
        }
        float interval = niceInterval(range / count);
        if (axis.getGranularity() > 0f && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        double first = Math.ceil(min / interval) * interval;
        int n = 0;
        for (double v = first; v <= max + interval * 1e-4; v += interval) n++;
        float[] entries = new float[n];
        for (int i = 0; i < n; i++) entries[i] = (float) (first + interval * i);
        axis.mEntries = entries;
    }

    private static float niceInterval(float raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double r = raw / magnitude;
        double nice = r > 5 ? 10 : r > 2 ? 5 : r > 1 ? 2 : 1;
        return (float) (nice * magnitude);
    }

    private static float step(AxisBase axis) {
        return axis.mEntries.length > 1 ? Math.abs(axis.mEntries[1] - axis.mEntries[0]) : 1f;
    }

    /** Screen x of an x value. */
    protected float px(float x) {
        return mContent.left + (x - viewLeftX) / visibleRange * mContent.width();
    }

    /** Screen y of a y value (on the left axis' range). */
    protected float py(float y) {
        float min = mAxisLeft.mAxisMinimum, max = mAxisLeft.mAxisMaximum;
        return mContent.bottom - (y - min) / (max - min) * mContent.height();
    }

    private void layoutContent() {
        float pad = dp(8f);
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float left = pad, right = pad, top = pad, bottom = pad + dp(mExtraBottomOffset);
        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += maxLabelWidth(mAxisLeft) + dp(5f);
        }
        if (mAxisRight.isEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            mTextPaint.setTextSize(dp(mAxisRight.getTextSize()));
            right += maxLabelWidth(mAxisRight) + dp(5f);
        }
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            float h = maxLabelLines(mXAxis) * mTextPaint.getFontSpacing() + dp(4f);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += h;
            else top += h;
        }
        if (getLegend().isEnabled()) {
            mTextPaint.setTextSize(dp(getLegend().getTextSize()));
            bottom += mTextPaint.getFontSpacing() + dp(4f);
        }
        mContent.set(left, top, Math.max(left + 1, getWidth() - right), Math.max(top + 1, getHeight() - bottom));
    }

    private float maxLabelWidth(AxisBase axis) {
        float max = 0f;
        for (float v : axis.mEntries) {
            max = Math.max(max, mTextPaint.measureText(axis.getFormattedLabel(v, step(axis))));
        }
        return max;
    }

    private int maxLabelLines(AxisBase axis) {
        int max = 1;
        for (float v : axis.mEntries) {
            max = Math.max(max, axis.getFormattedLabel(v, step(axis)).split("\n", -1).length);
        }
        return max;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepare();
        layoutContent();
        drawGridAndAxisLines(canvas);
        drawLimitLines(canvas, true);
        int saved = canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        drawHighlight(canvas);
        canvas.restoreToCount(saved);
        drawLimitLines(canvas, false);
        drawValues(canvas);
        drawAxisLabels(canvas);
        drawLegend(canvas);
        drawMarker(canvas);
    }

    private void drawGridAndAxisLines(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1f) / 2f);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            linePaint.setColor(mXAxis.getGridColor());
            linePaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v : mXAxis.mEntries) {
                canvas.drawLine(px(v), mContent.top, px(v), mContent.bottom, linePaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            linePaint.setColor(mAxisLeft.getGridColor());
            linePaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
            for (float v : mAxisLeft.mEntries) {
                canvas.drawLine(mContent.left, py(v), mContent.right, py(v), linePaint);
            }
        }
        linePaint.setPathEffect(null);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawZeroLineEnabled()
                && mAxisLeft.mAxisMinimum <= 0f && mAxisLeft.mAxisMaximum >= 0f) {
            linePaint.setColor(mAxisLeft.getZeroLineColor());
            canvas.drawLine(mContent.left, py(0f), mContent.right, py(0f), linePaint);
        }
        if (mXAxis.isEnabled()) {
            linePaint.setColor(mXAxis.getAxisLineColor());
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mContent.bottom : mContent.top;
            canvas.drawLine(mContent.left, y, mContent.right, y, linePaint);
        }
        if (mAxisLeft.isEnabled()) {
            linePaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, linePaint);
        }
        if (mAxisRight.isEnabled()) {
            linePaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, linePaint);
        }
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        drawLimitLines(canvas, mAxisLeft, behindData, false);
        drawLimitLines(canvas, mAxisRight, behindData, false);
        drawLimitLines(canvas, mXAxis, behindData, true);
    }

    private void drawLimitLines(Canvas canvas, AxisBase axis, boolean behindData, boolean vertical) {
        if (!axis.isEnabled() || axis.isDrawLimitLinesBehindData() != behindData) return;
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) continue;
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(line.getLineColor());
            linePaint.setStrokeWidth(dp(line.getLineWidth()));
            linePaint.setPathEffect(line.getDashPathEffect());
            mTextPaint.setColor(line.getLineColor());
            mTextPaint.setTextSize(dp(line.getTextSize()));
            if (vertical) {
                float x = px(line.getLimit());
                if (x < mContent.left || x > mContent.right) continue;
                canvas.drawLine(x, mContent.top, x, mContent.bottom, linePaint);
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                drawText(canvas, line.getLabel(), x + dp(2f), mContent.top + mTextPaint.getTextSize());
            } else {
                float y = py(line.getLimit());
                if (y < mContent.top || y > mContent.bottom) continue;
                canvas.drawLine(mContent.left, y, mContent.right, y, linePaint);
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                drawText(canvas, line.getLabel(), mContent.right - dp(2f), y - dp(3f));
            }
            linePaint.setPathEffect(null);
        }
    }

    /** Draws the data sets inside the plot area. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the highlight of the highlighted entry (at screen point x, y) inside the plot area. */
    protected abstract void drawHighlight(Canvas canvas, IDataSet<? extends Entry> set, Entry e, float x, float y);

    /** Number of entries drawn at the current x phase of the animation. */
    protected int drawnCount(IDataSet<? extends Entry> set) {
        return (int) Math.ceil(set.getEntryCount() * mPhaseX);
    }

    private void drawHighlight(Canvas canvas) {
        Entry e = highlightedEntry();
        if (e != null) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
            float x = px(e.getX()), y = py(e.getY() * mPhaseY);
            mHighlight.setDraw(x, y);
            drawHighlight(canvas, set, e, x, y);
        }
    }

    private Entry highlightedEntry() {
        if (mHighlight == null || mHighlight.getDataSetIndex() >= mData.getDataSetCount()) return null;
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == mHighlight.getX() && e.getY() == mHighlight.getY()) return e;
        }
        return null;
    }

    private void drawValues(Canvas canvas) {
        if (mData.getEntryCount() >= getMaxVisibleValueCount()) return;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set == null || !set.isDrawValuesEnabled()) continue;
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < drawnCount(set); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                if (x < mContent.left || x > mContent.right) continue;
                canvas.drawText(valueFormat.format(e.getY()), x, py(e.getY() * mPhaseY) - dp(5f), mTextPaint);
            }
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        if (mXAxis.isEnabled()) {
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float[] entries = mXAxis.mEntries;
            for (int i = 0; i < entries.length; i++) {
                String label = mXAxis.getFormattedLabel(entries[i], step(mXAxis));
                String[] lines = label.split("\n", -1);
                float width = 0f;
                for (String l : lines) width = Math.max(width, mTextPaint.measureText(l));
                float left = px(entries[i]) - width / 2f;
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    if (i == 0) left = Math.max(left, 0f);
                    if (i == entries.length - 1) left = Math.min(left, getWidth() - width);
                }
                float spacing = mTextPaint.getFontSpacing();
                float y = bottom ? mContent.bottom + dp(4f) + mTextPaint.getTextSize()
                        : mContent.top - dp(4f) - spacing * (lines.length - 1);
                for (String l : lines) {
                    canvas.drawText(l, left + (width - mTextPaint.measureText(l)) / 2f, y, mTextPaint);
                    y += spacing;
                }
            }
        }
        drawYLabels(canvas, mAxisLeft, true);
        drawYLabels(canvas, mAxisRight, false);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x;
        if (left) {
            mTextPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? mContent.left - dp(5f) : mContent.left + dp(5f);
        } else {
            mTextPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? mContent.right + dp(5f) : mContent.right - dp(5f);
        }
        for (float v : axis.mEntries) {
            canvas.drawText(axis.getFormattedLabel(v, step(axis)), x, py(v) + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!getLegend().isEnabled()) return;
        mTextPaint.setTextSize(dp(getLegend().getTextSize()));
        mTextPaint.setColor(getLegend().getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float size = mTextPaint.getTextSize();
        float x = mContent.left;
        float y = getHeight() - dp(4f);
        linePaint.setStyle(Paint.Style.FILL);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set == null || set.getLabel() == null || set.getLabel().isEmpty()) continue;
            linePaint.setColor(set.getColor());
            canvas.drawRect(x, y - size, x + size, y, linePaint);
            x += size + dp(4f);
            canvas.drawText(set.getLabel(), x, y, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + dp(10f);
        }
    }

    private void drawMarker(Canvas canvas) {
        Entry e = highlightedEntry();
        if (getMarker() == null || e == null) return;
        getMarker().refreshContent(e, mHighlight);
        getMarker().draw(canvas, mHighlight.getDrawX(), mHighlight.getDrawY());
    }

    private void drawText(Canvas canvas, String text, float x, float y) {
        if (text != null && !text.isEmpty()) canvas.drawText(text, x, y, mTextPaint);
    }

    /** Highlights the entry nearest to the screen point, or clears the highlight when it is tapped again. */
    protected void highlightAt(float x, float y) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (set == null || !set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = px(e.getX()) - x, dy = py(e.getY()) - y;
                float distance = dx * dx + dy * dy / 100f;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        if (best != null && mHighlight != null && best.getX() == mHighlight.getX()
                && best.getDataSetIndex() == mHighlight.getDataSetIndex()) {
            best = null;
        }
        mHighlight = best;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                if (dragEnabled && visibleRange < mXChartMax - mXChartMin && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && (dragging || Math.abs(event.getX() - downX) > touchSlop)) {
                    dragging = true;
                    viewLeftX -= (event.getX() - lastX) / mContent.width() * visibleRange;
                    prepare();
                    invalidate();
                }
                lastX = event.getX();
                return true;
            // Panning stops as soon as the finger lifts in this stub, whereas MPAndroidChart by
            // default keeps the chart gliding after a fling through drag deceleration.
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    highlightAt(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
