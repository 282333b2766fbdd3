// Stand-in for MagicIndicator's PositionData (com.androidx.magicindicator.buildins.commonnavigator.model):
// where a title sits in the navigator, in px: its view's edges and its text's edges.
package com.androidx.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int right;
    public int contentLeft;
    public int contentRight;

    public int width() {
        return right - left;
    }

    public int horizontalCenter() {
        return left + width() / 2;
    }
}
