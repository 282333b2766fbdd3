/*
 * GSY standard video player whose getLayoutId returns empty_control_video, so the player builds
 * its view from that layout in place of the standard controls layout.
 */
package com.velbevo.hkdanbing.widgets.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.velbevo.hkdanbing.R;

/**
 * Video player with no controls: only the picture (layout empty_control_video).
 */
public class AppExo2PlayerView extends StandardGSYVideoPlayer {

    public AppExo2PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }
}
