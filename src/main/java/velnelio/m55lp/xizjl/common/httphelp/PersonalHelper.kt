/*
 * Fetches an anchor's gift exhibition info and two kinds of medal-wall data for a given user id,
 * through one shared instance. Each request method puts the uid into NSRequestParams, sends it
 * with HttpClient using a private callback, and passes the returned call to addCall together with
 * the caller's class. The callbacks reduce every outcome to one nullable bean: the parsed bean
 * when its own code is 200, and null otherwise.
 */
package velnelio.m55lp.xizjl.common.httphelp

import app.net.topic.CallTracker
import kotlin.LazyThreadSafetyMode
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.bean.AnchorExhibitionInfo
import velnelio.m55lp.xizjl.bean.MedalWallAnchorBaseBean
import velnelio.m55lp.xizjl.bean.MedalWallBaseBean
import velnelio.m55lp.xizjl.common.net.NSRequestParams

class PersonalHelper : CallTracker() {
    companion object {
        /**
         * Created on the first read of instance under a lock, so threads that reach it at the same
         * time all get the same object.
         */
        private val instanceLazy: Lazy<PersonalHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PersonalHelper()
        }

        val instance: PersonalHelper
            get() = instanceLazy.value
        const val TAG: String = "PersonalHelper"
    }

    /**
     * The uid is sent as anchorUid, and onSuccess receives null for a failed request or for any
     * body whose code is not 200.
     */
    fun requestAnchorExhibitionInfo(
        clz: Class<*>,
        uid: String,
        onSuccess: (AnchorExhibitionInfo?) -> (Unit)
    ) {
        val params = NSRequestParams()
        params.put("anchorUid", uid)
        val call = HttpClient.getInstance().request(
            "https://www.live.example/room/giftExhibition/getAnchorExhibitionInfo",
            params,
            AnchorExhibitionCallback(onSuccess = onSuccess)
        )
        addCall(clz, call)
    }


    /**
     * Differs from requestMedalWallInfo only in endpoint and result type; both send the uid as
     * go_uid.
     */
    fun requestMedalWallAnchorInfo(clz: Class<*>, uid: String, onSuccess: (MedalWallAnchorBaseBean?) -> (Unit)) {
        val params = NSRequestParams()
        params.put("go_uid", uid)
        val call = HttpClient.getInstance().request(
            "https://www.live.example/usercenter/dressUp/getMymedalPc",
            params,
            MedalWallAnchorCallback(onSuccess = onSuccess)
        )
        addCall(clz, call)
    }

    fun requestMedalWallInfo(clz: Class<*>, uid: String, onSuccess: (MedalWallBaseBean?) -> (Unit)) {
        val params = NSRequestParams()
        params.put("go_uid", uid)
        val call = HttpClient.getInstance().request(
            "https://www.live.example/usercenter/dressUp/getMymedal",
            params,
            MedalWallCallback(onSuccess = onSuccess)
        )
        addCall(clz, call)
    }


    private class AnchorExhibitionCallback(
        private val onSuccess: (AnchorExhibitionInfo?) -> (Unit)
    ) : HttpCallback<AnchorExhibitionInfo>() {
        override fun onSuccess(
            code: Int,
            response: String?,
            toastMsg: String?,
            bean: AnchorExhibitionInfo?
        ) {
            // Checks the code inside the parsed bean, not the code argument, so a response whose
            // body code is missing or not 200 reaches the caller as null.
            if (bean != null && (bean.code == 200)) {
                onSuccess.invoke(bean)
            } else {
                onSuccess.invoke(null)
            }
        }

        /**
         * A failure looks the same to the caller as a rejected response, because both deliver
         * null.
         */
        override fun onFailure(code: Int, msg: String?) {
            onSuccess.invoke(null)
        }
    }



    private class MedalWallAnchorCallback(
        private val onSuccess: (MedalWallAnchorBaseBean?) -> (Unit)
    ) : HttpCallback<MedalWallAnchorBaseBean>() {

        override fun onSuccess(
            code: Int,
            response: String?,
            toastMsg: String?,
            bean: MedalWallAnchorBaseBean?
        ) {
            // Same rule as AnchorExhibitionCallback: for example, a bean with code 500 is reported
            // as null.
            if (bean != null && bean.code == 200) {
                onSuccess.invoke(bean)
            } else {
                onSuccess.invoke(null)
            }
        }

        override fun onFailure(code: Int, msg: String?) {
            onSuccess.invoke(null)
        }
    }

    private class MedalWallCallback(
        private val onSuccess: (MedalWallBaseBean?) -> (Unit)
    ) : HttpCallback<MedalWallBaseBean>() {

        override fun onSuccess(
            code: Int,
            response: String?,
            toastMsg: String?,
            bean: MedalWallBaseBean?
        ) {
            // A null bean, such as one from a body that could not be parsed, also yields null.
            if (bean != null && bean.code == 200) {
                onSuccess.invoke(bean)
            } else {
                onSuccess.invoke(null)
            }
        }

        override fun onFailure(code: Int, msg: String?) {
            onSuccess.invoke(null)
        }
    }

}
