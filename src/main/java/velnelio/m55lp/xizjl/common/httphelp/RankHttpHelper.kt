/*
 * Sends ranking and PK activity requests through one shared instance: team and PK initialisation,
 * the assault-start call, the top-tree user lookup, and starting or cancelling a random match.
 * Most methods pass the returned call to addCall under the caller's class, but requestTeamInitInfo
 * and cancelRandomMatch take no class and register nothing. Each private callback uses the code
 * argument to decide whether to forward a result, show toastMsg through ToastUtil3, or do nothing.
 * Every callback except SendRandomMatchCallback leaves onFailure empty, so the caller's lambda may
 * never run.
 */
package velnelio.m55lp.xizjl.common.httphelp

import android.text.TextUtils
import app.net.topic.CallTracker
import app.util.ToastUtil3
import kotlin.LazyThreadSafetyMode
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.bean.BaseRankDataInfo
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.RankAnchorStateBaseBean
import velnelio.m55lp.xizjl.bean.RankDataInfo
import velnelio.m55lp.xizjl.bean.S2RankTopTreeUserBean
import velnelio.m55lp.xizjl.common.net.NSRequestParams

class RankHttpHelper : CallTracker() {
    companion object {
        /**
         * Lazy creation under a lock, so every caller of instance shares one object.
         */
        private val instanceLazy: Lazy<RankHttpHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RankHttpHelper()
        }

        val instance: RankHttpHelper
            get() = instanceLazy.value
        const val TAG: String = "RankHttpHelper"
    }

    /**
     * onSuccess receives the data's requestStatus, which may be null when the bean or its data is
     * missing; on failure or a non-200 code it is not called.
     */
    fun requestTeamInitInfo(onSuccess: ((Int?) -> (Unit))?) {
        HttpClient.getInstance().request(
            "https://www.live.example/activity/activity_2024S3pk/getTeamInitInfo",
            null,
            TeamInitCallback(onSuccess)
        )
    }

    /**
     * TextUtils.isEmpty is true for a null or empty rid, so no request is sent in either case. The
     * outcome reaches the user only as a toast, since there is no caller callback.
     */
    fun requestAssaultStart(clz: Class<*>, rid: String?) {
        if (TextUtils.isEmpty(rid)) return
        val params = NSRequestParams()
        params.put("rid", rid)
        val call = HttpClient.getInstance().request(
            "https://www.live.example/activity/activity_2023S2pkExtend/assaulStart",
            params,
            AssaultStartCallback()
        )
        addCall(clz, call)
    }

    fun cancelRandomMatch(onSuccess: ((BaseResultInfo?) -> (Unit))?) {
        HttpClient.getInstance().request(
            "https://www.live.example/activity/activity_2024S3pk/cancelRandomMatchRequest",
            null,
            CancelRandomMatchCallback(onSuccess)
        )
    }

    /**
     * Unlike the other rid and uid methods, rid here is non-null and sent without a check; the
     * callback unwraps bean.data before handing it on.
     */
    fun requestPkInitInfo(clz: Class<*>, rid: String, onSuccess: ((RankDataInfo?) -> (Unit))?) {
        val params = NSRequestParams()
        params.put("rid", rid)
        val call = HttpClient.getInstance().request(
            "https://www.live.example/activity/activity_2024S3pk/getPkInitInfo",
            params,
            RankDataCallback(onSuccess)
        )
        addCall(clz, call)
    }

    /**
     * A null or empty uid returns at once, and onSuccess is never called.
     */
    fun requestTopTreeUser(clz: Class<*>, uid: String?, onSuccess: ((S2RankTopTreeUserBean?) -> (Unit))?) {
        if (TextUtils.isEmpty(uid)) return
        val params = NSRequestParams()
        params.put("uid", uid)
        val call = HttpClient.getInstance().request(
            "https://www.live.example/activity/activity_2023S2pk/getToptreeUser",
            params,
            TopTreeUserCallback(onSuccess)
        )
        addCall(clz, call)
    }

    /**
     * onSuccess receives the raw code on both the success and the failure path, so callers must
     * compare it to 200 themselves.
     */
    fun sendRandomMatch(clz: Class<*>, onSuccess: ((Int?) -> (Unit))?) {
        val call = HttpClient.getInstance().request(
            "https://www.live.example/activity/activity_2024S3pk/sendRandomMatchRequest",
            null,
            SendRandomMatchCallback(onSuccess)
        )
        addCall(clz, call)
    }

    private class TeamInitCallback(
        private val onSuccess: ((Int?) -> (Unit))?
    ) : HttpCallback<RankAnchorStateBaseBean>() {
        override fun onFailure(code: Int, msg: String?) {}

        override fun onSuccess(
            code: Int,
            response: String?,
            toastMsg: String?,
            bean: RankAnchorStateBaseBean?
        ) {
            // Tests the code argument rather than any code inside the bean.
            if (code == 200) {
                onSuccess?.invoke(bean?.data?.requestStatus)
            }
        }
    }

    private class AssaultStartCallback : HttpCallback<BaseRankDataInfo>() {
        override fun onFailure(code: Int, msg: String?) {}

        override fun onSuccess(code: Int, response: String?, toastMsg: String?, bean: BaseRankDataInfo?) {
            // Shows toastMsg whatever the code, so the server's message is the only feedback.
            ToastUtil3.showShort(toastMsg)
        }
    }

    private class CancelRandomMatchCallback(
        private val onSuccess: ((BaseResultInfo?) -> (Unit))?
    ) : HttpCallback<BaseResultInfo>() {

        override fun onFailure(code: Int, msg: String?) {}

        override fun onSuccess(code: Int, response: String?, toastMsg: String?, bean: BaseResultInfo?) {
            // A non-200 code shows toastMsg instead of calling onSuccess; a failure does neither.
            if (code == 200) {
                onSuccess?.invoke(bean)
            } else {
                ToastUtil3.showShort(toastMsg)
            }
        }
    }

    private class RankDataCallback(
        private val onSuccess: ((RankDataInfo?) -> (Unit))?
    ) : HttpCallback<BaseRankDataInfo>() {
        override fun onFailure(code: Int, msg: String?) {}

        override fun onSuccess(
            code: Int,
            response: String?,
            toastMsg: String?,
            bean: BaseRankDataInfo?
        ) {
            if (code == 200) {
                onSuccess?.invoke(bean?.data)
            }
        }
    }

    private class TopTreeUserCallback(
        private val onSuccess: ((S2RankTopTreeUserBean?) -> (Unit))?
    ) : HttpCallback<S2RankTopTreeUserBean>() {

        override fun onFailure(code: Int, msg: String?) {}

        override fun onSuccess(
            code: Int,
            response: String?,
            toastMsg: String?,
            bean: S2RankTopTreeUserBean?
        ) {
            // Same split as CancelRandomMatchCallback: a 200 code forwards the bean, and any other
            // code only shows toastMsg.
            if (code == 200) {
                onSuccess?.invoke(bean)
            } else {
                ToastUtil3.showShort(toastMsg)
            }
        }
    }

    private class SendRandomMatchCallback(
        private val onSuccess: ((Int?) -> (Unit))?
    ) : HttpCallback<BaseResultInfo>() {
        override fun onFailure(code: Int, msg: String?) {
            onSuccess?.invoke(code)
        }

        override fun onSuccess(
            code: Int,
            response: String?,
            toastMsg: String?,
            bean: BaseResultInfo?
        ) {
            // The lambda runs before the toast check. For example, code 500 first calls
            // onSuccess(500) and then shows toastMsg, while 200 calls onSuccess(200) with no
            // toast.
            onSuccess?.invoke(code)
            if (code != 200) {
                ToastUtil3.showShort(toastMsg)
            }
        }
    }
}
