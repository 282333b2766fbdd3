// Stand-in for the crop library's BitmapCropCallback (com.selsavel.callback): the result of a crop,
// the saved file with the crop's offset and size in source pixels, or the failure.
package com.selsavel.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
