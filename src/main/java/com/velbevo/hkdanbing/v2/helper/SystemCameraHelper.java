/*
 * Launches a camera app to write a photo into an app-cache file, which it exposes through a
 * FileProvider content Uri, and then lets the caller fetch that file. The expected order is
 * startSystemCamera, then getFile once the result returns, then destroy, which deletes the file.
 * startSystemCamera calls destroy first, so a second start deletes the previous photo.
 */
package com.velbevo.hkdanbing.v2.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.velbevo.core.utils.SavePathUtils;

import java.io.File;
import java.util.List;

/**
 * 拍照工具
 */
public class SystemCameraHelper {

    private Uri cameraUri = null;
    private String cameraPath = null;

    public void startSystemCamera(Activity activity, int startForResultCode) {
        destroy();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File savePath = SavePathUtils.getSavePath(activity.getCacheDir());
        File cacheFile = new File(savePath, "IMAGE" + System.currentTimeMillis() + ".png");
        cameraPath = cacheFile.getAbsolutePath();
        if (!TextUtils.isEmpty(cameraPath)) {
            // The authority is the package name plus ".fileprovider"; it must match a FileProvider
            // declared for the app, or getUriForFile throws.
            cameraUri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".fileprovider", new File(cameraPath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //为所有能处理该 intent 的应用授予该 uri 的读写权限
            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities
                    (intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                // Grants every package that resolves the capture intent read and write access to
                // this one Uri.
                activity.grantUriPermission(packageName, cameraUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            activity.startActivityForResult(intent, startForResultCode);
        }
    }

    public File getFile() {
        if (!TextUtils.isEmpty(cameraPath) && cameraUri != null)
            return new File(cameraPath);
        else
            return null;
    }

    public void destroy() {
        //清理缓存
        if (!TextUtils.isEmpty(cameraPath)) {
            try {
                File tempFile = new File(cameraPath);
                if (tempFile.exists()) {
                    tempFile.delete();
                }
            } catch (Exception e) {
            }
        }
        // After this runs, cameraPath is empty and cameraUri is null, so getFile returns null
        // until the next startSystemCamera.
        cameraUri = null;
        cameraPath = "";
    }
}
