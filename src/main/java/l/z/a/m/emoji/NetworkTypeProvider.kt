/*
 * Reads the active network's capabilities from ConnectivityManager and maps them to the
 * application's NetType. Common-parameter building is handed to NetUtils unchanged.
 */
package l.z.a.m.emoji

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.AppGlobals
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.common.net.NSRequestParams

/** The device's current network type, and the common request parameters under this name. */
object NetworkTypeProvider {

    @JvmStatic
    fun getNetworkType(): ZalvoTiaApplication.NetType {
        return try {
            val cm = AppGlobals.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val caps = cm.getNetworkCapabilities(cm.activeNetwork)
            // Wi-Fi is tested before cellular, so a network that reports both transports counts as
            // WIFI. Null capabilities read as NONE.
            when {
                caps == null -> ZalvoTiaApplication.NetType.NONE
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ZalvoTiaApplication.NetType.WIFI
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ZalvoTiaApplication.NetType.MOBILE
                else -> ZalvoTiaApplication.NetType.OTHER
            }
        } catch (e: Exception) {
            ZalvoTiaApplication.NetType.NONE
        }
    }

    @JvmStatic
    fun makeCommonParams(params: NSRequestParams?): String = NetUtils.makeCommonPrams(params)
}
