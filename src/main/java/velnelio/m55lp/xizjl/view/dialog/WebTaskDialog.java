/*
 * Shows a bottom-sheet dialog hosting a WebView that loads a live-task page for a room, and
 * bridges that page to the app. The constructor registers a receiver for pay-success and
 * room-socket broadcasts, and onReceive forwards both into page JavaScript. initDatas builds the
 * WebView inside mRlWeb and prepares the ad provider. It also exposes a WebViewInterface as
 * "myFun", whose callbacks dismiss, share, open dialogs or switch main tabs. Every dismissal runs
 * onDestroy, which unregisters the receiver, releases the provider and destroys the WebView, so
 * later callbacks may find mWebView null.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import org.json.JSONObject;

import app.AppGlobals;
import app.live.WebViewHelper;
import app.core.AppConfig;
import app.util.AppUtils;
import app.util.BaseWebInterface;
import app.util.DeviceInfoHolder;
import app.util.LogUtil;
import app.util.ShareHelper2;
import api.callback.SdkManagerRouter;
import app.broadcast.BroadcastRegistry;
import app.event.EventBus;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.bean.BaseRoomInfo;
import velnelio.m55lp.xizjl.bean.HtmlUserInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.util.CustomDialogWebClient;
import velnelio.m55lp.xizjl.common.util.WebViewInterface;
import app.extension.ExtKt;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.game.UpdateService;

public class WebTaskDialog extends BaseBottomSheetDialog implements BroadcastRegistry.BroadcastListener {
   private String mRoomId;
  private   Context mContext;
  private   RoomInfo mRoomInfo;
    private RelativeLayout mRlRootView;
    private RelativeLayout mRlWeb;
    private WebView mWebView;
    private ProgressBar mPbLoading;
    /**
     * Obtained from SdkManagerRouter in initDatas, and released and set to null in onDestroy or
     * finish, so every use checks it for null.
     */
    private WebViewHelper ttadProvider;

    private WebTaskDialog(@NonNull Context context, RoomInfo roomInfo, String roomId) {
        super(context);
        // EventBus is initialized first because getDataBroadcase reads its registry just below.
        EventBus.init();
        // registerReceiver always returns true, so each instance registers its receiver here and
        // unregisters it only when onDestroy runs on dismissal.
        if (registerReceiver()) {
            receiver = getDataBroadcase().createReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            setBroadcastFilter(intentFilter);
            getDataBroadcase().register(receiver, intentFilter);
        }
        this.mContext = context;
        this.mRoomInfo = roomInfo;
        this.mRoomId = roomId;
    }


    private void dismissIfShowing(){
        if (isShowing()) dismiss();
    }

    /**
     * Only a URL ending in ".apk" starts a download, and the other four download-listener
     * arguments are ignored. For example, a link ending in .apk starts UpdateService, while one
     * ending in .zip does nothing. The context must also be an Activity that is not finishing.
     */
    private void startDownload(String str, String str2, String str3, String str4, long j) {
        if (!TextUtils.isEmpty(str) && str.endsWith(".apk")) {
            Context mmContext = this.mContext;
            if(mmContext != null && (mmContext instanceof Activity) &&
                    !((Activity)mmContext).isFinishing()) {
                Intent intent = new Intent(mContext, UpdateService.class);
                intent.putExtra("KeyGameName", "安装包下载");
                intent.putExtra("KeyDownUrl", str);
                intent.putExtra("installpattern", 0);
                intent.putExtra("KeyGameFrom", GameCenterHelper.GAME_TYPE_LIVE);
                intent.putExtra("KeyGameType", 4);
                mContext.startService(intent);
            }
        }
    }

    private BaseDialog.OnClickCallback onClickCallback;

    public void setOnClickCallback(BaseDialog.OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    /**
     * The dialog is built and shown at once, so callers always receive a visible dialog.
     */
    public static WebTaskDialog create(Context context, RoomInfo roomInfo, String roomId){
        WebTaskDialog webLabaDialog = new WebTaskDialog(context, roomInfo, roomId);
        webLabaDialog.show();
        return webLabaDialog;
    }


    private void shareWebContent(String share_content) {
        ShareHelper2.share((Activity) mContext, share_content);
    }

    /**
     * Dismisses the dialog, then finishes the host screen; a non-null mContext that is not an
     * Activity would throw on the cast. The release guard tolerates the provider having already
     * been released by onDestroy.
     */
    private void finish() {
        dismiss();
        if (mContext == null) {
            return;
        }

        ((Activity) mContext).finish();
        if (ttadProvider != null) { ttadProvider.onRelease(); ttadProvider = null; }
    }

    private BroadcastRegistry getDataBroadcase() {
        return EventBus.getInstance().getBroadcastRegistry();
    }

    private void onDestroy() {
        unregisterReceiver();
        if (ttadProvider != null) { ttadProvider.onRelease(); ttadProvider = null; }
        if (mWebView != null) {
            // The page is blanked and its history cleared, then the view is detached from its
            // parent before destroy, because WebView.destroy expects a view that is no longer in
            // the hierarchy. The parent cast assumes mWebView is still attached.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }

    }

    /**
     * 处理分享内容
     */
    private void shareAdvertise(String share_content) {
        if (mContext == null|| mWebView == null) return;

        try {
            // Posting to the WebView's queue runs the share on the UI thread, because this is
            // reached from JavaScript bridge callbacks.
            mWebView.post(() -> shareWebContent(share_content));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void showGiftDialog(int gift_userId) {
        if (mContext == null|| mWebView == null) return;
        // Values above 1 open ExcitationVideoDialog with true and an empty click callback. For
        // example, 2 gives true, while 1, 0 or a negative value gives false.
        if (gift_userId > 1) {
            ExcitationVideoDialog excitationVideoDialog = new ExcitationVideoDialog(mContext, true);
            excitationVideoDialog.show();
            excitationVideoDialog.setOnClickCallback(new BaseDialog.OnClickCallback() {
                @Override
                public void onClickType(int i) {

                }
            });
        } else {
            ExcitationVideoDialog excitationVideoDialog = new ExcitationVideoDialog(mContext, false);
            excitationVideoDialog.show();
        }
    }

    /******************************

     ----------------------------------------- override ---------------------------------------------

     *********************************/
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initDatas() {

        super.initDatas();

        // The web container is set to the screen's short side, for example 1080 px on a 1080x2340
        // screen, so its width is the same in either orientation.
        ViewGroup.LayoutParams layoutParams = mRlWeb.getLayoutParams();
        int i = AppGlobals.getScreenShortSide(mContext);
        layoutParams.width = i;
        mRlWeb.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams webviewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWebView = new WebView(mContext);
        mWebView.setClickable(true);
        mWebView.setLayoutParams(webviewLayoutParams);
        // The WebView wraps its height and is pinned to the bottom of mRlWeb, so a short page sits
        // at the bottom of the sheet.
        webviewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mRlWeb.addView(mWebView, webviewLayoutParams);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        HtmlUserInfo info = AppUtils.buildHtmlUserInfo(mRoomId);
        RoomInfo baseRoomInfo = this.mRoomInfo;
        // The anchor uid and the Gson-serialized room are added only when a room was passed. A
        // serialization failure leaves the room info unset but keeps the anchor uid.
        if (baseRoomInfo != null) {
            info.setAnchorUid(String.valueOf(baseRoomInfo.getArtistuid()));
            try {
                info.setRoomInfo(new Gson().toJson(this.mRoomInfo));
            } catch (Exception ignored) {
            }
        }
        if (mContext != null) {
            ttadProvider = SdkManagerRouter.INSTANCE.getTTAdManager(mContext);
        }
        // isInitSuccess is true only when a provider exists, the context is an Activity and the
        // provider reports its WebView side ready; the page receives it as a query value.
        if (ttadProvider != null && mContext != null && mContext instanceof Activity) {
            ttadProvider.attachActivity((Activity) mContext);
            isInitSuccess = ttadProvider.isWebViewReady();
        } else
            isInitSuccess = false;

        // 设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // From Lollipop, mixed content is allowed in compatibility mode. Hardware layers are used
        // from KitKat up, software layers from HONEYCOMB up to KitKat, and nothing is set below
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)//HONEYCOMB 11  KITKAT 19
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The token stays empty when no user is signed in, so the URL then carries an empty token
        // parameter.
        String userToken = "";
        UserBase userBase = AppGlobals.currentUser;
        if (userBase != null)
            userToken = userBase.getToken();
        // The query carries the token, channel, ad readiness, room id, MAC address and version
        // name, with os fixed at 1.
        String url = "https://www.live-task.example/mobileapp/mobile_liveTask?openSource=2&token=" + userToken + "&from=" +
                DeviceInfoHolder.getInstance().deviceInfo.getChannel()
                + "&isInitSuccess=" + isInitSuccess + "&rid=" + mRoomId +
                "&mac=" + DeviceInfoHolder.getInstance().deviceInfo.getMacAddress() +
                "&version=" +
                DeviceInfoHolder.getInstance().deviceInfo.getVersionName() + "&os=1";
        // An alpha of 1 out of 255 keeps the background nearly invisible while loading;
        // onPageFinished then clears it to fully transparent.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        // When ExtKt.isUrlHijacked flags the URL, the page is not loaded and the dialog closes
        // itself after 3000 ms if it is still showing.
        if (!ExtKt.isUrlHijacked(url)) {
            mWebView.loadUrl(url);
        } else {
            mWebView.postDelayed(this::dismissIfShowing, 3000);
        }
        mWebView.setWebViewClient(new CustomDialogWebClient(this, true) {
            @Override
            public void onPageFinished(@Nullable WebView view, @Nullable String url) {
                super.onPageFinished(view, url);
                // mWebView is null when the page finishes after onDestroy, and in that case the
                // view updates are skipped.
                if (mWebView == null)
                    return;
                mPbLoading.setVisibility(View.GONE);
                mWebView.setBackgroundColor(0);
                mRlWeb.setBackgroundColor(0);
            }

            @Override
            public boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable String url) {
                // Each navigation restores the near-transparent loading background, which
                // onPageFinished clears again.
                if (mWebView != null) {
                    mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });//shouldOverrideUrlLoading
        mWebView.setDownloadListener((str, str2, str3, str4, j) -> startDownload(str, str2, str3, str4, j));
        // The bridge casts mContext to Activity, so this dialog needs an Activity context.
        WebViewInterface wvi = new WebViewInterface(mContext, info, new BaseWebInterface((Activity) mContext, "", 2) {
            private void dismissDialog() {
                if (isShowing())
                    dismiss();
            }

            // Matches the initial load: a flagged URL is not loaded, and the dialog closes after
            // 3000 ms instead.
            private void loadUrlOrDelay(String url) {

                mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
                if (!ExtKt.isUrlHijacked(url)) {
                    mWebView.loadUrl(url);
                } else {
                    mWebView.postDelayed(() -> dismissDialog(), 3000);
                }
            }

            @Override
            public void backLoadUrl(String url) {
                String logMessage = "backLoadUrl: " + url;
                if (mWebView == null)
                    return;
                // JavaScript bridge methods run off the UI thread, so the load is posted to the
                // WebView's queue.
                mWebView.post(() -> loadUrlOrDelay(url));
            }

            @Override
            public void closeWebViewPage() {
                dismiss();
            }

            @Override
            public void collTaskInfo() {
                MBLiveExplainDialog.create(mContext).show();
            }


            /**
             * 分享
             * @param share_content
             */
            @Override
            public void doShareavascript(String share_content) {
                // The dialog closes before the share, which is itself posted to the WebView queue.
                // The callback types are 1 for a share, 2 for a gift or ad view, and 3 for opening
                // live speak.
                dismiss();
                shareAdvertise(share_content);
                if (onClickCallback != null)
                    onClickCallback.onClickType(1);
            }

            @Override
            public void getAdVideo() {
                if (ttadProvider != null && AppGlobals.currentUser != null) {
                    // Links the page's WebView to the ad provider under the current user's uid;
                    // nothing happens unless both exist.
                    ttadProvider.bindWebView(mWebView, AppGlobals.currentUser.getUid());
                }
            }

            /**
             * 观看广告
             * @param gift_userId
             */
            @Override
            public void getGiftNum(int gift_userId) {
                if (onClickCallback != null)
                    onClickCallback.onClickType(2);
                showGiftDialog(gift_userId);
            }

            /**
             * 跳到Mv页
             */
            @Override
            public void jump2Mv() {
                if (getContext() != null) {
                    Intent intent = new Intent(getContext(), MainTabActivity.class);
                    getContext().startActivity(intent);
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position", 1);
                bundle.putInt("index", 1);
                // The tab request is posted as an event with position 1 and index 1, and finish
                // then closes both this dialog and the host Activity.
                EventBus.getInstance().post("act_set_main_tab_position", bundle);
                finish();
            }

            @Override
            public void jump2Video() {
                Bundle bundle = new Bundle();
                bundle.putInt("position", 1);
                // Sends the same event as jump2Mv but with index 2, and does not start
                // MainTabActivity first.
                bundle.putInt("index", 2);
                EventBus.getInstance().post("act_set_main_tab_position", bundle);
                finish();
            }


            @Override
            public void openLiveSpeak() {
                // Closes the dialog and reports callback type 3, leaving the action itself to the
                // callback owner.
                dismiss();
                if (onClickCallback != null)
                    onClickCallback.onClickType(3);
            }

            @Override
            public void resetWebViewBackground() {
                if (mWebView == null)
                    return;
                mWebView.setBackgroundColor(0);
            }
        });
        // The page reaches the bridge methods through the JavaScript object "myFun".
        mWebView.addJavascriptInterface(wvi, "myFun");

    }

    @Override
    public int getContentView() {
        return R.layout.dialog_web_task;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mRlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Tying cleanup to dismissal means every close path, including bridge calls and delayed
        // closes, releases the receiver, the provider and the WebView.
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDestroy();
            }
        });
    }

    @Override
    public float setBackgroundDimAlpha() {
        // A dim alpha of zero leaves the screen behind the sheet undimmed.
        return 0f;

    }

    @Override
    public boolean setIsSlide() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        mRlRootView = findViewById(R.id.rl_rootView);
        mRlWeb = findViewById(R.id.rl_web);
        mPbLoading = findViewById(R.id.pb_loading);
    }

    @Override
    public float setDialogHeight() {

        return 0.7f;
    }

    //-----------------------------------------BroadcastListener---------------------------------------------
    public BroadcastReceiver receiver;
    /**
     * Set in initDatas and reported to the page in the URL; it stays false until then.
     */
    public boolean isInitSuccess = false;

    @Override
    public void onReceive(String str, int i, Bundle bundle) {
        // On pay success, the page's paySuccess function is called with no arguments.
        if (TextUtils.equals("action_web_pay_success", str)) {
            if (mWebView == null)
                return;
            mWebView.loadUrl("javascript:paySuccess()");
        } else if (TextUtils.equals(str, "action_live_room_socket")) {
            if (mWebView == null)
                return;
            // Events without a bundle or with an empty chatJson are ignored. When the refresh
            // switch is 0, the call goes through evaluateJavascript and its result is logged;
            // otherwise it runs as a javascript: URL. For example, chatJson {"a":1} becomes
            // roomSocket("{\"a\":1}").
            if (bundle == null || TextUtils.isEmpty(bundle.getString("chatJson")))
                return;
            // the chat JSON is passed as a quoted JS string literal
            if (AppConfig.getInstance().getWebviewRefreshNewSwitch() == 0)
                mWebView.evaluateJavascript("javascript:roomSocket(" + JSONObject.quote(bundle.getString("chatJson")) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                        LogUtil.d("chromium", "result = " + value);
                    }
                });
            else
                mWebView.loadUrl("javascript:roomSocket(" + JSONObject.quote(bundle.getString("chatJson")) + ")");


        }
    }

    public void setBroadcastFilter(IntentFilter intentFilter) {
        // These two actions must match the strings that onReceive compares against, or those
        // broadcasts never arrive.
        intentFilter.addAction("action_web_pay_success");
        intentFilter.addAction("action_live_room_socket");

    }

    public void unregisterReceiver() {
        // Guarded by the same switch as the constructor, so unregister runs only for a receiver
        // that was registered.
        if (registerReceiver()) {
            getDataBroadcase().unregister(receiver);
        }
    }

    public boolean registerReceiver() {
        // Always true, so every instance registers in its constructor and unregisters in
        // onDestroy.
        return true;
    }
}
