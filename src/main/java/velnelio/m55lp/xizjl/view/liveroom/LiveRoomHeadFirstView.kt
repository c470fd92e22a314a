/*
 * Builds the header bar of a live room: it inflates its layout into itself and shows the anchor's
 * avatar and frame, nickname, PK badge, a rotating hot-value banner, the contribution users, and a
 * right-hand area that switches between a follow button and true-love/guard badges. Every tap is
 * handed to the LiveEventListener given to setHeadManagerAndChat, but only when that object also
 * implements View.OnClickListener. bindRoomInfo and updateRoomInfo store a RoomInfo and redraw
 * everything through updateHeadInfo. A follow tap locks the other taps and shows a spinner, and
 * the host then calls applyFollowState, which either plays an SVGA and widens the area into the
 * badges or shrinks it back to the follow button. cancelAnimations stops the animators and
 * detaches the listener.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import ripple.DensityUtil2

import app.AppGlobals
import app.live.overlay.SvgaFinishCallback
import app.ui.promo.AnchorHotAdapter
import app.util.ClickGuard
import app.util.ImageLoader
import app.util.LiveEventListener
import app.util.LiveRoomHeadManager
import app.util.ViewStateUtil
import app.util.ViewUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.liveroom.ContributionTopUserAdapter
import velnelio.m55lp.xizjl.bean.AnchorHotBean
import velnelio.m55lp.xizjl.bean.ContributionTopUserList
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment
import velnelio.m55lp.xizjl.view.HeadBoxView
import velnelio.m55lp.xizjl.view.LiveRoomContributionUsersView
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.ellipsizeWithDots
import velnelio.m55lp.xizjl.view.floatDpToPx
import velnelio.m55lp.xizjl.view.verticalbanner.VerticalBannerView

class LiveRoomHeadFirstView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    private var viewLiveHeadBg: View? = null
    private var headImage: ImageView? = null
    private var pkPunishmentIcon: ImageView? = null
    private var pkRecordText: TextView? = null
    private var nicknameText: TextView? = null
    private var anchorCoinBanner: VerticalBannerView? = null
    private var followLayout: FrameLayout? = null
    private var addAttentionText: TextView? = null
    private var loadingBar: ProgressBar? = null
    private var loadOkSvgView: SVGAImageView? = null
    private var contributionUsersView: LiveRoomContributionUsersView? = null
    private var loveAndGuardLayout: ConstraintLayout? = null
    private var trueLoveBgView: ImageView? = null
    private var guardBgView: ImageView? = null
    private var trueLoveIcon: ImageView? = null
    private var guardIcon: ImageView? = null
    /**
     * Recreated on every animateLayoutWidth call and kept only so that cancelAnimations can stop
     * the latest one.
     */
    private var widthAnimator: ObjectAnimator? = null
    /**
     * This and the five scale animators below are created lazily on the first
     * startLoveAndGuardAnim call and reused after that.
     */
    private var loveAlphaAnimator: ObjectAnimator? = null
    private var guardAlphaAnimator: ObjectAnimator? = null
    private var loveScaleXAnimator: ObjectAnimator? = null
    private var loveScaleYAnimator: ObjectAnimator? = null
    private var guardScaleXAnimator: ObjectAnimator? = null
    private var guardScaleYAnimator: ObjectAnimator? = null
    
    private var rightButtonLayout: ConstraintLayout? = null
    private var loveFansHintText: TextView? = null
    /**
     * Only read in updateHeadInfo, where it adds a right margin to the contribution users view.
     */
    private var isLandscape = false
    
    private var roomInfo: RoomInfo? = null
    private var liveHeadManager: LiveRoomHeadManager? = null
    /**
     * Receives every forwarded tap and is passed to contributionUsersView.bindRoom. Once
     * cancelAnimations sets it to null, taps do nothing.
     */
    private var liveChatFragment: LiveEventListener? = null
    
    private var headBoxView: HeadBoxView? = null
    private var contributionUserAdapter: ContributionTopUserAdapter? = null
    
    init {
        // Passing this as the root attaches the inflated children directly to the FrameLayout.
        LayoutInflater.from(context).inflate(getResourceLayout(), this)
        bindViews()
        setupClickListeners()
    }
    
    private fun bindViews() {
        viewLiveHeadBg = findViewById(R.id.view_live_head_bg)
        headImage = findViewById(R.id.headImage)
        pkPunishmentIcon = findViewById(R.id.iv_pk_punishment)
        pkRecordText = findViewById(R.id.tv_pk_record)
        nicknameText = findViewById(R.id.nicknameText)
        anchorCoinBanner = findViewById(R.id.anchorCoinBanner)
        followLayout = findViewById(R.id.followLayout)
        addAttentionText = findViewById(R.id.tvAddAttention)
        loadingBar = findViewById(R.id.loadingPb)
        loadOkSvgView = findViewById(R.id.loadOkSvg)
        contributionUsersView = findViewById(R.id.view_contribution_users)
        loveAndGuardLayout = findViewById(R.id.loveAndGuardLayout)
        trueLoveBgView = findViewById(R.id.trueLoveBg)
        guardBgView = findViewById(R.id.guardBg)
        trueLoveIcon = findViewById(R.id.ivTrueLove)
        guardIcon = findViewById(R.id.ivGuard)
        rightButtonLayout = findViewById(R.id.flRightButton)
        loveFansHintText = findViewById(R.id.tv_love_fans_hint)
        
        // The default flip interval is 10 s; slowBannerFlip later changes it to 120 s.
        anchorCoinBanner?.setFlipInterval(10000)
    }
    
    private fun setupClickListeners() {
        
        // The `is` check is false when liveChatFragment is null, so no call is made then. The same
        // pattern repeats for every listener below.
        headImage?.setOnClickListener {
            liveChatFragment.let { if (it is View.OnClickListener) it.onClick(headImage!!) }
        }
        
        pkPunishmentIcon?.setOnClickListener {
            liveChatFragment.let {
                if (it is View.OnClickListener) it.onClick(pkPunishmentIcon!!)
            }
        }
        
        nicknameText?.setOnClickListener {
            liveChatFragment.let {
                if (it is View.OnClickListener) it.onClick(nicknameText!!)
            }
        }
        
        anchorCoinBanner?.setOnBulletinItemClickListener(object :
            VerticalBannerView.OnBulletinItemClickListener {
            override fun onItemClick(position: Int) {
                // Position is looked up in the adapter most recently built by updateHeadInfo or
                // updateHotPrice or updateNewHotPrice. The item's type (0 for the anchor-only
                // entry, 1 for the other) is stored in the banner's tag so the receiver can tell
                // which entry was tapped.
                val hotList = hotAdapter?.getDataList()
                val item = hotList?.get(position)
                anchorCoinBanner?.tag = item?.type
                liveChatFragment.let {
                    if (it is View.OnClickListener) it.onClick(anchorCoinBanner!!)
                }
            }
        })
        
        // Locks the head, nickname, PK and banner taps and swaps the text for the spinner before
        // forwarding. applyFollowState later unlocks them through setViewClickStatus(true).
        followLayout?.setOnClickListener {
            setViewClickStatus(false)
            ViewUtil.hide(addAttentionText)
            ViewUtil.show(loadingBar)
            liveChatFragment.let {
                if (it is View.OnClickListener) it.onClick(followLayout!!)
            }
        }
        
        loveFansHintText?.setOnClickListener {
            liveChatFragment.let {
                if (it is View.OnClickListener) it.onClick(loveFansHintText!!)
            }
        }
        
        trueLoveBgView?.setOnClickListener {
            liveChatFragment.let {
                if (it is View.OnClickListener) it.onClick(trueLoveBgView!!)
            }
        }
        
        guardBgView?.setOnClickListener {
            liveChatFragment.let {
                if (it is View.OnClickListener) it.onClick(guardBgView!!)
            }
        }
        
        contributionUserAdapter = contributionUsersView?.contributionUserAdapter
        // The destructuring takes the fifth and sixth components of the clicked item; only userId
        // is used. It is dispatched to either fragment type, and any other listener type is
        // ignored.
        contributionUserAdapter?.onUserClick = { (_, _, _, _, userId, nickname) ->
            val liveRoomFragment = liveChatFragment
            if (liveRoomFragment is BaseLiveCommonFragment) {
                liveRoomFragment.setContributionTopUser(userId)
            } else if (liveRoomFragment is MBPlayLiveFragment) {
                liveRoomFragment.setContributionTopUser(userId)
            }
        }
        contributionUsersView?.setOnClickListener {
            liveChatFragment.let {
                if (it is View.OnClickListener) it.onClick(contributionUsersView)
            }
        }
    }
    
    /**
     * Covers only the head image, nickname, PK icon and banner. The follow, love, guard and
     * contribution views keep their own state.
     */
    private fun setViewClickStatus(click: Boolean) {
        headImage?.isEnabled = click
        headImage?.isClickable = click
        nicknameText?.isEnabled = click
        nicknameText?.isClickable = click
        pkPunishmentIcon?.isEnabled = click
        pkPunishmentIcon?.isClickable = click
        anchorCoinBanner?.isEnabled = click
        anchorCoinBanner?.isClickable = click
    }
    
    /**
     * Called only from updateHeadInfo, and only when the listener is a BaseLiveCommonFragment.
     * Signed rooms of type 19 show only the true-love badge once followed. When not followed, an
     * anchor viewer gets 30 dp of nickname padding and no right area, while anyone else gets the
     * follow button. Other signed rooms keep the follow button's space (INVISIBLE) when followed.
     */
    private fun setAttentionStatus(roomInfo: RoomInfo?) {
        if (roomInfo != null && roomInfo.signed == 1) {
            ViewUtil.show(rightButtonLayout)
            if (roomInfo.roomType == 19) {
                if (roomInfo.isfollow) {
                    ViewUtil.hide(followLayout)
                    ViewUtil.show(loveAndGuardLayout)
                    ViewUtil.hide(guardBgView)
                    ViewUtil.hide(guardIcon)
                    trueLoveBgView?.setImageResource(R.drawable.icon_head_true_love_bg_voice)
                } else {
                    if (AppGlobals.currentUser?.is_anchor == 1) {
                        nicknameText?.setPadding(0, 0, context.floatDpToPx(30f), 0)
                        ViewUtil.hide(rightButtonLayout)
                    } else {
                        ViewUtil.show(rightButtonLayout)
                        ViewUtil.show(followLayout)
                        ViewUtil.hide(loveAndGuardLayout)
                    }
                }
            } else {
                followLayout?.visibility = if (roomInfo.isfollow) View.INVISIBLE else View.VISIBLE
                loveAndGuardLayout?.visibility = if (!roomInfo.isfollow) View.GONE else View.VISIBLE
            }
        } else {
            ViewUtil.hide(loveAndGuardLayout)
            ViewUtil.hide(rightButtonLayout)
        }
        // 关注按钮与真爱/守护区域都不显示时隐藏右侧按钮区
        if ((followLayout?.visibility == View.INVISIBLE && loveAndGuardLayout?.visibility == View.GONE) || rightButtonLayout?.visibility != View.VISIBLE) {
            ViewUtil.hide(rightButtonLayout)
        } else {
            ViewUtil.show(rightButtonLayout)
        }
    }
    
    fun loadContributionUsers(rid: Long) {
        contributionUsersView?.getContributionUserList(rid)
    }
    
    /**
     * Restores the unfollowed look. It runs at the end of the shrinking width animation and may
     * also be called by the host.
     */
    fun showFollowButton() {
        ViewUtil.show(followLayout)
        ViewUtil.show(addAttentionText)
        ViewUtil.hide(loadingBar)
        ViewUtil.hide(loveAndGuardLayout)
    }
    
    fun clickHeadImage() {
        // performClick runs the listener set in setupClickListeners, so the tap is forwarded
        // exactly like a real one.
        headImage?.performClick()
    }

    /** Opens the anchor card the same way a tap on the head image does. */
    fun showAnchorCard() {
        clickHeadImage()
    }

    /** Show type 1 is the full head; type 2 (the settings' second form) leaves out the contribution users. */
    fun setShowType(type: Int) {
        contributionUsersView?.visibility = if (type == 2) View.GONE else View.VISIBLE
    }
    
    /**
     * Followed: the level icons are set first. Room type 19 unlocks taps and swaps straight to the
     * true-love badge with no animation; other rooms play the SVGA and then the badge animation.
     * Not followed: taps are unlocked and the area shrinks from 64 dp to 36 dp, ending in
     * showFollowButton.
     */
    fun applyFollowState(roomInfo: RoomInfo) {
        
        if (roomInfo.isfollow) {
            setLoveLevelIcon(roomInfo.loveLevel)
            setGuardLevelIcon(roomInfo.guardId, roomInfo.guardLevel)
            if (roomInfo.roomType == 19) {
                setViewClickStatus(true)
                ViewUtil.hide(followLayout)
                ViewUtil.show(loveAndGuardLayout)
                ViewUtil.hide(guardBgView)
                ViewUtil.hide(guardIcon)
                trueLoveBgView?.setImageResource(R.drawable.icon_head_true_love_bg_voice)
            } else {
                
                // The callback is set before decoding starts, so the end of the SVGA playback both
                // unlocks taps and starts the badge animation.
                loadOkSvgView?.callback = object : SvgaFinishCallback() {
                    override fun onFinished() {
                        setViewClickStatus(true)
                        startLoveAndGuardAnim()
                    }
                    
                }
                SVGAParser.shareParser().decodeFromAssets(
                    "head_follow_ok.svga",
                    object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            ViewUtil.hide(loadingBar)
                            ViewUtil.show(loadOkSvgView)
                            loadOkSvgView?.setVideoItem(videoItem)
                            loadOkSvgView?.startAnimation()
                        }
                        
                        // A parse failure skips the SVGA but still unlocks taps and runs the badge
                        // animation, so the follow flow always reaches the badges.
                        override fun onError() {
                            setViewClickStatus(true)
                            startLoveAndGuardAnim()
                        }
                        
                    }, null)
                
            }
            
        } else {
            setViewClickStatus(true)
            animateLayoutWidth(false)
        }
    }
    
    @SuppressLint("ObjectAnimatorBinding")
    private fun startLoveAndGuardAnim() {
        // The backgrounds fade in from 0 to 1 over 250 ms. The icons scale through the keyframes
        // 0, 1, 1.1, 1 over 300 ms, which gives a small overshoot.
        if (loveAlphaAnimator == null) {
            loveAlphaAnimator =
                ObjectAnimator.ofFloat(trueLoveBgView, "alpha", 0f, 1f).also { animator ->
                    animator.interpolator = LinearInterpolator()
                    animator.duration = 250
                }
        }
        
        if (guardAlphaAnimator == null) {
            guardAlphaAnimator =
                ObjectAnimator.ofFloat(guardBgView, "alpha", 0f, 1f).also { animator ->
                    animator.interpolator = LinearInterpolator()
                    animator.duration = 250
                }
        }
        
        if (loveScaleXAnimator == null) {
            loveScaleXAnimator =
                ObjectAnimator.ofFloat(trueLoveIcon, "scaleX", 0f, 1f, 1.1f, 1f).also { animator ->
                    animator.interpolator = LinearInterpolator()
                    animator.duration = 300
                }
        }
        
        if (loveScaleYAnimator == null) {
            loveScaleYAnimator =
                ObjectAnimator.ofFloat(trueLoveIcon, "scaleY", 0f, 1f, 1.1f, 1f).also { animator ->
                    animator.interpolator = LinearInterpolator()
                    animator.duration = 300
                }
        }
        
        if (guardScaleXAnimator == null) {
            guardScaleXAnimator =
                ObjectAnimator.ofFloat(guardIcon, "scaleX", 0f, 1f, 1.1f, 1f).also { animator ->
                    animator.interpolator = LinearInterpolator()
                    animator.duration = 300
                }
        }
        
        if (guardScaleYAnimator == null) {
            guardScaleYAnimator =
                ObjectAnimator.ofFloat(guardIcon, "scaleY", 0f, 1f, 1.1f, 1f).also { animator ->
                    animator.interpolator = LinearInterpolator()
                    animator.duration = 300
                }
        }
        
        // A new set is built on each call, and all six animators run together, so the whole effect
        // lasts 300 ms.
        val animatorSet = AnimatorSet()
        animatorSet.play(loveAlphaAnimator).with(guardAlphaAnimator).with(loveScaleXAnimator)
            .with(loveScaleYAnimator).with(guardScaleXAnimator).with(guardScaleYAnimator)
        
        // followLayout is hidden before its width grows, so the expansion is not visible.
        // onAnimationEnd starts the set first and then shows loveAndGuardLayout in the same
        // callback.
        ViewUtil.gone(followLayout)
        animateLayoutWidth(true) { animatorSet.start() }
    }
    
    @SuppressLint("ObjectAnimatorBinding")
    private fun animateLayoutWidth(b: Boolean, endFun: (() -> Unit)? = null) {
        val minWidth = DensityUtil2.dp2px(36f)
        val maxWidth = DensityUtil2.dp2px(64f)
        
        // The "width" property is only a target name; the update listener writes
        // layoutParams.width and calls requestLayout, which is what actually resizes the view.
        // With b true the width goes 36 dp → 64 dp, and with b false it goes 64 dp → 36 dp, over
        // 150 ms.
        widthAnimator = ObjectAnimator.ofInt(
            followLayout, "width", if (b) minWidth else maxWidth, if (b) maxWidth else minWidth
        ).also { animator ->
            animator.addUpdateListener {
                followLayout?.layoutParams?.width = it.animatedValue as Int
                followLayout?.requestLayout()
            }
            animator.interpolator = LinearInterpolator()
            animator.duration = 150
            animator.start()
        }
        
        // The listener is added right after start(), and it still gets onAnimationEnd because the
        // end arrives on a later frame.
        widthAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            
            // endFun runs before the visibility swap. With b true the badges replace the follow
            // button; with b false the follow button is restored with its text and without the
            // spinner.
            override fun onAnimationEnd(animation: Animator) {
                endFun?.invoke()
                if (b) {
                    ViewUtil.hide(followLayout)
                    ViewUtil.show(loveAndGuardLayout)
                } else {
                    showFollowButton()
                }
            }
            
            override fun onAnimationCancel(animation: Animator) {}
            
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
    
    fun updateContributionUsers(users: ContributionTopUserList) {
        contributionUsersView?.updateUsers(users)
    }
    
    /**
     * Guard id 90001 selects the silver set and any other id selects the diamond set. Example:
     * guardId 90001 with level 3 shows silver level 3. A level outside 1..7 leaves the current
     * image as it is.
     */
    fun setGuardLevelIcon(guardId: Int, guardLevel: Int) {
        when (guardLevel) {
            
            1 -> guardIcon?.setImageResource(if (guardId == 90001) R.drawable.icon_guard_silver_level_1 else R.drawable.icon_guard_diamond_level_1)
            2 -> guardIcon?.setImageResource(if (guardId == 90001) R.drawable.icon_guard_silver_level_2 else R.drawable.icon_guard_diamond_level_2)
            3 -> guardIcon?.setImageResource(if (guardId == 90001) R.drawable.icon_guard_silver_level_3 else R.drawable.icon_guard_diamond_level_3)
            4 -> guardIcon?.setImageResource(if (guardId == 90001) R.drawable.icon_guard_silver_level_4 else R.drawable.icon_guard_diamond_level_4)
            5 -> guardIcon?.setImageResource(if (guardId == 90001) R.drawable.icon_guard_silver_level_5 else R.drawable.icon_guard_diamond_level_5)
            6 -> guardIcon?.setImageResource(if (guardId == 90001) R.drawable.icon_guard_silver_level_6 else R.drawable.icon_guard_diamond_level_6)
            7 -> guardIcon?.setImageResource(if (guardId == 90001) R.drawable.icon_guard_silver_level_7 else R.drawable.icon_guard_diamond_level_7)
        }
    }
    
    fun setLoveLevelIcon(loveLevel: Int) {
        
        // Maps levels 1..30 to their drawable; any other value leaves the previous image in place.
        when (loveLevel) {
            1 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_1)
            2 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_2)
            3 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_3)
            4 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_4)
            5 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_5)
            6 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_6)
            7 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_7)
            8 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_8)
            9 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_9)
            10 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_10)
            11 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_11)
            12 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_12)
            13 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_13)
            14 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_14)
            15 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_15)
            16 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_16)
            17 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_17)
            18 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_18)
            19 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_19)
            20 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_20)
            21 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_21)
            22 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_22)
            23 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_23)
            24 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_24)
            25 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_25)
            26 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_26)
            27 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_27)
            28 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_28)
            29 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_29)
            30 -> trueLoveIcon?.setImageResource(R.drawable.icon_true_love_level_30)
        }
    }
    
    fun cancelAnimations() {
        loveAlphaAnimator?.cancel()
        guardAlphaAnimator?.cancel()
        loveScaleXAnimator?.cancel()
        loveScaleYAnimator?.cancel()
        guardScaleXAnimator?.cancel()
        guardScaleYAnimator?.cancel()
        // An animator cancelled on Android still calls onAnimationEnd, so listeners are removed
        // first; otherwise the cancel would swap the layout or show the follow button.
        widthAnimator?.removeAllListeners()
        widthAnimator?.cancel()
        // After this, taps are not forwarded, and updateHeadInfo skips bindRoom and takes the
        // non-BaseLiveCommonFragment branch.
        liveChatFragment = null
    }
    
    private fun updateHeadInfo() {
        val context = context ?: return
        headImage?.let {
            ImageLoader.loadWithPlaceholderBitmap(
                context, roomInfo?.headimage, it
            )
        }
        // Any blackHouse value other than 0, including the case where roomInfo is null, shows the
        // punishment icon and hides the record text.
        if (roomInfo?.blackHouse != 0) {
            ViewStateUtil.setVisibility(pkPunishmentIcon, 0)
            ViewStateUtil.setVisibility(pkRecordText, 8)
        } else {
            ViewStateUtil.setVisibilities(pkPunishmentIcon, pkRecordText, 8)
            // The record appears only when succnum is 3 or more. Examples: "2" keeps both views
            // hidden, "12" shows the text 12 on pk_record_icon, and "1500" shows the 999
            // background with empty text.
            if (roomInfo?.bhouse != null && !TextUtils.isEmpty(roomInfo?.bhouse?.succnum)) {
                
                if (roomInfo?.bhouse!!.succnum!!.toInt() >= 3) {
                    ViewStateUtil.setVisibility(pkRecordText, 0)
                    if (roomInfo?.bhouse!!.succnum!!.toInt() > 999) {
                        pkRecordText?.setBackgroundResource(R.drawable.pk_record_icon_999)
                        pkRecordText?.text = ""
                    } else {
                        pkRecordText?.setBackgroundResource(R.drawable.pk_record_icon)
                        ViewStateUtil.setText(pkRecordText, roomInfo?.bhouse?.succnum)
                    }
                }
            }
        }
        // The head frame is applied only while no record is shown. headframeFullUrl is preferred,
        // with headframe used when it is empty.
        if (pkRecordText?.visibility != View.VISIBLE) {
            val headFrameUrl =
                if (!TextUtils.isEmpty(roomInfo?.headframeFullUrl)) roomInfo?.headframeFullUrl else roomInfo?.headframe
            
            // The avatar is sized only once, when the HeadBoxView is created: 28 dp with a frame
            // URL and 26 dp without. Later frame changes only call setHeadFrame.
            if (headBoxView == null) {
                headImage?.apply {
                    headImage?.run {
                        val layoutParams: ViewGroup.LayoutParams? = headImage?.layoutParams
                        if (!TextUtils.isEmpty(headFrameUrl)) {
                            layoutParams?.width = ClickGuard.dpToPx(context, 28f)
                            layoutParams?.height = ClickGuard.dpToPx(context, 28f)
                        } else {
                            layoutParams?.width = ClickGuard.dpToPx(context, 26f)
                            layoutParams?.height = ClickGuard.dpToPx(context, 26f)
                        }
                        headImage?.layoutParams = layoutParams
                    }
                    headBoxView =
                        HeadBoxView(context).apply { attachTo(headImage) }
                }
            }
            
            headBoxView?.setHeadFrame(headFrameUrl)
        }
        nicknameText?.text = roomInfo?.nickname.ellipsizeWithDots(4)
        
        // Anchors get two banner entries, hotprice as type 0 and newhotprice as type 1; other
        // users get only the type 1 entry. Each call builds a new adapter that replaces the
        // banner's content.
        val hotList = ArrayList<AnchorHotBean>()
        if (AppGlobals.currentUser?.is_anchor == 1) {
            val hotPrice = roomInfo?.let { ClickGuard.formatWithUnit(it.hotprice, "w") }
            hotList.add(AnchorHotBean(hotPrice, 0))
        }
        val newHotPrice = roomInfo?.let { ClickGuard.formatWithUnit(it.newhotprice, "w") }
        hotList.add(AnchorHotBean(newHotPrice, 1))
        if (context != null) {
            hotAdapter = AnchorHotAdapter(context, hotList)
            anchorCoinBanner?.setAdapter(hotAdapter!!)
        }
        
        roomInfo?.let {
            
            // bindRoom runs only when a listener is already set, so setHeadManagerAndChat should
            // come before bindRoomInfo.
            liveChatFragment?.let { chatFragment ->
                contributionUsersView?.bindRoom(
                    it, chatFragment
                )
            }
        }
        
        if (isLandscape) {
            // The layout params are cast to ConstraintLayout.LayoutParams to set a 50 dp right
            // margin. A later portrait binding leaves that margin unchanged.
            val layoutParams = contributionUsersView?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.rightMargin = context.dpToPx(50)
            contributionUsersView?.layoutParams = layoutParams
        }
        roomInfo?.let {
            setLoveLevelIcon(it.loveLevel)
            setGuardLevelIcon(it.guardId, it.guardLevel)
            // Only a BaseLiveCommonFragment listener gets the follow logic. Any other listener, or
            // none, always shows the badges and removes the follow button.
            if (liveChatFragment is BaseLiveCommonFragment) {
                setAttentionStatus(it)
                
            } else {
                ViewUtil.show(rightButtonLayout)
                ViewUtil.gone(followLayout)
                ViewUtil.show(loveAndGuardLayout)
            }
            
        }
        
    }
    
    /**
     * Read by the banner click listener to map a position to its entry.
     */
    private var hotAdapter: AnchorHotAdapter? = null
    
    /**
     * Stores the room and orientation and then redraws the whole header.
     */
    fun bindRoomInfo(roomInfo: RoomInfo, landScape: Boolean) {
        this.roomInfo = roomInfo
        this.isLandscape = landScape
        updateHeadInfo()
    }
    
    /**
     * Setting the listener here makes forwarded taps work and lets updateHeadInfo bind the
     * contribution users.
     */
    fun setHeadManagerAndChat(
        mbLiveHeadManager: LiveRoomHeadManager, mbLiveChatFragment: LiveEventListener?
    ) {
        liveHeadManager = mbLiveHeadManager
        liveChatFragment = mbLiveChatFragment
    }
    
    fun updateContributionUserName(uid: String, nickname: String?) {
        contributionUsersView?.openUserProfile(uid, nickname)
    }
    
    // 每120秒切换一次
    fun slowBannerFlip() {
        // Replaces the 10 s interval set in bindViews.
        anchorCoinBanner?.setFlipInterval(120 * 1000)
    }
    
    /**
     * Toggles the two areas directly, without animation and without unlocking taps. The follow
     * button stays INVISIBLE, so it keeps its space.
     */
    fun setFollowChange(state: Boolean) {
        if (state) {
            loveAndGuardLayout?.visibility = View.VISIBLE
            followLayout?.visibility = View.INVISIBLE
        } else {
            loveAndGuardLayout?.visibility = View.GONE
            followLayout?.visibility = View.VISIBLE
        }
    }
    
    /**
     * The passed value fills the type 0 entry, which only anchors see. The type 1 entry still
     * comes from the stored roomInfo.newhotprice, and its text is null when no room is bound.
     */
    fun updateHotPrice(newHotPrice: Long) {
        val hotList = ArrayList<AnchorHotBean>()
        if (AppGlobals.currentUser?.is_anchor == 1) {
            val showlevelp = ClickGuard.formatWithUnit(newHotPrice, "w")
            hotList.add(AnchorHotBean(showlevelp, 0))
        }
        val showlevelp = roomInfo?.let { ClickGuard.formatWithUnit(it.newhotprice, "w") }
        hotList.add(AnchorHotBean(showlevelp, 1))
        if (context != null) {
            hotAdapter = AnchorHotAdapter(context, hotList)
            anchorCoinBanner?.setAdapter(hotAdapter!!)
        }
        
    }
    
    /**
     * Mirrors updateHotPrice: the passed value becomes the type 1 entry, and the anchor-only type
     * 0 entry uses the stored roomInfo.hotprice.
     */
    fun updateNewHotPrice(newHotPrice: Long) {
        val hotList = ArrayList<AnchorHotBean>()
        if (AppGlobals.currentUser?.is_anchor == 1) {
            val showlevel = roomInfo?.let { ClickGuard.formatWithUnit(it.hotprice, "w") }
            hotList.add(AnchorHotBean(showlevel, 0))
        }
        val showlevel = ClickGuard.formatWithUnit(newHotPrice, "w")
        hotList.add(AnchorHotBean(showlevel, 1))
        if (context != null) {
            hotAdapter = AnchorHotAdapter(context, hotList)
            anchorCoinBanner?.setAdapter(hotAdapter!!)
        }
        
    }
    
    private fun getResourceLayout(): Int {
        return R.layout.view_mb_live_room_head_first
    }
    
    /**
     * Keeps the isLandscape value from the last bindRoomInfo call.
     */
    fun updateRoomInfo(roomInfo: RoomInfo) {
        this.roomInfo = roomInfo
        updateHeadInfo()
    }
    
}
