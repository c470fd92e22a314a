package velnelio.m55lp.xizjl.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.lang.ref.SoftReference;
import app.AppGlobals;
import app.core.AppConfig;
import app.json.JsonUtilKt;
import app.live.PkLiveController;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.LiveRoomHeadManager;
import app.util.ToastUtil2;
import app.util.LogUtil;
import app.util.PkCompetitionManager;
import app.util.BlackListManager;
import app.util.LiveEventListener;
import app.util.ClickGuard;
import app.util.LiveMessageListener;
import app.util.ViewUtil;
import app.util.RoomNavigator;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.ActivityInformation;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.PKAnchorInfo;
import velnelio.m55lp.xizjl.bean.PKData;
import velnelio.m55lp.xizjl.bean.PKResponse;
import velnelio.m55lp.xizjl.bean.PersonalInfoBean;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.UserBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.common.pk.newpk.dialog.NewPkDialogManager;
import velnelio.m55lp.xizjl.view.NobilityAnimView;
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;
import velnelio.m55lp.xizjl.view.dialog.WebActivityDialog;

import lang.Unit;

/**
 * Anchor-side live room screen. It drives mic up/down requests, PK data and video, and the
 * close-live dialog.
 */
public class MBPlayLiveFragment extends BaseFragment
        implements View.OnClickListener, LiveEventListener, LiveMessageListener {
    private static final String TAG = MBPlayLiveFragment.class.getSimpleName();
    private RoomInfo roomInfo;
    private String roomId="";
    private TextView mChatIv;
    private PkLiveController aliLivePuspManager;
    private BlackListManager mbOperationManager;
    public Handler mHandler;
    private View listClick;
    private String slogan;
    private String location;
    private String province;

    private int tagId;
    private double latitude;           // 纬度
    private double longitude;
    private int playType;
    private View mb_phone_live_activity;
    private ZalvoTiaVideoView mPKVideoView;
    private FrameLayout fl_pk_videoview;
    private View mb_play_close_layout;
    private View mb_play_close_layout_old;
    private String banUID;
    private AlertDialog dismissDialog;
    private Dialog DissPlaydialog;
    public LiveRoomHeadManager headManager;
    private FrameLayout pushContainerLayout;
    private MBInputDialogHelper mMBInputHelper;
    private PkCompetitionManager pkCompetitionManager;
    private NobilityAnimView mNobilityAnim;

    @Override
    public void shareRoom() {
    }

    @Override
    public void showPkAnchorInfo(PKAnchorInfo pkInfo) {
        // Does nothing until a PK partner uid is known and both managers exist. The publishing
        // flag is synced before any dialog so the operation dialog sees the current push state.
        if (pkInfo != null && pkInfo.getUid() != 0 && mbOperationManager != null && aliLivePuspManager != null) {
            mbOperationManager.setPublishing(aliLivePuspManager.isPublishing());
            // A PK entry for this same room shows the own head card instead of the user operation
            // dialog.
            if (pkInfo.getRid() == roomInfo.getRid()) {
                if (headManager != null && headManager.getHeadView() != null) {
                    headManager.getHeadView().showAnchorInfo();
                }
            } else {
                UserBean userBean = new UserBean(roomInfo, pkInfo.getUid());
                userBean.setType(1);
                mbOperationManager.showOperationDialog(getActivity(), this, userBean, pkInfo.isRegimentPk());
            }
        }
    }

    @Override
    public void showPkVideoView(PKAnchorInfo pkInfo, String url) {
        LogUtil.error("展示PK视频");
        fl_pk_videoview.setVisibility(View.VISIBLE);
        startPKPlay(url);
    }

    public void showRankPkVideoView(PKAnchorInfo pkInfo, String url) {
        LogUtil.error("展示排位pk视频");
        if (pushContainerLayout != null) {
            // The PK view is created lazily on first use and then reused across ranked PK rounds.
            if (mPKVideoView == null) {
                createPkVideoView();
            }
            View view = pushContainerLayout.getChildAt(0);
            if (view instanceof LinearLayout) {
                // A View can have only one parent, so addView would throw if the player were still
                // attached to another container.
                if (mPKVideoView.getParent() != null) {
                    ((ViewGroup) mPKVideoView.getParent()).removeView(mPKVideoView);
                }
                LinearLayout linearLayout = ((LinearLayout) view);
                linearLayout.removeView(mPKVideoView);
                // Weight 1 with MATCH_PARENT makes the PK player share the row evenly with the
                // other weighted child.
                linearLayout.addView(mPKVideoView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // Every new ranked PK starts with PK audio on. Playback starts even when the first
            // child is not a LinearLayout and the player was not placed.
            pkvoiceIsClosed = false;
            startPKPlay(url);
        }
    }

    @Override
    public void showRankingCareer(PersonalInfoBean personalInfoBean) {
        if (roomInfo != null) {
            /**判断是否为空*/
            if (personalInfoBean != null && personalInfoBean.getDan_conf() != null && !TextUtils.isEmpty(personalInfoBean.getDan_conf().getDan_act_url())) {
                // Opening the web page needs a live activity, so the jump is skipped while the
                // activity is finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    /**拿到url*/
                    String danActUrl = personalInfoBean.getDan_conf().getDan_act_url();
                    int showType = personalInfoBean.getDan_conf().getShow_type();
                    RoomNavigator.openWebPage(getContext(), roomInfo, danActUrl, "自动跳转", showType);
                }
            }
        }
    }

    @Override
    public void showLove() {
        showTrueLoveFans();
    }

    @Override
    public void showKeyborad() {
    }

    @Override
    public void startTitleTabAnim() {

    }

    private boolean pkvoiceIsClosed;

    @SuppressLint("HandlerLeak")
    public class FragmentHandler extends Handler {
        private final SoftReference<MBPlayLiveFragment> fragmentRef;

        public FragmentHandler(MBPlayLiveFragment fragment) {
            super(Looper.getMainLooper());
            fragmentRef = new SoftReference<>(fragment);
        }

        private void refreshHeadRoom() {
            if (headManager != null && roomInfo != null) {
                headManager.setRoomId(roomInfo.getRid());
            }
        }

        private Unit showNobilityEnter(ChatMessage msg) {
            mNobilityAnim.enter(msg.getNobilityChatBean());
            return null;
        }
    }

    @Override
    public void gonePrivateChatView() {

    }

    @Override
    public void showPrivateChatView(UserBase userBase) {

    }

    @Override
    public void showHeart(int num) {

    }

    @Override
    public void refreshGiftNew(int size) {

    }

    public class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Zero means the last check saw wifi. It lets each toast appear only once per switch
         * instead of on every broadcast.
         */
        public int retryCount = 0;   //记录重试次数

        @Override
        public void onReceive(Context context, Intent intent) {
            checkNetworkState();
        }

        private void checkNetworkState() {
            Context context = getActivity().getApplicationContext();
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String bSSID = wifiInfo.getBSSID();

            // A non-null BSSID is taken as being on wifi. A null one is taken as mobile data.
            if (bSSID != null) {
                if (retryCount != 0) {
                    ToastUtil2.show(getActivity(), "当前使用WIFI网络");

                }
                retryCount = 0; // 重置重试次数
            } else {
                if (retryCount == 0) {
                    ToastUtil2.show(getActivity(), "当前使用手机网络");
                }
                retryCount++; // 增加重试次数
                // While off wifi, message 5004 is sent again every 5000 ms, and the count grows
                // each time.
                mHandler.sendEmptyMessageDelayed(5004, 5000); // 延迟重试

            }
        }
    }

    @Override
    public boolean registerReceiver() {
        return true;
    }

    @Override
    public void showInputEdittext(String nickname) {
        if (mMBInputHelper != null) {
            mMBInputHelper.bindFragment(this);
            mMBInputHelper.showWithDefaults(mChatIv,true,false);
            if (!TextUtils.isEmpty(nickname)) {
                mMBInputHelper.setHintName(nickname);
            }
        }
        if (listClick != null) {
            listClick.setVisibility(View.VISIBLE);
        }
    }

    public void showTipsDialog(String text, boolean hideAffirm) {
        // Only one close dialog at a time, and none once the fragment has no activity.
        if (getActivity() == null || (dismissDialog != null && dismissDialog.isShowing())) {
            return;
        }
        // 创建对话框
        dismissDialog = new AlertDialog.Builder(getActivity(), R.style.CustomBgTransparentDialog)
                .create();
        boolean isVisible;
        // 显示对话框
        if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
            isVisible = ViewUtil.isVisible(mb_play_close_layout);
        } else {
            isVisible = ViewUtil.isVisible(mb_play_close_layout_old);
        }
        // When a close layout or the live activity view is already visible, the dialog is never
        // shown and loading is shown instead. If only the activity view is visible, the activity
        // is finished.
        if (isVisible || ViewUtil.isVisible(mb_phone_live_activity)) {
            if (aliLivePuspManager != null) {
                aliLivePuspManager.showLoading();
            }
            if (!isVisible) {
                getActivity().finish();
            }
        } else {
            dismissDialog.show();
        }
        // The dialog cannot be dismissed by back or outside touch, so the user must pick cancel or
        // affirm.
        dismissDialog.setCancelable(false);
        dismissDialog.setCanceledOnTouchOutside(false);
        Window sWindow = dismissDialog.getWindow();
        View mQuitViews =
                LayoutInflater.from(getActivity()).inflate(R.layout.close_play, null);
        // 设置窗口宽度
        WindowManager.LayoutParams layoutParams = dismissDialog.getWindow().getAttributes();
        // Width is the screen's short side, so the dialog keeps the same width in either
        // orientation.
        layoutParams.width = AppGlobals.getScreenShortSide(getActivity());
        dismissDialog.getWindow().setAttributes(layoutParams);
        sWindow.setContentView(mQuitViews);
        sWindow.setGravity(Gravity.CENTER);
        // Clearing this flag lets the dialog window take input-method focus.
        sWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView tvContent = (TextView) mQuitViews.findViewById(R.id.tv_user_token);
        tvContent.setText(text);
        mQuitViews.findViewById(velnelio.m55lp.xizjl.R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭PK弹窗
                NewPkDialogManager.Companion.getInstanceLazy().dismissAll();

                if (pkCompetitionManager != null) {
                    pkCompetitionManager.stopCompetition();
                    pkCompetitionManager.resetCountdown();
                }
                dismissDialog.cancel();
                DissPlaydialog = RoomNavigator.showProgressDialog(getActivity(), "正在下播...", true);
                DissPlaydialog.show();
                // Only this exact text selects type 3 (room banned). Any other text sends type 1.
                if (TextUtils.equals(text, "该房间被封禁")) {
                    userMicUpOrDown(3);
                } else {
                    userMicUpOrDown(1);
                }
            }
        });
        if (hideAffirm) {
            mQuitViews.findViewById(R.id.tv_affirm).setVisibility(View.GONE);
        }
        mQuitViews.findViewById(R.id.tv_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Affirm requests mic up (type 0) again.
                userMicUpOrDown(0);
                dismissDialog.cancel();
            }
        });

    }

    @Override
    public Activity getContext() {
        return getActivity();
    }

    public void showWebActivityDialog(ActivityInformation activity, boolean isVertical) {
        if (getActivity() == null) {
            return;
        }
        if (activity == null) {
            return;
        }

        // Web activities need a logged-in user. Without one, only a notice is shown.
        if (AppGlobals.currentUser == null) {
            RoomNavigator.showNotice(getActivity(), AppGlobals.appContext.getResources().getString(R.string.live_login_more));
            return;
        }
        ClickGuard.hideStatusBar(getActivity());
        WebActivityDialog.create(getActivity(), activity, roomInfo, roomId, false,isVertical);
    }

    public void stopChannelMediaRelay() {
        LogUtil.log(TAG, "stopChannelMediaRelay");
        if (aliLivePuspManager != null) {
            // Publishing is stopped first, then the push layout is reset with mode 0.
            aliLivePuspManager.stopPublish();
            changePushLayoutParams(0);
        }
    }

    /**
     * 主播上麦/下麦
     */
    public void userMicUpOrDown(int type) {
        // Only type 3 may be sent without a logged-in user, because its signature uses banUID
        // instead of the user's uid.
        if (AppGlobals.currentUser == null) {
            if (type != 3) {
                return;
            }
        }

        if (aliLivePuspManager != null) {
            // Playback is stopped before the request, whatever the result turns out to be.
            aliLivePuspManager.stopPlayback();
        }

        NSRequestParams params = new NSRequestParams();
        params.put("rid", this.roomId);
        params.put("type", type);
        params.put("slogan", slogan);
        params.put("location", location);
        params.put("province", province);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("roomType", playType);
        params.put("tag", tagId);

        if (type == 3) {
            // The signature is hashed twice. The first hash covers uid + roomId, and the second
            // covers that hash plus a fixed salt.
            String signParam1 = ClickGuard.encryptSign(banUID + roomId);
            String signParam2 = ClickGuard.encryptSign(signParam1 + "YOUR_SIGN_SALT");
            params.put("str", signParam2);
        } else {
            String signParam1 = ClickGuard.encryptSign(AppGlobals.currentUser.getUid() + roomId);
            String signParam2 = ClickGuard.encryptSign(signParam1 + "YOUR_SIGN_SALT");
            params.put("str", signParam2);
        }
        HttpClient.getInstance().post("https://api.livestream.example/live/usermic/live", params,
                new HttpCallback<BaseResultInfo>() {

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        if (DissPlaydialog != null && DissPlaydialog.isShowing()) {
                            DissPlaydialog.cancel();
                        }
                        // Config value 1 selects the newer close layout, and quitting is delayed
                        // 1500 ms so it can show first. Other values quit at once with the old
                        // layout.
                        if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                            showQuit();
                            if (mHandler != null) {
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        requstQuit();
                                    }
                                }, 1500);
                            }
                        } else {
                            showQuitOld();
                            requstQuitOld();
                        }
                        showRemindStyleDialog("开播提醒","上麦失败，服务器忙，请重试");
                        RoomNavigator.showToast("服务器忙，请重试");
                    }

                    @Override
                    public void onSuccess(int statusCode, String responseString, String errMsg, BaseResultInfo resultInfo) {
                        // For mic-up, the raw response is parsed again to read the code, so the
                        // typed resultInfo is not used.
                        if (type == 0) {
                            try {
                                LogUtil.error("--responseString---" + responseString);
                                BaseResultInfo streamResultInfo = JsonUtilKt.parseJson(responseString, BaseResultInfo.class);
                                if (streamResultInfo != null) {
                                    // Only code 200 counts as on mic. The heartbeat then starts
                                    // 10000 ms later.
                                    if (streamResultInfo.getCode() == 200) {
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                keepHeartBeating();
                                                LogUtil.log("RRRRRR", "userMicUpOrDown keepHeartBeating ");
                                            }
                                        }, 10000);
                                    } else {
                                        showRemindStyleDialog("开播提醒","上麦失败，"+streamResultInfo.getMessage());
                                        LogUtil.log("RRRRRR", "userMicUpOrDown keepHeartBeating failed ");
                                    }
                                } else {
                                    RoomNavigator.showToast("上麦数据异常，请重新开播");
                                    LogUtil.log("RRRRRR", "userMicUpOrDown keepHeartBeating failed ");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showRemindStyleDialog("开播提醒","上麦失败，服务器数据异常，请重试");
                                RoomNavigator.showToast("服务器数据异常，请重试");
                                LogUtil.log("RRRRRR", "userMicUpOrDown keepHeartBeating failed ");
                            }
                        } else {
                            // Every non-zero type treats success as off mic and runs the same quit
                            // flow as a failure.
                            if (DissPlaydialog != null && DissPlaydialog.isShowing()) {
                                DissPlaydialog.cancel();
                            }
                            if (aliLivePuspManager != null) {
                                aliLivePuspManager.showLoading();
                            }
                            if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                                showQuit();
                                if (mHandler != null) {
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            requstQuit();
                                        }
                                    }, 1500);
                                }
                            } else {
                                showQuitOld();
                                requstQuitOld();
                            }
                        }
                    }
                });
    }

    public void getPkData(final boolean isUpdatePkTime) {
        if (roomInfo == null) {
            return;
        }
        int tag = roomInfo.getPkTag();
        String url = "";
        // The room's PK tag picks the endpoint. Any other tag leaves url empty, and no request is
        // made.
        switch (tag) {
            case 1:
                url = "https://api.livestream.example/live/roompk/getPkingData";
                break;
            case 2:
                url = "https://api.livestream.example/live/anchorVideoPk/getPkInitInfo";
                break;
            case 3:
                url = "https://www.livestream.example/activity/activity_2024Landlords/getPkInitInfo";

                break;
            case 4:
                //普通pk
                url = "https://api.livestream.example/live/normalPk/getPkingData";
                break;
            case 5:
                //战队PK
                url = "https://api.livestream.example/live/regimentPk/getPkingData";
                break;

        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        NSRequestParams params = new NSRequestParams();
        params.put("rid", roomInfo.getRid());
        HttpClient.getInstance().post(url, params,
                new HttpCallback<PKResponse>() {

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        LogUtil.log(TAG, error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, String responseString, String errMsg, PKResponse jsonObject) {
                        if (jsonObject == null || jsonObject.getData() == null) {
                            return;
                        }
                        PKData pkData = jsonObject.getData();
                        if (pkData == null) {
                            return;
                        }

                        // A room is treated as in PK when is_pk is non-zero or state is "11".
                        // Otherwise the response is ignored.
                        boolean isPking = pkData.is_pk() != 0 || TextUtils.equals(pkData.getState(), "11");
                        if (isPking) {
                            setPkData(pkData, isUpdatePkTime);
                        }
                    }
                });
    }

    private boolean isBlindBoxGift(int giftsId) {
        // Only these two gift ids count as blind-box gifts.
        return giftsId == 2000731 || giftsId == 2000732;
    }

    @Override
    public String getFragmentTag() {
        return "手机直播MBPlayLive";
    }
}
