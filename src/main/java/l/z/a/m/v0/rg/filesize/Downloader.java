/*
 * Downloads a gift file into the .gift/ directory through DownloadManager and reports the result
 * to a DownloadListener on the main thread. Each failure adds a record to GiftRecordStore and each
 * success removes it, so the store lists the gift files still waiting for a successful download.
 */
package l.z.a.m.v0.rg.filesize;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager;

import java.io.File;

import l.z.a.m.download.DownloadManager;
import app.util.LogUtil;

public class Downloader {

    private Context appContext;
    /**
     * Listener calls are posted to the main looper, so listeners run on the main thread whatever
     * thread DownloadManager calls back on.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Target directory for every download from this instance, resolved once through the file path
     * manager.
     */
    private String giftDir = ZalvoTiaFilePathManager.Companion.getLazyInstance().resolvePath(".gift/");
    private File giftDirFile;

    public Downloader(Context appContext) {
        // Keeps only the application context, so holding a Downloader does not keep an Activity
        // alive.
        this.appContext = appContext.getApplicationContext();

        giftDirFile = createGiftDirFile();
    }

    private File createGiftDirFile() {
        File file = new File(giftDir);
        return file;
    }

    public void downloadGift(final String name, final String fileName, final DownloadListener listener) {
        LogUtil.logDebug("礼物下载了么=="+name);
        DownloadManager.getInstance().downloadFile(name, giftDir, fileName, new DownloadManager.DownloadCallback() {
            @Override
            public void onDownloading(long writeLen, long netContentLength) {

            }

            @Override
            public void onDownloadFailed(Exception e) {
                //下载失败，添加到记录
                GiftRecordStore.addRecord(appContext, name, fileName);

                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null exception or message is reported as an empty string.
                            if (e != null && e.getMessage() != null) {
                                listener.onDownloadFailed(e.getMessage());
                            } else {
                                listener.onDownloadFailed("");
                            }
                        }
                    });

                }
            }

            @Override
            public void onDownloadSuccess(File file) {
                //不管之前存不存在，先移除记录,如果之前也有个相同的，不管下载成功或者失败都是移除
                GiftRecordStore.removeRecord(appContext, name, fileName);

                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess();
                        }
                    });

                }
            }
        });
    }

}
