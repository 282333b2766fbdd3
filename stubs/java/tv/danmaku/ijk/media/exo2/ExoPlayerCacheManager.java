// Stand-in for GSYVideoPlayer's ExoPlayerCacheManager (tv.danmaku.ijk.media.exo2): caches played
// media on disk with ExoPlayer's cache (one cache per folder, least recently used out past 512 MB).
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ExoPlayerCacheManager implements ICacheManager {
    private static final long MAX_BYTES = 512L * 1024 * 1024;
    /**
     * ExoPlayer's SimpleCache locks its folder, so a second one on the same folder throws. Each
     * folder's cache is therefore kept here by absolute path and never released.
     */
    private static final Map<String, SimpleCache> CACHES = new HashMap<>();

    @Override
    public DataSource.Factory cacheDataSourceFactory(Context context, DataSource.Factory upstream, File cacheDir) {
        SimpleCache cache;
        synchronized (CACHES) {
            cache = CACHES.get(cacheDir.getAbsolutePath());
            if (cache == null) {
                cache = new SimpleCache(cacheDir, new LeastRecentlyUsedCacheEvictor(MAX_BYTES),
                        new StandaloneDatabaseProvider(context.getApplicationContext()));
                CACHES.put(cacheDir.getAbsolutePath(), cache);
            }
        }
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstream)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }
}
