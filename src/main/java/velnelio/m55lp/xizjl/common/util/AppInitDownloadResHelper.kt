/*
 * Keeps one in-memory copy of a server resource list of gifts and cars and answers version and
 * type queries about gift ids from it. The first read through getCachedData starts a single
 * request. A valid response is stored as raw JSON in app preferences and kept in memory, while a
 * failed or empty response falls back to parsing the stored JSON. Version lookups build per-type
 * maps from that data the first time a non-empty list is seen, then answer from the maps. The
 * flag, the held data and both maps are shared state of this singleton.
 */
package velnelio.m55lp.xizjl.common.util

import android.text.TextUtils

import app.core.AppCnfSpHelper
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.GsonUtil
import app.util.LogUtil

import velnelio.m55lp.xizjl.bean.SvgGiftDownBean
import velnelio.m55lp.xizjl.common.net.NSRequestParams

object AppInitDownloadResHelper {
    const val TAG = "AppInitDownloadResHelper"
    // Set once the server request has been started, so it is only triggered once on first access
    private var hasRequested = false
    private var cachedData: SvgGiftDownBean? = null

    /**
     * Returns whatever is held at that moment, which stays null until a server response or a
     * stored copy has been accepted. The request starts only on the first call, or never if
     * fetchFromServer already ran.
     */
    fun getCachedData(): SvgGiftDownBean? {
        if (!hasRequested) {
            hasRequested = true
            fetchFromServer()
        }
        return cachedData
    }
    /**
     * Version maps keyed by gid. Each is filled only while empty and nothing in this object clears
     * them, so later data does not reach them.
     */
    private val giftVersions = mutableMapOf<String, String>()
    private val carVersions = mutableMapOf<String, String>()
    const val TYPE_GIFT = 1;

    const val TYPE_CAR = 3

    /**
     * Sets hasRequested itself, so a direct call also stops getCachedData from requesting.
     * onSuccess gets the accepted response, the parsed stored copy, or null.
     */
    fun fetchFromServer(onSuccess: ((SvgGiftDownBean?) -> Unit)? = null) {
        LogUtil.d(TAG, "接口请求 : 加载资源")
        hasRequested = true
        var url = "https://api.giftres.example/common/getGiftListBySvg"
        val params: NSRequestParams? = null
        HttpClient.getInstance().get(url, params, object : HttpCallback<SvgGiftDownBean?>() {
            override fun onSuccess(statusCode: Int, rawJsonResponse: String?, message: String?, response: SvgGiftDownBean?) {
                // Accepted only with a non-null body, code 200, non-null data and a non-blank raw
                // body, since that raw text is what gets stored and later re-parsed.
                if(response != null && response.code == 200 && response.data != null && !rawJsonResponse.isNullOrBlank()){
                    LogUtil.d(TAG, "接口请求 : 成功 -> 存储 & 礼物数据大小 ${response.data?.giftList?.size ?: "null"}")
                    AppCnfSpHelper.getInstance().setSvgGiftList(rawJsonResponse)
                    cachedData = response
                    onSuccess?.invoke(response)
                }else{
                    loadFromCache("返回数据为空", onSuccess)
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                LogUtil.d(TAG, "onFailure : code : $statusCode , msg : $errorMsg")
                loadFromCache("接口请求失败", onSuccess)
            }
        })
    }

    /**
     * A parse exception or a stored copy without data falls through to the failure path, where the
     * callback gets null.
     */
    private fun loadFromCache(msg: String, onSuccess: ((SvgGiftDownBean?) -> Unit)? = null){
        val tmp = AppCnfSpHelper.getInstance().svgGiftList
        var instance: SvgGiftDownBean? = null
        try {
            if(!TextUtils.isEmpty(tmp)){
                instance = GsonUtil.fromJson(tmp, SvgGiftDownBean::class.java)
            }
            if(instance?.data != null){
                // The log reads getCachedData() before the assignment below, so it shows the
                // previously held data.
                LogUtil.d(TAG, "缓存获取 : 成功 & 礼物数据大小 ${getCachedData()?.data?.giftList?.size ?: "null"} , from : $msg")
                cachedData = instance
                onSuccess?.invoke(instance)
                return
            }
        } catch (e: Exception) {
            LogUtil.d(TAG, "exception : ${e.message}")
        }
        LogUtil.d(TAG, "缓存获取 : 失败 , from : $msg")
        onSuccess?.invoke(null)
    }

    // Fills the map from the list when it is still empty, then looks up the version of gid
    private fun <T> lookupVersion(
        type: Int,
        gid: String?,
        map: MutableMap<String, String>,
        list: List<T>?,
        iterator: (MutableMap<String, String>, T) -> Unit
    ): String {
        if(gid.isNullOrBlank()) return ""
        // When the map is empty, updateVersionMaps fills it from every list of the type, and then
        // this list is applied again. For a gid found in several lists, this list's version
        // therefore wins. Once the map holds anything, neither step runs.
        if(map.isEmpty() && (list?.size ?: 0) > 0){
            updateVersionMaps(type)
            list?.forEach { iterator(map, it) }
        }
        LogUtil.d(TAG, "giftMap :  type : $type , $gid <==> ${map[gid]}" )
        return map[gid]?: ""
    }

    fun getGiftVersion(gid : String?): String = getVersion(gid, TYPE_GIFT)
    fun getVersion(gid: String?, type : Int) : String {
        if(gid.isNullOrBlank()) return ""
        return when(type){
            // The branch yields only the third lookup's result, but all three share giftVersions,
            // so a gid is found whichever list it came from. Example: for a gid only in svgaList,
            // with giftList non-empty, the first lookup fills the map from all three lists and the
            // third returns the svga updatetime.
            TYPE_GIFT -> {
                lookupVersion(type, gid, giftVersions, getCachedData()?.data?.giftList) { theMap, item ->
                    val itemGid = item.gid
                    if (itemGid != null) {
                        theMap[itemGid] = item.updatetime
                    }
                }
                lookupVersion(type, gid, giftVersions, getCachedData()?.data?.svgaList) { theMap, item ->
                    val itemGid = item.gid
                    if (itemGid != null) {
                        theMap[itemGid] = item.updatetime
                    }
                }
                lookupVersion(type, gid, giftVersions, getCachedData()?.data?.mp4GiftList) { theMap, item ->
                    val itemGid = item.gid
                    if (itemGid != null) {
                        theMap[itemGid] = item.updatetime
                    }
                }
            }
            TYPE_CAR -> {
                lookupVersion(type, gid, carVersions, getCachedData()?.data?.mp4CarList) { theMap, item ->
                    val itemGid = item.gid
                    if (itemGid != null) {
                        theMap[itemGid] = item.updatetime
                    }
                }
            }
            else -> {""}
        }
    }
    /** True when the resource list gives the gift a version, i.e. it has an effect resource to fetch. */
    fun hasNewResVersion(gid: String?): Boolean = getGiftVersion(gid).isNotEmpty()

    fun isMp4Gift(gid: String?): Boolean {
        if(gid.isNullOrBlank()) return false
        if(getCachedData() != null){
            try {
                // A null mp4GiftList throws at the !!, which is swallowed and gives false.
                getCachedData()?.data?.mp4GiftList!!.forEach { video ->
                    if( TextUtils.equals(gid, video.gid)) return true
                }
            } catch (e: Exception) {
            }
        }
        return false
    }

    fun updateVersionMaps(type: Int){
        val data = getCachedData();
        // With no data held, loads the stored copy synchronously with no callback, so the reads
        // below see whatever it set.
        if(data == null) {
            loadFromCache("init msg")
        }
        when(type){
            TYPE_GIFT -> {
                // A null gift list is skipped; a null mp4CarList throws a NullPointerException.
                getCachedData()?.data?.giftList?.forEach { gift ->
                    var gid = gift.gid
                    val version = gift.updatetime
                    giftVersions[gid] = version
                }
                getCachedData()?.data?.svgaList?.forEach { gift ->
                    var gid = gift.gid
                    val version = gift.updatetime
                    giftVersions[gid] = version
                }
                getCachedData()?.data?.mp4GiftList?.forEach { gift ->
                    var gid = gift.gid
                    val version = gift.updatetime
                    giftVersions[gid] = version
                }
            }
            TYPE_CAR -> {
                getCachedData()?.data?.mp4CarList!!.forEach { gift ->
                    var gid = gift.gid
                    val version = gift.updatetime
                    carVersions[gid] = version
                }
            }
        }
    }
}
