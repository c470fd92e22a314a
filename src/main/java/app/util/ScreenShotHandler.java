/*
 * handle builds a screen-sized ImageReader and points a mirroring virtual display at it. It then
 * races the first delivered frame against a timeout, both running on the main looper. Whichever
 * comes first calls finish, which releases the display, reader and projection and reports the
 * result; the done flag turns the later call into a no-op. Because done is never cleared, each
 * instance delivers at most one result through finish.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

/**
 * Takes the screenshot the user allowed (the screen-capture permission result): one frame of the
 * screen through a virtual display, saved as PNG under the given file name in the app's cache and
 * handed to the callback on the main thread. The callback gets null when no frame comes within 3 s
 * or the capture fails.
 */
public class ScreenShotHandler {
    public interface Callback {
        void onScreenShot(Bitmap bitmap);
    }

    private static final long TIMEOUT_MS = 3000;
    private final Activity activity;
    private final android.content.Intent data;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean done;

    public ScreenShotHandler(Activity activity, android.content.Intent data) {
        this.activity = activity;
        this.data = data;
    }

    public void handle(Callback callback, String fileName) {
        // These early exits call back at once on the caller's thread and leave done untouched.
        if (activity == null || activity.isFinishing() || data == null) {
            callback.onScreenShot(null);
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The stored permission result is replayed as RESULT_OK to obtain the projection; a
        // missing service also ends with null.
        MediaProjection projection = manager == null ? null : manager.getMediaProjection(Activity.RESULT_OK, data);
        if (projection == null) {
            callback.onScreenShot(null);
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels, height = metrics.heightPixels;
        // One buffer is enough since only one frame is read, and try-with-resources closes the
        // acquired image so its slot is freed.
        ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1);
        VirtualDisplay display = projection.createVirtualDisplay("screenshot", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
        reader.setOnImageAvailableListener(r -> {
            Bitmap bitmap = null;
            // Any conversion error is swallowed, leaving bitmap null, so the callback still fires,
            // with null.
            try (Image image = r.acquireLatestImage()) {
                if (image != null) bitmap = toBitmap(image, width, height);
            } catch (Exception ignored) {
            }
            if (bitmap != null) save(bitmap, fileName);
            finish(callback, bitmap, display, reader, projection);
        }, main);
        // The timeout is not cancelled when a frame arrives; done makes it do nothing then.
        main.postDelayed(() -> finish(callback, null, display, reader, projection), TIMEOUT_MS);
    }

    private void finish(Callback callback, Bitmap bitmap, VirtualDisplay display, ImageReader reader, MediaProjection projection) {
        if (done) return;
        done = true;
        display.release();
        reader.close();
        projection.stop();
        callback.onScreenShot(bitmap);
    }

    private static Bitmap toBitmap(Image image, int width, int height) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        // Rows can be wider than the image. With width 1080, pixel stride 4 and row stride 4352,
        // padding is 32 bytes, so the padded bitmap is 1088 pixels wide to match the buffer
        // layout, and the crop below trims it back to 1080.
        int rowPadding = plane.getRowStride() - plane.getPixelStride() * width;
        Bitmap padded = Bitmap.createBitmap(width + rowPadding / plane.getPixelStride(), height, Bitmap.Config.ARGB_8888);
        padded.copyPixelsFromBuffer(buffer);
        return Bitmap.createBitmap(padded, 0, 0, width, height);
    }

    private void save(Bitmap bitmap, String fileName) {
        // Without a file name the bitmap is still delivered, just not saved; an existing file of
        // that name is overwritten and write errors are ignored.
        if (fileName == null) return;
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), fileName))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception ignored) {
        }
    }
}
