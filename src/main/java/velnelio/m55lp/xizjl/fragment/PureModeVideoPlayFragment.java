/*
 * Shows the overlay for a single video in a restricted mode: author name, description with topic
 * links, counts, a live badge, a seek bar and an animated record. Every interactive control goes
 * to onClick, which does not act but opens a prompt dialog. Its confirm button leaves for another
 * activity chosen by the "location" argument. Views are built once in onCreateView from the
 * "live_show_data" and "location" arguments, and the host then drives the fragment through setUI,
 * setMaxProgress, setProgress, showPauseView and clearUI. Seek bar progress is polled:
 * startCurrentProgress reads the host activity's position and posts message 1001 every 100 ms
 * until stopProgress removes it.
 */
package velnelio.m55lp.xizjl.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Priority;
import velnelio.m55lp.xizjl.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import com.bumptech.glide.request.RequestOptions;
import app.live.overlay.ViewHelper;
import app.core.AppConfig;
import app.util.LogUtil;
import app.util.ClickGuard;
import app.util.ViewUtil;

import app.statusbar.core.StatusBarUtil;

import org.jetbrains.annotations.NotNull;

import velnelio.m55lp.xizjl.activity.PermissionPromptActivity;
import velnelio.m55lp.xizjl.activity.PureModeVideoActivity;
import velnelio.m55lp.xizjl.activity.PureModeVideoListActivity;
import velnelio.m55lp.xizjl.activity.TeenagersListActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.Topic;
import velnelio.m55lp.xizjl.bean.VideoRoomBean;
import velnelio.m55lp.xizjl.login.LoginEntryActivity;
import velnelio.m55lp.xizjl.view.AnchorHeadView;
import velnelio.m55lp.xizjl.view.CustomerDialog;
import velnelio.m55lp.xizjl.view.TopicTextView;
import velnelio.m55lp.xizjl.view.dialog.LiveCommonDialog;

import kotlin.jvm.functions.Function0;

public class PureModeVideoPlayFragment extends Fragment implements View.OnClickListener{
    /**
     * What the progress polling loop posts to the handler; handleProgressMessage tests the literal
     * 1001, so the two values must stay equal.
     */
    private static final int CURRENT_PROGRESS = 1001;
    /**
     * Starts as the "live_show_data" argument read in onCreateView; setUI replaces it with each
     * new video it is given.
     */
    public VideoRoomBean.VideoInfo currentInfo;
    public EditText et_input;
    /**
     * When false, the next confirmed single tap on the root does not reach onRootClick and only
     * resets this flag to true, so one false suppresses exactly one tap.
     */
    public boolean isInvokeClick = true;
    private AnchorHeadView anchorHeadView;
    private RelativeLayout attentionLayout;
    private GestureDetector gesture;
    private TextView inputClickTv;
    private ImageView iv_anchor;
    private ImageView iv_back;
    private ImageView iv_comment_bt;

    private ImageView iv_delete;
    private ImageView iv_input_face;
    private ImageView iv_like;
    private ImageView iv_more;
    private ImageView iv_share;
    private SVGAImageView iv_music_record_svga;
    private LiveCommonDialog liveCommonDialog;
    /**
     * Defaults to 0 when no arguments are supplied; 0, 1 and any other value each pick their own
     * prompt text and confirm target in showPureModeTipsDialog and onTipsDialogResult.
     */
    private int location = 0;
    private CustomerDialog mProcessingDialog;

    private SeekBar mSeekBar;
    private SVGAVideoEntity musicRecordEntity;
    /**
     * Host callback run on a confirmed single tap on the root view; onDestroy drops it.
     */
    private Function0 onRootClick;
    private ImageView play_info_living_gif_iv;
    private LinearLayout play_info_living_layout;
    private RelativeLayout rlTop;
    private View rootView;
    private SVGAVideoEntity svgaVideoEntity;
    private Topic topic;
    private TopicTextView tv_content;
    private TextView tv_name;
    private TextView tv_share_num;
    private TextView tv_video_comments;
    private TextView tv_video_hearts;
    private ImageView video_pause_iv;



    /**
     * Built with the Looper of the thread that constructs the fragment; every message goes through
     * handleProgressMessage, which together with startCurrentProgress forms the progress refresh
     * loop.
     */
    private Handler handler = new Handler(message -> {
        handleProgressMessage(message);
        return true;
    });

    /**
     * Must run after initViews, because each listener is attached to a field that initViews
     * assigns.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    private void addListener() {
        // All overlay controls share onClick, which turns the allowed ids into the mode prompt;
        // only the back button gets its own handler.
        this.tv_name.setOnClickListener(this);
        this.iv_more.setOnClickListener(this);
        this.iv_delete.setOnClickListener(this);
        this.inputClickTv.setOnClickListener(this);
        this.iv_back.setOnClickListener(view -> {
            onBackClick(view);
        });
        this.iv_input_face.setOnClickListener(this);
        this.iv_share.setOnClickListener(this);
        this.tv_share_num.setOnClickListener(this);
        this.tv_video_comments.setOnClickListener(this);
        this.iv_like.setOnClickListener(this);
        this.attentionLayout.setOnClickListener(this);
        this.iv_comment_bt.setOnClickListener(this);
        // The head view may be absent from the inflated layout, so it is wired only when found.
        AnchorHeadView anchorHeadView = this.anchorHeadView;
        if (anchorHeadView != null) {
            anchorHeadView.setOnClickListener(this);
        }
        // The detector must exist before the root touch listener can fire, since rootTouch calls
        // it without a null check.
        this.gesture = new GestureDetector(getActivity(), new GestureListener());
        // The root's touch result is the detector's result, so the onDown override decides whether
        // the root keeps receiving the rest of each gesture.
        this.rootView.setOnTouchListener((view, motionEvent) -> rootTouch(view, motionEvent));
    }

    /**
     * Closes the hosting activity; does nothing once the fragment is detached and getActivity()
     * returns null.
     */
    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private boolean rootTouch(View view, MotionEvent motionEvent) {
        return this.gesture.onTouchEvent(motionEvent);
    }

    /**
     * Turns raw root touches into at most one onRootClick call per confirmed single tap; flings
     * and double taps are not handled here.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private GestureListener() {
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public boolean onDown(MotionEvent motionEvent) {
            // Returning true consumes ACTION_DOWN; if it returned false, the later events of the
            // gesture would not reach the detector and onSingleTapConfirmed would never fire.
            return true;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
            // Flings are left unconsumed, so vertical swipes on the root produce no action in this
            // class.
            return false;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public boolean onDoubleTap(MotionEvent motionEvent) {
            return super.onDoubleTap(motionEvent);
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
            return super.onDoubleTapEvent(motionEvent);
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            if (PureModeVideoPlayFragment.this.isInvokeClick) {
                if (PureModeVideoPlayFragment.this.onRootClick != null) {
                    PureModeVideoPlayFragment.this.onRootClick.invoke();
                }
            } else {
                PureModeVideoPlayFragment.this.isInvokeClick = true;
            }
            return super.onSingleTapConfirmed(motionEvent);
        }
    }

    /**
     * Starts two asynchronous decodes from assets. The first result is only stored, so startLiving
     * can play it only if decoding has already finished. The second is applied and started as soon
     * as it arrives, provided the record view still exists.
     */
    private void initSvga() {
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("anchor_focus_head.svga", new SVGAParser.ParseCompletion() {
            @Override // com.opensource.svgaplayer.SVGAParser.ParseCompletion
            public void onError() {
                LogUtil.d("svgEntry : ", "svg is onError");
            }

            @Override // com.opensource.svgaplayer.SVGAParser.ParseCompletion
            public void onComplete(@NotNull SVGAVideoEntity entity) {
                LogUtil.d("svgEntry : ", "svg is onComplete");
                PureModeVideoPlayFragment.this.svgaVideoEntity = entity;
            }
        }, null);
        parser.decodeFromAssets("icon_music_record.svga", new SVGAParser.ParseCompletion() {
            @Override // com.opensource.svgaplayer.SVGAParser.ParseCompletion
            public void onError() {
                LogUtil.d("svgEntry : ", "svg is onError");
            }

            @Override // com.opensource.svgaplayer.SVGAParser.ParseCompletion
            public void onComplete(@NotNull SVGAVideoEntity entity) {
                LogUtil.d("svgEntry : ", "svg is onComplete");
                PureModeVideoPlayFragment.this.musicRecordEntity = entity;
                // The view is cleared to null in onDestroy, so a decode that finishes after
                // destruction is only stored.
                if (PureModeVideoPlayFragment.this.iv_music_record_svga != null) {
                    PureModeVideoPlayFragment.this.iv_music_record_svga.setVideoItem(PureModeVideoPlayFragment.this.musicRecordEntity);
                    PureModeVideoPlayFragment.this.iv_music_record_svga.startAnimation();
                }
            }
        }, null);
    }

    /**
     * Requires rootView to be inflated; it looks up every view, so fields stay null for ids
     * missing from the layout, and anchorHeadView is the only one guarded later.
     */
    private void initViews() {
        this.iv_back = (ImageView) this.rootView.findViewById(R.id.iv_back);
        this.iv_more = (ImageView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.iv_more);
        this.tv_video_comments = (TextView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.tv_video_comments);
        this.tv_video_hearts = (TextView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.tv_video_hearts);
        this.tv_name = (TextView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.tv_name);
        this.iv_anchor = (ImageView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.iv_anchor);
        this.tv_content = (TopicTextView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.tv_content);
        this.anchorHeadView = (AnchorHeadView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.anchorAavatarLeftImgView);
        this.iv_like = (ImageView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.iv_like);
        // Sets the default (unliked) heart until setUI applies the video's like state.
        this.iv_like.setImageResource(velnelio.m55lp.xizjl.R.drawable.micro_video_heart);
        this.attentionLayout = (RelativeLayout) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.layout_attention);
        this.iv_input_face = (ImageView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.iv_input_face);
        this.et_input = (EditText) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.et_input);
        this.inputClickTv = (TextView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.input_click_view);
        this.iv_music_record_svga = (SVGAImageView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.iv_music_record_svga);
        this.rlTop = (RelativeLayout) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.rl_top_btns);
        this.mSeekBar = (SeekBar) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.seekBar);
        // Disabled so the user cannot drag it; progress changes only through setProgress,
        // resetProgress and the polling loop.
        this.mSeekBar.setEnabled(false);
        this.play_info_living_layout = (LinearLayout) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.play_info_living_layout);
        this.play_info_living_gif_iv = (ImageView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.play_info_living_gif_iv);
        this.video_pause_iv = (ImageView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.video_pause_iv);
        this.iv_delete = (ImageView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.delete_iv);
        AnchorHeadView anchorHeadView = this.anchorHeadView;
        if (anchorHeadView != null) {
            // false here, while onDestroy passes true before stopping the head animation.
            anchorHeadView.setClear(false);
        }
        this.iv_comment_bt = (ImageView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.iv_comment_bt);
        this.iv_like = (ImageView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.iv_like);
        this.iv_share = (ImageView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.iv_share);
        this.tv_share_num = (TextView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.tv_share_num);
        // The loading dialog is created and initialised but not shown in this class.
        this.mProcessingDialog = new CustomerDialog(getActivity(), velnelio.m55lp.xizjl.R.style.loading_dialog);
        this.mProcessingDialog.init();
        // Makes the status bar translucent and offsets the top button row by it, so the buttons
        // are not drawn under the status bar.
        StatusBarUtil.setTranslucentForView(getActivity(), 0, this.rlTop);
    }

    /**
     * Only what 1001 restarts the refresh, which reposts itself; any other message is ignored but
     * still reported as handled.
     */
    private boolean handleProgressMessage(Message message) {
        if (message.what == 1001) {
            startCurrentProgress();
        }
        return true;
    }

    /**
     * which == 1 is the confirm choice. With location 0 it opens the permission prompt and
     * finishes both this activity and the list activity. With 1 it restarts the teenager list with
     * false, and with any other value it opens the login entry. Any other which leaves the screen
     * as it is.
     */
    private void onTipsDialogResult(int which) {
        int currentLocation = this.location;
        if (currentLocation == 0) {
            if (which == 1) {
                Intent intentStart = new Intent(getActivity(), PermissionPromptActivity.class);
                startActivity(intentStart);
                // The next screen is started before this one is finished, so the transition
                // happens without an empty gap.
                getActivity().finish();
                ZalvoTiaApplication.getInstance().finishActivity(PureModeVideoListActivity.class);
            }
        } else if (currentLocation == 1) {
            if (which == 1) {
                TeenagersListActivity.Companion.start(getActivity(), false);
                getActivity().finish();
            }
        } else if (which == 1) {
            Intent intentLogin = new Intent(getActivity(), LoginEntryActivity.class);
            getActivity().startActivity(intentLogin);
            getActivity().finish();
        }
    }

    private void showPureModeTipsDialog() {
        // A new dialog is created on every call, replacing the reference that onDestroy later
        // dismisses.
        this.liveCommonDialog = new LiveCommonDialog(getActivity(), true);
        this.liveCommonDialog.setOnClickCallback(which -> onTipsDialogResult(which));
        this.liveCommonDialog.show();
        // The message text follows location: one text for 0, another for 1 and a third for every
        // other value, with a grey cancel button and a red exit button.
        int currentLocation = this.location;
        String str = "是否使用完整模式？";
        if (currentLocation != 0) {
            str = currentLocation == 1 ? "是否退出青少年模式？" : "是否退出游客模式？";
        }
        this.liveCommonDialog.setCommonStyle1("提示", str, "取消", "退出", velnelio.m55lp.xizjl.R.color.color_333333, velnelio.m55lp.xizjl.R.color.color_ff3030);
    }

    /**
     * Does nothing for a null video or a missing or finishing activity. A video counts as live
     * only when both anchor and live equal 1; for example, anchor 1 with live 0 stops the head
     * animation and hides the badge.
     */
    private void startLiving(VideoRoomBean.VideoInfo videoInfo) {
        if (videoInfo != null && getActivity() != null && !getActivity().isFinishing()) {
            LogUtil.d("svgEntry : ", this.svgaVideoEntity == null ? "is null" : "complete");
            AnchorHeadView anchorHeadView = this.anchorHeadView;
            if (anchorHeadView != null) {
                anchorHeadView.setAnchorInfo(videoInfo.getHeadimage());
            }
            if (videoInfo.getAnchor() == 1 && videoInfo.getLive() == 1) {
                AnchorHeadView liveHeadView = this.anchorHeadView;
                // Animates the head only if the first SVGA decode from initSvga has already
                // completed; otherwise the head shows the avatar without animation.
                if (!(liveHeadView == null || this.svgaVideoEntity == null)) {
                    liveHeadView.startAnchorAnimation(this.svgaVideoEntity);
                }
                ViewUtil.show(this.play_info_living_layout);
                // The badge becomes clickable only for live videos, and a tap on it opens the mode
                // prompt like every other control.
                this.play_info_living_layout.setOnClickListener(this);
                RequestOptions options = new RequestOptions().priority(Priority.NORMAL).centerCrop();
                // Loads the animated badge image from resources with Glide, bound to this
                // fragment's lifecycle.
                com.bumptech.glide.Glide.with(this).load(velnelio.m55lp.xizjl.R.drawable.gif_dynamic_liveing).apply(options).into(this.play_info_living_gif_iv);
                return;
            } else {
                AnchorHeadView idleHeadView = this.anchorHeadView;
                if (idleHeadView != null) {
                    idleHeadView.stopAnchorAnimation();
                }
                ViewUtil.hide(this.play_info_living_layout);
                return;
            }
        }
    }

    /**
     * Resets the seek bar to 0 and hides the anchor marker and the live badge, leaving the text
     * fields as they are.
     */
    public void clearUI() {
        resetProgress();
        ViewHelper.hide(this.iv_anchor);
        ViewUtil.hide(this.play_info_living_layout);
    }

    /**
     * First fill, called once from onCreateView: it shows placeholder counts ("0" likes, a comment
     * prompt) and the unliked heart, while setUI later supplies the real counts and like state.
     */
    public void initUI(VideoRoomBean.VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        this.tv_video_comments.setText("写评论");
        this.tv_video_hearts.setText("0");
        this.tv_name.setText(videoInfo.getNickname());
        if (TextUtils.isEmpty(videoInfo.getDesc())) {
            // 8 is View.GONE, so an empty or null description hides the text view.
            this.tv_content.setVisibility(TextUtils.isEmpty(videoInfo.getDesc()) ? 8 : 8);
        } else {
            this.tv_content.setVisibility(0);
            // The topic carries id and title so the description text can render its topic as a
            // clickable span.
            this.topic = new Topic();
            this.topic.setTopicid(videoInfo.getTopicid());
            this.topic.setTitle(videoInfo.getTopic_title());
            this.tv_content.buildClickableTopicText(this.tv_content, videoInfo.getDesc(), this.topic, videoInfo.getTopicTitleArr(), false);
        }
        this.et_input.setHint("走心评论，说点好听的~");
        this.iv_like.setImageResource(velnelio.m55lp.xizjl.R.drawable.micro_video_heart);
        startLiving(videoInfo);
    }

    /**
     * ClickGuard.isFastClick filters rapid repeats, and clicks are ignored while the activity is
     * gone or finishing. Each listed id opens the mode prompt instead of its usual action; ids
     * outside the list fall through to default and do nothing.
     */
    @Override
    public void onClick(View view) {
        if (!ClickGuard.isFastClick() && getActivity() != null && !getActivity().isFinishing()) {
            switch (view.getId()) {
                case velnelio.m55lp.xizjl.R.id.anchorAavatarLeftImgView:
                case velnelio.m55lp.xizjl.R.id.delete_iv:
                case velnelio.m55lp.xizjl.R.id.input_click_view:
                case velnelio.m55lp.xizjl.R.id.iv_comment_bt:
                case velnelio.m55lp.xizjl.R.id.iv_input_face:
                case velnelio.m55lp.xizjl.R.id.iv_like:
                case velnelio.m55lp.xizjl.R.id.iv_share:
                case velnelio.m55lp.xizjl.R.id.layout_attention:
                case velnelio.m55lp.xizjl.R.id.ll_live:
                case velnelio.m55lp.xizjl.R.id.play_info_living_layout:
                case velnelio.m55lp.xizjl.R.id.tv_name:
                case velnelio.m55lp.xizjl.R.id.tv_share_num:
                    showPureModeTipsDialog();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The inflated view is cached, so a later onCreateView on the same instance returns it
        // without reading arguments or repeating setup.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(velnelio.m55lp.xizjl.R.layout.ns_micro_video_play_room_layout_other, viewGroup, false);
            LogUtil.e("打印是否保存" + AppConfig.getInstance().isFirstShortVideo());
            // Arguments are read before initViews and initUI, so the first fill uses the passed
            // video and location.
            if (getArguments() != null) {
                this.currentInfo = (VideoRoomBean.VideoInfo) getArguments().getSerializable("live_show_data");
                this.location = getArguments().getInt("location");
            }
            initViews();
            addListener();
            initSvga();
            // Runs last because it writes into views from initViews and calls startLiving, which
            // reads anchorHeadView.
            initUI(this.currentInfo);
        }
        return this.rootView;
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onDestroy() {
        Dialog dialog = this.liveCommonDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                this.liveCommonDialog.dismiss();
            }
            this.liveCommonDialog = null;
        }
        AnchorHeadView anchorHeadView = this.anchorHeadView;
        if (anchorHeadView != null) {
            anchorHeadView.setClear(true);
            this.anchorHeadView.stopAnchorAnimation();
            this.anchorHeadView = null;
        }
        if (this.svgaVideoEntity != null) {
            this.svgaVideoEntity = null;
        }
        SVGAImageView recordView = this.iv_music_record_svga;
        if (recordView != null) {
            recordView.stopAnimation();
            this.iv_music_record_svga.clearAnimation();
            // clear() releases the view's loaded SVGA item; any later showPauseView finds the
            // field null and does not restart it.
            this.iv_music_record_svga.clear();
            this.iv_music_record_svga = null;
        }
        if (this.musicRecordEntity != null) {
            this.musicRecordEntity = null;
        }
        if (this.onRootClick != null) {
            this.onRootClick = null;
        }
        super.onDestroy();
    }

    /**
     * Resets only when hosted by PureModeVideoActivity and the activity is not finishing; in any
     * other host the bar keeps its value.
     */
    public void resetProgress() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            FragmentActivity activity = getActivity();
            if (activity != null && (activity instanceof PureModeVideoActivity)) {
                SeekBar seekBar = this.mSeekBar;
                if (seekBar != null) {
                    LogUtil.log("Progress ======================================resetProgress");
                    seekBar.setProgress(0);
                }
            }
        }
    }

    /**
     * mSeekBar is assigned in initViews, so calling this before the view exists throws
     * NullPointerException; setProgress has the same precondition.
     */
    public void setMaxProgress(int max) {
        this.mSeekBar.setMax(max);
    }

    /**
     * Replaces any earlier callback; pass null to make root taps do nothing.
     */
    public void setOnRootClick(Function0 onRootClick) {
        this.onRootClick = onRootClick;
    }

    public void setProgress(int progress) {
        this.mSeekBar.setProgress(progress);
    }

    /**
     * Applies a new video to the existing views, with each view null-checked, so it can be called
     * after onDestroy has cleared some fields.
     */
    public void setUI(VideoRoomBean.VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        this.currentInfo = videoInfo;
        TextView commentsView = this.tv_video_comments;
        if (commentsView != null) {
            // A positive reply count is shown formatted by ClickGuard.formatCount; zero or a
            // negative count shows the comment prompt instead.
            if (videoInfo.getReplynum() > 0) {
                this.tv_video_comments.setText(ClickGuard.formatCount(videoInfo.getReplynum()));
            } else {
                commentsView.setText("写评论");
            }
        }
        TextView heartsView = this.tv_video_hearts;
        if (heartsView != null) {
            heartsView.setText(ClickGuard.formatCount(videoInfo.getLikenum()));
        }
        EditText inputView = this.et_input;
        if (inputView != null) {
            inputView.setHint("走心评论，说点好听的~");
        }
        TextView nameView = this.tv_name;
        if (nameView != null) {
            nameView.setText(videoInfo.getNickname());
        }
        if (this.tv_content != null) {
            if (TextUtils.isEmpty(videoInfo.getDesc())) {
                this.tv_content.setVisibility(TextUtils.isEmpty(videoInfo.getDesc()) ? 8 : 8);
            } else {
                this.tv_content.setVisibility(0);
            }
        }
        // A newly applied video starts out as playing, so the pause icon is hidden until
        // showPauseView(false).
        ViewUtil.hide(this.video_pause_iv);
        this.topic = new Topic();
        this.topic.setTopicid(videoInfo.getTopicid());
        this.topic.setTitle(videoInfo.getTopic_title());
        TopicTextView topicTextView = this.tv_content;
        if (topicTextView != null) {
            topicTextView.buildClickableTopicText(topicTextView, videoInfo.getDesc(), this.topic, videoInfo.getTopicTitleArr(), false);
        }
        ImageView likeView = this.iv_like;
        if (likeView != null) {
            // islike == 1 shows the filled heart; any other value shows the empty one.
            if (videoInfo.getIslike() == 1) {
                this.iv_like.setImageResource(velnelio.m55lp.xizjl.R.drawable.micro_video_heart_clicked);
            } else {
                likeView.setImageResource(velnelio.m55lp.xizjl.R.drawable.micro_video_heart);
            }
        }
        // Runs before the input is cleared and the anchor marker is set, and returns early for a
        // missing or finishing activity without affecting them.
        startLiving(videoInfo);
        EditText clearInputView = this.et_input;
        if (clearInputView != null) {
            clearInputView.setText("");
        }
        // The anchor marker depends only on anchor == 1, while the live badge in startLiving also
        // needs live == 1.
        if (videoInfo.getAnchor() == 1) {
            ViewHelper.show(this.iv_anchor);
        } else {
            ViewHelper.hide(this.iv_anchor);
        }
        SVGAImageView recordView = this.iv_music_record_svga;
        if (recordView != null) {
            // Restarts the record animation only if an item was already set, by the decode
            // callback or by showPauseView.
            recordView.startAnimation();
        }
    }

    /**
     * true hides the pause icon, re-applies and restarts the record animation if it was decoded,
     * and resumes polling; false shows the icon, stops the animation and the polling.
     */
    public void showPauseView(boolean isPlaying) {
        if (isPlaying) {
            ViewUtil.hide(this.video_pause_iv);
            if (this.musicRecordEntity != null && this.iv_music_record_svga != null) {
                this.iv_music_record_svga.setVideoItem(this.musicRecordEntity);
                this.iv_music_record_svga.startAnimation();
            }
            startCurrentProgress();
            return;
        }
        ViewUtil.show(this.video_pause_iv);
        SVGAImageView recordView = this.iv_music_record_svga;
        if (recordView != null) {
            recordView.stopAnimation();
        }
        stopProgress();
    }

    // Syncs the seek bar with the player and schedules the next refresh in 100 ms.
    public void startCurrentProgress() {
        // The loop stops on its own once the activity is gone or finishing, because no further
        // message is posted.
        if (getActivity() != null && !getActivity().isFinishing()) {
            FragmentActivity activity = getActivity();
            if (activity != null && (activity instanceof PureModeVideoActivity) && this.mSeekBar != null) {
                this.mSeekBar.setProgress(((PureModeVideoActivity) activity).getCurrentProgress());
            }
            if (this.handler != null) {
                // Removing any pending message before posting keeps at most one in the queue, so
                // calling this while the loop runs does not speed it up.
                this.handler.removeMessages(CURRENT_PROGRESS);
                this.handler.sendEmptyMessageDelayed(CURRENT_PROGRESS, 100L);
            }
        }
    }

    /**
     * Cancels only the pending refresh; the seek bar keeps its last value until resetProgress or
     * setProgress changes it.
     */
    public void stopProgress() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeMessages(CURRENT_PROGRESS);
        }
    }
}
