/*
 * Uploads one local image by first fetching an upload token, then putting the file through the
 * application's upload manager. The result comes back as a Handler message whose code, 5, 1000 or
 * 1001, is passed to the callback along with the URL or an empty string. The callback and
 * uploadedUrl live on the shared singleton, so a new upload replaces the callback of one still
 * pending. If the token result is null or empty, nothing is reported at all.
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

import api.callback.ApiCallbacks;
import api.callback.ZalvoTiaApi;

import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.UploadToken;
import velnelio.m55lp.xizjl.bean.UploadTokenResult;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 图片上传
 */
public class ImageUploader2 {

    private final String tag = ImageUploader2.class.getSimpleName();
    private String uploadedUrl;
    private static ImageUploader2 instance;
    /**
     * Same value as the literal 5 that uploadFile sends and handleMessage handles.
     */
    private static final int MSG_FILE_ERROR = 5;

    private Function2<Integer, String, Unit> callback;
    /**
     * Created lazily on first call; the Handler below is built at that moment on the calling
     * thread.
     */
    public static ImageUploader2 getInstance(){
        if(instance == null){
            synchronized (ImageUploader2.class){
                if(instance == null){
                    instance = new ImageUploader2();
                }

            }
        }
        return instance;
    }

    /**
     * With no callback, the outcome is shown only through the handler's toasts.
     */
    public void upload(String path) {
        uploadImage(path, null);
    }
    public void uploadImage(final String path, Function2<Integer, String, Unit> callback) {
        this.callback = callback;
        ZalvoTiaApi.getInstance().getUploadToken(1, new ApiCallbacks.UploadTokenCallback() {
            @Override
            public void onResult(UploadTokenResult data) {
                // Only the first token in the result is used.
                if (data != null && data.getData() != null && data.getData().size() != 0) {
                    uploadFile(data.getData().get(0), path);
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // File missing: a failure toast and code 5 with an empty string.
                case 5:
                    ToastUtil2.showDefaultToast("图片上传失败");
                    if(callback != null){
                        callback.invoke(5,"");
                    }
                    break;
                // Success: code 1000 with the URL stored before the message was sent.
                case 1000:
                    if(callback != null){
                        callback.invoke(1000,uploadedUrl);
                    }
                    break;
                // Server or parse error: the given text is toasted, falling back to a generic
                // failure text, and code 1001 is passed.
                case 1001:
                    String errorMsg = (String) msg.obj;
                    if(!TextUtils.isEmpty(errorMsg)){
                        ToastUtil2.showDefaultToast(errorMsg);
                    }else{
                        ToastUtil2.showDefaultToast("图片上传失败");
                    }
                    if(callback != null){
                        callback.invoke(1001,"");
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * 上传文件
     */
    private void uploadFile(UploadToken uploadToken, String path) {

        if (path != null) {
            final File file = new File(path);
            if(file.exists()) {
                Map<String,String> params = new HashMap<String,String>();
                params.put("x:cat","0");// 七牛自定义参数
                // The custom parameter map is sent with the file through these options.
                UploadOptions options = new UploadOptions(params,null, false, null, null);

                ZalvoTiaApplication.getUploadManager().put(file, uploadToken.getKey(), uploadToken.getToken(), new UpCompletionHandler() {

                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject response) {

                        // A null response is reported as code 1001 with the generic failure text.
                        if (response != null) {

                            try {
                                // A missing "success" reads as false. If "error" is then missing,
                                // getString throws, and the catch reports a generic data error
                                // instead.
                                boolean success = response.optBoolean("success");
                                if (success) {
                                    // Assigned before the message is sent so that handleMessage
                                    // reads the new URL.
                                    uploadedUrl = response.optString("photourl");
                                    // 上传图片成功
                                    Message msg = new Message();
                                    msg.what = 1000;
                                    handler.sendMessage(msg);
                                } else {
                                    Message msg = new Message();

                                    msg.obj = response.getString("error");
                                    msg.what = 1001;
                                    handler.sendMessage(msg);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Message msg = new Message();

                                msg.obj = "数据异常上传文件失败";
                                msg.what = 1001;
                                handler.sendMessage(msg);

                            }
                        } else {
                            Message msg = new Message();
                            msg.what = 1001;
                            handler.sendMessage(msg);
                        }
                    }


                }, options);

            }else {
                // A missing file produces two toasts: this one and the handler's failure toast.
                Message msg = new Message();
                msg.what = 5;
                handler.sendMessage(msg);
                ToastUtil2.showDefaultToast("压缩图片出错，请重新选择上传图片");
            }
        }else {
            // A null path is reported as code 1001 with a failure text, not code 5.
            Message msg = new Message();

            msg.obj = "图片上传失败";
            msg.what = 1001;
            handler.sendMessage(msg);
        }

    }
}
