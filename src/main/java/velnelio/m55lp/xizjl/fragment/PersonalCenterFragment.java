/*
 * Builds and keeps up to date the personal-center tab of a live-streaming app. Its parts are a
 * header that switches between a logged-out and a logged-in layout, balance and diamond counters,
 * social counters, a middle row of shortcut items, an operations banner and a five-column grid of
 * feature entries. The view tree is inflated once and kept in rootView across view recreation, and
 * each onResume re-registers the user-change listener and refetches support contacts, banners and
 * counters. Nearly all displayed data is read from the shared AppGlobals.currentUser, which
 * getUserInfo overwrites field by field before setPersonalHeader redraws. Broadcast actions in
 * onReceive and the annotated refreshReMind method drive the red dots, which are read from
 * Analytics NewsRemind records. Taps go through onClick or onGridItemClick, and most of them need
 * a logged-in user or they open the login layout of MainTabActivity.
 */
package velnelio.m55lp.xizjl.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.utils.SharedPreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.statusbar.core.StatusBarUtil;
import app.AppGlobals;
import app.json.JsonUtilKt;
import app.core.SettingsStore;
import app.core.AppConfig;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.tracking.StatisticsUtil;
import l.z.a.m.model.BaseEvent;
import app.util.ToastUtil2;
import app.util.ImageLoader;
import app.util.LogUtil;
import ripple.DensityUtil2;
import app.util.DeviceInfoHolder;
import velnelio.m55lp.xizjl.bean.ServerConfig;
import app.util.HomeHotHelper;
import app.util.ActivityStackManager;
import app.util.AccountManager;
import app.util.TeenModeManager;
import app.util.CaptureCounter;
import app.util.TextViewUtil;
import app.util.ClickGuard;
import app.util.ViewUtil;
import app.util.RoomNavigator;
import lib.app.core.common.util.LiveRoomOpener;
import api.callback.PermissionRequester;
import live.base.app.module.util.api.LiveApi;
import api.callback.ApiCallbacks;
import app.store.NotifySettingsManager;
import app.login.UserChangeListener;
import app.login.LoginManager;
import app.login.AuthErrorHandler;
import app.analytics.Analytics;
import app.data.DataCollector;
import app.live.core.event.ActionDispatcher;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AccountBindPhoneActivity;
import velnelio.m55lp.xizjl.activity.AccountSeeManagerActivity;
import velnelio.m55lp.xizjl.activity.ActivityCenterActivity;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.AnchorEmojiActivity;
import velnelio.m55lp.xizjl.activity.DressUpActivity;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.PersonRankActivity;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.activity.RecommendScreenOpenActivity;
import velnelio.m55lp.xizjl.activity.SettingActivity;
import velnelio.m55lp.xizjl.activity.StealthSettingActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity;
import velnelio.m55lp.xizjl.adapter.PercentGrideAdapter;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AdvertiseInfo;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.InitRemindInfo;
import velnelio.m55lp.xizjl.bean.PercentGrideBaseBean;
import velnelio.m55lp.xizjl.bean.PercentGrideBean;
import velnelio.m55lp.xizjl.bean.ServiceAgentInfo;
import velnelio.m55lp.xizjl.bean.ServiceqqResult;
import velnelio.m55lp.xizjl.bean.SkinConfigBean;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.UserInfoResult;
import velnelio.m55lp.xizjl.common.SwitchAccountsManager;
import velnelio.m55lp.xizjl.common.httphelp.DownloadZipHelper;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.common.pickerutil.GetJsonDataUtil;
import velnelio.m55lp.xizjl.common.util.RecommendScreenOpenHelper;
import velnelio.m55lp.xizjl.common.util.SignNewManager;
import velnelio.m55lp.xizjl.fragment.cover.VideoCoverFragment;
import velnelio.m55lp.xizjl.fragment.friend.FriendsListFragment;
import velnelio.m55lp.xizjl.fragment.store.MyPropsParentFragment;
import velnelio.m55lp.xizjl.fragment.store.StoreParentFragment;
import velnelio.m55lp.xizjl.im.db.NewsRemind;
import velnelio.m55lp.xizjl.pay.ZhiFuActivity;
import velnelio.m55lp.xizjl.view.CustomNestedScrollView;
import velnelio.m55lp.xizjl.view.HeadBoxView;
import velnelio.m55lp.xizjl.view.NewUser100YiMainView;
import velnelio.m55lp.xizjl.view.PersonFriendItemView;
import velnelio.m55lp.xizjl.view.PersonShopItemView;
import velnelio.m55lp.xizjl.view.PersonWealthItemView;
import velnelio.m55lp.xizjl.view.RoundAngleFrameLayout;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.banner.BGABanner;
import velnelio.m55lp.xizjl.view.dialog.BaseDialog;
import velnelio.m55lp.xizjl.view.dialog.StartLiveDialog;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

import okhttp3.Call;

/**
 * Relies on BasePagerFragment hooks (registerReceiver, setBroadcastFilter, onReceive) to receive
 * named actions, and is itself the View.OnClickListener for every fixed header and middle-row view
 * wired in initView.
 */
public class PersonalCenterFragment extends BasePagerFragment implements View.OnClickListener {

    private static final String Tag = "PersonalCenterFragment >> ";
    /**
     * Lower bound of the 万 tier in initChargeItem. Smaller values are shown as plain digits with
     * no unit, so 9999 renders as "9999".
     */
    public static final long TENTHOUSAND = 10000;//万
    /**
     * The 万 tier includes this value. Only values strictly above it switch to 亿, so exactly
     * 100000000 is divided by TENTHOUSAND and gives 10000.0 before formatting.
     */
    public static final long A_HUNDRED_MILLION = 100000000;//亿
    /**
     * Public and static, so it is shared by every instance. A value of -1 means no confirmed
     * friend count. setLoginedHeaderView prefers it over the server count only when it is 0 or
     * more and the server count has not changed since the last header build.
     * initNotLoginHeaderView resets it to -1.
     */
    public static int realFriendCount = -1;
    /**
     * Not taken from the layout. initView constructs it and hands it the layout's avatar
     * ImageView. Its tag holds the avatar URL last loaded, so setPersonalHeader can skip reloading
     * an unchanged image.
     */
    private HeadBoxView head_img;
    private TextView tv_username;
    private ImageView icon_user_level;
    /**
     * Placeholder shown in place of icon_user_level. Its visibility is always set opposite to the
     * real level icon in the header methods.
     */
    private TextView icon_user_level_null;
    private ImageView ivVip;
    /**
     * Placeholder for the VIP badge. It is visible whenever ivVip is hidden, including for VIP
     * remainders outside 1 to 4.
     */
    private TextView ivVip_null;
    private TextView tvAge;
    //运营
    private BGABanner banner;
    //banner的圆角父布局
    private RoundAngleFrameLayout bannerLayout;
    /**
     * Cleared and refilled only when a non-empty list arrives. A null or empty response leaves the
     * old entries in place while the banner views are hidden.
     */
    public List<AdvertiseInfo> mAdvertiseInfo = new ArrayList<>();

    //未登录界面
    private TextView tvLoginRegister;
    private ImageView ic_to_login, iv_setting;
    private TextView tv_login_tips;
    private ConstraintLayout ll_login_layout;
    private View personal_center_guide;

    private RelativeLayout title_layout;
    private LinearLayout lyTeensModel;

    /**
     * Middle-row items. setMiddleViewStatus decides which of noble, start-living and pass-check is
     * visible, and the remind methods drive their dots.
     */
    private PersonShopItemView itemMiddleNoble;
    private PersonShopItemView itemMiddleDressShop;
    private PersonShopItemView itemMiddleMyProp;
    private PersonShopItemView itemMiddlePassCheck;
    private PersonShopItemView itemMiddleStartLiving;
    private PersonShopItemView itemMiddleGame;

    //已经登录界面
    private RoundTextView tvCopy;
    private ConstraintLayout ll_logined_layout;

    private ConstraintLayout userWealth;
    private PersonWealthItemView itemLastWealth;
    private PersonWealthItemView itemEarnWelath;
    private TextView tv_user_id;
    private ImageView personal_center_arrow, nobleImg;
    private FrameLayout fl_live;
    //关注数量 ，粉丝数量，来访数量，好友数量
    private PersonFriendItemView itemFan, itemFollow, itemVisitor, itemFriend;
    /**
     * callNumber, underAgeNumber and qqNumber are filled by getRecruitQQ. While all three are set,
     * that method returns without a request.
     */
    private String callNumber;//电话客服热线
    private String underAgeNumber;//未成年专线
    private ServiceAgentInfo qqNumber;
    private RelativeLayout rl_activity, rl_title;
    /**
     * Together with percentGrideAdapter this stays unset when initView finds no context, which is
     * why most refresh methods null-check the adapter.
     */
    private RecyclerView percentGrideView;
    private PercentGrideAdapter percentGrideAdapter;
    //切换账号
    private ImageView ivCheckAccount;
    /**
     * Server friend count recorded at the last logged-in header build. It is compared with the
     * next server count to decide whether realFriendCount is still current. Logging out resets it
     * to 0.
     */
    private int personGetFriendCount = 0;
    /**
     * ivSettingRemind is the settings red dot, shown or hidden by refershInfoRemind through
     * setVisib.
     */
    private ImageView ivInfoRemind, ivSettingRemind;
    private View rl_phone_root;
    private View rootView;
    /**
     * Created once in onCreate. onResume re-adds it when the notifier no longer holds it, and
     * onDestroy removes it.
     */
    private UserChangeListener iUserManager;
    /**
     * Created lazily by closeReturnReward and reused on later calls. Its content view is
     * re-inflated each time.
     */
    private AlertDialog dismissDialog;

    private ImageView personalSkinBgView;//皮肤背景图片
    /**
     * Top skin image behind the avatar. sendSkinBgMargin changes its bottom margin, and it is
     * hidden when skinning is disabled.
     */
    private ImageView personSkinBgTopView;//头像皮肤背景
    private TextView tv_title;//标题
    private AuthErrorHandler mTokenHelper;

    /**
     * Becomes true only once the skin background file exists and its load has been started. While
     * it is true, setSkin returns at once, so later skin-update broadcasts do not reapply colors.
     * Any exception inside setSkin sets it back to false.
     */
    private boolean isSkinSetOk;//皮肤是否设置ok

    /**
     * These four references are captured by id in loadPercentGrideData from the most recently
     * loaded list. The remind code flips their dot flags directly and then calls
     * notifyDataSetChanged. Each stays null until a list containing its id has been parsed.
     */
    private PercentGrideBean item_daily_task = null;//任务中心
    private PercentGrideBean item_room_manger = null;//守护
    private PercentGrideBean item_true_love = null;//真爱团
    private PercentGrideBean item_start_remind = null;//开播提醒

    /**
     * Created in onCreateView together with rootView. initLiveState reads it, and the
     * anchor-center and anchor-bill taps call disableLiveAnchor on it.
     */
    private NotifySettingsManager notitySettingManager;//开播提醒设置

    /**
     * Kept so onConfigurationChanged can tell whether the dialog is showing and rebuild it for the
     * new orientation.
     */
    private StartLiveDialog startLiveDialog;

    private CustomNestedScrollView root_scroll_view;

    /**
     * Latches true the first time a head frame forces the negative margin. After that,
     * sendSkinBgMargin keeps the margin while a user exists, even if the frame is cleared.
     */
    private boolean isSetSkinMargin;
    private PersonShopItemView itemActiveCenter;

    private NewUser100YiMainView oldUserPersonalIcon;
    /**
     * Starts empty and is replaced only by a non-empty jump URL from fetchMyPageBanner.
     * openOldUserPage opens whatever value is current.
     */
    private String jumpOldUserUrl = "";

    /**
     * Inflates and wires the layout only while rootView is null. Later calls return the same tree,
     * which onDestroyView detaches from its old parent, so listeners, adapter and field references
     * survive view recreation.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.logVerboseTagged(Tag, " onCreateView ");
        if (rootView == null) {
            // Created together with the first inflate, so it lives exactly as long as rootView.
            notitySettingManager = new NotifySettingsManager(getActivity());
            rootView =
                    inflater.inflate(R.layout.fragment_personal_root, container, false);
            // Runs right after inflating and before initView, so the gray layer covers the whole
            // tree from the first frame.
            setAppTheme();
            initView();
        }
        return rootView;
    }

    /**
     * Refresh sequence run each time the tab resumes. onReceive also calls it directly for the
     * ban-anchor action, so every step must tolerate running again while the fragment is already
     * resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Adds the listener only when it is missing, so repeated resumes never register it twice.
        if (ZalvoTiaApplication.getUserChangeNotifier() != null) {
            if (!ZalvoTiaApplication.getUserChangeNotifier().hasUserChangeListener(iUserManager)) {
                ZalvoTiaApplication.getUserChangeNotifier().addUserChangeListener(iUserManager);
            }
        }
        // Returns without a request once all three support values are cached.
        getRecruitQQ();
        if (AppGlobals.currentUser == null) {
            fl_live.setVisibility(View.GONE);
        }
        refershStealthView();
        // Asks listeners of the message-center refresh action to update. The numeric code and null
        // payload are passed through unchanged, and nothing comes back here.
        ActionDispatcher.getInstance().sendEvent("action_refersh_message_center", 1048581, null);
        // The phone-binding prompt appears at most once while CaptureCounter.count stays nonzero.
        // For example, with count 0 and an empty phone the prompt becomes visible and count
        // becomes 1. On the next resume the else branch hides it.
        if (AppGlobals.currentUser != null && TextUtils.isEmpty(AppGlobals.currentUser.getPhone()) && CaptureCounter.count == 0) {
            TextViewUtil.setViewVisibility(rl_phone_root, View.VISIBLE);
            CaptureCounter.count = 1;
        } else {
            TextViewUtil.setViewVisibility(rl_phone_root, View.GONE);
        }
        if (AppGlobals.currentUser != null) {
            initChargeItem();
            // ll_logined_layout is GONE after initView and after a logout. Finding it GONE with a
            // user present means the logged-in header was never built, so a full rebuild runs here
            // without waiting for a user-change event.
            if (ll_logined_layout.getVisibility() == View.GONE) {
                setPersonalHeader();
            }
        }
        // Banner data is requested on every resume rather than cached.
        getBannerList();
    }

    /**
     * Only a dialog that is showing is rebuilt. It is dismissed, its reference dropped, and a new
     * one created, so StartLiveDialog.create runs against the new configuration.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (startLiveDialog != null && startLiveDialog.isShowing()) {
            //横竖屏切换
            startLiveDialog.dismiss();
            startLiveDialog = null;
            showStartLiveDialog();
        }
    }

    /**
     * Runs before onCreateView, so the listener exists before the first onResume. The listener
     * picks the header by both IM connection and user presence: a user with
     * AccountManager.imConnected false still gets the logged-out header, with its counters zeroed.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used only in the exception path of getUserInfo, where it receives the raw response json.
        mTokenHelper = new AuthErrorHandler();
        iUserManager = new UserChangeListener() {
            @Override
            public void onUserChanged() {
                if (AccountManager.imConnected && AppGlobals.currentUser != null) {
                    setLoginedHeaderView();
                } else {
                    initNotLoginHeaderView();
                }
            }
        };
        if (ZalvoTiaApplication.getUserChangeNotifier() != null) {
            ZalvoTiaApplication.getUserChangeNotifier().addUserChangeListener(iUserManager);
        }
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * Looks up every view from rootView, makes this fragment their click listener, builds the grid
     * and starts the first grid, skin and old-user loads. It runs once per fragment instance,
     * because onCreateView calls it only while rootView is null.
     */
    private void initView() {
        percentGrideView = rootView.findViewById(R.id.percentGrideView);
        itemFan = rootView.findViewById(R.id.itemFan);
        itemFollow = rootView.findViewById(R.id.itemFollow);
        itemVisitor = rootView.findViewById(R.id.itemVisitor);
        itemFriend = rootView.findViewById(R.id.itemFriend);
        tvCopy = rootView.findViewById(R.id.tvCopy);
        userWealth = rootView.findViewById(R.id.userWealth);
        itemLastWealth = rootView.findViewById(R.id.itemLastWealth);
        itemEarnWelath = rootView.findViewById(R.id.itemEarnWelath);
        itemMiddleDressShop = rootView.findViewById(R.id.itemMiddleDressShop);
        itemMiddleMyProp = rootView.findViewById(R.id.itemMiddleMyProp);
        itemActiveCenter = rootView.findViewById(R.id.itemActiveCenter);
        itemMiddlePassCheck = rootView.findViewById(R.id.itemMiddlePassCheck);
        itemMiddleNoble = rootView.findViewById(R.id.itemMiddleNoble);
        itemMiddleStartLiving = rootView.findViewById(R.id.itemMiddleStartLiving);
        itemMiddleGame = rootView.findViewById(R.id.itemMiddleGame);
        tvAge = rootView.findViewById(R.id.tv_age);
        banner = rootView.findViewById(R.id.banner);
        bannerLayout = rootView.findViewById(R.id.ra_layout);
        ivVip = rootView.findViewById(R.id.ivVip);
        personal_center_guide = rootView.findViewById(R.id.personal_center_guide);
        title_layout = rootView.findViewById(R.id.title_layout);
        // Pads the title bar by the status-bar height of the host activity.
        StatusBarUtil.setTitleBarPadding(getActivity(), title_layout);
        lyTeensModel = rootView.findViewById(R.id.ly_teens_model_gone);
        tvLoginRegister = rootView.findViewById(R.id.tvLoginRegister);
        ic_to_login = rootView.findViewById(R.id.ic_to_login);
        tv_login_tips = rootView.findViewById(R.id.tv_login_tips);
        ll_login_layout = rootView.findViewById(R.id.ll_login_layout);
        ll_logined_layout = rootView.findViewById(R.id.ll_logined_layout);
        ll_login_layout.setOnClickListener(this);
        ll_logined_layout.setOnClickListener(this);
        // Starts hidden. setLoginedHeaderView reveals it, and onResume uses this GONE state to
        // detect a logged-in header that was never built.
        ll_logined_layout.setVisibility(View.GONE);
        itemLastWealth.setOnClickListener(this);
        itemEarnWelath.setOnClickListener(this);
        itemFriend.setOnClickListener(this);
        itemActiveCenter.setOnClickListener(this);
        // The wrapper receives the layout's ImageView. Clicks are attached to that inner view
        // through getIv_head, so onClick sees R.id.head_img.
        head_img = new HeadBoxView(getActivity());
        head_img.setHeadImageView((ImageView) rootView.findViewById(R.id.head_img));
        tv_user_id = rootView.findViewById(R.id.tv_user_id);
        iv_setting = rootView.findViewById(R.id.iv_setting);
        tv_username = rootView.findViewById(R.id.textView_personal_userName);
        tv_username.setOnClickListener(this);
        icon_user_level = rootView.findViewById(R.id.icon_user_level);
        icon_user_level_null = rootView.findViewById(R.id.icon_user_level_null);
        ivVip_null = rootView.findViewById(R.id.ivVip_null);
        personal_center_arrow = rootView.findViewById(R.id.personal_center_arrow);
        personalSkinBgView = rootView.findViewById(R.id.personalSkinBgView);
        personSkinBgTopView = rootView.findViewById(R.id.personSkinBgTopView);
        tv_title = rootView.findViewById(R.id.tv_title);
        root_scroll_view = rootView.findViewById(R.id.root_scroll_view);
        rl_title = rootView.findViewById(R.id.rl_title);
        rl_phone_root = rootView.findViewById(R.id.rl_phone_root);
        rl_phone_root.setOnClickListener(this);
        rootView.findViewById(R.id.iv_dissmiss_phone_binding).setOnClickListener(this);
        rootView.findViewById(R.id.iv_binding_btn).setOnClickListener(this);
        rootView.findViewById(R.id.itemWealthLevel).setOnClickListener(this);
        rootView.findViewById(R.id.itemNobleLevel).setOnClickListener(this);
        iv_setting.setOnClickListener(this);
        personal_center_arrow.setOnClickListener(this);
        itemFan.setOnClickListener(this);
        itemVisitor.setOnClickListener(this);
        itemFollow.setOnClickListener(this);
        head_img.getIv_head().setOnClickListener(this);
        itemMiddleDressShop.setOnClickListener(this);
        itemMiddleMyProp.setOnClickListener(this);
        itemMiddleGame.setOnClickListener(this);
        rl_activity = rootView.findViewById(R.id.rl_activity);
        ivCheckAccount = rootView.findViewById(R.id.ivCheckAccount);
        ivCheckAccount.setOnClickListener(this);
        // The account-switch button is visible only with a user. setPersonalHeader and getUserInfo
        // show it again after login.
        if (AppGlobals.currentUser != null) {
            ViewUtil.show(ivCheckAccount);
        } else {
            ViewUtil.hide(ivCheckAccount);
        }
        fl_live = rootView.findViewById(R.id.fl_live);
        oldUserPersonalIcon = rootView.findViewById(R.id.oldUserPersonalIcon);
        // Reads only AppConfig and currentUser, so it can run before the grid exists.
        setMiddleViewStatus();//设置个人中心的中间部分
        oldUserPersonalIcon.setOnClickListener(view -> openOldUserPage(view));
        Context context = getContext();
        // Grid setup is skipped without a context. percentGrideAdapter then stays null, and the
        // grid is never loaded for this instance.
        if (context != null) {
            List<PercentGrideBean> datas = new ArrayList<>();
            // Five columns laid out vertically and not reversed, so beans fill rows of five in
            // list order.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5, LinearLayoutManager.VERTICAL, false);
            percentGrideView.setLayoutManager(gridLayoutManager);
            percentGrideAdapter = new PercentGrideAdapter(datas, context);
            percentGrideView.setAdapter(percentGrideAdapter);
            // Local defaults from center_tab.json are shown first so the grid is filled at once.
            // fetchIconList then replaces them when the server answers, and both results pass
            // through loadPercentGrideData.
            loadGrideDefaultData();
            getGrideData();//获取网络数据
            percentGrideAdapter.setOnItemClickListener((adapter, view, position) -> onGridItemClick(adapter, view, position));

        }
        // Hidden here, and every branch of initLiveState also hides it.
        fl_live.setVisibility(View.GONE);
        itemMiddlePassCheck.setOnClickListener(this);
        itemMiddleNoble.setOnClickListener(this);
        itemMiddleStartLiving.setOnClickListener(this);
        rl_activity.setOnClickListener(this);
        fl_live.setOnClickListener(this);
        ivSettingRemind = rootView.findViewById(R.id.iv_personal_setting_remind);
        ivInfoRemind = rootView.findViewById(R.id.iv_personal_info_remind);
        nobleImg = rootView.findViewById(R.id.nobleImg);
        refershTeensModelGone();
        tvCopy.setOnClickListener(view -> copyUserId(view));
        // The default background is set first. setSkin replaces it with a downloaded file only
        // when skinning is enabled and that file exists.
        personalSkinBgView.setVisibility(View.VISIBLE);
        personalSkinBgView.setImageResource(R.drawable.percent_center_bg);
        setSkin();
        // The old-user entry is fetched only when getUserOld5 is 1. refreshOldIcon applies the
        // same rule later and hides the icon otherwise.
        if (AppGlobals.currentUser != null && AppGlobals.currentUser.getUserOld5() == 1) {
            getOldUserUrl();
        }
    }

    /**
     * Shows a non-cancelable dialog with a transparent-background style and a single confirm
     * button that dismisses it. The dialog is shown first, and only afterwards does its window
     * receive the custom content view, so that view replaces whatever show installed.
     */
    private void closeReturnReward() {
        if (getActivity() == null) {
            return;
        }
        if (dismissDialog == null) {
            dismissDialog = new AlertDialog.Builder(getActivity(), R.style.CustomBgTransparentDialog).create();
        }
        if (!dismissDialog.isShowing()) {
            dismissDialog.show();
        }
        dismissDialog.setCancelable(false);
        dismissDialog.setCanceledOnTouchOutside(false);
        Window window = dismissDialog.getWindow();
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_return_reward_close, null);
        WindowManager.LayoutParams attributes = dismissDialog.getWindow().getAttributes();
        // The width equals the short screen side, so the dialog spans the full width in portrait
        // and keeps the same pixel width in landscape.
        attributes.width = AppGlobals.getScreenShortSide(getActivity());
        dismissDialog.getWindow().setAttributes(attributes);
        if (window != null) {
            window.setContentView(contentView);
        }
        window.setGravity(Gravity.CENTER);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets focused views in the dialog interact with the soft
        // keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        contentView.findViewById(R.id.tv_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissDialog != null && dismissDialog.isShowing()) {
                    dismissDialog.dismiss();
                }
            }
        });
    }

    /**
     * Hides lyTeensModel while children mode is on and shows it otherwise. Because
     * setPersonalHeader calls it too, a mode change shows on the next header rebuild.
     */
    private void refershTeensModelGone() {
        if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
            lyTeensModel.setVisibility(View.GONE);
        } else {
            lyTeensModel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing once the activity is gone or finishing. The page opened is the last non-empty
     * jump URL delivered to showOldUserIcon, passed through resolveUrl.
     */
    private void openOldUserPage(View view) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        StatisticsUtil.onEventDefault("999264");
        AdvertiseActivity.start(getActivity(), false, true, ServerConfig.UrlConfig.getInstance().resolveUrl(jumpOldUserUrl), "重逢之旅");
    }

    /**
     * Parses the file that GetJsonDataUtil returns for center_tab.json. A null parse result leaves
     * the grid empty until the network list arrives.
     */
    private void loadGrideDefaultData() {
        //获取json设置默认九宫格数据
        if (getActivity() != null) {
            PercentGrideBaseBean grideBaseBeans = JsonUtilKt.parseJson(GetJsonDataUtil.getJson(getActivity(),  "center_tab.json"), PercentGrideBaseBean.class);
            if (null != grideBaseBeans) {
                loadPercentGrideData(grideBaseBeans.getData());
            }
        }
    }

    /**
     * Logged-out users are sent uid "0". The result reaches onGridDataLoaded and then the same
     * loadPercentGrideData path as the local defaults. initView and both header builders call
     * this, so every header change refetches the grid.
     */
    private void getGrideData() {
        UserBase currentUser = AppGlobals.currentUser;
        String uId = "0";
        if (currentUser != null) {
            uId = String.valueOf(currentUser.getUid());
        }
        HttpHelper.Companion.getInstance().fetchIconList(PersonalCenterFragment.class, uId, (data) -> onGridDataLoaded(data));
    }

    /**
     * Rechecks old-user eligibility. Eligible users trigger a fetch whose result decides the
     * icon's visibility, and everyone else has it hidden at once.
     */
    private void refreshOldIcon(){
        if(AppGlobals.currentUser != null && AppGlobals.currentUser.getUserOld5() == 1){
            getOldUserUrl();
        }else{
            ViewUtil.hide(oldUserPersonalIcon);
        }
    }

    private void getOldUserUrl() {
        HttpHelper.Companion.getInstance().fetchMyPageBanner((iconUrl, jumpUrl) -> showOldUserIcon(iconUrl, jumpUrl));
    }

    /**
     * An empty icon URL hides the entry. A non-empty one shows it and loads the image with
     * old_user_personalcenter_icon as placeholder, and the view is shown even if no context
     * remains for the load. The jump URL is overwritten only when non-empty, so a response with an
     * icon but no link keeps the previous link.
     */
    private Unit showOldUserIcon(String iconUrl, String jumpUrl) {
        if (!TextUtils.isEmpty(iconUrl)) {
            ViewUtil.show(oldUserPersonalIcon);
            if (getContext() != null) {
                ImageLoader.loadWithIntPlaceholder(getContext(), iconUrl, oldUserPersonalIcon, R.drawable.old_user_personalcenter_icon);
            }
            if (!TextUtils.isEmpty(jumpUrl)) {
                jumpOldUserUrl = jumpUrl;
            }
        } else {
            ViewUtil.hide(oldUserPersonalIcon);
        }
        return null;
    }

    /**
     * Requests the advertise list for key "109". A non-empty result replaces mAdvertiseInfo and
     * rebuilds the banner, while null or empty hides both the banner and its rounded container.
     */
    private void getBannerList() {
        LiveApi.getInstance().getAdvertiseList("109", new ApiCallbacks.AdvertiseListCallback() {
            @Override
            public void getData(List<AdvertiseInfo> advertiseInfos) {
                if (advertiseInfos != null && advertiseInfos.size() > 0) {
                    mAdvertiseInfo.clear();
                    mAdvertiseInfo.addAll(advertiseInfos);
                    initBanner();
                    ViewFitterUtilKt.setVisibleOrGone(banner, true);
                    ViewFitterUtilKt.setVisibleOrGone(bannerLayout, true);
                } else {
                    ViewFitterUtilKt.setVisibleOrGone(banner, false);
                    ViewFitterUtilKt.setVisibleOrGone(bannerLayout, false);
                }
            }
        });
    }

    /**
     * Sizes the banner to a 355:86 ratio against the short screen side minus 20dp of margin. For
     * example, with a 1080px short side and 20dp equal to 60px: (1080 − 60) × 86 / 355 = 87720 /
     * 355 = 247px after integer division. The adapter and click delegate are then rebuilt on every
     * call.
     */
    private void initBanner() {
        if (banner == null || getContext() == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        int widthDpVal = 355;
        int heightDpVal = 86;
        layoutParams.height = ((AppGlobals.getScreenShortSide(getContext()) - DensityUtil2.dpToPx(getContext(), 20.0F)) * heightDpVal / widthDpVal);
        banner.setLayoutParams(layoutParams);

        BGABanner.Adapter<View, AdvertiseInfo> bannerAdapter;
        bannerAdapter = new BGABanner.Adapter<View, AdvertiseInfo>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, AdvertiseInfo model, int position) {
                if (model != null) {
                    ImageView ivShow = itemView.findViewById(R.id.iv_show);
                    ImageLoader.loadBannerImage(getContext(), model.getFocus_pic_url(), ivShow);
                }
            }
        };
        // Auto-play runs only with more than one item, so a single banner stays still.
        banner.setAutoPlayAble(mAdvertiseInfo.size() > 1);
        banner.setAdapter(bannerAdapter);
        // Each page inflates layout_for_banner, and fillBannerItem looks for iv_show inside it.
        // Renaming that view id breaks image loading.
        banner.setData(R.layout.layout_for_banner, mAdvertiseInfo, null);
        banner.setDelegate(new BGABanner.Delegate<View, AdvertiseInfo>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, AdvertiseInfo model, int position) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Taking the position modulo the list size maps any reported position into the
                // list. For example, with 3 ads, position 4 maps to index 1.
                AdvertiseInfo advertiseInfo = mAdvertiseInfo.get(position % mAdvertiseInfo.size());
                if (advertiseInfo != null) {
                    // Opens AdvertiseActivity with the ad's link, title and description extras,
                    // then records the ad click through StatisticsUtil.
                    Intent intent = new Intent(getContext(), AdvertiseActivity.class);
                    intent.putExtra("url", advertiseInfo.getFocus_link_url());
                    intent.putExtra("title", advertiseInfo.getFocus_title());
                    intent.putExtra("desc", advertiseInfo.getFocus_desc());
                    getContext().startActivity(intent);
                    StatisticsUtil.submitAdClick(2, advertiseInfo.getId(), 1);
                }
            }
        });
    }

    /**
     * Hosts the store fragment in TranslucentSubPageActivity. The noble-level tap and grid id 6
     * both land here.
     */
    public void startShopCenter() {
        TranslucentSubPageActivity.start(getActivity(), StoreParentFragment.class);
    }


    /**
     * Full header rebuild. Without a user it falls back to the logged-out layout. Otherwise it
     * reloads the avatar only if the URL differs from head_img's tag, then redraws the name,
     * middle row, logged-in counters, balances and live-state views. It runs after getUserInfo
     * finishes, on refresh_login_view, and from onResume while the logged-in layout is still
     * hidden.
     */
    private void setPersonalHeader() {
        refershTeensModelGone();
        if (AppGlobals.currentUser == null) {
            initNotLoginHeaderView();
        } else {
            LogUtil.logVerboseTagged(Tag, "getTheUserInfo info is not null " + "  AvatarUrl120 = " + AppGlobals.currentUser.getAvatarUrl120());
            if (AppGlobals.currentUser.getAvatarUrl120() != null && head_img != null) {
                // The tag comparison avoids reloading the same avatar on every refresh. Each
                // changed URL is also stored under sp_user_header in SharedPreferenceUtils.
                if (head_img.getTag() == null || !TextUtils.equals(head_img.getTag().toString(), AppGlobals.currentUser.getAvatarUrl120())) {
                    SharedPreferenceUtils.putStringData("sp_user_header", AppGlobals.currentUser.getAvatarUrl120());
                    ImageLoader.loadWithPlaceholderBitmap(getActivity(), AppGlobals.currentUser.getAvatarUrl120(), head_img.getIv_head());
                }
                // Scale, frame and skin margin are reapplied even when the avatar is unchanged,
                // because the head frame can change on its own.
                head_img.setScale(1.4f);
                sendSkinBgMargin();
                head_img.setHeadFrame(AppGlobals.currentUser.getHeadframe());
                head_img.setTag(AppGlobals.currentUser.getAvatarUrl120());
            }
            if (nobleImg != null) {
                RoomNavigator.loadNobleBadge(getActivity(), AppGlobals.currentUser.getNoble_badge(), nobleImg);
            }

            //显示用户名
            tv_username.setText("" + AppGlobals.currentUser.getNickname());
            setMiddleViewStatus();//设置个人中心的中间部分
            setLoginedHeaderView();
            initChargeItem();
            ViewUtil.show(ivCheckAccount);//显示多端登录
            initLiveState();
        }
    }

    /**
     * 根据头像框调整头像皮肤背景的下边距
     */
    private void sendSkinBgMargin(){
        try {

            // Acts only while the top skin view is visible and has RelativeLayout params, and does
            // nothing in any other case. A negative 25dp bottom margin pulls the skin top down
            // toward the avatar. Exceptions are dropped, so a layout problem here never stops the
            // header refresh that called it.
            if(personSkinBgTopView != null && personSkinBgTopView.getVisibility() == View.VISIBLE){
                ViewGroup.LayoutParams params = personSkinBgTopView.getLayoutParams();
                if(params != null && params instanceof RelativeLayout.LayoutParams){
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;

                    // isSetSkinMargin keeps the negative margin after the frame is removed, as
                    // long as a user exists. A null user always resets the margin to zero, but it
                    // does not clear the flag.
                    if (AppGlobals.currentUser != null
                            && (!TextUtils.isEmpty(AppGlobals.currentUser.getHeadframe()) || isSetSkinMargin)){
                        layoutParams.setMargins(0, 0, 0, -ViewFitterUtilKt.dpToPx(getActivity(), 25));
                        isSetSkinMargin = true;
                    }else{
                        layoutParams.setMargins(0, 0, 0, 0);
                    }

                    personSkinBgTopView.setLayoutParams(layoutParams);

                }
            }

        }catch (Exception e){
        }

    }

    /**
     * Both rl_activity and fl_live end up GONE in every branch. The only other effect is the
     * statistics event logged for users who are not anchors.
     */
    private void initLiveState() {
        if (AppGlobals.currentUser == null) {
            rl_activity.setVisibility(View.GONE);
            fl_live.setVisibility(View.GONE);
        } else {
            if (AppGlobals.currentUser.getIs_anchor() == 1) {
                //已成为主播
                rl_activity.setVisibility(View.GONE);
                fl_live.setVisibility(View.GONE);
                if (!notitySettingManager.isLiveAnchorEnabled() || AppGlobals.currentUser.getIsCert() == 1) {
                    rl_activity.setVisibility(View.GONE);
                    fl_live.setVisibility(View.GONE);
                }
            } else {
                rl_activity.setVisibility(View.GONE);
                if (AppGlobals.currentUser != null) {
                    fl_live.setVisibility(View.GONE);
                }
                StatisticsUtil.onEventDefault("93201");
            }
        }
    }

    /**
     * Formats the balance (money) and diamonds (tokencoin) into a number and a unit. Values below
     * 10000 show as plain digits with no unit, 10000 to 100000000 are divided into 万, and larger
     * values are divided into 亿. For example, money 25000 passes 2.5 to formatWanAmount with unit
     * 万, money 250000000 passes 2.5 to formatYiAmount with unit 亿, and money 800 shows "800" with
     * a null unit.
     */
    private void initChargeItem() {
        UserBase currentUser = AppGlobals.currentUser;
        if (currentUser == null)
            return;

        long money = currentUser.getMoney();//余额

        // unit starts null and unitDiamond starts as 万. The diamond 万 branch never assigns
        // unitDiamond, so it relies on this starting value.
        String wanBalanceStr = "",unit = null;
        String unitDiamond = "万", wanDiamondStr;
        // Both strings are blanked only when both values are negative, leaving the balance string
        // empty with a null unit. If just one is negative, it falls into the plain-digit branch,
        // so a money value of -5 is shown as "-5".
        if (money < 0 && AppGlobals.currentUser.getTokencoin() < 0) {
            unitDiamond = null;
            wanDiamondStr = "";
        } else {
            //余额
            if (AppGlobals.currentUser.getMoney() >= TENTHOUSAND && AppGlobals.currentUser.getMoney() <= A_HUNDRED_MILLION) {
                wanBalanceStr = RoomNavigator.formatWanAmount((double) AppGlobals.currentUser.getMoney() / TENTHOUSAND);
                unit = "万";
            } else if (AppGlobals.currentUser.getMoney() > A_HUNDRED_MILLION) {
                wanBalanceStr = RoomNavigator.formatYiAmount((double) AppGlobals.currentUser.getMoney() / A_HUNDRED_MILLION);
                unit = "亿";
            } else {
                wanBalanceStr = "" + AppGlobals.currentUser.getMoney();
            }

            //钻石
            if (AppGlobals.currentUser.getTokencoin() >= TENTHOUSAND && AppGlobals.currentUser.getTokencoin() <= A_HUNDRED_MILLION) {
                wanDiamondStr = RoomNavigator.formatWanAmount((double) AppGlobals.currentUser.getTokencoin() / TENTHOUSAND);
            } else if (AppGlobals.currentUser.getTokencoin() > A_HUNDRED_MILLION) {
                wanDiamondStr = RoomNavigator.formatYiAmount((double) AppGlobals.currentUser.getTokencoin() / A_HUNDRED_MILLION);
                unitDiamond = "亿";
            } else {
                wanDiamondStr = "" + AppGlobals.currentUser.getTokencoin();
                unitDiamond = null;
            }
        }
        // Both items receive the strings and units computed above. The flag arguments come from
        // isCharge and anchor status, and their visual effect is defined inside
        // PersonWealthItemView.
        itemLastWealth.setStyledCount(wanBalanceStr, unit, true, AppGlobals.currentUser.getIsCharge() != 1);

        itemEarnWelath.setStyledCount(wanDiamondStr, unitDiamond, AppGlobals.currentUser.getIs_anchor() == 1, false);
    }

    /**
     * Fetches support contacts. The phone of the entry titled 客服热线 becomes callNumber and that of
     * 未成年专线 becomes underAgeNumber. The last non-empty phone of any entry is remembered for a
     * fallback, and qqNumber is always the first entry. Failures are ignored, so the next onResume
     * requests again.
     */
    public void getRecruitQQ() {
        if (qqNumber != null && !TextUtils.isEmpty(callNumber) && !TextUtils.isEmpty(underAgeNumber)) {
            return;
        }
        Call call;
        NSRequestParams params = new NSRequestParams();
        call = HttpClient.getInstance().requestPost(ServerConfig.UrlConfig.getInstance().resolveUrl("https://api.stream.example/common/getRecruitQQ"), params, new HttpCallback<ServiceqqResult>() {

            @Override
            public void onSuccess(int statusCode, String json, String responseBody, ServiceqqResult serviceqqResult) {
                if (serviceqqResult != null) {
                    if (serviceqqResult.getCode() == 200) {
                        if (serviceqqResult.getData() != null && serviceqqResult.getData().size() > 0) {
                            String alternativePhone = "";
                            for (ServiceAgentInfo serviceAgentInfo : serviceqqResult.getData()) {
                                if ("客服热线".equals(serviceAgentInfo.getTitle())) {
                                    callNumber = serviceAgentInfo.getPhone();
                                } else if ("未成年专线".equals(serviceAgentInfo.getTitle())) {
                                    underAgeNumber = serviceAgentInfo.getPhone();
                                }
                                if (!TextUtils.isEmpty(serviceAgentInfo.getPhone())) {
                                    alternativePhone = serviceAgentInfo.getPhone();
                                }
                            }
                            // The fallback applies only when neither titled entry matched. For
                            // example, entries titled A with phone p1 and B with phone p2 set both
                            // numbers to p2. If just one title matched, the other number stays
                            // empty, and the early return above will not fire next time.
                            if (TextUtils.isEmpty(callNumber) && TextUtils.isEmpty(underAgeNumber)) {
                                callNumber = alternativePhone;
                                underAgeNumber = alternativePhone;
                            }
                            qqNumber = serviceqqResult.getData().get(0);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {

            }
        });
        // Registered under this class so cancelCalls in onDestroyView can cancel it.
        ActivityStackManager.Companion.getInstance().trackCall(PersonalCenterFragment.class, call);
    }

    @Override
    public boolean registerReceiver() {
        return true;
    }

    /**
     * Success callback for RecommendScreenOpenHelper.checkButton in grid id 20. It opens
     * RecommendScreenOpenActivity and returns null.
     */
    private Unit startRecommendScreen(){
        RecommendScreenOpenActivity.Companion.startActivity(getActivity());
        return null;
    }

    /**
     * Without a user it only redraws the logged-out header. With a user it fetches the profile and
     * copies each field into the shared AppGlobals.currentUser object in place. After a normal
     * success or a failure it redraws the header if the fragment is still added.
     */
    public void getUserInfo() {
        if (AppGlobals.currentUser == null) {
            setPersonalHeader();
        } else {
            Call call;
            NSRequestParams params = new NSRequestParams();
            call = HttpClient.getInstance().requestGet("https://api.stream.example/user/getuserinfo", params, new HttpCallback<UserInfoResult>() {

                @Override
                public void onSuccess(int statusCode, String json, String responseBody, UserInfoResult userInfoResult) {
                    try {
                        if (userInfoResult != null && userInfoResult.getData() != null) {
                            // These codes are checked only when the payload is non-null. For 4101,
                            // a non-empty token in the payload replaces the stored token, and an
                            // empty one shows a toast. The return leaves onSuccess entirely, so
                            // for 4101 and 5201 no field is copied and the header redraw below
                            // does not run.
                            if (userInfoResult.getCode() == 4101) {
                                if (!TextUtils.isEmpty(userInfoResult.getData().getToken())) {
                                    ZalvoTiaApplication.accountManager.setToken(userInfoResult.getData().getToken());
                                } else {
                                    ToastUtil2.showToastSafe(AppGlobals.appContext,"token服务器异常");
                                }
                                return;
                            } else if (userInfoResult.getCode() == 5201) {
                                return;
                            }

                            // AppGlobals.currentUser is mutated rather than replaced, so any field
                            // not listed here keeps its previous value after a refresh.
                            UserBase resultUserBase = userInfoResult.getData();
                            AppGlobals.currentUser.setMoney(resultUserBase.getMoney());
                            AppGlobals.currentUser.setWealth(resultUserBase.getWealth());
                            AppGlobals.currentUser.setTokencoin(resultUserBase.getTokencoin());
                            AppGlobals.currentUser.setNextlevelvalues(resultUserBase.getNextlevelvalues());
                            AppGlobals.currentUser.setNickname(resultUserBase.getNickname());
                            long previousUid = AppGlobals.currentUser.getUid();
                            AppGlobals.currentUser.setUid(resultUserBase.getUid());
                            // The avatar is replaced only by a non-empty headimage120, so a
                            // response without an image keeps the old avatar.
                            if (!TextUtils.isEmpty(resultUserBase.getHeadimage120())) {
                                AppGlobals.currentUser.setAvatarUrl120(resultUserBase.getHeadimage120());
                            }
                            AppGlobals.currentUser.setSend_im_img_grade(resultUserBase.getSend_im_img_grade());
                            AppGlobals.currentUser.setStealthState(resultUserBase.getStealthState());
                            AppGlobals.currentUser.setStealthDueTime(resultUserBase.getStealthDueTime());
                            AppGlobals.currentUser.setWealthlevel(resultUserBase.getWealthlevel());
                            AppGlobals.currentUser.setHeadframe(resultUserBase.getHeadframe());
                            AppGlobals.currentUser.setDatacard_switch(resultUserBase.getDatacard_switch());
                            AppGlobals.currentUser.setRid(resultUserBase.getRid());
                            AppGlobals.currentUser.setIs_anchor(resultUserBase.getIs_anchor());
                            AppGlobals.currentUser.setCreditlevel(resultUserBase.getCreditlevel());
                            AppGlobals.currentUser.setAnchor_level_show(resultUserBase.getAnchor_level_show());
                            AppGlobals.currentUser.setVipId(resultUserBase.getVipId());
                            AppGlobals.currentUser.setPhone(resultUserBase.getPhone());
                            AppGlobals.currentUser.setIsCharge(resultUserBase.getIsCharge());
                            AppGlobals.currentUser.setIsCert(resultUserBase.getIsCert());
                            AppGlobals.currentUser.setFansNum(resultUserBase.getFansNum());
                            AppGlobals.currentUser.setFollowNum(resultUserBase.getFollowNum());
                            AppGlobals.currentUser.setUnread_looked(resultUserBase.getUnread_looked());
                            AppGlobals.currentUser.setTaskStatus(resultUserBase.getTaskStatus());
                            AppGlobals.currentUser.setHasBuyOneAr(resultUserBase.getHasBuyOneAr());
                            AppGlobals.currentUser.setRoomType(resultUserBase.getRoomType());
                            AppGlobals.currentUser.setWealthleveltoppath(resultUserBase.getWealthleveltoppath());
                            AppGlobals.currentUser.certify_status = resultUserBase.certify_status;
                            AppGlobals.currentUser.setIsOneBag(resultUserBase.getIsOneBag());
                            ZalvoTiaApplication.showGiftIdent = resultUserBase.getShow_gift_ident();
                            AppGlobals.currentUser.setManageHost(resultUserBase.isManageHost());
                            AppGlobals.currentUser.setRequest_bind(resultUserBase.getRequest_bind());
                            AppGlobals.currentUser.setAge(resultUserBase.getAge());
                            AppGlobals.currentUser.setFriend_count(resultUserBase.getFriend_count());
                            AppGlobals.currentUser.setAccountid(resultUserBase.getAccountid());
                            AppGlobals.currentUser.setIsPerfectLooked(resultUserBase.getIsPerfectLooked());
                            AppGlobals.currentUser.setUser_quiet_mode(resultUserBase.getUser_quiet_mode());
                            AppGlobals.currentUser.setBind(resultUserBase.isBind());
                            AppGlobals.currentUser.setRegNewUserInfo(resultUserBase.getRegNewUserInfo());
                            AppGlobals.currentUser.setFirstrechargev1(resultUserBase.getFirstrechargev1());
                            AppGlobals.currentUser.setAcceptPackageFlag(resultUserBase.isAcceptPackageFlag());
                            AppGlobals.currentUser.setNeedBind(resultUserBase.getNeedBind());
                            AppGlobals.currentUser.setPrivateChatBind(resultUserBase.getPrivateChatBind());
                            AppGlobals.currentUser.setPublieChatBind(resultUserBase.getPublieChatBind());
                            AppGlobals.currentUser.setEditUserBind(resultUserBase.getEditUserBind());
                            AppGlobals.currentUser.setPackBagType(resultUserBase.getPackBagType());
                            AppGlobals.currentUser.setIsPackBag(resultUserBase.getIsPackBag());
                            AppGlobals.currentUser.setPackBagBanner(resultUserBase.getPackBagBanner());
                            AppGlobals.currentUser.setIsfpackBag(resultUserBase.getIsfpackBag());
                            AppGlobals.currentUser.setFpackBagbanner(resultUserBase.getFpackBagbanner());
                            AppGlobals.currentUser.setFpackBagType(resultUserBase.getFpackBagType());
                            AppGlobals.currentUser.setShowfpacksvg(resultUserBase.getShowfpacksvg());
                            AppGlobals.currentUser.setShowchargesvg(resultUserBase.getShowchargesvg());
                            AppGlobals.currentUser.setNoble_badge(resultUserBase.getNoble_badge());
                            AppGlobals.currentUser.setPerson_task_url(resultUserBase.getPerson_task_url());
                            AppGlobals.currentUser.setIsShowRecharge(resultUserBase.getIsShowRecharge());
                            AppGlobals.currentUser.setIsShowGashapon(resultUserBase.getIsShowGashapon());
                            AppGlobals.currentUser.setSeven_look(resultUserBase.getSeven_look());
                            if (resultUserBase.getUid() != previousUid) {
                                ActionDispatcher.getInstance().postEvent("action_re_initialize_view");
                                //切换账号刷新首页标签
                                HomeHotHelper.INSTANCE.requestHomeTagList();

                            }
                            AppGlobals.currentUser.setVisitor_total_num(resultUserBase.getVisitor_total_num());
                            AppGlobals.currentUser.setIs_first_gift_popup(resultUserBase.getIs_first_gift_popup());
                            AppGlobals.currentUser.setAvoid_user(resultUserBase.getAvoid_user());
                            AppGlobals.currentUser.setUserOld5(resultUserBase.getUserOld5());
                            AppGlobals.currentUser.setIs_newer(resultUserBase.getIs_newer());

                            refershStealthView();

                            refershStealthView();

                            // Logs into IM with the current uid only when the IM SDK reports no
                            // logged-in user.
                            if (TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
                                AccountManager.loginIm(AppGlobals.appContext, "" + AppGlobals.currentUser.getUid());
                            }

                            // Each profile refresh for an anchor posts the anchor-exit-live-room
                            // action.
                            if (AppGlobals.currentUser.getIs_anchor() == 1) {
                                ActionDispatcher.getInstance().postEvent("action_anchor_exit_live_room");
                            }

                            // Uses the getUserOld5 value copied just above, so the old-user entry
                            // follows the fresh profile.
                            refreshOldIcon();

                            DataCollector.collect();
                            //显示多端登录
                            ViewUtil.show(ivCheckAccount);
                            // Only a user holding a token is cached as the last login.
                            if (!TextUtils.isEmpty(AppGlobals.currentUser.getToken())) {
                                LoginManager.Companion.cacheLastLoginUser(AppGlobals.currentUser);
                            }
                        }
                    } catch (Exception e) {
                        if (mTokenHelper != null) {
                            mTokenHelper.handleErrorResponse(getActivity(), json);
                        }
                    }
                    LogUtil.logVerboseTagged("getTheUserInfo", "info load complete");
                    // isAdded prevents a redraw after the fragment has been detached while the
                    // request was in flight.
                    if (isAdded()) {
                        setPersonalHeader();
                    }
                }

                @Override
                public void onFailure(int statusCode, String errorMsg) {
                    if (isAdded()) {
                        setPersonalHeader();
                    }
                }
            });
            ActivityStackManager.Companion.getInstance().trackCall(PersonalCenterFragment.class, call);
        }
    }

    //未登录时的头部布局
    public void initNotLoginHeaderView() {
        // Resets friend-count tracking so a later login does not show the previous account's
        // count. It then switches to the logged-out layout, clears avatar, frame and tag, zeroes
        // balances and social counters, hides the noble and dress dots, and refetches the banner
        // and the grid.
        personGetFriendCount = 0;
        realFriendCount = -1;
        if (ll_login_layout != null)
            ll_login_layout.setVisibility(View.VISIBLE);
        if (ll_logined_layout != null)
            ll_logined_layout.setVisibility(View.GONE);
        if (icon_user_level != null)
            icon_user_level.setVisibility(View.INVISIBLE);
        if (icon_user_level_null != null) {
            icon_user_level_null.setVisibility(View.VISIBLE);
        }
        if (ivVip != null)
            ivVip.setVisibility(View.INVISIBLE);
        if (ivVip_null != null) {
            ivVip_null.setVisibility(View.VISIBLE);
        }
        if (head_img != null) {
            head_img.getIv_head().setImageResource(R.drawable.icon_login_avatar);
            head_img.setHeadFrame("");
            // Clearing the tag forces setPersonalHeader to reload the avatar on the next login,
            // even when the URL is the same.
            head_img.setTag(null);
            sendSkinBgMargin();
        }
        setMiddleViewStatus();//设置个人中心的中间部分
        itemLastWealth.setCountText("0", null, false, false);
        itemEarnWelath.setCountText("0", null, false, false);
        if (nobleImg != null) {
            nobleImg.setVisibility(View.GONE);
        }
        getBannerList();
        itemMiddleNoble.setDotVisible(false);
        itemMiddleDressShop.setDotVisible(false);
        // The grid request includes the uid, so it is repeated after the header changes state.
        getGrideData();
        itemFriend.setNumber(0);
        itemFollow.setNumber(0);
        itemFan.setNumber(0);
        itemVisitor.setNumber(0);
        // Hidden only when there is truly no user. The user-change listener can reach this method
        // with a user still present when IM is disconnected.
        if (AppGlobals.currentUser == null) {
            ViewUtil.hide(oldUserPersonalIcon);
        }
    }

    /**
     * Draws the logged-in header from the cached AppGlobals.currentUser: level icon, ID, counters,
     * age and sex badge, VIP icon and friend count, then refetches the grid. It does no network
     * refresh of the profile; getUserInfo does that.
     */
    private void setLoginedHeaderView() {
        if (AppGlobals.currentUser == null)
            return;
        ll_login_layout.setVisibility(View.GONE);
        ll_logined_layout.setVisibility(View.VISIBLE);
        tv_username.setText(AppGlobals.currentUser.getNickname());
        icon_user_level.setVisibility(View.VISIBLE);
        if (icon_user_level_null != null) {
            icon_user_level_null.setVisibility(View.GONE);
        }
        String wealthLevel = AppGlobals.currentUser.getWealthlevel() + "";
        // Anchors show a credit-level icon at wrap-content width, unless getAnchor_level_show is
        // 1, which hides the icon and shows the placeholder. Other users get the wealth-level icon
        // loaded by RoomNavigator.
        if (AppGlobals.currentUser.getIs_anchor() == 1) {
            icon_user_level.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (AppGlobals.currentUser.getAnchor_level_show() == 1) {
                //隐藏信用等级
                icon_user_level.setVisibility(View.INVISIBLE);
                if (icon_user_level_null != null)
                    icon_user_level_null.setVisibility(View.VISIBLE);
            } else {
                //显示信用等级
                icon_user_level.setImageResource(RoomNavigator.getCreditLevelIcon(AppGlobals.currentUser.getCreditlevel()));
            }
        } else {
            RoomNavigator.loadWealthLevelIcon(wealthLevel, icon_user_level, AppGlobals.currentUser.getUid() + "", getActivity());
        }
        tv_user_id.setText("ID : " + AppGlobals.currentUser.getUid());

        // Follow and fan counts are narrowed to int for display.
        itemFollow.setNumber((int) AppGlobals.currentUser.getFollowNum());
        itemFan.setNumber((int) AppGlobals.currentUser.getFansNum());
        itemVisitor.setNumber(AppGlobals.currentUser.getVisitor_total_num());
        // The visitor remind is marked unread only when there are unread views and at least one
        // visitor. Nothing in this method clears it.
        if (AppGlobals.currentUser.getUnread_looked() > 0 && AppGlobals.currentUser.getVisitor_total_num() > 0) {
            Analytics.getInstance().updateRemind("interaction_access_message", 1, 0, 0);
        }
        if (AppGlobals.currentUser.getAge() > 0) {
            tvAge.setText(String.valueOf(AppGlobals.currentUser.getAge()));
        } else {
            tvAge.setText("");
        }
        LogUtil.logVerboseTagged("PersonInfo", "age : " + AppGlobals.currentUser.getAge());
        LogUtil.logVerboseTagged("PersonInfo", "sex : " + AppGlobals.currentUser.getSex());
        String sex = AppGlobals.currentUser.getSex();
        Context context = getContext();
        if (context != null) {
            // Sex "1" and "2" pick the man or woman icon and gradient. Any other value, including
            // null, clears the icon and uses the neutral gradient. The drawable bounds must be set
            // because setCompoundDrawables does not size drawables itself.
            if (TextUtils.equals(sex, "1")) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_person_center_man);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAge.setCompoundDrawables(drawable, null, null, null);
                tvAge.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_gradient_man));
            } else if (TextUtils.equals(sex, "2")) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_person_center_woman);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAge.setCompoundDrawables(drawable, null, null, null);
                tvAge.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_gradient_woman));
            } else {
                tvAge.setCompoundDrawables(null, null, null, null);
                tvAge.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_gradient_no));
            }
        }
        int startMargin = 0;
        // The badge shows if there is any age or a recognized sex, and only then does the level
        // icon get an 8dp left margin. For example, age 0 with sex "2" shows a badge with the
        // woman icon and empty text, and the margin becomes 8dp.
        if (AppGlobals.currentUser.getAge() > 0 || TextUtils.equals(sex, "1") || TextUtils.equals(sex, "2")) {
            ViewFitterUtilKt.setVisibleOrGone(tvAge, true);
            startMargin = ViewFitterUtilKt.dpToPx(getContext(), 8);
        } else {
            ViewFitterUtilKt.setVisibleOrGone(tvAge, false);
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) icon_user_level.getLayoutParams();
        layoutParams.leftMargin = startMargin;
        icon_user_level.setLayoutParams(layoutParams);
        // 获取 VIP 等级
        int vipLevel = AppGlobals.currentUser.getVipId() % 800000;
        // The level is getVipId modulo 800000, and remainders 1 to 4 select the matching VIP
        // drawable. For example, vipId 800003 gives 3 and shows the third drawable, while 800000
        // gives 0 and hides the badge.
        if (vipLevel == 1) {
            ivVip.setVisibility(View.VISIBLE);
            ivVip_null.setVisibility(View.GONE);
            ivVip.setImageResource(R.drawable.ns_live_audience_vip_one);
        } else if (vipLevel == 2) {
            ivVip.setVisibility(View.VISIBLE);
            ivVip_null.setVisibility(View.GONE);
            ivVip.setImageResource(R.drawable.ns_live_audience_vip_two);
        } else if (vipLevel == 3) {
            ivVip.setVisibility(View.VISIBLE);
            ivVip_null.setVisibility(View.GONE);
            ivVip.setImageResource(R.drawable.ns_live_audience_vip_three);
        } else if (vipLevel == 4) {
            ivVip.setVisibility(View.VISIBLE);
            ivVip_null.setVisibility(View.GONE);
            ivVip.setImageResource(R.drawable.ns_live_audience_vip_four);
        } else {
            ivVip.setVisibility(View.GONE);
            ivVip_null.setVisibility(View.VISIBLE);
        }
        LogUtil.logVerboseTagged("getTheUserInfo", "count : " + AppGlobals.currentUser.getFriend_count());
        //好友数量，避免切换账号后显示之前账号的好友数量
        int getCount = AppGlobals.currentUser.getFriend_count();
        itemFriend.setNumber(getCount);
        LogUtil.logVerboseTagged("FriendCount : ", "recordCount :" +
                personGetFriendCount + " , getCount : " + getCount + " , readCount : " + realFriendCount);

        // If the server count differs from the one recorded at the last build, the new count wins
        // and realFriendCount resets to -1. If it is unchanged, a realFriendCount of 0 or more
        // overrides it. For example, recorded 5, server 5 and real 7 shows 7, while server 6 shows
        // 6 and records 6.
        if (getCount != personGetFriendCount) {
            itemFriend.setNumber(getCount);

            personGetFriendCount = getCount;
            realFriendCount = -1;
        } else if (realFriendCount >= 0) {
            itemFriend.setNumber(realFriendCount);
        }
        // The grid is refetched with the now-known uid.
        getGrideData();
    }

    //刷新九宫格列表
    @SuppressLint("SetTextI18n")
    public void refershStealthView() {
        // Only redraws the grid from its current beans, so dot flags changed elsewhere become
        // visible. It fetches nothing.
        if (percentGrideAdapter != null) {
            percentGrideAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Registers the action names that onReceive dispatches on. An action added here without a
     * branch in onReceive reaches only the super call.
     */
    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        super.setBroadcastFilter(intentFilter);
        intentFilter.addAction("action_user_refresh_view");
        intentFilter.addAction("action_mine_refersh_remind");
        intentFilter.addAction("action_ban_anchorrefresh");
        intentFilter.addAction("com.zalvotia.login");
        intentFilter.addAction("refresh_login_view");
        intentFilter.addAction("action_skin_update");
        intentFilter.addAction("action_refresh_old_user_icon");

    }

    /**
     * 适配灰色主题Gray
     */
    public void setAppTheme() {
        // Gray mode is applied only when AppConfig reports 1. Nothing here removes it later,
        // because the call happens once at inflate time.
        if (AppConfig.getInstance().getGrayAppModel() == 1) {
            setGrayTheme();
        }
    }

    public void setGrayTheme() {
        if (rootView != null) {
            // The paint from createGrayPaint is applied to rootView's hardware layer, so it
            // affects every child drawn inside it.
            rootView.setLayerType(View.LAYER_TYPE_HARDWARE, RoomNavigator.createGrayPaint());
        }
    }

    @Override
    public void onDestroy() {
        // Removes the same listener instance that onCreate and onResume registered.
        if (iUserManager != null) {
            ZalvoTiaApplication.getUserChangeNotifier().removeUserChangeListener(iUserManager);
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * rootView outlives the view hierarchy, so it is detached from its old parent, which lets
     * onCreateView return it into a new container. All requests tracked under this class, such as
     * getUserInfo and getRecruitQQ, are cancelled through ActivityStackManager.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.logVerboseTagged(Tag, " onDestroyView ");
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        ActivityStackManager.Companion.getInstance().cancelCalls(PersonalCenterFragment.class);
    }

    @Override
    public void onReceive(String str, int id, Bundle data) {
        // The super call comes first so the base class handles the action before the branches
        // below.
        super.onReceive(str, id, data);
        if (str.equals("action_user_refresh_view")) {
            getUserInfo();
        } else if (TextUtils.equals(str, "action_mine_refersh_remind")) {
            refershInfoRemind();
        } else if (TextUtils.equals(str, "action_ban_anchorrefresh")) {
            // Reruns the whole resume refresh sequence rather than just one view.
            onResume();
        } else if (TextUtils.equals(str, "com.zalvotia.login")) {
            // The login action refreshes only the IM unread dot on the start-remind grid entry.
            undateUnread();
        } else if (TextUtils.equals(str, "refresh_login_view")) {
            // Redraws the grid, then rebuilds the header from the cached user.
            refershStealthView();
            setPersonalHeader();
        }
        else if (TextUtils.equals(str, "action_skin_update")) {//皮肤变化刷新
            setSkin();
        }else if (TextUtils.equals(str, "action_refresh_old_user_icon")) {//刷新老用户入口
            refreshOldIcon();
        }

    }

    /**
     * Recomputes every red dot on the page. The logged-out path clears them all and returns before
     * any lookups or network work. Otherwise local reminds set the fan, visitor, dress, props,
     * guard and true-love dots, and then a remote check may change the task and noble dots and
     * record guard-room reminders.
     */
    public void refershInfoRemind() {
        boolean hasInitMessage = Analytics.getInstance().hasUnreadRemind();
        boolean show;
        // The settings dot is on when there is a user and show is true. For example, with a phone,
        // a stored status that does not equal the version name plus "1", and certify_status 2,
        // show is false. With no phone and an unread remind, the else branch makes show true.
        if ((!hasInitMessage || ZalvoTiaApplication.accountManager.hasPhone())
                && !TextUtils.equals(AppConfig.getInstance().getMineUpdateStatus(), DeviceInfoHolder.getInstance().deviceInfo.getVersionName() + "1")) {
            UserBase user = AppGlobals.currentUser;
            show = !((user == null || user.certify_status != 3) && ZalvoTiaApplication.accountManager.hasPhone());
        } else {
            show = true;
        }

        //是否显示设置上的小红点
        if (AppGlobals.currentUser != null && show) {
            setVisib(ivSettingRemind, View.VISIBLE);
        } else {
            setVisib(ivSettingRemind, View.GONE);
        }

        // Without a user every dot is cleared and the method returns before the remind lookups and
        // the network call.
        if (AppGlobals.currentUser == null) {
            itemFan.setDotVisible(false);
            itemVisitor.setDotVisible(false);
            itemMiddleNoble.setDotVisible(false);
            itemMiddleDressShop.setDotVisible(false);
            itemMiddleMyProp.setDotVisible(false);
            itemMiddlePassCheck.setDotVisible(false);
            if (item_start_remind != null) {
                item_start_remind.setDotVisible(false);
            }
            percentGrideAdapter.notifyDataSetChanged();
            return;
        }

        NewsRemind fansRemind = Analytics.getInstance().getNewsRemind("mine_fans");//粉丝红点
        NewsRemind guard_room = Analytics.getInstance().getNewsRemind("mine_guard_room");//守护红点

        //真爱到期
        NewsRemind guard_overdue = Analytics.getInstance().getNewsRemind("mine_guard_overdue");
        //来访
        NewsRemind catchNewsRemind = Analytics.getInstance().getNewsRemind("interaction_access_message");

        // Local reminds are applied first. The remote check below may then override the
        // pass-check, task-center and noble dots.
        refreshMyBadge();
        itemFan.setDotVisible(fansRemind != null && fansRemind.getStatus() == 1);
        if (itemVisitor != null) {
            itemVisitor.setDotVisible(catchNewsRemind != null && catchNewsRemind.getStatus() == 1);
        }
        undateUnread();
        refreshMyPropsReMind();
        if (item_room_manger != null) {
            boolean showRoomManger = guard_room != null && guard_room.getStatus() == 1;
            item_room_manger.setDotVisible(showRoomManger);
        }
        if (item_true_love != null) {
            boolean showTrueLove = guard_overdue != null && guard_overdue.getStatus() == 1;
            item_true_love.setDotVisible(showTrueLove);
        }

        // For a code-200 response that has a task entry while the user is an anchor, the callback
        // returns before touching dots and before sendAction. Otherwise diamond_shop_notice 1
        // turns on both the pass-check and task-center dots, noble_notice 1 turns on the noble
        // dot, and a null or non-200 result goes straight to sendAction.
        LiveApi.getInstance().getInitRemind(new ApiCallbacks.InitRemindCallback() {
            @Override
            public void onResult(InitRemindInfo result) {
                if (result != null) {
                    if (result.getCode() == 200) {
                        if (result.getData() != null) {
                            InitRemindInfo.DataBean data = result.getData();
                            if (data != null) {
                                if (data.getTask() != null) {
                                    UserBase user = AppGlobals.currentUser;
                                    if (user != null && user.getIs_anchor() == 1) {
                                        return;
                                    }
                                }
                                if (percentGrideAdapter != null) {
                                    percentGrideAdapter.notifyDataSetChanged();
                                }
                                if (data.getDiamond_shop_notice() == 1) {
                                    itemMiddlePassCheck.setDotVisible(true);
                                    //任务中心红点
                                    if (item_daily_task != null) {
                                        item_daily_task.setDotVisible(true);
                                    }
                                } else {
                                    itemMiddlePassCheck.setDotVisible(false);
                                    //任务中心红点
                                    if (item_daily_task != null) {
                                        item_daily_task.setDotVisible(false);
                                    }
                                }

                                boolean isNoble = data.getNoble_notice() == 1;

                                itemMiddleNoble.setDotVisible(isNoble);
                                if (data.getManagernum() > 0) {
                                    // This only stores the guard-room remind. The grid dot reads
                                    // it on the next refershInfoRemind run.
                                    Analytics.getInstance().updateRemind("mine_guard_room", 1, 0, 0);
                                }
                            }
                        }
                    }
                }
                sendAction();

            }
        });
    }

    /**
     * The dress-shop dot is on if either of the two dress reminds has status 1.
     */
    private void refreshMyBadge() {
        NewsRemind dressRemind = Analytics.getInstance().getNewsRemind("mine_dressup");
        NewsRemind dressum = Analytics.getInstance().getNewsRemind("personality_dress_up_new");
        if ((dressRemind != null && dressRemind.getStatus() == 1)
                || (dressum != null && dressum.getStatus() == 1)) {
            itemMiddleDressShop.setDotVisible(true);
        } else {
            itemMiddleDressShop.setDotVisible(false);
        }
    }

    /**
     * Posts the message-count action after the remind check, passing the numeric code and null
     * payload through unchanged.
     */
    private void sendAction() {
        ActionDispatcher.getInstance().sendEvent(
                "action_mine_message_num",
                1048581, null);
    }

    /**
     * Reads the unread count of conversation c2c_400000 and shows the start-remind dot when it is
     * above zero. The success callback redraws the grid even when the bean is null, and on error
     * the dot keeps its current state.
     */
    private void undateUnread() {
        V2TIMManager.getConversationManager().getConversation("c2c_400000", new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                if (v2TIMConversation != null && null != item_start_remind) {
                    if (v2TIMConversation.getUnreadCount() > 0) {
                        item_start_remind.setDotVisible(true);
                    } else {
                        item_start_remind.setDotVisible(false);
                    }
                }
                if (percentGrideAdapter != null) {
                    percentGrideAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * 全局一个回调处理红点刷新事件
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshReMind(BaseEvent baseEvent) {

        // Event names not listed here are ignored. The two dress cases fall through into default,
        // which only breaks.
        switch (baseEvent.getName()) {
            case "event_get_new_item":
                refreshMyPropsReMind();
                break;
            case "event_mine_dress":
            case "event_personality_dress_up_new":
                refreshMyBadge();
            default:
                break;
        }
    }

    /**
     * The props dot is on if any of six reminds has status 1. The four expiry and privilege
     * reminds are checked first, and the new-item and gift reminds only when none of them is
     * active.
     */
    private void refreshMyPropsReMind() {
        NewsRemind activationCode = Analytics.getInstance().getNewsRemind("accountid_expired");
        NewsRemind stealth = Analytics.getInstance().getNewsRemind("stealthcard_expired");
        NewsRemind invisiblevalues = Analytics.getInstance().getNewsRemind("mine_prop_privilege");
        NewsRemind giftExpiredRemind = Analytics.getInstance().getNewsRemind("gift_expired");

        if ((invisiblevalues != null && invisiblevalues.getStatus() == 1)
                || (activationCode != null && activationCode.getStatus() == 1)
                || (stealth != null && stealth.getStatus() == 1) ||
                (giftExpiredRemind != null && giftExpiredRemind.getStatus() == 1)) {
            itemMiddleMyProp.setDotVisible(true);
        } else {
            NewsRemind mineProp = Analytics.getInstance().getNewsRemind("mine_get_new_item");
            NewsRemind mineItemGiftRemind = Analytics.getInstance().getNewsRemind("mine_prop_gift");
            if ((mineItemGiftRemind != null && mineItemGiftRemind.getStatus() == 1) || (mineProp != null && mineProp.getStatus() == 1)) {
                itemMiddleMyProp.setDotVisible(true);
            } else {
                itemMiddleMyProp.setDotVisible(false);
            }
        }

    }

    /**
     * Dispatches on the bean's id, not its position, so the filtering in loadPercentGrideData does
     * not change what a tile does. Most ids need a user and open the login layout otherwise. Ids
     * with no case fall to default, which opens the web URL only for type 1 beans.
     */
    private void onGridItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Reads from the adapter's current data, which loadPercentGrideData may have replaced
        // since the grid was drawn.
        PercentGrideBean bean = percentGrideAdapter.getData().get(position);
        switch (bean.getId()) {
            case 0://开播
                if (AppGlobals.currentUser == null) {
                    startLoginDialog();
                    return;
                }
                // Tapping id 0 gets no response for users who are not anchors.
                if (AppGlobals.currentUser.getIs_anchor() == 1) {
                    showStartLiveDialog();
                }
                break;
            case 1://成为主播 ,主播中心
                if (AppGlobals.currentUser == null) {
                    startLoginDialog();
                    return;
                }
                if (AppGlobals.currentUser.getIs_anchor() == 1) {
                    Intent intent = new Intent(getActivity(), AdvertiseActivity.class);
                    // With getShowAnchorCenter 1 the page is ZalvoTiaApplication.anchorCenterUrl
                    // unchanged. Otherwise uid and token are appended to the fixed page, which
                    // already contains "?", so "uid=" is added directly and then "&token=".
                    String localUrl = AppConfig.getInstance().getShowAnchorCenter() == 1 ? ZalvoTiaApplication.anchorCenterUrl : "https://www.stream.example/mobileapp/mobile_result/mylive?";
                    if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                        intent.putExtra("advertiseMentTitle", "主播中心");
                        intent.putExtra("url", localUrl);
                        RecommendScreenOpenHelper.INSTANCE.reportAnchorDataHelp();
                    } else {
                        intent.putExtra("url", localUrl + ((localUrl.contains("?") ? "uid=" : "?uid=")) + AppGlobals.currentUser.getUid() + "&token=" + AppGlobals.currentUser.getToken());
                        intent.putExtra("advertiseMentTitle", "我的直播");
                    }
                    intent.putExtra("noShare", true);
                    getActivity().startActivity(intent);
                    // Disables the live-anchor setting in NotifySettingsManager after opening, and
                    // initLiveState reads that setting.
                    notitySettingManager.disableLiveAnchor();
                } else {
                    RoomNavigator.openAnchorApply(getActivity());
                }
                break;
            case 2://签到
                if (AppGlobals.currentUser == null) {
                    startLoginDialog();
                    return;
                }
                startSignNew();
                StatisticsUtil.onEventDefault("92906");
                break;
            case 3://任务中心
                if (AppGlobals.currentUser == null) {
                    startLoginDialog();
                    return;
                }
                StatisticsUtil.onEventDefault("999170");
                RoomNavigator.openWebPage(getActivity(), AppGlobals.currentUser.getPerson_task_url(), bean.getName());
                // Clears the cached task status on the shared user after opening the task page.
                // The pass-check and noble middle items do the same.
                AppGlobals.currentUser.setTaskStatus(0);
                break;
            case 4://排行榜
                StatisticsUtil.onEventDefault("999172");
                PersonRankActivity.Companion.startActivity(getContext());
                break;
            case 5://历史记录
                // History shows a tip instead of the login layout for logged-out users.
                if (AppGlobals.currentUser == null && getActivity() != null) {
                    RoomNavigator.showTip(getActivity(), "请先登录");
                } else {
                    Intent intent = new Intent(getActivity(), SubPageActivity.class);
                    intent.putExtra("CLASSFRAMENT", HistoryFragment.class);
                    startActivity(intent);
                    StatisticsUtil.onEventDefault("91116");
                }
                break;
            case 6://我的商店
                if (AppGlobals.currentUser == null) {
                    startLoginDialog();
                    return;
                }
                startShopCenter();
                StatisticsUtil.onEventDefault("92907");
                break;
            case 7://家族
                if (AppGlobals.currentUser == null) {
                    startLoginDialog();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("show_title", true);
                SubPageActivity.start(getContext(), bundle, DiscoveryFamilyFragment.class);
                break;
            case 8://真爱团
                if (AppGlobals.currentUser == null) {
                    startLoginDialog();
                    return;
                }
                StatisticsUtil.onEventDefault("999169");
                startMyLoveGuardFragment();
                break;
            case 9://守护
                if (AppGlobals.currentUser == null) {
                    startLoginDialog();
                    return;
                }
                StatisticsUtil.onEventDefault("999015");
                startMyGuardFragment();
                break;
            case 10://开播提醒
                // onActionStartLive does its own login check.
                onActionStartLive();
                break;
            case 11://隐身
                if (AppGlobals.currentUser == null) {
                    startLoginDialog();
                    return;
                }
                Intent stealthIntent = new Intent(getActivity(), StealthSettingActivity.class);
                startActivity(stealthIntent);
                break;
            case 12://帮助客服
                StatisticsUtil.onEventDefault("999017");
                Intent intent = new Intent(getActivity(), SubPageActivity.class);
                intent.putExtra("CLASSFRAMENT", ServiceHelperFragment.class);
                startActivity(intent);
                break;
            case 13://封面设置
                // Cover setting does nothing without a user and shows no login prompt.
                if (null == AppGlobals.currentUser) {
                    return;
                }
                SubPageActivity.start(getContext(), null, VideoCoverFragment.class);
                break;
            case 14://短视频
                if (AppGlobals.currentUser == null) {
                    startLoginDialog();
                    return;
                }
                StatisticsUtil.onEventDefault("999024");
                startMyMvFragment();
                break;
            case 16://我的表情
                if (AppGlobals.currentUser == null) {
                    startLoginDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), AnchorEmojiActivity.class));
                break;
            case 20: // 推荐大屏
                if (getActivity() != null) {
                    // checkButton chooses between the two callbacks: one opens
                    // RecommendScreenOpenActivity, the other shows the text it passes in a dialog.
                    RecommendScreenOpenHelper.INSTANCE.checkButton(bean.getId(), () -> startRecommendScreen(),
                            (filename) -> showRemindDialog(filename));
                }
                break;
            default:
                // Type 1 beans open their web URL after a login check. An empty URL does nothing,
                // and other types do nothing at all.
                if (bean.getType() == 1) {  //WEB
                    if (AppGlobals.currentUser == null) {
                        ToastUtil2.showToastMessage("请先登录！");
                        startLoginDialog();
                        return;
                    }
                    if (!TextUtils.isEmpty(bean.getWebUrl())) {
                        RoomNavigator.openWebPage(getActivity(), bean.getWebUrl(), bean.getName());
                    }
                }
                break;

        }
    }

    /**
     * Single-button message dialog whose button callback is empty.
     */
    private Unit showRemindDialog(String filename) {
        RoomNavigator.showMessageDialog(getActivity(), filename, "好的",
                which -> {
                });
        return null;
    }

    /**
     * Login is shown only when the host is MainTabActivity. In any other host, a logged-out tap
     * that routes here does nothing.
     */
    private void startLoginDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getActivity() instanceof MainTabActivity) {
            ((MainTabActivity) getActivity()).showLoginLayout();
        }
    }

    /**
     * Clears the push-room-message flag in AppConfig before opening. getOpenLiveRemindSwitch 1
     * selects MessageListAnchorFragment and any other value selects
     * OldVersionMessageListAnchorFragment.
     */
    private void onActionStartLive() {
        if (AppGlobals.currentUser == null) {
            startLoginDialog();
            return;
        }
        StatisticsUtil.onEventDefault("999023");
        AppConfig.getInstance().setPushRoomMsg(false);
        Intent intent = new Intent(getActivity(), SubPageActivity.class);
        if (AppConfig.getInstance().getOpenLiveRemindSwitch() == 1) {
            intent.putExtra("CLASSFRAMENT", MessageListAnchorFragment.class);
        } else {
            intent.putExtra("CLASSFRAMENT", OldVersionMessageListAnchorFragment.class);
        }
        startActivity(intent);
    }

    public void startTrueLoveAnchorFragment() {
        // SubPageActivity hosts whatever fragment class is passed in the CLASSFRAMENT extra. The
        // other start methods here use the same pattern.
        Intent intent = new Intent(getActivity(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", TrueLoveAnchorFragment.class);
        startActivity(intent);

    }

    public void startMyManagerFragment() {
        Intent intent = new Intent(getActivity(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", MyManagementFragment.class);
        startActivity(intent);
    }

    /**
     * Reads AppGlobals.currentUser without a check, so callers must confirm a user first, as grid
     * id 14 does.
     */
    public void startMyMvFragment() {
        Intent intent = new Intent(getActivity(), SubPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("uid", AppGlobals.currentUser.getUid() + "");
        intent.putExtras(bundle);
        intent.putExtra("CLASSFRAMENT", MyVideoFragment.class);
        startActivity(intent);
    }

    /**
     * Copies the uid only when it is positive and a context exists. The toast shows only after the
     * clipboard has been set.
     */
    private void copyUserId(View v) {
        UserBase userBase = AppGlobals.currentUser;
        Context context = getContext();
        if (context != null && userBase != null && userBase.getUid() > 0) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, String.valueOf(userBase.getUid()));
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clipData);
                ToastUtil2.showDefaultToast("复制成功");
            }
        }
    }

    /**
     * Posts the id and type. Both callbacks are empty, so the response has no effect here.
     */
    private void setValid(String type, String id) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("id", id);
        params.put("type", type);
        httpClient.requestPost("https://api.stream.example/api/help/setValid", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int statusCode, String errorMsg) {
            }

            @Override
            public void onSuccess(int statusCode, String json, String responseBody, BaseResultInfo baseResultInfo) {
            }
        });
    }

    private void setVisib(View v, int visib) {
        if (v != null) {
            v.setVisibility(visib);
        }
    }

    /**
     * With noble special status 1, the noble item is shown and both start-living and pass-check
     * are hidden. Otherwise anchors see start-living, everyone else sees pass-check, and noble is
     * hidden.
     */
    public void setMiddleViewStatus() {
        if (AppConfig.getInstance().getNobleSpecialStatus() == 1) {
            itemMiddleStartLiving.setVisibility(View.GONE);
            itemMiddlePassCheck.setVisibility(View.GONE);
            itemMiddleNoble.setVisibility(View.VISIBLE);
        } else {
            UserBase user = AppGlobals.currentUser;
            if (user != null && user.getIs_anchor() == 1) {
                itemMiddleStartLiving.setVisibility(View.VISIBLE);
                itemMiddlePassCheck.setVisibility(View.GONE);
            } else {
                itemMiddlePassCheck.setVisibility(View.VISIBLE);
                itemMiddleStartLiving.setVisibility(View.GONE);
            }
            itemMiddleNoble.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the downloaded skin when skinEnabled is set, and returns at once once isSkinSetOk is
     * true. Colors come from skinConfig when present. Without a config, default colors are applied
     * only if the background file exists. With skinning disabled, only the top skin view is
     * hidden.
     */
    public void setSkin() {
        if (ZalvoTiaApplication.skinEnabled) {
            try {
                if(isSkinSetOk){
                    return;
                }

                //拿到皮肤本地地址，设置属性和界面
                final String path = DownloadZipHelper.Companion.getLazyInstance().getSkinDir() + "/bg_spring_festival.webp";
                final File file = new File(path);

                SkinConfigBean skinConfigBean = ZalvoTiaApplication.skinConfig;
                if (skinConfigBean != null) {
                    String nicknameFontColor = skinConfigBean.getNicknameFontColor();
                    String accountFontColor = skinConfigBean.getAccountFontColor();
                    String copyFontColor = skinConfigBean.getCopyFontColor();
                    String settingFontColor = skinConfigBean.getSettingFontColor();
                    String noLoginFontColor = skinConfigBean.getNoLoginFontColor();
                    String tabFontColor = skinConfigBean.getTabFontColor();
                    String regLogIcon = skinConfigBean.getRegLogIcon();

                    if (!TextUtils.isEmpty(nicknameFontColor)) {
                        // Color.parseColor throws on an unparsable string. The inner catch applies
                        // the default colors, so one bad value does not stop the remaining steps.
                        try { tv_username.setTextColor(Color.parseColor(nicknameFontColor)); tvLoginRegister.setTextColor(Color.parseColor(nicknameFontColor)); } catch (Exception e) { tv_username.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f8f8f8)); tvLoginRegister.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f8f8f8)); }
                    } else { tv_username.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f8f8f8)); tvLoginRegister.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f8f8f8)); }


                    if (!TextUtils.isEmpty(accountFontColor)) {
                        try { tv_user_id.setTextColor(Color.parseColor(accountFontColor)); } catch (Exception e) { tv_user_id.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f8f8f8)); }
                    } else { tv_user_id.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f8f8f8)); }


                    if (!TextUtils.isEmpty(copyFontColor)) {
                        // -1 is the int value of opaque white, used for both the copy button text
                        // and its border.
                        try { tvCopy.setTextColor(Color.parseColor(copyFontColor)); tvCopy.getDelegate().setBorderColor(Color.parseColor(copyFontColor)); } catch (Exception e) { tvCopy.setTextColor(-1); tvCopy.getDelegate().setBorderColor(-1); }
                    } else { tvCopy.setTextColor(-1); tvCopy.getDelegate().setBorderColor(-1); }


                    if (!TextUtils.isEmpty(settingFontColor)) {
                        try { iv_setting.setColorFilter(Color.parseColor(settingFontColor)); } catch (Exception e) { iv_setting.setColorFilter(-1); }
                    } else { iv_setting.setColorFilter(-1); }


                    // This color has no inner catch, so an unparsable value reaches the outer
                    // catch, which skips every later step and leaves isSkinSetOk false.
                    if (!TextUtils.isEmpty(noLoginFontColor)) {
                        tv_login_tips.setTextColor(Color.parseColor(noLoginFontColor));
                    } else { tv_login_tips.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cccccc)); }


                    // The login icon loads from the skin directory only when the named file exists
                    // there. Otherwise the layout's icon stays.
                    if (!TextUtils.isEmpty(regLogIcon)) {
                        final String logPath = DownloadZipHelper.Companion.getLazyInstance().getSkinDir() + "/" + regLogIcon;
                        final File logFile = new File(logPath);
                        if (logFile.exists()) {
                            ImageLoader.loadFromFile(getActivity(), logFile, ic_to_login);
                        }
                    }

                    // tabFontColor is passed through as is, including null, and each counter view
                    // decides its own default.
                    itemFriend.setSkinColor(tabFontColor);
                    itemFollow.setSkinColor(tabFontColor);
                    itemFan.setSkinColor(tabFontColor);
                    itemVisitor.setSkinColor(tabFontColor);

                } else { // 皮肤配置为空时使用默认颜色
                    if (file.exists()) {
                        tv_username.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f8f8f8));
                        tv_user_id.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f8f8f8));
                        tvCopy.setTextColor(-1);
                        tvCopy.setBackgroundResource(R.drawable.shape_person_copy_bg_white);
                        iv_setting.setColorFilter(-1);
                        tvLoginRegister.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f8f8f8));

                        itemFriend.setSkinColor(null);
                        itemFollow.setSkinColor(null);
                        itemFan.setSkinColor(null);
                        itemVisitor.setSkinColor(null);

                    }
                }

                // The background file's presence alone marks the skin as applied. Later
                // skin-update broadcasts then return early.
                if (file.exists()) {
                    isSkinSetOk = true;
                    ImageLoader.loadFromFile(getActivity(), file, personalSkinBgView);

                    final String topPath = DownloadZipHelper.Companion.getLazyInstance().getSkinDir() + "/bg_spring_festival_top.webp";
                    final File topFile = new File(topPath);
                    if(topFile.exists()){
                        ImageLoader.loadFromFile(getActivity(), topFile, personSkinBgTopView);
                    }
                }

            } catch (Exception e) {
                isSkinSetOk = false;

            }
        } else {
            ViewFitterUtilKt.setVisibleOrGoneSafely(personSkinBgTopView, false);
        }
    }

    //我的守护
    public void startMyGuardFragment() {
        // Passes type 0 inside a nested Bundle under the "bundle" extra, unlike startMyMvFragment,
        // which merges its Bundle through putExtras.
        Intent intent = new Intent(getActivity(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", GuardAndManagerFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }


    public void startMyLoveGuardFragment() {
        Intent intent = new Intent(getActivity(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", LoveAndGuardFragment.class);
        startActivity(intent);
    }


    public void startMyPropsFragment() {
        Intent intent = new Intent(getActivity(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", MyPropsParentFragment.class);
        startActivity(intent);
    }

    /**
     * Clears the dress dot and logs the event before the activity check, so both happen even when
     * the activity is finishing.
     */
    public void startDressUp() {
        itemMiddleDressShop.setDotVisible(false);
        StatisticsUtil.onEventDefault("999068");
        if (getActivity() == null || getActivity().isFinishing()){
            return;
        }
        DressUpActivity.Companion.startActivity(getActivity());
    }

    /**
     * 签到
     */
    public void startSignNew() {
        // Passes this class's name to SignNewManager as the caller identity.
        SignNewManager.Companion.getInstance().checkAndRequestSign(getActivity(), PersonalCenterFragment.class.getName());
    }

    /**
     * 解析json 给各个按钮赋值
     */
    private void loadPercentGrideData(List<PercentGrideBean> bean) {
        // Serves both the local default list and the server list. It captures beans by id for
        // later dot updates, filters the list in place, hands it to the adapter and then
        // recomputes every dot.
        UserBase currentUser = AppGlobals.currentUser;
        PercentGrideBean item_rank = null;
        PercentGrideBean item_show = null;
        for (PercentGrideBean gridBean : bean) {
            //任务中心
            if (gridBean.getId() == 3) {
                item_daily_task = gridBean;
            }
            //开播提醒
            if (gridBean.getId() == 10) {
                item_start_remind = gridBean;
            }
            //真爱团
            if (gridBean.getId() == 8) {
                item_true_love = gridBean;
            }
            //排行榜
            if (gridBean.getId() == 4) {
                item_rank = gridBean;
            }
            //封面
            if (gridBean.getId() == 13) {
                item_show = gridBean;
            }
            //守护
            if (gridBean.getId() == 9) {
                item_room_manger = gridBean;
            }
        }

        if (AppConfig.getInstance().getNobleSpecialStatus() != 1) {
            // remove(0) removes by position, so whichever bean comes first is dropped whatever its
            // id.
            bean.remove(0);
        }
        if (AppConfig.getInstance().getShowClientRank() == 0 && item_rank != null) {
            bean.remove(item_rank);
        }
        // For logged-out users the cover bean stays in the list with whatever dot flag the parsed
        // data carried.
        if (item_show != null && currentUser != null) {
            if (currentUser.getRoomType() == 19) {
                bean.remove(item_show);
            } else {
                // The cover dot is looked up per uid in SettingsStore.
                item_show.setDotVisible(SettingsStore.getInstance().isNeedShowVideoCoverDot(String.valueOf(AppGlobals.currentUser.getUid())));

            }
        }


        if (percentGrideAdapter != null) {
            percentGrideAdapter.setNewData(bean);
        }
        // Runs after every list load, so newly captured beans get their dots right away.
        refershInfoRemind();
    }

    private Unit onGridDataLoaded(List listdata) {
        // The callback delivers a raw List, which is cast unchecked to PercentGrideBean elements.
        loadPercentGrideData((List<PercentGrideBean>) listdata);
        return null;
    }

    /**
     * Turns an expiry time in epoch seconds into days left plus one, with integer division
     * truncating toward zero. For example, 90000 seconds left gives 90000/24 = 3750, then
     * 3750/3600 = 1, then +1 = 2. A time 90000 seconds in the past gives −1 + 1 = 0.
     */
    public int deadlineStealth(long registedAt) {
        return (int) (registedAt - System.currentTimeMillis() / 1000) / 24 / 3600 + 1;
    }

    /**
     * Shared handler for every fixed view. It is throttled by ClickGuard and ignored without an
     * activity. The phone-binding prompt becomes INVISIBLE before dispatch, so any accepted tap on
     * the page hides it, including taps on the prompt itself.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        TextViewUtil.setViewVisibility(rl_phone_root, View.INVISIBLE);
        // Tapping the start-living item gets no response for users who are not anchors, the same
        // as grid id 0.
        if (id == R.id.itemMiddleStartLiving) {
            if (AppGlobals.currentUser == null) {
                startLoginDialog();
                return;
            }
            if (AppGlobals.currentUser.getIs_anchor() == 1) {
                showStartLiveDialog();
            }
        } else if (id == R.id.fl_live) {
            if (AppGlobals.currentUser == null) {
                startLoginDialog();
                return;
            }
            LiveRoomOpener.openLiveRoom(getActivity());
            StatisticsUtil.onEventDefault("93205");

            StatisticsUtil.onEventDefault("50001");
        } else if (id == R.id.itemNobleLevel) {
            if (AppGlobals.currentUser == null) {
                startLoginDialog();
                return;
            }
            startShopCenter();
            StatisticsUtil.onEventDefault("92907");
        }
        else if (id == R.id.iv_setting) {
            StatisticsUtil.onEventDefault("999018");
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (id == R.id.ivCheckAccount) {
            StatisticsUtil.onEventDefault("999356");
            SwitchAccountsManager.INSTANCE.showSwitchAccountDialog(getActivity());
        } else if (id == R.id.personal_center_arrow) {
            if (AppGlobals.currentUser == null && getActivity() != null) {
                startLoginDialog();
                return;
            }
            // Children mode blocks the profile page with a toast, and the head_img and
            // ll_logined_layout branches do the same.
            if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
                ToastUtil2.showDefaultToast("青少年模式暂不支持此功能哦~");
                return;
            }
            StatisticsUtil.onEventDefault("999019");
            PersonalInforActivity.start(getActivity(), AppGlobals.currentUser.getIs_anchor() == 1, AppGlobals.currentUser.getUid());
        } else if (id == R.id.itemFan) {
            if (AppGlobals.currentUser == null) {
                startLoginDialog();
                return;
            }
            StatisticsUtil.onEventDefault("999022");
            Intent intent = new Intent(getActivity(), SubPageActivity.class);
            intent.putExtra("CLASSFRAMENT", UserFansListFragment.class);
            Bundle bundle = new Bundle();
            bundle.putString("uid", AppGlobals.currentUser.getUid() + "");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.itemFollow) {
            if (AppGlobals.currentUser == null) {
                startLoginDialog();
                return;
            }
            StatisticsUtil.onEventDefault("999021");
            Intent intent = new Intent(getActivity(), SubPageActivity.class);
            intent.putExtra("CLASSFRAMENT", AttentionManagementFragment.class);
            Bundle bundle = new Bundle();
            bundle.putString("uid", AppGlobals.currentUser.getUid() + "");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.textView_personal_userName) {
            // A logged-in tap on the username does nothing. Only logged-out taps open the login
            // layout, and ll_login_layout behaves the same way.
            if (AppGlobals.currentUser == null) {
                startLoginDialog();
                return;
            }
        } else if (id == R.id.head_img) {
            // The avatar shows a tip string instead of opening the login layout when there is no
            // user.
            if (AppGlobals.currentUser == null && getActivity() != null) {
                RoomNavigator.showTip(getActivity(), getResources().getString(R.string.live_login_audience));
                return;
            }
            if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
                ToastUtil2.showDefaultToast("青少年模式暂不支持此功能哦~");
                return;
            }
            PersonalInforActivity.start(getActivity(), AppGlobals.currentUser.getIs_anchor() == 1, AppGlobals.currentUser.getUid());
        } else if (id == R.id.iv_binding_btn) {
            AccountBindPhoneActivity.Companion.startActivity(getActivity(), 0);
        } else if (id == R.id.itemWealthLevel) {
            if (AppGlobals.currentUser == null) {
                startLoginDialog();
                return;
            }
            // Opens the wealth-level page full screen with the uid appended as a query value.
            AdvertiseActivity.startFullScreenActivity(getActivity(), "https://www.stream.example/mActive/index.html#/wealthLevel/illustrate?uid=" + AppGlobals.currentUser.getUid(), "true");
        } else if (id == R.id.ll_login_layout) {
            if (AppGlobals.currentUser == null) {
                startLoginDialog();
                return;
            }
        } else if (id == R.id.ll_logined_layout) {
            if (AppGlobals.currentUser == null && getActivity() != null) {
                startLoginDialog();
                return;
            }
            if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
                ToastUtil2.showDefaultToast("青少年模式暂不支持此功能哦~");
                return;
            }
            StatisticsUtil.onEventDefault("999019");
            PersonalInforActivity.start(getActivity(), AppGlobals.currentUser.getIs_anchor() == 1, AppGlobals.currentUser.getUid());
        } else if (id == R.id.itemActiveCenter) {
            if (AppGlobals.currentUser == null) {
                startLoginDialog();
                return;
            }
            StatisticsUtil.onEventDefault("999171");
            StatisticsUtil.onEventDefault("999358");
            startActivity(new Intent(getContext(), ActivityCenterActivity.class));
        } else if (id == R.id.itemFriend) {
            if (AppGlobals.currentUser == null) {
                startLoginDialog();
                return;
            }
            //好友
            Intent intent = new Intent(getContext(), SubPageActivity.class);
            intent.putExtra("CLASSFRAMENT", FriendsListFragment.class);
            intent.putExtra("bundle", new Bundle());
            startActivity(intent);
        } else if (id == R.id.itemLastWealth) {
            if (AppGlobals.currentUser == null) {
                startLoginDialog();
                return;
            }
            // The balance item always opens recharge. The diamond item opens recharge only for
            // users who are not anchors.
            ZhiFuActivity.Companion.startRecharge(getContext());
        } else if (id == R.id.itemEarnWelath) {
            if (AppGlobals.currentUser == null) {
                startLoginDialog();
                return;
            }

            //判断是不是主播
            if (AppGlobals.currentUser.getIs_anchor() == 1) {
                // Same URL scheme as grid id 1, but the page comes from anchorBillUrl and the
                // title differs. It also disables the live-anchor setting afterwards.
                Intent anchorIntent = new Intent(getActivity(), AdvertiseActivity.class);
                String url = AppConfig.getInstance().getShowAnchorCenter() == 1 ? ZalvoTiaApplication.anchorBillUrl : "https://www.stream.example/mobileapp/mobile_result/mylive?";
                if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                    anchorIntent.putExtra("advertiseMentTitle", "主播账单");
                    anchorIntent.putExtra("url", url);
                } else {
                    anchorIntent.putExtra("url", url + ((url.contains("?") ? "uid=" : "?uid=")) + AppGlobals.currentUser.getUid() + "&token=" + AppGlobals.currentUser.getToken());
                    anchorIntent.putExtra("advertiseMentTitle", "我的直播");
                }
                anchorIntent.putExtra("noShare", true);
                getActivity().startActivity(anchorIntent);
                notitySettingManager.disableLiveAnchor();
            } else {
                ZhiFuActivity.Companion.startRecharge(getContext());
            }
        } else if (id == R.id.itemVisitor) {
            if (AppGlobals.currentUser == null) {
                startLoginDialog();
                return;
            }
            // An isPerfectLooked value of 0 opens AccountSeeManagerActivity with argument 1, and
            // any other value opens it with argument 0.
            if (AppGlobals.currentUser != null && AppGlobals.currentUser.getIsPerfectLooked() == 0) {
                AccountSeeManagerActivity.Companion.startActivity(getActivity(), 1);
                return;
            }

            if (AppGlobals.currentUser != null) {
                AccountSeeManagerActivity.Companion.startActivity(getActivity(), 0);
            }
        } else if (id == R.id.itemMiddleDressShop) {
            if (AppGlobals.currentUser == null) {
                startLoginDialog();
                return;
            }
            StatisticsUtil.onEventDefault("999177");
            startDressUp();
        } else if (id == R.id.itemMiddleMyProp) {
            if (AppGlobals.currentUser == null) {
                startLoginDialog();
                return;
            }
            StatisticsUtil.onEventDefault("999014");
            startMyPropsFragment();
        } else if (id == R.id.itemMiddlePassCheck) {
            if (AppGlobals.currentUser == null) {
                startLoginDialog();
                return;
            }
            StatisticsUtil.onEventDefault("999170");
            Intent intent3 = new Intent(getActivity(), AdvertiseActivity.class);
            intent3.putExtra("url", AppGlobals.currentUser.getPerson_task_url());
            intent3.putExtra("advertiseMentTitle", "任务中心");
            intent3.putExtra("noShare", true);
            getActivity().startActivity(intent3);
            AppGlobals.currentUser.setTaskStatus(0);
        }
        else if (id == R.id.itemMiddleNoble) {
            if (AppGlobals.currentUser == null) {
                startLoginDialog();
                return;
            }
            itemMiddleNoble.setDotVisible(false);
            Intent intent0 = new Intent(getActivity(), AdvertiseActivity.class);
            // The query starts with "?" and carries openSource 1, the user token, the device MAC
            // address, the version name and os 1, appended to ZalvoTiaApplication.nobleUrl.
            intent0.putExtra("url", ZalvoTiaApplication.nobleUrl + "?openSource=" + "1" + "&token=" + AppGlobals.currentUser.getToken() + "&mac="
                    + DeviceInfoHolder.getInstance().deviceInfo.getMacAddress() + "&version=" + DeviceInfoHolder.getInstance().deviceInfo.getVersionName() + "&os=1");
            intent0.putExtra("advertiseMentTitle", "贵族");
            intent0.putExtra("noShare", true);
            getActivity().startActivity(intent0);
            AppGlobals.currentUser.setTaskStatus(0);
        }
        else if (id == R.id.itemMiddleGame) {//排行榜
            // Identical to grid id 4: it logs the same event and opens PersonRankActivity without
            // a login check.
            StatisticsUtil.onEventDefault("999172");
            PersonRankActivity.Companion.startActivity(getContext());
        }
    }

    /**
     * Reached only through the start-live dialog's type 1 callback. Without a user it shows a tip.
     * Otherwise it calls PermissionRequester with openRealNameAuth as the callback, which opens
     * the anchor application.
     */
    private void showMoreOptDialog() {
        if (getActivity() == null) {
            return;
        }
        if (AppGlobals.currentUser == null) {
            RoomNavigator.showTip(getActivity(), getString(R.string.mian_tab_play_no_login));
        } else {
            PermissionRequester.getInstance().requestPermission(getActivity(),
                    () -> openRealNameAuth());
        }
    }

    private void openRealNameAuth() {
        RoomNavigator.openAnchorApply(getActivity());
    }

    /**
     * Builds a new StartLiveDialog for the user's room type on each call and keeps the reference
     * for onConfigurationChanged. Callback type 1 leads to showMoreOptDialog, and other types are
     * ignored.
     */
    private void showStartLiveDialog() {
        if (getActivity() == null || AppGlobals.currentUser == null) {
            return;
        }
        startLiveDialog = StartLiveDialog.create(getActivity(), AppGlobals.currentUser.getRoomType());
        startLiveDialog.setOnClickCallback(new BaseDialog.OnClickCallback() {
            @Override
            public void onClickType(int type) {
                if (type == 1) {
                    showMoreOptDialog();
                }
            }
        });
    }

}
