// Stand-in for the device player SDK's HatomPlayer (com.hikvision.hatomplayer): the player API the
// app calls. Methods returning int give 0 on success and -1 on failure.
package com.hikvision.hatomplayer;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;

import com.hikvision.hatomplayer.core.PlaybackSpeed;
import com.hikvision.hatomplayer.core.Quality;

import java.util.Map;

public interface HatomPlayer {
    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    void setPlayConfig(PlayConfig config);

    void setPlayStatusCallback(PlayCallback.PlayStatusCallback callback);

    void setVoiceStatusCallback(PlayCallback.VoiceTalkCallback callback);

    /** A live or playback URL; playback gives "startTime"/"endTime" headers. */
    void setDataSource(String url, Map<String, String> headers);

    void start();

    void changeStream(Quality quality);

    void stop();

    void playFile(String path);

    int pause();

    int resume();

    void seekPlayback(String time);

    /** Local files: jumps to a fraction (0..1) of the file. */
    int setCurrentFrame(double fraction);

    /** Local files: length in seconds. */
    long getTotalTime();

    /** Local files: seconds played. */
    long getPlayedTime();

    /** Milliseconds since the epoch of the picture shown. */
    long getOSDTime();

    long getTotalTraffic();

    void setPlaybackSpeed(PlaybackSpeed speed);

    PlaybackSpeed getPlaybackSpeed();

    boolean screenshot(String path, String thumbnailPath);

    int startRecord(String path);

    int stopRecord();

    void setVoiceDataSource(String url, Map<String, String> headers);

    void startVoiceTalk();

    void stopVoiceTalk();

    int enableAudio(boolean enable);

    void setPrivateFatio(float ratio);

    int openDigitalZoom(Rect original, Rect current);

    int closeDigitalZoom();

    int setFishEyeEnable(boolean enable);

    int setFishEyeMode(int correctType, int placeType);

    void setOriginalFECParam(float originalX, float originalY, int width, int height);

    int handleFishEyeCorrect(boolean isZoom, float zoom, float zoom3D, float curX, float curY);

    int getFrameRate();

    int setExpectedFrameRate(float rate);

    int setDecodeThreadNum(int num);
}
