/*
 * Contract for storing cache entries under a string key, looking them up, and releasing the cache.
 */
package cache;

import cachelib.CacheEntry;

public interface Cache {

    void put(String key, CacheEntry entry);

    CacheEntry get(String key);

    void release();
}
