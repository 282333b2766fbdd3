// Stand-in for the device player SDK's WaterOffset (com.hikvision.hpsclient): where a watermark text
// sits, as x/y offsets (not kept: the player stand-in draws no watermark).
package com.hikvision.hpsclient;

public class WaterOffset {
    public WaterOffset(int x, int y) {
    }
}
