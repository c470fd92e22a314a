/*
 * Exposes methods that JavaScript in a WebView page can call by name. Each one forwards to the
 * WebViewCallback given at construction, and the same callback is also handed to the
 * WebViewInterface superclass. Android runs these calls on a WebView background thread rather than
 * the UI thread, so callback code that touches views has to switch threads itself.
 */
package app.util;

import android.content.Context;
import android.webkit.JavascriptInterface;

import velnelio.m55lp.xizjl.bean.HtmlUserInfo;
import velnelio.m55lp.xizjl.common.util.WebViewInterface;

public class JsBridge extends WebViewInterface {

    private WebViewCallback listener;

	public JsBridge(Context context, HtmlUserInfo use, WebViewCallback callback) {
		super(context, use, callback);
        // The callback is also kept here so these methods can reach the callback-specific members
        // that they forward to.
        listener = callback;
	}

    @JavascriptInterface
    public void backToHome() {
        if (listener != null) {
            listener.onBackToHome();
        }
    }

    @JavascriptInterface
    public void checkUpdateApp(String version, String url) {
        listener.onCheckUpdateApp(version, url);
    }

    @Override
    @JavascriptInterface
    public void closePage() {
        listener.closeWebViewPage();
    }

    @JavascriptInterface
    public void closePersonHelpH5() {
        if (listener != null) {
            listener.onClosePersonHelpH5();
        }
    }

    @Override
    @JavascriptInterface
    public void getUploadImg(String arg) {
        listener.getUploadImg(arg);
    }

    @Override
    @JavascriptInterface
    public void jsAlertShow(String data) {
        listener.onJsAlertShow(data);
    }


    @JavascriptInterface
    public void jumpRealNameAuthPage() {
        if (listener != null) {
            listener.onJumpRealNameAuthPage();
        }
    }

    @JavascriptInterface
    public void pushToUnionRecruitVC() {
        if (listener != null) {
            listener.onPushToUnionRecruitVC();
        }
    }

    @Override
    @JavascriptInterface
    public void pushWebview(String filePath) {
        if (listener != null) {
            listener.pushWebview(filePath);
        }
    }

    @Override
    @JavascriptInterface
    public void setNavTitle(String title) {
        // The title string is not passed on; the callback is only told that a title was set.
        if (listener != null) {
            listener.onSetNavTitle();
        }
    }

    @JavascriptInterface
    public void uploadImageFromClient(String msg) {
        listener.onUploadImageFromClient(msg);
    }

}
