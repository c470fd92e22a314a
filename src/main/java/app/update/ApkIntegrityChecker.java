/*
 * Checks a server for a newer app build, asks the user, downloads the APK with OkHttp and hands it
 * to the system installer. checkUpdate records whether the check is manual, resets versionFlag and
 * calls requestUpdateInfo. The success handler then does one of three things: it opens an
 * installed app named by the server, opens showUpdateDialog, or notifies the listener. Confirming
 * the dialog goes through preparePackage, which opens the progress dialog and starts downloadApk;
 * that method installs on success. The singleton carries state between these steps: manualCheck,
 * apkFileName, both dialog views and the softly held listener. FileUtil.isDownloading and the
 * config's update flag keep a second download from starting.
 */
package app.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.senseme.effects.download.OkHttpManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

import app.AppGlobals;
import app.core.AppConfig;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.DeviceInfoHolder;
import app.util.FileUtil;
import app.util.LogUtil;
import app.util.RoomNavigator;
import app.util.ToastUtil2;
import app.util.ToastUtil3;
import app.gift.callback.ActionCallback;
import app.event.EventBus;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.BaseActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.UpdateInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.view.upgrade.ApkDownloadProgress;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class ApkIntegrityChecker{
    private final static String TAG = ApkIntegrityChecker.class.getSimpleName();

    /** 忽略此版本的勾选状态 */
    private boolean ignoreChecked = false;
    /** 回调监听 */
    private SoftReference<ActionCallback> listenerRef;

    /**
     * Local version threshold: checkUpdate copies it into versionFlag before each request, and the
     * server version, parsed as an int, must be greater to count as new.
     */
    private static final int VERSION_FLAG = 481;

    /**
     * Single shared instance created lazily by getInstance; all update state below lives on it, so
     * a second checkUpdate overwrites the first one's manualCheck and dialogs.
     */
    private static ApkIntegrityChecker instance;
    private int versionFlag;
    /**
     * Download progress dialog, replaced by each showDownloadDialog and dismissed by downloadApk's
     * callbacks on completion or failure if it is still showing.
     */
    private AlertDialog progressDialog;
    /**
     * Archive name, the app name followed by the server version, set in preparePackage and reused
     * by installApkByUri and the download failure path to locate the file.
     */
    private String apkFileName;
    /**
     * Bar inside the download dialog, fed a fraction from 0 to 1 as bytes arrive.
     */
    private ApkDownloadProgress progressView;
    /**
     * True when the user asked for the check: ignored versions are still offered, and an
     * up-to-date result shows a toast.
     */
    private boolean manualCheck;

    /** 网络请求监听 */
    public interface UpdateRequestCallback {
        /**
         * Runs once the version request ends: on success before the reply is examined, on failure
         * after the listener is notified.
         */
        void onReqFinish();
    }

    /**
     * Private so that getInstance is the only way to get one.
     */
    private ApkIntegrityChecker()
    {
    }

    /**
     * Posts the channel id to the version endpoint and acts on the reply. The no-update, ignored,
     * malformed and failure paths call notifyListener. The dialog path defers that to the dialog's
     * buttons, and opening an installed app notifies nothing.
     */
    private void requestUpdateInfo(final UpdateRequestCallback callback, final Context context) {

        HttpClient httpClient = HttpClient.getInstance();

        NSRequestParams params = new NSRequestParams();
        params.put("channel", AppGlobals.channelId);
        httpClient.request("https://api.liveapp.example/common/appVersion", params, new HttpCallback<UpdateInfo>() {
            @Override
            public void onSuccess(int code, String msg, String checkSum, UpdateInfo result) {
                if (callback != null) {
                    callback.onReqFinish();
                }

                // Only a reply with data and code 200 is acted on; anything else just notifies the
                // listener.
                if (result != null && result.getData() != null && result.getCode() == 200) {
                    try {
                        UpdateInfo.UpdateData updateInfo = result.getData();
                        String app_package_name = updateInfo.getApp_package_name();
                        String app_start_class_name = updateInfo.getApp_start_class_name();
                        // When the server names a package and start class, the config flag equals
                        // 1 and that package is installed, that app is opened instead of offering
                        // an update.
                        if (!TextUtils.isEmpty(app_package_name) && !TextUtils.isEmpty(app_start_class_name) && AppConfig.getInstance().getOpenInstalledAppFlag() == 1 && RoomNavigator.isAppInstalled(context,app_package_name)){
                            RoomNavigator.launchApp(context, app_package_name, app_start_class_name ) ;
                        }else {
                            // A non-numeric version throws NumberFormatException, which the catch
                            // below logs before notifying the listener. Example: server version
                            // "500" parses to 500 and is new only if it is above versionFlag.
                            int serviceVersionInt = Integer.parseInt(updateInfo.getVersion());
                            // 判断是否有新版本更新
                            if (serviceVersionInt > versionFlag) {
                                // Sets the config's update status to 1 unless the stored status
                                // already contains this device's IMEI or equals the IMEI followed
                                // by "1".
                                if (AppConfig.getInstance().getMineUpdateStatus().contains(DeviceInfoHolder.getInstance().deviceInfo.getImei()) ||
                                        TextUtils.equals(AppConfig.getInstance().getMineUpdateStatus(),DeviceInfoHolder.getInstance().deviceInfo.getImei() + "1") ){
                                }else {
                                    AppConfig.getInstance().setMineUpdateStatus(1);
                                }
                                // A manual check always opens the dialog; an automatic one skips a
                                // version the user marked as ignored and only notifies.
                                if(manualCheck || !ZalvoTiaApplication.isVersionIgnored(updateInfo.getVersion()))
                                    showUpdateDialog(context, updateInfo);
                                else {
                                    notifyListener();
                                }
                            } else {
                                // Up to date: release the listener, and tell the user only when
                                // they asked.
                                notifyListener();
                                if (manualCheck) {
                                    ToastUtil3.showShort("已经是最新版本");
                                }
                            }
                        }
                    } catch (Exception ex) {
                        LogUtil.logDebugTagged(TAG,"update  info  = "+ex.toString());
                        notifyListener();
                    }
                }else {
                    notifyListener();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Network or parse failure: the listener runs first, then the request callback,
                // the reverse of the success order.
                notifyListener();
                if (callback != null) {
                    callback.onReqFinish();
                }
            }
        });
    }

    public static ApkIntegrityChecker getInstance()
    {
        if (instance == null) {
            instance = new ApkIntegrityChecker();
        }

        return instance;
    }

    /**
     * 判断apk包是否完整
     * @param context
     * @param apkPath  apk包文件名
     * @return
     * true ： apk完整可安装
     * false : apk 不完整不可安装
     */
    public static boolean isValid(Context context, String apkPath) {
        return isValidApkFile(context, apkPath);
    }

    /**
     * Counts the archive as complete when PackageManager can parse it; getPackageArchiveInfo gives
     * null for a truncated or corrupt file, and any exception also yields false. apkPath is a file
     * name resolved through FileUtil.getApkFilePath, not a full path.
     */
    public static boolean isValidApkFile(Context context,String apkPath) {
        boolean packageArchiveInfo = false;
        try {
            PackageManager pm = context.getPackageManager();
            LogUtil.logDebugTagged(TAG,apkPath) ;

            packageArchiveInfo = pm.getPackageArchiveInfo(FileUtil.getApkFilePath(apkPath), PackageManager.GET_ACTIVITIES) == null ? false : true;
        } catch (Exception e) {
            LogUtil.logDebugTagged(TAG,"*****  解析未安装的 apk 出现异常 *****+e.getMessage"+e.toString());
        }
        return packageArchiveInfo;
    }


    /**
     * 下载完成以后通过 Uri 安装 apk 包
     */
    private void installApkByUri(Context context) {
        // Builds a content Uri for FileUtil.apkFile and grants read permission on it so the
        // installer can open the file; NEW_TASK lets this start from a non-Activity context.
        LogUtil.logDebugTagged(TAG,"下载完成----installAPKByUri");
        Uri apkUri = RoomNavigator.getUriForFile(context.getApplicationContext(), FileUtil.apkFile);

        Intent intent2 = new Intent();
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent2.setAction(Intent.ACTION_VIEW);
        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent2.setDataAndType(apkUri, "application/vnd.android.package-archive");
        context.startActivity(intent2);
        Bundle bundle = new Bundle();
        bundle.putInt("progress", 100);
        bundle.putString("update_file_path", FileUtil.getApkFilePath(apkFileName));
        // Raises the update flag and clears isDownloading so the update dialog's confirm button
        // can start another download.
        AppConfig.getInstance().setUpdataFlag(true);
        FileUtil.isDownloading = false;  // 允许点击下载
    }

    /**
     * 关闭下载弹窗
     * @param v  被点击的关闭按钮
     */
    private void dismissDialog(View v) {
        // Ignores the clicked view; the close button is hidden for forced updates, so this runs
        // only for optional ones.
        progressDialog.dismiss();
    }

    /**
     * The listener is held softly, so it fires only while still reachable; once the garbage
     * collector clears it, or checkUpdate drops it, nothing is called.
     */
    private void notifyListener() {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onAction();
        }
    }

    /**
     * Keeps ignoreChecked and the check image in step; this is the only writer of ignoreChecked,
     * which the cancel button later saves.
     */
    private void updateIgnoreIcon(ImageView iv, boolean checked) {
        if (checked)
            iv.setImageResource(R.drawable.update_dialog_checked);
        else
            iv.setImageDrawable(null);

        this.ignoreChecked = checked;
    }

    /**
     * Opens a progress dialog that back and outside touches cannot close; its close button appears
     * only for optional updates. Closing it only hides the dialog, and the download callbacks
     * still run.
     */
    private void showDownloadDialog(Context context, UpdateInfo.UpdateData updatebean) {

        // 显示下载进度对话框
        progressDialog = new AlertDialog.Builder(context, velnelio.m55lp.xizjl.R.style.CustomBgTransparentDialog).create();
        progressDialog.show();
        Window window = progressDialog.getWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.ns_upgrade_download_apk_dialog,null);
        window.setContentView(view);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressView = (ApkDownloadProgress) view.findViewById(R.id.downloadProgress);
        View closeView = view.findViewById(R.id.closeDialog);
        closeView.setVisibility(updatebean.isForceUpdate()?View.GONE:View.VISIBLE);

        closeView.setOnClickListener((v)->dismissDialog(v));
    }

    /**
     * 有完整的缓存 apk 包则直接安装，否则重新下载
     */
    private void preparePackage(Context context, UpdateInfo.UpdateData updateInfo)
    {
        // Example: app name "App" and version "2.1" give "App2.1", which FileUtil.getApkFilePath
        // turns into the cache path.
        apkFileName = context.getString(velnelio.m55lp.xizjl.R.string.app_name)+updateInfo.getVersion();
        final File apkFile = new File(FileUtil.getApkFilePath(apkFileName));
        // A cached archive that parses is installed at once with no download; one that fails the
        // check is deleted and fetched again.
        if (apkFile.exists()) {
            if(isValidApkFile(context,apkFileName))
            {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri from = RoomNavigator.getUriForFile(context.getApplicationContext(), apkFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(from,"application/vnd.android.package-archive");
                    context.startActivity(intent);
                    return;
            }
            LogUtil.logDebugTagged(TAG,"删除不完整的apk包"+"   路径 == "+apkFile.getAbsolutePath());
            apkFile.delete();
        }
        // prepareApkFile runs before downloadApk, which writes to FileUtil.apkFile and installs
        // from it on success.
        FileUtil.prepareApkFile(apkFileName);
        showDownloadDialog(context,updateInfo);
        downloadApk(context,updateInfo.getDownloadUrl(),FileUtil.apkFile.toString());
    }

    /**
     * 下载apk包
     * @param context
     * @param downloadUrl
     * @param saveFilePath
     */
    public void downloadApk(Context context, String downloadUrl, String saveFilePath) {
        LogUtil.logDebugTagged(TAG,"开始下载  下载地址 = "+downloadUrl+"  保存文件路径  == "+saveFilePath);
        // The download runs on OkHttp's thread and this method returns at once; the result shows
        // only through the dialog, the installer or the failure event.
        final Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        final Call call = new OkHttpManager().getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                LogUtil.logDebugTagged(TAG,"下载失败 "+e.toString());
                // Connection failure: close the dialog, free the download lock, raise the update
                // flag and post action_down_apk_fail to subscribers.
                if(progressDialog!=null && progressDialog.isShowing()) progressDialog.dismiss();
                FileUtil.isDownloading = false;
                AppConfig.getInstance().setUpdataFlag(true);
                EventBus.getInstance().post("action_down_apk_fail");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtil.logDebugTagged(TAG,"开始下载  下载地址 = "+downloadUrl+"  保存文件路径  == "+saveFilePath);
                InputStream is = null;
                byte[] buf = new byte[8*1024];
                int len = 0;
                FileOutputStream fos = null;
                long lastDowloadProgress = 0;
                long tempProgress = 0;
                // Marks a download in progress: the update flag is cleared and isDownloading set,
                // so the confirm button will not start a second one.
                AppConfig.getInstance().setUpdataFlag(false);
                FileUtil.isDownloading = true;
                long total = 0;
                is = (response.body()!=null)?response.body().byteStream():new FileInputStream("");
                // append is false, so any earlier partial file is truncated.
                fos = new FileOutputStream(saveFilePath,false);
                // contentLength is -1 when the server sends no length.
                total = (response.body()!=null)?response.body().contentLength():0;
                LogUtil.logDebugTagged(TAG,"----totalSize----"+total);
                long downloadCount = 0;
                try {
                    // A non-2xx status becomes an exception so that the catch below cleans up.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    while ((len=is.read(buf))!= -1) {
                        fos.write(buf, 0, len);
                        downloadCount += len;
                        LogUtil.logDebugTagged(TAG,"readsize  = "+len+" downloadCount = "+downloadCount+"  total  = "+total);
                        // Percent done; e.g. 3,000,000 of 6,000,000 bytes gives 50.
                        tempProgress = 100L*downloadCount/total;
                        // 下载中
                        if (lastDowloadProgress == 0 || tempProgress - lastDowloadProgress >= 1) {
                            lastDowloadProgress = tempProgress;
                            LogUtil.logDebugTagged(TAG,"tempProgress = "+lastDowloadProgress+" lastDowloadProgress = "+lastDowloadProgress);
                            if(progressView!=null) progressView.setProgress(lastDowloadProgress / 100.0F);
                        }

                    }
                    // Success needs the byte count to equal contentLength, or an unknown length of
                    // -1. E.g. 5,000,000 read of 6,000,000 throws here, and the catch deletes the
                    // file.
                    if (total < 0 || total == downloadCount) {
                        if(progressDialog!=null && progressDialog.isShowing()) progressDialog.dismiss();
                        installApkByUri(context);
                    } else {
                        throw new IOException("body ended at " + downloadCount + " of " + total);
                    }
                } catch (Exception e) {
                    if(progressDialog!=null && progressDialog.isShowing()) progressDialog.dismiss();
                    FileUtil.isDownloading = false;
                    AppConfig.getInstance().setUpdataFlag(true);
                    EventBus.getInstance().post("action_down_apk_fail");
                    File errorFile = new File(FileUtil.getApkFilePath(apkFileName));
                    errorFile.delete();
                    LogUtil.logDebugTagged(TAG,"下载失败    错误信息  == "+e.toString());
                } finally {
                    fos.close();
                    if (is != null) {
                        is.close();
                    }
                }

            }
        });

    }

    /**
     * 设置 监听
     * @param listener
     */
    public void setListener(ActionCallback listener) {
        // Held through a SoftReference, so the caller must keep its own strong reference for the
        // callback to fire.
        listenerRef = new SoftReference<>(listener);
    }

    /**
     * 显示更新对话框
     * @param context
     */
    public void showUpdateDialog(final Context context,UpdateInfo.UpdateData updatebean) {
        // 显示升级提示对话框
        final AlertDialog dialog = new AlertDialog.Builder(context, velnelio.m55lp.xizjl.R.style.CustomBgTransparentDialog).create();

        // context must be an Activity; a finishing one gets no dialog, only a listener
        // notification.
        if (context == null || ((Activity)context).isFinishing()) {
            // Activity已结束
            notifyListener();
            return;
        }
        dialog.show();
        Window  window = dialog.getWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.ns_checkupdate_util_new,null);
        window.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        // Outside touches are blocked for every update; a forced one also ignores back.
        if (updatebean.isForceUpdate()) {
            dialog.setCancelable(false);
        }
        ((TextView) view.findViewById(R.id.update_content)).setText(updatebean.getContent());
        TextView tv_vercode = (TextView)view.findViewById(R.id.tv_latest_vercode);
        tv_vercode.setText(context.getResources().getString(R.string.update_dialog_new_versioncode, updatebean.getApp_version()));
        TextView tv_updatesize = (TextView)view.findViewById(R.id.tv_updatesize);
        tv_updatesize.setText(context.getResources().getString(R.string.update_dialog_updatesize, updatebean.getApp_size()));
        final ImageView ignoreIcon = (ImageView) view.findViewById(R.id.iv_ignore);
        View ignoreView = view.findViewById(R.id.ll_ignore_view);
        // For a forced update the ignore box stays unchecked and has no handler; otherwise it
        // starts from the saved ignore state and toggles on each tap.
        if(updatebean.isForceUpdate()){
            updateIgnoreIcon(ignoreIcon, false);
        }else{
            updateIgnoreIcon(ignoreIcon, ZalvoTiaApplication.isVersionIgnored(updatebean.getVersion()));
            ignoreView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    updateIgnoreIcon(ignoreIcon, !ignoreChecked);
                }
            });
        }
        TextView btn_confirm = (TextView) view.findViewById(R.id.update);
        View btn_cancel = view.findViewById(R.id.iv_cancel);
        // Hiding cancel leaves confirm as the only way out of a forced update.
        if(updatebean.isForceUpdate()){
            btn_cancel.setVisibility(View.GONE);
        }
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifies first, so the listener fires even when the download is refused.
                notifyListener();
                // 下载APK包
                if(!FileUtil.isDownloading){
                    // A file already at the cached path is deleted and the update flag raised, so
                    // preparePackage finds no cache and downloads again.
                    File apk_file = new File(FileUtil.getApkFilePath(context.getString(velnelio.m55lp.xizjl.R.string.app_name)+updatebean.getVersion()));
                    if(apk_file.exists()){
                        apk_file.delete();
                        AppConfig.getInstance().setUpdataFlag(true);
                    }
                    // With no file to delete, the download starts only if the update flag is still
                    // set from an earlier finish or failure.
                    if(AppConfig.getInstance().isUpdataFlag()) {
                        preparePackage(context, updatebean);
                    }
                }else {
                    ToastUtil2.showDefaultToast("文件下载中，请稍后！");
                }
                // A forced update keeps the dialog on screen after confirm, so the user cannot go
                // on without updating.
                if(!updatebean.isForceUpdate()){
                    dialog.dismiss();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyListener();
                dialog.dismiss();
                if(updatebean.isForceUpdate()){
                    ((BaseActivity)context).finish();
                }
                // Saves the ignore box state for this version; a later automatic check skips the
                // version when isVersionIgnored reports it.
                ZalvoTiaApplication.saveIgnoredVersion(ignoreChecked, updatebean.getVersion());
            }
        });
    }

    /**
     * 启动检查更新操作
     * @param context 上下文
     * @param manual 是否是手工检查
     * @param callback 回调监听器
     */
    public void checkUpdate(final Context context, boolean manual, final UpdateRequestCallback callback) {

        // manualCheck and versionFlag are set before requestUpdateInfo because its callback reads
        // both.
        manualCheck = manual;
        // Passing a callback drops any listener set earlier, so notifyListener does nothing until
        // setListener is called again.
        if (callback != null) {
            this.listenerRef = null;
        }

        this.versionFlag = VERSION_FLAG;
        requestUpdateInfo(callback, context);

    }

}
