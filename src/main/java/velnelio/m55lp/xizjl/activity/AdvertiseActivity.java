/*
 * Opens the web page named by the intent: "url" is loaded in the page's WebView, the title bar
 * shows "advertiseMentTitle" (or "title"), "titleBgColor" colours the bar and "noShare" hides the
 * share button, which otherwise shares the url with "desc". Back steps back in the page history
 * before it closes the screen. The full-screen form ("isScreen" "true") has no title bar and may
 * hide the back button and the status bar.
 */
package velnelio.m55lp.xizjl.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.net.ServerOverride;
import app.util.JsBridge;
import app.util.RoomNavigator;
import app.util.WebViewCallback;
import velnelio.m55lp.xizjl.databinding.NsAdvertiseDetailBinding;

public class AdvertiseActivity extends AppCompatActivity {
    private NsAdvertiseDetailBinding binding;
    /**
     * The page address from the "url" extra, kept in a field so share can append it to the shared
     * text.
     */
    private String url;

    /**
     * @param finish  whether the calling activity closes
     * @param noShare whether the share button is hidden
     */
    public static void start(Context context, boolean finish, boolean noShare, String url, String title) {
        // A null context returns without starting anything, so callers need not check it.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AdvertiseActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Only this form stores "noShare". The title goes under "title", which onCreate reads only
        // when "advertiseMentTitle" is missing or empty.
        intent.putExtra("noShare", noShare);
        open(context, intent, finish);
    }

    public static void start(Context context, boolean finish, String url, String title) {
        start(context, finish, false, url, title);
    }

    /**
     * With no title the bar starts empty, and onReceivedTitle fills it with the page's own title.
     */
    public static void start(Context context, boolean finish, String url) {
        start(context, finish, false, url, null);
    }

    public static void startFullScreenActivity(Context context, String url, String isScreen) {
        startFullScreenActivity(context, url, isScreen, false, false);
    }

    public static void startFullScreenActivity(Context context, String url, String isScreen,
                                               boolean hiddenBack, boolean hiddenStatusBar) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AdvertiseActivity.class);
        intent.putExtra("url", url);
        // The full-screen form always hides the share button and never finishes the caller.
        intent.putExtra("noShare", true);
        // isScreen is passed as a String; onCreate hides the title bar only when it equals "true"
        // exactly, so "1" or "TRUE" leave it shown.
        intent.putExtra("isScreen", isScreen);
        intent.putExtra("hiddenBack", hiddenBack);
        intent.putExtra("hiddenStatusBar", hiddenStatusBar);
        open(context, intent, false);
    }

    private static void open(Context context, Intent intent, boolean finish) {
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The caller closes only after the new screen is started, and only when it is an Activity;
        // with any other context a finish request does nothing.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before the url check, so after an early finish onDestroy still
        // finds binding set and destroys the unused WebView.
        binding = NsAdvertiseDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // An empty or missing url closes the screen at once; nothing below runs, so no listener is
        // set and no page is loaded.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        String title = intent.getStringExtra("advertiseMentTitle");
        if (TextUtils.isEmpty(title)) {
            title = intent.getStringExtra("title");
        }
        binding.title.setText(title);
        String titleBgColor = intent.getStringExtra("titleBgColor");
        if (!TextUtils.isEmpty(titleBgColor)) {
            try {
                // Color.parseColor takes forms such as "#RRGGBB" and "#AARRGGBB" and a few colour
                // names; "#FF0000" turns the bar red.
                binding.rlTitlebar.setBackgroundColor(Color.parseColor(titleBgColor));
            } catch (IllegalArgumentException ignored) {
                // not a colour: the bar keeps its own background
            }
        }
        // The on-screen button goes through onBackPressed, so it too steps back through the page
        // history before it closes the screen.
        binding.nsAdvertiseBackIv.setOnClickListener(v -> onBackPressed());
        if ("true".equals(intent.getStringExtra("isScreen"))) {
            binding.rlTitlebar.setVisibility(View.GONE);
        }
        if (intent.getBooleanExtra("hiddenBack", false)) {
            binding.nsAdvertiseBackIv.setVisibility(View.GONE);
        }
        if (intent.getBooleanExtra("hiddenStatusBar", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (intent.getBooleanExtra("noShare", false)) {
            binding.ivShareButton.setVisibility(View.GONE);
        } else {
            final String desc = intent.getStringExtra("desc");
            // Copied into a final local because title is reassigned above, and a lambda can
            // capture only effectively final variables.
            final String shareTitle = title;
            binding.ivShareButton.setOnClickListener(v -> share(shareTitle, desc));
        }

        WebView webView = binding.advertiseDetailContent;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress arrives as 0 to 100; the bar hides once it reaches 100 and shows again
                // when a new load reports less.
                binding.webProgressbar.setProgress(newProgress);
                binding.webProgressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Only an empty title is filled, so a title from the intent always wins over the
                // page's own.
                if (TextUtils.isEmpty(binding.title.getText()) && !TextUtils.isEmpty(pageTitle)) {
                    binding.title.setText(pageTitle);
                }
            }
        });
        // The page's bridge ("myFun"): it may close this screen or open another page.
        webView.addJavascriptInterface(new JsBridge(this, RoomNavigator.createHtmlUserInfo(""),
                new WebViewCallback(this, title, 4) {
                    @Override
                    public void closeWebViewPage() {
                        // The bridge may call this off the main thread, so finishing is posted to
                        // the UI thread.
                        runOnUiThread(AdvertiseActivity.this::finish);
                    }

                    @Override
                    public void pushWebview(String next) {
                        // The next page opens as a new screen on top of this one; this one stays
                        // open and back returns to it.
                        AdvertiseActivity.start(AdvertiseActivity.this, false, next);
                    }

                    @Override
                    public void startAdvertise(String pageTitle, String next) {
                        AdvertiseActivity.start(AdvertiseActivity.this, false, next, pageTitle);
                    }
                }), "myFun");
        webView.loadUrl(ServerOverride.rewrite(url));
    }

    private void share(String title, String desc) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(desc) ? url : desc + " " + url);
        startActivity(Intent.createChooser(send, title));
    }

    @Override
    public void onBackPressed() {
        // Back first steps back through the page history; the screen closes only when the WebView
        // has no earlier page left.
        if (binding != null && binding.advertiseDetailContent.canGoBack()) {
            binding.advertiseDetailContent.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            // The WebView stops loading and is destroyed before super.onDestroy, so its page and
            // bridge are released along with the screen.
            binding.advertiseDetailContent.stopLoading();
            binding.advertiseDetailContent.destroy();
        }
        super.onDestroy();
    }
}
