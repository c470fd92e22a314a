/*
 * Keeps up to 30 parsed SVGA entities by key, held softly so the garbage collector can reclaim
 * them under memory pressure.
 */
package app.gift

import android.util.LruCache
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.SoftReference

class LiveGiftFrameCache {

    var cache: LruCache<String, SoftReference<SVGAVideoEntity>>

    /**
     * Returns null when the key was evicted or when the garbage collector has cleared the entity.
     */
    fun getEntry(key: String): SVGAVideoEntity? {
        val ref = cache.get(key)
        return ref?.get()
    }

    fun clearAll() {
        cache.evictAll()
    }

    fun putEntry(key: String, entity: SVGAVideoEntity) {
        cache.put(key, SoftReference(entity))
    }

    init {
        // Since sizeOf is not overridden, each entry counts as 1, so the limit is 30 entries.
        cache = LruCache(30)
    }

    companion object {

        private var instance: LiveGiftFrameCache? = null

        /**
         * Lazily creates one shared cache; the check is not synchronized.
         */
        fun getInstance(): LiveGiftFrameCache {
            return getOrCreate()!!
        }

        private fun setInstance(f: LiveGiftFrameCache) {
            instance = f
        }

        private fun getOrCreate(): LiveGiftFrameCache? {
            if (instance == null) {
                setInstance(LiveGiftFrameCache())
            }
            return instance
        }
    }
}
