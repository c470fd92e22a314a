/*
 * Plays a muted live-stream preview inside a card, and opens the full room when the card is
 * tapped. onViewCreated reads the arguments, then initVideoView builds the player, attaches the
 * four player listeners and calls startPlayUrl, which sets the path and calls prepare(). The
 * prepared listener then starts playback, and the rendering listener makes the layout visible and
 * reports true through onLivingPreparedCallBack. Player errors, an empty URL and the close button
 * report false instead. Call broadcasts and onStart/onStop pause and resume the player, and
 * onDestroyView hands it to a background thread for release.
 */
package velnelio.m55lp.xizjl.fragment

import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.tracking.StatisticsUtil
import app.util.ClickGuard
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.SafeThreadPool
import app.util.ToastUtil2
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.view.alivideoview.NineShowVideoView
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout

class LivingFragment : BaseManagerFragment() {
    var mVideoView: NineShowVideoView? = null
    private var isPhoneComeIn = false
    var rtmpUrl = ""
    var rid = 0
    var roomType: Int? = 0
    var comeFrom: String? = null
    var onLivingPreparedCallBack: ((isPerpare: Boolean) -> Unit)? = null
    private var isPause = false
    /**
     * Compared with rtmpUrl in startPlayUrl, so a repeated call for the stream already playing
     * returns without touching the player.
     */
    private var currentRtmpUrl = ""  //用于记录当前正在播放的url

    /**
     * Runs once the first frame is drawn and restores full opacity, which onError or an empty URL
     * may have set to 0, so the layout only shows when video is really rendering.
     */
    private val onRenderingStartListener = object : IPlayer.OnRenderingStartListener {
        override fun onRenderingStart() {
            view?.findViewById<ConstraintLayout>(R.id.living_parent_layout)?.alpha = 1f
            mVideoView?.alpha = 1f
            onLivingPreparedCallBack?.invoke(true)
        }
    }
    /**
     * Hides the whole layout and reports false so the host can react; the error code itself is
     * only logged.
     */
    private val onErrorListener = object : IPlayer.OnErrorListener {
        override fun onError(info: ErrorInfo) {
            LogUtil.error("play error " + info.code)
            view?.findViewById<ConstraintLayout>(R.id.living_parent_layout)?.alpha = 0f
            onLivingPreparedCallBack?.invoke(false)
            showLogTips("unknown error !")
        }
    }
    private val onCompletionListener = object : IPlayer.OnCompletionListener {
        override fun onCompletion() {
            showLogTips("Play Completed !")
        }
    }

    /**
     * startPlayUrl only calls prepare(); playback begins here once the player reports it is
     * prepared.
     */
    private val onPreparedListener = object : IPlayer.OnPreparedListener {
        override fun onPrepared() {
            mVideoView?.start()
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_living
    }

    /**
     * A missing string key leaves rtmpUrl unchanged but sets comeFrom to null, a missing int key
     * gives 0 for rid and roomType, and roomType becomes null only when the fragment has no
     * arguments at all.
     */
    fun initData() {
        roomType = arguments?.getInt("roomType")
        arguments?.getString("rtmpUrl")?.let { rtmpUrl = it }
        arguments?.getInt("rid")?.let { rid = it }
        comeFrom = arguments?.getString("comeFrom")
    }

    /**
     * Only for room type 19, the query string is cut off: "a/b.flv?t=1" becomes "a/b.flv". Other
     * types and URLs without '?' pass through unchanged.
     */
    private fun filterUrl(url: String): String {
        var resultUrl = url
        if (roomType?.let { it == 19 } == true && !TextUtils.isEmpty(url) && url.contains("?")) {
            resultUrl = url.substring(0, url.indexOf("?"))
        }
        return resultUrl
    }

    fun initVideoView() {
        // The player is built only while none exists; the card is emptied first, so no stale
        // player view stays inside it.
        if (mVideoView == null) {
            requireView().findViewById<CardView>(R.id.living_layout).removeAllViews()
            mVideoView = NineShowVideoView(activity)
            mVideoView?.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL
            mVideoView?.setStartPosition(0, true)
            mVideoView?.layoutParams =
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            requireView().findViewById<CardView>(R.id.living_layout).addView(mVideoView)
        }
        // Listeners, mute and playback are applied on every call, including when startPlayUrl
        // calls this after onDestroyView has cleared the player.
        mVideoView?.setOnRenderingStartListener(onRenderingStartListener)
        mVideoView?.setOnErrorListener(onErrorListener)
        mVideoView?.setOnCompletionListener(onCompletionListener)
        mVideoView?.setOnPreparedListener(onPreparedListener)
        mVideoView?.volume = 0f
        startPlayUrl()
        //关闭
        requireView().findViewById<ImageView>(R.id.home_video_prompt_close_iv)?.setOnClickListener {
            onLivingPreparedCallBack?.invoke(false)
        }
        // For the party entry, the menu and close button are hidden and the frame shrinks to
        // 100×75 dp with no padding. comeFrom is then replaced, so later calls skip this block,
        // and taps enter the room with the new label.
        if (TextUtils.equals(comeFrom, "party")) {
            setVisibleOrGone(requireView().findViewById<AppCompatImageView>(R.id.iv_live_menu), false)
            setVisibleOrGone(requireView().findViewById<ImageView>(R.id.home_video_prompt_close_iv), false)
            val layoutParam = requireView().findViewById<RoundConstraintLayout>(R.id.rc_live_layout).layoutParams
            layoutParam.height = dpToPx(context, 75)
            layoutParam.width = dpToPx(context, 100)
            requireView().findViewById<RoundConstraintLayout>(R.id.rc_live_layout).layoutParams = layoutParam
            requireView().findViewById<RoundConstraintLayout>(R.id.rc_live_layout).setPadding(0,0,0,0)
            comeFrom = "直播小窗口"
        }
        requireView().findViewById<CardView>(R.id.living_layout)?.setOnClickListener {
            // Rapid repeat taps are ignored, so the room is not opened twice.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            val anchorInfo = AnchorInfo().apply {
                setRid(this@LivingFragment.rid.toString())
                setEnterFrom(comeFrom)
                setFromSoucre(comeFrom)
            }
            RoomNavigator.enterRoom(
                context,
                anchorInfo
            )
            // The statistics event is chosen by comeFrom, which the party block above may already
            // have rewritten.
            if (TextUtils.equals(comeFrom, "主播消息页")) {
                StatisticsUtil.onEventDefault("999268")
            } else {
                StatisticsUtil.onEventDefault("999221")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released on a background thread after the view is gone. mVideoView is
        // cleared right away so a recreated view builds a new player.
        val player = mVideoView
        mVideoView = null
        SafeThreadPool.execute {
            player?.release()
        }
    }

    /**
     * An incoming call pauses playback and sets the flag. The cancel action restarts only when
     * that flag is set, so a cancel without a prior incoming call does not start playback.
     */
    override fun onReceive(action: String?, type: Int, bundle: Bundle?) {
        super.onReceive(action, type, bundle)
        if ("action_phone_comein" == action) {
            isPhoneComeIn = true
            pausePlay()
        } else if ("action_phone_cacel" == action && isPhoneComeIn) {
            LogUtil.warn("onReceive", "挂断电话后，重新播放")
            isPhoneComeIn = false
            startPlayUrl()
        }
    }

    override fun setBroadcastFilter(filter: IntentFilter) {
        super.setBroadcastFilter(filter)
        // Adds the two call actions that onReceive compares against.
        filter.addAction("action_phone_comein")
        filter.addAction("action_phone_cacel")
    }

    override fun registerReceiver(): Boolean {
        return true
    }

    private fun showLogTips(tips: String) {
        LogUtil.info("LivingFragment", tips)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initVideoView()
    }

    /**
     * When rtmpUrl is empty, it shows a toast, hides the layout, reports false and stops before
     * touching the player. Otherwise it rebuilds the player if it was cleared.
     */
    fun startPlayUrl() {
        LogUtil.log("nsplay", "startPlayUrl mRtmpUrl = $rtmpUrl")
        if (TextUtils.isEmpty(rtmpUrl)) {
            ToastUtil2.show(activity, "播放地址数据异常!")
            requireView().findViewById<ConstraintLayout>(R.id.living_parent_layout)?.alpha = 0f
            onLivingPreparedCallBack?.invoke(false)
            return
        }
        if (mVideoView == null) {
            initVideoView()
        }
        // If the player is playing the same URL, the method returns early. If it is playing a
        // different URL, the old stream is paused and currentRtmpUrl is updated before the new
        // path is set.
        mVideoView?.let {
            val isPlaying = it.isPlaying
            if (isPlaying) {
                if (TextUtils.equals(currentRtmpUrl, rtmpUrl)) {
                    return
                } else {
                    //如果播放的是不一样的地址，则切换地址播放
                    currentRtmpUrl = rtmpUrl
                    it.pause()
                }
            } else {
                if (!TextUtils.equals(currentRtmpUrl, rtmpUrl)) {
                    currentRtmpUrl = rtmpUrl
                }
            }
        }
        if (TextUtils.isEmpty(rtmpUrl)) {
            //直播地址为空的时候，作一个兜底
            LogUtil.error("--mRtmpUrl---" + this.rtmpUrl)
            val s = filterUrl(rtmpUrl)
            mVideoView?.setVideoPath(s)
        } else {
            val s = filterUrl(rtmpUrl)
            mVideoView?.setVideoPath(s)
        }
        mVideoView?.prepare()
    }

    fun stopPlay() {
        // Unlike pausePlay, this calls stop(); both do nothing unless the player exists and is
        // playing.
        if (mVideoView != null && mVideoView!!.isPlaying) {
            LogUtil.info("PhoneStatReceiver", "播放过程来电话，暂停播放")
            mVideoView!!.stop()
        }
    }

    fun pausePlay() {
        if (mVideoView != null && mVideoView!!.isPlaying) {
            LogUtil.info("PhoneStatReceiver", "播放过程来电话，暂停播放")
            mVideoView!!.pause()
        }
    }


    /**
     * Pauses unconditionally and keeps the player, so it can be started again without preparing.
     */
    fun releaseWhithoutStopPlay() {
        if (mVideoView != null) {
            mVideoView!!.pause()
        }
    }

    override fun onStart() {
        // Starts a player that exists but is not playing, such as one that onStop paused.
        if (mVideoView != null && !mVideoView!!.isPlaying) {
            mVideoView!!.start()
        }
        super.onStart()
    }

    override fun onStop() {
        // Pauses while the fragment is not visible; the player is kept for onStart to resume.
        if (mVideoView != null && mVideoView!!.isPlaying) {
            mVideoView!!.pause()
        }
        super.onStop()
    }
}
