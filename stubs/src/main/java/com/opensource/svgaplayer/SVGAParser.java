// Stand-in for the SVGA player's com.opensource.svgaplayer.SVGAParser (SVGAPlayer-Android, not served by any
// registry). It reads a movie's parameters (view box, frame rate, frame count) from an SVGA file (2.x: zlib-
// compressed protobuf; 1.x: zip with movie.spec or movie.binary) off the main thread, and reports the result to
// the ParseCompletion on the main thread. Images and shapes are not decoded: nothing is drawn.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> file);
    }

    /** Fetches a movie's bytes for decodeFromURL; the app may put in its own. */
    public static class FileDownloader {
        public Function0<Unit> resume(URL url, Function1<? super InputStream, Unit> complete,
                                      Function1<? super Exception, Unit> failure) {
            AtomicBoolean cancelled = new AtomicBoolean(false);
            EXECUTOR.execute(() -> {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    try (InputStream in = connection.getInputStream()) {
                        byte[] bytes = readAll(in);
                        if (!cancelled.get()) complete.invoke(new ByteArrayInputStream(bytes));
                    }
                } catch (Exception e) {
                    if (!cancelled.get()) failure.invoke(e);
                } finally {
                    if (connection != null) connection.disconnect();
                }
            });
            return () -> {
                cancelled.set(true);
                return Unit.INSTANCE;
            };
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return SHARED;
        }
    }

    public static final Companion Companion = new Companion();
    private static final SVGAParser SHARED = new SVGAParser(null);
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "SVGAParser");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Context context;
    private FileDownloader fileDownloader = new FileDownloader();

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The shared parser takes the first context it sees if the app never called init. */
    static void initShared(Context context) {
        if (SHARED.context == null && context != null) SHARED.context = context.getApplicationContext();
    }

    public FileDownloader getFileDownloader() {
        return fileDownloader;
    }

    public void setFileDownloader(FileDownloader fileDownloader) {
        this.fileDownloader = fileDownloader;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        decodeFromAssets(name, callback, null);
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        if (context == null) {
            error(callback);
            return;
        }
        EXECUTOR.execute(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                complete(callback, decode(readAll(in)));
            } catch (Exception e) {
                error(callback);
            }
        });
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback, null);
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        // Always downloads. The library first looks for a cached copy of the URL and decodes that
        // instead when it has one.
        fileDownloader.resume(url, in -> {
            decodeFromInputStream(in, url.toString(), callback, true, playCallback, null);
            return Unit.INSTANCE;
        }, e -> {
            error(callback);
            return Unit.INSTANCE;
        });
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream) {
        decodeFromInputStream(inputStream, cacheKey, callback, closeInputStream, null, null);
    }

    /**
     * Only reads the movie parameters. cacheKey, playCallback and alias are ignored, and nothing
     * is written to disk. The library also decodes the images and uses the cache key for its file
     * cache.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback, String alias) {
        EXECUTOR.execute(() -> {
            try {
                complete(callback, decode(readAll(inputStream)));
            } catch (Exception e) {
                error(callback);
            } finally {
                if (closeInputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    /** Older form of decodeFromAssets. */
    public void parse(String assetsName, ParseCompletion callback) {
        decodeFromAssets(assetsName, callback, null);
    }

    /** Older form of decodeFromURL. */
    public void parse(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback, null);
    }

    private static void complete(ParseCompletion callback, SVGAVideoEntity entity) {
        if (callback != null) MAIN.post(() -> callback.onComplete(entity));
    }

    private static void error(ParseCompletion callback) {
        if (callback != null) MAIN.post(callback::onError);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Reads the movie parameters of an SVGA 1.x (zip) or 2.x (deflated protobuf) file. */
    static SVGAVideoEntity decode(byte[] bytes) throws Exception {
        if (bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (entry.getName().endsWith("movie.binary")) return fromProtobuf(readAll(zip));
                    if (entry.getName().endsWith("movie.spec")) {
                        JSONObject movie = new JSONObject(new String(readAll(zip), "UTF-8")).getJSONObject("movie");
                        JSONObject viewBox = movie.optJSONObject("viewBox");
                        return new SVGAVideoEntity(viewBox == null ? 0 : viewBox.optDouble("width", 0),
                                viewBox == null ? 0 : viewBox.optDouble("height", 0),
                                movie.optInt("fps", 20), movie.optInt("frames", 0));
                    }
                }
            }
            throw new IOException("no movie in the zip");
        }
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
            out.write(buffer, 0, n);
        }
        inflater.end();
        return fromProtobuf(out.toByteArray());
    }

    /** MovieEntity: field 2 = MovieParams (1 viewBoxWidth float, 2 viewBoxHeight float, 3 fps, 4 frames). */
    private static SVGAVideoEntity fromProtobuf(byte[] data) throws IOException {
        int[] pos = {0};
        while (pos[0] < data.length) {
            long key = varint(data, pos);
            int field = (int) (key >>> 3);
            int wire = (int) (key & 7);
            if (field == 2 && wire == 2) {
                int len = (int) varint(data, pos);
                int end = pos[0] + len;
                float width = 0, height = 0;
                int fps = 20, frames = 0;
                while (pos[0] < end) {
                    long k = varint(data, pos);
                    int f = (int) (k >>> 3);
                    int w = (int) (k & 7);
                    if (w == 5) {
                        int bits = (data[pos[0]] & 0xff) | (data[pos[0] + 1] & 0xff) << 8
                                | (data[pos[0] + 2] & 0xff) << 16 | (data[pos[0] + 3] & 0xff) << 24;
                        pos[0] += 4;
                        if (f == 1) width = Float.intBitsToFloat(bits);
                        if (f == 2) height = Float.intBitsToFloat(bits);
                    } else if (w == 0) {
                        long v = varint(data, pos);
                        if (f == 3) fps = (int) v;
                        if (f == 4) frames = (int) v;
                    } else {
                        skip(data, pos, w);
                    }
                }
                return new SVGAVideoEntity(width, height, fps, frames);
            }
            skip(data, pos, wire);
        }
        throw new IOException("no movie parameters");
    }

    private static long varint(byte[] data, int[] pos) throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) throw new IOException("truncated");
            byte b = data[pos[0]++];
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) return result;
        }
        throw new IOException("bad varint");
    }

    private static void skip(byte[] data, int[] pos, int wire) throws IOException {
        switch (wire) {
            case 0: varint(data, pos); break;
            case 1: pos[0] += 8; break;
            case 2: pos[0] += (int) varint(data, pos); break;
            case 5: pos[0] += 4; break;
            default: throw new IOException("bad wire type " + wire);
        }
        if (pos[0] > data.length) throw new IOException("truncated");
    }
}
