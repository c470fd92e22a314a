/*
 * Renders the overlay for a single short video: author name and description with topic links,
 * like, comment and share counts, the follow button, a progress bar, and a live-room preview when
 * the author is streaming. The record first arrives in the arguments and is shown by initUI. It is
 * later replaced through setUI, either from getVideoDetail's response or from a follow-change
 * broadcast. currentInfo and isLike are the state that every click handler and network callback
 * reads and writes. Touches on the root view go through a GestureDetector: a double tap likes the
 * video and a single tap calls back to the host, while a 100 ms Handler loop keeps the SeekBar in
 * step with a hosting ShortVideoActivity. The comment panel and the live preview are child
 * fragments, downloads run in a service whose progress returns as broadcasts, and the from value
 * read in onCreateView switches most of this behaviour, with 8 diverting actions to a full-mode
 * prompt.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Priority;
import velnelio.m55lp.xizjl.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import app.AppGlobals;
import app.ui.popup.GiftSendListener;
import app.live.overlay.ViewHelper;
import app.adapter.VideoShareAdapter;
import app.core.ScreenShotHelper;
import app.core.AppConfig;
import app.broadcast.BroadcastRegistry;
import app.constants.EnterFromSource;
import app.util.ToastUtil2;
import app.util.LogUtil;
import app.util.ShareHelper2;
import app.util.ToastUtil3;
import app.util.ClickGuard;
import app.util.ViewUtil;
import app.util.EmojiManager2;
import app.util.RoomNavigator;
import app.store.GlobalCache;

import app.tracking.StatisticsUtil;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import com.bumptech.glide.request.RequestOptions;
import app.statusbar.core.StatusBarUtil;
import app.event.LocalEventCenter;

import org.jetbrains.annotations.NotNull;

import velnelio.m55lp.xizjl.activity.AccountIdentityDialog;
import velnelio.m55lp.xizjl.activity.PermissionPromptActivity;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.activity.PureModeVideoListActivity;
import velnelio.m55lp.xizjl.activity.ShortVideoActivity;
import velnelio.m55lp.xizjl.activity.friend.SelectFriendActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.MicroVideoLikeBean;
import velnelio.m55lp.xizjl.bean.NativeVideo;
import velnelio.m55lp.xizjl.bean.Topic;
import velnelio.m55lp.xizjl.bean.VideoRoomBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.service.DownLoadVideoService;
import velnelio.m55lp.xizjl.view.AnchorHeadView;
import velnelio.m55lp.xizjl.view.CustomerDialog;
import velnelio.m55lp.xizjl.view.ShareAlerDialog;
import velnelio.m55lp.xizjl.view.TopicTextView;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;
import velnelio.m55lp.xizjl.view.dialog.LiveCommonDialog;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * onReceive handles the actions listed in setBroadcastFilter, and registerReceiver returns true
 * alongside them; click handling for nearly every control is centralised in onClick.
 */
public class MicroVideoPlayFragment extends BasePagerFragment implements View.OnClickListener, BroadcastRegistry.BroadcastListener {
    private static final int ADD_SYMBOL = 50;
    /**
     * Message code for the self-rescheduling progress tick posted by startCurrentProgress; it
     * shares the Handler with the download codes 98, 99 and 100, so all of these values must stay
     * distinct.
     */
    private static final int CURRENT_PROGRESS = 1001;
    /**
     * Posted when a download-failed broadcast arrives; the handler then toasts and closes the
     * progress dialog.
     */
    private static final int DOWNLOAD_FAILED = 99;
    /**
     * Channel value sent to the share-statistics request when the in-app friend share broadcast is
     * received.
     */
    public static final String SHARE_CHANNEL_ZALVOTIA_FRIEND = "jx_friend";

    /**
     * Entry source read from the arguments. 8 sends almost every action to showPureModeTipsDialog,
     * 1 and 8 run the live check already in initUI, 3 and 4 show the owner a delete button, and 3
     * also keeps setUI from touching the follow button.
     */
    private int from = 0;
    /**
     * Read from the arguments before initViews runs, and only used there to reveal the top button
     * row.
     */
    private boolean isShowTop = false;
    /**
     * When false, initViews hides the whole chat input bar; it defaults to true if the argument is
     * absent.
     */
    private boolean isShowInput = true;

    /**
     * The video on this page, public so the host can read it. It is null until the arguments or a
     * detail response supply it, replaced by setUI, and mutated in place for like count, reply
     * count and follow state.
     */
    public VideoRoomBean.VideoInfo currentInfo;
    private TextView tv_video_comments;
    TextView tv_video_hearts;
    private TextView tv_name, tv_share_num;
    private TopicTextView tv_content;
    private AnchorHeadView anchorHeadView;
    private ImageView iv_anchor, iv_comment_bt, iv_delete, iv_back, iv_more, video_pause_iv;
    private SVGAImageView iv_music_record_svga;
    ImageView iv_like;
    private View mAttentionBtn;
    private RelativeLayout attentionLayout, rlTop;
    private LinearLayout play_info_living_layout;
    private TextView play_info_living_tv;
    private ImageView play_info_living_gif_iv;
    private ConstraintLayout ll_left;
    private View guideView;
    private ImageView iv_share, iv_input_face;
    /**
     * The in-flight detail request. getVideoDetail cancels it before issuing a new one, and both
     * callbacks reset it, so at most one detail request is pending.
     */
    private Call call;
    /**
     * Text of the comment being posted. An identical second send is ignored until the request ends
     * and resets this to empty.
     */
    private String sendingComment = "";

    public EditText et_input;
    private TextView inputClickTv;
    private FrameLayout fl_heart;
    /**
     * Inflated only once. Later onCreateView calls on the same instance return this view unchanged
     * and skip all initialisation.
     */
    private View rootView;
    /**
     * Holds only the most recent full-mode prompt, which onDestroy dismisses.
     */
    private LiveCommonDialog liveCommonDialog;
    /**
     * Download progress dialog, created in initViews so that it exists before any download
     * broadcast reaches the handler.
     */
    private CustomerDialog mProcessingDialog;
    private View chatLinear;
    private SeekBar mSeekBar;

    private static final int DOWNLOAD_SUCCESS = 100;
    private static final int DOWNLOAD_STATUS_UPDATE = 98;
    /**
     * Last download percentage read from GlobalCache for the current video; the progress dialog
     * first appears only once this is above zero.
     */
    private int progress = 0;

    private ImageView iv_heart;
    /**
     * Heart animation shared by every double tap; startLikeAnimation replaces its listener each
     * time it is started.
     */
    private Animation animation;
    /**
     * Non-null exactly while the comment child fragment is attached, which is what
     * isShowCommentFragment reports.
     */
    private VideoCommentFragment videoCommentFragment;
    private LivingFragment livingFragment;

    /**
     * Set when the live preview is added and cleared when it is removed; a click on the live badge
     * toggles the preview based on this flag.
     */
    private boolean isLivingShow = false;

    /**
     * Rebuilt on every showCommentPop call; onDestroy dismisses whichever instance is current.
     */
    private GiftSendListener commentSendPopWindow;

    private boolean inputShowStatus = false;
    // 是否是主动调用单击事件
    public boolean isInvokeClick = true;

    /**
     * Returns true; together with setBroadcastFilter this governs which actions are delivered to
     * onReceive.
     */
    @Override
    public boolean registerReceiver() {
        return true;
    }

    /**
     * Host callback run on a confirmed single tap of the root view; onDestroy releases it.
     */
    private Function0 onRootClick;

    /**
     * Interprets touches on the root view: a double tap likes the video, a confirmed single tap
     * goes to the host, and flings are left unconsumed.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) { //双击
            // In source 8 a double tap neither animates nor likes.
            if (from == 8) {
                return super.onDoubleTap(e);
            }

            // canShowHeart is false while the heart animation runs, so rapid double taps do not
            // restart it part-way through.
            if (canShowHeart) {
                startLikeAnimation();
            }
            // A double tap only ever adds a like. When the video is already liked it shows a
            // toast, because doPraiseTask would otherwise cancel the like. Unlike the like button,
            // this path has no login check.
            if (isLike) {
                ToastUtil3.showShort("点赞重复");
            } else if (currentInfo != null) {
                doPraiseTask();
            }

            return super.onDoubleTap(e);
        }

        @Override
        // 双击的第二下Touch 发生
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        // 滑屏
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if(isInvokeClick) {
                if (onRootClick != null) {
                    onRootClick.invoke();
                }
            }else{
                isInvokeClick = true;
            }
            return super.onSingleTapConfirmed(e);
        }
    }

    private GestureDetector gesture;
    private Topic topic;
    /**
     * Host callback that receives the SeekBar position when a drag ends. Its presence also decides
     * whether a user drag restores the playing state through showPauseView(true).
     */
    private Function1<Integer,Integer> onSeekChanged;
    /**
     * Package-private so that LikeUpdater can write it. It mirrors whether the current user likes
     * the video: setUI sets it from getIslike, and like responses flip it.
     */
    boolean isLike = false;
    /**
     * Filled asynchronously by initSvga. Until it is filled, startLiving skips the head animation.
     */
    private SVGAVideoEntity svgaVideoEntity;
    private SVGAVideoEntity musicRecordEntity;
    /**
     * The stream flow name, falling back to the room id. startLiving appends it to mVideoDoMain to
     * build mRtmpUrl, which is passed to the live preview fragment.
     */
    private String mVideoFllow;
    private String mVideoDoMain;
    private String mRtmpUrl;
    /**
     * Room id stored by startLiving; it is used both for the preview arguments and when a tap on
     * the name or head opens the anchor's room.
     */
    private int rid;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views are inflated and wired only once; if the view is requested again for the same
        // instance, the stored rootView is returned without re-reading the arguments.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ns_micro_video_play_room_layout_other,
                    container, false);
            LogUtil.logDebug("打印是否保存" + AppConfig.getInstance().isFirstShortVideo());

            // The arguments must be read before initViews, because initViews checks from,
            // isShowTop, isShowInput and currentInfo.
            if (getArguments() != null) {
                from = getArguments().getInt("from", 0);
                isOpenComment = getArguments().getBoolean("is_open_comment", false);
                // May leave currentInfo null, in which case initUI returns straight away and the
                // page waits for setUI.
                currentInfo = (VideoRoomBean.VideoInfo) getArguments().getSerializable("live_show_data");
                isShowTop = getArguments().getBoolean("is_show_top", false);
                isShowInput = getArguments().getBoolean("live_show_input", true);
            }

            // The order matters: views are looked up first, listeners are attached to them next,
            // SVGA parsing then starts, and initUI finally fills them with the argument data.
            initViews();
            addListener();
            initSvga();
            initUI(currentInfo);
        }

        return rootView;
    }

    private boolean initedKeyBorad = false;

    /**
     * Two completion callbacks store the parsed entities. The head entity goes only into a field
     * that startLiving reads later, while the music record entity is also bound straight onto its
     * view. Errors are only logged, which leaves the fields null.
     */
    private void initSvga() {
        SVGAParser parser = new SVGAParser(this.getContext());
        parser.decodeFromAssets("anchor_focus_head.svga", new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                LogUtil.logVerboseTagged("svgEntry : ", "svg is onComplete");
                MicroVideoPlayFragment.this.svgaVideoEntity = videoItem;
            }

            @Override
            public void onError() {
                LogUtil.logVerboseTagged("svgEntry : ", "svg is onError");
            }
        } , null);

        parser.decodeFromAssets("icon_music_record.svga", new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                LogUtil.logVerboseTagged("svgEntry : ", "svg is onComplete");
                MicroVideoPlayFragment.this.musicRecordEntity = videoItem;
                // The view may already have been released by onDestroy when the parse completes,
                // so binding is skipped in that case.
                if(iv_music_record_svga != null) {
                    iv_music_record_svga.setVideoItem(musicRecordEntity);
                    iv_music_record_svga.startAnimation();
                }
            }

            @Override
            public void onError() {
                LogUtil.logVerboseTagged("svgEntry : ", "svg is onError");
            }
        } , null);
    }

    /**
     * Looks up every view and applies the visibility decided by the arguments. from, isShowTop,
     * isShowInput and currentInfo must therefore already be set.
     */
    private void initViews() {
        iv_back = rootView.findViewById(velnelio.m55lp.xizjl.R.id.iv_back);


        iv_more = rootView.findViewById(R.id.iv_more);

        ll_left = rootView.findViewById(R.id.ll_left);

        tv_video_comments = rootView.findViewById(R.id.tv_video_comments);

        tv_video_hearts = rootView.findViewById(R.id.tv_video_hearts);

        tv_name = rootView.findViewById(R.id.tv_name);
        iv_anchor = rootView.findViewById(R.id.iv_anchor);
        tv_content = rootView.findViewById(R.id.tv_content);
        anchorHeadView = rootView.findViewById(R.id.anchorHeadView);

        iv_like = rootView.findViewById(R.id.iv_like);
        // Each page starts with the unliked heart until setUI applies the server state.
        iv_like.setImageResource(R.drawable.micro_video_heart);


        mAttentionBtn = rootView.findViewById(R.id.btn_attention);
        attentionLayout = rootView.findViewById(R.id.layout_attention);

        iv_input_face = rootView.findViewById(R.id.iv_input_face);
        et_input = rootView.findViewById(R.id.et_input);
        inputClickTv = rootView.findViewById(R.id.input_click_view);
        FrameLayout fl_content = rootView.findViewById(R.id.fl_content);
        iv_music_record_svga = rootView.findViewById(R.id.iv_music_record_svga);
        rlTop = rootView.findViewById(R.id.rl_top_btns);
        chatLinear = rootView.findViewById(R.id.live_chat_linear);
        mSeekBar = rootView.findViewById(R.id.seekBar);

        play_info_living_layout = rootView.findViewById(R.id.play_info_living_layout);
        play_info_living_tv = rootView.findViewById(R.id.play_info_living_tv);
        play_info_living_gif_iv = rootView.findViewById(R.id.play_info_living_gif_iv);
        video_pause_iv = rootView.findViewById(R.id.video_pause_iv);

        iv_delete = rootView.findViewById(R.id.delete_iv);

        if(anchorHeadView != null) {
            anchorHeadView.setClear(false);
        }

        if (isShowTop) {
            rlTop.setVisibility(View.VISIBLE);
        }

        if(!isShowInput) {
            chatLinear.setVisibility(View.GONE);
        }

        // For sources 3 and 4 the owner sees a delete button in place of the head and follow
        // controls. The check uses the argument copy of currentInfo, so it is skipped when that
        // copy is null or no user is logged in.
        if (from == 3 || from == 4) {
            if (currentInfo != null) {
                if (AppGlobals.currentUser != null) {
                    if (currentInfo.getUid() == AppGlobals.currentUser.getUid()) {
                        ViewUtil.hide(anchorHeadView);
                        ViewUtil.hide(attentionLayout);
                        ViewUtil.show(iv_delete);
                    }
                }
            }
        }

        iv_heart = rootView.findViewById(R.id.iv_heart);
        fl_heart = rootView.findViewById(R.id.fl_heart);
        iv_comment_bt = rootView.findViewById(R.id.iv_comment_bt);
        iv_like = rootView.findViewById(R.id.iv_like);
        iv_share = rootView.findViewById(R.id.iv_share);
        tv_share_num = rootView.findViewById(R.id.tv_share_num);
        AnimationUtils animationUtils = new AnimationUtils();
        animation = AnimationUtils
                .loadAnimation(getActivity(), R.anim.micro_video_like_enter_anim);

        // The guide is only scheduled on a first short-video view. It is delayed 500 ms through
        // the shared handler, and onDestroy clears that handler so the runnable does not outlive
        // the fragment.
        if (AppConfig.getInstance().isFirstShortVideo()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setGuidePicture();
                }
            }, 500);
        }

        mProcessingDialog = new CustomerDialog(getActivity(), R.style.loading_dialog);
        mProcessingDialog.init();

        StatusBarUtil.setTranslucentForView(getActivity(), 0, rlTop);
    }

    /**
     * Most controls route to onClick, which applies the fast-click and finishing-activity guards.
     * The back button instead finishes the activity directly.
     */
    private void addListener() {
        tv_name.setOnClickListener(this);

        iv_more.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        inputClickTv.setOnClickListener(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        iv_input_face.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        tv_share_num.setOnClickListener(this);
        tv_video_comments.setOnClickListener(this);
        iv_like.setOnClickListener(this);
        attentionLayout.setOnClickListener(this);
        iv_comment_bt.setOnClickListener(this);
        if(anchorHeadView != null) {
            anchorHeadView.setOnClickListener(this);
        }

        gesture = new GestureDetector(getActivity(), new GestureListener());//定义手势监听器
        // Every touch on the root view is handed to the gesture detector, and its return value
        // decides whether the touch is consumed.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gesture.onTouchEvent(event);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags count, and only when the host has supplied onSeekChanged. The
                // pause icon is then hidden and progress polling restarts.
                if(fromUser && onSeekChanged != null) {
                    showPauseView(true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtil.logVerbose("ShortVideoActivity   seekbar  seekTo start");
                // Tells the host that the bar is being touched, so that startCurrentProgress and
                // resetProgress stop overwriting the thumb position during the drag.
                setSeekBarStates(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.logVerbose("ShortVideoActivity   seekbar  seekTo end");
                // The seek itself is left to the host, which receives the final bar position
                // through onSeekChanged.
                if(onSeekChanged != null && seekBar != null) {
                    onSeekChanged.invoke(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Gives 1 when liked and 0 otherwise, from the local isLike flag.
     */
    public int getLike() {
        return isLike ? 1 : 0;
    }

    /**
     * The trimmed draft is used to seed the comment popup.
     */
    private String getContent() {
        return et_input.getText().toString().trim();
    }

    /**
     * Resets the page when the detail request fails, and is also public for the host. It rewinds
     * progress unless the bar is being dragged, removes the live preview and the comment panel,
     * hides the anchor icon and the live badge, and stops the heart animation.
     */
    public void clearUI() {
        resetProgress();
        clearLivingFragment();
        deleteCommentFragment();
        ViewHelper.hideAnchorIcon(iv_anchor);
        ViewUtil.hide(play_info_living_layout);
        stopAnimation();
    }

    /**
     * Builds a new popup on every call, seeded with the current draft. Edits are mirrored back
     * into et_input with emoji replaced. Sending reads et_input rather than the popup, so this
     * mirroring is what lets sendCommet see the text.
     */
    private void showCommentPop(boolean isShowFaceView, String initSendContent) {

        commentSendPopWindow = new GiftSendListener(getActivity(), isShowFaceView,
                getContent(), initSendContent);

        commentSendPopWindow.showAt(inputClickTv);
        commentSendPopWindow.setOnCommentActionListener(new GiftSendListener.CommentActionListener() {
            @Override
            public void onContentChanged(String commentText, String commentEmojiText) {
                et_input.setText(EmojiManager2.getInstance().replaceEmojiText(commentText));
                // Once the draft is cleared, the prompt hint is shown again.
                if(TextUtils.isEmpty(commentText)) {
                    et_input.setHint("走心评论，说点好听的~");
                }
            }

            @Override
            public void onSend(String commentText) {
                sendCommet();
            }
        });
    }
    /**
     * First fill from the argument data, before any detail arrives. The counts are placeholders (a
     * "0" like count and the write-comment label) and isLike is reset, so setUI must follow to
     * show the real values.
     */
    public void initUI(VideoRoomBean.VideoInfo data) {
        if (data == null) {
            return;
        }

        tv_video_comments.setText("写评论");
        tv_video_hearts.setText("0");
        tv_name.setText(data.getNickname());

        if (TextUtils.isEmpty(data.getDesc())) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            topic = new Topic();
            topic.setTopicid(data.getTopicid());
            topic.setTitle(data.getTopic_title());

            // Topic links are clickable in every source except 8.
            tv_content.buildClickableTopicText(tv_content, data.getDesc(), topic,
                    data.getTopicTitleArr(), from != 8);
        }

        et_input.setHint("走心评论，说点好听的~");
        isLike = false;
        iv_like.setImageResource(R.drawable.micro_video_heart);
        // Viewers never get a follow button on their own video.
        if (AppGlobals.currentUser != null) {
            if (AppGlobals.currentUser.getUid() == data.getUid()) {
                ViewUtil.invisible(attentionLayout);
            }
        }

        // Only sources 1 and 8 run the live check at this point; the others wait for setUI, which
        // always calls startLiving.
        if (from == 1 || from == 8) {
            startLiving(data);
        }
    }

    /**
     * Returns 0 when currentInfo is null, because the resulting exception is caught.
     */
    public int commentCount() {
        try {
            return currentInfo.getReplynum();
        } catch (Exception e) {
            return 0;
        }
    }

    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
    }

    public void setOnRootClick(Function0 p) {
        onRootClick = p;
    }


    /**
     * Only rewinds when the page is hosted by ShortVideoActivity and the user is not dragging, so
     * a reset never fights an active drag.
     */
    public void resetProgress() {
        if(getActivity() != null && !getActivity().isFinishing()
                && getActivity() instanceof ShortVideoActivity && !((ShortVideoActivity)getActivity()).getSeekBarIsTouch()
                && mSeekBar != null) {
            LogUtil.logVerbose("Progress ======================================resetProgress");
            mSeekBar.setProgress(0);
        }
    }

    public void setMaxProgress(int maxProgress) {
        mSeekBar.setMax(50000);
    }

    /**
     * Returns 0 when currentInfo is null, because the exception is caught.
     */
    public int likeNum() {
        try {
            return currentInfo.getLikenum();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Fast repeat clicks, and clicks after the activity starts finishing, are dropped before any
     * case runs. Almost every case then sends source 8 to the full-mode prompt and logged-out
     * users to a login tip.
     */
    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        switch (view.getId()) {
            case R.id.anchorHeadView:
            case R.id.tv_name:
                if (from == 8) {
                    showPureModeTipsDialog();
                    return;
                }
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showLoginTip(activity, getResources().getString(R.string.live_login_more));
                    return;
                }
                StatisticsUtil.onEventDefault("999222");
                // If the author is an anchor and live at this moment, the tap opens the live room
                // using the rid stored by startLiving. Otherwise it opens the author's profile.
                if (currentInfo != null && currentInfo.getAnchor() == 1 && currentInfo.getLive() == 1) {
                    AnchorInfo anchorInfo = new AnchorInfo();
                    anchorInfo.setRid("" + rid);
                    anchorInfo.setEnterFrom(EnterFromSource.SHORT_VIDEO);
                    anchorInfo.setFromSoucre(EnterFromSource.SHORT_VIDEO);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        RoomNavigator.openAnchorRoom(getActivity(), anchorInfo);
                    }
                    break;
                }
                if (currentInfo != null) {
                    PersonalInforActivity.start(getActivity(), currentInfo.getAnchor() == 1, currentInfo.getUid());
                    StatisticsUtil.onEventDefault("930004");
                }
                break;
            case R.id.layout_attention:
                if (from == 8) {
                    showPureModeTipsDialog();
                    return;
                }
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showLoginTip(activity, getResources().getString(R.string.live_login_more));
                    return;
                }
                doAttention();
                break;
            case R.id.tv_share_num:
            case R.id.iv_share:
                if (from == 8) {
                    showPureModeTipsDialog();
                    return;
                }
                // Sharing needs both the activity and currentInfo; without them only an error
                // toast is shown.
                if (getActivity() != null && currentInfo != null) {

                    // Status 0 blocks sharing, and doPraiseTask applies the same check.
                    if (currentInfo.getStatus() == 0) {
                        ToastUtil3.showShort("等待审核中，请勿操作。");
                        return;
                    }

                    StatisticsUtil.onEventDefault("930006");
                    NativeVideo video = new NativeVideo();
                    // The owner gets the self-release title; anyone else gets the author's
                    // nickname followed by the generic title.
                    if (AppGlobals.currentUser != null && currentInfo.getUid() == AppGlobals.currentUser.getUid()) {
                        video.setTitle(getActivity().getString(R.string.app_release_short_video));
                    } else {
                        video.setTitle(currentInfo.getNickname() + getActivity().getString(R.string.app_release_short_video2));
                    }
                    // An empty share title from the server falls back to a default content string.
                    if (TextUtils.isEmpty(currentInfo.getSharetitle())) {
                        video.setContent(getActivity().getString(R.string.app_release_short_video3));
                    } else {
                        video.setContent(currentInfo.getSharetitle());
                    }
                    video.setImage(currentInfo.getHeadimage());
                    video.setUrl(currentInfo.getShareurl());
                    video.setVideoUrl(currentInfo.getVideourl());

                    // 保存图片的链接，用作保存时的显示图片
                    video.setImageUrl(currentInfo.getImageurl());
                    // 设置相关信息
                    video.setNickName(currentInfo.getNickname());
                    video.setVideoTitle(currentInfo.getDesc());
                    video.setAuthorHeadUrl(currentInfo.getHeadimage());
                    video.setVideoid(currentInfo.getVideoid());

                    showSharePop(getActivity(), video);
                } else {
                    ToastUtil2.showToast(AppGlobals.appContext, "分享获取失败,请重试!您的视频可能正在审核中或已被删除!");
                }

                break;
            case R.id.iv_comment_bt:
                if (from == 8) {
                    showPureModeTipsDialog();
                    return;
                }
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showLoginTip(activity, getResources().getString(R.string.live_login_more));
                    return;
                }
                if (currentInfo != null) {
                    // showCommentFragment does nothing if the panel is already attached.
                    showCommentFragment(currentInfo.getVideoid() + "", "", currentInfo.getUid(), currentInfo.getDynamicid());
                }
                StatisticsUtil.onEventDefault("930005");
                break;
            case R.id.iv_input_face:
                if (from == 8) {
                    showPureModeTipsDialog();
                    return;
                }
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showLoginTip(activity, getResources().getString(R.string.live_login_more));
                    return;
                }
                showCommentPop(true, "");
                break;
            case R.id.input_click_view:
                if (from == 8) {
                    showPureModeTipsDialog();
                    return;
                }
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showLoginTip(activity, getResources().getString(R.string.live_login_more));
                    return;
                }
                showCommentPop(false, "");
                break;
            case R.id.delete_iv:
                if (from == 8) {
                    showPureModeTipsDialog();
                    return;
                }
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // The confirmation dialog's callback hands the button index to
                    // onDeleteAlertDialogClick, and only index 1 deletes the video.
                    CurrencyDialog.create(getActivity())
                            .setText("确定", "取消")
                            .setTitleText("确定删除吗？")
                            .setTextColor(R.color.color_999999, R.color.color_ff567b)
                            .setTitleNormalStyle()
                            .setLeftNormalStyle()
                            .setOnClickCallback(i -> onDeleteAlertDialogClick(i));
                }

                break;
            case R.id.iv_like:
                if (from == 8) {
                    showPureModeTipsDialog();
                    return;
                }
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showLoginTip(activity, getResources().getString(R.string.live_login_more));
                    return;
                }
                // Toggles the like: it cancels when already liked and adds otherwise, unlike the
                // double tap, which only adds.
                doPraiseTask();
                break;
            case R.id.ll_live:
                if (from == 8) {
                    showPureModeTipsDialog();
                    return;
                }
                // Opens the anchor's room with status 1 and the author's nickname, then finishes
                // this activity. The finish happens even if the room was not opened.
                if (currentInfo != null && getActivity() != null) {
                    AnchorInfo anchorInfo = new AnchorInfo();
                    anchorInfo.setRid(currentInfo.getRid() + "");
                    anchorInfo.setEnterFrom(EnterFromSource.SHORT_VIDEO);
                    anchorInfo.setFromSoucre(EnterFromSource.SHORT_VIDEO);
                    anchorInfo.setStatus(1);
                    anchorInfo.setNickname(currentInfo.getNickname());

                    if (!getActivity().isFinishing()) {
                        RoomNavigator.openAnchorRoom(getActivity(), anchorInfo);
                    }
                    getActivity().finish();
                    StatisticsUtil.onEventDefault("930007");
                }

                break;
            case R.id.play_info_living_layout:
                if (from == 8) {
                    showPureModeTipsDialog();
                    return;
                }
                // The live badge toggles the preview on and off using isLivingShow.
                if (isLivingShow) {
                    clearLivingFragment();
                    break;
                }
                addLivingFragment();
                break;

        }
    }

    /**
     * Public entry for the host to open comments. It performs the login check but, unlike the
     * click path, has no fast-click guard and no source 8 check.
     */
    public void onCommentClick() {
        if (AppGlobals.currentUser == null) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                RoomNavigator.showLoginTip(getActivity(), getResources().getString(R.string.live_login_more));
            }
            return;
        }
        if (currentInfo != null) {
            showCommentFragment(currentInfo.getVideoid() + "", "", currentInfo.getUid(), currentInfo.getDynamicid());
        }
        StatisticsUtil.onEventDefault("930005");
    }

    /**
     * Toggles the like on the server. When already liked it cancels by dynamic id; otherwise it
     * adds with subid, from_type 1 and type 3. isLike flips only in the success callback, so a
     * failed request leaves the UI unchanged. currentInfo must be non-null, because the status
     * check dereferences it first.
     */
    public void doPraiseTask() {
        if (currentInfo.getStatus() == 0) {
            ToastUtil3.showShort("等待审核中，请勿操作。");
            return;
        }
        NSRequestParams params = new NSRequestParams();
        String url;
        if (isLike) {
            params.put("dynamicid", currentInfo.getDynamicid());
            url = "https://api.videoapp.example/dynamic/praise/cancelPraise";
        } else {
            StatisticsUtil.onEventDefault("930003");
            params.put("subid", currentInfo.getDynamicid());
            params.put("from_type", 1);
            params.put("type", 3);
            url = "https://api.videoapp.example/dynamic/praise/addPraise";
        }
        HttpClient.getInstance().post(url, params, new HttpCallback<MicroVideoLikeBean>() {
            @Override
            public void onSuccess(int statusCode, String rawJsonData, String code, MicroVideoLikeBean likeBean) {
                // Only status 200 with a body, and a live activity, changes anything; the view
                // work is posted with runOnUiThread so it runs on the main thread whatever thread
                // delivers the callback.
                if (statusCode == 200) {
                    if (likeBean == null || getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isLike) {
                                isLike = false;
                                iv_like.setImageResource(R.drawable.micro_video_heart);
                                if (currentInfo != null) {
                                    // The local likenum is adjusted by one in step with the flip.
                                    // For example, 10 becomes 9 on cancel and 11 on add.
                                    currentInfo.setLikenum(currentInfo.getLikenum() - 1);
                                }
                            } else {
                                isLike = true;
                                iv_like.setImageResource(R.drawable.micro_video_heart_clicked);
                                if (currentInfo != null) {
                                    currentInfo.setLikenum(currentInfo.getLikenum() + 1);
                                }
                            }
                            // The displayed count is taken from the response's getData().getNum(),
                            // not from the locally adjusted likenum.
                            tv_video_hearts.setText(ClickGuard.formatCount(likeBean.getData().getNum()));
                        }
                    });
                } else {
                    // For other statuses the code string passed to the callback is shown as a
                    // toast.
                    ToastUtil3.showShort(code);
                }
            }

            @Override
            public void onFailure(int statusCode, String desc) {

            }
        });
    }

    /**
     * Cleared when the heart animation starts and set again by stopAnimation.
     */
    private boolean canShowHeart = true;

    /**
     * Shows the heart container and plays the shared animation. onAnimationStart blocks further
     * starts through canShowHeart, and onAnimationEnd hides the container again through
     * stopAnimation.
     */
    private void startLikeAnimation() {
        animation.setFillAfter(false);//true:图片停在动画结束位置
        fl_heart.setVisibility(View.VISIBLE);
        iv_heart.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                canShowHeart = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                stopAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Also called from clearUI. Cancelling here restores canShowHeart and hides the heart even if
     * the end callback never arrives.
     */
    private void stopAnimation() {
        if (animation != null) {
            animation.cancel();
            canShowHeart = true;
            fl_heart.setVisibility(View.GONE);
        }
    }

    private boolean isOpenComment = false;

    /**
     * Releases dialogs, animations, host callbacks and child fragments, then removes every pending
     * handler message so that no progress tick or guide runnable runs against a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        if (liveCommonDialog != null) {
            if (liveCommonDialog.isShowing()) {
                liveCommonDialog.dismiss();
            }
            liveCommonDialog = null;
        }

        if(commentSendPopWindow != null) {
            if(commentSendPopWindow.isShowing()) {
                commentSendPopWindow.dismiss();
            }
            commentSendPopWindow = null;
        }

        if(anchorHeadView != null) {
            anchorHeadView.setClear(true);
            anchorHeadView.stopAnchorAnimation();
            anchorHeadView = null;
        }
        if(svgaVideoEntity != null) {
            svgaVideoEntity = null;
        }
        if(iv_music_record_svga != null) {
            // The SVGA view is stopped and released before the reference is dropped, so a later
            // parse completion finds it null and skips binding.
            iv_music_record_svga.stopAnimation();
            iv_music_record_svga.clearAnimation();
            iv_music_record_svga.clear();
            iv_music_record_svga = null;
        }
        if(musicRecordEntity != null) {
            musicRecordEntity = null;
        }
        if(onRootClick != null) {
            onRootClick = null;
        }

        if(onSeekChanged != null) {
            onSeekChanged = null;
        }

        clearLivingFragment();

        super.onDestroy();

        // The comment panel is removed after super.onDestroy; commitAllowingStateLoss lets this
        // commit go through even when the state has already been saved.
        deleteCommentFragment();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Follows the author. On status 200 the follow button is hidden with a thank-you toast; any
     * other status toasts the code. Without currentInfo, only from_type 5 is sent.
     */
    private void doAttention() {
        NSRequestParams params = new NSRequestParams();
        if (currentInfo != null) {
            params.put("followuid", currentInfo.getUid());
            params.put("dynamic_id", currentInfo.getDynamicid());
        }
        params.put("from_type", 5);
        HttpClient.getInstance()
                .post("https://api.videoapp.example/dynamic/videoshort/followUser", params, new HttpCallback<BaseResultInfo>() {
                    @Override
                    public void onSuccess(int statusCode, String rawJsonData, String code,
                                          BaseResultInfo baseResultInfo) {
                        FragmentActivity activity = getActivity();
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        if (statusCode == 200) {
                            ViewUtil.hide(attentionLayout);
                            ToastUtil3.showShort("感谢关注，精彩视频会第一时间分享给你哦~");
                        } else {
                            ToastUtil3.showShort(code);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String desc) {

                    }
                });
    }


    /**
     * 点赞视频
     */
    private void doLike(int like) {
        NSRequestParams params = new NSRequestParams();
        if (currentInfo != null) {
            params.put("videoid", currentInfo.getVideoid());
        }
        params.put("like", like);
        params.put("from_type", 2);
        HttpClient.getInstance().post("https://api.videoapp.example/dynamic/videoshort/giveLike", params,
                new LikeCallback(this,like));
    }

    /**
     * Starts DownLoadVideoService with the video id and url as strings. Progress and the final
     * result come back as broadcasts, which onReceive forwards to the handler. A null url becomes
     * the text "null" through the string concatenation.
     */
    public void onSaveClick() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            ToastUtil2.showToast(AppGlobals.appContext, "下载失败!请重试!");
            return;
        }
        ToastUtil2.showToast(AppGlobals.appContext, "开始下载");
        Intent intent = new Intent(activity, DownLoadVideoService.class);
        if (currentInfo != null) {
            intent.putExtra("videoId", currentInfo.getVideoid() + "");
            intent.putExtra("videoUrl", currentInfo.getVideourl() + "");
        }

        activity.startService(intent);
        StatisticsUtil.onEventDefault("930001");
    }

    /**
     * Deletes the video on the server. On status 200 it sends vd_delete_ok through
     * LocalEventCenter, toasts the server message or a default, and finishes the activity; any
     * other status only toasts the code.
     */
    public void onDeleteClick() {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        if (currentInfo != null) {
            params.put("videoid", currentInfo.getVideoid());
        }
        httpClient.post("https://api.videoapp.example/dynamic/videoshort/deleteVideo", params,
                new HttpCallback<BaseResultInfo>() {
                    @Override
                    public void onSuccess(int statusCode, String rawJsonData, String code,
                                          BaseResultInfo baseResultInfo) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            LogUtil.logVerboseTagged("http", "rawJsonResponse = " + rawJsonData);
                            if (statusCode == 200) {
                                LocalEventCenter.getInstance().send("vd_delete_ok", null);

                                if (TextUtils.isEmpty(code)) {
                                    ToastUtil2.showToast(AppGlobals.appContext, "删除成功!");
                                } else {
                                    ToastUtil2.showToast(AppGlobals.appContext, code);
                                }
                                if (getActivity() != null) {
                                    getActivity().finish();
                                    StatisticsUtil.onEventDefault("930000");
                                }

                            } else {
                                ToastUtil2.showToast(AppGlobals.appContext, code);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String desc) {

                    }
                });
    }

    /**
     * 获取视频详细页
     */
    public void getVideoDetail(int videoid) {
        if (call != null) {
            call.cancel();
        }
        LogUtil.logDebug("id");
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("videoid", videoid);

        call = httpClient.post("https://api.videoapp.example/dynamic/videoshort/playVideo", params, new HttpCallback<VideoRoomBean>() {
            @Override
            public void onSuccess(int statusCode, String rawJsonData, String code, VideoRoomBean playRoomBean) {
                FragmentActivity activity = getActivity();
                call = null;
                // The host is told loading succeeded whenever a response arrives, including error
                // responses.
                if (activity instanceof ShortVideoActivity) {
                    ((ShortVideoActivity) activity).setLoadingSuccess(true);
                }
                // A missing body, or a body whose own code is not 200, clears the page; a valid
                // body with data is applied through setUI.
                if (playRoomBean == null || playRoomBean.getCode() != 200) {
                    if (!TextUtils.isEmpty(code)) {
                        ToastUtil2.showDefaultToast(code);
                    }
                    clearUI();
                } else {
                    if (playRoomBean.getData() != null) {
                        setUI(playRoomBean.getData());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String desc) {
                call = null;
            }
        });
    }

    /**
     * Index 1 is the confirm button. It leaves the restricted mode by opening
     * PermissionPromptActivity, finishing this activity and also closing any open
     * PureModeVideoListActivity.
     */
    private void onPureModeConfirm(int position) {
        if (position == 1) {
            startActivity(new Intent(getActivity(), PermissionPromptActivity.class));
            getActivity().finish();
            ZalvoTiaApplication.getInstance().finishActivity(PureModeVideoListActivity.class);
        }
    }

    /**
     * A new dialog is created on each call and replaces the field, so onDestroy dismisses only the
     * most recent one.
     */
    private void showPureModeTipsDialog() {
        liveCommonDialog = new LiveCommonDialog(getActivity(), true);
        liveCommonDialog.setOnClickCallback(position -> onPureModeConfirm(position));
        liveCommonDialog.show();
        liveCommonDialog.setCommonStyle1("提示", "是否使用完整模式？", "取消", "确认",
                R.color.color_333333, R.color.color_ff3030);
    }

    private void setGuidePicture() {
        // The first-time flag is cleared before inflating, so later calls find it false and do
        // nothing.
        if (AppConfig.getInstance().isFirstShortVideo()) {
            AppConfig.getInstance().setFirstShortVideo(false);
            guideView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.mirco_video_room_guide_pic, null);
            final ViewGroup guideParent = (ViewGroup) rootView;
            guideParent.addView(guideView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The first tap shows the second guide page, the next one closes the guide.
            guideView.setOnClickListener(v -> {
                View page1 = v.findViewById(R.id.guide_page1);
                if (page1.getVisibility() == View.VISIBLE) {
                    page1.setVisibility(View.GONE);
                    v.findViewById(R.id.guide_page2).setVisibility(View.VISIBLE);
                } else {
                    guideParent.removeView(v);
                }
            });
        }


    }

    /**
     * Adds the comment panel only if none is attached; a second call while it is open does
     * nothing, even for another video. The panel receives the comment-count TextView and
     * currentInfo directly, plus the ids in its arguments.
     */
    private void showCommentFragment(final String videoId, final String touid, final long uid, final long dynamicId) {
        if (videoCommentFragment == null) {
            videoCommentFragment = new VideoCommentFragment(tv_video_comments, currentInfo);
            Bundle bundle = new Bundle();
            bundle.putString("dynamicId", String.valueOf(dynamicId));
            bundle.putString("videoid", videoId);
            bundle.putString("touid", touid);
            bundle.putLong("uid", uid);
            videoCommentFragment.setArguments(bundle);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.comment_frame_layout, videoCommentFragment);
            ft.commitAllowingStateLoss();
        }

    }

    /**
     * Delegates to the panel's own back handling. The field stays set until deleteCommentFragment
     * runs.
     */
    public void commentFragmentClose() {
        if (videoCommentFragment != null) {
            videoCommentFragment.onBack();
        }
    }

    /**
     * Removing the panel and clearing the field together keeps isShowCommentFragment accurate.
     */
    public void deleteCommentFragment() {
        if (videoCommentFragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.remove(videoCommentFragment);
            ft.commitAllowingStateLoss();
            videoCommentFragment = null;
        }

    }

    public boolean isShowCommentFragment() {
        return videoCommentFragment != null;
    }

    /**
     * Dispatches broadcasts. Follow changes rebuild the page through setUI; download progress and
     * results go through the handler to reach the dialog; the friend-share action is reported with
     * the in-app channel; attention actions hide or show the follow button.
     */
    @Override
    public void onReceive(String action, int eventCode, Bundle extras) {
        if (TextUtils.equals(action, "action_follow_change")) {
            // 关注状态改变
            if (extras != null && currentInfo != null) {
                boolean status = extras.getBoolean("attention_status");
                // Skipped until currentInfo has been set.
                currentInfo.setIsfollow(status ? 1 : 0);
                setUI(currentInfo);
            }
        } else if (TextUtils.equals(action, "short_video_download")) {
            if (extras != null && currentInfo != null) {
                String videoId = extras.getString("videoId");
                // Only progress for the video on this page updates the dialog, while the success
                // and failure actions are not filtered by video.
                if (videoId.equals(currentInfo.getVideoid() + "")) {
                    handler.sendEmptyMessage(DOWNLOAD_STATUS_UPDATE);
                }
            }
        } else if (TextUtils.equals(action, "short_video_download_success")) {
            handler.sendEmptyMessage(DOWNLOAD_SUCCESS);
        } else if (TextUtils.equals(action, "short_video_download_failed")) {
            handler.sendEmptyMessage(DOWNLOAD_FAILED);
        } else if (TextUtils.equals(action, "ACTION_SHORT_VIDEO_SHARE")) {
            onShareSuccess(SHARE_CHANNEL_ZALVOTIA_FRIEND);
        } else if(TextUtils.equals(action, "action_attention_success")) {
            ViewUtil.hide(attentionLayout);
        } else if(TextUtils.equals(action, "action_attention_cancel")) {
            ViewUtil.show(attentionLayout);
        }
    }

    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        intentFilter.addAction("action_follow_change");
        intentFilter.addAction("short_video_download");
        intentFilter.addAction("short_video_download_success");
        intentFilter.addAction("short_video_download_failed");
        intentFilter.addAction("ACTION_SHORT_VIDEO_SHARE");
        intentFilter.addAction("action_attention_success");
        intentFilter.addAction("action_attention_cancel");
    }

    /**
     * Applies a full video record, but only while the fragment is attached. It stores the record,
     * opens comments if launched with is_open_comment, rewrites the counts, description, like
     * state and follow visibility, runs the live check, and clears any draft comment.
     */
    public void setUI(VideoRoomBean.VideoInfo currentInfo) {
        if (isAdded() && !isDetached()) {
            initedKeyBorad = true;
            if (currentInfo == null) {
                return;
            }
            this.currentInfo = currentInfo;
            if (isOpenComment && currentInfo != null) {
                showCommentFragment(this.currentInfo.getVideoid() + "", "", this.currentInfo.getUid(),
                        this.currentInfo.getDynamicid());
            }
            if (tv_video_comments != null) {
                // Zero replies show the write-comment label instead of a count.
                if (currentInfo.getReplynum() > 0) {
                    tv_video_comments.setText(ClickGuard.formatCount(currentInfo.getReplynum()));
                } else {
                    tv_video_comments.setText("写评论");
                }
            }
            if (tv_video_hearts != null) {
                tv_video_hearts.setText(ClickGuard.formatCount(currentInfo.getLikenum()));
            }
            if (et_input != null) {
                et_input.setHint("走心评论，说点好听的~");
            }
            if (tv_name != null) {
                tv_name.setText(currentInfo.getNickname());
            }
            if (tv_content != null) {
                if (TextUtils.isEmpty(currentInfo.getDesc())) {
                    tv_content.setVisibility(View.GONE);
                } else {
                    tv_content.setVisibility(View.VISIBLE);
                }
            }
            ViewUtil.hide(video_pause_iv);
            topic = new Topic();
            topic.setTopicid(currentInfo.getTopicid());
            topic.setTitle(currentInfo.getTopic_title());
            if (tv_content != null) {
                tv_content.buildClickableTopicText(tv_content, currentInfo.getDesc(), topic,
                        currentInfo.getTopicTitleArr(), from != 8);
            }
            if (iv_like != null) {
                // The server's islike value overrides any local like state.
                if (currentInfo.getIslike() == 1) {
                    LogUtil.logVerbose("videoPlay  setUI   isLike   " + isLike);
                    isLike = true;
                    iv_like.setImageResource(R.drawable.micro_video_heart_clicked);
                } else {
                    isLike = false;
                    LogUtil.logVerbose("videoPlay  setUI   isLike   " + isLike);
                    iv_like.setImageResource(R.drawable.micro_video_heart);
                }
            }
            // Source 3 keeps the follow layout as initViews left it. Otherwise the button shows
            // only when the viewer does not follow the author and the video is not their own.
            if (from != 3) {
                if (currentInfo.getIsfollow() == 0) {
                    ViewUtil.show(attentionLayout);
                } else {
                    ViewUtil.invisible(attentionLayout);
                }
                if (AppGlobals.currentUser != null && AppGlobals.currentUser.getUid() == currentInfo.getUid()) {
                    ViewUtil.invisible(attentionLayout);
                }
            }
            // Runs on every setUI call, so the live badge and preview follow the latest live
            // state.
            startLiving(currentInfo);
            if (et_input != null) {
                et_input.setText("");
            }
            if (currentInfo.getAnchor() == 1) {
                ViewHelper.showAnchorIcon(iv_anchor);
            } else {
                ViewHelper.hideAnchorIcon(iv_anchor);
            }
            if (iv_music_record_svga != null) {
                iv_music_record_svga.startAnimation();
            }
        }
    }

    /**
     * 进入直播间
     */
    private void startLiving(VideoRoomBean.VideoInfo currentInfo) {
        if (currentInfo != null) {
            if(getActivity() != null && !getActivity().isFinishing()) {
                LogUtil.logVerboseTagged("svgEntry : ", this.svgaVideoEntity == null ? "is null" : "complete");
                if(anchorHeadView != null) {
                    anchorHeadView.setAnchorInfo(currentInfo.getHeadimage());
                }
                if (currentInfo.getAnchor() == 1 && currentInfo.getLive() == 1) {

                    // The head animation needs the parsed SVGA entity. If the parse has not
                    // completed yet, the animation is skipped for this call.
                    if(anchorHeadView != null && this.svgaVideoEntity != null) {
                        anchorHeadView.startAnchorAnimation(this.svgaVideoEntity);
                    }
                    ViewUtil.show(play_info_living_layout);
                    play_info_living_layout.setOnClickListener(this);

                    RequestOptions options = new RequestOptions().priority(Priority.NORMAL).centerCrop();
                    Glide.with(this)
                            .load(R.drawable.gif_dynamic_liveing)
                            .apply(options)
                            .into(play_info_living_gif_iv);

                    // An empty video_flow falls back to the room id. For example, rid 123 with
                    // video_domain "d/" gives mRtmpUrl "d/123".
                    if(TextUtils.isEmpty(currentInfo.getVideo_flow())) {
                        mVideoFllow = "" + currentInfo.getRid();
                    }else {
                        mVideoFllow = currentInfo.getVideo_flow();
                    }

                    mVideoDoMain = currentInfo.getVideo_domain();

                    mRtmpUrl = mVideoDoMain + mVideoFllow;
                    rid = currentInfo.getRid();

                    // Source 8 shows only the badge and does not start the preview.
                    if (from != 8) {
                        addLivingFragment();
                    }
                } else {
                    if(anchorHeadView != null) {
                        anchorHeadView.stopAnchorAnimation();
                    }
                    ViewUtil.hide(play_info_living_layout);
                }
            }
        }

    }

    /**
     * Does nothing while a preview exists. mRtmpUrl and rid must already have been set by
     * startLiving. If the preview later reports it is not prepared, onLivingPrepared removes it.
     */
    public void addLivingFragment() {
        if (livingFragment == null) {
            LogUtil.logVerbose("liveing add fragment ------------------------------");
            isLivingShow = true;
            livingFragment = new LivingFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("roomType", 1);
            bundle.putString("rtmpUrl", mRtmpUrl);
            bundle.putInt("rid", rid);
            bundle.putString("comeFrom", "短视频");
            livingFragment.setArguments(bundle);
            livingFragment.setOnLivingPreparedCallBack(isPrepared -> onLivingPrepared(isPrepared));
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.living_play_frame_layout, livingFragment);
            ft.commitAllowingStateLoss();
        }

    }

    /**
     * true means playing: the pause icon is hidden, the record entity is rebound and progress
     * polling resumes. false shows the pause icon and stops polling.
     */
    public void showPauseView(boolean show) {
        if(show) {
            ViewUtil.hide(video_pause_iv);
            if(musicRecordEntity != null && iv_music_record_svga != null) {
                iv_music_record_svga.setVideoItem(musicRecordEntity);
                iv_music_record_svga.startAnimation();
            }
            startCurrentProgress();
        }else {
            ViewUtil.show(video_pause_iv);
            if(iv_music_record_svga != null) {
                iv_music_record_svga.stopAnimation();
            }
            stopProgress();
        }
    }

    /**
     * isLivingShow is cleared even when no preview exists, so the badge click always adds a
     * preview next.
     */
    public void clearLivingFragment() {
        LogUtil.logVerbose("liveing clear fragment ------------------------------");
        isLivingShow = false;
        if (livingFragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.remove(livingFragment);
            ft.commitAllowingStateLoss();
            livingFragment = null;
        }
    }

    /**
     * Runs on the thread that created the fragment. Every case returns true, and the download
     * cases move broadcast-driven updates onto this thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case DOWNLOAD_STATUS_UPDATE:
                    if (currentInfo != null) {
                        // GlobalCache.counterMap holds the download percentage keyed by the video
                        // id as a string.
                        progress = GlobalCache.counterMap.get(currentInfo.getVideoid() + "");
                    }
                    // The dialog appears the first time progress exceeds 0; after that, each
                    // update only refreshes its text and progress.
                    if (!mProcessingDialog.isShowing() && progress > 0) {
                        mProcessingDialog.show();
                    }
                    mProcessingDialog.setContent("正在下载", false);
                    mProcessingDialog.setProgress(progress + "");
                    mProcessingDialog.setCancelable(false);
                    break;
                case CURRENT_PROGRESS:
                    // Each tick calls startCurrentProgress, which queues the next tick, forming
                    // the 100 ms polling loop.
                    startCurrentProgress();
                    break;
                case DOWNLOAD_FAILED:
                    if (mProcessingDialog != null) {
                        ToastUtil2.showToast(AppGlobals.appContext, "下载失败!!");
                        mProcessingDialog.dismiss();
                    }
                    break;
                case DOWNLOAD_SUCCESS:
                    if (mProcessingDialog != null) {
                        ToastUtil2.showToast(AppGlobals.appContext, "下载成功!已保存到SD卡videoApp/Download目录下!");
                        mProcessingDialog.dismiss();
                    }
                    break;
            }
            return true;
        }
    });

    /**
     * Builds a bottom sheet with five share targets. The adapter and onShareItemSelected both
     * index this same list, so a grid position always maps to the type that was displayed.
     */
    private void showSharePop(final Activity context, final NativeVideo bean) {
        List<String> shareMethodList = new ArrayList<>();
        shareMethodList.add("wx_frend");
        shareMethodList.add("wx_circle");
        shareMethodList.add("qq_frend");
        shareMethodList.add("qq_zone");
        shareMethodList.add("ns_friend");
        final ShareAlerDialog shareAlerDialog = new ShareAlerDialog(context, R.style.share_dialog);
        shareAlerDialog.show();
        // The window is sized after show(): its width is the screen's shorter side and its height
        // is 260 dp.
        shareAlerDialog.getWindow().setLayout(AppGlobals.getScreenShortSide(context), ClickGuard.dpToPx(context, 260.0F));
        shareAlerDialog.setCanceledOnTouchOutside(true);
        Window window = shareAlerDialog.getWindow();
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_video_share, null);
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(v);
        //添加动画
        window.setWindowAnimations(R.style.bottomAnimation);
        GridView gv_share = v.findViewById(R.id.gv_share);
        TextView video_share_report_tv = v.findViewById(R.id.video_share_report_tv);
        ViewUtil.show(video_share_report_tv);
        final List<String> finalShareMethodList = shareMethodList;
        VideoShareAdapter videoShareAdapter = new VideoShareAdapter(context, finalShareMethodList);
        gv_share.setAdapter(videoShareAdapter);
        video_share_report_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开举报页
                if (context != null && !context.isFinishing() && currentInfo != null) {
                    // The report page is opened for the author's uid.
                    RoomNavigator.openReportPage(context, ScreenShotHelper.INSTANCE.buildReportUrl("1",
                            String.valueOf(currentInfo.getUid()), "2", "", ""),
                            "举报", 5);
                }
            }
        });

        gv_share.setOnItemClickListener((parent, view, position, id) -> onShareItemSelected(shareAlerDialog,finalShareMethodList,context,bean,parent,view,position,id));

    }

    /**
     * Dismisses the sheet first, then maps the chosen type to a ShareHelper2 channel number from 1
     * to 4. The in-app friend target instead opens SelectFriendActivity with the video bean under
     * data_bean.
     */
    private void onShareItemSelected(ShareAlerDialog shareAlerDialog,
                                     List<String> shareMethodList,
                                     Activity context,
                                     NativeVideo bean,
                                     AdapterView<?> parent,
                                     View view,
                                     int position,
                                     long id) {
        shareAlerDialog.dismiss();

        String shareType = shareMethodList.get(position);
        if ("wx_frend".equals(shareType)) {
            //微信好友
            ShareHelper2.share(context, 2, bean, umShareListener);
        } else if ("wx_circle".equals(shareType)) {
            //微信朋友圈
            ShareHelper2.share(context, 3, bean, umShareListener);
        } else if ("qq_frend".equals(shareType)) {
            ShareHelper2.share(context, 1, bean, umShareListener);
        } else if ("qq_zone".equals(shareType)) {
            ShareHelper2.share(context, 4, bean, umShareListener);
        } else if ("wb".equals(shareType)) {
            ShareHelper2.share(context, 5, bean, umShareListener);
        } else if ("ns_friend".equals(shareType)) {
            if (getActivity() != null) {
                StatisticsUtil.onEventDefault("999051");
                Intent intent = new Intent(getActivity(), SelectFriendActivity.class);
                intent.putExtra("from", "micro_video");
                Bundle bundle = new Bundle();
                bundle.putSerializable("data_bean", bean);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        }
    }


    /**
     * Reports a completed share for the current video. A null or empty channel falls back to
     * AppGlobals.channelId; for example, the share listener passes null and the friend broadcast
     * passes jx_friend.
     */
    public void onShareSuccess(String channel) {
        if (currentInfo == null) {
            return;
        }
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("videoid", currentInfo.getVideoid());
        if (TextUtils.isEmpty(channel)) {
            params.put("channel", AppGlobals.channelId);
        } else {
            params.put("channel", channel);
        }
        httpClient.post("https://api.videoapp.example/dynamic/videoshort/statisticShare", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String rawJsonData, String code, BaseResultInfo baseResultInfo) {
                if (rawJsonData != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(rawJsonData);
                        String innerCode = jsonObject.optString("code");
                        if ("200".equals(innerCode)) {
                            jsonObject = new JSONObject(jsonObject.optString("data"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String desc) {

            }
        });
    }

    /**
     * Share result listener passed to ShareHelper2. A result calls onShareSuccess(null) after the
     * success toast, and an error only toasts.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil3.showShort("分享成功啦");
            onShareSuccess(null);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            ToastUtil3.showShort("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil3.showShort("分享成功啦");
            onShareSuccess(null);
        }
    };

    // 是否正在发送的评论
    // 快速点击的时候避免发出同样的评论
    // 内容清空表示已经完成 评论

    private void sendCommet() {
        if (ClickGuard.isTablet()) {
            return;
        }
        if(TextUtils.isEmpty(et_input.getText().toString().trim())) {
            ToastUtil2.showToast(AppGlobals.appContext, "请输入评论");
            return;
        }

        String text = et_input.getText().toString().trim();
        // For example, sending "hi" twice quickly: the first call stores "hi" and posts, the
        // second matches and returns. Success or failure resets the field to "", which allows the
        // next send.
        if(!TextUtils.isEmpty(sendingComment) && TextUtils.equals(sendingComment, text)) {
            return;
        }

        sendingComment = text;
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        if (currentInfo != null) {
            params.put("subid", currentInfo.getVideoid() + "");
            params.put("dynamicid", currentInfo.getDynamicid() + "");
        }

        params.put("content", et_input.getText().toString().trim());
        params.put("type", 5);
        httpClient.submit("https://api.videoapp.example/dynamic/comment/addComment", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String rawJsonData, String code, BaseResultInfo baseResultInfo) {
                sendingComment = "";
                if(getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (rawJsonData != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(rawJsonData);
                        String innerCode = jsonObject.optString("code");
                        if ("200".equals(innerCode)) {
                            if (TextUtils.isEmpty(code)) {
                                RoomNavigator.showMessage("评论成功");
                            } else {
                                RoomNavigator.showMessage(code);
                            }
                            jsonObject = new JSONObject(jsonObject.optString("data"));
                            String replynum = jsonObject.getString("replynum");
                            // A non-numeric replynum is ignored and leaves both the label and
                            // currentInfo unchanged.
                            try {
                                if (tv_video_comments != null) {
                                    tv_video_comments.setText(ClickGuard.formatCount(Integer.parseInt(replynum)));
                                }

                                if (currentInfo != null) {
                                    currentInfo.setReplynum(Integer.parseInt(replynum));
                                }
                            } catch (Exception e) {
                                //ignore
                            }
                            if (!TextUtils.isEmpty(replynum)) {
                                et_input.setText("");
                                et_input.setHint("走心评论，说点好听的~");
                            } else {
                                et_input.setText("");
                            }


                        } else if (TextUtils.equals("9002", innerCode) || TextUtils.equals("9003", innerCode)) {
                            if(!(getActivity() != null && !getActivity().isFinishing())) {
                                return;
                            }
                            AccountIdentityDialog.Companion.showDialog(getActivity(), innerCode + "", code);

                        } else {
                            if (TextUtils.isEmpty(code)) {
                                RoomNavigator.showMessage("评论失败");
                            } else {
                                RoomNavigator.showMessage(code);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        RoomNavigator.showMessage("评论失败，请重试！");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String desc) {
                sendingComment = "";
            }
        });
    }

    /**
     * Returns null to satisfy the Unit return type of the Kotlin callback. A preview that fails to
     * prepare is removed, so the badge click can add it again.
     */
    private Unit onLivingPrepared(Boolean livingIsPrepare) {
        if(getActivity() == null || getActivity().isFinishing()) {
            return null;
        }
        if(!livingIsPrepare) {
            clearLivingFragment();
        }
        return null;
    }

    public void onSeekChanged(Function1<Integer,Integer> seek) {
        onSeekChanged = seek;
    }

    /**
     * Polls the host every 100 ms. Each tick copies the host's current progress into the bar
     * unless the user is dragging, then reposts CURRENT_PROGRESS; removing before posting keeps
     * only one tick queued. Polling stops on its own when the host is not a ShortVideoActivity or
     * the activity is finishing.
     */
    public void startCurrentProgress() {
        if(getActivity() != null && !getActivity().isFinishing()
                && getActivity() instanceof ShortVideoActivity) {
            ShortVideoActivity activity = (ShortVideoActivity) getActivity();
            if (!activity.getSeekBarIsTouch() && mSeekBar != null) {
                mSeekBar.setProgress(activity.getCurrentProgress());
            }
            if (handler != null) {
                handler.removeMessages(CURRENT_PROGRESS);
                handler.sendEmptyMessageDelayed(CURRENT_PROGRESS, 100);
            }
        }
    }

    /**
     * Removing the queued tick breaks the loop, because each tick schedules the next one.
     */
    public void stopProgress() {
        if (handler != null) {
            LogUtil.logVerbose("Progress ======================================stopProgress");
            handler.removeMessages(CURRENT_PROGRESS);
        }
    }

    /**
     * Only index 1 (the confirm button) deletes the video, and only while the activity is alive.
     */
    private void onDeleteAlertDialogClick(int position) {
        if (position == 1) {
            if(getActivity() != null && !getActivity().isFinishing()) {
                onDeleteClick();
            }
        }
    }

    /**
     * Only a ShortVideoActivity host is told about touches; with any other host the call does
     * nothing.
     */
    private void setSeekBarStates(boolean isTouch) {
        if(getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if(activity == null || !(activity instanceof ShortVideoActivity)) {
            return;
        }
        ((ShortVideoActivity)activity).setSeekBarIsTouch(isTouch);
    }



}
