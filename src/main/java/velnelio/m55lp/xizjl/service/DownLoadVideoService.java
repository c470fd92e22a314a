/*
 * onStartCommand rejects a bad url at once and otherwise queues the download on a single worker
 * thread. That thread streams the body to a file and reports its progress and outcome through
 * EventBus. Every event is posted from the main thread through the main handler, and each request
 * stops only its own start id once it ends.
 */
package velnelio.m55lp.xizjl.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.event.EventBus;
import app.store.GlobalCache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves a short video to the phone (extras "videoId", "videoUrl") into the app's movies folder.
 * While it loads, GlobalCache.counterMap holds the percentage under the video id and
 * "short_video_download" (with videoId) is broadcast on every new percent; at the end
 * "short_video_download_success" (with the file path) or "short_video_download_failed".
 */
public class DownLoadVideoService extends Service {
    /**
     * With one thread, requests run one after another in the order they arrive.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String videoId = intent == null ? null : intent.getStringExtra("videoId");
        String videoUrl = intent == null ? null : intent.getStringExtra("videoUrl");
        // A blank url, the literal text "null" and anything not starting with "http" fail at once;
        // "https" urls pass the prefix test.
        if (TextUtils.isEmpty(videoUrl) || "null".equals(videoUrl) || !videoUrl.startsWith("http")) {
            post("short_video_download_failed", null);
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        worker.execute(() -> {
            download(videoId, videoUrl);
            // stopSelf(startId) ends the service only if no later start came in, so a download
            // still in the queue keeps the service alive.
            main.post(() -> stopSelf(startId));
        });
        return START_NOT_STICKY;
    }

    private void download(String videoId, String url) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) dir = new File(getFilesDir(), "movies");
        dir.mkdirs();
        // The file is named by video id alone, so a second download of the same id overwrites it.
        File out = new File(dir, "video_" + videoId + ".mp4");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // Throwing sends a failed HTTP answer to the catch block, which cleans up the same way
            // as for a broken stream.
            if (!response.isSuccessful() || body == null) throw new IllegalStateException("http " + response.code());
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                    done += n;
                    // contentLength is -1 when the server sends no length, and the percent then
                    // stays 0. Example: 4,096 of 16,384 bytes gives 409,600 / 16,384 = 25, and the
                    // multiplication is done in long.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only a change of percent is published, and done never decreases, so a file
                    // of known length sends at most 101 progress events.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        GlobalCache.counterMap.put(videoId, percent);
                        Bundle extras = new Bundle();
                        extras.putString("videoId", videoId);
                        post("short_video_download", extras);
                    }
                }
            }
            GlobalCache.counterMap.remove(videoId);
            Bundle extras = new Bundle();
            extras.putString("videoId", videoId);
            extras.putString("path", out.getAbsolutePath());
            post("short_video_download_success", extras);
        } catch (Exception e) {
            GlobalCache.counterMap.remove(videoId);
            // The partial file is deleted so that no truncated video is left under the final name.
            out.delete();
            post("short_video_download_failed", null);
        }
    }

    private void post(String action, Bundle extras) {
        main.post(() -> EventBus.getInstance().post(action, extras));
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
