// Stand-in for GSYVideoPlayer's ICacheManager (com.shuyu.gsyvideoplayer.cache): caches what a player
// reads, by wrapping its data source.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;

public interface ICacheManager {
    DataSource.Factory cacheDataSourceFactory(Context context, DataSource.Factory upstream, File cacheDir);
}
