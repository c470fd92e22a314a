/*
 * Shows a web page inside a bottom-sheet dialog, either an activity poster page or a plain ad URL.
 * initView binds the layout views, fetches the ad provider and sets flags. initDatas then builds
 * the WebView, sizes it, appends an isInitSuccess flag to the URL, loads it and installs the
 * "myFun" JavaScript bridge, so initView must run first. When a page finishes, the sheet height
 * comes from a JS-supplied ratio, a cached height or repeated measurement. Bus broadcasts push
 * payment, socket, schedule and configuration events into the page, and dismissal unregisters,
 * sends follow-up bus actions and destroys the WebView.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import app.AppGlobals;
import app.live.WebViewHelper;
import app.home.RetentionHelper;
import app.bus.ActionBus;
import app.broadcast.BroadcastRegistry;
import app.core.AppConfig;
import app.util.BaseWebInterface;
import app.util.CelebrationParty;
import app.util.ClickGuard;
import app.util.GsonUtil;
import app.util.LiveRoomResources;
import app.util.LogUtil;
import app.util.RoomNavigator;
import app.util.SafeThreadPool;
import app.util.ShareHelper2;
import app.util.ToastUtil3;
import api.callback.SdkManagerRouter;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.LiveRoomWebCenterDialogActivity;
import velnelio.m55lp.xizjl.bean.ActivityInformation;
import velnelio.m55lp.xizjl.bean.HtmlUserInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.ScheduleData;
import velnelio.m55lp.xizjl.bean.SweetHandGuideBean;
import velnelio.m55lp.xizjl.common.util.CustomDialogWebClient;
import velnelio.m55lp.xizjl.common.util.WebViewInterface;
import app.extension.ExtKt;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.game.UpdateService;
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.shape.RoundRelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a bus listener in initDatas, so onReceive gets only the actions that
 * setBroadcastFilter adds.
 */
public class WebActivityDialog extends BaseBottomSheetDialog implements BroadcastRegistry.BroadcastListener {

    /**
     * Log tag shared by every LogUtil call in this dialog.
     */
    private String Tag = WebActivityDialog.class.getSimpleName();

    private Context mContext;
    private RelativeLayout mRlRootView;
    private RelativeLayout mRlWeb;
    private ProgressBar mPbLoading;
    private WebView mWebView;
    private RoundRelativeLayout titleLayout;
    private ImageView backIv;
    private TextView titleTv;
    private ImageView rightIv;
    /**
     * Fetched in initView and possibly null; when null the URL carries isInitSuccess=false and the
     * ad callbacks from the page do nothing.
     */
    private WebViewHelper mTTAdProvider;
    /**
     * Set only by the ad-URL constructor; used as the page URL when mActivityinfo is null, and
     * when non-empty it lets onPageFinished run measureH5Height.
     */
    private String mAdUrl;
    private BroadcastReceiver receiver;
    private RoomInfo mRoomInfo;
    private String mRoomId;
    /**
     * Compared against the activity name in onPageFinished; getRefershHeight overwrites it with
     * whatever string the page sends, so the comparison uses the latest value.
     */
    private String onRefersh = "s11排位福利";
    private String ACTIVITY_LOVE_SUM = "lovesum";
    private String ACTIVITY_WEEK_STAR = "weekstart"; //周星
    /**
     * Fraction of the screen's long side used as the sheet height; 0 means no ratio. initView sets
     * it to 1 for getNewOpenType() == 1, and the page can set it through setHeightRatio. Example:
     * 0.6 on a 2400 px long side gives 1440 px.
     */
    private double heightRatio = 0;
    /**
     * Chooses the default sheet height in setDialogHeight.
     */
    private boolean mIsLandScape;

    /**
     * Same as the six-argument factory with mSendCloseEvent false, so dismissal sends no
     * close-page action.
     */
    public static WebActivityDialog create(Context context, ActivityInformation activityinfo, RoomInfo
            mRoomInfo, String roomId, boolean isLandscape) {
        return create(context, activityinfo, mRoomInfo, roomId, isLandscape, false);
    }

    /**
     * Builds and shows the dialog, then marks it shown in CelebrationParty; the ad-URL factory
     * below does not set that mark.
     */
    public static WebActivityDialog create(Context context, ActivityInformation activityinfo, RoomInfo
            mRoomInfo, String roomId, boolean isLandscape, boolean mSendCloseEvent) {
        WebActivityDialog matchTopDialog = new WebActivityDialog(context, activityinfo, mRoomInfo, roomId, isLandscape, mSendCloseEvent);
        matchTopDialog.show();
        CelebrationParty.INSTANCE.setDialogShown(true);
        return matchTopDialog;
    }

    /**
     * Ad-URL variant: activity info, room info and room id stay null, so the title bar is never
     * styled and htmlUserInfo gets no room data.
     */
    public static WebActivityDialog create(Context context, String adUrl) {
        WebActivityDialog len = new WebActivityDialog(context, adUrl);
        len.show();
        return len;
    }

    private WebActivityDialog(@NonNull Context context, String adUrl) {
        super(context, R.style.BottomSheetEdit);
        mContext = context;
        mAdUrl = adUrl;
    }

    private ActivityInformation mActivityinfo;
    public String url = "";

    /**
     * Only stores arguments; views and the WebView are created later in initView and initDatas.
     */
    private WebActivityDialog(@NonNull Context context, ActivityInformation activityinfo, RoomInfo mRoomInfo,
                              String roomId, boolean isLandScape, boolean mSendCloseEvent) {
        super(context, R.style.BottomSheetEdit);
        mContext = context;
        mActivityinfo = activityinfo;
        this.mRoomInfo = mRoomInfo;
        this.mRoomId = roomId;
        this.mIsLandScape = isLandScape;
        this.mSendCloseEvent = mSendCloseEvent;
    }


    @Override
    public int getContentView() {
        return R.layout.dialog_web_activity;
    }

    @Override
    public float setBackgroundDimAlpha() {
        // Zero dim alpha keeps the content behind the sheet undimmed.
        return 0;
    }


    @Override
    public boolean setIsSlide() {
        return false;
    }

    /**
     * Set only through the setter below; dismissIfShowing and showGiftDialog call the Dialog
     * method isShowing(), not this field.
     */
    private boolean isShowing = false;

    public void setUserMiaoRepertoryIsShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    /**
     * Default height fraction: 0.7 in landscape, 0.5 otherwise. resetDialogHeight later replaces
     * it with a pixel height once the page reports or measures one.
     */
    @Override
    public float setDialogHeight() {
        if (mIsLandScape) {
            return 0.7f;
        } else {
            return 0.5f;
        }

    }

    /**
     * Always true, so initDatas registers the receiver and onDismissDialog unregisters it; an
     * override returning false would skip both together.
     */
    public boolean registerReceiver() {
        return true;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initDatas() {
        //android版本
        int version = Build.VERSION.SDK_INT;

        super.initDatas();
        // registerListener wraps this dialog as a receiver, which is then registered with the
        // actions from setBroadcastFilter; the same receiver object is unregistered on dismiss.
        if (registerReceiver()) {
            receiver = getDataBroadcase().registerListener(this);
            IntentFilter intentFilter = new IntentFilter();
            setBroadcastFilter(intentFilter);
            getDataBroadcase().register(receiver, intentFilter);
        }
        RelativeLayout.LayoutParams lp;
        // Relies on mRlWeb and titleLayout already bound by initView.
        try {
            lp = (RelativeLayout.LayoutParams) mRlWeb.getLayoutParams();
            RelativeLayout.LayoutParams webViewLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Created in code rather than inflated, so onDestroy can detach and destroy it on its
            // own.
            mWebView = new WebView(mContext);
            mWebView.setClickable(true);
            // Widths are set only for an Activity context. Pad mode on API 23+ uses half the
            // screen width for the container, WebView and title, e.g. 1080 px gives 540 px;
            // otherwise the full width is used.
            if (mContext instanceof Activity) {
                if (version >= 23) {
                    //根据页面模式设置宽度
                    if (ClickGuard.isPadMode(((Activity) mContext))) {
                        //平板设置宽度为屏幕宽度50%
                        lp.width = ViewFitterUtilKt.getScreenWidth(mContext) / 2;
                        webViewLp.width = ViewFitterUtilKt.getScreenWidth(mContext) / 2;
                        titleLayout.getLayoutParams().width = ViewFitterUtilKt.getScreenWidth(mContext) / 2;
                    } else {
                        lp.width = ViewFitterUtilKt.getScreenWidth(mContext);
                        webViewLp.width = ViewFitterUtilKt.getScreenWidth(mContext);
                        titleLayout.getLayoutParams().width = ViewFitterUtilKt.getScreenWidth(mContext);
                    }
                } else {
                    lp.width = ViewFitterUtilKt.getScreenWidth(mContext);
                    webViewLp.width = ViewFitterUtilKt.getScreenWidth(mContext);
                    titleLayout.getLayoutParams().width = ViewFitterUtilKt.getScreenWidth(mContext);
                }
            }
            // The container is aligned to the parent's end edge, so a half-width panel sits on
            // that side, and the WebView hugs the container bottom.
            lp.addRule(RelativeLayout.ALIGN_PARENT_END);
            mRlWeb.setLayoutParams(lp);
            webViewLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mRlWeb.addView(mWebView, webViewLp);
        } catch (Exception e) {
        }
        //去掉滚动条的阴影
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebView.clearHistory();
        // Page-facing user info for this room; when room info exists it also gets the anchor uid
        // and the room serialized to JSON, and it is later passed to the bridge.
        HtmlUserInfo htmlUserInfo = RoomNavigator.getHtmlUserInfo(mRoomId);
        if (mRoomInfo != null) {
            htmlUserInfo.setAnchorUid(String.valueOf(mRoomInfo.getArtistuid()));
            try {
                Gson gson = new Gson();
                String json = gson.toJson(mRoomInfo);
                htmlUserInfo.setRoomInfo(json);
            } catch (Exception ign) {
            }
        }

        WebSettings settings = mWebView.getSettings();
        //支持javascript
        settings.setJavaScriptEnabled(true);
        //设置字符编码
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);

        /*安卓5.0添加https和http混用*/
        if (version >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (version >= 19) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (version >= Build.VERSION_CODES.HONEYCOMB && version < 19) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        //适配透明背景
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        // The activity poster URL wins over mAdUrl; a null result becomes empty so the query
        // handling below never sees null.
        if (mActivityinfo != null) {
            url = mActivityinfo.getPosterurl();
        } else {
            url = mAdUrl;
        }
        if (url == null) {
            url = "";
        }
        // The flag is appended with "&" if the URL already has a query, otherwise with "?". For
        // example "page?a=1" becomes "page?a=1&isInitSuccess=true", and "page" without a provider
        // becomes "page?isInitSuccess=false".
        if (mTTAdProvider != null && mContext instanceof Activity) {
            mTTAdProvider.attachActivity((Activity) mContext);
            boolean isInitSuccess = mTTAdProvider.isWebViewReady();
            if (url.contains("?")) {
                url = url + "&isInitSuccess=" + isInitSuccess;
            } else {
                url = url + "?isInitSuccess=" + isInitSuccess;
            }
        } else {
            if (url.contains("?")) {
                url = url + "&isInitSuccess=false";
            } else {
                url = url + "?isInitSuccess=false";
            }
        }
        // A URL that fails the hijack check is never loaded; the dialog closes itself after 3
        // seconds if it is still showing.
        if (!ExtKt.isUrlHijacked(url)) {
            mWebView.loadUrl(url);
        } else {
            mWebView.postDelayed(this::dismissIfShowing, 3000);
        }
        mWebView.setWebViewClient(new CustomDialogWebClient(this, false) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // mWebView is nulled by onDestroy, so callbacks that arrive after dismissal stop
                // here.
                if (mWebView == null) {
                    return;
                }
                mWebView.loadUrl("javascript:pageLoadingComplete()");
                LogUtil.logDebugTagged(Tag, "heightRatio ==================== " + heightRatio);
                // The ratio path has priority and returns early. Example: ratio 0.5 with a 2340 px
                // long side gives 1170 px for both the sheet and the WebView.
                if (heightRatio > 0) {
                    dismisPbLoading();
                    int height = (int) (AppGlobals.getScreenLongSide(mContext) * heightRatio);
                    resetDialogHeight(height);
                    mWebView.getLayoutParams().height = height;
                    return;
                }
                // When the activity name equals onRefersh, the cached height is used only if
                // positive; otherwise the sheet keeps its default fraction.
                if (mActivityinfo != null && TextUtils.equals(mActivityinfo.getActivity_name(), onRefersh)) {
                    dismisPbLoading();
                    int measuredHeight = LiveRoomResources.INSTANCE.getCachedHeight();
                    LogUtil.logVerboseTagged(Tag, "measuredHeight 0=" + measuredHeight);
                    if (measuredHeight > 0) {
                        setWebViewHeight(LiveRoomResources.INSTANCE.getCachedHeight());
                    }
                } else if (mActivityinfo != null || !TextUtils.isEmpty(mAdUrl)) {
                    measureH5Height();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable String url) {
                // Every navigation restores the near-transparent background before the base client
                // decides whether to override it.
                if (mWebView != null) {
                    mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // BaseWebInterface needs mContext cast to Activity, so this dialog needs an Activity
        // context. The overrides below are the calls the page can make through "myFun".
        WebViewInterface webViewInterface = new WebViewInterface(mContext, htmlUserInfo, new BaseWebInterface((Activity) mContext, String.valueOf(htmlUserInfo.getRid()), 2) {
            @Override
            public void showFullScreenDialog(String url) {
                super.showFullScreenDialog(url);
                if (WebActivityDialog.this.mContext != null) {
                    Intent intent = new Intent(WebActivityDialog.this.mContext, LiveRoomWebCenterDialogActivity.class);
                    try {
                        if (!TextUtils.isEmpty(mRoomId)) {
                            intent.putExtra("roomId", Integer.parseInt(mRoomId));
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(mRoomInfo);
                        intent.putExtra("roomInfo", json);
                    } catch (Exception ign) {

                    }
                    intent.putExtra("url", url);
                    intent.putExtra("show_type", 2);
                    WebActivityDialog.this.mContext.startActivity(intent);
                }
            }

            private void closeWebView() {
                closeWebViewPage();
            }

            // JavaScript bridge methods run off the UI thread, so WebView work is posted to the UI
            // thread; binding needs a provider and a logged-in user.
            @Override
            public void getAdVideo() {
                SafeThreadPool.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mTTAdProvider != null) {
                            if (AppGlobals.currentUser != null) {
                                mTTAdProvider.bindWebView(mWebView, AppGlobals.currentUser.getUid());
                            }
                        }
                    }
                });
            }

            @Override
            public void getGiftNum(int giftNum) {
                SafeThreadPool.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showGiftDialog(giftNum);
                    }
                });
            }

            // Animates the panel toward the banner before closing; see closeBanner.
            @Override
            public void closePageToBanner() {
                SafeThreadPool.runOnUiThread(() -> closeBanner());
            }

            // true reloads the page after quick pay; the variant below passes false and leaves the
            // page as it is.
            @Override
            public void goQuicklyPay() {
                goQuickPay(true);
            }

            @Override
            public void goNotNeedRefreshQuicklyPay() {
                goQuickPay(false);
            }

            @Override
            public void closeWebViewPage() {
                WebActivityDialog.this.dismiss();
            }

            @Override
            public void resetWebViewBackground() {
                // Colour 0 is fully transparent, unlike the alpha-1 colour used while loading.
                if (mWebView == null) {
                    return;
                }
                mWebView.setBackgroundColor(0);
            }

            /*WebView返回链接地址*/
            @Override
            public void backLoadUrl(String url) {
                LogUtil.logDebugTagged(Tag, "backLoadUrl: " + url);
                if (mWebView == null) {
                    return;
                }
                // Posted to the WebView's thread, because WebView calls from the bridge thread are
                // not allowed.
                mWebView.post(() -> loadBackUrl(url));
            }

            private void loadBackUrl(String url) {
                mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
                // Same hijack rule as the first load: blocked URLs lead to a delayed dismiss
                // instead of a load.
                if (!ExtKt.isUrlHijacked(url)) {
                    mWebView.loadUrl(url);
                } else {
                    mWebView.postDelayed(WebActivityDialog.this::dismissIfShowing, 3000);
                }
            }

            /**
             * 分享内容到其他第三方
             */
            @Override
            public void doShareavascript(String shareParams) {
                shareAdvertise(shareParams);
            }

            // Despite the name, the page's string is stored into onRefersh and later compared with
            // the activity name.
            @Override
            public void getRefershHeight(String height) {
                super.getRefershHeight(height);
                onRefersh = height;
                LogUtil.logVerboseTagged(Tag, height);
            }

            @Override
            public void setHeightRatio(String ratio) {
                LogUtil.logDebugTagged(Tag, "setHeightRatio  ratio=" + ratio);
                // A non-numeric ratio makes parseDouble throw NumberFormatException out of this
                // bridge call, and heightRatio keeps its old value.
                heightRatio = Double.parseDouble(ratio);
            }

            @Override
            public String getSweetHandShowGuide() {
                // For activities with a configured WebView height, the page asking for guide data
                // also triggers a remeasure of the sheet.
                if (mActivityinfo != null && mActivityinfo.getWebViewHeight() > 0) {
                    mWebView.post(() -> measureAndResize());
                }
                LogUtil.logDebugTagged(Tag, "js获取信息");
                return new Gson().toJson(new SweetHandGuideBean(AppConfig.getInstance().getFirstSweetHand(), AppConfig.getInstance().getFirstSweetHandRank(), AppConfig.getInstance().getSweetHandTodayRemind()));
            }

            // measure(0, 0) measures with unspecified width and height; only the sheet is resized
            // here, not the WebView's layout params.
            private void measureAndResize() {
                mWebView.measure(0, 0);
                int height = mWebView.getMeasuredHeight();
                resetDialogHeight(height);
                LogUtil.logVerboseTagged(Tag, "measuredHeight=" + height);
            }

            @Override
            public void startAdvertise(String adId, String type) {
                AdvertiseActivity.start(WebActivityDialog.this.getContext(), false, type, adId);
            }

            // The 500 ms delay matches the 500 ms animation, so the dialog closes as the panel
            // reaches the banner view.
            private void closeBanner() {
                RetentionHelper.INSTANCE.animateToView(mRlWeb, WebActivityDialog.this.findViewById(R.id.view_banner), 500);
                mRlWeb.postDelayed(this::closeWebView, 500);
            }

            // Missing keys read as -1 and are skipped, so only fields present in the JSON update
            // AppConfig; malformed JSON is only printed.
            @Override
            public void setSweetHandGuide(String guideJson) {
                try {
                    JSONObject jsonObject = new JSONObject(guideJson);
                    int isNew = jsonObject.optInt("isNew", -1);
                    int explainNum = jsonObject.optInt("explainNum", -1);
                    int todayNum = jsonObject.optInt("todayNum", -1);
                    if (isNew != -1) {
                        AppConfig.getInstance().setFirstSweetHand(isNew);
                    }
                    if (explainNum != -1) {
                        AppConfig.getInstance().setFirstSweetHandRank(explainNum);
                    }
                    if (todayNum != -1) {
                        AppConfig.getInstance().setSweetHandTodayRemind(todayNum);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
        // Every WebView download goes to startApkDownload, which ignores anything but .apk URLs.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            startApkDownload(url, userAgent, contentDisposition, mimetype, contentLength);
        });
        // "myFun" is the global name the page uses to call the bridge methods above.
        mWebView.addJavascriptInterface(webViewInterface, "myFun");
    }

    /**
     * Shows the quick-pay sheet; its callback reloads the page only when needRefreshWebView is
     * true.
     */
    private void checkQuickPay(boolean needRefreshWebView) {
        ZhiFuFastCDialog.Companion.showQuickPay(mContext, () -> reloadWebView(needRefreshWebView));
    }

    private void startApkDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // endsWith is case-sensitive and tests the whole URL, so ".APK" or a query after ".apk" is
        // not downloaded. The service is started only while the hosting Activity is not finishing.
        if (!TextUtils.isEmpty(url) && url.endsWith(".apk")) {
            if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                Intent intent = new Intent(mContext, UpdateService.class);
                intent.putExtra("KeyGameName", "安装包下载");
                intent.putExtra("KeyDownUrl", url);
                intent.putExtra("installpattern", 0);
                intent.putExtra("KeyGameFrom", GameCenterHelper.GAME_TYPE_LIVE);
                intent.putExtra("KeyGameType", 4);
                mContext.startService(intent);
            }
        }
    }

    private void reloadWebView(boolean needRefreshWebView) {
        if (mWebView != null && needRefreshWebView) {
            mWebView.reload();
        }
    }

    /**
     * With a non-Activity context the quick-pay request is dropped.
     */
    private void goQuickPay(boolean needRefreshWebView) {
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(() -> checkQuickPay(needRefreshWebView));
        }
    }

    /**
     * Guards the delayed dismiss from the hijack check, since the dialog may already be closed
     * after 3 seconds.
     */
    private void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * 分享廣告
     */
    private void shareAdvertise(String url) {
        // Sharing is posted to the WebView's thread and needs both a context and a live WebView.
        if (mContext != null && mWebView != null) {
            try {
                mWebView.post(() -> shareToPlatform(url));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void shareToPlatform(String url) {
        // Casts mContext, so sharing needs an Activity context.
        ShareHelper2.share(((Activity) mContext), url);
    }

    /**
     * Hides the spinner and clears the loading backgrounds, then styles the title bar only for
     * activities with isShowTitle(). Colour and tint ids above 0 are resource ids; otherwise white
     * is used.
     */
    private void dismisPbLoading() {
        mPbLoading.setVisibility(View.GONE);
        mWebView.setBackgroundColor(0);
        mRlWeb.setBackgroundColor(0);
        if (mActivityinfo != null && mActivityinfo.isShowTitle()) {
            if (titleTv != null && !TextUtils.isEmpty(mActivityinfo.getActivity_name())) {
                titleTv.setText(mActivityinfo.getActivity_name());
            }
            if (mActivityinfo.getTitleColorId() > 0) {
                titleTv.setTextColor(mContext.getResources().getColor(mActivityinfo.getTitleColorId()));
            } else {
                titleTv.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            if (mActivityinfo.getImageTintColorId() > 0) {
                backIv.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(mActivityinfo.getImageTintColorId())));
            } else {
                backIv.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.white)));
            }
            if (titleLayout != null && titleLayout.getDelegate() != null) {
                //可以在标题里面更改圆角
                if (mActivityinfo.getTitleBackcolorId() > 0 && mContext != null) {
                    titleLayout.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, mActivityinfo.getTitleBackcolorId()));
                }
                // getTitleRoundSize() is a dimension resource id, turned into pixels for the two
                // top corners.
                if (mActivityinfo.getTitleRoundSize() > 0) {
                    titleLayout.getDelegate().setTopLeftRadius(mContext.getResources().getDimensionPixelSize(mActivityinfo.getTitleRoundSize()));
                    titleLayout.getDelegate().setTopRightRadius(mContext.getResources().getDimensionPixelSize(mActivityinfo.getTitleRoundSize()));
                }
            }
            // This is the only place the title bar is made visible, so it appears only after
            // loading finishes.
            ViewFitterUtilKt.setVisibleOrGoneSafely(titleLayout, true);
            if (mActivityinfo.isTitleRightIsShow() && rightIv != null) {
                // Right-icon type 1 shows a grey-tinted help icon; other types keep the layout's
                // own image.
                if (mActivityinfo.getTitleRightType() == 1 && mContext != null) {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_helper_gray);
                    if (drawable != null) {
                        drawable.setTint(ContextCompat.getColor(mContext, R.color.color_737576));
                        rightIv.setImageDrawable(drawable);
                    }
                }
                ViewFitterUtilKt.setVisibleOrGoneSafely(rightIv, true);
            }
        }
    }

    /**
     * Bus registry from the ActionBus singleton, used for both register and unregister.
     */
    private BroadcastRegistry getDataBroadcase() {
        return ActionBus.getInstance().getRegistry();
    }

    /**
     * Retry counter for measureH5Height; reset to 0 on success or after the fifth attempt.
     */
    private int count = 0;

    /**
     * 重置dialog弹窗高度
     */
    private void resetDialogHeight(int measuredHeight) {
        // design_bottom_sheet is the Material bottom-sheet container; setting its height and peek
        // height to the same value opens the sheet fully at that height.
        View v = getWindow().findViewById(R.id.design_bottom_sheet);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = measuredHeight;
        v.setLayoutParams(params);
        BottomSheetBehavior.from(v).setPeekHeight(measuredHeight);
    }

    /*重置WebView再跟布局高度*/
    private void setWebViewHeight(int measuredHeight) {
        ViewGroup.LayoutParams params = mWebView.getLayoutParams();
        params.height = measuredHeight;
        mWebView.setLayoutParams(params);
        resetDialogHeight(measuredHeight);
    }

    /**
     * Up to five measurements: the 1st failure retries after 500 ms, the 2nd hides the spinner and
     * retries after 1000 ms, the 3rd and 4th retry after 1000 ms, and the 5th gives up. A zero
     * measure falls back to content height in CSS pixels times density, e.g. 400 × 3 = 1200 px.
     */
    private void measureH5Height() {
        if (mWebView != null) {
            count++;
            mWebView.measure(0, 0);
            int measuredHeight = mWebView.getMeasuredHeight();
            LogUtil.logDebugTagged(Tag, "measureH5Height=========" + measuredHeight);
            if (measuredHeight == 0) {
                measuredHeight = (int) (mWebView.getContentHeight()
                        * AppGlobals.appContext.getResources().getDisplayMetrics().density);
            }
            LogUtil.logDebugTagged(Tag, "measureH5Height=========" + measuredHeight + "   count  = " + count);
            if (measuredHeight > 0) {
                count = 0;
                dismisPbLoading();
                resetDialogHeight(measuredHeight);
                mWebView.getLayoutParams().height = measuredHeight;
            } else if (count < 5) {
                if (count >= 2) {
                    if (count == 2) {
                        dismisPbLoading();
                    }
                    mWebView.postDelayed(this::measureH5Height, 1000);
                } else {
                    mWebView.postDelayed(this::measureH5Height, 500);
                }

            } else {
                count = 0;
            }
        }
    }

    @Override
    public void onDismissDialog(DialogInterface dialog) {
        if (registerReceiver()) {
            getDataBroadcase().unregister(receiver);
        }
        if (CelebrationParty.INSTANCE.getPartyClickCurrent() != null) {
            ActionBus.getInstance().sendAction("action_show_next_url");
        } else {
            ActionBus.getInstance().sendAction("action_bestop_dialog_restart");
        }
        super.onDismissDialog(dialog);
    }

    /**
     * 派发通知
     */
    @Override
    public void onReceive(String action, int productId, Bundle extras) {
        if (mWebView == null) {
            return;
        }
        if (TextUtils.equals("action_web_pay_success", action)) {
            //支付成功
            mWebView.loadUrl("javascript:paySuccess()");
            ToastUtil3.showLong("支付成功");
            mWebView.reload();
        } else if (TextUtils.equals(action, "action_live_room_socket")) {
            // The chat JSON is quoted as a JS string literal. Switch value 0 uses
            // evaluateJavascript and logs the result; any other value uses a javascript: URL.
            if (mWebView != null && extras != null && !TextUtils.isEmpty(extras.getString("chatJson"))) {
                if (AppConfig.getInstance().getWebviewRefreshNewSwitch() == 0) {
                    mWebView.evaluateJavascript("javascript:roomSocket(" + JSONObject.quote(extras.getString("chatJson")) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            LogUtil.logVerboseTagged("chromium", "result = " + value);
                        }
                    });
                } else {
                    mWebView.loadUrl("javascript:roomSocket(" + JSONObject.quote(extras.getString("chatJson")) + ")");
                }
            }
        } else if (TextUtils.equals(action, "action_refresh_web_url")) {
            mWebView.reload();
        } else if (TextUtils.equals(action, "action_configuration_changed")) {
            // Recomputes widths with the same pad or full-width rule as initDatas; params are
            // changed in place on the existing views.
            try {
                if (mContext instanceof Activity) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        //根据页面模式设置宽度
                        if (ClickGuard.isPadMode(((Activity) mContext))) {
                            //平板设置宽度为屏幕宽度50%
                            mRlWeb.getLayoutParams().width = ViewFitterUtilKt.getScreenWidth(mContext) / 2;
                            mWebView.getLayoutParams().width = ViewFitterUtilKt.getScreenWidth(mContext) / 2;
                            titleLayout.getLayoutParams().width = ViewFitterUtilKt.getScreenWidth(mContext) / 2;
                        } else {
                            mRlWeb.getLayoutParams().width = ViewFitterUtilKt.getScreenWidth(mContext);
                            mWebView.getLayoutParams().width = ViewFitterUtilKt.getScreenWidth(mContext);
                            titleLayout.getLayoutParams().width = ViewFitterUtilKt.getScreenWidth(mContext);
                        }
                    } else {
                        mRlWeb.getLayoutParams().width = ViewFitterUtilKt.getScreenWidth(mContext);
                        mWebView.getLayoutParams().width = ViewFitterUtilKt.getScreenWidth(mContext);
                        titleLayout.getLayoutParams().width = ViewFitterUtilKt.getScreenWidth(mContext);
                    }
                }
            } catch (Exception exception) {
            }
        } else if (TextUtils.equals(action, "action_insert_schedule")) {
            // Missing extras default to event id 0 and an empty title; the pair goes to the page
            // as quoted JSON.
            long eventId = extras.getLong("eventId", 0L);
            String title = extras.getString("title", "");
            ScheduleData scheduleData = new ScheduleData(title, eventId);
            String json = GsonUtil.toJson2(scheduleData);
            if (mWebView != null) {
                LogUtil.logDebugTagged("addTheSchedule", "json" + json);
                mWebView.loadUrl("javascript:insertSchedule(" + JSONObject.quote(json) + ")");
            }
        }

    }

    /**
     * Must stay in step with the branches in onReceive; an action added here but not handled there
     * is ignored.
     */
    public void setBroadcastFilter(IntentFilter intentFilter) {
        intentFilter.addAction("action_web_pay_success");
        intentFilter.addAction("action_live_room_socket");
        intentFilter.addAction("action_refresh_web_url");
        intentFilter.addAction("action_configuration_changed");
        intentFilter.addAction("action_insert_schedule");

    }


    /**
     * When true, dismissal also sends the close-page action.
     */
    private boolean mSendCloseEvent;

    @Override
    public void initView() {
        super.initView();
        mRlRootView = findViewById(R.id.rl_rootView);
        mRlWeb = findViewById(R.id.rl_web);
        mPbLoading = findViewById(R.id.pb_loading);
        titleLayout = findViewById(R.id.titlt_layout);
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(velnelio.m55lp.xizjl.R.id.title);
        rightIv = findViewById(R.id.iv_share_button);
        // Uses the application context so the provider does not hold the dialog's context.
        mTTAdProvider = SdkManagerRouter.INSTANCE.getTTAdManager(mContext.getApplicationContext());
        if (mActivityinfo != null) {
            // This activity name sets the seven-day watch flag, and new open type 1 forces a ratio
            // of 1, meaning a sheet as tall as the screen's long side.
            if (TextUtils.equals(mActivityinfo.getActivity_name(), "7天观看活动")) {
                CelebrationParty.INSTANCE.setSevenDayWatch(true);
            }
            if (mActivityinfo.getNewOpenType() == 1) {
                heightRatio = 1;
            }
            if (mActivityinfo.getBannerId() == 1) {
                CelebrationParty.INSTANCE.setStickyDialogShowing(false);
            }
        }

    }

    @Override
    public void initEvents() {
        super.initEvents();
        backIv.setOnClickListener(v -> onBackIvClick(v));
        rightIv.setOnClickListener(v -> onRightIvClick(v));

        // Tapping the root layout outside the web panel closes the dialog.
        mRlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mSendCloseEvent) {
                    ActionBus.getInstance().sendAction("action_close_page_and_restart_dialog");
                }
                CelebrationParty.INSTANCE.setDialogOpen(false);
                if (CelebrationParty.INSTANCE.getPartyClickCurrent() != null) {
                    ActionBus.getInstance().sendAction("action_show_next_url");
                } else if (!CelebrationParty.INSTANCE.getPartyWebClosed()) {
                    ActionBus.getInstance().sendAction("action_bestop_dialog_restart");
                }
                mRlWeb.clearAnimation();
                // Destroys the WebView after dismissal, which is why later callbacks check
                // mWebView for null.
                onDestroy();
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Paired with setDialogOpen(false) in the dismiss listener.
                CelebrationParty.INSTANCE.setDialogOpen(true);
            }
        });
    }

    /**
     * Back is handed to the page's own handler rather than closing the dialog, and the help icon
     * is shown again for type 1. The dialog only closes when there is no WebView or the call
     * throws.
     */
    private void onBackIvClick(View view) {
        try {
            if (mWebView != null) {
                mWebView.loadUrl("javascript:honorMedalMethos()");
                if (mActivityinfo != null && mActivityinfo.getTitleRightType() == 1) {
                    rightIv.setVisibility(View.VISIBLE);
                }
            } else {
                dismiss();
            }
        } catch (Exception exception) {
            dismiss();
        }
    }

    private void onRightIvClick(View v) {
        // Type 1 opens the rule page inside the WebView and hides the icon until the back icon
        // shows it again.
        if (mActivityinfo != null && mActivityinfo.getTitleRightType() == 1) {
            //荣誉勋章的规则页面
            try {
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:honorMedalRule()");
                    rightIv.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Reloads the page so it picks up new binding state; does nothing after destroy.
     */
    public void bindPhoneUpdate() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    @Override
    public void onBackPressed() {
        // Title-bar activities route system back to the page's handler; all other pages use the
        // default dialog back handling.
        if (mActivityinfo != null && mActivityinfo.isShowTitle()) {
            if (mWebView != null) {
                try {
                    mWebView.loadUrl("javascript:honorMedalMethos()");
                } catch (Exception e) {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Loads a blank page and clears history before detaching and destroying the WebView, then
     * nulls it so callbacks stop; the ad provider is released too.
     */
    private void onDestroy() {
        /*
         * 清除WebView缓存
         * */
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        if (mTTAdProvider != null) {
            mTTAdProvider.onRelease();
        }
    }

    private void showGiftDialog(int giftNum) {
        // Runs only while the dialog is showing and the WebView is alive. More than one gift shows
        // a dialog whose clicks, except type 2, bind the ad to the page; otherwise a plain dialog
        // is shown.
        if (isShowing() && mWebView != null) {
            if (giftNum > 1) {
                ExcitationVideoDialog dialog = new ExcitationVideoDialog(mContext, true);
                dialog.show();
                dialog.setOnClickCallback(new BaseDialog.OnClickCallback() {
                    @Override
                    public void onClickType(int clickType) {
                        if (clickType != 2) {
                            if (mTTAdProvider != null) {
                                if (AppGlobals.currentUser != null) {
                                    mTTAdProvider.bindWebView(mWebView, AppGlobals.currentUser.getUid());
                                }
                            }
                        }
                    }
                });
            } else {
                new ExcitationVideoDialog(mContext, false).show();
            }
        }
    }
}
