/*
 * Each compress call starts its own background thread that decodes, downsizes and re-encodes the
 * photo, then hands the result to one shared main-thread Handler, so callers may call from any
 * thread yet always get the callback on the UI thread. Sizing takes two steps: a power-of-two
 * sample size during decoding gets close cheaply, then an exact scale reaches the 1280 px limit.
 * Any exception along the way becomes FAILED, never a throw to the caller.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

import app.AppGlobals;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shrinks a picked photo before it is used: at most 1280 px on the long side, JPEG quality 80,
 * written to the app's cache. The callback runs on the main thread with 1000 and the new file's path,
 * or 1001 and null when the photo could not be read or written.
 */
public class ImageCompressor {
    public static final int SUCCESS = 1000;
    public static final int FAILED = 1001;
    private static final int MAX_SIDE = 1280;
    private static final ImageCompressor INSTANCE = new ImageCompressor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ImageCompressor getInstance() {
        return INSTANCE;
    }

    public void compress(String path, Function2<Integer, String, Unit> callback) {
        new Thread(() -> {
            String out = compressNow(path);
            main.post(() -> callback.invoke(out != null ? SUCCESS : FAILED, out));
        }, "image-compress").start();
    }

    private String compressNow(String path) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            // A file that is not a decodable image ends here as FAILED.
            if (bitmap == null) return null;
            int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longSide > MAX_SIDE) {
                // Example: 2500x1875 gives scale 0.512, so the result is 1280x960.
                float scale = (float) MAX_SIDE / longSide;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                // createScaledBitmap may return the same object, so the source is recycled only
                // when a new bitmap came back.
                if (scaled != bitmap) bitmap.recycle();
                bitmap = scaled;
            }
            File dir = AppGlobals.appContext.getCacheDir();
            File out = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
