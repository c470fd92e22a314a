package app.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import app.constants.EnterFromSource;
import app.live.core.event.ActionDispatcher;
import velnelio.m55lp.xizjl.activity.AccountIdentityActivity;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog;

/**
 * What a web page asks of the screen that shows it: WebViewInterface (the JavaScript bridge)
 * hands every bridge call to one of these. Each screen subclasses it and overrides the calls it
 * serves; the rest do nothing here (getters answer empty), except the ones that open a screen from
 * the host (quick pay, a room, the gift panel, the identity page, a web page, the market) and
 * showToast, which shows the text. The screen, the room id and the tag (which kind of screen:
 * 1 activity centre, 2 dialog/home tab, 3 web fragment, 4 activity page) are kept privately, so
 * they never shadow a subclass's names.
 */
public class BaseWebInterface {

    private final Activity hostActivity;
    private final String hostRoomId;
    private final int hostTag;

    public BaseWebInterface(Activity activity) {
        this(activity, "", 0);
    }

    public BaseWebInterface(Activity activity, String roomId, int tag) {
        this.hostActivity = activity;
        this.hostRoomId = roomId == null ? "" : roomId;
        this.hostTag = tag;
    }

    /** The page asks to be closed; each screen that can close decides how. */
    public void closeWebViewPage() {}

    public void showToast(String msg) {
        final Activity activity = hostActivity;
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(msg)) return;
        activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
    }

    // ---- navigation and page ----
    public void backLoadUrl(String url) {}
    public void pushWebview(String url) {}
    public void openPage(String title, String url) {}
    public void getUrl(String info) {}
    public void forceClosePage() {}
    public void closePageToBanner() {}
    public void setBackRootPage() {}
    public void setNavTitle(String title) {}
    public void setNavRightButtonItem(String webHtmlBean) {}
    public void setReturnKeyImage(String imageUrl) {}
    public void adjustWebHeight(String height) {}
    public void setHeightRatio(String ratio) {}
    public void getRefershHeight(String height) {}
    public void resetWebViewBackground() {}
    public void s13WebViewBackground(String background) {}
    public void showAnimationBg(String htmlStr) {}
    public void closeAnimationBg() {}
    public void end9Refresh() {}
    public void setDialogShowClose(String show) {}
    public void setDialogCanClickBackClose(String clickClose) {}
    public void showFullScreenDialog(String url) {}
    public void dismissFullScreenDialog() {}
    public void showCommonInputDialog(String title) {}
    public void dismissCommonInputDialog() {}
    public void addedTotheInputBox(String msg) {}
    public void startAdvertise(String url, String title) {}
    public void setLiveAssemblyViewState(String json) {}
    public void getIsIntercept(int type) {}
    public void newTip() {}

    // ---- app screens ----
    public void jump2Mv() {}
    public void jump2Video() {}
    public void jump2Main() {}
    public void jump2Square() {}
    public void jump2Info() {}
    public void open9YearActivity(int type) {}
    /** This app's page in the phone's app market. */
    public void openMarket() {
        if (hostActivity != null) RoomNavigator.openMarket(hostActivity, hostActivity.getPackageName());
    }

    /** A web address as a page (other schemes, e.g. tel:, through the system). */
    public void webApp(String phone) {
        RoomNavigator.navigate(hostActivity, phone);
    }

    public void playVideo(String videoUrl) {}
    public void getAdVideo() {}
    public void realNameAuch(int type, String urls) {
        if (hostActivity != null) AccountIdentityActivity.Companion.startActivity(hostActivity);
    }
    public void upLoadVideoForWeb() {}
    public void upLoadVideoForWebNext(String exampleUrl) {}
    public void getUploadImg(String data) {}

    // ---- live room ----
    public void openLiveSpeak() {}
    /** In the page's own room the gift panel opens over it; any other room is entered. */
    public void openLiveAndGift(int type, String roomId, String anchorUid, String giftId) {
        if (TextUtils.equals(roomId, hostRoomId)) {
            ActionDispatcher.getInstance().post("action_live_show_gift_pop");
            closeWebViewPage();
        } else {
            openTaskLive(type, roomId, EnterFromSource.DEFAULT);
        }
    }

    /** Enters the room (type is its room type, source the enterFrom label); the page's own room just closes the page. */
    public void openTaskLive(int type, String roomId, String source) {
        if (hostActivity == null || TextUtils.isEmpty(roomId)) return;
        if (TextUtils.equals(roomId, hostRoomId)) {
            closeWebViewPage();
            return;
        }
        AnchorInfo anchor = new AnchorInfo();
        anchor.setRid(roomId);
        anchor.setRoomType(type);
        anchor.setEnterFrom(TextUtils.isEmpty(source) ? EnterFromSource.DEFAULT : source);
        RoomNavigator.enterRoom(hostActivity, anchor);
    }
    public void refreshAttentionStatus() {}
    public void getGiftNum(int type) {}
    public void sendGift(String giftId, String giftCount, String jackpotType, String giftName, String roomId, String anchorUid) {}
    public void isGiftDownloadSkip(String dataJson) {}
    public void openTheSurpriseGiftBag() {}
    public void collTaskInfo() {}

    // ---- pay ----
    public void goQuicklyPay() {}
    public void goNotNeedRefreshQuicklyPay() {}
    /** The quick-pay sheet; type 1 tells it the page asked, so a payment reloads the page. */
    public void goPay(int type) {
        if (hostActivity != null) ZhiFuFastCDialog.Companion.startFromWeb(hostActivity, type);
    }

    // ---- share ----
    public void doShareavascript(String shareInfo) {}
    public void shareMessage(String roomId) {}
    public void getShareParams(String params) {}
    public void getShareBtnShowState(int state) {}

    // ---- data the page reads or stores ----
    public String getSweetHandShowGuide() {
        return "";
    }

    public void setSweetHandGuide(String guide) {}

    public String getNcodeAndTime() {
        return "";
    }

    public String getBanUniversalData() {
        return "";
    }

    public void buriedPointEvent(String jsonStr) {}

    /** Calendar reminders: returns the event id, or -1 when none was added. */
    public long addTheSchedule(String type, long eventTitle, int beginTime) {
        return -1;
    }

    public void deleteCalendarEventById(long id) {}
    public void deleteCalendarEvent() {}
}
