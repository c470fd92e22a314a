/*
 * Runs the two-sided animal PK overlay of a live room as a PkModeManager: it binds the PK views,
 * fills both sides with blood and consumption progress, MVP heads and SVGA animations, and runs
 * the countdowns. setPKData has to come first, because it looks up every view from rootView on the
 * main thread and records anchorUid. After it, updatePKData applies each incremental update to the
 * side picked by comparing the sender uid with anchorUid. setPKResult moves to the punishment
 * phase, and a countdown started there calls release() and posts "end_the_pk" when it ends. The
 * companion flags anchorIsCat, leftAlive and rightAlive are shared by every instance and choose
 * the SVGA file names.
 */
package velnelio.m55lp.xizjl.common.pk

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.AppGlobals
import app.event.EventBus
import app.pk.PkModeManager
import app.util.ClickGuard
import app.util.ImageLoader
import app.util.LogUtil
import com.opensource.svgaplayer.SVGAImageView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PKAttentionResult
import velnelio.m55lp.xizjl.bean.PKAnchorInfo
import velnelio.m55lp.xizjl.bean.PKData
import velnelio.m55lp.xizjl.bean.PKResult
import velnelio.m55lp.xizjl.bean.PkUpDateData
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.common.util.rank.S3RankManager
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment
import velnelio.m55lp.xizjl.view.AnimalPkSvgRootView
import velnelio.m55lp.xizjl.view.AnimalPkView
import velnelio.m55lp.xizjl.view.downloadAndPlaySvg
import velnelio.m55lp.xizjl.view.ellipsizeWithDots
import velnelio.m55lp.xizjl.view.getScreenWidth
import velnelio.m55lp.xizjl.view.runOnMainThread
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely

/**
 * rootView must contain the PK views, context is used for image loading and screen width, and
 * parentFragment is type-checked to route clicks.
 */
class AnimalPkManager(
    var context: Context,
    val parentFragment: Fragment?,
    private var rootView: View
) : PkModeManager {

    companion object {

        /**
         * Set once per round in setPKData from user[0].attribute; updatePKData compares it with
         * the sender's attribute.
         */
        var anchorIsCat: Boolean = false

        /**
         * The left side is the local anchor (user[0]) and the right side is the opponent; a side
         * counts as alive unless its die value equals 1.
         */
        var leftAlive: Boolean = true
        var rightAlive: Boolean = true

        /**
         * Of these codes only PK_STATUS_PUNISH is used here, compared as the string "3" against
         * PKData.state.
         */
        const val PK_STATUS_IDLE = 0
        const val PK_STATUS_READY = 1
        const val PK_STATUS_PLAYING = 2
        const val PK_STATUS_PUNISH = 3
        const val PK_STATUS_END = 4
        const val PK_STATUS_CLOSED = 5

        const val ACTIVITY_URL =
            "https://www.streamapp.example/activity/ac2024/MayDay/game_pk2.html?isLive=true"

        fun reset() {
        }

        /**
         * Prefixes svgName with a fixed remote folder and hands both to downloadAndPlaySvg for
         * svgAImageView.
         */
        fun loadSvg(svgName: String, svgAImageView: SVGAImageView) {
            downloadAndPlaySvg(
                "https://img.img.streamapp.example/public/activity/2024/MayDay/liveRoom/APP/",
                svgName,
                svgAImageView
            )
        }


        /**
         * Returns early for null info or when the current user is an anchor; otherwise it fetches
         * the follow state for rid and shows the view only when code is 200 and isFollow is 0,
         * leaving it unchanged on any other reply.
         */
        fun getAttentionStatus(
            pkAnchorInfo: PKAnchorInfo?,
            anchorAttentionIv: View?
        ) {
            if (pkAnchorInfo == null) {
                return
            }

            // anchors don't query the follow state
            val user = AppGlobals.currentUser
            if (user != null && user.is_anchor == 1) {
                return
            }

            HttpHelper.getInstance().fetchFollowData(S3RankManager::class.java,
                pkAnchorInfo.rid, { response: PKAttentionResult?, msg: String? ->
                    if (response != null && response.code == 200 && anchorAttentionIv != null) {
                        setVisibleOrGoneSafely(anchorAttentionIv, response.data.isFollow == 0)
                    }
                }, null
            )
        }

        fun logDebug(log: String) {
            LogUtil.log("AnimalPk", log)
        }

        /**
         * Example: getSvgName(true, false, true) gives "cat_dead_right.svga".
         */
        fun getSvgName(isCat: Boolean, isLeft: Boolean, isDie: Boolean): String {
            return if (isDie) getDeadSvgName(isCat, isLeft) else getNormalSvgName(isCat, isLeft)
        }

        fun getNormalSvgName(isCat: Boolean, isLeft: Boolean): String {
            return if (isCat) {
                if (isLeft) "cat_normal_left.svga" else "cat_normal_right.svga"
            } else {
                if (isLeft) "dog_normal_left.svga" else "dog_normal_right.svga"
            }
        }

        fun getDeadSvgName(isCat: Boolean, isLeft: Boolean): String {
            return if (isCat) {
                if (isLeft) "cat_dead_left.svga" else "cat_dead_right.svga"
            } else {
                if (isLeft) "dog_dead_left.svga" else "dog_dead_right.svga"
            }
        }

        /**
         * The isLeft side's animal hits the other side, and the file name uses the opposite side's
         * alive flag; e.g. isCat=true, isLeft=true, rightAlive=false gives
         * "combination_cat_hit_diedog_left.svga".
         */
        fun getCombinationSvgName(isCat: Boolean, isLeft: Boolean): String {
            return if (isCat) {
                if (isLeft) { // cat hit dog left直播间主播
                    if (rightAlive) "combination_cat_hit_dog_left.svga" else "combination_cat_hit_diedog_left.svga"
                } else { // cat hit dog right
                    if (leftAlive) "combination_cat_hit_dog_right.svga" else "combination_cat_hit_diedog_right.svga"
                }
            } else {
                if (isLeft) { // dog hit cat left直播间主播
                    if (rightAlive) "combination_dog_hit_cat_left.svga" else "combination_dog_hit_diecat_left.svga"
                } else { // dog hit cat right
                    if (leftAlive) "combination_dog_hit_cat_right.svga" else "combination_dog_hit_diecat_right.svga"
                }
            }
        }

        /**
         * Example: isCat=false, isLeft=false makes the condition !isLeft true, giving
         * "fitting_dog_right.svga"; isCat=true, isLeft=false gives "fitting_dog_left.svga".
         */
        fun getFittingSvgName(isCat: Boolean, isLeft: Boolean): String {
            return if (if (isCat) isLeft else !isLeft) "fitting_dog_right.svga" else "fitting_dog_left.svga"
        }

        fun getBloodSvgName(isLeft: Boolean): String {
            return if (isLeft) "add_blood_left.svga" else "add_blood_right.svga"
        }
    }

    var svgRootView: AnimalPkSvgRootView? = null
    var pkView: AnimalPkView? = null
    /**
     * Holds the uid of user[0] from the last setPKData and stays 0 before that; updatePKData
     * compares its string form to pick the side.
     */
    private var anchorUid: Long = 0

    private var nickLayout: View? = null
    private var userAvatar: ImageView? = null
    private var nickNameTv: TextView? = null
    private var homeNameTv: TextView? = null
    private var attentionIv: ImageView? = null
    private var successLayout: ConstraintLayout? = null
    private var successNumTv: TextView? = null

    /**
     * Keeps anchorIsCat from being re-read after the first setPKData of a round; release() sets it
     * back to true.
     */
    private var firstData: Boolean = true

    /**
     * Decides in startCountDown whether the countdown gets the end listener that releases the PK.
     */
    private var punishing: Boolean = false

    /**
     * Three quarters of the screen width, e.g. 1080 gives 810, computed once per instance.
     */
    val viewHeight by lazy { (getScreenWidth(context) * 3f / 4f).toInt() }

    /**
     * Tells other listeners through the "action_pk_view_is_show" event whether the overlay is
     * visible.
     */
    private fun broadcastViewShow(isShow: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("is_show", isShow)
        EventBus.getInstance().send("action_pk_view_is_show", bundle)
    }

    override fun setPKData(successMsg: Message?) {
        logDebug("setPKData")
        // Null messages and messages whose obj is not PKData are ignored.
        if (successMsg?.obj == null || successMsg.obj !is PKData) {
            return
        }

        // The type check above runs on the caller's thread, while view lookup and changes go
        // through runOnMainThread.
        runOnMainThread {
            val data = successMsg.obj as PKData
            // Views are looked up again on every call, so svgRootView is restored after release()
            // nulls it.
            svgRootView = rootView.findViewById(R.id.frame_animal_pk_layout)
            successLayout = rootView.findViewById(R.id.cons_success_num)
            successNumTv = rootView.findViewById(R.id.tv_success_num)
            pkView = rootView.findViewById(R.id.anim_pk)
            nickLayout = rootView.findViewById(R.id.pk_nick_layout)
            userAvatar = rootView.findViewById(R.id.pkUserIv)
            nickNameTv = rootView.findViewById(R.id.pk_nick_name_tv)
            attentionIv = rootView.findViewById(R.id.pk_attention_iv)
            homeNameTv = rootView.findViewById(R.id.pk_home_name_tv)

            pkView?.layoutParams?.height = viewHeight

            setVisibleOrGone(pkView, true)
            broadcastViewShow(true)

            // In the punish state the countdown runs from punishtime with the release listener;
            // when is_pk() is 1 the entry animation plays and remaintime counts down without it;
            // in any other state no countdown starts.
            if (TextUtils.equals(data.state, PK_STATUS_PUNISH.toString())) {
                punishing = true
                startCountDown(data.punishtime.toLong())
            } else if (data.is_pk() == 1) {
                punishing = false
                svgRootView?.startPkEntrySvg(data.user)
                startCountDown(data.remaintime.toLong())
                pkView?.setTitleName("PK时间")
                setVisibleOrGone(svgRootView, true)
                svgRootView?.layoutParams?.height = viewHeight
                svgRootView?.initView()
            }

            // user[0] is treated as the local anchor on the left and user[1] as the opponent on
            // the right.
            val anchorInfo = data.user[0]
            anchorUid = anchorInfo.uid
            if (firstData) {
                // Attribute 1 means cat; null or any other value means dog.
                anchorIsCat = anchorInfo.attribute != null && anchorInfo.attribute == 1
                logDebug("currentAnchorIsCat = $anchorIsCat")
                firstData = false
            }
            // Unlike anchorIsCat, the alive flags are refreshed on every call.
            leftAlive = anchorInfo.die == null || anchorInfo.die != 1

            val anchorNum = anchorInfo.succnum
            // The win count is shown only when above zero; otherwise the layout keeps its current
            // visibility.
            if (anchorNum > 0) {
                setVisibleOrGone(successLayout, true)
                successNumTv?.text = anchorNum.toString()
            }

            pkView?.updateHead(true, anchorInfo.mvp_user)

            val followedInfo = data.user[1]

            // Results appear only in the punish state, with the local anchor's result first.
            if (TextUtils.equals(data.state, PK_STATUS_PUNISH.toString())) {
                pkView?.showResult(anchorInfo.result, followedInfo.result)
            }
            updateNickVisibility(true)

            pkView?.updateHead(false, followedInfo.mvp_user)
            rightAlive = followedInfo.die == null || followedInfo.die != 1

            ImageLoader.loadWithPlaceholderBitmap(
                context,
                followedInfo.headimage,
                userAvatar
            )
            // The opponent nickname is cut to five characters plus dots by ellipsizeWithDots.
            nickNameTv?.text = followedInfo.nickname.ellipsizeWithDots(5)
            getAttentionStatus(followedInfo, attentionIv)

            pkView?.updateProgress(anchorInfo.totalprice_blood, anchorInfo.totalprice_consumer, true)
            pkView?.updateProgress(followedInfo.totalprice_blood, followedInfo.totalprice_consumer, false)

            // Both normal animations start after leftAlive and rightAlive are set for this data.
            svgRootView?.startNormalSvg(true)
            svgRootView?.startNormalSvg(false)

            // Each setPKData replaces these listeners, which capture this call's followedInfo;
            // ClickGuard drops rapid repeats, and following works only from MBLiveChatFragment.
            attentionIv?.setOnClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                if (parentFragment is MBLiveChatFragment) {
                    parentFragment.pkAnchorAttention(it, followedInfo)
                }
            }
            nickNameTv?.setOnClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                if (parentFragment is MBLiveChatFragment) {
                    parentFragment.showPkAnchorInfo(followedInfo)
                } else if (parentFragment is MBPlayLiveFragment) {
                    parentFragment.showPkAnchorInfo(followedInfo)
                }
            }
        }
    }

    override fun updatePKData(pkUpDateData: PkUpDateData?) {
        if (pkUpDateData == null) {
            return
        }

        // Example: anchorUid 1001 and uid "1001" put the update on the left; any other uid goes to
        // the right.
        val isLeft = TextUtils.equals(pkUpDateData.uid, anchorUid.toString())
        logDebug("totalprice_blood :" + pkUpDateData.totalprice_blood + "   totalprice_consumer:" + pkUpDateData.totalprice_consumer + " isLeft：" + isLeft)
        pkView?.updateProgress(
            pkUpDateData.totalprice_blood,
            pkUpDateData.totalprice_consumer,
            isLeft
        )

        pkView?.updateHead(isLeft, pkUpDateData.mvp_user)

        // A special value of 0 means no effect; the flag is true when the sender's animal matches
        // the anchor's.
        if (pkUpDateData.special != 0) {
            val isCat = pkUpDateData.attribute == 1
            svgRootView?.startSvg(pkUpDateData.special, isCat == anchorIsCat)
        }

        // die1 equal to 1 means dead; the normal animation restarts only when a side's state
        // flips, after its flag is updated.
        val isAlive = pkUpDateData.die1 != 1
        if (isLeft) {
            if (isAlive != leftAlive) { // 重新加载一次复活状态
                leftAlive = isAlive
                svgRootView?.startNormalSvg(true)
            }
        } else {
            if (isAlive != rightAlive) {
                rightAlive = isAlive
                svgRootView?.startNormalSvg(false)
            }
        }
    }

    override fun setAttention(isAttention: Boolean) {

    }

    override fun startPk() {

    }

    override fun initPKData(pkdata: PKData?) {

    }

    override fun stopPk() {

    }

    /**
     * Only time is used; xTime and incrTime are ignored.
     */
    override fun setCountDown(time: Int, xTime: Int, incrTime: Int) {
        startCountDown(time.toLong())
    }

    override fun clearPk() {

    }

    override fun setPKResult(pkresult: PKResult?) {
        // punishing is set before startCountDown so that the 120 countdown gets the listener that
        // releases the PK.
        if (pkresult != null && pkresult.is_pk() == 2) {
            punishing = true
            startCountDown(120)

            svgRootView?.release()
            svgRootView?.let {
                setVisibleOrGone(it, false)
            }

            // With no result list, the animations are already hidden but no result is shown.
            if (pkresult.pkresult.isNullOrEmpty()) {
                return
            }

            // The entries are ordered so the local anchor's result comes first; a missing result
            // becomes -1.
            if (pkresult.pkresult?.get(0)?.uid == anchorUid) {
                pkView?.showResult(
                    pkresult.pkresult?.get(0)?.result ?: -1,
                    pkresult.pkresult?.get(1)?.result ?: -1
                )
            } else {
                pkView?.showResult(
                    pkresult.pkresult?.get(1)?.result ?: -1,
                    pkresult.pkresult?.get(0)?.result ?: -1
                )
            }
        }
    }

    override fun release() {
        // Clears results and MVP heads, hides views, stops the countdown and re-arms firstData;
        // leftAlive and rightAlive keep their values.
        svgRootView?.release()
        svgRootView = null
        pkView?.showResult(-1, -1)
        pkView?.updateHead(true, null)
        pkView?.updateHead(false, null)
        pkView?.let {
            setVisibleOrGone(it, false)
        }

        svgRootView?.let {
            setVisibleOrGone(it, false)
        }
        pkView?.releaseCountdown()

        setVisibleOrGone(successLayout, false)

        firstData = true
        broadcastViewShow(false)
        updateNickVisibility(false)
    }

    private fun updateNickVisibility(isShow: Boolean) {
        setVisibleOrGone(homeNameTv, isShow)
        setVisibleOrGone(nickLayout, isShow)
    }

    /**
     * A zero time is ignored; in the punishing phase the title changes and the end of the
     * countdown releases the PK and posts "end_the_pk".
     */
    private fun startCountDown(time: Long) {
        if (time == 0L) {
            return
        }

        var endListener: (() -> Unit)? = null
        if (punishing) {
            endListener = {
                release()
                EventBus.getInstance().post("end_the_pk")
            }

            pkView?.setTitleName("演出时刻")
        }

        // endListener stays null outside the punishing phase, so nothing runs when such a
        // countdown ends.
        pkView?.startCountdown(time, endListener)
    }
}
