/*
 * Holds one process-wide MutableLiveData for playback speed, so one part of the app can set a
 * speed and others can observe it.
 */
package com.velbevo.hkdanbing.v2.widgets.component;

import androidx.lifecycle.MutableLiveData;

import com.hikvision.hatomplayer.core.PlaybackSpeed;

public class SpeedLiveData {

    private final MutableLiveData<PlaybackSpeed> liveData = new MutableLiveData<>();

    private static SpeedLiveData instance;

    private SpeedLiveData() {

    }

    public static SpeedLiveData getInstance() {
        // Created on first use; the lock stops two threads from each creating their own instance.
        if (instance == null) {
            synchronized (SpeedLiveData.class) {
                if (instance == null) {
                    instance = new SpeedLiveData();
                }
            }
        }
        return instance;
    }

    public MutableLiveData<PlaybackSpeed> getLiveData() {
        return liveData;
    }
}
