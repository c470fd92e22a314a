/*
 * Handles each start on its own. A start with no URL, or one that arrives while the static
 * FileUtil.isDownloading flag is set, is refused. Otherwise the service sets the flag, downloads
 * to the file given by FileUtil.prepareApkFile, and clears the flag in the success callback and in
 * the failure callback. After success it opens the installer, and both outcomes end with
 * stopSelf(startId).
 */
package velnelio.m55lp.xizjl.game;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.File;

import app.util.FileUtil;
import app.util.RoomNavigator;
import l.z.a.m.download.DownloadManager;

/**
 * Downloads an app package (a game or an installer offered by a web page) into the download
 * folder and opens the system installer when it is complete. One download at a time.
 */
public class UpdateService extends Service {

    /**
     * Extra keys of the start intent. Only the URL and the name are read in this service.
     */
    public static final String KEY_GAME_NAME = "KeyGameName";
    public static final String KEY_DOWN_URL = "KeyDownUrl";
    public static final String KEY_INSTALL_PATTERN = "installpattern";
    public static final String KEY_GAME_FROM = "KeyGameFrom";
    public static final String KEY_GAME_TYPE = "KeyGameType";

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service is used only through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent (a restarted service) counts as having no URL.
        String url = intent == null ? null : intent.getStringExtra(KEY_DOWN_URL);
        if (TextUtils.isEmpty(url) || FileUtil.isDownloading) {
            if (FileUtil.isDownloading) RoomNavigator.showToast("正在下载中，请稍候");
            // stopSelf(startId) stops the service only if no later start has arrived, so a
            // download that is still running is not ended by this refusal.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String name = intent.getStringExtra(KEY_GAME_NAME);
        String fileName = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) fileName = "download.apk";
        File target = FileUtil.prepareApkFile(fileName);
        // The flag is set before the download begins, so a second start during the download takes
        // the busy branch.
        FileUtil.isDownloading = true;
        RoomNavigator.showToast((TextUtils.isEmpty(name) ? "" : name) + "开始下载");
        DownloadManager.getInstance().downloadFile(url, target.getParent(), target.getName(),
                new DownloadManager.DownloadCallback() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        FileUtil.isDownloading = false;
                        install(file);
                        stopSelf(startId);
                    }

                    @Override
                    public void onDownloading(long progress, long total) {
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        FileUtil.isDownloading = false;
                        RoomNavigator.showToast("下载失败，请重试");
                        stopSelf(startId);
                    }
                });
        // START_NOT_STICKY: if the process is killed, the service is not restarted to resume the
        // download.
        return START_NOT_STICKY;
    }

    private void install(File file) {
        if (file == null || !file.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is passed as a URI from RoomNavigator.getUriForFile. The read-permission flag
        // below lets the installer open it.
        intent.setDataAndType(RoomNavigator.getUriForFile(getApplicationContext(), file),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Starting the activity can throw (ActivityNotFoundException is a RuntimeException),
            // and that case is shown as a toast instead.
            startActivity(intent);
        } catch (RuntimeException e) {
            RoomNavigator.showToast("无法打开安装程序");
        }
    }
}
