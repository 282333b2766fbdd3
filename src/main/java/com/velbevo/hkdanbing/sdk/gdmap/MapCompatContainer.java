/*
 * A frame layout that keeps drag gestures inside the map when it sits in a scrolling parent set
 * through setViewGroup. It never intercepts, so its children get every event, and it consumes any
 * event that reaches its own onTouchEvent.
 */
package com.velbevo.hkdanbing.sdk.gdmap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MapCompatContainer extends FrameLayout {
    private ViewGroup viewGroup;

    public MapCompatContainer(@NonNull Context context) {
        super(context);
    }

    public MapCompatContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MapCompatContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (viewGroup != null) {
            // A down event allows interception again, so the parent can still start its own
            // gestures. Every later event of the gesture blocks it for viewGroup and its
            // ancestors, so a drag moves the map instead of scrolling the parent.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                viewGroup.requestDisallowInterceptTouchEvent(false);
            } else {
                viewGroup.requestDisallowInterceptTouchEvent(true);
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
