/*
 * Singleton holding the LiveData and counters that the emoji screens share, plus the network calls
 * that load emoji lists, hot and searched emojis, favorites, tabs and greeting entries. Each fetch
 * builds an NSRequestParams, posts it through HttpClient and, in its BaseCallback, either passes
 * the parsed result to the caller's lambda or pushes it into one of the LiveData fields. fetchTabs
 * sets cacheSeconds from the server ttl, and fetchHotEmojis compares that window with
 * lastFetchTime to decide whether the hot list stored in AppConfig is reused instead of sending a
 * request. Recently used emojis exist only as JSON in AppConfig: recentEmojis parses a new list on
 * each read, and saveRecent and removeRecent write their edited copy back.
 */
package l.z.a.m.emoji

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.core.AppConfig
import app.net.request.BaseCallback
import l.z.a.m.emoji.HttpClient
import app.util.JsonListUtils
import app.util.logEmoji
import java.util.Collections
import com.blankj.utilcode.util.GsonUtils
import velnelio.m55lp.xizjl.bean.EmojiHotResult
import velnelio.m55lp.xizjl.bean.EmojiList
import velnelio.m55lp.xizjl.bean.EmojiListData
import velnelio.m55lp.xizjl.bean.EmojiSayHello
import velnelio.m55lp.xizjl.bean.EmojiSayHelloBaseBean
import velnelio.m55lp.xizjl.bean.EmojiTab
import velnelio.m55lp.xizjl.bean.Emojis
import velnelio.m55lp.xizjl.bean.FaceEmoji
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.common.observer.UnPeekLiveData
import velnelio.m55lp.xizjl.tools.AppInitEmojiListHelper

/**
 * 表情仓库，封装表情相关网络请求。
 */
object EmojiRepository {

    /**
     * Written only by setSelectedTab in this object.
     */
    val tabPositionLive = MutableLiveData<Int>()
    val selectEmojiLive = UnPeekLiveData<Emojis>()
    val faceEmojiLive = androidx.lifecycle.MutableLiveData<FaceEmoji>()
    /**
     * Filled only by searchEmojisByType when its position is 1; favoriteLive gets position 2
     * results and defaultEmojiLive gets position 3 results.
     */
    val hotEmojisLive = UnPeekLiveData<List<Emojis>>()

    val tabLive = UnPeekLiveData<Int>()
    val emojiLive = UnPeekLiveData<Emojis>()
    val countLive = UnPeekLiveData<Int>()
    val emojiCountLive = androidx.lifecycle.MutableLiveData<Int>()

    val favoriteLive = UnPeekLiveData<List<Emojis>>()
    val defaultEmojiLive = UnPeekLiveData<Emojis>()
    /**
     * Epoch milliseconds of the last hot-emoji network response. Because it starts at 0, the first
     * fetchHotEmojis call is always outside the cache window and goes to the network.
     */
    var lastFetchTime = 0L
    /**
     * Backing field for both isHotLoaded and hotLoaded, so writing either one changes what the
     * other reads.
     */
    var stateFlag = false
    var currentIndex = 0
    var currentOffset = 0

    // The names the emoji screens use for the state above.
    val instance: EmojiRepository
        get() = this

    /** The hot-emoji search dialog is showing (stateFlag). */
    var isHotLoaded: Boolean
        get() = stateFlag
        set(value) {
            stateFlag = value
        }

    /**
     * The JvmName annotations are needed because the default JVM setter for this property would be
     * setHotLoaded, which clashes with the setter that isHotLoaded already generates.
     */
    var hotLoaded: Boolean
        @JvmName("hotLoadedState") get() = stateFlag
        @JvmName("assignHotLoaded") set(value) {
            stateFlag = value
        }

    /**
     * Alias of currentIndex, so reads and writes go straight to that field.
     */
    var position: Int
        get() = currentIndex
        set(value) {
            currentIndex = value
        }

    /** The room input asks the emoji panel to give the keyboard back (any value). */
    val keyboardLive = UnPeekLiveData<Int>()

    /** 1 while the room input is on public chat, 0 on the other tabs. */
    val publicChatLive = MutableLiveData<Int>()

    fun emojiSelected(): UnPeekLiveData<Emojis> = selectEmojiLive

    fun keyboardRequest(): UnPeekLiveData<Int> = keyboardLive

    fun publicChatState(): MutableLiveData<Int> = publicChatLive

    /**
     * Renamed on the JVM because tabLive's own getter already has the signature getTabLive().
     */
    @JvmName("tabLiveData")
    fun getTabLive(): UnPeekLiveData<Int> = tabLive

    /**
     * Renamed on the JVM for the same reason: the recentEmojis property already generates
     * getRecentEmojis(). Like the property, it returns a newly parsed list.
     */
    @JvmName("recentEmojiList")
    fun getRecentEmojis(): MutableList<Emojis> = recentEmojis

    fun setSelectedTab(position: Int) {
        tabPositionLive.value = position
    }

    fun setOffset(offset: Int) {
        currentOffset = offset
    }

    /** Seconds for which the cached hot emoji response is reused. */
    var cacheSeconds = 3 * 60

    /**
     * Shuffles a new four-entry list on every read and returns its first element, so two reads can
     * return different colors.
     */
    val randomColor: String
        get() {
            val colors = arrayListOf(
                "#DAF4FF", "#FFDAE8", "#E5DAFF", "#FFE8DA"
            )
            Collections.shuffle(colors)
            return colors[0]
        }

    /**
     * Works like randomColor: each read shuffles the four greetings and returns the first one.
     */
    val randomGreeting: String
        get() {
            val colors = arrayListOf("Hi", "你好", "哈喽","你好哇")
            Collections.shuffle(colors)
            return colors[0]
        }

    val recentEmojis: MutableList<Emojis>
        get() {
            // Each read parses the stored JSON into a new list, so changes to the returned list
            // are not saved until the caller writes it back to AppConfig. An empty or missing
            // value gives an empty list.
            val DATA = AppConfig.getInstance().getRecentlyUsedEmojisData()
            return if (TextUtils.isEmpty(DATA)) {
                arrayListOf()
            } else {
                JsonListUtils.fromJsonList(DATA!!, Emojis::class.java).toMutableList()
            }
        }


    /** 获取全量表情 */
    fun fetchAllEmojis(
        activityTag: Int,
        onSuccess: (EmojiListData) -> Unit,
        onError: (() -> Unit)? = null
    ) {
        val params = NSRequestParams().apply {
            // The activity tag is sent as id and is also the key for the per-tag cached JSON
            // below.
            put("id", activityTag)
        }
        HttpClient.getInstance().post(
            "https://api.service.example/rooms/emoji/getEmojiAllList", params, object :
                BaseCallback<EmojiList>() {
                override fun onSuccess(
                    statusCode: Int,
                    responesString: String?,
                    msg: String?,
                    response: EmojiList?
                ) {
                    if (response != null && statusCode == 200) {
                        // Any exception while caching or comparing is ignored, so the caller's
                        // onSuccess still runs with the response data.
                        try {
                            // Reads the previous JSON before it is overwritten on the next line;
                            // reversing these two steps would make the comparison always equal.
                            val sEmojiResult = AppConfig.getInstance().getSEmojiResult(activityTag)
                            val emojiJson = JsonListUtils.toJson(response)
                            AppConfig.getInstance().setSEmojiResult(activityTag, emojiJson)
                            // Refreshes the emoji list helper only when the new JSON is non-empty
                            // and differs from the cached copy. An identical response leaves the
                            // helper as it is.
                            if (!TextUtils.isEmpty(emojiJson) && !TextUtils.equals(sEmojiResult, emojiJson)) {
                                AppInitEmojiListHelper.instance.refreshEmojis(false)
                            }
                        } catch (e: java.lang.Exception) {
                        }
                        onSuccess(response.data)
                    } else {
                        // A null body or any status other than 200 is reported the same way as a
                        // transport failure.
                        onError?.invoke()
                    }
                }

                override fun onFailure(statusCode: Int, msg: String?) {
                    onError?.invoke()
                }
            })
    }

    /**
     * Paged variant without caching. uid defaults to 0 when the caller has none, and the id, page
     * and uid values are sent unchanged.
     */
    fun fetchEmojiList(
        activityTag: Int,
        page: Int,
        uid: Int = 0,
        onSuccess: (EmojiListData) -> Unit,
        onError: (() -> Unit)? = null
    ) {
        val params = NSRequestParams().apply {
            put("id", activityTag)
            put("page", page)
            put("uid", uid)
        }

        HttpClient.getInstance().post(
            "https://api.service.example/rooms/emoji/getEmojiList", params, object :
                BaseCallback<EmojiList>() {
                override fun onSuccess(
                    statusCode: Int,
                    responesString: String?,
                    msg: String?,
                    response: EmojiList?
                ) {
                    if (response != null && statusCode == 200) {
                        onSuccess(response.data)
                    } else {
                        onError?.invoke()
                    }
                }

                override fun onFailure(statusCode: Int, msg: String?) {
                    onError?.invoke()
                }
            })
    }

    /**
     * The callback runs only on a 200 response with a body. Other responses and failures are only
     * logged, so the caller is never notified of them.
     */
    fun fetchSayHello(onSuccess: (List<EmojiSayHello>) -> Unit) {
        val params = NSRequestParams()
        HttpClient.getInstance().post(
            "https://api.service.example/im/getImTab",
            params,
            object : BaseCallback<EmojiSayHelloBaseBean>() {
                override fun onSuccess(
                    statusCode: Int,
                    responesString: String?,
                    msg: String?,
                    response: EmojiSayHelloBaseBean?
                ) {
                    if (response != null && statusCode == 200) {
                        logEmoji("success")
                        // A null data field is turned into an empty list, so the callback always
                        // receives a non-null list.
                        onSuccess(response.data ?: emptyList())
                    } else {
                        logEmoji(msg)
                    }
                }

                override fun onFailure(statusCode: Int, msg: String?) {
                    logEmoji(msg)
                }
            })
    }

    /**
     * Used for both the cached and the live hot-emoji response. A null string or a body that Gson
     * returns as null produces no callback. A null list still invokes onSuccess with an empty list
     * and the identifier.
     */
    private fun parseHotList(responesString: String?, onSuccess: (EmojiListData) -> Unit) {
        responesString?.let {
            logEmoji(responesString)
            val response = GsonUtils.fromJson(responesString, EmojiHotResult::class.java)
            val emojis = arrayListOf<Emojis>()
            response?.let {
                response.data?.list?.forEach {
                    // The item's src is passed in two argument positions, and the response-level
                    // identifier is copied onto every item.
                    emojis.add(
                        Emojis(
                            it.h,
                            it.src,
                            it.thumb,
                            it.w,
                            it.src,
                            response?.data?.identifier,
                            1,
                            ""
                        )
                    )
                }
                // A missing identifier becomes an empty string so that EmojiListData always gets a
                // non-null value.
                onSuccess.invoke(EmojiListData(emojis, response?.data?.identifier ?: ""))
            }
        }
    }

    /**
     * Delivers the favorites list only on a non-null 200 response. Failures and other statuses
     * call nothing, so callers cannot tell them apart from a request that is still pending.
     */
    fun fetchFavorites(onSuccess: (List<Emojis>) -> Unit) {
        val params = NSRequestParams()
        HttpClient.getInstance()
            .post(
                "https://api.service.example/rooms/emoji/getFavoriteEmoji",
                params,
                object :
                    BaseCallback<EmojiList>() {
                    override fun onSuccess(
                        statusCode: Int,
                        responesString: String?,
                        msg: String?,
                        response: EmojiList?
                    ) {

                        if (response != null && statusCode == 200) {
                            onSuccess.invoke(response.data.list)
                        }
                    }

                    override fun onFailure(statusCode: Int, msg: String?) {

                    }
                })
    }


    /**
     * Moves an existing entry to the front or inserts a new one there, then keeps at most seven
     * entries. Example: with [a,b,c,d,e,f,g] stored, saving h gives eight entries and removeLast
     * drops g, leaving [h,a,b,c,d,e,f]. Saving c instead gives [c,a,b,d,e,f,g]. Matching uses
     * Emojis equality, and errors are swallowed.
     */
    fun saveRecent(it: Emojis?) {
        try {
            // The cast lets a null argument be stored in the list like any other entry.
            @Suppress("UNCHECKED_CAST")
            val emmojis = recentEmojis as MutableList<Emojis?>
            if (emmojis.contains(it)) {
                emmojis.remove(it)
            }
            emmojis.add(0, it)
            if (emmojis.size > 7) {
                emmojis.removeLast()
            }
            AppConfig.getInstance().setRecentlyUsedEmojisData(JsonListUtils.toJson(emmojis))
        } catch (e: Throwable) {
        }
    }

    /**
     * Removes the first entry equal to data from a newly parsed copy and saves that copy. When
     * nothing is stored, nothing is written.
     */
    fun removeRecent(data: Emojis) {
        try {
            val emojis = recentEmojis
            if (emojis.isNotEmpty()) {
                emojis.remove(data)
                AppConfig.getInstance().setRecentlyUsedEmojisData(JsonListUtils.toJson(emojis))
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Searches with fixed showtype 4 and location 2. The callback runs only on status 200 with
     * non-null data, and failures are silent.
     */
    fun searchEmojis(keyword: String?, success: (List<Emojis>) -> Unit) {
        val params = NSRequestParams().apply {
            put("timestamp", System.currentTimeMillis())
            put("keyword", keyword)
            put("showtype", 4)
            put("location", 2)
        }
        HttpClient.getInstance()
            .post(
                "https://api.service.example/rooms/emoji/getEmojiSearch",
                params,
                object :
                    BaseCallback<EmojiHotResult>() {
                    override fun onSuccess(
                        statusCode: Int,
                        responesString: String?,
                        msg: String?,
                        response: EmojiHotResult?
                    ) {
                        if (statusCode == 200) {
                            val emojis = arrayListOf<Emojis>()
                            response?.data?.let { data ->
                                data.list.forEach { emoji ->
                                    emojis.add(
                                        Emojis(
                                            emoji.h,
                                            emoji.src,
                                            emoji.thumb,
                                            emoji.w,
                                            emoji.src,
                                            response.data!!.identifier,
                                            1,
                                            emoji.keywords
                                        )
                                    )
                                }
                                // Duplicates are removed before the limit is applied. For example,
                                // five results that contain one repeated pair leave four distinct
                                // items, and the first three are delivered.
                                success.invoke(emojis.distinct().take(3))
                            }
                        }
                    }

                    override fun onFailure(statusCode: Int, msg: String?) {

                    }
                })
    }

    /**
     * Request parameters are built before the cache check, but they are sent only when the cached
     * response cannot be used.
     */
    fun fetchHotEmojis(
        showType: Int?,
        onSuccess: (EmojiListData) -> Unit,
        identifier: String
    ) {
        val params = NSRequestParams().apply {
            put("timestamp", System.currentTimeMillis())
            put("dynamic", 1)
            // A null showType or -1 leaves showtype out of the request entirely.
            if (showType != null && showType != -1) {
                put("showtype", showType)
            }
        }
        // With the default 180 seconds, a call made 100000 ms after the last fetch is inside the
        // 180000 ms window. If a stored response exists it is parsed and no request is made. An
        // empty stored response falls through to the network.
        if (System.currentTimeMillis() - lastFetchTime < cacheSeconds * 1000) {
            if (!TextUtils.isEmpty(AppConfig.getInstance().getHotEmojiResponse())) {
                parseHotList(AppConfig.getInstance().getHotEmojiResponse(), onSuccess)
                return
            }
        }


        HttpClient.getInstance().post(
            "https://api.service.example/rooms/emoji/getEmojiHot", params, object :
                BaseCallback<EmojiHotResult>() {
                override fun onSuccess(
                    statusCode: Int,
                    responesString: String?,
                    msg: String?,
                    response: EmojiHotResult?
                ) {
                    // The raw body is stored before parsing, whatever the status code, and it
                    // becomes the cache for later calls within the window.
                    AppConfig.getInstance().setHotEmojiResponse(responesString)
                    parseHotList(responesString, onSuccess)
                    // The timestamp is updated only after parsing, so the cache window starts when
                    // the response has been handled. Failures leave it unchanged, and the next
                    // call retries.
                    lastFetchTime = System.currentTimeMillis()
                }

                override fun onFailure(statusCode: Int, msg: String?) {}
            })
    }

    /**
     * The location argument is sent as showtype. The position argument decides both the location
     * parameter and which LiveData receives the results.
     */
    fun searchEmojisByType(
        keyword: String?,
        position: Int,
        location: Int,
        onError: () -> Unit
    ) {
        val params = NSRequestParams().apply {
            put("timestamp", System.currentTimeMillis())
            put("keyword", keyword)
            put("showtype", location)
            // Position 2 sends location 1 and position 3 sends location 3. Any other position
            // sends no location at all.
            when (position) {
                2 -> {
                    put("location", 1)

                }

                3 -> {
                    put("location", 3)
                }
            }
        }
        HttpClient.getInstance()
            .post(
                "https://api.service.example/rooms/emoji/getEmojiSearch",
                params,
                object :
                    BaseCallback<EmojiHotResult>() {
                    override fun onSuccess(
                        statusCode: Int,
                        responesString: String?,
                        msg: String?,
                        response: EmojiHotResult?
                    ) {
                        if (statusCode == 200 && responesString != null) {
                            logEmoji(responesString)
                            val emojis = arrayListOf<Emojis>()
                            val data = response?.data
                            if (data != null) {
                                data.list.forEach { emoji ->
                                    emojis.add(
                                        Emojis(
                                            emoji.h,
                                            emoji.src,
                                            emoji.thumb,
                                            emoji.w,
                                            emoji.src,
                                            data.identifier,
                                            1,
                                            emoji.keywords
                                        )
                                    )
                                }
                                // Results for a position other than 1, 2 or 3 are built but not
                                // delivered anywhere, and onError is not called.
                                when (position) {
                                    1 -> {
                                        hotEmojisLive.setValue(emojis)
                                    }

                                    2 -> {
                                        favoriteLive.setValue(emojis)
                                    }

                                    // Shuffles the results and publishes one random emoji with the
                                    // response identifier set on it. An empty result publishes
                                    // nothing and does not call onError.
                                    3 -> {
                                        if (emojis.isNotEmpty()) {
                                            Collections.shuffle(emojis)
                                            val first = emojis[0]
                                            first.identifier = data.identifier
                                            defaultEmojiLive.setValue(first)
                                        }
                                    }
                                }
                            } else {
                                onError.invoke()
                            }
                        } else {
                            onError.invoke()
                        }
                    }

                    override fun onFailure(statusCode: Int, msg: String?) {
                        onError.invoke()
                    }
                })
    }

    /**
     * A null rid is sent as an empty string. The callback receives the raw response string, not
     * the parsed EmojiTab.
     */
    fun fetchTabs(position: Int, rid: String? = "", onSuccess: ((String) -> Unit)? = null) {
        val params = NSRequestParams().apply {
            put("position", position)
            put("rid", rid ?: "")
        }
        HttpClient.getInstance()
            .post(
                "https://api.service.example/rooms/emoji/getEmojiTabs",
                params,
                object :
                    BaseCallback<EmojiTab>() {
                    override fun onSuccess(
                        statusCode: Int,
                        responesString: String?,
                        msg: String?,
                        response: EmojiTab?
                    ) {
                        if (response != null && statusCode == 200) {
                            if (!TextUtils.isEmpty(responesString)) {
                                // The server ttl replaces cacheSeconds, which changes the reuse
                                // window in fetchHotEmojis. For example, a ttl of 60 makes cached
                                // hot emojis valid for 60000 ms.
                                cacheSeconds = response.data.ttl
                                onSuccess?.invoke(responesString.orEmpty())
                            }
                        }
                    }

                    override fun onFailure(statusCode: Int, msg: String?) {

                    }
                })
    }
}
