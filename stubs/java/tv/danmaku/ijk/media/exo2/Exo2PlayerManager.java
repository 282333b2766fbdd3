// Stand-in for GSYVideoPlayer's Exo2PlayerManager (tv.danmaku.ijk.media.exo2): the ExoPlayer engine of
// the video views, playing the media source ExoSourceManager builds.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.File;

public class Exo2PlayerManager implements IPlayerManager {
    private ExoPlayer player;

    @Override
    public void initVideoPlayer(Context context, String url, boolean cache, File cacheDir, Listener listener) {
        player = new ExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Only STATE_READY and STATE_ENDED reach the view. ExoPlayer reports STATE_READY
                // again after each rebuffer, but the view ignores that unless it is still
                // preparing.
                if (state == Player.STATE_READY) listener.onPrepared();
                else if (state == Player.STATE_ENDED) listener.onCompletion();
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                listener.onError(error);
            }
        });
        player.setMediaSource(ExoSourceManager.getMediaSource(context, url, cache, cacheDir));
        player.prepare();
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) player.setVideoSurface(surface);
    }

    @Override
    public void start() {
        if (player != null) player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        if (player != null) player.setPlayWhenReady(false);
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
