// Stand-in for the crop library's GestureCropImageView (com.selsavel.view): shows the image to crop
// under a crop frame centred in the view (of the target aspect ratio, or the image's own), lets it be
// moved, pinch-zoomed and (when enabled) rotated with two fingers, keeps it covering the frame, and
// saves the part under the frame to the output Uri.
package com.selsavel.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.selsavel.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GestureCropImageView extends View {
    interface CropBoundsListener {
        void onCropBounds(RectF rect);
    }

    private static final int MAX_SIDE = 2048;
    private static final float MAX_SCALE_MULTIPLIER = 10f;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final RectF cropRect = new RectF();
    private final float padding;
    private final ScaleGestureDetector scaleDetector;
    private CropBoundsListener cropBoundsListener;
    private Bitmap bitmap;
    private Uri outputUri;
    private float targetAspectRatio;
    private boolean rotateEnabled = true;
    private boolean customCropRect;

    /** The image: its centre on screen, its scale and its rotation in degrees. */
    private float centerX, centerY;
    private float scale = 1f;
    private float angle;

    private float lastX, lastY, lastFingerAngle;
    private int lastPointerCount;

    public GestureCropImageView(Context context) {
        super(context);
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleAround(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    void setCropBoundsListener(CropBoundsListener listener) {
        cropBoundsListener = listener;
    }

    /**
     * Loads the image to crop; the crop is later written to outputUri. With async the image is decoded
     * on a background thread, otherwise right away.
     */
    public void setImageUri(Uri inputUri, Uri outputUri, boolean async) {
        this.outputUri = outputUri;
        if (async) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Bitmap decoded = decode(inputUri);
                main.post(() -> setBitmap(decoded));
            }).start();
        } else {
            setBitmap(decode(inputUri));
        }
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutCropRect();
        resetImage();
    }

    public boolean isRotateEnabled() {
        return rotateEnabled;
    }

    public void setRotateEnabled(boolean enabled) {
        rotateEnabled = enabled;
    }

    /** Width / height of the crop frame; 0 takes the image's own. */
    public float getTargetAspectRatio() {
        return targetAspectRatio > 0 ? targetAspectRatio : imageAspectRatio();
    }

    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        customCropRect = false;
        layoutCropRect();
        setImageToWrapCropBounds();
    }

    /** A frame set on the overlay (dragged corners). */
    void setCropRect(RectF rect) {
        cropRect.set(rect);
        customCropRect = true;
        setImageToWrapCropBounds();
    }

    public float getMinScale() {
        return minScaleFor(angle);
    }

    public float getMaxScale() {
        return getMinScale() * MAX_SCALE_MULTIPLIER;
    }

    public float getCurrentAngle() {
        return angle;
    }

    /** Zooms in to the given scale (around the frame's centre); a smaller scale than the current one does nothing. */
    public void zoomInImage(float targetScale) {
        if (targetScale > scale) scaleAround(Math.min(targetScale, getMaxScale()), cropRect.centerX(), cropRect.centerY());
    }

    /** Zooms out to the given scale (around the frame's centre); a larger scale than the current one does nothing. */
    public void zoomOutImage(float targetScale) {
        if (targetScale < scale) scaleAround(Math.max(targetScale, getMinScale()), cropRect.centerX(), cropRect.centerY());
    }

    /** Turns the image by degrees around the frame's centre. */
    public void postRotate(float degrees) {
        PointF c = rotatePoint(centerX, centerY, cropRect.centerX(), cropRect.centerY(), degrees);
        centerX = c.x;
        centerY = c.y;
        angle = (angle + degrees) % 360f;
        invalidate();
    }

    /** Scales up and moves the image as little as needed so that it covers the whole frame. */
    public void setImageToWrapCropBounds() {
        if (bitmap == null || cropRect.isEmpty()) return;
        float min = minScaleFor(angle);
        if (scale < min) scale = min;
        float hw = bitmap.getWidth() / 2f, hh = bitmap.getHeight() / 2f;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (PointF p : cropCorners()) {
            PointF l = toLocal(p.x, p.y);
            minX = Math.min(minX, l.x);
            maxX = Math.max(maxX, l.x);
            minY = Math.min(minY, l.y);
            maxY = Math.max(maxY, l.y);
        }
        float dx = maxX > hw ? hw - maxX : minX < -hw ? -hw - minX : 0f;
        float dy = maxY > hh ? hh - maxY : minY < -hh ? -hh - minY : 0f;
        // moving the frame's corners by (dx, dy) in image pixels = moving the image the other way
        PointF shift = rotatePoint(dx * scale, dy * scale, 0, 0, angle);
        centerX -= shift.x;
        centerY -= shift.y;
        invalidate();
    }

    /**
     * Saves the part of the image under the frame, at the image's resolution, to the output Uri and
     * reports it (offset of the frame within the turned image, size of the result) to the callback.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        if (bitmap == null || cropRect.isEmpty() || outputUri == null) {
            callback.onCropFailure(new IllegalStateException(bitmap == null ? "no image loaded"
                    : outputUri == null ? "no output Uri" : "the crop view has no size yet"));
            return;
        }
        setImageToWrapCropBounds();
        int width = Math.max(1, Math.round(cropRect.width() / scale));
        int height = Math.max(1, Math.round(cropRect.height() / scale));
        try {
            Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.scale(1f / scale, 1f / scale);
            canvas.translate(-cropRect.left, -cropRect.top);
            canvas.drawBitmap(bitmap, imageMatrix(), bitmapPaint);
            try (OutputStream stream = openOutput()) {
                if (stream == null || !out.compress(format, quality, stream)) {
                    throw new IOException("could not write " + outputUri);
                }
            }
            RectF turned = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            imageMatrix().mapRect(turned);
            int offsetX = Math.round((cropRect.left - turned.left) / scale);
            int offsetY = Math.round((cropRect.top - turned.top) / scale);
            callback.onBitmapCropped(outputUri, offsetX, offsetY, width, height);
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            callback.onCropFailure(e);
        }
    }

    /** file: Uris are written directly, others through the content resolver. */
    private OutputStream openOutput() throws IOException {
        if ("file".equalsIgnoreCase(outputUri.getScheme()) && outputUri.getPath() != null) {
            return new FileOutputStream(outputUri.getPath());
        }
        return getContext().getContentResolver().openOutputStream(outputUri);
    }

    // ---- layout and drawing ----

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        customCropRect = false;
        layoutCropRect();
        resetImage();
    }

    private float imageAspectRatio() {
        if (bitmap != null && bitmap.getHeight() > 0) return bitmap.getWidth() / (float) bitmap.getHeight();
        return getHeight() > 0 ? getWidth() / (float) getHeight() : 1f;
    }

    private void layoutCropRect() {
        if (customCropRect || getWidth() == 0 || getHeight() == 0) return;
        float availW = getWidth() - 2 * padding, availH = getHeight() - 2 * padding;
        float ratio = getTargetAspectRatio();
        float w = availW, h = availW / ratio;
        if (h > availH) {
            h = availH;
            w = availH * ratio;
        }
        cropRect.set((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
        if (cropBoundsListener != null) cropBoundsListener.onCropBounds(new RectF(cropRect));
    }

    /** Unturned, centred on the frame, just covering it. */
    private void resetImage() {
        if (bitmap == null || cropRect.isEmpty()) return;
        angle = 0f;
        centerX = cropRect.centerX();
        centerY = cropRect.centerY();
        scale = minScaleFor(0f);
        invalidate();
    }

    private Matrix imageMatrix() {
        Matrix m = new Matrix();
        m.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        m.postScale(scale, scale);
        m.postRotate(angle);
        m.postTranslate(centerX, centerY);
        return m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) canvas.drawBitmap(bitmap, imageMatrix(), bitmapPaint);
    }

    // ---- gestures ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        scaleDetector.onTouchEvent(event);
        int count = event.getPointerCount();
        float x = 0, y = 0;
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        float fingerAngle = count > 1 ? fingerAngle(event) : 0f;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && count == lastPointerCount) {
            centerX += x - lastX;
            centerY += y - lastY;
            if (count > 1 && rotateEnabled) {
                float delta = fingerAngle - lastFingerAngle;
                PointF c = rotatePoint(centerX, centerY, x, y, delta);
                centerX = c.x;
                centerY = c.y;
                angle = (angle + delta) % 360f;
            }
            invalidate();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setImageToWrapCropBounds();
        }
        lastX = x;
        lastY = y;
        lastFingerAngle = fingerAngle;
        lastPointerCount = action == MotionEvent.ACTION_POINTER_UP ? count - 1 : count;
        return true;
    }

    private static float fingerAngle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    // ---- geometry ----

    private void scaleAround(float newScale, float px, float py) {
        if (bitmap == null) return;
        newScale = Math.max(getMinScale() / 2f, Math.min(getMaxScale(), newScale));
        float factor = newScale / scale;
        centerX = px + (centerX - px) * factor;
        centerY = py + (centerY - py) * factor;
        scale = newScale;
        invalidate();
    }

    /** The smallest scale at which the image, turned by degrees and centred on the frame, covers it. */
    private float minScaleFor(float degrees) {
        if (bitmap == null || cropRect.isEmpty()) return 1f;
        double rad = Math.toRadians(degrees);
        double cos = Math.abs(Math.cos(rad)), sin = Math.abs(Math.sin(rad));
        double w = cropRect.width(), h = cropRect.height();
        double needW = w * cos + h * sin, needH = w * sin + h * cos;
        return (float) Math.max(needW / bitmap.getWidth(), needH / bitmap.getHeight());
    }

    private PointF[] cropCorners() {
        return new PointF[]{new PointF(cropRect.left, cropRect.top), new PointF(cropRect.right, cropRect.top),
                new PointF(cropRect.right, cropRect.bottom), new PointF(cropRect.left, cropRect.bottom)};
    }

    /** A screen point in image pixels, relative to the image's centre. */
    private PointF toLocal(float x, float y) {
        PointF p = rotatePoint(x - centerX, y - centerY, 0, 0, -angle);
        return new PointF(p.x / scale, p.y / scale);
    }

    private static PointF rotatePoint(float x, float y, float cx, float cy, float degrees) {
        double rad = Math.toRadians(degrees);
        double cos = Math.cos(rad), sin = Math.sin(rad);
        float dx = x - cx, dy = y - cy;
        return new PointF((float) (cx + dx * cos - dy * sin), (float) (cy + dx * sin + dy * cos));
    }
}
