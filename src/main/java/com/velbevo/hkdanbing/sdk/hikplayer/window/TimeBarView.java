/*
 * Playback timeline view: the horizontal axis maps time to pixels with currentTime at the center
 * and span milliseconds across the full width. onDraw paints recording segments in the lower half,
 * local-time ticks and the centered time label from that mapping. Touch input either drags the
 * time, moving currentTime by pixel distance times ms per pixel, or pinches, which changes span
 * within 10 minutes to 24 hours. The touching flag shared between input and setCurrentTime keeps
 * playback updates from moving the bar under a finger.
 */
package com.velbevo.hkdanbing.sdk.hikplayer.window;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.sdk.hikplayer.model.RecordSegment;
import com.velbevo.hkdanbing.sdk.hikplayer.utils.HKCalendarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 回放时间轴：中线是当前时间，录像分段画成色块。
 * 手指拖动时间轴选时间，松手时回调选中的时间；双指缩放显示的时间跨度。
 */
public class TimeBarView extends View {

    public interface TimePickedCallBack {
        /** 拖动结束，选中了时间*/
        void onTimePickedCallback(long currentTime);

        /** 手指拖动中*/
        void onBarMoving(long currentTime);

        /** 播放进度带动时间轴移动*/
        void onMoveTimeCallback(long currentTime);

        /** 放大到最大（显示跨度最小）*/
        void onMaxScale();

        /** 缩小到最小（显示跨度最大）*/
        void onMinScale();
    }

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    /** 宽度上显示的时间跨度：最小、最大、默认*/
    private static final long MIN_SPAN = 10 * MINUTE;
    private static final long MAX_SPAN = 24 * HOUR;
    private static final long DEFAULT_SPAN = 2 * HOUR;
    /** 可选的刻度间隔，取宽度上不多于 6 格的最小者*/
    private static final long[] TICK_STEPS = {MINUTE, 5 * MINUTE, 10 * MINUTE, 30 * MINUTE, HOUR, 2 * HOUR, 4 * HOUR};

    private final Paint segmentPaint = new Paint();
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat tickFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private final SimpleDateFormat centerFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private final float density;

    /** 录像分段，每项 {开始, 结束} 毫秒*/
    private final List<long[]> segments = new ArrayList<>();
    private long currentTime = System.currentTimeMillis();
    /**
     * Shorter span means zoomed in; the default shows two hours across the width.
     */
    private long span = DEFAULT_SPAN;
    @Nullable
    private TimePickedCallBack callback;

    private float lastX;
    private float downX;
    /**
     * touching covers the whole gesture from down to up or cancel, dragging starts only past the
     * touch slop, and scaling marks any gesture that ever had a second finger.
     */
    private boolean touching;
    private boolean dragging;
    private boolean scaling;

    public TimeBarView(@NonNull Context context) {
        this(context, null);
    }

    public TimeBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundResource(R.color.hk_time_bar_bg);
        segmentPaint.setColor(ContextCompat.getColor(context, com.velbevo.core.R.color.theme));
        tickPaint.setColor(ContextCompat.getColor(context, com.velbevo.core.R.color.core_white));
        tickPaint.setStrokeWidth(density);
        tickPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        centerPaint.setColor(ContextCompat.getColor(context, R.color.red_FF3638));
        centerPaint.setStrokeWidth(2 * density);
        centerPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                // A factor above 1 (fingers spreading) shrinks the span, e.g. 2h with factor 2
                // gives 1h across the width.
                long newSpan = (long) (span / detector.getScaleFactor());
                if (newSpan <= MIN_SPAN) {
                    newSpan = MIN_SPAN;
                    // The span != MIN_SPAN check fires onMaxScale only on first reaching the
                    // limit, not on every further pinch step.
                    if (span != MIN_SPAN && callback != null) callback.onMaxScale();
                } else if (newSpan >= MAX_SPAN) {
                    newSpan = MAX_SPAN;
                    if (span != MAX_SPAN && callback != null) callback.onMinScale();
                }
                span = newSpan;
                invalidate();
                return true;
            }
        });
    }

    public void setTimeBarCallback(TimePickedCallBack callback) {
        this.callback = callback;
    }

    /**
     * 把 time 移到中线；手指在时间轴上时不动，免得和拖动抢位置
     */
    public void setCurrentTime(long time) {
        if (touching) return;
        currentTime = time;
        invalidate();
        if (callback != null) callback.onMoveTimeCallback(time);
    }

    /**
     * 显示这些录像分段（替换之前的）
     */
    public void addFileInfoList(List<RecordSegment> list) {
        segments.clear();
        for (RecordSegment segment : list) {
            // Both times are parsed into epoch milliseconds so they share the scale of currentTime
            // and timeToX.
            long begin = HKCalendarUtil.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(segment.getBeginTime()).getTimeInMillis();
            long end = HKCalendarUtil.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(segment.getEndTime()).getTimeInMillis();
            segments.add(new long[]{begin, end});
        }
        invalidate();
    }

    /** 毫秒/像素*/
    private float msPerPx() {
        // Falls back to 1 before layout so callers never divide by zero; e.g. 2h over 720 px gives
        // 10000 ms per pixel.
        return getWidth() == 0 ? 1 : (float) span / getWidth();
    }

    private float timeToX(long time) {
        // Offset from the center by the time difference in pixels, e.g. 5 minutes after
        // currentTime at 10000 ms/px sits 30 px right of center.
        return getWidth() / 2f + (time - currentTime) / msPerPx();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0) return;
        // Visible window is half a span on each side of the center line.
        long startTime = currentTime - span / 2;
        long endTime = currentTime + span / 2;

        float segmentTop = height / 2f;
        for (long[] segment : segments) {
            // Skips segments wholly outside the window, and the clamps below keep partly visible
            // ones inside the view's width.
            if (segment[1] < startTime || segment[0] > endTime) continue;
            canvas.drawRect(Math.max(0, timeToX(segment[0])), segmentTop,
                    Math.min(width, timeToX(segment[1])), height, segmentPaint);
        }

        // Falls back to the widest step, then takes the first step giving at most 6 intervals,
        // e.g. a 2h span gives 120, 24 and 12 for the first three steps and stops at 30 minutes
        // with 4; 24h gives 4 hours.
        long step = TICK_STEPS[TICK_STEPS.length - 1];
        for (long s : TICK_STEPS) {
            if (span / s <= 6) {
                step = s;
                break;
            }
        }
        // 刻度按本地时间对齐
        long zoneOffset = TimeZone.getDefault().getOffset(startTime);
        // Rounds in local time up to the next step strictly after startTime, then converts back,
        // e.g. a window starting at 10:07 local with 30-minute steps gets its first tick at 10:30.
        long tick = ((startTime + zoneOffset) / step + 1) * step - zoneOffset;
        for (; tick < endTime; tick += step) {
            float x = timeToX(tick);
            canvas.drawLine(x, segmentTop, x, segmentTop + 8 * density, tickPaint);
            canvas.drawText(tickFormat.format(new Date(tick)), x + 2 * density, segmentTop + 18 * density, tickPaint);
        }

        float centerX = width / 2f;
        canvas.drawLine(centerX, segmentTop - 4 * density, centerX, height, centerPaint);
        canvas.drawText(centerFormat.format(new Date(currentTime)), centerX, segmentTop - 8 * density, centerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first so it can track pinches even while the switch
        // below handles drags.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                dragging = false;
                scaling = false;
                downX = lastX = event.getX();
                // Stops parents from taking the gesture, so a horizontal drag is not turned into
                // scrolling elsewhere.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // 双指缩放时不再选时间
                scaling = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once a second finger has touched, moves are never read as drags until the next
                // down.
                if (scaling || event.getPointerCount() > 1) return true;
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Re-anchoring at the slop crossing keeps the first slop distance from making
                    // the time jump.
                    lastX = event.getX();
                }
                if (dragging) {
                    // Dragging right moves earlier time to the center, e.g. 30 px right at 10000
                    // ms/px moves the time 5 minutes back.
                    currentTime -= (long) ((event.getX() - lastX) * msPerPx());
                    lastX = event.getX();
                    invalidate();
                    if (callback != null) callback.onBarMoving(currentTime);
                }
                return true;
            case MotionEvent.ACTION_UP:
                touching = false;
                // A pinch or a tap without drag ends without picking a time.
                if (dragging && !scaling && callback != null) {
                    callback.onTimePickedCallback(currentTime);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only releases the lock on setCurrentTime and reports no
                // picked time.
                touching = false;
                return true;
            default:
                return true;
        }
    }
}
