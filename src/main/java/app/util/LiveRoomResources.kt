/*
 * Keeps live room state for the whole process in a singleton: the current chat skin suffix and
 * resource paths, a loaded flag, and a soft-referenced animation entity with its height. It also
 * has helpers that measure screen space and find chat message drawables by name. setChatPath,
 * loadChatResource and setLoaded all write the same loaded flag, so whichever runs last decides
 * what isLoaded returns.
 */
package app.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowManager
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.SoftReference

object LiveRoomResources {

    private const val LOG_TAG = "S11Helper : "
    private const val XINGYAO_SUFFIX = "xingyao"
    private const val ZHANSHEN_SUFFIX = "zhanshen"
    private const val WANGZHE_SUFFIX = "wangzhe"
    private var currentSuffix: String? = null
    private var currentList: List<String>? = null
    private var svgaParser: SVGAParser? = null
    private var cachedEntity: SoftReference<SVGAVideoEntity>? = null
    private var cachedHeight = 0
    const val DISPLAY_TEXT_1 = "力挫狂澜"
    const val PK_SEASON_KEY = "pks12"
    private var loaded = false


    /**
     * Starts from the full physical height (getScreenHeight). An availableBottom of -1 or 0 gives
     * a third of the screen. Otherwise availableBottom is subtracted, and so is the navigation bar
     * height when a bar is present and its height is positive. For example, 2400 px with bottom
     * 800 and bar 120 gives 1480; without the bar it gives 1600; with bottom 0 it gives 800.
     */
    fun getAvailableHeight(context: Context, activityWindow: Window, availableBottom: Int): Int {
        val realHeight = getScreenHeight(context)
        if (availableBottom != -1 && availableBottom != 0) {
            if (ScreenUtils.isNavigationBarShown(context, activityWindow) || ScreenUtils.hasNoNavigationKeys(context)) {
                val navHeight = ScreenUtils.getNavigationBarHeight(context)
                if (navHeight > 0) {
                    return realHeight - availableBottom - navHeight
                }
            }
            return realHeight - availableBottom
        }
        return realHeight / 3
    }

    private fun getScreenHeight(context: Context): Int {
        // getRealMetrics includes the system bars; if no WindowManager comes back, the metrics
        // stay unfilled and the height is 0.
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Only the three known suffixes resolve: for example, wangzhe gives live_msg_bg_wangzhe,
     * live_msg_left_wangzhe and live_msg_right_wangzhe. Any other suffix returns null. A drawable
     * missing from the package gives id 0 in its slot, not null.
     */
    fun getMessageBackgroundIds(context: Context, suffix: String): kotlin.Triple<Int, Int, Int>? {
        LogUtil.d(LOG_TAG, suffix)
        if (suffix == XINGYAO_SUFFIX || suffix == ZHANSHEN_SUFFIX || suffix == WANGZHE_SUFFIX) {
            val bgName = "live_msg_bg_" + suffix
            val leftName = "live_msg_left_" + suffix
            val rightName = "live_msg_right_" + suffix
            if (!bgName.isNullOrBlank() && !leftName.isNullOrBlank() && !rightName.isNullOrBlank()) {
                val bgId = getDrawableId(context, bgName)
                val leftId = getDrawableId(context, leftName)
                val rightId = getDrawableId(context, rightName)
                return Triple(bgId, leftId, rightId)
            }
        }
        // 其他后缀返回 null
        return null
    }

    fun getDrawableId(context: Context, imgName: String): Int {
        return context.resources.getIdentifier(imgName, "drawable", context.packageName)
    }

    fun isLoaded(): Boolean = loaded

    fun setLoaded(value: Boolean) {
        loaded = value
    }

    /**
     * Returns null when no entity is cached or the garbage collector has cleared the soft
     * reference; get() can still turn null after this returns.
     */
    fun getCachedEntity(): SoftReference<SVGAVideoEntity>? {
        if (cachedEntity?.get() == null) {
            clearCache()
            return null
        }
        return cachedEntity
    }

    fun getCachedHeight(): Int = cachedHeight

    fun setCachedHeight(height: Int) { this.cachedHeight = height }

    fun clearCache() {}

    /**
     * The room's chat skin (its chat_path names the message background suffix, see
     * getMessageBackgroundIds); an empty path means the plain messages.
     */
    fun setChatPath(path: String?) {
        // A null or empty path clears the suffix and marks the resources as not loaded.
        currentSuffix = if (path.isNullOrEmpty()) null else path
        loaded = currentSuffix != null
    }

    /** A party message brought the chat skin resources (their paths) to use in this room. */
    fun loadChatResource(paths: List<String>?) {
        currentList = paths
        // Loaded is true only for a non-empty list; a null or empty list is still stored but marks
        // the resources as not loaded.
        loaded = !paths.isNullOrEmpty()
    }

    fun getCurrentSuffix(): String? = currentSuffix
    fun setCurrentSuffix(suffix: String?) { currentSuffix = suffix }
    fun getCurrentList(): List<String>? = currentList
    fun setCurrentList(list: List<String>?) { currentList = list }
}
