package app.dynamic

import app.core.common.resource.ResourceHolder

/**
 * What the dynamic feeds and the dynamic detail page share while they play: the one voice clip
 * (ResourceHolder). Leaving a page, scrolling a clip away or opening another stops it here.
 */
object DynamicCacheManager {
    @JvmField
    val resourceHolder: ResourceHolder = ResourceHolder

    @JvmStatic
    fun stopPlaying() = ResourceHolder.stopPlay()

    @JvmStatic
    fun release() = ResourceHolder.release()

    @JvmStatic
    fun reset() = ResourceHolder.stopPlay()
}
