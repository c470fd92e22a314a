package app.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * What a web page asks of the screen that shows it: WebViewInterface (the JavaScript bridge)
 * hands every bridge call to one of these. Each screen subclasses it and overrides the calls it
 * serves; the rest do nothing here (getters answer empty), except showToast, which shows the text.
 * The screen, the room id and the tag (which kind of screen: 1 activity centre, 2 dialog/home tab,
 * 3 web fragment, 4 activity page) are kept privately, so they never shadow a subclass's names.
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
    public void openMarket() {}
    public void webApp(String phone) {}
    public void playVideo(String videoUrl) {}
    public void getAdVideo() {}
    public void realNameAuch(int type, String urls) {}
    public void upLoadVideoForWeb() {}
    public void upLoadVideoForWebNext(String exampleUrl) {}
    public void getUploadImg(String data) {}

    // ---- live room ----
    public void openLiveSpeak() {}
    public void openLiveAndGift(int type, String roomId, String anchorUid, String giftId) {}
    public void openTaskLive(int type, String roomId, String source) {}
    public void refreshAttentionStatus() {}
    public void getGiftNum(int type) {}
    public void sendGift(String giftId, String giftCount, String jackpotType, String giftName, String roomId, String anchorUid) {}
    public void isGiftDownloadSkip(String dataJson) {}
    public void openTheSurpriseGiftBag() {}
    public void collTaskInfo() {}

    // ---- pay ----
    public void goQuicklyPay() {}
    public void goNotNeedRefreshQuicklyPay() {}
    public void goPay(int type) {}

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
