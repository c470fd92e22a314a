/*
 * Lets the user compose a post of up to nine local photos and up to 150 characters of text, then
 * publishes it in two stages. Paths arrive through the launching intent and fill uploadPathList,
 * which the grid adapter draws with a trailing add tile; that tile opens a popup for picking from
 * the album or taking a photo. Sending fetches one upload token per photo, uploads the photos one
 * at a time by index, and posts each result to the handler, which moves to the next index. Once
 * every photo has an id, the handler posts the id list and the text. uploadPathList,
 * uploadTokenList and uploadIdsList are matched by index across these steps, and the send button
 * stays unclickable under a progress dialog until a final handler message arrives.
 */
package velnelio.m55lp.xizjl.view.photowings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.AppGlobals;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.AppUtils;
import app.util.ClickUtil;
import app.util.FileUtil;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastUtil2;
import app.event.EventBus;
import app.statusbar.core.StatusBarUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.BaseActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.UploadToken;
import velnelio.m55lp.xizjl.bean.UploadTokenResult;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.common.util.KeyboardAccessoryPanelFragment;
import velnelio.m55lp.xizjl.lib.imageloaded.core.download.ImageDownloader;
import velnelio.m55lp.xizjl.view.InnerGridView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享页面
 */

public class PhotoShareActivity extends BaseActivity implements OnClickListener {
    /**
     * Codes the handler switches on. The storage callback posts the raw codes 1000 and 1001, and
     * the handler re-posts them as UPLOAD_PHOTO_SUCCESS or UPLOAD_PHOTO_FAILURE, so a photo result
     * is handled one queue turn later on the handler's thread.
     */
    private final static int COMMPRESS_PIC_FAILURE = 5;//压缩图片失败
    private final static int UPLOAD_PHOTO_SUCCESS = 1;//动态图片上传成功
    private final static int UPLOAD_PHOTO_FAILURE = 2;//动态图片上传失败
    private final static int UPLOAD_DYNAMIC_SUCCESS = 3;//动态上传成功
    private final static int UPLOAD_DYNAMIC_FAILURE = 4;//动态上传失败
    private InnerGridView gridview;
    private PhotoGridAdapter adapter;
    /**
     * Only the long-press listener sets this, and nothing in this class sets it back to false, so
     * once shown the delete icons stay on every thumbnail.
     */
    private boolean isShowdel = false;
    /**
     * Local paths to publish, in display and upload order. Intake stops at 9 entries, and index i
     * here pairs with token i in uploadTokenList.
     */
    private ArrayList<String> uploadPathList = new ArrayList<String>();
    private TextView right_btn;
    /**
     * 动态文本长度
     */
    private TextView text_length;
    public ArrayList<View> commonFaceviews = new ArrayList<View>();
    private EditText et_photo_dynamic;
    /**
     * Text captured when Send is tapped, so the handler posts that text even if the edit box
     * changes while photos upload.
     */
    private String dynamicStr = "";
    /**
     * Replaced as a whole on each successful token fetch; the token at index i is used only for
     * the photo at index i.
     */
    private List<UploadToken> uploadTokenList = new ArrayList<UploadToken>();
    /**
     * Storage ids appended as each photo finishes, in upload order. When its size equals the path
     * count, a later Send skips straight to posting. Photo or compression failures clear it, so
     * the next Send uploads everything again.
     */
    private List<String> uploadIdsList = new ArrayList<String>();
    /**
     * MediaStore entry the camera writes into; onActivityResult reads it back and falls back to
     * the result intent's data when it is null.
     */
    private Uri photoUri;
    /**
     * Copy of the captured photo inside the app cache directory, handed to the preview screen.
     */
    private String cachePath;
    private PopupWindow popupWindow;
    private LinearLayout ll_pop;
    private TextView tv_photoalbum;
    private TextView tv_takephoto;
    private TextView tv_cancel;
    private View popView;
    private KeyboardAccessoryPanelFragment keyboardFragment;
    /**
     * 显示图片上传中...提示框
     */
    public Dialog mDilaog;

    /**
     * Copies incoming paths in order, skipping duplicates and stopping at nine. For example, 11
     * paths with two repeats keep the first 9 distinct ones. This runs before initView so the
     * adapter's first count already includes them.
     */
    @Override
    public void setContentView() {
        StatusBarUtil.setStatusBarColor(this, null);
        StatusBarUtil.setStatusBarLightMode(this);
        setContentView(R.layout.activity_photo_share);
        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<String> tempList = intent.getStringArrayListExtra("uploadPathList");
            if (tempList != null && tempList.size() > 0) {
                for (String path : tempList) {
                    if (uploadPathList.size() < 9) {
                        if (!uploadPathList.contains(path)) {
                            uploadPathList.add(path);
                        }
                    }
                }
            }
        }
        initView();
        setListener();
    }

    private void initPopupWindow(View parent) {
        // The view and the window are built once and cached. The click listeners below are
        // attached again on every call, which is harmless because each call replaces the previous
        // listener.
        if (popView == null) {
            popView = getLayoutInflater().inflate(
                    R.layout.popupwindow_selectphoto, null);
        }
        if (popupWindow == null) {
            // The window fills the screen, so ll_pop covers the area around the menu and a tap
            // there dismisses it.
            popupWindow = new PopupWindow(popView, LayoutParams.FILL_PARENT,
                    LayoutParams.FILL_PARENT);
            popupWindow.setFocusable(true);
            // A non-null background lets setOutsideTouchable dismiss the window on platform
            // versions that need one.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ll_pop = (LinearLayout) popView.findViewById(R.id.ll_pop);
            tv_photoalbum = (TextView) popView.findViewById(R.id.tv_photoalbum);
            tv_takephoto = (TextView) popView.findViewById(R.id.tv_takephoto);
            tv_cancel = (TextView) popView.findViewById(R.id.tv_cancel);
        }
        ll_pop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        tv_photoalbum.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // The current selection goes along under "selectPhoto" so the picker opens with
                // it. Nothing here waits for a result; onResume refreshes the grid when this
                // screen returns.
                Intent intent = new Intent(PhotoShareActivity.this, PhtotoWingsActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                intent.putStringArrayListExtra("selectPhoto", uploadPathList);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        tv_takephoto.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                takePhoto();
            }
        });
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Anchored to the bottom of the given parent view, which is the grid when the add tile is
        // tapped.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
    }

    private void initView() {
        gridview = (InnerGridView) findViewById(R.id.gridview);
        right_btn = (TextView) findViewById(R.id.right_btn);
        text_length = (TextView) findViewById(R.id.text_length);
        et_photo_dynamic = (EditText) findViewById(R.id.et_photo_dynamic);
        // The counter starts at the full allowance of 150 before anything is typed.
        text_length.setText(getResources().getString(R.string.dynamic_describe_length, "150"));
        adapter = new PhotoGridAdapter(this);
        gridview.setAdapter(adapter);
        // A long press on any cell turns on the delete icon for every thumbnail. Returning false
        // leaves the event unconsumed.
        gridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                isShowdel = true;
                adapter.notifyDataSetChanged();
                return false;
            }
        });

        et_photo_dynamic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count is 150 minus the current length. With 12 characters typed it
                // shows 138, and the value is not clamped below zero.
                text_length.setText(getResources().getString(R.string.dynamic_describe_length, 150 - s.toString().length() + ""));
            }
        });

        // Puts the accessory panel fragment into input_accessory_container and binds it to the
        // text box.
        keyboardFragment = new KeyboardAccessoryPanelFragment().withActivity(this).replace(R.id.input_accessory_container).attachEditText(et_photo_dynamic);

        // Focus goes to the text box and the soft keyboard is requested so typing can start at
        // once.
        et_photo_dynamic.setFocusable(true);
        et_photo_dynamic.setFocusableInTouchMode(true);
        et_photo_dynamic.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_photo_dynamic, 0);
    }

    @Override
    public boolean registerReceiver() {
        return true;
    }

    @Override
    public void setBroadcastFilter(IntentFilter myFilter) {
        myFilter.addAction("photo_share_activity");
    }

    @Override
    public void setBackListener() {
        // The top-left button follows the same rule as the back key. The screen closes at once
        // only when there are no photos and no text; otherwise the discard confirmation is shown.
        findViewById(R.id.left_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uploadPathList.size() <= 0 && TextUtils.isEmpty(et_photo_dynamic.getText().toString())) {
                    finish();
                } else {
                    showSaveInfoDialog();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (uploadPathList.size() <= 0 && TextUtils.isEmpty(et_photo_dynamic.getText().toString())) {
            finish();
        } else {
            showSaveInfoDialog();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.right_btn) {
            sendClicked();
        }
    }

    private void sendClicked() {
        // Both text and at least one photo are required. The dialog is reused once created, and
        // the button is disabled so a second tap cannot start a parallel upload.
        dynamicStr = et_photo_dynamic.getText().toString();
        if (!TextUtils.isEmpty(dynamicStr) && uploadPathList.size() > 0) {
            if (mDilaog == null) {
                mDilaog = AppUtils.createProgressDialog(this, "图片上传中...", false);
                mDilaog.show();
            } else {
                mDilaog.show();
            }
            right_btn.setClickable(false);
            // If an earlier attempt uploaded every photo but posting failed, the ids still match
            // the paths (3 paths, 3 ids), so only the post is retried. Otherwise (3 paths, 0 ids)
            // tokens are fetched for all 3 photos.
            if (uploadPathList.size() == uploadIdsList.size()) {
                sendDynamicInfo(uploadIdsList, dynamicStr);
            } else {
                getUploadToken(uploadPathList.size());
            }
        } else {
            // Text is checked first, so with neither text nor photos only the text reminder
            // appears.
            if (TextUtils.isEmpty(dynamicStr)) {
                ToastUtil2.showToastSafe(this, "发送动态时，请捎上一句话吧！");
                return;
            }
            if (uploadPathList.size() == 0) {
                ToastUtil2.showToastSafe(this, "发送动态时，请捎上一张靓照吧！");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void setListener() {
        right_btn.setOnClickListener(this);
    }

    private void packageParams(NSRequestParams params, List<String> uploadIdsList, String dynamicStr) {
        // Joins ids with commas and no trailing comma: ["a","b","c"] becomes "a,b,c", and an empty
        // list gives an empty string.
        StringBuffer sbfStr = new StringBuffer();
        for (int i = 0; i < uploadIdsList.size(); i++) {
            if (i == uploadIdsList.size() - 1) {
                sbfStr.append(uploadIdsList.get(i));
            } else {
                sbfStr.append(uploadIdsList.get(i) + ",");
            }
        }
        params.put("photoId", sbfStr.toString());
        params.put("content", dynamicStr);
        // os is always sent as 1 from this screen.
        params.put("os", 1);
    }

    public void takePhoto() {
        // Capture starts only when external storage is mounted. Otherwise a toast is shown and
        // nothing else happens.
        String sdcardState = Environment.getExternalStorageState();
        String sdcardPathDir = "";
        if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            LogUtil.logInfoTagged("PersonalHomePageFragment", "---------------  拍照开始");
            // A timestamp-named .jpg inside the app photo directory keeps each capture's file
            // distinct.
            sdcardPathDir = AppUtils.getPhotoDir(this) + "/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
            try {
                // A failure to create the file is only printed; the MediaStore entry and the
                // camera launch still go ahead.
                FileUtil.createFile(sdcardPathDir);
            } catch (IOException e) {
                e.printStackTrace();
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, sdcardPathDir);
            // Registering the path with MediaStore yields the content Uri passed as EXTRA_OUTPUT,
            // so the camera writes the full image there. Request code 2 is what onActivityResult
            // checks.
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 2);
        } else {
            ToastUtil2.showToastSafe(this, "本地没有SD卡或SD卡不可用");
        }
    }

    /**
     * Created as a field on the main thread, this handler runs its messages on that thread. The
     * network and storage callbacks route results through it, so the dialog and button change only
     * there.
     */
    public Handler handler = new Handler() {
        // Counts successful photo uploads on this handler and doubles as the index of the next
        // photo to send.
        public int uploadIndex;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOAD_PHOTO_SUCCESS:
                    LogUtil.logInfoTagged("PhotoShareActivity", "图片上传成功");
                    // With 3 photos, successes move the index to 1, then 2, which start uploads 1
                    // and 2. The third success makes it 3, equal to the size, and the post is
                    // sent.
                    uploadIndex++;
                    //还有未上传的图片则继续上传，全部上传完成后发布动态
                    if (uploadIndex < uploadPathList.size()) {
                        startUploadPhoto(uploadIndex);
                    } else if (uploadIndex == uploadPathList.size()) {
                        uploadIndex = 0;
                        sendDynamicInfo(uploadIdsList, dynamicStr);
                    }
                    break;
                case UPLOAD_PHOTO_FAILURE:
                    LogUtil.logInfoTagged("PhotoShareActivity", "图片上传失败");
                    // Clearing the ids makes the sizes differ, so the next Send fetches fresh
                    // tokens instead of posting a partial id list.
                    uploadIdsList.clear();
                    uploadIndex = 0;
                    right_btn.setClickable(true);
                    if (!isFinishing()) {
                        if (mDilaog != null && mDilaog.isShowing()){
                            mDilaog.dismiss();
                        }
                    }
                    break;
                case UPLOAD_DYNAMIC_SUCCESS:
                    LogUtil.logInfoTagged("PhotoShareActivity", "动态上传成功");
                    right_btn.setClickable(true);
                    if (!isFinishing()){
                        if (mDilaog != null && mDilaog.isShowing()){
                            mDilaog.dismiss();
                        }
                    }
                    // Announces the finished post under the same action name this screen listens
                    // for, then closes the screen.
                    EventBus.getInstance().post("photo_share_activity", 1048581, null);
                    finish();
                    break;
                case UPLOAD_DYNAMIC_FAILURE:
                    LogUtil.logInfoTagged("PhotoShareActivity", "动态上传失败");
                    right_btn.setClickable(true);
                    if (!isFinishing()){
                        if (mDilaog != null && mDilaog.isShowing()){
                            mDilaog.dismiss();
                        }
                    }
                    break;
                case COMMPRESS_PIC_FAILURE:
                    LogUtil.logInfoTagged("PhotoShareActivity", "压缩图片失败");
                    // A missing file is handled like a failed upload: ids cleared, button
                    // re-enabled, dialog closed.
                    uploadIdsList.clear();
                    uploadIndex = 0;
                    right_btn.setClickable(true);
                    if (!isFinishing()) {
                        if (mDilaog != null && mDilaog.isShowing()) {
                            mDilaog.dismiss();
                        }
                    }
                    break;
                // Relays a raw success from the storage callback into the UPLOAD_PHOTO_SUCCESS
                // branch on a later queue turn.
                case 1000:
                    Message message = new Message();
                    message.what = UPLOAD_PHOTO_SUCCESS;
                    handler.sendMessage(message);
                    break;
                case 1001:
                    Message message1 = new Message();
                    message1.what = UPLOAD_PHOTO_FAILURE;
                    handler.sendMessage(message1);
                    // The server's error text rides in obj, and an empty value falls back to a
                    // generic network message. The toast uses the application context, so it does
                    // not depend on this activity still being open.
                    String response = (String) msg.obj;
                    if (TextUtils.isEmpty(response)) {
                        response = "网络异常，请重试";
                    }
                    ToastUtil2.showToast(AppGlobals.appContext, response);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 根据需要上传的图片个数获取上传token
     *
     * @param picNum
     */
    public void getUploadToken(int picNum) {
        HttpClient client = HttpClient.getInstance();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < picNum; i++) {
            if (i == picNum - 1) {
                stringBuffer.append("png");
            } else {
                stringBuffer.append("png,");
            }
        }
        NSRequestParams params = new NSRequestParams();
        params.put("suffix", stringBuffer.toString());
        params.put("cat", 0);
        client.get("https://api.photoshare.example/dynamic/photo/getUploadToken", params, new HttpCallback<UploadTokenResult>() {
            @Override
            public void onFailure(int code, String message) {
                right_btn.setClickable(true);
                if (!isFinishing()){
                    if (mDilaog != null && mDilaog.isShowing()){
                        mDilaog.dismiss();
                    }
                }
                if (message != null) {
                    ToastUtil2.showDefaultToast(message);
                } else {
                    ToastUtil2.showDefaultToast("网络异常，上传图片失败");
                }
            }

            @Override
            public void onSuccess(int code, String result, String message, UploadTokenResult response) {
                if (response != null && response.getCode() == 200
                        && response.getData() != null && response.getData().size() > 0) {
                    uploadTokenList.clear();
                    uploadTokenList.addAll(response.getData());
                    startUploadPhoto(0);
                } else {
                    right_btn.setClickable(true);
                    if (!isFinishing()){
                        if (mDilaog != null && mDilaog.isShowing()){
                            mDilaog.dismiss();
                        }
                    }
                    if (code != 200) {
                        AppUtils.showMessage("错误码：" + code + " = " + message);
                    }
                }
            }
        });
    }

    /***
     * 开始上传第N张图片
     * @param index
     */
    public void startUploadPhoto(int index) {
        if (index < uploadPathList.size() && (index < uploadTokenList.size())) {
            String imagePath = uploadPathList.get(index);
            UploadToken response = uploadTokenList.get(index);
            if (imagePath != null) {
                File file = new File(imagePath);
                if (file.exists()) {
                    Map<String, String> params = new HashMap<String, String>();
                    // cat 0 here matches the cat sent when the tokens were requested.
                    params.put("x:cat", "0");
                    UploadOptions options = new UploadOptions(params, null, false, null, null);
                    ZalvoTiaApplication.getUploadManager().put(file, response.getKey(), response.getToken(),
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
                                    LogUtil.logInfoTagged("startUploadPhoto", "key = " + key + "  ResponseInfo  = " + responseInfo.toString() + " response = " + jsonObject);
                                    if (jsonObject != null) {
                                        try {
                                            if (jsonObject.optBoolean("success")) {
                                                uploadIdsList.add(jsonObject.getString("id"));
                                                LogUtil.logInfoTagged("UploadImage", "上传文件结束");
                                                Message message = new Message();
                                                message.what = 1000;
                                                handler.sendMessage(message);
                                            } else {
                                                LogUtil.logInfoTagged("UploadImage", "上传文件失败");
                                                Message message = new Message();
                                                message.obj = jsonObject.getString("error");
                                                message.what = 1001;
                                                handler.sendMessage(message);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            LogUtil.logInfoTagged("UploadImage", "数据异常上传文件失败");
                                            Message message = new Message();
                                            message.obj = "数据异常上传文件失败";
                                            message.what = 1001;
                                            handler.sendMessage(message);
                                        }
                                    } else {
                                        Message message = new Message();
                                        message.what = 1001;
                                        handler.sendMessage(message);
                                    }
                                }
                            },
                            options
                    );
                } else {
                    // A path whose file no longer exists ends the chain as a compression failure
                    // instead of being skipped.
                    Message message = new Message();
                    message.what = COMMPRESS_PIC_FAILURE;
                    handler.sendMessage(message);
                    ToastUtil2.showToastSafe(this, "压缩图片出错，请重新选择上传图片");
                }
            }
        }
    }

    /**
     * 发送动态信息
     *
     * @param uploadIdsList
     * @param dynamicStr
     */
    private void sendDynamicInfo(List<String> uploadIdsList, String dynamicStr) {
        try {
            HttpClient client = HttpClient.getInstance();
            NSRequestParams params = new NSRequestParams();
            packageParams(params, uploadIdsList, dynamicStr);
            client.post("https://api.photoshare.example/dynamic/dynamic/addDynamicV2", params, new HttpCallback<BaseResultInfo>() {
                @Override
                public void onFailure(int code, String message) {
                    Message message1 = new Message();
                    message1.what = UPLOAD_DYNAMIC_FAILURE;
                    handler.sendMessage(message1);
                    AppUtils.showMessage("网络连接超时，动态发布失败请重新发布");
                }

                @Override
                public void onSuccess(int code, String result, String message, BaseResultInfo response) {
                    LogUtil.logInfoTagged("PhotoShareActivity", "url222222:::  onSuccess");
                    if (code == 200) {
                        AppUtils.showMessage("上传成功");
                        Message message1 = new Message();
                        message1.what = UPLOAD_DYNAMIC_SUCCESS;
                        handler.sendMessage(message1);
                    } else if (!TextUtils.isEmpty(message)) {
                        Message message1 = new Message();
                        message1.what = UPLOAD_DYNAMIC_FAILURE;
                        handler.sendMessage(message1);
                        AppUtils.showMessage("动态发布失败    code = " + code + " message = " + message);
                    } else {
                        Message message1 = new Message();
                        message1.what = UPLOAD_DYNAMIC_FAILURE;
                        handler.sendMessage(message1);
                        AppUtils.showMessage("动态发布失败   解析异常");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 0 is RESULT_CANCELED, the result of backing out of the camera.
        if (resultCode == 0) { // 取消拍照时 resultCode=0，直接返回
            return;
        }
        if (requestCode == 2) {
            // If photoUri was lost, for example when the activity was recreated while the camera
            // was open, the Uri returned in the result intent is used instead.
            if (photoUri == null && intent != null && intent.getData() != null) {
                photoUri = intent.getData();
            }
            if (photoUri == null) {
                ToastUtil2.showToastSafe(this, "拍照失败   photoUri 为 :null");
                return;
            }
            photoUri = AppUtils.normalizeUri(this, photoUri);
            String localPath = AppUtils.getFilePath(this, photoUri);
            if (localPath == null) {
                ToastUtil2.showToastSafe(this, "拍照失败");
                return;
            }
            LogUtil.logInfoTagged("PersonalHomePageFragment", "存储路径---------------" + localPath);
            // The bitmap is decoded before the file is deleted below, so the pixels survive the
            // deletion and can be saved again to the cache.
            Bitmap bitmap = AppUtils.decodeBitmapFromPath(localPath);
            if (localPath != null) {
                File file = new File(localPath);
                if (file.exists()) {
                    Uri fileUri = Uri.fromFile(file);
                    // The path is resolved again from a plain file Uri, and the file at that path
                    // is deleted, leaving only the cached copy.
                    String realPath = AppUtils.getFilePath(this, fileUri);
                    if (realPath != null) {
                        File realFile = new File(realPath);
                        realFile.delete();
                    }
                }
            }
            // The cache copy keeps the original file name: a localPath ending in "/123.jpg"
            // becomes the cache directory plus "/123.jpg", and that value is stored in cachePath
            // and passed along.
            AppUtils.saveBitmap(bitmap, cachePath = AppUtils.getCacheDir().concat(localPath.substring(localPath.lastIndexOf("/"))));
            // Opens the preview screen with the new photo at index 0 and selectType 1, along with
            // the current selection under "selectPhoto".
            Intent intent1 = new Intent(this, ShowMorePicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("takePhotoPath", cachePath);
            bundle.putInt("picIndex", 0);
            bundle.putInt("selectType", 1);
            intent1.putExtras(bundle);
            intent1.putStringArrayListExtra("selectPhoto", uploadPathList);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
        }
    }

    /**
     * Draws one cell per selected photo, plus a trailing add tile while fewer than nine are
     * selected. The list it reads belongs to the activity, so changes there show after
     * notifyDataSetChanged.
     */
    public class PhotoGridAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public PhotoGridAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // With 4 photos the grid has 5 cells and position 4 is the add tile. With 9 photos it
            // has exactly 9 and no add tile.
            if (uploadPathList.size() < 9) {
                return uploadPathList.size() + 1;
            } else {
                return uploadPathList.size();
            }
        }

        @Override
        public Object getItem(int position) {
            // The grid uses only positions, so no item object or stable id is provided.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            // Recycled cells keep their holder in the view tag, so the child lookups happen only
            // when a cell is first inflated.
            GridItemHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.show_picture_grid_item_new,
                        parent, false);
                holder = new GridItemHolder();
                holder.thumbnail = (ImageView) view
                        .findViewById(R.id.id_item_image);
                holder.selectIcon = (ImageView) view.findViewById(R.id.id_item_select);
                view.setTag(holder);
            } else {
                holder = (GridItemHolder) view.getTag();
            }
            if (isShowdel) {
                holder.selectIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectIcon.setVisibility(View.GONE);
            }
            if (uploadPathList.size() < 9) {
                // The add tile always sits at the position equal to the photo count. It never
                // shows a delete icon, and a tap hides the status bar and opens the source popup
                // anchored to the grid.
                if (position == uploadPathList.size()) {
                    holder.selectIcon.setVisibility(View.GONE);
                    holder.thumbnail.setScaleType(ScaleType.FIT_XY);
                    holder.thumbnail.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.share_pic_add));
                    holder.thumbnail.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickUtil.hideStatusBar(PhotoShareActivity.this);
                            initPopupWindow(gridview);
                        }
                    });
                } else {
                    // Local paths are wrapped in the file scheme the image loader expects before
                    // loading with caching.
                    String imgPath = ImageDownloader.Scheme.FILE.wrap(uploadPathList.get(position));
                    holder.thumbnail.setScaleType(ScaleType.CENTER_CROP);
                    ImageLoader.loadSimpleCache(PhotoShareActivity.this, imgPath, holder.thumbnail);
                }
            } else {
                String imgPath = ImageDownloader.Scheme.FILE.wrap(uploadPathList.get(position));
                holder.thumbnail.setScaleType(ScaleType.CENTER_CROP);
                ImageLoader.loadSimpleCache(PhotoShareActivity.this, imgPath, holder.thumbnail);
            }
            // Removes the photo at the position bound for this cell. Refreshing rebinds every
            // cell, so the positions captured after the removal match the shifted list.
            holder.selectIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    uploadPathList.remove(position);
                    notifyDataSetChanged();
                }
            });
            return view;
        }

    }

    public class GridItemHolder {
        public ImageView thumbnail;
        public ImageView selectIcon;
    }

    @Override
    public void onReceive(String action, int result, Bundle data) {
        if ("photo_share_activity".equals(action)) {
            finish();
        }
    }

    /**
     * Shows a transparent-styled dialog with album and camera choices. The back key cannot close
     * it, but a tap outside can. Both choices only dismiss the dialog.
     */
    private void showSelectPathPoup() {
        if (!isFinishing()) {
            final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.CustomBgTransparentDialog).create();
            alertDialog.show();
            //返回键不可关闭对话框
            alertDialog.setCancelable(false);
            //点击对话框外部可被关闭
            alertDialog.setCanceledOnTouchOutside(true);
            Window window = alertDialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            View contentView = LayoutInflater.from(PhotoShareActivity.this).inflate(R.layout.popupwindow_select_pathphoto, null);
            window.setContentView(contentView);
            // Clearing this flag lets the dialog's window take soft-keyboard focus.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            TextView tv_photoalbum = (TextView) contentView.findViewById(R.id.tv_photoalbum);
            TextView tv_takephoto = (TextView) contentView.findViewById(R.id.tv_takephoto);
            tv_photoalbum.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
            });
            tv_takephoto.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Confirming discards the selected photos, posts the same action used after a successful post,
     * and closes the screen. Cancelling leaves everything as it was.
     */
    public void showSaveInfoDialog() {
        AppUtils.showConfirmDialog(this, "", "", "确定要取消本次内容发布吗？", 1, new AppUtils.ConfirmListener() {
            @Override
            public void confirm(String errorMsg) {
                uploadPathList.clear();
                EventBus.getInstance().post("photo_share_activity", 1048581, null);
                finish();
            }

            @Override
            public void cancle() {
            }
        });
    }
}
