/*
 * A password field made of an edit text and a checkable eye button, both inflated from one layout.
 * init copies the hint, text color, hint color, text size and icon tint from the XML attributes,
 * masks the text and hides the button. A text watcher shows the button whenever the field holds
 * text. Each tap on the button switches between masked and plain text, keeps the cursor at the end
 * and flips the button's checked state.
 */
package com.velbevo.core.app.widgets.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.velbevo.core.R;
import com.velbevo.core.app.widgets.CheckableImageButton;

public class PasswordEditText extends FrameLayout {
    private AppCompatEditText et;
    private CheckableImageButton btn;
    private String hintStr;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = inflate(getContext(), R.layout.components_password_edittext, this);
        et = view.findViewById(R.id.password_et);
        btn = view.findViewById(R.id.password_btn);

        // 获取属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);

        // The hint is kept so getHint can return it; an empty or absent hint leaves the layout's
        // own hint in place.
        hintStr = ta.getString(R.styleable.PasswordEditText_android_hint);
        if (!TextUtils.isEmpty(hintStr)) et.setHint(hintStr);
        et.setTextColor(ta.getColor(R.styleable.PasswordEditText_android_textColor, Color.BLACK));
        et.setHintTextColor(ta.getColor(R.styleable.PasswordEditText_android_textColorHint, Color.GRAY));

        // 0 means the attribute is absent, so the layout's size stays; the value is already in
        // pixels, hence COMPLEX_UNIT_PX.
        int et_text_size = ta.getDimensionPixelSize(R.styleable.PasswordEditText_android_textSize, 0);
        if (et_text_size != 0) et.setTextSize(TypedValue.COMPLEX_UNIT_PX, et_text_size);

        int iconColor = ta.getColor(R.styleable.PasswordEditText_android_tint, Color.GRAY);
        btn.setImageTintList(ColorStateList.valueOf(iconColor));

        // Must follow the last attribute read, because a recycled TypedArray can no longer be
        // used.
        ta.recycle();

        btn.setOnClickListener(v -> {
            // The checked state is read before the toggle below flips it, so the two must stay
            // paired: init masks the text and toggles once, and every tap switches the mask and
            // toggles again.
            if (btn.isChecked()) {
                et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the cursor back after the last character once the mask has changed.
            et.setSelection(et.length());
            btn.toggle();
        });

        et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        btn.toggle();
        // Hidden at the start; the watcher below shows the button once the field has text.
        btn.setVisibility(GONE);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including setText, so emptying the field hides the button
                // again even after showEye(true).
                if (TextUtils.isEmpty(s)) {
                    btn.setVisibility(GONE);
                } else {
                    btn.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    public String getText() {
        Editable text = et.getText();
        // Trims leading and trailing whitespace, so " ab " gives "ab" and an all-blank entry gives
        // an empty string.
        return text != null ? text.toString().trim() : "";
    }

    public String getHint() {
        return hintStr != null ? hintStr : "";
    }

    public void showEye(boolean isShow) {
        if (btn != null) btn.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setText(String msg) {
        if (et != null) et.setText(msg);
    }

    /**
     * Added after the internal watcher, so both run on each change.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        et.addTextChangedListener(watcher);
    }
}
