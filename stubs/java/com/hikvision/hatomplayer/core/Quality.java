// Stand-in for the device player SDK's Quality (com.hikvision.hatomplayer.core): which stream of a
// camera to switch to.
package com.hikvision.hatomplayer.core;

public enum Quality {
    MAIN_STREAM_HIGH,
    SUB_STREAM_STANDARD,
    SUB_STREAM_LOW
}
