/*
 * A checkbox-like agreement row: an image shows the checked state, and a text view holds styled,
 * clickable agreement wording. The state lives only in the isChecked field, and every change goes
 * through setChecked, which swaps the icon to match. Tapping the image or the plain segments of
 * the text toggles the state. The theme-colored segments run the callbacks the caller supplies and
 * leave the state as it is.
 */
package com.velbevo.core.app.widgets.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velbevo.core.R;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.span.core.Span;

public class CheckedPrivateView extends FrameLayout implements Checkable {
    private ImageView private_check;
    private TextView private_text;
    private boolean isChecked;

    public CheckedPrivateView(Context context) {
        this(context, null);
    }

    public CheckedPrivateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckedPrivateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.include_private, this);
        private_check = findViewById(R.id.private_check);
        private_text = findViewById(R.id.private_text);

        // Tapping the icon flips the state.
        private_check.setOnClickListener(view -> toggle());
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
        // The icon is the only visible sign of the state, so it is set again on every call, even
        // when the value does not change.
        private_check.setImageResource(checked ? R.drawable.ic_check_select_dp18 : R.drawable.ic_check_normal_dp18);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    public CharSequence getText() {
        return private_text.getText();
    }

    /**
     * 默认的协议描述
     * {@link #setSpan(Span)}
     *
     */
    public void defaultSpan(Function.Fun onT2Click) {
        // Renders two segments into the text: the plain private_t1_1, which toggles the box when
        // tapped, and the theme-colored private_t2_1, which calls onT2Click without touching the
        // state.
        Span.with()
                .add(Span.build(getContext().getResources().getString(R.string.private_t1_1)).click((view, s) -> toggle()))
                .add(Span.build(getContext().getResources().getString(R.string.private_t2_1))
                        .textColor(ContextCompat.getColor(getContext(), R.color.theme))
                        .click((view, s) -> onT2Click.apply()))
                .into(private_text);
    }

    /**
     * 默认的协议描述
     * {@link #setSpan(Span)}
     *
     */
    public void defaultSpan(Function.Fun onT2Click, Function.Fun onT5Click) {
        // Builds the same two segments as the single-callback form, then appends the plain
        // private_t4, which toggles, and the theme-colored private_t5, which calls onT5Click.
        Span.with()
                .add(Span.build(getContext().getResources().getString(R.string.private_t1_1)).click((view, s) -> toggle()))
                .add(Span.build(getContext().getResources().getString(R.string.private_t2_1))
                        .textColor(ContextCompat.getColor(getContext(), R.color.theme))
                        .click((view, s) -> onT2Click.apply()))
                .add(Span.build(getContext().getResources().getString(R.string.private_t4)).click((view, s) -> toggle()))
                .add(Span.build(getContext().getResources().getString(R.string.private_t5))
                        .textColor(ContextCompat.getColor(getContext(), R.color.theme))
                        .click((view, s) -> onT5Click.apply()))
                .into(private_text);
    }

    /**
     * 自定义 Span,整段文本的点击切换选中状态
     *
     * @param span
     */
    public void setSpan(Span span) {
        // Adds a whole-text click that toggles the box to the caller's span, then renders the span
        // into the text view.
        span.totalClickListener((view, s) -> toggle()).into(private_text);
    }

    /**
     * Returns the same value as isChecked().
     */
    public boolean isOk(){
        if(!isChecked()){
            return false;
        }
        return true;
    }
}
