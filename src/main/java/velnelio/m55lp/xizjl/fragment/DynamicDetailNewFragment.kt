/*
 * Shows the detail screen for one dynamic: the author header, its body (text plus images, audio, a
 * looping short video or a system message), like, follow and greeting actions, and a paged comment
 * list with reply, delete and report. onViewCreated runs initView, initData and initEvent in that
 * order. initView reads the intent extras and wires the views, initData starts the detail and
 * comment requests, and initEvent attaches listeners that use the fields set up earlier. The
 * detail result is stored in data and rendered by setDynamicDetailData. Comment pages are appended
 * to comments under the pageNumber and isLoading counters, and replyComment carries the reply
 * target from the input box to replyReal. Video playback is paused in onPause, restarted in
 * onResume and released in onDestroyView.
 */
package velnelio.m55lp.xizjl.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.IPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil
import ripple.DensityUtil2
import app.core.util.KeyboardUtil
import app.AppGlobals
import app.constants.EnterFromSource
import app.live.overlay.LevelSpan
import app.ui.popup.CommentReportPopWindow
import app.dynamic.DynamicApi
import app.dynamic.DynamicCacheManager
import app.dynamic.DynamicHelper
import app.dynamic.DynamicSessionState
import com.live.base.event.AppEventDispatcher
import app.core.ScreenShotHelper
import app.chat.ChatExtraKeys
import app.tracking.StatisticsUtil
import app.util.FaceManager
import app.util.ScreenUtil3
import app.util.TimeFormatter
import app.util.BlackListManager
import app.util.ClickGuard
import app.util.EmojiManager2
import app.util.RoomNavigator
import app.util.ToastUtil2
import app.util.ImageLoader
import app.util.LogUtil
import app.util.api.ApiClient
import app.live.base.core.util.api.ApiManager
import api.callback.ApiCallbacks
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshListener
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog
import velnelio.m55lp.xizjl.activity.AlbumBrowerActivity
import velnelio.m55lp.xizjl.activity.HelloChatActivity
import velnelio.m55lp.xizjl.activity.PersonalInforActivity
import velnelio.m55lp.xizjl.activity.SayHelloHalfActivity
import velnelio.m55lp.xizjl.activity.ShortVideoActivity
import velnelio.m55lp.xizjl.activity.friend.SelectFriendActivity
import velnelio.m55lp.xizjl.adapter.AnchorDynamicLoveAdapter
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.audio.AudioItemView
import velnelio.m55lp.xizjl.audio.DynamicSayHelloView
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.CommentData
import velnelio.m55lp.xizjl.bean.Dynamic
import velnelio.m55lp.xizjl.bean.DynamicSystemMsg
import velnelio.m55lp.xizjl.bean.VideoRoomBean
import velnelio.m55lp.xizjl.block.MonitorTextView
import velnelio.m55lp.xizjl.common.util.MBInputEditText
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.view.AutoSoftImgView
import velnelio.m55lp.xizjl.view.DynamicNestedScrollView
import velnelio.m55lp.xizjl.view.HeadBoxView
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrGoneAll
import velnelio.m55lp.xizjl.view.alivideoview.NineShowVideoView
import velnelio.m55lp.xizjl.view.dialog.CurrencyBottomDialog
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog
import velnelio.m55lp.xizjl.view.dialog.SayHelloSettingDialog
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * 动态详情
 */
class DynamicDetailNewFragment : BaseFragment(),
    BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemChildLongClickListener {
    /**
     * Scroll offset in pixels at which the top bar switches between its normal and scrolled
     * layouts. setTopTitleChange sets it to 56 dp, which is 168 px at density 3. It stays 0 if
     * there is no context at that point.
     */
    var margin = 0
    private val mSmileyParser = EmojiManager2.getInstance()
    private var manager: LinearLayoutManager? = null
    private var headImg: HeadBoxView? = null
    /**
     * Comment the next submission replies to. Null means a top-level comment on the dynamic.
     * replyToSomeOneOrDynamic sets it, replyReal sends it, and afterReplyInitView clears it after
     * a successful submission or when the soft keyboard closes on an empty input.
     */
    private var replyComment: CommentData? = null
    //评论输入管理
    private var faceManager: FaceManager? = null
    /**
     * Dynamic id read from the intent extra PARAMS_ID, defaulting to 0. It goes into the detail,
     * comment, like, add-comment and report requests.
     */
    private var dynamicId: Long = 0
    /**
     * Intent flag; 1 switches the adapter into anchor mode and is one of the conditions that opens
     * the delete dialog for a comment.
     */
    private var isAnchor = 0
    /**
     * Latest detail returned by the server. It stays null until the first load succeeds, so every
     * handler reaches it through safe calls and does nothing before then.
     */
    internal var data: Dynamic? = null
    /**
     * Index of the next comment page to request. 0 means the next successful result replaces the
     * list instead of appending to it, and each successful page adds one.
     */
    private var pageNumber: Int = 0
    /**
     * Comment most recently tapped in its content area; used to decide between deleting and
     * replying.
     */
    private var mCommentData: CommentData? = null
    /**
     * Backing list passed to the adapter in initView. getDynamicCommentData clears or extends it
     * and then calls notifyDataSetChanged.
     */
    private val comments = ArrayList<CommentData>()
    private var commentReportPopWindow: CommentReportPopWindow? = null
    /**
     * Intent extra PARAMS_TYPE, passed unchanged to addComment; it is separate from data.type,
     * which selects the body layout.
     */
    private var type: Int = 0
    /**
     * True while a comment request is in flight. getDynamicCommentData returns at once while it is
     * set, so a second call in that time is dropped, not queued, unless it asks for page 0 while a
     * later page is loading; then the newer request replaces the older one.
     */
    private var isLoading: Boolean = false
    private var loadingPage = 0
    private var commentRequestSeq = 0
    private var toPage = 1
    /**
     * Cleared when a comment request reports no data. While it is false the scroll listener stops
     * asking for more pages; the next successful page sets it again.
     */
    private var isHaveMoreComment = true
    private var commentAdapter: AnchorDynamicLoveAdapter? = null
    /**
     * Which top bar layout is showing: STATUS_NORMAL or STATUS_SCROLL, switched by the scroll
     * listener.
     */
    private var currentStatus = STATUS_NORMAL
    /**
     * Greeting settings dialog. The say-hello callback creates it once and reuses it, and
     * onDestroyView dismisses it and drops the reference.
     */
    var sayHelloSettingDialog: SayHelloSettingDialog? = null

    private val playVideoRunnable = Runnable { startPlayVideo() }

    // 播放完成后从头循环播放
    private val completionListener = IPlayer.OnCompletionListener {
        // Loops the short video: on completion it seeks to 0 and starts again. The view is looked
        // up on each call and checked for null first. releaseVideo detaches this listener, so
        // playback that was paused or released does not restart by itself.
        if (requireView().findViewById<NineShowVideoView>(R.id.ijkPlayerView) != null) {
            requireView().findViewById<NineShowVideoView>(R.id.ijkPlayerView)
                .seekTo(0)
            requireView().findViewById<NineShowVideoView>(R.id.ijkPlayerView)
                .start()
        }
    }


    /**
     * Extra keys that initView reads from the host activity's intent, a log prefix, and the two
     * values of currentStatus.
     */
    companion object {
        const val PARAMS_IS_ANCHOR = "is_anchor"
        const val PARAMS_ID = "id"
        const val PARAMS_TYPE = "type"
        const val PARAMS_PAGE = "toPage"
        /**
         * Prefix for every log line written by getDynamicCommentData.
         */
        const val Tag = "DynamicDetailNewFragment > "

        //分别对应正常页面、滑动页面
        const val STATUS_NORMAL = 0x00
        const val STATUS_SCROLL = 0x01
    }

    /**
     * Tears down the dialog and the player when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Dismisses the dialog only if it is showing, then drops it so a later view builds a fresh
        // one with a live activity.
        sayHelloSettingDialog?.run {
            if (isShowing) {
                dismiss()
            }
            sayHelloSettingDialog = null
        }


        // Passing true calls release() on the player instead of the pause() used in onPause and
        // onResume, because the view is not coming back.
        releaseVideo(true)
        data?.run {
            // DynamicCacheManager is released only when the loaded dynamic has type 5, which
            // setDynamicContainer shows as an audio item.
            if (type == 5) {
                DynamicCacheManager.release()
            }
        }
    }

    /**
     * Handles taps on child views of a comment row; position indexes the adapter's data.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        //快速点击拦截
        if (ClickGuard.isFastClick()) {
            return
        }
        when (view?.id) {
            R.id.item_comment_name_tv -> {
                activity?.run {
                    if (!isFinishing) {
                        // Opening a profile needs a signed-in user; logged-out taps get the login
                        // toast and stop.
                        if (AppGlobals.currentUser == null) {
                            RoomNavigator.showLoginToast(activity,
                                activity?.getString(R.string.live_login_more))
                            return
                        }
                        commentAdapter?.run {
                            if (data != null) {
                                // The name label opens the profile of the comment's reply target
                                // (touid with the toisowner flag), not the author. Any exception,
                                // such as an out-of-range position, is swallowed.
                                val commentData = commentAdapter?.data?.get(position)
                                if (commentData != null) {
                                    try {
                                        val toisowner = commentData.toisowner == 1
                                        PersonalInforActivity.start(
                                            activity,
                                            toisowner,
                                            commentData.touid
                                        )
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Avatar, name and anchor tag all open the comment author's profile, using uid and the
            // isowner flag. Errors are swallowed the same way.
            R.id.iv_header, R.id.send_anchor_tag_tv, R.id.send_name -> {
                activity?.run {
                    if (!isFinishing) {
                        if (AppGlobals.currentUser == null) {
                            RoomNavigator.showLoginToast(activity,
                                this@DynamicDetailNewFragment.resources.getString(R.string.live_login_more))
                            return
                        }
                        commentAdapter?.run {
                            try {
                                val commentData = data[position]
                                val isowner = commentData.isowner == 1
                                PersonalInforActivity.start(activity,
                                    isowner,
                                    commentData.uid)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }

            // A tap on the comment text either offers deletion or opens a reply, depending on who
            // wrote the comment.
            R.id.send_content -> {
                this.commentAdapter?.run {
                    val commentData = commentAdapter?.data?.get(position)
                    mCommentData = commentData
                    if (commentData != null) {
                        //点击自己的评论则删除，否则回复该评论
                        val currentUser = AppGlobals.currentUser
                        val userId = currentUser?.uid?.toString()

                        // The ids are compared as strings. A user with uid 42 tapping a comment
                        // whose uid is 42 goes to the delete branch; a comment with uid 7 goes to
                        // reply. A logged-out user has a null id, which never equals the comment's
                        // uid, so the tap goes to reply.
                        if (TextUtils.equals(userId, "${mCommentData?.uid}")) {
                            if (this.itemCount > position) {
                                AppGlobals.currentUser?.let { user ->
                                    val currentUserId = user.uid.toString()
                                    val commentData2 = data[position]
                                    if (null != commentData2 && this@DynamicDetailNewFragment.isAnchor == 1 || TextUtils.equals(
                                            "${commentData2?.uid}",
                                            currentUserId)
                                    ) {
                                        //主播删除权限
                                        showDeleteDialog(commentData2, position)
                                    }
                                }
                            }
                        } else {
                            // replyToSomeOneOrDynamic shows a toast instead if the target is the
                            // current user.
                            replyToSomeOneOrDynamic(mCommentData)
                        }
                    }
                }
            }

            // The explicit delete label needs a signed-in user and a position still inside the
            // adapter before the confirm dialog opens.
            R.id.item_comment_delete_tv -> {
                this.commentAdapter?.run {
                    if (this.itemCount > position) {
                        val currentUser = AppGlobals.currentUser
                        if (currentUser != null) {
                            val userId = currentUser.uid.toString()
                            val commentData = data[position]
                            if (null != commentData && this@DynamicDetailNewFragment.isAnchor == 1 || TextUtils.equals(
                                    "${commentData?.uid}",
                                    userId)
                            ) {
                                showDeleteDialog(commentData, position)
                            }
                        }
                    }
                }
            }
            //回复
            R.id.item_comment_back_tv -> {
                // The reply button passes the row's comment straight to replyToSomeOneOrDynamic,
                // which refuses replies to oneself.
                this.commentAdapter?.run {
                    replyToSomeOneOrDynamic(data[position])
                }
            }
        }
    }

    //显示长按操作弹窗
    override fun onItemChildLongClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int,
    ): Boolean {
        // A long press on a comment row or on its text opens the report popup; both branches build
        // it the same way and differ only in the anchor view.
        when (view?.id) {
            R.id.item_anchor_dynamic_comment_layout -> {
                // The popup is built and filled anew unless one is already showing, then kept in
                // commentReportPopWindow. A comment with uid greater than 0 passes that uid as a
                // string; otherwise an empty string is passed.
                if (this.commentReportPopWindow?.isShowing != true && activity != null) {
                    commentReportPopWindow = CommentReportPopWindow()
                    val size = this.commentAdapter?.data?.size ?: 0
                    if (size > position) {
                        val commentData: CommentData? =
                            this.commentAdapter?.data?.get(position)
                        if (null != commentData) {
                            if ((commentData.uid?.toLongOrNull() ?: 0L) > 0) {
                                this.commentReportPopWindow?.show(activity,
                                    commentData.isowner == 1,
                                    "${commentData.uid}",
                                    view,
                                    commentData.commentid)
                            } else {
                                this.commentReportPopWindow?.show(activity,
                                    commentData.isowner == 1,
                                    "",
                                    view,
                                    commentData.commentid)
                            }
                        }
                    }
                }
                // On a row, the popup is anchored to the row's send_content child so it lines up
                // with the text.
                if (this.commentReportPopWindow != null && !this.commentReportPopWindow!!.isShowing) {
                    this.commentReportPopWindow?.showAt(view.findViewById(R.id.send_content))
                }
            }
            // Same as the row branch, but the pressed text view itself is the anchor.
            R.id.send_content -> {
                if (this.commentReportPopWindow?.isShowing != true && activity != null) {
                    commentReportPopWindow = CommentReportPopWindow()
                    val size = this.commentAdapter?.data?.size ?: 0
                    if (size > position) {
                        val commentData: CommentData? =
                            this.commentAdapter?.data?.get(position)
                        if (null != commentData) {
                            if ((commentData.uid?.toLongOrNull() ?: 0L) > 0) {
                                this.commentReportPopWindow?.show(activity,
                                    commentData.isowner == 1,
                                    "${commentData.uid}",
                                    view,
                                    commentData.commentid)
                            } else {
                                this.commentReportPopWindow?.show(activity,
                                    commentData.isowner == 1,
                                    "",
                                    view,
                                    commentData.commentid)
                            }
                        }
                    }
                }
                // showAt runs only when a popup exists and is not already showing, so repeated
                // long presses do not stack it.
                if (this.commentReportPopWindow != null && !this.commentReportPopWindow!!.isShowing) {
                    this.commentReportPopWindow?.showAt(view)
                }
            }
        }
        // Returning true consumes the long press, so no click fires after it.
        return true
    }

    /**
     * Deletes a comment on the server and then reloads the list. position is accepted but not used
     * in this method.
     */
    private fun deletCommmetTask(data: CommentData, position: Int) {
        // A commentid of 0 skips the network call and goes straight to the reload and toast.
        if (data.commentid == 0) {
            deletCommmet()
            return
        }
        ApiManager.getInstance()
            .deleteComment(data.commentid, 0, object : ApiCallbacks.IntPairResultCallback {

                override fun onResult(code: Int, top: Int) {
                    // The reload runs only if the adapter and its data still exist and the server
                    // answered 200; any other code is silently ignored.
                    if (!(commentAdapter == null || commentAdapter?.data == null)) {
                        if (code == 200) {
                            deletCommmet()
                        }
                    }
                }
            })
    }

    /**
     * Resets paging to page 0 so the next result replaces the whole list, then reloads. The toast
     * is shown right away, without waiting for the reload.
     */
    private fun deletCommmet() {
        pageNumber = 0
        getDynamicCommentData()
        ToastUtil2.showToastSafe(activity, "删除评论成功")
    }

    /**
     * Shows a bottom sheet with a single red delete option; only choice 1 sends the request.
     */
    private fun deleteDynamic(b: Dynamic) {
        CurrencyBottomDialog.create(context).setFirstText("删除").setFirstTextColor("#E82929")
            .setSecondHideView().setOnClickCallback { type: Int ->
                if (type == 1) {
                    ApiClient.getInstance()
                        .deleteDynamic(b.dynamicid, object : ApiCallbacks.IndexDataCallback {
                            override fun getData(code: Int) {
                                if (code == 200) {
                                    // On code 200 it toasts, posts an event carrying the author
                                    // uid and the dynamic id under the key and code shown, and
                                    // closes the host activity because the dynamic no longer
                                    // exists.
                                    ToastUtil2.showToastMessage("删除成功")
                                    val bundle = Bundle()
                                    bundle.putString("uid", b.info.uid)
                                    bundle.putLong("dynamicid", b.dynamicid)
                                    // 通知动态广场刷新
                                    AppEventDispatcher.getInstance()
                                        .post("android.dynamic.square.refersh", 1048581, bundle)
                                    activity?.finish()
                                }
                            }
                        })
                }
            }
    }

    /**
     * Runs a share-menu action chosen by its string key: share to a friend, delete, block the
     * author or report.
     */
    internal fun dynamicShare(context: Context?, dynamicInfo: Dynamic, type: String) {
        when (type) {
            "ns_friend" -> {
                // Sharing needs a real id (neither 0 nor the pending value -1) and status "1".
                // System dynamics, type 4, are refused with their own toast.
                if (dynamicInfo.dynamicid != 0L && dynamicInfo.dynamicid != -1L
                    && TextUtils.equals(dynamicInfo.status, "1")) {
                    if (dynamicInfo.type == 4) {
                        ToastUtil2.showToastMessage("系统动态,无法分享")
                        return
                    }
                    val bundle = Bundle()
                    bundle.putSerializable("data_bean", dynamicInfo)
                    SelectFriendActivity.startActivity(context, "from_dynamic", bundle)
                } else {
                    ToastUtil2.showToastMessage("动态审核中,无法操作！")
                }
            }

            "type_dynamic_delete" -> {
                deleteDynamic(dynamicInfo)
            }

            "type_dynamic_black" -> {
                // context must be an Activity here because of the cast. The author's uid string is
                // parsed by RoomNavigator before it is blocked.
                BlackListManager.getInstance().setBlackState(context as Activity,
                    true,
                    RoomNavigator.parseUid(dynamicInfo.info.uid))
            }

            "type_dynamic_jubao" -> {
                // Opens the report web page built from the author uid and this screen's dynamicId.
                RoomNavigator.openWebPage(this@DynamicDetailNewFragment.context,
                    ScreenShotHelper.buildReportUrl("1", "${dynamicInfo.info.uid}", "2", dynamicId.toString(), null),
                    "举报",
                    5)
            }
        }
    }

    /**
     * Asks for confirmation; choice 1 runs deletCommmetTask. Nothing happens if the fragment has
     * no activity.
     */
    private fun showDeleteDialog(commentData: CommentData, position: Int) {
        if (null != activity) {
            CurrencyDialog.create(activity).setText("确定", "取消")
                .setTitleText("确定删除吗？")
                .setTextColor(R.color.color_999999, R.color.color_ff567b)
                .setTitleNormalStyle().setOnClickCallback { type: Int ->
                if (1 == type) {
                    this.deletCommmetTask(commentData, position)
                }
            }
        }
    }

    /**
     * Attaches every click listener on the static views. It needs headImg, so it must run after
     * initView.
     */
    private fun initEvent() {
        requireView().findViewById<RippleImageButton>(R.id.btDetailLeft).setOnClickListener {
            activity?.finish()
        }
        // Tapping the author avatar needs a signed-in user. If the author is live it enters the
        // room; otherwise it opens the author's profile.
        headImg?.iv_head?.setOnClickListener {
            if (AppGlobals.currentUser == null) {
                activity?.let {
                    RoomNavigator.showLoginToast(it,
                        it.resources.getString(R.string.live_login_audience))
                }
                return@setOnClickListener
            }
            //正在直播
            if ((data?.isplay ?: 0) == 1) {
                // 进入房间上报的数据参数
                data?.info?.rid = data?.rid?.toString()
                // 进入房间上报的数据参数
                data?.info?.enterFrom = EnterFromSource.FROM_DYNAMIC
                // rid and enterFrom are written into data.info before enterRoom, which receives
                // that same object.
                RoomNavigator.enterRoom(context, data?.info)
            } else {
                // The dynamic id is stored in DynamicSessionState before the profile opens;
                // followTheDynamic does the same.
                this.data?.dynamicid?.let {
                    DynamicSessionState.setDynamicId(it.toString())
                }
                PersonalInforActivity.start(context,
                    true,
                    this@DynamicDetailNewFragment.data?.info?.uid)
            }
        }
        // The more button finishes the host activity through MoreClickListener.
        requireView().findViewById<ImageView>(R.id.ivMore).setOnClickListener(MoreClickListener(this))
        // Toggles data.unfold so a later rebind in setDynamicDetailData keeps the same state.
        // Collapsing sets 4 lines, expanding 50.
        requireView().findViewById<TextView>(R.id.tvMore).setOnClickListener {
            if (data?.unfold == true) {
                data?.unfold = false
                requireView().findViewById<MonitorTextView>(R.id.tvContent).maxLines = 4
                requireView().findViewById<TextView>(R.id.tvMore).text = "展开"
            } else {
                data?.unfold = true
                requireView().findViewById<MonitorTextView>(R.id.tvContent).maxLines = 50
                requireView().findViewById<TextView>(R.id.tvMore).text = "收起"
            }
        }
        // Tapping the comment count opens the input for a top-level comment, because no target is
        // passed.
        requireView().findViewById<TextView>(R.id.tvCommentNumber).setOnClickListener {
            replyToSomeOneOrDynamic()
        }
        requireView().findViewById<TextView>(R.id.tvCommentSubmit).setOnClickListener {
            replyReal()
        }
        // Switches between the emoji panel and the keyboard. If the panel is open, it is hidden
        // and the keyboard is shown with focus in the input; otherwise the keyboard is hidden and
        // the panel opens.
        requireView().findViewById<LinearLayout>(R.id.llCommentEmoji).setOnClickListener {
            if (faceManager != null && faceManager!!.isShowing) {
                requireView().findViewById<ImageView>(R.id.ivCommentEmoji)
                    .setImageResource(R.drawable.ic_dynamic_input_emoji)
                faceManager?.hideFace()
                requireView().findViewById<MBInputEditText>(R.id.etCommentInput).let {
                    it.requestFocus()
                    KeyboardUtil.showKeyboard(it)
                }
            } else {
                requireView().findViewById<ImageView>(R.id.ivCommentEmoji)
                    .setImageResource(R.drawable.ic_dynamic_input_emoji_selected)
                KeyboardUtil.hideKeyboard(requireView().findViewById<MBInputEditText>(R.id.etCommentInput))
                // The panel opens 100 ms after the keyboard is asked to hide, not at the same
                // moment.
                requireView().findViewById<ImageView>(R.id.ivCommentEmoji)?.postDelayed({
                    faceManager?.showFace()
                }, 100)
            }
        }
        // Likes the dynamic after a fast-double-click guard and a login check; a dynamic can only
        // be liked once.
        requireView().findViewById<TextView>(R.id.tvLikeNumber).setOnClickListener {
            if (RoomNavigator.isFastDoubleClick()) return@setOnClickListener
            if (!ZalvoTiaApplication.mAccountManager.isLoggedIn) {
                RoomNavigator.showLoginToast(activity, AppGlobals.applicationContext
                    .getString(R.string.login_dynam))
                return@setOnClickListener
            }

            // An id of -1 or status "0" marks a dynamic still under review, and it cannot be
            // liked.
            if (this.data?.dynamicid == -1L || this.data?.status == "0") {
                ToastUtil2.showToastSafe(context, "动态审核中，无法操作！")
                return@setOnClickListener
            }
            if ((data?.ispraise ?: 0) == 0) {
                likeTheDynamic()
            } else {
                ToastUtil2.showToastSafe(context, "您已经喜欢过了")
            }
        }
        // The follow buttons in the body and in the scrolled top bar share one handler.
        requireView().findViewById<RoundTextView>(R.id.tvAttention).setOnClickListener {
            followTheDynamic()
        }
        requireView().findViewById<RoundTextView>(R.id.tvAttentionTop).setOnClickListener {
            followTheDynamic()
        }
        // The live badge enters a room after a login check; enterFrom is set on info first.
        requireView().findViewById<RoundTextView>(R.id.tvLiving).setOnClickListener {
            if (AppGlobals.currentUser == null) {
                RoomNavigator.showLoginToast(activity, getString(R.string.live_login_audience))
                return@setOnClickListener
            }
            data?.run {
                info?.run {
                    // 进入房间上报的数据参数
                    enterFrom = EnterFromSource.FROM_DYNAMIC
                }
                when {
                    // If the author is playing, data.rid becomes the room id. Otherwise a positive
                    // at_room is used. If neither holds, nothing happens.
                    info != null && isplay == 1 -> {
                        info.rid = rid.toString()
                        RoomNavigator.enterRoom(context, info)
                    }

                    info != null && info.at_room != null && info.at_room > 0 -> {
                        info.rid = info.at_room.toString()
                        RoomNavigator.enterRoom(context, info)
                    }
                }
            }
        }
    }

    /**
     * Builds the root view without a parent; BaseFragment calls this to create the fragment's
     * view.
     */
    @SuppressLint("InflateParams")
    override fun inflate(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.fragment_dynamic_detail_new, null, false)
        return view
    }

    /**
     * Picks one of three top bars. In the normal state only the title shows. When scrolled, the
     * nickname shows if the viewer already follows (isfollow 1); otherwise llTop, which holds the
     * follow button, shows.
     */
    private fun setTopStatus() {
        if (currentStatus == STATUS_NORMAL) {
            setVisibleOrGone(requireView().findViewById<TextView>(R.id.tvDynamicTitle), true)
            setVisibleOrGoneAll(false,
                requireView().findViewById<TextView>(R.id.tvNickNameTop),
                requireView().findViewById<LinearLayout>(R.id.llTop))
        } else if ((data?.isfollow ?: 0L) == 1L) {
            setVisibleOrGone(requireView().findViewById<TextView>(R.id.tvNickNameTop), true)
            setVisibleOrGoneAll(false,
                requireView().findViewById<TextView>(R.id.tvDynamicTitle),
                requireView().findViewById<LinearLayout>(R.id.llTop))
        } else {
            setVisibleOrGone(requireView().findViewById<LinearLayout>(R.id.llTop), true)
            setVisibleOrGoneAll(false,
                requireView().findViewById<TextView>(R.id.tvDynamicTitle),
                requireView().findViewById<TextView>(R.id.tvNickNameTop))
        }
    }

    /**
     * Renders a loaded dynamic into every header, counter and body view, and stores it in data for
     * the click handlers. Refresh calls it again with new data.
     */
    @SuppressLint("SetTextI18n")
    private fun setDynamicDetailData(b: Dynamic) {
        data = b

        // The author avatar goes into both the head frame view and the small top bar icon. The
        // head frame is drawn at 1.4 scale with the author's frame.
        b.info?.run {
            if (headImg != null && headImg?.iv_head != null) {
                ImageLoader.loadWithPlaceholderBitmap(context,
                    headimage,
                    headImg?.iv_head)
            }
            ImageLoader.loadWithPlaceholderBitmap(context,
                headimage,
                requireView().findViewById<ImageView>(R.id.ivAnchorTop))
            headImg?.setScale(1.4f)
            headImg?.setHeadFrame(b.info.headframe)
            requireView().findViewById<TextView>(R.id.tvNickName)?.text = nickname
            requireView().findViewById<TextView>(R.id.tvNickNameTop)?.text = nickname
        }

        // The post time is shown as relative text from addtime.
        requireView().findViewById<TextView>(R.id.tvTime)?.text =
            TimeFormatter.formatTimeAgo(b.addtime)
        requireView().findViewById<ImageView>(R.id.ivVip)?.run {
            setVisibleOrGone(this, b.headimgAuth == 1)
        }
        //点赞状态
        setDynamicLike(b)
        //评论数量
        if (b.replynum > 0) {
            // A positive reply count shows as a number; 0 or less shows the word label instead.
            requireView().findViewById<TextView>(R.id.tvCommentNumber)?.text =
                b.replynum.toString()
        } else {
            requireView().findViewById<TextView>(R.id.tvCommentNumber)?.text = "评论"
        }
        // The lower count always shows, so 0 replies reads "(0)".
        requireView().findViewById<TextView>(R.id.tvCommentNumberBottom)?.text =
            "(" + (b.replynum) + ")"
        //直播相关
        if (context != null && (b.isplay == 1 || (b.info != null && b.info.at_room != null && b.info.at_room > 0))) {
            // The live badge shows when the author is playing (isplay 1) or is sitting in a room
            // (at_room greater than 0); the animated icon is loaded centre-cropped.
            val requestOptions = RequestOptions().priority(Priority.NORMAL).centerCrop()
            context?.let {
                Glide.with(it).load(R.drawable.gif_dynamic_liveing).apply(
                    requestOptions).into(requireView().findViewById<ImageView>(R.id.ivLiving))
            }
            setVisibleOrGone(requireView().findViewById<RoundTextView>(R.id.tvLiving), true)
            setVisibleOrGone(requireView().findViewById<ImageView>(R.id.ivLiving), true)
        } else {
            setVisibleOrGone(requireView().findViewById<RoundTextView>(R.id.tvLiving), false)
            setVisibleOrGone(requireView().findViewById<ImageView>(R.id.ivLiving), false)
        }
        //性别年龄
        if (b.age.toInt() > 0) {
            // Age shows only when positive, and setSex then styles it. b.age is parsed to an Int
            // here.
            setVisibleOrGone(requireView().findViewById<TextView>(R.id.tvAge), true)
            requireView().findViewById<TextView>(R.id.tvAge)?.text = b.age
            setSex(b.sex)
        } else {
            setVisibleOrGone(requireView().findViewById<TextView>(R.id.tvAge), false)
        }
        //在线
        if (b.info != null && b.info.online_status >= 1) {
            // An online_status of 1 or more shows the online marker.
            setVisibleOrGone(requireView().findViewById<TextView>(R.id.tvOnLine), true)
        } else {
            setVisibleOrGone(requireView().findViewById<TextView>(R.id.tvOnLine), false)
        }
        //关注
        if (b.isfollow != 1L && !TextUtils.equals(b.info.uid,
                AppGlobals.currentUser?.uid?.toString())) {
            // The follow buttons show only when the viewer does not follow the author (isfollow
            // not 1) and the author is not the current user.
            setVisibleOrGone(requireView().findViewById<RoundTextView>(R.id.tvAttention), true)
            setVisibleOrGone(requireView().findViewById<RoundTextView>(R.id.tvAttentionTop), true)
        } else {
            setVisibleOrGone(requireView().findViewById<RoundTextView>(R.id.tvAttention), false)
            setVisibleOrGone(requireView().findViewById<RoundTextView>(R.id.tvAttentionTop), false)
        }
        //位置
        if (!TextUtils.isEmpty(b.address)) {
            // The location label shows only for a non-empty address.
            setVisibleOrGone(requireView().findViewById<TextView>(R.id.tvAddress), true)
            requireView().findViewById<TextView>(R.id.tvAddress)?.text = b.address
        } else {
            setVisibleOrGone(requireView().findViewById<TextView>(R.id.tvAddress), false)
        }
        //浏览数
        var index = false
        // index records whether the total count is shown, so the friend count can be joined to it.
        // Types 5 and 10 are counted as plays, others as views; for example, type 10 with view_num
        // 1200 shows the formatted count followed by the play suffix.
        if (b.view_num > 0) {
            setVisibleOrGone(requireView().findViewById<TextView>(R.id.tvSee), true)
            index = true
            if (b.type == 5 || b.type == 10) {
                requireView().findViewById<TextView>(R.id.tvSee)?.text =
                    DynamicHelper.formatCount(b.view_num.toLong()) + "次播放"
            } else {
                requireView().findViewById<TextView>(R.id.tvSee)?.text =
                    DynamicHelper.formatCount(b.view_num.toLong()) + "次浏览"
            }
        } else {
            setVisibleOrGone(requireView().findViewById<TextView>(R.id.tvSee), false)
        }
        //好友浏览
        if (b.fview_num > 0) {
            // The friend count takes the play or view wording by the same type rule. It gets a " ·
            // " prefix only when the total count is also visible.
            setVisibleOrGone(requireView().findViewById<TextView>(R.id.tvFSee), true)
            requireView().findViewById<TextView>(R.id.tvFSee)?.text =
                b.fview_num.toString() + "次好友播放"
            if (b.type == 5 || b.type == 10) {
                if (index) {
                    requireView().findViewById<TextView>(R.id.tvFSee)?.text = " · " +
                            DynamicHelper.formatCount(b.fview_num.toLong()) + "次好友播放"
                } else {
                    requireView().findViewById<TextView>(R.id.tvFSee)?.text =
                        DynamicHelper.formatCount(b.fview_num.toLong()) + "次好友播放"
                }
            } else if (index) {
                requireView().findViewById<TextView>(R.id.tvFSee)?.text = " · " +
                        DynamicHelper.formatCount(b.fview_num.toLong()) + "次好友浏览"
            } else {
                requireView().findViewById<TextView>(R.id.tvFSee)?.text =
                    DynamicHelper.formatCount(b.fview_num.toLong()) + "次好友浏览"
            }
        } else {
            setVisibleOrGone(requireView().findViewById<TextView>(R.id.tvFSee), false)
        }

        //文本内容
        if (b.type != 4) {
            // Content of non-system dynamics is filled in a post so the text view has been laid
            // out before lineCount is read. maxLines is first raised to 50 to measure the full
            // text.
            requireView().findViewById<MonitorTextView>(R.id.tvContent)?.post {
                run {
                    this.requireView().findViewById<MonitorTextView>(R.id.tvContent)?.maxLines =
                        50
                }
                if (!TextUtils.isEmpty(b.content)) {
                    setVisibleOrGone(requireView().findViewById<MonitorTextView>(R.id.tvContent),
                        true)
                    val builder = SpannableStringBuilder(b.content)
                    //emoji表情
                    requireView().findViewById<MonitorTextView>(R.id.tvContent)?.text =
                        mSmileyParser.parseEmojiText(builder,
                            requireView().findViewById<MonitorTextView>(R.id.tvContent))
                    //超过5行时折叠显示，可展开
                    val maxLine = 5
                    // b.lines keeps the first non-zero line count measured, so a later rebind
                    // still knows the real length of the text.
                    if (b.lines == 0) {
                        b.lines = requireView().findViewById<MonitorTextView>(R.id.tvContent)
                            ?.lineCount ?: 0
                    }
                    // With 8 lines of text, 8 > 5 shows the toggle: the text collapses to 5 lines
                    // with the expand label unless unfold is set, in which case it stays at 50
                    // lines with the collapse label. Text of 5 lines or fewer hides the toggle.
                    if (requireView().findViewById<MonitorTextView>(R.id.tvContent)?.lineCount ?: 0 > maxLine || b.lines > maxLine) {
                        setVisibleOrGone(requireView().findViewById<TextView>(R.id.tvMore), true)
                        if (b.unfold) {
                            requireView().findViewById<MonitorTextView>(R.id.tvContent)?.maxLines =
                                50
                            requireView().findViewById<TextView>(R.id.tvMore)?.text = "收起"
                        } else {
                            requireView().findViewById<MonitorTextView>(R.id.tvContent)?.maxLines =
                                maxLine
                            requireView().findViewById<TextView>(R.id.tvMore)?.text = "展开"
                        }
                    } else {
                        setVisibleOrGone(requireView().findViewById<TextView>(R.id.tvMore), false)
                    }
                } else {
                    setVisibleOrGone(requireView().findViewById<MonitorTextView>(R.id.tvContent),
                        false)
                }
            }
        }
        // The greeting button and the type-specific body are configured last, after the shared
        // header.
        setSayHello(b)
        setDynamicContainer(b)

    }

    /**
     * Shows the greeting button for other people's dynamics and handles the greeting request and
     * the replies to it.
     */
    private fun setSayHello(b: Dynamic) {

        // The button is hidden when the author is the current user.
        if (TextUtils.equals(AppGlobals.currentUser?.uid?.toString(), b.info.uid)) {
            requireView().findViewById<DynamicSayHelloView>(R.id.ivHello)?.setViewVisible(false)
        } else {
            requireView().findViewById<DynamicSayHelloView>(R.id.ivHello)?.setViewVisible(true)
        }

        // privateChatBind values 1, 2 and 9004 each stop the greeting and open a prompt or page
        // instead of sending it.
        requireView().findViewById<DynamicSayHelloView>(R.id.ivHello)?.setOnClickListener {
            // 判断绑定信息
            if (AppGlobals.currentUser?.privateChatBind == 1) {
                // 跳转绑定手机号
                context?.let { it1 ->
                    AccountIdentityDialog.showDialog(it1,"9002",it1.getString(R.string.dialog_binding_phone_tips))
                }
                return@setOnClickListener
            }
            // 判断绑定信息
            if (AppGlobals.currentUser?.privateChatBind == 2) {
                // 跳转绑定人脸
                context?.let { it1 ->
                    AccountIdentityDialog.showDialog(it1,"9003", it1.getString(R.string.dialog_binding_face_tips))
                }
                return@setOnClickListener
            }
            // 判断绑定信息
            if (AppGlobals.currentUser?.privateChatBind == 9004) {
                RoomNavigator.openBindPage(context)
                return@setOnClickListener
            }
            // Records a tracking event before the greeting request is sent.
            StatisticsUtil.onEventDefault("999105")
            val anchorInfoCallback = object : ApiCallbacks.IntStringDataCallback {
                override fun getData(state: Int, msg: String?) {
                    // States 200 and 600 open the chat screen with chat_type 3 and a ChatInfo of
                    // type 1 for the author's uid and nickname.
                    if (state == 200 || state == 600) {

                        val toastAnimEntry1 = Bundle()
                        toastAnimEntry1.putInt("chat_type", 3)
                        val toastAnimEntry2 = ChatInfo()
                        toastAnimEntry2.type = 1
                        toastAnimEntry2.id = b.info.uid
                        toastAnimEntry2.chatName = b.info.nickname
                        toastAnimEntry1.putSerializable(ChatExtraKeys.getChatInfoKey(),
                            toastAnimEntry2)
                        HelloChatActivity.start(this@DynamicDetailNewFragment.view!!.context,
                            toastAnimEntry1)
                    } else if (state == 401) {
                        // States 401 and 402 show the shared settings dialog with the state and
                        // message, unless it is already showing.
                        activity?.let {
                            if (sayHelloSettingDialog == null) {
                                sayHelloSettingDialog = SayHelloSettingDialog(it)
                            }
                            sayHelloSettingDialog?.run {
                                if (!this.isShowing) {
                                    show(state, msg)
                                }
                            }
                        }

                    } else if (state == 402) {
                        activity?.let {
                            if (sayHelloSettingDialog == null) {
                                sayHelloSettingDialog = SayHelloSettingDialog(it)
                            }
                            sayHelloSettingDialog?.run {
                                if (!this.isShowing) {
                                    show(state, msg)
                                }
                            }
                        }
                    } else if (state == 601) {
                        // State 601 opens the half-screen greeting activity with an AnchorInfo
                        // built from the author's uid, nickname and head frame. The frame value
                        // fills both frame fields.
                        val info1 = AnchorInfo()
                        info1.uid = b.info.uid
                        info1.nickname = b.info.nickname
                        info1.headframe = b.info.headframe
                        info1.headframeFullUrl = b.info.headframe
                        activity?.let {
                            SayHelloHalfActivity.start(it, info1)
                        }
                    } else {
                        // Any other state shows the server message, if there is one.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil2.showDefaultToast(msg)
                        }
                    }
                }
            }
            // Sends the greeting request for the author uid; all handling happens in the callback
            // above.
            ApiClient.getInstance().sayHello(b.info.uid, anchorInfoCallback)
        }
    }

    /**
     * Sets the like icon from ispraise and the like count text.
     */
    private fun setDynamicLike(b: Dynamic) {
        if (b.ispraise == 1) {
            context?.run {
                val drawable = ContextCompat.getDrawable(this, R.drawable.ic_dynamic_like_selected)
                // Bounds are set from the drawable's minimum size because setCompoundDrawables
                // draws a drawable at its existing bounds.
                drawable?.setBounds(0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight)
                requireView().findViewById<TextView>(R.id.tvLikeNumber)
                    ?.setCompoundDrawables(drawable,
                        null,
                        null,
                        null)
            }


        } else {
            context?.run {
                val drawable = ContextCompat.getDrawable(this, R.drawable.ic_dynamic_like_normal)
                drawable?.setBounds(0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight)
                requireView().findViewById<TextView>(R.id.tvLikeNumber)
                    ?.setCompoundDrawables(drawable,
                        null,
                        null,
                        null)
            }
        }
        // A positive upnum shows as a number; 0 shows the word label.
        if (b.upnum > 0) {
            requireView().findViewById<TextView>(R.id.tvLikeNumber)?.text = b.upnum.toString()
        } else {
            requireView().findViewById<TextView>(R.id.tvLikeNumber)?.text = "喜欢"
        }
    }

    /**
     * Renders a system dynamic, type 4, whose content is JSON. The text and fold views are hidden
     * first.
     */
    private fun setDynamicSystemView(b: Dynamic) {
        setVisibleOrGoneAll(false,
            requireView().findViewById<MonitorTextView>(R.id.tvContent),
            requireView().findViewById<TextView>(R.id.tvMore))
        var dynamicSystemMsg: DynamicSystemMsg? = null
        // The content is parsed into DynamicSystemMsg. A syntax error is logged and leaves the
        // message null, which falls to the final branch.
        try {
            val gson = GsonBuilder().create()
            dynamicSystemMsg = gson.fromJson(b.content, DynamicSystemMsg::class.java)
        } catch (ignored: JsonSyntaxException) {
            ignored.printStackTrace()
        }
        if (dynamicSystemMsg != null) {
            if (dynamicSystemMsg.type == 1) {
                // The tag on ivSystemAnchor holds the last avatar URL drawn, so a rebind with the
                // same avatar skips the reload and the text rebuild.
                if (requireView().findViewById<ImageView>(R.id.ivSystemAnchor).tag == null || requireView().findViewById<ImageView>(
                        R.id.ivSystemAnchor).tag != b.info.headimage) {
                    ImageLoader.loadWithPlaceholderBitmap(context,
                        b.info.headimage,
                        requireView().findViewById<ImageView>(R.id.ivSystemAnchor))
                    requireView().findViewById<ImageView>(R.id.ivSystemAnchor).tag = b.info.headimage
                    requireView().findViewById<ImageView>(R.id.ivSystemTag)
                        .setImageResource(R.drawable.system_msg_leveup)
                    // A space is put before every occurrence of the level number, and the span
                    // starts at the first one and runs to the end. With level 12 and content "Lv
                    // 12 now", the result is "Lv  12 now", the span covers indices 4 to 10, and it
                    // uses the level colour.
                    val levelString = dynamicSystemMsg.level.toString() + ""
                    var msg = dynamicSystemMsg.content
                    msg = msg.replace(levelString, " $levelString")
                    val start = msg.indexOf(levelString)
                    val builder = SpannableStringBuilder(msg)
                    val levelColor = RoomNavigator.getLevelColor(dynamicSystemMsg.level)
                    val imageSpan = LevelSpan(context, levelColor, 0)
                    builder.setSpan(imageSpan, start, msg.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    requireView().findViewById<TextView>(R.id.tvSystemDesc).setText(builder)
                }
            } else if (dynamicSystemMsg.type == 2) {
                // Type 2 shows the guard icon with the plain content and does not update the tag.
                if (requireView().findViewById<ImageView>(R.id.ivSystemAnchor).tag == null || requireView().findViewById<ImageView>(
                        R.id.ivSystemAnchor).tag != b.info.headimage) {
                    ImageLoader.loadWithPlaceholderBitmap(context,
                        b.info.headimage,
                        requireView().findViewById<ImageView>(R.id.ivSystemAnchor))
                    requireView().findViewById<ImageView>(R.id.ivSystemTag)
                        .setImageResource(R.drawable.system_msg_guard)
                    requireView().findViewById<TextView>(R.id.tvSystemDesc)
                        .setText(dynamicSystemMsg.content)
                }
            } else {
                // Any other type shows only the content text.
                requireView().findViewById<TextView>(R.id.tvSystemDesc)
                    .setText(dynamicSystemMsg.content)
            }
        } else {
            // When parsing fails, the icon and the avatar are hidden and the description is
            // cleared.
            requireView().findViewById<ImageView>(R.id.ivSystemTag).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivSystemAnchor).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvSystemDesc).setText("")
        }
    }

    /**
     * Sends a like for dynamicId with the user token and updates the counters locally on success,
     * without reloading the detail.
     */
    private fun likeTheDynamic() {
        StatisticsUtil.onEventDefault("999103")
        DynamicApi.addPraise(getToken(), dynamicId, {
            this.data?.ispraise = 1
            // The count is raised by one on the client, so 9 likes become 10 and the icon switches
            // to selected before the scale animation plays.
            val last = ((this.data?.upnum ?: 0L) + 1)
            this.data?.upnum = last
            this.data?.let { it -> setDynamicLike(it) }
            startLikeAnimation()
            ToastUtil2.showDefaultToast("喜欢成功")
        }) {
            ToastUtil2.showToastSafe(context, "喜欢失败了")
        }
    }

    //关注
    private fun followTheDynamic() {
        // Follow needs a signed-in user; context is cast to Activity for the login toast.
        if (AppGlobals.currentUser == null) {
            RoomNavigator.showLoginToast(context as Activity, AppGlobals.applicationContext
                .getResources().getString(
                    R.string.live_login_sub))
            return
        }
        // The dynamic id is saved in DynamicSessionState before the follow request, as in the
        // avatar handler.
        data?.dynamicid?.let {
            DynamicSessionState.setDynamicId(it.toString())
        }
        val anchorInfoCallback = object : ApiCallbacks.IntStringDataCallback {

            override fun getData(error: Int, msg: String?) {
                // Codes 200 and 400 both count as followed. isfollow is set to 1 and both buttons
                // hide, and setTopStatus refreshes the top bar so it shows the nickname in the
                // scrolled state. Any non-empty server message is toasted either way.
                if (200 == error || 400 == error) {
                    data?.isfollow = 1L
                    // 隐藏关注按钮
                    setVisibleOrGone(requireView().findViewById<RoundTextView>(R.id.tvAttention),
                        false)
                    setVisibleOrGone(requireView().findViewById<RoundTextView>(R.id.tvAttentionTop),
                        false)
                    setTopStatus()
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil2.showDefaultToast(msg)
                }
            }
        }
        // Follows the author uid with the value 1.
        ApiClient.getInstance().attentionUser(data?.info?.uid, 1, anchorInfoCallback)
    }

    /**
     * Reads the extras and builds the input, list, header and refresh wiring. It runs first in
     * onViewCreated because later steps use what it sets.
     */
    private fun initView() {
        // Missing extras leave the defaults: not anchor, id 0, type 0 and page 1.
        activity?.intent?.extras?.run {
            isAnchor = getLong(PARAMS_IS_ANCHOR, 0).toInt()
            dynamicId = getLong(PARAMS_ID, 0)
            type = getInt(PARAMS_TYPE, 0)
            toPage = getInt(PARAMS_PAGE, 1)
        }
        // FaceManager ties the emoji panel, inflated from faceStub, to the comment input.
        faceManager = FaceManager(context,
            requireView().findViewById<MBInputEditText>(R.id.etCommentInput),
            requireView().findViewById<ViewStub>(R.id.faceStub))
        manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyComment).layoutManager = manager
        activity?.run {
            // The adapter gets the fragment's comments list, the emoji parser, the mode value 1
            // and the anchor flag. It is only built when an activity exists, and the fragment
            // handles its child clicks and long clicks.
            commentAdapter = AnchorDynamicLoveAdapter(this,
                comments,
                mSmileyParser,
                1,
                isAnchor == 1)
            requireView().findViewById<RecyclerView>(R.id.recyComment).adapter = commentAdapter
            commentAdapter?.onItemChildClickListener = (this@DynamicDetailNewFragment)
            commentAdapter?.onItemChildLongClickListener = (this@DynamicDetailNewFragment)
        }
        // Focusing the input closes an open emoji panel and restores the emoji icon.
        requireView().findViewById<MBInputEditText>(R.id.etCommentInput).setGetFocus {
            if (faceManager != null && faceManager!!.isShowing) {
                faceManager?.hideFace()
                requireView().findViewById<ImageView>(R.id.ivCommentEmoji)
                    .setImageResource(R.drawable.ic_dynamic_input_emoji)
            }
        }
        // A tap on the scroll area closes the emoji panel and the keyboard.
        requireView().findViewById<DynamicNestedScrollView>(R.id.nestedScrollView)
            .onScrollViewClick = {
                if (faceManager != null && faceManager!!.isShowing) {
                    faceManager?.hideFace()
                    requireView().findViewById<ImageView>(R.id.ivCommentEmoji)
                        .setImageResource(R.drawable.ic_dynamic_input_emoji)
                }
                KeyboardUtil.hideKeyboard(requireView().findViewById<EditText>(R.id.etCommentInput))
            }
        activity?.let {
            // HeadBoxView is built with the activity and drives the avatar view from the layout.
            headImg = HeadBoxView(it)
        }
        headImg?.setAvatarView(view?.findViewById(velnelio.m55lp.xizjl.R.id.ivAnchor))

        // Starts the scroll listener that switches the top bar and loads more comments.
        setTopTitleChange()
        // Pull to refresh resets paging, pauses the video and reloads the detail and the comments;
        // finishRefresh is called in both comment callbacks.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.setOnRefreshListener(
            object :
                OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    //刷新
                    pageNumber = 0
                    releaseVideo(false)
                    getDynamicDetailData()
                    getDynamicCommentData()
                }
            })
        // When the soft keyboard closes on an empty input, the input is reset; typed text and its
        // reply target are kept.
        SoftKeyBoardUtil.softKeyboardStateHelper(activity,
            object : SoftKeyBoardUtil.SoftKeyboardStateListener {
                override fun onSoftKeyboardOpened() {

                }

                override fun onSoftKeyboardClosed() {
                    if (requireView().findViewById<MBInputEditText>(R.id.etCommentInput).text.isNullOrBlank()) {
                        afterReplyInitView()
                    }
                }
            })
        // Sets the player's play mode with the values 1 and false.
        requireView().findViewById<NineShowVideoView>(R.id.ijkPlayerView)?.setPlayerConfig(1, false)
    }

    /**
     * Shows exactly one body container by data.type: 10 video, 5 audio, 4 system, anything else
     * images. The other containers are hidden in each case.
     */
    private fun setDynamicContainer(b: Dynamic) {
        when (b.type) {
            10 -> {
                setVisibleOrGone(requireView().findViewById<ConstraintLayout>(R.id.containerVideo),
                    true)
                setVisibleOrGoneAll(false,
                    requireView().findViewById<AudioItemView>(R.id.containerAudio),
                    requireView().findViewById<AutoSoftImgView>(R.id.containerImages),
                    requireView().findViewById<ConstraintLayout>(R.id.containerSystem))
                // The video duration is converted to seconds and formatted for the label; the
                // cover is loaded with 6 dp rounded corners and a placeholder.
                b.shortvideo?.run {
                    requireView().findViewById<TextView>(R.id.tvVideoTime)?.text =
                        RoomNavigator.formatDurationText(RoomNavigator.toSeconds(b.shortvideo.duration)
                            .toInt())
                    ImageLoader.loadRoundedWithPlaceholder(context,
                        b.shortvideo.videoImage,
                        requireView().findViewById<ImageView>(R.id.ivVideoCover),
                        R.drawable.anthor_moren,
                        DensityUtil2.dpToPx(6f))
                }

                // Tapping the video records a valid id (neither 0 nor -1) in DynamicHelper and
                // opens the full-screen player with a one-item list. A videoid that does not parse
                // as an Int throws, and the exception is swallowed, so nothing opens.
                requireView().findViewById<ConstraintLayout>(R.id.containerVideo).setOnClickListener {
                    if (b.dynamicid != 0L && b.dynamicid != -1L) {
                        DynamicHelper.addId(b.dynamicid)
                    }
                    try {
                        var videoInfo: VideoRoomBean.VideoInfo =
                            VideoRoomBean.VideoInfo()
                        videoInfo.videoid = b.shortvideo.videoid.toInt()
                        videoInfo.videourl = b.shortvideo.videoUrl
                        var videoInfoList: ArrayList<VideoRoomBean.VideoInfo> = ArrayList()
                        videoInfoList.add(videoInfo)
                        ShortVideoActivity.start(context, 4, 0, 0, 1, false, videoInfoList, false)
                    } catch (e: Exception) {

                    }
                }

                // The inline player starts one second later through playVideo.
                playVideo()
            }

            // Audio dynamics hide every other container. A null or blank voice_url hides the audio
            // view too.
            5 -> {
                setVisibleOrGone(requireView().findViewById<AudioItemView>(R.id.containerAudio),
                    true)
                // 隐藏其他的内容
                setVisibleOrGoneAll(false,
                    requireView().findViewById<ConstraintLayout>(R.id.containerSystem),
                    requireView().findViewById<AutoSoftImgView>(R.id.containerImages),
                    requireView().findViewById<ConstraintLayout>(R.id.containerVideo))

                if (b.voice_url == null || b.voice_url.isNullOrBlank()) {
                    setVisibleOrGone(requireView().findViewById<AudioItemView>(R.id.containerAudio),
                        false)
                } else {
                    // Otherwise the audio view gets the URL and the voice_duration.
                    b.voice_url?.run {
                        requireView().findViewById<AudioItemView>(R.id.containerAudio)
                            .setAudioItemSource(this,
                                b.voice_duration)
                    }
                }
            }

            // System dynamics show their container, and setDynamicSystemView fills it.
            4 -> {
                setVisibleOrGone(requireView().findViewById<ConstraintLayout>(R.id.containerSystem),
                    true)
                setVisibleOrGoneAll(false,
                    requireView().findViewById<AudioItemView>(R.id.containerAudio),
                    requireView().findViewById<AutoSoftImgView>(R.id.containerImages),
                    requireView().findViewById<ConstraintLayout>(R.id.containerVideo))
                setDynamicSystemView(b)
            }

            else -> {
                // Image dynamics set the grid width to the screen width minus 32 dp. For example,
                // 1080 px at density 3 gives 1080 minus 96, which is 984 px.
                if (requireView().findViewById<AutoSoftImgView>(R.id.containerImages) != null) {
                    setVisibleOrGone(requireView().findViewById<AutoSoftImgView>(R.id.containerImages),
                        true)
                    // 隐藏其他的内容
                    setVisibleOrGoneAll(false,
                        requireView().findViewById<ConstraintLayout>(R.id.containerSystem),
                        requireView().findViewById<AudioItemView>(R.id.containerAudio),
                        requireView().findViewById<ConstraintLayout>(R.id.containerVideo))
                    requireView().findViewById<AutoSoftImgView>(R.id.containerImages).layoutParams.width =
                        ScreenUtil3.getScreenWidth(context) - DensityUtil2.dpToPx(32f)

                    requireView().findViewById<AutoSoftImgView>(R.id.containerImages)
                        .setPhotos(b.photo, true)

                    // Tapping an image opens the album browser at that index with every large URL.
                    requireView().findViewById<AutoSoftImgView>(R.id.containerImages).setAsivClickListener(
                        object : AutoSoftImgView.ImageClickListener {
                            override fun onImageClick(
                                index: Int,
                                url: String?,
                                iviews: ArrayList<ImageView>?,
                                sivs: Boolean,
                            ) {
                                val intent =
                                    Intent(this@DynamicDetailNewFragment.context,
                                        AlbumBrowerActivity::class.java)
                                intent.putExtra("curPosition", index)
                                intent.putExtra("dynamicType", 1)
                                val photoUrl = ArrayList<String>()
                                if (b.photo != null) {
                                    for (info in b.photo) {
                                        // A missing large URL is added as an empty string, so list
                                        // indices still match the tapped index.
                                        photoUrl.add(info.picturelargeurl ?: "")
                                    }
                                }
                                intent.putStringArrayListExtra("photoList", photoUrl)
                                activity?.run {
                                    startActivity(intent)
                                    // The browser opens with a zoom-in enter animation on the host
                                    // activity.
                                    overridePendingTransition(R.anim.zoom_in, 0)
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * Sex "1" and "2" pick their icon and gradient background with white text. Any other value
     * hides the age label entirely.
     */
    private fun setSex(sex: String) {
        var sexRes: Int? = null
        var bgRes: Int? = null
        when (sex) {
            "1" -> {
                sexRes = R.drawable.icon_personal_man
                bgRes = R.drawable.shape_gradient_man
                context?.let {
                    requireView().findViewById<TextView>(R.id.tvAge)
                        .setTextColor(ContextCompat.getColor(it,
                            R.color.white))
                }
            }

            "2" -> {
                sexRes = R.drawable.icon_personal_woman
                bgRes = R.drawable.shape_gradient_woman
                context?.let {
                    requireView().findViewById<TextView>(R.id.tvAge)
                        .setTextColor(ContextCompat.getColor(it,
                            R.color.white))
                }
            }
        }
        // Both resources are set only for the two known codes; the icon uses its minimum size as
        // bounds.
        if (sexRes != null && bgRes != null) {
            context?.run {
                val sexIcon = ContextCompat.getDrawable(this, sexRes)
                sexIcon?.setBounds(0,
                    0,
                    sexIcon.minimumWidth,
                    sexIcon.minimumHeight)
                requireView().findViewById<TextView>(R.id.tvAge)
                    ?.setCompoundDrawables(sexIcon, null, null, null)
                requireView().findViewById<TextView>(R.id.tvAge)
                    ?.setBackground(ContextCompat.getDrawable(this, bgRes))
            }
        } else {
            setVisibleOrGone(requireView().findViewById<TextView>(R.id.tvAge), false)
        }
    }

    /**
     * Pauses first, then schedules playback one second later, so returning to the screen restarts
     * the video after the delay.
     */
    override fun onResume() {
        super.onResume()
        releaseVideo(false)
        playVideo()
    }

    /**
     * Pausing also hides the player and removes the loop listener.
     */
    override fun onPause() {
        super.onPause()
        releaseVideo(false)
    }

    /**
     * Order matters: initView sets dynamicId, the adapter and headImg, which initData and
     * initEvent rely on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initEvent()

    }

    /**
     * Returns the signed-in user's token, or null when no one is logged in; requests receive it as
     * is.
     */
    private fun getToken(): String? {
        var token: String? = null
        if (AppGlobals.currentUser != null) {
            token = AppGlobals.currentUser?.token
        }
        return token
    }

    /**
     * The detail and the first comment page are requested separately; either may return first.
     */
    private fun initData() {
        getDynamicDetailData()

        getDynamicCommentData()

    }

    /**
     * Renders the detail on success. On failure the host activity is finished, so the screen never
     * stays up without data.
     */
    private fun getDynamicDetailData() {
        DynamicApi.loadDynamicDetail(
            dynamicId,
            getToken(),
            { it ->
                setDynamicDetailData(it)
            },
            {
                activity?.finish()
            })
    }

    /**
     * Waits 1000 ms on the player view's message queue before starting, so the start happens after
     * the detail has been rendered.
     */
    private fun playVideo() {
        if (requireView().findViewById<NineShowVideoView>(R.id.ijkPlayerView) != null) {
            requireView().findViewById<NineShowVideoView>(R.id.ijkPlayerView)
                .postDelayed(playVideoRunnable, 1000)
        }

    }

    /**
     * Playback starts only when data has a short video URL, so for other dynamic types nothing
     * happens. The player is made visible and the loop listener attached.
     */
    private fun startPlayVideo() {
        if (requireView().findViewById<NineShowVideoView>(R.id.ijkPlayerView) != null) {
            data?.let {
                val url = it.shortvideo?.videoUrl
                if (null != url) {
                    requireView().findViewById<NineShowVideoView>(R.id.ijkPlayerView)
                        .setVideoPath(url)
                    requireView().findViewById<NineShowVideoView>(R.id.ijkPlayerView).start()
                    requireView().findViewById<NineShowVideoView>(R.id.ijkPlayerView).visibility =
                        View.VISIBLE
                    // 播放完成
                    requireView().findViewById<NineShowVideoView>(R.id.ijkPlayerView)
                        .setOnCompletionListener(completionListener)
                }
            }
        }
    }

    /**
     * Hides the player, cancels a pending delayed start and detaches the loop listener. true
     * releases the player, false only pauses it.
     */
    private fun releaseVideo(release: Boolean) {
        if (requireView().findViewById<NineShowVideoView>(R.id.ijkPlayerView) == null) {
            return
        }
        requireView().findViewById<NineShowVideoView>(R.id.ijkPlayerView)
            .removeCallbacks(playVideoRunnable)
        requireView().findViewById<FrameLayout>(R.id.ijkPlayerView)
            .visibility = View.INVISIBLE
        requireView().findViewById<NineShowVideoView>(R.id.ijkPlayerView)
            .setOnCompletionListener(null)
        if (release) {
            requireView().findViewById<NineShowVideoView>(R.id.ijkPlayerView).release()
        } else {
            requireView().findViewById<NineShowVideoView>(R.id.ijkPlayerView).pause()
        }
    }

    /**
     * Opens the input for a reply to data, or for a top-level comment when data is null. Replying
     * to one's own comment is refused.
     */
    private fun replyToSomeOneOrDynamic(data: CommentData? = null) {
        //输入框弹窗
        if (data != null) {
            if (TextUtils.equals(AppGlobals.currentUser?.uid?.toString(), "${data.uid}")) {
                ToastUtil2.showToastMessage("不能回复自己!")
                return
            }
        }
        requireView().findViewById<MBInputEditText>(R.id.etCommentInput).let {
            it.requestFocus()
            KeyboardUtil.showKeyboard(it)
        }
        // The hint shows the reply target's nickname, so the user can see who they are answering.
        requireView().findViewById<MBInputEditText>(R.id.etCommentInput)?.hint =
            if (data == null) "发表评论" else "回复:  ${data.nickname}"
        replyComment = data
    }

    /**
     * Submits the input text as a comment or a reply; login and non-blank text are checked first.
     */
    @SuppressLint("SetTextI18n")
    private fun replyReal() {
        //提交评论
        if (AppGlobals.currentUser == null) {
            ToastUtil2.showToastSafe(context, "请先登录！")
            return
        }
        // Text that is empty or only whitespace is rejected before any request.
        if (requireView().findViewById<MBInputEditText>(R.id.etCommentInput).text.isNullOrBlank()) {
            ToastUtil2.showToastSafe(context, "您输入的数据为空")
            return
        }
        StatisticsUtil.onEventDefault("999107")

        KeyboardUtil.hideKeyboard(requireView().findViewById<MBInputEditText>(R.id.etCommentInput))
        // The keyboard is hidden first. replyComment and the input text are passed as arguments,
        // so both are captured when the request starts.
        DynamicApi.addComment(getToken(),
            type,
            dynamicId,
            replyComment,
            "${requireView().findViewById<MBInputEditText>(R.id.etCommentInput).text}",
            {
                ToastUtil2.showToastMessage(if (replyComment == null) "评论成功" else "回复成功")
                //评论加一
                val replynum = data?.replynum ?: 0L
                data?.replynum = replynum + 1
                //重新请求评论列表
                pageNumber = 0
                getDynamicCommentData()
                requireView().findViewById<TextView>(R.id.tvCommentNumber)?.text =
                    data?.replynum?.toString() ?: "评论"
                requireView().findViewById<TextView>(R.id.tvCommentNumberBottom)?.text =
                    "(" + (data?.replynum ?: 0) + ")"
                //评论显示
                showEmptyCommentView(false)
                afterReplyInitView()
            }) { result ->
            ToastUtil2.showToastMessage(result?.message)
            // On failure the message is toasted. Codes 9002 and 9003 also open the identity dialog
            // with the code as a string.
            if (result != null && (result.code == 9002 || result.code == 9003)) {
                AccountIdentityDialog.showDialog(view!!.context, "" + result.code, result.message)
            }
        }
    }

    /**
     * Requests page pageNumber of comments. It returns early while a request is running, so scroll
     * events do not send duplicates.
     */
    private fun getDynamicCommentData() {
        if (isLoading && (pageNumber != 0 || loadingPage == 0)) {
            return
        }
        isLoading = true
        loadingPage = pageNumber
        val seq = ++commentRequestSeq
        LogUtil.logVerboseTagged(Tag, "comment : 加载数据...")
        DynamicApi.loadComments(dynamicId, getToken(), pageNumber, { comments ->
            if (seq != commentRequestSeq) return@loadComments
            LogUtil.logVerboseTagged(Tag, comments.size.toString())
            LogUtil.logVerboseTagged(Tag, "comment : has more...")
            isHaveMoreComment = true
            // Page 0 replaces the list and later pages append to it; after a refresh the old
            // comments stay until the new first page arrives.
            if (pageNumber == 0) {
                this.comments.clear()
            }
            this.comments.addAll(comments)
            this.commentAdapter?.notifyDataSetChanged()
            showEmptyCommentView(false)
            // Only a successful page moves the counter, so a page that fails or comes back empty
            // is requested again the next time more is asked for.
            pageNumber++
            isLoading = false
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.finishRefresh()
        }, {
            if (seq != commentRequestSeq) return@loadComments
            LogUtil.logVerboseTagged(Tag, "comment : no more...")
            // The no-data callback stops further paging. On page 0 it shows the empty placeholder.
            // Both callbacks clear isLoading and end the pull-to-refresh animation.
            isHaveMoreComment = false
            if (pageNumber == 0) {
                showEmptyCommentView(true)
            }
            isLoading = false
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.finishRefresh()
        })
    }

    /**
     * Switches between the empty placeholder and the header, count and list; exactly one side is
     * visible.
     */
    @SuppressLint("SetTextI18n")
    private fun showEmptyCommentView(show: Boolean) {
        if (show) {
            setVisibleOrGone(requireView().findViewById<LinearLayout>(R.id.llCommentEmpty), true)
            setVisibleOrGoneAll(false,
                requireView().findViewById<TextView>(R.id.tvAllComment),
                requireView().findViewById<TextView>(R.id.tvCommentNumberBottom),
                requireView().findViewById<RecyclerView>(R.id.recyComment))
        } else {
            setVisibleOrGone(requireView().findViewById<LinearLayout>(R.id.llCommentEmpty), false)
            setVisibleOrGoneAll(true,
                requireView().findViewById<TextView>(R.id.tvAllComment),
                requireView().findViewById<TextView>(R.id.tvCommentNumberBottom),
                requireView().findViewById<RecyclerView>(R.id.recyComment))
        }
    }

    /**
     * Sets the 56 dp threshold and listens to scroll changes. The listener is only attached on API
     * 23 or higher because View.OnScrollChangeListener needs that level.
     */
    private fun setTopTitleChange() {
        context?.let {
            margin = dpToPx(it, 56)
        }
        if (Build.VERSION.SDK_INT >= 23) {
            requireView().findViewById<DynamicNestedScrollView>(R.id.nestedScrollView)
                .setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    if (currentStatus != STATUS_SCROLL && scrollY > margin) {
                        // Moving past the threshold switches to the scrolled bar once; scrolling
                        // back below it restores the normal bar. A scrollY exactly equal to margin
                        // changes nothing.
                        currentStatus = STATUS_SCROLL
                        setTopStatus()
                    } else if (currentStatus != STATUS_NORMAL && scrollY < margin) {
                        currentStatus = STATUS_NORMAL
                        setTopStatus()
                    }
                    // 滑到最后一条评论时加载更多
                    if (isHaveMoreComment) {
                        // More comments load when the last fully visible row is the last loaded
                        // comment. With 20 comments that is position 19. With an empty list both
                        // sides are -1, so a request is made.
                        if (manager?.findLastCompletelyVisibleItemPosition() ?: -1 == comments.size - 1) {
                            getDynamicCommentData()
                        }
                    }
                })
        }
    }

    /**
     * Clears the reply target, the text and the focus, and restores the default hint; it runs after
     * a successful submission and when the keyboard closes on an empty input.
     */
    private fun afterReplyInitView() {
        replyComment = null
        requireView().findViewById<MBInputEditText>(R.id.etCommentInput)?.setText("")
        requireView().findViewById<MBInputEditText>(R.id.etCommentInput)
            ?.setHint(context?.getString(R.string.dynamic_comment_input_hint) ?: null)
        requireView().findViewById<MBInputEditText>(R.id.etCommentInput)?.clearFocus()
    }

    /**
     * Pulses the like label: scaleX and scaleY go 1.0 to 1.5 to 1.0 together over 500 ms.
     */
    private fun startLikeAnimation() {
        val animator = ObjectAnimator.ofFloat(requireView().findViewById<TextView>(R.id.tvLikeNumber),
            "scaleX",
            1.0f,
            1.5f,
            1.0f)
        val animator1 = ObjectAnimator.ofFloat(requireView().findViewById<TextView>(R.id.tvLikeNumber),
            "scaleY",
            1.0f,
            1.5f,
            1.0f)
        val set = AnimatorSet()
        set.duration = 500
        set.play(animator).with(animator1)
        set.start()
    }

}

/**
 * Click listener for the more button; it holds the fragment and finishes its host activity if
 * there is one.
 */
class MoreClickListener(private val fragment: DynamicDetailNewFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.finish()
    }
}
