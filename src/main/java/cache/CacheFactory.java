/*
 * Static factory that returns either a cache that does nothing or a disk cache built from a
 * Context.
 */
package cache;

import android.content.Context;

public class CacheFactory {
    public static Cache noop() {
        return new NoopCache();
    }

    public static Cache disk(Context context) {
        return new DiskCache(context);
    }
}
