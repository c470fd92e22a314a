package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import api.callback.ApiCallbacks;
import app.util.api.ApiClient;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.UploadToken;

/**
 * One image upload for the room screens: fetch an upload token, send the file to the storage
 * service, report the stored photo url; plus the one loading dialog shown while such a request
 * runs.
 */
public final class ImageUploadHelper {

    /** Result of {@link #upload}. */
    public interface UploadResultCallback {
        void onSuccess(String iconUrl);

        void onFailure(String originUrl, String msg);
    }

    /** The step to run on the screen once an upload has answered. */
    public interface UploadDialogCallback {
        void onConfirm();
    }

    private static Dialog loadingDialog;

    private ImageUploadHelper() {
    }

    /**
     * Uploads the local file at path. options are the storage service's upload options; null sends
     * the app's usual custom variable (x:cat=0). A missing file, a failed token request or an
     * answer without success ends in onFailure with path and the reason.
     */
    public static void upload(final String path, final UploadResultCallback callback, final UploadOptions options) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            callback.onFailure(path, "文件不存在，请重新上传");
            return;
        }
        ApiClient.getInstance().getUploadToken(1, result -> {
            if (result == null || result.getData() == null || result.getData().isEmpty()) {
                callback.onFailure(path, result != null && result.getMessage() != null ? result.getMessage() : "获取上传凭证失败");
                return;
            }
            UploadToken token = result.getData().get(0);
            UploadOptions uploadOptions = options;
            if (uploadOptions == null) {
                Map<String, String> params = new HashMap<>();
                params.put("x:cat", "0");
                uploadOptions = new UploadOptions(params, null, false, null, null);
            }
            ZalvoTiaApplication.getUploadManager().put(new File(path), token.getKey(), token.getToken(),
                    (key, info, response) -> onUploaded(path, response, callback), uploadOptions);
        });
    }

    private static void onUploaded(String path, JSONObject response, UploadResultCallback callback) {
        if (response == null) {
            callback.onFailure(path, "图片上传失败");
        } else if (response.optBoolean("success")) {
            callback.onSuccess(response.optString("photourl"));
        } else {
            callback.onFailure(path, response.optString("error", "图片上传失败"));
        }
    }

    /** Runs the step on the activity's main thread, unless the activity is gone. */
    public static void showDialog(Activity activity, UploadDialogCallback callback) {
        if (activity == null || activity.isFinishing() || callback == null) {
            return;
        }
        activity.runOnUiThread(callback::onConfirm);
    }

    /** Shows the loading dialog with message (replacing one still showing). */
    public static void showLoading(Context context, String message, boolean cancelable) {
        dismissLoading();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        loadingDialog = DialogUtils.createLoadingDialog(context, message, cancelable);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public static void dismissLoading() {
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // the window of a finished activity is already gone
            }
            loadingDialog = null;
        }
    }
}
