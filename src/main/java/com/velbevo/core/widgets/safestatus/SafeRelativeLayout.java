/*
 * RelativeLayout with the same top inset: the constructors call init, which adds the ScreenUtil
 * status height to whatever top padding super already set, and the overridden setPadding drops
 * each outside request.
 */
package com.velbevo.core.widgets.safestatus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.velbevo.core.utils.ScreenUtil;

public class SafeRelativeLayout extends RelativeLayout {

    public SafeRelativeLayout(Context context) {
        super(context);
        init();
    }

    public SafeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SafeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int sh = ScreenUtil.getStatusHeight(getContext());
        // Only the constructors call init, so the height is read once per instance at
        // construction. For example, a top of 0 and a height of 24 gives 24, and a later
        // setPadding(0, 0, 0, 0) leaves it at 24.
        super.setPadding(getPaddingLeft(), sh + getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    //屏蔽外部设置padding，保留状态栏高度的偏移
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
    }
}
