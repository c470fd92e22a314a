/*
 * Starts the image flows behind the picker: camera capture into a new MediaStore entry, gallery
 * pick, and system crop. Each is started for a result with PICK_REQUEST, CAPTURE_REQUEST or
 * CROP_REQUEST so the calling activity can route the result. A single eager instance keeps the
 * current activity, the base URL and the capture and crop URIs between calls, so open must run
 * first to set the activity. Option clicks go through handleOptionClick, which checks external
 * storage and camera permission and runs again with the same arguments after a grant.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tim.uikit.utils.GlideEngine;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.AppGlobals;
import api.callback.PermissionRequester;
import com.selector.picture.EasyPhotos;

public class ImagePicker {

    /**
     * Results coming back to the activity are matched against these request code values.
     */
    public static int PICK_REQUEST = 1;
    public static int CAPTURE_REQUEST = 2;
    public static int CROP_REQUEST = 3;

    private static ImagePicker instance = new ImagePicker();
    /**
     * Set by captureFromCamera to the newly inserted MediaStore row that the camera writes into.
     */
    public Uri captureUri;
    /**
     * Not assigned in this class; the crop intent uses whatever value a caller has set as its
     * output target.
     */
    public Uri cropOutputUri;

    private Activity activity;
    public String baseUrl;

    private ImagePicker() {}

    private void requestCameraPermission(final AdapterView<?> parent,
                                         final View view, final int position, final long id) {
        // Casts the stored activity to FragmentActivity and repeats the same click once all
        // permissions are granted.
        PermissionRequester.getInstance().requestCamera((FragmentActivity) activity, new PermissionRequester.PermissionCallback() {
            @Override
            public void allGranted() {
                handleOptionClick(parent, view, position, id);
            }
        });
    }

    private void requestStoragePermission(final AdapterView<?> parent,
                                          final View view, final int position, final long id) {
        PermissionRequester.getInstance().requestStorage((FragmentActivity) activity, new PermissionRequester.PermissionCallback() {
            @Override
            public void allGranted() {
                handleOptionClick(parent, view, position, id);
            }
        });
    }

    private Intent buildCropIntent(final Uri contentUri) {
        Intent in = new Intent("com.android.camera.action.CROP");
        in.setDataAndType(contentUri, "image/*");
        // The crop writes a JPEG to cropOutputUri instead of returning bitmap data in the result
        // intent.
        in.putExtra("return-data", false);
        in.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        in.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        in.putExtra("noFaceDetection", true);
        return in;
    }

    public static ImagePicker getInstance() {
        return instance;
    }

    private void handleOptionClick(final AdapterView<?> parent,
                                   final View view, final int position, final long id) {
        // Position 0 is camera and position 1 is gallery; other positions do nothing. Both paths
        // require mounted external storage.
        if (position == 0) {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                ToastUtil3.showShort("未检测到sd卡");
                return;
            }
            if (!PermissionRequester.getInstance().hasCameraPermission(activity)) {
                // The permission request is posted to the UI thread; after a grant,
                // handleOptionClick runs again and captures, because the permission is now held.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestCameraPermission(parent, view, position, id);
                    }
                });
            } else {
                captureFromCamera();
            }
        } else if (position == 1) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                pickFromGallery();
            } else {
                ToastUtil3.showShort("未检测到sd卡");
            }
        }
    }

    public void startCrop(Uri contentUri) {
        Intent in = buildCropIntent(contentUri);
        try {
            activity.startActivityForResult(in, CROP_REQUEST);
        } catch (ActivityNotFoundException e) {
            ToastUtil3.showShort("未找到可裁剪图片的应用");
        }
    }

    public void pickFromGallery() {
        Intent in = new Intent(Intent.ACTION_PICK, null);
        in.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(in, PICK_REQUEST);
        } catch (ActivityNotFoundException e) {
            // Silently proceed
        }
    }

    public void captureFromCamera() {
        Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The MediaStore title is the current time formatted to the second.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String photoName = dateFormat.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, photoName);
        // The URI is kept on the singleton so the result handler can read the photo after
        // CAPTURE_REQUEST returns.
        captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        in.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        activity.startActivityForResult(in, CAPTURE_REQUEST);
    }

    /**
     * Appends os=1, imei set to AppGlobals.userTag, and reqtime, starting with ? or & depending on
     * whether baseUrl already has a query. With a token, ncode comes from token + userTag + "1" +
     * time and the token is appended as well; without one, ncode comes from userTag + "1" + time.
     * For example, base a/b with no token gives a/b?os=1&imei=tag&reqtime=t&ncode=generated-value.
     * baseUrl must already be set by open.
     */
    public String buildUrlWithParams() {
        String time = AppUtils.getTimestamp();
        StringBuffer sb = new StringBuffer(baseUrl);
        if (baseUrl.indexOf("?") == -1) {
            sb.append("?os=1&imei=" + AppGlobals.userTag);
        } else {
            sb.append("&os=1&imei=" + AppGlobals.userTag);
        }
        sb.append("&reqtime=" + time);
        if (AppGlobals.currentUser != null
                && !TextUtils
                .isEmpty(AppGlobals.currentUser.getToken())) {
            sb.append("&token=" + AppGlobals.currentUser.getToken()
                    + "&ncode=" + AppUtils.generateNcode(AppGlobals.currentUser
                    .getToken()
                    + AppGlobals.userTag + "1" + time));
        } else {
            sb.append("&ncode=" + AppUtils.generateNcode(AppGlobals.userTag + "1" + time));
        }
        return sb.toString();
    }

    public void open(final String url, final FragmentActivity activity) {
        // The activity and URL are stored before anything else, because the click handlers, the
        // URIs and buildUrlWithParams all read them later.
        this.activity = activity;
        baseUrl = url;
        PermissionRequester.getInstance().openWithPermission(activity, () -> {
            EasyPhotos.createAlbum(activity, true, GlideEngine.getInstance()).setFileProviderAuthority("velnelio.m55lp.xizjl.provider").setCount(1).isCrop(true).setCameraLocation(0).start(PICK_REQUEST);
        });
    }

}
