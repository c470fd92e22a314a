/*
 * Runs the ranked PK overlay of a live room, keeping a top score bar, a bottom props strip and a
 * floating task view in step with the match. At construction it fetches the current PK state once.
 * After that, handleChatMessage routes each incoming message by rank type into bindRankData,
 * bindTeamList, setCountDown, showResult or the prop animations. The shared fields pkId,
 * countDownTime, timeStarted, taskTipsPlayed and pkShowing carry match state between these paths.
 * A one-second ticker ends the match at zero, RankHandler's delayed messages hide the result and
 * tips, the host fragment shows or hides the PK video, and destroy cancels everything.
 */
package velnelio.m55lp.xizjl.common.util.rank

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import java.lang.ref.SoftReference
import java.util.LinkedList
import java.util.concurrent.TimeUnit

import app.AppGlobals
import app.bus.ActionBus
import app.live.overlay.SvgaFinishCallback
import app.util.ClickGuard
import app.util.DomainConfigManager
import app.util.HomeHotHelper
import app.util.ImageLoader
import app.util.LogUtil
import app.util.RoomNavigator

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ActivityInformation
import velnelio.m55lp.xizjl.bean.ChatMessage
import velnelio.m55lp.xizjl.bean.Domain
import velnelio.m55lp.xizjl.bean.PKAnchorInfo
import velnelio.m55lp.xizjl.bean.RankCardUseInfo
import velnelio.m55lp.xizjl.bean.RankDataInfo
import velnelio.m55lp.xizjl.bean.RankResultBean
import velnelio.m55lp.xizjl.bean.S2RankPropsBean
import velnelio.m55lp.xizjl.bean.TeamListBean
import velnelio.m55lp.xizjl.common.downloadOrUseNetSVGA
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.common.httphelp.RankHttpHelper
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment
import velnelio.m55lp.xizjl.view.FrameImageView
import velnelio.m55lp.xizjl.view.PkStartSvgManagerView
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.ellipsizeWithDots
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.rank.RankPkResultDialog
import velnelio.m55lp.xizjl.view.rank.RankPropsLayout
import velnelio.m55lp.xizjl.view.runOnMainThreadWithHandler
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import velnelio.m55lp.xizjl.view.setVisibleOrInvisible

/**
 * S3榜单PK系统Manager
 */
class S3RankManager(
    activity: Activity?,
    private var currentFragment: Fragment?,
    rootView: View?,
    pkLayout: RelativeLayout?,
    pkBottomLayout: RelativeLayout?,
    roomId: String,
    roomType: Int,
    token: String?
) : View.OnClickListener {
    private val roomId: String = roomId
    private val roomType = roomType
    private val token: String? = token
    private val activity: Activity? = activity
    /**
     * Set only when the activity was not finishing at construction. Read by getActivityFromRef for
     * isActivityFinishing and image loads, and cleared by destroy; the other view work uses the
     * strongly held activity field.
     */
    private var activityRef: SoftReference<Activity?>? = null
    /**
     * Fixed once in init. When true, loadAttentionStatus sends no follow request and the attention
     * icon stays hidden.
     */
    private var isPlayLiveFragment = false
    private val rootView: View? = rootView
    private val pkLayout: RelativeLayout? = pkLayout
    private val pkBottomLayout: RelativeLayout? = pkBottomLayout
    /**
     * inflateAndBind returns early only when both pkRootView and bottomView are set. clearViews
     * nulls pkRootView alone, which is enough to let the next bind inflate again.
     */
    private var pkRootView: View? = null
    private var bottomView: View? = null
    private var liveVideoView: View? = null
    private var pkNickLayout: View? = null
    private var pkUserAvatar: ImageView? = null
    private var pkNickName: TextView? = null
    private var pkAttentionIv: ImageView? = null
    private var startSvgManagerView: PkStartSvgManagerView? = null
    private var frameImage: FrameImageView? = null
    /**
     * Share of the score bar, in percent, given to the left team. updateProgressWeight clamps it
     * to 25..75, and the right side gets the remainder, so the two weights always sum to 100. It
     * resets to 50 on clear and destroy.
     */
    private var pkProgressWeight = 50f
    /**
     * Filled by bindTeamInfo from the right-hand team (teamList[1]). This same object is handed to
     * the fragment when the nickname or attention icon is clicked.
     */
    private val anchorInfo = PKAnchorInfo()
    private var leftIv: ImageView? = null
    private var rightIv: ImageView? = null
    private var leftProcessTv: TextView? = null
    private var rightProcessTv: TextView? = null
    private var progressSvga: SVGAImageView? = null
    /**
     * Prop animations that arrive while frameImage is still running wait here. They are taken
     * oldest first, one per finish callback of frameImage, and clearViews empties the queue.
     */
    private val propsQueue: LinkedList<S2RankPropsBean> = LinkedList<S2RankPropsBean>()
    private var handler: RankHandler? = null
    /**
     * Becomes true only at the end of a successful status-2 bindRankData. It is set false on any
     * non-2 status, when the countdown reaches zero, on clear and on destroy.
     */
    private var pkShowing = false
    /**
     * Id of the match currently shown, stored as a string. Type 4 time syncs and the
     * kill-countdown reseed apply only when their pkid equals this value, and it is emptied on
     * clear and destroy so late syncs are ignored.
     */
    private var pkId = ""
    /**
     * Makes bindRankData seed the countdown from the server's remaining time only once per match.
     * It is reset when the countdown ends, when a result arrives, on clear and on destroy.
     */
    private var timeStarted = false
    private var pkTimeLayout: LinearLayout? = null
    private var pkTimeTv: TextView? = null
    private var countDownTv: TextView? = null
    /**
     * Seconds left in the match. setCountDown sets it, and updateCountdownTime lowers it by one
     * per tick.
     */
    private var countDownTime = 0
    private var pkLeftTv: TextView? = null
    private var pkRightTv: TextView? = null
    private var propsBgLayout: LinearLayout? = null
    private var resultDialog: RankPkResultDialog? = null
    private var resultBean: RankResultBean? = null
    private var leftPropsLayout: LinearLayout? = null
    private var rightPropsLayout: LinearLayout? = null
    /**
     * Built by setVideoFlow from the room domain and the flow name. While it is empty, showPkVideo
     * does nothing.
     */
    private var videoFlowUrl = ""
    /**
     * Lets the opening animation play at most once, until hidePkView resets it for the next match.
     */
    private var startSvgaPlayed = false
    private var winStreakTv: TextView? = null
    private val tag = S3RankManager::class.java.simpleName
    private var sjTaskView: View? = null
    private var sjTaskLeftTv: TextView? = null
    private var taskRightTv: TextView? = null
    private var taskTipsSvga: SVGAImageView? = null
    /**
     * Makes the task tip animation play once per match. It is reset when the match ends, on a
     * non-2 status and on clear.
     */
    private var taskTipsPlayed = false
    /**
     * Handle of the running one-second ticker. It is non-null only between startCountdown and
     * stopCountdown.
     */
    private var countdownDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Nothing is fetched unless the activity is alive and a fragment was given. The fragment's
     * type is recorded first because the bind triggered by loadRankData depends on it.
     */
    init {
        if (activity != null && !activity.isFinishing) {
            activityRef = SoftReference<Activity?>(activity)
            if (currentFragment != null) {
                isPlayLiveFragment = currentFragment is MBPlayLiveFragment
                loadRankData()
            }
        }
    }

    /**
     * Returns null if the reference was never created, was cleared by destroy, or was reclaimed
     * under memory pressure.
     */
    private fun getActivityFromRef(): Activity? {
        var act: Activity? = null
        if (activityRef != null && activityRef!!.get() != null) {
            if (activityRef != null) {
                act = activityRef!!.get()
            }
        }
        return act
    }

    fun getRoomId(): String {
        return roomId
    }

    fun getRoomType(): Int {
        return roomType
    }

    fun getToken(): String? {
        return token
    }

    fun isPkShowing(): Boolean {
        return pkShowing
    }

    /**
     * Full teardown for when the room closes. After this call the manager only ignores messages,
     * and a new instance is needed to show PK again.
     */
    fun destroy() {
        // Emptying pkId first makes any time sync still in flight fail the pkid match.
        pkId = ""
        stopCountdown()
        if (resultDialog != null && resultDialog!!.isShowing()) {
            resultDialog!!.dismiss()
            resultDialog = null
        }
        if (activityRef != null) {
            activityRef!!.clear()
            activityRef = null
        }
        currentFragment = null
        // Requests were issued with S3RankManager::class.java as their tag, so the same key is
        // passed here to cancel them.
        HttpHelper.getInstance().cancelRequests(S3RankManager::class.java)
        RankHttpHelper.instance.cancel(S3RankManager::class.java)
        if (handler != null) {
            // Pending messages are removed before the manager link is cut and the handler dropped,
            // so no queued result-hide or tip-hide runs after teardown.
            handler!!.removeCallbacksAndMessages(null)
            handler!!.clearManager()
            handler = null
        }
        releaseProgressSvga()
        if ((pkLayout != null)) {
            pkLayout!!.removeAllViews()
        }
        pkBottomLayout?.removeAllViews()
        pkRootView = null
        leftProcessTv = null
        rightProcessTv = null
        pkTimeLayout = null
        pkTimeTv = null
        countDownTv = null
        pkLeftTv = null
        pkRightTv = null
        if ((leftPropsLayout != null)) {
            leftPropsLayout!!.removeAllViews()
        }
        leftPropsLayout = null
        if ((rightPropsLayout != null)) {
            rightPropsLayout!!.removeAllViews()
        }
        rightPropsLayout = null
        pkShowing = false
        timeStarted = false
        taskTipsPlayed = false
        countDownTime = 0
        videoFlowUrl = ""
        pkProgressWeight = 50f
    }

    /**
     * Bootstrap fetch of the PK state. Only status 2 leads to inflating and binding, since that is
     * the only status bindRankData draws.
     */
    private fun loadRankData() {
        if (TextUtils.isEmpty(roomId)) return

        RankHttpHelper.instance
            .requestPkInitInfo(S3RankManager::class.java, roomId) { info ->
                try {
                    // inflateAndBind with true binds the data, which fills videoFlowUrl through
                    // bindTeamInfo. For that reason showPkVideo must come after it, and any
                    // exception in either call is swallowed.
                    if (info != null && !isActivityFinishing() && info.status == 2) {
                        inflateAndBind(info, true)

                        showPkVideo()
                    }
                } catch (ignored: Exception) {
                }
            }
    }

    /**
     * Shows the follow icon only when the server reports isFollow == 0, that is, the opponent is
     * not yet followed. A reply code other than 200 leaves the icon as it is.
     */
    private fun loadAttentionStatus(anchorInfo: PKAnchorInfo?) {
        if (anchorInfo == null || isPlayLiveFragment) return

        HttpHelper.getInstance().fetchFollowData(S3RankManager::class.java, anchorInfo.rid,
            { result, _ ->
                if (result != null && result.code == 200 && pkAttentionIv != null) {
                    setVisibleOrGoneSafely(pkAttentionIv!!, result.data.isFollow == 0)
                }
            }, null
        )
    }

    /**
     * The URL is the domain and flow joined directly. An empty flow leaves any earlier URL in
     * place.
     */
    private fun setVideoFlow(domain: Domain?) {
        if (domain == null || TextUtils.isEmpty(domain.video_flow)) return

        videoFlowUrl = domain.video_domain + domain.video_flow
    }

    private fun isActivityFinishing(): Boolean {
        val activity = getActivityFromRef()
        if (activity != null && getActivityFromRef()?.isFinishing == true) {
            return true
        }
        return false
    }


    /**
     * Example: left 300 and right 100 give 75. Left 900 and right 100 give 90, which is clamped to
     * 75. Two zero totals give 50. The casts require both bar views to sit inside a
     * ConstraintLayout.
     */
    private fun updateProgressWeight(totalPriceLeft: Long, totalPriceRight: Long) {
        val total = totalPriceLeft + totalPriceRight
        pkProgressWeight = if (total == 0L) {
            50F
        } else {
            (100.0f * (totalPriceLeft * 1.0f / total)).toFloat()
        }
        //设置最多最少的占比
        if (pkProgressWeight > 75) {
            pkProgressWeight = 75f
        } else if (pkProgressWeight < 25) {
            pkProgressWeight = 25f
        }
        val leftLayoutParams = leftProcessTv?.layoutParams
        val rightLayoutParams = rightProcessTv?.layoutParams
        if (leftLayoutParams != null) {
            (leftLayoutParams as ConstraintLayout.LayoutParams).horizontalWeight = pkProgressWeight
            leftProcessTv?.layoutParams = leftLayoutParams
        }
        if (rightLayoutParams != null) {
            (rightLayoutParams as ConstraintLayout.LayoutParams).horizontalWeight = 100 - pkProgressWeight
            rightProcessTv?.layoutParams = rightLayoutParams
        }
    }

    /**
     * Resets everything for the next match but keeps the handler and host views. Nulling
     * pkRootView here is what lets bindRankData inflate fresh layouts later.
     */
    private fun clearViews() {
        pkId = ""
        propsQueue.clear()
        frameImage?.onRelease();
        if (handler != null) {
            // Removing all messages also cancels a pending result-hide, so the result is not
            // hidden a second time after this reset.
            handler!!.removeCallbacksAndMessages(null)
        }
        hidePkView()
        pkShowing = false
        timeStarted = false
        taskTipsPlayed = false
        countDownTime = 0
        videoFlowUrl = ""
        pkProgressWeight = 50f
        releaseProgressSvga()
        pkRootView = null

        if ((leftPropsLayout != null)) {
            leftPropsLayout!!.removeAllViews()
        }
        leftPropsLayout = null
        if ((rightPropsLayout != null)) {
            rightPropsLayout!!.removeAllViews()
        }
        rightPropsLayout = null

        //移除任务布局
        if (sjTaskView != null) {
            try {
                if (sjTaskView!!.parent != null) {
                    (sjTaskView!!.parent as ViewGroup).removeView(sjTaskView)
                }
            } catch (ignored: Throwable) {
            }
        }
        if (rootView != null) {
            try {
                if (rootView is ViewGroup) {
                    (rootView as ViewGroup).removeView(sjTaskView)
                }
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Resets startSvgaPlayed so the next match shows its opening animation again. It tells the
     * host fragment to drop the PK video and, for play-live, restores push layout 0, the reverse
     * of the 1 set in bindRankData.
     */
    private fun hidePkView() {
        startSvgaPlayed = false

        if (currentFragment != null) {
            if (currentFragment is MBLiveChatFragment) {
                val chatFrag = currentFragment as MBLiveChatFragment?
                chatFrag!!.hidePKVideo(null)
            } else if (currentFragment is MBPlayLiveFragment) {
                val chatFrag = currentFragment as MBPlayLiveFragment?
                chatFrag!!.hidePKVideoView()
                chatFrag.changePushLayoutParams(0)
            }
        }
        // Other screens listen on this action bus key to learn that the PK overlay is gone.
        val bundle = Bundle()
        bundle.putBoolean("is_show", false)
        ActionBus.getDefault().post("action_pk_view_is_show", bundle)
    }

    /**
     * Inflates the overlay layouts and looks up every view the other methods use. Room types 18,
     * 19 and 8 never get the overlay, and a finishing activity or missing host layout stops it
     * too.
     */
    private fun inflateAndBind(rankDataInfo: RankDataInfo?, isSetViewInfo: Boolean) {
        try {
            if (TextUtils.isEmpty(roomId)) return
            if (roomType == 18 || roomType == 19 || roomType == 8) {
                return
            }

            if ((activity == null) || activity!!.isFinishing()) {
                return
            }

            if ((pkLayout == null) || (pkBottomLayout == null)) {
                return
            }

            if ((pkRootView != null) && (bottomView != null)) return

            // Clearing first keeps a second inflation from stacking layouts inside the host
            // containers.
            pkLayout!!.removeAllViews()
            pkBottomLayout!!.removeAllViews()

            // Inflating with a parent attaches the layout and returns that parent, so pkRootView
            // and bottomView are the host layouts themselves. The task view is inflated without a
            // parent, and bindRankData attaches it later.
            pkRootView = LayoutInflater.from(activity).inflate(R.layout.layout_rank_s3, this.pkLayout)
            sjTaskView = LayoutInflater.from(activity).inflate(R.layout.layout_rank_s3_sj_task, null)

            bottomView =
                LayoutInflater.from(activity).inflate(R.layout.layout_rank_s3_bottom, this.pkBottomLayout)

            // These views belong to the room's own layout rather than the PK layouts. A missing id
            // only leaves its field null.
            if (this.rootView != null) {
                try {
                    liveVideoView = this.rootView!!.findViewById(R.id.ns_live_video)
                    pkNickLayout = this.rootView!!.findViewById(R.id.pk_nick_layout)
                    pkUserAvatar = this.rootView!!.findViewById(R.id.pkUserIv)
                    pkNickName = this.rootView!!.findViewById(R.id.pk_nick_name_tv)
                    pkAttentionIv = this.rootView!!.findViewById(R.id.pk_attention_iv)
                    startSvgManagerView = this.rootView!!.findViewById(R.id.voiceGameSvgManagerTopView)
                } catch (ignore: Throwable) {
                }
            }

            // Nickname clicks are wired for both fragment types. The attention icon is shown and
            // clickable only in MBLiveChatFragment.
            if (currentFragment != null) {
                pkNickName?.setOnClickListener(this)
                if (currentFragment is MBLiveChatFragment) {
                    setVisibleOrGoneSafely(pkAttentionIv, true)
                    pkAttentionIv?.setOnClickListener(this)
                } else {
                    setVisibleOrGoneSafely(pkAttentionIv, false)
                }
            }

            leftIv = pkRootView!!.findViewById(R.id.leftIv)
            rightIv = pkRootView!!.findViewById(R.id.rightIv)
            leftProcessTv = pkRootView!!.findViewById(R.id.leftProcessTv)
            rightProcessTv = pkRootView!!.findViewById(R.id.rightProcessTv)
            progressSvga = pkRootView!!.findViewById(R.id.progressSVGA)

            pkTimeLayout = pkRootView!!.findViewById(R.id.pkTimeLayout)
            pkTimeTv = pkRootView!!.findViewById(R.id.pkTimeTv)
            countDownTv = pkRootView!!.findViewById(R.id.countDownTv)
            pkLeftTv = pkRootView!!.findViewById(R.id.pkLeftTv)
            pkRightTv = pkRootView!!.findViewById(R.id.pkRightTv)
            frameImage =  pkRootView!!.findViewById(R.id.frameImgRank)

            // Each time a frame animation finishes, the next queued prop is started, so a burst of
            // props plays one after another.
            frameImage?.onFinished = {
                LogUtil.logDebugTagged(tag, "frameImgRank onFinished-->" + propsQueue.size)
                val take = propsQueue.pollFirst()
                if (take != null) {
                    frameImage?.loadPartyAnimation(take.getDirName(), take.getUrl())
                }
            };

            sjTaskLeftTv = sjTaskView!!.findViewById<TextView?>(R.id.sjTaskLeft)
            taskRightTv = sjTaskView!!.findViewById<TextView?>(R.id.sjTaskRight)
            taskTipsSvga = sjTaskView!!.findViewById<SVGAImageView?>(R.id.sjTaskTips)

            propsBgLayout = bottomView!!.findViewById(R.id.propsBgLayout)

            leftPropsLayout = bottomView!!.findViewById(R.id.rankPropLeftLayout)
            rightPropsLayout = bottomView!!.findViewById(R.id.rankPropRightLayout)

            winStreakTv = bottomView!!.findViewById<TextView?>(R.id.winStreakTv)

            val dinTypeface = HomeHotHelper.getDinTypeface(activity)
            //整体时间分数
            pkLeftTv?.typeface = dinTypeface
            pkRightTv?.typeface = dinTypeface
            //队伍倒计时
            countDownTv?.typeface = dinTypeface

            // The overlay does not count as showing until bindRankData completes.
            pkShowing = false

            // bindRankData calls this with false when views are missing and then binds by itself,
            // which avoids recursion.
            if (isSetViewInfo) {
                bindRankData(rankDataInfo)
            }
            playProgressSvga()
        } catch (ignore: Exception) {
        }
    }

    /**
     * Only prop types 1, 2 and 4 have a show path. Types 3 and 5 can only be hidden, and any other
     * type is ignored.
     */
    private fun showPropsByType(
        parentLayout: LinearLayout?,
        propType: Int,
        diffTime: Int
    ) {
        when (propType) {
            1 -> addPropView(parentLayout, R.id.htsdPropsView, propType, diffTime)
            2 -> addPropView(parentLayout, R.id.cjsjPropsView, propType, diffTime)
            4 -> addPropView(parentLayout, R.id.ywpmPropsView, propType, diffTime)
        }
    }

    private fun hidePropsByType(parentLayout: LinearLayout?, propType: Int) {
        when (propType) {
            1 -> stopPropsLayout(parentLayout, R.id.htsdPropsView)
            2 -> stopPropsLayout(parentLayout, R.id.cjsjPropsView)
            3 -> stopPropsLayout(parentLayout, R.id.bfwlPropsView)
            4 -> stopPropsLayout(parentLayout, R.id.ywpmPropsView)
            5 -> stopPropsLayout(parentLayout, R.id.fjcyPropsView)
        }
    }

    /**
     * 显示对应的道具动画
     */
    private fun addPropView(
        parentLayout: LinearLayout?,
        viewResId: Int,
        propType: Int,
        diffTime: Int
    ) {
        // Each prop is 34dp wide with a 6dp margin on the side facing the centre. If a
        // non-removing child with the same id exists, its countdown is restarted instead of adding
        // a copy. Otherwise a new RankPropsLayout goes to index 0 when the strip already has
        // children, or is appended when it is empty.
        if (activity == null || activity.isFinishing() || parentLayout == null)
            return
        var fromFirst = true
        val count = parentLayout.childCount
        val layoutParams = LinearLayout.LayoutParams(dpToPx(
                activity, 34),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        if (parentLayout == this.leftPropsLayout) {
            layoutParams.rightMargin = dpToPx(
                activity, 6
            )
        } else {
            layoutParams.leftMargin = dpToPx(
                activity, 6
            )
        }
        if (count > 0) {
            for (i in 0 until count) {
                val childAt = parentLayout.getChildAt(i)
                if (viewResId == childAt.id) {
                    val curPropsLayout = parentLayout.findViewById<RankPropsLayout>(viewResId)
                    // A child already in its remove state is skipped, so a fresh view is added
                    // beside it.
                    if ((curPropsLayout != null) && !curPropsLayout.isRemoveState) {
                        curPropsLayout.startCountdown(diffTime)
                        fromFirst = false
                    }
                }
            }
            if (fromFirst) {
                val propsLayout = RankPropsLayout(activity)
                // The side is chosen by comparing with the leftPropsLayout reference; any other
                // layout counts as right.
                val type = if (parentLayout == this.leftPropsLayout) "left" else "right"
                propsLayout.setViewType(propType, diffTime, type)
                propsLayout.id = viewResId
                parentLayout.addView(propsLayout, 0, layoutParams)
            }
        } else {
            val propsLayout = RankPropsLayout(activity)
            val type = if (parentLayout == this.leftPropsLayout) "left" else "right"
            propsLayout.setViewType(propType, diffTime, type)
            propsLayout.id = viewResId
            parentLayout.addView(propsLayout, layoutParams)
        }
    }

    /**
     * 隐藏对应的道具动画
     */
    private fun stopPropsLayout(propsLayout: LinearLayout?, viewResId: Int) {
        // removeSelf runs only on a view not already being removed, so a second hide of the same
        // type does nothing.
        if (activity == null || activity!!.isFinishing()) return
        val curPropsLayout = propsLayout?.findViewById<RankPropsLayout>(viewResId)
        if ((curPropsLayout != null) && !curPropsLayout.isRemoveState) {
            curPropsLayout.removeSelf()
        }
    }

    /**
     * Parses the bundled progress animation asynchronously. A parse error leaves the view empty,
     * and if releaseProgressSvga ran first the null field makes the completion do nothing.
     */
    private fun playProgressSvga() {
        if (progressSvga == null) return
        SVGAParser.shareParser().decodeFromAssets("anim_pk_progress.svga",
            object : SVGAParser.ParseCompletion {
                override fun onError() {
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    progressSvga?.setVideoItem(videoItem)
                    progressSvga?.startAnimation()
                }
            }, null
        )
    }

    /**
     * Nulling the field afterwards also turns a later parse completion into a no-op.
     */
    private fun releaseProgressSvga() {
        if (progressSvga != null) {
            progressSvga!!.stopAnimation()
            progressSvga!!.clear()
            progressSvga = null
        }
    }

    /**
     * Needs a fragment and a video URL. Each fragment type has its own video API, and other
     * fragment types get nothing.
     */
    private fun showPkVideo() {
        if (currentFragment == null) return
        if (TextUtils.isEmpty(videoFlowUrl)) return
        if (currentFragment is MBLiveChatFragment) {
            (currentFragment as MBLiveChatFragment).showPkVideoView(null, videoFlowUrl, 0)
        } else if (currentFragment is MBPlayLiveFragment) {
            (currentFragment as MBPlayLiveFragment).showRankPkVideoView(null, videoFlowUrl)
        }
    }

    /**
     * Called with the right-hand team. A team without domain data is skipped entirely, and ids
     * that are not numeric set both uid and rid to 0.
     */
    private fun bindTeamInfo(teamListBean: TeamListBean?) {
        if (teamListBean == null) return
        if (teamListBean.domain == null) return

        anchorInfo.nickname = teamListBean.nickname
        try {
            anchorInfo.uid = (teamListBean.uid ?: "0").toLong()
            anchorInfo.rid = (teamListBean.rid ?: "0").toLong()
        } catch (e: Exception) {
            anchorInfo.uid = 0
            anchorInfo.rid = 0
        }

        setVisibleOrGoneSafely(pkNickLayout, true)
        // The nickname is cut to five characters by ellipsizeWithDots.
        pkNickName?.text = ellipsizeWithDots(teamListBean.nickname, 5)
        ImageLoader.loadWithPlaceholderBitmap(activity, teamListBean.headimage, pkUserAvatar)
        loadAttentionStatus(anchorInfo)

        setVideoFlow(teamListBean.domain)
    }

    /**
     * Main state bind. A status other than 2 hides the whole overlay and returns. Status 2 records
     * the match id, attaches the task view, seeds the countdown, fills scores and cards, announces
     * the overlay and marks it showing.
     */
    private fun bindRankData(rankDataInfo: RankDataInfo?) {
        if (rankDataInfo == null || activity == null || activity!!.isFinishing()) {
            pkShowing = false
            return
        }
        // Views are missing after clearViews or after a failed first inflate. They are inflated
        // here without binding, and the steps below bind them.
        if (pkRootView == null) {
            if (pkLayout != null) inflateAndBind(rankDataInfo, false)
        }
        if (rankDataInfo.status != 2) {
            pkShowing = false
            taskTipsPlayed = false
            setVisibleOrGoneSafely(pkNickLayout, false)
            setVisibleOrGoneSafely(pkLayout, false)
            setVisibleOrGoneSafely(pkBottomLayout, false)
            setVisibleOrGoneSafely(sjTaskLeftTv, false)
            setVisibleOrGoneSafely(taskRightTv, false)
            setVisibleOrGoneSafely(taskTipsSvga, false)
            if (currentFragment is MBPlayLiveFragment) {
                (currentFragment as MBPlayLiveFragment).changePushLayoutParams(0)
            }
            return
        }
        pkId = rankDataInfo.pkid.toString()
        // The task view is inserted right after giftDistriParent so it draws above it. When that
        // layer is absent (index -1) or first, the view is appended at the end. On later binds the
        // task view already has a parent, so addView throws and the catch leaves it where it is.
        if (rootView != null) {
            var mGiftAnimLayout: View? = null
            try {
                mGiftAnimLayout = rootView!!.findViewById<View?>(R.id.giftDistriParent)
                if (rootView is RelativeLayout) {
                    val params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ns_live_video)
                    params.addRule(RelativeLayout.ALIGN_TOP, R.id.ns_live_video)
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    val index = (rootView as RelativeLayout).indexOfChild(mGiftAnimLayout)
                    if (index > 0) {
                        (rootView as RelativeLayout).addView(sjTaskView, index + 1, params)
                    } else {
                        (rootView as RelativeLayout).addView(sjTaskView, params)
                    }
                } else if (rootView is ConstraintLayout) {
                    // Height 0 with top and bottom tied to rank_layout makes the task view span
                    // that layout's height, less a 16dp top margin.
                    val params = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0
                    )
                    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    params.bottomToBottom = R.id.rank_layout
                    params.topToTop = R.id.rank_layout
                    params.topMargin = dpToPx(activity, 16)
                    val index =
                        (rootView as ConstraintLayout).indexOfChild(mGiftAnimLayout)
                    if (index > 0) {
                        (rootView as ConstraintLayout).addView(sjTaskView, index + 1, params)
                    } else {
                        (rootView as ConstraintLayout).addView(sjTaskView, params)
                    }
                }
            } catch (ignore: Throwable) {
            }
        }

        // Created once per manager and bound softly, so the delayed result-hide and tip-hide
        // messages can reach back here.
        if (handler == null) {
            handler = RankHandler().apply {
                bindManager(this@S3RankManager)
            }
        }

        // Later time changes come only from type 4 syncs or the kill-countdown reseed, not from
        // repeated state binds.
        if (!timeStarted) {
            timeStarted = true
            setCountDown(rankDataInfo.remaintTime)
        }

        if (rankDataInfo.maxSucNums > 0) {
            winStreakTv?.text = rankDataInfo.maxSucNums.toString()
        }
        setVisibleOrGoneSafely(winStreakTv, rankDataInfo.maxSucNums > 0)

        val teamList = rankDataInfo.teamList
        // The opening animation plays only with more than 10 seconds left, so viewers who join
        // near the end skip it. countDownTime stays 0 here when countDownTv is missing, which
        // skips it too.
        if (!startSvgaPlayed && countDownTime > 10) {
            playStartSvga(teamList, rankDataInfo.isHead() == 1)
        }
        // Exactly two teams are required: index 0 is drawn on the left and index 1 on the right.
        if ((teamList != null) && (teamList.size == 2)) {
            val teamListBean = teamList[0]
            val teamListBean1 = teamList[1]
            ImageLoader.loadWithTransform(getActivityFromRef(), teamListBean?.headimage, 1, leftIv)
            ImageLoader.loadWithTransform(getActivityFromRef(), teamListBean1?.headimage, 1, rightIv)

            // Because the right-hand team is passed, the nickname bar, follow state and anchorInfo
            // describe the opponent.
            bindTeamInfo(teamListBean1)
            bindTeamList(teamList)
        }

        updateKillCountdownLabel(rankDataInfo)

        val bundle = Bundle()
        bundle.putBoolean("is_show", true)
        ActionBus.getDefault().post("action_pk_view_is_show", bundle)

        setVisibleOrGoneSafely(pkLayout, true)
        setVisibleOrGoneSafely(pkBottomLayout, true)

        // Play-live hosts shift their push layout while the overlay is visible, and hidePkView
        // restores layout 0.
        if (currentFragment is MBPlayLiveFragment) {
            (currentFragment as MBPlayLiveFragment).changePushLayoutParams(1)
        }
        pkShowing = true
    }

    /**
     * If either team's card5 has status 1, the alternate title is shown and the countdown is
     * reseeded from remaintTime, but only for the current pkId. Otherwise the normal title is
     * restored.
     */
    private fun updateKillCountdownLabel(rankDataInfo: RankDataInfo?) {
        if (rankDataInfo == null) return
        val teamList = rankDataInfo.teamList
        if ((teamList == null) || (teamList.size != 2)) return

        val left = teamList[0]
        val right = teamList[1]

        var showKillTitle = false
        if (left?.card5 != null && (left.card5!!.status == 1)) {
            showKillTitle = true
        }
        if (right?.card5 != null && (right.card5!!.status == 1)) {
            showKillTitle = true
        }

        if (showKillTitle) {
            pkTimeTv?.text = "绝杀倒计时"
            if (TextUtils.equals(rankDataInfo.pkid, pkId)) {
                setCountDown(rankDataInfo.remaintTime)
            }
        } else {
            pkTimeTv?.text = "PK时间"
        }
    }


    /**
     * Does nothing before inflation, because countDownTv is null then. Otherwise it shows the new
     * value at once and restarts the ticker from it.
     */
    private fun setCountDown(time: Int) {
        if (countDownTv == null) return
        countDownTime = time
        LogUtil.logDebugTagged(tag, "setTime  chat=  countDownTime  = $countDownTime")
        countDownTv!!.text = RoomNavigator.formatCountdown(countDownTime)
        startCountdown()
    }

    /**
     * Updates task labels, the score bar, the score texts and the prop cards of both sides. A team
     * missing its total counts as 0.
     */
    private fun bindTeamList(teamList: ArrayList<TeamListBean?>?) {
        if ((teamList == null) || (teamList.size != 2)) return

        val teamListBeanLeft = teamList[0]
        val teamListBeanRight = teamList[1]

        val leftPrice = teamListBeanLeft?.totalprice ?: 0L
        val rightPrice = teamListBeanRight?.totalprice ?: 0L

        // The task view is used when either side has showSJStatus 1, and each label shows only for
        // its own side. The tip animation plays once per match through taskTipsPlayed.
        if (((teamListBeanLeft != null) && (teamListBeanLeft.showSJStatus == 1)) ||
            ((teamListBeanRight != null) && (teamListBeanRight.showSJStatus == 1))
        ) {
            setVisibleOrGoneSafely(
                sjTaskLeftTv,
                (teamListBeanLeft != null) && (teamListBeanLeft.showSJStatus == 1)
            )
            setVisibleOrGoneSafely(
                taskRightTv,
                (teamListBeanRight != null) && (teamListBeanRight.showSJStatus == 1)
            )

            sjTaskLeftTv?.text = teamListBeanLeft?.crystalTaskDesc.toString()
            taskRightTv?.text = teamListBeanRight?.crystalTaskDesc.toString()

            if (!taskTipsPlayed) {
                taskTipsPlayed = true
                playTaskTipsSvg("S3task.svga", true)
            }
        } else {
            setVisibleOrGoneSafely(sjTaskLeftTv, false)
            setVisibleOrGoneSafely(taskRightTv, false)
            setVisibleOrGoneSafely(taskTipsSvga, false)
        }

        //刷新进度条
        updateProgressWeight(leftPrice, rightPrice)
        // Card1 shows only when this side is the current room and the current user used it. Card2
        // hides the side's score when the side's uid is not the current user, someone else used it
        // and time remains; the text becomes "???" and the card2 prop is shown. Card4 shows only
        // for this room's side.
        if (teamListBeanLeft != null) {
            if (TextUtils.equals(teamListBeanLeft.rid, roomId)) {
                if ((teamListBeanLeft.card1 != null) && TextUtils.equals(
                        teamListBeanLeft.card1.getCard_use_id(),
                        AppGlobals.currentUser?.uid.toString()
                    )
                ) {
                    bindPropCard(leftPropsLayout, teamListBeanLeft.card1, 1)
                }
            }
            var showPkCard = true
            if (!TextUtils.equals(teamListBeanLeft.uid, AppGlobals.currentUser?.uid.toString())) {
                if ((teamListBeanLeft.card2 != null) &&
                    !TextUtils.equals(teamListBeanLeft.card2.getCard_use_id(), AppGlobals.currentUser?.uid.toString()) &&
                    (teamListBeanLeft.card2.getDiff_time() > 0)
                ) {
                    showPkCard = false
                    pkLeftTv?.text = "???"
                    // Equal arguments always give 50. For example, right 200 gives 200 of 400, so
                    // the bar is forced to the middle and the real lead is not revealed.
                    updateProgressWeight(rightPrice, rightPrice)
                    bindPropCard(leftPropsLayout, teamListBeanLeft.card2, 2)
                }
            }
            if (showPkCard) {
                pkLeftTv?.text = leftPrice.toString()
                hidePropsByType(leftPropsLayout, 2)
            }

            if (TextUtils.equals(teamListBeanLeft.rid, roomId)) {
                bindPropCard(leftPropsLayout, teamListBeanLeft.card4, 4)
            }
        }

        // Mirror of the left side, with the right props layout and pkRightTv.
        if (teamListBeanRight != null) {
            if (TextUtils.equals(teamListBeanRight.rid, roomId)) {
                if ((teamListBeanRight.card1 != null) && TextUtils.equals(
                        teamListBeanRight.card1.getCard_use_id(),
                        AppGlobals.currentUser?.uid.toString()
                    )
                ) {
                    bindPropCard(rightPropsLayout, teamListBeanRight.card1, 1)
                }
            }
            var showPkCard = true
            if (!TextUtils.equals(teamListBeanRight.uid, AppGlobals.currentUser?.uid.toString())) {
                if ((teamListBeanRight.card2 != null) &&
                    !TextUtils.equals(teamListBeanRight.card2.getCard_use_id(), AppGlobals.currentUser?.uid.toString()) &&
                    (teamListBeanRight.card2.getDiff_time() > 0)
                ) {
                    showPkCard = false
                    pkRightTv?.text = "???"
                    // As on the left, equal arguments give a 50/50 bar while the right score is
                    // hidden.
                    updateProgressWeight(leftPrice, leftPrice)
                    bindPropCard(rightPropsLayout, teamListBeanRight.card2, 2)
                }
            }
            if (showPkCard) {
                pkRightTv?.text = rightPrice.toString()
                hidePropsByType(rightPropsLayout, 2)
            }
            if (TextUtils.equals(teamListBeanRight.rid, roomId)) {
                bindPropCard(rightPropsLayout, teamListBeanRight.card4, 4)
            }
        }
        // The strip background is visible whenever either side holds a prop view, and invisible
        // (keeping its space) when both are empty. A null props layout throws inside the try,
        // which leaves the background unchanged.
        if (propsBgLayout != null) {
            try {
                propsBgLayout.setVisibleOrInvisible(
                    leftPropsLayout!!.childCount > 0 || rightPropsLayout!!.childCount > 0
                )
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * A card with remaining time is shown with that time; a null card or one with no time left
     * hides its prop of that type.
     */
    private fun bindPropCard(
        psLayout: LinearLayout?,
        rankCardUseInfo: RankCardUseInfo?,
        type: Int
    ) {
        if ((rankCardUseInfo != null) && (rankCardUseInfo.getDiff_time() > 0)) {
            showPropsByType(psLayout, type, rankCardUseInfo.getDiff_time())
        } else {
            hidePropsByType(psLayout, type)
        }
    }

    /**
     * Hides the overlay, shows the result dialog and schedules MSG_RESULT_HIDE 5 seconds later,
     * which dismisses it and calls clearViews. The dialog is created once and reused, and its
     * click callback is set only at creation.
     */
    private fun showResult(b: RankResultBean?) {
        if (activity == null || activity!!.isFinishing() || b == null)
            return
        // Clearing this lets the next match's first bind seed the countdown again.
        timeStarted = false
        if (handler != null) {
            handler!!.removeMessages(RankHandler.MSG_RESULT_HIDE)
            handler!!.sendEmptyMessageDelayed(RankHandler.MSG_RESULT_HIDE, (5 * 1000).toLong())
        }
        try {
            setVisibleOrGoneSafely(pkNickLayout, false)
            setVisibleOrGoneSafely(pkLayout, false)
            setVisibleOrGoneSafely(pkBottomLayout, false)
            setVisibleOrGoneSafely(sjTaskLeftTv, false)
            setVisibleOrGoneSafely(taskRightTv, false)
            setVisibleOrGoneSafely(taskTipsSvga, false)
            // The hide timer above has already been restarted, so a repeated result keeps the open
            // dialog for 5 seconds from now instead of replacing it.
            if ((resultDialog != null) && resultDialog!!.isShowing()) return

            if (resultDialog == null) {
                LogUtil.logVerboseTagged(tag, "showResultDialog ")
                resultDialog = RankPkResultDialog(activity)
                resultDialog!!.setOnClickCallback(object : BaseDialog.OnClickCallback {
                    override fun onClickType(type: Int) {
                        // Type 0 cancels the timer and clears at once. Type 1 does so only after
                        // opening the active page in the host fragment, and does nothing when
                        // there is no URL.
                        if (type == 0) {
                            if (handler != null) {
                                handler!!.removeMessages(RankHandler.MSG_RESULT_HIDE)
                            }
                            clearViews()
                        } else if (type == 1) {
                            val bean = resultBean ?: b
                            if (!TextUtils.isEmpty(bean.activeUrl)) {
                                val activityInformation = ActivityInformation()
                                activityInformation.setPosterurl(bean.activeUrl)

                                if (currentFragment is MBPlayLiveFragment) {
                                    (currentFragment as MBPlayLiveFragment).showWebActivityDialog(
                                        activityInformation,
                                        false
                                    )
                                } else if (currentFragment is MBLiveChatFragment) {
                                    (currentFragment as MBLiveChatFragment).showWebActivityDialog(
                                        activityInformation,
                                        false
                                    )
                                }
                                if (resultDialog != null) {
                                    resultDialog!!.dismiss()
                                }
                                if (handler != null) {
                                    handler!!.removeMessages(RankHandler.MSG_RESULT_HIDE)
                                }
                                clearViews()
                            }
                        }
                    }
                })
            }
            resultBean = b
            resultDialog!!.setDataInfo(b)
            resultDialog!!.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Entry point for rank messages from the room chat. Each case below needs the activity alive,
     * and unknown rank types are ignored.
     */
    fun handleChatMessage(chatMsg: ChatMessage?) {
        if (this.activity == null || this.activity!!.isFinishing() || chatMsg == null)
            return
        when (chatMsg.getRankType()) {
            1 -> {
                // Type 1 carries the full state. It is bound only at status 2, while the video is
                // attempted either way and still needs videoFlowUrl.
                if ((chatMsg.getRankDataInfo() != null) && (chatMsg.getRankDataInfo()!!.status == 2)
                ) {
                    bindRankData(chatMsg.getRankDataInfo())
                }
                showPkVideo()
            }

            2 ->                 //结果
                showResult(chatMsg.getRankResultBean())

            3 -> {   //绑定信息
                if ((chatMsg.getRankDataInfo() != null) &&
                    (chatMsg.getRankDataInfo()!!.status == 2)
                ) {
                    // Type 3 refreshes only scores, cards and the kill title. It does no inflating
                    // and does not touch visibility.
                    bindTeamList(chatMsg.getRankDataInfo()!!.teamList)
                    updateKillCountdownLabel(chatMsg.getRankDataInfo())
                }
            }

            4 -> {
                //同步时间
                if (TextUtils.equals(chatMsg.getPkid(), pkId)) {
                    // Type 4 resyncs the timer, and a pkid other than the current one is dropped.
                    setCountDown(chatMsg.rankTime.toInt())
                }
            }

            21 -> {   //段位更新信息
                // Type 21 updates rank fields only for the signed-in user. Each field the message
                // leaves null keeps its old value.
                val currentUser = AppGlobals.currentUser
                if ((currentUser != null) &&
                    (chatMsg.getRankUpdateUserBean() != null) &&
                    (currentUser.uid == chatMsg.getRankUpdateUserBean()!!.uid) &&
                    (chatMsg.getRankUpdateUserBean()!!.userdan != null)
                ) {
                    currentUser.dan =
                        chatMsg.getRankUpdateUserBean()?.userdan?.dan ?: currentUser.dan
                    currentUser.star =
                        chatMsg.getRankUpdateUserBean()?.userdan?.star ?: currentUser.star
                    currentUser.grade =
                        chatMsg.getRankUpdateUserBean()?.userdan?.grade ?: currentUser.grade
                }
            }

            56 -> {   // 道具效果
                // Types 1, 2 and 4 queue frame animations. Types 3 and 5 hide both task labels and
                // play a one-shot tip that hides itself when done.
                when (chatMsg.getType()) {
                    "1" -> playPropsAnimation("s3_rank_ssbj", "https://files.cdn.example/s3_rank_ssbj.zip")
                    "2" -> playPropsAnimation("s3_rank_yxdp", "https://files.cdn.example/s3_rank_yxdp.zip")
                    "3" -> {
                        setVisibleOrGoneSafely(sjTaskLeftTv, false)
                        setVisibleOrGoneSafely(taskRightTv, false)
                        setVisibleOrGoneSafely(taskTipsSvga, true)
                        playTaskTipsSvg("s3_rank_wlzh.svga", false)
                    }

                    "4" -> playPropsAnimation("s3_rank_lzkj", "https://files.cdn.example/s3_rank_lzkj.zip")
                    "5" -> {
                        setVisibleOrGoneSafely(sjTaskLeftTv, false)
                        setVisibleOrGoneSafely(taskRightTv, false)
                        setVisibleOrGoneSafely(taskTipsSvga, true)
                        playTaskTipsSvg("s3_rank_gld.svga", false)
                    }
                }
            }
        }
    }

    /**
     * While an animation runs, the new one is queued. When idle with a backlog, the requested one
     * is queued and the oldest queued entry is played first. When idle with an empty queue,
     * the requested one plays directly.
     */
    private fun playPropsAnimation(animation: String, resource: String) {
        LogUtil.logDebugTagged(tag, "frameImgRank?.isRunning()--${frameImage?.isRunning()}")
        if (frameImage?.isRunning() == true) {
            propsQueue.addLast(S2RankPropsBean(animation, resource))
        } else if (propsQueue.size > 0) {
            propsQueue.addLast(S2RankPropsBean(animation, resource))
            //取出第一个
            val take = propsQueue.pollFirst()
            if (take != null) {
                frameImage?.loadPartyAnimation(take.getDirName(), take.getUrl())
            }
        } else {
            frameImage?.loadPartyAnimation(animation, resource)
        }
    }


    /**
     * Gets the tip animation from the configured resource domain. hideDelay true hides it through
     * the handler, 1 second after a failed load or 3 seconds after playback ends. hideDelay false
     * hides it at once in both cases. With no handler yet, the delayed hide is simply not
     * scheduled.
     */
    private fun playTaskTipsSvg(fileName: String, hideDelay: Boolean) {
        downloadOrUseNetSVGA(
            DomainConfigManager.getInstance()
                .replaceResourceDomain("https://assets.cdn.example/public/activity/2024/paragraph/liveRoom/appSvga/"),
            fileName
        ) { svgaVideoEntity ->
            if (svgaVideoEntity == null) {
                if (hideDelay) {
                    handler?.removeMessages(RankHandler.MSG_TASK_TIPS_HIDE)
                    handler?.sendEmptyMessageDelayed(RankHandler.MSG_TASK_TIPS_HIDE, 1000L)
                } else {
                    taskTipsSvga?.let { setVisibleOrGone(it, false) }
                }
                return@downloadOrUseNetSVGA
            }
            //回调播放的线程
            taskTipsSvga?.setCallback(object : SvgaFinishCallback() {
                override fun onFinished() {
                    super.onFinished()
                    if (hideDelay) {
                        handler?.removeMessages(RankHandler.MSG_TASK_TIPS_HIDE)
                        handler?.sendEmptyMessageDelayed(RankHandler.MSG_TASK_TIPS_HIDE, 3 * 1000L)
                    } else {
                        taskTipsSvga?.let { setVisibleOrGone(it, false) }
                    }
                }
            })
            // The load callback may arrive off the main thread, so showing and starting the view
            // is posted to the main thread.
            runOnMainThreadWithHandler {
                LogUtil.logVerbose(" isPlay onMainThread") //会回到主线程
                taskTipsSvga?.let { setVisibleOrGone(it, true) }
                taskTipsSvga?.setVideoItem(svgaVideoEntity)
                taskTipsSvga?.startAnimation()
            }
        }
    }

    /**
     * Overrides the showing flag directly, without changing any view.
     */
    fun setPkShowing(viewInvisible: Boolean) {
        this.pkShowing = viewInvisible
    }

    /**
     * startSvgaPlayed is set before the activity check, so even a skipped attempt counts as
     * played. The voice-room check runs only on API 23 and above, and isMystery comes from
     * isHead() == 1.
     */
    private fun playStartSvga(teamList: ArrayList<TeamListBean?>?, isMystery: Boolean) {
        if (startSvgManagerView == null) return
        startSvgaPlayed = true
        activity?.let {
            val svgaUrl = "S3PKStartSvga.svga"
            val isVoiceRoom = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && RoomNavigator.isVoiceRoom(it)
            startSvgManagerView?.showS3RankPkSvga(
                it,
                svgaUrl,
                isVoiceRoom,
                teamList as ArrayList<TeamListBean>?,
                isMystery,
                null
            )
        }
    }

    fun handleFinishedActivity(chatMsg: ChatMessage?) {
        if ((activity != null) && activity!!.isFinishing()) {
        }
    }

    /**
     * Any earlier ticker is stopped first so only one runs. Each emission, one second apart, calls
     * updateCountdownTime.
     */
    fun startCountdown() {
        stopCountdown()
        countdownDisposable = io.reactivex.Observable.interval(
            0,
            1,
            TimeUnit.SECONDS
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                updateCountdownTime()
            }
    }

    /**
     * Safe to call when nothing runs: the handle is simply nulled.
     */
    fun stopCountdown() {
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed()) {
            countdownDisposable!!.dispose()
        }
        countdownDisposable = null
    }

    /**
     * Example: starting from 3, the ticks show 3, 2 and 1, leaving 0. The fourth tick takes the
     * else branch, so 0 is never shown. That branch hides the overlay and task views, resets match
     * flags, tells the fragment and stops the ticker.
     */
    private fun updateCountdownTime() {
        if (countDownTime > 0) {
            LogUtil.logDebugTagged(tag, "updateTime  chat=  countDownTime  = $countDownTime")
            countDownTv?.text = RoomNavigator.formatCountdown(countDownTime)
            countDownTime -= 1
        } else {
            timeStarted = false
            pkShowing = false
            taskTipsPlayed = false
            setVisibleOrGoneSafely(pkNickLayout, false)
            setVisibleOrGoneSafely(pkLayout, false)
            setVisibleOrGoneSafely(pkBottomLayout, false)
            setVisibleOrGoneSafely(sjTaskLeftTv, false)
            setVisibleOrGoneSafely(taskRightTv, false)
            setVisibleOrGoneSafely(taskTipsSvga, false)
            hidePkView()
            stopCountdown()
        }
    }

    /**
     * Both clicks are throttled by ClickGuard. Attention works only in the chat fragment, while
     * the nickname opens anchor info in either fragment type, using anchorInfo filled for the
     * right-hand team.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id != null) when (id) {
            R.id.pk_attention_iv -> {
                if (ClickGuard.isBlocked()) return
                if (currentFragment != null && currentFragment is MBLiveChatFragment) {
                    (currentFragment as MBLiveChatFragment).pkAnchorAttention(v, anchorInfo)
                }
            }
            R.id.pk_nick_name_tv -> if (!ClickGuard.isBlocked()) {
                if (currentFragment != null) {
                    if (currentFragment is MBLiveChatFragment) {
                        (currentFragment as MBLiveChatFragment).showPkAnchorInfo(anchorInfo)
                    } else if (currentFragment is MBPlayLiveFragment) {
                        (currentFragment as MBPlayLiveFragment).showPkAnchorInfo(anchorInfo)
                    }
                }
            }
        }
    }

    /**
     * Run by RankHandler when the 5-second result timer fires. It closes the dialog if open, then
     * resets for the next match.
     */
    private fun dismissResultAndReset() {
        if (resultDialog != null && resultDialog!!.isShowing()) {
            resultDialog!!.dismiss()
        }
        clearViews()
    }

    fun getActivity(): Activity? = activity

    /** MBLiveChatFragment's names for isPkShowing, destroy, handleChatMessage and handleFinishedActivity. */
    fun isShowing(): Boolean = isPkShowing()

    fun release() = destroy()

    fun onRankUpdate(chatMsg: ChatMessage?) = handleChatMessage(chatMsg)

    fun onActivityMessage(chatMsg: ChatMessage?) = handleFinishedActivity(chatMsg)

    /**
     * Runs on the main looper and reaches the manager through a soft reference. Only
     * MSG_RESULT_HIDE and MSG_TASK_TIPS_HIDE are acted on.
     */
    class RankHandler : Handler(Looper.getMainLooper()) {
        companion object {
            const val MSG_RESULT_HIDE = 2
            const val MSG_CODE_3 = 3
            const val MSG_CODE_4 = 4
            const val MSG_CODE_5 = 5
            const val MSG_TASK_TIPS_HIDE = 8
        }
        /**
         * Set by bindManager from bindRankData and cut by clearManager in destroy.
         */
        private var managerRef: SoftReference<S3RankManager?>? = null

        fun bindManager(manager: S3RankManager) {
            this.managerRef = SoftReference<S3RankManager?>(manager)
        }

        fun clearManager() {
            managerRef = null
        }

        override fun handleMessage(msg: Message) {
            // A cleared or reclaimed manager makes every message a no-op.
            val manager: S3RankManager? = managerRef?.get()
            when (msg.what) {
                MSG_RESULT_HIDE -> {
                    if (manager != null) {
                        manager.dismissResultAndReset()
                    }
                }

                MSG_TASK_TIPS_HIDE -> {
                    if (manager != null && manager.taskTipsSvga != null) {
                        setVisibleOrGoneSafely(manager.taskTipsSvga!!, false)
                    }
                }
            }
        }
    }


}
