/*
 * RelativeLayout subclass that takes child views through addRandomView; it places them by the
 * standard RelativeLayout rules and draws nothing beyond what the parent draws.
 */
package com.velbevo.hkdanbing.v2.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.velbevo.hkdanbing.v2.bean.PointPosBean;

import java.util.List;

public class RandomPositionLayout extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RandomPositionLayout(Context context) {
        this(context, null);
    }

    public RandomPositionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RandomPositionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addRandomView(View view) {
        // requestLayout after adding makes sure the new child is measured and placed in the next
        // layout pass.
        addView(view);
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setPointData(List<PointPosBean> samePosBeans) {
    }
}
