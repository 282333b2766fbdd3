package com.velbevo.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbevo.core.R;

/**
 * Empty-state view over a list (layout view_state): empty() shows the default text,
 * emptyContent(text) a given one, hide() removes it.
 */
public class StateView extends FrameLayout {
    private final TextView text;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_state, this);
        text = findViewById(R.id.text);
    }

    public void empty() {
        emptyContent(getResources().getString(R.string.state_empty));
    }

    public void emptyContent(String content) {
        text.setText(content);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
