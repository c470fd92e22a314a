/*
 * Draws one player's side of a landlord-style PK battle. The view inflates its own children, and
 * setMuteMicIvConstraintRule then mirrors the constraints, shapes and icons according to a gravity
 * attribute that init reads once. A host calls setAnchorInfo first to bind the room and anchor;
 * this fills in the name, score and follow state and may start a one-second countdown. Later calls
 * such as updateScore, setFlowState, setRoomFollow, setPokerData and showPkResult each change a
 * few views. Tapping the name asks the bound LiveMessageListener to show the anchor, and tapping
 * the follow icon sends a follow request behind a waiting dialog. The countdown subscription, the
 * dialog and the tracked HTTP calls are shared state that onRelease tears down.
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
import androidx.constraintlayout.widget.Group

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import app.AppGlobals
import app.event.EventBus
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
import app.core.util.net.UserApi
import velnelio.m55lp.xizjl.view.shape.ShapeDelegate

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.ListBean
import velnelio.m55lp.xizjl.bean.PKAnchorInfo
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.common.util.MBLivePKPopupUtils
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.ellipsizeWithDots
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

import okhttp3.Call

import org.json.JSONObject

/**
 * Each instance holds at most one countdown subscription and one waiting dialog at a time. Views
 * are looked up again with findViewById on every call rather than cached, and most lookups use ?.
 * so a missing id is skipped.
 */
class LandlordUserLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by setAnchorInfo and cleared by onRelease. Until it is set, name taps do nothing,
     * because openLiveRoom calls it through ?.
     */
    private var mParentFragment: LiveMessageListener? = null
    /**
     * Compared with the anchor's rid to decide whether a name tap opens the anchor and whether a
     * successful follow posts the attention events.
     */
    private var mRoomInfo: RoomInfo? = null
    /**
     * Public and changed in place by setRoomFollow, setFlowState and updateScore, so any caller
     * holding the same object sees those changes.
     */
    var mAnchorInfo: PKAnchorInfo? = null
    /**
     * Defaults to 0. A value of 1 selects the mirrored, end-anchored arrangement, and only 0 lets
     * the grabbing icon show.
     */
    private var gravityType = 0
    var typeFace: Typeface? = null

    /** 等待框  */
    private var mWaitingDialog: Dialog? = null
    /**
     * Holds the running countdown. disposed() runs before every new countdown so that only one
     * timer writes to multipleTimeTv.
     */
    private var mDisposable: Disposable? = null

    /**
     * Releases the dialog reference only while the dialog is showing. A dialog that was created
     * but is already hidden is kept and reused by the next showWaitingDialog.
     */
    private fun dismissWaitingDialog() {
        if (mWaitingDialog != null && mWaitingDialog!!.isShowing) {
            mWaitingDialog?.dismiss()
            mWaitingDialog = null
        }
    }

    /**
     * Creates the dialog on first use and reuses it afterwards. Every callback path of the network
     * calls below pairs this with dismissWaitingDialog.
     */
    private fun showWaitingDialog() {
        if (context == null) return

        if (mWaitingDialog == null) mWaitingDialog = RoomNavigator.createWaitingDialog(context, "", true)

        mWaitingDialog?.show()
    }

    init {
        // Inflates into this view itself, so every child found below is a descendant of this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_pk_landlord_battle_user, this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PkChatModeUserLayout)
        // Reads the first attribute of the styleable with a default of 0, so a layout that omits
        // it gets the non-mirrored arrangement.
        gravityType = ta.getInt(0, 0)
        ta.recycle()
        // Must run after inflation, because it clones and edits the constraints of the inflated
        // userRootLayout.
        setMuteMicIvConstraintRule(gravityType)

        this.findViewById<TextView>(R.id.nameTv)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Rapid repeated taps are dropped before any work is done.
                if (ClickGuard.isFastClick()) {
                    return
                }
                // Opens the anchor only when it is not this room's own anchor. For example, room
                // rid 100 with anchor rid 200 opens, while 100 against 100 does nothing. If
                // mRoomInfo is unset, the left side is null, so any non-null anchor rid opens.
                if (mRoomInfo?.rid?.toLong() != mAnchorInfo?.rid) {
                    openLiveRoom(mAnchorInfo)
                }
            }
        })

        this.findViewById<ImageView>(R.id.attentionIv)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (ClickGuard.isFastClick()) {
                    return
                }
                // Passes the tapped icon along so that a successful follow hides exactly that
                // view.
                doUnAttTask(mAnchorInfo, v)
            }
        })
    }

    /**
     * Safe to call repeatedly: a second call finds the field null and does nothing.
     */
    private fun disposed() {
        if (mDisposable != null) {
            mDisposable!!.dispose()
            mDisposable = null
        }
    }

    private fun showMaxModeCountDown(countDown: Int) {
        // Cancels any earlier countdown so that only one timer updates the label.
        disposed()
        // Emits at once and then every second. take(countDown + 1) together with the map counts
        // down inclusively: countDown 3 emits 3, 2, 1, 0 and then completes. setAnchorInfo starts
        // it only with a positive value.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take((countDown + 1).toLong())
            .map { t -> countDown - t }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Stored so that hideMultiple, onRelease or the next countdown can stop this
                    // timer.
                    mDisposable = d
                }

                override fun onNext(aLong: Long) {
                    // Runs on the main thread because of observeOn, so touching views here is
                    // allowed.
                    val text = TimeFormatter.formatMinutesSeconds(aLong)
                    val multipleTimeTv = this@LandlordUserLayout.findViewById<RoundTextView>(R.id.multipleTimeTv)
                    multipleTimeTv?.text = text
                }

                override fun onError(e: Throwable) {
                    // Both terminal paths hide the multiplier group and clear the stored
                    // subscription, which leaves the same state as hideMultiple.
                    val multipleTimeLayout = this@LandlordUserLayout.findViewById<Group>(R.id.multipleTimeLayout)
                    multipleTimeLayout?.visibility = View.GONE
                    disposed()
                }

                override fun onComplete() {
                    val multipleTimeLayout = this@LandlordUserLayout.findViewById<Group>(R.id.multipleTimeLayout)
                    multipleTimeLayout?.visibility = View.GONE
                    disposed()
                }

            })
    }

    /**
     * Hides the multiplier group and stops its timer. showPkResult calls this before drawing a
     * result.
     */
    fun hideMultiple() {
        val multipleTimeLayout = this.findViewById<Group>(R.id.multipleTimeLayout)
        multipleTimeLayout?.visibility = View.GONE
        disposed()
    }

    /**
     * Clears the listener and typeface, stops the timer and drops a dialog that is showing. It
     * then passes the class key to callTracker().cancel, which is the same key openPkRankList
     * registers its request under.
     */
    fun onRelease() {
        typeFace = null
        mParentFragment = null
        disposed()
        dismissWaitingDialog()
        ActivityStackManager.callTracker().cancel(LandlordUserLayout::class.java)
    }


    /**
     * Sends a follow request with the anchor's uid and rid as strings; a null anchor turns both
     * into the text "null". The callback dismisses the dialog first and then lets the status pick
     * the outcome.
     */
    fun doUnAttTask(c: PKAnchorInfo?, b: View?) {
        showWaitingDialog()
        UserApi.getInstance().follow(c?.uid.toString(), c?.rid.toString(), AppGlobals.currentUser?.token, object : ApiCallbacks.IntStringResultCallback {
            override fun getData(status: Int, errorMsg: String?) {
                dismissWaitingDialog()
                when (status) {
                    200 -> {
                        // Hides the icon that was tapped, without looking it up again.
                        b?.setVisibleOrGoneSafely(false)
                        ToastUtil2.showToastSafe(context, "关注成功")

                        // Events are posted only when the followed anchor is this room's own
                        // anchor. The ids are compared as strings, so different number types for
                        // rid still match.
                        if(c?.rid.toString() ==mRoomInfo?.rid.toString()){
                          // The same event is posted twice: first without a bundle, then with one
                          // that marks the live-room origin and carries the room id when mRoomInfo
                          // is set.
                          EventBus.getInstance().post("action_attention_success", 1048581, null)
                            var bundle:Bundle = Bundle()
                            bundle.putBoolean("is_from_live_room", true)
                            mRoomInfo?.let {
                                bundle.putString("roomId", mRoomInfo?.rid.toString())
                            }
                            EventBus.getInstance().post("action_attention_success", 1048581, bundle)
                        }
                    }
                    // Known status codes map to fixed messages. Any other status shows the server
                    // message, or a generic failure text with the code when that message is empty.
                    4403 -> ToastUtil2.showToastSafe(context, "不是主播，无法关注！")
                    4404 -> ToastUtil2.showToastSafe(context, "用户在您的黑名单列表，无法关注！")
                    4405 -> ToastUtil2.showToastSafe(context, "您被对方拉黑了，无法关注！")
                    else -> ToastUtil2.showToastSafe(context, if (TextUtils.isEmpty(errorMsg)) "关注失败！ 错误码 = $status" else errorMsg)
                }
            }
        })
    }

    /**
     * Posts pkid, num and rid, then parses the reply body by hand instead of using singleData. It
     * opens the contribution dialog with the anchor list and a list of per-rank reward lists.
     */
    private fun openPkRankList(pkId: String?, b: Long, rid: Long, pkNum: Int) {
        val params = NSRequestParams()
        params.put("pkid", pkId)
        params.put("num", pkNum)
        params.put("rid", rid)
        showWaitingDialog()
        val call: Call = HttpClient.getInstance().request("https://www.live.example/activity/activity_2024Landlords/getPkRewardRank", params, object : HttpCallback<BaseResultInfo>() {
            override fun onSuccess(statusCode: Int, response: String?, message: String?, singleData: BaseResultInfo?) {
                dismissWaitingDialog()
                // A 200 with an empty body, or any other status, goes to the else branch, which
                // shows the server message only when one is present.
                if (statusCode == 200 && !TextUtils.isEmpty(response)) {
                    val json = JSONObject(response)
                    // A reply without a data object returns silently; the dialog has already been
                    // dismissed by then.
                    val dataObj = json.optJSONObject("data") ?: return
                    var pkAnchorList: List<ListBean>? = null
                    val pkAnchorArray = dataObj.optJSONArray("pkAnchorList")
                    if (pkAnchorArray != null) {
                        val type: Type = object : TypeToken<List<ListBean>>() {}.type
                        // A malformed anchor array leaves pkAnchorList null, and the dialog is
                        // still opened.
                        try {
                            pkAnchorList = Gson().fromJson<List<ListBean>>(pkAnchorArray.toString(), type)
                        } catch (ignore: JsonSyntaxException) {
                        }
                    }
                    val rewardArray = dataObj.optJSONArray("rewardList")
                    var rewardList: ArrayList<List<ListBean>>? = null
                    if (rewardArray != null) {
                        rewardList = ArrayList()
                        val rankCount = rewardArray.length()
                        // Each rank is parsed on its own and a failing one is skipped, so
                        // rewardList can be shorter than the array. For example, three ranks with
                        // the second one broken give a list of two, and the third rank moves to
                        // index 1.
                        for (j in 0 until rankCount) {
                            try {
                                val rankArray = rewardArray.optJSONArray(j)
                                val rankType: Type = object : TypeToken<List<ListBean>>() {}.type
                                val pkRankList = Gson().fromJson<List<ListBean>>(rankArray.toString(), rankType)
                                rewardList.add(pkRankList)
                            } catch (ignore: Throwable) {
                            }
                        }
                    }
                    // b is passed through unchanged, and either list may be null here.
                    MBLivePKPopupUtils.showContributionDialog(context, b, pkAnchorList, rewardList)
                } else {
                    if (message != null) ToastUtil2.showDefaultToast(message)
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                dismissWaitingDialog()
            }
        })
        // Registers the call under this class so that onRelease can cancel it with the same key.
        val callTracker = ActivityStackManager.callTracker()
        callTracker.addCall(LandlordUserLayout::class.java, call)
    }

    /**
     * Must be called before taps or follow results can act on room data. The multiplier group's
     * visibility is decided first and then read back to decide whether to start the countdown,
     * which keeps the two in step.
     */
    fun setAnchorInfo(parentFragment: LiveMessageListener, roomInfo: RoomInfo, anchorInfo: PKAnchorInfo) {
        this.mParentFragment = parentFragment
        this.mRoomInfo = roomInfo
        this.mAnchorInfo = anchorInfo
        val nameTv = this@LandlordUserLayout.findViewById<TextView>(R.id.nameTv)
        // The nickname is shortened by ellipsizeWithDots with a limit of 4.
        nameTv?.text = ellipsizeWithDots(anchorInfo.nickname, 4)

        this.findViewById<RoundTextView>(R.id.scoreTv)?.text = "本场:${RoomNavigator.formatNumber(anchorInfo.totalprice)}"
        // Any isFollow other than 1 shows the follow icon here, whereas setFlowState shows it only
        // for 0.
        this.findViewById<ImageView>(R.id.attentionIv)?.visibility = if (anchorInfo.isFollow == 1) View.GONE else View.VISIBLE
        // The multiplier group shows only when pkState is neither 0 nor 2 and addition_time is
        // positive. For example, pkState 1 with addition_time 30 shows it and starts a countdown
        // from 30 to 0, while pkState 1 with 0 hides it.
        this.findViewById<Group>(R.id.multipleTimeLayout)?.visibility = if ((anchorInfo.pkState == 0 || anchorInfo.pkState == 2) || anchorInfo.addition_time <= 0) View.GONE else View.VISIBLE

        val addition_img = anchorInfo.addition_img
        // With a null image the previous picture stays in multipleIv.
        if (addition_img != null) {
            ImageLoader.loadPlain(context, addition_img, this@LandlordUserLayout.findViewById(R.id.multipleIv))
        }

        if (this.findViewById<Group>(R.id.multipleTimeLayout)?.visibility == View.VISIBLE) {
            showMaxModeCountDown(anchorInfo.addition_time)
        }

        // yuanbaoIv's drawable was chosen per side in setMuteMicIvConstraintRule; here only its
        // visibility follows, shown for pkState 1.
        this.findViewById<ImageView>(R.id.yuanbaoIv)?.setVisibleOrGone(anchorInfo.pkState == 1)
        // The grabbing icon appears only on the non-mirrored side, and only for pkState 2.
        this.findViewById<ImageView>(R.id.grabbingLandlordsIv)?.setVisibleOrGone(anchorInfo.pkState == 2 && gravityType == 0)
    }

    /**
     * Each card URL is loaded with the same default poker drawable passed as its fallback.
     */
    fun setPokerData(card1: String?, card2: String?, card3: String?) {
        ImageLoader.loadWithIntFallback(context, card1, this.findViewById(R.id.poker1), R.drawable.ic_pk_landlord_poker)
        ImageLoader.loadWithIntFallback(context, card2, this.findViewById(R.id.poker2), R.drawable.ic_pk_landlord_poker)
        ImageLoader.loadWithIntFallback(context, card3, this.findViewById(R.id.poker3), R.drawable.ic_pk_landlord_poker)
    }

    /**
     * gravityType 为 1 与其它值时分别使用互为镜像的两套约束
     */
    fun setMuteMicIvConstraintRule(gravityType: Int) {
        // Clones the current constraints of userRootLayout so the edits build on the inflated
        // layout; applyTo at the end writes them back in one step.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this.findViewById<ConstraintLayout>(R.id.userRootLayout))


        // Mode 1 clears the start anchors of five views and ties them to the end side. It mirrors
        // the default branch with the same 4, 2 and 25 dp margins.
        if (gravityType == 1) {
            constraintSet.clear(2131298068, ConstraintSet.START)
            constraintSet.clear(2131300558, ConstraintSet.START)

            constraintSet.clear(2131302560, ConstraintSet.START)
            constraintSet.clear(2131299641, ConstraintSet.START)
            constraintSet.clear(2131299644, ConstraintSet.START)

            constraintSet.connect(2131298068, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dpToPx(context, 4))
            constraintSet.connect(2131300558, ConstraintSet.END, 2131298068, ConstraintSet.START, dpToPx(context, 2))

            constraintSet.connect(2131302560, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dpToPx(context, 4))
            constraintSet.connect(2131299641, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dpToPx(context, 4))
            constraintSet.connect(2131299644, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dpToPx(context, 25))

            //RTextView：multipleTimeTv,4,4,22,4   22,4,4,4
            this.findViewById<RoundTextView>(R.id.multipleTimeTv)?.setPadding(dpToPx(context, 4), dpToPx(context, 4), dpToPx(context, 22), dpToPx(context, 4))

            //会面个人信息 infoLayout
            val root: RoundConstraintLayout? = this.findViewById<RoundConstraintLayout>(R.id.infoLayout)
            if (root != null) {
                val delegate: ShapeDelegate? = root.getDelegate()
                if (delegate != null) {
                    delegate.setTopLeftRadius(dpToPx(context, 20))
                    delegate.setBottomLeftRadius(dpToPx(context, 20))
                    delegate.setTopRightRadius(0)
                    delegate.setBottomRightRadius(0)
                    delegate.setGradientColors(Color.parseColor("#1E83FC"), Color.parseColor("#1F64FC"))
                }
            }

            //scoreTv 金币角标
            this.findViewById<RoundTextView>(R.id.scoreTv)?.let {
                val delegate: ShapeDelegate? = it.getDelegate()
                if (delegate != null) {
                    delegate.setTopRightRadius(dpToPx(context, 20))
                    delegate.setBottomRightRadius(dpToPx(context, 20))
                    delegate.setTopLeftRadius(0)
                    delegate.setBottomLeftRadius(0)
                    delegate.setGradientColors(Color.parseColor("#1EB7FC"), Color.parseColor("#1E83FC"))
                }
            }

            // landlordLayout 是否地主
            this.findViewById<Group>(R.id.landlordLayout)?.setVisibleOrGone(false)

            // yuanbaoIv
            this.findViewById<ImageView>(R.id.yuanbaoIv)?.setImageResource(R.drawable.ic_pk_landlord_farmer)

        } else {
            // The default branch clears START on the first two views but END on the other three,
            // then anchors them from the start side. One of them is placed after a sibling rather
            // than after the parent.
            constraintSet.clear(2131298068, ConstraintSet.START)
            constraintSet.clear(2131300558, ConstraintSet.START)

            constraintSet.clear(2131302560, ConstraintSet.END)
            constraintSet.clear(2131299641, ConstraintSet.END)
            constraintSet.clear(2131299644, ConstraintSet.END)

            constraintSet.connect(2131298068, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dpToPx(context, 4))
            constraintSet.connect(2131300558, ConstraintSet.START, 2131298068, ConstraintSet.END, dpToPx(context, 2))

            constraintSet.connect(2131302560, ConstraintSet.START, 2131297828, ConstraintSet.END, dpToPx(context, 4))
            constraintSet.connect(2131299641, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dpToPx(context, 4))
            constraintSet.connect(2131299644, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dpToPx(context, 25))

            //RTextView：multipleTimeTv,4,4,22,4   22,4,4,4
            this.findViewById<RoundTextView>(R.id.multipleTimeTv)?.setPadding(dpToPx(context, 22), dpToPx(context, 4), dpToPx(context, 4), dpToPx(context, 4))

            //会面个人信息 infoLayout
            this.findViewById<RoundConstraintLayout>(R.id.infoLayout)?.let {
                val delegate: ShapeDelegate? = it.getDelegate()
                if (delegate != null) {
                    delegate.setTopRightRadius(dpToPx(context, 20))
                    delegate.setBottomRightRadius(dpToPx(context, 20))
                    delegate.setTopLeftRadius(0)
                    delegate.setBottomLeftRadius(0)
                    delegate.setGradientColors(Color.parseColor("#F15000"), Color.parseColor("#F86918"))
                }
            }

            //scoreTv 金币角标
            this.findViewById<RoundTextView>(R.id.scoreTv)?.let {
                val delegate: ShapeDelegate? = it.getDelegate()
                if (delegate != null) {
                    delegate.setTopLeftRadius(dpToPx(context, 20))
                    delegate.setBottomLeftRadius(dpToPx(context, 20))
                    delegate.setTopRightRadius(0)
                    delegate.setBottomRightRadius(0)
                    delegate.setGradientColors(Color.parseColor("#F76919"), Color.parseColor("#FF8534"))
                }
            }

            // landlordLayout 是否地主
            this.findViewById<Group>(R.id.landlordLayout)?.setVisibleOrGone(true)

            // yuanbaoIv
            this.findViewById<ImageView>(R.id.yuanbaoIv)?.setImageResource(R.drawable.ic_pk_landlord_yuanbao)
        }

        // Everything above changes only the ConstraintSet copy; nothing moves on screen until this
        // call.
        constraintSet.applyTo(this.findViewById<ConstraintLayout>(R.id.userRootLayout))

        // Fresh LayoutParams replace whatever attentionIv and nameTv had before, so any margin or
        // constraint not set below is lost on those two views. nameTv takes the full height.
        val attentionIvLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val nameTvLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)

        // Mode 1 pins the follow icon to the parent end with a 2 dp end margin and places the name
        // from the parent start. The default branch mirrors both, and each side also picks its own
        // follow drawable.
        if (gravityType == 1) {
            attentionIvLayoutParams.endToEnd = ConstraintSet.PARENT_ID
            attentionIvLayoutParams.topToTop = ConstraintSet.PARENT_ID
            attentionIvLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID
            attentionIvLayoutParams.startToEnd = 2131299670
            attentionIvLayoutParams.marginEnd = dpToPx(context, 2)

            this.findViewById<ImageView>(R.id.attentionIv).setImageResource(R.drawable.ic_pk_landlord_attention)

            nameTvLayoutParams.topToTop = ConstraintSet.PARENT_ID
            nameTvLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID
            nameTvLayoutParams.startToStart = ConstraintSet.PARENT_ID
            nameTvLayoutParams.endToStart = 2131296501
        } else {
            attentionIvLayoutParams.startToStart = ConstraintSet.PARENT_ID
            attentionIvLayoutParams.topToTop = ConstraintSet.PARENT_ID
            attentionIvLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID
            attentionIvLayoutParams.endToStart = 2131299670
            attentionIvLayoutParams.marginStart = dpToPx(context, 2)

            this.findViewById<ImageView>(R.id.attentionIv).setImageResource(R.drawable.ic_pk_landlord_attention_left)

            nameTvLayoutParams.topToTop = ConstraintSet.PARENT_ID
            nameTvLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID
            nameTvLayoutParams.endToEnd = ConstraintSet.PARENT_ID
            nameTvLayoutParams.startToEnd = 2131296501
        }
        this.findViewById<ImageView>(R.id.attentionIv).layoutParams = attentionIvLayoutParams
        this.findViewById<TextView>(R.id.nameTv).layoutParams = nameTvLayoutParams

    }

    /**
     * Hands the anchor entirely to the listener; with no listener bound, nothing happens.
     */
    private fun openLiveRoom(pkAnchorInfo: PKAnchorInfo?) {
        mParentFragment?.showPkAnchorInfo(pkAnchorInfo)
    }

    /**
     * [0平局,1赢,2输,3春天,4地主输,5农民赢]
     */
    fun showPkResult(result: Int) {
        // Stops any multiplier countdown before showing the result.
        hideMultiple()
        setResultVisible(true)
        val resultIv = findViewById<ImageView?>(R.id.resultIv)
        // Values outside 0 to 5 leave the previous image in place, but resultIv is still made
        // visible.
        when (result) {
            0 -> resultIv?.setImageResource(R.drawable.ic_pk_landlord_draw)
            1 -> resultIv?.setImageResource(R.drawable.ic_pk_landlord_win)
            2 -> resultIv?.setImageResource(R.drawable.ic_pk_landlord_lose)
            3 -> resultIv?.setImageResource(R.drawable.ic_pk_landlord_spring)
            4 -> resultIv?.setImageResource(R.drawable.ic_pk_landlord_dz_lose)
            5 -> resultIv?.setImageResource(R.drawable.ic_pk_landlord_nm_win)
        }
    }

    fun setResultVisible(visible: Boolean) {
        val resultIv = findViewById<ImageView?>(R.id.resultIv)
        resultIv?.setVisibleOrGone(visible)
    }

    /**
     * Matches by room id text. When it matches, the stored flag becomes 1 or 0 and the icon is
     * hidden for a followed room.
     */
    fun setRoomFollow(roomId: String, isFollow: Boolean) {
        if (TextUtils.equals(mAnchorInfo?.rid.toString(), roomId)) {
            mAnchorInfo?.isFollow = if (isFollow) 1 else 0
            findViewById<ImageView>(R.id.attentionIv)?.setVisibleOrGoneSafely(!isFollow)
        }
    }

    /**
     * Writes the flag regardless of which room the anchor belongs to; only a value of 0 shows the
     * follow icon.
     */
    fun setFlowState(isFollow: Int) {
        mAnchorInfo?.isFollow = isFollow
        val view = findViewById<ImageView?>(R.id.attentionIv)
        view?.setVisibleOrGoneSafely(isFollow == 0)
    }

    /**
     * Stores the raw string in the shared anchor object and shows it reformatted, with the same
     * prefix that setAnchorInfo uses.
     */
    fun updateScore(score: String) {
        mAnchorInfo?.totalprice = score
        findViewById<RoundTextView>(R.id.scoreTv)?.text = "本场:${RoomNavigator.formatNumber(score)}"
    }

}
