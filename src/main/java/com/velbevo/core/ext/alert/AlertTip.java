/*
 * A fluent builder for an alert dialog with a title, a scrollable message and up to two buttons,
 * built on a view-binding dialog. Each setter changes the bound views and returns the same dialog,
 * so calls chain before show. Setting message text, and showing the dialog, post resetSize, which
 * caps the message's scroll area so a tall message still fits on screen. Making a button visible
 * reruns changeButtonBackground, so the backgrounds and dividers match the buttons that are
 * visible.
 */
package com.velbevo.core.ext.alert;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.velbevo.core.R;
import com.velbevo.core.common.Function;
import com.velbevo.core.databinding.AlertTipBinding;
import com.velbevo.core.dialog.ViewBindingDialog;
import com.velbevo.core.utils.ScreenUtil;

public class AlertTip extends ViewBindingDialog<AlertTipBinding> {

    @Override
    protected AlertTipBinding getBinding(LayoutInflater inflater) {
        return AlertTipBinding.inflate(inflater);
    }

    @Override
    protected void onBindingCreate() {
    }

    public AlertTip(@NonNull Context context) {
        super(context);
        //alert的宽度
        width((int) (ScreenUtil.getScreenWidth(context) * .8f));
    }

    public static AlertTip get(@NonNull Context context) {
        return new AlertTip(context);
    }

    /**
     * Mind the overloads: cancel(boolean) sets cancelability, while cancel(int) treats the int as
     * a string resource for the cancel button's text.
     */
    public AlertTip cancel(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }


    public AlertTip canceledOnTouchOutside(boolean canceledOnTouchOutside) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public AlertTip title(@StringRes int resource) {
        CharSequence message = mContext.getResources().getString(resource);
        return title(message);
    }

    public AlertTip title(@StringRes int resource, int textAlign) {
        CharSequence message = mContext.getResources().getString(resource);
        return title(message, textAlign);
    }

    public AlertTip title(CharSequence message) {
        return title(message, Gravity.LEFT);
    }

    /**
     * Null or empty text leaves the title as it was, so a title that was never set stays hidden.
     */
    public AlertTip title(CharSequence message, int textAlign) {
        if (!TextUtils.isEmpty(message)) {
            binding.tipTitle.setVisibility(View.VISIBLE);
            binding.tipTitle.setText(message);
            binding.tipTitle.setGravity(textAlign);
        }
        return this;
    }

    public AlertTip message(@StringRes int resource, int textAlign) {
        CharSequence message = mContext.getResources().getString(resource);
        return message(message, textAlign);
    }

    public AlertTip message(@StringRes int resource) {
        CharSequence message = mContext.getResources().getString(resource);
        return message(message);
    }

    public AlertTip message(CharSequence message) {
        return message(message, Gravity.LEFT);
    }


    public AlertTip message(CharSequence message, int textAlign) {
        if (!TextUtils.isEmpty(message)) {
            binding.tipMessage.setVisibility(View.VISIBLE);
            binding.tipMessage.setText(message);
            binding.tipMessage.setGravity(textAlign);
            // With a message present, the title loses its bottom padding and keeps the other three
            // sides.
            binding.tipTitle.setPadding(
                    binding.tipTitle.getPaddingLeft(),
                    binding.tipTitle.getPaddingTop(),
                    binding.tipTitle.getPaddingRight(),
                    0
            );
            resetSize();
        }
        return this;
    }

    public AlertTip messagePadding(int left, int top, int right, int bottom) {
        binding.tipMessage.setPadding(left, top, right, bottom);
        return this;
    }

    private void resetSize() {
        // Posted so that heights are read after layout; read at once, they could still be zero.
        binding.tipMessage.post(() -> {
            int screenHeight = ScreenUtil.getScreenHeight(getContext());
            int messageHeight = binding.tipMessage.getHeight();

            ViewGroup.LayoutParams scrollLayoutParams = binding.tipScroll.getLayoutParams();

            // When both the panel and the message fit within the screen height, the scroll area
            // just wraps its content.
            if (binding.contentPanel.getHeight() < screenHeight && messageHeight < screenHeight) {
                scrollLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                int titlePanelHeight =
                        binding.tipTitle.getHeight();
                int buttonPanelHeight = Math.max(binding.cancel.getHeight(), binding.confirm.getHeight());
                int contentHeight =
                        binding.tipMessage.getPaddingTop() +
                                binding.tipMessage.getPaddingBottom();
                int centerLineHeight = binding.tipLineHor.getHeight();
                ViewGroup contentPanel = (ViewGroup) binding.tipTitle.getParent();
                int contentPaddingHeight = contentPanel.getPaddingBottom() + contentPanel.getPaddingTop();
                // Otherwise the scroll area gets the screen height left after the title, buttons,
                // message padding, divider, panel padding and status bar. Example: 2000 - 100 -
                // 120 - 40 - 1 - 40 - 60 = 1639 px.
                scrollLayoutParams.height =
                        screenHeight -
                                titlePanelHeight -
                                buttonPanelHeight -
                                contentHeight -
                                centerLineHeight -
                                contentPaddingHeight -
                                ScreenUtil.getStatusHeight(getContext());
            }
            binding.tipScroll.setLayoutParams(scrollLayoutParams);
        });
    }

    @Override
    public void show() {
        // resetSize reads the binding, so it runs only once the binding exists; the dialog is
        // shown either way.
        if (binding != null) {
            resetSize();
        }
        super.show();
    }

    public AlertTip cancel(@StringRes int resource) {
        CharSequence text = mContext.getResources().getString(resource);
        return cancel(text);
    }

    public AlertTip cancel(CharSequence text) {
        binding.cancel.setVisibility(View.VISIBLE);
        binding.cancel.setText(text);
        changeButtonBackground();
        return this;
    }

    public AlertTip cancelListener(Function.Fun1<Dialog> run) {
        // A null callback removes the click handler. Otherwise a click only calls the callback
        // with this dialog, so closing it is up to the callback.
        binding.cancel.setOnClickListener(run == null ? null : v -> run.apply(this));
        return this;
    }

    public AlertTip confirm(@StringRes int resource) {
        CharSequence text = mContext.getResources().getString(resource);
        return confirm(text);
    }

    public AlertTip confirm(CharSequence text) {
        binding.confirm.setVisibility(View.VISIBLE);
        binding.confirm.setText(text);
        changeButtonBackground();
        return this;
    }

    public AlertTip confirmListener(Function.Fun1<Dialog> run) {
        binding.confirm.setOnClickListener(run == null ? null : v -> run.apply(this));
        return this;
    }

    public AlertTip cancelColor(@ColorRes int color) {
        binding.cancel.setTextColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    public AlertTip cancelColorInt(@ColorInt int color) {
        binding.cancel.setTextColor(color);
        return this;
    }

    public AlertTip confirmColor(@ColorRes int color) {
        binding.confirm.setTextColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    public AlertTip confirmColorInt(@ColorInt int color) {
        binding.confirm.setTextColor(color);
        return this;
    }

    public AlertTip titleTextSize(float sp) {
        // TextView.setTextSize(float) takes the value in sp.
        binding.tipTitle.setTextSize(sp);
        return this;
    }

    public AlertTip messageTextSize(float sp) {
        binding.tipMessage.setTextSize(sp);
        return this;
    }

    public AlertTip cancelTextSize(float sp) {
        binding.cancel.setTextSize(sp);
        return this;
    }

    public AlertTip confirmTextSize(float sp) {
        binding.confirm.setTextSize(sp);
        return this;
    }

    public AlertTip buttonTextSize(float sp) {
        cancelTextSize(sp);
        confirmTextSize(sp);
        return this;
    }

    public AlertTip titleBold(boolean bold) {
        textBold(binding.tipTitle, bold);
        return this;
    }

    public AlertTip messageBold(boolean bold) {
        textBold(binding.tipMessage, bold);
        return this;
    }

    public AlertTip cancelBold(boolean bold) {
        textBold(binding.cancel, bold);
        return this;
    }

    public AlertTip confirmBold(boolean bold) {
        textBold(binding.confirm, bold);
        return this;
    }

    private void textBold(TextView textView, boolean fakeBold) {
        // Fake bold thickens the glyph strokes through the paint, so no bold typeface is needed.
        textView.getPaint().setFakeBoldText(fakeBold);
    }

    /**
     * Called only right after a button is made visible, so at least one is visible here. A lone
     * button gets alert_white_btn_dp10_blr and the vertical divider is hidden. With both buttons,
     * each gets its own side drawable and the divider shows. The horizontal divider is shown in
     * every case.
     */
    private void changeButtonBackground() {
        boolean isConfirm = binding.confirm.getVisibility() == View.VISIBLE;
        boolean isCancel = binding.cancel.getVisibility() == View.VISIBLE;
        binding.tipLineHor.setVisibility(View.VISIBLE);
        if (isCancel && !isConfirm) {
            binding.tipLineVer.setVisibility(View.GONE);
            binding.cancel.setBackgroundResource(R.drawable.alert_white_btn_dp10_blr);
        } else if (!isCancel && isConfirm) {
            binding.tipLineVer.setVisibility(View.GONE);
            binding.confirm.setBackgroundResource(R.drawable.alert_white_btn_dp10_blr);
        } else {
            binding.cancel.setBackgroundResource(R.drawable.alert_white_btn_dp10_bl);
            binding.tipLineVer.setVisibility(View.VISIBLE);
            binding.confirm.setBackgroundResource(R.drawable.alert_white_btn_dp10_br);
        }
    }
}
