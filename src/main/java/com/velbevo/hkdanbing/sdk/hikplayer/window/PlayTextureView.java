/*
 * Holds on to the first SurfaceTexture it receives and reattaches it whenever the view returns to
 * a window, passing the texture to the player through SurfaceCallback.
 */
package com.velbevo.hkdanbing.sdk.hikplayer.window;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 播放画面。画面的 SurfaceTexture 在窗口离开界面时保留（全屏切换会把播放窗口移到别的父布局），
 * 重新显示时接回同一个，播放器就一直画在同一块画布上。
 */
public class PlayTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * 画布可用
     */
    public interface SurfaceCallback {
        void onSurfaceAvailable(@NonNull SurfaceTexture surface);
    }

    @Nullable
    private SurfaceTexture keptSurface;
    @Nullable
    private SurfaceCallback surfaceCallback;

    public PlayTextureView(@NonNull Context context) {
        this(context, null);
    }

    public PlayTextureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setSurfaceCallback(@Nullable SurfaceCallback surfaceCallback) {
        this.surfaceCallback = surfaceCallback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The identity check skips reattaching when the view already shows the kept texture.
        if (keptSurface != null && getSurfaceTexture() != keptSurface) {
            setSurfaceTexture(keptSurface);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        // Stores the texture so a later reattach can reuse it instead of a new one, which would
        // need the player to be pointed at it again.
        keptSurface = surface;
        if (surfaceCallback != null) {
            surfaceCallback.onSurfaceAvailable(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    /**
     * 返回false：不释放画布，留给重新显示时使用
     */
    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
