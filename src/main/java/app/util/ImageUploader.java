/*
 * Uploads an image file to cloud storage and then reports the resulting photo URL to the app
 * server, driving each step through a message Handler. fetchUploadToken gets upload tokens from
 * the server and passes the first one to uploadFile. uploadFile puts the file with the storage
 * client and, on a success response, keeps the returned photourl in a field. Message 1000 then
 * queues MSG_UPLOAD_DONE, whose case calls requestUploadToken to send that URL to the server, and
 * a 200 reply posts a refresh event half a second later. Failures turn into toasts through the
 * same handler.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.event.EventBus;
import api.callback.ApiCallbacks;
import app.util.api.ApiClient;

import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.UploadToken;
import velnelio.m55lp.xizjl.bean.UploadTokenResult;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploader {
    /**
     * Set by the upload completion callback and read by requestUploadToken; it holds the URL from
     * the latest successful upload.
     */
    private String photoUrl;
    private static final int MSG_UPLOAD_DONE = 1;
    private static final int MSG_TOAST_FAILED = 2;
    private static final int MSG_REFRESH_INFO = 3;
    /**
     * Sent when the server rejects the URL, but the switch has no case for it, so it reaches
     * default and shows nothing.
     */
    private static final int MSG_TOKEN_FAILED = 4;
    private static final int MSG_COMPRESS_FAILED = 5;
    private final String tag = ImageUploader.class.getSimpleName();
    private static ImageUploader instance;

    /**
     * The first call also builds messageHandler, whose no-argument Handler constructor binds it to
     * the calling thread's Looper, so that thread must have one.
     */
    public static ImageUploader getInstance() {
        if (instance == null) {
            synchronized (ImageUploader.class) {
                if (instance == null) {
                    instance = new ImageUploader();
                }
            }
        }
        return instance;
    }

    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_UPLOAD_DONE:
                    requestUploadToken();
                    break;
                case MSG_TOAST_FAILED:
                    ToastUtil2.show("图片上传失败");
                    break;
                // 1000 marks a successful storage upload; it is relayed as MSG_UPLOAD_DONE, so the
                // server call runs in a later message.
                case 1000:
                    android.os.Message msg1 = new android.os.Message();
                    msg1.what = ImageUploader.MSG_UPLOAD_DONE;
                    messageHandler.sendMessage(msg1);
                    break;
                // 1001 shows the error text, or the generic text when empty, right away; the
                // queued MSG_TOAST_FAILED then shows the generic text again, so one failure calls
                // ToastUtil2.show twice.
                case 1001:
                    Message toastMsg = new Message();
                    toastMsg.what = MSG_TOAST_FAILED;
                    messageHandler.sendMessage(toastMsg);
                    String error = (String) msg.obj;
                    ToastUtil2.show(TextUtils.isEmpty(error) ? "图片上传失败" : error);
                    break;
                case MSG_REFRESH_INFO:
                    EventBus.getInstance().post("personal_info_refresh");
                    break;
                case MSG_COMPRESS_FAILED:
                    ToastUtil2.show("图片上传失败");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Sends photoUrl to the server through uploadPhotoUrl. Code 200 schedules MSG_REFRESH_INFO 500
     * ms later, and any other code sends MSG_TOKEN_FAILED.
     */
    private void requestUploadToken() {
        ApiClient.getInstance().uploadPhotoUrl(photoUrl, new ApiCallbacks.IntStringDataCallback() {
            @Override
            public void getData(int code, String data) {
                if (code == 200) {
                    android.os.Message msg = new android.os.Message();
                    msg.what = MSG_REFRESH_INFO;
                    // The reply data travels in obj, though the MSG_REFRESH_INFO case does not
                    // read it.
                    msg.obj = data;
                    messageHandler.sendMessageDelayed(msg, 500);
                } else {
                    android.os.Message msg = new android.os.Message();
                    msg.what = MSG_TOKEN_FAILED;
                    messageHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * A null path reports a generic failure, and a missing file reports a compression error. When
     * the upload returns no JSON body, 1001 is posted with the generic failure text.
     */
    private void uploadFile(UploadToken uploadToken, String filePath) {
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists()) {
                Map<String, String> params = new HashMap<>();
                params.put("x:cat", "0");
                UploadOptions option = new UploadOptions(params, null, false, null, null);
                // The storage key and token both come from the first entry returned by
                // fetchUploadToken.
                ZalvoTiaApplication.getUploadManager().put(file, uploadToken.getKey(), uploadToken.getToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                        if (jsonData != null) {
                            try {
                                // optBoolean yields false when "success" is missing, so such a
                                // body takes the error branch.
                                if (jsonData.optBoolean("success")) {
                                    photoUrl = jsonData.optString("photourl");
                                    android.os.Message msg = new android.os.Message();
                                    msg.what = 1000;
                                    messageHandler.sendMessage(msg);
                                } else {
                                    android.os.Message msg = new android.os.Message();
                                    // getString throws JSONException when "error" is absent, and
                                    // the catch turns that into a 1001 with a data-error message.
                                    msg.obj = jsonData.getString("error");
                                    msg.what = 1001;
                                    messageHandler.sendMessage(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                android.os.Message msg = new android.os.Message();
                                msg.obj = "数据异常上传文件失败";
                                msg.what = 1001;
                                messageHandler.sendMessage(msg);
                            }
                        } else {
                            android.os.Message msg = new android.os.Message();
                            msg.what = 1001;
                            messageHandler.sendMessage(msg);
                        }
                    }
                }, option);
            } else {
                android.os.Message compressFailedMsg = new android.os.Message();
                compressFailedMsg.what = MSG_COMPRESS_FAILED;
                messageHandler.sendMessage(compressFailedMsg);
                // This toast shows at once, and the queued MSG_COMPRESS_FAILED adds the generic
                // failure toast after it.
                ToastUtil2.show("压缩图片出错，请重新选择上传图片");
            }
        } else {
            android.os.Message msg = new android.os.Message();
            msg.obj = "图片上传失败";
            msg.what = 1001;
            messageHandler.sendMessage(msg);
        }
    }

    /**
     * Requests upload tokens with argument 1 and uploads with the first one returned. A null
     * result, null data or an empty list ends the flow with no message or toast.
     */
    public void fetchUploadToken(final String filePath) {
        ApiClient.getInstance().getUploadToken(1, new ApiCallbacks.UploadTokenCallback() {
            @Override
            public void onResult(UploadTokenResult uploadTokenResult) {
                if (uploadTokenResult != null &&
                        uploadTokenResult.getData() != null
                        && uploadTokenResult.getData().size() != 0) {
                    UploadToken uploadToken = uploadTokenResult.getData().get(0);
                    uploadFile(uploadToken, filePath);
                }
            }
        });

    }

}
