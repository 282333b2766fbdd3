// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a full-window view added over the activity's
// window (its decor view) by show() and removed by dismiss(). The popup type (center, bottom, attach,
// full-screen) places a container in it; addInnerContent() fills the container (by default with
// getImplLayoutId()), then onCreate() runs once per build of the content. A touch outside the container or
// the back key dismisses the popup.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW = Color.argb(0x80, 0, 0, 0);

    public PopupInfo popupInfo = new PopupInfo();

    private FrameLayout container;
    private boolean created;
    private boolean showing;
    private boolean touchOutside;
    private Window window;
    private int savedNavigationBarColor;
    private boolean savedLightStatusBar;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /** The layout of the content; 0 when a subclass fills the container itself (addInnerContent). */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Width of the content in px; 0 leaves it to the popup type. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Runs once the content is built, before it is first shown. */
    protected void onCreate() {
    }

    /** Where and how large the container is; set by each popup type. */
    protected abstract FrameLayout.LayoutParams getContainerLayoutParams();

    /** The container that holds the content. */
    protected FrameLayout getPopupContainer() {
        return container;
    }

    /** Fills the container: inflates getImplLayoutId() into it. */
    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            container.addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false));
        }
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (!created) {
            container = new FrameLayout(getContext());
            addView(container, getContainerLayoutParams());
            addInnerContent();
            created = true;
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW : Color.TRANSPARENT);
        window = activity.getWindow();
        ((ViewGroup) window.getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        applyWindowLook();
        requestFocus();
        if (popupInfo.autoFocusEditText) {
            EditText editText = firstEditText(container);
            if (editText != null) {
                editText.requestFocus();
                editText.post(() -> {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                });
            }
        }
        animateIn(container);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        KeyboardUtils.hideSoftInput(this);
        restoreWindowLook();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            container = null;
            created = false;
        }
    }

    public boolean isShow() {
        return showing;
    }

    /** The entry of the content: the chosen animation, else the popup type's own (a fade). */
    protected void animateIn(View content) {
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            content.setScaleX(0.85f);
            content.setScaleY(0.85f);
            content.setAlpha(0f);
            content.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
        } else {
            content.setAlpha(0f);
            content.animate().alpha(1f).setDuration(200).start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean outside = container == null
                || event.getX() < container.getLeft() || event.getX() > container.getRight()
                || event.getY() < container.getTop() || event.getY() > container.getBottom();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchOutside = outside;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && touchOutside && outside) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void applyWindowLook() {
        if (popupInfo.navigationBarColor != 0) {
            savedNavigationBarColor = window.getNavigationBarColor();
            window.setNavigationBarColor(popupInfo.navigationBarColor);
        }
        if (popupInfo.isLightStatusBar) {
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
            savedLightStatusBar = controller.isAppearanceLightStatusBars();
            controller.setAppearanceLightStatusBars(true);
        }
    }

    private void restoreWindowLook() {
        if (popupInfo.navigationBarColor != 0) {
            window.setNavigationBarColor(savedNavigationBarColor);
        }
        if (popupInfo.isLightStatusBar) {
            WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(savedLightStatusBar);
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalStateException("a popup needs an activity context, got " + context);
    }
}
