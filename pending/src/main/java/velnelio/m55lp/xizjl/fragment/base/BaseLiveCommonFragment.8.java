package velnelio.m55lp.xizjl.fragment.base;

import android.view.KeyEvent;
import android.view.View;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import app.AppGlobals;
import app.core.BannerViewManager;
import app.core.KeyBoardListener;
import app.core.LiveRoomQueue;
import app.gift.GiftBitmapCache;
import app.gift.LiveGiftFrameCache;
import app.gift.LiveGiftVideoManager;
import app.live.overlay.ChatListManager;
import app.live.overlay.RealLoveGuideHelper;
import app.live.overlay.TipPopup;
import app.ui.popup.HotPopWindow;
import app.ui.promo.PromoManager;
import app.util.BlackListManager;
import app.util.BroadcastAnimManager;
import app.util.ContentFloatManager;
import app.util.DanmakuManager;
import app.util.DialogManager;
import app.util.EnterRoomFlyingUtil;
import app.util.GiftBoxVideoController;
import app.util.GiftDanmakuManager;
import app.util.LiveEventListener;
import app.util.LiveRoomHeadManager;
import app.util.LiveRoomStore;
import app.util.LiveUtil;
import app.util.NobleUpgradeSvgaUtil;
import app.util.SvgaGiftPlayer;
import app.util.TalkUtil;
import app.util.WealthGradeFlyingUtil;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.common.MbLiveSmallWindowControl;
import velnelio.m55lp.xizjl.common.NewHeadLineView;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.common.wish.LiveRoomAnchorWishManager;
import live.room.client.game.shark.SharkGameManager;
import velnelio.m55lp.xizjl.manager.RechargeActivityManager;
import velnelio.m55lp.xizjl.view.MBLiveRoomFooterView;
import velnelio.m55lp.xizjl.view.NewUserHelper;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;
import velnelio.m55lp.xizjl.view.dialog.FirstRechargeNewDialog;
import velnelio.m55lp.xizjl.view.dialog.LuckyBagPrizeDialog;
import velnelio.m55lp.xizjl.view.dialog.LuckyBagPrizeListDialog;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;
import velnelio.m55lp.xizjl.view.dialog.MBLiveMoreDialog;
import velnelio.m55lp.xizjl.view.dialog.NewNiuEggDialog;
import velnelio.m55lp.xizjl.view.liveroom.LiveActivityManager;

/**
 * Shared base for live room fragments. It owns the room overlays, dialogs and animation players
 * and tears them down, with several global singletons, when the view is destroyed.
 */
public abstract class BaseLiveCommonFragment extends BaseLiveFragment implements LiveEventListener, View.OnClickListener, BannerViewManager.BannerCallback {
    public boolean isTop = false;
    public RoomInfo roomInfo;
    public velnelio.m55lp.xizjl.view.MBLiveRoomFooterView footer_view;
    public LiveUtil liveUtil;
    public DanmakuManager danmakuManager;
    public GiftDanmakuManager giftDanmakuManager;
    public LiveRoomHeadManager headManager;
    public velnelio.m55lp.xizjl.common.NewHeadLineView headlineContentLayout;
    public SvgaGiftPlayer svgaSuitGiftFlyingUtil;
    public WealthGradeFlyingUtil wealthGradeFlyingUtil;
    public velnelio.m55lp.xizjl.common.NewHeadLineView gameHeadLineView;
    public GiftBoxVideoController mbLiveOpenBoxManager;
    public ContentFloatManager mContentFltManager;
    public RealLoveGuideHelper realloveGuideHelper;
    public LiveGiftVideoManager liveGiftVideoManager;
    public BroadcastAnimManager mBroadcastAnimManager;
    public MbLiveGiftManager mbLiveGiftManager;
    public BannerViewManager mBannerViewManager;
    public TalkUtil talkUtil;
    public TipPopup commonPopupWindow;
    public HotPopWindow mbLiveHotPopWindow = null;
    public MBInputDialogHelper mMBInputHelper;
    public DialogManager myDialogs;
    public EnterRoomFlyingUtil svgaEnterRoomFlyingUtil;
    public NobleUpgradeSvgaUtil nobleUpgradeSvgaUtil;
    private LiveActivityManager liveActivityManager;
    private KeyBoardListener mKeyBoardListener;
    private CurrencyDialog drainageDialog;
    private LuckyBagPrizeListDialog luckyBagPrizeListDialog;
    private LuckyBagPrizeDialog luckyBagResultDialog;
    private MbLiveSmallWindowControl mbLiveSmallWindowControl;
    private FirstRechargeNewDialog newUserPayDialog;
    private NewNiuEggDialog newNiuEggDialog;
    private SVGAImageView svgaImageView;
    private AnimView mAnimView;
    public MBLiveMoreDialog mMbLiveMoreDialog;
    public LiveRoomAnchorWishManager liveRoomAnchorWishManager;
    /**
     * Runnables posted on the root view. They are held here so onDestroyView can remove them.
     */
    private final List<Runnable> chatGuideTasks = new ArrayList<>();

    @Override
    public void onDestroyView() {


        super.onDestroyView();

        RechargeActivityManager.Companion.getInstance().release();
        SharkGameManager.Companion.getINSTANCE().dismissAllDialog();

        if (drainageDialog != null) {
            if (drainageDialog.isShowing())
                drainageDialog.dismiss();
            drainageDialog = null;
        }

        // The hot-word callback is cleared before release so a late send cannot call back into
        // this fragment.
        if (mMBInputHelper != null) {
            mMBInputHelper.setOnHotWordSent(null);
            mMBInputHelper.releaseReferences();
            mMBInputHelper = null;
        }
        if (mbLiveHotPopWindow != null) {
            mbLiveHotPopWindow.dismiss();
            mbLiveHotPopWindow = null;
        }
        // The room info itself is kept; only its token delay is reset to 0.
        if (roomInfo != null) {
            roomInfo.setRoomTokenDelayTime(0);
        }
        // The click callback is dropped so a dialog still referenced elsewhere no longer points at
        // this fragment.
        if (mMbLiveMoreDialog != null) {
            if (mMbLiveMoreDialog.isShowing())
                mMbLiveMoreDialog.dismiss();
            mMbLiveMoreDialog.setOnClickCallback(null);
            mMbLiveMoreDialog = null;
        }
        if (luckyBagResultDialog != null) {
            if (luckyBagResultDialog.isShowing())
                luckyBagResultDialog.dismiss();
            luckyBagResultDialog = null;
        }

        if (luckyBagPrizeListDialog != null) {
            if (luckyBagPrizeListDialog.isShowing())
                luckyBagPrizeListDialog.dismiss();
            luckyBagPrizeListDialog = null;
        }

        if (mbLiveOpenBoxManager != null) {
            mbLiveOpenBoxManager.stopGiftAnimation();
            mbLiveOpenBoxManager = null;
        }

        if (liveActivityManager != null) {
            liveActivityManager.release();
            liveActivityManager = null;
        }


        // Clears the room on the shared helper so it keeps no room after this view is gone.
        NewUserHelper.INSTANCE.updateRoomInfo(null);
        // The chat list view is unregistered from the singleton so the manager no longer keeps a
        // reference to the destroyed view.
        ChatListManager.getInstance().unregister(getChatListLv());
        BlackListManager.getInstance().reset();
        if (danmakuManager != null) {
            danmakuManager.release();
        }
        if (giftDanmakuManager != null) {
            giftDanmakuManager.release();
            giftDanmakuManager = null;
        }
        if (myDialogs != null) {
            myDialogs.release();
            myDialogs = null;
        }
        if (liveRoomAnchorWishManager != null)
            liveRoomAnchorWishManager.release();
        if (realloveGuideHelper != null) {
            if (realloveGuideHelper.isShowing())
                realloveGuideHelper.dismiss();
        }

        if (wealthGradeFlyingUtil != null) {
            wealthGradeFlyingUtil.release();
            wealthGradeFlyingUtil = null;
        }
        if (svgaEnterRoomFlyingUtil != null) {
            svgaEnterRoomFlyingUtil.release();
            svgaEnterRoomFlyingUtil = null;
        }
        if (nobleUpgradeSvgaUtil != null) {
            nobleUpgradeSvgaUtil.release();
            nobleUpgradeSvgaUtil = null;
        }
        if (svgaSuitGiftFlyingUtil != null) {
            svgaSuitGiftFlyingUtil.release();
        }

        if (mKeyBoardListener != null) {
            mKeyBoardListener.release();
        }
        if (headManager != null) {
            headManager.release();
            headManager = null;
        }

        if (newUserPayDialog != null) {
            if (newUserPayDialog.isShowing())
                newUserPayDialog.dismiss();
            newUserPayDialog.release();
            newUserPayDialog = null;
        }
        if (liveUtil != null) {
            liveUtil.release();
            liveUtil = null;
        }


        if (headlineContentLayout != null) {
            headlineContentLayout.onRelease();
        }
        if (gameHeadLineView != null) {
            gameHeadLineView.onRelease();
        }
        if(liveGiftVideoManager != null){
            liveGiftVideoManager.release();
            liveGiftVideoManager=null;
        }
        if (mBroadcastAnimManager != null) {
            mBroadcastAnimManager.release();
            mBroadcastAnimManager = null;
        }
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.release();
            mbLiveGiftManager = null;
        }
        AppGlobals.flagN = 0;
        if (mBannerViewManager != null) {
            mBannerViewManager.release();
            mBannerViewManager = null;
        }
        // These queues and caches are process-wide singletons, so clearing them drops queued items
        // and cached gift bitmaps and frames for every user, not only this fragment.
        LiveRoomQueue.INSTANCE.clearAll();
        GiftBitmapCache.Holder.getInstance().clear();
        LiveGiftFrameCache.GiftFramePool.getInstance().clear();
        if (talkUtil != null) {
            talkUtil = null;
        }
        if (mbLiveSmallWindowControl != null) {
            mbLiveSmallWindowControl.release();
            mbLiveSmallWindowControl = null;
        }
        if (newNiuEggDialog != null) {
            newNiuEggDialog.setOnMyDismiss(null);
            newNiuEggDialog = null;
        }

        // The callback is cleared before playback is stopped so the player has no path back into
        // this fragment while it shuts down.
        if (svgaImageView != null) {
            svgaImageView.setCallback(null);
            svgaImageView.stopAnimation(true);
            svgaImageView.clear();
            svgaImageView = null;
        }
        // Listener and resource fetcher are detached before stopPlay so the stopped player holds
        // no reference into this fragment.
        if (mAnimView != null) {
            mAnimView.setAnimListener(null);
            mAnimView.setFetchResource(null);
            mAnimView.stopPlay();
            mAnimView = null;
        }
        // Observers bound to the activity as lifecycle owner would outlive this view, so they are
        // removed here. The null check skips this once the fragment is detached.
        if (getActivity() != null)
            LiveRoomStore.INSTANCE.getFansCountLiveData()
                    .removeObservers(getActivity());
        LiveRoomStore.INSTANCE.reset();
        if (footer_view != null) {
            footer_view = null;
        }
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) {
            commonPopupWindow.dismiss();
            commonPopupWindow = null;
        }
        // Tasks were posted on this fragment's root view, so they are removed from that same view
        // and the list is emptied; a later call starts with no pending tasks.
        for (Runnable runnable : chatGuideTasks) {
            getView().removeCallbacks(runnable);
        }
        chatGuideTasks.clear();
    }

    @Override
    public void onDialogShow(int dialogType) {
        // Only types 1, 2 and 9 open anything; any other type is ignored.
        switch (dialogType) {
            case 1:
                showOneRecharge();
                break;
            case 2:
                firstCharge(true);
                break;
            case 9:
                if (getActivity() != null && !getActivity().isFinishing()
                        && getRoomId() != null && AppGlobals.currentUser != null) {
                    // Passing a SoftReference lets the recharge manager keep the activity without
                    // holding it strongly. This runs only while the activity is alive and not
                    // finishing, and a room id and current user exist.
                    RechargeActivityManager.Companion.getInstance()
                            .showRechargeAnimation(new SoftReference<>(getActivity()),
                                    getRoomId(), 2, AppGlobals.currentUser.getFpackBagType(),
                                    this::onRechargeDismiss);
                }
                break;
        }
    }

    /**
     * The back key is consumed in order: input panel, then the recent-chat user view, then the
     * content float. It returns true only when one of them closed, and any other key returns
     * false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mMBInputHelper !=null && mMBInputHelper.isShowing()) {
                    mMBInputHelper.handleBack();
                    moreMicUiShow();
                    return true;
            }
            boolean goneLatelyChatUserView = goneLatelyChatUserView();
            if (goneLatelyChatUserView) {
                return goneLatelyChatUserView;
            }
            if (mContentFltManager != null && mContentFltManager.isShowing()) {
                mContentFltManager.dismiss();
                return true;
            }
        }
        return false;
    }

    /**
     * After a pause the fragment is no longer treated as on top, and promos stay disabled until
     * something turns the flag back on.
     */
    @Override
    public void onPause() {
        super.onPause();
        refreshVideoDefault();
        isTop = false;
        PromoManager.INSTANCE.setEnabledFlag(false);
    }

}
