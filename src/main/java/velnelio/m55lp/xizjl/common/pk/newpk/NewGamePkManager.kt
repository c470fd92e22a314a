/*
 * Drives the PK (two-anchor battle) overlay of a live room: it binds views from the given root,
 * inflates the battle and rank layouts on first use, and keeps the two anchors, their scores and
 * two second-based countdowns. Data reaches it through the PkModeManager overrides or through
 * messages posted to the nested PkHandler, which runs every countdown tick on the main looper and
 * holds the manager only through a soft reference. A PK normally moves from showPkInfo (start
 * animation, match countdown) to showPkRankResult (result images, then the highlight countdown),
 * whose end broadcasts the PK's end and hides everything through hidePkInfoRoot and clearPkState.
 * Other parts of the room are told about visibility changes through local broadcasts. release must
 * be the last call: it empties the handler's queue, drops the handler and nulls every view.
 */
package velnelio.m55lp.xizjl.common.pk.newpk

import android.app.Activity
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.CrashReport

import java.lang.ref.SoftReference

import com.opensource.svgaplayer.SVGADrawable
import app.live.overlay.ViewHelper
import app.broadcast.AppBroadcastHelper
import app.pk.PkModeManager
import app.tracking.StatisticsUtil
import app.util.AppUtils
import app.util.BaseReceiverFragment
import app.util.ClickGuard
import app.util.HomeHotHelper
import app.util.ImageLoader
import app.util.LogUtil
import app.util.ViewStateUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PKAnchorInfo
import velnelio.m55lp.xizjl.bean.PKData
import velnelio.m55lp.xizjl.bean.PKResult
import velnelio.m55lp.xizjl.bean.PkUpDateData
import velnelio.m55lp.xizjl.bean.RoomInfo
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment
import velnelio.m55lp.xizjl.view.CircleImageFrameView
import velnelio.m55lp.xizjl.view.PkStartSvgManagerView
import velnelio.m55lp.xizjl.view.setViewsGone
import velnelio.m55lp.xizjl.view.setViewsVisible
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.ellipsizeWithTwoDots
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * 直播间 PK 视图管理类
 */
class NewGamePkManager(
    mContext: Activity?,
    roomInfo: RoomInfo? = null,
    parentFragment: Fragment?,
    rootView: View?,
    svgaView: PkStartSvgManagerView?
) : BaseReceiverFragment(), View.OnClickListener, PkModeManager {

    companion object {
        const val TAG = "NewGamePkManager"
    }


    private var pkHomeNameTv: RoundTextView? = null
    private var leftRankImg: ImageView? = null
    private var rightRankImg: ImageView? = null
    private var pkNickLayout: RoundConstraintLayout? = null
    private var pkUserIv: ImageView? = null
    private var pkNickNameTv: TextView? = null
    private var pkAttentionIv: ImageView? = null // pk对象关注按钮
    private var muteMicIv: ImageView? = null // 房间pk静音按钮
    private var gamePkView: View? = null // 3v3 展示布局
    private var selectedAnchor: PKAnchorInfo? = null // 当前显示的对方主播
    private var bottomRankView: View? = null // pk 排名及结果视图
    private var leftAnchorLayout: View? = null // 左侧主播区域
    private var rankAnchorBlackCover: View? = null // pk 排名主播遮罩层
    /**
     * Left anchor's total, copied from pkAnchors[0].totalprice; refreshPkRank divides it against
     * rightScore to size the progress bar.
     */
    private var leftScore = 0

    private var rightAnchorLayout: View? = null // 右侧主播区域
    private var rightScore = 0
    private var progressLayout: Group? = null
    /**
     * Decremented once per countdownTick after it is shown; the tick chain stops rescheduling
     * itself once this is below 0.
     */
    private var remainTime = 0 // pk剩余时间(秒)
    /**
     * Decremented once per runHighlightCountdown tick; when it drops below 0 the next tick ends
     * the PK.
     */
    private var punishTime = 0 // 高光时刻剩余时间(秒)
    private var leftResultImg: ImageView? = null
    private var rightResultImg: ImageView? = null
    /**
     * Set to 1 by nearly every display path and back to 0 only by clearPkState. While it is 1,
     * clearPkState broadcasts that the PK view is hidden, and the time-layout click is allowed to
     * open the rules page.
     */
    private var pkState = 0 // 0、准备pk 1、可点击 pk 详情
    private var pkTimeTv: TextView? = null
    /**
     * When 1, countdownTick switches to the kill-shot styling in the last ten seconds;
     * hidePkInfoRoot resets it to 0.
     */
    private var showKoStatus = 0 // 是否显示绝杀状态
    private var dinTypeface: Typeface? = null

    // 3v3
    private var pkTimeLayout: View? = null
    private var progressSvga: SVGAImageView? = null
    private var pkLeftTv: TextView? = null
    /**
     * Both layout params are cached on first use in updateProgressWeights, and the same objects
     * are then mutated and reassigned on every update.
     */
    private var leftLayoutParams: ConstraintLayout.LayoutParams? = null
    private var rightLayoutParams: ConstraintLayout.LayoutParams? = null
    private var leftProcessTv: TextView? = null
    private var rightProcessTv: TextView? = null

    // 排名
    private var leftMvp1: CircleImageFrameView? = null
    private var leftRank1: ImageView? = null
    private var leftMvp2: CircleImageFrameView? = null
    private var leftRank2: ImageView? = null
    private var leftMvp3: CircleImageFrameView? = null
    private var leftRank3: ImageView? = null
    private var rightMvp1: CircleImageFrameView? = null
    private var rightRank1: ImageView? = null
    private var rightMvp2: CircleImageFrameView? = null
    private var rightRank2: ImageView? = null
    private var rightMvp3: CircleImageFrameView? = null
    private var rightRank3: ImageView? = null
    /**
     * Kept so the drawable built from the decoded progress animation stays referenced after the
     * asset load callback returns.
     */
    private var svgaDrawable: SVGADrawable? = null

    // 逻辑处理
    var activity: Activity? = null
    var parentFragment: Fragment? = null
    var svgaView: PkStartSvgManagerView? = null
    /**
     * Stays -1 until showPkInfo reads the type from PKData. It is passed as the pkType query value
     * of the contribution list pages.
     */
    private var pkType = 0 // pk类型
    var rootView: View? = null
    /**
     * Index 0 is the left side and index 1 the right, opponent side, whose mic can be muted. The
     * list is replaced as a whole by showPkInfo and updatePkData, and cleared when the PK ends or
     * is hidden.
     */
    private var pkAnchors: MutableList<PKAnchorInfo> = mutableListOf()
    /**
     * Starts at -1, so the first refreshPkRank(selectedIndex) call rereads no score. updatePkData
     * leaves it at the last anchor index.
     */
    private var selectedIndex = 0 // 选中的主播位置
    private var vsPkRank: FrameLayout? = null
    private var rankBottomLayout: RelativeLayout? = null
    /**
     * Set to null by release; every scheduling call checks it or uses ?., so nothing is queued
     * afterwards.
     */
    private var handler: PkHandler? = null
    private var pkTitleTv: TextView? = null
    private var pkIcon: ImageView? = null
    private var ivPkTip: ImageView? = null
    private var pkRightTv: TextView? = null
    /**
     * Set to true whenever an animation starts and reset only by clearPkState. While it is true,
     * showPkInfo skips the start animation, so one PK plays it at most once.
     */
    private var isSvgaShowing = false // 是否正在显示视讯svga( 开始pk和pk结果)
    var roomInfo: RoomInfo? = null

    /**
     * Only containers are looked up here; the battle views themselves are inflated lazily by
     * initRankViews. rank_layout is emptied and shown each time a manager is built.
     */
    init {
        this.activity = mContext
        this.roomInfo = roomInfo
        this.parentFragment = parentFragment
        this.rootView = rootView
        this.svgaView = svgaView
        this.pkType = -1
        this.pkAnchors = mutableListOf()
        this.selectedIndex = -1
        this.vsPkRank = rootView?.findViewById(R.id.vs_pk_rank)
        val rankLayout: ViewGroup? = rootView?.findViewById(R.id.rank_layout)
        rankLayout?.removeAllViews()
        rankLayout?.setVisibleOrGone(true)
        this.rankBottomLayout = rootView?.findViewById(R.id.rank_bottom_layout)
        this.handler = PkHandler(this)
        initHomeViews(rootView)
    }

    /**
     * Hides the battle layout and returns the manager to its idle state. The "not shown" broadcast
     * is sent only if a PK was displayed (pkState 1), so repeated resets don't repeat it.
     */
    private fun clearPkState() {
        ViewHelper.hideView(gamePkView)
        if (pkState == 1) {
            val bundle = Bundle()
            bundle.putBoolean("is_show", false)
            AppBroadcastHelper.getInstance().sendWithBundle("action_pk_view_is_show", bundle)
        }
        pkState = 0
        isSvgaShowing = false
    }


    /**
     * Inflates only once: when gamePkView is still null and both containers exist. Afterwards this
     * call just reapplies the baseline visibility below. It returns without inflating when the
     * activity or fragment is missing or the fragment's activity is finishing.
     */
    private fun initRankViews() {
        if (gamePkView != null || vsPkRank == null || rankBottomLayout == null) {
            // 无需初始化
        } else {
            val act = activity ?: return
            val fragment = parentFragment ?: return
            if (fragment.activity == null) return
            // A finishing activity is not worth inflating into.
            parentFragment?.activity?.takeIf { it.isFinishing }?.let { return }

            // Both containers are emptied first so that inflating again can't stack a second copy
            // of the layouts.
            vsPkRank?.removeAllViews()
            rankBottomLayout?.removeAllViews()
            // inflate with a non-null parent attaches the layout and returns that parent. So
            // gamePkView is the vs_pk_rank container itself, and bottomRankView is
            // rankBottomLayout, and later lookups search the whole container.
            gamePkView = LayoutInflater.from(act).inflate(R.layout.layout_game_pk, vsPkRank)
            bottomRankView = LayoutInflater.from(act).inflate(R.layout.layout_pk_new_rank_bottom, rankBottomLayout)
            val leftRankLayout = bottomRankView
            if (gamePkView == null || leftRankLayout == null) {
                return
            }

            // The typeface is loaded once and shared by the time text and both score texts.
            if (dinTypeface == null) {
                dinTypeface = activity?.let { HomeHotHelper.getDinTypeface(it) }
            }

            rankAnchorBlackCover = gamePkView?.findViewById(R.id.rankAnchorBlackCover)
            leftAnchorLayout = gamePkView?.findViewById(R.id.leftAnchorLayout)
            rightAnchorLayout = gamePkView?.findViewById(R.id.rightAnchorLayout)
            progressLayout = gamePkView?.findViewById(R.id.progressLayout)
            leftResultImg = gamePkView?.findViewById(R.id.leftResultImg)
            rightResultImg = gamePkView?.findViewById(R.id.rightResultImg)
            pkTimeTv = gamePkView?.findViewById(R.id.pk_time_tv)
            pkTimeTv?.typeface = dinTypeface

            leftProcessTv = gamePkView?.findViewById(R.id.leftProcessTv)
            rightProcessTv = gamePkView?.findViewById(R.id.rightProcessTv)
            progressSvga = gamePkView?.findViewById(R.id.progressSVGA)

            // 3v3
            pkTimeLayout = gamePkView?.findViewById(R.id.pk_time_layout)
            pkIcon = gamePkView?.findViewById(R.id.pkIcon)
            pkTitleTv = gamePkView?.findViewById(R.id.pk_title_tv)
            ivPkTip = gamePkView?.findViewById(R.id.iv_pk_tip)

            pkLeftTv = gamePkView?.findViewById(R.id.pk_left_tv)
            pkRightTv = gamePkView?.findViewById(R.id.pk_right_tv)
            pkLeftTv?.typeface = dinTypeface
            pkRightTv?.typeface = dinTypeface

            // 用户
            leftRankLayout.findViewById<View>(R.id.rankLeftLayout)?.setOnClickListener(this)
            leftMvp1 = leftRankLayout.findViewById(R.id.leftMvp1)
            leftRank1 = leftRankLayout.findViewById(R.id.leftRank1)
            leftMvp2 = leftRankLayout.findViewById(R.id.leftMvp2)
            leftRank2 = leftRankLayout.findViewById(R.id.leftRank2)
            leftMvp3 = leftRankLayout.findViewById(R.id.leftMvp3)
            leftRank3 = leftRankLayout.findViewById(R.id.leftRank3)

            leftRankLayout.findViewById<View>(R.id.rankRightLayout)?.setOnClickListener(this)
            rightMvp1 = leftRankLayout.findViewById(R.id.rightMvp1)
            rightRank1 = leftRankLayout.findViewById(R.id.rightRank1)
            rightMvp2 = leftRankLayout.findViewById(R.id.rightMvp2)
            rightRank2 = leftRankLayout.findViewById(R.id.rightRank2)
            rightMvp3 = leftRankLayout.findViewById(R.id.rightMvp3)
            rightRank3 = leftRankLayout.findViewById(R.id.rightRank3)

            leftAnchorLayout?.setOnClickListener(this)
            rightAnchorLayout?.setOnClickListener(this)
            leftProcessTv?.setOnClickListener(this)
            rightProcessTv?.setOnClickListener(this)
            pkTimeLayout?.setOnClickListener(this)
            pkLeftTv?.setOnClickListener(this)
            pkRightTv?.setOnClickListener(this)

            // Must follow the progressSVGA lookup above, since loadProgressSvga does nothing while
            // progressSvga is null.
            loadProgressSvga()
        }

        // Runs on every call, including repeat calls: it restores the small countdown background
        // and the in-progress visibility (anchors shown, progress and results hidden).
        pkTimeLayout?.setBackgroundResource(R.drawable.icon_pk_countdown_bg_small)
        setViewsVisible(gamePkView, rankAnchorBlackCover, leftAnchorLayout, rightAnchorLayout)
        setViewsGone(progressLayout, leftResultImg, rightResultImg, ivPkTip)
    }

    /**
     * 初始化首页显示
     */
    private fun initHomeViews(rootView: View?) {
        // These views come from the room root, not from the lazily inflated layouts, so they exist
        // from construction on.
        if (rootView != null) {
            pkUserIv = rootView.findViewById(R.id.pkUserIv)
            pkNickNameTv = rootView.findViewById(R.id.pk_nick_name_tv)
            muteMicIv = rootView.findViewById(R.id.muteMicIv)
            pkHomeNameTv = rootView.findViewById<RoundTextView>(R.id.pk_home_name_tv)
            leftRankImg = rootView.findViewById(R.id.leftRankImg)
            leftRankImg?.setOnClickListener(this)
            // 10 dp of padding before the label and 3 dp after it.
            pkHomeNameTv?.setPadding(dpToPx(activity, 10), 0, dpToPx(activity, 3), 0)
            pkHomeNameTv?.text = "本房主播";
            // A fully transparent fill removes the rounded background colour.
            pkHomeNameTv?.delegate?.setSolidColor(Color.parseColor("#00000000"))

            pkAttentionIv = rootView.findViewById(R.id.pk_attention_iv)
            pkAttentionIv?.setVisibleOrGoneSafely(false)
            pkNickLayout = rootView.findViewById(R.id.pk_nick_layout)
            rightRankImg = rootView.findViewById(R.id.rightRankImg)
            rightRankImg?.setOnClickListener(this)
            // minWidth is in pixels, not dp.
            pkNickLayout?.minWidth = 30
            pkNickLayout?.delegate?.setSolidColor(Color.parseColor("#00000000"))
            muteMicIv?.setOnClickListener(this)

            // 主播昵称点击
            if (parentFragment is MBLiveChatFragment) {
                pkNickNameTv?.setOnClickListener(this)
            }
        }
    }

    /**
     * Every branch first checks ClickGuard, which can drop rapid repeat taps. Anchor-side branches
     * read pkAnchors[0] or [1] directly, so they depend on showPkInfo having stored two anchors.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.leftRankImg -> {
                if (ClickGuard.isBlocked()) return
                // The left badge opens the left anchor's rank page, and only when that anchor has
                // a dan_info with a non-empty URL.
                val danInfo = pkAnchors[0].dan_info
                if (danInfo != null && !TextUtils.isEmpty(danInfo.danpk_url)) {
                    AppUtils.openWebPage(
                        activity,
                        roomInfo,
                        danInfo.danpk_url,
                        "自动跳转",
                        danInfo.show_type
                    )
                }
            }

            R.id.rightRankImg -> {
                if (ClickGuard.isBlocked()) return
                val danInfo = pkAnchors[1].dan_info
                if (danInfo != null && !TextUtils.isEmpty(danInfo.danpk_url)) {
                    AppUtils.openWebPage(
                        activity,
                        roomInfo,
                        danInfo.danpk_url,
                        "自动跳转",
                        danInfo.show_type
                    )
                }
            }

            R.id.muteMicIv -> {
                if (ClickGuard.isBlocked()) return
                // Only the host screen (MBPlayLiveFragment) may toggle the opponent's mic, and
                // only once two anchors are known.
                if (parentFragment !is MBPlayLiveFragment) return // 不是房主
                if (pkAnchors.size < 2) return
                val anchorInfo = pkAnchors[1]

                // The tag holds the last applied state written by updateMuteMic. Tag 0 (unmuted)
                // requests 1; any other tag, including an unset one, requests 0.
                var quiteState = 1
                if (muteMicIv?.tag == 0) {
                    quiteState = 1  // 0 不静音 1 静音
                } else {
                    quiteState = 0
                }
                val finalQuiteState = quiteState

                // 请求静音接口
                NewPkHttpManager.getInstance().setMicQuietState(
                    NewGamePkManager::class.java,
                    anchorInfo.uid, finalQuiteState
                ) {
                    updateMuteMicForUid(anchorInfo.uid.toString(), finalQuiteState)
                }
            }

            // 点击时间说明
            R.id.pk_time_layout -> {
                if (ClickGuard.isBlocked()) return
                // The rules page opens only for viewers, and only while a PK is displayed.
                if (pkState == 1
                    && parentFragment !is MBPlayLiveFragment
                ) { // 不是房主
                    AppUtils.openInAppBrowser(
                        activity, "https://www.livestream.example/mobileapp/newPkAnchor/userRule.html?isLive=true",
                        "用户规则说明", 5
                    );
                }
            }

            // The left score, left progress bar and left rank row all open the contribution list
            // for anchor 0. The query is built from that anchor's uid and rid, the room rid and
            // pkType.
            R.id.pk_left_tv, R.id.leftProcessTv, R.id.rankLeftLayout -> {
                if (ClickGuard.isBlocked()) return
                AppUtils.openInAppBrowser(
                    activity, "https://www.livestream.example/mobileapp/newPkAnchor/stageList.html?isLive=true&uid=" + pkAnchors[0].uid + "&rid="
                            + roomInfo?.rid + "&_rid=" + pkAnchors[0].rid + "&pkType=" + pkType + "&type=1", "PK贡献榜", 4
                );
            }

            R.id.pk_right_tv, R.id.rightProcessTv, R.id.rankRightLayout -> {
                if (ClickGuard.isBlocked()) return
                AppUtils.openInAppBrowser(
                    activity, "https://www.livestream.example/mobileapp/newPkAnchor/stageList.html?isLive=true&uid=" + pkAnchors[1].uid + "&rid="
                            + roomInfo?.rid + "&_rid=" + pkAnchors[1].rid + "&pkType=" + pkType + "&type=1", "PK贡献榜", 4
                );
            }

            // Any parent that is not an MBPlayLiveFragment is cast to MBLiveChatFragment. Both
            // show the left anchor's info card.
            R.id.leftAnchorLayout -> {
                if (ClickGuard.isBlocked()) return
                if (parentFragment != null) {
                    if (parentFragment is MBPlayLiveFragment) {
                        (parentFragment as MBPlayLiveFragment).showPkAnchorInfo(pkAnchors[0])
                    } else {
                        (parentFragment as MBLiveChatFragment).showPkAnchorInfo(pkAnchors[0])
                    }
                }
            }

            R.id.rightAnchorLayout -> {
                if (ClickGuard.isBlocked()) return
                if (parentFragment != null) {
                    if (parentFragment is MBPlayLiveFragment) {
                        (parentFragment as MBPlayLiveFragment).showPkAnchorInfo(pkAnchors[1])
                    } else {
                        (parentFragment as MBLiveChatFragment).showPkAnchorInfo(pkAnchors[1])
                    }
                }
            }

            // Shows selectedAnchor, which stays null unless showPkInfo received isMic == 1.
            R.id.pk_nick_name_tv -> {
                if (ClickGuard.isBlocked()) return
                if (parentFragment != null) {
                    if (parentFragment is MBPlayLiveFragment) {
                        (parentFragment as MBPlayLiveFragment).showPkAnchorInfo(selectedAnchor)
                    } else {
                        (parentFragment as MBLiveChatFragment).showPkAnchorInfo(selectedAnchor)
                    }
                }
                // A statistics event is recorded for every nickname tap that gets past ClickGuard,
                // even without a parent fragment.
                StatisticsUtil.onEventDefault("920001")
            }
        }

    }

    /**
     * 显示对方主播信息
     */
    fun applyAnchorInfo(pkAnchorInfo: PKAnchorInfo?) {
        // Marks the PK as displayed and shows the nickname area and home label even when the
        // anchor is null; the rest needs an anchor.
        pkState = 1
        ViewStateUtil.setVisibilities(pkNickLayout, pkHomeNameTv, View.VISIBLE)
        if (pkAnchorInfo != null) {
            ImageLoader.loadWithPlaceholderBitmap(activity, pkAnchorInfo.headimage, pkUserIv)
            // The nickname is cut to four characters by the helper before display.
            pkNickNameTv?.text = ellipsizeWithTwoDots(pkAnchorInfo.nickname, 4)
            // The avatar is loaded but kept gone; only the nickname text is shown.
            pkUserIv?.setVisibleOrGoneSafely(false)
            pkNickNameTv?.setVisibleOrGoneSafely(true)

            // The opponent's current quiet state sets the mute icon and its tag.
            updateMuteMic(pkAnchorInfo.getQuietState())
            val danInfo = pkAnchorInfo.dan_info
            // The right badge is shown only when the anchor has a non-empty badge image; otherwise
            // it is hidden.
            if (!TextUtils.isEmpty(danInfo?.danpk_img)) {
                rightRankImg.setVisibleOrGoneSafely(true)
                ImageLoader.loadSimpleCache(activity, pkAnchorInfo.dan_info?.danpk_img, rightRankImg)
            } else {
                rightRankImg.setVisibleOrGoneSafely(false)
            }
        }
    }

    /**
     * 展示 PK 结果动画
     */
    private fun showPkResultAnimation() {
        // The left anchor's result code picks the images: 0 is a draw, 1 a left win, 2 a right
        // win. The images are set first and made visible only when the result animation finishes.
        // Any other code shows nothing but still starts the highlight countdown.
        if (leftResultImg != null && rightResultImg != null) {
            var result = 0
            // Without anchors the code stays 0, so the draw images are used.
            if (pkAnchors.size > 0) {
                result = pkAnchors[0].result
            }
            if (result == 0) {
                ViewStateUtil.showResultImages(
                    activity,
                    leftResultImg,
                    rightResultImg,
                    R.drawable.pic_pk_draw_new,
                    R.drawable.pic_pk_draw_new
                )
                showVideoStartSvga(
                    "https://img.livestream.example/public/webImg/liveRoom/newPk/pc/APP/",
                    "new_pk_result_draw.svga"
                ) {
                    setViewsVisible(leftResultImg, rightResultImg)
                }
            } else if (result == 1) {
                // 左侧胜利
                ViewStateUtil.showResultImages(
                    activity,
                    leftResultImg,
                    rightResultImg,
                    R.drawable.pic_pk_win,
                    R.drawable.pic_pk_fail
                )
                showVideoStartSvga(
                    "https://img.livestream.example/public/webImg/liveRoom/newPk/pc/APP/",
                    "new_pk_result_win.svga"
                ) {
                    setViewsVisible(leftResultImg, rightResultImg)
                }
            } else if (result == 2) {
                // 右侧胜利
                ViewStateUtil.showResultImages(
                    activity,
                    leftResultImg,
                    rightResultImg,
                    R.drawable.pic_pk_fail,
                    R.drawable.pic_pk_win
                )
                showVideoStartSvga(
                    "https://img.livestream.example/public/webImg/liveRoom/newPk/pc/APP/",
                    "new_pk_result_lose.svga"
                ) {
                    setViewsVisible(leftResultImg, rightResultImg)
                }
            }
            // The highlight countdown starts at once, and the match countdown is cancelled so the
            // two can't both update the time text. Without a handler (after release) the view is
            // reset instead.
            if (handler != null) {
                handler?.removeMessages(PkHandler.MSG_HIGHLIGHT)
                handler?.sendEmptyMessage(PkHandler.MSG_HIGHLIGHT)
                // 取消倒计时
                handler?.removeMessages(PkHandler.MSG_COUNTDOWN)
            } else {
                resetPkView()
            }
        }
    }

    /**
     * 高光时刻倒计时
     */
    private fun runHighlightCountdown() {
        // Ticks once a second while punishTime is not negative. For example, punishTime 3 shows 3,
        // 2, 1 and 0 on four ticks, and the fifth tick ends the PK.
        pkState = 1
        pkTitleTv?.setVisibleOrGoneSafely(true)
        pkIcon?.setVisibleOrGoneSafely(false)
        ViewStateUtil.setTextSafe(pkTitleTv, "高光时刻")
        // 切换到大条的倒计时背景
        pkTimeLayout?.setBackgroundResource(R.drawable.icon_pk_countdown_bg_large)
        if (punishTime >= 0) {
            pkTimeTv.setVisibleOrGoneSafely(true)
            LogUtil.debug("mTv_time $punishTime")
            ViewStateUtil.setTextSafe(pkTimeTv, AppUtils.formatCountdown(punishTime))
            pkTimeTv?.setTextColor(Color.parseColor("#FFFFFF"))
            punishTime -= 1
            if (handler != null) {
                handler?.removeMessages(PkHandler.MSG_HIGHLIGHT)
                handler?.sendEmptyMessageDelayed(PkHandler.MSG_HIGHLIGHT, 1000)
            }
        } else {
            // 高光时刻结束，pk已经结束
            AppBroadcastHelper.getInstance().send("end_the_pk")
            // 停止pk 视频屏播放
            stopPkVideoScreen()
            hidePkInfoRoot()
            clearPkState()
        }
    }

    /**
     * Asks the video screen, through a local broadcast, to stop PK playback.
     */
    private fun stopPkVideoScreen() {
        val bundle = Bundle()
        bundle.putBoolean("stop", true)
        AppBroadcastHelper.getInstance().sendWithBundle("pk_video_screen_control", bundle)
    }

    /**
     * pk 倒计时，每秒执行一次
     */
    private fun countdownTick() {
        // Shows remainTime, decrements it, and queues the next tick one second later. For example,
        // remainTime 2 shows 2, 1 and 0; the tick after that finds -1 and queues nothing, so the
        // chain stops.
        pkState = 1
        if (remainTime >= 0) {
            if (pkTimeTv != null) {
                // With kill-shot status, the icon shows above 10 seconds and the title shows from
                // 10 down to 0. For example, remainTime 8 hides the icon, shows the title and
                // kill-shot background in yellow text, and shows the tip, which appears only from
                // 10 to 6.
                if (showKoStatus == 1) {
                    pkIcon?.setVisibleOrGoneSafely(remainTime > 10)
                    pkTitleTv?.setVisibleOrGoneSafely(remainTime in 0..10)
                    if (remainTime in 0..10) {
                        // The kill-shot background is not swapped back within this method; it
                        // stays until initRankViews or showPkInfo sets the small one.
                        pkTimeLayout?.setBackgroundResource(R.drawable.icon_pk_countdown_bg_kill_shot)
                        pkTimeTv?.setTextColor(Color.parseColor("#FCEF80"))
                    } else {
                        pkTimeTv?.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    pkTitleTv?.text = "绝杀时刻"
                    ivPkTip?.setVisibleOrGoneSafely(remainTime in 6..10)
                } else {
                    pkIcon?.setVisibleOrGoneSafely(true)
                    pkTitleTv?.setVisibleOrGoneSafely(false)
                    ivPkTip?.setVisibleOrGoneSafely(false)
                    pkTimeTv?.setTextColor(Color.parseColor("#FFFFFF"))
                }
                pkTimeTv?.text = AppUtils.formatCountdown(remainTime)
            } else {
                // Without a time view, another inflate is attempted. The count still decrements
                // and reschedules, so the clock keeps running.
                initRankViews()
            }
            remainTime--
            if (handler != null) {
                // Removing the pending tick before queuing keeps a single tick chain even when
                // several callers restart it.
                handler?.removeMessages(PkHandler.MSG_COUNTDOWN)
                handler?.sendEmptyMessageDelayed(PkHandler.MSG_COUNTDOWN, 1000)
            }
        }

    }

    /**
     * 播放 PK 开始或结果的 svga 动画，结束后回调 onFinished
     */
    private fun showVideoStartSvga(
        svgaUrlPath: String,
        svgaFileName: String,
        onFinished: (() -> Unit)? =null
    ) {
        // Without svgaView nothing happens: isSvgaShowing is left as it is and onFinished is never
        // called.
        if (svgaView != null) {
            isSvgaShowing = true // 设置状态时显示svga图片。
            // The voice-room check is only asked on API 23 and above; older devices always pass
            // false.
            val isVoiceRoom = if (Build.VERSION.SDK_INT >= 23) AppUtils.isVoiceRoom(
                activity,
            ) else false
            svgaView?.showPkSvga(svgaUrlPath, svgaFileName, isVoiceRoom, false) {
                onFinished?.invoke()
            }
        }
    }

    /**
     * Needs at least two users, otherwise it only reports a caught exception. After storing the
     * data, state "3" shows the result, states "1" and "11" stop after the setup, and any other
     * state plays the start animation and starts the countdown.
     */
    override fun showPkInfo(pkdata: PKData) {
        LogUtil.log(
            TAG,
            "showPKAnchorInfo "
        )
        // Must run first so that the views used below exist.
        initRankViews()

        if (pkdata.user.size > 1) {
            pkAnchors = pkdata.user
            pkType = pkdata.getType()
            remainTime = pkdata.remaintime
            punishTime = pkdata.punishtime
            showKoStatus = pkdata.show_ko_status
            // Both sides' scores come from the server totals before the ranking refresh.
            leftScore = pkAnchors[0].totalprice?.toInt()!!
            rightScore = pkAnchors[1].totalprice?.toInt()!!
            // -2 matches neither score branch in refreshPkRank, so it only recomputes the ratio
            // and avatars from the scores set above.
            refreshPkRank(-2) // 两侧主播
            // 设置左侧主播徽章
            if (!TextUtils.isEmpty(pkAnchors[0].dan_info?.danpk_img)) {
                leftRankImg.setVisibleOrGoneSafely(true)
                ImageLoader.loadSimpleCache(
                    activity,
                    pkAnchors[0].dan_info?.danpk_img,
                    leftRankImg
                )
            } else {
                leftRankImg.setVisibleOrGoneSafely(false)
            }
            // isMic 1 puts the right anchor in the nickname area; otherwise that area is left as
            // it was.
            if (pkdata.isMic == 1) {
                // 设置右侧主播选中
                selectedAnchor = pkAnchors[1]
                applyAnchorInfo(selectedAnchor)
            }
            // States "2" and "3" tell other components that the PK view is now shown.
            if (!TextUtils.isEmpty(pkdata.state) &&
                (pkdata.state == "2" || pkdata.state == "3")
            ) {
                val bundle = Bundle()
                bundle.putBoolean("is_show", true)
                AppBroadcastHelper.getInstance().sendWithBundle("action_pk_view_is_show", bundle)
            }

            // State "3" shows the result and starts the highlight countdown at once, skipping the
            // start animation and match countdown.
            if (pkdata.state != null
                && pkdata.getState() == "3"
            ) {
                if (gamePkView != null) {
                    showPkResultAnimation() // pk结果动画
                    ViewStateUtil.setTripleVisibility(progressLayout, pkNickLayout, bottomRankView, View.VISIBLE)
                    if (handler != null) {
                        handler?.removeMessages(PkHandler.MSG_COUNTDOWN)
                        handler?.removeMessages(PkHandler.MSG_HIGHLIGHT)
                        handler?.sendEmptyMessage(PkHandler.MSG_HIGHLIGHT)
                    }
                }
                return
            }

            // In states "1" and "11" anchors, scores and badges are updated, but no animation
            // plays and no countdown starts.
            if (!TextUtils.isEmpty(pkdata.getState())
                && (pkdata.getState() == "1"
                        || pkdata.getState() == "11")
            ) {
                return
            }

            if (!isSvgaShowing) {
                showVideoStartSvga(
                    "https://img.livestream.example/public/webImg/liveRoom/newPk/pc/APP/",
                    "new_pk_start.svga"
                )
            }

            // A new PK's start ends a highlight countdown still pending from the last PK.
            handler?.removeMessages(PkHandler.MSG_HIGHLIGHT)
            // If inflation failed, stop before touching the battle views.
            if (pkTimeTv == null) {
                return;
            }
            // pk中
            ViewHelper.showView(progressLayout)
            // selectedIndex is -1 on a first PK, so only the ratio and avatars are refreshed.
            // After updatePkData it is the last anchor index, which rereads that anchor's score.
            refreshPkRank(selectedIndex)
            ViewStateUtil.setVisibilities(pkNickLayout, bottomRankView,View.VISIBLE)
            // The time is written right away. The first tick a second later writes the same value
            // and only then decrements.
            pkTimeTv?.text = AppUtils.formatCountdown(remainTime)
            pkTimeLayout?.setBackgroundResource(R.drawable.icon_pk_countdown_bg_small)
            if (handler != null) {
                handler?.removeMessages(PkHandler.MSG_COUNTDOWN)
                handler?.sendEmptyMessageDelayed(PkHandler.MSG_COUNTDOWN, 1000)
            }
        } else {
            CrashReport.postCatchedException(Exception(" pk数据异常$pkdata"))
        }
    }

    /**
     * 刷新排行榜
     */
    private fun refreshPkRank(selectIndex: Int) {
        // An index of 0 or 1 rereads that side's score from pkAnchors. Any other index (-1, -2)
        // keeps the scores already stored.
        pkState = 1
        if (selectIndex == 0) {
            leftScore = Integer.valueOf(pkAnchors[selectIndex].totalprice)
        } else if (selectIndex == 1) {
            rightScore = Integer.valueOf(pkAnchors[selectIndex].totalprice)
        }

        // PK比例
        var percent = 0
        // Left share in percent. For example, left 300 and right 100 give 300 / 400 * 100 = 75.
        // Both zero give 50, a zero right side gives 100, and a zero left side gives 0.
        // updateProgressWeights then clamps the value.
        if (rightScore == 0) {
            percent =
                if (leftScore == 0) 50 else 100
        } else {
            percent =
                if (leftScore == 0) 0 else (leftScore * 1.0 / (leftScore + rightScore) * 100).toInt()
        }
        LogUtil.log(TAG, "refreshPKRank " + leftScore)
        pkLeftTv?.text = leftScore.toString()
        pkRightTv?.text = rightScore.toString()
        updateProgressWeights(percent)

        // 排行榜
        var anchorSide = 0
        // The first anchor fills the left slots; any later anchor fills the right slots. Only the
        // first three users of each list are drawn, and a rank badge is shown only for a slot that
        // gets a user.
        for (anchor in pkAnchors) {
            val users = anchor.user_list
            if (users != null) {
                // 3v3 头像
                for ((i, user) in users.withIndex()) {
                    if (i == 0) {
                        // A slot is drawn only when both the left and right views of that rank are
                        // bound.
                        if (leftMvp1 != null && rightMvp1 != null) {
                            val mvpImg: CircleImageFrameView =
                                if (anchorSide == 0) leftMvp1!! else rightMvp1!!
                            ImageLoader.loadWithPlaceholderBitmap(
                                activity, user.headimage,
                                mvpImg
                            )
                            mvpImg.setBorderWidth(dpToPx(activity, 1))
                        }
                        if (leftRank1 != null && rightRank1 != null) {
                            val rankImg: ImageView =
                                if (anchorSide == 0) leftRank1!! else rightRank1!!
                            rankImg.setVisibleOrGone(true)
                        }
                    } else if (i == 1) {
                        if (leftMvp2 != null && rightMvp2 != null) {
                            val mvpImg: CircleImageFrameView =
                                if (anchorSide == 0) leftMvp2!! else rightMvp2!!
                            ImageLoader.loadWithPlaceholderBitmap(
                                activity, user.headimage,
                                mvpImg
                            )
                            mvpImg.setBorderWidth(dpToPx(activity, 1))
                        }
                        if (leftRank2 != null && rightRank2 != null) {
                            val rankImg =
                                if (anchorSide == 0) leftRank2!! else rightRank2!!
                            rankImg.setVisibleOrGone(true)
                        }
                    } else if (i == 2) {
                        if (leftMvp3 != null && rightMvp3 != null) {
                            val mvpImg: CircleImageFrameView =
                                if (anchorSide == 0) leftMvp3!! else rightMvp3!!
                            ImageLoader.loadWithPlaceholderBitmap(
                                activity, user.headimage,
                                mvpImg
                            )
                            mvpImg.setBorderWidth(dpToPx(activity, 1))
                        }

                        if (leftRank3 != null && rightRank3 != null) {
                            val rankImg: ImageView =
                                if (anchorSide == 0) leftRank3!! else rightRank3!!
                            rankImg.setVisibleOrGone(true)
                        }
                    }
                }
            }
            anchorSide++
        }
    }

    /** LivePkManager's names for updatePkData and updateMuteMicForUid. */
    fun updateModeDataByType(pkData: PKData) = updatePkData(pkData)

    /**
     * The uid string and state are passed on unchanged.
     */
    fun sendModeMessage(uids: String, q_s: Int) = updateMuteMicForUid(uids, q_s)

    /**
     * 更新 pk 主播数据并逐个刷新排行榜
     */
    fun updatePkData(pkData: PKData) {
        // Lists with fewer than two anchors are ignored, and the previous anchors are kept.
        if (pkData.user.size > 1) {
            pkAnchors = pkData.user
            val size = pkAnchors.size
            // Each pass rereads one side's score; with two anchors, index 0 updates the left score
            // and index 1 the right. Every pass also reloads all avatars, and selectedIndex ends
            // on the last index.
            for (i in 0 until size) {
                selectedIndex = i
                refreshPkRank(i)
            }
        }
    }

    /**
     * The message is only queued; its what code must be one of PkHandler's constants, and it is
     * handled later on the main looper.
     */
    override fun sendPkMessage(msg: Message) {
        LogUtil.log(TAG, "setPKData $msg")
        handler?.sendMessage(msg)
    }


    /**
     * 隐藏PK分屏 布局
     */
    override fun hidePkInfoRoot() {
        // Resets all six avatars to the placeholder without a border, and hides the battle views.
        // It leaves pkState, pending handler messages and pkAnchors alone; resetPkView pairs it
        // with clearPkState.
        LogUtil.log(TAG, "hidePkInfoRoot")
        showKoStatus = 0

        leftMvp1?.setImageResource(R.drawable.ic_mvp_placeholder)
        leftMvp1?.setBorderWidth(0)
        leftMvp2?.setImageResource(R.drawable.ic_mvp_placeholder)
        leftMvp2?.setBorderWidth(0)
        leftMvp3?.setImageResource(R.drawable.ic_mvp_placeholder)
        leftMvp3?.setBorderWidth(0)
        rightMvp1?.setImageResource(R.drawable.ic_mvp_placeholder)
        rightMvp1?.setBorderWidth(0)
        rightMvp2?.setImageResource(R.drawable.ic_mvp_placeholder)
        rightMvp2?.setBorderWidth(0)
        rightMvp3?.setImageResource(R.drawable.ic_mvp_placeholder)
        rightMvp3?.setBorderWidth(0)
        ViewStateUtil.setViewsVisibility(
            View.GONE,
            leftAnchorLayout,
            rightAnchorLayout,
            progressLayout,
            leftResultImg,
            rightResultImg,
            ivPkTip,
            rankAnchorBlackCover,
            pkHomeNameTv,
            pkNickNameTv,
            pkUserIv,
            rightRankImg,
            leftRankImg,
            pkNickLayout,
            rankBottomLayout,
            muteMicIv,
            leftRank1,
            leftRank2,
            leftRank3,
            rightRank1,
            rightRank2,
            rightRank3
        )
    }

    /**
     * 显示 PK 结果
     */
    override fun showPkRankResult(pkresult: PKResult?) {
        LogUtil.log(TAG, "showPKRankResult ")
        if (pkresult != null && pkresult.pkresult != null && pkresult.pkresult.size >= 2) {
            // One is subtracted from the server's time. For example, 30 gives 29, and the
            // highlight tick sent at once by showPkResultAnimation shows 29 first.
            punishTime = pkresult.punishtime - 1 // 更新惩罚时间
            // 设置每个主播的结果
            for (anchorInfo in pkAnchors) {
                for (result in pkresult.pkresult) {
                    if ("" + anchorInfo.uid == ("" + result.uid)) {
                        anchorInfo.totalprice = result.totalprice
                        anchorInfo.result = result.result
                        anchorInfo.dan_info = result.dan_info
                    }
                }
            }

            // 设置徽章图标
            updateDanIcons()
            // Both scores are taken again from the merged totals so that the ratio below reflects
            // the final result.
            if (pkAnchors.size >= 2) {
                leftScore = pkAnchors[0].totalprice?.toInt()!!
                rightScore = pkAnchors[1].totalprice?.toInt()!!
            }
            // 刷新排行榜
            refreshPkRank(-2)
            // pk结果动画
            showPkResultAnimation()
        }
    }

    /**
     * 更新徽章图标
     */
    fun updateDanIcons() {
        // Needs two anchors. Each badge is shown and loaded only when its image is non-empty, and
        // hidden otherwise.
        if (pkAnchors.size > 1) {
            if (!TextUtils.isEmpty(pkAnchors[0].dan_info?.danpk_img)) {
                leftRankImg.setVisibleOrGoneSafely(true)
                ImageLoader.loadSimpleCache(
                    activity,
                    pkAnchors[0].dan_info?.danpk_img, leftRankImg
                )
            } else {
                leftRankImg.setVisibleOrGoneSafely(false)
            }

            if (!TextUtils.isEmpty(pkAnchors[1].dan_info?.danpk_img)) {
                rightRankImg.setVisibleOrGoneSafely(true)
                ImageLoader.loadSimpleCache(
                    activity,
                    pkAnchors[1].dan_info?.danpk_img, rightRankImg
                )
            } else {
                rightRankImg.setVisibleOrGoneSafely(false)
            }
        }
    }

    /**
     * The tick is only queued, so it runs on the main looper after this method returns. When
     * called on the main thread it reads the value assigned below; for example, remaining 60 shows
     * 59. xTime and incrTime are only logged.
     */
    override fun updatePkRemainTime(remaining: Int, xTime: Int, incrTime: Int) {
        LogUtil.log(
            TAG,
            "updataPKRemainTime:" + remaining + " xTime:" + xTime + " incrTime:" + incrTime
        )
        if (handler != null) {
            handler?.removeMessages(PkHandler.MSG_COUNTDOWN)
            handler?.sendEmptyMessage(PkHandler.MSG_COUNTDOWN)
        }
        remainTime = remaining - 1
    }


    override fun handlePkViewOnEnd() {
        LogUtil.log(
            TAG,
            "handlePkViewOnEnd "
        )
        // Clearing the anchors makes the anchor-dependent paths that check the list size (mute
        // updates, badges) do nothing until new data arrives.
        pkAnchors.clear()
        // Only the chat fragment is told to hide the PK video.
        if (parentFragment is MBLiveChatFragment) {
            (parentFragment as MBLiveChatFragment).hiddenPKVideo(null)
        }
        hidePkInfoRoot()
    }

    override fun hidePKAnchorInfo() {
        LogUtil.log(
            TAG,
            "hidePKAnchorInfo "
        )
        // Unlike handlePkViewOnEnd, this leaves the PK video alone; it only drops the anchors and
        // hides the views.
        pkAnchors.clear()
        hidePkInfoRoot()
    }

    override fun isReceiverEnabled(): Boolean {
        return true
    }

    /**
     * Registration follows isReceiverEnabled, which is always true here.
     */
    override fun shouldRegister() = isReceiverEnabled()

    /**
     * The base filter setup is kept, and the follow and unfollow actions are added in
     * registerFilter.
     */
    override fun configureFilter(filter: IntentFilter) = registerFilter(filter)

    override fun onEvent() = unregisterReceiver()

    override fun registerFilter(intentFilter: IntentFilter) {
        super.registerFilter(intentFilter)
        intentFilter.addAction("action_attention_success") // 关注
        intentFilter.addAction("action_attention_cancel") // 取消关注
    }

    override fun onReceive(action: String, type: Int, paramBundle: Bundle) {
        super.onReceive(action, type, paramBundle)
        if ("action_attention_success" == action) {
        } else if ("action_attention_cancel" == action) {
        }
    }
    override fun onAttentionChanged(isAttention: Boolean) {
        LogUtil.log(TAG, "isAnchorAttention ")
    }

    override fun unregisterReceiver() {
        if (isReceiverEnabled()) {
            AppBroadcastHelper.getInstance().getLocalBroadcastManager().unregister(receiver)
        }
    }

    override fun onPkUpdate(upDateData: PkUpDateData) {

    }

    /**
     * 更新静音麦状态
     *
     * @param uids 主播uid
     * @param q_s 麦当前是否被静麦 0 不静音 1 静音
     */
    fun updateMuteMicForUid(uids: String, q_s: Int) {
        if (pkAnchors.size <= 1) {
            return
        }
        val anchorUid = pkAnchors[1].uid.toString()
        if (TextUtils.equals(uids, anchorUid)) { // 右侧主播
            updateMuteMic(q_s)
        }
    }

    /**
     * 初始化静音麦状态
     *
     * @param state 0 不静音  1 静音
     */
    private fun updateMuteMic(state: Int) {
        // The host always sees the icon, with a muted or open image by state. Viewers see it only
        // when the opponent is muted, always with the muted image.
        val isFunParentFragment = parentFragment is MBPlayLiveFragment
        if (isFunParentFragment) {
            muteMicIv?.setVisibleOrGoneSafely(true)
            muteMicIv?.setImageResource(if (state == 1) R.drawable.ic_new_pk_mute_mic else R.drawable.ic_new_pk_open_mic)
        } else {
            muteMicIv?.setVisibleOrGoneSafely(state == 1)
            muteMicIv?.setImageResource(R.drawable.ic_new_pk_mute_mic)
        }

        // The tag is read by the mute click to decide which state to request next.
        muteMicIv?.setTag(state) // 保存麦位状态
    }

    /**
     * Every message is handled on the main looper, so view updates and countdown fields are
     * touched from one thread.
     */
    class PkHandler
        (gamePKManager: NewGamePkManager?) :
        Handler(Looper.getMainLooper()) {
        // The soft reference lets the manager be collected while messages are still queued; each
        // message then does nothing once get() returns null.
        private var gamePkRef: SoftReference<NewGamePkManager?>? = SoftReference<NewGamePkManager?>(
            gamePKManager
        )

        // Dropping the reference makes any message still in the queue do nothing.
        fun clearManager() {
            gamePkRef = null
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_PK_DATA -> {
                    // obj must be PKData. Data with a non-zero is_pk or state "11" is shown.
                    // Otherwise data whose is_sticker is 0 resets the view, and a null obj is
                    // ignored.
                    if ((msg.obj != null && ((msg.obj as PKData).is_pk() != 0 || TextUtils.equals((msg.obj as PKData).state, "11")))
                    ) {
                        gamePkRef?.get()?.showPkInfo(msg.obj as PKData)
                    } else if ((msg.obj != null && (msg.obj as PKData).is_sticker() == 0)
                    ) {
                        gamePkRef?.get()?.resetPkView()
                    }
                }

                MSG_HIDE -> {
                    gamePkRef?.get()?.hidePKAnchorInfo()
                }

                MSG_COUNTDOWN -> {
                    gamePkRef?.get()?.countdownTick()
                }

                MSG_HIGHLIGHT -> {
                    gamePkRef?.get()?.runHighlightCountdown()
                }

                MSG_END -> {
                    gamePkRef?.get()?.resetPkView()
                }
            }
        }

        companion object {
            /**
             * The what codes callers use with sendPkMessage; the countdown and highlight codes are
             * also what the manager reschedules for itself.
             */
            const val MSG_PK_DATA = 1 // 显示具体pk相关数据
            const val MSG_HIDE = 2 // 隐藏PK布局
            const val MSG_COUNTDOWN = 3 // 更新PK倒计时逻辑
            const val MSG_HIGHLIGHT = 6 // 高光时刻倒计时
            const val MSG_END = 7 // pk 结束
        }
    }

    override fun release() {
        // The receiver is unregistered first, so no broadcast arrives while the fields below are
        // being cleared.
        unregisterReceiver()
        activity = null
        dinTypeface = null
        // The queue is emptied and the handler cut from the manager before the views are nulled,
        // so no queued tick touches a released view.
        if (handler != null) {
            handler?.removeCallbacksAndMessages(null)
            handler?.clearManager()
            handler = null
        }
        this.rootView = null
        parentFragment = null
        ivPkTip = null
        pkAttentionIv = null
        pkTitleTv = null
        vsPkRank = null
        gamePkView = null
        pkNickLayout = null
        leftMvp1 = null
        pkHomeNameTv = null
        this.svgaView = null
        leftRankImg = null
        rightRankImg = null
        pkTimeLayout = null
        rankAnchorBlackCover = null
        leftRank1 = null
        leftRank2 = null
        leftRank3 = null
        rightRank1 = null
        rightRank2 = null
        rightRank3 = null
        rightMvp1 = null
        leftMvp2 = null
        leftMvp3 = null
        rightMvp2 = null
        rightMvp3 = null
        pkUserIv = null
        pkNickNameTv = null
        muteMicIv = null
        rankBottomLayout = null
        bottomRankView = null
        leftAnchorLayout = null
        rightAnchorLayout = null
        progressLayout = null
        pkLeftTv = null
        pkRightTv = null
        pkIcon = null
        leftProcessTv = null
        rightProcessTv = null
        leftResultImg = null
        rightResultImg = null
        // The progress animation is stopped and cleared before the reference is dropped.
        if (progressSvga != null) {
            progressSvga?.stopAnimation()
            progressSvga?.clear()
            progressSvga = null
        }
        // Cancels HTTP requests tagged with this class, such as the mute request sent from
        // onClick.
        HttpHelper.getInstance().cancel(NewGamePkManager::class.java)
    }

    override fun resetPkView() {
        // Hides the views first, then clears the state; clearPkState still sees pkState 1 and
        // sends the hide broadcast.
        hidePkInfoRoot()
        clearPkState()
    }

    /**
     *
     * 加载pk进度条动画
     */
    private fun loadProgressSvga() {
        // Decodes the bundled progress animation asynchronously. A decode error leaves the view
        // empty, and on success the animation starts and its drawable is stretched with FIT_XY to
        // fill the bar.
        if (progressSvga != null) {
            SVGAParser.shareParser()
                .decodeFromAssets("anim_3v3_progress.svga", object : SVGAParser.ParseCompletion {
                    override fun onError() {}
                    override fun onComplete(videoItem_data: SVGAVideoEntity) {
                        svgaDrawable = SVGADrawable(videoItem_data)
                        progressSvga?.setImageDrawable(svgaDrawable)
                        progressSvga?.startAnimation()
                        svgaDrawable?.scaleType = ImageView.ScaleType.FIT_XY
                    }
                }, null)
        }
    }

    /**
     * 更新进度条权重
     *
     * @param weight 左侧权重
     */
    private fun updateProgressWeights(weight: Int) {
        // The left share is clamped to 25..75 so neither side ever fills the bar. For example, 90
        // gives left 75 and right 25, and 10 gives left 25 and right 75; the two weights always
        // sum to 100.
        pkState = 1
        var weight = weight
        weight = if (weight < 25) 25 else weight
        weight = if (weight > 75) 75 else weight
        // The params are cached on the first call and reused; they are cast to ConstraintLayout
        // params, matching the weighted bar's parent.
        if (leftLayoutParams == null) {
            if (leftProcessTv != null) {
                leftLayoutParams =
                    leftProcessTv?.layoutParams as ConstraintLayout.LayoutParams
            }
        }
        if (rightLayoutParams == null) {
            if (rightProcessTv != null) {
                rightLayoutParams =
                    rightProcessTv?.layoutParams as ConstraintLayout.LayoutParams
            }
        }
        if (leftLayoutParams != null && leftProcessTv != null) {
            leftLayoutParams?.horizontalWeight = weight.toFloat()
            leftProcessTv?.layoutParams = leftLayoutParams
        }
        if (rightLayoutParams != null && rightProcessTv != null) {
            rightLayoutParams?.horizontalWeight = (100 - weight).toFloat()
            rightProcessTv?.layoutParams = rightLayoutParams
        }
    }
}
