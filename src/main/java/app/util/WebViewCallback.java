/*
 * Turns BaseWebInterface into an abstract base whose hooks all do nothing by default, so a
 * subclass overrides only the events it needs, including the inherited page actions pushWebview,
 * closeWebViewPage and getUploadImg.
 */
package app.util;

import android.app.Activity;

public abstract class WebViewCallback extends BaseWebInterface {

    public WebViewCallback(Activity activity, String title, int height) {
        super(activity, title, height);
    }

    public void onHide(){}

    public void onEvent(String id, String result){}

    public void onShow(){}

    public void onTitleChanged(String title){}

    public void onReload(){}

    public void onBack(){}

    public void onClose(){}

    public void onMessage(String message){}

    // The page's JavaScript calls that JsBridge forwards.
    public void onBackToHome(){}

    public void onCheckUpdateApp(String version, String url){}

    public void onClosePersonHelpH5(){}

    public void onJsAlertShow(String data){}

    public void onJumpRealNameAuthPage(){}

    public void onPushToUnionRecruitVC(){}

    public void onSetNavTitle(){}

    public void onUploadImageFromClient(String msg){}

    @Override
    public void pushWebview(String url) {

    }

    @Override
    public void closeWebViewPage() {

    }

    @Override
    public void getUploadImg(String url) {

    }
}
