/*
 * Captures with the system camera. start inserts an empty media-store row and passes its Uri to
 * the camera as the output target. onActivityResult either deletes that row when capture was
 * cancelled or failed, or returns the earlier selection plus the new capture to the caller as
 * three parallel lists and finishes the activity. captureUri is the state shared between the two
 * calls, so only one capture can be pending at a time. Subclasses switch to video by overriding
 * isVideo.
 */
package jfz.photovideo.picker.strategy;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collection;

import jfz.media.picker.core.utils.PathUtils;
import jfz.photovideo.picker.impl.PVSelectCheck;
import jfz.photovideo.picker.impl.PhotoVideoItem;

/**
 * 用系统相机拍照（isVideo 返回 true 时录像），文件先登记到媒体库，拍完后连同已选内容一起返回给调用方
 */
public class DefaultCaptureStrategy implements CaptureStrategy {
    /**
     * Request code that lets onActivityResult tell the capture result apart from other results.
     */
    private static final int REQUEST_CODE_CAPTURE = 0b10010;
    /**
     * Row created by start and awaited by onActivityResult; null when no capture is pending.
     */
    private Uri captureUri;

    /**
     * 是否录像
     */
    public boolean isVideo() {
        return false;
    }

    private String mimeType() {
        return isVideo() ? "video/mp4" : "image/jpeg";
    }

    @Override
    public void start(Activity activity) {
        boolean video = isVideo();
        ContentValues values = new ContentValues();
        // The display name is "IMG_" or "VID_" plus the current millis plus the extension; the
        // MIME type set next matches the table chosen below.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, (video ? "VID_" : "IMG_") + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType());
        Uri table = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        captureUri = activity.getContentResolver().insert(table, values);
        // insert can return null; then no camera is launched, and onActivityResult ignores the
        // result because captureUri is null.
        if (captureUri == null) {
            return;
        }
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        // Lets the camera app write into the pre-created row.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_CAPTURE);
        } catch (ActivityNotFoundException e) {
            // With no camera app available, the empty row is removed so no blank entry stays in
            // the media store.
            dropCapture(activity);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, Collection<PhotoVideoItem> selected) {
        // Results with other request codes, or results that arrive with no pending capture, are
        // left untouched.
        if (requestCode != REQUEST_CODE_CAPTURE || captureUri == null) {
            return;
        }
        // A cancelled or failed capture deletes the row, and the page stays open.
        if (resultCode != Activity.RESULT_OK) {
            dropCapture(activity);
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> mimeTypes = new ArrayList<>();
        // The lists stay index-aligned: entry i of uris, paths and mimeTypes describes the same
        // item, with selected items first in iteration order and the capture last.
        for (PhotoVideoItem item : selected) {
            uris.add(item.getContentUri());
            paths.add(PathUtils.getPath(activity, item.getContentUri()));
            mimeTypes.add(item.getMimeType());
        }
        uris.add(captureUri);
        paths.add(PathUtils.getPath(activity, captureUri));
        // Uses the configured MIME type rather than reading it back from the store.
        mimeTypes.add(mimeType());
        Intent result = new Intent();
        result.putParcelableArrayListExtra("extra_result_selection", uris);
        result.putStringArrayListExtra("extra_result_selection_path", paths);
        result.putStringArrayListExtra("extra_result_selection_mimetype", mimeTypes);
        // Cleared before finishing, so a repeated result with this request code is ignored by the
        // guard above.
        captureUri = null;
        PVSelectCheck.getInstance().unRegisterCallback();
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    /**
     * 没有拍摄时删掉预先登记的空记录
     */
    private void dropCapture(Activity activity) {
        activity.getContentResolver().delete(captureUri, null, null);
        captureUri = null;
    }
}
