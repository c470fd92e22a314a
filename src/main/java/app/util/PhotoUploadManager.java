/*
 * Saves an edited personal profile or photo list. It checks a changed nickname with the server and
 * sorts the adapter's image entries into already-hosted URLs and local files. It then fetches one
 * upload token per local file, uploads the files one at a time, and submits either the profile
 * fields or the final URL list. Each upload completion posts a message to uploadHandler, whose
 * MSG_UPLOAD_NEXT case advances uploadIndex and starts the next upload or, after the last one,
 * calls submitProfile. All state lives in the singleton's fields, so init must run before save for
 * each screen, and setProfileInfo before save so the compared and submitted values are current.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.event.EventNotifier;

import api.callback.ApiCallbacks;
import app.util.api.ApiClient;

import velnelio.m55lp.xizjl.adapter.EditUploadImageAdapter;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.LabelBean;
import velnelio.m55lp.xizjl.bean.PersonalInfoBean;
import velnelio.m55lp.xizjl.bean.PhotoBean;
import velnelio.m55lp.xizjl.bean.UploadToken;
import velnelio.m55lp.xizjl.bean.UploadTokenResult;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoUploadManager {
    /**
     * Held softly and used only to finish the screen in edit mode; if the referent has been
     * cleared, that step is skipped.
     */
    private SoftReference<Activity> activityRef;
    private final String className = PhotoUploadManager.class.getSimpleName();

    /**
     * Codes read by uploadHandler. Upload callbacks post the raw codes 1000 (success) and 1001
     * (failure, text in obj), which the handler turns into these.
     */
    private static final int MSG_UPLOAD_NEXT = 1;
    private static final int MSG_UPLOAD_ERROR_TOAST = 2;
    private static final int MSG_REFRESH_PERSONAL_INFO = 3;
    /**
     * No case in uploadHandler matches this code, so it reaches the default branch.
     */
    private static final int MSG_UPLOAD_FAILED = 4;
    private static final int MSG_COMPRESS_ERROR = 5;

    private String nickname;
    private String birthplace;
    private String profession;
    private String hometown;
    private String signature;
    private List<LabelBean> labels = null;
    private List<LabelBean> tags = null;
    private String extraInfo;
    private int gender;
    /**
     * Index into photos and tokens of the upload in progress; init and prepareUpload reset it to 0 and only
     * MSG_UPLOAD_NEXT advances it.
     */
    private int uploadIndex;
    private boolean uploading;
    /**
     * True when the first entry of imagePaths is a local file. That file then gets its own token
     * request, the x:type param and the imgUrl result field.
     */
    private boolean firstPhotoLocal;
    private boolean isEditing;
    /**
     * Set when any local path is found; it makes hasProfileChanged report a change.
     */
    private boolean hasNewPhotos;

    /**
     * Local files to upload, each keeping its position in imagePaths; tokens is filled so that
     * tokens.get(i) belongs to photos.get(i).
     */
    private List<PhotoBean> photos;
    private List<UploadToken> tokens;
    private List<String> imagePaths;
    /**
     * Starts as a copy of imagePaths; each successful upload overwrites the local path at its
     * position with the returned URL.
     */
    private List<String> uploadedUrls;
    private EditUploadImageAdapter imageAdapter;
    private PersonalInfoBean personalInfo;
    private static PhotoUploadManager instance;

    /**
     * Creates the shared instance lazily, checking again inside the class lock so that racing
     * first calls still build one.
     */
    public static PhotoUploadManager getInstance() {
        if (instance == null) {
            synchronized (PhotoUploadManager.class) {
                if (instance == null)
                    instance = new PhotoUploadManager();
            }
        }
        return instance;
    }

    /**
     * Only stores the values; isNicknameChanged, hasProfileChanged and submitProfile read them
     * later.
     */
    public void setProfileInfo(final String nickname, String birthplace, String profession, String hometown,
                               int gender, final String signature, List<LabelBean> labels, List<LabelBean> tags, String extraInfo, boolean isEditing) {

        this.nickname = nickname;
        this.birthplace = birthplace;
        this.profession = profession;
        this.hometown = hometown;
        this.gender = gender;
        this.signature = signature;
        this.labels = labels;
        this.tags = tags;
        this.extraInfo = extraInfo;
        this.isEditing = isEditing;
    }

    /**
     * Clears the lists in place, creating them on first use, and resets the upload cursor. save
     * depends on this having run, because prepareUpload uses tokens and uploadedUrls without null
     * checks.
     */
    public void init(Activity activity, PersonalInfoBean personalInfo, EditUploadImageAdapter imageAdapter){
        this.activityRef = new SoftReference<>(activity);
        this.imageAdapter = imageAdapter;
        this.personalInfo = personalInfo;

        if (photos == null)
            photos = new ArrayList<>();
        photos.clear();
        if (tokens == null)
            tokens = new ArrayList<>();
        tokens.clear();
        if (imagePaths == null)
            imagePaths = new ArrayList<>();
        imagePaths.clear();
        if (uploadedUrls == null)
            uploadedUrls = new ArrayList<>();
        uploadedUrls.clear();
        uploadIndex = 0;
        uploading = false;
    }

    /**
     * A changed nickname must pass the server check before anything is uploaded; an unchanged or
     * empty nickname goes straight to prepareUpload.
     */
    public void save() {
        if (isNicknameChanged()) {
            ApiClient.instance().checkNickname(nickname, new ApiCallbacks.IntStringDataCallback() {
                @Override
                public void getData(int code, String data) {
                    if (code == 200) {
                        prepareUpload();
                    } else {
                        // On rejection the server's text is shown and no upload or submit happens.
                        ToastUtil2.showDefaultToast(data);
                    }
                }
            });
        } else {
            prepareUpload();
        }
    }

    private void collectPhotos() {
        if (imageAdapter != null && imageAdapter.getDatas() != null) {
            // Leaves the previous photo state untouched if init has not created the lists.
            if (imagePaths == null || photos == null)
                return;

            imagePaths.clear();

            for (int i = 0; i < imageAdapter.getDatas().size(); i++) {
                // Empty adapter entries are dropped, so positions below index the filtered
                // imagePaths, not the adapter.
                if (!TextUtils.isEmpty(imageAdapter.getDatas().get(i)))
                    imagePaths.add(imageAdapter.getDatas().get(i));
            }
            photos.clear();
            firstPhotoLocal = false;
            hasNewPhotos = false;
            for (int i = 0; i < imagePaths.size(); i++) {
                if (imagePaths.get(i).contains("https://") || imagePaths.get(i).contains("http://")) {
                    continue;
                }
                if (i == 0) {
                    firstPhotoLocal = true;
                }
                hasNewPhotos = true;
                photos.add(new PhotoBean(imagePaths.get(i), i));
            }
        }
    }

    /**
     * Order matters: collectPhotos must run first so uploadedUrls is seeded from the fresh
     * imagePaths and the branch below sees the current photos and flags.
     */
    private void prepareUpload(){
        collectPhotos();
        tokens.clear();
        uploadIndex = 0;
        uploadedUrls.clear();
        uploadedUrls.addAll(imagePaths);

        if (hasProfileChanged()) {
            ToastUtil2.showDefaultToast("资料上传中，审核后给予展示~");
        }

        // In edit mode the screen closes right away while the request continues in the background.
        if (activityRef != null && activityRef.get() != null && isEditing)
            activityRef.get().finish();
        // Photos are uploaded only outside edit mode; edit mode, or no local files, goes directly
        // to submitProfile.
        if (!photos.isEmpty() && !isEditing) {
            // A local first photo needs a separately requested token, which is added before the
            // batch tokens so that token 0 matches photo 0.
            if (firstPhotoLocal)
                fetchSingleToken();
            else
                fetchTokens(photos.size());
        } else {
            submitProfile();
        }
    }

    private boolean isNicknameChanged() {
        if (personalInfo == null)
            return false;
        // An empty nickname is treated as unchanged, which skips the server check.
        if (TextUtils.isEmpty(nickname))
            return false;
        return !TextUtils.equals(personalInfo.getNickname(), nickname);
    }

    /**
     * Returns false without personalInfo; otherwise any new local photo, nickname difference or
     * signature difference counts.
     */
    private boolean hasProfileChanged() {
        if (personalInfo == null)
            return false;
        if (hasNewPhotos)
            return true;
        if (!TextUtils.equals(personalInfo.getNickname(), nickname))
            return true;
        return !TextUtils.equals(personalInfo.getSignature(), signature);
    }

    /**
     * Appends the returned tokens and starts at photo 0. A null or empty result posts a failure
     * message. If fewer tokens come back than there are photos, uploadPhoto's bounds guard
     * reports the failure when it reaches the missing index.
     */
    private void fetchTokens(int size) {
        ApiClient.instance().getUploadTokens(size, new ApiCallbacks.UploadTokenCallback() {
            @Override
            public void onResult(UploadTokenResult uploadTokenResult) {
                if (uploadTokenResult != null && uploadTokenResult.getData() != null && uploadTokenResult.getData().size() != 0) {
                    tokens.addAll(uploadTokenResult.getData());
                    uploadPhoto(0);
                } else {
                    Message msg = new Message();
                    msg.obj = "图片上传失败";
                    msg.what = 1001;
                    uploadHandler.sendMessage(msg);
                }
            }
        });
    }

    private void fetchSingleToken() {
        ApiClient.instance().getSingleUploadToken(new ApiCallbacks.UploadTokenCallback() {
            @Override
            public void onResult(UploadTokenResult uploadTokenResult) {
                if (uploadTokenResult != null && uploadTokenResult.getData() != null && uploadTokenResult.getData().size() != 0) {
                    tokens.add(uploadTokenResult.getData().get(0));
                    // Example: three local photos with the first local gets one single token here
                    // plus fetchTokens(2), so tokens ends up holding 3 entries.
                    if (photos.size() > 1) {
                        fetchTokens(photos.size() - 1);
                    } else {
                        uploadPhoto(0);
                    }
                } else {
                    Message msg = new Message();
                    msg.obj = "图片上传失败";
                    msg.what = 1001;
                    uploadHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Edit mode sends the profile fields; otherwise it sends the whole uploadedUrls list, hosted
     * and newly uploaded, in adapter order.
     */
    private void submitProfile() {
        if (isEditing) {
            ApiClient.instance().updateProfile(nickname, birthplace, profession, hometown,
                    gender, signature, labels, tags, extraInfo,
                    requestCallback);
        } else {
            ApiClient.instance().updatePhotos(uploadedUrls, requestCallback);
        }
    }

    /**
     * Built without an explicit Looper, so it runs on the looper of the thread that first creates
     * the singleton.
     */
    @SuppressLint("HandlerLeak")
    public Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    Message message1 = new Message();
                    message1.what = MSG_UPLOAD_NEXT;
                    uploadHandler.sendMessage(message1);
                    break;
                // Shows the message's own text (or a generic failure text when empty) and also
                // queues MSG_UPLOAD_ERROR_TOAST, which shows the generic text.
                case 1001:
                    Message message2 = new Message();
                    message2.what = MSG_UPLOAD_ERROR_TOAST;
                    uploadHandler.sendMessage(message2);
                    String msgStr = (String) msg.obj;
                    ToastUtil2.showDefaultToast(TextUtils.isEmpty(msgStr) ? "图片上传失败" : msgStr);
                    break;
                case MSG_UPLOAD_NEXT:
                    // Example with 2 photos: the first success moves the index 0→1 and uploads
                    // photo 1, and the second moves it 1→2, which equals the size and submits.
                    uploadIndex++;
                    if (uploadIndex < photos.size()) {
                        uploadPhoto(uploadIndex);
                    } else if (uploadIndex == photos.size()) {
                        submitProfile();
                    }
                    break;
                case MSG_REFRESH_PERSONAL_INFO:
                    EventNotifier.getInstance().post("personal_info_refresh");
                    break;
                case MSG_COMPRESS_ERROR:
                    ToastUtil2.showDefaultToast("图片上传失败");
                    break;
                case MSG_UPLOAD_ERROR_TOAST:
                    ToastUtil2.showDefaultToast("图片上传失败");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void uploadPhoto(final int index) {
        // A missing photo or token for this index ends the chain with a failure message and no
        // submit.
        if (index >= photos.size() || index >= tokens.size()) {
            Message msg = new Message();
            msg.obj = "图片上传失败";
            msg.what = 1001;
            uploadHandler.sendMessage(msg);
            return;
        }

        String filePath = photos.get(index).getPath();
        UploadToken uploadToken = tokens.get(index);
        if (filePath != null) {
            File file = new File(filePath);
            // A local path whose file is gone stops the chain: the handler gets MSG_COMPRESS_ERROR
            // and a second, specific toast is shown here.
            if (!file.exists()) {
                Message msg = new Message();
                msg.what = MSG_COMPRESS_ERROR;
                uploadHandler.sendMessage(msg);
                ToastUtil2.showDefaultToast("压缩图片出错，请重新选择上传图片");
                return;
            }
            Map<String, String> params = new HashMap<>();
            // Only the first photo, when local, is tagged x:type=1; every other upload carries
            // x:cat=0.
            if (firstPhotoLocal && index == 0)
                params.put("x:type", "1");
            else
                params.put("x:cat", "0");
            // Only the custom params are set; the other upload options are left null or false.
            UploadOptions uploadOptions = new UploadOptions(params, null, false, null, null);
            // Uploads with the token's key and token string; the completion callback drives the
            // chain instead of a return value.
            ZalvoTiaApplication.getUploadManager().put(file, uploadToken.getKey(), uploadToken.getToken(), new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo respInfo, JSONObject jsonObject) {
                    // With a null response body the error from respInfo is posted as a failure.
                    if (jsonObject != null) {
                        try {
                            if (jsonObject.optBoolean("success")) {
                                // Example: photos (b, 1) writes its photourl into uploadedUrls[1];
                                // a local first photo writes imgUrl into uploadedUrls[0].
                                if (!(firstPhotoLocal && index == 0)) {
                                    uploadedUrls.set(photos.get(index).getPosition(), jsonObject.optString("photourl"));
                                } else {
                                    uploadedUrls.set(0, jsonObject.optString("imgUrl"));
                                }

                                Message message1 = new Message();
                                message1.what = 1000;
                                uploadHandler.sendMessage(message1);
                                return;
                            }
                            Message msg2 = new Message();
                            // getString throws when the error key is absent, which the catch below
                            // turns into its own failure text.
                            msg2.obj = jsonObject.getString("error");
                            msg2.what = 1001;
                            uploadHandler.sendMessage(msg2);
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                            Message msg3 = new Message();
                            msg3.obj = "数据异常上传文件失败";
                            msg3.what = 1001;
                            uploadHandler.sendMessage(msg3);
                        }
                    } else {
                        Message msg5 = new Message();
                        msg5.obj = respInfo != null ? respInfo.error : null;
                        msg5.what = 1001;
                        uploadHandler.sendMessage(msg5);
                    }
                }
            }, uploadOptions);
            return;
        }
        // Reached only when the photo's path is null.
        Message msg4 = new Message();
        msg4.obj = "图片上传失败";
        msg4.what = 1001;
        uploadHandler.sendMessage(msg4);
    }

    //上传回调
    private ApiCallbacks.IntStringDataCallback requestCallback = new ApiCallbacks.IntStringDataCallback() {
        @Override
        public void getData(int i, final String s) {
            // Only code 200 counts as success and triggers the personal-info refresh event; any
            // other code posts MSG_UPLOAD_FAILED.
            if (i == 200) {
                Message msg = new Message();
                msg.what = MSG_REFRESH_PERSONAL_INFO;
                msg.obj = s;
                uploadHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = MSG_UPLOAD_FAILED;
                uploadHandler.sendMessage(msg);
            }
        }
    };
}
