package app.core.util.net;

import java.lang.ref.SoftReference;

import api.callback.ApiCallbacks;
import app.live.base.core.util.api.ApiManager;
import okhttp3.Call;

/** The user requests (profile, follow) as those screens call them: {@link ApiManager}'s requests. */
public class UserApi {

    private static final UserApi INSTANCE = new UserApi();

    public static UserApi getInstance() {
        return INSTANCE;
    }

    public static UserApi instance() {
        return INSTANCE;
    }

    private static ApiManager api() {
        return ApiManager.getInstance();
    }

    public Call requestPersonalInfo(int site, long uid, SoftReference<ApiCallbacks.PersonalInfoCallback> callback) {
        return api().getUserIndex(site, uid, callback);
    }

    public void refreshUserInfo() {
        api().refreshUserInfo();
    }

    /** Follows (action 1) or unfollows (2) the user. */
    public void followUser(String uid, int action, ApiCallbacks.IntStringDataCallback callback) {
        api().followUser(uid, action, callback);
    }

    public void changeFollow(String uid, int action, ApiCallbacks.IntStringDataCallback callback) {
        followUser(uid, action, callback);
    }

    public void updateAttention(String uid, int action, ApiCallbacks.IntStringDataCallback callback) {
        followUser(uid, action, callback);
    }

    /** Follows the anchor of a room (with the user's token). */
    public void follow(String uid, String rid, String token, ApiCallbacks.IntStringResultCallback callback) {
        api().subscribeFollowWithToken(uid, rid, token, callback);
    }

    public void unAttention(String uid, String rid, String token, ApiCallbacks.IntStringResultCallback callback) {
        follow(uid, rid, token, callback);
    }
}
