// Stand-in for the device player SDK's WaterConfig (com.hikvision.hpsclient): a text watermark over
// the video (texts, their offsets, font size, colour) and its transparency. The player stand-in draws
// no watermark, so the settings are not kept.
package com.hikvision.hpsclient;

import java.util.List;

public class WaterConfig {
    public WaterConfig(int enable, List<String> texts, List<WaterOffset> offsets, int fontSize, int color) {
    }

    public void setWaterTransparent(int transparent) {
    }
}
