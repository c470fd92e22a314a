package live.base.app.module.util.api;

import android.text.TextUtils;

import api.callback.ApiCallbacks;
import app.core.SettingsStore;
import app.AppGlobals;
import app.live.base.core.util.api.ApiManager;
import app.tracking.StatisticsUtil;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/**
 * The live and discovery requests as those screens call them; most are {@link ApiManager}'s
 * requests under these names.
 */
public class LiveApi {

    public static final String ENTER_ROOM_ADDRESS_URL = "https://api.livehub.example/user/setEnterRoomAddress";

    private static final LiveApi INSTANCE = new LiveApi();

    private ApiCallbacks.IndexDataCallback indexDataCallback;

    public static LiveApi getInstance() {
        return INSTANCE;
    }

    public static LiveApi instance() {
        return INSTANCE;
    }

    private static ApiManager api() {
        return ApiManager.getInstance();
    }

    public void getAdvertiseList(String position, ApiCallbacks.AdvertiseListCallback callback) {
        api().getAdList(position, callback);
    }

    public void getAnchorList(ApiCallbacks.AnchorListCallback callback) {
        api().getAnchorList(callback);
    }

    public void getRandomRoom(ApiCallbacks.RandomRoomCallback callback) {
        api().getRandomRoom(callback);
    }

    public void getMicroVideoRecommend(int page, ApiCallbacks.MicroVideoRecommendCallback callback) {
        api().getMicroVideoRecommendList(page, callback);
    }

    public void getInitRemind(ApiCallbacks.InitRemindCallback callback) {
        api().getHotRemindMessage(callback);
    }

    public void getSingleTypeResult(String tag, int page, ApiCallbacks.SingleTypeResultCallback callback) {
        api().getChannelTag(tag, page, callback);
    }

    public void getFamilyHallList(int page, ApiCallbacks.FamilyHallCallback callback) {
        api().getFamilyList(page, callback);
    }

    /** Follows the anchor of a room. */
    public void attention(String uid, String rid, String token, ApiCallbacks.IntStringResultCallback callback) {
        api().subscribeFollowWithToken(uid, rid, token, callback);
    }

    /** The game center was opened (a statistics event). */
    public void reportGameCenterOpen() {
        StatisticsUtil.onEvent("game_center_open");
    }

    /** Bans (type 1), unbans (2) or kicks (0) a user in the room; the answer's code goes to the callback. */
    public void requestBanSpeak(String url, int type, UserBase user, String rid, int timeType,
                                ApiCallbacks.IndexDataCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("type", type);
        params.put("uid", user == null ? 0L : user.getUid());
        params.put("rid", rid);
        params.put("time_type", timeType);
        if (AppGlobals.currentUser != null) params.put("token", AppGlobals.currentUser.getToken());
        HttpClient.getInstance().post(url, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo response) {
                if (callback != null) callback.getData(statusCode);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (callback != null) callback.getData(statusCode);
            }
        });
    }

    /** Told when the enter-room address setting was saved (with the answer's code). */
    public void setIndexDataCallback(ApiCallbacks.IndexDataCallback callback) {
        indexDataCallback = callback;
    }

    /** Whether others see where the user entered a room from; kept once the server took it. */
    public void updateAddressStatus(boolean show) {
        NSRequestParams params = new NSRequestParams();
        params.put("status", show ? 1 : 0);
        if (AppGlobals.currentUser != null) params.put("token", AppGlobals.currentUser.getToken());
        HttpClient.getInstance().post(ENTER_ROOM_ADDRESS_URL, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo response) {
                if (statusCode == 200) SettingsStore.getInstance().setLiveEnterRoomAddressStatus(show);
                if (indexDataCallback != null) indexDataCallback.getData(statusCode);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (indexDataCallback != null) indexDataCallback.getData(statusCode);
            }
        });
    }
}
