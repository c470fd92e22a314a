package velnelio.m55lp.xizjl.fragment.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.mix.Resource;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.ConversationActivity;
import velnelio.m55lp.xizjl.activity.FloatWindowActivity;
import velnelio.m55lp.xizjl.activity.RoomChatMessageActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.DownloadSource;
import velnelio.m55lp.xizjl.bean.LuckyBagInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.RoomLastInfo;
import velnelio.m55lp.xizjl.bean.RoomShortInfo;
import velnelio.m55lp.xizjl.bean.SvgUpdateModel;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.WebPageTaskList;
import velnelio.m55lp.xizjl.common.TouristsManager;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.party.SvgUtil;
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import velnelio.m55lp.xizjl.game.LittleGameManager;
import app.live.client.game.LiveRoomGamesActivity;
import velnelio.m55lp.xizjl.manager.ActResPreDownloadManager;
import velnelio.m55lp.xizjl.manager.RechargeActivityManager;
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog;
import velnelio.m55lp.xizjl.view.NewUserInteractionChatView;
import velnelio.m55lp.xizjl.view.dialog.LuckyBagPrizeDialog;
import velnelio.m55lp.xizjl.view.dialog.MBLiveMoreDialog;
import velnelio.m55lp.xizjl.view.dialog.NewNiuEggDialog;
import velnelio.m55lp.xizjl.view.dialog.NiuEggLiveRemindDialog;
import velnelio.m55lp.xizjl.view.dialog.WebActivityDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.AppGlobals;
import app.constants.EnterFromSource;
import app.live.overlay.TipPopup;
import app.core.AppConfig;
import app.core.BannerViewManager;
import lib.core.base.room.chat.OldUserChatManager;
import app.util.CelebrationParty;
import app.util.ClickGuard;
import app.util.ContentFloatManager;
import app.util.DialogManager;
import app.util.DomainConfigManager;
import app.util.FileUtil;
import app.util.ImageLoader;
import app.util.LiveEventListener;
import app.util.LiveRoomHeadManager;
import app.util.LogUtil;
import lib.core.base.room.helper.MicSeatHelper;
import lib.core.base.room.helper.PopupQueueManager;
import app.util.RoomNavigator;
import lib.core.base.room.helper.RoomTypeUtil;
import app.util.ViewUtil;

public abstract class BaseLiveCommonFragment extends BaseLiveFragment implements LiveEventListener, View.OnClickListener, BannerViewManager.BannerCallback {
    private static final String TAG = BaseLiveCommonFragment.class.getSimpleName();

    public MBLiveFragment mMBLiveFragment;
    public MbLiveGiftManager mbLiveGiftManager;
    public TipPopup commonPopupWindow;
    public LiveRoomHeadManager headManager;
    public ContentFloatManager mContentFltManager;
    public DialogManager myDialogs;
    public boolean mIsLandScape = false;
    /**
     * -1 marks the height as unset (see ensureChatListHeight).
     */
    public int halfModeChatLvHeight = -1;
    public String roomId;

    public RoomInfo roomInfo;
    public RoomShortInfo roomShortInfo;
    public int roomType;
    public NewUserInteractionChatView newUserInteractionView;
    public View returnLastRoomLayout;
    public ArrayList<RoomLastInfo> lastRoomInfos;
    public RoomLastInfo lastRoomInfo;
    public final FragmentHandler handler = new FragmentHandler(this);
    public MBLiveMoreDialog mMbLiveMoreDialog;
    private AnimView mAnimView;
    private LuckyBagPrizeDialog luckyBagResultDialog;
    private WebActivityDialog mWebActivityDialog;
    private NewNiuEggDialog newNiuEggDialog;
    private SVGAImageView svgaImageView;
    private ConstraintLayout liveRoomGamesLayout;
    private LinkedList<WebPageTaskList> webLinkList;
    private boolean isPlaying = false;
    private void initActivityView(List<DownloadSource> downloadSourceList) {
        Activity mContext = getActivity();
        if (mContext == null) {
            return;
        }
        // Set before any view is built. Only clearAndPlayNext resets it, after the last queued
        // task has finished or failed.
        isPlaying = true;

        ConstraintLayout containerLayout = new ConstraintLayout(mContext);

        for (DownloadSource source : downloadSourceList) {
            if (source == null) {
                continue;
            }


            final String clickLink = source.getTo_click();
            // Each effect view is sized to the full screen in portrait terms: short side as width,
            // long side as height.
            int width = AppGlobals.getScreenShortSide(mContext);
            int height = AppGlobals.getScreenLongSide(mContext);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
            if (source.getType() == 1) {//svg
                svgaImageView = new SVGAImageView(mContext);
                /**
                 * 播放次数
                 */
                svgaImageView.setLoops(1);
                /**
                 * 自适应策略
                 */
                svgaImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The URL and file name are joined as they are, so the URL must already end with a
                // path separator.
                String svgPath = source.getUrl() + source.getName();
                LogUtil.log(TAG, "svgPath=" + svgPath);
                SvgUtil.Companion.startSvg(svgPath, source.getImg_placeholder(), source.getText_placeholder(), (videoItem, dynamicEntity) -> onSvgaEntityReady(clickLink, containerLayout, source, mContext, videoItem, dynamicEntity), () -> onSvgaFailed(containerLayout));
                containerLayout.addView(svgaImageView, params);

            } else if (source.getType() == 2) {//动画
                String videoPath = ActResPreDownloadManager.Companion.getVideoPath() + source.getName();
                List<SvgUpdateModel> img_placeholder = source.getImg_placeholder();
                LogUtil.log(TAG, "filePath=" + videoPath);
                boolean exists = FileUtil.exists(videoPath);

                mAnimView = new AnimView(mContext);
                mAnimView.setScaleType(ScaleType.FIT_XY);
                mAnimView.supportMask(true, true);
                mAnimView.enableAutoTxtColorFill(true);
                //设置 Anim 模式
                mAnimView.setVideoMode(1);
                mAnimView.enableVersion1(true);
                mAnimView.setAnimListener(new com.tencent.qgame.animplayer.inter.IAnimListener() {
                    @Override
                    public boolean onVideoConfigReady(@NonNull AnimConfig animConfig) {
                        LogUtil.log(TAG, "onVideoConfigReady animConfig=" + animConfig);
                        // Returning true lets playback go ahead.
                        return true;//返回 false 将不会播放
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtil.log(TAG, "onVideoStart");
                        // A mask value of 1 puts a translucent black backdrop behind the animation
                        // (alpha 0x66, about 40%).
                        if (source.getMask() == 1) {
                            mAnimView.setBackgroundColor(Color.parseColor("#66000000"));
                        }
                    }

                    @Override
                    public void onVideoRender(int i, @Nullable AnimConfig animConfig) {
                        LogUtil.log(TAG, "onVideoRender i=" + i + "  animConfig=" + animConfig);
                    }

                    @Override
                    public void onVideoDestroy() {
                        LogUtil.log(TAG, "onVideoDestroy");

                    }

                    @Override
                    public void onFailed(int i, @Nullable String s) {
                        LogUtil.log(TAG, "onFailed i=" + i + "  s=" + s);
                        if (mAnimView == null) {
                            return;
                        }
                        doCompletedAction(containerLayout, mAnimView);
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.log(TAG, "onVideoComplete");
                        if (mAnimView == null) {
                            return;
                        }
                        doCompletedAction(containerLayout, mAnimView);
                    }

                });

                // Placeholder entries act as a key/value table for both images and text, matched
                // on the resource tag. With no match the callback still receives null, so the
                // player is never left waiting. Every entry whose key matches is passed on, so
                // duplicate keys invoke the callback once per match.
                if (img_placeholder != null && mAnimView != null && img_placeholder.size() > 0) {
                    mAnimView.setFetchResource(new IFetchResource() {
                        @Override
                        public void releaseResource(@NonNull List<Resource> list) {
                        }

                        @Override
                        public void fetchImage(@NonNull Resource resource, @NonNull Function1<? super Bitmap, Unit> function1) {
                            boolean find = false;
                            if (img_placeholder.size() > 0) {
                                for (SvgUpdateModel model : img_placeholder) {
                                    if (TextUtils.equals(model.getKey(), resource.getTag())) {
                                        function1.invoke(ImageLoader.fetchBitmap(mContext, model.getValue()));
                                        find = true;
                                    }
                                }
                            }
                            if (!find) {
                                function1.invoke(null);
                            }
                        }

                        @Override
                        public void fetchText(@NonNull Resource resource, @NonNull Function1<? super String, Unit> function1) {
                            boolean find = false;
                            if (img_placeholder.size() > 0) {
                                for (SvgUpdateModel model : img_placeholder) {
                                    if (TextUtils.equals(model.getKey(), resource.getTag())) {
                                        function1.invoke(model.getValue());
                                        find = true;
                                    }
                                }
                            }
                            if (!find) {
                                function1.invoke(null);
                            }
                        }
                    });
                } else {
                    // With no placeholders, any earlier resource fetcher is cleared.
                    mAnimView.setFetchResource(null);
                }

                LogUtil.log(TAG, "fileExists=" + exists);
                if (exists) {
                    mAnimView.startPlay(new File(videoPath));
                } else {
                    // The resource domain is swapped only for the remote download. The local path
                    // check above uses the bare name.
                    String resourceUrl = DomainConfigManager.Companion.getInstance().replaceResourceDomain(source.getUrl());
                    LogUtil.log(TAG, "resourceUrl=" + resourceUrl);

                    // The download is saved to the same directory and name that the existence
                    // check above looks at, so later runs play the local copy. A null file counts
                    // as finished (see playDownloadedAnim).
                    BigResourcesDownManage.Companion.getInstance().downloadVideoFile(resourceUrl + source.getName(), ActResPreDownloadManager.Companion.getVideoPath(), source.getName(), returnFile -> playDownloadedAnim(mContext, containerLayout, returnFile));
                }
                // The view is added straight away, even while its file is still downloading.
                // Playback starts when the callback delivers the file.
                containerLayout.addView(mAnimView, params);
            }

        }
        if (containerLayout.getParent() != null) {
            ((ViewGroup) containerLayout.getParent()).removeView(containerLayout);
        }

        // Replaces any effect that is already showing with the new container.
        liveRoomGamesLayout.removeAllViews();
        liveRoomGamesLayout.addView(containerLayout);
    }

    private void initHeadManager() {
        // Created once, and only after rootView exists. Room type 19 passes false for the third
        // argument.
        if (headManager == null && rootView != null) {
            headManager = new LiveRoomHeadManager(this, getActivity(), rootView, roomType != 19, mIsLandScape);
        }
    }

    private void initHeadViewData() {
        initHeadManager();
        headManager.bindRoomInfo(roomInfo, roomShortInfo);
        if (headManager.getThirdHeadView() != null) {
            // Style 1 is the default. It becomes 2 when the configured live head style is 1.
            headManager.getThirdHeadView().setHeadStyle(1);
            if (AppConfig.getInstance().getLiveHeadStyle() == 1) {
                headManager.getThirdHeadView().setHeadStyle(2);
            }
        }
        if (roomInfo.getRedbag() != null && headManager.getThirdHeadView() != null) {
            headManager.getThirdHeadView().showRedBag(roomInfo);
        }
        if (handler != null) {
            // The head manager is released 12 seconds after binding.
            handler.postDelayed(() -> releaseHeadManager(), 12000);
        }
        showLuckyBag();
        getEnvelopeNum();
        showSpringFestivalRedBag();
    }

    private void refreshUserInfo() {
        getUserInfo();
    }

    private void initlastRoomView() {
        try {
            if (rootView == null) {
                return;
            }
            ImageView lastRoomIcon = (ImageView) rootView.findViewById(R.id.lastRoomIcon);
            ImageView packUp = (ImageView) rootView.findViewById(R.id.packUp);
            if (null != mMBLiveFragment && null != mMBLiveFragment.mMBAnchor && null != mMBLiveFragment.mMBAnchor.getLastRoomInfos() && !mMBLiveFragment.mMBAnchor.getLastRoomInfos().isEmpty() && null != roomInfo) {
                lastRoomInfos = mMBLiveFragment.mMBAnchor.getLastRoomInfos();
                roomInfo.setLastRoomInfos(lastRoomInfos);
                ArrayList<RoomLastInfo> lastRoomInfos = this.lastRoomInfos;
                // The last entry in the list is used.
                lastRoomInfo = lastRoomInfos.get(lastRoomInfos.size() - 1);
                if (lastRoomInfo != null) {
                    ImageLoader.loadSimpleCache(getContext(), lastRoomInfo.getHeadimage(), lastRoomIcon);
                    returnLastRoomLayout.setVisibility(mMBLiveFragment.showReturnLastRoom ? View.VISIBLE : View.GONE);
                    returnLastRoomLayout.setOnClickListener(this::onReturnLastRoomClick);
                    packUp.setOnClickListener(this::onPackUpClick);
                    Message message = new Message();
                    message.what = 114;
                    message.arg1 = 0;
                    // Message 114 is sent twice: arg1 0 after 3 seconds and arg1 1 after 300
                    // seconds (5 minutes).
                    handler.sendMessageDelayed(message, 3000);

                    Message returnLastMessage = new Message();
                    returnLastMessage.what = 114;
                    returnLastMessage.arg1 = 1;
                    handler.sendMessageDelayed(returnLastMessage, 300000);
                }
            }
        } catch (Exception e) {
        }


    }

    private void isShowEgg(boolean landscape) {
        // Nothing is shown unless the egg switch is exactly 1.
        if (AppConfig.getInstance().getEggSwitch() != 1) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        UserBase user = AppGlobals.currentUser;
        if (user == null) {
            // Shown at most once per day key. Tourists share the key "live-<day>", while logged-in
            // users get "<uid>-live-<day>". The flag is stored before showing, so the reminder
            // does not repeat even if the dialog never appears.
            if (!AppConfig.getInstance().getBoolean("live-" + ClickGuard.getDayKey())) {
                AppConfig.getInstance().putBoolean("live-" + ClickGuard.getDayKey(), true);
                if (getActivity() != null) {
                    NiuEggLiveRemindDialog.Companion.create(getActivity(), landscape).show();
                    CelebrationParty.INSTANCE.setEggRemindShown(true);
                }
            }
        } else if (user.getIsShowGashapon() == 1 && !AppConfig.getInstance().getBoolean(AppGlobals.currentUser.getUid() + "-live-" + ClickGuard.getDayKey())) {
            AppConfig.getInstance().putBoolean(AppGlobals.currentUser.getUid() + "-live-" + ClickGuard.getDayKey(), true);
            if (getActivity() != null) {
                NiuEggLiveRemindDialog.Companion.create(getActivity(), landscape).show();
                CelebrationParty.INSTANCE.setEggRemindShown(true);
            }
        }
    }

    private void handlePendingPartyState() {
        CelebrationParty party = CelebrationParty.INSTANCE;
        if (!party.isPartyHidden()) {
            // A pending type is forwarded once as message 113 and then reset to 0, so it is not
            // sent again. Nothing is forwarded while the party is hidden.
            if (party.getPendingType() != 0) {
                Message message = new Message();
                message.what = 113;
                message.arg1 = party.getPendingType();
                handler.sendMessage(message);
                party.setPendingType(0);
            }
            if (party.hasPendingDialog()) {
                party.showPendingDialog();
            }
        }
    }

    /**
     * Only a result of 1 re-sends the game invite. Returns null to satisfy the Kotlin
     * Unit-returning callback.
     */
    private Unit onReInviteResult(Integer result) {
        if (result.intValue() == 1) {
            reInviteSharGame();
        }
        return null;
    }

    private Unit updateLuckyBagHead(LuckyBagInfo info) {
        // Updates only when the bag count and the last time are both positive.
        if (info != null && info.getNum() > 0 && info.getLastTime() > 0) {
            initHeadManager();
            if (headManager != null && headManager.getThirdHeadView() != null) {
                headManager.getThirdHeadView().updateLuckyBag(info, 1);
            }
        }
        return null;
    }

    private void jumpNewLiveRoom(String rid) {
        // A seated user in a multi-voice room leaves the mic before the jump. A seat index of -1
        // means no seat is held.
        if (RoomTypeUtil.isMoreVoiceRoom(roomType) && getMoreVoiceManager() != null && getMoreVoiceManager().getSeatIndex() != -1) {
            MicSeatHelper.leaveMic(roomId);
        }
        AnchorInfo info = new AnchorInfo();
        info.setRid(rid);
        // The target room's type and status are reset to 0, and the jump is tagged as a
        // room-to-room entry.
        info.setRoomType(0);
        info.setStatus(0);
        info.setEnterFrom(EnterFromSource.ROOM_JUMP);
        RoomNavigator.jumpToRoom(getActivity(), info);
    }

    private void playAnimFile(File file) {
        if (mAnimView != null) {
            mAnimView.startPlay(file);
        }
    }

    private void killAllPopupWindow() {
        ZalvoTiaApplication.getInstance().finishActivity(LiveRoomGamesActivity.class);
        ZalvoTiaApplication.getInstance().finishActivity(ZhiFuFastCDialog.class);
        ZalvoTiaApplication.getInstance().finishActivity(FloatWindowActivity.class);
        ZalvoTiaApplication.getInstance().finishActivity(ConversationActivity.class);
        ZalvoTiaApplication.getInstance().finishActivity(RoomChatMessageActivity.class);
        PopupQueueManager.getInstance().dismissAll();
        if (mContentFltManager != null) {
            mContentFltManager.dismiss();
        }
        if (mWebActivityDialog != null) {
            mWebActivityDialog.dismiss();
        }
        if (mMbLiveMoreDialog != null) {
            // release runs before dismiss.
            mMbLiveMoreDialog.release();
            mMbLiveMoreDialog.dismiss();
        }
        if (myDialogs != null) {
            myDialogs.release();
        }
        if (newNiuEggDialog != null && newNiuEggDialog.isShowing()) {
            newNiuEggDialog.dismiss();
        }
        LittleGameManager.Companion.getINSTANCE().dismissGameListDialog();
        RechargeActivityManager.Companion.getInstance().dismissDialog();
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.release();
        }
    }

    private Unit showLuckyBagResult() {
        if (luckyBagResultDialog != null && !luckyBagResultDialog.isShowing()) {
            luckyBagResultDialog.show();
        }
        return null;
    }

    // Stops the finished effect view, clears its container and plays the next queued web task, if any.
    private void clearAndPlayNext(View view, ViewGroup group) {
        if (view instanceof SVGAImageView) {
            SVGAImageView svgaView = (SVGAImageView) view;
            svgaView.stopAnimation(true);
            svgaView.clear();
        } else if (view instanceof AnimView) {
            ((AnimView) view).stopPlay();
        }
        group.removeAllViews();
        // Queued web tasks play one at a time. isPlaying drops back to false only once the queue
        // is empty, so a new task must wait while one is still running.
        if (webLinkList != null && !webLinkList.isEmpty()) {
            executeWebTask(webLinkList.pollFirst());
        } else {
            isPlaying = false;
        }
    }

    /**
     * Download callbacks are posted to the UI thread before playback starts. A null file ends the
     * effect at once, so the web task queue keeps draining instead of stalling.
     */
    private Unit playDownloadedAnim(Activity activity, ConstraintLayout layout, File file) {
        if (file != null) {
            activity.runOnUiThread(() -> playAnimFile(file));
        } else if (mAnimView != null) {
            doCompletedAction(layout, mAnimView);
        }
        return null;
    }

    private void checkTenYearMessage() {
        // When the status is 1, the chat message (id -34) is added only for users who are not
        // old5, and no recheck is scheduled. This also holds when the adapter or handler is
        // missing. Any other status schedules message 108 after 90 seconds.
        if (roomShortInfo != null && roomShortInfo.getTenYearStatus() == 1) {
            if (getListChatAdapter() != null && handler != null) {
                UserBase user = AppGlobals.currentUser;
                if (user == null || user.getUserOld5() != 1) {
                    ChatMessage message = new ChatMessage();
                    message.setMsgId(-34);
                    addMsgChat(message);
                }
            }
            return;
        }
        handler.sendEmptyMessageDelayed(108, 90000);
    }

    private void resetVoiceManager() {
        if (getMbLiveVoiceManager() != null) {
            getMbLiveVoiceManager().reset();
        }
    }

    private void newUserInteractionChange() {
        if (newUserInteractionView != null) {
            if (newUserInteractionView.getCurrentType() == 1) {
                ViewUtil.hide(newUserInteractionView);
                if (handler != null) {
                    // Pending 109 messages are removed first, so only one timer is pending. The
                    // delay is in seconds: a value of 5 gives 5000 ms.
                    handler.removeMessages(109);
                    handler.sendEmptyMessageDelayed(109, CelebrationParty.INSTANCE.getPartyDelayShort() * 1000);
                }
            }
        }
        if (AppGlobals.currentUser != null && AppGlobals.currentUser.getRegNewUserInfo() != null) {
            AppGlobals.currentUser.getRegNewUserInfo().setHasSendGiftPop(false);
        }
    }

    private void ensureChatListHeight() {
        // A negative height (initially -1) means the half-mode chat height has not been set yet.
        if (halfModeChatLvHeight < 0) {
            switchChatListHeight(mIsLandScape);
        }
    }

    private void onlyOneInit() {
        CelebrationParty party = CelebrationParty.INSTANCE;
        party.init();
        if (handler != null) {
            handler.sendEmptyMessageDelayed(109, party.getPartyDelayShort() * 1000);
        }
        if (AppGlobals.currentUser != null) {
            if (handler != null) {
                handler.postDelayed(() -> checkTenYearMessage(), 30000);
                // The new-user chat and gift prompts are skipped for room types 19, 18, 8 and 5
                // and for rooms "999" and "666".
                if (roomType != 19 && roomType != 18 && roomType != 8 && roomType != 5
                        && !TextUtils.equals(roomId, "999") && !TextUtils.equals(roomId, "666")
                        && AppGlobals.currentUser.getRegNewUserInfo() != null && AppGlobals.currentUser.getRegNewUserInfo().getNew_user_flag()) {
                    if (!AppGlobals.currentUser.getRegNewUserInfo().getFinishChatTask()) {
                        handler.sendEmptyMessageDelayed(111, 5000);
                        // Message 109 is cancelled whenever 111 or 112 is scheduled, so only one
                        // of the two prompt paths runs.
                        handler.removeMessages(109);
                    } else if (AppGlobals.currentUser.getRegNewUserInfo().getHasSendGiftPop()) {
                        handler.sendEmptyMessageDelayed(112, 5000);
                        handler.removeMessages(109);
                    }
                }
            }
        }
        if (handler != null) {
            UserBase user = AppGlobals.currentUser;
            if (user != null && user.getFirstrechargev1() != null && AppGlobals.currentUser.getFirstrechargev1().getStatus() == 2) {
                // Scheduled only when the first recharge status is 2.
                handler.postDelayed(() -> showFirstRechargeView(), 5000);
            }
        }
        if (handler != null) {
            TouristsManager.INSTANCE.setPopupWindow(commonPopupWindow);
            handler.sendEmptyMessageDelayed(116, 1000);
        }
        UserBase user = AppGlobals.currentUser;
        if (user != null && user.getUserOld5() == 1) {
            OldUserChatManager.INSTANCE.setOnMessageListener(message -> handleFirstChatMessage(message));
            if (handler != null) {
                // Old-user messages are fetched after 60 seconds. Empty replies are dropped.
                handler.postDelayed(() -> HttpHelper.Companion.getInstance().fetchOldUserMessage(s -> {
                    if (!TextUtils.isEmpty(s)) {
                        OldUserChatManager.INSTANCE.addMessage(s);
                    }
                    return null;
                }), 60000);
            }
        }
    }
}
