package velnelio.m55lp.xizjl.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import com.opensource.svgaplayer.SVGAImageView;
import com.selector.picture.entity.Photo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.therouter.TheRouter;
import java.util.ArrayList;
import java.util.LinkedList;
import app.AppGlobals;
import app.core.AppConfig;
import app.core.LiveRoomQueue;
import app.tracking.StatisticsUtil;
import app.util.AppUtils;
import app.util.BlackListManager;
import app.util.ChatClient;
import app.util.ClickGuard;
import app.util.ContentFloatManager;
import app.util.DanmakuManager;
import app.util.EnterRoomFlyingUtil;
import lib.core.app.common.util.ImageCompressor;
import app.util.LiveEventListener;
import app.util.LiveMessageListener;
import app.util.LivePkManager;
import app.util.LiveRoomHeadManager;
import app.util.LiveRoomStore;
import app.util.LogUtil;
import app.util.PkCompetitionManager;
import lib.core.app.common.util.ScreenShotHandler;
import lib.core.app.common.util.StartPlayManager;
import app.util.TalkUtil;
import app.util.ToastUtil2;
import app.util.WealthGradeFlyingUtil;
import lib.core.app.common.util.event.EventActivitiesManager;
import app.gift.LiveGiftVideoManager;
import app.live.PkLiveController;
import app.store.NotifySettingsManager;
import app.core.util.KeyboardUtil;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.RoomChatMessageActivity;
import velnelio.m55lp.xizjl.adapter.MBChatRecyclerAdapter;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBean;
import velnelio.m55lp.xizjl.common.NewHeadLineView;
import velnelio.m55lp.xizjl.common.httphelp.ActivityHelper;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager;
import velnelio.m55lp.xizjl.common.httphelp.RankHttpHelper;
import velnelio.m55lp.xizjl.common.pk.newpk.dialog.NewPkDialogManager;
import velnelio.m55lp.xizjl.common.util.DualScreenPKManager;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.common.util.activities.SpringFestivalManager;
import velnelio.m55lp.xizjl.common.util.rank.S3RankManager;
import velnelio.m55lp.xizjl.tencentim.UnreadMsgCountManager;
import velnelio.m55lp.xizjl.view.MRecyclerView;
import velnelio.m55lp.xizjl.view.PictureSelectorDialog;
import velnelio.m55lp.xizjl.view.Summer2025PKProgressBar;
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView;
import velnelio.m55lp.xizjl.view.banner.pager2banner.MVPager2;
import velnelio.m55lp.xizjl.view.dialog.LuckyBagPrizeDialog;
import velnelio.m55lp.xizjl.view.dialog.LuckyBagPrizeListDialog;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;
import velnelio.m55lp.xizjl.view.liveroom.AnchorFlowCardView;
import velnelio.m55lp.xizjl.view.liveroom.BannerWebView;
import velnelio.m55lp.xizjl.view.liveroom.LiveActivityManager;
import com.streaming.client.view.photowings.PhtotoWingsActivity;

/**
 * Live room screen that owns the push layout, chat list, banners, PK views and gift effects.
 * Clicks are routed by view id in onClick, and the teardown is split between onDestroyView and
 * onDestroy.
 */
public class MBPlayLiveFragment extends BaseFragment implements View.OnClickListener, LiveEventListener, LiveMessageListener {

    private static final String TAG = MBPlayLiveFragment.class.getSimpleName();
    public NewHeadLineView headlineContentLayout;
    private View rootview;
    private View listClick;//用于显示消息列表后点击的区域
    private TalkUtil talkUtil = null;
    private RoomInfo roomInfo;
    private MVPager2 mBvBanner;
    private MRecyclerView mChatListLv;
    public static String giftGameName = "";
    private AnchorInfo anchorInfo;
    private LinkedList<BannerWebView> bannerWebViewList;
    private String roomId = "";
    private ImageView iv_pkvideo_close;
    public DanmakuManager danmakuManager;
    public Handler mHandler;
    private PictureSelectorDialog pictureSelectorDialog;
    private String screenShotFileName;
    private SpringFestivalManager springFestivalManager;
    private EventActivitiesManager eventActivitiesManager;
    private LuckyBagPrizeDialog luckyBagResultDialog;
    private LuckyBagPrizeListDialog luckyBagPrizeListDialog;
    private ImageView mb_pk_flag;
    private AnchorFlowCardView mAnchorFlowCardView;
    private Summer2025PKProgressBar summerProgress;
    private ZalvoTiaVideoView mPKVideoView;
    private EnterRoomFlyingUtil svgaEnterRoomFlyingUtil;
    private WealthGradeFlyingUtil wealthGradeFlyingUtil;
    private MbLiveGiftManager mbLiveGiftManager;
    private LiveGiftVideoManager liveGiftVideoManager;
    private ViewStub mBeautyLayout;
    private ChatClient mClientManager;
    private LiveActivityManager liveActivityManager;
    private FrameLayout pushContainerLayout;
    private PkLiveController aliLivePuspManager;
    public ContentFloatManager mbContentFloatManager;
    public LiveRoomHeadManager headManager;
    private S3RankManager sRankManager;
    private BlackListManager mbOperationManager;
    private StartPlayManager mbLiveStartPlayManeger;
    private PkCompetitionManager pkCompetitionManager;
    private DualScreenPKManager dualScreenPKManager;
    private MBInputDialogHelper mMBInputHelper;// 键盘滑动相关
    private boolean isKeyBoardShowing;//键盘是否显示中
    private MBChatRecyclerAdapter mChatAdapter;//弹幕消息adapter
    private LivePkManager mbLivePkManage;
    private SVGAImageView svgaImageView;
    private NetworkChangeReceiver receiver;
    private NotifySettingsManager notitySettingManager;//获取消息提醒权限

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getBundleData();
        // rootview, mBeautyLayout and pushContainerLayout are handed to the push controller below,
        // so the views must exist before that block runs.
        initView();
        //取消新pk匹配
        NewPkHttpManager.Companion.getInstance().cancelRegimentRandomMatch(MBPlayLiveFragment.class, false, null);
        NewPkHttpManager.Companion.getInstance().cancelNormalRandomMatch(MBPlayLiveFragment.class, getContext(), false, null);
        //获取夏日节展示数据
        loadSummerPKData();
        // The router may return no controller. In that case the whole push setup and the delayed
        // stop are skipped.
        aliLivePuspManager = TheRouter.get(PkLiveController.class);
        if (aliLivePuspManager != null) {
            aliLivePuspManager.init(getContext());
            aliLivePuspManager.inflateView(getActivity(), rootview, mBeautyLayout);
            // The last callback ignores both the type and the message and returns null.
            aliLivePuspManager.setEngineConfig(roomId, true, 100, this::applyPushLayout, this::pushPkModels, (type, message) -> null);
            aliLivePuspManager.bindLayout(pushContainerLayout, getActivity());
            // stopAliPush runs 1500 ms later, only if mHandler exists. onDestroy clears the
            // handler's queue, so a pending stop is dropped if the fragment is destroyed first.
            if (mHandler != null) mHandler.postDelayed(this::stopAliPush, 1500);
        }
        initStartPlayManager();
        // The receiver is registered on the activity, not the fragment. onDestroy has to
        // unregister it through getActivity().
        IntentFilter intentFilter = new IntentFilter();                            //添加过滤器，只接收这些 系统广播
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");//网络状态
        receiver = new NetworkChangeReceiver();                                    //实例化广播接收器
        getActivity().registerReceiver(receiver, intentFilter);//动态注册广播接收器
        getBannerData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The start play manager sees every result, including those for codes 14 and 1013 handled
        // below.
        if (mbLiveStartPlayManeger != null) {
            mbLiveStartPlayManeger.handleActivityResult(requestCode, resultCode, data);
        }

        // The result for request 14 goes to ScreenShotHandler together with screenShotFileName.
        if (requestCode == 14) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // 交给 ScreenShotHandler 处理
                    new ScreenShotHandler(getActivity(), data).handle(
                            this::onScreenShotResult,
                            screenShotFileName
                    );
                }
            }
        } else if (requestCode == 1013) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // Only the first picked photo is used. A null or empty list does nothing.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos != null && resultPhotos.size() > 0) {
                String currentPath = resultPhotos.get(0).getPath();
                // The loading dialog is only created while the activity is alive. It is passed on
                // to onPicLiveUploaded, which receives the compressor's code and output path.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Dialog dialog = AppUtils.showLoadingDialog(getActivity(), "正在处理...", false);
                    dialog.show();
                    ImageCompressor.getInstance().compress(currentPath,
                            (code, outPath) -> onPicLiveUploaded(currentPath, dialog, code, outPath));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_mblive_close) {
            showTipsDialog(AppGlobals.appContext.getResources().getString(R.string.mb_exit_play_live), false);
        } else if (viewId == R.id.iv_mb_liveroom_chat) {
            openPublicChat("");
        } else if (viewId == R.id.iv_mb_liveroom_contenttalent) {
            showAnchorFlowCardDialog();
        } else if (viewId == R.id.anchorCoinBanner || viewId == 2131301360) {
            // ClickGuard drops rapid repeated taps on this and the other guarded entries.
            if (ClickGuard.isFastClick()) return;
            if (AppGlobals.currentUser != null) {
                // The tag must hold an Integer, and -1 means no tag. Only type 0 also logs event
                // 90025.
                int type = -1;
                if (v.getTag() != null) {
                    type = (int) v.getTag();
                }
                //打开贡献榜
                showAudienceList(1, type);
                if (type == 0) {
                    StatisticsUtil.onEventDefault("90025");
                }
            } else if (AppGlobals.currentUser == null) {
                AppUtils.showLoginToast(getActivity(), AppGlobals.appContext.getResources().getString(R.string.live_login_audience));
            }

        } else if (viewId == R.id.view_contribution_users) {
            // The 90028 event is logged only for signed-in users, because the logged-out path
            // returns first.
            if (ClickGuard.isFastClick()) return;
            if (AppGlobals.currentUser != null) {
                showAudienceList(0, -1);
            } else if (AppGlobals.currentUser == null) {
                AppUtils.showLoginToast(getActivity(), AppGlobals.appContext.getResources().getString(R.string.live_login_audience));
                return;
            }
            StatisticsUtil.onEventDefault("90028");
        } else if (viewId == R.id.iv_mb_liveroom_pk) {
            if (ClickGuard.isFastClick()) return;
            // Signed-out users are ignored silently. Users whose is_anchor is 0 get a toast and
            // never reach the PK request.
            if (AppGlobals.currentUser == null) {
                return;
            } else if (AppGlobals.currentUser.getIs_anchor() == 0) {
                ToastUtil2.show(AppGlobals.appContext, "成为签约主播才能使用该功能哦~");
                return;
            }
            // The PK flag is hidden and the competition manager prepared before the current PK
            // data is fetched. onPkClicked receives the result.
            mb_pk_flag.setVisibility(View.GONE);
            initPkCompetitionManager();
            NewPkHttpManager.Companion.getInstance().getPkingData(MBPlayLiveFragment.class, roomId, this::onPkClicked);
        } else if (viewId == R.id.iv_mb_liveroom_privatechat) {
            if (AppGlobals.currentUser == null) {
                if (getActivity() != null) {
                    AppUtils.showLoginToast(getActivity(), AppGlobals.appContext.getResources().getString(R.string.live_login_more));
                }
                return;
            } else {
                UnreadMsgCountManager.Companion.getInstance().clearUnread();
                RoomChatMessageActivity.start(getActivity());
            }
            // This is reached only after the chat screen was started, since the signed-out path
            // returns above.
            switchPrivateChatIv();
        } else if (viewId == R.id.iv_mb_playroom_more) {
            showMoreDailog();
        } else if (viewId == R.id.iv_play_pictore_ico) {
            Intent intentPics = new Intent(getActivity(), PhtotoWingsActivity.class);
            intentPics.putExtra("potoType", PhtotoWingsActivity.PLAY_POTOTYPE_CARSUL);
            // NEW_TASK is set even though the intent is started from the activity.
            intentPics.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intentPics);
            StatisticsUtil.onEventDefault("500031");//埋点
        } else if (viewId == R.id.guardBg) {//判断是否点击了守护区域
            if (ClickGuard.isFastClick()) return;
            if (AppGlobals.currentUser == null) {
                AppUtils.showToast(getActivity(), 12);
            } else {
                fetchAnchorInfo(roomId, true);
            }
        } else if (viewId == R.id.trueLoveBg) {//判断真爱关系弹窗
            showTrueLoveFans();
        } else if (viewId == R.id.click) {
            //主播点击
            if (mMBInputHelper != null) {
                //点击消息显示区域隐藏键盘
                if (isKeyBoardShowing) {
                    // While the keyboard is up, a tap on the list area only hides it. Otherwise
                    // the input helper handles it like a back press.
                    if (getActivity() != null && getActivity().getCurrentFocus() != null) {
                        KeyboardUtil.hideKeyboard(getActivity().getCurrentFocus());
                    }
                } else {
                    mMBInputHelper.handleBack();
                }
            }
            // The mic UI and the footer come back only when isKeyBoardShowing is false at this
            // point.
            if (!isKeyBoardShowing) {
                moreMicUiShow();
                showFooterView();
            }
            if (listClick != null) {
                listClick.setVisibility(View.GONE);
            }
        } else if (viewId == R.id.iv_pk_punishment || viewId == R.id.banFlagIv) {
            if (ClickGuard.isFastClick()) return;
            // roomInfo must be present. getBlackHouse 0 opens the anchor's user card; any other
            // value is handled below.
            if (roomInfo == null) {
                return;
            }
            if (roomInfo.getBlackHouse() == 0) {
                if (roomInfo == null || getActivity() == null) return;
                if (aliLivePuspManager == null || mbOperationManager == null) return;
                // The live-active state is only ever set to true here. It is set back to false in
                // onDestroy.
                if (aliLivePuspManager.isPublishing()) {
                    mbOperationManager.setLiveActive(aliLivePuspManager.isPublishing());
                }
                mbOperationManager.openUserCard(getActivity(), this, new UserBean(anchorInfo, null, roomInfo, roomInfo.getRoomType(), 4, 1));
            } else {
                // The black house query is made only when bhouse exists and its type is 1. Other
                // types do nothing.
                if (roomInfo.getBhouse() != null && roomInfo.getBhouse().getType() == 1) {
                    //查询小黑屋接口
                    getBlackHouseInfo();
                }
            }
        } else if (viewId == R.id.iv_pkvideo_close) {
            hidePKVideoView();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The PK layout mode and the headline view are rebuilt for the new configuration.
        if (mbLivePkManage != null) {
            mbLivePkManage.resetMode();
        }
        if (headlineContentLayout != null) {
            headlineContentLayout.onConfigurationChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags set here are cleared on teardown. The store flag and the legacy flag are
        // cleared in onDestroy, and isInPlayLive in onDestroyView.
        notitySettingManager = new NotifySettingsManager(getActivity());
        LiveRoomStore.INSTANCE.setFlag(true);
        ZalvoTiaApplication.isInPlayLive = true;
        // Audio routing is changed only when TUIKit has an app context. It forces normal mode with
        // the speaker on.
        if (TUIKit.getAppContext() != null) {
            AudioManager audioManager = TUIKit.getAudioManager();
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        }
        AppConfig.getInstance().resetLegacyFlag(true);
        mbOperationManager = BlackListManager.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.log(TAG, "playLive--onDestroy");
        AppConfig.getInstance().resetLegacyFlag(false);
        // 取消注册广播接收器
        if (getActivity() != null && receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        // This also removes the delayed stopAliPush posted in onActivityCreated.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        LiveRoomStore.INSTANCE.setFlag(false);
        // The UI handler is detached before shutdown so the client cannot post to this fragment
        // afterwards.
        if (mClientManager != null) {
            mClientManager.setUiHandler(null);
            mClientManager.shutdown();
            mClientManager = null;
        }
        mHandler = null;
        if (talkUtil != null) {
            talkUtil.release();
        }
        super.onDestroy();
        if (pkCompetitionManager != null) {
            pkCompetitionManager.release();
        }
        if (BlackListManager.getInstance() != null)
            BlackListManager.getInstance().setLiveActive(false);
        if (mbContentFloatManager != null) {
            mbContentFloatManager.setVisible(false);
            mbContentFloatManager.release();
            mbContentFloatManager = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.log(TAG, "playLive--onDestroyView");
        if (getActivity() != null) {
            // Observers were bound to the activity, which outlives this view. Without this they
            // would keep firing into released views.
            LiveRoomStore.INSTANCE.getViewerCountLiveData().removeObservers(getActivity());
        }
        if (pictureSelectorDialog != null) {
            if (pictureSelectorDialog.isShowing()) {
                pictureSelectorDialog.dismiss();
            }
            pictureSelectorDialog = null;
        }
        if (springFestivalManager != null) {
            springFestivalManager.release();
            springFestivalManager = null;
        }
        if (eventActivitiesManager != null) {
            eventActivitiesManager.release();
            eventActivitiesManager = null;
        }
        if (luckyBagResultDialog != null) {
            if (luckyBagResultDialog.isShowing()) {
                luckyBagResultDialog.dismiss();
            }
            luckyBagResultDialog = null;
        }
        if (luckyBagPrizeListDialog != null) {
            if (luckyBagPrizeListDialog.isShowing()) {
                luckyBagPrizeListDialog.dismiss();
            }
            luckyBagPrizeListDialog = null;
        }
        // Each web view is destroyed before the list is dropped. A later pass finds null and
        // skips.
        if (bannerWebViewList != null && bannerWebViewList.size() > 0) {
            for (BannerWebView bannerWebView : bannerWebViewList) {
                if (bannerWebView != null) {
                    bannerWebView.destroyWebView();
                }
            }
            bannerWebViewList.clear();
            bannerWebViewList = null;
        }
        if (mChatAdapter != null) {
            mChatAdapter = null;
        }
        // giftGameName is static, so it is cleared here to keep it from carrying over to the next
        // room.
        giftGameName = "";
        // Pushed views are detached before the controller's onDestroy.
        if (pushContainerLayout != null) pushContainerLayout.removeAllViews();
        if (aliLivePuspManager != null) {
            aliLivePuspManager.onDestroy();
        }
        if (liveActivityManager != null) {
            liveActivityManager.release();
            liveActivityManager = null;
        }
        if (mPKVideoView != null) {
            mPKVideoView.release();
        }
        mBvBanner.release();
        if (svgaEnterRoomFlyingUtil != null) {
            svgaEnterRoomFlyingUtil.release();
        }
        if (summerProgress != null) {
            summerProgress.reset();
        }
        if (dualScreenPKManager != null) {
            dualScreenPKManager.hidePkViews();
        }
        ZalvoTiaApplication.isInPlayLive = false;
        if (wealthGradeFlyingUtil != null) {
            wealthGradeFlyingUtil.release();
        }
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.release();
            mbLiveGiftManager = null;
        }
        if (liveGiftVideoManager != null) {
            liveGiftVideoManager.release();
        }
        // Cancels every request tagged with this class, including the PK requests made from
        // onActivityCreated and onClick.
        HttpHelper.Companion.getInstance().cancelAll(MBPlayLiveFragment.class);
        ActivityHelper.Companion.getInstance().cancelAll(MBPlayLiveFragment.class);
        RankHttpHelper.Companion.getInstanceLazy().cancelAll(MBPlayLiveFragment.class);
        if (mAnchorFlowCardView != null) {
            mAnchorFlowCardView.releaseCountDown();
        }
        if (headManager != null) {
            headManager.release();
            headManager = null;
        }
        if (sRankManager != null) {
            sRankManager.release();
            sRankManager = null;
        }
        if (danmakuManager != null) {
            danmakuManager.release();
        }
        if (headlineContentLayout != null) {
            headlineContentLayout.onRelease();
        }
        // The callback is removed first so stopping and clearing the animation cannot call back
        // into this fragment.
        if (svgaImageView != null) {
            svgaImageView.setCallback(null);
            svgaImageView.stopAnimation(true);
            svgaImageView.clear();
            svgaImageView = null;
        }

        // The shared room store and queue are singletons. They are reset so no state reaches the
        // next room.
        LiveRoomStore.INSTANCE.reset();
        LiveRoomQueue.INSTANCE.clearAll();

        NewPkDialogManager.Companion.getInstanceLazy().reset();
        NewPkHttpManager.Companion.getInstance().cancelAll(MBPlayLiveFragment.class);
    }

    /**
     * Hides the chat list. It does nothing before mChatListLv is set.
     */
    public void moreMicUiDismiss() {
        if (mChatListLv != null) {
            mChatListLv.setVisibility(View.GONE);
        }
    }

}
