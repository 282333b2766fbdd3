/*
 * ExoPlayer HTTP data source factory that wraps one DefaultHttpDataSource.Factory. The constructor
 * configures it once with the user agent, transfer listener, timeouts and cross-protocol redirect
 * rule. createDataSource asks it for each new source, and setDefaultRequestProperties passes
 * request headers through to it.
 */
package com.velbevo.hkdanbing.widgets.video;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

/**
 * Http data source factory for the video player: ExoPlayer's DefaultHttpDataSource with the given
 * user agent, timeouts, redirect rule and request headers.
 */
public class GSYExoHttpDataSourceFactory implements HttpDataSource.Factory {
    /**
     * All settings live on this wrapped factory; the class keeps no state of its own.
     */
    private final DefaultHttpDataSource.Factory factory;

    public GSYExoHttpDataSourceFactory(String userAgent, @Nullable TransferListener listener, int connectTimeoutMillis,
                                       int readTimeoutMillis, boolean allowCrossProtocolRedirects) {
        factory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setTransferListener(listener)
                .setConnectTimeoutMs(connectTimeoutMillis)
                .setReadTimeoutMs(readTimeoutMillis)
                .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects);
    }

    @Override
    public HttpDataSource createDataSource() {
        return factory.createDataSource();
    }

    @Override
    public GSYExoHttpDataSourceFactory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
        factory.setDefaultRequestProperties(defaultRequestProperties);
        // Returns this wrapper rather than the inner factory, so chained calls stay on this type.
        return this;
    }
}
