/*
 * Zoomable image view driven entirely by imageMatrix with ScaleType MATRIX. fitCenter computes
 * fitScale so the whole image fits centred, and zoom is measured relative to it, from 1 up to
 * maxZoom. Pinch scaling goes through zoomBy and drags translate the matrix in onTouchEvent; both
 * end in keepInBounds, which centres axes smaller than the view and removes gaps on larger ones.
 * Single taps become performClick, and double taps toggle between fit and maxZoom.
 * canScrollHorizontally reports whether an image edge lies past the view, so a parent pager can
 * tell panning from paging.
 */
package jfz.photovideo.picker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import jfz.photovideo.picker.R;

/**
 * 可缩放的图片：居中适应显示，双指缩放、拖动、双击放大/还原，单击当作点击事件
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * The matrix is kept here and pushed with setImageMatrix after each change; rect is reused
     * scratch space for the mapped image bounds.
     */
    private final Matrix imageMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final boolean zoomEnabled;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * 适应屏幕时的缩放比例，zoom 以它为 1
     */
    private float fitScale = 1f;
    /**
     * The zoom cap is relative to fitScale; zoomBy treats values below 1 as 1.
     */
    private float maxZoom = 3f;
    /**
     * Hold the centroid of all pointers at the previous event and how many pointers formed it. A
     * change in the count resets the centroid, so adding or lifting a finger does not make the
     * image jump.
     */
    private float lastX, lastY;
    private int lastPointerCount;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TouchImageView);
        zoomEnabled = a.getBoolean(R.styleable.TouchImageView_zoom_enabled, true);
        a.recycle();
        // The MATRIX scale type is what makes setImageMatrix take effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap window has passed, so a double tap does not also
                // click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                doubleTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    /**
     * 未放大时以 (x, y) 为中心放大到最大倍数，否则还原
     */
    public void doubleTap(float x, float y) {
        if (!zoomEnabled) {
            return;
        }
        // The 1.01 tolerance absorbs float error after fitCenter. For example, zoom 1.0 zooms in
        // to maxZoom around the tap, while zoom 2.0 resets to fit.
        if (getZoom() > 1.01f) {
            fitCenter();
        } else {
            zoomBy(maxZoom, x, y);
        }
    }

    public float getZoom() {
        // Matrix scale divided by fitScale: with fitScale 0.5 and a matrix scale of 1.0, zoom is
        // 2.
        return getScale() / fitScale;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时也会调用，此时成员还未初始化
        if (imageMatrix != null) {
            fitCenter();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes fitScale, so the view resets to fit and any zoom is lost.
        fitCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Tap detection runs first so clicks still work when zoom is disabled or no drawable is
        // set; the event is always consumed.
        gestureDetector.onTouchEvent(event);
        if (!zoomEnabled || getDrawable() == null) {
            return true;
        }
        scaleDetector.onTouchEvent(event);
        float x = 0, y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        // Averaging over all pointers makes a two-finger pan move the image by the motion of their
        // midpoint.
        x /= count;
        y /= count;
        if (count != lastPointerCount) {
            lastX = x;
            lastY = y;
            lastPointerCount = count;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The translation is applied even at zoom 1, but keepInBounds then re-centres any
                // axis smaller than the view, so only enlarged axes can pan.
                imageMatrix.postTranslate(x - lastX, y - lastY);
                keepInBounds();
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zero forces the next gesture's first event to take a fresh centroid.
                lastPointerCount = 0;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 放大后图片还能向该方向移动时返回 true，ViewPager 据此决定是否翻页
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!imageRect()) {
            return false;
        }
        // Half a pixel of slack ignores rounding. A negative direction asks whether the left edge
        // is hidden left of the view; a positive one asks whether the right edge extends past the
        // width.
        return direction < 0 ? rect.left < -0.5f : rect.right > getWidth() + 0.5f;
    }

    private float getScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // Only the X scale is read; every scale applied in this class is uniform, so it equals the
        // Y scale.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float zoom = getZoom();
        // Clamps the target: for example, zoom 2, factor 2 and maxZoom 3 give target 3, so the
        // matrix is scaled by 1.5 about the focus point. The target never drops below 1.
        float target = Math.max(1f, Math.min(zoom * factor, Math.max(1f, maxZoom)));
        imageMatrix.postScale(target / zoom, target / zoom, focusX, focusY);
        keepInBounds();
    }

    private void fitCenter() {
        Drawable d = getDrawable();
        // Without a laid-out size or a positive intrinsic size (colour drawables report -1) there
        // is nothing to fit, and the previous matrix stays.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // The smaller ratio fits both axes: a 2000×1000 image in a 1000×1000 view gives 0.5,
        // leaving 250 px of padding above and below.
        fitScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        imageMatrix.setScale(fitScale, fitScale);
        imageMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fitScale) / 2f,
                (getHeight() - d.getIntrinsicHeight() * fitScale) / 2f);
        setImageMatrix(imageMatrix);
    }

    private boolean imageRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return false;
        }
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        imageMatrix.mapRect(rect);
        return true;
    }

    /**
     * 比控件小的方向居中，比控件大的方向不留空白
     */
    private void keepInBounds() {
        if (!imageRect()) {
            return;
        }
        imageMatrix.postTranslate(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()));
        setImageMatrix(imageMatrix);
    }

    private static float offset(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            // Shorter than the view: shift so the image is centred. For example, start 10, length
            // 500 and size 1000 give 240.
            return (size - length) / 2f - start;
        }
        // Longer than the view: pull a gap at the start or end back to the edge; otherwise leave
        // the position unchanged.
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
