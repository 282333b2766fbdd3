package com.velbevo.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.velbevo.core.utils.ScreenUtil;

/**
 * Placeholder as tall as the status bar, for layouts drawn under a transparent status bar.
 */
public class StatusView extends View {

    public StatusView(Context context) {
        super(context);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                ScreenUtil.getStatusHeight(getContext()));
    }
}
