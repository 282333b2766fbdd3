// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup.core): content placed at the view given to
// XPopup.Builder.atView: under it (shifted by offsetX), or above it when there is no room below.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Places the content by atView alone, and show() throws when it is missing, whereas XPopup's
 * attach popups can also open at a touch point recorded through watchView.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    public BasePopupView show() {
        if (popupInfo.atView == null) {
            throw new IllegalStateException("an attach popup needs XPopup.Builder.atView(view)");
        }
        return super.show();
    }

    @Override
    protected FrameLayout.LayoutParams getContainerLayoutParams() {
        int width = getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        return new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupContainer();
        View anchor = popupInfo.atView;
        if (content == null || anchor == null) return;
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationInWindow(self);
        anchor.getLocationInWindow(at);
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int x = at[0] - self[0] + popupInfo.offsetX;
        x = Math.max(0, Math.min(x, getWidth() - w));
        int anchorTop = at[1] - self[1];
        int y = anchorTop + anchor.getHeight();
        if (y + h > getHeight() && anchorTop >= h) {
            y = anchorTop - h;
        }
        content.layout(x, y, x + w, y + h);
    }
}
