// Stand-in for the crop library's UCropView (com.selsavel.view): the crop widget - the image view
// with the overlay (dim area and crop frame) on top. The image view works out the crop frame; the
// overlay draws it, and frame changes made on the overlay go back to the image view.
package com.selsavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {
    private final GestureCropImageView cropImageView;
    private final OverlayView overlayView;

    public UCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cropImageView = new GestureCropImageView(context);
        overlayView = new OverlayView(context);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cropImageView.setCropBoundsListener(overlayView::setCropRect);
        overlayView.setListener(new OverlayView.Listener() {
            @Override
            public void onTargetAspectRatio(float ratio) {
                cropImageView.setTargetAspectRatio(ratio);
            }

            @Override
            public void onCropRectChanged(android.graphics.RectF rect) {
                cropImageView.setCropRect(rect);
            }
        });
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }
}
