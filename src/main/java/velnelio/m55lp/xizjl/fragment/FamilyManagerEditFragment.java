/*
 * Lets a family manager edit one of three family fields (notice, poster or introduction), picked
 * by the "type" argument, and send the change to a server. initDatas reads the arguments and sets
 * the title, button text and visible widgets, and onClick either opens the poster source picker or
 * checks the text and calls submitTask. Poster editing runs a chain: a camera or gallery intent,
 * then a 4:3 crop intent, then onActivityResult turns the cropped bitmap into Base64 and
 * updateUserHeader uploads it, keeping the returned image URL in headImg. submitTask then posts
 * fid together with the text or headImg for the current type, showing a loading dialog held in the
 * shared mDilaog field, and records the outcome in the static isUpdataData flag.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.AppGlobals;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.LogUtil;
import app.util.DomainConfigManager;
import app.util.ClickGuard;
import app.util.RoomNavigator;
import app.util.ToastUtil3;
import app.login.LoginErrorHandler;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FamilyManagerEditFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "FamilyManagerEditFragment";
    private TextView title;
    private TextView submit;

    /**
     * Parsed from the string argument "type" in initDatas; any value other than 1, 2 or 3 keeps
     * the default title and leaves the request URL in submitTask empty.
     */
    private int type; //1-修改公告  2-修改海报 3-修改介绍

    private EditText edit;
    private ImageView poster;
    private Button uploadPoster;

    private String fid;
    private Uri photoUri;
    private Bitmap photo;

    private Dialog mDilaog;


    private UserBase mUser;

    /**
     * 是否上传头像成功
     */
    private boolean isUpLoadHeadSucces = false;
    /**
     * Static and public, so other code can read it after this fragment is gone; it is set true
     * only after a code-200 submit, and false on a network failure or an unreadable reply.
     */
    public static boolean isUpdataData;
    /**
     * Image URL returned by the poster upload; it stays null until an upload succeeds, and onClick
     * blocks a poster submit while it is null.
     */
    private String headImg;
    private String content;


    /**
     * Request codes that tell the three result-returning intents apart in onActivityResult:
     * gallery pick (1), camera capture (2) and crop (3).
     */
    private int REQUEST_PHOTO = 1;
    private int REQUEST_CAMERA = 2;
    private int REQUEST_PICKED = 3;

    private String rawPictrue;

    /**
     * Returns true, meaning reject, when non-empty text is longer than 100 characters, and shows
     * the tip toast; for example 101 characters gives true and the submit is skipped, while 100
     * gives false. Null or empty text passes with false.
     */
    private boolean JudgeFamilyIntoduce(String familyIntroduce) {
        if (!TextUtils.isEmpty(familyIntroduce)) {
            if (familyIntroduce.length() < 0
                    || familyIntroduce.length() > 100) {
                RoomNavigator.showToast(getActivity().getString(R.string.family_create_introduce_tips));
                return true;
            }
        }
        return false;
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        return inflater.inflate(R.layout.family_manager_edit, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDatas();


        // Must run after initDatas, which sets type; poster mode hides the editor, so the keyboard
        // is kept hidden there, while the text modes show it at once.
        if (type != 2) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here, before onActivityCreated, because initDatas writes into title,
        // submit, edit and poster.
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.family_surebtn:
                uploadHeadIcon();
                break;
            case velnelio.m55lp.xizjl.R.id.btn_submit:
                // The keyboard is closed before any toast, loading dialog or finish that follows.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                content = edit.getText().toString();
                // A poster submit needs a finished upload, because headImg is set only in the
                // success path of updateUserHeader.
                if (headImg == null && type == 2) {
                    RoomNavigator.showToast("请先上传海报");
                    return;
                }
                // The length check also runs in poster mode, where the editor is hidden; empty
                // text passes.
                if (!JudgeFamilyIntoduce(content)) {
                    submitTask();
                }
                break;
        }
    }

    private void initViews(View v) {
        title = (TextView) v.findViewById(velnelio.m55lp.xizjl.R.id.title);

        title.setText(getResources().getString(R.string.family_manager_audit));
        submit = (TextView) v.findViewById(velnelio.m55lp.xizjl.R.id.btn_submit);
        submit.setVisibility(View.VISIBLE);
        submit.setOnClickListener(this);

        edit = (EditText) v.findViewById(R.id.family_editor_et);
        poster = (ImageView) v.findViewById(R.id.family_default_poster_iv);

        uploadPoster = (Button) v.findViewById(R.id.family_surebtn);
        uploadPoster.setOnClickListener(this);
    }


    private void initDatas() {
        Bundle bundle = getArguments();
        fid = bundle.getString("fid");
        if (bundle != null) {
            // Integer.valueOf throws NumberFormatException when "type" is missing or not numeric.
            type = Integer.valueOf(bundle.getString("type"));
            mUser = AppGlobals.currentUser;
        }

        // Types 1 and 3 differ only in their labels and keep the text editor; type 2 swaps the
        // editor for the poster preview and the upload button.
        if (type == 1) {
            title.setText("编辑公告");
            submit.setText("发布");
        } else if (type == 2) {
            title.setText("编辑海报");
            submit.setText("提交");
            edit.setVisibility(View.GONE);
            poster.setVisibility(View.VISIBLE);
            uploadPoster.setVisibility(View.VISIBLE);


        } else if (type == 3) {
            title.setText("编辑介绍");
            submit.setText("发布");


        }
    }


    /**
     * 发布/修改申请
     */
    private void submitTask() {

        // The token comes from AppGlobals.currentUser and goes into the URL query, while fid and
        // the edited value go into the body, under a field name that depends on type.
        NSRequestParams param = new NSRequestParams();
        String url = "";

        if (type == 1) {
            url = "https://api.streaming.example/family/familyManage/setNotice?token=" + AppGlobals.currentUser.getToken();
            param.put("fid", fid);
            param.put("fnotic", content);
        } else if (type == 2) {
            url = "https://api.streaming.example/family/familyManage/setFbackground?token=" + AppGlobals.currentUser.getToken();
            param.put("fid", fid);
            param.put("fbackground", headImg);
        } else if (type == 3) {
            url = "https://api.streaming.example/family/familyManage/setFdesc?token=" + AppGlobals.currentUser.getToken();
            param.put("fid", fid);
            param.put("fdesc", content);
        }

        // Overwrites the shared mDilaog field, which updateUserHeader also uses for its own
        // dialog.
        mDilaog = RoomNavigator.createLoadingDialog(getActivity(), "加载中...", true);
        mDilaog.show();

        HttpClient.getInstance().post(url, param,
                new HttpCallback<BaseResultInfo>() {
                    @Override
                    public void onFailure(int statusCode, String error){
                        // A network failure clears isUpdataData without showing a toast.
                        mDilaog.dismiss();
                        isUpdataData = false;

                    }

                    @Override
                    public void onSuccess(int statusCode, String error, String msg, BaseResultInfo result) {

                        if (mDilaog.isShowing())
                            mDilaog.dismiss();

                        // The reply body arrives in the parameter named error and is read as JSON
                        // with "code" and "message". Code 200 shows success, sets the flag and
                        // closes the host activity; 413 or 5011 means empty content; 6001 means
                        // sensitive words; other codes are logged and passed to LoginErrorHandler.
                        // A missing "message" makes getString throw, which ends in the "操作失败"
                        // toast.
                        if (error != null) {

                            try {
                                JSONObject object = new JSONObject(error);
                                int code = object.optInt("code");
                                String message = object.getString("message");
                                if (code == 200) {
                                    RoomNavigator.showToast("发布成功");
                                    isUpdataData = true;
                                    RoomNavigator.finishActivity(getActivity());
                                } else if (code == 413 || code == 5011) {
                                    RoomNavigator.showToast("内容不能为空！");
                                } else if (code == 6001) {
                                    RoomNavigator.showToast("发布失败!含有敏感词汇！");
                                } else {
                                    LogUtil.log("错误！", "code" + code + "message" + message);
                                    LoginErrorHandler.handleError(getActivity(), code, message, null);
                                }
                            } catch (Exception e) {
                                RoomNavigator.showToast("操作失败");
                                isUpdataData = false;
                            }
                        } else {
                            RoomNavigator.showToast("操作失败");
                        }

                    }

                });

    }


    private void uploadHeadIcon() {

        // The three choices map to list positions: 0 camera, 1 gallery, 2 cancel.
        final String[] items = new String[]{getString(R.string.update_icon_camera), getString(R.string.update_icon_gallery),
                getString(R.string.cancel)};
        final AlertDialog dlg = new AlertDialog.Builder(getActivity(), R.style.CustomBgTransparentDialog)
                .create();
        // The dialog is shown before its window gets the custom layout, so shop_poplayout replaces
        // the default alert content.
        dlg.show();
        Window window = dlg.getWindow();
        LayoutInflater inflater1 = getActivity().getLayoutInflater();
        View view1 = inflater1.inflate(R.layout.shop_poplayout, null);
        window.setContentView(view1);
        TextView vipName = (TextView) view1.findViewById(R.id.vipName);
        vipName.setText("上传海报");
        ListView lv = (ListView) view1.findViewById(R.id.shop_pop_listview);
        lv.setAdapter(new PopItemAdapter(getActivity(), items));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // A fast second tap is ignored and the dialog stays open.
                if (ClickGuard.isFastDoubleClick())
                    return;


                if (position == 0) {
                    // Both picture sources need mounted external storage; without it a toast shows
                    // and the dialog stays open.
                    if (!Environment
                            .getExternalStorageState()
                            .equals(Environment.MEDIA_MOUNTED)) {
                        ToastUtil3.showShort("未检测到sd卡");
                        return;
                    }
                    takePhoto();
                } else if (position == 1) {
                    if (!Environment
                            .getExternalStorageState()
                            .equals(Environment.MEDIA_MOUNTED)) {
                        ToastUtil3.showShort("未检测到sd卡");
                        return;
                    }
                    invokePhoto();
                }
                dlg.dismiss();

            }
        });
    }

    /**
     * Inserts an empty MediaStore image row titled with the current time in yyyy_MM_dd_HH_mm_ss
     * form and keeps its Uri in photoUri. Passing that Uri as EXTRA_OUTPUT tells the camera to
     * write the full image there, and onActivityResult falls back to it when the result carries no
     * Uri.
     */
    public void takePhoto() {

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // 创建一个使用日期作为文件名的文件，用于保存拍照获取的图像
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String filename = dateFormat.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        photoUri = getActivity().getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // 设置图像保存的位置。这里使用MediaStore.EXTRA_OUTPUT来指定
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        getActivity().startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 从相册选择照片
     */
    public void invokePhoto() {
        Intent integer = new Intent("android.intent.action.PICK", null);
        integer.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (getActivity() != null)
            getActivity().startActivityForResult(integer, REQUEST_PHOTO);
    }

    /**
     * Sends both the camera and the gallery results on to the crop step, whose result returns
     * under REQUEST_PICKED.
     */
    public void doCropPhoto(Uri uri) {

        LogUtil.debug("onClick", "doCropPhoto");

        Intent intent = getCropImageIntent(uri);
        getActivity().startActivityForResult(intent, REQUEST_PICKED);
    }

    /**
     * 处理裁剪
     *
     * @param uri Uri
     * @return Intent
     */
    private Intent getCropImageIntent(Uri uri) {
        // Asks for a 4:3 crop scaled to 320×240, which keeps the same ratio; "return-data" true
        // makes the cropper return the bitmap in the result's "data" extra, which onActivityResult
        // reads.
        Intent url = new Intent("com.android.camera.action.CROP");
        url.setDataAndType(uri, "image/*");
        url.putExtra("crop", "true");
        url.putExtra("aspectX", 4);
        url.putExtra("aspectY", 3);
        url.putExtra("outputX", 320);
        url.putExtra("outputY", 240);
        url.putExtra("return-data", true);
        return url;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.debug("onClick", "onActivityResult111");
        if (requestCode == REQUEST_CAMERA) {
            LogUtil.debug("onClick", "requestCode == REQUEST_CAMERA");
            // -1 is the value of Activity.RESULT_OK.
            if (resultCode == -1) {
                LogUtil.debug("onClick", "onActivityResult");
                Uri uri = null;
                // The Uri from the result intent is preferred; when there is none, photoUri, which
                // was passed as EXTRA_OUTPUT, is used.
                if (data != null && data.getData() != null) {
                    uri = data.getData();
                }
                if (uri == null && photoUri != null) {
                    uri = photoUri;
                }
                doCropPhoto(uri);
            }
            // The camera branch returns early, so super.onActivityResult is not called for it.
            return;
        } else if (requestCode == REQUEST_PHOTO) {
            if (resultCode == -1 && data != null) {
                doCropPhoto(data.getData());
            }
        } else if (requestCode == REQUEST_PICKED && resultCode == -1) {

            // The cropped bitmap is kept in the photo field so the upload success handler can show
            // the same image in the poster preview.
            photo = (Bitmap) data.getParcelableExtra("data");
            LogUtil.debug("onClick", "photo" + photo);
            // Posting to a Handler made on the current thread defers the Base64 encoding and the
            // upload until onActivityResult has returned.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (photo != null) {


                        // A null Base64 string skips the upload without any message.
                        String file = RoomNavigator.bitmapToBase64(photo);

                        if (file != null) {
                            updateUserHeader(file);
                        }
                    }
                }

            });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the Base64 image as img_str with an img_path built from "fbackground/" and the user's
     * uid, to an upload URL resolved through DomainConfigManager. A success only stores the URL
     * and shows the preview; the user must still press submit to save it.
     */
    private void updateUserHeader(final String img) {
        isUpLoadHeadSucces = false;

        mDilaog = RoomNavigator.createLoadingDialog(getActivity(), "海报上传中...", false);
        mDilaog.show();

        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams param = new NSRequestParams();
        param.put("img_str", img);
        param.put("img_path", "fbackground/"+mUser.getUid());
        httpClient.post(DomainConfigManager.Companion.getInstance().resolveUrl("https://upload.streaming.example/upload.php"), param,
                new HttpCallback<BaseResultInfo>() {
                    @Override
                    public void onFailure(int statusCode,
                                          String responseString) {
                        if (mDilaog.isShowing()) {
                            mDilaog.dismiss();
                        }
                        // A network failure resets the flag and only closes the dialog, with no
                        // toast.
                        isUpLoadHeadSucces = false;
                    }

                    @Override
                    public void onSuccess(int statusCode, String response, String clientInteractionID, BaseResultInfo result) {
                        if (mDilaog.isShowing()) {
                            mDilaog.dismiss();
                        }


                        if (response != null) {

                            JSONObject object = null;
                            try {
                                object = new JSONObject(response);

                                String img = object.optString("imgurl");
                                // The upload counts as done only when the reply is not the string
                                // "0" and its "imgurl" is non-empty; otherwise headImg keeps its
                                // previous value.
                                if (!response.equals("0") && !TextUtils.isEmpty(img)) {
                                    RoomNavigator.showToast("海报上传成功，请确认保存");

                                    headImg = img;
                                    poster.setImageBitmap(photo);


                                } else {
                                    RoomNavigator.showToast("海报上传失败");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                RoomNavigator.showToast("海报上传失败");
                            }

                        }
                    }
                });
    }

    /**
     * Feeds the picker's string array into rows built from edit_popitem; each row shows the item
     * at its position, and the row id is the position itself.
     */
    public class PopItemAdapter extends BaseAdapter {
        public PopItemAdapter(Context context, String listInfos[]) {
            this.context = context;
            items = listInfos;
        }

        public int getCount() {
            return items.length;
        }

        public Object getItem(int position) {
            return items.length;
        }

        public long getItemId(int pos) {
            return pos;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder viewHolder;

            // A new row is inflated with its label cached in a ViewHolder stored as the view's
            // tag; a recycled row reuses that holder, so findViewById runs once per row view.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.edit_popitem, null);
                viewHolder.label = (TextView) view.findViewById(R.id.shop_mounth);
                view.setTag(viewHolder);

            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.label.setText(items[position]);
            return view;
        }

        public Context context;
        public String items[];
        public class ViewHolder {
            public TextView label;
        }
    }

}
