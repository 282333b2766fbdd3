// Stand-in for the device player SDK's WaterOffset (com.hikvision.hpsclient): where a watermark text
// sits, as x/y offsets.
package com.hikvision.hpsclient;

public class WaterOffset {
    public final int x;
    public final int y;

    public WaterOffset(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
