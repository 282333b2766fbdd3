/*
 * Builds a picker request. Each from call takes a clean spec from PVSpec and clears PVSelectCheck,
 * the chained setters write straight into that spec, and forResult opens
 * PhotoVideoSelectionActivity for a result. Settings therefore belong between from and forResult.
 */
package jfz.photovideo.picker;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;

import java.util.Set;

import jfz.photovideo.picker.impl.PVEngine;
import jfz.photovideo.picker.impl.PVSelectCheck;
import jfz.photovideo.picker.impl.PVSpec;
import jfz.photovideo.picker.impl.PhotoVideoMimeType;
import jfz.photovideo.picker.strategy.CaptureStrategy;
import jfz.photovideo.picker.ui.PhotoVideoSelectionActivity;

/**
 * 选择器入口：from() 重置配置和选中状态，各设置项写入 PVSpec，forResult 打开选择页
 */
public final class PVSelection {
    private final Activity activity;
    private final Fragment fragment;
    private final PVSpec mSpec;

    private PVSelection(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.mSpec = PVSpec.getCleanInstance();
        PVSelectCheck.getInstance().reset();
    }

    public static PVSelection from(Activity activity) {
        return new PVSelection(activity, null);
    }

    public static PVSelection from(Fragment fragment) {
        // The activity comes from the fragment, so the fragment must be attached when from is
        // called; the result is then delivered to the fragment.
        return new PVSelection(fragment.getActivity(), fragment);
    }

    public PVSelection choose(Set<PhotoVideoMimeType> mimeTypes) {
        mSpec.mimeTypeSet = mimeTypes;
        return this;
    }

    public PVSelection useCapture(boolean capture) {
        mSpec.capture = capture;
        return this;
    }

    public PVSelection captureStrategy(CaptureStrategy captureStrategy) {
        mSpec.captureStrategy = captureStrategy;
        return this;
    }

    public PVSelection maxSelectNumber(int maxSelectable) {
        mSpec.maxSelectable = maxSelectable;
        return this;
    }

    public PVSelection engine(PVEngine engine) {
        mSpec.engine = engine;
        return this;
    }

    public PVSelection showSingleMediaType(boolean showSingleMediaType) {
        mSpec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public PVSelection theme(@StyleRes int themeId) {
        mSpec.themeId = themeId;
        return this;
    }

    public void forResult(int requestCode) {
        // The intent carries no extras, so the selection page has only the spec and selection
        // state set up by from and the setters.
        Intent intent = new Intent(activity, PhotoVideoSelectionActivity.class);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
