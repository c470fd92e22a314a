package velnelio.m55lp.xizjl.fragment;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tim.uikit.utils.GlideEngine;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import app.AppGlobals;
import app.constants.EnterFromSource;
import app.live.PkLiveController;
import app.ui.popup.HotPopWindow;
import app.input.MoreDataBean;
import app.adapter.ShareStyleAdapter;
import app.core.AppConfig;
import app.core.CountDownHelper;
import app.core.SettingsStore;
import app.util.ToastUtil2;
import app.util.LogUtil;
import app.util.ShareHelper;
import app.util.ToastUtil3;
import app.util.LiveEventListener;
import app.util.ClickGuard;
import show.live.base.manager.util.PkHost;
import app.util.RoomNavigator;
import app.util.ContentFloatManager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.MBPlayLiveRoomActivity;
import velnelio.m55lp.xizjl.adapter.LiveEndDataAdapter;
import velnelio.m55lp.xizjl.bean.ActivityInformation;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.EndLiveData;
import velnelio.m55lp.xizjl.bean.PkAnchorModel;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.SummerPkData;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.tencentim.UnreadMsgCountManager;
import velnelio.m55lp.xizjl.view.PictureSelectorDialog;
import velnelio.m55lp.xizjl.view.ShareAlerDialog;
import velnelio.m55lp.xizjl.view.alivideoview.NineShowVideoView;
import velnelio.m55lp.xizjl.view.banner.live.IBanner;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;
import velnelio.m55lp.xizjl.view.dialog.MBLiveMoreCommenDialog;
import velnelio.m55lp.xizjl.view.dialog.PlayPicLiveOptDialog;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

import kotlin.Unit;

public class MBPlayLiveFragment extends BaseFragment implements View.OnClickListener, LiveEventListener, PkHost {

    private static final String TAG = MBPlayLiveFragment.class.getSimpleName();


    private View mb_play_close_layout;
    private View mb_play_close_layout_old;
    public ContentFloatManager mbContentFloatManager;
    private CountDownHelper mCountDownHelper;
    private MBInputDialogHelper mMBInputHelper;

    private TextView mb_msg_count;
    /*****************************
     *    直播关闭界面控件
     *****************************/
    private TextView close_tv_timer;
    private TextView close_tv_look_number;
    private TextView close_tv_fans_number;
    private ImageView close_iv_title;
    public Dialog loadProgressDialog;


    private int showTipsCount;


    private RoomInfo roomInfo;


    private Dialog screenShotDialog;
    private boolean qulifyTaskNotify;


    private NineShowVideoView mPKVideoView;


    private boolean pkvoiceIsClosed;


    private SummerPkData mSummerPkData;


    private ImageView lowLevelIv;
    private TextView anchorCenter;
    private TextView beyondTv2;


    private RoundTextView endDataCenter;
    private ImageView livingEndcloseBack;
    private RecyclerView endDataRecy;
    private View statusBarView;
    private LiveEndDataAdapter liveEndDataAdapter;
    private List<EndLiveData> endLiveDataList;


    private LinkedList<IBanner> mBannerData;

    public boolean isSelectPhoto;
    private String picLiveUrl;
    private boolean picLiveState;
    public PlayPicLiveOptDialog picLiveOptDialog;

    /*****************************
     *    播放直播界面控件
     *****************************/
    private MBLiveMoreCommenDialog commenDialog;
    private PkLiveController aliLivePuspManager;

    public List<PkAnchorModel> mSummerPKModels;

    private ShareHelper.ShareCallBack shareCallBack;

    /**
     * Needs a logged-in user; without one it shows a toast and opens nothing.
     */
    private void showMoreDailog() {
        if (getContext() != null && getActivity() != null) {
            if (AppGlobals.currentUser == null) {
                RoomNavigator.showToast(getActivity(), 12);
                return;
            }

            // Built once and reused, so the menu list and the roomInfo reference are taken at
            // first creation.
            if (commenDialog == null) {
                ArrayList<MoreDataBean> df = new ArrayList<>();
                // The third value is the id passed to onMoreTypeSelected, so it must match the ids
                // handled there.
                df.add(new MoreDataBean("翻转", R.drawable.ic_more_camera_reverse, 3));
                df.add(new MoreDataBean("美颜", R.drawable.ic_more_meiyan, 4));
                df.add(new MoreDataBean("音乐", R.drawable.icon_opt_music, 6));
                df.add(new MoreDataBean("特效开关", R.drawable.icon_opt_special_effects, 8));
                df.add(new MoreDataBean("封禁列表", R.drawable.ic_banned_list, 9));
                df.add(new MoreDataBean("榜单设置", R.drawable.icon_opt_rank_setting, 10));
                df.add(new MoreDataBean("开屏推荐", R.drawable.ic_recommended_screen_opening, 11));
                List kdf = GameCenterHelper.getRoomVersionListData();
                commenDialog = new MBLiveMoreCommenDialog(getContext(), df, kdf, roomInfo,
                        integer -> onMoreTypeSelected(integer));
            }

            commenDialog.show();
        }
    }


    private void showPicLiveOptDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Created once with the picLiveState of that moment; later calls only show it again.
            if (picLiveOptDialog == null) {
                picLiveOptDialog = PlayPicLiveOptDialog.Companion.newInstance(getActivity(), picLiveState);
            }
            picLiveOptDialog.show();
            // The switch is on only when there is no picture URL. Listeners are set again on every
            // show.
            picLiveOptDialog.setSwitchStatus(picLiveUrl == null || picLiveUrl.isEmpty());
            picLiveOptDialog.setChangePicClick(() -> onPictureSelectClick());
            picLiveOptDialog.setPicLiveChange(enabled -> togglePicLive(enabled));
        }
    }


    private PictureSelectorDialog pictureSelectorDialog;

    private void showPictureSelectorDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (pictureSelectorDialog == null) {
                pictureSelectorDialog = new PictureSelectorDialog(getActivity(), true,
                        integer -> requestPhotoAlbumPermission(integer));
            }
            pictureSelectorDialog.show();
        }
    }

    private void showPopWindow(View view) {
        HotPopWindow popWindow = new HotPopWindow();
        popWindow.init(getActivity());
        popWindow.show(view);
        popWindow.setOnTextClickListener(new HotPopWindow.OnTextClickListener() {
            @Override
            public void onTextClick(EditText editText) {
                // Popup text goes to the input helper with 0; it is ignored while no helper
                // exists.
                if (mMBInputHelper != null) {
                    mMBInputHelper.applyPopText(editText, 0);
                }
            }

        });
    }

    /**
     * Each call binds the views again, makes a new adapter and a new loading dialog, and shows
     * that dialog.
     */
    private void showQuit() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            mb_play_close_layout.setVisibility(View.VISIBLE);
            mb_play_close_layout.findViewById(R.id.play_close_ll_bg).setOnClickListener(this);
            anchorCenter = mb_play_close_layout.findViewById(R.id.anchorCenter);
            beyondTv2 = mb_play_close_layout.findViewById(R.id.beyondTv2);
            endDataCenter = mb_play_close_layout.findViewById(R.id.dataCenter);
            lowLevelIv = mb_play_close_layout.findViewById(R.id.lowLevelIv);
            statusBarView = mb_play_close_layout.findViewById(R.id.statusBarView);
            livingEndcloseBack = mb_play_close_layout.findViewById(R.id.closeBack);
            livingEndcloseBack.setOnClickListener(v -> onBackClick(v));
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            // Sizes the spacer to the value from a_2.g for this activity.
            layoutParams.height = l.g0.a.a_2.g(getActivity());
            lowLevelIv.setVisibility(View.GONE);
            endDataRecy = mb_play_close_layout.findViewById(R.id.dataRecy);
            liveEndDataAdapter = new LiveEndDataAdapter(getActivity(), endLiveDataList);
            // The end-of-live data grid uses five columns.
            endDataRecy.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            endDataRecy.setAdapter(liveEndDataAdapter);
            // A config value of 1 picks the anchor center label; any other value picks the other
            // label.
            if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                anchorCenter.setText("主播中心");
            } else {
                anchorCenter.setText("我的直播");
            }
            anchorCenter.setOnClickListener(v -> openMyLiveCenter(v));
            loadProgressDialog = RoomNavigator.createLoadingDialog(getActivity(), "正在加载", false);
            loadProgressDialog.show();

        }
    }

    private void showQuitOld() {
        mb_play_close_layout_old.setVisibility(View.VISIBLE);
        mb_play_close_layout_old.findViewById(R.id.play_close_ll_bg).setOnClickListener(this);
        close_tv_timer = (TextView) mb_play_close_layout_old.findViewById(R.id.tv_timer);
        close_tv_look_number = (TextView) mb_play_close_layout_old.findViewById(R.id.tv_look_number);
        close_tv_fans_number = (TextView) mb_play_close_layout_old.findViewById(R.id.tv_fans_number);
        close_iv_title = (ImageView) mb_play_close_layout_old.findViewById(R.id.iv_title);
        mb_play_close_layout_old.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showRemindStyleDialog(String title, String msg) {
        RoomNavigator.showRemindDialog(getActivity(), title, msg, new RoomNavigator.ConfirmListener() {
            @Override
            public void cancle() {
                // Cancel acts only while the activity is alive; confirm acts always. Both send the
                // same value 1.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    userMicUpOrDown(1);
                }
            }

            @Override
            public void confirm(String text) {
                userMicUpOrDown(1);
            }
        });
    }

    private void showScreenShotPop(final Bitmap bitmap) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomBgTransparentDialog);
        screenShotDialog = builder.create();
        // Shows the dialog before touching its window: AlertDialog builds its own content on first
        // show, so a setContentView on the window before show would be replaced.
        if (!screenShotDialog.isShowing()) {
            screenShotDialog.show();
        }
        Window window = screenShotDialog.getWindow();
        screenShotDialog.setCancelable(false);
        screenShotDialog.setCanceledOnTouchOutside(false);
        // The dialog takes ownership of the bitmap and recycles it on any dismiss, so callers must
        // not draw it after this dialog closes.
        screenShotDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        });
        window.setWindowAnimations(R.style.dialogWindowAnim); //设置窗口弹出动画
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.screenshot_pop, null);
        window.setContentView(mView);
        // AlertDialog sets this flag when it has no editable view; clearing it lets the soft
        // keyboard appear for this window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ImageView screenshot_pop_del = (ImageView) mView.findViewById(R.id.screenshot_pop_del);
        ImageView iv_screenshot = (ImageView) mView.findViewById(R.id.iv_screenshot);
        LinearLayout share_wx = (LinearLayout) mView.findViewById(R.id.share_wx);
        LinearLayout share_wxc = (LinearLayout) mView.findViewById(R.id.share_wxc);
        LinearLayout share_qq = (LinearLayout) mView.findViewById(R.id.share_qq);
        LinearLayout share_qqzone = (LinearLayout) mView.findViewById(R.id.share_qqzone);
        LinearLayout share_sina = (LinearLayout) mView.findViewById(R.id.share_sina);
        iv_screenshot.setImageBitmap(bitmap);
        screenshot_pop_del.setOnClickListener(v -> dismissScreenShotDialog(v));

        // One listener serves all five share buttons. Its progress dialog is created in onStart
        // and closed by whichever of onResult, onError or onCancel follows.
        UMShareListener umShareListener = new UMShareListener() {

            public ProgressDialog progressDialog;


            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (screenShotDialog != null) {
                    screenShotDialog.dismiss();
                }
                ToastUtil3.show("分享成功啦");
                if (qulifyTaskNotify) {
                    qulifyTaskNotifToServer();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtil3.show("分享失败啦");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (screenShotDialog != null) {
                    screenShotDialog.dismiss();
                }
                ToastUtil3.show("分享成功啦");
                if (qulifyTaskNotify) {
                    qulifyTaskNotifToServer();
                }
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // Each share start makes a new progress dialog; the field keeps only the latest
                // one.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.getWindow().setGravity(Gravity.CENTER);
                progressDialog.setMessage("正在分享中...");
                progressDialog.show();
            }

        };
        share_wx.setOnClickListener(v -> shareToWeixin(umShareListener, v));
        share_wxc.setOnClickListener(v -> shareToWeixinCircle(umShareListener, v));
        share_qq.setOnClickListener(v -> shareToQq(umShareListener, v));
        share_qqzone.setOnClickListener(v -> shareToQzone(umShareListener, v));
        share_sina.setOnClickListener(v -> shareToSina(umShareListener, v));
    }

    private void showSharePop(Activity thisActivity) {

        // These keys must match the strings compared in onShareTargetClick; a key with no branch
        // there shares nothing.
        List<String> shareName = new ArrayList<String>();
        shareName.add("wx_frend");
        shareName.add("wx_circle");
        shareName.add("wb");
        shareName.add("qq_frend");
        shareName.add("qq_zone");

        ShareAlerDialog shareAlerDialog = new ShareAlerDialog(thisActivity, R.style.share_dialog);
        shareAlerDialog.show();
        // Width is the screen's short side, so the sheet fills the width in portrait and does not
        // stretch in landscape. Height is 190.5 dp.
        shareAlerDialog.getWindow().setLayout(AppGlobals.getScreenShortSide(thisActivity), ClickGuard.dpToPx(thisActivity, 190.5f));// 设置弹出框宽高
        shareAlerDialog.setCanceledOnTouchOutside(true);

        Window window = shareAlerDialog.getWindow();
        View mView = LayoutInflater.from(thisActivity).inflate(R.layout.ns_share_dialog, null);
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(mView);
        window.setWindowAnimations(R.style.bottomAnimation); //设置窗口弹出动画

        GridView gv_share = (GridView) mView.findViewById(R.id.gv_share);
        TextView tv_share_cache = (TextView) mView.findViewById(R.id.tv_share_cache);

        ShareStyleAdapter shareStyleAdapter = new ShareStyleAdapter(thisActivity, shareName);
        gv_share.setAdapter(shareStyleAdapter);
        // The clicked position indexes shareName, so the adapter and the list must keep the same
        // order.
        gv_share.setOnItemClickListener(((parent, view, position, id) -> onShareTargetClick(shareAlerDialog, shareName, thisActivity, parent, view, position, id)));
        tv_share_cache.setOnClickListener(v -> {
            if (shareAlerDialog != null) {
                shareAlerDialog.dismiss();
            }
        });
    }

    private void showTrueLoveFans() {
        // The manager must exist before it is made visible and given content.
        createContentFloatManager();
        mbContentFloatManager.setVisible(true);
        mbContentFloatManager.showContent(5, null);
    }

    private void softKeyRefershView(boolean autoShow, View showView, int showTop, int showBottom) {
        // Points the view's top and bottom constraints at the given ids and applies them with
        // setLayoutParams.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) showView.getLayoutParams();
        if (autoShow) {
            layoutParams.topToTop = showTop;
            layoutParams.bottomToBottom = showBottom;
        } else {
            layoutParams.bottomToBottom = showBottom;
            layoutParams.topToTop = showTop;
        }
        showView.setLayoutParams(layoutParams);
    }

    private void startPKPlay(String url) {
        // A null or empty URL shows a toast and returns, leaving any current PK playback
        // untouched.
        if (TextUtils.isEmpty(url)) {
            ToastUtil2.show(getActivity(), "播放地址数据异常!");
            return;
        }
        if (mPKVideoView == null) {
            return;
        }
        // Stops the running stream before setting a new path, so switching PK URLs never leaves
        // two streams playing.
        if (mPKVideoView.isPlaying()) {
            mPKVideoView.stopPlayback();
        }
        mPKVideoView.setVideoPath(url);
        if (pkvoiceIsClosed) {
            mPKVideoView.setVolume(1);
        } else {
            mPKVideoView.setVolume(0);
        }

        mPKVideoView.setAutoPlay(true);
        // Playback starts from the prepared callback, after prepareAsync finishes.
        mPKVideoView.setOnPreparedListener(() -> onPkVideoPrepared());
        mPKVideoView.prepareAsync();

    }


    private void startPhotoAlbum(int selectorType) {
        // Type 1 takes the first builder and any other value takes the second. Both use request
        // code 1013, so their results arrive under the same code.
        if (selectorType == 1) {
            EasyPhotos.createCamera(getActivity()).setFileProviderAuthority("velnelio.m55lp.xizjl.provider").start(1013);
        } else {
            EasyPhotos.createAlbum(
                    getActivity(),
                    false,
                    GlideEngine.getInstance()).setFileProviderAuthority("velnelio.m55lp.xizjl.provider").setCameraLocation(0).start(1013);
        }
        // Set after the picker is launched to mark that a photo pick is in progress.
        isSelectPhoto = true;
    }

    private void startPreparAnimation() {
        // Runs onPreparTimeout once, 1000 ms after this call.
        getView().postDelayed(() -> onPreparTimeout(), 1000);
    }


    private void switchCamera() {
        if (aliLivePuspManager != null) {
            aliLivePuspManager.reset();
        }
    }


    private void switchPrivateChatIv() {
        if (mb_msg_count != null) {
            int count_msg = UnreadMsgCountManager.Companion.getInstance().getUnreadCount();
            // Badge rule: 1 to 99 shows the number, above 99 shows "99+" (for example 150 becomes
            // "99+"), and zero or below hides it.
            if (count_msg > 0 && count_msg <= 99) {
                mb_msg_count.setText(String.valueOf(count_msg));
                mb_msg_count.setVisibility(View.VISIBLE);
            } else if (count_msg > 99) {
                mb_msg_count.setText("99+");
                mb_msg_count.setVisibility(View.VISIBLE);
            } else {
                mb_msg_count.setVisibility(View.GONE);
            }
        }
    }

    private Unit applyPushLayout(Boolean enabled) {
        // A null Boolean throws on unboxing here; true maps to 1 and false to 0.
        changePushLayoutParams(enabled ? 1 : 0);
        return null;
    }

    /**
     * Drops fast repeat clicks, then closes the sheet before starting the share so it is not left
     * on screen behind the share UI.
     */
    private void onShareTargetClick(ShareAlerDialog shareAlerDialog, List shareName, Activity thisActivity, AdapterView<?> parent, View view, int position, long id) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (shareAlerDialog != null) {
            shareAlerDialog.dismiss();
        }
        String shareType = (String) shareName.get(position);

        if ("wx_frend".equals(shareType)) {
            ShareHelper.shareRoom(thisActivity, SHARE_MEDIA.WEIXIN, roomInfo, shareCallBack);
        } else if ("wx_circle".equals(shareType)) {
            ShareHelper.shareRoom(thisActivity, SHARE_MEDIA.WEIXIN_CIRCLE, roomInfo, shareCallBack);
        } else if ("qq_frend".equals(shareType)) {
            ShareHelper.shareRoom(thisActivity, SHARE_MEDIA.QQ, roomInfo, shareCallBack);
        } else if ("qq_zone".equals(shareType)) {
            ShareHelper.shareRoom(thisActivity, SHARE_MEDIA.QZONE, roomInfo, shareCallBack);
        } else if ("wb".equals(shareType)) {
            ShareHelper.shareRoom(thisActivity, SHARE_MEDIA.SINA, roomInfo, shareCallBack);
        }
    }


    private void openDrawer(View v) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity() instanceof MBPlayLiveRoomActivity) {
                ((MBPlayLiveRoomActivity) getActivity()).openOrCloseDrawer(mBannerData);
            }
        }
    }

    private void refreshPkData() {
        setSummerPkData(mSummerPkData);
    }


    private void onPkVideoPrepared() {
        mPKVideoView.start();
    }

    private void onBannerClick(int position) {
        IBanner data = mBannerData.get(position);
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (data != null && data instanceof ActivityInformation) {
            LogUtil.d(TAG, "getBannerData: " + data.getType());
            ActivityInformation activityInformation = (ActivityInformation) data;
            if (activityInformation != null) {
                int newOpenType = activityInformation.getNewOpenType();
                // 0 H5弹框， 1 打开网页， 3 跳转到房间
                LogUtil.d(TAG, "newOpenType: " + newOpenType);
                // Only open types 0, 1 and 3 act; any other value does nothing.
                switch (newOpenType) {
                    case 0:
                        showWebActivityDialog(activityInformation, false);
                        break;
                    case 1:
                        Intent intent = new Intent(getActivity(), AdvertiseActivity.class);
                        intent.putExtra("url", activityInformation.getPosterurl());
                        startActivity(intent);
                        break;
                    case 3:
                        // Type 3 with an empty rid falls through to break and does nothing.
                        if (!TextUtils.isEmpty(activityInformation.getRid())) {
                            AnchorInfo anchorList = new AnchorInfo();
                            anchorList.setRid(activityInformation.getRid());
                            anchorList.setStatus(0);
                            anchorList.setRoomType(0);
                            // Marks the entry as coming from a banner for the room being entered.
                            anchorList.setEnterFrom(EnterFromSource.BANNER);
                            RoomNavigator.enterRoom(getActivity(), anchorList);
                            return;
                        }
                        break;
                }
            }
        }
    }


    private Unit pushPkModels(Integer type) {
        // Requests fresh PK data before the guard, so the request goes out even when the update
        // below is skipped.
        getPkData(true);
        if (aliLivePuspManager == null || mSummerPKModels.isEmpty() || mSummerPkData == null || getActivity() == null) {
            return null;
        }
        // runOnUiThread makes setSummerPkData run on the UI thread. When this is already the UI
        // thread, it runs at once.
        getActivity().runOnUiThread(() -> refreshPkData());
        aliLivePuspManager.updateMembers(0, mSummerPKModels, false);
        return null;
    }

    private void onPreparTimeout() {
        mCountDownHelper.start(2);
        // Only the first timeout raises the count, so the stored value never goes past 1 from
        // here.
        if (showTipsCount < 1) {
            showTipsCount++;
            SettingsStore.getInstance().setShowMagicNew(showTipsCount);
        }
    }


}
