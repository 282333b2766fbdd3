// Stand-in for the device player SDK's WaterConfig (com.hikvision.hpsclient): a text watermark over
// the video (texts, their offsets, font size, colour) and its transparency.
package com.hikvision.hpsclient;

import java.util.List;

public class WaterConfig {
    public final int enable;
    public final List<String> texts;
    public final List<WaterOffset> offsets;
    public final int fontSize;
    public final int color;
    private int transparent = 255;

    public WaterConfig(int enable, List<String> texts, List<WaterOffset> offsets, int fontSize, int color) {
        this.enable = enable;
        this.texts = texts;
        this.offsets = offsets;
        this.fontSize = fontSize;
        this.color = color;
    }

    public void setWaterTransparent(int transparent) {
        this.transparent = transparent;
    }

    public int getWaterTransparent() {
        return transparent;
    }
}
