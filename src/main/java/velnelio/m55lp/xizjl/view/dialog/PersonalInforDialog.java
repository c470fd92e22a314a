/*
 * Builds the bottom-popup profile card shown for a user or anchor in a live room. The static
 * create method builds it from a UserBean and shows it only when RoomNavigator allows. The base
 * dialog's hooks then run in order: initView binds views, initEvents makes this class every view's
 * click listener, and initDatas resolves uid, role and self flags before calling setType and
 * getDatas. The personal-info callback setDatas fills the card and starts the medal wall, gift
 * wall and web widget requests, whose callbacks update the same views. Taps go through onClick,
 * mostly as integer action codes to the PersonalCallback, and onDismiss clears the receiver,
 * handler, context and pending requests.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.AppGlobals;
import app.core.AppConfig;
import app.chat.ChatExtraKeys;
import app.tracking.StatisticsUtil;
import app.util.ActivityStackManager;
import app.util.AnimUtil;
import app.util.ClickGuard;
import ripple.DensityUtil2;
import app.util.DomainConfigManager;
import app.util.ImageLoader;
import app.util.LiveImageLoader;
import app.util.LiveRoomActions;
import app.util.BlackListManager;
import app.util.RoomConst;
import app.util.RoomInfoHolder;
import app.util.RoomNavigator;
import app.util.ScreenUtil3;
import app.util.ToastUtil2;
import app.util.ToastUtil3;
import app.util.ViewUtil;
import api.callback.ApiCallbacks;
import lib.live.app.common.util.api.LiveUserApi;
import app.constants.EnterFromSource;
import app.broadcast.BroadcastRegistry;
import app.event.EventBus;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog;
import velnelio.m55lp.xizjl.activity.FloatWindowActivity;
import velnelio.m55lp.xizjl.activity.GiftPictorialBookActivity;
import velnelio.m55lp.xizjl.activity.GiftWallRootActivity;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.activity.MBPlayLiveRoomActivity;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.adapter.BaseRecyclerAdapter;
import velnelio.m55lp.xizjl.adapter.NewPersonDynamicAdapter;
import velnelio.m55lp.xizjl.adapter.PersonalBadgeAdapter;
import velnelio.m55lp.xizjl.adapter.PersonalDynamicAdapter;
import velnelio.m55lp.xizjl.bean.ActivityInformation;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.CreditLevel;
import velnelio.m55lp.xizjl.bean.DanLevelBean;
import velnelio.m55lp.xizjl.bean.DynamicAnchorInfo;
import velnelio.m55lp.xizjl.bean.GiftExhibitionBean;
import velnelio.m55lp.xizjl.bean.GiftPictorialEnterData;
import velnelio.m55lp.xizjl.bean.LabelBean;
import velnelio.m55lp.xizjl.bean.MBUserInfo;
import velnelio.m55lp.xizjl.bean.MedalWallAnchorBaseBean;
import velnelio.m55lp.xizjl.bean.MedalWallBaseBean;
import velnelio.m55lp.xizjl.bean.MedalWallIconBean;
import velnelio.m55lp.xizjl.bean.Menu;
import velnelio.m55lp.xizjl.bean.MenuData;
import velnelio.m55lp.xizjl.bean.PersonalGiftWall;
import velnelio.m55lp.xizjl.bean.PersonalGiftWallDialogBean;
import velnelio.m55lp.xizjl.bean.PersonalInfoBean;
import velnelio.m55lp.xizjl.bean.PersonalInfoResult;
import velnelio.m55lp.xizjl.bean.PersonalInfoWebBean;
import velnelio.m55lp.xizjl.bean.PersonalWebData;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.RoomLastInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.UserBean;
import velnelio.m55lp.xizjl.bean.WealthBean;
import velnelio.m55lp.xizjl.common.GiftPictorialRequest;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager;
import velnelio.m55lp.xizjl.common.httphelp.PersonalHelper;
import velnelio.m55lp.xizjl.fragment.GiftPictorialBookFragment;
import velnelio.m55lp.xizjl.fragment.tencentim.TencentChatFragment;
import velnelio.m55lp.xizjl.view.HeadBoxView;
import velnelio.m55lp.xizjl.view.LabelsView;
import velnelio.m55lp.xizjl.view.PersonalInfoDialogImageView;
import velnelio.m55lp.xizjl.view.ProgressView;
import velnelio.m55lp.xizjl.view.RoundAngleFrameLayout;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.liveroom.BannerWebView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundRelativeLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

import okhttp3.Call;

/**
 * One card per user. Its mutable state lives in fields filled by initDatas and setDatas, so
 * anything that reads mPersonalInfo assumes the personal-info request has already returned.
 */
@SuppressLint("WrongConstant")
public class PersonalInforDialog extends BaseDialog implements View.OnClickListener, BroadcastRegistry.BroadcastListener {
    private TextView addFriendTv;
    private View headBg;
    private LinearLayout infoContainerLayout;
    private TextView danTitleTv;
    /**
     * Bottom action bar. initDatas hides it when the card shows the signed-in user.
     */
    private HorizontalScrollView scroll_bottom;
    private LinearLayout llWealth;
    /**
     * Shows lit and total counts from the light info as "min/max", for example "3/20".
     */
    public TextView tvGiftExhibitionNum;
    public ImageView ivGiftExhibitionCollect;
    public ConstraintLayout consGiftExhibition,consGiftWall;
    public ConstraintLayout consGiftPictorial;

    /**
     * Gets the catalog entry message together with tvUerGiftPictorial when the gift-catalog
     * request returns for a non-anchor.
     */
    public TextView tvGiftPictorialDesc;
    //礼物图鉴
    private ConstraintLayout clUserGiftPictorial;
    /**
     * Holds the same message text as tvGiftPictorialDesc. It is only updated when that message is
     * not empty.
     */
    public TextView tvUerGiftPictorial;
    /**
     * Always true, so the base class treats the card as a bottom pop.
     */
    @Override
    public boolean isBottomPop() {
        return true;
    }

    /**
     * Set this before the info request returns. setDatas reports action 1 only when a callback is
     * already present, and every button that forwards an action code checks it for null first.
     */
    public void setOnPersonalCallback(PersonalCallback onPersonalCallback) {
        this.onPersonalCallback = onPersonalCallback;
    }

    /**
     * Receives the raw result of getUserInfo or getAnchorInfo, which setType can start during
     * initDatas. A callback set after that result arrives misses it.
     */
    public void setOnUserInfoCallback(UserInfoCallback onUserInfoCallback) {
        this.onUserInfoCallback = onUserInfoCallback;
    }

    /**
     * Only the value 2 changes behaviour. It switches the menu request in getOperationConfig and
     * the mute and zoom requests in onClick to their regiment variants.
     */
    public void setRegimentPk(int regimentPk) {
        this.isRegimentPk = regimentPk;
    }

    public int getRegimentPk() {
        return isRegimentPk;
    }

   /**
    * Stored only to pass to GiftWallRootActivity when the gift wall opens without a half-wall URL.
    */
   public void setRoomType(int roomType){
        this.roomType = roomType;
   }

    /**
     * An int despite its name; getRegimentPk compares it with 2.
     */
    private int isRegimentPk;
    private PersonalCallback onPersonalCallback;
    private UserInfoCallback onUserInfoCallback;
    private View ll_top;
    private View mViewLine;
    private ImageView mIvUserInfor;
    private TextView mTvAt;
    private TextView mTvGift;
    private TextView mTvGreet;
    private TextView mTvReport;
    private int roomType;
    private ImageView mIvAge;
    private LinearLayout mLlAge;
    private LinearLayout mLlFamily;


    /**
     * Action codes sent from this class: 1 once the info has loaded, then 3, 4, 5, 6, 7, 8, 9 and
     * 18 from the matching buttons in onClick. The receiver decides what each code does.
     */
    public interface PersonalCallback {
        void onPersonalAction(PersonalInfoBean personal, int action);
    }

    /**
     * Exactly one data argument is non-null. anchorInfo comes with source 1 from getAnchorInfo,
     * and userInfo comes with source 2 from getUserInfo.
     */
    public interface UserInfoCallback {
        void onUserInfoChanged(DynamicAnchorInfo anchorInfo, MBUserInfo userInfo, int source);
    }

    /**
     * Only reachable through create. The context is kept in mContext as well as in the base class,
     * and onDismiss later clears mContext.
     */
    private PersonalInforDialog(@NonNull Context context, UserBean userBean) {
        super(context);
        mContext = context;
        mUserBean = userBean;
    }

    /**
     * The role flag passed to canShowDialog is true when the user base has is_anchor 1 or the bean
     * carries anchor info. The dialog is returned whether or not it was shown, so callers can
     * still set callbacks and the room id on it.
     */
    public static PersonalInforDialog create(Context context, UserBean userBean) {
        PersonalInforDialog dialog = new PersonalInforDialog(context, userBean);
        if (RoomNavigator.canShowDialog((userBean.getUserBase() != null && userBean.getUserBase().getIs_anchor() == 1) || userBean.getAnchorInfo() != null)) {
            if (!dialog.isShowing())
                dialog.show();
        }
        return dialog;
    }

    /**
     * Main-thread handler for the delayed tile animations. onDismiss removes its callbacks and
     * sets it to null, and setInfor and setGrade check for that before posting.
     */
    private Handler mHandler = new Handler();

    /**
     * Set through setRoomId and passed to the gift-catalog and web-relation requests. It stays
     * null if the caller never sets it.
     */
    private String roomId;
    private Context mContext;
    private UserBean mUserBean;
    /**
     * mType is the entry type copied from the bean; the values 1, 2, 3 and 8 select the button
     * sets. mRid is the room id and stays 0 when the bean has no room info.
     */
    private int mType, mRid;
    /**
     * The user this card describes, resolved in initDatas. A value of 0 makes getDatas abort with
     * a toast.
     */
    private long mUid;
    private UserBase mUserBase;
    /**
     * Null until the personal-info request returns. While it is null, onClick ignores every button
     * except the root.
     */
    private PersonalInfoBean mPersonalInfo;

    /**
     * First derived from the bean's role in initDatas, then reassigned in setDatas from the server
     * identity "2". Every later section follows the server value.
     */
    private boolean mIsAnchor;
    private boolean mIsSelf;
    /**
     * Stops sendGreetChat from starting a second say-hello request while one is in flight. It is
     * cleared only when a reply arrives while the card is still showing.
     */
    private boolean mIsLoadOut;
    private boolean mIsRobot;
    /**
     * True only for the room's own anchor (role 4). It controls the love tile, the report button
     * and the follow-success event.
     */
    private boolean mIsRoomAnchor;
    private boolean mIsPkAnchor; // 详情数据是否为主播pk id
    private BroadcastReceiver receiver;
    private boolean mIsScreenLand; // 是否处于横屏
    private ImageView mIvUser;
    private ImageView ivUserGodName;
    private TextView mTvSign;
    private TextView mTvWatch;
    private LabelsView mLvLabel;
    private TextView mTvAge;
    private TextView mTvMore;
    private RecyclerView mRvDynamic;
    private RecyclerView mRvNewDynamic;
    private RecyclerView mRvBadge;
    private PersonalInfoDialogImageView mRvAnchorMedalWall;
    private PersonalInfoDialogImageView mUserMedalWallIvLayout;
    private ProgressView mPvUser;
    private RoundRelativeLayout mRlUserInfor;
    private TextView mTvUserGrade;
    private ProgressView mPvAnchor;
    private RoundLinearLayout mLlAnchorInfor;
    private ImageView mIvAnchor;
    private TextView mTvAnchorGrade;
    private RelativeLayout mRlRoot;
    private TextView mTvName;
    private TextView mTvNum;
    private TextView mTvPosition;
    private TextView mTvFamily;
    private FrameLayout mFlUserOuter;
    private FrameLayout mFlAnchorOuter;
    private RoundAngleFrameLayout mFlUserGrade;
    private RoundAngleFrameLayout mFlAnchorGrade;
    private RoundLinearLayout mLlLoveOuter;
    private RoundConstraintLayout mLlBadge;
    private ConstraintLayout mClDynamic;
    private ConstraintLayout mClUserMedalWall;
    public TextView tv_anchor_content;
    private LinearLayout mLlPosition;
    public TextView mTvForbidden;
    private TextView mTvOut;
    private ImageView mIvVip;
    private ImageView nobleImg;
    private ImageView mIvV;
    private TextView mTvAnchorUpgrade;
    private TextView mTvUserUpgrade;
    private ImageView ivBadgeMore;
    private TextView mTvAnchorLove;
    private TextView mTvDynamic;
    /**
     * Created lazily on a 401 or 402 say-hello reply and reused after that. onDismiss closes it
     * and drops the reference.
     */
    private SayHelloSettingDialog sayHelloSettingDialog;
    private RoundTextView medalWallBg;
    private RoundTextView giftWallBg;
    private TextView mTvAttention;
    private HeadBoxView mIvHead;
    private RoundConstraintLayout userDanLayout;
    private ImageView userDanIv;
    private ImageView ivSuperTop;
    private ImageView ivSuperHuiZhang;
    private ImageView ivSuperHeadFrame;
    private ImageView ivUserGrid;
    private LinearLayout videoFrameLayout, videoVolumeLayout;
    private TextView videoFrameOpt, videoVolumeOpt;

    private ImageView mUserMedalWallIv;
    /**
     * When true, the dynamic and head taps show a toast instead of leaving for the profile page.
     */
    private boolean phonePlaying;

    public boolean isPhonePlaying() {
        return phonePlaying;
    }

    public void setPhonePlaying(boolean pb) {
        phonePlaying = pb;
    }

    public TextView mTvManage;


    /**
     * Applies the window animation style after the base window setup. The null check covers a
     * dialog that has no window yet.
     */
    @Override
    public void getWindows(Window window) {
        super.getWindows(window);
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindow_Anim);
        }
    }

    /**
     * Layout inflated for the card. Every findViewById in initView depends on the ids in it.
     */
    @Override
    public int getContentView() {
        return R.layout.dialog_personal_infor;
    }

    /**
     * 0 leaves the room behind the card undimmed.
     */
    @Override
    public float setBackgroundDimAlpha() {
        return 0F;
    }

    @Override
    public boolean widthIsMathParent() {
        return true;
    }

    /**
     * Binds every view once. initEvents and initDatas call methods on most of these fields without
     * null checks, so every id looked up here must exist in the layout.
     */
    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        ll_top = findViewById(R.id.ll_top);
        // This id comes from the IM UI kit's R class rather than the app's own, so the layout has
        // to use that kit's view_line id.
        mViewLine = findViewById(velnelio.m55lp.xizjl.R.id.view_line);
        mIvUserInfor = findViewById(R.id.iv_user_infor);

        // Placeholder for a failed load. setDatas hides it on success and setFailure shows it
        // again.
        mIvCardBg = findViewById(R.id.iv_card_bg);
        mTvReport = findViewById(R.id.tv_report);
        // The head box is created in code and wraps the layout's existing head ImageView. Scale
        // 1.4 enlarges its frame relative to the image, and the head image is loaded into that
        // same view at the end of setDatas.
        mIvHead = new HeadBoxView(getContext());
        mIvHead.setScale(1.4f);
        mIvHead.bindHeadImage((ImageView) findViewById(R.id.iv_head));
        infoContainerLayout = findViewById(R.id.infoContainerLayout);
        mTvName = findViewById(R.id.tv_name);
        mTvNum = findViewById(R.id.tv_num);
        mTvPosition = findViewById(R.id.tv_position);
        mLlFamily = findViewById(R.id.ll_family);
        scroll_bottom = findViewById(R.id.scroll_bottom);
        mLlPosition = findViewById(R.id.ll_position);
        mClDynamic = findViewById(R.id.cl_dynamic);
        // cl_dynamic is the only lookup here with a null check. The dynamic lists below get
        // listeners unconditionally.
        if (mClDynamic != null) {
            mClDynamic.setOnClickListener(this);
        }
        mClUserMedalWall = findViewById(R.id.cl_user_medal_wall);
        clUserGiftPictorial=findViewById(R.id.cl_user_gift_pictorial);
        mUserMedalWallIvLayout = findViewById(R.id.user_medal_wall_layout);
        mUserMedalWallIv = findViewById(R.id.iv_user_medal_wall_go);
        mRlRoot = findViewById(R.id.rl_root);
        mTvFamily = findViewById(R.id.tv_family);
        mTvSign = findViewById(R.id.tv_sign);
        mLvLabel = findViewById(R.id.lv_label);
        mRvDynamic = findViewById(R.id.rv_dynamic);
        // Taps on either dynamic list reach the same onClick branch as the container and open the
        // profile page.
        mRvDynamic.setOnClickListener(this);
        mRvNewDynamic = findViewById(R.id.rv_new_dynamic);
        mRvNewDynamic.setOnClickListener(this);
        /**
         * 徽章
         * */
        mRvBadge = findViewById(R.id.rv_badge);
        /**
         * 勋章墙
         * */
        mRvAnchorMedalWall = findViewById(R.id.rv_medal_wall);
        //礼物墙
        giftwallAnchorView = findViewById(R.id.rv_giftwall_anchor);
        mLlBadge = findViewById(R.id.ll_badge);
        videoVolumeLayout = findViewById(R.id.videoVolumeLayout);
        videoFrameLayout = findViewById(R.id.videoFrameLayout);
        videoVolumeOpt = findViewById(R.id.videoVolumeOpt);
        videoFrameOpt = findViewById(R.id.videoFrameOpt);
        addFriendTv = findViewById(R.id.addFriendTv);
        mTvAttention = findViewById(R.id.tv_attention);
        mTvAt = findViewById(R.id.tv_at);
        mTvGift = findViewById(R.id.tv_gift);
        mTvGreet = findViewById(R.id.tv_greet);
        mLlAge = findViewById(R.id.ll_age);
        mIvAge = findViewById(R.id.iv_age);
        mTvMore = findViewById(R.id.tv_more);
        mIvV = findViewById(R.id.iv_v);
        mTvAge = findViewById(R.id.tv_age);
        mTvManage = findViewById(R.id.tv_manage);
        mTvOut = findViewById(R.id.tv_out);
        mTvWatch = findViewById(R.id.tv_watch);
        mTvForbidden = findViewById(R.id.tv_forbidden);
        mTvDynamic = findViewById(R.id.tv_dynamic);
        mFlUserOuter = findViewById(R.id.fl_user_outer);
        mFlUserGrade = findViewById(R.id.fl_user_grade);
        mPvUser = findViewById(R.id.pv_user);
        mTvUserUpgrade = findViewById(R.id.tv_user_upgrade);
        mRlUserInfor = findViewById(R.id.rl_user_infor);
        mIvUser = findViewById(R.id.iv_user);
        mTvUserGrade = findViewById(R.id.tv_user_grade);

        mFlAnchorOuter = findViewById(R.id.fl_anchor_outer);
        mFlAnchorGrade = findViewById(R.id.fl_anchor_grade);
        mPvAnchor = findViewById(R.id.pv_anchor);
        mTvAnchorUpgrade = findViewById(R.id.tv_anchor_upgrade);
        //主播等级
        tv_anchor_content = findViewById(R.id.tv_anchor_content);
        mLlAnchorInfor = findViewById(R.id.ll_anchor_infor);
        mIvAnchor = findViewById(R.id.iv_anchor);
        mTvAnchorGrade = findViewById(R.id.tv_anchor_grade);
        mLlLoveOuter = findViewById(R.id.ll_love_outer);
        userDanLayout = findViewById(R.id.userDanLayout);
        userDanIv = findViewById(R.id.userDanIv);
        danTitleTv = findViewById(R.id.danTitleTv);
        mIvVip = findViewById(R.id.iv_vip);
        nobleImg = findViewById(R.id.iv_noble_badge);
        ivBadgeMore = findViewById(R.id.iv_badge_more);

        mTvAnchorLove = findViewById(R.id.tv_anchor_love);
        ivSuperTop = findViewById(R.id.ivSuperTop);
        ivSuperHuiZhang = findViewById(R.id.ivSuperHuiZhang);
        ivSuperHeadFrame = findViewById(R.id.ivSuperHeadFrame);
        llWealth = findViewById(R.id.llWealth);
        ivUserGodName = findViewById(R.id.ivUserGodName);
        ivUserGrid = findViewById(R.id.iv_user_grade);
        medalWallBg = findViewById(R.id.medalWallBg);
        giftWallBg=findViewById(R.id.giftWallBg);
        headBg = findViewById(R.id.head_bg);
        ivGiftExhibitionCollect = findViewById(R.id.ivGiftExhibitionCollect);
        tvGiftExhibitionNum = findViewById(R.id.tvGiftExhibitionNum);
        consGiftExhibition = findViewById(R.id.consGiftExhibition);
        consGiftPictorial=findViewById(R.id.consGiftPictorial);
        tvGiftPictorialDesc=findViewById(R.id.tvGiftPictorialDesc);
        consGiftWall = findViewById(R.id.consGiftWall);
        tvUerGiftPictorial=findViewById(R.id.tv_user_gift_pictorial_content);
        // On tablets the top panel takes half the screen width, otherwise the full width.
        // onReceive applies the same rule after a configuration change so the width follows
        // rotation.
        if (mContext instanceof Activity && ClickGuard.isTablet((Activity) mContext)) {
            ll_top.getLayoutParams().width = ScreenUtil3.getScreenWidth(mContext) / 2;
        } else {
            ll_top.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Every listener is this dialog, so all taps meet in onClick. setKickOutBtn and setManagerBtn
     * can later remove the listeners on mTvOut and mTvManage. The exhibition tile gets its own
     * listener in setDatas.
     */
    @Override
    public void initEvents() {
        super.initEvents();
        mIvV.setOnClickListener(this);
        mTvMore.setOnClickListener(this);
        mRlRoot.setOnClickListener(this);
        mIvHead.setOnClickListener(this);
        mTvWatch.setOnClickListener(this);
        videoVolumeLayout.setOnClickListener(this);
        videoFrameLayout.setOnClickListener(this);
        addFriendTv.setOnClickListener(this);
        mTvAttention.setOnClickListener(this);
        mTvReport.setOnClickListener(this);
        mTvAt.setOnClickListener(this);
        mTvGift.setOnClickListener(this);
        mTvGreet.setOnClickListener(this);
        mTvManage.setOnClickListener(this);
        mTvOut.setOnClickListener(this);
        mTvForbidden.setOnClickListener(this);
        mFlAnchorGrade.setOnClickListener(this);
        mLlAnchorInfor.setOnClickListener(this);
        mFlUserGrade.setOnClickListener(this);
        mRlUserInfor.setOnClickListener(this);
        mLlLoveOuter.setOnClickListener(this);
        userDanLayout.setOnClickListener(this);
        medalWallBg.setOnClickListener(this);
        giftWallBg.setOnClickListener(this);
        mUserMedalWallIvLayout.setOnClickListener(this);
        clUserGiftPictorial.setOnClickListener(this);
        mUserMedalWallIv.setOnClickListener(this);
        ivBadgeMore.setOnClickListener(this);
        consGiftPictorial.setOnClickListener(this);
    }


    /**
     * Registers for configuration broadcasts, sizes the level tiles, then derives identity and
     * role from mUserBean before starting the requests. The receiver registered here is
     * unregistered in onDismiss.
     */
    @Override
    public void initDatas() {
        super.initDatas();
        receiver = getDataBroadcase().createReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        setBroadcastFilter(intentFilter);
        getDataBroadcase().register(receiver, intentFilter);
        // Tiles are sized only in portrait. In landscape they keep the sizes from the layout.
        mIsScreenLand = ClickGuard.isLandscape();
        if (!mIsScreenLand) {
            setView(mFlUserOuter);
            setView(mFlAnchorOuter);
            setView(mLlLoveOuter);
            setView(userDanLayout);
        }
        // Without a bean nothing is requested, and the card keeps its layout defaults.
        if (mUserBean == null)
            return;
        mType = mUserBean.getType();
        mUserBase = mUserBean.getUserBase();
        // Robot status is passed to the user-info request in getUserInfo.
        if (mUserBase != null && mUserBase.isRobot())
            mIsRobot = true;
        else
            mIsRobot = false;
        if (mUserBean.getRoomInfo() != null) {
            mRid = mUserBean.getRoomInfo().getRid();
        }
        // A nonzero pk uid sets mUid first. The role branch below can still overwrite mUid
        // whenever it has room or mic info, for example with the room's artist uid for role 4.
        if (mUserBean.getPkUid() != 0) {
            mUid = mUserBean.getPkUid();
            mIsPkAnchor = true;
        }
        // 4: 房间主播；6: 麦上用户
        if (mUserBean.getAnchorOrUser() == 4) {
            mIsAnchor = mIsRoomAnchor = true;
            if (mUserBean.getRoomInfo() != null) {
                String name = mUserBean.getRoomInfo().getNickname();
                mTvName.setText(TextUtils.isEmpty(name) ? "" : name);
                mUid = mUserBean.getRoomInfo().getArtistuid();
            }
        } else if (mUserBean.getAnchorOrUser() == 6) {
            mIsRoomAnchor = false;
            mIsAnchor = true;
            if (mUserBean.getRoomInfo() != null && mUserBean.getRoomInfo().getVoiceMicInfo() != null) {
                String name = mUserBean.getRoomInfo().getVoiceMicInfo().getMicNickname();
                mTvName.setText(TextUtils.isEmpty(name) ? "" : name);
                mUid = mUserBean.getRoomInfo().getVoiceMicInfo().getMicUid();
            }
        } else {
            mIsRoomAnchor = mIsAnchor = false;
            if (mUserBean.getUserBase() != null) {
                String name = mUserBean.getUserBase().getNickname();
                mTvName.setText(TextUtils.isEmpty(name) ? "" : name);
                mUid = mUserBean.getUserBase().getUid();
            }
        }
        // Anchors get the horizontal album list and everyone else gets the three-column dynamic
        // grid. setDatas makes the same choice again once the server identity is known.
        if (mIsAnchor) {
            mRvDynamic.setVisibility(View.GONE);
            mRvNewDynamic.setVisibility(View.VISIBLE);
        } else {
            mRvDynamic.setVisibility(View.VISIBLE);
            mRvNewDynamic.setVisibility(View.GONE);
        }
        // Self is detected by comparing the signed-in uid with the resolved mUid. On one's own
        // card the action bar and its divider are hidden, and the section title uses the
        // first-person wording.
        if (AppGlobals.currentUser != null && AppGlobals.currentUser.getUid() == mUid)
            mIsSelf = true;
        else
            mIsSelf = false;
        if (mIsSelf) {
            if (mIsAnchor){
                mTvDynamic.setText("我的相册");
            }else {
                mTvDynamic.setText("我的动态");
            }
            scroll_bottom.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        } else {
            if (mIsAnchor){
                mTvDynamic.setText("Ta的相册");
            }else {
                mTvDynamic.setText("Ta的动态");
            }
            scroll_bottom.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
        }
        // The anchor level tile shows for any anchor role, but the love tile only for the room's
        // own anchor.
        mFlAnchorOuter.setVisibility(mIsAnchor ? View.VISIBLE : View.GONE);
        mLlLoveOuter.setVisibility(mIsRoomAnchor ? View.VISIBLE : View.GONE);
        // The greet button shows when the card's room is the viewer's own room, when the target is
        // the room anchor, or when the viewer has no room (an empty rid or "0"). For example,
        // viewer rid "1234" and card room rid 1234 compare equal as "1234", so greet is shown.
        String myRid = AppGlobals.currentUser != null ? AppGlobals.currentUser.getRid() : null;
        if ((mUserBean.getRoomInfo() != null
                && TextUtils.equals(mUserBean.getRoomInfo().getRid() + "", myRid)) || mIsRoomAnchor ||
                TextUtils.isEmpty(myRid) || TextUtils.equals(myRid, "0")) {
            mTvGreet.setVisibility(View.VISIBLE);
        } else {
            mTvGreet.setVisibility(View.GONE);
        }


        // setType can override the button visibility set above, then getDatas starts the card's
        // main request.
        setType();
        getDatas();
    }

    /**
     * Chooses the button layout and which raw-info request to start. Pk avatars always get follow
     * and greet, and get watch unless mType is 1; moderator buttons are hidden. Otherwise, with
     * mType 1, roles 4 and 6 start the anchor request and roles 5 and 7 the user path. With mType
     * 2, 3 or 8, every role except 4 and 6 takes the user path. Any other mType changes nothing
     * here. For example, mType 3 and role 5 give the social buttons, and setUserInfo then disables
     * kick-out.
     */
    private void setType() {
        if (mUserBean == null)
            return;
        // pk头像为主播类型
        if (mIsPkAnchor) {
            ViewUtil.show(mTvAttention);
            if (mType != 1) {
                ViewUtil.show(mTvWatch);
            } else {
                ViewUtil.hide(mTvWatch);
            }
            ViewUtil.show(mTvGreet);
            ViewUtil.hide(mTvAt);
            ViewUtil.hide(mTvGift);
            ViewUtil.hide(mTvOut);
            ViewUtil.hide(mTvManage);
            ViewUtil.hide(mTvForbidden);
        } else {
            switch (mType) {
                case 1:
                    if (mUserBean.getAnchorOrUser() == 4) {
                        getAnchorInfo();
                    } else if (mUserBean.getAnchorOrUser() == 5 || mUserBean.getAnchorOrUser() == 7) {
                        initDialogBotton();
                        setUserInfo();
                        getUserInfo();
                    } else if (mUserBean.getAnchorOrUser() == 6) {
                        getAnchorInfo();
                    }
                    break;
                case 2:
                case 3:
                case 8:
                    if (mUserBean.getAnchorOrUser() == 4) {
                        getAnchorInfo();
                    } else if (mUserBean.getAnchorOrUser() == 6) {
                        getAnchorInfo();
                    } else {
                        initDialogBotton();
                        setUserInfo();
                        getUserInfo();
                    }
                    break;
            }
        }
    }

    /**
     * Type 3 gets the social set: follow, at, gift and greet. Types 1, 2 and 8 add kick-out and
     * mute; type 1 also swaps follow and gift for manage and greet. For any other type, only watch
     * is changed, and it is hidden.
     */
    private void initDialogBotton() {
        ViewUtil.hide(mTvWatch);

        switch (mType) {
            case 3:
                ViewUtil.show(mTvAttention);
                ViewUtil.show(mTvAt);
                ViewUtil.show(mTvGift);
                ViewUtil.show(mTvGreet);

                ViewUtil.hide(mTvWatch);
                ViewUtil.hide(mTvOut);
                ViewUtil.hide(mTvManage);
                ViewUtil.hide(mTvForbidden);
                break;

            case 8:
            case 2:
            case 1:
                ViewUtil.show(mTvAt);
                ViewUtil.show(mTvOut);
                ViewUtil.show(mTvForbidden);
                ViewUtil.hide(mTvWatch);
                if (mType == 1) {
                    ViewUtil.show(mTvManage);
                    ViewUtil.show(mTvGreet);
                    ViewUtil.hide(mTvAttention);
                    ViewUtil.hide(mTvGift);
                } else {
                    ViewUtil.show(mTvAttention);
                    ViewUtil.show(mTvGift);
                    ViewUtil.hide(mTvManage);
                    ViewUtil.hide(mTvGreet);
                }
                break;
        }
    }



    /**
     * Turns a loose server flag string into 1 or 0. Empty, "false" and "null" give 0, and anything
     * else gives 1, including "0".
     */
    private int getViewType(String s) {
        return !TextUtils.isEmpty(s) && !s.equals("false") && !s.equals("null") ? 1 : 0;
    }

    /**
     * Callback for the personal-info request. If the dialog is gone or not showing, or the
     * response is empty, it only shows the failure placeholder. Otherwise it stores mPersonalInfo,
     * refreshes every section from it, and starts the medal wall, gift wall and web widget
     * requests, which all need the uid from this response.
     */
    private void setDatas(PersonalInfoResult personalInfoResult) {
        if (mContext == null || !isShowing() || personalInfoResult == null || personalInfoResult.getData() == null || mTvName == null) {
            setFailure();
            return;
        }
        mIvCardBg.setVisibility(View.GONE);
        mPersonalInfo = personalInfoResult.getData();
        if (mPersonalInfo == null)
            return;
        // The gift-catalog entry is fetched only when the server flag is 1. For a non-anchor the
        // callback shows the entry and copies a non-empty message into both descriptions;
        // otherwise the earlier text stays.
        if (mPersonalInfo.is_show_gift_catalog==1){
            GiftPictorialRequest.INSTANCE.fetchEnterInfo(mUid+"", roomId, new Function1<GiftPictorialEnterData, Unit>() {
                @Override
                public Unit invoke(GiftPictorialEnterData giftPictorialEnterData) {
                    if (!mIsAnchor){
                        //不是主播获取礼物图鉴
                        ViewUtil.show(clUserGiftPictorial);
                        if (!TextUtils.isEmpty(giftPictorialEnterData.getMsg())){
                            tvGiftPictorialDesc.setText(giftPictorialEnterData.getMsg());
                            tvUerGiftPictorial.setText(giftPictorialEnterData.getMsg());
                        }

                    }

                    return null;
                }
            },null);
        }

        // Action 1 hands the loaded info to the host before any view below is updated.
        if (onPersonalCallback != null) {
            onPersonalCallback.onPersonalAction(mPersonalInfo, 1);
        }
        mIsAnchor = TextUtils.equals(mPersonalInfo.getIdentity(), "2");
        // The follow button's label and colour come from the server follow flag. sendAttentionUser
        // flips both after a successful request.
        if (mPersonalInfo.isIsfollow()){
            mTvAttention.setText("已关注");
            mTvAttention.setTextColor(Color.parseColor("#181818"));
        }else {
            mTvAttention.setText("+关注");
            mTvAttention.setTextColor(Color.parseColor("#ff638a"));
        }
        // Room anchors get the report button, and everyone else gets the more button. The self
        // check right after hides both on one's own card.
        if (mIsRoomAnchor) {
            mTvReport.setVisibility(View.VISIBLE);
            mTvMore.setVisibility(View.GONE);
        } else {
            mTvReport.setVisibility(View.GONE);
            mTvMore.setVisibility(View.VISIBLE);
        }
        if (mIsSelf) {
            mTvReport.setVisibility(View.GONE);
            mTvMore.setVisibility(View.GONE);
        }
        mIvV.setVisibility(mPersonalInfo.getHeadimgAuth() == 1 ? View.VISIBLE : View.GONE);
        RoomNavigator.setVipIcon(mPersonalInfo.getVipLevel(), mIvVip);
        if (nobleImg != null) {
            RoomNavigator.loadNobleBadge(mContext, mPersonalInfo.getNoble_badge(), nobleImg);
        }
        // Uses the badge count and the VIP and noble state just loaded. It does nothing for
        // anchors.
        showBadgeMore();

        // The true-love count fills the %s placeholder, so 12 becomes "12人".
        mTvAnchorLove.setText(String.format("%s人", mPersonalInfo.getTrueLoveCount()));
        WealthBean wealthBean = mPersonalInfo.getWealth();
        if (wealthBean != null) {
            mTvUserUpgrade.setText(String.valueOf(wealthBean.getDiffNextWealth()));
        }
        RoomNavigator.setUserLevelIcon(mPersonalInfo.getUid(), mPersonalInfo.getUserlevel(), mIvUser);
        RoomNavigator.setUserLevelBackground(mContext, mPersonalInfo.getUid(), mPersonalInfo.getUserlevel(), mRlUserInfor, mIvUserInfor);
        RoomNavigator.setGodNameIcon(mContext, mPersonalInfo.getUid(), mPersonalInfo.getUserlevel(), ivUserGodName);
        // Above user level 31, the god-name icon and grade image replace the plain level icon and
        // wealth row. At 31 or below, the visibility of these views is left unchanged.
        if (mPersonalInfo.getUserlevel() > 31) {
            ViewFitterUtilKt.setVisibleOrGone(mIvUser, false);
            ViewFitterUtilKt.setVisibleOrGone(llWealth, false);
            ViewFitterUtilKt.setVisibleOrGone(ivUserGodName, true);
            ViewFitterUtilKt.setVisibleOrGone(ivUserGrid, true);
        }
        RoomNavigator.setUserLevelProgress(mContext, mPersonalInfo.getUid(), mPersonalInfo.getUserlevel(), mPvUser);
        RoomNavigator.setUserGradeIcon(mContext, mPersonalInfo.getUid(), mPersonalInfo.getUserlevel(), ivUserGrid);
        RoomNavigator.setUserGradeText(mPersonalInfo.getUid(), mPersonalInfo.getUserlevel(), mTvUserGrade);
        mPvUser.setColor(ContextCompat.getColor(mContext, R.color.color_white_4dffffff));
        mPvUser.setDuration(400);
        // For anchors, anchor_level_show 1 hides the level tile. A negative gap to the next credit
        // level means the top has been reached, so the tile shows the earned label and total
        // credit instead of the remaining amount. For example, a gap of -1 and credit 5000 show
        // 5000 with the currency suffix.
        if (mIsAnchor) {
            mFlAnchorOuter.setVisibility(mPersonalInfo.getAnchor_level_show() == 1 ? View.GONE : View.VISIBLE);
            RoomNavigator.setAnchorLevelIcon(mPersonalInfo.getLevel(), mIvAnchor);
            RoomNavigator.setAnchorLevelBackground(mContext, mPersonalInfo.getLevel(), mLlAnchorInfor);
            RoomNavigator.setAnchorLevelProgress(mContext, mPersonalInfo.getLevel(), mPvAnchor);
            mPvAnchor.setColor(ContextCompat.getColor(mContext, R.color.color_white_4dffffff));
            mPvAnchor.setDuration(400);
            if (mPersonalInfo.getCreditLevel() != null) {
                CreditLevel addition = mPersonalInfo.getCreditLevel();
                if (addition.getDiffNextCredit() < 0) {
                    tv_anchor_content.setText("已获得");
                    mTvAnchorUpgrade.setText(addition.getCredit() + "九币");
                } else {
                    mTvAnchorUpgrade.setText(String.valueOf(addition.getDiffNextCredit()));
                }
            }
            // Level 0 is displayed as 1.
            mTvAnchorGrade.setText(mPersonalInfo.getLevel() == 0 ? "1" : String.valueOf(mPersonalInfo.getLevel()));
            // Anchors show their room number and everyone else their account id, each with its own
            // prefix.
            mTvNum.setText(String.format("房间号:%s", mPersonalInfo.getRid()));
        } else {
            mFlAnchorOuter.setVisibility(View.GONE);
            mTvNum.setText(String.format("靓号:%s", mPersonalInfo.getAccountid()));
        }
        mLlLoveOuter.setVisibility(mIsRoomAnchor?View.VISIBLE:View.GONE);
        final GiftExhibitionBean giftExhibitionBean = mPersonalInfo.getLight_info();
        // When light info exists, the exhibition tile shows the lit and total counts, uses the
        // collected background when collect status is 1, and opens its H5 page through its own
        // listener rather than onClick. Without it, the tile is hidden and the gift-wall tile is
        // attached to the medal wall's top with no margin.
        if (giftExhibitionBean != null&&consGiftExhibition!=null) {
            tvGiftExhibitionNum.setText(giftExhibitionBean.getLight_min() + "/" + giftExhibitionBean.getLight_max());
//          判断是否收藏
            if (giftExhibitionBean.getCollect_status() == 1) {
                ivGiftExhibitionCollect.setVisibility(View.VISIBLE);
                consGiftExhibition.setBackgroundResource(R.drawable.ic_gift_exhibition_bg2);
            }
            consGiftExhibition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveRoomActions.openLiveRoomWeb(giftExhibitionBean.getH5_url(), "礼物展馆", 2);
                }
            });
        } else {
            ViewUtil.hide(consGiftExhibition);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) consGiftWall.getLayoutParams();
            layoutParams.topToTop=R.id.consMedalWall;
            layoutParams.topMargin=0;
        }

        // The whole dan section sits inside a catch-all, because Color.parseColor throws
        // IllegalArgumentException on a colour string it cannot parse. An exception stops the
        // filling partway and leaves the earlier steps applied.
        try {
            if (mPersonalInfo.getDan_status() == 1) {
                ViewFitterUtilKt.setVisibleOrGoneSafely(userDanLayout, true);
                DanLevelBean danLevelBean = mPersonalInfo.getDan_conf();
                if (danLevelBean != null) {
                    // A gradient needs both colours and takes priority over the background image.
                    // The image loads asynchronously, and onDanBackgroundLoaded applies it when it
                    // arrives.
                    if (!TextUtils.isEmpty(danLevelBean.getBackgroud_start_color()) && !TextUtils.isEmpty(danLevelBean.getBackgroud_end_color())) {
                        userDanLayout.getDelegate().setGradientColors(Color.parseColor(danLevelBean.getBackgroud_start_color()), Color.parseColor(danLevelBean.getBackgroud_end_color()));
                    } else if (!TextUtils.isEmpty(danLevelBean.getBackground_img())) {
                        LiveImageLoader.Companion.getInstance().loadDrawable(danLevelBean.getBackground_img(), (url, drawable) -> onDanBackgroundLoaded(url, drawable));
                    }
                    ImageLoader.loadSimpleCache(mContext, danLevelBean.getDan_img(), userDanIv);
                    String title = danLevelBean.getDan_title();
                    String desc = danLevelBean.getDan_desc();
                    String t = danLevelBean.getTitle_color();
                    String d = danLevelBean.getDesc_color();
                    float subTitle = danLevelBean.getTitle_size();
                    float subDesc = danLevelBean.getDesc_size();
                    // Missing colours default to white. A title size of 0 or less falls back to 14
                    // and a description size to 10; both are converted from dp before use.
                    if (TextUtils.isEmpty(t)) {
                        t = "#FFFFFF";
                    }
                    if (TextUtils.isEmpty(d)) {
                        d = "#FFFFFF";
                    }
                    if (subTitle <= 0) {
                        subTitle = 14;
                    }
                    if (subDesc <= 0) {
                        subDesc = 10;
                    }
                    // The text is title, a newline, then the description. Colour and size spans
                    // start at 0 and run for the title's length, for example 0 to 4 for a
                    // four-character title. Description spans are added only when the title is not
                    // empty.
                    final SpannableStringBuilder style = new SpannableStringBuilder(title).append("\n").append(desc);
                    if (!TextUtils.isEmpty(title)) {
                        style.setSpan(new ForegroundColorSpan(Color.parseColor(t)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new AbsoluteSizeSpan(ClickGuard.dpToPx(mContext, subTitle)), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        if (!TextUtils.isEmpty(desc)) {
                            style.setSpan(new ForegroundColorSpan(Color.parseColor(d)), title.length(), title.length() + desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            style.setSpan(new AbsoluteSizeSpan(ClickGuard.dpToPx(mContext, subDesc)), title.length(), title.length() + desc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                    danTitleTv.setText(style);
                }
            } else {
                ViewFitterUtilKt.setVisibleOrGoneSafely(userDanLayout, false);
            }
        } catch (Exception ignore) {
        }
        // The family badge is shortened by ellipsizeWithDots with limit 6, and the family row is
        // hidden when the badge is empty.
        String badge = mPersonalInfo.getFamilyBadge();
        if (!TextUtils.isEmpty(badge)) {
            mTvFamily.setText(ViewFitterUtilKt.ellipsizeWithDots(badge, 6));
            mLlFamily.setVisibility(View.VISIBLE);
        } else {
            mLlFamily.setVisibility(View.GONE);
        }
        // An empty signature shows the default slogan in the muted colour instead of the normal
        // text colour.
        if (!TextUtils.isEmpty(mPersonalInfo.getSignature())) {
            mTvSign.setText(mPersonalInfo.getSignature());
            mTvSign.setTextColor(ContextCompat.getColor(mContext, R.color.hall_tab_selece_textcolor));
        } else {
            mTvSign.setText("靓得忘记签名~");
            mTvSign.setTextColor(ContextCompat.getColor(mContext, R.color.public_normal_textcolor));
        }
        // The IP row is always shown, with the province after its label.
        mTvPosition.setText("IP地址：" +  mPersonalInfo.getIp_province());
        mLlPosition.setVisibility( View.VISIBLE);
        // The age number shows only for an age above 0. The age chip also shows when gender is "1"
        // or "2", so age 0 with gender "2" gives a chip with the female icon and no number.
        int age = mPersonalInfo.getAge();
        String gender = mPersonalInfo.getSex();
        if (age > 0) {
            mTvAge.setVisibility(View.VISIBLE);
            mTvAge.setText(String.valueOf(age));
        } else {
            mTvAge.setVisibility(View.GONE);
        }

        if (age > 0 || TextUtils.equals(gender, "1") || TextUtils.equals(gender, "2")) {
            mLlAge.setVisibility(View.VISIBLE);
        } else {
            mLlAge.setVisibility(View.GONE);
        }

        // Genders other than "1" and "2" hide the icon and use the neutral background. The age
        // text colour then stays unchanged.
        if (TextUtils.equals(gender, "1")) { //男；女
            mIvAge.setVisibility(View.VISIBLE);
            mIvAge.setImageResource(R.drawable.icon_personal_man_new);
            mLlAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gradient_man_new));
            mTvAge.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if (TextUtils.equals(gender, "2")) {
            mIvAge.setVisibility(View.VISIBLE);
            mIvAge.setImageResource(R.drawable.icon_personal_woman_new);
            mLlAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gradient_woman_new));
            mTvAge.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            mIvAge.setVisibility(View.GONE);
            mLlAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gradient_no));
        }
        // For other users the section title becomes gendered, based on the server's gender and
        // identity. This replaces the neutral title that initDatas set.
        if (!mIsSelf) {
            if (TextUtils.equals(gender, "1")) {
                if (mIsAnchor) {
                    mTvDynamic.setText("他的相册");
                } else {
                    mTvDynamic.setText("他的动态");
                }
            } else if (TextUtils.equals(gender, "2")) {
                if (mIsAnchor) {
                    mTvDynamic.setText("她的相册");
                } else {
                    mTvDynamic.setText("她的动态");
                }
            } else {
                if (mIsAnchor) {
                    mTvDynamic.setText("Ta的相册");
                } else {
                    mTvDynamic.setText("Ta的动态");
                }
            }
        }
        // Repeats the list choice from initDatas using the server identity, which may differ from
        // the role in the bean.
        if (mIsAnchor) {
            mRvDynamic.setVisibility(View.GONE);
            mRvNewDynamic.setVisibility(View.VISIBLE);
        } else {
            mRvDynamic.setVisibility(View.VISIBLE);
            mRvNewDynamic.setVisibility(View.GONE);
        }

        // When the server returns the masked nickname and the bean carries a live-chat nickname,
        // the live-chat nickname is shown instead.
        String nickname = mPersonalInfo.getNickname();
        if (TextUtils.equals(nickname,"神秘人")
                &&!TextUtils.isEmpty(mUserBean.getLiveChatNickName())){
            mTvName.setText(mUserBean.getLiveChatNickName());
        }else {
            mTvName.setText(TextUtils.isEmpty(mPersonalInfo.getNickname()) ? "" :
                    mPersonalInfo.getNickname());
        }

        if (ivSuperHuiZhang != null&&!TextUtils.isEmpty(mPersonalInfo.fm_badge)) {
            ImageLoader.loadDefaultPlaceholder(mContext, mPersonalInfo.fm_badge, ivSuperHuiZhang);
        }
        // With a nameplate image, the plate shows on top. Its frame is used only when the user has
        // no head frame; a head frame hides the nameplate frame and goes on the head box instead.
        // Without a nameplate, the nameplate frame is hidden, and an empty head frame shows the
        // plain head background.
        if (ivSuperTop != null&&ivSuperHeadFrame!=null&&!TextUtils.isEmpty(mPersonalInfo.nameplate_img)) {
            if (!TextUtils.isEmpty(mPersonalInfo.nameplate_img)) {
                ViewFitterUtilKt.setVisibleOrGone(ivSuperTop, true);
                ImageLoader.loadSimpleCache(mContext, mPersonalInfo.nameplate_img, ivSuperTop);
            }
            if (TextUtils.isEmpty(mPersonalInfo.getHeadframe())) {
                if (!TextUtils.isEmpty(mPersonalInfo.nameplate_frame)) {
                    ViewFitterUtilKt.setVisibleOrGone(ivSuperHeadFrame, true);
                    ImageLoader.loadSimpleCache(mContext, mPersonalInfo.nameplate_frame, ivSuperHeadFrame);

                }
            } else {
                ViewFitterUtilKt.setVisibleOrGone(ivSuperHeadFrame, false);
                mIvHead.setHeadFrame(mPersonalInfo.getHeadframe());
            }
        } else if (mIvHead != null) {
            if(ivSuperHeadFrame!=null) {
                ViewFitterUtilKt.setVisibleOrGone(ivSuperHeadFrame, false);
            }
            if (TextUtils.isEmpty(mPersonalInfo.getHeadframe())) {
                ViewFitterUtilKt.setVisibleOrGone(headBg, true);
            } else {
                mIvHead.setHeadFrame(mPersonalInfo.getHeadframe());
            }
        }
        ImageLoader.loadWithPlaceholderBitmap(mContext, mPersonalInfo.getHeadimage120(), mIvHead.getIv_head());
        // These sections read mPersonalInfo, so they must run after it is assigned above. The wall
        // and web requests also need its uid.
        setDynamicDatas(mPersonalInfo.getDynamicImg());
        setBadgeDatas(mPersonalInfo.getBadgeList());
        ViewFitterUtilKt.setVisibleOrGoneSafely(mLlBadge, mIsAnchor);
        getMedalWall();
        getGiftWall();
        getWebConfig();
        setLabelDatas(mPersonalInfo.getLabel(), mPersonalInfo.getInterest(), mPersonalInfo.getFansNum());
        // On the first card ever shown (an AppConfig flag), both level tiles flip to their
        // progress side by themselves: wealth after 300 ms and anchor credit after 500 ms. The
        // flag is cleared first, so only one card does this. onDismiss removes both runnables if
        // they have not run yet.
        if (AppConfig.getInstance().isFirstPersonalDialog()) {
            AppConfig.getInstance().setFirstPersonalDialog(false);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPersonalInfo.getWealth() == null)
                        return;
                    setInfor((int) mPersonalInfo.getWealth().getWealthlevelrate(), mRlUserInfor, mFlUserGrade, mPvUser);
                }
            }, 300);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPersonalInfo.getCreditLevel() != null && mIsAnchor) {
                        setInfor((int) mPersonalInfo.getCreditLevel().getLivelevelrate(), mLlAnchorInfor, mFlAnchorGrade, mPvAnchor);
                    }
                }
            }, 500);
        }
    }

    /**
     * Shows the failure placeholder. Nothing happens if initView has not bound it yet.
     */
    private void setFailure() {
        if (mIvCardBg == null)
            return;
        mIvCardBg.setVisibility(View.VISIBLE);
    }

    /**
     * Turns each gift into an image path. Lit gifts use the highlight base path and unlit ones the
     * grey base path, both passed through the domain replacer, then the gid and ".png" are
     * appended; for example, unlit gid 105 becomes the grey base plus "105.png". A null or empty
     * list leaves the wall as it was.
     */
    private void setGiftWall(List<PersonalGiftWall> list) {
        if (list != null && list.size() > 0) {
            List<String> strings = new ArrayList<>();
            for (PersonalGiftWall personalGiftWall : list) {
                StringBuilder stringBuilder = new StringBuilder();
                if (personalGiftWall.is_light() == 1) {
                    stringBuilder.append(DomainConfigManager.Companion.getInstance().replaceResourceDomain("https://img.cdn.example/resource/mobile/image/highGift/mgift"));
                } else {
                    stringBuilder.append(DomainConfigManager.Companion.getInstance().replaceResourceDomain("https://img.cdn.example/resource/mobile/image/greygift/mgift"));
                }
                strings.add(stringBuilder.append(personalGiftWall.getGid()).append(".png").toString());
            }
            giftwallAnchorView.loadImage(strings);
        }
    }

    /**
     * Requests the menu for mUid: mute, zoom and add-friend entries. The boolean asks for the
     * regiment variant when getRegimentPk is 2. getDatas calls this, and refreshOperationConfig
     * calls it again after a friend request so the add-friend entry can update.
     */
    public void getOperationConfig() {
        NewPkHttpManager.Companion.getLazyInstance().getAnchorInfo(PersonalInforDialog.class, String.valueOf(mUid), getRegimentPk() == 2, new Function1<MenuData, Unit>() {
            @Override
            public Unit invoke(MenuData menuData) {
                return onMenuLoaded(menuData);
            }
        });
    }

    /**
     * With at least three entries, anchors get a horizontal list and others a three-column grid.
     * Tapping any item dismisses the card and opens the profile page, unless
     * getLimit2021LevelOneStatus is 1, which shows a toast instead. With fewer entries,
     * non-anchors keep the section visible, while anchors hide both the section and the list.
     */
    private void setDynamicDatas(List<LabelBean> list) {
        if (list != null && list.size() >= 3) {
            ViewFitterUtilKt.setVisibleOrGoneSafely(mClDynamic, true);
            if (mIsAnchor) {
                NewPersonDynamicAdapter dynamicAdapter = new NewPersonDynamicAdapter(list);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                mRvNewDynamic.setLayoutManager(linearLayoutManager);
                mRvNewDynamic.setAdapter(dynamicAdapter);
                dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (AppConfig.getInstance().getLimit2021LevelOneStatus() == 1){
                            ToastUtil2.showDefaultToast(AppGlobals.appContext.getString(R.string.system_update_not_use));
                            return;
                        }
                        dismiss();
                        PersonalInforActivity.start(mContext, false, TextUtils.equals(mPersonalInfo.getIdentity(), "2"),
                                Long.parseLong(mPersonalInfo.getUid()), 1);
                    }
                });
            } else {
                if (list == null) {
                    list = new ArrayList<>();
                }
                List<LabelBean> labelBeans = new ArrayList<>();
                for (int i = 0; i < 3 - list.size(); i++) {
                    labelBeans.add(new LabelBean());
                }
                list.addAll(0, labelBeans);
                //普通的动态
                PersonalDynamicAdapter personalDynamicAdapter = new PersonalDynamicAdapter();
                mRvDynamic.setLayoutManager(new GridLayoutManager(mContext, 3));
                mRvDynamic.setAdapter(personalDynamicAdapter);
                personalDynamicAdapter.setData(list);
                personalDynamicAdapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClickListner(View view, int position) {
                        if (AppConfig.getInstance().getLimit2021LevelOneStatus() == 1){
                            ToastUtil2.showDefaultToast(AppGlobals.appContext.getString(R.string.system_update_not_use));
                            return;
                        }
                        dismiss();
                        PersonalInforActivity.start(mContext, false, TextUtils.equals(mPersonalInfo.getIdentity(), "2"),
                                Long.parseLong(mPersonalInfo.getUid()), 1);
                    }
                });
            }
        } else {
            if (!mIsAnchor) {
                ViewFitterUtilKt.setVisibleOrGoneSafely(mClDynamic, true);
            } else {
                ViewFitterUtilKt.setVisibleOrGoneSafely(mClDynamic, false);
                ViewFitterUtilKt.setVisibleOrGoneSafely(mRvNewDynamic, false);
            }
        }
    }

    /**
     * Badges are shown only for non-anchors. Entries whose user_status is not 1 are removed from
     * the passed list in place before the adapter gets it. The adapter's slot limit comes from
     * badgeItemCount.
     */
    private void setBadgeDatas(List<PersonalInfoBean.BadgeListBean> list) {
        ViewFitterUtilKt.setVisibleOrGoneSafely(mRvBadge, !mIsAnchor);
        if (!mIsAnchor && mContext != null && list != null && list.size() > 0) {
            for (Iterator<PersonalInfoBean.BadgeListBean> iterator = list.iterator(); iterator.hasNext(); ) {
                if (iterator.next().getUser_status() != 1)
                    iterator.remove();
            }
            PersonalBadgeAdapter pbAdapter = new PersonalBadgeAdapter(badgeItemCount());
            mRvBadge.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            mRvBadge.setAdapter(pbAdapter);
            pbAdapter.setData(list);
        }
    }

    /**
     * Caps the visible badges by how many slots the VIP and noble badges already take: both
     * present leaves 1, exactly one present leaves up to 2, neither leaves up to 3. A noble badge
     * of "0" counts as absent, and && binds tighter than || in the middle condition. For example,
     * VIP 3 with no noble badge and 5 badges gives 2. Null info or an empty list gives 0.
     */
    private Integer badgeItemCount() {
        final Integer maxCount;
        if (mPersonalInfo != null && mPersonalInfo.getBadgeList().size() > 0) {
            if (mPersonalInfo.getVipLevel() != 0 && !TextUtils.isEmpty(mPersonalInfo.getNoble_badge()) && !TextUtils.equals(mPersonalInfo.getNoble_badge(), "0")) {
                maxCount = 1;
            } else if (mPersonalInfo.getVipLevel() == 0 && (!TextUtils.isEmpty(mPersonalInfo.getNoble_badge()) && !TextUtils.equals(mPersonalInfo.getNoble_badge(), "0"))
                    || mPersonalInfo.getVipLevel() != 0 && (TextUtils.isEmpty(mPersonalInfo.getNoble_badge())||TextUtils.equals(mPersonalInfo.getNoble_badge(), "0"))) {
                maxCount = mPersonalInfo.getBadgeList().size() > 2 ? 2 : mPersonalInfo.getBadgeList().size();
            } else if (mPersonalInfo.getVipLevel() == 0 && (TextUtils.isEmpty(mPersonalInfo.getNoble_badge())||TextUtils.equals(mPersonalInfo.getNoble_badge(), "0"))) {
                maxCount = mPersonalInfo.getBadgeList().size() > 3 ? 3 : mPersonalInfo.getBadgeList().size();
            } else {
                maxCount = mPersonalInfo.getBadgeList().size();
            }
        } else {
            maxCount = 0;
        }
        return maxCount;
    }

    // 徽章数量超过可展示的个数时显示“更多”
    private boolean isShowBadgeMore() {
        // The thresholds match badgeItemCount's caps: more than 1, 2 or 3 badges when both, one or
        // neither of VIP and noble are present. For example, no VIP, noble "0" and 3 badges hide
        // "more", while 4 badges show it.
        if (mPersonalInfo == null || mPersonalInfo.getBadgeList() == null)
            return false;
        boolean hasNoble = !TextUtils.isEmpty(mPersonalInfo.getNoble_badge()) && !TextUtils.equals(mPersonalInfo.getNoble_badge(), "0");
        int size = mPersonalInfo.getBadgeList().size();
        if (mPersonalInfo.getVipLevel() != 0 && hasNoble && size > 1) {
            return true;
        }
        if (mPersonalInfo.getVipLevel() == 0 && hasNoble && size > 2) {
            return true;
        }
        if (mPersonalInfo.getVipLevel() != 0 && !hasNoble && size > 2) {
            return true;
        }
        if (mPersonalInfo.getVipLevel() == 0 && !hasNoble && size > 3) {
            return true;
        }
        return false;
    }

    /**
     * Anchors never get the "more" arrow, so its visibility is left unchanged for them.
     */
    private void showBadgeMore() {
        if (mIsAnchor)
            return;
        if (isShowBadgeMore()) {
            ViewFitterUtilKt.setVisible(ivBadgeMore);
        } else {
            ViewFitterUtilKt.setGone(ivBadgeMore);
        }
    }


    /**
     * Builds the label strip: the fan count first, then labels, then interests. selects marks the
     * fan chip (index 0) and every label, but no interests. For example, two labels and one
     * interest give names [fans, L1, L2, I1] and selects [0, 1, 2].
     */
    private void setLabelDatas(List<LabelBean> labels, List<LabelBean> interests, int fans) {
        List<String> names = new ArrayList<>();
        List<Integer> selects = new ArrayList<>();
        names.add(String.format("粉丝%s", fans));
        selects.add(0);
        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                names.add(labels.get(i).getName());
                selects.add((i + 1));
            }
        }
        if (interests != null && interests.size() > 0) {
            for (int i = 0; i < interests.size(); i++) {
                names.add(interests.get(i).getName());
            }
        }
        mLvLabel.setLabels(names);
        mLvLabel.setSelects(selects);
    }

    private void setUserInfo() {
        setKickOutBtn();
        setManagerBtn();
    }


    /**
     * Kick-out is enabled with the normal colour and this listener only when there is a user base
     * and mType is 1, 2 or 8. Otherwise it is greyed and its listener removed, so onClick never
     * receives tv_out.
     */
    private void setKickOutBtn() {
        if (mTvOut == null || mContext == null)
            return;
        if (mUserBase == null) {
            mTvOut.setTextColor(ContextCompat.getColor(mContext, R.color.mbop_unable_text_color));
            mTvOut.setOnClickListener(null);
        } else if (mType == 8 || mType == 2 || mType == 1) {
            mTvOut.setTextColor(ContextCompat.getColor(mContext, R.color.mbop_text_color));
            mTvOut.setOnClickListener(this);
        } else {
            mTvOut.setTextColor(ContextCompat.getColor(mContext, R.color.mbop_unable_text_color));
            mTvOut.setOnClickListener(null);
        }
    }

    /**
     * Only mType 1 with a user base enables the manage button. Its label is remove-manager when
     * managerLevel is above 0 and set-manager otherwise. onClick forwards action 5 in both cases
     * and leaves the choice to the receiver.
     */
    private void setManagerBtn() {
        if (mUserBase == null) {
            if (mContext != null) {
                mTvManage.setTextColor(ContextCompat.getColor(mContext, R.color.mbop_unable_text_color));
            }
            mTvManage.setOnClickListener(null);
        } else {
            if (mType == 1) {
                if (mUserBase.getManagerLevel() > 0) {
                    if (mContext != null) {
                        mTvManage.setTextColor(ContextCompat.getColor(mContext, R.color.mbop_text_color));
                    }
                    mTvManage.setText(mContext.getResources().getString(R.string.mbop_out_manager));
                    mTvManage.setOnClickListener(this);
                } else {
                    if (mContext != null) {
                        mTvManage.setTextColor(ContextCompat.getColor(mContext, R.color.mbop_text_color));
                    }
                    mTvManage.setText(mContext.getResources().getString(R.string.mbop_set_manager));
                    mTvManage.setOnClickListener(this);
                }
            } else {
                if (mContext != null) {
                    mTvManage.setTextColor(mContext.getResources().getColor(R.color.mbop_unable_text_color));
                }
                mTvManage.setOnClickListener(null);
            }
        }
    }


    /**
     * Requests the wall by the loaded uid. onGiftWallLoaded draws nothing once onDismiss has
     * cleared mContext.
     */
    private void getGiftWall() {
        LiveUserApi.getInstance().fetchGiftWall(PersonalInforDialog.class, mPersonalInfo.getUid(), data -> onGiftWallLoaded(data));
    }

    /**
     * Anchor gift-wall strip that setGiftWall fills with one image path per gift.
     */
    private PersonalInfoDialogImageView giftwallAnchorView;

    /**
     * Anchors always request the anchor medal wall. For other users, medal_status 0 hides the wall
     * and skips the request; any other value shows it and requests the user wall.
     */
    private void getMedalWall() {
        if (mIsAnchor) {
            PersonalHelper.Companion.getInstance().requestMedalWallAnchorInfo(PersonalInforDialog.class, mPersonalInfo.getUid(), data->onAnchorMedalWallLoaded(data));
        } else {
            if (mPersonalInfo != null && !TextUtils.isEmpty(mPersonalInfo.getUid())) {
                boolean isMedal = mPersonalInfo.getMedal_status() != 0;
                ViewFitterUtilKt.setVisibleOrGoneSafely(mClUserMedalWall, isMedal);
                if (isMedal) {
                    PersonalHelper.Companion.getInstance().requestMedalWallInfo(PersonalInforDialog.class, mPersonalInfo.getUid(), data-> onMedalWallLoaded(data));
                }
            }
        }
    }

    /**
     * Collects the non-empty icon URLs and loads them in reverse at 32 by 32 into the user wall.
     * Nothing is drawn once the card stops showing. It returns null because the Kotlin callback
     * expects Unit.
     */
    private Unit onMedalWallLoaded(MedalWallBaseBean data) {
        if (data != null && data.getData() != null) {
            List<MedalWallIconBean> list = data.getData().getList();
            if (list != null && list.size() > 0) {
                List<String> strings = new ArrayList<>();
                for (MedalWallIconBean medalWallIconBean : list) {
                    if (!TextUtils.isEmpty(medalWallIconBean.getIcon())) {
                        strings.add(medalWallIconBean.getIcon());
                    }
                }
                if (mUserMedalWallIvLayout != null&&isShowing()) {
                    mUserMedalWallIvLayout.setImageViewSize(32,32);
                    mUserMedalWallIvLayout.loadImageReverse(strings);
                }
            }
        }
        return null;
    }

    private void onGiftWallLoaded(PersonalGiftWallDialogBean data) {
        if (data.getData() != null) {
            if (mContext != null) {
                setGiftWall(data.getData());
            }
        }
    }

    /**
     * Null icon entries are skipped, but empty icon strings are kept, unlike in the user wall.
     * Nothing is drawn once the card stops showing.
     */
    private Unit onAnchorMedalWallLoaded(MedalWallAnchorBaseBean data) {
        if (data != null && data.getData() != null) {
            if (data.getData().size() > 0) {
                List<String> medalImg = new ArrayList<>();
                for (MedalWallIconBean icon : data.getData()) {
                    if (icon != null) {
                        medalImg.add(icon.getIcon());
                    }
                }
                if (mRvAnchorMedalWall != null&&isShowing()) {
                    mRvAnchorMedalWall.loadImage(medalImg);

                }
            }
        }
        return null;
    }

    /**
     * Flips a level tile from the grade face to the info face over 120 ms. After 200 ms it fills
     * the bar to value percent of its width: width 300 px and rate 40 give 300 * 40 / 100 = 120.
     * Multiplying first keeps the integer division from dropping the result to 0.
     */
    private void setInfor(int value, final View layoutContent, View clickView, ProgressView pv) {
        if (mHandler == null || layoutContent == null || clickView == null || pv == null)
            return;
        AnimUtil.animateView(layoutContent, clickView, 120);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pv.setProgress(pv.getWidth() * value / 100);
                pv.playProgress();
            }
        }, 200);
    }

    /**
     * The reverse of setInfor: animates back to the grade face, then clears the bar after 200 ms.
     */
    private void setGrade(final View layoutContent, final View clickView, final ProgressView pv) {
        if (mHandler == null || layoutContent == null || clickView == null || pv == null)
            return;
        AnimUtil.animateView(clickView, layoutContent, 120);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pv.resetProgress();
                pv.setProgress(0);
            }
        }, 200);
    }

    /**
     * Forces a 62 by 62 dp square. The view must sit in a FrameLayout, or the cast fails.
     */
    private void setHeadView(View v) {
        if (mContext == null || v == null)
            return;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
        params.height = DensityUtil2.dpToPx(mContext, 62);
        params.width = DensityUtil2.dpToPx(mContext, 62);
        v.setLayoutParams(params);
    }

    /**
     * Sizes a tile to a third of the width left after 48 dp of margins, using half the screen on
     * large screens, with a 327:129 aspect ratio. For example, a 1080 px screen at density 3 gives
     * (1080 - 144) / 3 = 312 px wide and 312 * 129 / 327 = 123 px high. The parent must be a
     * LinearLayout.
     */
    private void setView(View v) {
        if (mContext == null || v == null)
            return;
        LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) v.getLayoutParams());
        if (mContext instanceof Activity && RoomNavigator.isLargeScreen((Activity) mContext)) {
            params.width = (ViewFitterUtilKt.getScreenWidth(mContext) / 2 - DensityUtil2.dpToPx(mContext, 48)) / 3;
        } else {
            params.width = (ViewFitterUtilKt.getScreenWidth(mContext) - DensityUtil2.dpToPx(mContext, 48)) / 3;
        }
        params.height = (int) (params.width * 129.f / 327.f);
        v.setLayoutParams(params);
    }

    /**
     * Sends 2 to unfollow when already following, otherwise 1. On code 200 the local follow flag
     * and label flip. A new follow of a room anchor sends a success event with the room id, room
     * types 8 and 10 also get a refresh event, and the bean's room info is marked as followed.
     * Unfollowing always sends the cancel event. Pk avatars also broadcast the new state, and any
     * returned message is shown as a toast whatever the code.
     */
    private void sendAttentionUser() {
        if (mPersonalInfo == null)
            return;
        LiveUserApi.getInstance().followUser(mPersonalInfo.getUid(), mPersonalInfo.isIsfollow() ? 2 : 1, new ApiCallbacks.IntStringDataCallback() {
            @Override
            public void getData(int code, String url) {
                if (mTvAttention == null)
                    return;
                if (code == 200) {
                    mPersonalInfo.setIsfollow(!mPersonalInfo.isIsfollow());
                    if (mPersonalInfo.isIsfollow()) {
                        mTvAttention.setText("已关注");
                        mTvAttention.setTextColor(Color.parseColor("#181818"));
                        if (!mIsPkAnchor && mUserBean != null && mUserBean.getRoomInfo() != null) {
                            if (mIsRoomAnchor) {
                                Bundle bundle = new Bundle();
                                if (mPersonalInfo != null) {
                                    bundle.putString("roomId", mPersonalInfo.getRid());
                                }
                                EventBus.getInstance().sendEvent("action_attention_success", 1048581, bundle);
                            }
                            if (mUserBean.getRoomInfo().getRoomType() == 8
                                    || mUserBean.getRoomInfo().getRoomType() == 10) {
                                EventBus.getInstance().sendEvent("action_refersh", 1048581, null);
                            }
                            mUserBean.getRoomInfo().setIsfollow(true);
                        }
                    } else {
                        Bundle bundle = new Bundle();

                        if (mPersonalInfo != null) {
                            bundle.putString("roomId", mPersonalInfo.getRid());
                        }
                        EventBus.getInstance().sendEvent("action_attention_cancel", 1048581, bundle);
                        mTvAttention.setText("+关注");
                        mTvAttention.setTextColor(Color.parseColor("#ff638a"));
                    }
                    if (mIsPkAnchor) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_follow", mPersonalInfo.isIsfollow());
                        if (mPersonalInfo != null) {
                            bundle.putString("roomId", mPersonalInfo.getRid());
                        }
                        EventBus.getInstance().sendEventBundle("action_is_pk_attention", bundle);
                    }
                }
                if (!TextUtils.isEmpty(url)) {
                    ToastUtil2.showDefaultToast(url);
                }
            }
        });
    }


    /**
     * The private-chat bind state of 1 or 2 opens a verification dialog and stops. 9004 opens
     * phone binding but still goes on to send the greeting.
     */
    private void sendGreetChat() {
        if (mPersonalInfo == null || mContext == null)
            return;
        if (mIsLoadOut)
            return;
        if (AppGlobals.currentUser != null) {
            if (AppGlobals.currentUser.getPrivateChatBind() == 1) {
                AccountIdentityDialog.Companion.showDialog(mContext, "9002", mContext.getString(R.string.dialog_binding_phone_tips));
                return;
            } else if (AppGlobals.currentUser.getPrivateChatBind() == 2) {
                AccountIdentityDialog.Companion.showDialog(mContext, "9003", mContext.getString(R.string.dialog_binding_face_tips));
                return;
            }
            else if(AppGlobals.currentUser.getPrivateChatBind() == 9004){
                RoomNavigator.openPhoneBinding(mContext);
            }
        }
        // Set before the request. Until the reply clears it, further taps return early.
        mIsLoadOut = true;
        LiveUserApi.getInstance().sayHello(mPersonalInfo.getUid(), new ApiCallbacks.IntStringDataCallback() {
            @Override
            public void getData(int code, String msg) {
                // A reply that arrives after the card has gone returns here and leaves mIsLoadOut
                // set.
                if (mPersonalInfo == null || mContext == null || !isShowing())
                    return;
                mIsLoadOut = false;
                // Codes 200, 600 and 601 all open the private chat, titled with the remark name or
                // else the nickname, and dismiss the card. 401 and 402 show the say-hello settings
                // dialog with the code and message. Any other code shows its message as a toast.
                switch (code) {
                    case 200:
                    case 600:
                    case 601:
                        //跳转私聊会话
                        Bundle bundle = new Bundle();
                        ChatInfo info = new ChatInfo();
                        info.setType(1);
                        info.setId(mPersonalInfo.getUid());
                        info.setChatName(!TextUtils.isEmpty(mPersonalInfo.getRemark_name()) ?
                                mPersonalInfo.getRemark_name() : mPersonalInfo.getNickname());
                        bundle.putSerializable(ChatExtraKeys.INSTANCE.getChatInfo(), info);
                        bundle.putInt("type", 1);
                        // The flag passed is the inverse of RoomConst.isLiveInterrupted.
                        bundle.putBoolean("isFromPlayLive",!RoomConst.isLiveInterrupted);
                        FloatWindowActivity.start(mContext, bundle, TencentChatFragment.class);
                        dismiss();

                        break;
                    case 401:
                        if (sayHelloSettingDialog == null) {
                            sayHelloSettingDialog = new SayHelloSettingDialog(mContext, () -> showTab());
                        }
                        if (!sayHelloSettingDialog.isShowing()) {
                            sayHelloSettingDialog.show(code, msg);
                        }
                        break;
                    case 402:
                        if (sayHelloSettingDialog == null) {
                            sayHelloSettingDialog = new SayHelloSettingDialog(mContext, () -> showTab());
                        }
                        if (!sayHelloSettingDialog.isShowing()) {
                            sayHelloSettingDialog.show(code, msg);
                        }
                        break;
                    default:
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil3.showShort(msg);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Only acts inside MBLiveRoomActivity. It broadcasts a request to open the say-hello settings
     * in the room, then dismisses the card unless the activity is finishing. SayHelloSettingDialog
     * calls it as its action.
     */
    public void showTab() {
        if (mContext != null && mContext instanceof MBLiveRoomActivity) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("isInLiveRoom", true);
            EventBus.getInstance().sendEventBundle("action_say_hello_to_settings", bundle);
            if (isShowing() && !((MBLiveRoomActivity) mContext).isFinishing()) {
                dismiss();
            }
        }
    }

    /**
     * Debounced through ClickGuard and needs a room id.
     */
    private void openLiveRoom() {
        if (ClickGuard.isBlocked()) {
            return;
        }
        if (mPersonalInfo == null || TextUtils.isEmpty(mPersonalInfo.getRid()) || mContext == null)
            return;
        AnchorInfo anchorInfo = new AnchorInfo();
        anchorInfo.setRid(mPersonalInfo.getRid());
        anchorInfo.setFromSoucre(EnterFromSource.PERSONAL_DIALOG);
        anchorInfo.setEnterFrom(EnterFromSource.PERSONAL_DIALOG);
        if (mIsPkAnchor) {
            // 记录当前房间，作为进入房间的上一个房间
            ArrayList<RoomLastInfo> lastInfos = new ArrayList<>();
            // The new room's history is the current room's history plus the current room. For
            // example, history [A] while in room B gives [A, B].
            RoomInfo roomInfo = RoomInfoHolder.INSTANCE.getCurrentRoomInfo();
            if (roomInfo != null) {
                RoomLastInfo lastInfo = new RoomLastInfo();
                lastInfo.setRoomId(roomInfo.getRid() + "");
                lastInfo.setHeadimage(roomInfo.getHeadimage());
                if (roomInfo.getLastRoomInfos() != null) {
                    lastInfos.addAll(roomInfo.getLastRoomInfos());
                }
                lastInfos.add(lastInfo);
            }
            anchorInfo.setLastRoomInfos(lastInfos);
        }

        RoomNavigator.enterRoom(mContext, anchorInfo, true);
        dismiss();
    }

    /**
     * Cancels only the PersonalHelper requests. onDismiss also cancels the HttpHelper ones.
     */
    @Override
    public void cancel() {
        super.cancel();
        PersonalHelper.Companion.getInstance().cancel(PersonalInforDialog.class);
    }

    /**
     * The real dismiss is skipped when the host activity is finishing or destroyed, or when
     * onDismiss has already cleared mContext. Window exceptions are printed and swallowed. The
     * call tracker entry added in getDatas is always removed.
     */
    @Override
    public void dismiss() {
        if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
            try {
                super.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ActivityStackManager.Companion.getCallTracker().removeCall(PersonalInforDialog.class);
    }

    private  Unit refreshOperationConfig(){
        getOperationConfig();
        return null;
    }

    /**
     * Menu ids 1 to 3 control the mute, zoom and add-friend entries, each shown when show is 1.
     * For mute and zoom, status 1 also sets the selected state and label. Unknown ids are ignored.
     */
    private Unit onMenuLoaded(final MenuData data) {
        if (data == null) {
            return null;
        }
        for (Menu menuItem : data.getMenu()) {
            int type = menuItem.getId();
            switch (type) {
                case 1: // 静音
                    ViewFitterUtilKt.setVisibleOrGoneSafely(videoVolumeLayout, menuItem.getShow() == 1);
                    setVolumeOptStatus(menuItem.getStatus() == 1);
                    break;
                case 2: // 视频放大
                    ViewFitterUtilKt.setVisibleOrGoneSafely(videoFrameLayout, menuItem.getShow() == 1);
                    setFrameOptStatus(menuItem.getStatus() == 1);
                    break;
                case 3: // 加好友
                    ViewFitterUtilKt.setVisibleOrGoneSafely(addFriendTv, menuItem.getShow() == 1);
                    break;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Asks for the server-configured widgets for this user, the caller's room and the user's own
     * room.
     */
    private void getWebConfig() {
        HttpHelper.Companion.getInstance().fetchRelation(PersonalInforDialog.class, mPersonalInfo.getUid(),
                roomId, mPersonalInfo.getRid(), data -> onWebConfigLoaded(data));
    }

    /**
     * Widgets are added only while mContext is set, so a reply after onDismiss is dropped.
     */
    private Unit onWebConfigLoaded(PersonalInfoWebBean data) {
        if (data == null) {
            return null;
        }
        if (data.getData() == null) {
            return null;
        }
        if (mContext != null) {
            setWebWidget(data.getData());
        }
        return null;
    }

    // 添加服务端配置的网页控件
    private void setWebWidget(List<PersonalWebData> data) {
        // Each entry becomes a BannerWebView inserted at its pos when pos is a valid child index,
        // and appended otherwise. For example, pos 2 with five children puts it third, and pos 7
        // appends it. Margins are given in dp by the server.
        if (data == null || data.size() <= 0) {
            return;
        }
        if (infoContainerLayout == null) {
            return;
        }
        RoomInfo info = null;
        if (mUserBean != null) {
            info = mUserBean.getRoomInfo();
        }
        for (PersonalWebData item : data) {
            BannerWebView webView = new BannerWebView(mContext, info);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.topMargin = ViewFitterUtilKt.dpToPx(mContext, item.getTopMargin());
            layoutParams.bottomMargin = ViewFitterUtilKt.dpToPx(mContext, item.getBottomMargin());
            if (item.getPos() >= 0 && item.getPos() < infoContainerLayout.getChildCount()) {
                infoContainerLayout.addView(webView, item.getPos(), layoutParams);
            } else {
                infoContainerLayout.addView(webView, layoutParams);
            }

            webView.setBannerWebViewUrl(item.getUrl());
            // The server width is replaced by the panel width: the short screen side, halved on
            // large screens, minus 28 dp, converted to dp. Only the height is kept. For example, a
            // 1080 px short side at density 3 gives 1080 - 84 = 996 px, which is 332 dp.
            int width = item.getWidth();
            int height = item.getHeight();
            int newWidth0 = width;
            int newHeight = height;
            int maxWidth;
            if (RoomNavigator.isLargeScreen((Activity) mContext)) {
                maxWidth = AppGlobals.screenShortSide / 2 - ViewFitterUtilKt.dpToPx(mContext, 28);
            } else {
                maxWidth = AppGlobals.screenShortSide - ViewFitterUtilKt.dpToPx(mContext, 28);
            }
            int tempWidth = DensityUtil2.pxToDp(mContext, maxWidth);
            if (newWidth0 != tempWidth)
                newWidth0 = tempWidth;
            webView.setBannerWidthHeight(newWidth0, newHeight);
            // When the web widget asks to go away, the whole card is dismissed.
            webView.setGoneViewListener(() -> closeDialog());
        }
    }

    private Unit closeDialog() {
        dismiss();
        return null;
    }

    @Override
    public void onClick(View v) {
        // Debounced for every view. A root tap always dismisses, and every other button waits for
        // mPersonalInfo.
        if (ClickGuard.isBlocked()) {
            return;
        }
        if (v.getId() == R.id.rl_root) {
            dismiss();
            return;
        }
        if (mPersonalInfo == null) {
            return;
        }
        switch (v.getId()) {

            case R.id.tv_attention:
                sendAttentionUser();

                break;
            case R.id.videoVolumeLayout: {
                // 设置主播静音状态
                if (getRegimentPk() == 2) {
                    NewPkHttpManager.Companion.getLazyInstance().setRegimentMicQuietState(PersonalInforDialog.class, String.valueOf(mUid), videoVolumeOpt.isSelected() ? 0 : 1, ()-> onVolumeToggledPk());
                } else {
                    NewPkHttpManager.Companion.getLazyInstance().setUserMicQuietState(PersonalInforDialog.class, String.valueOf(mUid), videoVolumeOpt.isSelected() ? 0 : 1, ()-> onVolumeToggled());
                }
                break;
            }
            case R.id.videoFrameLayout: {
                // Sends 2 when the video is already enlarged, otherwise 1. The success callback
                // flips the local state.
                if (getRegimentPk() == 2) {
                    NewPkHttpManager.Companion.getLazyInstance().setRegimentCenterAnchor(PersonalInforDialog.class, String.valueOf(mUid), videoFrameOpt.isSelected() ? 2 : 1, ()-> onFrameToggledPk());
                } else {
                    NewPkHttpManager.Companion.getLazyInstance().setCenterAnchor(PersonalInforDialog.class, String.valueOf(mUid), videoFrameOpt.isSelected() ? 2 : 1, ()-> onFrameToggled());
                }
                break;
            }
            case R.id.cl_dynamic:
            case R.id.fl_dynamic_top:
            case R.id.rv_dynamic:
            case R.id.rv_new_dynamic:
                // Blocked with a toast when getLimit2021LevelOneStatus is 1, or while phonePlaying
                // is set.
                if (AppConfig.getInstance().getLimit2021LevelOneStatus() == 1){
                    ToastUtil2.showDefaultToast(AppGlobals.appContext.getString(R.string.system_update_not_use));
                    return;
                }
                if (phonePlaying) {
                    ToastUtil3.showShort("直播中不支持跳转");
                    return;
                }
                dismiss();
                if (mContext != null) {
                    PersonalInforActivity.start(mContext, false, TextUtils.equals(mPersonalInfo.getIdentity(), "2"),
                            Long.parseLong(mPersonalInfo.getUid()), 1);
                }
                break;
            // Tapping the badge next to the name closes the card and opens the greet dialog for
            // this user.
            case R.id.iv_v:
                dismiss();
                if (mContext != null) {
                    GreetDialog.create(mContext, mPersonalInfo).show();
                }
                break;
            case R.id.tv_watch:
                openLiveRoom();
                break;
            case R.id.addFriendTv:
                if (AppGlobals.currentUser == null) {
                    return;
                }
                // Sends the viewer's remark name, else nickname, else an empty string. On success
                // the menu is fetched again.
                NewPkHttpManager.Companion.getLazyInstance().sendFriendRequest(String.valueOf(mUid),
                        !TextUtils.isEmpty(AppGlobals.currentUser.getRemark_name()) ? AppGlobals.currentUser.getRemark_name() :
                                !TextUtils.isEmpty(AppGlobals.currentUser.getNickname()) ? AppGlobals.currentUser.getNickname() : "",
                        ()-> refreshOperationConfig());
                break;

            case R.id.tv_report:
                dismiss();
                if (mContext != null) {
                    // Tag "1" for anchors and "0" otherwise is sent with the uid and room id as a
                    // screenshot event for the host to handle.
                    String tag = TextUtils.equals(mPersonalInfo.getIdentity(), "2") ? "1" : "0";
                    Bundle b = new Bundle();
                    b.putString("uid", mPersonalInfo.getUid());
                    b.putString("tag", tag);
                    b.putString("rid", mRid + "");
                    EventBus.getInstance().sendEventBundle("action_screen_shot", b);
                }
                break;
            case R.id.tv_more:
                dismiss();
                if (mContext != null) {
                    BlackListManager.getInstance().openUserMenu((Activity) mContext, TextUtils.equals(mPersonalInfo.getIdentity(), "2"),
                            mPersonalInfo.getRid(), mPersonalInfo.getUid(), "1");
                }
                break;
            case R.id.tv_at:
                if (ClickGuard.isBlocked()) {
                    return;
                }
                // Blocked with a toast when RoomConst.lastSubType is 1. Otherwise action 3 goes to
                // the host.
                if (RoomConst.lastSubType == 1) {
                    ToastUtil2.showDefaultToast(AppGlobals.appContext.getString(R.string.system_update_not_use));
                    return;
                }
                if (onPersonalCallback != null) {
                    onPersonalCallback.onPersonalAction(mPersonalInfo, 3);
                }
                break;
            case R.id.tv_gift:
                if (ClickGuard.isBlocked()) {
                    return;
                }
                // Blocked with a toast when RoomConst.lastRoomType is 1. Otherwise action 4 goes
                // to the host.
                if (RoomConst.lastRoomType == 1) {
                    ToastUtil2.showDefaultToast(AppGlobals.appContext.getString(R.string.system_update_not_use));
                    return;
                }
                if (onPersonalCallback != null) {
                    onPersonalCallback.onPersonalAction(mPersonalInfo, 4);
                }
                break;
            case R.id.tv_greet:
                if (ClickGuard.isBlocked()) {
                    return;
                }
                sendGreetChat();
                break;
            case R.id.tv_manage:
                if (onPersonalCallback != null) {
                    onPersonalCallback.onPersonalAction(mPersonalInfo, 5);
                }
                break;
            case R.id.tv_out:
                if (onPersonalCallback != null) {
                    onPersonalCallback.onPersonalAction(mPersonalInfo, 6);
                }
                dismiss();
                break;
            case R.id.tv_forbidden:
                if (onPersonalCallback != null) {
                    onPersonalCallback.onPersonalAction(mPersonalInfo, 7);
                }
                dismiss();
                break;
            // Tapping the grade face of either tile shows progress, and tapping the info face
            // resets it. The progress path returns early if the rate source is missing.
            case R.id.fl_anchor_grade:
                setGrade(mLlAnchorInfor, mFlAnchorGrade, mPvAnchor);
                break;
            case R.id.ll_anchor_infor:
                if (mPersonalInfo.getCreditLevel() == null) {
                    return;
                }
                setInfor((int) mPersonalInfo.getCreditLevel().getLivelevelrate(), mLlAnchorInfor, mFlAnchorGrade, mPvAnchor);
                break;
            case R.id.fl_user_grade:
                setGrade(mRlUserInfor, mFlUserGrade, mPvUser);
                break;
            case R.id.rl_user_infor:
                if (mPersonalInfo.getWealth() == null) {
                    return;
                }
                setInfor((int) mPersonalInfo.getWealth().getWealthlevelrate(), mRlUserInfor, mFlUserGrade, mPvUser);
                break;
            case R.id.ll_love_outer:
                if (onPersonalCallback != null) {
                    onPersonalCallback.onPersonalAction(mPersonalInfo, 8);
                }
                dismiss();
                break;
            case R.id.iv_head:
                if (AppConfig.getInstance().getLimit2021LevelOneStatus() == 1){
                    ToastUtil2.showDefaultToast(AppGlobals.appContext.getString(R.string.system_update_not_use));
                    return;
                }
                // Same guards as the dynamic branch. An anchor's head tap also logs a statistics
                // event.
                if (phonePlaying) {
                    ToastUtil3.showShort("直播中不支持跳转");
                    return;
                }
                dismiss();
                if (TextUtils.equals(mPersonalInfo.getIdentity(), "2")) {// 主播
                    StatisticsUtil.onEventDefault("999137");
                }
                if (mContext != null) {
                    // Always true here, since this case is only reached for iv_head.
                    boolean isHead = v.getId() == R.id.iv_head;
                    PersonalInforActivity.start(mContext, false, TextUtils.equals(mPersonalInfo.getIdentity(), "2"),
                            RoomNavigator.parseUserId(mPersonalInfo.getUid()), true, isHead);
                }
                break;
            case R.id.userDanLayout:
                //跳转段位
                if (onPersonalCallback != null) {
                    onPersonalCallback.onPersonalAction(mPersonalInfo, 18);
                }
                dismiss();
                break;
            case R.id.medalWallBg:
            case R.id.iv_user_medal_wall_go:
            case R.id.user_medal_wall_layout:
                if (mPersonalInfo == null) {
                    return;
                }
                // A disabled medal wall shows a not-open toast. Otherwise action 9 goes to the
                // host.
                if (mPersonalInfo.getMedal_status() == 0) {
                    ToastUtil2.showDefaultToast("该功能暂未开启！");
                    return;
                }
                if (onPersonalCallback != null) {
                    onPersonalCallback.onPersonalAction(mPersonalInfo, 9);
                }
                dismiss();
                break;
            //跳转礼物墙
            case R.id.giftWallBg:
                if (ClickGuard.isBlocked())
                    return;
                // Only opens from the two live-room activities. A half-wall URL opens as a web
                // page; without one, the native gift wall opens with mUid, roomType and mRid.
                // Either way, the card is dismissed and a statistics event is sent.
                if (mContext != null && mPersonalInfo != null && (mContext instanceof MBLiveRoomActivity || mContext instanceof MBPlayLiveRoomActivity)) {
                    if (TextUtils.isEmpty(mPersonalInfo.getHalf_wall_url())) {
                        GiftWallRootActivity.Companion.start(mContext, mUid, roomType, mRid, 1, true);
                    } else {
                        LiveRoomActions.openLiveRoomWeb(mPersonalInfo.getHalf_wall_url(), "礼物墙", 1);
                    }
                    dismiss();
                    StatisticsUtil.onEventDefault("999201");
                }

                break;
            case R.id.iv_badge_more:
                // Opens the badge page in a web dialog with a white rounded title, the close tint
                // and no right button. It needs a badge URL.
                if (mContext != null && mPersonalInfo != null && !TextUtils.isEmpty(mPersonalInfo.getBadgeUrl())) {
                    ActivityInformation information = new ActivityInformation();
                    information.setActivity_type(2);
                    information.setOpenType(0);
                    information.setCurGeneration(0);
                    information.setTotalGeneration(0);
                    information.setActivity_name("徽章");
                    information.setShowTitle(true);
                    information.setTitleBackcolorId(R.color.white);
                    information.setTitleRoundSize(R.dimen.dp_15);
                    information.setTitleRightIsShow(false);
                    information.setTitleRightType(1);
                    information.setTitleColorId(R.color.color_333333);
                    information.setImageTintColorId(R.color.color_333333);//叉叉颜色
                    information.setPosterurl(mPersonalInfo.getBadgeUrl());
                    WebActivityDialog.create(mContext, information, null,"",false);
                }
                break;
            case R.id.cl_user_gift_pictorial://礼物图鉴
            case R.id.consGiftPictorial:
                if (mPersonalInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", mPersonalInfo.getUid());
                    bundle.putInt("isFull", 0);
                    // The book is titled "我" (me) on one's own card, and otherwise with the
                    // nickname shortened by ellipsize with limit 7.
                    if (mIsSelf) {
                        bundle.putString("userName", "我");
                    } else {
                        bundle.putString("userName", ViewFitterUtilKt.ellipsize(mPersonalInfo.getNickname(),7));
                    }

                    GiftPictorialBookActivity.Companion.startActivity(mContext, GiftPictorialBookFragment.class, bundle, 0);
                    dismiss();
                }
                break;

            default:
        }
    }

    /**
     * Runs after the server accepts the zoom change and flips the displayed state.
     */
    private Unit onFrameToggledPk() {
        setFrameOptStatus(!videoFrameOpt.isSelected());
        return null;
    }

    private Unit onFrameToggled() {
        setFrameOptStatus(!videoFrameOpt.isSelected());
        return null;
    }

    private Unit onVolumeToggledPk() {
        setVolumeOptStatus(!videoVolumeOpt.isSelected());
        return null;
    }


    /**
     * Runs when the dan background image loads asynchronously. A null drawable leaves the current
     * background in place.
     */
    private Unit onDanBackgroundLoaded(String url, Drawable drawable){
        if (drawable != null){
            userDanLayout.getDelegate().setBackgroundImage(drawable);
        }
        return null;
    }

    private Unit onVolumeToggled() {
        setVolumeOptStatus(!videoVolumeOpt.isSelected());
        return null;
    }

    /**
     * Selected means the video is enlarged, so the label and icon offer shrinking it.
     */
    private void setFrameOptStatus(boolean toHide) {
        videoFrameOpt.setSelected(toHide);
        videoFrameOpt.setText(toHide ? "视频缩小" : "视频放大");
        videoFrameOpt.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), toHide ? R.drawable.ic_zoom_video : R.drawable.ic_expand_video), null, null, null);
    }

    /**
     * Selected means the voice is muted, so the label and icon offer unmuting.
     */
    private void setVolumeOptStatus(boolean voiceMute) {
        videoVolumeOpt.setSelected(voiceMute);
        videoVolumeOpt.setText(voiceMute ? "解除静音" : "静音");
        videoVolumeOpt.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), voiceMute ? R.drawable.ic_mute_volume : R.drawable.ic_open_volume), null, null, null);
    }


    /**
     * Fetches user info for mUid in room mRid, passing the robot flag, and forwards it with source
     * 2. If no callback is set when the reply arrives, it is dropped.
     */
    public void getUserInfo() {
        LiveUserApi.getInstance().fetchUserInfo(mIsRobot, String.valueOf(mUid), mRid, new ApiCallbacks.UserInfoCallback() {
            @Override
            public void onResult(MBUserInfo mbUserInfo) {
                if (onUserInfoCallback == null) {
                    return;
                }
                // 2: 信息来自用户接口
                onUserInfoCallback.onUserInfoChanged(null, mbUserInfo, 2);
            }
        });
    }

    private View mIvCardBg;

    /**
     * Requests anchor info by room id only, so it depends on mRid being set from the bean's room
     * info.
     */
    private void getAnchorInfo() {
        LiveUserApi.getInstance().fetchAnchorByRid(mRid, artistInfo -> notifyUserInfo(artistInfo));
    }

    private void notifyUserInfo(DynamicAnchorInfo artistInfo) {
        if (onUserInfoCallback == null)
            return;
        // 1: 信息来自主播接口
        onUserInfoCallback.onUserInfoChanged(artistInfo, null, 1);
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * A uid of 0 means the bean gave no usable id, so the card shows a toast and closes. The info
     * call is registered with the tracker so dismiss can remove it. The menu request starts
     * alongside it.
     */
    private void getDatas() {
        if (mUid == 0) {
            ToastUtil2.showDefaultToast("参数错误!");
            dismiss();
            return;
        }
        Call call = LiveUserApi.getInstance().getPersonalInfo(1, mUid, new SoftReference<>(new ApiCallbacks.PersonalInfoCallback() {
            @Override
            public void getData(PersonalInfoResult personalInfoResult) {
                setDatas(personalInfoResult);
            }
        }));
        ActivityStackManager.Companion.getCallTracker().addCall(PersonalInforDialog.class, call);
        getOperationConfig();
    }

    private BroadcastRegistry getDataBroadcase() {
        return EventBus.getInstance().getBroadcastRegistry();
    }

    public void setBroadcastFilter(IntentFilter intentFilter) {
        // Configuration changes are the only broadcast this card listens to.
        intentFilter.addAction("action_configuration_changed");
    }

    /**
     * Re-applies initView's width rule after a configuration change. Any exception is swallowed.
     */
    @Override
    public void onReceive(String action, int from, Bundle bundle) {
        switch (action) {
            case "action_configuration_changed":
                try {
                    if (mContext instanceof Activity && ClickGuard.isTablet((Activity) mContext)) {
                        ll_top.getLayoutParams().width = ScreenUtil3.getScreenWidth(mContext) / 2;
                    } else {
                        ll_top.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void show() {
        // Shows only for a live activity context. Window exceptions are printed instead of thrown,
        // and the check fails after onDismiss has cleared mContext.
        if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
            try {
                super.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tears down in turn: the child dialog, the receiver, the handler with any pending tile
     * animations, the context and the outstanding requests. After this, mContext is null, so show
     * and dismiss do nothing and callbacks that check mContext stop drawing.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);

        if (sayHelloSettingDialog != null) {
            if (sayHelloSettingDialog.isShowing()) {
                sayHelloSettingDialog.dismiss();
            }
            sayHelloSettingDialog = null;
        }
        getDataBroadcase().unregister(receiver);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mContext != null) {
            mContext = null;
        }
        HttpHelper.Companion.getInstance().cancelRequests(PersonalInforDialog.class);
        PersonalHelper.Companion.getInstance().cancel(PersonalInforDialog.class);
    }
}
