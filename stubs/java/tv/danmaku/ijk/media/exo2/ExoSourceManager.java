// Stand-in for GSYVideoPlayer's ExoSourceManager (tv.danmaku.ijk.media.exo2): builds the ExoPlayer
// media source of a URL: the app's intercept listener first, then a progressive source read through
// the app's (or the default) http data source, cached when asked.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.io.File;
import java.util.Collections;
import java.util.Map;

public final class ExoSourceManager {
    private static final int TIMEOUT_MILLIS = 8000;
    private static ExoMediaSourceInterceptListener interceptListener;

    public static void setExoMediaSourceInterceptListener(ExoMediaSourceInterceptListener listener) {
        interceptListener = listener;
    }

    public static MediaSource getMediaSource(Context context, String url, boolean cacheEnable, File cacheDir) {
        ExoMediaSourceInterceptListener listener = interceptListener;
        if (listener != null) {
            // The interceptor is always asked with preview and looping off. A null answer falls
            // through to the source built below.
            MediaSource source = listener.getMediaSource(url, false, cacheEnable, false, cacheDir);
            if (source != null) return source;
        }
        Map<String, String> head = Collections.emptyMap();
        String userAgent = context.getPackageName();
        DataSource.Factory http = listener == null ? null
                : listener.getHttpDataSourceFactory(userAgent, null, TIMEOUT_MILLIS, TIMEOUT_MILLIS, head, true);
        if (http == null) {
            http = new DefaultHttpDataSource.Factory()
                    .setUserAgent(userAgent)
                    .setConnectTimeoutMs(TIMEOUT_MILLIS)
                    .setReadTimeoutMs(TIMEOUT_MILLIS)
                    .setAllowCrossProtocolRedirects(true)
                    .setDefaultRequestProperties(head);
        }
        DataSource.Factory factory = new DefaultDataSource.Factory(context, http);
        ICacheManager cache = CacheFactory.getCacheManager();
        if (cacheEnable && cache != null) {
            factory = cache.cacheDataSourceFactory(context, factory, cacheDir);
        }
        // Every URL becomes a progressive source here. There is no choice by content type, such as
        // HLS or DASH, as GSYVideoPlayer's ExoSourceManager makes.
        return new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(Uri.parse(url)));
    }
}
