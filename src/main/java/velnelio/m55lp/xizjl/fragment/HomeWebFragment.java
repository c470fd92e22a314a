/*
 * Hosts one H5 page as a home tab in a full-size TouchWebView inside a pull-to-refresh layout, and
 * bridges the page to native features through a JavaScript interface named myFun. initView reads
 * the URL, transparency flag and theme colour from the arguments and appends a navHeight query
 * parameter; initData then builds the WebView, loads that URL and registers the bridge, so it
 * expects initView to have run first. Page calls arrive on a background thread and are moved to
 * the UI thread before touching views. Pulling to refresh calls the page's start9Refresh, and the
 * page ends the spinner through end9Refresh or by finishing a load. Video upload is a round trip:
 * the page asks for it, the user picks one video, its JSON goes back to upLoadVideo, and the token
 * result returns through mHandler as upLoadVideoCompleted('1') or ('0').
 */
package velnelio.m55lp.xizjl.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selector.picture.entity.Photo;
import com.tencent.qcloud.tim.uikit.utils.GlideEngine;

import java.util.ArrayList;

import com.blankj.utilcode.util.GsonUtils;
import app.util.AppUtils;
import app.util.BaseWebInterface;
import app.util.ClickGuard;
import ripple.DensityUtil2;
import app.util.LogUtil;
import app.util.SafeThreadPool;
import app.util.ShareHelper;
import api.callback.PermissionRequester;
import com.selector.picture.EasyPhotos;
import app.statusbar.core.StatusBarUtil;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.LiveRoomWebCenterDialogActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.HtmlUserInfo;
import velnelio.m55lp.xizjl.bean.UploadVideo;
import velnelio.m55lp.xizjl.common.SwitchAccountsManager;
import velnelio.m55lp.xizjl.common.util.CustomWebClient;
import velnelio.m55lp.xizjl.common.util.WebViewInterface;
import app.extension.ExtKt;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.game.UpdateService;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.manager.HomeJumpRoomManager;
import velnelio.m55lp.xizjl.manager.UpLoadVideoManager;
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog;
import velnelio.m55lp.xizjl.view.PictureSelectorDialog;
import velnelio.m55lp.xizjl.view.TouchWebView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

import kotlin.Unit;

/**
 * H5 TAB(WEB)
 *
 */
public class HomeWebFragment extends BaseManagerFragment {
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout mRlRootView;

    /**
     * 设置上拉的距离
     */
    private String onRefersh = "s11排位福利";
    /**
     * Parent container for the WebView, which is created in code and added here rather than
     * inflated; it is also tinted with activityTopicColor.
     */
    private RelativeLayout mRlWeb;
    private TouchWebView mWebView;
    /**
     * Starts empty, replaced by the "h5Url" argument in initView and then extended with the
     * navHeight parameter before initData loads it.
     */
    private String url = "";
    private ProgressBar mPbLoading;
    private Context mContext;
    public static final String KEY_TAB_PAGE_POSITION = "page_position";
    /**
     * Read from the "isTransparent" argument; 0 makes onViewCreated add top padding for the status
     * bar and a 48dp title bar, any other value lets the page draw under them.
     */
    private int isTransparent = 0;
    /**
     * Colour string from the arguments, parsed with Color.parseColor for the web container and the
     * refresh header; a value that fails to parse leaves the default colours.
     */
    private String activityTopicColor;

    /**
     * Created lazily on first use and reused, then dismissed and dropped in onDestroy.
     */
    private PictureSelectorDialog pictureSelectorDialog;

    /**
     * 是否需要设置颜色
     */
    private boolean needSetColor = true;

    /**
     * Closes the host activity only if it is still alive; posted with a 3 second delay when a URL
     * fails the ExtKt.isUrlHijacked check.
     */
    private void finishActivity() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * Loads an empty document, detaches the view and destroys it, then nulls the field; every
     * callback here checks mWebView for null, so late page or handler calls after destruction
     * return without effect.
     */
    private void destroyWebView() {
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mRlWeb.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * Reports press and release to HomeJumpRoomManager, with the release ignored while
     * ZalvoTiaApplication.homeJumpDisabled is set. Returning false leaves the event unconsumed so
     * the WebView still scrolls and clicks normally.
     */
    private boolean handleWebTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            HomeJumpRoomManager.Companion.getInstance().onTouchDown();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!ZalvoTiaApplication.homeJumpDisabled) {
                HomeJumpRoomManager.Companion.getInstance().onTouchUp(getActivity());
            }
        }
        return false;
    }

    /**
     * Matches the WebView DownloadListener signature; only the URL is used. Only URLs ending in
     * ".apk" start UpdateService with fixed extras, e.g. a link to a .zip file is silently
     * ignored, as is any download once the activity is finishing.
     */
    private void startApkDownload(String url, String ua, String cd, String mt, long cl) {
        if (!TextUtils.isEmpty(url)
                && url.endsWith(".apk")
                && getActivity() != null
                && !getActivity().isFinishing()) {
            Intent gameService = new Intent(getActivity(), UpdateService.class);
            gameService.putExtra("KeyGameName", "安装包下载");
            gameService.putExtra("KeyDownUrl", url);
            gameService.putExtra("installpattern", 0);
            gameService.putExtra("KeyGameFrom", GameCenterHelper.GAME_TYPE_LIVE);
            gameService.putExtra("KeyGameType", 4);
            getActivity().startService(gameService);
        }
    }

    private void shareContent(String str) {
        ShareHelper.share((Activity) mContext, str);
    }

    /**
     * Kotlin callback from PictureSelectorDialog; the Integer argument is not used and null is
     * returned to satisfy the Unit return type. The album opens only through the permission
     * request's callback.
     */
    private Unit requestPhotoAlbum(Integer integer) {
        PermissionRequester.getInstance().request(getActivity(), this::startPhotoAlbum);
        return null;
    }

    /**
     * 分享广告
     */
    private void shareAdvertise(String shareContent) {
        // Bridge calls come in on the WebView's background thread, so the share is posted to the
        // WebView to run on the UI thread.
        if (mContext != null && mWebView != null) {
            try {
                mWebView.post(() -> shareContent(shareContent));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from the page bridge, so the dialog is shown through runOnUiThread, and skipped when
     * the activity is gone or finishing.
     */
    private void showUpLoadDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(this::showPictureSelector);
        }
    }

    /**
     * Request code shared by startPhotoAlbum and onActivityResult so the album result can be
     * recognised.
     */
    private static final int REQUEST_CODE_VIDEO = 1013;

    /**
     * Opens the album limited to one video, with the camera option enabled; the result returns to
     * onActivityResult under REQUEST_CODE_VIDEO.
     */
    private void startPhotoAlbum() {
        EasyPhotos
                .createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("velnelio.m55lp.xizjl.provider")
                .setCount(1)
                .setCameraLocation(0)
                .onlyVideo()
                .start(REQUEST_CODE_VIDEO);
    }

    private void showPictureSelector() {
        if (pictureSelectorDialog == null) {
            pictureSelectorDialog = new PictureSelectorDialog(getActivity(), false,
                    this::requestPhotoAlbum);
        }
        pictureSelectorDialog.show();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages arriving after destroyWebView are dropped here.
            if (mWebView == null) {
                return;
            }
            switch (msg.what) {
                case -1000:
                    //请求视频token的成功回调
                    mWebView.loadUrl("javascript:upLoadVideoCompleted('1')");

                    break;
                case -1001:
                    //请求视频token的失败回调
                    mWebView.loadUrl("javascript:upLoadVideoCompleted('0')");
                    break;
            }
        }
    };

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Both the layout params and the addView call use MATCH_PARENT so the WebView fills
        // mRlWeb.
        RelativeLayout.LayoutParams mWebViewLayoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);

        mWebView = new TouchWebView(mContext);
        mWebView.setClickable(true);
        mWebView.setLayoutParams(mWebViewLayoutParams);
        mRlWeb.addView(mWebView, mWebViewLayoutParams);

        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

        // User info fetched once here and passed to WebViewInterface; later user changes are not
        // pushed to the page by this code.
        HtmlUserInfo info = AppUtils.getUserInfo("");
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDomStorageEnabled(true);
        // Lollipop and later allow mixed http/https content in compatibility mode and use a
        // hardware layer; KitKat also uses hardware, and Honeycomb up to before KitKat falls back
        // to a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Alpha 1 out of 255 keeps the view almost fully transparent during a load; it is set
        // again in shouldOverrideUrlLoading and loadUrlDelayed and cleared to 0 when a page
        // finishes.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        // When the URL fails this check nothing is loaded and the activity closes after 3 seconds;
        // otherwise the URL built in initView is loaded.
        if (ExtKt.isUrlHijacked(url)) {
            if (null != mHandler) {
                mHandler.postDelayed(this::finishActivity, 3000);
            }
        } else {
            mWebView.loadUrl(url);
        }

        //添加WebViewClient 监听
        mWebView.setOnTouchListener(this::handleWebTouch);
        // The second argument to CustomWebClient is passed as false; the overrides add refresh,
        // progress and background handling on top of its behaviour.
        mWebView.setWebViewClient(new CustomWebClient(getActivity(), false) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Guards against a load finishing after destroyWebView has nulled the field.
                if (mWebView == null) {
                    return;
                }
                // Ends a pull-to-refresh that led to a page load, in addition to the page's own
                // end9Refresh call.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                ViewFitterUtilKt.setVisible(mPbLoading, false);

                if (mWebView != null) {
                    mWebView.setBackgroundColor(0);
                }
                if (mRlWeb != null) {
                    mRlWeb.setBackgroundColor(0);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (mWebView != null) {
                    mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The anonymous BaseWebInterface below holds the fragment-side handlers, and the whole
        // WebViewInterface is exposed to page scripts as myFun.
        WebViewInterface wvi = new WebViewInterface(
                mContext,
                info,
                new BaseWebInterface((Activity) mContext, "", 2) {
                    @Override
                    public void backLoadUrl(String url) {
                        String message = "backLoadUrl: " + url;
                        if (mWebView == null) {
                            return;
                        }
                        SafeThreadPool.runOnUiThread(() -> loadUrlDelayed(url));
                    }

                    // Applies the same ExtKt.isUrlHijacked check as the first load: a failing URL
                    // is not loaded and the activity is closed after 3 seconds through the
                    // fragment's handler.
                    private void loadUrlDelayed(String url) {
                        if (mWebView != null) {
                            mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
                            if (ExtKt.isUrlHijacked(url)) {
                                if (null != HomeWebFragment.this.mHandler) {
                                    HomeWebFragment.this.mHandler.postDelayed(this::closeActivity, 3000);
                                }
                            } else {
                                mWebView.loadUrl(url);
                            }
                        }
                    }

                    @Override
                    public void openPage(String title, String url) {
                        if (SwitchAccountsManager.INSTANCE.isSwitching()) {
                            return;
                        }
                    }

                    /**
                     * 重置webView的背景为透明
                     */
                    @Override
                    public void resetWebViewBackground() {
                        SafeThreadPool.runOnUiThread(() -> {
                            if (mWebView != null) {
                                mWebView.setBackgroundColor(0);
                            }
                        });
                    }

                    @Override
                    public void doShareavascript(String shareInfo) {
                        shareAdvertise(shareInfo);
                    }

                    @Override
                    public void showFullScreenDialog(String url) {
                        super.showFullScreenDialog(url);
                        if (null != HomeWebFragment.this.mContext) {
                            Intent intent = new Intent(HomeWebFragment.this.mContext, LiveRoomWebCenterDialogActivity.class);
                            try {
                                intent.putExtra("roomId", "");
                            } catch (Exception e) {
                            }
                            intent.putExtra("url", url);
                            intent.putExtra("show_type", 2);
                            HomeWebFragment.this.mContext.startActivity(intent);
                        }
                    }

                    /**
                     * 点击打开广告页面
                     */
                    @Override
                    public void startAdvertise(String url, String title) {
                        SafeThreadPool.runOnUiThread(() -> openAdvertise(title, url));
                    }

                    private void openAdvertise(String title, String url) {
                        AdvertiseActivity.start(HomeWebFragment.this.getContext(), false, title, url);
                    }

                    @Override
                    public void closeWebViewPage() {
                    }

                    @Override
                    public void goQuicklyPay() {
                        if (HomeWebFragment.this.mContext instanceof Activity) {
                            ((Activity) HomeWebFragment.this.mContext).runOnUiThread(this::showQuickPay);
                        }
                    }

                    private void showQuickPay() {
                        ZhiFuFastCDialog.Companion.showFastPayDialog(HomeWebFragment.this.mContext, this::reloadWebView);
                    }

                    private void reloadWebView() {
                        if (mWebView != null) {
                            mWebView.reload();
                        }
                    }

                    @Override
                    public void getRefershHeight(String value) {
                        super.getRefershHeight(value);
                        onRefersh = value;
                        LogUtil.debug("WebActivityDialog : ", value);
                    }

                    @Override
                    public void s13WebViewBackground(String colors) {
                        super.s13WebViewBackground(colors);
                        if (needSetColor && refreshLayout != null && !TextUtils.isEmpty(colors)) {
                            SafeThreadPool.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (HomeWebFragment.this.mContext != null) {
                                        try {
                                            if (refreshLayout != null && !TextUtils.isEmpty(colors)) {
                                                refreshLayout.setBackgroundColor(Color.parseColor(colors));
                                                refreshLayout.setPrimaryColors(Color.parseColor(colors));
                                            }
                                            needSetColor = false;
                                        } catch (Exception e) {
                                            try {
                                                if (refreshLayout != null && !TextUtils.isEmpty(colors)) {
                                                    String[] split = colors.split("\"");
                                                    refreshLayout.setBackgroundColor(Color.parseColor(split[1]));
                                                    refreshLayout.setPrimaryColors(Color.parseColor(split[1]));
                                                }
                                                needSetColor = false;
                                            } catch (Exception e1) {
                                            }
                                        }
                                    }
                                }

                            });
                        }
                    }

                    @Override
                    public void upLoadVideoForWeb() {
                        showUpLoadDialog();
                    }

                    @Override
                    public void upLoadVideoForWebNext(String webVideoInfo) {
                        UpLoadVideoManager.INSTANCE.getVideoToken(webVideoInfo, HomeWebFragment.this.mHandler);
                    }

                    @Override
                    public void end9Refresh() {
                        SafeThreadPool.runOnUiThread(this::finishRefreshing);
                    }

                    private void finishRefreshing() {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void setHeightRatio(String ratio) {
                        LogUtil.debug("setHeightRatio  ratio=" + ratio);
                    }

                    // Same alive check as finishActivity, used from loadUrlDelayed when a URL
                    // fails the check.
                    private void closeActivity() {
                        Activity activity = HomeWebFragment.this.getActivity();
                        if (activity != null && !activity.isFinishing()  && !activity.isDestroyed()) {
                            activity.finish();
                        }
                    }
                });

        // Registered after the first loadUrl call, together with the myFun bridge.
        mWebView.setDownloadListener(this::startApkDownload);
        mWebView.addJavascriptInterface(wvi, "myFun");
    }


    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        mRlRootView = mRootView.findViewById(R.id.rl_rootView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);

        // WebView
        mRlWeb = mRootView.findViewById(R.id.rl_web);
        mPbLoading = mRootView.findViewById(R.id.pb_loading);
        mContext = getActivity();

        // Only pull-down refresh is used; pulling down asks the page to reload its data through
        // start9Refresh rather than reloading the WebView.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                if (mWebView != null) {
                    try {
                        mWebView.loadUrl("javascript:start9Refresh()");
                    } catch (Exception e) {
                        //ignore
                    }
                }
            }
        });

        //接收上个页面传递过来的数据
        Bundle bundle = getArguments();
        // Without arguments, url stays empty and the default colours and isTransparent value 0 are
        // kept.
        if (bundle != null) {
            url = bundle.getString("h5Url");
            isTransparent = bundle.getInt("isTransparent");

            activityTopicColor = bundle.getString("activityTopicColor");
        }

        //设置背景色
        if (!TextUtils.isEmpty(activityTopicColor)) {
            try {
                mRlWeb.setBackgroundColor(Color.parseColor(activityTopicColor));
                refreshLayout.setBackgroundColor(Color.parseColor(activityTopicColor));
                refreshLayout.setPrimaryColors(Color.parseColor(activityTopicColor));

            } catch (Exception e) {

            }
        }

        // The status bar height is converted from px to dp and 38 is added, then appended as a
        // query parameter. For example, a 24dp status bar gives navHeight=62.0, so "a/b?x=1"
        // becomes "a/b?x=1&navHeight=62.0" and "a/b" becomes "a/b?navHeight=62.0".
        String navHeight = "navHeight=" + (DensityUtil2.pxToDp(mContext, StatusBarUtil.getStatusBarHeight(mContext)) + 38.0F);
        if (url.contains("?")) {
            url += "&" + navHeight;
        } else {
            url += "?" + navHeight;
        }
        if (mContext == null) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (photos != null && !photos.isEmpty()) {
                Photo photo = photos.get(0);
                String path = photo.getPath();
                long time = photo.getTime();
                String uid = ClickGuard.getUserId();
                String name = photo.getName();
                String type = photo.getType();
                long size = photo.getSize();
                UploadVideo uploadVideo = new UploadVideo(uid, time, name, type, size, path);
                String json = GsonUtils.toJson(uploadVideo);
                LogUtil.info("photo_video", "json" + ':' + json);
                mWebView.loadUrl("javascript:upLoadVideo('" + json + "')");

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pictureSelectorDialog != null) {
            if (pictureSelectorDialog.isShowing()) {
                pictureSelectorDialog.dismiss();
            }
            pictureSelectorDialog = null;
        }
        destroyWebView();
    }

    @Override
    public boolean registerReceiver() {
        return true;
    }

    @Override
    public void onReceive(String action, int type, Bundle bundle) {
        super.onReceive(action, type, bundle);
        // A double tap on the home tab calls autoRefresh, which runs the same onRefresh path as a
        // manual pull and so calls the page's start9Refresh.
        if (TextUtils.equals("action_main_page_double_click", action)) {
            if (null != refreshLayout) {
                refreshLayout.autoRefresh();
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // For example, with a 72px status bar and 48dp equal to 144px at density 3, the top
        // padding grows by 216px while the other sides keep their existing padding.
        super.onViewCreated(view, savedInstanceState);
        //非透明模式下为状态栏和标题栏留出顶部空间
        if (isTransparent == 0 && getActivity() != null) {
            int paddingLeft = view.getPaddingLeft();
            int paddingTop = view.getPaddingTop() + StatusBarUtil.getStatusBarHeight(getActivity()) + ClickGuard.dpToPx(getActivity(), 48.0F);
            int paddingRight = view.getPaddingRight();
            int paddingBottom = view.getPaddingBottom();
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        super.setBroadcastFilter(intentFilter);
        // Adds the double-click action to the base filter so onReceive can trigger a refresh from
        // it.
        intentFilter.addAction("action_main_page_double_click");
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home_tab_web;
    }
}
