/*
 * Opens the photo/video picker after asking for media-read permissions, then turns its activity
 * result back into Picker objects. Each choose method goes through check, which requests read
 * permissions (plus camera when capture is used) and opens the picker only when every permission
 * is granted; a refusal does nothing. The result arrives with the request code that was passed in,
 * and handleResult or handleOneResult must receive that same code as id. All pickers share one
 * Glide-based engine and one theme.
 */
package com.velbevo.core.app.helper.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.XXPermissions;
import com.velbevo.core.R;
import com.velbevo.core.app.bean.Picker;
import com.velbevo.core.common.Function;

import java.util.ArrayList;
import java.util.List;

import jfz.media.picker.core.utils.PathUtils;
import jfz.photovideo.picker.PVSelection;
import jfz.photovideo.picker.impl.PVEngine;
import jfz.photovideo.picker.impl.PhotoVideoItem;
import jfz.photovideo.picker.impl.PhotoVideoMimeType;
import jfz.photovideo.picker.strategy.DefaultCaptureStrategy;

public class MediaPickerHelper {

    private static final PVEngine engine = new PickerGlideEngine();
    private static final int theme = R.style.ImagePickerTheme;


    private static String[] getPermission() {
        return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
    }

    /**
     * Copies the two media permissions and appends CAMERA, which gives a three-entry array.
     */
    public static String[] getPermissionAndCamera() {
        String[] permission = getPermission();
        String[] permissionAndCamera = new String[permission.length + 1];
        for (int i = 0; i < permission.length; i++) {
            permissionAndCamera[i] = permission[i];
        }
        permissionAndCamera[permission.length] = "android.permission.CAMERA";
        return permissionAndCamera;
    }

    /**
     * The callback runs only when all is true, meaning every requested permission was granted. A
     * partial grant or a denial leaves the picker closed and does not notify the caller.
     */
    private static void check(Context context, boolean useCamera, Function.Fun check) {
        XXPermissions.with(context)
                .permission(useCamera ? getPermissionAndCamera() : getPermission())
                .request((permissions, all) -> {
                    if (all) {
                        check.apply();
                    }
                });
    }

    /**
     * 单选
     **/
    public static void chooseSingle(Activity context, int requestCode) {
        check(context, false, () -> {
            PVSelection.from(context)
                    .choose(PhotoVideoMimeType.ofImageNotGif())
                    .useCapture(false)
                    .engine(engine)
                    .showSingleMediaType(true)
                    .theme(theme)
                    .forResult(requestCode);
        });


    }

    public static void chooseMax(Activity context, int max, int requestCode) {
        check(context, false, () -> {
            PVSelection.from(context)
                    .choose(PhotoVideoMimeType.ofImageNotGif())
                    .useCapture(false)
                    .maxSelectNumber(max)
                    .engine(engine)
                    .showSingleMediaType(true)
                    .theme(theme)
                    .forResult(requestCode);
        });

    }

    public static void chooseMax(Fragment fragment, int max, int requestCode) {
        // Permissions are requested through the hosting activity, so the fragment must be attached
        // for getActivity() to return a value.
        check(fragment.getActivity(), false, () -> {
            PVSelection.from(fragment)
                    .choose(PhotoVideoMimeType.ofImageNotGif())
                    .useCapture(false)
                    .maxSelectNumber(max)
                    .engine(engine)
                    .showSingleMediaType(true)
                    .theme(theme)
                    .forResult(requestCode);
        });

    }

    /**
     * Unlike the Activity overload, this one allows GIF images and does not turn capture off.
     */
    public static void chooseSingle(Fragment context, int requestCode) {
        check(context.getActivity(), false, () -> {
            PVSelection.from(context)
                    .choose(PhotoVideoMimeType.ofImage())
                    .engine(engine)
                    .showSingleMediaType(true)
                    .theme(theme)
                    .forResult(requestCode);
        });

    }

    /**
     * Accepts every media type and enables capture with a strategy whose isVideo returns true.
     * Because capture is used, CAMERA is requested along with the media permissions.
     */
    public static void chooseSingleWithVideo(Fragment fragment, int requestCode) {
        check(fragment.getActivity(), true, () -> {
            PVSelection.from(fragment).choose(PhotoVideoMimeType.ofAll())
                    .useCapture(true)
                    .captureStrategy(new DefaultCaptureStrategy() {
                        @Override
                        public boolean isVideo() {
                            return true;
                        }
                    })
                    .engine(engine)
                    .showSingleMediaType(true)
                    .theme(theme)
                    .forResult(requestCode);
        });

    }

    /**
     * Returns the first selection. It returns null when nothing was picked or when the result does
     * not belong to id.
     */
    public static Picker handleOneResult(Context context, int requestCode, int resultCode, Intent intent, int id) {
        List<Picker> list = handleResult(context, requestCode, resultCode, intent, id);
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns an empty list unless requestCode equals id, resultCode is RESULT_OK and the intent
     * is non-null. It prefers the full item list, which carries width and height, and resolves a
     * file path from each content URI.
     */
    public static List<Picker> handleResult(Context context, int requestCode, int resultCode, Intent intent, int id) {
        List<Picker> pickerList = new ArrayList<>();
        if (requestCode == id && intent != null && resultCode == Activity.RESULT_OK) {
            List<PhotoVideoItem> photoVideoItemList = intent.getParcelableArrayListExtra("extra_result_item");
            if (photoVideoItemList != null) {
                for (int i = 0; i < photoVideoItemList.size(); i++) {
                    PhotoVideoItem photoVideoItem = photoVideoItemList.get(i);
                    Picker picker = new Picker(photoVideoItem.getMimeType(), PathUtils.getPath(context, photoVideoItem.getContentUri()), photoVideoItem.getContentUri(), photoVideoItem.getWidth(), photoVideoItem.getHeight(), false);
                    pickerList.add(picker);
                }
            } else {
                // This fallback uses three parallel lists and is taken only when all three are
                // present and of equal length; sizes are then recorded as 0. For example, 2 URIs,
                // 2 paths and 1 MIME type produce an empty list.
                List<Uri> mSelected = intent.getParcelableArrayListExtra("extra_result_selection");
                List<String> mSelectedPath = intent.getStringArrayListExtra("extra_result_selection_path");
                List<String> mimeTypeList = intent.getStringArrayListExtra("extra_result_selection_mimetype");
                if (mSelected != null &&
                        mSelectedPath != null &&
                        mimeTypeList != null &&
                        mSelected.size() == mSelectedPath.size() &&
                        mSelected.size() == mimeTypeList.size()) {
                    for (int i = 0; i < mSelected.size(); i++) {
                        Picker picker = new Picker(mimeTypeList.get(i), mSelectedPath.get(i), mSelected.get(i), 0, 0, false);
                        pickerList.add(picker);
                    }
                }
            }
        }
        return pickerList;
    }
}
