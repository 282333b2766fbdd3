/*
 * Supplies Glide image loading to the picker. Grid cells and folder covers load the item's content
 * URI center-cropped. The full-screen preview loads at screen size into a custom target, so a GIF
 * can be started and a zoomable view can be adjusted once the image is ready.
 */
package com.velbevo.core.app.helper.picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import jfz.photovideo.picker.impl.PVEngine;
import jfz.photovideo.picker.impl.PhotoVideoItem;
import jfz.photovideo.picker.view.TouchImageView;

public class PickerGlideEngine implements PVEngine {

    @Override
    public void loadSelectionImage(Context context, ImageView imageView, PhotoVideoItem item, int position) {

        Glide.with(context)
                .asDrawable()
                .load(item.getContentUri())
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadSelectionFolderImage(Context context, ImageView imageView, PhotoVideoItem item) {
        Glide.with(context)
                .asDrawable()
                .load(item.getContentUri())
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadPreview(Context context, ImageView preview, PhotoVideoItem item) {
        // The override bounds the decoded drawable to the display's pixel width and height instead
        // of the source size.
        Glide.with(context).asDrawable().load(item.getContentUri()).override(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                preview.setImageDrawable(resource);
                // A drawable set by hand through a custom target is not started by Glide, so a GIF
                // is started here to make it animate.
                if (resource instanceof GifDrawable) {
                    ((GifDrawable) resource).start();
                }
                if (preview instanceof TouchImageView) {
                    // Reads the view size after a 50 ms delay. Example: a 1080x1920 view and a
                    // 1000x4000 image give dx 1.08 and dy 0.48. Since dx is larger, maxZoom
                    // becomes 2.25, and a double tap at the top centre fills the width. Images
                    // that are relatively wider than the view are left as they are.
                    preview.postDelayed(() -> {
                        int drawableWidth = resource.getIntrinsicWidth();
                        int drawableHeight = resource.getIntrinsicHeight();
                        float dx = (float) preview.getWidth() / drawableWidth;
                        float dy = (float) preview.getHeight() / drawableHeight;
                        if (dx > dy) {
                            float maxZoom = dx / dy;
                            ((TouchImageView) preview).setMaxZoom(maxZoom);
                            ((TouchImageView) preview).doubleTap(preview.getWidth() / 2, 0);
                        }
                    }, 50);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }
}
