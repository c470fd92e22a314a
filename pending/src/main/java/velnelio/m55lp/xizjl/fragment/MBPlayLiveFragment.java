package velnelio.m55lp.xizjl.fragment;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qgame.animplayer.AnimView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import app.AppGlobals;
import app.live.PkLiveController;
import app.live.overlay.SvgaFinishCallback;
import app.core.CountDownHelper;
import app.core.SettingsStore;
import app.util.DanmakuManager;
import app.util.LiveRoomHeadManager;
import app.util.ToastUtil2;
import app.util.LogUtil;
import app.util.WealthGradeFlyingUtil;
import app.util.PkCompetitionManager;
import app.util.LivePkManager;
import app.util.DomainConfigManager;
import app.util.event.EventActivitiesManager;
import app.gift.LiveGiftVideoManager;
import app.util.ChatClient;
import app.util.LiveStartPlayManager;
import app.util.BlackListManager;
import app.util.ShareUtil;
import app.util.ToastUtil3;
import app.util.LiveEventListener;
import app.util.LiveMessageListener;
import app.util.RoomNavigator;
import app.util.LiveUtil;
import app.util.EnterRoomFlyingUtil;
import app.util.ContentFloatManager;
import app.util.TalkUtil;
import velnelio.m55lp.xizjl.fragment.EffectSettingManager;
import app.store.NotifySettingsManager;
import velnelio.m55lp.xizjl.adapter.LiveEndDataAdapter;
import velnelio.m55lp.xizjl.adapter.MBChatRecyclerAdapter;
import velnelio.m55lp.xizjl.bean.ActivityInformation;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.BlackInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.DownloadSource;
import velnelio.m55lp.xizjl.bean.EndLiveData;
import velnelio.m55lp.xizjl.bean.HotWordListBean;
import velnelio.m55lp.xizjl.bean.LuckyBagInfo;
import velnelio.m55lp.xizjl.bean.MessageLevelBean;
import velnelio.m55lp.xizjl.bean.PKData;
import velnelio.m55lp.xizjl.bean.PkAnchorModel;
import velnelio.m55lp.xizjl.bean.RankListIfShow;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.SummerPkData;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.WebPageTaskList;
import velnelio.m55lp.xizjl.common.NewHeadLineView;
import velnelio.m55lp.xizjl.common.httphelp.MBPlayLiveHelper;
import velnelio.m55lp.xizjl.common.pk.newpk.dialog.NewPkDialogManager;
import velnelio.m55lp.xizjl.common.util.DualScreenPKManager;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.common.util.activities.SpringFestivalManager;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.BounceBombView;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.BounceDistributionManager;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.GiftDistributionParentView;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.MBLiveGiftDistributionManager;
import velnelio.m55lp.xizjl.common.util.rank.S3RankManager;
import velnelio.m55lp.xizjl.common.wish.LiveRoomAnchorWishManager;
import velnelio.m55lp.xizjl.view.MRecyclerView;
import velnelio.m55lp.xizjl.view.NobilityAnimView;
import velnelio.m55lp.xizjl.view.PictureSelectorDialog;
import velnelio.m55lp.xizjl.view.Summer2025PKProgressBar;
import velnelio.m55lp.xizjl.view.XCDanmuView;
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView;
import velnelio.m55lp.xizjl.view.banner.live.IBanner;
import velnelio.m55lp.xizjl.view.banner.pager2banner.MVPager2;
import velnelio.m55lp.xizjl.view.dialog.BlackHousePunishmentDialog;
import velnelio.m55lp.xizjl.view.dialog.LuckyBagPrizeDialog;
import velnelio.m55lp.xizjl.view.dialog.LuckyBagPrizeListDialog;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;
import velnelio.m55lp.xizjl.view.dialog.MBLiveMoreCommenDialog;
import velnelio.m55lp.xizjl.view.dialog.PlayPicLiveOptDialog;
import velnelio.m55lp.xizjl.view.liveroom.AnchorFlowCardView;
import velnelio.m55lp.xizjl.view.liveroom.BannerWebView;
import velnelio.m55lp.xizjl.view.liveroom.LiveActivityManager;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

import kotlin.Unit;

/**
 * 移动端开播
 */
public class MBPlayLiveFragment extends BaseFragment implements View.OnClickListener, LiveEventListener, LiveMessageListener {
    private static final String TAG = MBPlayLiveFragment.class.getSimpleName();

    //==================================开播message参数==========================================================================================================
    private static final int MSG_UPDATE_URL = 2399;//更新访问地址
    /**
     * Handler message codes; each must differ from every other code the same handler receives.
     */
    private static final int MSG_EXIT_ROOM = 5001;//退出房间
    private static final int MSG_KEEP_HEART = 5002;//保持心跳
    private static final int MSG_BLINK = 993;
    private static final int MSG_WIFI_UPDATE = 5004;//wifi提示更新UI
    private static final int REQUEST_CODE_PHOTO = 1013;
    /**
     * 设置聊天列表高度
     */
    public static final int MSG_SET_CHAT_LIST_HEIGHT = 111002;
    private static final int MSG_INPUT_DIALOG_STATE = 111003;


    /**
     * 显示频道提示
     */
    public static final int SHOW_CHANNEL_REMIND = 5005;

    private Dialog DissPlaydialog;
    private String outPlayphonehallposter;
    private PkCompetitionManager pkCompetitionManager;
    /**
     * Static, so the value is shared by every instance and outlives any single fragment.
     */
    public static String giftGameName = "";

    public DanmakuManager danmakuManager;

    private PkLiveController aliLivePuspManager;
    private LiveUtil liveUtil;
    private LiveEndDataAdapter liveEndDataAdapter;
    public LiveRoomAnchorWishManager liveRoomAnchorWishManager;

    private PictureSelectorDialog pictureSelectorDialog;

    private View fl_pk_bt;
    private TextView mb_msg_count;

    private View rl_footer;
    private NotifySettingsManager notitySettingManager;

    public LiveRoomHeadManager headManager;

    private SVGAImageView svgaImageView;

    private Group playView;
    private View iv_anchor_avatar;
    private View ll_mblive_head;

    private View pk_start_layout;
    private View mb_play_close_layout;
    private View mb_play_close_layout_old;

    private ImageView mb_pk_flag;
    private String outPlayTime;
    private String outPlayUserNum;
    private String outPlayFansNum;


    private ImageView close_iv_title;
    private TextView close_tv_look_number;
    private TextView close_tv_fans_number;
    private TextView close_tv_timer;
    private View cd_system_messages;
    private TextView tv_system_messages;

    private String mVideoUpHost = "videoupws.live.example";
    private RelativeLayout ns_live_video;
    private FrameLayout ns_groupgiftview;

    private FrameLayout flChat;//聊天的Frame
    private BounceBombView bounce_bombView;
    private FrameLayout pushContainerLayout;
    private TextView beyondTv2;


    private RelativeLayout mTopLayerRl;
    private ConstraintLayout.LayoutParams pushContainerLayoutParams;
    private MBInputDialogHelper mMBInputHelper;

    private MVPager2 mBvBanner;

    private ActivityInformation mActivityInformation;
    private LinkedList<IBanner> mBannerData = new LinkedList<>();
    private LinkedList<BannerWebView> bannerWebViewList = new LinkedList<>();
    private RelativeLayout rl_activity_container;

    private DualScreenPKManager dualScreenPKManager;

    private SummerPkData mSummerPkData;
    private Summer2025PKProgressBar summerProgress;

    private AnchorFlowCardView mAnchorFlowCardView;

    public boolean isSelectPhoto = false;

    private View vs_pk_rank;
    private RelativeLayout rank_layout;
    private RelativeLayout rankBottomLayout;

    private View listClick;//排行列表按钮
    private AnchorInfo anchorInfo;


    private MRecyclerView mChatListLv;
    private MBChatRecyclerAdapter mChatAdapter;

    private MbLiveGiftManager mbLiveGiftManager;

    private LiveActivityManager liveActivityManager;

    public Handler mHandler = new FragmentHandler(this);

    private SVGAImageView svgEnterLocalTycoonFlying;
    private EnterRoomFlyingUtil svgaEnterRoomFlyingUtil;
    private String mPushStremUrl = "rtmp://videoup.live.example/live/";
    private View effectBoardLayout;
    private ZalvoTiaVideoView mPKVideoView;
    private FrameLayout fl_pk_videoview;


    private ImageView iv_pkvideo_close, iv_pkvoice_close;

    public Dialog loadProgressDialog;

    private LinkedList<WebPageTaskList> webLinkList;

    private boolean isPlaying = false;

    private boolean isKeyBoardShowing = false;

    private ImageView livingEndcloseBack;

    private int tagId = -1;

    private boolean isShowSeatView = false;

    private MBLiveGiftDistributionManager mbLiveGiftDistributionManager;
    private BounceDistributionManager mBounceDistributionManager;

    private boolean qulifyTaskNotify = false;

    //===============================图片直播=======================================
    private String screenShotFileName;//截取文件名字

    private String picLiveUrl;
    private boolean picLiveState = false;//默认关闭
    private boolean haveSetPic = false;
    public MessageLevelBean messageLevelBean;
    public PlayPicLiveOptDialog picLiveOptDialog;
    private Dialog screenShotDialog;

    private ViewStub mBeautyLayout;
    private View mPlayMoreIv;

    private static final int REQUEST_MEDIA_PROJECTION = 14;

    private int pushType = 0;

    private int signed;

    //===================================截屏======================================================
    private Bitmap shareBitmap;

    private Bitmap qrcodeBitmap;

    private Bitmap qrcodeBgBitmap;

    private Bitmap qrcodeBgIconBitmap;

    /**
     * Starting a share calls userMicUpOrDown(0); cancelling a share does nothing.
     */
    private ShareUtil.ShareCallback shareCallBack = new ShareUtil.ShareCallback() {
        @Override
        public void onShareStart() {
            userMicUpOrDown(0);
        }

        @Override
        public void onShareCancel() {

        }
    };

    //================================END截屏======================================================

    private String slogan;
    /**
     * Public, so code outside this class can read or set it directly.
     */
    public boolean mIsReady = false;

    /**
     * 直播间活动
     */
    private EventActivitiesManager eventActivitiesManager;
    private View mb_phone_live_activity;
    /**
     * Starts as true, so the PK voice counts as closed until it is opened.
     */
    private boolean pkvoiceIsClosed = true;

    private S3RankManager sRankManager;

    private View anchorGuideView;

    private AlertDialog dismissDialog;

    private String province;

    public List<PkAnchorModel> mSummerPKModels = new ArrayList<>();

    private Random random;

    public int currentGuide = 0;

    public NewHeadLineView headlineContentLayout;

    private GiftDistributionParentView giftDistriParent;

    private List<EndLiveData> endLiveDataList = new ArrayList<>();

    private PopupWindow.OnDismissListener mbLiveGiftPopOnDismissListener;

    private EffectSettingManager effectSettingManager;

    private ConstraintLayout liveRoomGamesLayout;

    private TextView anchorCenter;
    private RoundTextView endDataCenter;
    private RecyclerView endDataRecy;

    private BlackHousePunishmentDialog blackHousePunishmentDialog;

    private long mCurrentDuration = 0L;

    /**
     * Held in milliseconds: 170 * 1000 = 170000 ms, which is 170 seconds.
     */
    private final int mValidHeartDuration = 170 * 1000;//有效心跳时长

    private Bundle arguments;
    private String banUID;
    private double latitude;
    private double longitude;
    private String location;
    private ImageView liveroom_contenttalent;
    private LiveGiftVideoManager liveGiftVideoManager;
    private ImageView lowLevelIv;
    private LuckyBagPrizeListDialog luckyBagPrizeListDialog;
    private LuckyBagPrizeDialog luckyBagResultDialog;
    private AnimView mAnimView;
    private TextView mChatIv;
    private ChatClient mClientManager;
    private ViewStub mContentFloatStub;
    private CountDownHelper mCountDownHelper;
    private ViewStub mCountDownStub;
    private XCDanmuView mDanmuView;
    private View mFooterView;
    private NobilityAnimView mNobilityAnim;
    private SVGAImageView mPkIv;
    private ImageView mPrivateChatIv;
    private UserBase mUser;
    public ContentFloatManager mbContentFloatManager;
    private LivePkManager mbLivePkManage;
    private LiveStartPlayManager mbLiveStartPlayManeger;
    private BlackListManager mbOperationManager;
    private RelativeLayout pkChatModeRootView;
    private ViewStub pkCompetitionStub;
    private int playType;
    private NetworkChangeReceiver receiver;
    private RoomInfo roomInfo;
    private View rootview;
    private SpringFestivalManager springFestivalManager;
    private View statusBarView;
    public SVGAImageView svg_hot_word;
    private String tagname;
    private AlertDialog tipsDialog;
    private WealthGradeFlyingUtil wealthGradeFlyingUtil;
    private String zegoRoomId;
    private TalkUtil talkUtil = null;
    private String roomId = "";
    private String gameId = "";
    private String videoFllow = "";
    private int pushContainerLayoutPkHeight = 0;
    private HotWordListBean hotWordListBean = null;
    private MBLiveMoreCommenDialog commenDialog = null;
    private int showTipsCount = 0;
    public boolean isShowTips = false;

    private void refreshLivePush() {
        // The field is copied to a local so the null check and the call use the same reference.
        PkLiveController aliLivePuspManager = this.aliLivePuspManager;
        if (aliLivePuspManager != null) {
            aliLivePuspManager.refresh();
        }
    }

    /**
     * These Unit-returning callbacks return null rather than Unit.INSTANCE. A null list is ignored
     * and leaves the shown list as it was.
     */
    private Unit onLuckyBagPrizeListLoaded(boolean refresh, List list) {
        if (list != null) {
            showLuckyBagPrizeList(list, refresh);
        }
        return null;
    }

    /**
     * The previous share bitmap is cleared first, so the popup never pairs with an older shot. The
     * QR image is then built from the new bitmap after the popup is shown. A null bitmap only
     * shows the failure toast.
     */
    private void onScreenShotTaken(Bitmap bitmap) {
        if (bitmap != null) {
            ToastUtil2.show(AppGlobals.appContext, "截屏成功");
            shareBitmap = null;
            showScreenShotPop(bitmap);
            qrCordBitmap(bitmap);
        } else {
            ToastUtil2.show(AppGlobals.appContext, "截屏失败");
        }
    }

    /**
     * A null file completes the effect straight away, the same as a normal finish. A loaded file
     * is played on the UI thread.
     */
    private Unit onAnimFileLoaded(Activity activity, ConstraintLayout layout, File file) {
        if (file != null) {
            activity.runOnUiThread(() -> playAnimFile(file));
        } else {
            AnimView mAnimView = this.mAnimView;
            if (mAnimView != null) {
                doCompletedAction(layout, mAnimView);
            }
        }
        return null;
    }

    /**
     * Runs after a pic-live image upload. Only code 1000 with a non-empty url submits the url and
     * marks picture live as on. The dialog is dismissed in every case, including failure or a
     * caught exception.
     */
    private Unit onPicLiveUploaded(String path, Dialog dialog, Integer code, String url) {
        // 1000 为上传成功
        if (code.intValue() == 1000 && !TextUtils.isEmpty(url)) {
            try {
                MBPlayLiveHelper.companion.getInstance().submitPicLiveUrl(MBPlayLiveFragment.class, roomId, url, null);
                picLiveState = true;
                BitmapFactory.decodeFile(path);
                haveSetPic = true;
                // With no earlier picture url, the switch status is set false before the switch is
                // checked.
                if (picLiveOptDialog != null) {
                    String picLiveUrl = this.picLiveUrl;
                    if (picLiveUrl == null || picLiveUrl.isEmpty()) {
                        picLiveOptDialog.setSwitchStatus(false);
                    }
                    picLiveOptDialog.setSwitchCheck(true);
                }
            } catch (Exception e) {
            }
        }
        dialog.dismiss();
        return null;
    }

    /**
     * The overlay is completed before the page opens. The clicked key is not used; the target
     * always comes from source.getClickUrl().
     */
    private void onSvgaKeyClicked(ConstraintLayout layout, DownloadSource source, String key) {
        doCompletedAction(layout, svgaImageView);
        RoomNavigator.openWebPage(getActivity(), roomInfo, source.getClickUrl(), "", 1);
    }

    /**
     * Picks which PK screen opens from the loaded data. A null result falls back to the plain PK
     * dialog. For pk_type 2 the checks below run in order and stop at the first that applies. Any
     * other type shows the rules page once, then the competition panel.
     */
    private Unit onPkDataLoaded(PKData data) {
        if (data != null) {
            if (data.getPk_type() == 2) {
                int is_pk = data.is_pk();
                String isPrepare = data.is_prepare();
                String isMatch = data.is_match();
                PKData match_data = data.getMatch_data();
                BlackInfo black_info = data.getBlack_info();
                // A black-house record with remarks outranks every other state. Only the
                // punishment dialog is shown and nothing else opens.
                if (black_info != null && !TextUtils.isEmpty(black_info.getRemarks())) {
                    NewPkDialogManager.companion.getInstance().showBlackHouseDialog(getContext(), black_info);
                    return null;
                }
                // Both flags must read "0" to go on; an active or preparing PK only shows a toast.
                // is_pk is compared as an int, is_prepare as a string.
                if (is_pk != 0 || !TextUtils.equals(isPrepare, "0")) {
                    ToastUtil3.showShort("PK中，请稍后再试");
                    return null;
                }
                // A pending match reopens its own dialog instead of starting a new PK. Types 111,
                // 112, 121 and 122 go to the invite dialog; any other type goes to the matching
                // dialog.
                if (!TextUtils.equals(isMatch, "0") && match_data != null) {
                    int type = match_data.getType();
                    if (type != 112 && type != 111 && type != 121 && type != 122) {
                        // A match whose time is 2 or less is dropped without showing any dialog.
                        if (match_data.getTime() <= 2L) {
                            return null;
                        }
                        NewPkDialogManager.companion.getInstance().showPkMatchingDialog(getContext(), match_data);
                    } else {
                        NewPkDialogManager.companion.getInstance().showPkInviteDialog(getContext(), match_data);
                    }
                    return null;
                }
                NewPkDialogManager.companion.getInstance().showPkDialog(getActivity().getSupportFragmentManager(), roomId);
            } else if (SettingsStore.getInstance().isFirstPkRule()) {
                // 首次进入 PK 时先展示规则页
                SettingsStore.getInstance().setFirstPkRule(false);
                // The flag is cleared before the page opens, so the rules page shows only on the
                // first PK entry.
                RoomNavigator.openWebPage(getActivity(), roomInfo,
                        DomainConfigManager.companion.getInstance().replaceDomain("https://www.live.example/activity/activity_manual/mobile_tip?id=1"), "pk规则",
                        2);
            } else {
                pkCompetitionManager.openPkPanel();
            }
        } else {
            NewPkDialogManager.companion.getInstance().showPkDialog(getActivity().getSupportFragmentManager(), roomId);
        }
        return null;
    }

    /**
     * Mask 1 adds a dim backdrop: #66000000 is black with alpha 0x66 = 102 of 255, about 40%
     * opacity. Other mask values leave the background unchanged.
     */
    private void playSvga(SVGAVideoEntity entity, com.opensource.svgaplayer.SVGADynamicEntity dynamicEntity, DownloadSource source) {
        SVGAImageView svgaImageView = this.svgaImageView;
        if (svgaImageView != null) {
            svgaImageView.setVideoItem(entity, dynamicEntity);
            this.svgaImageView.startAnimation();
            if (source.getMask() == 1) {
                this.svgaImageView.setBackgroundColor(Color.parseColor("#66000000"));
            }
        }
    }

    /**
     * Opens the rank float, but only while the activity is alive and not finishing and roomInfo is
     * set. For type 1, an explicit false show flag stops here; a null flag does not.
     */
    private Unit onRankListIfShowLoaded(int type, int point, RankListIfShow show) {
        if (getActivity() != null && !getActivity().isFinishing() && roomInfo != null) {
            if (type == 1 && show.getShow() != null && !show.getShow()) {
                return null;
            }
            createContentFloatManager();
            Bundle bundle = new Bundle();
            bundle.putSerializable("room_info", roomInfo);
            bundle.putInt("point", point);
            // show_type: type 0 gives 0 when show is true and 1 when it is false or null. Other
            // types give 3 when hotrank is 0, otherwise 2.
            if (type == 0) {
                bundle.putInt("show_type", show.getShow() != null && show.getShow().booleanValue() ? 0 : 1);
            } else if (show.getHotrank() == 0) {
                bundle.putInt("show_type", 3);
            } else {
                bundle.putInt("show_type", 2);
            }
            // Set as anchor before showing, since this fragment is the broadcasting side.
            mbContentFloatManager.setIsAnchor(true);
            mbContentFloatManager.showFloat(3, bundle);
        }
        return null;
    }

    /**
     * Handles a parsed SVGA overlay. With a click key, the animation stays until that key is
     * clicked. Without one, it ends itself when playback finishes. A null entity or a missing view
     * completes the effect at once.
     */
    private Unit onSvgaParsed(String clickKey, ConstraintLayout layout, DownloadSource source, Activity activity, SVGAVideoEntity entity,
            com.opensource.svgaplayer.SVGADynamicEntity dynamicEntity) {
        LogUtil.log(TAG, "svgaVideoEntity=" + entity);
        if (entity != null && this.svgaImageView != null) {
            // 有点击区域时由点击结束动画，否则播放完自动结束
            if (!TextUtils.isEmpty(clickKey)) {
                dynamicEntity.setClickArea(clickKey);
                this.svgaImageView.setOnAnimKeyClickListener(key -> onSvgaKeyClicked(layout, source, key));
            }
            this.svgaImageView.setCallback(new SvgaFinishCallback() {
                @Override
                public void onFinished() {
                    // The field is read again here because it may have changed since the callback
                    // was set. Clickable animations are ended by the click handler instead.
                    if (MBPlayLiveFragment.this.svgaImageView != null && TextUtils.isEmpty(clickKey)) {
                        MBPlayLiveFragment fragment = MBPlayLiveFragment.this;
                        fragment.doCompletedAction(layout, fragment.svgaImageView);
                    }
                }
            });
            // Playback is posted to the UI thread because it touches the view.
            activity.runOnUiThread(() -> playSvga(entity, dynamicEntity, source));
        } else {
            SVGAImageView svgaImageView = this.svgaImageView;
            if (svgaImageView != null) {
                doCompletedAction(layout, svgaImageView);
            }
        }
        return null;
    }

    private Unit onSvgaFailed(ConstraintLayout layout) {
        SVGAImageView svgaImageView = this.svgaImageView;
        if (svgaImageView != null) {
            doCompletedAction(layout, svgaImageView);
        }
        return null;
    }

    /**
     * Shown only when both num and lastTime are above zero. Zero or negative values, or a null
     * info, show nothing. headManager and its lucky-bag manager are still null-checked after
     * initHeadManager.
     */
    private Unit onLuckyBagInfoLoaded(LuckyBagInfo info) {
        if (info != null && info.getNum() > 0 && info.getLastTime() > 0) {
            initHeadManager();
            LiveRoomHeadManager headManager = this.headManager;
            if (headManager != null && headManager.getLuckyBagManager() != null) {
                this.headManager.getLuckyBagManager().showLuckyBag(info, 1);
            }
        }
        return null;
    }

    private void playAnimFile(File file) {
        AnimView mAnimView = this.mAnimView;
        if (mAnimView != null) {
            mAnimView.startPlay(file);
        }
    }

    /**
     * Does nothing while the dialog is already visible, so repeated calls show it only once.
     */
    private Unit showLuckyBagResultDialog() {
        Dialog luckyBagResultDialog = this.luckyBagResultDialog;
        if (luckyBagResultDialog != null && !luckyBagResultDialog.isShowing()) {
            this.luckyBagResultDialog.show();
        }
        return null;
    }

    private void refreshHeadManager() {
        LiveRoomHeadManager headManager = this.headManager;
        if (headManager != null) {
            headManager.refresh();
        }
    }

    private Unit onMoreTypeSelected(Integer type) {
        choseMoreType(type);
        return null;
    }

    /**
     * Opens login only when AppGlobals.currentUser is null. A signed-in user passes through with
     * no effect.
     */
    private Unit checkLogin() {
        if (AppGlobals.currentUser == null) {
            RoomNavigator.toLogin(getActivity(), 12);
        }
        return null;
    }

    /**
     * getContext() is null once the fragment is detached, so the picker is skipped then.
     */
    private Unit openPictureSelector() {
        if (getContext() != null) {
            showPictureSelectorDialog();
        }
        return null;
    }

    private Unit addLocalTipMessage() {
        // 本地插入的特殊消息，gid 为固定标记值
        ChatMessage message = new ChatMessage();
        message.setGid(-999999);
        message.setSource_type(1);
        liveUtil.addChatMessage(message);
        return null;
    }
}
