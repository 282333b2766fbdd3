/*
 * Compares the installed version name with a server version record and, when an update is offered,
 * shows a dialog whose action downloads the APK into an emptied cache folder, then asks for
 * install permission before installing. One static dialog reference is shared by every callback:
 * it is replaced on each check, cleared when the dialog is dismissed, and checked before each UI
 * update, so results that arrive after dismissal are dropped. Download callbacks are moved onto
 * the UI thread with runOnUiThread.
 */
package com.velbevo.core.ext.update;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.okhttp.core.OkHttpFactory;
import androidx.okhttp.impl.download.DownLoadInfo;
import androidx.okhttp.impl.download.DownLoadListenerAdapter;
import androidx.okhttp.impl.download.OkDownLoad;

import com.hjq.permissions.XXPermissions;
import com.velbevo.core.R;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.alert.AlertTip;
import com.velbevo.core.utils.DeviceCompat;
import com.velbevo.core.utils.InstallUtil;
import com.velbevo.core.utils.Null;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.core.utils.VersionUtils;

import java.io.File;

public class AppVersionUpdateHelper {

    /**
     * Holds the dialog currently on screen; it is null when none is showing or after dismissal.
     */
    private static AppUpdateDialog appUpdateDialog;

    public static void checkVersion(Activity context, UpdateAppVersion latestVersion, boolean showTip) {
        try {
            // Dismisses any dialog left from an earlier check, swallowing exceptions so the check
            // still goes ahead.
            if (appUpdateDialog != null && appUpdateDialog.isShowing()) appUpdateDialog.dismiss();
        } catch (Exception e) {
        }
        appUpdateDialog = null;
        String naviVersion = DeviceCompat.getVersionName(context);
        // Offers the update only when compareVersions returns 1 for the installed name against
        // versionNumber (passed through Null.compat) and the URL is non-empty.
        if (VersionUtils.compareVersions(naviVersion, Null.compat(latestVersion.versionNumber)) == 1 && !TextUtils.isEmpty(latestVersion.url)) {
            // The dialog is built and shown after a 500 ms delay on the handler obtained from
            // OkHttpFactory.
            OkHttpFactory.getInstance().obtainHandler().postDelayed(() -> {
                // The string the dialog hands to its action is used as the download URL.
                appUpdateDialog = new AppUpdateDialog(context, latestVersion, action -> {
                    download(context, action, percent -> context.runOnUiThread(() -> {
                        if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
                            appUpdateDialog.progressPercent(percent);
                        }
                    }), file -> context.runOnUiThread(() -> {
                        if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
                            // Install is attempted as soon as the download finishes, and the
                            // dialog's complete callback is given the same install step.
                            appUpdateDialog.complete(() -> {
                                checkPermission(context, () -> InstallUtil.installApk(context, file));
                            });
                            checkPermission(context, () -> InstallUtil.installApk(context, file));
                        }
                    }), () -> context.runOnUiThread(() -> {
                        if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
                            appUpdateDialog.error();
                        }
                    }));
                });
                // Nulling the field here makes the progress, finish and error callbacks above skip
                // their updates once the dialog is closed.
                appUpdateDialog.setOnDismissListener(dialog -> appUpdateDialog = null);
                appUpdateDialog.show();
            }, 500);
        } else {
            // When no update is offered, the toast appears only if showTip is set, and earlier
            // downloads are still cleared.
            if (showTip) ToastUtil.showToast(R.string.update_download_new_version);
            buildDownloadDir(context);
        }
    }

    /**
     * Returns the versionApk folder under the external cache dir, first deleting the entries
     * directly inside it, so each download starts in an emptied folder.
     */
    private static File buildDownloadDir(Context context) {
        File file = context.getExternalCacheDir();
        file = new File(file.getAbsolutePath() + File.separator + "versionApk");
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File file1 : files) {
                    file1.delete();
                }
            }
        }
        file.mkdirs();
        return file;
    }

    private static void download(Activity context, String downloadUrl, Function.Fun1<Float> percentCall, Function.Fun1<File> success, Function.Fun error) {
        File file = buildDownloadDir(context);
        // Each download is saved as app.apk in that freshly emptied folder.
        DownLoadInfo downLoadInfo = new DownLoadInfo(downloadUrl, file.getAbsolutePath(), "app.apk");
        OkDownLoad.impl().download(downLoadInfo, new DownLoadListenerAdapter() {
            @Override
            public void update(long progress, float percent, long total, boolean done) {
                percentCall.apply(percent);
            }

            @Override
            public void complete(File apkFile) {
                success.apply(apkFile);
            }

            @Override
            public void error(Exception e) {
                // The failure toast is posted to the UI thread before the caller's error callback
                // runs.
                context.runOnUiThread(() -> ToastUtil.showToast("下载失败,请重试"));
                error.apply();
            }
        });
    }

    private static void checkPermission(Activity context, Function.Fun fun) {
        // Without the install-packages permission, an alert asks first. The action runs only if
        // the request reports all granted, and nothing runs when the alert is cancelled.
        if (!XXPermissions.isGranted(context, Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            AlertTip.get(context)
                    .title(R.string.alert_tip).message("是否授权应用安装软件?")
                    .cancel(R.string.alert_next_say).cancelListener(d -> d.dismiss())
                    .confirm(R.string.alert_go_open).confirmListener(d -> {
                        XXPermissions.with(context).permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                                .request((permissions, allGranted) -> {
                                    if (allGranted) {
                                        fun.apply();
                                    }
                                });
                        // The alert closes right after the request starts, without waiting for its
                        // result.
                        d.dismiss();
                    })
                    .show();
        } else {
            fun.apply();
        }
    }

}
