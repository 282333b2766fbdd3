/*
 * Gates audio, notification, camera, media and location features behind runtime permissions, using
 * XXPermissions to check and request them and AlertCompat dialogs for the prompts the user sees.
 * Each public check method first reads the current grant state. When the group is already granted,
 * it goes straight to the matching private req method; otherwise it shows an explanation dialog
 * whose agree button leads into that same req method. Each req method runs the system request and
 * calls success only when the whole group is granted, and a permanent denial offers a dialog that
 * opens the permission settings page. Location checks also require device location services to be
 * on before permissions are looked at.
 */
package com.velbevo.core.app.helper

import android.Manifest
import android.app.Activity
import android.text.TextUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.velbevo.core.R
import com.velbevo.core.app.dialog.AlertCompat
import com.velbevo.core.common.Function.Fun
import com.velbevo.core.utils.Utils
import kotlin.jvm.JvmStatic

object PermissionHelper {
    /**
     * Each list is handed to XXPermissions as a whole, so a check or request covers every
     * permission in the group together.
     */
    private val audioPermission = listOf(Manifest.permission.RECORD_AUDIO)
    private val notificationPermission = listOf(Manifest.permission.POST_NOTIFICATIONS)
    private val cameraPermissions =
        listOf(Manifest.permission.CAMERA)
    /**
     * Storage access means the media-image and media-video read permissions, requested as a pair;
     * reqStorage runs success only when the callback reports both granted.
     */
    private val imagePermissions =
        listOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
        )
    private val imageCameraPermissions =
        listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
        )
    /**
     * Fine and coarse location are requested together; if the callback reports only part of the
     * pair granted (all false), reqLocation does not run success.
     */
    private val locationPermissions =
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    /**
     * The prompt is 是否同意“, then the app name, then ”, then desc, or the permission_use_audio
     * string when desc is empty; for example, desc "" appends that default resource text.
     * Cancelling only dismisses the dialog, so neither success nor any other callback runs and the
     * caller is not told.
     */
    @JvmStatic
    fun checkAudio(activity: Activity, desc: String = "", success: Fun) {
        // Even when the permission is already held, success is delivered through reqAudio's
        // request callback rather than called directly, so both paths report through one place.
        if (XXPermissions.isGranted(activity, audioPermission)) reqAudio(activity, success)
        else AlertCompat.get(activity)
            .title(R.string.alert_tip)
            .message(
                "是否同意“" + activity.resources.getString(R.string.app_name) + "”" + if (TextUtils.isEmpty(
                        desc
                    )
                ) activity.resources.getString(R.string.permission_use_audio)
                else desc
            )
            .cancel(R.string.alert_next_say) { dialog ->
                dialog.dismiss()
            }
            .confirm(R.string.alert_agree) { dialog: AlertCompat ->
                dialog.dismiss()
                // The dialog is dismissed before the system request starts.
                reqAudio(activity, success)
            }
            .show()
    }

    @JvmStatic
    private fun reqAudio(activity: Activity, success: Fun) {
        // Outcomes: success runs only on a full grant, an ordinary denial ends silently, and a
        // permanent denial shows a dialog that points to settings.
        XXPermissions.with(activity)
            .permission(audioPermission).request(
                object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        // A partial grant, where all is false, leaves success uncalled.
                        if (all) success.apply()
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        doNotAskAgain: Boolean
                    ) {
                        // doNotAskAgain means the system prompt will not appear again, so the
                        // settings page is the only route offered; an ordinary denial falls
                        // through and notifies no one.
                        if (doNotAskAgain) AlertCompat.get(activity)
                            .title(R.string.alert_tip)
                            .message(
                                R.string.not_permission_use_audio
                            )
                            .cancel(R.string.alert_next_say) { dialog ->
                                dialog.dismiss()
                            }
                            .confirm(R.string.alert_go_open) { dialog: AlertCompat ->
                                dialog.dismiss()
                                // Passes only the permissions this callback reports as denied, not
                                // the whole group.
                                XXPermissions.startPermissionActivity(
                                    activity,
                                    permissions
                                )
                            }
                            .show()
                    }
                }
            )
    }

    /**
     * desc is nullable here, and TextUtils.isEmpty treats null like "", so a null desc falls back
     * to permission_use_notification. Unlike checkAudio, declining the explanation dialog calls
     * error, so the caller hears back on that path.
     */
    @JvmStatic
    fun checkNotification(
        activity: Activity,
        desc: String? = "",
        success: Fun,
        error: Fun,
    ) {
        if (XXPermissions.isGranted(
                activity,
                notificationPermission
            )
        ) reqNotification(activity, success, error)
        else AlertCompat.get(activity)
            .title(R.string.alert_tip)
            .message(
                "是否同意“" + activity.resources.getString(R.string.app_name) + "”" + if (TextUtils.isEmpty(
                        desc
                    )
                ) activity.resources.getString(
                    R.string.permission_use_notification
                )
                else desc
            )
            .cancel(R.string.alert_next_say) { dialog ->
                error.apply()
                // error runs before the dismiss, while the dialog is still showing.
                dialog.dismiss()
            }
            .confirm(R.string.alert_agree) { dialog: AlertCompat ->
                dialog.dismiss()
                // From here, the result reaches the caller only through reqNotification's
                // callback.
                reqNotification(
                    activity,
                    success,
                    error
                )
            }
            .show()
    }

    @JvmStatic
    private fun reqNotification(
        activity: Activity,
        success: Fun,
        error: Fun,
    ) {
        // Both callbacks reach the caller except in one case: an ordinary denial calls error, but
        // a permanent denial shows the settings dialog and calls neither success nor error,
        // whichever button is pressed.
        XXPermissions.with(activity)
            .permission(notificationPermission).request(
                object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        // A partial grant calls neither success nor error from this branch.
                        if (all) success.apply()
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        doNotAskAgain: Boolean
                    ) {
                        // The else binds to this if, so error runs only for a denial the system
                        // may still ask about again.
                        if (doNotAskAgain) AlertCompat.get(activity)
                            .title(R.string.alert_tip)
                            .message(
                                R.string.not_permission_use_notification
                            )
                            .cancel(R.string.alert_next_say) { dialog ->
                                dialog.dismiss()
                            }
                            .confirm(R.string.alert_go_open) { dialog: AlertCompat ->
                                dialog.dismiss()
                                XXPermissions.startPermissionActivity(
                                    activity,
                                    permissions
                                )
                            }
                            .show()
                        else error.apply()
                    }
                }
            )
    }

    /**
     * Follows the same flow as checkAudio with the camera group; an empty desc falls back to
     * permission_use_camera, and a cancel ends without any callback.
     */
    @JvmStatic
    fun checkCamera(activity: Activity, desc: String = "", success: Fun) {
        if (XXPermissions.isGranted(activity, cameraPermissions)) reqCamera(activity, success)
        else {
            AlertCompat.get(activity)
                .title(R.string.alert_tip)
                .message(
                    "是否同意“" + activity.resources.getString(R.string.app_name) + "”" + if (TextUtils.isEmpty(
                            desc
                        )
                    ) activity.resources.getString(R.string.permission_use_camera)
                    else desc
                )
                .cancel(R.string.alert_next_say) { dialog ->
                    dialog.dismiss()
                }
                .confirm(R.string.alert_agree) { dialog: AlertCompat ->
                    dialog.dismiss()
                    // Same order as the audio path: the dialog is dismissed first, then the camera
                    // permission is requested.
                    reqCamera(activity, success)
                }
                .show()
        }
    }

    @JvmStatic
    private fun reqCamera(activity: Activity, success: Fun) {
        // Same callback rules as reqAudio: success only on a full grant, and silence on an
        // ordinary denial.
        XXPermissions.with(activity)
            .permission(cameraPermissions).request(
                object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        if (all) success.apply()
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        doNotAskAgain: Boolean
                    ) {
                        // The permanent-denial message uses not_permission_use_camera; nothing
                        // runs if the user cancels.
                        if (doNotAskAgain) AlertCompat.get(activity)
                            .title(R.string.alert_tip)
                            .message(
                                R.string.not_permission_use_camera
                            )
                            .cancel(R.string.alert_next_say) { dialog ->
                                dialog.dismiss()
                            }
                            .confirm(R.string.alert_go_open) { dialog: AlertCompat ->
                                dialog.dismiss()
                                XXPermissions.startPermissionActivity(
                                    activity,
                                    permissions
                                )
                            }
                            .show()
                    }
                }
            )
    }

    /**
     * desc may be null; TextUtils.isEmpty turns both null and "" into the permission_use_sdcard
     * default text.
     */
    @JvmStatic
    fun checkStorage(activity: Activity, desc: String? = "", success: Fun) {
        // Both media permissions must be reported granted for the direct path; otherwise the user
        // sees the explanation dialog first.
        if (XXPermissions.isGranted(activity, imagePermissions)) reqStorage(activity, success)
        else {
            AlertCompat.get(activity)
                .title(R.string.alert_tip)
                .message(
                    "是否同意“" + activity.resources.getString(R.string.app_name) + "”" + if (TextUtils.isEmpty(
                            desc
                        )
                    ) activity.resources.getString(R.string.permission_use_sdcard)
                    else desc
                )
                .cancel(R.string.alert_next_say) { dialog ->
                    dialog.dismiss()
                }
                .confirm(R.string.alert_agree) { dialog: AlertCompat ->
                    dialog.dismiss()
                    reqStorage(activity, success)
                }
                .show()
        }
    }

    @JvmStatic
    private fun reqStorage(activity: Activity, success: Fun) {
        // Requests the image and video pair; if either is left ungranted, onGranted's all is false
        // and success does not run.
        XXPermissions.with(activity)
            .permission(imagePermissions).request(
                object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        if (all) success.apply()
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        doNotAskAgain: Boolean
                    ) {
                        // A permanent denial of either media permission shows
                        // not_permission_use_photo and offers the settings page for the denied
                        // ones.
                        if (doNotAskAgain) AlertCompat.get(activity)
                            .title(R.string.alert_tip)
                            .message(
                                R.string.not_permission_use_photo
                            )
                            .cancel(R.string.alert_next_say) { dialog ->
                                dialog.dismiss()
                            }
                            .confirm(R.string.alert_go_open) { dialog: AlertCompat ->
                                dialog.dismiss()
                                XXPermissions.startPermissionActivity(
                                    activity,
                                    permissions
                                )
                            }
                            .show()
                    }
                }
            )
    }

    /**
     * Returns at once, without asking for anything. With location services on, it reports the
     * grant state of the location pair. With services off, it returns false even if the
     * permissions are held, and shows a dialog whose outcome the return value does not wait for.
     */
    @JvmStatic
    fun checkLocationService(
        activity: Activity
    ): Boolean {
        return if (Utils.isLocationEnabled(activity)) {
            return XXPermissions.isGranted(
                activity,
                locationPermissions
            )
        } else {
            AlertCompat.get(activity)
                .title(R.string.alert_tip)
                .message(
                    R.string.permission_use_location2
                )
                .cancel(R.string.alert_next_say) { dialog -> dialog.dismiss() }
                .confirm(R.string.alert_go_open) { dialog: AlertCompat ->
                    dialog.dismiss()
                    // Opens the device location settings; whether services end up enabled is not
                    // reported back, so callers must check again later.
                    Utils.jumpLocationSetting(activity)
                }
                .show()
            // The dialog has only been shown at this point, so the caller gets false before the
            // user answers it.
            false
        }
    }

    /**
     * Same result as checkLocationService but with no dialog, for places where the state must be
     * read quietly.
     */
    @JvmStatic
    fun checkLocationServiceNotAlert(
        activity: Activity
    ): Boolean {
        return if (Utils.isLocationEnabled(activity)) {
            XXPermissions.isGranted(activity, locationPermissions)
        } else {
            false
        }
    }

    /**
     * There are three outcomes. With services off, a settings dialog is shown and neither callback
     * runs. With permissions held, the flow goes straight to reqLocation. Otherwise an explanation
     * dialog appears, whose cancel calls error; desc null or "" falls back to
     * permission_use_location.
     */
    @JvmStatic
    fun checkLocation(
        activity: Activity,
        desc: String? = "",
        success: Fun,
        error: Fun,
    ) {
        // Services are checked before permissions, so a user with location turned off never
        // reaches the permission request on this call.
        if (Utils.isLocationEnabled(activity)) {
            if (XXPermissions.isGranted(
                    activity,
                    locationPermissions
                )
            ) reqLocation(activity, success, error)
            else {
                AlertCompat.get(activity)
                    .title(R.string.alert_tip)
                    .message(
                        "是否同意“" + activity.resources.getString(R.string.app_name) + "”" + if (TextUtils.isEmpty(
                                desc
                            )
                        ) activity.resources.getString(R.string.permission_use_location)
                        else desc
                    )
                    .cancel(R.string.alert_next_say) { dialog ->
                        error.apply()
                        // error runs before the dismiss, as in checkNotification.
                        dialog.dismiss()
                    }
                    .confirm(R.string.alert_agree_use) { dialog: AlertCompat ->
                        dialog.dismiss()
                        // The confirm button here uses the alert_agree_use label, and its result
                        // comes back only through reqLocation's callbacks.
                        reqLocation(
                            activity,
                            success,
                            error
                        )
                    }
                    .show()
            }
        } else {
            // Neither success nor error is called in this branch; the caller must call
            // checkLocation again after the user enables services.
            AlertCompat.get(activity)
                .title(R.string.alert_tip)
                .message(
                    R.string.permission_use_location2
                )
                .cancel(R.string.alert_next_say) { dialog -> dialog.dismiss() }
                .confirm(R.string.alert_go_open) { dialog: AlertCompat ->
                    dialog.dismiss()
                    Utils.jumpLocationSetting(activity)
                }
                .show()
        }
    }

    @JvmStatic
    private fun reqLocation(
        activity: Activity,
        success: Fun,
        error: Fun,
    ) {
        // Follows reqNotification's rules: error on an ordinary denial, no callback on a permanent
        // one, and success only when both fine and coarse are granted.
        XXPermissions.with(activity)
            .permission(locationPermissions).request(
                object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        if (all) success.apply()
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        doNotAskAgain: Boolean
                    ) {
                        // The permanent-denial dialog names location through
                        // not_permission_use_location and opens settings only for the denied
                        // permissions.
                        if (doNotAskAgain) AlertCompat.get(activity)
                            .title(R.string.alert_tip)
                            .message(
                                R.string.not_permission_use_location
                            )
                            .cancel(R.string.alert_next_say) { dialog ->
                                dialog.dismiss()
                            }
                            .confirm(R.string.alert_go_open) { dialog: AlertCompat ->
                                dialog.dismiss()
                                XXPermissions.startPermissionActivity(
                                    activity,
                                    permissions
                                )
                            }
                            .show()
                        else error.apply()
                    }
                }
            )
    }
}
