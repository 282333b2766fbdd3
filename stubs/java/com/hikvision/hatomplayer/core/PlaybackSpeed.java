// Stand-in for the device player SDK's PlaybackSpeed (com.hikvision.hatomplayer.core): the playback
// rates, each with its factor against real time.
package com.hikvision.hatomplayer.core;

public enum PlaybackSpeed {
    NORMAL(1f),
    DOUBLE(2f),
    FOUR(4f),
    EIGHT(8f),
    SIXTEEN(16f);

    private final float factor;

    PlaybackSpeed(float factor) {
        this.factor = factor;
    }

    public float getFactor() {
        return factor;
    }
}
