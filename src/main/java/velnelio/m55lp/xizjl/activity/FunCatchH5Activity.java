/*
 * Hosts one web page in a full-screen WebView under a custom title bar. onCreate reads the "url"
 * extra, builds the HtmlUserInfo and wires the title bar. initWebView then sets up the WebView
 * settings, a client that sends non-web schemes to other apps, a download handler and a JavaScript
 * bridge named "myFun", and only after that loads the URL. Through the bridge the page can replace
 * the stored url and retitle the bar. The back arrow and the hardware back key share one routine
 * that steps back through WebView history before leaving the activity.
 */
package velnelio.m55lp.xizjl.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import velnelio.m55lp.xizjl.R;

import app.util.BaseWebInterface;
import app.util.DomainConfigManager;
import app.util.ToastUtil2;
import lib.core.base.module.util.CommonUtils;

import velnelio.m55lp.xizjl.bean.HtmlUserInfo;
import velnelio.m55lp.xizjl.common.util.CustomWebClient;
import velnelio.m55lp.xizjl.common.util.WebViewInterface;
import app.extension.ExtKt;

public class FunCatchH5Activity extends FragmentActivity {
    private WebView webView;
    private ProgressBar mProgressBar;
    private HtmlUserInfo info = null;
    public TextView tilteView;
    private WebViewInterface webViewInterface;
    private String url; //路径

    /**
     * Does nothing once the activity is finishing or destroyed, so the delayed close scheduled in
     * initWebView is harmless if the user has already left.
     */
    private void finishIfAlive() {
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    private void initHtmlInfo() {
        // initWebView reads info.getRid() directly, so this must run first and yield a non-null
        // info; onCreate keeps that order.
        info = CommonUtils.getHtmlUserInfo("");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(velnelio.m55lp.xizjl.R.layout.ns_funcatch_detail);
        // url stays null when the intent has no extras or no "url" key; initWebView then skips
        // loading and the page stays blank.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null)
                url = bundle.getString("url");
        }

        // Both views must be looked up before initWebView, which uses them.
        webView = (WebView) findViewById(velnelio.m55lp.xizjl.R.id.detailContent_web);
        mProgressBar = (ProgressBar) findViewById(velnelio.m55lp.xizjl.R.id.web_progressbar);
        initHtmlInfo();
        initTitleBar();
        initWebView();
    }

    private void initTitleBar() {
        tilteView = (TextView) findViewById(R.id.title);
        // This placeholder stays until the page calls setNavTitle through the bridge.
        tilteView.setText("我的");
        ImageView backButton = (ImageView) findViewById(R.id.back);
        TextView rightBtn = (TextView) findViewById(velnelio.m55lp.xizjl.R.id.right_btn);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow uses the same history-aware logic as the hardware back key.
                iswebviw();
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FunCatchH5Activity.this, AdvertiseActivity.class);
                // The help page address goes through replaceDomain before it is handed to
                // AdvertiseActivity, with sharing turned off.
                String url = DomainConfigManager.Companion.getInstance().replaceDomain("https://www.liveapp.example/notice/810");
                intent.putExtra("url", url);
                intent.putExtra("title", "抓娃娃帮助中心");
                intent.putExtra("noShare", true);
                startActivity(intent);
            }
        });
    }

    public void initWebView() {
        WebSettings mWebSettings = webView.getSettings();
        //允许访问文件
        mWebSettings.setAllowFileAccess(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //设置支持JavaScript
        mWebSettings.setJavaScriptEnabled(true);
        //设置默认编码
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        //使用宽视口
        mWebSettings.setUseWideViewPort(true);
        //按屏幕宽度缩放页面
        mWebSettings.setLoadWithOverviewMode(true);
        //设置支持本地存储
        mWebSettings.setDomStorageEnabled(true);
        //按系统版本设置混合内容与渲染层
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources instead of
            // blocking all of them.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Devices from Honeycomb up to, but not including, KitKat render in software; older
            // devices keep the default layer type.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        //设置WebViewClient
        webView.setWebViewClient(new CustomWebClient(this, true) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows only a toast and does not call super, so the failed page is left as it is.
                ToastUtil2.show(getApplicationContext(), "Failed loading app!");
            }

            //非http链接交给外部应用打开
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // http and https requests go to CustomWebClient's handling, and every other scheme
                // is dealt with below.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldInterceptRequest(view, url);
                }
                try {
                    // Returning null gives no substitute response, so the WebView resolves blob
                    // URLs itself.
                    if (url.startsWith("blob:")) {
                        return null;
                    }
                    // Every remaining scheme except those starting with "data" is offered to other
                    // apps as ACTION_VIEW, for example a custom app scheme link.
                    if (!url.startsWith("data")) {
                        Intent intent;
                        intent = new Intent(
                                Intent.ACTION_VIEW, Uri.parse(url));
                        // As a browser does: a page may only open apps that take links from the web.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // startActivity throws when no app can handle the intent; the user sees a
                    // toast and the request still returns null.
                    CommonUtils.showToast("暂未安装相关应用");
                }
                return null;
            }

        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                // Only the download URL is used: it is opened by whatever app handles ACTION_VIEW,
                // and the user agent, disposition, mime type and length are ignored.
                Uri uri = Uri.parse(s);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        //与js交互
        webViewInterface = new WebViewInterface(this, info, new BaseWebInterface(this, String.valueOf(info.getRid()), 4) {

            @Override
            public void getUrl(String url) {
                // The page can overwrite the stored url, and nothing in this class reloads from it
                // afterwards.
                FunCatchH5Activity.this.url = url;
            }

            @Override
            public void setNavTitle(String title) {
                // JavaScript bridge calls arrive on a background thread, so the title change is
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //根据h5页面的内容，配置导航条内容
                        tilteView.setText(title);
                    }
                });
            }
        });
        // The bridge is registered before loadUrl so that page scripts can see "myFun" while the
        // page is loading.
        webView.addJavascriptInterface(webViewInterface, "myFun");
        if (!TextUtils.isEmpty(url)) {
            // When ExtKt.isUrlHijacked reports the URL, nothing loads and the activity closes
            // itself three seconds later through finishIfAlive.
            if (!ExtKt.isUrlHijacked(url)) {
                webView.loadUrl(url);
            } else {
                webView.postDelayed(() -> finishIfAlive(), 3000);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is always routed to iswebviw, and every key code returns false
                // without reaching super.
                iswebviw();
                return false;
        }
        return false;
    }

    public void iswebviw() {
        // For example, after following two links inside the page, two presses step back through
        // history and a third calls onBackPressed.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            onBackPressed();
        }
    }
}
