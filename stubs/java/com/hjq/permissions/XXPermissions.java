// Stand-in for XXPermissions (com.hjq.permissions): asks for runtime permissions through the activity's
// ActivityResultRegistry and reports granted / denied to an OnPermissionCallback. The special permission
// REQUEST_INSTALL_PACKAGES is checked with PackageManager.canRequestPackageInstalls and asked for on the
// system's "install unknown apps" page.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks through launchers registered on the activity's ActivityResultRegistry, each under a fresh
 * key and unregistered once its result arrives, unlike XXPermissions, which asks through a
 * fragment it adds to the activity.
 */
public final class XXPermissions {
    private static final AtomicInteger KEYS = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String p : permissions) {
            if (!this.permissions.contains(p)) this.permissions.add(p);
        }
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String p : permissions) {
            if (!granted(context, p)) return false;
        }
        return true;
    }

    /** Opens the app's settings page (the install-unknown-apps page when that is what was denied). */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        activity.startActivity(permissions.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                ? installSettings(activity)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public void request(OnPermissionCallback callback) {
        ComponentActivity activity = findActivity(context);
        List<String> runtime = new ArrayList<>(permissions);
        boolean install = runtime.remove(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        if (install && !granted(activity, Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            String key = "xxpermissions#" + KEYS.incrementAndGet();
            ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher[0].unregister();
                        requestRuntime(activity, runtime, callback);
                    });
            launcher[0].launch(installSettings(activity));
        } else {
            requestRuntime(activity, runtime, callback);
        }
    }

    private void requestRuntime(ComponentActivity activity, List<String> runtime, OnPermissionCallback callback) {
        if (runtime.isEmpty()) {
            report(activity, callback);
            return;
        }
        String key = "xxpermissions#" + KEYS.incrementAndGet();
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    report(activity, callback);
                });
        launcher[0].launch(runtime.toArray(new String[0]));
    }

    /** Sorts the asked permissions by their state now; a denied one the system won't explain again is final. */
    private void report(Activity activity, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String p : permissions) {
            if (granted(activity, p)) {
                granted.add(p);
            } else {
                denied.add(p);
                if (!p.equals(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                        && !activity.shouldShowRequestPermissionRationale(p)) {
                    doNotAskAgain = true;
                }
            }
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, doNotAskAgain);
    }

    private static boolean granted(Context context, String permission) {
        if (permission.equals(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    || context.getPackageManager().canRequestPackageInstalls();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Intent installSettings(Context context) {
        return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + context.getPackageName()));
    }

    private static ComponentActivity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof ComponentActivity) return (ComponentActivity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalArgumentException("XXPermissions needs an activity (ComponentActivity), got " + context);
    }
}
