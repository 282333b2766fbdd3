// Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu.gsyvideoplayer.player): the player engine
// behind a video view.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import java.io.File;

public interface IPlayerManager {
    interface Listener {
        void onPrepared();

        void onCompletion();

        void onError(Exception error);
    }

    void initVideoPlayer(Context context, String url, boolean cache, File cacheDir, Listener listener);

    void setSurface(Surface surface);

    void start();

    void pause();

    void release();
}
