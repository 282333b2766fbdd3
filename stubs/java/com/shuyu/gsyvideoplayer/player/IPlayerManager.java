// Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu.gsyvideoplayer.player): the player engine
// behind a video view.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import java.io.File;
import java.util.Map;

public interface IPlayerManager {
    interface Listener {
        void onPrepared();

        void onCompletion();

        void onError(Exception error);
    }

    void initVideoPlayer(Context context, String url, Map<String, String> headers, boolean cache, File cacheDir,
                         boolean looping, Listener listener);

    void setSurface(Surface surface);

    void start();

    void pause();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    void release();
}
