/*
 * A Toolbar that fills itself from its own layout with a left button, a title, right-side text and
 * image buttons, and a bottom divider. It exposes these children as public fields, so callers set
 * text, icons and listeners on them directly.
 */
package com.velbevo.core.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velbevo.core.R;

public class CustomToolbar extends Toolbar {
    public ImageButton left;
    public TextView title;
    public TextView rightTv;
    public ImageButton rightIv;
    public TextView rightTv2;
    public ImageButton rightIv2;
    public ImageButton rightIv3;

    private View bottomLine;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so init runs exactly once for each instance.
     */
    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout is inflated into the toolbar itself, so the lookups below search its new
        // children.
        inflate(getContext(), R.layout.base_view_toolbar, this);
        title = findViewById(R.id.toolbar_title);
        rightTv = findViewById(R.id.toolbar_right_tv);
        rightTv2 = findViewById(R.id.toolbar_right_tv2);
        left = findViewById(R.id.toolbar_left);
        rightIv = findViewById(R.id.toolbar_right_iv);
        rightIv2 = findViewById(R.id.toolbar_right2_iv);
        rightIv3 = findViewById(R.id.toolbar_right3_iv);
        bottomLine = findViewById(R.id.toolbar_bottom_line);
    }

    /**
     * 是否需需要显示分隔线
     *
     * @param isShow
     */
    public void showLine(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden divider takes up no space.
        bottomLine.setVisibility(isShow ? VISIBLE : GONE);
    }
}
