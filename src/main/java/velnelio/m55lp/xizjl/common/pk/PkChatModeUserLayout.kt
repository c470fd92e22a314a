/*
 * Renders one anchor's card in a PK chat-mode overlay: name, rank badge and score, follow and
 * mute-mic buttons, a division image and a countdown label. It also sends the follow, mute and
 * contribution-rank requests that those buttons trigger. A host calls setAnchorInfo with its
 * LiveMessageListener, the current RoomInfo and a PKAnchorInfo; that stores all three, lays out
 * the child views and ends in updateRankNum. Flags such as isNewPk, isGroupPk, pkType,
 * isRegimentPk and locateType are read during that pass, so they must be set before it. The mute
 * and rank requests share one waiting dialog and register with ActivityStackManager's call
 * tracker, and onRelease stops the countdown, closes the dialog and cancels those calls.
 */
package velnelio.m55lp.xizjl.common.pk

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.AppGlobals
import app.event.EventNotifier
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.ActivityStackManager
import app.util.ClickGuard
import app.util.ImageLoader
import app.util.LiveMessageListener
import app.util.RoomNavigator
import app.util.TimeFormatter
import app.util.ToastUtil2
import api.callback.ApiCallbacks
import live.base.app.module.util.api.LiveApi
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.ListBean
import velnelio.m55lp.xizjl.bean.PKAnchorInfo
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.common.util.MBLivePKPopupUtils
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment
import velnelio.m55lp.xizjl.view.CustomTwoDotTextView
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.ellipsizeWithTwoDots
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Inflates its layout into itself in init, so every findViewById below resolves against that
 * inflated tree; lookups are repeated on each use and are null-safe.
 */
class PkChatModeUserLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Anchor this card shows; replaced by each setAnchorInfo call and changed in place by the
     * mute, follow and rank setters.
     */
    var mAnchorInfo: PKAnchorInfo? = null
    /**
     * Host that receives anchor-card requests; cleared by onRelease, after which taps on the card
     * and the name reach no host.
     */
    private var mParentFragment: LiveMessageListener? = null
    /**
     * Created lazily by showWaitingDialog and set back to null when a showing dialog is dismissed,
     * so each request normally gets a new dialog.
     */
    private var mWaitingDialog: Dialog? = null
    /**
     * Subscription of the running countdown; at most one is kept because showMaxModeCountDown
     * disposes the previous one first.
     */
    private var mDisposable: Disposable? = null
    /**
     * Room being watched; its rid is compared as Long with the anchor's rid to decide whether this
     * card belongs to the home anchor.
     */
    private var mRoomInfo: RoomInfo? = null
    /**
     * Sent as the num parameter of the contribution-rank request.
     */
    var pkNum: Int = 0
    var isNewPk: Boolean = false
    /**
     * Set from the int flag in setAnchorInfo; when true the rank layout is INVISIBLE instead of
     * VISIBLE.
     */
    var pureMode: Boolean = false
    /**
     * Applied only to rankNumTv, and only when non-null at the time setAnchorInfo runs.
     */
    var typeFace : Typeface?=null
    var showUserRankPopup = true //是否弹出PK贡献排行
    var showPkScore = true // 是否展示PK打赏贡献值
    var showPunishRank = true // 是否展示助攻排行
    var isGroupPk = false
    /**
     * Chooses the mute endpoint: 0 and 1 each pick their own URL, and any other value, including
     * the default -1, picks the third. It is also copied onto the anchor before the anchor is
     * passed to the host.
     */
    var isRegimentPk = -1
    var groupId = ""
    /**
     * The values 112 and 123 switch the single-PK rank layout to an alternate colour set in
     * updateRankNum; the value is also passed to the new-PK rank page.
     */
    var pkType = -1
    /**
     * A value of 0 places the division image in topDanImg; any other value, including the default
     * 1, uses danImg.
     */
    var locateType = 1

    init{
        LayoutInflater.from(context).inflate(R.layout.layout_pk_chat_mode_user,this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PkChatModeUserLayout)
        // Reads index 0 of the PkChatModeUserLayout styleable; the default 0 leaves muteMicIv with
        // the constraints from the XML layout.
        val type = typedArray.getInt(0, 0)
        typedArray.recycle()
        // Type 1 pins muteMicIv to the parent's end edge.
        if(type==1){
            this.setMuteMicIvConstraintRule(type)
        }
        findViewById<CustomTwoDotTextView>(R.id.rankAnchorNameTv)?.setOnClickListener{
            // Each listener first checks ClickGuard.isBlocked and drops the tap when it is set.
            if (ClickGuard.isBlocked) {
                return@setOnClickListener
            }
            // 可跳转另外一个直播间
            if (mRoomInfo?.rid?.toLong() != mAnchorInfo?.rid?.toLong()){
                openLiveRoom(mAnchorInfo)
            }
        }

        findViewById<RoundLinearLayout>(R.id.rankLayout)?.setOnClickListener{
            if (ClickGuard.isBlocked) {
                return@setOnClickListener
            }
            // 打开贡献排名
            if(isNewPk){
                RoomNavigator.openPage(context, "https://www.live.example/mobileapp/newPkAnchor/stageList.html?isLive=true&uid=${mAnchorInfo?.uid}&rid=${mRoomInfo?.rid?.toInt()}&_rid=${mAnchorInfo?.rid}&pkType=$pkType&type=2", "PK贡献榜", 4)
            }else if(showUserRankPopup) {
                openPkRankList(mAnchorInfo?.pkId, mAnchorInfo?.uid!!, mAnchorInfo?.rid!!, pkNum)
            }
        }

        findViewById<ImageView>(R.id.muteMicIv)?.setOnClickListener{
            if (ClickGuard.isBlocked) {
                return@setOnClickListener
            }
            // 禁用禁言
            if(mParentFragment is MBLiveChatFragment && !isNewPk){
                ToastUtil2.showMessage("${mRoomInfo?.nickname}已关闭${mAnchorInfo?.nickname}的声音")
                return@setOnClickListener
            }
            // Toggles the state: a quietState of 0 sends 1, and anything else sends 0. The icon
            // changes only after the server answers 200.
            setMuteMic(if(mAnchorInfo?.quietState==0) 1 else 0)
        }

        findViewById<ImageView>(R.id.rankFollowIv)?.setOnClickListener{
            if (ClickGuard.isBlocked){
                return@setOnClickListener
            }
            // The tapped icon is passed along so that a successful follow can hide it.
            doUnAttTask(mAnchorInfo, it)
        }

        setOnClickListener{
            if (ClickGuard.isBlocked){
                return@setOnClickListener
            }
            // The regiment flag is written into the anchor info before the anchor is handed to the
            // host.
            mAnchorInfo?.setRegimentPk(isRegimentPk)
            mParentFragment?.showPkAnchorInfo(mAnchorInfo)
        }
        findViewById<ImageView>(R.id.topDanImg)?.setOnClickListener{
            if (ClickGuard.isBlocked){
                return@setOnClickListener
            }
            mAnchorInfo?.let {
                // Both division images share this action, which runs only when dan_info exists and
                // its danpk_url is non-empty.
                it.dan_info?.takeIf {!TextUtils.isEmpty(it.danpk_url) }?.let {
                    RoomNavigator.openWebPage(context,mRoomInfo,it.danpk_url,"自动跳转",it.show_type)
                }
            }
        }
        findViewById<ImageView>(R.id.danImg)?.setOnClickListener{
            if (ClickGuard.isBlocked){
                return@setOnClickListener
            }
            mAnchorInfo?.let {
                it.dan_info?.takeIf {!TextUtils.isEmpty(it.danpk_url) }?.let {
                    RoomNavigator.openWebPage(context,mRoomInfo,it.danpk_url,"自动跳转",it.show_type)
                }
            }
        }
    }


    /**
     * Clones the current constraints of userRootLayout, rewires only muteMicIv with a 4 dp margin
     * and applies the set back. The opposite side is cleared first, because keeping both start and
     * end connected would center the icon between them. Any value other than 1 pins the icon to
     * the start edge.
     */
    fun setMuteMicIvConstraintRule(gravityType: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.userRootLayout))
        if(gravityType==1){
            constraintSet.clear(R.id.muteMicIv,ConstraintSet.START)
            constraintSet.connect(R.id.muteMicIv, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,dpToPx(context,4))
        }else{
            constraintSet.clear(R.id.muteMicIv,ConstraintSet.END)
            constraintSet.connect(R.id.muteMicIv, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START,dpToPx(context,4))
        }
        constraintSet.applyTo( findViewById<ConstraintLayout>(R.id.userRootLayout))
    }
    /**
     * 跳转到主播直播间
     */
    private fun openLiveRoom(anchorInfo: PKAnchorInfo?) {
        // Only forwards the anchor to the host's showPkAnchorInfo, the same call made by tapping
        // the card itself.
        mParentFragment?.showPkAnchorInfo(anchorInfo)
    }
    // 打开pk排行榜单
    private fun openPkRankList(pkId: String?, uid: Long, rid: Long, pageSize: Int) {
        // Fetches the reward rank with a GET request. On a 200 response with a non-empty body, it
        // shows MBLivePKPopupUtils' contribution dialog for the given uid. The num parameter
        // carries pageSize, which the click handler fills from pkNum.
        val params = NSRequestParams()
        params.put("pkid", pkId)
        params.put("num", pageSize)
        params.put("rid", rid)

        // Both callbacks dismiss the dialog before doing anything else.
        showWaitingDialog()
        val call = HttpClient.getInstance().get("https://api.live.example/live/anchorVideoPk/getPkRewardRank", params,object : HttpCallback<BaseResultInfo?>() {
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                dismissWaitingDialog()
            }
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                dismissWaitingDialog()
                if (statusCode == 200 && !TextUtils.isEmpty(responseString)) {
                    // A body without a data object ends here, with the dialog already closed and
                    // no popup shown.
                    val dataJson = JSONObject(responseString).optJSONObject("data") ?: return
                    // 主播分贡献排行列表
                    val dataList = dataJson.optJSONArray("pkAnchorList")
                    // pkAnchorList is parsed as one List<ListBean>. Malformed JSON gives null
                    // instead of an exception, and a missing key also gives null.
                    val rankList = if (dataList != null) {
                        try {
                            val gson = Gson()
                            gson.fromJson<List<ListBean>>(dataList.toString(), RankListTypeToken().getType())
                        } catch (e: JsonSyntaxException) {
                            null
                        }
                    } else null
                    // 主播打赏列表
                    val dataRewardList = dataJson.optJSONArray("rewardList")
                    // rewardList is an array of arrays. Each inner array is parsed on its own
                    // inside runCatching, so a failing entry is skipped and the rest are kept.
                    // Example: three entries where the second fails give a two-element result.
                    val rewardList = if (dataRewardList != null) {
                        val result = ArrayList<List<ListBean>>()
                        val len = dataRewardList.length()
                        for (i in 0 until len){
                            runCatching {
                                val array = dataRewardList.optJSONArray(i)
                                val list  = Gson().fromJson<List<ListBean>>(array.toString(), RewardListTypeToken().getType())
                                result.add(list)
                            }
                        }
                        result
                    } else null
                    // Either list may be null here; the popup receives them as they are.
                    MBLivePKPopupUtils.showContributionDialog(context,uid,rankList,rewardList)
                } else {
                    // For a non-200 status or an empty body, the server message is toasted if
                    // there is one.
                    message?.let { ToastUtil2.showMessage(it) }
                }
            }
        })
        // Registered under this class so that onRelease can cancel it through the tracker.
        ActivityStackManager.callTracker().addCall(PkChatModeUserLayout::class.java,call)
    }
    // 禁言禁麦
    private fun setMuteMic(status: Int) {
        // Without an anchor there is no target uid, so nothing is sent.
        if(mAnchorInfo==null){
            return
        }

        val params = NSRequestParams()
        params.put("dstUid", mAnchorInfo?.uid)
        params.put("state", status)
        showWaitingDialog()
        // isRegimentPk selects the endpoint; the default -1 falls to the else branch.
        val url = when(isRegimentPk){
            0 -> "https://api.live.example/live/regimentPk/setMicQuietState"
            1 -> "https://api.live.example/live/normalPk/setMicQuietState"
            else -> {
                "https://api.live.example/live/anchorVideoPk/setMicQuietState"
            }
        }
        val call = HttpClient.getInstance().post(url, params, object : HttpCallback<BaseResultInfo?>() {
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                dismissWaitingDialog()
            }

            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                dismissWaitingDialog()
                if (statusCode == 200) {
                    // Local state and the icon change only on a 200 response, so a failed request
                    // leaves the old icon in place. Example: status 1 with isNewPk false shows
                    // ic_pk_chat_mode_mute_mic.
                    mAnchorInfo?.quietState = status
                    // 开麦图标
                    val openMicResId = if (isNewPk) R.drawable.ic_new_pk_open_mic else R.drawable.ic_pk_chat_mode_open_mic
                    val closeMicResId = if (isNewPk) R.drawable.ic_new_pk_mute_mic else R.drawable.ic_pk_chat_mode_mute_mic
                    findViewById<ImageView>(R.id.muteMicIv)?.setImageResource(if (status != 0) closeMicResId else openMicResId)
                    // The parsed response's message is preferred over the raw callback message.
                    if (response!=null){
                        ToastUtil2.showMessage(response.message)
                    }else{
                        message?.let { ToastUtil2.showMessage(it) }
                    }
                } else {
                    message?.let { ToastUtil2.showMessage(it) }
                }
            }
        })
        ActivityStackManager.callTracker().addCall(PkChatModeUserLayout::class.java,call)
    }


    /**
     * Counts down once per second from countDown to 0 inclusive and writes 霸屏中 plus the formatted
     * time into maxModeCountDown. interval emits 0, 1, 2 and so on, and take keeps countDown+1
     * values, so countDown 3 shows 3, 2, 1, 0 and then completes. The first value arrives at once
     * because the initial delay is 0. Completion or error hides the label and clears the
     * subscription.
     */
    private fun showMaxModeCountDown(countDown: Int) {
        // Stops any earlier countdown so that two timers never write to the same label.
        disposed()
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take((countDown + 1).toLong())
            .map { t ->
                countDown - t
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so that disposed() and onRelease can stop the timer early.
                    mDisposable = d
                }

                override fun onNext(t: Long) {
                    val countDownTime = TimeFormatter.formatMinutesSeconds(t)
                    val tvCountDown = findViewById<RoundTextView>(R.id.maxModeCountDown)
                    tvCountDown?.text = "霸屏中 $countDownTime"
                }

                override fun onError(e: Throwable) {
                    findViewById<RoundTextView>(R.id.maxModeCountDown)?.visibility = GONE
                    disposed()
                }

                override fun onComplete() {
                    findViewById<RoundTextView>(R.id.maxModeCountDown)?.visibility = GONE
                    disposed()
                }
            })
    }

    /**
     * A new dialog is built whenever the field is null, which is the case after every dismiss of a
     * showing dialog.
     */
    private fun showWaitingDialog() {
        if (context != null) {
            if (mWaitingDialog == null) {
                mWaitingDialog = RoomNavigator.createLoadingDialog(context, "", true)
            }
            if (mWaitingDialog != null)  mWaitingDialog!!.show()
        }
    }

    private fun dismissWaitingDialog() {
        // Nothing happens if the dialog is absent or already hidden. The field is cleared only
        // when a showing dialog is dismissed; a hidden one stays and is reused by the next show.
        if (mWaitingDialog != null && mWaitingDialog!!.isShowing) {
            mWaitingDialog!!.dismiss()
            mWaitingDialog = null
        }
    }
    private fun disposed() {
        // Clearing the field makes repeated calls no-ops.
        if (mDisposable != null) {
            mDisposable!!.dispose()
            mDisposable = null
        }
    }
    /**
     * 点击关注按钮
     */
    fun doUnAttTask(anchorInfo: PKAnchorInfo?, v: View?) {
        // Follows the anchor through LiveApi with the current user's token. Unlike the mute and
        // rank requests, this call is not registered with the tracker, so onRelease does not
        // cancel it.
        showWaitingDialog()
        LiveApi.getInstance().attention(anchorInfo?.uid.toString(),
            anchorInfo?.rid.toString(),
            AppGlobals.currentUser?.token,
            object : ApiCallbacks.IntStringResultCallback {
                override fun getData(statusCode: Int, msg: String?) {
                    dismissWaitingDialog()
                    // On 200 the tapped view is hidden and a success toast is shown.
                    if (statusCode == 200) {
                        if (v!=null){
                            setVisibleOrGoneSafely(v, false)
                        }
                        ToastUtil2.showToast(context, "关注成功")
                        val strRid: String = ("${anchorInfo?.rid}")
                        // Rids are compared as strings. Only when the followed anchor owns the
                        // current room are two action_attention_success events posted: first with
                        // no bundle, then with a bundle marking is_from_live_room and, if the room
                        // is known, its roomId.
                        if (TextUtils.equals(strRid, "${mRoomInfo?.rid}")) {
                            EventNotifier.getDefault().post("action_attention_success", 1048581, null)
                            val bundle = Bundle()
                            bundle.putBoolean("is_from_live_room", true)
                            if (mRoomInfo != null) {
                                bundle.putString("roomId", "${mRoomInfo?.rid}")
                            }
                            EventNotifier.getDefault().post("action_attention_success", 1048581, bundle)
                        }
                    } else {
                        val errorMsg: String?
                        when (statusCode) {
                            4403 -> errorMsg = "不是主播，无法关注！"
                            4404 -> errorMsg = "用户在您的黑名单列表，无法关注！"
                            4405 -> errorMsg = "您被对方拉黑了，无法关注！"
                            else -> if (TextUtils.isEmpty(msg)) {
                                errorMsg = "关注失败！ 错误码 = $statusCode"
                            } else {
                                errorMsg = msg
                            }
                        }
                        ToastUtil2.showToast(context, errorMsg)
                    }
                }
            })
    }

    /**
     * Call when the view is discarded. It drops the typeface and host, stops the countdown, closes
     * the dialog and cancels the rank and mute requests registered under this class. A later
     * setAnchorInfo sets the host again.
     */
    fun onRelease() {
        typeFace = null
        mParentFragment = null
        disposed()
        dismissWaitingDialog()
        ActivityStackManager.callTracker().cancelCalls(PkChatModeUserLayout::class.java)
    }

    // 设置主播关注状态
    fun setFlowState(isFollow:Int){
        // Stores the follow flag even for the home anchor or in new PK, where the follow icon is
        // left alone. Elsewhere the icon shows only for isFollow 0.
        mAnchorInfo?.isFollow = isFollow
        if (mRoomInfo?.rid?.toLong() != mAnchorInfo?.rid?.toLong() && !isNewPk) {
            findViewById<ImageView>(R.id.rankFollowIv)?.let { setVisibleOrGoneSafely(it, isFollow == 0) }
        }
    }
    // 设置主播禁言状态
    fun setMuteState(state:Int,parentFragment: LiveMessageListener?){
        // The icon can show only when isNewPk is set, the anchor is null or its pkState is
        // non-zero. Even then it stays GONE on the home anchor, or for an MBLiveChatFragment
        // argument with state 0. The parentFragment argument is used only for this check and is
        // not stored. Example: isNewPk false, pkState 1, other room, state 1 gives VISIBLE.
        mAnchorInfo?.quietState = state
        findViewById<ImageView>(R.id.muteMicIv)?.run {
            visibility = if (isNewPk || mAnchorInfo == null || mAnchorInfo!!.pkState != 0) {
                if (mRoomInfo?.rid?.toLong() == mAnchorInfo?.rid?.toLong() || (parentFragment is MBLiveChatFragment && state == 0)) GONE else VISIBLE
            } else {
                GONE
            }
        }
        val openMicResId = if (isNewPk) R.drawable.ic_new_pk_open_mic else R.drawable.ic_pk_chat_mode_open_mic
        val closeMicResId = if (isNewPk) R.drawable.ic_new_pk_mute_mic else R.drawable.ic_pk_chat_mode_mute_mic
        findViewById<ImageView>(R.id.muteMicIv)?.setImageResource(if (state != 0) closeMicResId else openMicResId)
    }
    // 设置是否是自己的直播间是关注
    fun setRoomFollow(roomId:String,isFollow:Boolean){
        // Applies only when roomId equals the anchor's rid rendered as text. It then updates the
        // flag and, outside the home room and new PK, shows the follow icon only while the anchor
        // is not followed.
        if (TextUtils.equals("${mAnchorInfo?.rid}", roomId)){
            mAnchorInfo?.isFollow = if (isFollow) 1 else 0
            if (mRoomInfo?.rid?.toLong() != mAnchorInfo?.rid?.toLong() && !isNewPk) {
                findViewById<ImageView>(R.id.rankFollowIv)?.let { setVisibleOrGoneSafely(it, !isFollow) }
            }
        }
    }
    // 更新主播排名
    fun updateRankNum(rankNum: Int,score:String?) {
        // Stores the score, then restyles rankNumTv, the rankingIv badge and the rankLayout
        // background for the given rank. rankNumTv shows only while the anchor is in pkState 1 and
        // showPkScore is true.
        mAnchorInfo?.totalprice = score
        findViewById<TextView>(R.id.rankNumTv)?.run{
            setVisibleOrGone(this,mAnchorInfo!=null && mAnchorInfo?.pkState==1 && showPkScore)
        }
        // Group PK uses wider padding with a 3 dp right inset; single PK has no right inset.
        if(!isGroupPk){
            findViewById<TextView>(R.id.rankNumTv)?.setPadding(dpToPx(context,3),dpToPx(context,2),0,dpToPx(context,2))
        }else{
            findViewById<TextView>(R.id.rankNumTv)?.setPadding(dpToPx(context,4),dpToPx(context,2),dpToPx(context,3),dpToPx(context,2))
        }
        score?.let {
            // New PK parses the score as Long and passes it through ClickGuard.formatNumber;
            // otherwise the raw string is shown. A null score leaves the text unchanged.
            findViewById<TextView>(R.id.rankNumTv)?.text = if(isNewPk) ClickGuard.formatNumber(it.toLong()) else it
        }
        // The badge text colour depends only on isNewPk.
        findViewById<TextView>(R.id.rankingIv)?.setTextColor(android.graphics.Color.parseColor(if(isNewPk) "#334A8D" else "#AD002B"))
        findViewById<TextView>(R.id.rankingIv)?.run{
            // Outside new PK the badge always shows. In new PK it shows only in single PK with a
            // positive score. Because of short-circuiting, the score is parsed only in that new-PK
            // single-PK case.
            setVisibleOrGone(this,!isNewPk || (!isGroupPk && score!!.toLong()>0L))
        }
        // Ranks 0 to 6 restyle the rank layout, and any other rank changes nothing here. In each
        // handled rank, group PK picks a gradient from mAnchorInfo.color (1 or any other value).
        // Single PK with pkType 112 or 123 uses alternate solid colours. The layout is VISIBLE
        // only for pkState 1 with showPunishRank on and pureMode off; otherwise it is INVISIBLE
        // and keeps its space. Rank 0 leaves the badge as it was.
        when (rankNum) {
            0 -> {
                if(!isGroupPk){
                    if(pkType == 112 || pkType == 123) {
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setSolidColor(Color.parseColor("#4D000000"))
                            delegate?.setStrokeColor(Color.parseColor("#4D000000"))
                        }
                    }else{
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setSolidColor(Color.parseColor("#E6FF9E00"))
                            delegate?.setStrokeColor(Color.parseColor("#CCFFE2B4"))
                        }
                    }
                }else{
                    if(mAnchorInfo?.color==1){
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setGradientColors(android.graphics.Color.parseColor("#F1A23A"), android.graphics.Color.parseColor("#F1A33B"))
                            delegate?.setStrokeColor(android.graphics.Color.parseColor("#FFCD79"))
                        }
                    }else{
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setGradientColors(android.graphics.Color.parseColor("#1F65FC"), android.graphics.Color.parseColor("#1EB6FC"))
                            delegate?.setStrokeColor(android.graphics.Color.parseColor("#70D1FF"))
                        }
                    }
                }
                findViewById<RoundLinearLayout>(R.id.rankLayout)?.visibility = if (mAnchorInfo!=null && mAnchorInfo?.pkState==1 && showPunishRank && !pureMode) VISIBLE else  INVISIBLE
            }
            // Rank 1 follows the same layout rules, but its alternate pkType colours differ from
            // the other ranks. Its badge becomes the first-place image with empty text.
            1 -> {
                findViewById<RoundLinearLayout>(R.id.rankLayout)?.visibility =  if (mAnchorInfo!=null && mAnchorInfo?.pkState==1 && showPunishRank && !pureMode) VISIBLE else  INVISIBLE
                if(!isGroupPk){
                    if(pkType == 112 || pkType == 123) {
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setSolidColor(Color.parseColor("#99EE983D"))
                            delegate?.setStrokeColor(Color.parseColor("#FFE6BB"))
                        }
                    }else{
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setSolidColor(Color.parseColor("#E6FF9E00"))
                            delegate?.setStrokeColor(Color.parseColor("#CCFFE2B4"))
                        }
                    }
                }else{
                    if(mAnchorInfo?.color==1){
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setGradientColors(android.graphics.Color.parseColor("#F1A23A"), android.graphics.Color.parseColor("#F1A33B"))
                            delegate?.setStrokeColor(android.graphics.Color.parseColor("#FFCD79"))
                        }
                    }else{
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setGradientColors(android.graphics.Color.parseColor("#1F65FC"), android.graphics.Color.parseColor("#1EB6FC"))
                            delegate?.setStrokeColor(android.graphics.Color.parseColor("#70D1FF"))
                        }
                    }

                }
                findViewById<TextView>(R.id.rankingIv)?.setBackgroundResource(R.drawable.ic_chat_pk_mode_ranking_first)
                findViewById<TextView>(R.id.rankingIv)?.text = ""
            }
            // Ranks 2 to 6 are identical apart from the digit written into the badge. Outside
            // pkType 112 and 123 they share one colour pair, while ranks 0 and 1 share another.
            2 -> {
                findViewById<RoundLinearLayout>(R.id.rankLayout)?.visibility =  if (mAnchorInfo!=null && mAnchorInfo?.pkState==1 && showPunishRank && !pureMode) VISIBLE else  INVISIBLE
                if(!isGroupPk){
                    if (pkType == 112 || pkType == 123) {
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setSolidColor(Color.parseColor("#4D000000"))
                            delegate?.setStrokeColor(Color.parseColor("#4D000000"))
                        }
                    }else{
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setSolidColor(Color.parseColor("#E6FC527C"))
                            delegate?.setStrokeColor(Color.parseColor("#4DFFFFFF"))
                        }
                    }
                }else{
                    if(mAnchorInfo?.color==1){
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setGradientColors(android.graphics.Color.parseColor("#F1A23A"), android.graphics.Color.parseColor("#F1A33B"))
                            delegate?.setStrokeColor(android.graphics.Color.parseColor("#FFCD79"))
                        }
                    }else{
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setGradientColors(android.graphics.Color.parseColor("#1F65FC"), android.graphics.Color.parseColor("#1EB6FC"))
                            delegate?.setStrokeColor(android.graphics.Color.parseColor("#70D1FF"))
                        }
                    }
                }
                findViewById<TextView>(R.id.rankingIv)?.setBackgroundResource(if(isNewPk) R.drawable.ic_new_pk_ranking_bg else R.drawable.ic_chat_pk_mode_ranking_bg)
                findViewById<TextView>(R.id.rankingIv)?.text = "2"
            }
            3 -> {
                findViewById<RoundLinearLayout>(R.id.rankLayout)?.visibility =   if (mAnchorInfo!=null && mAnchorInfo?.pkState==1 && showPunishRank && !pureMode) VISIBLE else  INVISIBLE
                if(!isGroupPk){
                    if (pkType == 112 || pkType == 123) {
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setSolidColor(Color.parseColor("#4D000000"))
                            delegate?.setStrokeColor(Color.parseColor("#4D000000"))
                        }
                    }else{
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setSolidColor(Color.parseColor("#E6FC527C"))
                            delegate?.setStrokeColor(Color.parseColor("#4DFFFFFF"))
                        }
                    }
                }else{
                    if(mAnchorInfo?.color==1){
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setGradientColors(android.graphics.Color.parseColor("#F1A23A"), android.graphics.Color.parseColor("#F1A33B"))
                            delegate?.setStrokeColor(android.graphics.Color.parseColor("#FFCD79"))
                        }
                    }else{
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setGradientColors(android.graphics.Color.parseColor("#1F65FC"), android.graphics.Color.parseColor("#1EB6FC"))
                            delegate?.setStrokeColor(android.graphics.Color.parseColor("#70D1FF"))
                        }
                    }
                }
                findViewById<TextView>(R.id.rankingIv)?.setBackgroundResource(if(isNewPk) R.drawable.ic_new_pk_ranking_bg else R.drawable.ic_chat_pk_mode_ranking_bg)
                findViewById<TextView>(R.id.rankingIv)?.text = "3"
            }
            4 -> {
                findViewById<RoundLinearLayout>(R.id.rankLayout)?.visibility =  if (mAnchorInfo!=null && mAnchorInfo?.pkState==1 && showPunishRank && !pureMode) VISIBLE else  INVISIBLE
                if(!isGroupPk){
                    if (pkType == 112 || pkType == 123) {
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setSolidColor(Color.parseColor("#4D000000"))
                            delegate?.setStrokeColor(Color.parseColor("#4D000000"))
                        }
                    }else{
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setSolidColor(Color.parseColor("#E6FC527C"))
                            delegate?.setStrokeColor(Color.parseColor("#4DFFFFFF"))
                        }
                    }
                }else{
                    if(mAnchorInfo?.color==1){
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setGradientColors(android.graphics.Color.parseColor("#F1A23A"), android.graphics.Color.parseColor("#F1A33B"))
                            delegate?.setStrokeColor(android.graphics.Color.parseColor("#FFCD79"))
                        }
                    }else{
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setGradientColors(android.graphics.Color.parseColor("#1F65FC"), android.graphics.Color.parseColor("#1EB6FC"))
                            delegate?.setStrokeColor(android.graphics.Color.parseColor("#70D1FF"))
                        }
                    }
                }
                findViewById<TextView>(R.id.rankingIv)?.setBackgroundResource(if(isNewPk) R.drawable.ic_new_pk_ranking_bg else R.drawable.ic_chat_pk_mode_ranking_bg)
                findViewById<TextView>(R.id.rankingIv)?.text = "4"
            }
            5 -> {
                findViewById<RoundLinearLayout>(R.id.rankLayout)?.visibility =  if (mAnchorInfo!=null && mAnchorInfo?.pkState==1 && showPunishRank && !pureMode) VISIBLE else  INVISIBLE
                if(!isGroupPk){
                    if (pkType == 112 || pkType == 123) {
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setSolidColor(Color.parseColor("#4D000000"))
                            delegate?.setStrokeColor(Color.parseColor("#4D000000"))
                        }
                    }else{
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setSolidColor(Color.parseColor("#E6FC527C"))
                            delegate?.setStrokeColor(Color.parseColor("#4DFFFFFF"))
                        }
                    }
                }else{
                    if(mAnchorInfo?.color==1){
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setGradientColors(android.graphics.Color.parseColor("#F1A23A"), android.graphics.Color.parseColor("#F1A33B"))
                            delegate?.setStrokeColor(android.graphics.Color.parseColor("#FFCD79"))
                        }
                    }else{
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setGradientColors(android.graphics.Color.parseColor("#1F65FC"), android.graphics.Color.parseColor("#1EB6FC"))
                            delegate?.setStrokeColor(android.graphics.Color.parseColor("#70D1FF"))
                        }
                    }
                }
                findViewById<TextView>(R.id.rankingIv)?.setBackgroundResource(if(isNewPk) R.drawable.ic_new_pk_ranking_bg else R.drawable.ic_chat_pk_mode_ranking_bg)
                findViewById<TextView>(R.id.rankingIv)?.text = "5"
            }
            6 -> {
                findViewById<RoundLinearLayout>(R.id.rankLayout)?.visibility =  if (mAnchorInfo!=null && mAnchorInfo?.pkState==1 && showPunishRank && !pureMode) VISIBLE else  INVISIBLE
                if(!isGroupPk){
                    if (pkType == 112 || pkType == 123) {
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setSolidColor(Color.parseColor("#4D000000"))
                            delegate?.setStrokeColor(Color.parseColor("#4D000000"))
                        }
                    }else{
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setSolidColor(Color.parseColor("#E6FC527C"))
                            delegate?.setStrokeColor(Color.parseColor("#4DFFFFFF"))
                        }
                    }
                }else{
                    if(mAnchorInfo?.color==1){
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setGradientColors(android.graphics.Color.parseColor("#F1A23A"), android.graphics.Color.parseColor("#F1A33B"))
                            delegate?.setStrokeColor(android.graphics.Color.parseColor("#FFCD79"))
                        }
                    }else{
                        findViewById<RoundLinearLayout>(R.id.rankLayout)?.run {
                            delegate?.setGradientColors(android.graphics.Color.parseColor("#1F65FC"), android.graphics.Color.parseColor("#1EB6FC"))
                            delegate?.setStrokeColor(android.graphics.Color.parseColor("#70D1FF"))
                        }
                    }
                }
                findViewById<TextView>(R.id.rankingIv)?.setBackgroundResource(if(isNewPk) R.drawable.ic_new_pk_ranking_bg else R.drawable.ic_chat_pk_mode_ranking_bg)
                findViewById<TextView>(R.id.rankingIv)?.text = "6"
            }
            else -> {
            }
        }
    }


    /**
     * Overload without a countdown; a pureMode value of 1 turns pure mode on.
     */
    fun setAnchorInfo(parentFragment: LiveMessageListener, roomInfo: RoomInfo, anchorInfo: PKAnchorInfo, pureMode: Int) {
        setAnchorInfo(parentFragment,roomInfo,anchorInfo,false,0,pureMode)
    }

    /**
     * Overload with pure mode off.
     */
    fun setAnchorInfo(parentFragment: LiveMessageListener, roomInfo: RoomInfo, anchorInfo: PKAnchorInfo, showCountDown: Boolean, countDown: Int) {
        setAnchorInfo(parentFragment,roomInfo,anchorInfo,showCountDown,countDown,0)
    }
    /**
     * Stores the host, room and anchor first, because the click handlers and later setters read
     * them. It then sets the name, division image, follow and mute icons and the countdown, and
     * finishes with updateRankNum using the anchor's rankNum and totalprice. isNewPk, locateType
     * and pkType must already be set, since they are read here.
     */
    fun setAnchorInfo(parentFragment: LiveMessageListener, roomInfo: RoomInfo, anchorInfo: PKAnchorInfo, showCountDown: Boolean, countDown: Int,pureMode:Int) {
        mParentFragment = parentFragment
        mRoomInfo = roomInfo
        mAnchorInfo = anchorInfo
        this.pureMode = pureMode==1
        if(typeFace!=null){
            findViewById<TextView>(R.id.rankNumTv)?.typeface = typeFace
        }
        // 设置主播名称
        findViewById<CustomTwoDotTextView>(R.id.rankAnchorNameTv)?.text = ellipsizeWithTwoDots(anchorInfo.nickname,4)
        // The home anchor's name is replaced with a fixed label chosen by isNewPk.
        if (roomInfo.rid.toLong() == anchorInfo.rid.toLong() ){
            findViewById<CustomTwoDotTextView>(R.id.rankAnchorNameTv)?.text =  if(isNewPk) "本房主播" else "主场"
        }
        // Only the image chosen by locateType is shown and loaded. When the URL is empty both
        // images are hidden, but a set URL does not hide the other image.
        val danView = findViewById<ImageView>(if(locateType==0)R.id.topDanImg else R.id.danImg)
        if (!TextUtils.isEmpty(anchorInfo.dan_info?.danpk_img)){
            danView?.run { setVisibleOrGone(this,true) }
            ImageLoader.loadSimpleCache(context, anchorInfo.dan_info?.danpk_img, danView)
        }else{
            findViewById<ImageView>(R.id.topDanImg)?.run { setVisibleOrGone(this,false) }
            findViewById<ImageView>(R.id.danImg)?.run { setVisibleOrGone(this,false) }
        }
        if (isNewPk) {
            findViewById<ImageView>(R.id.rankFollowIv)?.run { setVisibleOrGone(this, false) }
        } else {
            // The follow icon is GONE in new PK, on the home anchor, or when the anchor is already
            // followed.
            findViewById<ImageView>(R.id.rankFollowIv)?.visibility =  if (roomInfo.rid.toLong() == anchorInfo.rid.toLong() || anchorInfo.isFollow == 1) GONE else VISIBLE
        }
        // && binds tighter than ||, so the icon is hidden when (not new PK and pkState 0), or on
        // the home anchor, or for an MBLiveChatFragment host with quietState 0. Example: new PK,
        // pkState 0, other room, quietState 1 gives VISIBLE.
        findViewById<ImageView>(R.id.muteMicIv)?.visibility = if (!isNewPk && anchorInfo.pkState==0 || roomInfo.rid.toLong() == anchorInfo.rid
                .toLong()  || (parentFragment is MBLiveChatFragment && anchorInfo.quietState == 0)) GONE else VISIBLE
        // 开麦图标
        val openMicResId = if (isNewPk) R.drawable.ic_new_pk_open_mic else R.drawable.ic_pk_chat_mode_open_mic
        val closeMicResId = if (isNewPk) R.drawable.ic_new_pk_mute_mic else R.drawable.ic_pk_chat_mode_mute_mic
        findViewById<ImageView>(R.id.muteMicIv)?.setImageResource(if (anchorInfo.quietState != 0) closeMicResId else openMicResId)
        // The countdown label shows only while pkState is non-zero and the caller asked for it,
        // and the timer is started only in that case.
        findViewById<RoundTextView>(R.id.maxModeCountDown)?.visibility = if (anchorInfo.pkState!=0 && showCountDown) VISIBLE else GONE
        if (findViewById<RoundTextView>(R.id.maxModeCountDown)?.visibility == VISIBLE){
            showMaxModeCountDown(countDown)
        }
        updateRankNum(anchorInfo.rankNum,anchorInfo.totalprice)
    }



}
