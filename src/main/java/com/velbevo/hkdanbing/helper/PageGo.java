/*
 * Starts the app's screens. Each public helper builds an Intent for one destination, adds its
 * extras and passes it to one of the goActivity or goActivityForResult overloads at the end. Calls
 * made with a Context go through goActivity(Context, Intent), which adds FLAG_ACTIVITY_NEW_TASK
 * when the context is not an Activity. Calls made with a Fragment start from the fragment, so
 * results return to that fragment. The target screens must read the same extra keys used here,
 * such as "type", "url", "index", "list", "warningId" and "title".
 */
package com.velbevo.hkdanbing.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.velbevo.core.app.helper.instance.Data;
import com.velbevo.hkdanbing.ui.activity.MainActivity;
import com.velbevo.hkdanbing.ui.activity.WebRichActivity;
import com.velbevo.hkdanbing.ui.activity.WebUrlActivity;
import com.velbevo.hkdanbing.ui.activity.forest.ForestActivity;
import com.velbevo.hkdanbing.ui.activity.login.LoginActivity;
import com.velbevo.hkdanbing.ui.activity.preview.PlayVideoActivity;
import com.velbevo.hkdanbing.ui.activity.preview.PreviewActivity;
import com.velbevo.hkdanbing.ui.activity.preview.ViewSceneActivity;
import com.velbevo.hkdanbing.ui.activity.push.PushPeopleActivity;
import com.velbevo.hkdanbing.ui.activity.single.SignSoldiersActivity;

import java.util.ArrayList;

public class PageGo {

    /**
     * These two open the same screen and differ only in the type extra: 1 here, 2 in goPrivateUrl.
     */
    public static void goUserUrl(Context context) {
        goActivity(context, new Intent(context, WebUrlActivity.class).putExtra("type", 1));
    }

    public static void goPrivateUrl(Context context) {
        goActivity(context, new Intent(context, WebUrlActivity.class).putExtra("type", 2));
    }

    public static void goSignSoldiers(Context context) {
        goActivity(context, SignSoldiersActivity.class);
    }

    public static void goPlayVideo(Context context, String videoUrl) {
        goActivity(context, new Intent(context, PlayVideoActivity.class).putExtra("url", videoUrl));
    }

    public static void goForest(Context context) {
        goActivity(context, ForestActivity.class);
    }

    public static void goViewScene(Context context) {
        goActivity(context, ViewSceneActivity.class);
    }

    /**
     * The fragment must be attached, because getActivity supplies the Intent's context. The result
     * is delivered to the fragment's onActivityResult.
     */
    public static void goPushPeople(Fragment context, int requestCode) {
        goActivityForResult(context, new Intent(context.getActivity(), PushPeopleActivity.class), requestCode);
    }

    public static void goPushPeopleByAct(Activity context, int requestCode) {
        goActivityForResult(context, new Intent(context, PushPeopleActivity.class), requestCode);
    }

    /**
     * Same target as goPushPeople, with type 1 and the warning id added to the Intent.
     */
    public static void goBoHuiPeople(Fragment activity, String warningId, int requestCode) {
        goActivityForResult(activity, new Intent(activity.getActivity(), PushPeopleActivity.class)
                .putExtra("type", 1).putExtra("warningId", warningId), requestCode);
    }

    public static void goBoHuiPeopleByAct(Activity activity, String warningId, int requestCode) {
        goActivityForResult(activity, new Intent(activity, PushPeopleActivity.class)
                .putExtra("type", 1).putExtra("warningId", warningId), requestCode);
    }

    /**
     * When no index is given, -1 is passed.
     */
    public static void goPreview(Context context, ArrayList<String> list) {
        goPreview(context, list, -1);
    }

    public static void goPreview(Context context, ArrayList<String> list, int index) {
        goActivity(context, new Intent(context, PreviewActivity.class)
                .putExtra("index", index)
                .putStringArrayListExtra("list", list));
    }

    /**
     * A null or empty image does nothing. Otherwise the image is wrapped in a one-item list:
     * "a.png" becomes ["a.png"], sent with index -1.
     */
    public static void goPreview(Context context, String image) {
        if (TextUtils.isEmpty(image)) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(image);
        goPreview(context, list);
    }

    /**
     * The rich content goes through the Data singleton, not the Intent. It is stored before the
     * screen starts, and only the title travels as an extra.
     */
    public static void goWebRich(Context context, String title, String richContent) {
        Data.getInstance().setWebRich(richContent);
        goActivity(context, new Intent(context, WebRichActivity.class)
                .putExtra("title", title));
    }

    public static void goWebRich(Context context, int type) {
        goActivity(context, new Intent(context, WebRichActivity.class)
                .putExtra("type", type));
    }

    public static void goLogin(Context context) {
        goActivity(context, LoginActivity.class);

    }

    public static void goMain(Context context) {
        goActivity(context, MainActivity.class);
    }

    /**
     * Starting an activity from a non-Activity context, such as the application, needs
     * FLAG_ACTIVITY_NEW_TASK, or the platform throws. An Activity context starts the screen
     * normally in its own task.
     */
    public static void goActivity(Context context, Intent intent) {
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void goActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        goActivityForResult(activity, new Intent(activity, cls), requestCode);
    }

    /**
     * The calling activity receives the result in onActivityResult with this requestCode.
     */
    public static void goActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goActivity(Context activity, Class<?> cls) {
        goActivity(activity, new Intent(activity, cls));
    }

    /**
     * Builds the Intent from the host activity but starts it from the fragment itself.
     */
    public static void goActivity(Fragment fragment, Class<?> cls) {
        goActivity(fragment, new Intent(fragment.getActivity(), cls));
    }

    public static void goActivity(Fragment fragment, Intent intent) {
        fragment.startActivity(intent);
    }

    public static void goActivityForResult(Fragment fragment, Class<?> cls, int requestCode) {
        goActivityForResult(fragment, new Intent(fragment.getActivity(), cls), requestCode);
    }

    /**
     * Results come back to this fragment's onActivityResult, not only to its host activity.
     */
    public static void goActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }
}
