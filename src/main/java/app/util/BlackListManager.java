package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import app.core.ScreenShotHelper;
import app.AppGlobals;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.activity.ShortVideoActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import app.live.base.core.util.api.ApiManager;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.PersonalInfoBean;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.pickerutil.AnchorPicker;
import velnelio.m55lp.xizjl.bean.UserBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.fragment.DynamicPublicFragment;
import velnelio.m55lp.xizjl.view.dialog.PersonalInforDialog;

/**
 * What the user can do with another user from a room, a dynamic or a profile: open their card,
 * the report / block menu, block or unblock them, and the publishing entries (dynamic, topic,
 * video). The room screens tell it whether the anchor is live, so the card knows.
 */
public class BlackListManager {

    private static final BlackListManager INSTANCE = new BlackListManager();

    /** The quiet (do not disturb) mode sent with the user card request. */
    public int quietMode = 0;

    private boolean liveActive;
    private boolean micOn;

    public static BlackListManager getInstance() {
        return INSTANCE;
    }

    // ---- user cards ----

    /** Opens the user's card; the room id and type come from the bean's room. */
    public PersonalInforDialog showUserCard(Context context, Object host, UserBean bean) {
        if (context == null || bean == null) return null;
        if (context instanceof Activity && ((Activity) context).isFinishing()) return null;
        PersonalInforDialog dialog = PersonalInforDialog.create(context, bean);
        if (bean.getRoomInfo() != null) {
            dialog.setRoomId(String.valueOf(bean.getRoomInfo().getRid()));
        }
        dialog.setRoomType(bean.getRoomType());
        dialog.setPhonePlaying(liveActive);
        if (host instanceof LiveEventListener) {
            dialog.setOnPersonalCallback((personal, action) -> onCardAction(context, (LiveEventListener) host, bean, personal, action));
        }
        return dialog;
    }

    /**
     * What the card's buttons ask of the room: 3 @ the user in the input, 4 a gift to them, 5 make or
     * unmake them a manager, 6 kick them out, 7 ban their speech, 8 the room's true-love page, 18 their dan page.
     */
    private void onCardAction(Context context, LiveEventListener room, UserBean bean, PersonalInfoBean personal, int action) {
        if (personal == null) return;
        UserBase user = bean.getUserBase() != null ? bean.getUserBase() : new UserBase(RoomNavigator.toLong(personal.getUid()), personal.getNickname());
        String rid = room.getRoomId();
        switch (action) {
            case 3:
                room.setPublicChatObject(user);
                room.showInputEdittext(personal.getNickname());
                break;
            case 4:
                room.addToSendGiftData(user);
                room.showGift();
                break;
            case 5:
                ApiManager.getInstance().setRoomManager(user, rid, code -> {
                    user.setManagerLevel(user.getManagerLevel() == 0 ? 1 : 0);
                    RoomNavigator.showToast(user.getManagerLevel() > 0 ? "已设为管理员" : "已取消管理员");
                });
                break;
            case 6:
            case 7:
                new AnchorPicker(context).initJobData(action == 6 ? 0 : 1, rid, user);
                break;
            case 8:
                EventBusHolder.post("show_true_love");
                break;
            case 18:
                room.showRankingCareer(personal);
                break;
            default:
                break;
        }
    }

    public PersonalInforDialog openUserCard(Context context, Object host, UserBean bean) {
        return showUserCard(context, host, bean);
    }

    public PersonalInforDialog showUserDialog(Context context, Object host, UserBean bean) {
        return showUserCard(context, host, bean);
    }

    /** A PK opponent's card (regiment PK cards carry their team). */
    public PersonalInforDialog showUserInfoDialog(Context context, Object host, UserBean bean, int regimentPk) {
        PersonalInforDialog dialog = showUserCard(context, host, bean);
        if (dialog != null) dialog.setRegimentPk(regimentPk);
        return dialog;
    }

    public PersonalInforDialog showOperationDialog(Context context, Object host, UserBean bean, int regimentPk) {
        return showUserInfoDialog(context, host, bean, regimentPk);
    }

    /** The anchor's profile from the room's card button. */
    public void showRoomCard(Activity activity, boolean isAnchor, String rid, String uid, int from) {
        if (activity == null) return;
        PersonalInforActivity.start(activity, false, isAnchor, RoomNavigator.toLong(uid), from);
    }

    /** The report / block menu of a profile. */
    public void openUserMenu(Activity activity, boolean isAnchor, String rid, String uid, String sceneType) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{"举报", "拉黑"}, (d, which) -> {
                    if (which == 0) {
                        RoomNavigator.openWebPage(activity,
                                ScreenShotHelper.INSTANCE.buildReportUrl("1", uid, sceneType, null, null), "举报", 5);
                    } else {
                        addBlackList(activity, true, RoomNavigator.toLong(uid));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    // ---- block list ----

    /** Blocks (add true) or unblocks the user; the answer is shown as a toast. */
    public void setBlackState(Activity activity, boolean add, long uid) {
        if (AppGlobals.currentUser == null) {
            RoomNavigator.toLogin(activity, RoomNavigator.LOGIN_FROM_ROOM);
            return;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("uid", uid);
        params.put("type", add ? 1 : 0);
        params.put("token", AppGlobals.currentUser.getToken());
        HttpClient.getInstance().post(ApiUrls.setBlackUrl, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo response) {
                if (statusCode == 200) {
                    RoomNavigator.showToast(add ? "已拉黑" : "已取消拉黑");
                    EventBusHolder.post("action_notify_refresh_black_list");
                } else {
                    RoomNavigator.showToast(message);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                RoomNavigator.showToast("网络异常，请稍后重试");
            }
        });
    }

    public void addBlackList(Activity activity, boolean add, long uid) {
        setBlackState(activity, add, uid);
    }

    /** Sends the refresh event on the in-app bus. */
    private static final class EventBusHolder {
        static void post(String action) {
            app.event.EventBus bus = app.event.EventBus.getInstance();
            if (bus != null) bus.post(action);
        }
    }

    // ---- publishing ----

    public void publishDynamic(Context context) {
        SubPageActivity.start(context, new Bundle(), DynamicPublicFragment.class);
    }

    /** The publish page with the topic filled in. */
    public void publishTopic(Context context, Object topic) {
        Bundle bundle = new Bundle();
        if (topic instanceof android.os.Parcelable) bundle.putParcelable("topic", (android.os.Parcelable) topic);
        SubPageActivity.start(context, bundle, DynamicPublicFragment.class);
    }

    public void joinTopic(Context context, Object topic) {
        publishTopic(context, topic);
    }

    /** A topic published from a page (source tells the page where the user came from). */
    public void publishWithSource(Context context, Object topic, int source) {
        Bundle bundle = new Bundle();
        if (topic instanceof android.os.Parcelable) bundle.putParcelable("topic", (android.os.Parcelable) topic);
        bundle.putInt("source", source);
        SubPageActivity.start(context, bundle, DynamicPublicFragment.class);
    }

    /** Opens the short video recorder; its result comes back with requestCode. */
    public void publishVideo(Activity activity, Object topic, int requestCode) {
        if (activity == null) return;
        Intent intent = new Intent(activity, ShortVideoActivity.class);
        if (topic instanceof android.os.Parcelable) intent.putExtra("topic", (android.os.Parcelable) topic);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startVideoPublish(Activity activity, int requestCode) {
        publishVideo(activity, null, requestCode);
    }

    // ---- room state ----

    public void setLiveActive(boolean active) {
        liveActive = active;
    }

    public void setPublishing(boolean publishing) {
        liveActive = publishing;
    }

    public void updateMicStatus(boolean on) {
        micOn = on;
    }

    public boolean isMicOn() {
        return micOn;
    }

    /** A configuration change (rotation) closes nothing; the next card uses the new size. */
    public void onConfigChanged() {
    }

    public void reset() {
        liveActive = false;
        micOn = false;
        quietMode = 0;
    }
}
