/*
 * A relative layout that places each added child at a random spot inside its own bounds.
 */
package com.velbevo.hkdanbing.v2.widgets.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Random;

public class HawkRandomPointGroup extends RelativeLayout {

    private final Random random = new Random();

    public HawkRandomPointGroup(Context context) {
        super(context);
    }

    public HawkRandomPointGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HawkRandomPointGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Adds the view and, once measured, lays it out at a random position inside this group
    public void addRandomView(final View view) {
        addView(view);
        requestLayout();
        // Posted so that the group and the child have both been measured before their sizes are
        // read.
        view.post(() -> {
            try {
                // The bound is the free space, which keeps the child inside the group: a 300 px
                // group and a 100 px child give l in 0..199. If the child is as wide or as tall as
                // the group, nextInt throws, and the empty catch skips the positioning.
                int l = random.nextInt(getMeasuredWidth() - view.getMeasuredWidth());
                int t = random.nextInt(getMeasuredHeight() - view.getMeasuredHeight());
                view.layout(l, t, l + view.getMeasuredWidth(), t + view.getMeasuredHeight());
            } catch (Exception e) {
            }
        });
    }
}
