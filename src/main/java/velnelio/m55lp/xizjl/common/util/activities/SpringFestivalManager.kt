/*
 * Drives a two-team PK bar inside a live room: construction registers for the expand broadcast and
 * posts the room id, and every payload flows through handlePkData. That method inflates the bar
 * into the root view on first use, seeds the remaining seconds, sorts the two teams into this
 * room's side and the opponent, resizes the progress images and may play a left or right SVGA
 * burst. A per-second timer counts countDownTime down and, at zero, resets the round flags and
 * hides the bar. A separate countdown started on the first payload ends in hidePkBar, which
 * animates the bar toward the matching activity view. release must be called to unregister the
 * receiver, stop both timers and detach the bar.
 */
package velnelio.m55lp.xizjl.common.util.activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.opensource.svgaplayer.SVGAImageView

import java.util.concurrent.TimeUnit

import app.broadcast.AppBroadcastHelper
import app.broadcast.BroadcastRegistry
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.live.overlay.SvgaFinishCallback
import app.util.ClickGuard as CommonStringUtils
import app.util.DomainConfigManager
import app.util.HomeHotHelper
import app.util.ImageLoader
import app.util.LogUtil

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ActivitiesData
import velnelio.m55lp.xizjl.bean.ActivitiesTeam
import velnelio.m55lp.xizjl.bean.EventActivities
import velnelio.m55lp.xizjl.common.downloadOrUseNetSVGA
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.runOnMainThread
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import velnelio.m55lp.xizjl.view.liveroom.LiveActivityView

/**
 * Receives broadcasts through BroadcastRegistry and the end callback of its own hide animation;
 * when activity is null or finishing, incoming data is ignored.
 */
class SpringFestivalManager(val activity: Activity?, private val rootView: View?, val roomId: String, val roomType: Int) : BroadcastRegistry.BroadcastListener,
    Animation.AnimationListener {
    companion object {
        private const val ACTIVITY_TAG = "2024_spring_pk"

        fun getActivityTag(): String {
            return SpringFestivalManager.ACTIVITY_TAG
        }

        /** MBLiveChatFragment's name for getActivityTag. */
        fun getActivityType(): String = getActivityTag()
    }

    private val logTag = SpringFestivalManager::class.java.simpleName
    private var activityId: String? = null
    private var pkBarView: View? = null
    private var leftAvatar: ImageView? = null
    private var rightAvatar: ImageView? = null
    private var pkLeftText: TextView? = null
    private var pkRightText: TextView? = null
    private var leftProcessImage: ImageView? = null  // 进度条
    private var rightProcessImage: ImageView? = null
    private var svgaView: SVGAImageView? = null
    private var activityContainer: RelativeLayout? = null
    private var countDownText: TextView? = null

    private var eventBusReceiver: BroadcastRegistry? = null
    private var receiver: BroadcastReceiver? = null

    /**
     * Percentage of the bar given to this room's side; updateProgress keeps it within 25..75 and
     * release puts it back to 50.
     */
    private var leftWeight = 50f
    /**
     * Seconds left in the round; set from type 5 payloads and by startCountDown, decremented once
     * per tick by updateTime.
     */
    private var countDownTime: Int = 0
    private var dataLoaded = false
    /**
     * timeInitialized and firstData make the countdown and the pre-countdown start once per round;
     * both are reset when the timer reaches zero and on release.
     */
    private var timeInitialized = false
    private var firstData = true

    /**
     * The receiver is registered before the first request, so a later expand broadcast can either
     * refetch or show the bar again.
     */
    init {
        eventBusReceiver = AppBroadcastHelper.getInstance().broadcastRegistry()
        receiver = eventBusReceiver?.createReceiver(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_expand_native_widget")
        eventBusReceiver?.register(receiver, intentFilter)
        requestPkData()
    }

    private fun requestPkData() {
        val params = NSRequestParams()
        params.put("rid", roomId)
        // Only a 200 response with a non-null body reaches handlePkData; failures leave the
        // current state untouched.
        HttpClient.getInstance().post("https://www.live-app.example/activity/activity_2024springContests/getPkData", params, object : HttpCallback<EventActivities>() {
            override fun onFailure(code: Int, content: String?) {

            }

            override fun onSuccess(code: Int, raw: String?, message: String?, data: EventActivities?) {
                if (code == 200 && data != null) {
                    handlePkData(data.data)
                }
            }

        })
    }

    /** MBLiveChatFragment's name for handlePkData. */
    fun updateActivitiesData(data: ActivitiesData?) = handlePkData(data)

    /**
     * Accepts a fetched payload or one passed in directly; dataLoaded ends true only when a status
     * 2 payload arrives while the activity is alive.
     */
    fun handlePkData(data: ActivitiesData?) {
        if (data != null && activity != null && !activity.isFinishing) {
            // Any status other than 2 hides an existing bar and returns before timers or team data
            // are touched.
            if (data.status != 2) {
                dataLoaded = false
                pkBarView?.let {
                    setVisibleOrGoneSafely(it, false)
                }

                return
            }

            // The bar is built once; createPkBar may return without building it (empty room id,
            // room type 8, 18 or 19, null root), leaving every view field null so later ?. calls
            // do nothing.
            if (this.pkBarView == null) {
                createPkBar()
            }
            // Type 5 payloads overwrite the remaining seconds every time; other types only seed
            // them through startCountDown on the first payload of a round.
            if (data.type == 5) {
                countDownTime = data.surplus_time?.toIntOrNull() ?: 0
            }
            if (!timeInitialized) {
                timeInitialized = true
                startCountDown(data.surplus_time?.toIntOrNull() ?: 0)
            }
            // A type 2 payload shows the bar only while seconds remain and hides it otherwise.
            if (data.type == 2) {
                pkBarView?.let { setVisibleOrGoneSafely(it, countDownTime > 0) }

            }
            activityId = data.view_activity_id
            val teams: List<ActivitiesTeam?>? = data.teamList
            // Exactly two teams are required; any other count leaves the scores, avatars and
            // progress as they were.
            if (teams != null && teams.size == 2) {
                // team1 is this room's side, team2 the opponent
                val team1: ActivitiesTeam? = if (teams[0]?.rid == roomId) {
                    teams[0]
                } else {
                    teams[1]
                }
                // Both picks use the same test, so when neither team's rid matches, team1 is
                // teams[1]. For example, rids A and B with roomId C give team1 = B and team2 = A.
                val team2: ActivitiesTeam? = if (teams[0]?.rid == roomId) {
                    teams[1]
                } else {
                    teams[0]
                }
                // A missing totalprice counts as 0, which updateProgress turns into an even 50/50
                // split when both are missing.
                val team1Processima = team1?.totalprice?.toLongOrNull() ?: 0L
                val team2ProcessValue = team2?.totalprice?.toLongOrNull() ?: 0L
                updateProgress(team1Processima, team2ProcessValue)
                pkLeftText?.text = (team1Processima).toString()
                pkRightText?.text = (team2ProcessValue).toString()
                activity?.let {
                    ImageLoader.loadWithPlaceholderBitmap(it, team1?.headimage, leftAvatar)
                    ImageLoader.loadWithPlaceholderBitmap(it, team2?.headimage, rightAvatar)
                }
                // Type 4 plays a burst on the side whose uid equals up_uid, skipped while a
                // previous burst is still loading or playing.
                if (data.type == 4 && !isPlay) {
                    if (TextUtils.equals(data.up_uid, team1?.uid)) {
                        playSvga(0)
                    }
                    if (TextUtils.equals(data.up_uid, team2?.uid)) {
                        playSvga(1)
                    }
                }
            }
            if (firstData) {
                firstData = false
                startPreCountdown()
            }
            dataLoaded = true
            return
        }
        dataLoaded = false
    }

    /**
     * isPlay is set before the download starts, so repeated type 4 payloads during a download
     * start nothing; it is cleared on a failed load or when playback finishes. Position 0 picks
     * the left file, any other value the right one.
     */
    private fun playSvga(position: Int) {
        isPlay = true
        val path = if (position == 0) "springFestivalLeft.svga" else "springFestivalRight.svga"
        // The base resource URL is passed through the domain replacement before use.
        val url = DomainConfigManager.getInstance()
            .replaceResourceDomain("https://img.img.live-app.example/public/activity/2024/springFestival/liveRoom/appSvga/")

        downloadOrUseNetSVGA(url, path, downloadCallBack = { loadSvga ->
            if (loadSvga == null) {
                isPlay = false
                svgaView?.let { setVisibleOrGone(it, false) }
                return@downloadOrUseNetSVGA
            }
            svgaView?.callback = object : SvgaFinishCallback() {
                override fun onFinished() {
                    super.onFinished()
                    isPlay = false
                    svgaView?.let { setVisibleOrGone(it, false) }
                }
            }
            runOnMainThread {
                LogUtil.logVerbose(" isPlay onMainThread")
                svgaView?.let { setVisibleOrGone(it, true) }
                svgaView?.setVideoItem(loadSvga)
                svgaView?.startAnimation()
            }

        })
    }

    private var isPlay = false

    private fun createPkBar() {
        // Excluded room types and an empty room id leave pkBarView null, which handlePkData will
        // then try again on the next payload.
        if (TextUtils.isEmpty(roomId) || roomType == 18 || roomType == 19 || (roomType == 8)) {
            return
        }
        if (rootView == null) {
            return
        }
        val parent = rootView
        val inflater = LayoutInflater.from(activity)
        // Inflated without a parent, so layout params are supplied explicitly when the bar is
        // added below.
        pkBarView = inflater.inflate(R.layout.layout_annual_qualifiers_pk, null)
        countDownText = pkBarView?.findViewById(R.id.tv_activity_countdown)
        leftProcessImage = pkBarView?.findViewById(R.id.leftProcessIv)
        rightProcessImage = pkBarView?.findViewById(R.id.rightProcessIv)
        leftAvatar = pkBarView?.findViewById(R.id.leftIv)
        rightAvatar = pkBarView?.findViewById(R.id.rightIv)
        pkLeftText = pkBarView?.findViewById(R.id.pkLeftTv)
        pkRightText = pkBarView?.findViewById(R.id.pkRightTv)
        svgaView = pkBarView?.findViewById(R.id.svgaIv)
        val typeface = activity?.let { HomeHotHelper.getDinTypeface(it) }
        pkLeftText?.typeface = typeface
        pkRightText?.typeface = typeface
        countDownText?.typeface = typeface
        pkBarView?.findViewById<View>(R.id.closePkBar)?.setOnClickListener {
            hidePkBar()
        }
        activityContainer = parent?.findViewById(R.id.rl_activity_container)
        val llMbliveHead: View? = parent?.findViewById(R.id.ll_mblive_head)
        // Failures while attaching are swallowed; a root that is neither a RelativeLayout nor a
        // ConstraintLayout leaves the bar inflated but never attached.
        runCatching {
            when (parent) {
                is RelativeLayout -> {
                    val layoutParam = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The bar's bottom is aligned with the video view's bottom.
                    layoutParam.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ns_live_video)
                    val index: Int? = llMbliveHead?.let {
                        parent.indexOfChild(it)
                    }
                    // With the header at child index 3, the bar goes in at index 4 and draws above
                    // the header; when the header is missing or at index 0, the bar is appended
                    // last.
                    if (index != null && index > 0) {
                        parent.addView(pkBarView, index + 1, layoutParam)
                    } else {
                        parent.addView(pkBarView, layoutParam)
                    }
                }
                is ConstraintLayout -> {
                    val layoutParam = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParam.topToBottom = R.id.ns_live_video
                    // 50dp below the video view; the insertion index is two past the header, e.g.
                    // header at 3 puts the bar at 5.
                    layoutParam.topMargin = dpToPx(activity, 50)
                    val index: Int? = llMbliveHead?.let {
                        parent.indexOfChild(it)
                    }
                    if (index != null && index > 0) {
                        parent.addView(pkBarView, index + 2, layoutParam)
                    } else {
                        parent.addView(pkBarView, layoutParam)
                    }
                }
            }
        }
    }

    private var updateDisposable: Disposable? = null
    private var mcountdownDisposable: Disposable? = null


    /**
     * Shows the formatted time at once, then starts the ticking timer.
     */
    private fun startCountDown(time: Int) {
        if (countDownText == null) {
            return
        }
        countDownTime = time
        LogUtil.logDebugTagged(logTag, "setTime  chat=  countDownTime  = $countDownTime")
        countDownText?.text = CommonStringUtils.formatCountdown(countDownTime)

        startUpdateTimer()

    }

    private fun startUpdateTimer() {
        // Any earlier timer is disposed so only one ever decrements countDownTime.
        disposeTimer()
        updateDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(t: Long?) {
                    updateTime()
                }

            })
    }

    /**
     * Each tick shows the current value, then decrements it. With 3 seconds, the ticks show 3, 2,
     * 1, and the fourth tick finds 0, resets the round and hides the bar.
     */
    private fun updateTime() {
        if (countDownTime > 0) {
            LogUtil.logDebugTagged(logTag, "updateTime  chat=  countDownTime  = $countDownTime")
            countDownText?.text = CommonStringUtils.formatCountdown(countDownTime)
            countDownTime--
        } else {
            //时间结束
            firstData = true
            countDownTime = 0
            timeInitialized = false
            dataLoaded = false
            pkBarView?.let {
                setVisibleOrGoneSafely(it, false)
            }
            disposeTimer()
            disposeCountdown()

        }
    }

    private fun disposeCountdown() {
        mcountdownDisposable?.let {
            it.dispose()
        }
        mcountdownDisposable = null
    }

    private fun disposeTimer() {
        val disposable = updateDisposable
        // The null check lets this be called repeatedly, as release and updateTime both do.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
        updateDisposable = null
    }

    /**
     * Flags are reset, the receiver unregistered, the animation cancelled with its listener
     * cleared, and both timers stopped before the bar is removed.
     */
    fun release() {

        firstData = true
        dataLoaded = false
        timeInitialized = false
        eventBusReceiver?.unregister(receiver)
        animationSet?.cancel()
        animationSet?.setAnimationListener(null)
        disposeTimer()
        disposeCountdown()
        leftWeight = 50f
        // Removal is tried from the bar's own parent and again from rootView; each attempt is
        // wrapped so a missing parent cannot throw.
        pkBarView?.let { barView ->
            runCatching {
                (barView.parent as ViewGroup).removeView(barView)
            }
        }
        rootView?.let { parent ->
            runCatching {
                if (parent is ViewGroup) {
                    pkBarView?.let { barView ->
                        parent.removeView(barView)
                    }
                }
            }
        }
    }


    /**
     * Kept so release can cancel a running hide animation.
     */
    private var animationSet: AnimationSet? = null
    private fun hidePkBar() {
        // Rapid repeat clicks are ignored; the pre-countdown is then disposed so the close button
        // and the automatic close cannot both run.
        if (CommonStringUtils.isFastClick()) {
            return
        }
        disposeCountdown()
        var targetView: LiveActivityView? = null
        var activityTop = 0f
        val container = activityContainer
        if (container != null) {
            // Searches the container for the child whose tag text equals activityId; when none is
            // found, the bar is hidden without animation.
            for (index in 0 until container.childCount) {
                val view = container.getChildAt(index)
                if (TextUtils.equals(activityId, view?.tag!!.toString())) {
                    targetView = view as LiveActivityView
                    break
                }
            }
        }
        if (targetView == null) {
            pkBarView?.let {
                setVisibleOrGoneSafely(it, false)
            }
            return
        }
        val barTop = pkBarView!!.y
        // The target point is half a width left of the view's x and half a height below its y.
        val targetX = targetView!!.x - (targetView!!.width / 2)
        val targetY = targetView!!.y + (targetView!!.height / 2)
        // Both branches give targetY - barTop: barTop 400 and targetY 150 yield -250, barTop 100
        // and targetY 300 yield 200.
        if (barTop > targetY) {
            activityTop = -(barTop - targetY)
        } else {
            activityTop = targetY - barTop

        }
        // Halves the width only; the translation runs from 0.5 pixels to the computed offsets
        // while the alpha fades to zero.
        val scaleAnimation = ScaleAnimation(1f, 0.5f, 1f, 1f)
        val translateAnimation = TranslateAnimation(0.5f, targetX, 0.5f, activityTop)
        val alphaAnimation = AlphaAnimation(1f, 0f)
        // One shared interpolator and a 1000 ms duration; this class listens so onAnimationEnd
        // hides the bar.
        animationSet = AnimationSet(true)
        animationSet!!.addAnimation(scaleAnimation)
        animationSet!!.addAnimation(translateAnimation)
        animationSet!!.addAnimation(alphaAnimation)
        animationSet!!.duration = 1000
        animationSet!!.setAnimationListener(this)
        pkBarView?.startAnimation(animationSet)
    }

    // Counts down 5..0, then hides the bar
    private fun startPreCountdown() {
        disposeCountdown()
        // Each tick t is mapped to 5 - t; completion calls hidePkBar, so the bar closes itself
        // about five seconds after the first data unless the user closes it first.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(6).map(object : Function<Long, Long> {

            override fun apply(t: Long): Long {
                return 5 - t
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                // The mapped values are received here and not used.
                fun onTick(t: Long) {
                }

                override fun onComplete() {
                    this@SpringFestivalManager.hidePkBar()
                }

                override fun onError(e: Throwable) {
                    disposeCountdown()
                }

                override fun onNext(t: Long) {
                    onTick(t)
                }

                // Storing the disposable lets disposeCountdown cancel this countdown from
                // hidePkBar, updateTime or release.
                override fun onSubscribe(d: Disposable) {
                    this@SpringFestivalManager.mcountdownDisposable = d
                }

            })
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    /**
     * Hides the bar once the hide animation has run, leaving it in place but gone.
     */
    override fun onAnimationEnd(animation: Animation?) {
        pkBarView?.let {
            setVisibleOrGoneSafely(it, false)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }


    /**
     * The expand broadcast refetches when no bar exists yet; otherwise it shows the bar only while
     * seconds remain.
     */
    override fun onReceive(action: String?, requestId: Int, data: Bundle?) {
        when (action) {
            "action_expand_native_widget" -> {
                if (pkBarView == null) {
                    requestPkData()
                } else {
                    if (countDownTime > 0) {
                        pkBarView?.let { setVisibleOrGoneSafely(it, true) }

                    }
                }
            }
        }
    }

    /**
     * Example: 300 against 100 gives 75; 900 against 100 gives 90, clamped to 75 with the right
     * side at 25; 0 against 0 gives 50. The two weights always add to 100.
     */
    private fun updateProgress(team1Processima: Long, team2ProcessValue: Long) {
        val processTotal = team1Processima + team2ProcessValue
        val processWeightLeft: Float = if (processTotal == 0L) 50f else team1Processima * 1.0f / processTotal * 100
        leftWeight = processWeightLeft
        if (leftWeight > 75) {
            leftWeight = 75f
        } else if (leftWeight < 25) {
            leftWeight = 25f
        }
        val layoutParam1 = leftProcessImage?.layoutParams
        val layoutPara2 = rightProcessImage?.layoutParams
        if (layoutParam1 != null) {
            (layoutParam1 as ConstraintLayout.LayoutParams).horizontalWeight = leftWeight
            leftProcessImage?.layoutParams = layoutParam1
        }
        if (layoutPara2 != null) {
            (layoutPara2 as ConstraintLayout.LayoutParams).horizontalWeight = 100 - leftWeight
            rightProcessImage?.layoutParams = layoutPara2
        }
    }
}
