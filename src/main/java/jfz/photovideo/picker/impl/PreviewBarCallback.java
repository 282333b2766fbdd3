/*
 * Lets a preview screen toggle its bars and expose its hosting activity.
 */
package jfz.photovideo.picker.impl;

import android.app.Activity;

public interface PreviewBarCallback {
    void showOrHideBar();

    Activity getActivity();
}
