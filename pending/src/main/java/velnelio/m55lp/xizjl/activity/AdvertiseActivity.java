/*
 * Opens the web page named by the intent: "url" is loaded in the page's WebView, the title bar
 * shows "advertiseMentTitle" (or "title"), "titleBgColor" colours the bar and "noShare" hides the
 * share button, which otherwise shares the url with "desc". Back steps back in the page history
 * before it closes the screen.
 */
package velnelio.m55lp.xizjl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.net.ServerOverride;
import velnelio.m55lp.xizjl.databinding.NsAdvertiseDetailBinding;

public class AdvertiseActivity extends AppCompatActivity {
    private NsAdvertiseDetailBinding binding;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NsAdvertiseDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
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
                binding.rlTitlebar.setBackgroundColor(Color.parseColor(titleBgColor));
            } catch (IllegalArgumentException ignored) {
                // not a colour: the bar keeps its own background
            }
        }
        binding.nsAdvertiseBackIv.setOnClickListener(v -> onBackPressed());
        if (intent.getBooleanExtra("noShare", false)) {
            binding.ivShareButton.setVisibility(View.GONE);
        } else {
            final String desc = intent.getStringExtra("desc");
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
                binding.webProgressbar.setProgress(newProgress);
                binding.webProgressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(binding.title.getText()) && !TextUtils.isEmpty(pageTitle)) {
                    binding.title.setText(pageTitle);
                }
            }
        });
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
        if (binding != null && binding.advertiseDetailContent.canGoBack()) {
            binding.advertiseDetailContent.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            binding.advertiseDetailContent.stopLoading();
            binding.advertiseDetailContent.destroy();
        }
        super.onDestroy();
    }
}
