/*
 * Binds one feed post (a Dynamic) into a RecyclerView row: the shared header, counters, live
 * badge, like/comment/more/greet actions and collapsible text, while subclasses supply and fill a
 * variable middle section. The constructor inflates the subclass layout into the image container
 * once; setupData then fills the common views on each bind and ends by calling
 * layoutVariableViews. Click handlers capture the Dynamic passed to that bind, and boundDynamic
 * records which post the row currently shows so that async like results reach only the matching
 * row. Network actions go through ApiManager, ApiClient and HttpClient callbacks that update the
 * model and, where still bound, the views.
 */
package velnelio.m55lp.xizjl.adapter.viewholder

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

import app.AppGlobals
import app.dynamic.DynamicSessionState
import app.event.EventBus
import app.core.AppCnfSpHelper
import app.core.ScreenShotHelper
import app.chat.ChatExtraKeys
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.tracking.StatisticsUtil
import app.util.AppUtils
import app.util.RoomNavigator
import app.util.BlackListManager
import app.util.ClickGuard
import app.util.ImageLoader
import app.util.TimeFormatter
import app.util.ToastUtil2
import app.util.ToastUtil3
import api.callback.ApiCallbacks
import app.live.base.core.util.api.ApiManager
import app.util.api.ApiClient
import app.ui.popup.CommentInputPopWindow

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog
import velnelio.m55lp.xizjl.activity.HelloChatActivity
import velnelio.m55lp.xizjl.activity.PersonalInforActivity
import velnelio.m55lp.xizjl.activity.SayHelloHalfActivity
import velnelio.m55lp.xizjl.activity.friend.SelectFriendActivity
import velnelio.m55lp.xizjl.adapter.DynamicDataAdapter
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.audio.DynamicSayHelloView
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.CommentData
import velnelio.m55lp.xizjl.bean.CommentResult
import velnelio.m55lp.xizjl.bean.Dynamic
import velnelio.m55lp.xizjl.bean.Topic
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.DynamicShareDialog
import velnelio.m55lp.xizjl.view.HeadBoxView
import velnelio.m55lp.xizjl.view.TopicTextView
import velnelio.m55lp.xizjl.view.clickWithTrigger
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import velnelio.m55lp.xizjl.view.dialog.SayHelloSettingDialog
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * * desc   : 动态基础viewholder
 */
public abstract class BaseDynamicContentHolder(view: View, fromType: Int, enterFrom: String, var isMe: Boolean = false) :
    RecyclerView.ViewHolder(view) {
    /**
     * Root item view; every lookup in this class goes through findViewById on it, so the ids used
     * must exist in the item layout.
     */
    val view: View
    /**
     * Collapsed maximum line count for the post text: 5 normally, 10 for pinned posts. setupData
     * sets it before the deferred line check and the expand/collapse toggle read it.
     */
    private var lineCount = 5
    val enterFrom: String
    private var alphaAnim: ObjectAnimator? = null
    private var scaleXAnim: ObjectAnimator? = null
    private var scaleYAnim: ObjectAnimator? = null
    private var animSet: AnimatorSet? = null
    /**
     * Source screen code; the value 3 switches the pinned check to user_top and, together with
     * isMe, opens the owner's version of the more dialog.
     */
    val fromType: Int
    /**
     * Optional observer told before the comment click is handled; it is set directly or through
     * setOnDynamicChangeListener.
     */
    var dynamicListener: DynamicChangeListener? = null
    /**
     * The Dynamic from the latest setupData call. doPraiseTask compares against it by identity so
     * a late like response does not repaint a row that has since been rebound to another post.
     */
    private var boundDynamic: Dynamic? = null

    /**
     * Created lazily on the first 401 or 402 greet reply and reused afterwards, so each holder
     * keeps at most one instance and never shows it twice at once.
     */
    var sayHelloSettingDialog: SayHelloSettingDialog? = null

    /**
     * Layout resource for the variable section; returning 0 skips inflation entirely.
     */
    abstract fun getVariableLayout(): Int
    /**
     * Called once from the base constructor after inflation, so it runs before the subclass's own
     * property initializers have executed.
     */
    abstract fun initVariableViews()
    /**
     * Called at the end of every setupData, after all the common views are bound.
     */
    abstract fun layoutVariableViews(context: Context, dynamicInfo: Dynamic, position: Int)

    /**
     * Fields are assigned before initVariableLayout because that call reaches setVariableLayout,
     * which reads view.
     */
    init {
        this.view = view
        this.enterFrom = enterFrom
        this.fromType = fromType
        initVariableLayout()
    }

    /**
     * Single callback for the comment button, invoked before this class decides whether to open
     * the input popup or forward to the adapter.
     */
    interface DynamicChangeListener {
        fun onCommentClick(dynamicInfo: Dynamic)
    }

    /**
     * 用户点击分享和举报点击事件回调
     */
    fun dynamicShare(context: Context, dynamicInfo: Dynamic, type: String, mOnClickCommentCallBack: DynamicDataAdapter.OnClickDynamicCallBack?) {
        // Receives the action key chosen in DynamicShareDialog. The empty social-share branches do
        // nothing, and keys not listed are ignored.
        when (type) {
            "wx_frend" -> {
            }
            "type_dynamic_top" -> if (mOnClickCommentCallBack != null && dynamicInfo.info != null) {
                // Pin handling is left to the adapter callback, with the row's current
                // layoutPosition, and only when the post has publisher info.
                mOnClickCommentCallBack.onClickDynamic(layoutPosition, dynamicInfo)
            }
            "wb" -> {
            }
            "wx_circle" -> {
            }
            "qq_frend" -> {
            }
            "ns_friend" -> if (dynamicInfo.dynamicid == 0L || dynamicInfo.dynamicid == -1L || !TextUtils.equals(dynamicInfo.status, "1")) {
                // Forwarding to a friend requires a real id (not 0 or -1) and status exactly "1";
                // anything else only shows the under-review tip.
                ToastUtil2.showTips("动态审核中,无法操作！")
            } else {
                // Type 4 is checked only after the review check, so a type 4 post still in review
                // shows the review tip rather than this one.
                if (dynamicInfo.type == 4) {
                    ToastUtil2.showTips("系统动态,无法分享")
                    return
                }
                // The whole Dynamic is passed serialized under "data_bean" with the "from_dynamic"
                // source key.
                val bundle = Bundle()
                bundle.putSerializable("data_bean", dynamicInfo)
                SelectFriendActivity.startActivity(context, "from_dynamic", bundle)
            }
            "type_dynamic_black" -> {
                // The context must be an Activity here, and the publisher uid is parsed to a long
                // for the blacklist call.
                BlackListManager.getInstance().addBlackList(context as Activity, true,
                    AppUtils.parseLong(dynamicInfo.info.uid))
            }
            "type_dynamic_jubao" -> {
                // The report page is opened only when publisher info exists, with the publisher
                // uid and the dynamic id as a string in the report URL.
                if (dynamicInfo.info != null) {
                    RoomNavigator.openWebPage(
                        context, ScreenShotHelper.buildReportUrl(
                            "1",
                            dynamicInfo.info.uid, "2", "" + dynamicInfo.dynamicid.toString(), ""
                        ), "举报", 5
                    )
                }
            }
            "type_dynamic_delete" -> {
                // Delete is handled by the adapter's long-click callback, guarded the same way as
                // pinning.
                if (mOnClickCommentCallBack != null && dynamicInfo.info != null) {
                    mOnClickCommentCallBack.onLongClickDynamic(layoutPosition, dynamicInfo)
                }
            }
        }
    }

    /**
     * getVariableLayout is called twice; a nonzero result means a section must be inflated.
     */
    private fun initVariableLayout() {
        if (getVariableLayout() != 0) {
            setVariableLayout(getVariableLayout())
        }
    }

    /**
     * Binds every common view for one post and wires the click handlers; it is called each time
     * the row is reused, so each branch sets both the shown and hidden state of its views.
     */
    @SuppressLint("SetTextI18n")
    fun setupData(context: Context, currentTopic: Topic?, dynamicInfo: Dynamic, index: Int, mOnClickCommentCallBack: DynamicDataAdapter.OnClickDynamicCallBack?) {
        // Recorded first so that any like request started from this bind can tell later whether
        // the row still shows this post.
        boundDynamic = dynamicInfo
        // The address row is hidden for a null or empty address, since TextUtils.isEmpty treats
        // both as empty.
        if (!TextUtils.isEmpty(dynamicInfo.address)) {
            setVisibleOrGone(view.findViewById(R.id.item_dynamic_tv_address), true)
            view.findViewById<TextView>(R.id.item_dynamic_tv_address).text = dynamicInfo.address
        } else {
            setVisibleOrGone(view.findViewById(R.id.item_dynamic_tv_address), false)
        }
        // Tracks whether the total-views text is shown, so the friend-views text knows whether it
        // needs a leading " · " separator.
        var isShowSee = false
        // Types 5 and 10 get the "plays" suffix and other types the "views" suffix; a count of
        // zero or less hides the text.
        if (dynamicInfo.view_num <= 0) {
            setVisibleOrGone(view.findViewById(R.id.item_dynamic_tv_see), false)
        } else {
            setVisibleOrGone(view.findViewById(R.id.item_dynamic_tv_see), true)
            isShowSee = true
            if (dynamicInfo.type == 5 || dynamicInfo.type == 10) {
                view.findViewById<TextView>(R.id.item_dynamic_tv_see).text =
                    ClickGuard.formatCount(dynamicInfo.view_num) + "次播放"
            } else {
                view.findViewById<TextView>(R.id.item_dynamic_tv_see).text =
                    ClickGuard.formatCount(dynamicInfo.view_num) + "次浏览"
            }
        }
        // Friend count follows the same type split. Example: view_num 0 and fview_num 3 gives the
        // friend text with no separator, while view_num 12 and fview_num 3 prefixes it with " · ".
        if (dynamicInfo.fview_num <= 0) {
            setVisibleOrGone(view.findViewById(R.id.item_dynamic_tv_fsee), false)
        } else {
            setVisibleOrGone(view.findViewById(R.id.item_dynamic_tv_fsee), true)
            if (dynamicInfo.type == 5 || dynamicInfo.type == 10) {
                if (isShowSee) {
                    view.findViewById<TextView>(R.id.item_dynamic_tv_fsee).text =
                        " · " + ClickGuard.formatCount(dynamicInfo.fview_num) + "次好友播放"
                } else {
                    view.findViewById<TextView>(R.id.item_dynamic_tv_fsee).text =
                        ClickGuard.formatCount(dynamicInfo.fview_num) + "次好友播放"
                }
            } else {
                if (isShowSee) {
                    view.findViewById<TextView>(R.id.item_dynamic_tv_fsee).text =
                        " · " + ClickGuard.formatCount(dynamicInfo.fview_num) + "次好友浏览"
                } else {
                    view.findViewById<TextView>(R.id.item_dynamic_tv_fsee).text =
                        ClickGuard.formatCount(dynamicInfo.fview_num) + "次好友浏览"
                }
            }
        }
        // The avatar id may be a plain ImageView or a HeadBoxView. A plain ImageView is wrapped in
        // a new HeadBoxView so that iv_head, the scale and the frame calls work for both; any
        // other view type leaves headerView null.
        val headImage = view.findViewById<View>(R.id.item_dynamic_iv_header)
        var headerView: HeadBoxView? = null
        if (headImage is ImageView) {
            headerView = HeadBoxView(context)
            headerView.attachImageView(headImage as ImageView)
        } else if (headImage is HeadBoxView) {
            headerView = headImage
        }
        if (dynamicInfo.info != null) {
            // With publisher info, the avatar URL is loaded and the frame is applied at scale 1.4;
            // without it, an empty URL is passed so the placeholder replaces any image left from a
            // previous bind.
            ImageLoader.loadWithPlaceholderBitmap(context, dynamicInfo.info.headimage, headerView?.iv_head)
            if (headerView != null) {
                headerView.setScale(1.4f)
            }
            if (headerView != null) {
                headerView.setHeadFrame(dynamicInfo.info.headframe)
            }
        } else {
            ImageLoader.loadWithPlaceholderBitmap(context, "", headerView?.iv_head)
        }
        view.findViewById<TextView>(R.id.item_dynamic_tv_nickname).text = dynamicInfo.info?.nickname
        // Avatar, nickname, sex/age badge, verified icon and online label all open the same
        // profile-or-live-room handler.
        headerView?.iv_head?.clickWithTrigger { anchorInfoClick(context, dynamicInfo) }
        view.findViewById<TextView>(R.id.item_dynamic_tv_nickname).clickWithTrigger { anchorInfoClick(context, dynamicInfo) }
        view.findViewById<LinearLayout>(R.id.llSexAge).clickWithTrigger { anchorInfoClick(context, dynamicInfo) }
        view.findViewById<ImageView>(R.id.item_dynamic_iv_vip).clickWithTrigger { anchorInfoClick(context, dynamicInfo) }
        view.findViewById<TextView>(R.id.item_dynamic_tv_online).clickWithTrigger { anchorInfoClick(context, dynamicInfo) }
        view.findViewById<TextView>(R.id.item_dynamic_tv_sendtime).text =
            TimeFormatter.formatSmartTime(dynamicInfo.addtime)
        // The badge has three sources: identity 2 uses isplay (1 or 3 show it with different
        // styles); otherwise a positive at_room on the publisher shows the room style; in every
        // other case both badge views are hidden.
        if (dynamicInfo.identity == 2) {
            // 动态关联的直播
            when (dynamicInfo.isplay) {
                1 -> {
                    // 直播中 - 主播在播
                    run {
                        // Value 1 uses a solid fill: the same color for background and both
                        // gradient stops.
                        Glide.with(context)
                            .load(R.drawable.gif_dynamic_liveing)
                            .apply(RequestOptions().priority(Priority.NORMAL).centerCrop())
                            .into(view.findViewById<View>(R.id.iv_dynamic_liveing_gif) as ImageView)
                        setVisibleOrGoneSafely(view.findViewById<View>(R.id.tv_dynamic_liveing) as View, true)
                        setVisibleOrGoneSafely(view.findViewById<View>(R.id.iv_dynamic_liveing_gif) as View, true)
                        view.findViewById<RoundTextView>(R.id.tv_dynamic_liveing)
                            .getDelegate()
                            .setBackgroundColor(ContextCompat.getColor(context, R.color.color_ff567b))
                        view.findViewById<RoundTextView>(R.id.tv_dynamic_liveing)
                            .getDelegate()
                            .setGradientColors(
                                ContextCompat.getColor(context, R.color.color_ff567b),
                                ContextCompat.getColor(context, R.color.color_ff567b)
                            )
                        view.findViewById<RoundTextView>(R.id.tv_dynamic_liveing).text = "直播中"
                    }
                }
                3 -> {
                    // 房间中
                    run {
                        // Value 3 uses a transparent background, no stroke and a two-color
                        // gradient.
                        Glide.with(context)
                            .load(R.drawable.gif_dynamic_liveing)
                            .apply(RequestOptions().priority(Priority.NORMAL).centerCrop())
                            .into(view.findViewById<View>(R.id.iv_dynamic_liveing_gif) as ImageView)
                        setVisibleOrGoneSafely(view.findViewById<View>(R.id.tv_dynamic_liveing) as View, true)
                        setVisibleOrGoneSafely(view.findViewById<View>(R.id.iv_dynamic_liveing_gif) as View, true)
                        view.findViewById<RoundTextView>(R.id.tv_dynamic_liveing)
                            .getDelegate()
                            .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                        view.findViewById<RoundTextView>(R.id.tv_dynamic_liveing)
                            .getDelegate()
                            .setStrokeWidth(0)
                        view.findViewById<RoundTextView>(R.id.tv_dynamic_liveing)
                            .getDelegate()
                            .setGradientColors(
                                ContextCompat.getColor(context, R.color.c_ff6493),
                                ContextCompat.getColor(context, R.color.c_ffbc94)
                            )
                        view.findViewById<RoundTextView>(R.id.tv_dynamic_liveing).text = "房间中"
                    }
                }
                else -> {
                    // Any other isplay for identity 2 hides the badge and its animated icon.
                    setVisibleOrGoneSafely(view.findViewById<View>(R.id.tv_dynamic_liveing) as View, false)
                    setVisibleOrGoneSafely(view.findViewById<View>(R.id.iv_dynamic_liveing_gif) as View, false)
                }
            }
        } else if (dynamicInfo.info != null && dynamicInfo.info.at_room != null && dynamicInfo.info.at_room > 0) {
            // 动态中填写的直播号
            Glide.with(context)
                .load(R.drawable.gif_dynamic_liveing)
                .apply(RequestOptions().priority(Priority.NORMAL).centerCrop())
                .into(view.findViewById<View>(R.id.iv_dynamic_liveing_gif) as ImageView)
            // Same transparent room style as isplay 3, reached through the publisher's at_room.
            setVisibleOrGoneSafely(view.findViewById<View>(R.id.tv_dynamic_liveing) as View, true)
            setVisibleOrGoneSafely(view.findViewById<View>(R.id.iv_dynamic_liveing_gif) as View, true)
            view.findViewById<RoundTextView>(R.id.tv_dynamic_liveing)
                .getDelegate()
                .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            view.findViewById<RoundTextView>(R.id.tv_dynamic_liveing)
                .getDelegate()
                .setStrokeWidth(0)
            view.findViewById<RoundTextView>(R.id.tv_dynamic_liveing)
                .getDelegate()
                .setGradientColors(
                    ContextCompat.getColor(context, R.color.c_ff6493),
                    ContextCompat.getColor(context, R.color.c_ffbc94)
                )
            view.findViewById<RoundTextView>(R.id.tv_dynamic_liveing).text = "房间中"
        } else {
            // No live or room source, so the badge and its icon are hidden.
            setVisibleOrGoneSafely(view.findViewById<View>(R.id.tv_dynamic_liveing) as View, false)
            setVisibleOrGoneSafely(view.findViewById<View>(R.id.iv_dynamic_liveing_gif) as View, false)
        }

        // The handler is attached even when the badge is hidden; each click checks again which
        // source applies.
        view.findViewById<RoundTextView>(R.id.tv_dynamic_liveing).clickWithTrigger {
            val config = AppCnfSpHelper.getInstance()
            // A stored flag of 1 disables the badge tap without any feedback.
            if (config.getImAvoidUserStored() == 1) {
                return@clickWithTrigger
            }
            // 点击动态关联主播
            val currentUser = AppGlobals.currentUser
            // Users who are not logged in get the login dialog; the context must be an Activity
            // for this cast.
            if (currentUser == null) {
                RoomNavigator.showLoginDialog(
                    context as Activity,
                    (context as Activity).getResources().getString(R.string.live_login_audience)
                )
                return@clickWithTrigger
            }
            // 开播中
            if (dynamicInfo.isplay == 1) {
                // Only the statistics event differs between the two isplay values; room entry
                // below depends on identity and at_room, not on isplay.
                StatisticsUtil.onEventDefault("999219")
            } else if (dynamicInfo.isplay == 3) {
                // 房间中
                StatisticsUtil.onEventDefault("999218")
            }
            // 进入直播间
            if (dynamicInfo.identity == 2) {
                // Identity 2 enters by the post's own rid.
                val info = AnchorInfo()
                info.rid = dynamicInfo.rid.toString()
                info.enterFrom = enterFrom
                info.fromSoucre = enterFrom
                RoomNavigator.enterLiveRoom(context, info)
            } else if (dynamicInfo.info != null && dynamicInfo.info.at_room != null && dynamicInfo.info.at_room > 0) {
                // Otherwise the room id comes from at_room, with roomType and status forced to 0.
                val info = AnchorInfo()
                info.rid = dynamicInfo.info.at_room.toLong().toString()
                info.roomType = 0
                info.status = 0
                info.enterFrom = enterFrom
                info.fromSoucre = enterFrom
                RoomNavigator.enterLiveRoom(context, info)
            }
        }
        // Online label shows when the publisher's online_status is 1 or more.
        if (dynamicInfo.info != null && dynamicInfo.info.online_status >= 1) {
            setVisibleOrGone(view.findViewById(R.id.item_dynamic_tv_online), true)
        } else {
            setVisibleOrGone(view.findViewById(R.id.item_dynamic_tv_online), false)
        }
        // The verified icon depends on headimgAuth == 1 on the post itself, not on the publisher
        // object.
        view.findViewById<ImageView>(R.id.item_dynamic_iv_vip).visibility =
            if (dynamicInfo.headimgAuth == 1) View.VISIBLE else View.GONE
        // Screen code 3 reads the per-user pin flag, other screens read the global istop flag;
        // both set lineCount to 10 when pinned and 5 otherwise.
        if (fromType == 3) { //个人动态 显示置顶
            if (dynamicInfo.user_top == 1) { //动态置顶
                view.findViewById<ImageView>(R.id.item_dynamic_iv_top).visibility =
                    View.VISIBLE
                lineCount = 10
            } else {
                view.findViewById<ImageView>(R.id.item_dynamic_iv_top).visibility =
                    View.GONE
                lineCount = 5
            }
        } else {
            if (dynamicInfo.istop == 1) {
                view.findViewById<ImageView>(R.id.item_dynamic_iv_top).visibility =
                    View.VISIBLE
                lineCount = 10
            } else {
                view.findViewById<ImageView>(R.id.item_dynamic_iv_top).visibility =
                    View.GONE
                lineCount = 5
            }
        }
        if (dynamicInfo.info != null && dynamicInfo.info.online_status >= 1) {
            setVisibleOrGone(view.findViewById(R.id.item_dynamic_tv_online), true)
        } else {
            setVisibleOrGone(view.findViewById(R.id.item_dynamic_tv_online), false)
        }
        // The badge container shows when there is an age or a known sex ("1" or "2"). age is
        // parsed with toInt, so a non-numeric age string throws.
        if (dynamicInfo.age.toInt() > 0 || TextUtils.equals(dynamicInfo.sex, "1") || TextUtils.equals(dynamicInfo.sex, "2")) {
            setVisibleOrGone(view.findViewById(R.id.llSexAge), true)
        } else {
            setVisibleOrGone(view.findViewById(R.id.llSexAge), false)
        }
        if (dynamicInfo.age.toInt() > 0) {
            view.findViewById<TextView>(R.id.item_dynamic_tv_age).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.item_dynamic_tv_age).text = dynamicInfo.age
        } else {
            view.findViewById<TextView>(R.id.item_dynamic_tv_age).visibility = View.GONE
        }
        // Sex "1" and "2" pick the icon and gradient background with white text; any other value
        // hides the icon and uses the neutral background with dark text.
        if (TextUtils.equals(dynamicInfo.sex, "1")) {
            view.findViewById<ImageView>(R.id.ivIconSex)?.visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.ivIconSex)?.setImageResource(R.drawable.icon_personal_man)
            view.findViewById<LinearLayout>(R.id.llSexAge)
                ?.background = ContextCompat.getDrawable(context, R.drawable.shape_gradient_man)
            view.findViewById<TextView>(R.id.item_dynamic_tv_age)
                ?.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else if (TextUtils.equals(dynamicInfo.sex, "2")) {
            view.findViewById<ImageView>(R.id.ivIconSex)?.visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.ivIconSex)?.setImageResource(R.drawable.icon_personal_woman)
            view.findViewById<LinearLayout>(R.id.llSexAge)
                ?.background = ContextCompat.getDrawable(context, R.drawable.shape_gradient_woman)
            view.findViewById<TextView>(R.id.item_dynamic_tv_age)
                ?.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            view.findViewById<ImageView>(R.id.ivIconSex)?.visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.llSexAge)
                ?.background = ContextCompat.getDrawable(context, R.drawable.shape_gradient_no)
            view.findViewById<TextView>(R.id.item_dynamic_tv_age)
                ?.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so each icon is first
        // given bounds of its intrinsic minimum size.
        if (dynamicInfo.ispraise == 1) {
            val likedDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_dynamic_like_selected)
            likedDrawable?.setBounds(
                0,
                0,
                likedDrawable.minimumWidth,
                likedDrawable.minimumHeight
            )
            view.findViewById<TextView>(R.id.item_dynamic_tv_like_number).setCompoundDrawables(
                likedDrawable,
                null, null, null
            )
        } else {
            val likeDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_dynamic_like_normal)
            likeDrawable?.setBounds(
                0,
                0,
                likeDrawable.minimumWidth,
                likeDrawable.minimumHeight
            )

            view.findViewById<TextView>(R.id.item_dynamic_tv_like_number).setCompoundDrawables(
                likeDrawable,
                null, null, null
            )
        }

        //喜欢数量
        if (dynamicInfo.upnum > 0) {
            // A positive count is shown formatted; zero falls back to the "like" label.
            view.findViewById<TextView>(R.id.item_dynamic_tv_like_number).text =
                ClickGuard.formatCount(dynamicInfo.upnum.toInt())
        } else {
            view.findViewById<TextView>(R.id.item_dynamic_tv_like_number).text = "喜欢"
        }
        // The listener is replaced on every bind, so it always acts on the current post.
        view.findViewById<TextView>(R.id.item_dynamic_tv_like_number)
            .setOnClickListener {
                // Rapid repeat taps are dropped before any login or state check.
                if (RoomNavigator.isFastClick()) //防止恶意点击
                    return@setOnClickListener
                // The login check applies only when an account manager exists; if it is null the
                // tap goes straight on to the review check.
                if (ZalvoTiaApplication.mAccountManager != null && !ZalvoTiaApplication
                        .mAccountManager.isLogin()
                ) { //登录
                    RoomNavigator.showLoginDialog(
                        context as Activity,
                        AppGlobals.appContext.getString(R.string.login_dynam)
                    )
                    return@setOnClickListener
                }
                // Here only id -1 or status "0" counts as under review, a narrower test than the
                // share path's id 0/-1 or status not "1".
                if (dynamicInfo.dynamicid == -1L || dynamicInfo.status == "0") {
                    ToastUtil3.showShort("动态审核中，无法操作！")
                } else {
                    // A post can be liked only once; the request is sent only while ispraise is 0,
                    // and doPraiseTask sets it to 1 on success.
                    if (dynamicInfo.ispraise == 0) { //未喜欢
                        doPraiseTask(context, dynamicInfo)
                    } else {
                        ToastUtil3.showShort("您已经喜欢过了")
                    }
                }
            }

        //评论数量
        if (dynamicInfo.replynum > 0) {
            // Comment count uses the same formatted-or-label rule as likes.
            view.findViewById<TextView>(R.id.item_dynamic_tv_comment_num).text =
                ClickGuard.formatCount(dynamicInfo.replynum.toInt())
        } else {
            view.findViewById<TextView>(R.id.item_dynamic_tv_comment_num).text = "评论"
        }
        // Order of checks: login first, then the double-click guard, then the review state.
        view.findViewById<TextView>(R.id.item_dynamic_tv_comment_num)
            .setOnClickListener {
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showLoginDialog(
                        context as Activity,
                        (context as Activity).getResources().getString(R.string.live_login_audience)
                    )
                    return@setOnClickListener
                }
                if (ClickGuard.isDoubleClick()) {
                    return@setOnClickListener
                }
                if (dynamicInfo.dynamicid == -1L || dynamicInfo.status == "0") {
                    ToastUtil3.showShort("动态审核中，无法操作！")
                } else {
                    // The listener is told about every accepted tap, before the popup or
                    // forwarding decision.
                    if (dynamicListener != null) {
                        dynamicListener?.onCommentClick(dynamicInfo)
                    }
                    // With no replies yet the inline input popup opens at the comment count view;
                    // otherwise the adapter callback takes the tap with the bind index.
                    var sendPopWindow = false
                    if (dynamicInfo.replynum == 0L) {
                        sendPopWindow = true
                    }
                    if (sendPopWindow) { //发送评论，打开输入框
                        sendPopWindow(
                            context,
                            view.findViewById(R.id.item_dynamic_tv_comment_num), dynamicInfo
                        )
                    } else {
                        if (mOnClickCommentCallBack != null && dynamicInfo.info != null) {
                            mOnClickCommentCallBack.onClickDynamicAction(index, dynamicInfo)
                        }
                    }
                }
            }

        // The more button is hidden for ids 0 and -1, but its click handler is still set.
        view.findViewById<ImageView>(R.id.iv_dynamic_more)
            .apply {
                if (dynamicInfo.dynamicid == 0L || dynamicInfo.dynamicid == -1L) {
                    setVisibleOrGone(view.findViewById(R.id.iv_dynamic_more), false)
                } else {
                    setVisibleOrGone(view.findViewById(R.id.iv_dynamic_more), true)
                }
                clickWithTrigger {
                    val currentUser = AppGlobals.currentUser
                    if (currentUser == null) {
                        RoomNavigator.showLoginDialog(
                            context as Activity,
                            context.getResources().getString(R.string.live_login_audience)
                        )
                        return@clickWithTrigger
                    }
                    // Only the owner on screen code 3 gets the dialog variant with the owner flag
                    // and the current pin state; everyone else gets both flags false. Both route
                    // the chosen key into dynamicShare.
                    if (fromType == 3 && isMe) {
                        // 个人动态
                        DynamicShareDialog(
                            context, dynamicInfo.info.uid,
                            { s ->
                                dynamicShare(
                                    context,
                                    dynamicInfo, s, mOnClickCommentCallBack
                                )
                            }, true, dynamicInfo.user_top == 1
                        ).show()
                    } else {
                        DynamicShareDialog(
                            context, dynamicInfo.info.uid,
                            { s ->
                                dynamicShare(
                                    context,
                                    dynamicInfo, s, mOnClickCommentCallBack
                                )
                            }, false, false
                        ).show()
                    }
                }
            }

        //打招呼-----------------------------------------------------------  打招呼处理
        val currentUser = AppGlobals.currentUser
        // uid is null when no user is logged in.
        val uid: String? = if (currentUser != null) {
            currentUser.uid.toString()
        } else {
            null
        }
        // TextUtils.equals treats two nulls as equal, so a logged-out viewer hides the greet
        // button on a post whose publisher uid is also null, but shows it when that uid is
        // present.
        if (TextUtils.equals(uid, dynamicInfo.info?.uid)) { // 和自己一样的就不显示打招呼
            view.findViewById<DynamicSayHelloView>(R.id.item_dynamic_iv_hello).setViewVisible(false)
        } else {
            view.findViewById<DynamicSayHelloView>(R.id.item_dynamic_iv_hello).setViewVisible(true)
        }
        // The greet tap checks login, then runs the greeting flow and logs a statistics event.
        view.findViewById<DynamicSayHelloView>(R.id.item_dynamic_iv_hello)
            .clickWithTrigger {
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showLoginDialog(
                        context as Activity, (context as Activity).getResources()
                            .getString(R.string.live_login_audience)
                    )
                    return@clickWithTrigger
                }
                sendGreetChat(
                    dynamicInfo.info, view.findViewById(R.id.item_dynamic_iv_hello),
                    context
                )
                StatisticsUtil.onEventDefault("999105")
            }
        // Non-empty content is rendered with clickable topic spans; empty content hides both the
        // text and the expand toggle.
        if (!TextUtils.isEmpty(dynamicInfo.content)) { // 内容数据
            view.findViewById<TopicTextView>(R.id.item_dynamic_tv_content).visibility =
                View.VISIBLE
            view.findViewById<TopicTextView>(R.id.item_dynamic_tv_content)
                .buildClickableTopicText(
                    view.findViewById(R.id.item_dynamic_tv_content),
                    dynamicInfo.content,
                    currentTopic,
                    dynamicInfo.topicTitleArr, true
                )
            // lineCount is only valid after layout, so the check runs in a posted Runnable rather
            // than right after the text is set.
            view.findViewById<TopicTextView>(R.id.item_dynamic_tv_content)
                .post(object : Runnable {
                    override fun run() {
                        // The first measured line count is cached on the model while lines is
                        // still 0, so later binds keep the full count even after maxLines has
                        // capped what the view reports.
                        if (dynamicInfo.lines == 0) {
                            dynamicInfo.lines = view.findViewById<TopicTextView>(R.id.item_dynamic_tv_content).lineCount
                        }
                        // Example: text first measured at 8 lines gives lines = 8; a later bind
                        // sees lineCount 5 after capping, but 8 > 5 keeps the toggle visible. The
                        // toggle hides only when both counts fit within lineCount.
                        if (view.findViewById<TopicTextView>(R.id.item_dynamic_tv_content).lineCount <= lineCount && dynamicInfo.lines <= lineCount) {
                            view.findViewById<TextView>(R.id.item_dynamic_tv_more_content).visibility =
                                View.GONE
                        } else {
                            view.findViewById<TextView>(R.id.item_dynamic_tv_more_content).visibility =
                                View.VISIBLE
                            // The expanded state lives on the Dynamic, so it survives rebinding
                            // and scrolling; expanded shows up to 50 lines and collapsed shows
                            // lineCount.
                            if (dynamicInfo.isUnfold) {
                                view.findViewById<TopicTextView>(R.id.item_dynamic_tv_content).setMaxLines(
                                    50
                                )
                                view.findViewById<TextView>(R.id.item_dynamic_tv_more_content).text =
                                    "收起"
                            } else {
                                view.findViewById<TopicTextView>(R.id.item_dynamic_tv_content).setMaxLines(
                                    lineCount
                                )
                                view.findViewById<TextView>(R.id.item_dynamic_tv_more_content).text =
                                    "展开"
                            }
                            // The toggle flips isUnfold on the model and updates max lines and the
                            // label together.
                            view.findViewById<TextView>(R.id.item_dynamic_tv_more_content)
                                .setOnClickListener {
                                    if (!dynamicInfo.isUnfold) {
                                        dynamicInfo.isUnfold = true
                                        view.findViewById<TopicTextView>(R.id.item_dynamic_tv_content).setMaxLines(
                                            50
                                        )
                                        view.findViewById<TextView>(R.id.item_dynamic_tv_more_content).text =
                                            "收起"
                                    } else {
                                        dynamicInfo.isUnfold = false
                                        view.findViewById<TopicTextView>(R.id.item_dynamic_tv_content).setMaxLines(
                                            lineCount
                                        )
                                        view.findViewById<TextView>(R.id.item_dynamic_tv_more_content).text =
                                            "展开"
                                    }
                                }
                        }
                    }
                })
        } else { // 隐藏内容数据
            setVisibleOrGone(view.findViewById(R.id.item_dynamic_tv_content), false)
            setVisibleOrGone(view.findViewById(R.id.item_dynamic_tv_more_content), false)
        }
        // Subclass hook runs last, so it may override anything the common binding set.
        layoutVariableViews(context, dynamicInfo, index)
    }

    /**
     * Works on whatever root view is passed in, not necessarily this holder's view.
     */
    fun startSvgAnimation(view: View) {
        val headBoxImageView = view.findViewById<View>(R.id.iv_head_box)
        // startAnimation() is called only when the head box is an SVGAImageView that already holds an
        // SVGADrawable. Any other view is left alone.
        if (headBoxImageView != null && headBoxImageView is SVGAImageView) {
            val svgaImageView = headBoxImageView
            if (svgaImageView.getDrawable() != null && svgaImageView
                    .getDrawable() is SVGADrawable
            ) {
                svgaImageView.startAnimation()
            }
        }
    }

    /**
     * 点击信息进行逻辑判断处理
     */
    private fun anchorInfoClick(context: Context?, dynamic: Dynamic?) {
        // With a null context nothing happens; otherwise login is checked first.
        if (context != null) {
            if (AppGlobals.currentUser == null) {
                RoomNavigator.showLoginDialog(
                    context as Activity,
                    (context as Activity).getResources().getString(R.string.live_login_audience)
                )
                return
            }
            if (dynamic != null) {
                if (dynamic.isplay == 1) { // 如果是直播在播，就进入直播间
                    // For isplay 1, a non-positive rid ends the click with no action.
                    if (dynamic.rid <= 0L || TextUtils.isEmpty(dynamic.rid.toString())) {
                        return
                    }
                    // The publisher object itself is changed with the rid and source values and
                    // then passed as the room entry info.
                    val info = dynamic.info
                    info.rid = dynamic.rid.toString()
                    info.enterFrom = enterFrom
                    // The source field gets a fixed label here rather than enterFrom, which the
                    // badge path uses.
                    info.fromSoucre = "发现-推荐"
                    RoomNavigator.enterLiveRoom(context, dynamic.info)
                } else {
                    // Profile opening needs a uid that parses to a positive long; an empty or
                    // non-positive uid ends silently.
                    if (TextUtils.isEmpty(dynamic.info.uid)) { // uid不存在
                        return
                    }
                    val uid = AppUtils.parseLong(dynamic.info.uid) // uid 转为long
                    if (uid <= 0L) { // uid 转为0
                        return
                    }
                    // The dynamic id is stored in the shared session state before the profile
                    // screen starts.
                    DynamicSessionState.setDynamicId(dynamic.dynamicid.toString())
                    PersonalInforActivity
                        .start(
                            context, false, dynamic.identity == 2, uid,
                            true, true
                        )
                }
            }
        }
    }

    /**
     * @param arrowView 箭头view
     * 进行处理输入提示弹窗
     */
    private fun sendPopWindow(context: Context, arrowView: View, dynamic: Dynamic?) {
        // A null post opens no popup.
        if (dynamic == null) {
            return
        }

        // 点击评论数量，弹出输入框
        val commentInputPopWindow = CommentInputPopWindow(
            context as Activity, false, null,
            null
        )
        // The popup is shown first and the listener attached afterwards; only onSubmit sends a
        // comment, and replies are ignored here.
        commentInputPopWindow.showAt(arrowView)
        commentInputPopWindow
            .setListener(object : CommentInputPopWindow.CommentInputListener {
                override fun onSubmit(content: String) {
                    sendComment(content, dynamic)
                }

                override fun onReply(content: String, nickname: String?) {}
            })
    }

    /**
     * Empty or null text is dropped without a request.
     */
    private fun sendComment(content: String?, dynamic: Dynamic) {
        // 发送请求
        if (TextUtils.isEmpty(content)) {
            return
        }

        // The comment is added with type 0, the dynamic id and no reply target.
        ApiManager.getInstance().addComment(0, dynamic.dynamicid, null, content, object : ApiCallbacks.CommentCallback {
            override fun onResult(commentResult: CommentResult?) {
                // Codes 9002 and 9003 open the account identity dialog with the server message;
                // other codes are ignored in this callback.
                if (commentResult != null && commentResult.code ==
                    9002 || commentResult != null && commentResult.code == 9003
                ) {
                    if (view.getContext() != null) {
                        AccountIdentityDialog.showDialog(
                            view.getContext(), "" + commentResult.code,
                            commentResult.message
                        )
                    }
                }
            }

            // A successful reply posts an event carrying the publisher uid; no event is posted if
            // the post has no publisher info.
            override fun onReply(commentData: CommentData?) {
                if (dynamic.info == null) {
                    return
                }
                val bundle = Bundle()
                bundle.putBoolean("isComment", true)
                bundle.putString("uid", dynamic.info.uid) // 回复的uid=动态发布人uid
                EventBus.getInstance().post("com.zalvotia.dynamic.comment", 0x100005, bundle)
            }
        })
    }

    /**
     * 对接口进行判断处理
     */
    private fun sendGreetChat(anchorInfo: AnchorInfo, helloView: View, context: Context) {
        // Bind checks run only for a logged-in user: 1 and 2 open the identity dialog with codes
        // 9002 and 9003, 9004 shows the bind tips, and each of these returns before any request is
        // made.
        val user = AppGlobals.currentUser
        if (user != null) {
            // 进行绑定判断
            if (user.getPrivateChatBind() == 1) {
                // 需进行手机绑定
                AccountIdentityDialog.showDialog(
                    context, "9002",
                    context.getString(R.string.dialog_binding_phone_tips)
                )
                return
            } else if (user.getPrivateChatBind() == 2) {
                // 需进行实名认证
                AccountIdentityDialog.showDialog(
                    context, "9003",
                    context.getString(R.string.dialog_binding_face_tips)
                )
                return
            } else if (user.getPrivateChatBind() == 9004) {
                AppUtils.showChatBindTips(context)
                return
            }
        }

        // 发送打招呼请求
        ApiClient.getInstance().sayHello(anchorInfo.getUid(), object : ApiCallbacks.IntStringDataCallback {
            override fun getData(code: Int, msg: String?) {
                if (code == 200 || code == 600) {
                    // 进入聊天界面
                    startChatFloat(anchorInfo, helloView)
                } else if (code == 401) {
                    // The dialog is created once and show is skipped while it is already showing,
                    // so repeated replies do not stack dialogs.
                    if (sayHelloSettingDialog == null) {
                        sayHelloSettingDialog = SayHelloSettingDialog(context)
                    }
                    if (sayHelloSettingDialog != null && !sayHelloSettingDialog!!.isShowing) {
                        sayHelloSettingDialog!!.show(code, msg)
                    }
                } else if (code == 402) {
                    if (sayHelloSettingDialog == null) {
                        sayHelloSettingDialog = SayHelloSettingDialog(context)
                    }
                    if (sayHelloSettingDialog != null && !sayHelloSettingDialog!!.isShowing) {
                        sayHelloSettingDialog!!.show(code, msg)
                    }
                } else if (code == 601) {
                    SayHelloHalfActivity.start(context, anchorInfo)
                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil2.showToast(msg)
                    }
                }
            }
        })
    }

    /**
     * 进入聊天房间
     */
    private fun startChatFloat(anchorInfo: AnchorInfo, view: View) {
        // Chat type 3 and a ChatInfo of type 1 keyed by the anchor uid are passed to the chat
        // screen.
        val bundle = Bundle()
        bundle.putInt("chat_type", 3)
        val info = ChatInfo()
        info.type = 1
        info.id = anchorInfo.uid
        info.chatName = anchorInfo.nickname
        bundle.putSerializable(ChatExtraKeys.getChatInfoKey(), info)
        // The screen is started from the passed view's context.
        HelloChatActivity.start(view.context, bundle)
    }

    /**
     * 喜欢任务
     */
    private fun doPraiseTask(context: Context, dynamic: Dynamic) {
        // Like request parameters are subid = dynamic id and from_type = 1, plus the user token
        // when logged in.
        val httpClient = HttpClient.getInstance()
        val params = NSRequestParams()
        params.put("subid", dynamic.dynamicid)
        params.put("from_type", 1)
        val user = AppGlobals.currentUser
        if (user != null) {
            params.put("token", if (user != null) user.token else null)
        }
        // The statistics event fires before the request, so failed likes are counted as well.
        StatisticsUtil.onEventDefault("999103")
        val url = "https://api.host.example/dynamic/praise/addPraise"
        httpClient.request(url, params, object : HttpCallback<CommentResult>() {
            // Failures are silent.
            override fun onFailure(statusCode: Int, errorMsg: String?) {}
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                response: CommentResult?
            ) {
                // On code 200 the model is updated first (ispraise 1, upnum + 1), so a rebind
                // shows the new state even when this row has moved on.
                if (response != null && 200 == response.code) {
                    dynamic.ispraise = 1
                    dynamic.upnum = dynamic.upnum + 1L
                    ToastUtil2.showToast("喜欢成功")
                    // Identity check against the latest bind: if the holder now shows another
                    // post, its views are left untouched.
                    if (boundDynamic !== dynamic) return
                    view.findViewById<TextView>(R.id.item_dynamic_tv_like_number).setText(
                        ClickGuard.formatCount(dynamic.upnum.toInt())
                    )
                    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_dynamic_like_selected)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    view.findViewById<TextView>(R.id.item_dynamic_tv_like_number)
                        .setCompoundDrawables(drawable, null, null, null)
                    //设置缩放动画：实现一个收缩过程，产生果冻效果。
                    val pulse = AnimationUtils.loadAnimation(
                        context,
                        R.anim.praise_scale_shake
                    )
                    // The refreshed count gets the selected icon with bounds and the pulse
                    // animation.
                    view.findViewById<TextView>(R.id.item_dynamic_tv_like_number).startAnimation(pulse)
                } else if (!TextUtils.isEmpty(message)) {
                    // Non-200 responses show the server message only when it is not empty.
                    ToastUtil2.showToastWithContext(context, message)
                }
            }
        })
    }

    private fun setVariableLayout(resId: Int) {
        // Inflation happens only into an empty container, so a container that already has children
        // does not get a second copy.
        if (view.findViewById<FrameLayout>(R.id.item_dynamic_image_container).childCount == 0) {
            View.inflate(
                view.context,
                resId,
                view.findViewById(R.id.item_dynamic_image_container)
            )
        }
        // initVariableViews runs even when nothing was inflated by this call.
        initVariableViews()
    }

    /**
     * Same effect as assigning dynamicListener directly; null clears it.
     */
    fun setOnDynamicChangeListener(dynamicListener: DynamicChangeListener?) {
        this.dynamicListener = dynamicListener
    }
}
