// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video): a video view
// for app players to extend. It shows the layout of getLayoutId() (a subclass' own layout; its view
// with id "surface_container" receives the picture) or a bare container, and plays the URL given to
// setUp with the engine from PlayerFactory, through the cache from CacheFactory when asked.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.io.File;

public class StandardGSYVideoPlayer extends FrameLayout implements IPlayerManager.Listener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 3;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 4;
    public static final int CURRENT_STATE_ERROR = 5;

    protected ViewGroup mTextureViewContainer;
    private final TextureView textureView;
    private Surface surface;
    /**
     * Each view owns its own engine, made anew by every startPlayLogic, whereas GSYVideoPlayer
     * itself shares one engine through its GSYVideoManager singleton.
     */
    private IPlayerManager manager;
    private String url;
    private boolean cacheWithPlay;
    private int state = CURRENT_STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layout = getLayoutId();
        View container = null;
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this);
            int id = getResources().getIdentifier("surface_container", "id", context.getPackageName());
            container = id == 0 ? null : findViewById(id);
        }
        if (container instanceof ViewGroup) {
            mTextureViewContainer = (ViewGroup) container;
        } else {
            mTextureViewContainer = new FrameLayout(context);
            addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (manager != null) manager.setSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (manager != null) manager.setSurface(null);
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        mTextureViewContainer.addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** A subclass' layout; 0 (here) gives a bare container. */
    public int getLayoutId() {
        // Returns 0, so a view that does not override this has no layout or controls, only the
        // texture container; GSYVideoPlayer's standard player returns its built-in layout here.
        return 0;
    }

    /** The video to play; cacheWithPlay keeps what is played in the cache. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        // Always true, and nothing starts here: the URL and flag are only stored until
        // startPlayLogic.
        return true;
    }

    /** Starts playing the URL from setUp (again from the start if it was playing). */
    public void startPlayLogic() {
        release();
        manager = PlayerFactory.getPlayManager();
        state = CURRENT_STATE_PREPARING;
        File cacheDir = new File(getContext().getCacheDir(), "exo");
        manager.initVideoPlayer(getContext(), url, cacheWithPlay, cacheDir, this);
        if (surface != null) manager.setSurface(surface);
        manager.start();
    }

    public void onVideoPause() {
        if (manager != null && state == CURRENT_STATE_PLAYING) {
            manager.pause();
            state = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (manager != null && state == CURRENT_STATE_PAUSE) {
            manager.start();
            state = CURRENT_STATE_PLAYING;
        }
    }

    public int getCurrentState() {
        return state;
    }

    /** Stops and frees the player. */
    public void release() {
        if (manager != null) {
            manager.release();
            manager = null;
        }
        state = CURRENT_STATE_NORMAL;
    }

    @Override
    public void onPrepared() {
        if (state == CURRENT_STATE_PREPARING) state = CURRENT_STATE_PLAYING;
    }

    @Override
    public void onCompletion() {
        state = CURRENT_STATE_AUTO_COMPLETE;
    }

    @Override
    public void onError(Exception error) {
        state = CURRENT_STATE_ERROR;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
