/*
 * Collects the zegoavlog*.txt files from the live or voice log directory, asks the server for one
 * upload token per file, then uploads the files one at a time through the application's upload
 * manager. Control runs from init to getToken to startUpload(0). Each upload completion posts a
 * message that MyHandler turns into either the next startUpload call or the end of the activity.
 * pathList and uploadTokenList are read by the same index, so token i must belong to file i. Any
 * failure shows a toast and closes the activity.
 */
package velnelio.m55lp.xizjl.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.FileUtil;
import app.util.ToastUtil2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.UploadToken;
import velnelio.m55lp.xizjl.bean.UploadTokenResult;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class SendLogActivity extends BaseActivity {

    /**
     * Absolute paths of the matching log files, in the order listFiles returned them. startUpload
     * pairs entry i with uploadTokenList entry i.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Replaced in full by each successful token response. startUpload reads it by the same index
     * as pathList.
     */
    private List<UploadToken> uploadTokenList = new ArrayList<>();
    /**
     * Gathers the server request id of each finished upload. It is emptied when any upload fails.
     */
    private List<String> uploadIdsList = new ArrayList<>();
    /**
     * Codes that MyHandler counts or fails on. The upload callback posts the raw codes 1000 and
     * 1001, which are forwarded as these two.
     */
    private static final int UPLOAD_PHOTO_SUCCESS = 1;
    private static final int UPLOAD_PHOTO_FAILURE = 2;


    /**
     * Number of uploads confirmed so far. While it is below pathList.size(), it is also the index
     * of the next file to upload.
     */
    public int successNum = 0;
    /**
     * Read from the "logType" intent extra. Any non-zero value takes the voice branch in both
     * generateKey and init.
     */
    private int logType = 0;      // 0 = 直播   1=语音

    private MyHandler handler;

    private View loading_layout;


    /**
     * Builds the storage key as prefix/uid/1/millis/fileName. For example, logType 0, uid 123,
     * time T and path /a/b/zegoavlog1.txt give "live/123/1/T/zegoavlog1.txt". It reads
     * AppGlobals.currentUser, so a user must be set.
     */
    private String generateKey(String uploadPath) {
        StringBuffer keyStr = new StringBuffer();
        String keyHead = "";
        if (logType == 0) {
            keyHead = "live/";
        } else {
            keyHead = "voice/";
        }
        // Keeps only the text after the last slash. If the path has no slash, lastIndexOf returns
        // -1 and the whole string is kept.
        String fileName = uploadPath.substring(uploadPath.lastIndexOf("/") + 1, uploadPath.length());
        keyStr.append(keyHead + AppGlobals.currentUser.getUid() + "/1" + "/" + System.currentTimeMillis() + "/");
        keyStr.append(fileName);
        String logText = "generateKey ==" + keyStr.toString();
        return keyStr.toString();
    }

    /**
     * Joins one generated key per file with commas and no trailing comma (two files give "k1,k2"),
     * then posts them as "keys". A non-empty token list starts the uploads at index 0. An empty or
     * missing result shows a toast and closes the activity.
     */
    private void getToken() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < pathList.size(); i++) {
            if (i == pathList.size() - 1) {
                stringBuffer.append(generateKey(pathList.get(i)));
            } else {
                stringBuffer.append(generateKey(pathList.get(i)) + ",");
            }
        }
        NSRequestParams params = new NSRequestParams();
        params.put("keys", stringBuffer.toString());
        String logText = "getToken = " + stringBuffer.toString();
        HttpClient.getInstance().post("https://api.service.example/homepage/getLogFileUploadToken", params, new HttpCallback<UploadTokenResult>() {
            @Override
            public void onSuccess(int code, String message, String resultString, UploadTokenResult result) {
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    // 去上传
                    uploadTokenList.clear();
                    uploadTokenList.addAll(result.getData());
                    startUpload(0);
                } else {
                    ToastUtil2.showToast(AppGlobals.appContext, "获取上传token出错,请重试!");
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A network failure closes the activity without a toast.
                finish();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 (live logs) when the extra is missing.
        logType = getIntent().getIntExtra("logType", 0);
        init();
    }

    /**
     * Shows the loading view and creates the handler before any request, so upload callbacks
     * always have a handler to post to. It then gathers the files and asks for tokens.
     */
    private void init() {
        loading_layout = findViewById(R.id.loading_layout);
        loading_layout.setVisibility(View.VISIBLE);
        handler = new MyHandler();
        String logPath = "";
        if (logType == 0) {
            logPath = FileUtil.getLiveLogDir().getAbsolutePath() + "/";
        } else {
            logPath = FileUtil.getVoiceLogDir().getAbsolutePath();
        }
        File fileDir = new File(logPath);
        File[] files = fileDir.listFiles();
        // A missing or unreadable directory gives null from listFiles. Both null and an empty
        // directory show a toast and close the activity.
        if (files == null || files.length == 0) {
            ToastUtil2.showToast(AppGlobals.appContext, "未找到日志文件");
            finish();
            return;
        }
        // 获取日志文件
        for (File file : files) {
            // Only files whose names start with "zegoavlog" and end with ".txt" are sent.
            if (file.getName().startsWith("zegoavlog") && file.getName().endsWith(".txt")) {
                pathList.add(file.getAbsolutePath());
                String logText = " found file ==" + file.getName();
            }
        }

        if (pathList.size() <= 0) {
            ToastUtil2.showToast(AppGlobals.appContext, "未找到日志文件");
            finish();
            return;
        }

        // 获取token
        getToken();
    }

    /**
     * Uploads the file at index with its matching token. It returns with nothing posted when index
     * reaches the end of either list.
     */
    private void startUpload(int index) {
        if (index >= pathList.size() || index >= uploadTokenList.size()) {
            return;
        }
        final String path = pathList.get(index);
        UploadToken uploadToken = uploadTokenList.get(index);
        // 直接去上传
        if (path != null) {
            String logText = "uploadPath  = " + path + "   key =   " + uploadToken.getKey();
            // 上传日志文件
            ZalvoTiaApplication.getUploadManager().put(path, uploadToken.getKey(), uploadToken.getToken(), new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    String responseText = "  ResponseInfo  = " + info.toString() + " response = " + res;
                    if (res != null) {
                        try {
                            // The upload result counts as a success only when the response has a
                            // true "success" field. A missing field reads as false.
                            boolean isUploadSuccess = res.optBoolean("success");
                            if (!isUploadSuccess) {
                                String resultText = "上传失败!" + path + "";

                                // 更新提示文本
                                Message message = handler.obtainMessage();
                                // getString throws when "error" is absent. The catch below then
                                // reports a fixed message through the same 1001 path.
                                message.obj = res.getString("error");
                                message.what = 1001;
                                handler.sendMessage(message);
                            } else {
                                String resultText = "上传成功!" + path;
                                // reqId is taken from the ResponseInfo, not from the JSON body.
                                uploadIdsList.add(info.reqId);
                                Message message = handler.obtainMessage();
                                message.what = 1000;
                                handler.sendMessage(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Message message = handler.obtainMessage();
                            message.obj = "数据异常上传文件失败";
                            message.what = 1001;
                            handler.sendMessage(message);
                        }
                    } else {
                        Message message = handler.obtainMessage();
                        message.what = 1001;
                        handler.sendMessage(message);
                    }
                }
            }, null);

        } else {
            ToastUtil2.showToast(AppGlobals.appContext, "获取token出错,请重试!");
            finish();
        }
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_sendlog_layout);
    }

    /**
     * Created on the main thread in init, so its messages are handled there. Raw codes 1000 and
     * 1001 are re-posted as UPLOAD_PHOTO_SUCCESS and UPLOAD_PHOTO_FAILURE, so counting and
     * finishing happen in one place.
     */
    public class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOAD_PHOTO_SUCCESS:
                    successNum++;
                    String logText = " UPLOAD_PHOTO_SUCCESS " + successNum + " size= " + pathList.size();
                    // With 3 files, the first success sets successNum to 1 and starts index 1. The
                    // third success reaches 3, shows the success toast and finishes.
                    if (successNum < pathList.size()) {
                        startUpload(successNum);
                    } else if (successNum == pathList.size()) {
                        ToastUtil2.showToast(AppGlobals.appContext, "日志上传成功");
                        finish();
                    }

                    break;
                case UPLOAD_PHOTO_FAILURE:
                    // A single failure ends the whole batch: collected ids are dropped and the
                    // remaining files are not uploaded.
                    uploadIdsList.clear();
                    ToastUtil2.showToast(AppGlobals.appContext, "日志上传失败,请重试!");
                    finish();
                    break;
                case 1000:
                    Message successMessage = new Message();
                    successMessage.what = UPLOAD_PHOTO_SUCCESS;
                    handler.sendMessage(successMessage);
                    break;
                case 1001:
                    Message failureMessage = new Message();
                    failureMessage.what = UPLOAD_PHOTO_FAILURE;
                    handler.sendMessage(failureMessage);
                    String errorString = (String) msg.obj;
                    // The failure message is queued first, so this specific error toast appears
                    // before the generic failure toast. A null or empty error falls back to a
                    // network message.
                    ToastUtil2.showToast(AppGlobals.appContext, TextUtils.isEmpty(errorString) ? "网络异常，请重试" : errorString);
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    }

    /**
     * Its 1000 and 1001 cases forward to the handler field, not to itself, so counting and
     * finishing run in MyHandler. Its 1001 toast prefixes the raw error text.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler2 = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case UPLOAD_PHOTO_SUCCESS:
                    successNum++;
                    String logText = " UPLOAD_PHOTO_SUCCESS " + successNum + " size= " + pathList.size();
                    if (successNum < pathList.size()) {
                        startUpload(successNum);
                    } else if (successNum == pathList.size()) {
                        ToastUtil2.showToast(AppGlobals.appContext, "日志上传成功");
                        finish();
                    }

                    break;
                case UPLOAD_PHOTO_FAILURE:
                    uploadIdsList.clear();
                    ToastUtil2.showToast(AppGlobals.appContext, "日志上传失败,请重试!");
                    finish();
                    break;
                case 1000:
                    Message message = new Message();
                    message.what = UPLOAD_PHOTO_SUCCESS;
                    handler.sendMessage(message);
                    break;
                case 1001:
                    Message message2 = new Message();
                    message2.what = UPLOAD_PHOTO_FAILURE;
                    handler.sendMessage(message2);
                    String errorString = (String) msg.obj;
                    ToastUtil2.showToast(AppGlobals.appContext, "上传失败 " + errorString);
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

}
