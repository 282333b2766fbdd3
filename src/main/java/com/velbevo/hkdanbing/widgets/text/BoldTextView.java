/*
 * AppCompatTextView that turns on fake bold in its paint at construction, so its text is drawn
 * bold; the one-argument constructor delegates to the two-argument one.
 */
package com.velbevo.hkdanbing.widgets.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text is always drawn bold.
 */
public class BoldTextView extends AppCompatTextView {

    public BoldTextView(Context context) {
        this(context, null);
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
