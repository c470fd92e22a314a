/*
 * Inflates a PK entry panel and routes taps on its parts to caller-supplied callbacks, a
 * random-match request or a rule dialog. The panel shows the current user's avatar over a looping
 * radar animation, two team cards, a solo match button and several rule icons. The host sets
 * onTeamViewClick and onViewClick, then calls setBlackHouseStatus with a PkSwitch. That call
 * switches each team card between an active state, with a visitor count and an animation, and a
 * closed state with a date range and an optional countdown. The two countdown subscriptions are
 * kept in disposableFour and disposableSix and are disposed when the view leaves the window.
 */
package velnelio.m55lp.xizjl.common.pk.newpk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qcloud.tim.uikit.utils.TimeUtils

import app.AppGlobals
import app.util.ClickGuard
import app.util.ImageLoader
import app.util.RoomNavigator
import app.util.ToastUtil2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PkSwitch
import velnelio.m55lp.xizjl.common.PkItemView
import velnelio.m55lp.xizjl.common.RoundRectSVGAImageView
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager
import velnelio.m55lp.xizjl.common.party.SvgUtil
import velnelio.m55lp.xizjl.common.pk.newpk.dialog.BlackRuleDialog
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import velnelio.m55lp.xizjl.view.setVideoAndStartAnim
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * Can be created from XML or from code; the defStyleAttr passed to ConstraintLayout is fixed at 0.
 */
class NormalPkLayout constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0), View.OnClickListener {

    /**
     * Subscription of the four-team card's countdown; it is replaced whenever setBlackHouseStatus
     * starts a new countdown and is cleared on detach.
     */
    var disposableFour: Disposable? = null
    /**
     * Same role as disposableFour, for the six-team card.
     */
    var disposableSix: Disposable? = null
    /**
     * Receives 121 or 122 when one of the team cards is tapped; nothing happens if it is null.
     */
    var onTeamViewClick: ((roomChannelCode: Int) -> Unit)? = null
    /**
     * Receives the channel code after the solo random-match request calls back; if it is null, the
     * solo button sends no request at all.
     */
    var onViewClick: ((roomChannelCode: Int) -> Unit)? = null

    init {
        // Inflating with this as the root attaches the layout's children directly, so every
        // findViewById below searches them; it must run before initView and initListener.
        LayoutInflater.from(context).inflate(R.layout.layout_pk_normal, this)

        initView()
        initListener()
    }

    /**
     * Disposing here stops countdown ticks from writing to text views of a detached layout and
     * releases the observers that refer to this view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposableFour?.dispose()
        disposableFour = null
        disposableSix?.dispose()
        disposableSix = null
    }

    /**
     * The trailing lambda is given to NewPkHttpManager, and when that manager invokes it, the same
     * channel code is forwarded to the callback, e.g. 111 for the solo button.
     */
    private fun addRandomMatch(roomChannelCode: Int, onViewClick: ((Int) -> Unit)) {
        NewPkHttpManager.getInstance().addNormalRandomMatch(
            NormalPkLayout::class.java, context, roomChannelCode
        ) {
            onViewClick.invoke(roomChannelCode)
        }
    }

    /**
     * All eight views share this class as their listener, so onClick tells them apart by id; the
     * safe calls skip any id the inflated layout lacks.
     */
    private fun initListener() {
        findViewById<ConstraintLayout>(R.id.layout_pk_four)?.setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.layout_pk_six)?.setOnClickListener(this)
        findViewById<RoundTextView>(R.id.tvRandomPk)?.setOnClickListener(this)
        findViewById<RoundTextView>(R.id.tvSinglePersonPk)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.ivPkFourBlackHouse)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.ivPkFourBlackHouse2)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClassicRandomHouse)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.ivBlackHouseSinglePerson)?.setOnClickListener(this)
    }

    private fun initView() {
        // The asset is decoded through a completion callback; on success the animation is attached
        // and started, while a failed decode leaves the view without animation and without notice.
        SVGAParser.shareParser().decodeFromAssets("pk_radar_scan.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                findViewById<SVGAImageView>(R.id.ivPkHeadBg)?.setVideoItem(videoItem)
                findViewById<SVGAImageView>(R.id.ivPkHeadBg)?.startAnimation()
            }

            override fun onError() {}
        }, null)
        findViewById<ImageView>(R.id.ivHead)?.let {
            // The avatar URL is null when there is no current user; the loader's placeholder
            // handling decides what is shown then.
            ImageLoader.loadWithPlaceholderBitmap(context, AppGlobals.currentUser?.headimage120, it)
        }
    }

    /**
     * Every branch first asks ClickGuard, so repeat taps it blocks are dropped before any
     * callback, toast or request.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.layout_pk_four -> {
                if (ClickGuard.shouldBlock()) return
                onTeamViewClick?.invoke(121)
            }

            R.id.layout_pk_six -> {
                if (ClickGuard.shouldBlock()) return
                onTeamViewClick?.invoke(122)
            }

            R.id.tvRandomPk -> {
                if (ClickGuard.shouldBlock()) return
                // The general random PK entry is not served in this view; tapping it only shows a
                // toast.
                ToastUtil2.showToast("请前往pc端参与")
            }

            R.id.tvSinglePersonPk -> {
                if (ClickGuard.shouldBlock()) return
                onViewClick?.let { addRandomMatch(111, it) }
            }

            // Four icons share one handler and open the same rule dialog, whose title is fixed and
            // whose body comes from a string resource.
            R.id.ivPkFourBlackHouse, R.id.ivPkFourBlackHouse2, R.id.ivClassicRandomHouse, R.id.ivBlackHouseSinglePerson -> {
                if (ClickGuard.shouldBlock()) return
                context?.let {
                    BlackRuleDialog(
                        it, "小黑屋规则", it.getString(R.string.new_pk_black_house_dialog_rule)
                    ).show()
                }
            }

        }
    }

    /**
     * A team card is updated only when its block is present in pkSwitchInfo; a missing block
     * leaves that card as it was. Afterwards bhouse_list toggles the rule icons by type code.
     */
    fun setBlackHouseStatus(pkSwitchInfo: PkSwitch) {
        pkSwitchInfo.regiment_list_4?.let {

            // Status 1 means the team mode is running: the card is shown with activity_uv as its
            // count, and the remote opening animation plays in the card's SVGA view.
            if (it.activity_status == 1) {
                findViewById<PkItemView>(R.id.pk_item_four).setVisibleOrGone(true)
                //开展状态下触发
                findViewById<RoundTextView>(R.id.tvPkActivityItemStatus).setVisibleOrGone(true)
                findViewById<PkItemView>(R.id.pk_item_four).setText("${it.activity_uv}")

                SvgUtil.startNewSvg(
                    "https://img.cdn.example/public/activity/2025/WeekendActivities/open.svga ",
                    { item ->
                        findViewById<RoundRectSVGAImageView>(R.id.svga_pk_four).setVideoAndStartAnim(item)
                    }
                )
            } else {

                // Closed state: for example, a start_date of 10:00 and an end_date of 12:00
                // produce "10:00-12:00" followed by the limited-time label.
                findViewById<TextView>(R.id.tvPkItemTime)?.text =
                    "${it.start_date}-${it.end_date}限时开放"

                //未开展状态下触发
                findViewById<TextView>(R.id.tvPkTimeCountDown)?.setVisibleOrGone(it.time > 0)
                // Exactly one of the countdown text and the status label is visible: the countdown
                // when time is above zero, and the status label otherwise.
                findViewById<RoundTextView>(R.id.tvPkItemStatus)?.setVisibleOrGone(it.time <= 0)

                if (it.time > 0) {
                    // Dropping the previous subscription first keeps two countdowns from writing
                    // to the same text view when this method is called again.
                    disposableFour?.dispose()
                    disposableFour = null
                    RoomNavigator.startCountDown(it.time, object : Observer<Long> {
                        override fun onSubscribe(d: Disposable) {
                            // Storing the subscription here lets a later call or
                            // onDetachedFromWindow stop it.
                            disposableFour = d
                        }

                        override fun onError(e: Throwable) {}

                        override fun onComplete() {
                            disposableFour?.dispose()
                        }

                        override fun onNext(t: Long) {
                            // Each value emitted by RoomNavigator's countdown is formatted by
                            // TimeUtils.getHms and replaces the countdown text.
                            findViewById<TextView>(R.id.tvPkTimeCountDown)?.text = TimeUtils.getHms(t, true)
                        }
                    })
                }
            }
        }
        // Mirrors the four-team block above, using the six-team card's view ids and disposableSix.
        pkSwitchInfo.regiment_list_6?.let {
            if (it.activity_status == 1) {
                findViewById<PkItemView>(R.id.pk_item_six).setVisibleOrGone(true)
                //开展状态下触发
                findViewById<RoundTextView>(R.id.tvPkActivityItemStatus2).setVisibleOrGone(true)
                findViewById<PkItemView>(R.id.pk_item_six).setText("${it.activity_uv}")

                SvgUtil.startNewSvg(
                    "https://img.cdn.example/public/activity/2025/WeekendActivities/open.svga ",
                    { item ->
                        findViewById<RoundRectSVGAImageView>(R.id.svga_pk_six).setVideoAndStartAnim(item)
                    }
                )
            } else {
                findViewById<TextView>(R.id.tvPkItemTime2)?.text =
                    "${it.start_date}-${it.end_date}限时开放"

                //未开展状态下触发
                findViewById<TextView>(R.id.tvPkTimeCountDown2)?.setVisibleOrGone(it.time > 0)
                findViewById<RoundTextView>(R.id.tvPkItemStatus2)?.setVisibleOrGone(it.time <= 0)

                if (it.time > 0) {
                    disposableSix?.dispose()
                    disposableSix = null

                    RoomNavigator.startCountDown(it.time, object : Observer<Long> {
                        override fun onSubscribe(d: Disposable) {
                            disposableSix = d
                        }

                        override fun onError(e: Throwable) {}

                        override fun onComplete() {
                            disposableSix?.dispose()
                        }

                        override fun onNext(t: Long) {
                            findViewById<TextView>(R.id.tvPkTimeCountDown2)?.text = TimeUtils.getHms(t, true)
                        }
                    })
                }
            }
        }

        // Entries with other type codes are ignored. The index is unused, so list order matters
        // only when two entries share a type: the later one wins.
        pkSwitchInfo.bhouse_list?.forEachIndexed { _, bean ->
            when (bean.type) {
                //经典随机匹配
                112 -> {
                    findViewById<ImageView>(R.id.ivClassicRandomHouse)?.setVisibleOrGone(bean.status == 1)
                }
                //4军团
                121 -> {
                    // The team rule icon appears only when its card has no running countdown and
                    // the entry status is 1. With time 0 and status 1 it shows; with time 30 it
                    // stays hidden. regiment_list_4 must be present whenever bhouse_list holds
                    // type 121.
                    findViewById<ImageView>(R.id.ivPkFourBlackHouse)?.setVisibleOrGone(pkSwitchInfo.regiment_list_4?.time!! <= 0 && bean.status == 1)
                }
                //6军团
                122 -> {
                    // Same rule as the four-team icon, read from regiment_list_6 for type 122.
                    findViewById<ImageView>(R.id.ivPkFourBlackHouse2)?.setVisibleOrGone(pkSwitchInfo.regiment_list_6?.time!! <= 0 && bean.status == 1)
                }
                //单人参战
                111 -> {
                    findViewById<ImageView>(R.id.ivBlackHouseSinglePerson)?.setVisibleOrGone(bean.status == 1)
                }
            }
        }
    }

}
