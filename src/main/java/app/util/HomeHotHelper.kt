package app.util

import android.content.Context
import android.graphics.Typeface
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import org.json.JSONObject
import velnelio.m55lp.xizjl.bean.MoreTypeResultInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams

/**
 * Home list helpers: the count line of a room card (audience while live, fans otherwise, in the
 * DIN number font), the home tab list (kept for the next start) and the "use card" rooms.
 */
object HomeHotHelper {

    private const val DIN_FONT = "fonts/DIN-Bold.otf"
    private var dinTypeface: Typeface? = null
    private var dinLoaded = false

    /** The DIN number font from the assets, or null when the app has none. */
    @JvmStatic
    fun getDinTypeface(context: Context): Typeface? {
        if (!dinLoaded) {
            dinLoaded = true
            dinTypeface = try {
                Typeface.createFromAsset(context.applicationContext.assets, DIN_FONT)
            } catch (e: RuntimeException) {
                null
            }
        }
        return dinTypeface
    }

    private fun toLong(value: Any?): Long = when (value) {
        is Number -> value.toLong()
        else -> value?.toString()?.trim()?.toDoubleOrNull()?.toLong() ?: 0L
    }

    /** 12345 as "1.2万", smaller numbers as they are. */
    @JvmStatic
    fun formatCountText(value: Any?): String {
        val n = toLong(value)
        if (n < 10000) return n.toString()
        val s = String.format(java.util.Locale.US, "%.1f", n / 10000.0)
        return (if (s.endsWith(".0")) s.dropLast(2) else s) + "万"
    }

    /**
     * The count of a room card: (font, number, unit). A live room (status 1) shows its audience,
     * any other its fans. The number carries its own 万 ("1.2万"), so the unit the callers put
     * before "人观看" is empty.
     */
    @JvmStatic
    fun formatFansCount(context: Context, status: Int, usercount: Any?, fanscount: Any?): Triple<Typeface?, String, String> {
        val typeface = getDinTypeface(context)
        return if (status == 1) {
            Triple(typeface, formatCountText(usercount), "")
        } else {
            Triple(typeface, formatCountText(fanscount), "")
        }
    }

    /** Fetches the home tab list and keeps it for the next start. */
    @JvmStatic
    fun requestHomeTags(success: ((String) -> Unit)?, failure: ((Int, String?) -> Unit)?) {
        HttpClient.getInstance().get(ApiUrls.homeTagListUrl, NSRequestParams(), object : HttpCallback<String>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: String?) {
                if (statusCode != 200 || responseString == null) {
                    failure?.invoke(statusCode, message)
                    return
                }
                val data = try {
                    JSONObject(responseString).opt("data")?.toString()
                } catch (e: Exception) {
                    null
                }
                if (data.isNullOrEmpty()) {
                    failure?.invoke(statusCode, message)
                } else {
                    ZalvoTiaOtherHttpManager.getInstance().setHomeTabJson(data)
                    success?.invoke(data)
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                failure?.invoke(statusCode, errorMsg)
            }
        })
    }

    @JvmStatic
    fun requestHomeTagList() = requestHomeTags(null, null)

    /** The rooms shown with a "use card" on the tab. */
    @JvmStatic
    fun requestUseCardRoom(
        tabName: String?,
        success: (MoreTypeResultInfo) -> Unit,
        failure: (Int, String?) -> Unit
    ) {
        val params = NSRequestParams()
        params.put("tabName", tabName ?: "")
        HttpClient.getInstance().get(ApiUrls.useCardRoomUrl, params, object : HttpCallback<MoreTypeResultInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: MoreTypeResultInfo?) {
                if (statusCode == 200 && response != null) success(response) else failure(statusCode, message)
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                failure(statusCode, errorMsg)
            }
        })
    }
}
