package velnelio.m55lp.xizjl.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import app.AppGlobals;
import live.core.app.effect.sticker.StickerResource;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.tracking.StatisticsUtil;
import live.core.app.module.util.BitmapUtil;
import app.util.ClickGuard;
import app.util.ContentFloatManager;
import app.util.DomainConfigManager;
import app.util.LiveEventListener;
import app.util.LiveMessageListener;
import app.util.LiveRoomHeadManager;
import app.util.LiveRoomState;
import live.core.app.module.util.LiveStartPlayManager;
import app.util.LogUtil;
import app.util.PkCompetitionManager;
import app.util.QrCodeUtil;
import app.util.RoomNavigator;
import live.core.app.module.util.SvgaPlayUtil;
import app.util.TalkUtil;
import app.util.TaskExecutor;
import app.util.ToastUtil2;
import app.live.PkLiveController;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.MBChatRecyclerAdapter;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.ChatMessageConstants;
import velnelio.m55lp.xizjl.bean.HotWordListBean;
import velnelio.m55lp.xizjl.bean.PKAnchorInfo;
import velnelio.m55lp.xizjl.bean.RobotManegerInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.common.pk.newpk.dialog.NewPkDialogManager;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;

public class MBPlayLiveFragment extends BaseFragment implements View.OnClickListener, LiveEventListener, LiveMessageListener {

    private static final String TAG = MBPlayLiveFragment.class.getSimpleName();

    private View mb_phone_live_activity;

    /**
     * 礼物管理
     */
    private MbLiveGiftManager mbLiveGiftManager;
    private ImageView mPrivateChatIv;
    public boolean mIsReady;


    /**
     * 直播室数据;消息
     */
    private RoomInfo roomInfo;
    private PkLiveController aliLivePuspManager;
    private MBInputDialogHelper mMBInputHelper;
    private View iv_anchor_avatar;
    private TalkUtil talkUtil = null;

    /**
     * 主播信息
     */
    private AnchorInfo anchorInfo;

    private String roomId = "";

    private PkCompetitionManager pkCompetitionManager;
    public LiveRoomHeadManager headManager;

    private boolean picLiveState;

    private boolean isShowSeatView;

    private MBChatRecyclerAdapter mChatAdapter;
    private View mFooterView;
    private SVGAImageView mPkIv;
    public ContentFloatManager mbContentFloatManager;
    private LiveStartPlayManager mbLiveStartPlayManeger;
    private int signed;
    public SVGAImageView svg_hot_word;
    private HotWordListBean hotWordListBean;

    /**
     * Order of precedence: the start-play layer, then the input dialog, the seat view, the recent
     * chat user view and the content float. Only when none of them consumes the back key is the
     * exit tip shown. Even then this method returns false, so the caller still decides what the
     * key does.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.debug(TAG, "playLive--onKeyDown");
        // While the start-play layer is visible it consumes every key, not only back.
        if (mbLiveStartPlayManeger != null && mb_phone_live_activity.getVisibility() == View.VISIBLE) {
            mbLiveStartPlayManeger.onKeyDown(keyCode, event);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mMBInputHelper != null && mMBInputHelper.isShowing()) {
                mMBInputHelper.handleBack();
                mFooterView.setVisibility(View.VISIBLE);
                moreMicUiShow();
                return true;
            }
            if (isShowSeatView) {
                startTitleTabAnim();
                return true;
            }
            // A true result means a view was closed, so the key is consumed.
            boolean homeView = goneLatelyChatUserView();
            if (homeView) {
                return homeView;
            } else if (mbContentFloatManager != null && mbContentFloatManager.isShowing()) {
                mbContentFloatManager.dismiss();
                return true;
            }
            showTipsDialog(getString(R.string.mb_exit_play_live), false);
        }
        return false;
    }

    /**
     * onResume does not set mIsReady or LiveRoomState.state back. They stay cleared until other
     * code sets them again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (aliLivePuspManager != null) {
            aliLivePuspManager.onPause();
        }
        mIsReady = false;
        LiveRoomState.state = 0;
    }

    @Override
    public void onReceive(String msgType, int fromIndex, Bundle bundle) {
        super.onReceive(msgType, fromIndex, bundle);
        switch (msgType) {
            case "ar_special_effects":
                // Apart from action_open_live_room_web, these cases read bundle without a null
                // check, so senders of these actions must always attach extras.
                String status = bundle.getString("status");
                String endtime = bundle.getString("endtime");
                String stickerid = bundle.getString("stickerid");
                String mbmaterialDir = StickerResource.dirPath;
                // With stickerid "12" the path is StickerResource.dirPath + "/12.zip". This branch
                // only logs whether that file exists.
                String path = mbmaterialDir + "/" + stickerid + ".zip";
                File file = new File(path);
                LogUtil.debug("pk", "pkInitBroadcast  recv " + status + "exit = " + file.exists());
                break;
            case "action_show_chat_and_footer_view":
            case "action_show_background_view":
                if (mbContentFloatManager != null) {
                    mbContentFloatManager.setFloatShowing(false);
                }
                isShowChatAndFooterView(true);
                break;
            case "action_hide_chat_and_footer_view":
            case "action_hide_background_view":
                isShowChatAndFooterView(false);

                break;
            case "action_close_page_and_restart_dialog":
                if (iv_anchor_avatar != null) {
                    iv_anchor_avatar.performClick();
                }
                break;
            case "action_teens_contenttalent_usecardinformation":
                getCardTime(roomId);
                break;
            case "action_gotoclose_liveroom":
                userMicUpOrDown(1);
                break;
            case "mbplay_open_pk_pannel":
                if (pkCompetitionManager != null) {
                    pkCompetitionManager.openPkPanel();
                }
                break;

            case "end_the_pk":
                if (pkCompetitionManager != null) {
                    pkCompetitionManager.endPk(102);
                }
                stopChannelMediaRelay();
                break;

            case "action_systemmessage_refresh":
            case "action_dynamic_message_unread":
            case "action_chat_message_unread":
                switchPrivateChatIv();
                break;
            case "action_push_open_message":
                //判断当前有没有显示
                if (mPrivateChatIv != null && mPrivateChatIv.getVisibility() == View.VISIBLE) {
                    mPrivateChatIv.performClick();
                }
                break;
            case "action_open_live_room_web":
                if (getActivity() != null && !getActivity().isFinishing() && bundle != null) {
                    String url = bundle.getString("url");
                    String title = bundle.getString("title", "");
                    String extraData = bundle.getString("extraData", "");
                    int show_type = bundle.getInt("show_type", 0);
                    RoomNavigator.openLiveRoomWeb(getActivity(), roomInfo, url, title, show_type, extraData);
                }
                break;
            case "action_live_room_send_chat_msg_open_input":
                String chatMsgContent = bundle.getString("chatMsgContent");
                if (!TextUtils.isEmpty(chatMsgContent)) {
                    openPublicChat(chatMsgContent);
                }
                break;

            case "action_notify_invite_friend":
            case "action_notify_random_match":
                //改变pk状态为等待其他人进入
                if (mPkIv != null) {
                    // The running animation and drawable are cleared before switching to the
                    // matching state. The countdown starts before decoding, so it runs even when
                    // decoding fails. Because onError is empty, the static matching image then
                    // stays.
                    mPkIv.clearAnimation();
                    mPkIv.F ();
                    mPkIv.m ();
                    mPkIv.setImageResource(R.drawable.ic_new_pk_matching);
                    NewPkDialogManager.Companion.getInstance ().startCountdown();
                    SVGAParser.Companion.shareParser().decodeFromAssets
                            ("ic_new_pk_matching.svga", new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                                    // The callback reads the field again, so it uses whatever
                                    // mPkIv holds when decoding finishes.
                                    mPkIv.setVideoItem(svgaVideoEntity);
                                    mPkIv.startAnimation();
                                }

                                @Override
                                public void onError() {
                                }
                            },null);
                 }
                break;
            case "action_notify_cancel_random_match":
                if (mPkIv != null) {
                    mPkIv.clearAnimation();
                    mPkIv.F ();
                    mPkIv.m ();
                    mPkIv.setImageResource(R.drawable.mbplay_pk);
                }
                // The countdown exists only after an invite or random match was started. Otherwise
                // there is nothing to cancel.
                if (NewPkDialogManager.Companion.getInstance().getSimpleTimer() != null) {
                    NewPkDialogManager.Companion.getInstance().getSimpleTimer().cancel();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (aliLivePuspManager != null) {
            aliLivePuspManager.onResume();
        }

        if (AppGlobals.currentUser != null) {
            if (!isSelectPhoto && (!TextUtils.isEmpty(AppGlobals.currentUser.getRid()) && !TextUtils.equals(AppGlobals.currentUser.getRid(), "0"))) {
                getPkData();
            }
        }

        isSelectPhoto = false;
    }

    /**
     * Set before opening the photo picker, so returning from it does not reload PK data.
     */
    public boolean isSelectPhoto;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (aliLivePuspManager != null && picLiveState) {
            aliLivePuspManager.pausePush();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (aliLivePuspManager != null && !picLiveState) {
            aliLivePuspManager.onStart();
        }
    }

    @Override
    public void pkAnchorAttention(final View anchorView, PKAnchorInfo anchorInfo) {
        if (AppGlobals.currentUser == null) {
            RoomNavigator.showLoginTip(getActivity (), AppGlobals.appContext.getResources().getString(R.string.live_login_sub));
            return;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("followuid", anchorInfo.getUid());
        params.put("identify", 1);
        params.put("token", AppGlobals.currentUser.getToken());
        HttpClient.getInstance().post("https://api.streamhub.example/user/subscribeFollow", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String stringCode, final String message, final BaseResultInfo data) {
                if (getActivity() == null || getActivity ().isFinishing()) {
                    return;
                }
                // 200 hides the follow button on the UI thread. 4403, 4404 and 4405 show fixed
                // messages, and any other code shows the server message. Network failure gives no
                // feedback.
                if (code == 200) {
                    getActivity ().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            anchorView.setVisibility(View.GONE);
                        }
                    });
                    ToastUtil2.show (getActivity (), "关注成功！");
                } else if (4403 == code) {
                    ToastUtil2.show (getActivity (), "不是主播，无法关注！");
                } else if (4404 == code) {
                    ToastUtil2.show (getActivity (), "用户在您的黑名单列表，无法关注！");
                } else if (4405 == code) {
                    ToastUtil2.show (getActivity (), "您被对方拉黑了，无法关注！");
                } else {
                    ToastUtil2.show (getActivity (), message);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });
    }


    private Bitmap qrcodeBitmap;
    private Bitmap qrcodeBgBitmap;
    private Bitmap qrcodeBgIconBitmap;
    private Bitmap shareBitmap;

    /**
     * Runs on TaskExecutor. Background, icon and QR bitmaps are cached in fields after the first
     * call, and only shareBitmap is rebuilt each time. shareBitmap is written on the worker
     * thread, so it is not ready when this method returns.
     */
    public void qrCordBitmap(final Bitmap bitmap) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (qrcodeBgBitmap == null) {
                    qrcodeBgBitmap = BitmapFactory.decodeResource(AppGlobals.appContext.getResources(), R.drawable.app_qrcode_bg);
                    // Scales the background to the screenshot width. A 1080 px screenshot on a 540
                    // px background gives 2.0.
                    float sizeBig = (float) bitmap.getWidth() / qrcodeBgBitmap.getWidth();
                    qrcodeBgBitmap = BitmapUtil.scale(qrcodeBgBitmap, sizeBig);
                }
                if (qrcodeBgIconBitmap == null) {
                    qrcodeBgIconBitmap = BitmapFactory.decodeResource(AppGlobals.appContext.getResources(), R.drawable.app_qrcode_bgicon);
                    qrcodeBgBitmap = BitmapUtil.scale(qrcodeBgBitmap, 1.2f);
                }
                if (qrcodeBitmap == null) {
                    File file = new File(ZalvoTiaFilePathManager.COMPANION.getInstance().resolvePath("qrcord/"));
                    if (!file.exists()) {
                        // mkdir creates only the last directory level, and its result is not
                        // checked.
                        file.mkdir();
                    }
                    String path = ZalvoTiaFilePathManager.COMPANION.getInstance().resolvePath("qrcord/") + "qrcord_" + System.currentTimeMillis() + ".png";
                    // The QR is 60 dp square. It encodes the replaced H5 domain followed by "/"
                    // and roomId, using the roomId current on the first call.
                    qrcodeBitmap = QrCodeUtil.createQrCode(DomainConfigManager.companion.getInstance().replaceH5Domain("https://h5.streamhub.example") + "/" + roomId, ClickGuard.dp2px(AppGlobals.appContext, 60.000004F), ClickGuard.dp2px(AppGlobals.appContext, 60.000004F), null, path);
                }
                shareBitmap = BitmapUtil.composeShareBitmap(bitmap, qrcodeBgBitmap, qrcodeBgIconBitmap, qrcodeBitmap);
            }
        });
    }

    /**
     * 释放stream相关信息
     */
    public void releasePushManager() {
        if (aliLivePuspManager != null) {
            aliLivePuspManager.stopPlayback();
            aliLivePuspManager.release();
            aliLivePuspManager.onDestroy();
            aliLivePuspManager = null;
        }
    }


    @SuppressLint("WrongConstant")
    public void requestScreenShot() {
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getActivity ().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                getActivity().startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 14);
            } catch (Exception e) {
                ToastUtil2.show(AppGlobals.appContext, "当前设备不支持该行为。");
            }
        } else {
            ToastUtil2.show(AppGlobals.appContext, "系统版本过低,无法截屏");
        }
    }


    /**
     * Without roomInfo nothing is requested. The talk list is passed only when signed is 0;
     * otherwise null goes with the blacklist. On failure the adapter keeps its previous lists.
     */
    public void robotSystem() {
        if (roomInfo == null) {
            return;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("roomType", roomInfo.getRoomType());
        HttpClient.getInstance().post("https://api.streamhub.example/common/getRobotConfig", params, new HttpCallback<RobotManegerInfo>() {
            @Override
            public void onSuccess(int code, String stringCode, String msg, RobotManegerInfo info) {
                if (info != null && info.getCode() == 200) {

                    final ArrayList<String> heimingdangList_new = info.getData().getHellList();
                    ArrayList<String> talkList = null;
                    if (signed == 0) {
                        talkList = info.getData().getTalkList();
                    }
                    if(mChatAdapter != null){
                        mChatAdapter.setRobaticManegers(heimingdangList_new, talkList);
                    }
                }
            }

            @Override
            public void onFailure(int httpCode, String message) {

            }
        });
    }

    public void sendSilk(List<String> voiceFile) {
        if (mChatAdapter != null) {
            mChatAdapter.sendSilk(voiceFile);
        }
    }
    /**
     * Keep this list in step with the cases in onReceive.
     */
    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        super.setBroadcastFilter(intentFilter);
        intentFilter.addAction("action_gotoclose_liveroom");
        intentFilter.addAction("action_show_chat_and_footer_view");
        intentFilter.addAction("action_hide_background_view");
        intentFilter.addAction("action_show_background_view");
        intentFilter.addAction("action_hide_mblive_close_btn");

        intentFilter.addAction("pk_video_screen_control");
        intentFilter.addAction("ar_special_effects");
        intentFilter.addAction("select_image_return");
        intentFilter.addAction("live_open_camera");
        intentFilter.addAction("mbplay_open_pk_pannel");
        intentFilter.addAction("action_teens_contenttalent_usecardinformation");
        intentFilter.addAction("end_the_pk");
        intentFilter.addAction("action_systemmessage_refresh");
        intentFilter.addAction("action_dynamic_message_unread");
        intentFilter.addAction("action_chat_message_unread");
        intentFilter.addAction("action_push_open_message");
        intentFilter.addAction("action_open_live_room_web");
        intentFilter.addAction("action_live_room_send_chat_msg_open_input");
        intentFilter.addAction("action_close_page_and_restart_dialog");
        intentFilter.addAction("action_notify_invite_friend");
        intentFilter.addAction("action_notify_random_match");
        intentFilter.addAction("action_notify_cancel_random_match");

    }


    /**
     * Rapid repeated taps are dropped. A uid of "0" is shown with a fixed nickname; any other uid
     * gets an empty name.
     */
    public void setContributionTopUser(String uid) {
        if (headManager == null) {
            return;
        }
        if (!ClickGuard.isFastClick()) {
            if (AppGlobals.currentUser == null && getActivity() != null) {
                RoomNavigator.toLogin(getActivity(), 12);
            } else if (TextUtils.equals(uid, "0") && uid != null) {
                headManager.setAnchorUser(uid, "神秘人");
            } else {
                headManager.setAnchorUser(uid, "");
            }
        }
    }

    @Override
    public void setPublicChatObject(UserBase userBase) {
        // talkUtil starts as null and must be assigned before this is called.
        talkUtil.setPublicChatTarget(userBase);
    }

    public void setSendGiftObject(UserBase userBase) {
        if (talkUtil != null) {
            talkUtil.setGiftTarget(userBase);
        }
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.setSendGiftUser(userBase);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (aliLivePuspManager != null) {
            if (isVisibleToUser) {
                aliLivePuspManager.onResume();
            } else {
                aliLivePuspManager.onPause();
            }
        }
    }


    public void showAudienceList(final int type, final int sort) {
        // The list opens only after the rank-list visibility check. The failure callback does
        // nothing.
        HttpHelper.companion.getInstance ().checkRankListIfShow(MBPlayLiveFragment.class, rankListIfShow -> openAudienceList(type, sort, rankListIfShow), () -> null);
    }

    @Override
    public void showGift() {
        if (AppGlobals.currentUser == null) {
            if (getActivity() != null) {
                RoomNavigator.showLoginTip(getActivity (), AppGlobals.appContext.getResources().getString(R.string.live_login_more));
            }
            return;
        }
        isShowChatAndFooterView(false);
        if (mbLiveGiftManager != null) {
            if (roomInfo != null) {
                mbLiveGiftManager.setRoomInfo(roomInfo);
            }
            mbLiveGiftManager.showGiftPop();
            mbLiveGiftManager.setPopDismissListener(mbLiveGiftPopOnDismissListener);
        }
    }

    private PopupWindow.OnDismissListener mbLiveGiftPopOnDismissListener;

    public void showGuardList() {
        if (getActivity() == null) {
            return;
        }
        if (AppGlobals.currentUser == null) {
            RoomNavigator.toLogin(getActivity(), 12);
            return;
        }
        // Without anchor info the list is not shown on this call; only fetchAnchorInfo is called,
        // with true.
        if (anchorInfo == null) {
            fetchAnchorInfo(roomId, true);
            return;
        }
        createContentFloatManager();
        Bundle bundle = new Bundle();
        bundle.putSerializable("guardList", (ArrayList) anchorInfo.getGuardList());
        if (anchorInfo != null) {
            bundle.putSerializable("guardInfo", anchorInfo.getGuardInfo());
            bundle.putString("anchorUid", anchorInfo.getUid());
            bundle.putString("rid", roomId);
        }
        // The float flag is set before showing. The show actions in onReceive clear it.
        mbContentFloatManager.setFloatShowing(true);
        mbContentFloatManager.showContent(2, bundle, false);
        StatisticsUtil.onEventDefault("90034");
    }

    public void showHotWordSvg(ChatMessage chatMessage) {
        //先判断全局是否关闭动效
        if (ClickGuard.isEffectDisabled ()) {
            return;
        }
        if (chatMessage.getMsgId() == -33 || chatMessage.getMsgId() == 3) {
            if (hotWordListBean == null) {
                hotWordListBean = RoomNavigator.getHotWordList();
            }
            String hotWordSvgName = null;
            if (!TextUtils.isEmpty(chatMessage.getHotWordId())) {
                String hotWordId = chatMessage.getHotWordId();
                hotWordSvgName = ChatMessageConstants.INSTANCE.getHotWordFilterSvg(hotWordListBean, word -> TextUtils.equals(word.getId(), hotWordId));
            }
            if (!TextUtils.isEmpty(hotWordSvgName) && svg_hot_word != null) {
                // A new player wraps the same view each time. reset stops a previous animation
                // before the next one plays.
                SvgaPlayUtil svgSuoBaoUtil = new SvgaPlayUtil(svg_hot_word);
                svgSuoBaoUtil.reset();
                svgSuoBaoUtil.play(hotWordSvgName);
            }
        }
    }


}
