/*
 * Serves recommended short-video lists: fetchRecommendList first replays any JSON stored in
 * AppConfig's videoList through the callback, then posts a request whose RecommendCallback either
 * saves a good response back into that store or falls back to the stored copy. parseAndNotify is
 * the one JSON-to-list step used by every fallback path, and it reports null for empty or
 * unparsable text instead of throwing. The AppConfig videoList string is the state shared between
 * calls.
 */
package app.core

import android.text.TextUtils
import app.AppGlobals
import app.util.DomainConfigManager
import app.util.GsonUtil
import l.z.a.m.emoji.HttpClientHolder
import velnelio.m55lp.xizjl.bean.MicroVideoRecommendBean
import velnelio.m55lp.xizjl.bean.VideoRoomBean.VideoInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * 推荐视频缓存管理器
 */
object RecommendCache {

    /**
     * Reads the store afresh instead of using a captured string; every error path of
     * RecommendCallback ends here.
     */
    private fun readCachedVideos(success: ((List<VideoInfo>?) -> Unit)? = null) {
        val cache = AppConfig.getInstance().videoList
        parseAndNotify(cache, success)
    }

    private fun parseAndNotify(
        strData: String,
        success: ((List<VideoInfo>?) -> Unit)? = null
    ) {
        try {
            if (strData.isNotEmpty()) {
                val bean = GsonUtil.fromJson(
                    strData,
                    MicroVideoRecommendBean::class.java
                )
                success?.invoke(bean.data)
            } else {
                success?.invoke(null)
            }
        } catch (e: Exception) {
            success?.invoke(null)
        }
    }

    fun fetchRecommendList(success: ((List<VideoInfo>?) -> Unit)? = null) {
        val cache = AppConfig.getInstance().videoList
        // The cached list is delivered before the request, so a caller with a cache gets data
        // without waiting on the network.
        if (!TextUtils.isEmpty(cache)) {
            parseAndNotify(cache, success)
        }

        val params = HashMap<String, String>()
        val packageInfo = AppGlobals.appContext.packageManager
            .getPackageInfo(AppGlobals.appContext.packageName, 0)
        params["os"] = "1"
        params["version"] = packageInfo?.versionName ?: ""
        params["bundleID"] = AppGlobals.appContext.packageName
        params["pureMode"] = "1"

        val url = DomainConfigManager.getInstance()
            .replaceDomain("https://api.videoapp.example/dynamic/videoshort/recommendList")

        // RecommendCallback gets the cache read above; when it was nonempty, a good network result
        // only refreshes the store and is not delivered again.
        HttpClientHolder.getInstance().post(url, params, RecommendCallback(success, cache))
    }

    class RecommendCallback(
        private val success: ((List<VideoInfo>?) -> Unit)?,
        private val cacheString: String?
    ) : Callback {

        override fun onFailure(call: Call?, e: IOException?) {
            readCachedVideos(success)
        }

        override fun onResponse(call: Call?, response: Response?) {
            val json = response?.body()?.string()
            try {
                val bean = GsonUtil.fromJson(json, MicroVideoRecommendBean::class.java)
                // A response counts as good only with code 200 and a nonempty list; anything else,
                // or a parse exception, falls back to the stored list.
                if (bean != null && bean.code == 200 && bean.data != null && bean.data.isNotEmpty()) {
                    if (!json.isNullOrEmpty()) {
                        AppConfig.getInstance().setVideoList(json)
                    }
                    if (TextUtils.isEmpty(cacheString)) {
                        success?.invoke(bean.data)
                    }
                } else {
                    readCachedVideos(success)
                }
            } catch (e: Exception) {
                readCachedVideos(success)
            }
        }
    }
}
