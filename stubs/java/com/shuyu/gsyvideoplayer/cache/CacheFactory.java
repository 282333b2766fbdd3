// Stand-in for GSYVideoPlayer's CacheFactory (com.shuyu.gsyvideoplayer.cache): which cache the
// players use when a video is played with caching.
package com.shuyu.gsyvideoplayer.cache;

public final class CacheFactory {
    private static Class<? extends ICacheManager> cacheManager;
    private static ICacheManager instance;

    public static synchronized void setCacheManager(Class<? extends ICacheManager> manager) {
        cacheManager = manager;
        instance = null;
    }

    /** The cache of the set class, or null when none was set (videos then play uncached). */
    public static synchronized ICacheManager getCacheManager() {
        if (instance == null && cacheManager != null) {
            try {
                instance = cacheManager.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + cacheManager.getName(), e);
            }
        }
        return instance;
    }
}
