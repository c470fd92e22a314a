package lib.live.app.common.util.api;

import java.lang.ref.SoftReference;

import api.callback.ApiCallbacks;
import app.live.base.core.util.api.ApiManager;
import app.util.api.ApiClient;
import okhttp3.Call;

/**
 * The user requests the user card makes (gift wall, follow, greeting, user and anchor info, the
 * profile), each one of ApiManager's / ApiClient's requests.
 */
public class LiveUserApi {

    private static final LiveUserApi INSTANCE = new LiveUserApi();

    public static LiveUserApi getInstance() {
        return INSTANCE;
    }

    /** The anchor's gift wall; the call is cancelled with the page's other calls. */
    public void fetchGiftWall(Class<?> page, String uid, ApiCallbacks.GiftWallDialogCallback callback) {
        ApiManager.getInstance().getAnchorGiftWall(page, uid, callback);
    }

    /** action 1 follows, 2 unfollows. */
    public void followUser(String uid, int action, ApiCallbacks.IntStringDataCallback callback) {
        ApiManager.getInstance().followUser(uid, action, callback);
    }

    public void sayHello(String uid, ApiCallbacks.IntStringDataCallback callback) {
        ApiClient.getInstance().sayHello(uid, callback);
    }

    /** A robot has no user info to fetch: nothing is requested for it. */
    public void fetchUserInfo(boolean isRobot, String uid, int rid, ApiCallbacks.UserInfoCallback callback) {
        ApiManager.getInstance().getUserInfoDialog(isRobot, uid, rid, callback);
    }

    public void fetchAnchorByRid(int rid, ApiCallbacks.DynamicAnchorCallback callback) {
        ApiManager.getInstance().getAnchorInfo(rid, callback);
    }

    public Call getPersonalInfo(int site, long uid, SoftReference<ApiCallbacks.PersonalInfoCallback> callback) {
        return ApiManager.getInstance().getUserIndex(site, uid, callback);
    }
}
