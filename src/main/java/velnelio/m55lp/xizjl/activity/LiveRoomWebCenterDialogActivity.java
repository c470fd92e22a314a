/*
 * Shows a game web page over a live room as a transparent, dialog-like activity. onCreate reads
 * the intent extras and aborts with a toast when the url is empty, or when the room id is 0 while
 * the loading flag is set. Otherwise initHtmlInfo fills the HtmlUserInfo, and init sizes the
 * WebView by show type, configures and loads it, and registers the "myFun" bridge. A loading
 * dialog made in onStart is cancelled when a page finishes loading or the activity pauses. Through
 * the bridge the page can close the activity, open other pages, start quick pay and reopen itself
 * afterwards, and read or write guide counters kept in AppPreferences.
 */
package velnelio.m55lp.xizjl.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;

import app.core.base.module.util.DisplayUtil;
import lib.core.base.event.MessageDispatcher;
import lib.core.base.module.AppPreferences;
import lib.core.base.module.stats.PageTracker;
import app.core.util.ToastUtils;
import app.util.DebugLog;
import app.util.BaseWebInterface;
import lib.core.base.module.util.WindowUtils;
import lib.core.base.module.util.CommonUtils;
import app.statusbar.core.StatusBarUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.HtmlUserInfo;
import velnelio.m55lp.xizjl.bean.SweetHandGuideBean;
import velnelio.m55lp.xizjl.common.util.CustomWebClient;
import velnelio.m55lp.xizjl.common.util.WebViewInterface;
import app.extension.ExtKt;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.game.UpdateService;
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间游戏界面
 */
public class LiveRoomWebCenterDialogActivity extends BaseActivity {
    private int gameType;
    private int roomId;
    private int anchorUid;
    private String url = "", gameName;
    /**
     * Passed unchanged into HtmlUserInfo.setRoomInfo for the page.
     */
    private String roomInfo = "";//游戏所需的字段（同H5）
    private WebView webView;
    /**
     * web端需要的信息
     */
    private HtmlUserInfo info = null;
    /**
     * From the "isLoading" extra, default true; when true it shows the loading dialog and makes a
     * room id of 0 an error in onCreate.
     */
    private boolean isLoading = true;
    private Dialog dialog;
    private View exitView;
    /**
     * -1 means the extra was absent, in which case initHtmlInfo leaves the info's prize count
     * unchanged.
     */
    private int prizeRewardCount = -1;

    /**
     * These values choose the WebView height in init; any other show_type, including the default
     * 0, keeps the height from the layout.
     */
    public static final int SHOW_TYPE_WRAP = 1;
    public static final int SHOW_TYPE_MATCH = 2;
    public static final int SHOW_TYPE_HALF_SCREEN = 4;
    private int mGameShowtype;

    private void finishIfAlive() {
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    private void startApkDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only URLs that end exactly in ".apk" are downloaded; for example "game.apk?v=2" is
        // ignored because endsWith fails.
        if (TextUtils.isEmpty(url) || !url.endsWith(".apk")) {
            return;
        }
        // The download runs in UpdateService with a fixed display name, the live-room game source
        // and fixed install and type values.
        Intent download = new Intent(this, UpdateService.class);
        download.putExtra("KeyGameName", "安装包下载");
        download.putExtra("KeyDownUrl", url);
        download.putExtra("installpattern", 0);
        download.putExtra("KeyGameFrom", GameCenterHelper.GAME_TYPE_LIVE);
        download.putExtra("KeyGameType", 4);
        startService(download);
    }

    private void init() {
        exitView = findViewById(R.id.blank_exit);
        WindowUtils.hideStatusBar(this);
        webView = (WebView) findViewById(R.id.game_webview);
        findViewById(R.id.liveRoomGamesLayout).setBackgroundColor(Color.parseColor("#00000000"));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // WebView remote debugging is switched on only when the app's debuggable flag is set.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        if (mGameShowtype == SHOW_TYPE_HALF_SCREEN) {
            // For example, a 1920 px screen with a 60 px status bar gives (1920 - 60) / 2 = 930
            // px.
            layoutParams.height = (DisplayUtil.getScreenHeight(getBaseContext()) - DisplayUtil.getStatusBarHeight(getBaseContext())) / 2;
        } else if (mGameShowtype == SHOW_TYPE_WRAP) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (mGameShowtype == SHOW_TYPE_MATCH) {
            layoutParams.height = DisplayUtil.getScreenHeight(getBaseContext());
        }
        // The width is always the full screen width, whatever the show type.
        layoutParams.width = DisplayUtil.getScreenWidth(getBaseContext());

        webView.setLayoutParams(layoutParams);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // This is the same hijack check as elsewhere: when it trips, nothing loads and the
        // activity finishes itself three seconds later if still alive.
        if (!ExtKt.isUrlHijacked(url)) {
            webView.loadUrl(url);
        } else {
            webView.postDelayed(() -> finishIfAlive(), 3000);
        }
        webView.setWebViewClient(new CustomWebClient(this, true) {
            private void cancelDialog() {
                if (dialog != null) {
                    dialog.cancel();
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // dialog may be null when isLoading was false, so cancelDialog checks for it;
                // cancelling an already cancelled dialog again is harmless.
                runOnUiThread(() -> cancelDialog());
            }
        });

        WebViewInterface mWebViewInterface = new WebViewInterface(this, info,
                new BaseWebInterface(this, String.valueOf(roomId), 3) {

                    @Override
                    public void dismissFullScreenDialog() {
                        super.dismissFullScreenDialog();
                        // The page asks to close the full-screen view, and this activity finishes
                        // unless it is already finishing.
                        if (!isFinishing()) {
                            finish();
                        }
                    }

                    @Override
                    public void startAdvertise(String title, String url) {
                        AdvertiseActivity.start(LiveRoomWebCenterDialogActivity.this, false, true, url, title);
                    }

                    @Override
                    public void getUrl(String url) {
                        LiveRoomWebCenterDialogActivity.this.url = url;
                    }

                    @Override
                    public void goQuicklyPay() {
                        // When the pay dialog closes, a new instance is started with roomId,
                        // gameName and the current url, which the page may have changed through
                        // getUrl. anchorUid, roomInfo and show_type are not passed, so the new
                        // instance uses their defaults. This instance stays open.
                        ZhiFuFastCDialog.Companion.show(LiveRoomWebCenterDialogActivity.this, new ZhiFuFastCDialog.DismissListener() {
                            @Override
                            public void ondismissCallback() {
                                if (LiveRoomWebCenterDialogActivity.this.url != null && LiveRoomWebCenterDialogActivity.this != null) {
                                    Intent intent = new Intent(LiveRoomWebCenterDialogActivity.this, LiveRoomWebCenterDialogActivity.class);
                                    intent.putExtra("roomId", LiveRoomWebCenterDialogActivity.this.roomId);
                                    intent.putExtra("url", LiveRoomWebCenterDialogActivity.this.url);
                                    intent.putExtra("gameName", LiveRoomWebCenterDialogActivity.this.gameName);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.activity_games_bottom_in,
                                            R.anim.activity_games_bottom_out);
                                }
                            }
                        });
                    }

                    @Override
                    public void closeWebViewPage() {
                        finish();
                    }

                    @Override
                    public void resetWebViewBackground() {
                        super.resetWebViewBackground();
                    }

                    @Override
                    public String getSweetHandShowGuide() {
                        DebugLog.print("js获取信息");
                        // Returns the three guide values from AppPreferences as JSON for the page.
                        SweetHandGuideBean sweetHandGuideBean = new SweetHandGuideBean(AppPreferences.getInstance().getSweetHandIsNew(), AppPreferences.getInstance().getSweetHandExplainNum(), AppPreferences.getInstance().getSweetHandTodayNum());
                        return new Gson().toJson(sweetHandGuideBean);
                    }

                    @Override
                    public void setSweetHandGuide(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // optInt returns -1 for a missing or non-numeric key, and -1 leaves
                            // that preference untouched; for example {"todayNum":2} writes only
                            // todayNum. Malformed JSON is caught and printed.
                            int isNew = jsonObject.optInt("isNew", -1);
                            int explainNum = jsonObject.optInt("explainNum", -1);
                            int todayNum = jsonObject.optInt("todayNum", -1);
                            if (isNew != -1)
                                AppPreferences.getInstance().setSweetHandIsNew(isNew);

                            if (explainNum != -1)
                                AppPreferences.getInstance().setSweetHandExplainNum(explainNum);

                            if (todayNum != -1)
                                AppPreferences.getInstance().setSweetHandTodayNum(todayNum);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    /**
                     * 以全屏方式打开传入的页面
                     */
                    @Override
                    public void showFullScreenDialog(String roomId) {
                        // The parameter named roomId carries the page URL, which becomes the new
                        // instance's "url" extra at full height with a roomId of 0.
                        super.showFullScreenDialog(roomId);
                        if (!isDestroyed()) {
                            Intent intent = new Intent(LiveRoomWebCenterDialogActivity.this, LiveRoomWebCenterDialogActivity.class);
                            intent.putExtra("roomId", 0);
                            intent.putExtra("url", roomId);
                            intent.putExtra("show_type", SHOW_TYPE_MATCH);
                            // NEW_TASK makes the new instance start in a task of its own.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            startActivity(intent);
                        }
                    }

                    @Override
                    public void pushWebview(String pushUrl) {
                        AdvertiseActivity.start(LiveRoomWebCenterDialogActivity.this, false, pushUrl);
                    }
                });

        // Every download is routed to startApkDownload, which ignores anything that is not an .apk
        // link.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> startApkDownload(url, userAgent, contentDisposition, mimetype, contentLength));
        webView.addJavascriptInterface(mWebViewInterface, "myFun");
        // The fade-in and the transparent background let the live room behind stay visible around
        // the game page.
        webView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.alpha_out));
        webView.setBackgroundColor(Color.parseColor("#00000000"));
    }

    private void initHtmlInfo() {
        // The room id is passed as a string; the other fields are set only when the helper returns
        // an info.
        info = CommonUtils.getHtmlUserInfo("" + roomId);
        if (info != null) {
            info.setAnchorUid(String.valueOf(anchorUid));
            info.setRoomInfo(roomInfo);
            if (gameName != null) {
                info.setGameName(gameName);
            }
            if (prizeRewardCount != -1) {
                info.setPrizeRewardCount(prizeRewardCount);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The transition and the show-close-button message run on every finish path, including the
        // early aborts in onCreate, so the message posted in onStart is always balanced.
        overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
        MessageDispatcher.getInstance().post("action_show_mblive_close_btn", 1048581, null);
    }

    public String getTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_liveroom_games);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The transition is set before super.onCreate so that it applies to the opening animation.
        overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
        super.onCreate(savedInstanceState);
        gameType = getIntent().getIntExtra("gameType", 0);
        roomId = getIntent().getIntExtra("roomId", 0);
        anchorUid = getIntent().getIntExtra("anchorUid", 0);
        url = getIntent().getStringExtra("url");
        roomInfo = getIntent().getStringExtra("roomInfo");
        mGameShowtype = getIntent().getIntExtra("show_type", 0);
        gameName = getIntent().getStringExtra("gameName");
        isLoading = getIntent().getBooleanExtra("isLoading", true);
        prizeRewardCount = getIntent().getIntExtra("prizeRewardCount", -1);
        DebugLog.log("LiveRoomWeb"+prizeRewardCount+"");

        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(getApplicationContext(), "游戏加载出错!");
            finish();
            return;
        }
        // A room id of 0 is accepted only when the caller passed isLoading=false.
        if (roomId == 0 && isLoading) {
            ToastUtils.show(getApplicationContext(), "获取房间信息失败!");
            finish();
            return;
        }
        initHtmlInfo();
        init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            try {
                // Any exception from destroy is caught and only printed, so onDestroy never fails
                // because of it.
                webView.destroy();
            } catch (Exception e) {
                System.out.println("后台no kills");
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
        PageTracker.onPageEnd(this.getTag());
        // The dialog field is cancelled but not cleared, so a later onStart sees it as non-null
        // and does not show a second dialog.
        if (dialog != null && isLoading) {
            dialog.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        PageTracker.onPageStart(this.getTag());
    }

    @Override
    public void onStart() {
        super.onStart();
        // This hide message is paired with the show message that finish posts.
        MessageDispatcher.getInstance().post("action_hide_mblive_close_btn", 1048581, null);
        // The dialog is created at most once per instance, and only when isLoading is true.
        if (dialog == null && isLoading) {
            dialog = CommonUtils.createLoadingDialog(this, "正在加载中", true);
            dialog.show();
        }
    }
}
