package velnelio.m55lp.xizjl.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import app.AppGlobals;
import app.gift.LiveGiftVideoManager;
import app.tracking.StatisticsUtil;
import app.util.BlackListManager;
import app.util.LiveEventListener;
import app.util.LiveMessageListener;
import app.live.core.module.util.LiveStartPlayManager;
import app.util.LiveUtil;
import app.util.LogUtil;
import app.util.SafeThreadPool;
import app.live.core.module.util.ShareUtil;
import app.util.ToastUtil2;
import app.util.WealthGradeFlyingUtil;
import app.live.core.push.LivePushManager;
import app.store.NotifySettingsManager;
import app.statusbar.core.StatusBarUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.LinkedList;
import kotlin.Unit;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.WebPageTaskList;
import velnelio.m55lp.xizjl.common.NewHeadLineView;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.util.DualScreenPKManager;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.BounceBombView;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.BounceDistributionManager;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.GiftDistributionParentView;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.MBLiveGiftDistributionManager;
import velnelio.m55lp.xizjl.view.MRecyclerView;
import velnelio.m55lp.xizjl.view.NobilityAnimView;
import velnelio.m55lp.xizjl.view.Summer2025PKProgressBar;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.XCDanmuView;
import velnelio.m55lp.xizjl.view.banner.pager2banner.MVPager2;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;
import velnelio.m55lp.xizjl.view.liveroom.AnchorFlowCardView;

/**
 * Anchor-side live room screen. It is its own click handler and also receives live events and live
 * messages through the two listener interfaces.
 */
public class MBPlayLiveFragment extends BaseFragment implements View.OnClickListener, LiveEventListener, LiveMessageListener {

    private Bitmap shareBitmap;
    private String tagname;
    private Bundle arguments;
    private View mPlayMoreIv;
    public NewHeadLineView headlineContentLayout;
    public SVGAImageView svg_hot_word;
    private String location;
    private String province;
    private int signed;
    private int tagId;
    private String slogan;
    private String picLiveUrl;
    private int playType;
    private RelativeLayout ns_live_video;
    private FrameLayout ns_groupgiftview;
    private RelativeLayout pkChatModeRootView;
    private double latitude;
    private double longitude;
    private LiveUtil liveUtil;
    private TextView mChatIv;
    private String roomId = "";
    private MBInputDialogHelper mMBInputHelper;
    private View ll_mblive_head;
    private ConstraintLayout liveRoomGamesLayout;
    private View iv_anchor_avatar;
    private View pk_start_layout;
    private View rl_footer;
    private FrameLayout pushContainerLayout;
    private RoomInfo roomInfo;

    private FrameLayout flChat;
    private MRecyclerView mChatListLv;
    private ViewStub mCountDownStub;
    private ViewStub mContentFloatStub;
    private ViewStub pkCompetitionStub;
    private ImageView mPrivateChatIv;
    private RelativeLayout mTopLayerRl;
    private XCDanmuView mDanmuView;
    private RelativeLayout rankBottomLayout;
    private ImageView liveroom_contenttalent;
    private AnchorFlowCardView mAnchorFlowCardView;
    private Group playView;
    private View rootview;
    private MVPager2 mBvBanner;
    private SVGAImageView svgEnterLocalTycoonFlying;
    private WealthGradeFlyingUtil wealthGradeFlyingUtil;

    private NobilityAnimView mNobilityAnim;
    private Summer2025PKProgressBar summerProgress;

    public Handler mHandler;

    private NotifySettingsManager notitySettingManager;

    private void setPlayType(int playType) {
        this.playType = playType;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        liveRoomGamesLayout = view.findViewById(R.id.liveRoomGamesLayout);
        ll_mblive_head = view.findViewById(R.id.ll_mblive_head);
        // Only the banner inside the head bar is hidden. The rest of the head stays visible and
        // gets status-bar padding below.
        ll_mblive_head.findViewById(R.id.bannerLayout).setVisibility(View.GONE);
        iv_anchor_avatar = ll_mblive_head.findViewById(R.id.iv_anchor_avatar);
        rl_activity_container = view.findViewById(R.id.rl_activity_container);
        ns_live_video = view.findViewById(R.id.ns_live_video);//视频
        StatusBarUtil.setStatusBarPadding(getActivity(), ll_mblive_head);
        StatusBarUtil.setStatusBarTransparent(getActivity());
        pushContainerLayout = view.findViewById(R.id.push_container_layout);

        effectBoardLayout = view.findViewById(R.id.effectBoardLayout);
        flChat = view.findViewById(R.id.fl_chat);//公屏聊天消息
        mChatListLv = view.findViewById(R.id.lv_chat_list);
        pkChatModeRootView = view.findViewById(R.id.pkChatModeRootView);
        mb_play_close_layout = view.findViewById(R.id.mb_play_pk_close);
        mb_play_close_layout_old = view.findViewById(R.id.mb_play_pk_close_old);
        vs_pk_rank = view.findViewById(R.id.vs_pk_rank);
        rank_layout = view.findViewById(R.id.rank_layout);
        rankBottomLayout = this.view.findViewById(R.id.rank_bottom_layout);
        mPkIv = view.findViewById(R.id.iv_mb_liveroom_pk);
        mPrivateChatIv = view.findViewById(R.id.iv_mb_liveroom_privatechat);

        mb_msg_count = view.findViewById(R.id.mb_msg_count);//消息数
        mb_pk_flag = view.findViewById(R.id.mb_pk_flag);

        mb_pk_flag.setVisibility(View.GONE);
        mPlayMoreIv = view.findViewById(R.id.iv_mb_playroom_more);
        bounce_bombView = view.findViewById(R.id.bounce_bombView);

        mChatIv = view.findViewById(R.id.iv_mb_liveroom_chat);
        // The layout's default hint stays unless the application holds a non-empty hint.
        if (!TextUtils.isEmpty(ZalvoTiaApplication.chatInputHint)) {
            mChatIv.setText(ZalvoTiaApplication.chatInputHint);
        }

        summerProgress = view.findViewById(R.id.summer_pk_progress);
        // When the countdown on the progress bar finishes, the dual-screen PK is stopped. The
        // manager it uses is created at the end of initView, so the callback checks it for null.
        summerProgress.setCountDownFinish(this::stopDualScreenPk);

        mChatIv.setOnClickListener(this);
        mPrivateChatIv.setOnClickListener(this);
        mPkIv.setOnClickListener(this);
        mPlayMoreIv.setOnClickListener(this);
        view.findViewById(R.id.rl_mblive_close).setOnClickListener(this);//×
        listClick = view.findViewById(R.id.click);
        listClick.setOnClickListener(this);
        // The click listener is attached, but the view starts hidden and only takes clicks once
        // shown.
        listClick.setVisibility(View.GONE);

        mContentFloatStub = view.findViewById(R.id.vs_content_float);
        pkCompetitionStub = view.findViewById(R.id.live_pk_competition_stub);
        pk_start_layout = view.findViewById(R.id.pk_start_layout);
        mCountDownStub = view.findViewById(R.id.vs_play_live_countdown);

        //礼物
        ns_groupgiftview = view.findViewById(R.id.ns_groupgiftview);
        liveUtil = new LiveUtil(mTopLayerRl, ns_groupgiftview);
        giftDistriParent = view.findViewById(R.id.giftDistriParent);
        mbLiveGiftDistributionManager = new MBLiveGiftDistributionManager(giftDistriParent);
        mBounceDistributionManager = new BounceDistributionManager(bounce_bombView);
        ViewStub root = view.findViewById(R.id.ns_root);
        liveUtil.bindStub(root);
        ViewStub enterVideoGiftStub = (ViewStub) view.findViewById(R.id.mblive_video_gift_enter_room_anim);
        liveGiftVideoManager = LiveGiftVideoManager.instance.getInstance();
        liveGiftVideoManager.bindStub(enterVideoGiftStub);

        mFooterView = view.findViewById(R.id.ll_mb_liveroom_footer);
        rl_footer = view.findViewById(R.id.rl_footer);

        mDanmuView = view.findViewById(R.id.rl_liveroom_danmu);
        // The danmu view gets the room id as it stands now. A later change to roomId is not passed
        // on from here.
        mDanmuView.setCurrentRid(roomId);
        initPKVideoView();

        mb_phone_live_activity = view.findViewById(R.id.mb_phone_live_activity);

        mBeautyLayout = view.findViewById(R.id.beauty_layout);
        // The beauty stub is raised above its siblings. It is raised again when the effect board
        // opens, so it also stays above views added after this point.
        mBeautyLayout.bringToFront();
        tv_system_messages = view.findViewById(R.id.tv_system_messages);
        cd_system_messages = view.findViewById(R.id.cd_system_messages);
        view.findViewById(R.id.iv_play_pictore_ico).setOnClickListener(this);
        fl_pk_bt = view.findViewById(R.id.fl_pk_bt);
        playView = view.findViewById(R.id.playView);
        rootview = view.findViewById(R.id.rszl_root);

        liveroom_contenttalent = view.findViewById(R.id.iv_mb_liveroom_contenttalent);
        mNobilityAnim = view.findViewById(R.id.nobility_anim);
        liveroom_contenttalent.setOnClickListener(this);

        mBvBanner = view.findViewById(R.id.bv_banner);
        svgEnterLocalTycoonFlying = this.view.findViewById(R.id.svg_enterlocaltycoon_flying);
        headlineContentLayout = view.findViewById(R.id.layout_headline);
        // The util is created only once. A repeated initView keeps the existing one.
        if (wealthGradeFlyingUtil == null) {
            wealthGradeFlyingUtil = WealthGradeFlyingUtil.create(getActivity());
        }

        if (mBvBanner != null && TextUtils.equals(roomId, "666") && TextUtils.equals(roomId, "999")) {
            mBvBanner.setVisibility(View.GONE);
        }

        switchPrivateChatIv();
        mChatIv.setOnLongClickListener(view1 -> onChatLongClick(view1));

        mAnchorFlowCardView = view.findViewById(R.id.view_anchor_flow_card);
        svg_hot_word = view.findViewById(R.id.svg_hot_word);
        dualScreenPKManager = new DualScreenPKManager(view, getContext(), this);
    }

    /**
     * Returning true consumes the long press, so the ordinary click handler does not also fire.
     */
    private boolean onChatLongClick(View view) {
        StatisticsUtil.onEventDefault("921000");
        showPopWindow(view);
        return true;
    }

    private void loadSummerPKData() {
        HttpHelper.Companion.getInstance().getSummerPkData(roomId, data -> applySummerPkData(data));
    }

    //停止当前动画，执行下一个网页任务
    private void onWebTaskAnimEnd(View view, ViewGroup group) {
        if (view instanceof SVGAImageView) {
            SVGAImageView svgaView = (SVGAImageView) view;
            svgaView.stopAnimation(true);
            svgaView.clear();
        } else if (view instanceof AnimView) {
            ((AnimView) view).stopPlay();
        }
        group.removeAllViews();
        if (webLinkList != null && !webLinkList.isEmpty()) {
            executeWebTask(webLinkList.pollFirst());
        } else {
            isPlaying = false;
        }
    }

    private void shareToWeixin(UMShareListener umShareListener, View v) {
        ShareUtil.share(getActivity(), SHARE_MEDIA.WEIXIN, shareBitmap, umShareListener);
    }

    private void shareToWeixinCircle(UMShareListener umShareListener, View v) {
        ShareUtil.share(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, shareBitmap, umShareListener);
    }

    private void shareToQzone(UMShareListener umShareListener, View v) {
        ShareUtil.share(getActivity(), SHARE_MEDIA.QZONE, shareBitmap, umShareListener);
    }

    private void shareToQq(UMShareListener umShareListener, View v) {
        ShareUtil.share(getActivity(), SHARE_MEDIA.QQ, shareBitmap, umShareListener);
    }

    private void openPublicChat(String nickname) {
        // Nothing happens if the input helper has not been set.
        if (mMBInputHelper != null) {
            mMBInputHelper.bindFragment(this);
            mMBInputHelper.showWithMessage(mChatIv, true, false, nickname);
            // Public chat is aimed at a user with id 0 and the name "所有人", with the hint "大家".
            setPublicChatObject(new UserBase(0L, "所有人"));
            mMBInputHelper.setHintName("大家");
        }
    }

    private LiveStartPlayManager mbLiveStartPlayManeger;//开始直播
    private TextView mb_msg_count;
    private BlackListManager mbOperationManager;
    private LivePushManager aliLivePuspManager;
    private RelativeLayout rl_activity_container;
    private View effectBoardLayout;
    private View mb_phone_live_activity, vs_pk_rank;
    private RelativeLayout rank_layout;
    private View mb_play_close_layout;
    private View mb_play_close_layout_old;
    private SVGAImageView mPkIv;
    private ImageView mb_pk_flag;
    private View mFooterView;
    private View listClick;
    private View fl_pk_bt;
    private ViewStub mBeautyLayout;
    private TextView tv_system_messages;
    private View cd_system_messages;
    private LinkedList<WebPageTaskList> webLinkList;
    private boolean isPlaying;
    private GiftDistributionParentView giftDistriParent;
    private BounceBombView bounce_bombView;
    private BounceDistributionManager mBounceDistributionManager;
    private MBLiveGiftDistributionManager mbLiveGiftDistributionManager;
    private LiveGiftVideoManager liveGiftVideoManager;

    private String zegoRoomId;
    private String mPushStremUrl = "rtmp://push.stream-host.example/live/";

    private void initStartPlayManager() {
        // The upload host and push stream URL are requested before the start manager is built.
        getVideoUpHost();
        getPushStreamUrl();
        mbLiveStartPlayManeger = new LiveStartPlayManager(mb_phone_live_activity, getActivity(), new LiveStartPlayManager.Callback() {
            @Override
            public void onFinish() {
                getActivity().finish();
            }

            @Override
            public void onExtraLoaded(Bundle mBundle) {
                // The loaded bundle replaces arguments. If it is null, no field below is updated,
                // but the view switch and init steps after the block still run.
                arguments = mBundle;
                if (arguments != null) {
                    slogan = arguments.getString("slogan");
                    location = arguments.getString("location");
                    province = arguments.getString("province");
                    latitude = arguments.getDouble("latitude");
                    longitude = arguments.getDouble("longitude");
                    tagId = arguments.getInt("tagId");
                    tagname = arguments.getString("tagname");
                    signed = arguments.getInt("signed");
                    zegoRoomId = arguments.getString("zegoRoomID");
                    picLiveUrl = arguments.getString("pic_live_url");
                    LogUtil.log("RRRRRR", "playExtra  zegoRoomId =" + zegoRoomId);
                    if (AppGlobals.currentUser != null) {
                        roomInfo.setHeadimage(AppGlobals.currentUser.getAvatarUrl120());
                        roomInfo.setNickname(AppGlobals.currentUser.getNickname());
                        // The message is scheduled only while the activity exists and is not
                        // finishing, for an unsigned anchor (signed == 0) with the hint setting
                        // on. The delay is 5 * 1000 = 5000 ms.
                        if (mHandler != null && getActivity() != null && !getActivity().isFinishing()) {
                            if (signed == 0 && notitySettingManager.isHintAnchorEnabled()) {
                                mHandler.sendEmptyMessageDelayed(5005, 5 * 1000);
                            }
                        }
                    }
                    if (aliLivePuspManager != null) {
                        // Publishing starts 3000 ms after the extras load. getActivity() is read
                        // when the task runs, not when it is posted.
                        SafeThreadPool.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // roomId must hold a decimal integer by now. The empty default
                                // would make parseInt throw.
                                aliLivePuspManager.startPublish(mPushStremUrl, getActivity(), false, Integer.parseInt(roomId));
                            }
                        }, 3 * 1000);
                    }
                    if (mbOperationManager != null) {
                        mbOperationManager.updateMicStatus(aliLivePuspManager.isPublishing());
                    }
                    userMicUpOrDown(0);
                }
                // The play view and footer are shown, and the start-live panel is hidden, before
                // the data and animation setup.
                ViewFitterUtilKt.setViewsVisible(playView, rl_footer);
                ViewFitterUtilKt.setViewsGone(mb_phone_live_activity);
                initData();
                initAnchorInfo();
                startPreparAnimation();

                AudioManager audio_manager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                if (playType == 18 || playType == 19 && !audio_manager.isWiredHeadsetOn()) {
                    ToastUtil2.showToast(AppGlobals.appContext, "主播需佩戴耳机，避免音效出现问题");
                }


                // 4 * 60 * 1000 = 240000 ms, so this message fires four minutes after the extras
                // load.
                mHandler.sendEmptyMessageDelayed(2399, 4 * 60 * 1000);
                setGuidePicture();
            }

            @Override
            public void onDownMic() {
                downMicAndExit();
            }

            @Override
            public void onSwitchCamera() {
                switchCamera();
            }

            @Override
            public void onEffectBoardOpen() {
                // The work is posted to the UI thread because views may only be touched there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBeautyLayout.bringToFront();
                        if (aliLivePuspManager != null) {
                            aliLivePuspManager.attachView(MBPlayLiveFragment.this, effectBoardLayout, R.id.fl_effect_board, "EffectFragment");
                        }
                    }
                });
            }
        }, playType);
        // The listener keeps the field in step with the manager. The constructor above only
        // received the playType value held at that moment.
        mbLiveStartPlayManeger.setPlayTypeListener(playType -> setPlayType(playType));
        mbLiveStartPlayManeger.setOnReady(() -> {

        });
        // PK status and anchor info are fetched only for a logged-in user whose rid is neither
        // null nor "0".
        if (AppGlobals.currentUser != null && AppGlobals.currentUser.getRid() != null && !AppGlobals.currentUser.getRid().equals("0")) {
            getPKMatchStatus();
            fetchAnchorInfo(roomId, false);//获取主播信息
        }
    }

    private void showActivityFromTask(WebPageTaskList task) {
        initActivityView(task.getDownloadSource());
    }

    private void moreMicUiShow() {
        if (mChatListLv != null) {
            mChatListLv.setVisibility(View.VISIBLE);
        }
    }

    private DualScreenPKManager dualScreenPKManager;

    /**
     * The return type is Unit so the method can be handed to setCountDownFinish as a method
     * reference. The value returned is null.
     */
    private Unit stopDualScreenPk() {
        if (dualScreenPKManager != null) {
            dualScreenPKManager.hidePkViews();
            stopChannelMediaRelay();
        }
        return null;
    }

}
