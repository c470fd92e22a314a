/*
 * A JavaScript bridge for a WebView: page scripts call its @JavascriptInterface methods, and each
 * call is turned into native work. Most calls are handed to the BaseWebInterface callback, post a
 * named action through the ActionDispatcher singleton with an optional Bundle, or start an
 * activity or dialog from mContext. All methods share three replaceable fields: the context, the
 * callback and the HtmlUserInfo. WebView invokes bridge methods on a background thread, so methods
 * that touch UI first switch to the main thread through runOnMainThread, Activity.runOnUiThread or
 * SafeThreadPool.runOnUiThread. Game-guide flags are kept in three separate stores, each under its
 * own key prefix.
 */
package velnelio.m55lp.xizjl.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Iterator;
import java.util.List;

import com.blankj.utilcode.util.StringUtils;
import app.AppGlobals;
import app.live.core.event.ActionDispatcher;
import app.net.topic.StoreHelper;
import app.core.AppConfig;
import app.core.SettingsStore;
import app.chat.ChatExtraKeys;
import app.util.RoomConst;
import app.util.ToastUtil2;
import app.util.LogUtil;
import app.util.BaseWebInterface;
import app.util.LiveRoomActions;
import app.util.SafeThreadPool;
import app.util.BlackListManager;
import app.util.ToastUtil3;
import app.util.RoomNavigator;
import app.util.ClickGuard;
import app.live.base.core.util.api.ApiManager;
import app.constants.EnterFromSource;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AccountBindPhoneActivity;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.AnchorVideoInfoActivity;
import velnelio.m55lp.xizjl.activity.ConversationActivity;
import velnelio.m55lp.xizjl.activity.DressUpActivity;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AnchorVideo;
import velnelio.m55lp.xizjl.bean.HtmlUserInfo;
import velnelio.m55lp.xizjl.bean.PassCheckBuyBean;
import velnelio.m55lp.xizjl.bean.StoreProps;
import velnelio.m55lp.xizjl.bean.Topic;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.WebPaySelecetBean;
import app.extension.ExtKt;
import velnelio.m55lp.xizjl.fragment.AnchorVideoInfoFragment;
import velnelio.m55lp.xizjl.fragment.DynamicPublicFragment;
import velnelio.m55lp.xizjl.fragment.ServiceHelperFragment;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;
import velnelio.m55lp.xizjl.fragment.store.StoreBuyDialog;
import velnelio.m55lp.xizjl.fragment.store.StoreParentFragment;
import velnelio.m55lp.xizjl.fragment.topic.DynamicTopicDetailsFragment;
import velnelio.m55lp.xizjl.activity.LiveRoomWebCenterDialogActivity;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.dialog.PassCheckOpenDialog;
import velnelio.m55lp.xizjl.view.dialog.PaySelectDialog;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

/**
 * One instance is bound to a WebView, and its public annotated methods are the whole surface the
 * page can reach; the setters let the host swap the callback or user data without rebinding.
 */
public class WebViewInterface {
    /**
     * Context used to start activities and build dialogs. Many paths cast it to Activity or
     * FragmentActivity, so those calls expect it to be one of these.
     */
    private Context mContext;
    /**
     * Receiver for the calls that are forwarded; most forwarding methods check it for null and
     * then do nothing, so a null callback makes those calls no-ops.
     */
    private BaseWebInterface webViewJsCallback;
    /**
     * User and room data; getUserData serializes it, and pushHalfScreenWebview reads it to fill
     * the room extras of the game-page intent.
     */
    private HtmlUserInfo info;

    /**
     * Stores the three references without checking them; any of them may be null, and later calls
     * decide what that means.
     */
    public WebViewInterface(Context ctx, HtmlUserInfo htmlUserInfo, BaseWebInterface webViewJsCallback) {
        this.mContext = ctx;
        this.webViewJsCallback = webViewJsCallback;
        this.info = htmlUserInfo;
    }

    /**
     * Later calls to getUserData and pushHalfScreenWebview see the replaced object.
     */
    public void setHtmlUserInfo(HtmlUserInfo htmlUserInfo) {
        this.info = htmlUserInfo;
    }

    /**
     * Replacing the callback redirects every forwarding method from the next call on.
     */
    public void setWebViewJsCallback(BaseWebInterface webViewJsCallback) {
        this.webViewJsCallback = webViewJsCallback;
    }

    /**
     * Forwards the url unchanged; nothing happens when no callback is set.
     */
    @JavascriptInterface
    public void backLoadUrl(String url) {
        if (webViewJsCallback != null) {
            webViewJsCallback.backLoadUrl(url);
        }
    }

    /**
     * Matches jsAlertShow for the insufficient-balance text. Any other message, including null,
     * appears in a confirm dialog whose listener ignores both buttons, so the dialog only informs.
     * A null context skips the dialog.
     */
    @JavascriptInterface
    public void jsAlertShowDialog(String msg) {
        if (msg != null && msg.contains("余额不足")) {
            if (webViewJsCallback != null) {
                webViewJsCallback.goQuicklyPay();
                webViewJsCallback.showToast(msg);
            }
        } else {
            if (mContext != null) {
                RoomNavigator.showConfirmDialog(mContext, "确定", msg, 1, new RoomNavigator.ConfirmListener() {
                    @Override
                    public void confirm(String password) {
                    }

                    @Override
                    public void cancle() {

                    }
                });
            }
        }
    }

    /**
     * Forwards the refresh signal when a callback is present.
     */
    @JavascriptInterface
    public void end9Refresh() {
        if (webViewJsCallback != null) {
            webViewJsCallback.end9Refresh();
        }
    }

    /**
     * Calls the callback directly, so a callback must be set before the page uses this.
     */
    @JavascriptInterface
    public void closePageToBanner() {
        webViewJsCallback.closePageToBanner();
    }

    /**
     * Toasts must be shown on the main thread. The lambda returns null because runOnMainThread
     * takes a Kotlin function that returns Unit.
     */
    @JavascriptInterface
    public void commonToast(String text) {
        ViewFitterUtilKt.runOnMainThread(() -> {
            ToastUtil3.showShort(text);
            return null;
        });
    }

    @JavascriptInterface
    public void dismissCommonInputDialog() {
        if (webViewJsCallback != null) {
            webViewJsCallback.dismissCommonInputDialog();
        }
    }

    /**
     * Returns 1 or 0 instead of a boolean so the page gets a plain number; the flag is read fresh
     * on each call.
     */
    @JavascriptInterface
    public int isInLiveRoom() {
        return RoomConst.isLiveInterrupted ? 1 : 0;
    }

    /**
     * Starts at -1 so the page gets -1 when no callback is set; otherwise it returns whatever the
     * callback's addTheSchedule produces, with the arguments passed in the same order.
     */
    @JavascriptInterface
    public long addTheSchedule(String type, long eventTitle, int beginTime) {
        long result = -1;
        if (webViewJsCallback != null) {
            result = webViewJsCallback.addTheSchedule(type, eventTitle, beginTime);
        }
        return result;
    }

    /**
     * Removes a calendar event by the id that addTheSchedule returned earlier, when a callback is
     * present.
     */
    @JavascriptInterface
    public void deleteCalendarEventById(long id) {
        if (webViewJsCallback != null) {
            webViewJsCallback.deleteCalendarEventById(id);
        }
    }

    @JavascriptInterface
    public void deleteCalendarEvent() {
        if (webViewJsCallback != null) {
            webViewJsCallback.deleteCalendarEvent();
        }
    }

    @JavascriptInterface
    public void addedTotheInputBox(String msg) {
        if (webViewJsCallback != null) {
            webViewJsCallback.addedTotheInputBox(msg);
        }
    }

    @JavascriptInterface
    public void getGiftNum(int type) {
        if (webViewJsCallback != null) {
            webViewJsCallback.getGiftNum(type);

        }
    }


    /**
     * Defaults to an empty string so the page never gets null when no callback is set.
     */
    @JavascriptInterface
    public String getSweetHandShowGuide() {
        String guidePhote = "";
        if (webViewJsCallback != null) {
            guidePhote = webViewJsCallback.getSweetHandShowGuide();

        }
        return guidePhote;
    }

    @JavascriptInterface
    public void setSweetHandGuide(String guidePhote) {
        if (webViewJsCallback != null) {
            webViewJsCallback.setSweetHandGuide(guidePhote);

        }
    }

    /**
     * Passes the raw JSON string on unparsed; any validation is left to the callback.
     */
    @JavascriptInterface
    public void buriedPointEvent(String jsonStr) {
        if (webViewJsCallback != null) {
            webViewJsCallback.buriedPointEvent(jsonStr);

        }

    }

    @JavascriptInterface
    public void realNameAuch(int type, String urls) {
        if (webViewJsCallback != null) {
            webViewJsCallback.realNameAuch(type, urls);

        }

    }

    @JavascriptInterface
    public void getShareBtnShowState(int shareBtnShowState) {
        if (webViewJsCallback != null) {
            webViewJsCallback.getShareBtnShowState(shareBtnShowState);

        }
    }

    /**
     * No null check here, unlike most forwarders, so this call expects a callback.
     */
    @JavascriptInterface
    public void getShareParams(String params) {
        webViewJsCallback.getShareParams(params);
    }

    @JavascriptInterface
    public void collTaskInfo() {
        if (webViewJsCallback != null) {
            webViewJsCallback.collTaskInfo();
        }
    }

    @JavascriptInterface
    public void openLiveSpeak() {
        if (webViewJsCallback != null) {
            webViewJsCallback.openLiveSpeak();
        }
    }

    @JavascriptInterface
    public void sendThinkingEvent(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
        } catch (Exception e) {

        }
    }

    /**
     * Empty string when no callback; otherwise it returns the callback's string unchanged.
     */
    @JavascriptInterface
    public String getNcodeAndTime() {
        String json = "";

        if (webViewJsCallback != null) {
            json = webViewJsCallback.getNcodeAndTime();

        }
        return json;
    }

    @JavascriptInterface
    public void forceClosePage() {
        webViewJsCallback.forceClosePage();

    }

    /**
     * These no-argument actions post only a name; the screens that listen on ActionDispatcher for
     * that name do the work.
     */
    @JavascriptInterface
    public void openLiveGuard() {
        ActionDispatcher.getInstance().post("show_guard");
    }

    @JavascriptInterface
    public void openHotGmListPage() {
        ActionDispatcher.getInstance().post("action_web_show_little_game_dialog");
    }

    @JavascriptInterface
    public void dismissGiftPopup() {
        ActionDispatcher.getInstance().post("action_web_dismiss_gift_popup");
    }

    /**
     * All four values are forwarded as received; type is not checked here.
     */
    @JavascriptInterface
    public void openLiveAndGift(int type, String roomId, String anchorUid, String giftId) {
        if (webViewJsCallback != null) {
            webViewJsCallback.openLiveAndGift(type, roomId, anchorUid, giftId);
        }
    }

    /**
     * type 0 opens the share panel in the live room, otherwise the user is told to go to the live room.
     */
    @JavascriptInterface
    public void openLiveShare(int type) {
        if (type == 0) {
            ActionDispatcher.getInstance().post("action_show_share");
        } else {
            // Any nonzero type only shows a hint toast, posted to the main thread like the other
            // toasts.
            ViewFitterUtilKt.runOnMainThread(() -> {
                ToastUtil3.showShort("请前往直播间完成任务");
                return null;
            });
        }
    }

    @JavascriptInterface
    public void refreshAttentionStatus() {
        if (webViewJsCallback != null) {
            webViewJsCallback.refreshAttentionStatus();
        }
    }

    /**
     * Logs and closes through the callback with no null check. jumpIMHomePage and jumpFindPage
     * call this after posting their tab switch.
     */
    @JavascriptInterface
    public void closePage() {
        LogUtil.logWithTag("schtest", "closepage");
        webViewJsCallback.closeWebViewPage();
    }

    /**
     * goQuicklyPay and goNotNeedRefreshQuicklyPay differ only in which callback method they reach;
     * both do nothing without a callback.
     */
    @JavascriptInterface
    public void goQuicklyPay() {
        if (webViewJsCallback != null) {
            webViewJsCallback.goQuicklyPay();
        }
    }

    @JavascriptInterface
    public void goNotNeedRefreshQuicklyPay() {
        if (webViewJsCallback != null) {
            webViewJsCallback.goNotNeedRefreshQuicklyPay();
        }
    }

    @JavascriptInterface
    public void goPay(int type) {
        if (webViewJsCallback != null) {
            webViewJsCallback.goPay(type);
        }
    }

    /**
     * Gson maps the JSON onto WebPaySelecetBean and a PaySelectDialog is shown with it. Parse or
     * dialog errors are swallowed, so the page gets no signal, and a null context skips the whole
     * call.
     */
    @JavascriptInterface
    public void goPaySelect(String json) {
        if (mContext != null) {
            try {
                WebPaySelecetBean bean = new Gson().fromJson(json, WebPaySelecetBean.class);
                new PaySelectDialog(mContext, bean).show();
            } catch (Exception e) {
            }
        }
    }

    @JavascriptInterface
    public void getIsIntercept(int type) {
        if (webViewJsCallback != null) {
            webViewJsCallback.getIsIntercept(type);
        }
    }

    /**
     * A message about insufficient balance opens quick pay as well as showing the toast.
     */
    @JavascriptInterface
    public void jsAlertShow(String msg) {
        // Only the insufficient-balance case also triggers quick pay; that toast shows the message
        // without a prefix.
        if (msg != null && msg.contains("余额不足")) {
            if (webViewJsCallback != null) {
                webViewJsCallback.goQuicklyPay();
                webViewJsCallback.showToast(msg);
            }
        } else {
            // Other messages get a fixed label prefix. By Java string concatenation, a null msg
            // becomes the label followed by "null".
            if (webViewJsCallback != null) {
                webViewJsCallback.showToast("提示：" + msg);
            }
        }
    }


    /**
     * Listeners reading chatMsgContent from this bundle get null, because the key is present but
     * holds no value.
     */
    @JavascriptInterface
    public void expandNativeWidget() {
        Bundle bundle = new Bundle();
        bundle.putString("chatMsgContent", null);
        ActionDispatcher.getInstance().postWithBundle("action_expand_native_widget", bundle);
    }

    @JavascriptInterface
    public void setDialogShowClose(String show) {
        if (webViewJsCallback != null) {
            webViewJsCallback.setDialogShowClose(show);
        }
    }

    @JavascriptInterface
    public void setDialogCanClickBackClose(String clickClose) {
        if (webViewJsCallback != null) {
            webViewJsCallback.setDialogCanClickBackClose(clickClose);
        }
    }

    @JavascriptInterface
    public void upLoadVideoForWeb() {
        if (webViewJsCallback != null) {
            webViewJsCallback.upLoadVideoForWeb();
        }
    }

    @JavascriptInterface
    public void upLoadVideoForWebNext(String exampleUrl) {
        if (webViewJsCallback != null) {
            webViewJsCallback.upLoadVideoForWebNext(exampleUrl);
        }
    }

    /**
     * Acts only while mContext is a live Activity. isFastClick(1000) drops repeated taps, so a
     * second call right after the first returns before the request.
     */
    @JavascriptInterface
    public void buyBlindBox() {
        if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            if (ViewFitterUtilKt.isFastClick(1000)) {
                return;
            }
            // The purchase result comes back in a callback that may not be on the main thread, so
            // the dialog is shown through showPassCheckDialogOnUi.
            ApiManager.getInstance().buyBlindBox(passCheckBuyBean -> {
                showPassCheckDialogOnUi(passCheckBuyBean);
            });
        }
    }

    @JavascriptInterface
    public void closeBgAnimation() {
        if (webViewJsCallback != null) {
            webViewJsCallback.closeAnimationBg();
        }
    }

    /**
     * Builds and shows the dialog directly, so it must be called on the UI thread.
     */
    private void showPassCheckDialog(PassCheckBuyBean passCheckBuyBean) {
        PassCheckOpenDialog dialog = new PassCheckOpenDialog(mContext, passCheckBuyBean);
        dialog.show();
    }

    /**
     * Casts mContext to Activity to reach runOnUiThread; a failed cast or any other exception is
     * swallowed and no dialog appears.
     */
    private void showPassCheckDialogOnUi(PassCheckBuyBean passCheckBuyBean) {
        try {
            ((Activity) mContext).runOnUiThread(() -> {
                showPassCheckDialog(passCheckBuyBean);
            });
        } catch (Exception e) {
        }
    }

    /**
     * Passes the HTML string to the callback, which draws the background animation;
     * closeBgAnimation reaches the matching close method.
     */
    @JavascriptInterface
    public void showBgAnimation(String htmlStr) {
        if (webViewJsCallback != null) {
            webViewJsCallback.showAnimationBg(htmlStr);
        }
    }

    @JavascriptInterface
    public void showCommonInputDialog(String title) {
        if (webViewJsCallback != null) {
            webViewJsCallback.showCommonInputDialog(title);
        }
    }

    @JavascriptInterface
    public void setNavRightButtonItem(String webHtmlBean) {
        if (webViewJsCallback != null) {
            webViewJsCallback.setNavRightButtonItem(webHtmlBean);
        }
    }

    @JavascriptInterface
    public void doShareavascript(String id) {
        webViewJsCallback.doShareavascript(id);
    }

    /**
     * Starts the phone-binding screen with argument 0 and does not check mContext first.
     */
    @JavascriptInterface
    public void bindMobile() {
        LogUtil.logWithTag("RRRRRR", "bindMobile");
        AccountBindPhoneActivity.Companion.startActivity(mContext, 0);
    }

    /**
     * Switches to the UI thread before building the dialog, because bridge calls arrive off the
     * main thread.
     */
    @JavascriptInterface
    public void openBindPhoneDialog(String content) {
        SafeThreadPool.runOnUiThread(() -> {
            showBindTips(content);
        });
    }

    /**
     * The title comes from a string resource and the body from the page; mContext is cast to
     * Activity, so a non-Activity context fails here.
     */
    private void showBindTips(String content) {
        if (mContext != null) {
            String title = StringUtils.getString(R.string.sign_binding_tips);
            RoomNavigator.showBindTipsDialog((Activity) mContext, title, content);
        }
    }

    /**
     * Gson serializes the current info on every call; a null info yields the JSON literal "null".
     */
    @JavascriptInterface
    public String getUserData() {
        return new Gson().toJson(info);
    }

    /**
     * Writes the text as a plain-text clip labelled "Label", then shows a success toast; mContext
     * must be non-null to reach the clipboard service.
     */
    @JavascriptInterface
    public void copyDataToClipboard(String data) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", data));
        ToastUtil2.show("复制成功");
    }

    @JavascriptInterface
    public void setBackRootPage() {
        if (webViewJsCallback != null) {
            webViewJsCallback.setBackRootPage();
        }
    }

    /**
     * SubPageActivity reads the Class passed under CLASSFRAMENT to decide which fragment to host;
     * here it is ServiceHelperFragment.
     */
    @JavascriptInterface
    public void openServiceHelper() {
        Intent wSintent = new Intent(mContext, SubPageActivity.class);
        wSintent.putExtra("CLASSFRAMENT", ServiceHelperFragment.class);
        mContext.startActivity(wSintent);
    }

    @JavascriptInterface
    public void getRefershHeight(String refershHeight) {
        webViewJsCallback.getRefershHeight(refershHeight);
    }

    @JavascriptInterface
    public void getUploadImg(String data) {
        webViewJsCallback.getUploadImg(data);
    }

    @JavascriptInterface
    public void resetBackground() {
        webViewJsCallback.resetWebViewBackground();
    }

    @JavascriptInterface
    public void s13WebViewBackground(String background) {
        if (webViewJsCallback != null) {
            webViewJsCallback.s13WebViewBackground(background);
        }
    }

    @JavascriptInterface
    public void open9YearActivity(int type) {
        if (webViewJsCallback != null) {
            webViewJsCallback.open9YearActivity(type);

        }
    }

    /**
     * Opens the login page on the UI thread when no user is logged in.
     */
    @JavascriptInterface
    public void toLogin() {
        // A logged-in user makes this a no-op, and so does a context that is not an Activity.
        if (AppGlobals.currentUser == null) {
            if (mContext instanceof Activity) {
                ((Activity) mContext).runOnUiThread(() -> {
                    startLoginActivity();
                });
            }
        }
    }

    private void startLoginActivity() {
        // Code 12 is the same one passCheckOpenLiveGift and openLiveTrueLove pass when no user is
        // logged in.
        RoomNavigator.showToast((Activity) mContext, 12);
    }

    /**
     * Builds a ChatInfo of type 1 for the given id and opens ConversationActivity with chat flag
     * 0; the id is not checked.
     */
    @JavascriptInterface
    public void openChatWindow(String id) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(id);
        Intent intent = new Intent(mContext, ConversationActivity.class);
        intent.putExtra(ChatExtraKeys.INSTANCE.chatInfoKey(), chatInfo);
        intent.putExtra(ChatExtraKeys.INSTANCE.chatFlagKey(), 0);
        mContext.startActivity(intent);
    }

    /**
     * The uid must be a decimal long. A value such as "abc" or one beyond the long range throws,
     * the exception is swallowed, and nothing opens; an empty value is skipped before parsing.
     */
    @JavascriptInterface
    public void openPersonalCenter(String targetUid) {
        if (!TextUtils.isEmpty(targetUid)) {
            try {
                PersonalInforActivity.start(mContext, Long.parseLong(targetUid));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Each jump2 method logs its name and then calls the callback without a null check.
     */
    @JavascriptInterface
    public void jump2Mv() {
        LogUtil.logWithTag("RRRRRR", "jump2Mv");
        webViewJsCallback.jump2Mv();
    }

    @JavascriptInterface
    public void jump2Video() {
        LogUtil.logWithTag("RRRRRR", "jump2Video");
        webViewJsCallback.jump2Video();
    }

    @JavascriptInterface
    public void jump2Main() {
        LogUtil.logWithTag("RRRRRR", "jump2Main");
        webViewJsCallback.jump2Main();
    }

    @JavascriptInterface
    public void jump2Square() {
        LogUtil.logWithTag("RRRRRR", "jump2Square");
        webViewJsCallback.jump2Square();
    }

    @JavascriptInterface
    public void jump2Info() {
        LogUtil.logWithTag("RRRRRR", "jump2Info");
        webViewJsCallback.jump2Info();
    }

    @JavascriptInterface
    public void subsidyRefershBanner() {
    }

    @JavascriptInterface
    public void subsidyRedBagRain() {
    }

    /**
     * From here through setNavTitle the calls go straight to the callback without a null check, so
     * these page-layout calls expect one.
     */
    @JavascriptInterface
    public void openPage(String url, String data) {
        webViewJsCallback.openPage(url, data);
    }

    @JavascriptInterface
    public void adjustWebHeight(String height) {
        webViewJsCallback.adjustWebHeight(height);
    }

    @JavascriptInterface
    public void shareMessage(String roomId) {
        webViewJsCallback.shareMessage(roomId);
    }

    @JavascriptInterface
    public void setHeightRatio(String strJson) {
        webViewJsCallback.setHeightRatio(strJson);
    }

    @JavascriptInterface
    public void setReturnKeyImage(String imageUrl) {
        webViewJsCallback.setReturnKeyImage(imageUrl);
    }

    @JavascriptInterface
    public void setNavTitle(String title) {
        webViewJsCallback.setNavTitle(title);
    }

    /**
     * The no-argument form defers to the callback; the overload that takes a package name opens
     * the store page itself.
     */
    @JavascriptInterface
    public void openMarket() {
        if (webViewJsCallback != null) {
            webViewJsCallback.openMarket();
        }
    }

    @JavascriptInterface
    public void jumpToDressUpPage() {
        if (mContext != null) {
            DressUpActivity.Companion.startActivity(mContext);
        }
    }

    /**
     * The page's index goes into the bundle as "type", which StoreParentFragment reads inside a
     * translucent sub-page.
     */
    @JavascriptInterface
    public void jumpToShopMallPage(int index) {
        if (mContext != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", index);
            TranslucentSubPageActivity.start(mContext, bundle, StoreParentFragment.class);
        }
    }

    /**
     * type 0 shows the private chat list, otherwise switches the main page to tab 2 and closes this page.
     */
    @JavascriptInterface
    public void jumpIMHomePage(int type) {
        if (type == 0) {
            ActionDispatcher.getInstance().post("action_show_privatechat");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 2);
            ActionDispatcher.getInstance().postWithBundle("act_set_main_tab_position", bundle);
            closePage();
        }
    }

    /**
     * type 0 only shows a hint, otherwise switches the main page to tab 1 and closes this page.
     */
    @JavascriptInterface
    public void jumpFindPage(int type) {
        // Type 0 only points the user to another screen; any other value switches the main page to
        // tab 1 before this page closes.
        if (type == 0) {
            ViewFitterUtilKt.runOnMainThread(() -> {
                ToastUtil3.showShort("请前往动态广场完成任务");
                return null;
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 1);
            ActionDispatcher.getInstance().postWithBundle("act_set_main_tab_position", bundle);
            closePage();
        }
    }

    /**
     * Type 0 gives a hint toast. Other values open the current user's profile, passing true as the
     * anchor flag when is_anchor equals 1; without a logged-in user or a context nothing opens.
     */
    @JavascriptInterface
    public void perfectUserInfo(int type) {
        if (type == 0) {
            ViewFitterUtilKt.runOnMainThread(() -> {
                ToastUtil3.showShort("请前往我的里面完成任务");
                return null;
            });
        } else {
            if (mContext != null) {
                UserBase userBase = AppGlobals.currentUser;
                if (userBase != null) {
                    PersonalInforActivity.start(mContext, userBase.getIs_anchor() == 1, AppGlobals.currentUser.getUid());
                }
            }
        }
    }

    /**
     * Type 0 needs an Activity context and a logged-in user. A logged-out user gets the login
     * prompt instead of the gift dialog, and a non-Activity context does nothing. Other types only
     * show the hint toast.
     */
    @JavascriptInterface
    public void passCheckOpenLiveGift(int type) {
        if (type == 0) {
            if (mContext != null && mContext instanceof Activity) {
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showToast((Activity) mContext, 12);
                    return;
                }
                ActionDispatcher.getInstance().post("show_gift_dialog");
            }
        } else {
            ViewFitterUtilKt.runOnMainThread(() -> {
                ToastUtil3.showShort("请前往直播间完成任务");
                return null;
            });
        }
    }

    /**
     * Same flow as passCheckOpenLiveGift, but it posts the true-love action instead of the gift
     * dialog.
     */
    @JavascriptInterface
    public void openLiveTrueLove(int type) {
        if (type == 0) {
            if (mContext != null && mContext instanceof Activity) {
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showToast((Activity) mContext, 12);
                    return;
                }
                ActionDispatcher.getInstance().post("show_true_love");
            }
        } else {
            ViewFitterUtilKt.runOnMainThread(() -> {
                ToastUtil3.showShort("请前往直播间完成任务");
                return null;
            });
        }
    }

    /**
     * Passes an empty string as the third argument to openFloatChat.
     */
    @JavascriptInterface
    public void openLiveRoomChatWindow(String roomId) {
        LiveRoomActions.openFloatChat(roomId, mContext, "");
    }

    @JavascriptInterface
    public void isGiftDownloadSkip(String dataJson) {
        if (webViewJsCallback != null) {
            webViewJsCallback.isGiftDownloadSkip(dataJson);
        }
    }

    /**
     * Returns early on a null context or an empty package name, so RoomNavigator.openMarket only
     * gets a non-empty name.
     */
    @JavascriptInterface
    public void openMarket(String pkgtgName) {
        if (mContext == null) return;
        if (TextUtils.isEmpty(pkgtgName)) return;

        RoomNavigator.openMarket(mContext, pkgtgName);
    }

    @JavascriptInterface
    public void newTip() {
        if (webViewJsCallback != null) {
            webViewJsCallback.newTip();
        }
    }

    /**
     * The page's dialog type travels under openDialogType; the live-room listener for this action
     * interprets it.
     */
    @JavascriptInterface
    public void openLiveRoomActivityDialog(String openDialogType) {
        Bundle bundle = new Bundle();
        bundle.putString("openDialogType", openDialogType);
        ActionDispatcher.getInstance().postWithBundle("action_open_live_room_activity_dialog", bundle);
    }

    @JavascriptInterface
    public void openLiveGift() {
        ActionDispatcher.getInstance().post("show_gift_dialog");
    }

    /**
     * The text goes under chatMsgContent. sendMessageOpenChat uses the same key with a different
     * action name, which also opens the input box.
     */
    @JavascriptInterface
    public void sendPublicMessage(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("chatMsgContent", content);
        ActionDispatcher.getInstance().postWithBundle("action_live_room_send_chat_msg", bundle);
    }

    /**
     * Hot-word data stays a raw JSON string in the bundle; parsing is left to the listener.
     */
    @JavascriptInterface
    public void sendPublicHotWordMessage(String hotWordJson) {
        Bundle bundle = new Bundle();
        bundle.putString("hotwordJson", hotWordJson);
        ActionDispatcher.getInstance().postWithBundle("action_live_room_send_chat_hot_word_msg", bundle);
    }

    @JavascriptInterface
    public void sendMessageOpenChat(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("chatMsgContent", content);
        ActionDispatcher.getInstance().postWithBundle("action_live_room_send_chat_msg_open_input", bundle);
    }

    /**
     * Posts the gift word so the listener for action_set_gift_word can use it.
     */
    @JavascriptInterface
    public void sendSpecialGiftStr(String giftWord) {
        Bundle bundle = new Bundle();
        bundle.putString("giftWord", giftWord);
        ActionDispatcher.getInstance().postWithBundle("action_set_gift_word", bundle);
    }

    /**
     * Every value arrives from the page as a string and is forwarded unparsed; numeric checks are
     * left to the callback.
     */
    @JavascriptInterface
    public void sendGift(String giftId, String giftCount, String jackpotType, String giftName, String RoomId, String anchorUid) {
        if (webViewJsCallback != null) {
            webViewJsCallback.sendGift(giftId, giftCount, jackpotType, giftName, RoomId, anchorUid);
        }
    }

    @JavascriptInterface
    public void setLiveAssemblyViewState(String strJson) {
        if (webViewJsCallback != null) {
            webViewJsCallback.setLiveAssemblyViewState(strJson);
        }
    }

    /**
     * Expects JSON with url, isScreen, hiddenBack and hiddenStatusBar. The opt readers default
     * missing keys to an empty string or false, so {"url":"u","hiddenBack":true} opens u with
     * isScreen "" and hiddenStatusBar false. Malformed JSON only prints a stack trace.
     */
    @JavascriptInterface
    public void openFullScreenActivityPage(String strJson) {

        if (mContext == null || TextUtils.isEmpty(strJson)) {
            return;
        }
        try {

            JSONObject jsonObject = new JSONObject(strJson);
            String url = jsonObject.optString("url");
            String isScreen = jsonObject.optString("isScreen");
            boolean hiddenBack = jsonObject.optBoolean("hiddenBack");
            boolean hiddenStatusBar = jsonObject.optBoolean("hiddenStatusBar");

            AdvertiseActivity.startFullScreenActivity(mContext, url, isScreen, hiddenBack, hiddenStatusBar);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void jumpTopicDetail(String topicJson) {
        // Logged-out users get login tips instead; this cast needs mContext to be an Activity.
        if (AppGlobals.currentUser == null) {
            RoomNavigator.showLoginTips((Activity) mContext, StringUtils.getString(R.string.live_login_audience));
            return;
        }
        // The topic is parsed with Gson and passed as a Parcelable under key_topic inside a nested
        // bundle extra; parse or start failures are swallowed.
        try {
            Gson gon = new Gson();
            Topic topic = gon.fromJson(topicJson, Topic.class);
            Intent intent = new Intent(mContext, TranslucentSubPageActivity.class);
            intent.putExtra("CLASSFRAMENT", DynamicTopicDetailsFragment.class);
            Bundle bd = new Bundle();
            bd.putParcelable("key_topic", topic);
            intent.putExtra("bundle", bd);
            mContext.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Casts mContext to Activity to run on the UI thread, so a non-Activity context throws here
     * instead of publishing.
     */
    @JavascriptInterface
    public void showPublishDynamicAlert(String jsonStr) {
        if (mContext != null) {
            ((Activity) mContext).runOnUiThread(() -> {
                publishDynamicFromJson(jsonStr);
            });
        }
    }

    /**
     * Despite its name, this does not start an activity directly; it passes url and title to the
     * callback's startAdvertise.
     */
    @JavascriptInterface
    public void startActivity(String url, String title) {
        if (webViewJsCallback != null) {
            webViewJsCallback.startAdvertise(url, title);
        }
    }

    /**
     * The login check runs first, on the UI thread. Exceptions from parsing and from
     * goPublishDynamic are both caught by the same try, so a failed publish is silent.
     */
    private void publishDynamicFromJson(String jsonStr) {
        if (AppGlobals.currentUser == null) {
            RoomNavigator.showLoginTips((Activity) mContext, StringUtils.getString(R.string.live_login_audience));
            return;
        }
        try {
            Gson gson = new Gson();
            Topic topic = gson.fromJson(jsonStr, Topic.class);
            goPublishDynamic(topic);
        } catch (Exception e) {
        }
    }

    /**
     * Topic types 0 and 1 open the publish page directly; type 2 and others are handed to the manager.
     */
    private void goPublishDynamic(Topic topic) {
        // Types 0 and 1 pass their own value as type_public to DynamicPublicFragment.
        if (topic.getType() == 1 || topic.getType() == 0) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("type_public", topic.getType());
            if (topic != null) {
                mBundle.putParcelable("topic", topic);
            }
            SubPageActivity.start(mContext, mBundle, DynamicPublicFragment.class);
        } else if (topic.getType() == 2) {
            // Type 2 publishes with source code 17, which needs an Activity context.
            BlackListManager.getInstance().publishWithSource((Activity) mContext, topic, 17);
        } else {
            // All other types go to publishTopic, which needs mContext to be a FragmentActivity.
            BlackListManager.getInstance().publishTopic((FragmentActivity) mContext, topic);
        }
    }

    /**
     * dismissFullScreenDialog and showFullScreenDialog call the callback directly; the props id
     * string is forwarded unchanged.
     */
    @JavascriptInterface
    public void dismissFullScreenDialog() {
        webViewJsCallback.dismissFullScreenDialog();
    }

    @JavascriptInterface
    public void showFullScreenDialog(String propsId) {
        webViewJsCallback.showFullScreenDialog(propsId);
    }

    @JavascriptInterface
    public void everyDaySignUpdate() {
        // Tells listeners to refresh the daily sign status; no data goes with the action.
        ActionDispatcher.getInstance().post("action_refresh_daily_signature_status");
    }

    @JavascriptInterface
    public void webApp(String phone) {
        webViewJsCallback.webApp(phone);
    }

    @JavascriptInterface
    public void playVideo(String videoUrl) {
        if (webViewJsCallback != null) {
            webViewJsCallback.playVideo(videoUrl);
        }
    }

    /**
     * videoInfo must be a decimal integer string: "42" sets id 42, while a non-numeric value makes
     * Integer.valueOf throw NumberFormatException out of the bridge call. Only the id is set on
     * the AnchorVideo handed to the activity.
     */
    @JavascriptInterface
    public void playAnchorVideo(String videoInfo) {

        LogUtil.logWithTag("schtest", "videoId=" + videoInfo);

        AnchorVideo anchorVideo = new AnchorVideo();
        anchorVideo.setId(Integer.valueOf(videoInfo));
        Intent intent = new Intent(mContext, AnchorVideoInfoActivity.class);
        intent.putExtra("CLASSFRAMENT", AnchorVideoInfoFragment.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoInfo", anchorVideo);
        intent.putExtra("bundle", bundle);
        mContext.startActivity(intent);

    }

    @JavascriptInterface
    public void playAdVideo() {
        if (webViewJsCallback != null) {
            webViewJsCallback.getAdVideo();
        }
    }

    /**
     * Opens a tab page, the activity centre, or the half-screen game page, depending on the JSON.
     * The same url is not opened twice in a row.
     */
    @JavascriptInterface
    public void pushHalfScreenWebview(String data) {
        try {
            // A blocked rapid call returns before parsing, so a burst of calls opens at most what
            // ClickGuard lets through.
            if (ClickGuard.shouldBlock()) {
                return;
            }
            if (mContext == null) {
                return;
            }
            JSONObject jsonObject = new JSONObject(data);
            // optInt returns 0 when tab_id is absent, so JSON without tab_id falls to the
            // activity-centre or game-page branches; {"tab_id":3,"url":"x"} posts the tab action
            // with tab_id 3 and url x.
            int id = jsonObject.optInt("tab_id");
            if (id != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("tab_id", jsonObject.optInt("tab_id"));
                bundle.putString("url", jsonObject.optString("url"));
                ActionDispatcher.getInstance().postWithBundle("action_web_open_tab_page", bundle);
            } else {
                // A non-empty activityId takes priority over opening the game page.
                if (!TextUtils.isEmpty(jsonObject.optString("activityId"))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("activityId", jsonObject.optString("activityId"));
                    ActionDispatcher.getInstance().postWithBundle("action_open_activity_center_and_select_tab", bundle);
                } else {
                    Intent intent = new Intent(mContext, LiveRoomWebCenterDialogActivity.class);
                    if (info != null) {
                        // The room id comes from info when its string is non-empty and must parse
                        // as an int; otherwise the JSON roomId is used, defaulting to 0. A parse
                        // failure reaches the outer catch and nothing opens.
                        intent.putExtra("roomId", !TextUtils.isEmpty(info.getRoomID()) ? Integer.parseInt(info.getRoomID()) : jsonObject.optInt("roomId", 0));
                        intent.putExtra("anchorUid", info.getAnchorUid());
                        intent.putExtra("roomType", info.getRoomType());
                        try {
                            // roomInfo is added only when non-empty, inside its own catch so a
                            // failure here still lets the page open.
                            if (!TextUtils.isEmpty(info.getRoomInfo())) {
                                intent.putExtra("roomInfo", info.getRoomInfo());
                            }
                        } catch (Exception e) {
                        }
                    }
                    intent.putExtra("url", jsonObject.optString("url"));
                    intent.putExtra("isFrom", jsonObject.optInt("isFrom"));

                    intent.putExtra("show_type", jsonObject.optInt("show_type"));

                    intent.putExtra("gameName", jsonObject.optString("gameName"));

                    intent.putExtra("isIntercept", jsonObject.optInt("isIntercept"));

                    intent.putExtra("isCloseLoading", jsonObject.optInt("isCloseLoading"));

                    // openWebUrl is a static field shared across instances. A url equal to the
                    // last one opened returns here, so repeating a url opens nothing until that
                    // field holds a different value.
                    if (TextUtils.equals(jsonObject.optString("url"), BaseLiveCommonFragment.openWebUrl)) {
                        return;
                    }
                    // The url is recorded before the start, so the next identical request is
                    // dropped even if the start below is skipped.
                    BaseLiveCommonFragment.openWebUrl = jsonObject.optString("url");

                    if ((mContext != null)
                            && (mContext instanceof Activity)) {
                        // overridePendingTransition must follow startActivity to apply the
                        // bottom-in and bottom-out animations to this transition.
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.activity_games_bottom_in, R.anim.activity_games_bottom_out);
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Forwards the url to the callback; this method does not check it.
     */
    @JavascriptInterface
    public void pushWebview(String url) {
        if (webViewJsCallback != null) {
            webViewJsCallback.pushWebview(url);
        }
    }

    /**
     * Reads from AppConfig under the "game" prefix, the same key form setGmNewGuide writes; for
     * example gameName "x" reads key "gamex".
     */
    @JavascriptInterface
    public String getGmNewGuide(String gameName) {
        return AppConfig.getInstance().getStringByKey("game" + gameName);
    }

    /**
     * Stores every key/value pair of the JSON; stops at the first empty key or value.
     */
    @JavascriptInterface
    public void setGmNewGuide(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                // An empty key or value stops the loop with return, not continue: pairs already
                // written stay, and the remaining pairs are skipped.
                String value = jsonObject.optString(key);
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                    return;
                }
                // Keys gain the "game" prefix, so {"x":"1"} stores "1" under "gamex"; malformed
                // JSON is swallowed and writes nothing.
                AppConfig.getInstance().putStringValue("game" + key, value);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same loop rules as setGmNewGuide, but it writes to SettingsStore under the "today_game_"
     * prefix that getTodayGmNewGuide reads.
     */
    @JavascriptInterface
    public void setTodayGmNewGuide(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                String value = jsonObject.optString(key);
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                    return;
                }
                SettingsStore.getInstance().putStringForKey("today_game_" + key, value);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same loop rules, but values go into the application class's gameGuideCache instead of either
     * persistent store, under the "game" prefix.
     */
    @JavascriptInterface
    public void setGmNewGuideCurrentStart(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                String value = jsonObject.optString(key);
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                    return;
                }
                ZalvoTiaApplication.gameGuideCache.put("game" + key, value);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reads back what setGmNewGuideCurrentStart stored for "game" plus the name.
     */
    @JavascriptInterface
    public String getGmNewGuideCurrentStart(String gameName) {
        return ZalvoTiaApplication.gameGuideCache.get("game" + gameName);
    }

    /**
     * Reads SettingsStore through getStringOrZero under the key setTodayGmNewGuide writes.
     */
    @JavascriptInterface
    public String getTodayGmNewGuide(String gameName) {
        return SettingsStore.getInstance().getStringOrZero("today_game_" + gameName);
    }


    @JavascriptInterface
    public String getBanUniversalData() {
        // Unlike the other string getters, this returns null rather than an empty string when no
        // callback is set.
        String banUniversalDataResult = null;
        if (webViewJsCallback != null) {
            banUniversalDataResult = webViewJsCallback.getBanUniversalData();
        }
        return banUniversalDataResult;
    }

    @JavascriptInterface
    public void openTheSurpriseGiftBag() {
        if (webViewJsCallback != null) {
            webViewJsCallback.openTheSurpriseGiftBag();
        }
    }

    /**
     * The two-argument form fills the source with EnterFromSource.DEFAULT; the three-argument form
     * passes the page's source through.
     */
    @JavascriptInterface
    public void openTaskLive(int type, String roomId) {
        if (webViewJsCallback != null) {
            webViewJsCallback.openTaskLive(type, roomId, EnterFromSource.DEFAULT);
        }
    }

    @JavascriptInterface
    public void openTaskLive(int type, String roomId, String source) {
        if (webViewJsCallback != null) {
            webViewJsCallback.openTaskLive(type, roomId, source);
        }
    }

    /**
     * Posts the selected tab to the gift panel and then closes the page through the callback,
     * which has no null check here.
     */
    @JavascriptInterface
    public void openGiftAndSelectedTab(String g) {
        Bundle bundle = new Bundle();
        bundle.putString("gift_tab_selected", g);
        ActionDispatcher.getInstance().postWithBundle("action_show_gift_and_selected_tab", bundle);
        webViewJsCallback.closeWebViewPage();
    }

    @JavascriptInterface
    public void openInvisibilityCardPop() {
        // Acts only for an Activity that is not finishing. The store props are fetched
        // asynchronously; success goes to showStoreBuyDialog, and the failure lambda ignores its
        // code and message.
        if (mContext != null && mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                return;
            }
            StoreHelper.INSTANCE.fetchStoreProps(this::showStoreBuyDialog, (i, s) -> {
                return null;
            });
        }
    }

    /**
     * Only the first prop in the list is used, so the list must be non-empty. After a successful
     * purchase the user info is refreshed. Returns null to satisfy the Kotlin Unit return type.
     */
    private Unit showStoreBuyDialog(List<StoreProps> storeProps) {
        StoreBuyDialog dialog = StoreBuyDialog.Companion.createPropsDialog(mContext, storeProps.get(0), true);
        dialog.show();
        dialog.setBuySucceed(result -> {
            ApiManager.getInstance().refreshUserInfo();
            return null;
        });
        return null;
    }

    @JavascriptInterface
    public void savePic(final String str) {
        // Switches to the UI thread so decoding, toasts and the permission request in savePicture
        // run there.
        SafeThreadPool.runOnUiThread(() -> {
            savePicture(str);
        });
    }

    /**
     * Decodes the Base64 image data and saves it as a PNG named after the current time.
     */
    private void savePicture(String picData) {
        // Needs a FragmentActivity for the permission-aware save; any other context, or a null
        // one, only shows the failure toast.
        if (mContext != null && mContext instanceof FragmentActivity) {
            LogUtil.logMessage("savePic picData--" + picData);
            byte[] bytes;
            try {
                // Base64.decode throws IllegalArgumentException on bad input, which becomes the
                // failure toast.
                bytes = Base64.decode(picData, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                ToastUtil2.show("保存失败");
                return;
            }
            // decodeByteArray returns null when the bytes are not a supported image format, which
            // is handled as a failure below.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (decodedByte == null) {
                ToastUtil2.show("保存失败");
                return;
            }
            // The file is named from the current millisecond clock, so a clock value of 123456
            // gives 123456.png; two saves in the same millisecond get the same name.
            String picName = System.currentTimeMillis() + ".png";
            ExtKt.savePhotoWithPermission((FragmentActivity) mContext, decodedByte, picName);
        } else {
            ToastUtil2.show("保存失败");
        }
    }

}
