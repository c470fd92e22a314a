/*
 * Requests talk images through a single lazily created instance, passes the call to addCall under
 * the caller's class, and delivers the result as a FindCanGetTreasureInfo.
 */
package velnelio.m55lp.xizjl.common.httphelp

import app.net.topic.CallTracker
import kotlin.LazyThreadSafetyMode
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.bean.FindCanGetTreasureInfo

class VoiceLiveHelper : CallTracker() {
    companion object {
        private val instanceLazy: Lazy<VoiceLiveHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VoiceLiveHelper()
        }

        val instance: VoiceLiveHelper
            get() = instanceLazy.value
        const val TAG: String = "VoiceLiveHelper"
    }

    /**
     * onSuccess defaults to null, so the request can be sent with no listener.
     */
    fun requestTalkImages(clz: Class<*>, onSuccess: ((FindCanGetTreasureInfo?) -> (Unit))? = null) {
        val call = HttpClient.getInstance().request(
            "https://api.live.example/live/audoconnectV2/getTalkImages",
            null,
            TalkImagesCallback(onSuccess)
        )
        addCall(clz, call)
    }

    private class TalkImagesCallback(
        private val onSuccess: ((FindCanGetTreasureInfo?) -> (Unit))?
    ) : HttpCallback<FindCanGetTreasureInfo>() {

        override fun onFailure(code: Int, msg: String?) {
        }

        override fun onSuccess(
            code: Int,
            response: String?,
            toastMsg: String?,
            bean: FindCanGetTreasureInfo?
        ) {
            // The bean is forwarded whatever the code, so a non-200 response still reaches the
            // caller as its bean, possibly null; a failure calls nothing.
            onSuccess?.invoke(bean)
        }
    }
}
