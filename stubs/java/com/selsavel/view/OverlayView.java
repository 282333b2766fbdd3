// Stand-in for the crop library's OverlayView (com.selsavel.view): dims the image outside the crop
// frame and draws the frame with a 3x3 grid. In a freestyle crop mode other than 0 the frame can be
// resized by dragging a corner (keeping the target aspect ratio when there is one); with "drag smooth
// to center" the frame goes back to the centre when the finger lifts.
package com.selsavel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class OverlayView extends View {
    interface Listener {
        void onTargetAspectRatio(float ratio);

        void onCropRectChanged(RectF rect);
    }

    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchArea;
    private final float minSize;
    private Listener listener;
    private int freestyleCropMode;
    private float targetAspectRatio;
    private boolean dragSmoothToCenter;
    private int draggedCorner = -1;

    public OverlayView(Context context) {
        super(context);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        touchArea = 30 * dp;
        minSize = 60 * dp;
        dimPaint.setColor(0x8C000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(dp);
        gridPaint.setColor(0x80FFFFFF);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(dp / 2);
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The frame worked out by the image view. */
    void setCropRect(RectF rect) {
        cropRect.set(rect);
        invalidate();
    }

    /** 0 keeps the frame fixed; any other mode lets the corners be dragged. */
    public void setFreestyleCropMode(int mode) {
        freestyleCropMode = mode;
    }

    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        if (listener != null) listener.onTargetAspectRatio(ratio);
    }

    public void setDragSmoothToCenter(boolean enabled) {
        dragSmoothToCenter = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) return;
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        for (int i = 1; i < 3; i++) {
            float x = cropRect.left + cropRect.width() * i / 3f;
            float y = cropRect.top + cropRect.height() * i / 3f;
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, gridPaint);
            canvas.drawLine(cropRect.left, y, cropRect.right, y, gridPaint);
        }
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (freestyleCropMode == 0 || cropRect.isEmpty()) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedCorner = cornerAt(x, y);
                return draggedCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (draggedCorner < 0) return false;
                resizeTo(x, y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggedCorner < 0) return false;
                draggedCorner = -1;
                if (dragSmoothToCenter) {
                    cropRect.offset(getWidth() / 2f - cropRect.centerX(), getHeight() / 2f - cropRect.centerY());
                }
                invalidate();
                if (listener != null) listener.onCropRectChanged(new RectF(cropRect));
                return true;
            default:
                return draggedCorner >= 0;
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none. */
    private int cornerAt(float x, float y) {
        float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i][0]) <= touchArea && Math.abs(y - corners[i][1]) <= touchArea) return i;
        }
        return -1;
    }

    /** Moves the dragged corner, the opposite one stays; the frame keeps the ratio and stays in the view. */
    private void resizeTo(float x, float y) {
        float fixedX = draggedCorner == 0 || draggedCorner == 3 ? cropRect.right : cropRect.left;
        float fixedY = draggedCorner == 0 || draggedCorner == 1 ? cropRect.bottom : cropRect.top;
        x = Math.max(0, Math.min(getWidth(), x));
        y = Math.max(0, Math.min(getHeight(), y));
        float w = Math.max(minSize, Math.abs(x - fixedX));
        float h = Math.max(minSize, Math.abs(y - fixedY));
        if (targetAspectRatio > 0) {
            if (w / h > targetAspectRatio) w = h * targetAspectRatio;
            else h = w / targetAspectRatio;
        }
        float left = x < fixedX ? fixedX - w : fixedX;
        float top = y < fixedY ? fixedY - h : fixedY;
        cropRect.set(left, top, left + w, top + h);
        invalidate();
    }
}
