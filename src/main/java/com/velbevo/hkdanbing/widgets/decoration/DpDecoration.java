/*
 * Item decoration that reserves the same left, top, right and bottom offsets, in pixels, around
 * every item of a RecyclerView.
 */
package com.velbevo.hkdanbing.widgets.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item the same offsets, in px (callers pass DimenHelper values).
 */
public class DpDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    /**
     * space on all four sides.
     */
    public DpDecoration(int space) {
        // For space 8, each item gets 8 px on every side, so two neighbouring items end up 16 px
        // apart.
        this(space, space, space, space);
    }

    public DpDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The offsets do not depend on position, so the first and last items also get their outer
        // offsets.
        outRect.set(left, top, right, bottom);
    }
}
