/*
 * One shared client for the app's requests. Plain get and post calls hand the address, the
 * parameters and the callback to HttpClient, and they return the Call. The named calls each
 * forward their arguments unchanged to one ApiManager method. sayHello alone builds its own form
 * post and turns both outcomes into the same code-and-message callback.
 */
package app.util.api;

import java.lang.ref.SoftReference;
import java.util.List;

import api.callback.ApiCallbacks;
import app.AppGlobals;
import app.live.base.core.util.api.ApiManager;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import okhttp3.Call;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.LabelBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/**
 * The app's requests as the profile, photo and ranking screens call them: plain GET / POST
 * through {@link HttpClient}, and the named calls, which are {@link ApiManager}'s requests.
 */
public class ApiClient {

    /**
     * A fixed address; sayHello posts to it as is, with no domain replacement.
     */
    public static final String SAY_HELLO_URL = "https://api.livehub.example/userRegistChat/sayHello";

    /**
     * Created once, when the class loads. The three accessors below all return this object.
     */
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public static ApiClient instance() {
        return INSTANCE;
    }

    /** The client that takes form posts. */
    public static ApiClient getBuilder() {
        // getBuilder returns the same shared client and builds nothing.
        return INSTANCE;
    }

    /**
     * ApiManager's instance is fetched on every call and not cached here.
     */
    private static ApiManager api() {
        return ApiManager.getInstance();
    }

    // ---- plain requests ----

    public <T> Call get(String url, NSRequestParams params, HttpCallback<T> callback) {
        // Null parameters are replaced by an empty set, so HttpClient always gets an object. The
        // returned Call lets the caller cancel the request.
        return HttpClient.getInstance().get(url, params == null ? new NSRequestParams() : params, callback);
    }

    public <T> Call post(String url, NSRequestParams params, HttpCallback<T> callback) {
        return HttpClient.getInstance().post(url, params == null ? new NSRequestParams() : params, callback);
    }

    public <T> Call postForm(String url, NSRequestParams params, HttpCallback<T> callback) {
        // postForm sends exactly what post sends.
        return post(url, params, callback);
    }

    // ---- named requests ----

    public void checkNickname(String nickname, ApiCallbacks.IntStringDataCallback callback) {
        api().checkNick(nickname, callback);
    }

    public void getUploadToken(int num, ApiCallbacks.UploadTokenCallback callback) {
        // The three upload-token calls differ only in the ApiManager method they reach:
        // getUploadToken, getPhotoUploadToken and getUserUploadToken.
        api().getUploadToken(num, callback);
    }

    public void getUploadTokens(int num, ApiCallbacks.UploadTokenCallback callback) {
        api().getPhotoUploadToken(num, callback);
    }

    public void getSingleUploadToken(ApiCallbacks.UploadTokenCallback callback) {
        api().getUserUploadToken(callback);
    }

    public void uploadPhotoUrl(String key, ApiCallbacks.IntStringDataCallback callback) {
        api().uploadImg(key, callback);
    }

    public void updateProfile(String nickname, String province, String city, String birthday, int sex,
                              String signature, List<LabelBean> label, List<LabelBean> interest, String images,
                              ApiCallbacks.IntStringDataCallback callback) {
        api().editUserProfile(nickname, province, city, birthday, sex, signature, label, interest, images, callback);
    }

    public void updatePhotos(List<String> photoIds, ApiCallbacks.IntStringDataCallback callback) {
        api().uploadProfileImages(photoIds, callback);
    }

    /**
     * The caller passes the callback inside a SoftReference, and this is the one named call that
     * hands back its Call.
     */
    public Call getPersonalInfo(int site, long uid, SoftReference<ApiCallbacks.PersonalInfoCallback> callback) {
        return api().getUserIndex(site, uid, callback);
    }

    public void attentionUser(String uid, int action, ApiCallbacks.IntStringDataCallback callback) {
        api().followUser(uid, action, callback);
    }

    public void deleteDynamic(long dynamicId, ApiCallbacks.IndexDataCallback callback) {
        api().deleteDynamic(dynamicId, callback);
    }

    public void requestRanking(String url, ApiCallbacks.RankingAnchorCallback callback) {
        api().getRankingAnchor(url, callback);
    }

    public void requestFriendList(ApiCallbacks.FriendListCallback callback) {
        api().getFriendList(callback);
    }

    public void getFamilyHonour(String fid, ApiCallbacks.FamilyHonourCallback callback) {
        api().getFamilyHonor(fid, callback);
    }

    /** Greets the user (the answer's code and message go to the callback). */
    public void sayHello(String uid, ApiCallbacks.IntStringDataCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("dstuid", uid);
        // A logged-out user sends the request with dstuid only and no token.
        if (AppGlobals.currentUser != null) params.put("token", AppGlobals.currentUser.getToken());
        // The typed response body is never read; only the status code and the message reach the
        // caller.
        HttpClient.getInstance().post(SAY_HELLO_URL, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo response) {
                if (callback != null) callback.getData(statusCode, message);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // A failure uses the same callback as a success, so the caller tells the two apart
                // only by the code and the text.
                if (callback != null) callback.getData(statusCode, errorMsg);
            }
        });
    }
}
