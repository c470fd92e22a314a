/*
 * Sends the client's PK requests to the server and hands the parsed results back through optional
 * Kotlin lambdas. The requests cover records, friend lists, invites, matching, team seats, mic
 * muting, the center anchor, the blacklist and the switch state. Each request method fills an
 * NSRequestParams and issues a GET or POST through HttpClient.getInstance(), with an anonymous
 * HttpCallback typed to the expected bean. Except sendFriendRequest, each passes the returned call
 * to addCall, keyed by the caller's Class, which is the same key the cancel aliases pass to
 * cancel. Most callbacks forward data only when the bean's code is 200, and several invite and
 * matching calls send status 40003 to a ban dialog.
 */
package velnelio.m55lp.xizjl.common.httphelp

import android.content.Context
import android.text.TextUtils
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.CommonBlackInfo
import velnelio.m55lp.xizjl.bean.InfoMenu
import velnelio.m55lp.xizjl.bean.MenuData
import velnelio.m55lp.xizjl.bean.NewPkRecommendList
import velnelio.m55lp.xizjl.bean.NewPkSwitch
import velnelio.m55lp.xizjl.bean.PKData
import velnelio.m55lp.xizjl.bean.PKResponse
import velnelio.m55lp.xizjl.bean.PkRecordData
import velnelio.m55lp.xizjl.bean.PkSettingConfig
import velnelio.m55lp.xizjl.bean.PkSwitch
import velnelio.m55lp.xizjl.bean.RecommendData
import velnelio.m55lp.xizjl.bean.RecordData
import velnelio.m55lp.xizjl.bean.RegimentTeamInfo
import velnelio.m55lp.xizjl.bean.TeamData
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.common.pk.newpk.dialog.NewPkDialogManager
import app.AppGlobals
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.net.topic.CallTracker
import app.util.GsonUtil
import app.util.ToastUtil2

/**
 * Declares no fields of its own, so all per-request state lives in the params and in the anonymous
 * callbacks; request tracking comes from the inherited addCall and cancel.
 */
class NewPkHttpManager : CallTracker() {

    companion object {
        const val TAG = "NewPkHttpManager"

        /**
         * Built on first access. SYNCHRONIZED mode makes concurrent first callers share one
         * instance instead of each constructing its own; later reads return that same object.
         */
        val INSTANCE: NewPkHttpManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NewPkHttpManager()
        }

        /**
         * getInstance and getLazyInstance both return INSTANCE, so callers may use either name.
         */
        fun getInstance(): NewPkHttpManager = INSTANCE

        fun getLazyInstance(): NewPkHttpManager = INSTANCE
    }

    /**
     * cancelRequests, cancelRequest and cancelAll all forward the same Class key to cancel, so
     * each has exactly the effect of calling cancel(clz) directly; none targets a single request.
     */
    fun cancelRequests(clz: Class<*>) = cancel(clz)

    fun cancelRequest(clz: Class<*>) = cancel(clz)

    fun cancelAll(clz: Class<*>) = cancel(clz)

    /**
     * 获取PK 记录
     */
    fun loadPkRecords(
        className: Class<*>,
        page: Int,
        onSuccess: ((List<RecordData>?) -> Unit)? = null,
    ) {
        // The page size is fixed at 20; the caller supplies only the page number.
        val params = NSRequestParams()
        params.put("page", page)
        params.put("pageSize", 20)
        addCall(className, HttpClient.getInstance().get("https://api.live-service.example/live/normalPk/anchorPkRecord", params, object : HttpCallback<PkRecordData>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: PkRecordData?,
            ) {
                // A non-200 code and a null bean both fall to onSuccess(null), and so does
                // onFailure below. The callback therefore runs once per outcome, and a null
                // argument means no usable list, not necessarily an empty one.
                if (data != null && data.code == 200) {
                    onSuccess?.invoke(data.data)
                } else {
                    onSuccess?.invoke(null)
                }
            }

            override fun onFailure(statusCode: Int, errMsg: String?) {
                onSuccess?.invoke(null)
            }
        }))
    }

    /**
     * 推荐PK 好友
     */
    fun loadPkFriendList(
        className: Class<*>,
        page: Int, //页码
        type: Int,
        onSuccess: ((List<RecommendData>?) -> Unit)? = null,
    ) {
        // The page size here is 10, unlike the 20 used by loadPkRecords.
        val params = NSRequestParams()
        params.put("type", type)
        params.put("page", page)
        params.put("pageSize", 10)
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/normalPk/getPkFriendList", params, object : HttpCallback<NewPkRecommendList>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: NewPkRecommendList?,
            ) {
                // Only a 200 code reaches onSuccess. A non-200 bean, a null bean and onFailure all
                // leave the callback uncalled, so a caller waiting on it gets no completion signal
                // in those cases.
                if (data?.code == 200) {
                    onSuccess?.invoke(data.data)
                }
            }

            override fun onFailure(statusCode: Int, errMsg: String?) {
            }
        }))
    }

    /**
     * 获取好友邀请pk 配置
     */
    fun loadFriendInviteConfig(
        className: Class<*>,
        onSuccess: ((PkSettingConfig?) -> Unit)? = null,
    ) {
        // No parameters are added before the POST.
        val params = NSRequestParams()
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/normalPk/getFriendInvitePk", params, object : HttpCallback<PkSettingConfig>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: PkSettingConfig?,
            ) {
                // Unlike most loaders here, this forwards the whole PkSettingConfig bean rather
                // than a nested data field. A non-200 response calls nothing, while onFailure
                // passes null.
                if (data != null && data.code == 200) {
                    onSuccess?.invoke(data)
                }
            }

            override fun onFailure(statusCode: Int, errMsg: String?) {
                onSuccess?.invoke(null)
            }
        }))
    }

    /**
     * 获取战队PK 队伍信息
     */
    fun loadTeamInitInfo(
        className: Class<*>,
        type: Int? = -1,
        onSuccess: ((TeamData?) -> Unit)? = null,
        onFailed: ((String?) -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        // The param is skipped only when type equals -1, which is the default. A null type passes
        // the check and is handed to put as null. For example, type 3 sends type=3, type -1 sends
        // no type, and type null calls put("type", null).
        if (type == null || type != -1) {
            params.put("type", type)
        }
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/regimentPk/getTeamInitInfo", params, object : HttpCallback<RegimentTeamInfo>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: RegimentTeamInfo?,
            ) {
                // The transport message is toasted before the code is checked, so it appears on
                // success and on rejection alike.
                message?.let { ToastUtil2.show(it) }
                if (data != null && data.code == 200) {
                    onSuccess?.invoke(data.data)
                } else if (data != null) {
                    data.message?.let { onFailed?.invoke(it) }
                }
            }

            override fun onFailure(statusCode: Int, errMsg: String?) {
                // onFailed is reached only when errMsg is non-null. A failure with a null message
                // neither toasts nor notifies.
                errMsg?.let {
                    ToastUtil2.show(errMsg)
                    onFailed?.invoke(errMsg)
                }
            }
        }))
    }

    /**
     * 发送好友 pk 邀请
     */
    fun sendFriendInvite(
        className: Class<*>,
        context: Context,
        type: Int?,
        dstUid: String,
        onSuccess: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        // The key is the plural dstUids, but it carries the single dstUid string as given.
        params.put("dstUids", dstUid)
        // Same -1 rule as loadTeamInitInfo: -1 drops the key, and null is still put.
        if (type == null || type != -1) {
            params.put("type", type)
        }
        // 123、124 走战队PK 接口
        val api = if (type == 123 || type == 124) "https://api.live-service.example/live/regimentPk/sendFriendInvite" else "https://api.live-service.example/live/normalPk/sendFriendInvite"
        // Null, -1 and every type other than 123 and 124 land on the normalPk endpoint chosen
        // above.
        addCall(className, HttpClient.getInstance().post(api, params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, errMsg: String?) {
                // onFailed runs before the toast and runs even when errMsg is null.
                onFailed?.invoke()
                errMsg?.let { ToastUtil2.show(it) }
            }

            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: BaseResultInfo?,
            ) {
                // Status 40003 arrives in onSuccess, not in onFailure. The raw response string is
                // parsed again as CommonBlackInfo, and its data drives the ban dialog built with
                // the passed Context. If the parse or its data yields null, nothing is shown. The
                // early return means no toast, and neither onSuccess nor onFailed runs.
                if (statusCode == 40003) {
                    val info = GsonUtil.fromJson(responseString, CommonBlackInfo::class.java)
                    info?.data?.let { NewPkDialogManager.instance.showBanDialog(context, it) }
                    return
                }
                // For every other status, the message is toasted and then exactly one of onSuccess
                // or onFailed runs, keyed on data.code being 200; a null bean counts as failure.
                message?.let { ToastUtil2.show(it) }
                if (data?.code == 200) {
                    onSuccess?.invoke()
                } else {
                    onFailed?.invoke()
                }
            }
        }))
    }

    /**
     * 开启/禁止 PK 静音
     */
    fun setMicQuietState(
        className: Class<*>,
        dstUid: Long,
        state: Int,
        onSuccess: (() -> Unit)? = null,
    ) {
        // dstUid is a Long here. setUserMicQuietState sends the same two keys to the same endpoint
        // with a String uid, and its type argument goes out under state.
        val params = NSRequestParams()
        params.put("dstUid", dstUid)
        params.put("state", state)
        addCall(className, HttpClient.getInstance().get("https://api.live-service.example/live/normalPk/setMicQuietState", params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, errMsg: String?) {
                // Failure only toasts; onSuccess is never called on this path.
                errMsg?.let { ToastUtil2.show(it) }
            }

            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: BaseResultInfo?,
            ) {
                message?.let { ToastUtil2.show(it) }
                // Success here is read from the bean's code, whereas setUserMicQuietState checks
                // the HTTP statusCode instead.
                if (data?.code == 200) {
                    onSuccess?.invoke()
                }
            }
        }))
    }

    /**
     * 中心位切换
     */
    fun setCenterAnchor(className: Class<*>, uid: String, type: Int, callBack: () -> Unit) {
        val params = NSRequestParams()
        params.put("dstUid", uid)
        // type is sent as given, with no -1 filtering.
        params.put("type", type)
        addCall(className, HttpClient.getInstance().get("https://api.live-service.example/live/normalPk/setCenterAnchor", params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, content: String?) {
                // The second parameter is named content here, but it sits in the same position as
                // errMsg in the other overrides and is toasted the same way.
                content?.let { ToastUtil2.show(it) }
            }

            override fun onSuccess(statusCode: Int, content: String?, msg: String?, data: BaseResultInfo?) {
                msg?.let { ToastUtil2.show(it) }
                // Success is decided by the HTTP statusCode being 200, not by the bean's code. A
                // 200 response whose body carries an error code therefore still runs callBack.
                if (statusCode == 200) {
                    callBack()
                }
            }
        }))
    }

    /**
     * PK 静音（封麦）
     */
    fun setUserMicQuietState(
        className: Class<*>,
        uid: String,
        type: Int,
        callBack: () -> Unit,
    ) {
        val params = NSRequestParams()
        params.put("dstUid", uid)
        // The type argument is sent under the state key.
        params.put("state", type)
        addCall(className, HttpClient.getInstance().get("https://api.live-service.example/live/normalPk/setMicQuietState", params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, content: String?) {
                content?.let { ToastUtil2.show(it) }
            }

            override fun onSuccess(statusCode: Int, content: String?, msg: String?, data: BaseResultInfo?) {
                msg?.let { ToastUtil2.show(it) }
                // Same statusCode-only check as setCenterAnchor; data is not inspected.
                if (statusCode == 200) {
                    callBack()
                }
            }
        }))
    }

    /**
     * 拒绝邀请
     */
    fun refuseFriendInvite(
        className: Class<*>,
        context: Context,
        msgId: Int,
        dstUid: String,
        showBlack: Int,
        onSuccess: ((BaseResultInfo?) -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        params.put("dstUid", dstUid)
        // show_black is forwarded unchanged as an Int.
        params.put("show_black", showBlack)
        // Only msgId 280 picks the normalPk endpoint; every other id, 0 included, goes to
        // regimentPk. This is the reverse default of sendFriendInvite, where only 123 and 124
        // leave normalPk.
        val api = if (msgId == 280) "https://api.live-service.example/live/normalPk/refuseFriendInvite" else "https://api.live-service.example/live/regimentPk/refuseFriendInvite"
        addCall(className, HttpClient.getInstance().post(api, params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, errMsg: String?) {
                errMsg?.let { ToastUtil2.show(it) }
                // A transport failure reports onSuccess(null), so callers detect failure from the
                // null argument. A non-200 bean, by contrast, calls nothing.
                onSuccess?.invoke(null)
            }

            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: BaseResultInfo?,
            ) {
                // Same 40003 handling as sendFriendInvite: only the ban dialog, with no toast and
                // no callback.
                if (statusCode == 40003) {
                    val info = GsonUtil.fromJson(responseString, CommonBlackInfo::class.java)
                    info?.data?.let { NewPkDialogManager.instance.showBanDialog(context, it) }
                    return
                }
                message?.let { ToastUtil2.show(it) }
                if (data?.code == 200) {
                    onSuccess?.invoke(data)
                }
            }
        }))
    }


    /**
     * 切换中心位置
     */
    fun setRegimentCenterAnchor(className: Class<*>, uid: String, type: Int, callBack: () -> Unit) {
        val params = NSRequestParams()
        params.put("dstUid", uid)
        params.put("type", type)
        // Same request and callback shape as setCenterAnchor, sent to the regimentPk endpoint;
        // callBack again depends only on statusCode 200.
        addCall(className, HttpClient.getInstance().get("https://api.live-service.example/live/regimentPk/setCenterAnchor", params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, content: String?) {
                content?.let { ToastUtil2.show(it) }
            }

            override fun onSuccess(statusCode: Int, content: String?, msg: String?, data: BaseResultInfo?) {
                msg?.let { ToastUtil2.show(it) }
                if (statusCode == 200) {
                    callBack()
                }
            }
        }))
    }


    /**
     * PK 静音（封麦）
     */
    fun setRegimentMicQuietState(
        className: Class<*>,
        uid: String,
        type: Int,
        callBack: () -> Unit,
    ) {
        val params = NSRequestParams()
        params.put("dstUid", uid)
        params.put("state", type)
        // Mirrors setUserMicQuietState on the regimentPk path. type is sent as state, and success
        // is judged by statusCode alone.
        addCall(className, HttpClient.getInstance().get("https://api.live-service.example/live/regimentPk/setMicQuietState", params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, content: String?) {
                content?.let { ToastUtil2.show(it) }
            }

            override fun onSuccess(statusCode: Int, content: String?, msg: String?, data: BaseResultInfo?) {
                msg?.let { ToastUtil2.show(it) }
                if (statusCode == 200) {
                    callBack()
                }
            }
        }))
    }

    /**
     * 删除黑名单
     */
    fun removePkBlack(
        className: Class<*>,
        dstUid: String,
        onSuccess: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        // The key is the lowercase dstuid, not the dstUid used by most requests here; addPkBlack
        // uses the same lowercase spelling.
        params.put("dstuid", dstUid)
        addCall(className, HttpClient.getInstance().get("https://api.live-service.example/live/normalPk/delPkBlack", params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, content: String?) {
                // onFailed fires on a transport failure and on any non-200 or null bean. Exactly
                // one of the two callbacks runs per outcome.
                onFailed?.let { it() }
                content?.let { ToastUtil2.show(it) }
            }

            override fun onSuccess(statusCode: Int, content: String?, msg: String?, data: BaseResultInfo?) {
                msg?.let { ToastUtil2.show(it) }
                if (data?.code == 200) {
                    onSuccess?.invoke()
                } else {
                    onFailed?.let { it() }
                }
            }
        }))
    }

    /**
     * 搜索用户
     */
    fun searchAnchor(
        className: Class<*>,
        text: String,
        type: Int,
        onSuccess: ((List<RecommendData>?) -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        // text is sent unmodified, so an empty string is still posted.
        params.put("text", text)
        params.put("type", type)
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/normalPk/searchAnchor", params, object : HttpCallback<NewPkRecommendList>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: NewPkRecommendList?,
            ) {
                // Every outcome calls onSuccess exactly once: with the list on 200 and with null
                // otherwise.
                if (data?.code == 200) {
                    onSuccess?.invoke(data.data)
                } else {
                    onSuccess?.invoke(null)
                }
            }

            override fun onFailure(statusCode: Int, errMsg: String?) {
                onSuccess?.invoke(null)
            }
        }))
    }

    /**
     * PK 开关设置
     */
    fun sendFriendInvitePk(
        className: Class<*>,
        type: String,
        value: Int,
        onSuccess: ((BaseResultInfo?) -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        // value goes out under the switch key, and type is sent as a String here, unlike the Int
        // type used by the other requests.
        params.put("switch", value)
        params.put("type", type)
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/normalPk/friendInvitePk", params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, errMsg: String?) {
                // A transport failure toasts and then reports onSuccess(null). A non-200 bean
                // toasts its message but calls nothing.
                errMsg?.let { ToastUtil2.show(it) }
                onSuccess?.invoke(null)
            }

            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: BaseResultInfo?,
            ) {
                message?.let { ToastUtil2.show(it) }
                if (data?.code == 200) {
                    onSuccess?.invoke(data)
                }
            }
        }))
    }

    /**
     * 开始随机匹配战队PK
     */
    fun addRegimentRandomMatch(
        className: Class<*>,
        type: Int?,
        onSuccess: (() -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        // type is put unconditionally, null included, with none of the -1 filtering used in
        // loadTeamInitInfo.
        params.put("type", type)
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/regimentPk/addRandomMatch", params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, errMsg: String?) {
                errMsg?.let { ToastUtil2.show(it) }
                // onSuccess also fires on a transport failure, after the toast, so it signals
                // completion rather than acceptance. A non-200 bean is the only outcome that calls
                // nothing.
                onSuccess?.invoke()
            }

            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: BaseResultInfo?,
            ) {
                message?.let { ToastUtil2.show(it) }
                if (data?.code == 200) {
                    onSuccess?.invoke()
                }
            }
        }))
    }

    /**
     * 开始战队PK
     */
    fun setPkStart(
        className: Class<*>,
        pkTime: Int,
        onSuccess: (() -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        // pkTime is sent under the snake_case key pk_time.
        params.put("pk_time", pkTime)
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/regimentPk/setPkStart", params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, errMsg: String?) {
                errMsg?.let { ToastUtil2.show(it) }
                // As in addRegimentRandomMatch, onSuccess runs on a transport failure as well, and
                // a non-200 bean leaves it uncalled.
                onSuccess?.invoke()
            }

            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: BaseResultInfo?,
            ) {
                message?.let { ToastUtil2.show(it) }
                if (data?.code == 200) {
                    onSuccess?.invoke()
                }
            }
        }))
    }

    /**
     * 准备阶段取消PK
     */
    fun stopNormalPreparePk(
        className: Class<*>,
        onSuccess: ((Int, callback: String?) -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/normalPk/stopPreparePK", params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, errMsg: String?) {
                // Both paths hand the raw statusCode plus a text to the caller: errMsg on failure
                // and the transport message on success. The bean is never inspected, so the caller
                // decides what counts as stopped.
                onSuccess?.invoke(statusCode, errMsg)
            }

            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: BaseResultInfo?,
            ) {
                onSuccess?.invoke(statusCode, message)
            }
        }))
    }

    /**
     * 接受好友PK 邀请
     */
    fun acceptFriendInvite(
        className: Class<*>,
        context: Context,
        msgId: Int,
        dstUid: String,
        onSuccess: ((BaseResultInfo?) -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        params.put("dstUid", dstUid)
        // Posts only dstUid and always targets the normalPk endpoint.
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/normalPk/acceptFriendInvite", params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, errMsg: String?) {
                errMsg?.let { ToastUtil2.show(it) }
                // A transport failure gives onSuccess(null) after the toast; a non-200 bean toasts
                // and calls nothing.
                onSuccess?.invoke(null)
            }

            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: BaseResultInfo?,
            ) {
                // Same 40003 branch as sendFriendInvite: the ban dialog replaces both the toast
                // and the callback.
                if (statusCode == 40003) {
                    val info = GsonUtil.fromJson(responseString, CommonBlackInfo::class.java)
                    info?.data?.let { NewPkDialogManager.instance.showBanDialog(context, it) }
                    return
                }
                message?.let { ToastUtil2.show(it) }
                if (data?.code == 200) {
                    onSuccess?.invoke(data)
                }
            }
        }))
    }

    /**
     * 战队PK 准备阶段取消PK
     */
    fun stopRegimentPreparePk(
        className: Class<*>,
        onSuccess: ((Int, callback: String?) -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        // Same contract as stopNormalPreparePk, posted to the regimentPk endpoint.
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/regimentPk/stopPreparePK", params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, errMsg: String?) {
                onSuccess?.invoke(statusCode, errMsg)
            }

            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: BaseResultInfo?,
            ) {
                onSuccess?.invoke(statusCode, message)
            }
        }))
    }

    /**
     * 拉主播端禁止PK
     */
    fun addPkBlack(
        className: Class<*>,
        dstUid: String,
        onSuccess: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        params.put("dstuid", dstUid)
        // The counterpart of removePkBlack. It uses the same lowercase dstuid key, the same GET
        // method and the same rule that exactly one callback runs.
        addCall(className, HttpClient.getInstance().get("https://api.live-service.example/live/normalPk/addPkBlack", params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, content: String?) {
                onFailed?.let { it() }
                content?.let { ToastUtil2.show(it) }
            }

            override fun onSuccess(statusCode: Int, content: String?, msg: String?, data: BaseResultInfo?) {
                msg?.let { ToastUtil2.show(it) }
                if (data?.code == 200) {
                    onSuccess?.invoke()
                } else {
                    onFailed?.let { it() }
                }
            }
        }))
    }

    /**
     * 获取PK 开关状态
     */
    fun getPkSwitch(
        className: Class<*>,
        rid: String?,
        onSuccess: ((PkSwitch?) -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        // TextUtils.equals treats null and "-1" as unequal, so rid is omitted only for the literal
        // "-1", and a null rid still reaches put. For example, rid "1001" sends rid=1001 and "-1"
        // sends nothing.
        if (!TextUtils.equals(rid, "-1")) params.put("rid", rid)
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/normalPk/pkSwitch", params, object : HttpCallback<NewPkSwitch>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: NewPkSwitch?,
            ) {
                // Every outcome reaches onSuccess once, with data.data on 200 and with null
                // otherwise.
                if (data != null && data.code == 200) {
                    onSuccess?.invoke(data.data)
                } else {
                    onSuccess?.invoke(null)
                }
            }

            override fun onFailure(statusCode: Int, errMsg: String?) {
                onSuccess?.invoke(null)
            }
        }))
    }

    /**
     * 发送好友请求
     */
    fun sendFriendRequest(
        targetUid: String?,
        remark_name: String?,
        onSuccess: (() -> Unit)? = null,
    ) {
        // This request is not passed to addCall and takes no Class key, so none of the cancel
        // aliases can reach it.
        HttpClient.getInstance().get("https://api.live-service.example/tcmsg/tim/sendFriendRequest", NSRequestParams().apply {
            put("dstuid", targetUid)
            // The nickname is read through currentUser?; with no current user, Kotlin's string
            // template inserts the text null into the greeting.
            put("content", "你好，我是${AppGlobals.currentUser?.nickname}，我想和你认识一下")
            put("remark_name", remark_name)
            put("ver_content", "1")
        }, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, errMsg: String?) {
                errMsg?.let { ToastUtil2.show(it) }
            }

            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: BaseResultInfo?,
            ) {
                message?.let { ToastUtil2.show(it) }
                // onSuccess runs only on code 200; every other outcome just toasts its message, if
                // one is present.
                if (data?.code == 200) {
                    onSuccess?.let { it() }
                }
            }
        })
    }

    /**
     * 战队PK 上下座位
     */
    fun upTeam(
        className: Class<*>,
        type: Int,
        b_uid: String,
        group: String,
        onSuccess: ((TeamData?) -> Unit)? = null,
        onFailed: ((String?) -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        params.put("type", type)
        params.put("b_uid", b_uid)
        // group is flipped before sending: exactly "A" becomes "B", and anything else becomes "A",
        // including "B", an empty string or a lowercase "a".
        params.put("group", if (TextUtils.equals(group, "A")) "B" else "A")
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/regimentPk/upTeam", params, object : HttpCallback<RegimentTeamInfo>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: RegimentTeamInfo?,
            ) {
                // Same toast-then-check flow as loadTeamInitInfo. A non-200 bean forwards its own
                // message to onFailed, and a null bean calls neither callback.
                message?.let { ToastUtil2.show(it) }
                if (data != null && data.code == 200) {
                    onSuccess?.invoke(data.data)
                } else if (data != null) {
                    data.message?.let { onFailed?.invoke(it) }
                }
            }

            override fun onFailure(statusCode: Int, errMsg: String?) {
                // Like loadTeamInitInfo, a failure with a null errMsg neither toasts nor calls
                // onFailed.
                errMsg?.let {
                    ToastUtil2.show(errMsg)
                    onFailed?.invoke(errMsg)
                }
            }
        }))
    }

    /**
     * 开启随机匹配PK
     */
    fun addNormalRandomMatch(
        className: Class<*>,
        context: Context,
        type: Int,
        onSuccess: ((BaseResultInfo?) -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        // type is an Int that cannot be null and is always sent.
        params.put("type", type)
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/normalPk/addRandomMatch", params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, errMsg: String?) {
                // A transport failure toasts and then gives onSuccess(null). A non-200 bean toasts
                // but calls nothing.
                errMsg?.let { ToastUtil2.show(it) }
                onSuccess?.invoke(null)
            }

            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: BaseResultInfo?,
            ) {
                // 40003 shows the ban dialog and returns before the toast and the callback, as in
                // the invite methods.
                if (statusCode == 40003) {
                    val info = GsonUtil.fromJson(responseString, CommonBlackInfo::class.java)
                    info?.data?.let { NewPkDialogManager.instance.showBanDialog(context, it) }
                    return
                }
                message?.let { ToastUtil2.show(it) }
                if (data?.code == 200) {
                    onSuccess?.invoke(data)
                }
            }
        }))
    }

    /**
     * 战队PK 队伍类型切换
     */
    fun upTeamType(
        className: Class<*>,
        onSuccess: ((TeamData?) -> Unit)? = null,
        onFailed: ((String?) -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/regimentPk/upTeamType", params, object : HttpCallback<RegimentTeamInfo>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: RegimentTeamInfo?,
            ) {
                // Unlike loadTeamInitInfo and upTeam, the transport message is toasted only when
                // the result is not a 200 bean, so a successful switch shows no toast.
                if (data != null && data.code == 200) {
                    onSuccess?.invoke(data.data)
                } else {
                    message?.let { ToastUtil2.show(it) }
                    // onFailed needs a non-null bean with a non-null message. A null bean may
                    // still toast the transport message, but it calls nothing.
                    data?.message?.let { onFailed?.invoke(it) }
                }
            }

            override fun onFailure(statusCode: Int, errMsg: String?) {
                errMsg?.let {
                    ToastUtil2.show(errMsg)
                    onFailed?.invoke(errMsg)
                }
            }
        }))
    }

    /**
     * 取消好友邀请PK
     */
    fun cancelFriendMatch(
        className: Class<*>,
        context: Context,
        type: Int,
        dstUid: String,
        onSuccess: ((BaseResultInfo?) -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        params.put("dstUid", dstUid)
        // Only type 113 uses the normalPk endpoint; every other type goes to regimentPk.
        val api = if (type == 113) "https://api.live-service.example/live/normalPk/cancelFriendMatch" else "https://api.live-service.example/live/regimentPk/cancelFriendMatch"
        addCall(className, HttpClient.getInstance().post(api, params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, errMsg: String?) {
                errMsg?.let { ToastUtil2.show(it) }
                // A transport failure gives onSuccess(null) after the toast.
                onSuccess?.invoke(null)
            }

            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: BaseResultInfo?,
            ) {
                // 40003 shows the ban dialog built from the re-parsed CommonBlackInfo and stops
                // there, without a toast or callback.
                if (statusCode == 40003) {
                    val info = GsonUtil.fromJson(responseString, CommonBlackInfo::class.java)
                    info?.data?.let { NewPkDialogManager.instance.showBanDialog(context, it) }
                    return
                }
                message?.let { ToastUtil2.show(it) }
                if (data?.code == 200) {
                    onSuccess?.invoke(data)
                }
            }
        }))
    }

    /**
     * 取消随机匹配
     */
    fun cancelNormalRandomMatch(
        className: Class<*>,
        context: Context?,
        showToast: Boolean? = true,
        onSuccess: ((BaseResultInfo?) -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        // context is nullable here and is passed unchanged to showBanDialog in the 40003 branch.
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/normalPk/cancelRandomMatch", params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, errMsg: String?) {
                // The comparison with true makes a null showToast behave like false, so only true,
                // the default, lets toasts through. Failure never calls onSuccess.
                if (showToast == true) {
                    errMsg?.let { ToastUtil2.show(it) }
                }
            }

            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: BaseResultInfo?,
            ) {
                // The 40003 branch ignores showToast, so the ban dialog still appears when toasts
                // are suppressed.
                if (statusCode == 40003) {
                    val info = GsonUtil.fromJson(responseString, CommonBlackInfo::class.java)
                    info?.data?.let { NewPkDialogManager.instance.showBanDialog(context, it) }
                    return
                }
                if (showToast == true) {
                    message?.let { ToastUtil2.show(it) }
                }
                if (data?.code == 200) {
                    onSuccess?.invoke(data)
                }
            }
        }))
    }

    /**
     * 取消战队随机匹配
     */
    fun cancelRegimentRandomMatch(
        className: Class<*>,
        showToast: Boolean? = true,
        onSuccess: (() -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        // There is no 40003 branch here, so such a response falls through to the toast and the
        // code check.
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/regimentPk/cancelRandomMatch", params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, errMsg: String?) {
                if (showToast == true) {
                    errMsg?.let { ToastUtil2.show(it) }
                }
            }

            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: BaseResultInfo?,
            ) {
                // A null showToast suppresses the toast just as false does; onSuccess still needs
                // code 200.
                if (showToast == true) {
                    message?.let { ToastUtil2.show(it) }
                }
                if (data?.code == 200) {
                    onSuccess?.invoke()
                }
            }
        }))
    }

    /**
     * 删除组队请求
     */
    fun deleteTeamMemberRequest(
        className: Class<*>,
        uid: String,
        onSuccess: (() -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        params.put("dstUid", uid)
        // Posts only dstUid and returns no data; the callback takes no arguments.
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/regimentPk/deleteTeamMemerRequest", params, object : HttpCallback<BaseResultInfo>() {
            override fun onFailure(statusCode: Int, errMsg: String?) {
                errMsg?.let { ToastUtil2.show(it) }
                // onSuccess also runs on a transport failure, after the toast, while a non-200
                // bean calls nothing.
                onSuccess?.invoke()
            }

            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: BaseResultInfo?,
            ) {
                message?.let { ToastUtil2.show(it) }
                if (data?.code == 200) {
                    onSuccess?.invoke()
                }
            }
        }))
    }

    /**
     * 查看PK 主播信息
     */
    fun getAnchorInfo(
        className: Class<*>,
        uid: String,
        isRegimentPk: Boolean,
        onSuccess: ((MenuData?) -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        params.put("dstUid", uid)
        // isRegimentPk alone picks between the regimentPk and normalPk variants of anchorInfo;
        // both responses are parsed as InfoMenu.
        val api = if (isRegimentPk) "https://api.live-service.example/live/regimentPk/anchorInfo" else "https://api.live-service.example/live/normalPk/anchorInfo"
        addCall(className, HttpClient.getInstance().post(api, params, object : HttpCallback<InfoMenu>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: InfoMenu?,
            ) {
                // Only a 200 response calls back. Non-200 beans, null beans and transport failures
                // all end without a callback or a toast.
                if (data != null && data.code == 200) {
                    onSuccess?.invoke(data.data)
                }
            }

            override fun onFailure(statusCode: Int, errMsg: String?) {}
        }))
    }

    /**
     * 获取PK 中的数据
     */
    fun getPkingData(className: Class<*>, rid: String, onSuccess: ((PKData?) -> Unit)? = null) {
        // Clears whatever is tracked under className before this request is registered under that
        // same key, so any other request the caller tracked under that class is cancelled too.
        // Running it after addCall would hit the new call as well.
        cancel(className)
        val params = NSRequestParams()
        params.put("rid", rid)
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/normalPk/getPkingData", params, object : HttpCallback<PKResponse>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: PKResponse?,
            ) {
                // Every outcome reaches onSuccess once, with the PKData on 200 and with null
                // otherwise.
                if (data != null && data.code == 200) {
                    onSuccess?.invoke(data.data)
                } else {
                    onSuccess?.invoke(null)
                }
            }

            override fun onFailure(statusCode: Int, errMsg: String?) {
                onSuccess?.invoke(null)
            }
        }))
    }

    /**
     * 获取PK被拉黑列表
     */
    fun getPkBlackList(
        className: Class<*>,
        onSuccess: ((List<RecommendData>?) -> Unit)? = null,
    ) {
        val params = NSRequestParams()
        // No parameters are added; the result comes back as NewPkRecommendList, the same list bean
        // that loadPkFriendList and searchAnchor use.
        addCall(className, HttpClient.getInstance().post("https://api.live-service.example/live/normalPk/getPkBlackList", params, object : HttpCallback<NewPkRecommendList>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: NewPkRecommendList?,
            ) {
                // A non-200 code, a null bean and a transport failure all give onSuccess(null), so
                // the caller always gets exactly one callback.
                if (data != null && data.code == 200) {
                    onSuccess?.invoke(data.data)
                } else {
                    onSuccess?.invoke(null)
                }
            }

            override fun onFailure(statusCode: Int, errMsg: String?) {
                onSuccess?.invoke(null)
            }
        }))
    }
}
