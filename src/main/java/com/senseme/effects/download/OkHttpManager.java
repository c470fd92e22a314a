package com.senseme.effects.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import app.net.ServerOverride;
import l.z.a.m.v0.rg.filesize.DownloadListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The OkHttp client for file downloads (update packages, splash/resource videos): long read
 * timeouts, the app's host override, and a blocking file download for callers already off the
 * main thread.
 */
public class OkHttpManager {

    private static OkHttpManager instance;
    private static OkHttpClient sharedClient;

    public static synchronized OkHttpManager getInstance() {
        if (instance == null) {
            instance = new OkHttpManager();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        synchronized (OkHttpManager.class) {
            if (sharedClient == null) {
                sharedClient = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .addInterceptor(ServerOverride.INTERCEPTOR)
                        .build();
            }
            return sharedClient;
        }
    }

    /**
     * Downloads url into dir/fileName on the calling thread; the listener hears success once the
     * whole body is written, or failure with the reason (the partial file is removed).
     */
    public void downLoadVideoFile(String url, String dir, String fileName, DownloadListener listener) {
        File file = new File(dir, fileName);
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            Request request = new Request.Builder().url(url).build();
            try (Response response = getOkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
            }
            if (listener != null) listener.onDownloadSuccess();
        } catch (Exception e) {
            file.delete();
            if (listener != null) listener.onDownloadFailed(e.getMessage());
        }
    }
}
