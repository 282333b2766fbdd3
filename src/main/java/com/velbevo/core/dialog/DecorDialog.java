package com.velbevo.core.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velbevo.core.R;

/**
 * Dialog drawn inside the activity's decor view instead of a window of its own: a dimmed
 * full-screen layer that the content view fills (its layout places the parts). While showing, the layer holds focus
 * (DecorDialogManager) so the back key reaches onBackPressed().
 * initView() and then onCreate() run on the first show(), after the subclass is built.
 */
public abstract class DecorDialog {
    private final Activity activity;
    private final FrameLayout layer;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean created;
    private boolean showing;

    public DecorDialog(Activity activity) {
        this.activity = activity;
        layer = new FrameLayout(activity);
        layer.setBackgroundResource(R.color.core_black_60);
        layer.setClickable(true);
        layer.setFocusableInTouchMode(true);
        layer.setOnClickListener(v -> {
            if (cancelable && canceledOnTouchOutside) dismiss();
        });
        layer.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) onBackPressed();
                return true;
            }
            return false;
        });
    }

    public void setContentView(View view) {
        layer.removeAllViews();
        // clickable, so taps on the content do not count as outside taps
        view.setClickable(true);
        layer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void show() {
        if (showing) return;
        if (!created) {
            created = true;
            initView();
            onCreate();
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        DecorDialogManager.getInstance().show(layer);
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        DecorDialogManager.getInstance().dismiss(layer);
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(layer);
    }

    /**
     * 返回键：可取消时关闭
     */
    public void onBackPressed() {
        if (cancelable) dismiss();
    }

    protected abstract void initView();

    protected void onCreate() {
    }
}
