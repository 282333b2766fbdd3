package com.velbevo.hkdanbing.v2.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The map component's layer of randomly placed views: a RandomPositionLayout under the name the
 * layout uses.
 */
public class RandomPositionViewGroup extends RandomPositionLayout {

    public RandomPositionViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
