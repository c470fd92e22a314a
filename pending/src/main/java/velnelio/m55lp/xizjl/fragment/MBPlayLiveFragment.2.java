package velnelio.m55lp.xizjl.fragment;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.player.IPlayer;
import com.opensource.svgaplayer.SVGAImageView;
import java.util.LinkedList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import app.AppGlobals;
import app.live.PkLiveController;
import app.core.AppConfig;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ToastUtil2;
import app.util.LogUtil;
import app.util.PkCompetitionManager;
import app.util.ScreenUtil3;
import app.util.SafeThreadPool;
import app.util.ToastUtil3;
import api.callback.PermissionRequester;
import app.util.LiveEventListener;
import app.util.ClickGuard;
import app.util.LiveMessageListener;
import app.util.LiveRoomStore;
import app.util.AppUtils;
import app.store.NotifySettingsManager;
import app.tracking.StatisticsUtil;
import app.event.EventNotifier;

import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.ActivityInformation;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.BeanUtils;
import velnelio.m55lp.xizjl.bean.MessageLevelBean;
import velnelio.m55lp.xizjl.bean.PkAnchorModel;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserListData;
import velnelio.m55lp.xizjl.bean.WebPageTaskList;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.common.util.RecommendScreenOpenHelper;
import velnelio.m55lp.xizjl.view.MRecyclerView;
import velnelio.m55lp.xizjl.view.NobilityAnimView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.XCDanmuView;
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView;
import velnelio.m55lp.xizjl.view.banner.live.IBanner;
import velnelio.m55lp.xizjl.view.banner.pager2banner.MVPager2;
import velnelio.m55lp.xizjl.view.banner.pager2banner.imageLoader.DefaultLoader;
import velnelio.m55lp.xizjl.view.dialog.BannedListDialog;
import velnelio.m55lp.xizjl.view.dialog.MBLiveRankSettingDialog;
import velnelio.m55lp.xizjl.view.dialog.PlayPicLiveOptDialog;
import velnelio.m55lp.xizjl.view.dialog.SpecialEffectsDialog;
import velnelio.m55lp.xizjl.view.liveroom.BannerWebView;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

/**
 * 观看直播，连麦界面
 */
public class MBPlayLiveFragment extends BaseFragment implements View.OnClickListener, LiveEventListener, LiveMessageListener
{
    private static final String TAG = MBPlayLiveFragment.class.getSimpleName();
    /**
     * 图片直播状态
     */
    private boolean picLiveState;
    private String mVideoUpHost = "videoup.live.example";
    private String roomId = "";
    private String videoFllow = "";
    private RoomInfo roomInfo;

    private XCDanmuView mDanmuView;
    private NobilityAnimView mNobilityAnim;
    private MbLiveGiftManager mbLiveGiftManager;
    private int playType;
    private boolean isKeyBoardShowing;

    private boolean haveSetPic;
    private String picLiveUrl;
    public PlayPicLiveOptDialog picLiveOptDialog;
    private SVGAImageView mPkIv;
    private MVPager2 mBvBanner;
    public MessageLevelBean messageLevelBean;
    private PkCompetitionManager pkCompetitionManager;
    private View effectBoardLayout;
    private Dialog screenShotDialog;
    private PkLiveController aliLivePuspManager;
    private RelativeLayout rank_layout;
    private View ll_mblive_head;//主播信息栏
    private RelativeLayout rankBottomLayout;
    private ActivityInformation mActivityInformation;
    private LinkedList<IBanner> mBannerData;
    private LinkedList<BannerWebView> bannerWebViewList;

    private MRecyclerView mChatListLv;//左下角 聊天列表
    private FrameLayout flChat;

    private ZalvoTiaVideoView mPKVideoView;
    private FrameLayout pushContainerLayout;
    public List<PkAnchorModel> mSummerPKModels;
    private int pushContainerLayoutPkHeight;
    private ConstraintLayout.LayoutParams pushContainerLayoutParams;

    //1 为PK布局，其余恢复全屏推流布局
    private void adjustPushLayout(int playMeet)
    {
        // Nothing changes when the head bar or the push container is missing.
        if (ll_mblive_head == null || pushContainerLayout == null) return;
        // The params are kept in a field so resetPkLayout changes the same object when it restores
        // the full-screen layout.
        pushContainerLayoutParams = (ConstraintLayout.LayoutParams) pushContainerLayout.getLayoutParams();
        if (playMeet != 1)
        {
            // The restore is run through runOnMainThread, while the PK branch below changes layout
            // params on the calling thread.
            ViewFitterUtilKt.runOnMainThread(() -> resetPkLayout());
        }else{
            // The PK height is computed once and then cached. It is three quarters of the short
            // screen side, so 1080 gives 810.
            if (pushContainerLayoutPkHeight == 0)
                pushContainerLayoutPkHeight = (int) (AppGlobals.screenShortSide * 3f / 4f);
            // The top margin is the dimen value plus the status bar height, so the video starts
            // below the status bar.
            int pushContainerLayoutMarginTop = (int) getActivity().getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.mb_live_video_margin_top) + AppGlobals.getStatusBarHeight(getActivity());
            if (pushContainerLayoutParams != null && pushContainerLayout != null)
            {
                pushContainerLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                pushContainerLayoutParams.setMargins(0, pushContainerLayoutMarginTop, 0, 0);
                pushContainerLayoutParams.height = pushContainerLayoutPkHeight;
                pushContainerLayout.setLayoutParams(pushContainerLayoutParams);
            }
            if (flChat != null)
            {
                // A height of 0 with both topToBottom and bottomToTop set makes the chat fill the
                // space between rank_bottom_layout and rl_footer.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
                // The rank layouts are made visible first because the chat is anchored below
                // rank_bottom_layout.
                if (rankBottomLayout != null && rankBottomLayout.getVisibility() != View.VISIBLE)
                    rankBottomLayout.setVisibility(View.VISIBLE);
                if (rank_layout != null && rank_layout.getVisibility() != View.VISIBLE)
                    rank_layout.setVisibility(View.VISIBLE);
                layoutParams.topToBottom = velnelio.m55lp.xizjl.R.id.rank_bottom_layout;
                layoutParams.bottomToTop = velnelio.m55lp.xizjl.R.id.rl_footer;
                flChat.setLayoutParams(layoutParams);
            }
        }
    }

    private void getBundleData() {
        // The arguments must hold a RoomInfo under "roominfo" that has a non-null share, or this
        // line and the ones after it throw.
        roomInfo = (RoomInfo) getArguments().getSerializable("roominfo");
        roomId = roomInfo.getRid() +"";
        LiveRoomStore.INSTANCE.setBannerTitle(roomId);
        LiveRoomStore.INSTANCE.setBannerSubtitle(roomInfo.getArtistuid() + "");
        playType = roomInfo.getShare().getPlayType();
        videoFllow = roomId;
    }

    private NotifySettingsManager notitySettingManager;

    /**
     * This hides the rank layouts, makes the push container full height with no margins, and pins
     * a 240dp chat above the footer. The container is left alone if adjustPushLayout has never
     * stored its params. It always returns null.
     */
    private Unit resetPkLayout() {
        if (rankBottomLayout != null) rankBottomLayout.setVisibility(View.GONE);
        if (rank_layout != null) rank_layout.setVisibility(View.GONE);
        if (pushContainerLayoutParams != null && pushContainerLayout != null) {
            pushContainerLayoutParams.setMargins(0, 0, 0, 0);
            pushContainerLayoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            pushContainerLayout.setLayoutParams(pushContainerLayoutParams);
        }
        if (flChat != null) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ScreenUtil3.dp2px(getActivity(), 240f));
            layoutParams.bottomToTop = velnelio.m55lp.xizjl.R.id.rl_footer;
            flChat.setLayoutParams(layoutParams);
        }
        return null;
    }

    public Handler mHandler;

    private void createPkVideoView() {
        mPKVideoView = new ZalvoTiaVideoView(AppGlobals.appContext);
        mPKVideoView.initPlayer(0, false);
        mPKVideoView.setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        mPKVideoView.setAutoPlay(true);
    }

    private void getVideoUpHost() {
        if (roomInfo == null || TextUtils.isEmpty(roomInfo.getLiveup_domain())) {
            // The toast appears only for a user whose rid is set and not "0". In every case
            // mVideoUpHost keeps its previous value.
            if (AppGlobals.currentUser.getRid() == null || AppGlobals.currentUser.getRid().equals("0")) {
            } else {
                ToastUtil3.showShort("开播失败，流地址异常");
            }
            return;
        }
        // Video line "1" or "2" selects a fixed push host. Any other value falls back to parsing
        // liveup_domain.
        if (TextUtils.equals(roomInfo.getVideo_line(),"1")){
            mVideoUpHost = "push-a.live.example";
        }else if (TextUtils.equals(roomInfo.getVideo_line(),"2")){
            mVideoUpHost = "push-b.live.example";
        }else{
            String liveUpDomain = roomInfo.getLiveup_domain();
            mVideoUpHost = liveUpDomain.substring(7, liveUpDomain.indexOf(":1935"));
        }

    }

    private void dismissScreenShotDialog(View v) {
        if (screenShotDialog != null) {
            screenShotDialog.dismiss();
        }
    }

    private void downMicAndExit() {
        LogUtil.log(TAG, "downMicAndExit");
        if (aliLivePuspManager != null)
            aliLivePuspManager.showLoading();
        if (getActivity() != null && !getActivity().isFinishing())
            getActivity().finish();

        // Pending 111002 and 111003 messages are dropped once the screen finishes. Setting the
        // field to null makes postRefreshMessage and sendHeadVisibilityMessage skip their work.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // mDanmuView must already be set when this runs.
        mDanmuView.stopDanmu();
        EventNotifier.getInstance().post("action_closeing_liveroom", 1048581, null);
    }

    private Unit requestPhotoAlbumPermission(Integer type){
        // Type 1 asks for camera permission and any other type asks for storage. Both then open
        // the album with the same type.
        if (type==1) {
            PermissionRequester.getInstance().requestCameraPermission(getActivity(), () -> onAlbumPermissionGranted(type));
        } else{
            PermissionRequester.getInstance().requestStoragePermission(getActivity(), () -> onAlbumPermissionResult(type));
        }
        return null;
    }

    private void onAlbumPermissionGranted(Integer type) {
        startPhotoAlbum(type);
    }

    private void onAlbumPermissionResult(Integer type) {
        startPhotoAlbum(type);
    }

    private Unit togglePicLive(Boolean show) {
        if (getContext() != null) {
            // This covers the first switch-on when an image URL exists but has not been loaded
            // yet. picLiveState and haveSetPic change only when the bitmap arrives, and the method
            // returns without pausing the push. The next toggle goes through the haveSetPic
            // branch.
            if (!haveSetPic && !(picLiveUrl == null || TextUtils.isEmpty(picLiveUrl))) {
                Dialog waitDialog = AppUtils.createLoadingDialog(getActivity(), "正在处理...", false);
                waitDialog.show();
                Glide.with(getContext())
                        .u()
                        .a(picLiveUrl)
                        .n1(new CustomTarget<Bitmap>() {
                            @Override
                            public void j(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void k(@NonNull Bitmap resource, @Nullable l.d.a.t.l.f<? super Bitmap> transition) {
                                picLiveState = show;
                                haveSetPic = true;
                                waitDialog.dismiss();
                            }
                        });
                return null;
            }
            // Once an image is set, turning picture live on pauses the camera push and turning it
            // off resumes it.
            if (haveSetPic) {
                picLiveState = show;
                if (show) {
                    aliLivePuspManager.pausePush();
                } else {
                    aliLivePuspManager.resumePush();
                }
            } else if (show) {
                picLiveState = false;
                ToastUtil2.show("请先设置直播图片再开启！");
                picLiveOptDialog.setSwitchCheck(false);
            }

        }
        return null;
    }

    private void onBackClick(View v) {
        if (getActivity() != null && !getActivity().isFinishing())
            getActivity().finish();
    }

    private void choseMoreType(int type) {
        LogUtil.debug("MBLiveMoreCommenDialog >> ", type + "");
        switch (type) {
            case 1:
                //分享直播间
                if (roomInfo != null) {
                    if (roomInfo.getShare() != null && !TextUtils.isEmpty(roomInfo.getShare().getUrl())) {
                        if (getActivity() != null)
                            showSharePop(getActivity());
                    }
                }
                break;
            case 3:
                //切换镜头
                if (picLiveState) {
                    ToastUtil3.showShort("图片直播不可切换摄像头！");
                    return;
                }
                switchCamera();
                ToastUtil2.showWithActivity(getActivity(),"切换成功!");
                break;
            case 4:
                //美颜
                if (picLiveState) {
                    ToastUtil3.showShort("图片直播不可开启美颜！");
                    return;
                }
                aliLivePuspManager.attachView(this, effectBoardLayout, velnelio.m55lp.xizjl.R.id.fl_effect_board, "EffectFragment");
                break;
            case 5:
                if (aliLivePuspManager != null) aliLivePuspManager.bindActivity(getActivity());
                break;
            case 6:
                // 摄像头设置
                if ((aliLivePuspManager != null)) {
                    aliLivePuspManager.bindActivity(getActivity());
                    aliLivePuspManager.switchCamera();
                    StatisticsUtil.onEventDefault("500032");
                }
                break;
            case 7:

                if (aliLivePuspManager != null) {
                    showPicLiveOptDialog();
                }
                break;
            case 8:
                View gifteffectlayout = SpecialEffectsDialog.create(getActivity()).findViewById(velnelio.m55lp.xizjl.R.id.giftVibratorEffectLayout);
                gifteffectlayout.setVisibility(View.GONE);
                break;
            case 9:
                //禁言列表
                BannedListDialog bannedlist = new BannedListDialog(getContext(), roomInfo.getRid() + "");
                bannedlist.show();
                break;
            case 10:
                //排行榜设置
                if (roomInfo != null && getActivity() != null) {
                    // The last argument is true only for room type 19.
                    MBLiveRankSettingDialog mbLiveRankSettingDialog = new MBLiveRankSettingDialog(getActivity(), roomInfo.getRid() + "", roomInfo.getRoomType() == 19);
                    mbLiveRankSettingDialog.show();
                }
                break;
            case 11:
                if (getActivity() != null) {
                    RecommendScreenOpenHelper.Companion.showRecommendSettingDialog(getActivity(), null);
                }
                break;
        }
    }

    private void clickPkIcon(Integer num){
        mPkIv.performClick();
    }
    private Unit postRefreshMessage(Boolean b) {
        // This only acts when the flag is false. Removing 111003 before sending it leaves at most
        // one refresh queued.
        if (!b && mHandler != null) {
            mHandler.removeMessages(111003);
            mHandler.sendEmptyMessage(111003);
        }
        return null;
    }

    private Unit setKeyBoardShowing(Boolean show) {
        isKeyBoardShowing = show;
        return null;
    }

    private Unit sendHeadVisibilityMessage(Boolean show, Integer pkBarHeight) {
        // INVISIBLE keeps the head bar's space in the layout, unlike GONE.
        ll_mblive_head.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        if (mHandler != null) {
            // An earlier 111002 that has not run yet is replaced, so only the latest show/height
            // pair is handled.
            mHandler.removeMessages(111002);
            Message message1 = mHandler.obtainMessage();
            message1.what = 111002;
            Bundle bundle = new Bundle();
            bundle.putBoolean("show", show);
            bundle.putInt("height", pkBarHeight);
            message1.setData(bundle);
            mHandler.sendMessage(message1);
        }
        return null;
    }

    private void getCardTime(String roomId) {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", roomId);
        HttpClient.getInstance().request("https://api.live.example/api/useCard/getCardHaveTime", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String content, String codeMsg, BaseResultInfo baseResultInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // The response is parsed from the raw content, not from baseResultInfo. A card
                    // is set only when the code is 200 and the time is above 0.
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                        // optLong gives 0 when "time" is absent, and that 0 means no card is
                        // shown.
                        Long time = jsonObject1.optLong("time");
                        if (time > 0) {
                            int cardType = jsonObject1.optInt("card_type");
                            String cardText = jsonObject1.optString("card_text");
                            setAnchorFlowCard(cardText, time);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String content) {

            }
        });
    }

    private Unit setMessageLevel(MessageLevelBean bean) {
        this.messageLevelBean = bean;
        return null;
    }

    private void doCompletedAction(ViewGroup container, View videoView) {
        SafeThreadPool.runOnUiThread(() -> stopAndClearView(videoView, container));
    }

    private void getBannerData() {
        // The banner list is rebuilt from scratch on every call.
        mBannerData.clear();
        if (null != roomInfo.getActivity()) {
            // Play types 18 and 19 get no activity banners. The size adjustments below still apply
            // to them.
            if (playType != 18 && playType != 19) {
                mActivityInformation = new ActivityInformation();
                for (int k = 0; k < roomInfo.getActivity().size(); k++) {
                    // Items with a banner URL are retyped to 10. The loop stops at the first
                    // "pks8" entry that has a dan, so items after it are not retyped.
                    if (!TextUtils.isEmpty(roomInfo.getActivity().get(k).getBannerUrl()))
                        roomInfo.getActivity().get(k).setType(10);
                    if (TextUtils.equals(roomInfo.getActivity().get(k).getActivity_name(), "pks8") && roomInfo.getActivity().get(k).getDan() != null) {
                        mActivityInformation.setDan(roomInfo.getActivity().get(k).getDan());
                        break;
                    }
                }
                mBannerData.addAll(roomInfo.getActivity());
            }
        }
        // Sizes are in dp and are used only when both are non-zero. The chat list and the nobility
        // animation keep 16dp clear of the banner, so a width of 80 gives an end margin of 96dp.
        if (roomInfo != null && roomInfo.getActivityMaxWidth() != 0 && roomInfo.getActivityMaxHeight() != 0) {
            ViewGroup.LayoutParams layoutParams = mBvBanner.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = ClickGuard.dpToPx(getActivity(), roomInfo.getActivityMaxWidth());
                layoutParams.height = ClickGuard.dpToPx(getActivity(), roomInfo.getActivityMaxHeight());
                mBvBanner.setLayoutParams(layoutParams);
            }
            if (mChatListLv != null) {
                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mChatListLv.getLayoutParams();
                layoutParams1.setMarginEnd(ClickGuard.dpToPx(getActivity(), roomInfo.getActivityMaxWidth() + 16));
            }
            if (mNobilityAnim != null) {
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mNobilityAnim.getLayoutParams();
                layoutParams2.setMarginEnd(ClickGuard.dpToPx(getActivity(), roomInfo.getActivityMaxWidth() + 16));
            }
        }
        // The banner loops vertically, starts at item 0 and advances every 5 seconds.
        mBvBanner.setPages(mBannerData, 5)
                .setCanLoop(true)
                .setOrientation(1)
                .setLoader(new DefaultLoader(roomInfo, bannerWebViewList, (ActivityInformation entity) -> removeBanner(entity)))
                .setCurrentItem(0)
                .setAutoPlay(true)
                .setUserInputEnabled(true)
                .setInterval(5 * 1000L)
                .setOnBannerViewClickListener(view -> openDrawer(view))
                .setOnPageClickListener((position) -> onBannerClick(position))
                .start();
    }

    private void getBlackHouseInfo() {
        // No request is made without a room id.
        if (TextUtils.isEmpty(roomId)) return;
        HttpHelper.Companion.getInstance().fetchPkBlackHouseInfo(MBPlayLiveFragment.class, roomId, data -> showBlackHousePunishmentDialog(data), error -> {
            ToastUtil3.showShort(error);
            return null;
        });
    }

    private void executeWebTask(WebPageTaskList task) {
        // Tasks without any download source are ignored.
        if (task == null || task.getDownloadSource() == null || task.getDownloadSource().size() <= 0) {
            return;
        }
        SafeThreadPool.runOnUiThread(() -> showActivityFromTask(task));
    }

    private void openMyLiveCenter(View v) {
        if (AppGlobals.currentUser != null) {
            Intent intent = new Intent(getActivity(), AdvertiseActivity.class);
            String siteUrl;
            // With the anchor center enabled, its URL is used as it is. Otherwise uid and token
            // are appended after "?" or "&". The default URL already ends in "?", so it gives
            // "...mylive?uid=…&token=…".
            if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                siteUrl = ZalvoTiaApplication.anchorCenterUrl;
            } else {
                siteUrl = "https://www.live.example/mobileapp/mobile_result/mylive?";
            }
            if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                intent.putExtra("advertiseMentTitle", "主播中心");
                intent.putExtra("url", siteUrl);
            } else {
                if (siteUrl.contains("?")) {
                    intent.putExtra("url", siteUrl + "uid=" + AppGlobals.currentUser.getUid() + "&token=" + AppGlobals.currentUser.getToken());
                } else {
                    intent.putExtra("url", siteUrl + "?uid=" + AppGlobals.currentUser.getUid() + "&token=" + AppGlobals.currentUser.getToken());
                }
                intent.putExtra("advertiseMentTitle", "我的直播");
            }
            intent.putExtra("noShare", true);
            getActivity().startActivity(intent);
            // The anchor notice is disabled after the page has been launched.
            notitySettingManager.disableLiveAnchor();
        }
    }

    private void restoreChatAndGift() {
        isShowChatAndFooterView(true);
        if (mbLiveGiftManager != null)
            mbLiveGiftManager.clearTag();

    }

    private void getPkAnchorModels(List<UserListData> list) {
        // The model list is replaced on every call. rid and uid are set again after the bean copy,
        // and os is always "1".
        mSummerPKModels.clear();
        for (UserListData data : list) {
            PkAnchorModel model = new PkAnchorModel();
            BeanUtils.beanCopy(data, model);
            model.setRid(data.getRid());
            model.setUid(data.getUid());
            model.setOs("1");
            mSummerPKModels.add(model);
        }
    }

    private Unit startPkCompetition(Integer state) {
        // The PK panel opens only for state 1 while the activity is alive. It always returns null.
        if (state == 1 && getActivity() != null && !getActivity().isFinishing()) {
            initPkCompetitionManager();
            pkCompetitionManager.showPkPanel();
        }
        return null;
    }

}
