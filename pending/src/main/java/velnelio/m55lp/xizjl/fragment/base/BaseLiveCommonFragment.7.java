package velnelio.m55lp.xizjl.fragment.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import app.AppGlobals;
import app.dynamic.DynamicSessionState;
import app.core.BannerViewManager;
import app.util.ClickGuard;
import app.util.ContentFloatManager;
import app.util.LiveEventListener;
import app.util.LiveRoomHeadManager;
import app.util.RoomNavigator;
import app.util.ViewUtil;
import app.gift.LiveGiftVideoManager;
import app.tracking.StatisticsUtil;
import app.store.RoomPermissionChecker;
import java.util.LinkedList;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.NewHeadLineView;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.view.MBLiveRoomFooterView;
import velnelio.m55lp.xizjl.view.banner.live.IBanner;
import velnelio.m55lp.xizjl.view.banner.pager2banner.MVPager2;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;
import velnelio.m55lp.xizjl.view.dialog.MBLiveMoreDialog;
import velnelio.m55lp.xizjl.view.dialog.NewNiuEggDialog;
import velnelio.m55lp.xizjl.view.liveroom.LiveActivityManager;

/**
 * Abstract base for the live-room fragments: it handles the shared clicks, the banner "look more"
 * callback and screen rotation, and the subclasses supply the layout and the actions.
 */
public abstract class BaseLiveCommonFragment extends BaseLiveFragment implements LiveEventListener, View.OnClickListener, BannerViewManager.BannerCallback {
    public static final int HANDLER_COMBO_END = 2002;
    public static final long ANIMATION_DELAY = 200;

    public MBLiveRoomFooterView footer_view;
    public RoomPermissionChecker effectSettingManager;

    public RoomInfo roomInfo;
    public MBInputDialogHelper mMBInputHelper; //键盘弹窗
    public MVPager2 mBvBanner;
    public NewHeadLineView headlineContentLayout;    //自己的滚动公告和横幅
    public LiveRoomHeadManager headManager;  //头部View管理

    public boolean isKeyBoardShowing;

    public boolean mIsLandScape = false;    //横屏为true
    public ImageView mScreenModIv;   //屏幕模式切换View
    public NewHeadLineView gameHeadLineView;    //游戏滚动公告和弹窗

    public LiveGiftVideoManager liveGiftVideoManager;    //礼物动画管理器
    public MBLiveFragment mMBLiveFragment;
    public ContentFloatManager mContentFltManager;
    public MBLiveMoreDialog mMbLiveMoreDialog; //更多弹窗new
    public int roomType;    //房间类型
    public String roomId;    //房间号
    public boolean needOpenInputView = false;//横屏聊天时使用
    public boolean needShowPriveateChat = false;//横屏聊天时使用
    public boolean needShowMore = false;//横屏聊天时使用
    public boolean needShowLoginDialog = false;//横屏聊天时使用
    private LiveActivityManager liveActivityManager;
    public boolean isDestroy = false;
    public int halfModeChatLvHeight = -1;
    private NewNiuEggDialog newNiuEggDialog;

    /**
     * Final and owned by this fragment. onDestroy clears every queued callback and message on it,
     * so delayed work posted here never runs after destroy.
     */
    public final FragmentHandler handler = new FragmentHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, because onConfigurationChanged rebuilds the views
        // without calling it again.
        onlyOneInit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The dialog is built for one orientation, so it is closed and reopened. The dismiss
        // listener is cleared before the reference is dropped so the old dialog's callback cannot
        // act on the new one.
        if (newNiuEggDialog != null && newNiuEggDialog.isShowing()) {
            newNiuEggDialog.dismiss();
            newNiuEggDialog.setOnMyDismiss(null);
            newNiuEggDialog = null;
            showNiuEggDialog(true);
        }

        // Same approach as above: close, clear the callback, then reopen showMoreDialog() for the
        // new layout.
        if (mMbLiveMoreDialog != null && mMbLiveMoreDialog.isShowing()) {
            mMbLiveMoreDialog.dismiss();
            mMbLiveMoreDialog.onConfigurationChanged();
            mMbLiveMoreDialog.setOnClickCallback(null);
            mMbLiveMoreDialog = null;
            showMoreDialog();
        }

        if (getMbLiveVoiceManager() != null) {
            getMbLiveVoiceManager().refreshMicLayout();
        }
        if (gameHeadLineView != null) {
            gameHeadLineView.onConfigurationChanged();
        }
        if (headlineContentLayout != null) {
            headlineContentLayout.onConfigurationChanged();
        }
        if (liveGiftVideoManager != null) liveGiftVideoManager.resetVideoLayout();

        if (headManager != null && headManager.getSecondHeadView() != null)
            headManager.getSecondHeadView().setVoiceRoom(RoomNavigator.isVoiceRoom(getActivity()));
        if (getListChatAdapter() != null)
            getListChatAdapter().notifyDataSetChanged();
        // Only roomType 5 supports landscape. Any other room is forced back to portrait after 3000
        // ms and skips the view rebuild below.
        if (roomType != 5) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }, 3000);
            return;
        }
        // Portrait to portrait needs no rebuild.
        if (mIsLandScape == false && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return;
        }
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        ViewGroup mParent = (ViewGroup) getView();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The new root is inflated without a parent, so it is attached by hand at the end of
            // the method.
            rootView = mInflater.inflate(getLayoutId(), null);
            // The flag is updated before reinitializeView so that any code reading mIsLandScape
            // sees the new mode.
            mIsLandScape = false;
            liveActivityManager.destroy();
            liveActivityManager = null;

            reinitializeView(mIsLandScape);
            switchScreenCheck();
            ViewUtil.show(mBvBanner);
            // Banner is shown again in portrait and hidden in landscape.
            smoothToBottom();
        } else {
            refreshVideoDefault();
            mIsLandScape = true;
            // Landscape always uses this fixed chat layout, not getLayoutId().
            rootView = mInflater.inflate(R.layout.mb_liveroom_chat_layout_land, null);
            reinitializeView(mIsLandScape);
            switchScreenCheck();
            ViewUtil.hide(mBvBanner);
        }
        // The old views are swapped for the new root. If the fragment has no view yet, the
        // inflated root stays detached.
        if (mParent != null) {
            mParent.removeAllViews();
            mParent.addView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMBLiveFragment = null;
        // -1 means "not measured", which matches the field's initial value.
        halfModeChatLvHeight = -1;
        DynamicSessionState.INSTANCE.reset();
        this.isDestroy = true;
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (mContentFltManager != null) {
            mContentFltManager.setShowing(false);
            mContentFltManager.release();
            mContentFltManager = null;
        }
    }

    /**
     * While the more-dialog exists it updates both the stored state and its own view. Otherwise
     * only the stored state changes. switchMoreIv refreshes the more icon in both cases.
     */
    public void notifyGameRedPoint(String gameID, boolean showRedPoint) {
        if (this.mMbLiveMoreDialog != null) {
            this.mMbLiveMoreDialog.updateGameRedPointDateAndView(gameID, showRedPoint);
        } else {
            GameCenterHelper.updateGameRedPointDate(gameID, showRedPoint);
        }
        switchMoreIv();
    }

    @Override
    public void onBannerLookMoreClick(LinkedList<IBanner> linkedList, View view) {
        // Errors from the drawer are only printed. Nothing happens after onDestroy has cleared
        // mMBLiveFragment.
        try {
            if (mMBLiveFragment != null) {
                mMBLiveFragment.openOrCloseDrawer(linkedList);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_gift) {
            //判断竖
            if (mIsLandScape) {
                if (AppGlobals.currentUser == null) {
                    needShowLoginDialog = true;
                    mScreenModIv.performClick();
                    return;
                }

            }
            prepareLiveRoomGift();
        } else if (id == R.id.more) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            //判断竖
            if (mIsLandScape) {
                needShowMore = true;
                mScreenModIv.performClick();
                return;
            }
            showMoreDialog();

        } else if (id == R.id.btn_send) {
            if (footer_view != null) {
                // When the count is 998, no combo click is made. HANDLER_COMBO_END is posted after
                // ANIMATION_DELAY (200 ms) instead.
                if (footer_view.getNum() == 998) {
                    handler.sendEmptyMessageDelayed(HANDLER_COMBO_END, ANIMATION_DELAY);
                    return;
                }
                comboIvClick();
            }
            return;
        } else if (id == 2131298817) {
            if (footer_view != null) {
                // vibrate if the effect settings allow it, then quick-send the gift
                try {
                    // Created on first use. A failure while vibrating (50 ms) is swallowed so the
                    // quick send still happens.
                    if (effectSettingManager == null) {
                        effectSettingManager = new RoomPermissionChecker();
                    }
                    if (effectSettingManager != null && effectSettingManager.isVibrateEnabled()) {
                        ((Vibrator) getActivity().getSystemService("vibrator")).vibrate(50L);
                    }
                } catch (Exception ex) {
                }
                footer_view.quickSendGift(roomId, info -> onQuickGiftResult(info));
                StatisticsUtil.onEventDefault("999312");
            }
        } else if (id == R.id.chat_im_layout || id == 2131301736) {
            if (mIsLandScape) {
                needOpenInputView = true;
                mScreenModIv.performClick();
                return;
            }
            UserBase userBase = AppGlobals.currentUser;
            // An extra event is logged only for users whose getIs_newer() equals 1.
            if (userBase != null && userBase.getIs_newer() == 1) {
                StatisticsUtil.onEventDefault("999414");
            }
            openPublicChat("", false, false);
        } else if (id == R.id.guardBg) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            //判断竖
            if (mIsLandScape) {
                if (AppGlobals.currentUser == null) {
                    needShowLoginDialog = true;
                    mScreenModIv.performClick();
                    return;
                }

            }
            //check login
            if (AppGlobals.currentUser != null) {
                fetchAnchorInfo(roomId, true);
            } else {
                refreshVideoDefault();
                RoomNavigator.showToast(getActivity(), 12);
            }
        } else if (id == R.id.rl_pk || id == R.id.iv_pk_punishment) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            if (roomInfo == null)
                return;
            //判断竖
            if (mIsLandScape) {
                if (AppGlobals.currentUser == null) {
                    needShowLoginDialog = true;
                    mScreenModIv.performClick();
                    return;
                }

            }
            // getBlackHouse() of 0 opens the anchor info. Otherwise only a getBhouse() of type 1
            // does anything. The event below is logged in every case.
            if (roomInfo.getBlackHouse() == 0) {
                setDialogHeight();
                showAnchorInfo();
            } else if (roomInfo.getBhouse() != null && roomInfo.getBhouse().getType() == 1) {
                //check login
                if (AppGlobals.currentUser == null) {
                    refreshVideoDefault();
                    RoomNavigator.showToast(getActivity(), 12);
                } else {
                    getBlackHouseInfo();
                }
            }
            // Rooms of type 18 and 19 log a separate set of event ids, here and in the branches
            // below.
            if (roomType != 18 && roomType != 19) {
                StatisticsUtil.onEventDefault("90015");
            } else {
                StatisticsUtil.onEventDefault("51000");
            }
        } else if (id == R.id.ll_private_chat) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            //判断竖
            if (mIsLandScape) {
                needShowPriveateChat = true;
                mScreenModIv.performClick();
                return;
            }
            showPrivateChatDialog();

        } else if (id == R.id.view_contribution_users) {
            //判断竖
            if (mIsLandScape) {
                if (AppGlobals.currentUser == null) {
                    needShowLoginDialog = true;
                    mScreenModIv.performClick();
                    return;
                }

            }
            //check login
            if (AppGlobals.currentUser == null) {
                refreshVideoDefault();
                RoomNavigator.showToast(getActivity(), 12);
                return;
            }
            if (ClickGuard.isFastClick()) {
                return;
            }
            //关闭打字框
            if (mMBInputHelper != null) {
                mMBInputHelper.dismiss();
            }
            if (AppGlobals.currentUser != null) {
                showAudienceList(0, -1);
            }
            if (roomType != 18 && roomType != 19) {
                StatisticsUtil.onEventDefault("90028");
            } else {
                StatisticsUtil.onEventDefault("51009");
            }
        } else if (id == R.id.vv_float_click) {
            //关闭打字框
            if (mMBInputHelper != null) {
                mMBInputHelper.dismiss();
            }
            // Taps are ignored while the keyboard is up, but the input dialog is still dismissed.
            if (!isKeyBoardShowing) {//键盘弹起情况不进行操作
                moreMicUiShow();
                showOrDismissFloatClickBg(false);
            }
        } else if (id == R.id.anchorCoinBanner || id == R.id.anchorCoinBanner2) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            //判断竖
            if (mIsLandScape) {
                if (AppGlobals.currentUser == null) {
                    needShowLoginDialog = true;
                    mScreenModIv.performClick();
                    return;
                }

            }
            //check login
            if (AppGlobals.currentUser == null) {
                refreshVideoDefault();
                RoomNavigator.showToast(getActivity(), 12);
                return;
            }
            //播主魅力值点击
            Object object = view.getTag();
            int pos = 0;
            if (object != null)
                pos = (int) (object);
            showAudienceList(1, pos);
            if (pos == 0) {
                if (roomType == 18 || roomType == 19)
                    StatisticsUtil.onEventDefault("51008");
                else
                    StatisticsUtil.onEventDefault("90025");
            }
        } else if (id == R.id.followLayout) {
            //判断竖
            if (mIsLandScape) {
                if (AppGlobals.currentUser == null) {
                    needShowLoginDialog = true;
                    mScreenModIv.performClick();
                    return;
                }

            }
            //check login
            if (AppGlobals.currentUser == null) {
                refreshVideoDefault();
                RoomNavigator.showToast(getActivity(), 12);
                return;
            }
            // Blacklisted anchors only get the tip. The method returns before doUnAttTask and
            // before the event is logged.
            if (roomInfo.isBlack() == 1) {
                RoomNavigator.showTip(AppGlobals.appContext.getResources().getString(R.string.blacktips_success));
                return;
            } else {
                doUnAttTask(roomInfo, AppGlobals.currentUser.getToken());
            }
            if (roomType != 18 && roomType != 19) {
                StatisticsUtil.onEventDefault("90021");
            } else {
                StatisticsUtil.onEventDefault("51004");
            }
        } else if (id == R.id.trueLoveBg || id == R.id.tv_love_fans_hint) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            //判断竖
            if (mIsLandScape) {
                if (AppGlobals.currentUser == null) {
                    needShowLoginDialog = true;
                    mScreenModIv.performClick();
                    return;
                }

            }
            //check login
            if (AppGlobals.currentUser == null) {
                refreshVideoDefault();
                RoomNavigator.showToast(getActivity(), 12);
                return;
            }
            //最强真爱粉
            showTrueLoveFans();
        }
    }
}
