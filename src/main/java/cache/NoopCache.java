/*
 * Cache that stores nothing: put and release do nothing, and every get returns null, so each
 * lookup misses.
 */
package cache;

import cachelib.CacheEntry;

public class NoopCache implements Cache {
    @Override
    public void put(String key, CacheEntry entry) {
    }

    @Override
    public CacheEntry get(String key) {
        return null;
    }

    @Override
    public void release() {
    }
}
