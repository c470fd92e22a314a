package l.z.a.m.emoji

import app.AppGlobals
import java.net.URLEncoder
import velnelio.m55lp.xizjl.common.net.NSRequestParams

/**
 * Builds what every backend request carries: the caller's parameters plus the common ones (os,
 * app version, channel, device tag and, once logged in, uid and token). A value the caller set
 * itself is kept.
 */
object NetUtils {

    @JvmStatic
    fun commonParams(params: NSRequestParams?): LinkedHashMap<String, String> {
        val all = LinkedHashMap<String, String>()
        params?.params?.forEach { (key, value) -> if (value != null) all[key] = value }
        fun common(key: String, value: Any?) {
            if (value != null && !all.containsKey(key)) all[key] = value.toString()
        }
        common("os", 1)
        try {
            val context = AppGlobals.appContext
            common("version", context.packageManager.getPackageInfo(context.packageName, 0).versionName)
        } catch (e: Exception) {
            // No application context yet (or no package info): sent without a version.
        }
        common("channel", AppGlobals.channelId)
        common("imei", AppGlobals.userTag)
        AppGlobals.currentUser?.let { user ->
            common("uid", user.uid)
            common("token", user.token)
        }
        return all
    }

    /** The parameters plus the common ones as a URL-encoded query, e.g. "rid=7&os=1". */
    @JvmStatic
    fun makeCommonPrams(params: NSRequestParams?): String =
        commonParams(params).entries.joinToString("&") { (key, value) ->
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
        }
}
