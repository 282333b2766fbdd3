/*
 * Chart marker that labels the highlighted entry with its Y value, drawn centred above the point
 * and moved to the point's left when too little screen remains on its right.
 */
package com.velbevo.hkdanbing.v2.widgets.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.hkdanbing.R;

public class AppMarkerView extends MarkerView {

    private final TextView tvContent;

    public AppMarkerView(Context context) {
        super(context, R.layout.marker_value);
        tvContent = findViewById(R.id.content);
    }

    // 每次选中数据点时调用此方法
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before the superclass call, which re-measures the view, so the new
        // label's size is used.
        refreshUI(e, highlight, tvContent);
        super.refreshContent(e, highlight); // 调用父类方法确保内容重新绘制
    }

    public void refreshUI(Entry e, Highlight highlight, TextView tvContent){
        tvContent.setText(String.valueOf(e.getY())); // 设置显示的文本为数据点的Y值
    }

    // 定义标记视图相对于数据点的偏移量，使其显示在数据点上方
    @Override
    public MPPointF getOffset() {
        // A 120x60 marker gets the offset (-60, -60): centred horizontally, with its bottom edge
        // on the point.
        MPPointF offset = new MPPointF(-(getWidth() / 2), -getHeight());

        return offset;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        // Example: with a 1080 px screen, posX 1000 and a width of 120, only 80 px remain, so posX
        // becomes 880.
        float res = (screenWidth - posX);
        if (res < getWidth()){
            // 右侧空间不足时，标记显示在数据点左侧
            posX = posX - getWidth();
        }

        super.draw(canvas, posX, posY);

    }
}
