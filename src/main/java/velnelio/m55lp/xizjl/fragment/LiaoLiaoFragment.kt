/*
 * Shows a paged list of LiaoLiao entries in a pull-to-refresh RecyclerView and lets the signed-in
 * user open profiles, enter rooms and send greetings from each row. getLiaoLiaoInfo picks one of
 * two endpoints depending on whether the current user is an anchor, and both requests end in
 * requestCallBack, which fills the adapter and the state view. On first show a find-near SVGA
 * animation plays over the list. While isSvgaPlaying is set, results are parked in liaoLiaoBeans
 * and requestResult and applied only when the animation's finish callback sees mIsLoadFinish.
 * Greeting replies go through SayHiResultCallback, and an action_say_hi broadcast can remove the
 * greeted row.
 */
package velnelio.m55lp.xizjl.fragment

import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import app.AppGlobals
import app.constants.EnterFromSource
import app.chat.ChatExtraKeys
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.tracking.StatisticsUtil
import app.util.ClickGuard
import app.util.RoomNavigator
import app.util.ImageLoader
import app.util.LogUtil
import app.util.NetworkUtil
import app.util.RoomConst
import app.util.SmartRefreshUtils
import app.util.ToastUtil2
import app.util.ToastUtil3
import api.callback.ApiCallbacks
import app.util.api.ApiClient
import app.core.common.resource.ResourceHolder
import app.live.overlay.SvgaFinishCallback
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.RefreshLoadMoreListener
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.FloatWindowActivity
import velnelio.m55lp.xizjl.activity.HelloChatActivity
import velnelio.m55lp.xizjl.activity.PersonalInforActivity
import velnelio.m55lp.xizjl.activity.SayHelloHalfActivity
import velnelio.m55lp.xizjl.adapter.LiaoLiaoAdapter
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.LiaoLiaoBaseBean
import velnelio.m55lp.xizjl.bean.LiaoLiaoBean
import velnelio.m55lp.xizjl.bean.LiaoLiaoUserBaseBean
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.fragment.tencentim.TencentChatFragment
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout
import velnelio.m55lp.xizjl.view.CircleImageFrameView
import velnelio.m55lp.xizjl.view.StateView
import velnelio.m55lp.xizjl.view.launchBlock
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog
import velnelio.m55lp.xizjl.view.dialog.SayHelloSettingDialog

class LiaoLiaoFragment : BaseManagerFragment(), StateView.RefreshListener, RefreshLoadMoreListener {
    /**
     * Set from the isFrom argument in initView. The value "LivingRoomMessageFragment" limits the
     * SVGA to once per process and routes code 601 greetings to startLivingChatFloat.
     */
    var from: String = ""

    /**
     * svga播放时缓存首页数据
     */
    var liaoLiaoBeans: MutableList<LiaoLiaoBean>? = null
    /**
     * Written only while the SVGA is playing, as the lastPage of the parked result. The replay in
     * the finish callback passes 0 instead of reading it.
     */
    private var lastPage = 0
    /**
     * Result kind of the latest load, shared with the SVGA finish callback. 1 means rows arrived,
     * 2 means the request failed with no network, and any other value (3 from the loaders) means
     * an empty list or another failure.
     */
    private var requestResult = 1

    /**
     * Mirrors the overlay's visibility through showSvgaView. While true, requestCallBack only
     * caches its input.
     */
    private var isSvgaPlaying = false
    var isFirst = true

    /**
     * 加载是否完成
     */
    private var mIsLoadFinish = false
    /**
     * Created in initView only when an activity is attached, so every use goes through a null-safe
     * call.
     */
    var liaoliaoAdapter: LiaoLiaoAdapter? = null
    /**
     * Page counter: reset to 0 on first show, set to 1 by a refresh result and raised by one per
     * non-empty load-more result.
     */
    private var mPage = 0

    /**
     * Created lazily by SayHiResultCallback for codes 401 and 402 and reused, so only one instance
     * exists. onDestroyView dismisses it and drops the reference.
     */
    var sayHelloSettingDialog: SayHelloSettingDialog? = null

    /**
     * 点击打招呼的对象
     */
    var currentClickSayHiLiaoliaoBean: LiaoLiaoBean? = null

    /**
     * Clears mIsLoadFinish before either request starts. The request callbacks set it back to
     * true, which lets the SVGA finish callback know whether data is ready.
     */
    private fun getLiaoLiaoInfo(isRefresh: Boolean) {
        mIsLoadFinish = false
        val currentUser = AppGlobals.currentUser
        if (currentUser != null && currentUser.is_anchor == 1) {
            getAnchorLiaoLiao(isRefresh)
        } else {
            getUserLiaoLiao(isRefresh)
        }
    }

    /**
     * Without a user, a login dialog is shown instead. A row whose isplay is 1 (null counts as 0)
     * enters that room tagged as LIAO_LIAO. Any other row opens the personal page, passing whether
     * isAnchor is 1 and the parsed uid.
     */
    private fun headClick(liaoliaoBean: LiaoLiaoBean?) {
        if (AppGlobals.currentUser == null) {
            val activity = activity
            if (activity != null) {
                RoomNavigator.showLoginDialog(activity, activity.resources.getString(R.string.live_login_audience))
            }
            return
        }
        if (liaoliaoBean != null) {
            //如果在播跳转在直播间---
            if (liaoliaoBean.isplay ?: 0 == 1) {
                val anchorInfo = AnchorInfo()
                anchorInfo.nickname = liaoliaoBean.nickname
                anchorInfo.headimage = liaoliaoBean.headimage
                anchorInfo.headframe = liaoliaoBean.headframe
                anchorInfo.headframeFullUrl = liaoliaoBean.headframeFullUrl
                anchorInfo.uid = liaoliaoBean.uid
                anchorInfo.rid = liaoliaoBean.rid
                anchorInfo.setEnterFrom(EnterFromSource.LIAO_LIAO)
                anchorInfo.fromSoucre = "发现-友聊"
                RoomNavigator.enterRoom(context, anchorInfo)
                StatisticsUtil.onEventDefault("999189")
            } else {
                //不在播跳转主播个人页
                PersonalInforActivity.start(context, false, liaoliaoBean.isAnchor == 1, RoomNavigator.parseUid(liaoliaoBean.uid), true, true)
                StatisticsUtil.onEventDefault("999188")
            }
        }
    }

    /**
     * Stores the clicked row in currentClickSayHiLiaoliaoBean before sending, because both the
     * code 400 reply and the action_say_hi broadcast use it to find the row to remove. Anchor
     * users get from = "liaoliao" on the AnchorInfo, which startChatFloat copies into the
     * ChatInfo.
     */
    private fun helloClick(liaoliaoBean: LiaoLiaoBean?) {
        StatisticsUtil.onEventDefault("999191")
        if (AppGlobals.currentUser == null) {
            RoomNavigator.showLoginDialog(activity, resources.getString(R.string.live_login_audience))
            return
        }
        if (liaoliaoBean != null) {
            currentClickSayHiLiaoliaoBean = liaoliaoBean
            val anchorInfo = AnchorInfo()
            anchorInfo.nickname = liaoliaoBean.nickname
            anchorInfo.headimage = liaoliaoBean.headimage
            anchorInfo.headframe = liaoliaoBean.headframe
            anchorInfo.headframeFullUrl = liaoliaoBean.headframeFullUrl
            anchorInfo.uid = liaoliaoBean.uid
            anchorInfo.rid = liaoliaoBean.rid
            val currentUser = AppGlobals.currentUser
            if (currentUser != null && currentUser.is_anchor == 1) {
                anchorInfo.from = "liaoliao"
            }
            sendGreetChat(anchorInfo)
        }
        StatisticsUtil.onEventDefault("999105")
    }

    /**
     * Enters a room from the live badge. With isplay 1 it uses the row's rid. Otherwise it
     * replaces rid with at_room, and does nothing when at_room is null or not above zero; for
     * example, at_room 0 returns without entering.
     */
    private fun liveingClick(liaoliaoBean: LiaoLiaoBean?) {
        val activity = activity
        if (activity != null) {
            if (AppGlobals.currentUser == null) {
                RoomNavigator.showLoginDialog(activity, activity.resources.getString(R.string.live_login_audience))
                return
            }
            if (liaoliaoBean != null) {
                val anchorInfo = AnchorInfo()
                anchorInfo.nickname = liaoliaoBean.nickname
                anchorInfo.headimage = liaoliaoBean.headimage
                anchorInfo.headframe = liaoliaoBean.headframe
                anchorInfo.headframeFullUrl = liaoliaoBean.headframeFullUrl
                anchorInfo.uid = liaoliaoBean.uid
                anchorInfo.rid = liaoliaoBean.rid
                anchorInfo.setEnterFrom(EnterFromSource.LIAO_LIAO)
                if (liaoliaoBean.isplay ?: 0 == 1) {
                    RoomNavigator.enterRoom(context, anchorInfo)
                } else {
                    if (liaoliaoBean.at_room == null || liaoliaoBean.at_room!!.toInt() <= 0) {
                        return
                    }
                    anchorInfo.rid = liaoliaoBean.at_room!!.toInt().toString()
                    RoomNavigator.enterRoom(context, anchorInfo)
                }
            }
        }
    }

    /**
     * Recomputes the from value from the current user, giving "liaoliao" for anchors and an empty
     * string otherwise, and hands the reply to a SayHiResultCallback bound to this fragment and
     * the target info.
     */
    private fun sendGreetChat(anchorInfo: AnchorInfo) {
        val currentUser = AppGlobals.currentUser
        val from = if (currentUser != null && currentUser.is_anchor == 1) "liaoliao" else ""
        ApiClient.getInstance().sayHello(anchorInfo.uid, SayHiResultCallback(
            this@LiaoLiaoFragment, anchorInfo))
    }

    /**
     * The only place isSvgaPlaying changes, so the flag and the overlay visibility stay in step.
     */
    private fun showSvgaView(isShow: Boolean) {
        isSvgaPlaying = isShow
        setVisibleOrGoneSafely(requireView().findViewById<ConstraintLayout>(R.id.svgaLayout), isShow)
    }

    /**
     * Routes the greeting reply by code, and does nothing once the activity is gone or finishing.
     * 200 opens the chat. 401 and 402 show the shared setting dialog unless it is already showing.
     * 600 builds a CurrencyDialog titled with the message. 601 opens a chat or
     * SayHelloHalfActivity. 400 removes the greeted row. Any other code only toasts a non-empty
     * message.
     */
    internal class SayHiResultCallback(private val fragment: LiaoLiaoFragment,
                                       private val info: AnchorInfo) : ApiCallbacks.IntStringDataCallback {
        override fun getData(code: Int, message: String?) {
            val activity = fragment.activity
            if (activity == null || activity.isFinishing) {
                return
            }
            if (code == 200) {
                fragment.startChatFloat(info)
            } else if (code == 401) {
                if (fragment.sayHelloSettingDialog == null) {
                    fragment.sayHelloSettingDialog = SayHelloSettingDialog(activity)
                }
                if (fragment.sayHelloSettingDialog != null && !fragment.sayHelloSettingDialog!!.isShowing) {
                    fragment.sayHelloSettingDialog!!.show(code, message)
                }
            } else if (code == 402) {
                if (fragment.sayHelloSettingDialog == null) {
                    fragment.sayHelloSettingDialog = SayHelloSettingDialog(activity)
                }
                if (fragment.sayHelloSettingDialog != null && !fragment.sayHelloSettingDialog!!.isShowing) {
                    fragment.sayHelloSettingDialog!!.show(code, message)
                }
            } else if (code == 600) {
                CurrencyDialog.create(fragment.context)
                        .setTitleText(message)
                        .setOnClickCallback(CurrencyDialogClickListener(this, code, message))
            } else if (code == 601) {
                // For anchor users the info is marked as anchor LiaoLiao before the chat opens.
                // Non-anchor users go to SayHelloHalfActivity instead of a chat.
                val currentUser = AppGlobals.currentUser
                if (currentUser != null && currentUser.is_anchor == 1) {
                    info.setAnchorLiaoLiao(true)
                }
                val currentUser1 = AppGlobals.currentUser
                if (currentUser1 != null && currentUser1.is_anchor == 1) {
                    //直播间进入再此判断一层
                    if (TextUtils.equals(fragment.from, "LivingRoomMessageFragment")) {
                        fragment.startLivingChatFloat(info)
                    } else {
                        fragment.startChatFloat(info)
                    }
                } else {
                    SayHelloHalfActivity.start(activity, info)
                }
            } else if (code == 400) {
                // Removes the row only if the reply's uid still matches the last clicked row, so a
                // later click on another row keeps this reply from deleting the wrong entry. The
                // empty view is then re-evaluated against the shortened list.
                if (TextUtils.equals(info.uid, fragment.currentClickSayHiLiaoliaoBean?.uid)) {
                    fragment.liaoliaoAdapter?.data?.remove(fragment.currentClickSayHiLiaoliaoBean)
                    fragment.liaoliaoAdapter?.notifyDataSetChanged()
                    SmartRefreshUtils.showEmptyView(fragment.requireView().findViewById<StateView>(R.id.sv_state_view), fragment.liaoliaoAdapter?.data, false, R.drawable.icon_empty_box, AppGlobals.appContext.resources.getString(R.string.sv_liao_liao_empty))
                }
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil3.showShort(message)
                }
            } else {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil3.showShort(message)
                }
            }
        }

        /**
         * Of the dialog's click types, only 2 opens the chat for the stored info. The code and
         * message are kept but not read here.
         */
        class CurrencyDialogClickListener(private val mCallback: SayHiResultCallback, private val code: Int, private val message: String?) : BaseDialog.OnClickCallback {
            override fun onClickType(i: Int) {
                if (i == 2) {
                    mCallback.fragment.startChatFloat(mCallback.info)
                }
            }

        }
    }

    /**
     * Opens HelloChatActivity with chat_type 3 and a ChatInfo of type 1 built from the anchor's
     * uid, nickname and from. Skipped when the fragment has no activity.
     */
    internal fun startChatFloat(anchorInfo: AnchorInfo) {
        val activity = activity
        if (activity != null) {
            val basebundle = Bundle()
            basebundle.putInt("chat_type", 3)
            val chatInfo = ChatInfo()
            chatInfo.type = 1
            chatInfo.id = anchorInfo.uid
            chatInfo.chatName = anchorInfo.nickname
            chatInfo.from = anchorInfo.from
            basebundle.putSerializable(ChatExtraKeys.BundleKeys.getChatInfoKey(), chatInfo)
            HelloChatActivity.start(activity, basebundle)
        }
    }

    /**
     * 播放查找附近的动画
     */
    private fun startFindNearSvga() {
        // The asset is decoded off the click path. Only onComplete shows the overlay, so a decode
        // error leaves isSvgaPlaying false and results are applied as soon as they arrive.
        launchBlock {
            SVGAParser.shareParser().decodeFromAssets("liao_liao_find_near.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val activity = activity
                    if (activity == null || activity.isFinishing) {
                        return
                    }
                    val currentUser = AppGlobals.currentUser
                    if (currentUser != null) {
                        // Puts the current user's avatar into the head view in the middle of the
                        // animation, with a default head image as placeholder.
                        ImageLoader.loadWithIntPlaceholderNoTag(activity, currentUser.avatarUrl120,
                            requireView().findViewById<CircleImageFrameView>(R.id.liaoLiaoUserHeadIv), R.drawable.icon_default_find_user_head)
                    }
                    showSvgaView(true)
                    requireView().findViewById<SVGAImageView>(R.id.liaoLiaoSvga)?.let {
                        it.setVideoItem(videoItem)
                        it.startAnimation()
                    }
                }

                override fun onError() {
                    val activity = activity
                    if (activity == null || activity.isFinishing) {
                        return
                    }
                    showSvgaView(false)
                }
            })
        }
    }

    /**
     * Builds the same type 1 ChatInfo as startChatFloat but opens it inside FloatWindowActivity
     * hosting TencentChatFragment. isFromPlayLive is true unless RoomConst.isLiveInterrupted is
     * set.
     */
    internal fun startLivingChatFloat(anchorInfo: AnchorInfo) {
        val basebundle = Bundle()
        val chatInfo = ChatInfo()
        chatInfo.type = 1
        chatInfo.id = anchorInfo.uid
        chatInfo.chatName = anchorInfo.nickname
        chatInfo.from = anchorInfo.from
        basebundle.putSerializable(ChatExtraKeys.BundleKeys.getChatInfoKey(), chatInfo)
        basebundle.putInt("type", 1)
        basebundle.putBoolean("isFromPlayLive", !RoomConst.isLiveInterrupted)
        FloatWindowActivity.start(activity, basebundle, TencentChatFragment::class.java)
    }

    /**
     * clear is "1" on refresh and "0" on load more. A non-empty success reports result 1 and any
     * other success reports 3, both with lastPage 2. On failure the result is 3 if the network is
     * up and 2 if not, with lastPage 0.
     */
    fun getAnchorLiaoLiao(isRefresh: Boolean) {
        val params = NSRequestParams()
        if (isRefresh) {
            params.add("clear", "1")
        } else {
            params.add("clear", "0")
        }
        HttpClient.getInstance().request("https://api.9xiu.com/liaoliao/liaoliao/getLiaoLiaoUserList",
            params, object : HttpCallback<LiaoLiaoUserBaseBean?>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: LiaoLiaoUserBaseBean?) {
                    val activity = activity
                    if (activity == null) {
                        return
                    }
                    // Logged before the finishing check, so responses that arrive while the
                    // activity is finishing are still logged but not applied.
                    LogUtil.logVerbose("getLiaoLiaoInfo  - > $responseString")
                    if (activity.isFinishing) {
                        return
                    }
                    mIsLoadFinish = true
                    if (response != null && response.code == 200 && response.data != null && !response.data.isEmpty()) {
                        requestCallBack(isRefresh, 1, response.data, 2)
                    } else {
                        requestCallBack(isRefresh, 3, null, 2)
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    val activity = activity
                    if (activity == null || activity.isFinishing) {
                        return
                    }
                    mIsLoadFinish = true
                    if (NetworkUtil.isNetworkAvailable()) {
                        requestCallBack(isRefresh, 3, null, 0)
                    } else {
                        requestCallBack(isRefresh, 2, null, 0)
                    }
                }
            })
    }

    /**
     * Same clear parameter and failure mapping as getAnchorLiaoLiao. The success path takes
     * lastPage from the server's last_page, defaulting to 1.
     */
    fun getUserLiaoLiao(isRefresh: Boolean) {
        val params = NSRequestParams()
        if (isRefresh) {
            params.add("clear", "1")
        } else {
            params.add("clear", "0")
        }
        HttpClient.getInstance().request("https://api.9xiu.com/liaoliao/liaoliao/getRecommendLiaoLiaoList",
            params, object : HttpCallback<LiaoLiaoBaseBean?>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: LiaoLiaoBaseBean?) {
                    val activity = activity
                    if (activity == null) {
                        return
                    }
                    LogUtil.logVerbose("getLiaoLiaoInfo  - > $responseString")
                    if (activity.isFinishing) {
                        return
                    }
                    mIsLoadFinish = true
                    if (response != null && response.code == 200 && response.data != null) {
                        val is_show_tab = response.data.is_show_tab
                        // An is_show_tab of 0 forces the empty result even if rows came back. A
                        // null is_show_tab falls through to the normal check.
                        if (is_show_tab != null && is_show_tab == 0) { // 0不展示
                            requestCallBack(isRefresh, 3, null, response.data.last_page ?: 1)
                            return
                        }
                    }
                    if (response != null && response.code == 200 && response.data != null && response.data.data != null && !response.data.data
                            .isEmpty()) {
                        requestCallBack(isRefresh, 1, response.data.data, response.data.last_page ?: 1)
                    } else {
                        requestCallBack(isRefresh, 3, null, response?.data?.last_page ?: 1)
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    val activity = activity
                    if (activity == null || activity.isFinishing) {
                        return
                    }
                    mIsLoadFinish = true
                    if (NetworkUtil.isNetworkAvailable()) {
                        requestCallBack(isRefresh, 3, null, 0)
                    } else {
                        requestCallBack(isRefresh, 2, null, 0)
                    }
                }
            })
    }

    /**
     * The adapter listener below is attached only if initView already created the adapter, because
     * the null-safe call skips it otherwise.
     */
    override fun initEvents() {
        super.initEvents()
        val stateView: StateView? = requireView().findViewById(R.id.sv_state_view)
        stateView?.setOnRefreshListener(this)
        val refreshLayout: SmartRefreshLayout? = requireView().findViewById(R.id.liaoRefreshLayout)
        refreshLayout?.setEnableLoadMore(true)
        val refreshLayout1: SmartRefreshLayout? = requireView().findViewById(R.id.liaoRefreshLayout)
        refreshLayout1?.setOnRefreshLoadMoreListener(this)
        val svga: SVGAImageView? = requireView().findViewById(R.id.liaoLiaoSvga)
        // When an animation pass ends with data loaded, it hides the overlay, which clears
        // isSvgaPlaying, and only then replays the parked result as a refresh, because
        // requestCallBack would otherwise just cache it again. If loading is still running, the
        // overlay stays shown and startAnimation is called on the view, the same call startFindNearSvga uses
        // after setting the video item.
        svga?.callback = object : SvgaFinishCallback() {
            override fun onFinished() {
                super.onFinished()
                val activity = activity
                if (activity != null && !activity.isFinishing) {
                    if (mIsLoadFinish) {
                        showSvgaView(false)
                        if (requestResult != 1 || liaoLiaoBeans != null) {
                            requestCallBack(true, requestResult, liaoLiaoBeans, 0)
                        }
                        requireView().findViewById<SVGAImageView>(R.id.liaoLiaoSvga).stopAnimation()
                        requireView().findViewById<SVGAImageView>(R.id.liaoLiaoSvga).clearAnimation()
                        requireView().findViewById<SVGAImageView>(R.id.liaoLiaoSvga).clear()
                    } else {
                        showSvgaView(true)
                        requireView().findViewById<SVGAImageView>(R.id.liaoLiaoSvga)?.startAnimation()
                    }
                }
            }
        }
        liaoliaoAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Drops fast repeat taps. The size check also guards against a position that is
                // stale after a row was removed.
                if (ClickGuard.isFastClick()) {
                    return
                }
                if (liaoliaoAdapter == null || position >= liaoliaoAdapter!!.data.size) {
                    return
                }
                val liaoliaoBean = liaoliaoAdapter!!.data[position] as LiaoLiaoBean

                when (view.id) {
                    //打招呼用户
                    R.id.item_liao_liao_hello_iv, R.id.item_liao_liao_hello_iv_anchor ->
                        if (!ClickGuard.isFastClick()) {
                            helloClick(liaoliaoBean)
                        }
                    //头像外层
                    R.id.item_liao_liao_user_head_iv_layout -> headClick(liaoliaoBean)
                    //性别外层
                    R.id.item_liao_liao_sex_ll -> headClick(liaoliaoBean)
                    R.id.item_liao_liao_nickname_tv -> headClick(liaoliaoBean)
                    //标签
                    R.id.item_liaoliao_label_layout -> headClick(liaoliaoBean)
                    //直播中
                    R.id.tv_liao_liao_liveing -> liveingClick(liaoliaoBean)
                    R.id.item_liao_liao_content_audio -> StatisticsUtil.onEventDefault("999192")

                    else -> {}
                }
            }
        })
    }

    /**
     * Attaches a vertical LinearLayoutManager and a LiaoLiaoAdapter that starts with null data,
     * then copies the isFrom argument into from when present.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.initView(inflater, container, savedInstanceState)
        val recyclerView: RecyclerView? = mRootView.findViewById(R.id.liaoRecyclerView)
        val activity = activity
        if (activity != null) {
            liaoliaoAdapter = LiaoLiaoAdapter(activity, null)
            recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            recyclerView?.adapter = liaoliaoAdapter
        }
        arguments?.getString(BUNDLE_DATA_ISFROM)?.let { from = it }
    }

    /**
     * Dismisses a showing greeting dialog and clears the reference, so a later SayHiResultCallback
     * builds a new one for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<SVGAImageView>(R.id.liaoLiaoSvga)?.clear()
        sayHelloSettingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            sayHelloSettingDialog = null
        }
    }

    /**
     * Without a user, it sets the inherited isFirstVisible flag back to true and returns before
     * super.onFirstVisible, so no animation or request starts. Otherwise it starts the animation
     * and the first refresh together, and requestCallBack holds the result until the animation has
     * finished.
     */
    override fun onFirstVisible() {
        if(AppGlobals.currentUser==null){
            isFirstVisible = true
            return;
        }
        super.onFirstVisible()
        mPage = 0
        if (TextUtils.equals(this.from, "LivingRoomMessageFragment")) {
            // ZalvoTiaApplication.isLiaoLiaoSvgaShown is process-wide, so entering from the
            // living-room message screen plays the animation only the first time.
            if (!ZalvoTiaApplication.isLiaoLiaoSvgaShown) {
                startFindNearSvga()
                ZalvoTiaApplication.isLiaoLiaoSvgaShown = true
            } else {
                showSvgaView(false)
            }
        } else {
            startFindNearSvga()
        }
        getLiaoLiaoInfo(true)
    }

    override fun onInVisible() {
        super.onInVisible()
        ResourceHolder.release()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getLiaoLiaoInfo(false)
    }

    /**
     * Handles the action_say_hi broadcast added in setBroadcastFilter. Only anchor users act on
     * it: the row is removed when say_hi_uid is non-empty and equals the last clicked row's uid.
     * Any exception raised in the process is swallowed.
     */
    override fun onReceive(action: String?, type: Int, bundle: Bundle?) {
        super.onReceive(action, type, bundle)
        if (TextUtils.equals(action, "action_say_hi")) {
            if (liaoliaoAdapter?.data != null) {
                try {
                    val currentUser = AppGlobals.currentUser
                    if (currentUser != null && currentUser.is_anchor == 1 && bundle != null && !TextUtils.isEmpty(bundle.getString("say_hi_uid"))) {
                        if (TextUtils.equals(bundle.getString("say_hi_uid"), this.currentClickSayHiLiaoliaoBean?.uid)) {
                            liaoliaoAdapter?.data?.remove(this.currentClickSayHiLiaoliaoBean)
                            liaoliaoAdapter?.notifyDataSetChanged()
                            SmartRefreshUtils.showEmptyView(requireView().findViewById<StateView>(R.id.sv_state_view), liaoliaoAdapter?.data, false, R.drawable.icon_empty_box, AppGlobals.appContext.resources.getString(R.string.sv_liao_liao_empty))
                        }
                    }
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getLiaoLiaoInfo(true)
    }

    override fun onRefreshView() {
        getLiaoLiaoInfo(true)
    }

    /**
     * Anchor users refresh on every visible. Other users refresh only when
     * SmartRefreshUtils.shouldRefresh decides from the state view, the current rows and
     * mIsLoadFinish.
     */
    override fun onVisible() {
        super.onVisible()
        if(AppGlobals.currentUser==null){
            return;
        }
        if (SmartRefreshUtils.shouldRefresh(requireView().findViewById<StateView>(R.id.sv_state_view), liaoliaoAdapter?.data, mIsLoadFinish) || AppGlobals.currentUser?.is_anchor == 1) {
            refreshData()
        }
    }

    /**
     * Scrolls to the top and calls autoRefresh, which reaches onRefresh through the listener set
     * in initEvents. Nothing happens until the refresh layout, the list and its layout manager all
     * exist.
     */
    fun refreshData() {
        if (requireView().findViewById<SmartRefreshLayout>(R.id.liaoRefreshLayout) != null && requireView().findViewById<RecyclerView>(R.id.liaoRecyclerView) != null && requireView().findViewById<RecyclerView>(R.id.liaoRecyclerView).layoutManager != null) {
            requireView().findViewById<RecyclerView>(R.id.liaoRecyclerView)?.scrollToPosition(0)
            requireView().findViewById<SmartRefreshLayout>(R.id.liaoRefreshLayout)?.autoRefresh()
        }
    }

    /**
     * Shared end point of every load. It records the result kind and, while the SVGA plays, only
     * parks a copy of data plus lastPage. Otherwise it fills or appends to the adapter, closes the
     * refresh or load-more state, updates the empty view and clears the cache.
     */
    fun requestCallBack(isRefresh: Boolean, requestResult: Int, data: List<LiaoLiaoBean>?, lastPage: Int) {
        requestResult.let { this.requestResult = it }
        // 乱来防护, 播动画时不处理数据
        if (isSvgaPlaying) {
            liaoLiaoBeans = data?.toMutableList()
            this@LiaoLiaoFragment.lastPage = lastPage
            return
        }

        when (requestResult) {
            1 -> {
                if (isRefresh) {
                    mPage = 1
                    // A refresh with at least 10 rows shows them shuffled, and a shorter list
                    // keeps the order it came in. For example, 12 rows appear in random order and
                    // 9 rows in received order.
                    if (data?.size ?: 0 >= 10) {
                        liaoliaoAdapter?.setNewData(data?.shuffled())
                    } else {
                        liaoliaoAdapter?.setNewData(data)
                    }
                } else {
                    // Load more ignores an empty page, so mPage counts only pages that added rows.
                    if (!data.isNullOrEmpty()) {
                        mPage += 1
                        liaoliaoAdapter?.addData(data)
                    }
                }
                // The second argument is true only when lastPage is 1. The anchor loader's 2 and
                // the SVGA replay's 0 always pass false.
                SmartRefreshUtils.finishRefresh(requireView().findViewById<SmartRefreshLayout>(R.id.liaoRefreshLayout), lastPage == 1)
            }

            2 -> {
                SmartRefreshUtils.finishRefresh(requireView().findViewById<SmartRefreshLayout>(R.id.liaoRefreshLayout), false)
                ToastUtil2.show(AppGlobals.appContext.resources.getString(R.string.request_no_network))
                SmartRefreshUtils.showErrorView(requireView().findViewById<StateView>(R.id.sv_state_view), liaoliaoAdapter?.data)
            }

            else -> {
                // An empty or failed refresh clears the list, while an empty or failed load more
                // keeps the rows already shown.
                if (isRefresh) {
                    liaoliaoAdapter?.setNewData(null)
                }
                SmartRefreshUtils.finishRefresh(requireView().findViewById<SmartRefreshLayout>(R.id.liaoRefreshLayout), false)
            }
        }
        SmartRefreshUtils.showEmptyView(requireView().findViewById<StateView>(R.id.sv_state_view), liaoliaoAdapter?.data, false, R.drawable.icon_empty_box, AppGlobals.appContext.resources.getString(R.string.sv_liao_liao_empty))
        // Cleared after every applied result, so the SVGA replay never reuses an older batch.
        liaoLiaoBeans = null
    }

    /**
     * Adds action_say_hi to the filter. registerReceiver returning true opts this fragment into
     * the base's broadcast handling that calls onReceive.
     */
    override fun setBroadcastFilter(filter: IntentFilter?) {
        super.setBroadcastFilter(filter)
        filter?.addAction("action_say_hi")
    }

    override fun registerReceiver(): Boolean = true

    override fun setLayoutId(): Int = R.layout.fragment_liaoliao

    companion object {
        @kotlin.jvm.JvmField
        val BUNDLE_DATA_ISFROM = "isFrom"

        /**
         * Stores isFrom under BUNDLE_DATA_ISFROM, which initView reads back into from.
         */
        fun newInstance(isFrom: String): LiaoLiaoFragment {
            val fragment = LiaoLiaoFragment()
            val bundle = Bundle()
            bundle.putString(BUNDLE_DATA_ISFROM, isFrom)
            fragment.arguments = bundle
            return fragment
        }
    }
}
