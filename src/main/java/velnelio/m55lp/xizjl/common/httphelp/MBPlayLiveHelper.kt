/*
 * Lazily created singleton that sends the set-room-picture-URL request and registers the returned
 * call with its CallTracker base, keyed by the caller's class.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpClient
import app.net.topic.CallTracker
import velnelio.m55lp.xizjl.bean.YearGameRoleState
import velnelio.m55lp.xizjl.common.net.NSRequestParams

class MBPlayLiveHelper : CallTracker() {

    companion object {

        /**
         * Synchronized lazy initialisation builds a single instance even when several threads
         * touch it first.
         */
        private val instanceLazy =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { MBPlayLiveHelper() }

        val instance: MBPlayLiveHelper by instanceLazy

        const val TAG = "MBPlayLiveHelper"

    }


    /**
     * 设置直播间图片地址
     * /live/roomlive/setPicLiveUrl
     */
    fun requestPicLiveUrl(
        className: Class<*>,
        rid: String,
        picLiveUrl: String,
        onSuccess: ((YearGameRoleState) -> Unit)? = null,
    ) {
        val params = NSRequestParams().apply {
            put("rid", rid)
            put("picLiveUrl", picLiveUrl)
        }
        // The result goes through YearGameRoleStateCallback, which calls onSuccess only when the
        // body's code is 200. With the default null, nothing is called.
        val call =
            HttpClient.getInstance().request(
                "https://api.live-service.example/live/roomlive/setPicLiveUrl",
                params, YearGameRoleStateCallback(onSuccess)
            )
        addCall(className, call)
    }
}
