package api.callback;

import android.text.TextUtils;

import app.AppGlobals;
import app.util.ToastUtil2;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.MainDialogActivityBean;
import velnelio.m55lp.xizjl.bean.MainDialogTopActivityBean;
import velnelio.m55lp.xizjl.bean.UploadTokenResult;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/**
 * The app's own server calls used by the main page and the image uploads: the main page's
 * activity dialogs, the login sync at start and upload tokens. Each builds its parameters and sends
 * one request through HttpClient; the callbacks run on the main thread.
 */
public class ZalvoTiaApi {

    private static volatile ZalvoTiaApi instance;

    public static ZalvoTiaApi getInstance() {
        if (instance == null) {
            synchronized (ZalvoTiaApi.class) {
                if (instance == null) {
                    instance = new ZalvoTiaApi();
                }
            }
        }
        return instance;
    }

    /** The activities the main page shows as dialogs. Logged-out callers get no request and no callback. */
    public void requestMainDialogActivities(HttpCallback<MainDialogActivityBean> callback) {
        if (AppGlobals.currentUser == null) {
            return;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("uid", AppGlobals.currentUser.getUid());
        HttpClient.getInstance().get("https://api.livehub.example/user/isOpenActionView", params, callback);
    }

    /** The one activity shown before all others. Logged-out callers get no request and no callback. */
    public void requestTopPriorityActivity(HttpCallback<MainDialogTopActivityBean> callback) {
        if (AppGlobals.currentUser == null) {
            return;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("uid", AppGlobals.currentUser.getUid());
        HttpClient.getInstance().get("https://www.livehub.example/user/getShowOpenView", params, callback);
    }

    /** Tells the server the logged-in user opened the app on this device; the answer is not used. */
    public void syncLoginInfo() {
        if (AppGlobals.currentUser == null) {
            return;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("uid", AppGlobals.currentUser.getUid());
        HttpClient.getInstance().get("https://api.livehub.example/user/syncLoginInfo", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo response) {
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
            }
        });
    }

    /**
     * num png upload tokens. Only a non-empty token list counts as success; anything else gives
     * null and a toast.
     */
    public void getUploadToken(int num, final ApiCallbacks.UploadTokenCallback callback) {
        requestTokens(num, callback, true);
    }

    /** One upload token per file; called back only with a non-empty token list (a failure toasts). */
    public void requestUploadTokens(int num, final ApiCallbacks.UploadTokenCallback callback) {
        requestTokens(num, callback, false);
    }

    private void requestTokens(int num, final ApiCallbacks.UploadTokenCallback callback, final boolean reportNull) {
        StringBuilder suffix = new StringBuilder();
        for (int i = 0; i < num; i++) {
            if (i > 0) {
                suffix.append(',');
            }
            suffix.append("png");
        }
        NSRequestParams params = new NSRequestParams();
        params.put("suffix", suffix.toString());
        params.put("cat", 0);
        HttpClient.getInstance().get("https://api.livehub.example/userPerson/getPersonToken", params, new HttpCallback<UploadTokenResult>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, UploadTokenResult result) {
                if (result != null && result.getCode() == 200 && result.getData() != null && result.getData().size() > 0) {
                    callback.onResult(result);
                    return;
                }
                if (reportNull) {
                    callback.onResult(null);
                }
                ToastUtil2.showDefaultToast(!TextUtils.isEmpty(message) ? message : "网络异常，上传图片失败");
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (reportNull) {
                    callback.onResult(null);
                }
                ToastUtil2.showDefaultToast(!TextUtils.isEmpty(errorMsg) ? errorMsg : "网络异常，上传图片失败");
            }
        });
    }
}
