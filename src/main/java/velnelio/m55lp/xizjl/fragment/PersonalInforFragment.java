/*
 * Shows a user's profile screen: a collapsing header with a photo banner, a thumbnail strip,
 * badges, live-room status and a voice signature, above a three-tab pager for profile details,
 * dynamics and a video collection. initData reads the arguments, decides whether the profile is
 * the viewer's own, builds the tabs and requests the profile. The response arrives in setDatas,
 * which fills the header, rebuilds the tab titles with counts, picks a tab and fills the photo
 * list that the banner and thumbnail adapter both use. Header clicks go through one onClick
 * switch, broadcasts through onReceive and header scrolling through onOffsetChanged, which fades
 * the toolbar in. Photos taken or picked through the selector dialog come back in onActivityResult
 * and go to the uploader.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Priority;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selector.picture.EasyPhotos;
import com.selector.picture.entity.Photo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.GlideEngine;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import app.AppGlobals;
import app.dynamic.AudioFileListener;
import lib.app.common.audio.AudioPlayer;
import app.dynamic.DynamicCacheManager;
import app.constants.EnterFromSource;
import app.event.EventDispatcher;
import app.core.AppConfig;
import app.chat.ChatExtraKeys;
import app.tracking.StatisticsUtil;
import app.util.ActivityStackManager;
import app.util.AppUtils;
import app.util.BlackListManager;
import app.util.ClickUtil;
import app.shared.core.data.util.DensityUtil;
import app.util.ImageLoader;
import app.util.ImageUploader;
import app.util.LogUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import app.util.ToastUtil2;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import app.util.ViewUtil;
import api.callback.ApiCallbacks;
import app.util.api.ApiClient;
import api.callback.PermissionRequester;
import app.live.overlay.ViewHelper;
import kotlin.Unit;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.AudioSignActivity;
import velnelio.m55lp.xizjl.activity.ConversationActivity;
import velnelio.m55lp.xizjl.activity.ImagePreviewActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.adapter.BaseRecyclerAdapter;
import velnelio.m55lp.xizjl.adapter.NoHorizontalScrollerVPAdapter;
import velnelio.m55lp.xizjl.adapter.PersonalPhotoAdapter;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.PersonalInfoBean;
import velnelio.m55lp.xizjl.bean.PersonalInfoResult;
import velnelio.m55lp.xizjl.common.pickerutil.PickerUntil;
import velnelio.m55lp.xizjl.common.util.listener.ViewPagerListener;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.PictureSelectorDialog;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.banner.BGABanner;
import velnelio.m55lp.xizjl.view.dialog.GreetDialog;
import velnelio.m55lp.xizjl.view.dialog.SayHelloSettingDialog;
import com.live.app.view.tablayout.SlidingScaleTabLayout;

import okhttp3.Call;

/**
 * Acts as the click listener for every header control and as the app-bar offset listener; mIsSelf,
 * set once in setInitDatas, switches most behaviour between the viewer's own profile and another
 * user's.
 */
public class PersonalInforFragment extends BaseManagerFragment implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {
    private static final String UID = "uid";
    /**
     * Argument key for the tab to open first; the value is stored in defaultIndex.
     */
    private static final String DEFAULT_INDEX = "default_index";
    private ViewPager mViewPager;
    /**
     * Tab index requested by the caller; any value above 0 is applied again on every successful
     * load in setDatas, while 0 leaves the choice to showTag and the optimize rule.
     */
    private int defaultIndex = 0;
    private long mUid;
    /**
     * Parsed from the profile's rid in setDatas and passed to the user menu opened from the right
     * toolbar button.
     */
    private long mRid;
    private String mToRid;
    /**
     * Starts from the argument, but every successful load overwrites it: true only when the
     * profile identity equals "2".
     */
    private boolean mIsAnchor;
    private String mRoomType;
    private boolean mIsShowHi;
    private CollapsingToolbarLayout mCtLayout;
    private LinearLayout mLlToolbar;
    private TextView mTvTitle;
    private RippleImageButton mIvLeft, mIvRight;
    private RecyclerView mRvPhoto;
    private FrameLayout mFlAttention, mFlGreet, mFlPublic;
    private LinearLayout mLlAge, mLlPositionNum;
    private TextView mTvBar, mTvName, mTvAge;
    private ImageView mIvAge, mIvV, nobleImg;
    private TextView mTvPosition, mTvPoint, mTvPublic, mTvFans, mTvFollow, mTvLivePoint, mTvLiveState,
            mTvWealthName;
    private ImageView mIvLiveIn, mTvLiveArrow, mIvWealthGrade;
    private LinearLayout mLlBottom;
    private AppBarLayout mAppCover;
    private SlidingScaleTabLayout mTabLayout;
    private List<Fragment> mFragments;
    private PersonalDataFragment mPersonalDataFragment;
    private PersonalDynamicFragment mPersonalDynamicFragment;
    private PersonalVideoListFragment mPersonalVideoListFragment;
    /**
     * False until the first successful setDatas; after that the automatic tab choice is skipped,
     * so a refresh does not move the user off the tab they picked.
     */
    private boolean mIsFirst;
    private PersonalInfoBean mPersonalInfo;
    private BGABanner mBgBanner;
    /**
     * Selected photo index shared by the banner and the thumbnail strip; it survives refreshes and
     * falls back to 0 when the refreshed list is too short to contain it.
     */
    private int mPosition;
    private PersonalPhotoAdapter mPersonalPhotoAdapter;
    /**
     * Head image first, then background images; for the own profile setPhotoDatas may append an
     * empty string that the thumbnail strip treats as the add-photo slot.
     */
    private List<String> mPhotoDatas;
    private boolean mIsSelf;
    /**
     * Gate for the banner's page listener, cleared and set again in setBannerDatas.
     */
    private boolean mIsOnPageChange;
    private PictureSelectorDialog pictureSelectorDialog;
    private SayHelloSettingDialog sayHelloSettingDialog;


    /**
     * True while a greeting request is in flight, so repeated taps on the greet button send
     * nothing.
     */
    private boolean mIsLoadOut;
    /**
     * Counts shown in the tab titles; loaded in setDatas and adjusted locally by notifyTitleNum.
     */
    private int dynamicNum;
    private int videoNum;
    private RelativeLayout rlOnlineStatus;
    private ImageView ivLiving;
    private TextView tvLiving;
    /**
     * When true, and neither defaultIndex nor showTag decides, setDatas picks the first tab of an
     * anchor's profile from the video and dynamic counts.
     */
    private boolean mIsOptimizeIndex;
    private ImageView setAudioIv;
    // 语音签名
    private ConstraintLayout audioPlayLayout;
    private ImageView audioPlayIv;
    private TextView audioTimeTv;
    private AudioPlayer audioPlay;//音频播放实例
    /**
     * Set to 1 when the signature starts, 2 when playback finishes and 0 when the player reports
     * its end through onRecordEnd.
     */
    private int playState = 0; //1.开始  2.结束
    private static final String IS_ANCHOR = "isAnchor";
    private static final String IS_SHOWHI = "isShowHi";
    private static final String IS_OPTIMIZEINDEX = "isOptimizeIndex";
    /**
     * Request code passed to publishVideo from the publish button; onActivityResult matches it
     * with RESULT_CODE_DEMO1 (18) or with result 0.
     */
    private static final int REQUEST_CODE_DEMO1 = 17;
    private static final int RESULT_CODE_DEMO1 = 18;
    /**
     * Request code shared by the camera and album picks started in startPhotoAlbum.
     */
    private static final int REQUEST_CODE_PHOTO = 1013;

    public PersonalInforFragment() {
    }

    /**
     * type becomes the starting tab index in the order addFragment builds (0 details, 1 dynamics,
     * 2 video collection); isOptimizeIndex enables the count-based tab choice in setDatas.
     */
    public static PersonalInforFragment newInstance(boolean isAnchor, boolean isShowHi, long uid, int type, boolean isOptimizeIndex) {

        PersonalInforFragment fragment = new PersonalInforFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_ANCHOR, isAnchor);
        bundle.putInt(DEFAULT_INDEX, type);
        bundle.putLong(UID, uid);
        bundle.putBoolean(IS_SHOWHI, isShowHi);
        bundle.putBoolean(IS_OPTIMIZEINDEX, isOptimizeIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_personal_infor;
    }

    /**
     * Adds the four actions handled in onReceive on top of those the base class adds.
     */
    @Override
    public void setBroadcastFilter(IntentFilter filter) {
        super.setBroadcastFilter(filter);
        filter.addAction("personal_info_refresh");
        filter.addAction("photo_share_activity");
        filter.addAction("act_set_main_tab_position");
        filter.addAction("action_audio_play_start");
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each argument falls back to 0 or false when the fragment was created without arguments;
        // a uid of 0 later makes getDatas show an error and close the activity.
        mUid = getArguments() != null ? getArguments().getLong(UID) : 0;
        defaultIndex = getArguments() != null ? getArguments().getInt(DEFAULT_INDEX) : 0;
        mIsAnchor = getArguments() != null ? getArguments().getBoolean(IS_ANCHOR) : false;
        mIsShowHi = getArguments() != null ? getArguments().getBoolean(IS_SHOWHI) : false;
        mIsOptimizeIndex = getArguments() != null ? getArguments().getBoolean(IS_OPTIMIZEINDEX) : false;
        app.statusbar.core.StatusBarUtil.setLightStatusBar(getActivity());
        // Order matters: setInitDatas must decide mIsSelf before setTabLayout, because addFragment
        // passes it to the details tab and the publish button depends on it. getDatas comes last
        // so the response finds the tabs and views in place.
        setStatusBarHeight();
        setCollapsingToolbarHeight();

        setInitDatas();
        setTabLayout();
        getDatas();
    }

    /**
     * Binds every view from mRootView; setInitDatas, initEvents and setTabLayout use these fields
     * without null checks and rely on this binding having run.
     */
    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        mTabLayout = mRootView.findViewById(R.id.tab_layout);
        mAppCover = mRootView.findViewById(R.id.app_cover);
        mLlToolbar = mRootView.findViewById(R.id.ll_toolbar);
        mViewPager = mRootView.findViewById(R.id.view_pager);
        mCtLayout = mRootView.findViewById(R.id.ct_layout);
        mBgBanner = mRootView.findViewById(R.id.view_pager_banner);
        mTvBar = mRootView.findViewById(R.id.tv_bar);
        mIvLeft = mRootView.findViewById(R.id.iv_left);
        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mIvRight = mRootView.findViewById(R.id.iv_right);
        mLlBottom = mRootView.findViewById(R.id.ll_bottom);
        mRvPhoto = mRootView.findViewById(R.id.rv_photo);
        mFlAttention = mRootView.findViewById(R.id.fl_attention);
        mFlGreet = mRootView.findViewById(R.id.fl_greet);
        mTvName = mRootView.findViewById(R.id.tv_name);
        mLlAge = mRootView.findViewById(R.id.ll_age);
        mIvAge = mRootView.findViewById(R.id.iv_age);
        mIvV = mRootView.findViewById(R.id.iv_v);
        mTvAge = mRootView.findViewById(R.id.tv_age);
        mFlPublic = mRootView.findViewById(R.id.fl_public);
        mTvPublic = mRootView.findViewById(R.id.tv_public);
        rlOnlineStatus = mRootView.findViewById(R.id.rlOnlineStatus);
        tvLiving = mRootView.findViewById(R.id.tvLiving);
        ivLiving = mRootView.findViewById(R.id.ivLiving);
        mLlPositionNum = mRootView.findViewById(R.id.ll_position_num);
        mTvFans = mRootView.findViewById(R.id.tv_fans);
        mTvFollow = mRootView.findViewById(R.id.tv_follow);
        mTvPosition = mRootView.findViewById(R.id.tv_position);
        mTvPoint = mRootView.findViewById(R.id.tv_point);
        mIvLiveIn = mRootView.findViewById(R.id.iv_live_in);
        mTvLivePoint = mRootView.findViewById(R.id.tv_live_point);
        mTvLiveState = mRootView.findViewById(R.id.tv_live_state);
        mTvLiveArrow = mRootView.findViewById(R.id.tv_live_arrow);
        mIvWealthGrade = mRootView.findViewById(R.id.iv_wealth_grade);
        mTvWealthName = mRootView.findViewById(R.id.tv_wealth_name);
        setAudioIv = mRootView.findViewById(R.id.person_top_set_audio_iv);
        audioPlayLayout = mRootView.findViewById(R.id.person_top_audio_play_layout);
        audioPlayIv = mRootView.findViewById(R.id.person_top_audio_play_iv);
        audioTimeTv = mRootView.findViewById(R.id.person_top_audio_time_tv);
        nobleImg = mRootView.findViewById(R.id.noble_img);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mAppCover.addOnOffsetChangedListener(this);
        mIvWealthGrade.setOnClickListener(this);
        mTvFans.setOnClickListener(this);
        mTvFollow.setOnClickListener(this);
        rlOnlineStatus.setOnClickListener(this);
        mFlPublic.setOnClickListener(this);
        mIvLeft.setOnClickListener(this);
        mFlAttention.setOnClickListener(this);
        mFlGreet.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mIvV.setOnClickListener(this);
        audioPlayLayout.setOnClickListener(this);//语音签名播放
        setAudioIv.setOnClickListener(this);//个人设置语音签名
        // Keeps the publish button in step with the tab: it shows only on the own profile,
        // labelled for dynamics on tab 1 and for videos on tab 2; onClick reads the current tab
        // again to decide what to publish.
        mViewPager.addOnPageChangeListener(new ViewPagerListener() {
            @Override
            public void onPageSelected(int position) {
                // Page views are counted only on other users' profiles, and only for the first two
                // tabs.
                if (!mIsSelf) {
                    if (position == 0) {
                        StatisticsUtil.onEventDefault("999060");
                    } else if (position == 1) {
                        StatisticsUtil.onEventDefault("999061");
                    }
                }

                if (position == 1 && mIsSelf) {
                    mFlPublic.setVisibility(View.VISIBLE);
                    mTvPublic.setText("发布动态");
                } else if (position == 2 && mIsSelf) {
                    ViewFitterUtilKt.setVisibleOrGone(mFlPublic, true);
                    mTvPublic.setText("发布视频");
                } else {
                    mFlPublic.setVisibility(View.GONE);
                }
            }

        });
    }

    private void setStatusBarHeight() {
        if (getActivity() != null && mTvBar != null) {
            // Sizes the spacer view to the status bar so the header content starts below it.
            mTvBar.setHeight(ScreenUtil.getStatusBarHeight(getActivity()));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mTvBar.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setCollapsingToolbarHeight() {
        if (getActivity() != null && mCtLayout != null) {
            // The collapsed header keeps 90dp plus the status bar; at density 3 with a 72px status
            // bar that is 270 + 72 = 342px.
            mCtLayout.setMinimumHeight(DensityUtil.dpToPx(getActivity(), 90.0F) + ScreenUtil.getStatusBarHeight(getActivity()));
        }
    }

    private void setInitDatas() {
        // The profile is the viewer's own only when a user is logged in and the uid matches; a
        // logged-out viewer always gets the other-user layout.
        if (AppGlobals.currentUser != null && AppGlobals.currentUser.getUid() == mUid) {
            mIsSelf = true;
            //我
            StatisticsUtil.onEventDefault("999066");
        } else {
            mIsSelf = false;
            //他
            StatisticsUtil.onEventDefault("999059");
        }

        if (mIsShowHi) {
            ViewUtil.show(mFlGreet);
        } else {
            ViewUtil.hide(mFlGreet);
        }

        // Own profile: no bottom action bar, and the right button becomes an edit icon that is
        // hidden while the level-one limit status is 1, matching the early return in onClick.
        // Other profiles show the bottom bar and a more-menu icon.
        if (mIsSelf) {
            ViewUtil.hide(mLlBottom);
            mIvRight.setImageResource(R.drawable.icon_personal_edit_white);
            if (AppConfig.getInstance().getLimit2021LevelOneStatus() == 1) {
                ViewUtil.hide(mIvRight);
            } else {
                ViewUtil.show(mIvRight);
            }
        } else {
            ViewUtil.show(mLlBottom);
            mIvRight.setImageResource(R.drawable.icon_personal_more_white);
        }
    }

    private void setTabLayout() {
        // Starting titles carry no counts; setDatas replaces them once the profile arrives.
        String[] titles = {"关于", "动态", "作品集"};
        //ViewPager加载数据
        NoHorizontalScrollerVPAdapter adapter = new NoHorizontalScrollerVPAdapter(getChildFragmentManager(), addFragment());
        mViewPager.setAdapter(adapter);
        //设置ViewPager的初始界面
        mViewPager.setCurrentItem(defaultIndex, false);
        mTabLayout.setViewPager(mViewPager, titles);
        //设置缓存界面数为3
        mViewPager.setOffscreenPageLimit(3);
        // Repeats the page listener's publish-button rule for the starting tab, which is set
        // before any swipe happens.
        if (mViewPager.getCurrentItem() == 1 && mIsSelf) {
            mFlPublic.setVisibility(View.VISIBLE);
            mTvPublic.setText("发布动态");
        } else if (mViewPager.getCurrentItem() == 2 && mIsSelf) {
            ViewFitterUtilKt.setVisibleOrGone(mFlPublic, true);
            mTvPublic.setText("发布视频");
        } else {
            mFlPublic.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the tabs in the fixed order details, dynamics, video collection, and keeps direct
     * references so setDatas, onBackPressed and onActivityResult can reach them.
     */
    private List<Fragment> addFragment() {
        mFragments = new ArrayList<>();
        mPersonalDataFragment = PersonalDataFragment.newInstance(0, mIsAnchor, mUid, mIsSelf);
        mFragments.add(mPersonalDataFragment);
        mPersonalDynamicFragment = PersonalDynamicFragment.newInstance(1, mUid);
        mFragments.add(mPersonalDynamicFragment);
        mPersonalVideoListFragment = PersonalVideoListFragment.Companion.newInstance(2, mUid);
        mFragments.add(mPersonalVideoListFragment);

        return mFragments;
    }

    public void getDatas() {
        // A uid of 0 means the arguments named no user; nothing can be loaded, so the screen
        // closes.
        if (mUid == 0) {
            ToastUtil2.showDefaultToast("参数错误!");
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        getPersonalInfoData();
        // get job data
        PickerUntil.create().initJobData(false, null, null);
    }

    private void getPersonalInfoData() {
        // The callback reaches the API client wrapped in a SoftReference; its result goes straight
        // to setDatas, which checks the activity and the response code itself.
        SoftReference<ApiCallbacks.PersonalInfoCallback> review = new SoftReference<>(new ApiCallbacks.PersonalInfoCallback() {
            @Override
            public void getData(PersonalInfoResult result) {
                setDatas(result);
            }
        });
        Call call = ApiClient.getInstance().getPersonalInfo(0, mUid, review);
        // Registers the call with the shared call tracker under this class.
        ActivityStackManager.Companion.getCallTracker().track(PersonalInforFragment.class, call);
    }

    /**
     * Same uid guard as getDatas, but reloads only the profile, without the job picker data; the
     * response rebuilds the header and the tab titles.
     */
    public void refreshTitleNum() {
        if (mUid == 0) {
            ToastUtil2.showDefaultToast("参数错误!");
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        getPersonalInfoData();
    }

    private void setDatas(PersonalInfoResult data) {
        // Responses can arrive after the fragment is detached; without an activity nothing is
        // drawn.
        if (getActivity() == null) {
            return;
        }

        // Only a 200 code with a data body changes anything; any other response leaves the
        // previous header as it was.
        if (data != null && data.getData() != null && data.getCode() == 200) {
            mPersonalInfo = data.getData();
            // parseRid turns the profile's rid string into the long later passed to the user menu.
            mRid = AppUtils.parseRid(mPersonalInfo.getRid());
            mToRid = mPersonalInfo.getToRid();
            mRoomType = mPersonalInfo.getRoom_type();
            int showTag = mPersonalInfo.getShowTag();

            if (TextUtils.equals("2", mPersonalInfo.getIdentity())) {
                mIsAnchor = true;
            } else {
                mIsAnchor = false;
            }
            setLiveState();

            // Voice signature controls apply to anchors only. The owner gets the record button,
            // whose icon shows whether voice_status is non-zero. Visitors get the play chip only
            // when a signature URL exists, with the duration shown as, for example, 15".
            if (mIsAnchor) {
                if (mIsSelf) {
                    if (mPersonalInfo.getVoice_status() == 0) {
                        setAudioIv.setImageResource(R.drawable.icon_person_audio_record);
                    } else {
                        setAudioIv.setImageResource(R.drawable.icon_person_audio_recorded);
                    }
                    ViewHelper.show(setAudioIv);
                    ViewHelper.hide(audioPlayLayout);
                } else {
                    ViewHelper.hide(setAudioIv);
                    if (TextUtils.isEmpty(mPersonalInfo.getVoice_signature_url())) {
                        ViewHelper.hide(audioPlayLayout);
                    } else {
                        ViewHelper.show(audioPlayLayout);
                        audioPlayIv.setImageResource(R.drawable.icon_person_info_play);
                        audioTimeTv.setText(mPersonalInfo.getVoice_duration() + "\"");
                    }
                }
            }
            // The follow button shows only while the viewer does not follow this user;
            // sendAttentionUser hides it again after a successful follow.
            if (mPersonalInfo.isIsfollow()) {
                mFlAttention.setVisibility(View.GONE);
            } else {
                mFlAttention.setVisibility(View.VISIBLE);
            }

            // Without a level picture from the server, the icon, background and name are drawn
            // locally from userlevel, and above level 31 the name text is hidden.
            if (TextUtils.isEmpty(mPersonalInfo.getWealth().getWealthLevelPic())) {
                AppUtils.setWealthIcon(getActivity(), mPersonalInfo.getUid(), mPersonalInfo.getUserlevel(), mIvWealthGrade);
                AppUtils.setWealthBackground(getActivity(), mPersonalInfo.getUid(), mPersonalInfo.getUserlevel(), mIvWealthGrade);
                AppUtils.setWealthName(mPersonalInfo.getUid(), mPersonalInfo.getUserlevel(), mTvWealthName);
                if (mPersonalInfo.getUserlevel() > 31 && mTvWealthName != null) {
                    mTvWealthName.setVisibility(View.GONE);
                }
            } else {
                ImageLoader.loadSimpleCache(getActivity(), mPersonalInfo.getWealth().getWealthLevelPic(), mIvWealthGrade);
            }

            int age = mPersonalInfo.getAge();
            String sex = mPersonalInfo.getSex();
            if (age > 0) {
                mTvAge.setVisibility(View.VISIBLE);
                mTvAge.setText(String.valueOf(age));
            } else {
                mTvAge.setVisibility(View.GONE);
            }

            // The age chip shows when there is an age or a known sex ("1" or "2"); for example,
            // age 0 with sex "2" shows only the female icon on the female background.
            if (age > 0 || TextUtils.equals(sex, "1") || TextUtils.equals(sex, "2")) {
                mLlAge.setVisibility(View.VISIBLE);
            } else {
                mLlAge.setVisibility(View.GONE);
            }

            if (TextUtils.equals(sex, "1")) {
                mIvAge.setVisibility(View.VISIBLE);
                mIvAge.setImageResource(R.drawable.icon_personal_man_new);
                mLlAge.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_gradient_man_new));
                mTvAge.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else if (TextUtils.equals(sex, "2")) {
                mIvAge.setVisibility(View.VISIBLE);
                mIvAge.setImageResource(R.drawable.icon_personal_woman_new);
                mLlAge.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_gradient_woman_new));
                mTvAge.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                mIvAge.setVisibility(View.GONE);
                mLlAge.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_gradient_no));
            }

            // Pronoun used in the tab titles: "我" for the own profile, "他" for sex "1", "她" for
            // sex "2", otherwise "Ta". For a female user with 12 dynamics and 0 videos the titles
            // become "关于她", "她的动态12" and "作品集".
            String name_1 = "Ta";
            if (mIsSelf) {
                name_1 = "我";
            } else {
                if (TextUtils.equals(sex, "1")) {
                    name_1 = "他";
                } else if (TextUtils.equals(sex, "2")) {
                    name_1 = "她";
                }
            }
            dynamicNum = mPersonalInfo.getDynamicNum();
            videoNum = mPersonalInfo.getVideoNum();
            String[] titles = new String[3];
            titles[0] = String.format("关于%s", name_1);
            titles[1] = dynamicNum > 0 ? String.format("%s的动态%s", name_1, dynamicNum) : String.format("%s的动态", name_1);
            titles[2] = videoNum > 0 ? String.format("作品集%s", videoNum) : "作品集";
            mTabLayout.setViewPager(mViewPager, titles);


            // A defaultIndex above 0 wins on every load. Otherwise, only on the first load,
            // showTag 2 or 3 opens tab 1 or 2. Without the optimize flag tab 0 opens. With it, an
            // anchor's profile seen by a non-anchor or logged-out viewer opens the video tab at 4
            // or more videos, else the dynamics tab at 4 or more dynamics, else tab 0; 3 videos
            // and 5 dynamics open tab 1.
            if (defaultIndex > 0) {
                mViewPager.setCurrentItem(defaultIndex);
            } else if (!mIsFirst) {
                if (showTag == 2) {
                    mViewPager.setCurrentItem(1);
                } else if (showTag == 3) {

                    mViewPager.setCurrentItem(2);
                } else if (!mIsOptimizeIndex) {
                    mViewPager.setCurrentItem(0);
                } else {
                    if (mIsAnchor) {
                        if (AppGlobals.currentUser == null || AppGlobals.currentUser.getIs_anchor() == 0) {

                            if (videoNum >= 4) {

                                mViewPager.setCurrentItem(2);
                            } else if (dynamicNum >= 4) {
                                mViewPager.setCurrentItem(1);
                            } else {
                                mViewPager.setCurrentItem(0);
                            }
                        }
                    }

                }
            }

            mTvPosition.setVisibility(View.VISIBLE);
            mTvPosition.setText("IP地址：" + mPersonalInfo.getIp_province());
            mTvPoint.setVisibility(View.VISIBLE);
            // The position and count row shows only when online_status is 1 or more.
            if (mPersonalInfo.online_status >= 1) {
                mLlPositionNum.setVisibility(View.VISIBLE);
            } else {
                mLlPositionNum.setVisibility(View.GONE);
            }

            // The verified badge shows only for headimgAuth 1; tapping it opens GreetDialog with
            // the loaded profile.
            mIvV.setVisibility(mPersonalInfo.getHeadimgAuth() == 1 ? View.VISIBLE : View.GONE);
            mTvName.setText(!TextUtils.isEmpty(mPersonalInfo.getNickname()) ? mPersonalInfo.getNickname() : "");
            //加载贵族徽章
            if (nobleImg != null) {
                AppUtils.loadNobleBadge(getActivity(), mPersonalInfo.getNoble_badge(), nobleImg);
            }

            mTvTitle.setText(!TextUtils.isEmpty(mPersonalInfo.getNickname()) ? mPersonalInfo.getNickname() : "");
            // Fans and follows show only when their counts are above zero.
            mTvFans.setVisibility(mPersonalInfo.getFansNum() > 0 ? View.VISIBLE : View.GONE);
            mTvFans.setText(String.format("%s粉丝", mPersonalInfo.getFansNum()));
            mTvFollow.setVisibility(mPersonalInfo.getFollowNum() > 0 ? View.VISIBLE : View.GONE);
            mTvFollow.setText(String.format("%s关注", mPersonalInfo.getFollowNum()));

            // The same list object is kept across refreshes and is cleared and refilled here.
            if (mPhotoDatas == null) {
                mPhotoDatas = new ArrayList<>();
            }
            mPhotoDatas.clear();
            // The head image always fills index 0, preferring the 200 size, then the 120 size,
            // else an empty string.
            mPhotoDatas.add(!TextUtils.isEmpty(mPersonalInfo.getHeadimage200()) ? mPersonalInfo.getHeadimage200() :
                    !TextUtils.isEmpty(mPersonalInfo.getHeadimage120()) ? mPersonalInfo.getHeadimage120() : "");

            if (mPersonalInfo.getBackimg() != null) {
                mPhotoDatas.addAll(mPersonalInfo.getBackimg());
            }
            // The banner is filled before setPhotoDatas, which may append the empty add-photo slot
            // to this same list.
            setBannerDatas();
            setPhotoDatas();

            // The details tab receives the whole profile on each successful load.
            if (mPersonalDataFragment != null) {
                mPersonalDataFragment.setDatas(mPersonalInfo);
            }

            mIsFirst = true;
        }
    }

    private void setLiveState() {
        // at_room is a nullable Integer; a positive value shows the clickable status row, and
        // openLiveRoom applies the same test before entering the room.
        if (mPersonalInfo != null && mPersonalInfo.at_room != null && mPersonalInfo.at_room > 0) {
            rlOnlineStatus.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().priority(Priority.NORMAL)
                    .centerCrop();
            com.bumptech.glide.Glide
                    .with(getActivity())
                    .load(R.drawable.gif_dynamic_liveing)
                    .apply(options)
                    .into(ivLiving);
            // Only an anchor in room type "18" or "19" who is on the mic (isMic 1) is labelled
            // "直播中"; every other case shows "房间中".
            if (mIsAnchor && (TextUtils.equals(mPersonalInfo.getRoom_type(), "18") || TextUtils.equals(mPersonalInfo.getRoom_type(), "19"))) {
                if (mPersonalInfo.getIsMic() == 1) {
                    tvLiving.setText("直播中");
                } else {
                    tvLiving.setText("房间中");
                }
            } else {
                tvLiving.setText("房间中");
            }
        } else {
            rlOnlineStatus.setVisibility(View.GONE);
        }
    }


    private void setBannerDatas() {
        // Cleared while the banner is rebuilt, so that a page-selected callback during setup,
        // including one from the listener attached on a previous load, does not overwrite
        // mPosition; it is set again at the end.
        mIsOnPageChange = false;
        BGABanner.Adapter<View, String> bannerFiller = new BGABanner.Adapter<View, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, String model, int position) {
                // Null entries leave the page unfilled.
                if (model != null) {
                    ImageView ivShow = itemView.findViewById(R.id.iv_show);
                    ImageLoader.loadWithPlaceholderId(getActivity(), model, ivShow, 1050, 750, R.drawable.icon_personal_default_bg);
                }
            }
        };
        // Auto-play is enabled only with two or more pages.
        mBgBanner.setAutoPlayAble(mPhotoDatas.size() > 1);
        mBgBanner.setAdapter(bannerFiller);
        mBgBanner.setData(R.layout.layout_for_banner_personal, mPhotoDatas, null);
        // Restores the last selected photo, or 0 if the list shrank; with 3 photos and mPosition 3
        // the banner starts at 0.
        mBgBanner.setCurrentItem(mPhotoDatas.size() <= mPosition ? 0 : mPosition, false);
        mBgBanner.setDelegate(new BGABanner.Delegate<View, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, String model, int position) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (mPhotoDatas.size() > 0) {
                    List<String> datas = mPhotoDatas;
                    // For the own profile the preview leaves out the list's last entry when it is
                    // the empty add-photo slot placed by setPhotoDatas.
                    if (mIsSelf && TextUtils.isEmpty(mPhotoDatas.get(mPhotoDatas.size() - 1))) {
                        datas = mPhotoDatas.subList(0, mPhotoDatas.size() - 1);
                    }
                    ImagePreviewActivity.Companion.start(getActivity(), datas, position);
                }
            }
        });

        mBgBanner.setOnPageChangeListener(new ViewPagerListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the thumbnail highlight in step with swipes on the banner once setup has
                // finished.
                if (mIsOnPageChange) {
                    mPosition = position;
                    if (mPersonalPhotoAdapter != null) {
                        mPersonalPhotoAdapter.setSelectorPosition(position);
                    }
                }
            }
        });
        mIsOnPageChange = true;
    }

    private void setPhotoDatas() {
        // The adapter and layout manager are set up once; later loads only reset the selection,
        // the data and the click listener.
        if (mPersonalPhotoAdapter == null) {
            mPersonalPhotoAdapter = new PersonalPhotoAdapter();
            mRvPhoto.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            mRvPhoto.setAdapter(mPersonalPhotoAdapter);
            RecyclerView.RecycledViewPool recycledViewPool = mRvPhoto.getRecycledViewPool();
            // Keeps up to 6 recycled views of view type 0, the same cap as the photo count below.
            recycledViewPool.setMaxRecycledViews(0, 6);
            mRvPhoto.setRecycledViewPool(recycledViewPool);
        }
        // The selection is clamped before the placeholder is added, by the same rule the banner
        // uses.
        mPersonalPhotoAdapter.setSelectorPosition(mPhotoDatas.size() <= mPosition ? 0 : mPosition);
        if (mIsSelf) {
            // Own profile only: with fewer than 6 entries and limit status 0, an empty string is
            // appended as the add-photo slot; 4 photos become 5 entries, and the last one opens
            // the picture selector.
            if (mPhotoDatas.size() < 6 && AppConfig.getInstance().getLimit2021LevelOneStatus() == 0) {
                mPhotoDatas.add("");
            }
        }

        mPersonalPhotoAdapter.setData(mPhotoDatas);
        mPersonalPhotoAdapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListner(View view, int position) {
                // A non-empty entry selects the photo and scrolls the banner to the same index;
                // the empty slot opens the picture selector instead.
                if (!TextUtils.isEmpty(mPersonalPhotoAdapter.getDatas().get(position))) {
                    mPersonalPhotoAdapter.setSelectorPosition(position);
                    if (mBgBanner != null) {
                        mPosition = position;
                        mBgBanner.setCurrentItem(position, true);
                    }
                } else {
                    showPictureSelectorDialog();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One guard covers all header clicks, so a quick double tap does not open anything twice.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // Both the fans list and the follow list open in a sub-page keyed by the profile's uid
            // and sex, and both need a loaded profile.
            case R.id.tv_fans:
                if (mPersonalInfo == null) {
                    return;
                }
                if (!mIsSelf) {
                    //他
                    StatisticsUtil.onEventDefault("999063");
                }
                Bundle bundle_fans = new Bundle();
                bundle_fans.putString("uid", mPersonalInfo.getUid());
                bundle_fans.putString("sex", mPersonalInfo.getSex());
                SubPageActivity.start(getActivity(), bundle_fans, UserFansListFragment.class);
                break;
            case R.id.tv_follow:
                if (mPersonalInfo == null) {
                    return;
                }
                if (!mIsSelf) {
                    //他
                    StatisticsUtil.onEventDefault("999062");
                }
                Bundle bundle_follow = new Bundle();
                bundle_follow.putString("uid", mPersonalInfo.getUid());
                bundle_follow.putString("sex", mPersonalInfo.getSex());
                SubPageActivity.start(getActivity(), bundle_follow, AttentionManagementFragment.class);
                break;
            case R.id.rlOnlineStatus:
                openLiveRoom();
                break;
            // Reads the current tab: tab 2 publishes a video with REQUEST_CODE_DEMO1 so that the
            // result reaches onActivityResult; any other tab publishes a dynamic.
            case R.id.fl_public:

                if (mViewPager == null) {
                    return;
                }
                if (mViewPager.getCurrentItem() == 2) {
                    BlackListManager.getInstance().publishVideo(getActivity(), null, REQUEST_CODE_DEMO1);
                } else {
                    BlackListManager.getInstance().publishDynamic(getActivity());
                }
                break;
            case R.id.iv_left:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.iv_right:
                // Checks run in order: an activity, then a logged-in user (otherwise a login
                // prompt), then a loaded profile. The own profile opens the editor unless the
                // limit status is 1; other users get the menu with rid, uid and source "3".
                if (getActivity() == null) {
                    return;
                }
                if (AppGlobals.currentUser == null) {
                    if (getActivity() != null) {
                        AppUtils.showLoginRequired(getActivity(), getResources().getString(R.string.live_login_audience));
                        return;
                    }
                }
                if (mPersonalInfo == null) {
                    return;
                }

                if (mIsSelf) {
                    if (AppConfig.getInstance().getLimit2021LevelOneStatus() == 1) {
                        return;
                    }
                    StatisticsUtil.onEventDefault("999067");
                    EditUserInfoFragment.start(getActivity(), mPersonalInfo);
                } else {
                    BlackListManager.getInstance().openUserMenu(getActivity(), mIsAnchor, String.valueOf(mRid), String.valueOf(mUid), "3");
                }
                break;
            case R.id.iv_v:
                if (mPersonalInfo == null) {
                    return;
                }
                GreetDialog.create(getActivity(), mPersonalInfo).show();
                break;
            case R.id.fl_attention:
                sendAttentionUser();
                break;
            case R.id.fl_greet:
                sendGreetChat();
                break;
            case R.id.iv_wealth_grade:
                if (mPersonalInfo == null) {
                    return;
                }
                if (!mIsSelf) {
                    //他
                    StatisticsUtil.onEventDefault("999064");
                }
                // Opens the wealth-level page in a full-screen web activity, with the profile's
                // uid appended to the query.
                AdvertiseActivity.startFullScreenActivity(getActivity(), "https://www.live-app.example/mActive/index.html#/wealthLevel/illustrate?uid=" + mPersonalInfo.getUid(), "true");
                break;
            case R.id.person_top_set_audio_iv:
                AudioSignActivity.Companion.startActivity(getActivity(),mUid);
                break;
            case R.id.person_top_audio_play_layout:
                // The first tap creates the player and starts the signature. Later taps toggle it:
                // a playing player pauses, a paused one resumes, and a finished one is resumed
                // again. Integer.parseInt throws NumberFormatException if the duration is not a
                // whole number.
                if (audioPlay == null) {
                    audioPlay = new AudioPlayer();
                    StatisticsUtil.onEventDefault("999193");
                    audioPlay.play(getActivity(), mPersonalInfo.getVoice_signature_url(), Integer.parseInt(mPersonalInfo.getVoice_duration()), new AudioFileListener() {
                        // When the player reports its start, the icon switches to pause and
                        // playState becomes 1.
                        @Override
                        public void onRecordStart(@NonNull String filePath) {
                            audioPlayIv.setImageResource(R.drawable.icon_person_info_pause);
                            playState = 1;
                        }

                        // When the player reports its end, the play icon returns and playState
                        // resets to 0; on error a toast says the signature failed to play.
                        @Override
                        public void onRecordEnd(@NonNull String filePath, boolean isError) {
                            playState = 0;
                            audioPlayIv.setImageResource(R.drawable.icon_person_info_play);
                            if (isError) {
                                ToastUtil.showShort("语音签名播放失败");
                            }
                        }

                        // Both play callbacks refresh the duration label with the value the player
                        // reports.
                        @Override
                        public void onPlayStart(@NonNull String filePath, int duration) {
                            audioTimeTv.setText(duration + "\"");
                        }

                        @Override
                        public void onPlayEnd(@NonNull String filePath, int duration) {
                            playState = 2;
                            audioTimeTv.setText(duration + "\"");
                        }
                    });
                } else {
                    if (audioPlay.isPlaying()) {
                        StatisticsUtil.onEventDefault("999193");
                        audioPlayIv.setImageResource(R.drawable.icon_person_info_play);
                        audioPlay.pause();
                    } else if (audioPlay.isPaused()) {
                        audioPlayIv.setImageResource(R.drawable.icon_person_info_pause);
                        audioPlay.resume();
                    } else {
                        //点位播放语音签名
                        StatisticsUtil.onEventDefault("999193");
                        audioPlayIv.setImageResource(R.drawable.icon_person_info_pause);
                        audioPlay.resume();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Enters the room only while at_room is positive. The room id comes from at_room and the room
     * type is parsed from getRoom_type, with an empty type treated as "0"; a non-numeric type
     * makes Integer.parseInt throw.
     */
    private void openLiveRoom() {
        if (getActivity() == null) {
            return;
        }
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (mPersonalInfo != null && mPersonalInfo.at_room != null && mPersonalInfo.at_room > 0) {
            // 进入直播间
            String roomId = mPersonalInfo.getRoom_type();
            if (TextUtils.isEmpty(roomId)) {
                roomId = "0";
            }
            AnchorInfo anchorInfo = new AnchorInfo();
            anchorInfo.setRid(String.valueOf(mPersonalInfo.at_room));
            anchorInfo.setRoomType(Integer.parseInt(roomId));
            anchorInfo.setStatus(1);
            anchorInfo.setEnterFrom(EnterFromSource.PERSONAL_INFO);
            AppUtils.enterRoom(getActivity(), anchorInfo);
        }
    }

    private void showPictureSelectorDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The dialog is created once and reused; onDestroyView dismisses it and drops the
        // reference.
        if (null == pictureSelectorDialog) {
            // 1 相机 2 相册
            pictureSelectorDialog = new PictureSelectorDialog(getActivity(), true, type -> requestPhotoPermission(type));
        }
        pictureSelectorDialog.show();
    }

    /**
     * Type 1 asks for camera permission and any other value for gallery permission; either grant
     * path ends in startPhotoAlbum with the same type.
     */
    private Unit requestPhotoPermission(Integer type) {
        if (type == 1) {
            PermissionRequester.getInstance().requestCamera(getActivity(), () -> {
                onCameraPermissionGranted(type);
            });
        } else {
            PermissionRequester.getInstance().requestGallery(getActivity(), () -> {
                onGalleryPermissionGranted(type);
            });
        }
        return null;
    }

    private void onGalleryPermissionGranted(Integer type) {
        startPhotoAlbum(type);
    }

    private void onCameraPermissionGranted(Integer type) {
        startPhotoAlbum(type);
    }

    /**
     * Type 1 takes the camera path and other values the album path; both finish with
     * REQUEST_CODE_PHOTO, which onActivityResult reads.
     */
    private void startPhotoAlbum(int type) {
        if (type == 1) {
            EasyPhotos.createCamera(getActivity())
                    .setFileProviderAuthority("velnelio.m55lp.xizjl.provider")
                    .setCount(1)
                    .isCrop(true)
                    .start(REQUEST_CODE_PHOTO);
        } else {
            EasyPhotos.createAlbum(getActivity(), false, GlideEngine.getInstance())
                    .setFileProviderAuthority("velnelio.m55lp.xizjl.provider")
                    .setCount(1).isCrop(true)
                    .setCameraLocation(0)
                    .start(REQUEST_CODE_PHOTO);
        }
    }

    private void sendAttentionUser() {
        ApiClient.getInstance().attentionUser(String.valueOf(mUid), 1,
                new ApiCallbacks.IntStringDataCallback() {
                    @Override
                    public void getData(int code, String error) {
                        // On 200 the follow button hides and an "action_attention_success" event
                        // of type 1048581 carries the followed uid to other listeners. Any
                        // non-empty message is shown as a toast, even after a success.
                        if (code == 200) {
                            mFlAttention.setVisibility(View.GONE);
                            Bundle bundle = new Bundle();
                            bundle.putString("followuid", String.valueOf(mUid));
                            EventDispatcher.getInstance().postWithType("action_attention_success"
                                    , 1048581, bundle);
                        }
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtil2.showDefaultToast(error);
                        }
                    }
                });
    }

    private void sendGreetChat() {
        if (mPersonalInfo == null || getActivity() == null) {
            return;
        }
        if (mIsLoadOut) {
            return;
        }
        // The private-chat binding state is checked first: 1 shows the phone-binding dialog, 2 the
        // face-verification dialog, and 9004 opens the binding flow; each of these stops the
        // greeting.
        if (AppGlobals.currentUser != null) {
            if (AppGlobals.currentUser.getPrivateChatBind() == 1) {
                AccountIdentityDialog.Companion.showDialog(getActivity(), "9002", getActivity().getString(R.string.dialog_binding_phone_tips));
                return;
            } else if (AppGlobals.currentUser.getPrivateChatBind() == 2) {
                AccountIdentityDialog.Companion.showDialog(getActivity(), "9003", getActivity().getString(R.string.dialog_binding_face_tips));
                return;
            } else if (AppGlobals.currentUser.getPrivateChatBind() == 9004) {
                AppUtils.openPrivateChatBind(getActivity());
                return;
            }
        }
        // Set before the request so that taps during it hit the check above; it is cleared in the
        // callback once the fragment is confirmed present.
        mIsLoadOut = true;
        ApiClient.getInstance().sayHello(String.valueOf(mUid), new ApiCallbacks.IntStringDataCallback() {
            @Override
            public void getData(int code, String error) {
                if (mPersonalInfo == null || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                mIsLoadOut = false;
                // Codes 200, 600 and 601 all open a private chat with this user, titled by the
                // remark name or else the nickname. Codes 401 and 402 show the say-hello settings
                // dialog with the code and message, using one dialog that is not reopened while it
                // shows. Any other code shows the message as a toast.
                if (code == 200 || code == 600 || code == 601) {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(1);//私聊
                    chatInfo.setId(mPersonalInfo.getUid());
                    String nickname = mPersonalInfo.getRemark_name();
                    chatInfo.setChatName(TextUtils.isEmpty(nickname) ? mPersonalInfo.getNickname() : nickname);
                    Intent openConversationActivity = new Intent(getActivity(), ConversationActivity.class);
                    openConversationActivity.putExtra(ChatExtraKeys.INSTANCE.getChatInfoKey(), chatInfo);
                    openConversationActivity.putExtra(ChatExtraKeys.INSTANCE.getChatTypeKey(), 1);
                    getActivity().startActivity(openConversationActivity);
                } else if (code == 401) {
                    if (sayHelloSettingDialog == null) {
                        sayHelloSettingDialog = new SayHelloSettingDialog(getActivity(), null);
                    }
                    if (!sayHelloSettingDialog.isShowing()) {
                        sayHelloSettingDialog.show(code, error);
                    }
                } else if (code == 402) {
                    if (sayHelloSettingDialog == null) {
                        sayHelloSettingDialog = new SayHelloSettingDialog(getActivity(), null);
                    }
                    if (!sayHelloSettingDialog.isShowing()) {
                        sayHelloSettingDialog.show(code, error);
                    }
                } else {
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtil.showShort(error);
                    }
                }
            }
        });
    }

    /**
     * Every result is forwarded to all three tab fragments first, whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logVerbose("requestCode   =========  " + requestCode
                + "resultCode===== " + resultCode);
        AppConfig.getInstance().resetLegacyFlag(false);
        if (mFragments != null) {
            for (Fragment fragment : mFragments) {
                if (fragment == null) continue;
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // A video publish result of 18 carries a share_type, which is posted as "vd_up_ok" when
        // present; a result of 0 posts "vd_publish_ok".
        if (requestCode == REQUEST_CODE_DEMO1 && resultCode == RESULT_CODE_DEMO1) {
            int share_type = data.getIntExtra("share_type", -1);
            if (share_type != -1) {
                Bundle bundle = new Bundle();
                bundle.putInt("share_type", share_type);
                EventDispatcher.getInstance().post("vd_up_ok", bundle);
                LogUtil.logVerbose("requestCode  REQUEST_CODE_DEMO1  aaaaaaaaaaaaaaaaaaa");
            }
        } else if (requestCode == REQUEST_CODE_DEMO1 && resultCode == 0) {
            EventDispatcher.getInstance().post("vd_publish_ok", null);
        }
        // Only an OK camera or album result is used: the first photo's crop path goes to the
        // uploader, and an empty list does nothing.
        if (requestCode == REQUEST_CODE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    Photo photo = photos.get(0);
                    String finalPath = photo.getCropPath();
                    ImageUploader.getInstance().fetchUploadToken(finalPath);//图片上传
                }
            }
        }
    }

    /**
     * Passes configuration changes on to BlackListManager, which this screen uses for the user
     * menu and for publishing.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (BlackListManager.getInstance() != null) {
            BlackListManager.getInstance().onConfigChanged();
        }
    }


    /**
     * Dismisses and drops both dialogs so that a recreated view builds them again with the current
     * activity, and releases the audio player.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pictureSelectorDialog != null) {
            if (pictureSelectorDialog.isShowing()) {
                pictureSelectorDialog.dismiss();
            }
            pictureSelectorDialog = null;
        }
        if (sayHelloSettingDialog != null) {
            if (sayHelloSettingDialog.isShowing()) {
                sayHelloSettingDialog.dismiss();
            }
            sayHelloSettingDialog = null;
        }
        if (audioPlay != null) {
            audioPlay.release();
        }

    }

    /**
     * Fades the toolbar in as the header collapses. maxScroll is the banner height minus the
     * status bar and 40dp; a 900px banner, a 72px status bar and 120px (40dp at density 3) give
     * 708, so a verticalOffset of -354 gives alpha 0.5, which becomes 127.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (getActivity() == null) {
            return;
        }
        int maxScroll = mBgBanner.getHeight() - ScreenUtil.getStatusBarHeight(getActivity()) - DensityUtil.dpToPx(getActivity(), 40.0F);
        int offset = -verticalOffset;
        // A fully expanded header keeps the toolbar transparent with white icons.
        if (offset <= 0) {
            isShowEdit(0);
        } else if (offset < maxScroll) {
            float alphaPer = offset / (float) maxScroll;
            isShowEdit((int) (alphaPer * 255));
        } else {
            isShowEdit(255);
        }
        // Crossing maxScroll switches between StatusBarUtil.setDarkStatusBar and setLightStatusBar;
        // initData calls setLightStatusBar to match the expanded start.
        if (offset >= maxScroll) {
            app.statusbar.core.StatusBarUtil.setDarkStatusBar(getActivity());
        } else {
            app.statusbar.core.StatusBarUtil.setLightStatusBar(getActivity());
        }
    }

    /**
     * offset is an alpha from 0 to 255, applied to the white toolbar background and to the icon
     * and title colours.
     */
    private void isShowEdit(int offset) {
        if (getActivity() == null) {
            return;
        }
        mLlToolbar.setBackgroundColor(Color.argb(offset, 255, 255, 255));
        // below 16 the hex alpha would be a single digit
        if (offset < 16) {
            mIvLeft.setColorFilter(Color.WHITE);
            mIvRight.setColorFilter(Color.WHITE);
            mTvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        } else {
            // From 16 up, Integer.toHexString gives two digits, so 128 becomes "#80000000" for
            // half-transparent black icons and "#80333333" for the title.
            mIvLeft.setColorFilter(Color.parseColor(String.format("#%s000000", Integer.toHexString(offset))));
            mIvRight.setColorFilter(Color.parseColor(String.format("#%s000000", Integer.toHexString(offset))));
            mTvTitle.setTextColor(Color.parseColor(String.format("#%s333333", Integer.toHexString(offset))));
        }
    }

    /**
     * Refresh and photo-share broadcasts reload the profile and the job data;
     * "act_set_main_tab_position" closes this screen; "action_audio_play_start" stops this player
     * only if it is paused and resets its icon.
     */
    @Override
    public void onReceive(String action, int type, Bundle bundle) {
        super.onReceive(action, type, bundle);
        if (TextUtils.equals(action, "personal_info_refresh")) {
            getDatas();
        } else if (TextUtils.equals(action, "photo_share_activity")) {
            getDatas();
        } else if (TextUtils.equals(action, "act_set_main_tab_position")) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (TextUtils.equals(action, "action_audio_play_start")) {
            if (getActivity() != null && audioPlay != null && audioPlay.isPaused()) {
                audioPlayIv.setImageResource(R.drawable.icon_person_info_play);
                audioPlay.stop();
            }
        }
    }

    /*** 通知标题中的数量变化*/
    public void notifyTitleNum(int type, int changeType) {
        // Type 1 adjusts the dynamics count and type 2 the video count; changeType 1 subtracts one
        // and any other value adds one. Subtracting from a count below 1 returns before any change
        // and before the titles are rebuilt, so a dynamicNum of 0 never goes negative. Any other
        // type only rebuilds the titles.
        if (type == 1) {
            if (changeType == 1 && dynamicNum < 1) {
                return;
            }
            if (changeType == 1) {
                dynamicNum -= 1;
            } else {
                dynamicNum += 1;
            }
        }

        if (type == 2) {
            if (changeType == 1 && videoNum < 1) {
                return;
            }
            if (changeType == 1) {
                videoNum -= 1;
            } else {
                videoNum += 1;
            }
        }

        setTabTitleNum();
    }

    /**
     * Applies the same pronoun and title rules as setDatas, but updates the existing tabs in
     * place; on another user's profile it reads the sex from mPersonalInfo, so a profile must
     * already be loaded.
     */
    private void setTabTitleNum() {
        String name_1 = "Ta";
        if (mIsSelf) {
            name_1 = "我";
        } else {
            String sex = mPersonalInfo.getSex();
            if (TextUtils.equals(sex, "1")) {
                name_1 = "他";
            } else if (TextUtils.equals(sex, "2")) {
                name_1 = "她";
            }
        }
        ArrayList<String> titles = new ArrayList<>();
        titles.add(String.format("关于%s", name_1));
        titles.add(dynamicNum > 0 ? String.format("%s的动态%s", name_1, dynamicNum) : String.format("%s的动态", name_1));
        titles.add(videoNum > 0 ? String.format("作品集%s", videoNum) : "作品集");
        mTabLayout.setTitles(titles);
        mTabLayout.notifyDataSetChanged();
    }

    /**
     * Lets the dynamics tab handle back first; returns false when that tab was never created.
     */
    public boolean onBackPressed() {
        return mPersonalDynamicFragment != null ? mPersonalDynamicFragment.onBackPressed() : false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops a paused signature and resets its icon, and the shared
        // DynamicCacheManager.resourceHolder is cleared.
        if (getActivity() != null && audioPlay != null && audioPlay.isPaused()) {
            audioPlayIv.setImageResource(R.drawable.icon_person_info_play);
            audioPlay.stop();
        }
        DynamicCacheManager.resourceHolder.release();
    }

    /**
     * Returns true; setBroadcastFilter lists the actions that onReceive handles.
     */
    @Override
    public boolean registerReceiver() {
        return true;
    }
}
