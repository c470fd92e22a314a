/*
 * Holds the normal and VIP emoji lists and turns an emoji keyword into its thumbnail or full-size
 * URL. The lists come either from JSON stored in AppConfig (refreshEmojis, then loadFromCache) or
 * from EmojiRepository (loadAppInitEmojis, then fetchAndCacheEmoji). Both paths set emojiList or
 * vipEmojiList and merge the entries into one keyword map that the two lists share. A lookup that
 * misses the map calls refreshEmojis(true), which parses the stored JSON again and requests both
 * lists while either is still null. It also keeps three 60-entry LruCaches of bitmaps and GIF
 * drawables, plus a per-key counter that limits how often a load is posted to the main thread.
 */
package velnelio.m55lp.xizjl.tools

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.LruCache
import app.core.AppConfig
import l.z.a.m.emoji.EmojiRepository
import app.util.Log2
import app.util.LiveEmojiManager
import com.google.gson.Gson
import java.util.concurrent.Executors
import velnelio.m55lp.xizjl.bean.EmojiListData
import velnelio.m55lp.xizjl.bean.Emojis
import pl.droidsonroids.gif.GifDrawable

class AppInitEmojiListHelper {

    /** 普通表情列表 */
    var emojiList: EmojiListData? = null

    /** VIP 表情列表 */
    var vipEmojiList: EmojiListData? = null

    val tag = "AppInitEmojiListHelper"

    /**
     * These ids are passed both to AppConfig and to EmojiRepository, and loadFromCache and
     * fetchAndCacheEmoji use them to pick which list field to fill.
     */
    val normalId = 2
    val vipId = 6

    /** emoji 关键词映射 */
    private val emojisByKeyword = mutableMapOf<String, Emojis>()

    /** 重试计数 */
    val retryCounts = mutableMapOf<String, Int>()

    /** 主线程 Handler */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** bitmap 缓存 */
    var bitmapCache: LruCache<String, Bitmap?> = LruCache(60)

    /** drawable 缓存 */
    var drawableCache: LruCache<String, GifDrawable?> = LruCache(60)

    /** gif 缓存 */
    var gifCache: LruCache<String, GifDrawable?> = LruCache(60)

    /* ------------------------- 对外 API ------------------------- */

    fun loadAppInitEmojis() {
        Log2.d(tag, "接口请求 : 加载资源")
        fetchAndCacheEmoji(normalId)
        fetchAndCacheEmoji(vipId)
    }

    fun refreshEmojis(forceReload: Boolean) {
        loadFromCache(normalId, forceReload)
        loadFromCache(vipId, forceReload)
        if (emojiList?.list != null) {
            // String concatenation turns a null keyword into the key "null", so entries without
            // keywords still land in the map under that one key.
            for (emojis in emojiList?.list!!) {
                emojisByKeyword[emojis?.keywords + ""] = emojis
            }
        }
    }

    /** 获取缩略图 URL */
    fun getEmojiThumbUrl(keyword: String?): String {
        // The lambda is used only when the map is empty, and it skips entries whose keywords is
        // null.
        val emoji = findEmoji(keyword, emojisByKeyword, emojiList?.list) { map, value ->
            value.keywords?.let { map[it] = value }
        }
        // Returns an empty string when the keyword is blank, has no match, or its entry has no
        // thumb.
        return emoji?.thumb?.trim() ?: ""
    }

    /** 获取原图 URL */
    fun getEmojiUrl(keyword: String?): String {
        try {
            val emoji = findEmoji(keyword, emojisByKeyword, emojiList?.list) { map, value ->
                value.keywords?.let { map[it] = value }
            }
            return emoji?.src?.trim() ?: ""
        } catch (e: Exception) {
            // 查找失败时返回空字符串
        }
        return ""
    }

    /** 在单独线程中下载表情压缩包 */
    fun downloadEmojiZipAsync() {
        // Each call creates a new single-thread executor, so the download runs off the calling
        // thread.
        Executors.newSingleThreadExecutor().execute {
            LiveEmojiManager.getInstance().downloadEmoji(EMOJI_ZIP_URL)
        }
    }

    /* ------------------------- 缓存访问 ------------------------- */

    fun getBitmap(key: String): Bitmap? = bitmapCache[key]
    /**
     * Null values are ignored rather than stored, so a later get for that key returns whatever was
     * cached before.
     */
    fun putBitmap(key: String, value: Bitmap?) { value?.let { bitmapCache.put(key, it) } }
    fun removeBitmap(key: String) { bitmapCache.remove(key) }

    fun getDrawable(key: String): GifDrawable? = drawableCache[key]
    fun putDrawable(key: String, value: GifDrawable?) { value?.let { drawableCache.put(key, it) } }
    fun removeDrawable(key: String) { drawableCache.remove(key) }

    fun getGifDrawable(key: String): GifDrawable? = gifCache[key]
    fun putGifDrawable(key: String, value: GifDrawable?) { value?.let { gifCache.put(key, it) } }
    fun removeGifDrawable(key: String) { gifCache.remove(key) }

    /** 统一重试计数管理 */
    fun putRetryCount(key: String, count: Int) { retryCounts[key] = count }

    /**
     * The count is stored per key and only putRetryCount lowers it. For a new key, the first call
     * posts and stores 1, the fourth stores 4, and a fifth call posts nothing.
     */
    fun postWithRetry(key: String, load: () -> Unit) {
        var retries = retryCounts[key] ?: 0
        if (retries < 4) {
            mainHandler.post(load)
            retryCounts[key] = ++retries
        }
    }

    /* ------------------------- 私有逻辑 ------------------------- */

    private fun addAllToMap(list: List<Emojis>) {
        // Both lists write into the same map, so a later entry with the same keyword replaces an
        // earlier one, whichever list it came from.
        for (emojis in list) {
            emojisByKeyword[emojis.keywords + ""] = emojis
        }
    }

    private fun loadFromCache(emojiId: Int, forceReload: Boolean) {
        // Any other id gets an empty string, which is then treated as no cached data.
        val json: String = when (emojiId) {
            normalId -> AppConfig.getInstance().getSEmojiResult(emojiId)
            vipId -> AppConfig.getInstance().getSEmojiResult(emojiId)
            else -> ""
        }

        try {
            val data = if (!TextUtils.isEmpty(json)) {
                Gson().fromJson(json, EmojiListData::class.java)
            } else null

            if (data?.list != null) {
                Log2.d(
                    tag,
                    "缓存获取 : 成功 & emoji ${if (emojiId == normalId) "" else "vip "}数据大小 ${data.list?.size ?: "null"}"
                )
                when (emojiId) {
                    normalId -> {
                        emojiList = data
                        addAllToMap(data.list)
                    }
                    vipId -> {
                        vipEmojiList = data
                        addAllToMap(data.list)
                    }
                }
            }
        } catch (e: Exception) {
            // The stored JSON is cleared so the next call finds it empty and skips parsing it
            // again.
            AppConfig.getInstance().setSEmojiResult(emojiId, "")
            Log2.d(tag, "exception : ${e.message}")
        }

        // This runs even after a successful parse, whenever either list is still null.
        if (forceReload && (emojiList == null || vipEmojiList == null)) loadAppInitEmojis()
    }

    /** 通过 EmojiRepository 获取资源 */
    private fun fetchAndCacheEmoji(emojiId: Int) {
        // Null results are dropped, so the fields keep their previous values.
        EmojiRepository.fetchAllEmojis(emojiId, { data: EmojiListData? ->
            data?.let {
                if (emojiId == normalId) {
                    emojiList = it
                } else {
                    vipEmojiList = it
                }
                addAllToMap(it.list)
            }
        })
    }

    /** 查找 Emoji 公共逻辑 */
    private fun <T> findEmoji(
        keyword: String?,
        cacheMap: MutableMap<String, Emojis>,
        list: List<T>?,
        addFunc: (MutableMap<String, Emojis>, T) -> Unit,
    ): Emojis? {
        if (keyword.isNullOrBlank()) return null

        // Fills the map from the given list only when the map is completely empty.
        if (cacheMap.isEmpty() && list != null) {
            list.forEach { addFunc(cacheMap, it) }
        }

        // On a miss, refreshEmojis fills emojisByKeyword, which is the same map when called from
        // the URL getters, so the next read sees whatever it added.
        if (cacheMap[keyword] == null) refreshEmojis(true)

        Log2.d(tag, "emoji : $keyword <==> ${cacheMap[keyword]}")
        return cacheMap[keyword]
    }

    companion object {

        /** 线程安全单例 */
        val instance: AppInitEmojiListHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // The lazy delegate creates the instance on first access, and the synchronized mode
            // makes concurrent first accesses get the same object.
            AppInitEmojiListHelper()
        }

        /** The same instance under the name the emoji views use. */
        fun getInstance2(): AppInitEmojiListHelper = instance

        private const val EMOJI_ZIP_URL = "https://cdn.example/emoji.zip"
    }
}
