/*
 * Downloads a URL to a file in a given folder through an enqueued call on the OkHttp client from
 * OkHttpManager. It streams the body in 8 KB chunks and reports to a caller-supplied listener.
 * Both methods share that flow: downloadFile reports every chunk through DownloadCallback, while
 * downloadWithProgress adds a start event, reports only when the whole percentage rises and tags
 * each event with a name cut from the file name. Both create the target folder if it is missing,
 * and both close the body stream and the file in finally whatever the outcome. One lazily created
 * instance is reached through getInstance.
 */
package l.z.a.m.download;

import android.text.TextUtils;

import com.senseme.effects.download.OkHttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    /**
     * Created on the first getInstance call and reused after that; the private constructor keeps
     * other code from making more.
     */
    private static DownloadManager instance;

    private DownloadManager() {}

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Returns at once; every callback arrives later on the thread OkHttp runs the enqueued call
     * on, so a listener that touches views must switch threads itself. A null callback is allowed
     * and turns every report into a no-op.
     */
    public void downloadFile(String url, String saveDir, String fileName, DownloadCallback callback) {
        Request request = new Request.Builder().url(url).build();
        new OkHttpManager().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    // Only failures before a response arrives land here; errors while reading the
                    // body or writing the file are reported from the catch in onResponse.
                    callback.onDownloadFailed(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] buf = new byte[8192];
                File file = new File(saveDir);
                if (!file.exists()) {
                    // Missing parent folders are created so that opening the output stream does
                    // not fail on a new path.
                    file.mkdirs();
                }
                File outfile = new File(file, fileName);
                InputStream is = null;
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    long total = response.body().contentLength();
                    // Opening the stream creates or truncates the file, so an existing file with
                    // the same name is overwritten.
                    fos = new FileOutputStream(outfile);
                    long loaded = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        loaded += len;
                        // Whole percent of bytes written against the declared length, e.g. 4096 of
                        // 8192 bytes gives 50; it is sent after every chunk, even when the value
                        // has not changed.
                        long progress = (long) (loaded * 1.0f / total * 100);
                        if (callback != null) {
                            callback.onDownloading(progress, total);
                        }
                    }
                    fos.flush();
                    if (callback != null) {
                        // Success is reported only after every chunk is written and flushed; the
                        // streams are closed afterwards in finally.
                        callback.onDownloadSuccess(outfile);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onDownloadFailed(e);
                    }
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        // closing failures are ignored
                    }
                }
            }
        });
    }

    public interface DownloadCallback {
        void onDownloadSuccess(File file);

        void onDownloading(long progress, long total);

        void onDownloadFailed(Exception e);
    }

    /**
     * Same flow as downloadFile, but saves under the name fTag and tags reports with the prefix of
     * fTag; uTag is used only when the request itself fails.
     */
    public void downloadWithProgress(String url, String savePath, String fTag, String uTag, ProgressListener listener) {
        Request request = new Request.Builder().url(url).build();
        new OkHttpManager().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onError(e, uTag);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] buf = new byte[8192];
                File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // the package name is the part of the file name before the first "_"
                String filePkgName = "";
                if (!TextUtils.isEmpty(fTag)) {
                    String[] temp = fTag.split("_");
                    if (temp != null && temp.length > 0) {
                        // For example fTag "sticker_01.zip" gives "sticker"; a null or empty fTag
                        // leaves the tag as "".
                        filePkgName = temp[0];
                    }
                }
                File outfile = new File(file, fTag);
                InputStream is = null;
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(outfile);
                    long loaded = 0;
                    // Highest percentage reported so far; starting at -1 means the first chunk is
                    // always reported, even at 0 percent.
                    long pggress = -1;
                    if (listener != null) {
                        listener.onStart(filePkgName);
                    }
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        loaded += len;
                        long progress = (long) (loaded * 1.0f / total * 100);
                        if (listener != null) {
                            // Reports only when the whole percentage grows, so a body read in
                            // hundreds of chunks yields at most one call per percent.
                            if (progress > pggress) {
                                pggress = progress;
                                listener.onProgress(pggress, total, filePkgName);
                            }
                        }
                    }
                    fos.flush();
                    if (listener != null) {
                        listener.onComplete(outfile, filePkgName);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        // Read or write errors carry the package name, while request failures in
                        // onFailure carry uTag instead.
                        listener.onError(e, filePkgName);
                    }
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        // closing failures are ignored
                    }
                }
            }
        });
    }

    public interface ProgressListener {
        void onStart(String pkgName);

        void onComplete(File file, String pkgName);

        void onProgress(long progress, long total, String pkgName);

        void onError(Exception e, String pkgName);
    }
}
