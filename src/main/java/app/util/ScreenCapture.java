/*
 * Takes a single screenshot on API 21 and later by mirroring the screen into a one-image
 * ImageReader through a MediaProjection built from the Intent passed to the constructor.
 * startCapture creates the virtual display, waits 300 ms for a frame, then passes the latest image
 * to SaveScreenshotTask. That task converts the image to a bitmap, writes it as a PNG in a
 * screenshot directory and inserts it into the media store. onPostExecute releases the virtual
 * display and gives the callback the bitmap, or null on failure. Below API 21 nothing runs and the
 * callback is never called.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;

import app.AppGlobals;

/**
 * Captures the screen through MediaProjection and saves it as a PNG file.
 */
public class ScreenCapture {

    private VirtualDisplay virtualDisplay;
    private MediaProjection projection;
    private ImageReader imageReader;
    private ScreenshotCallback callback;
    private String fileName;

    /**
     * Held softly, so the context can be reclaimed; getContext then returns null.
     */
    private final SoftReference<Context> contextRef;

    /**
     * data must be the Intent returned by the screen-capture permission request. The reader is
     * sized to the full screen in pixels and holds at most one image.
     */
    public ScreenCapture(Context context, Intent data) {
        this.contextRef = new SoftReference(context);
        if (Build.VERSION.SDK_INT >= 21) {
            this.projection = getProjectionManager().getMediaProjection(-1, data);
            this.imageReader = ImageReader.newInstance(getScreenWidth(), getScreenHeight(), PixelFormat.RGBA_8888, 1);
        }
    }

    private Context getContext() {
        return this.contextRef.get();
    }

    private MediaProjectionManager getProjectionManager() {
        return (MediaProjectionManager) getContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /**
     * System display metrics give the whole screen size, not the area of any one window.
     */
    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    @TargetApi(21)
    private void createVirtualDisplay() {
        // Mirrors the screen at its own size and density into the reader's surface; each call
        // replaces the stored display.
        this.virtualDisplay = this.projection.createVirtualDisplay("screen-mirror", getScreenWidth(), getScreenHeight(), Resources.getSystem().getDisplayMetrics().densityDpi, 16, this.imageReader.getSurface(), null, null);
    }

    /**
     * The name stays set on this instance, so later captures reuse it unless captureToFile is
     * called again.
     */
    public void captureToFile(ScreenshotCallback callback, String fileName) {
        this.fileName = fileName;
        startCapture(callback);
    }

    @TargetApi(19)
    public void startCapture(ScreenshotCallback callback) {
        this.callback = callback;
        if (Build.VERSION.SDK_INT >= 21) {
            createVirtualDisplay();
            // new Handler() binds to the calling thread's Looper, so this must be called from a
            // thread that has one. If no frame has arrived within 300 ms, acquireLatestImage can
            // return null, and the task then returns null.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new ScreenCapture.SaveScreenshotTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Image[]{ScreenCapture.this.imageReader.acquireLatestImage()});
                }
            }, 300);
        }
    }

    public interface ScreenshotCallback {
        void onCaptured(Bitmap bitmap);
    }

    public class SaveScreenshotTask extends AsyncTask<Image, Void, Bitmap> {

        @Override
        @TargetApi(19)
        public Bitmap doInBackground(Image... params) {
            if (params != null && params.length >= 1 && params[0] != null) {
                Image imgCache = params[0];
                int width = imgCache.getWidth();
                int height = imgCache.getHeight();
                Image.Plane plane = imgCache.getPlanes()[0];
                ByteBuffer buffer = plane.getBuffer();
                int pixelStride = plane.getPixelStride();
                int rowStride = plane.getRowStride();
                // Rows can be padded beyond the visible pixels. Example: width 1080, pixelStride
                // 4, rowStride 4352 gives rowPadding 32, so the bitmap is first 1080 + 8 = 1088
                // pixels wide.
                int rowPadding = rowStride - pixelStride * width;
                Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                // Crops off the padding columns, back to the real width and height.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                // Closing the image frees the reader's only slot.
                imgCache.close();
                File fileImage = null;
                if (bitmap != null) {
                    try {
                        // mkdir creates only the last directory level.
                        File dir = new File(ZalvoTiaFilePathManager.Companion.getLazyInstance().resolvePath("screenshot/"));
                        if (!dir.exists()) {
                            dir.mkdir();
                        }

                        // Without a name set by captureToFile, a timestamped name is used, e.g.
                        // screenshot_<millis>.png.
                        if (TextUtils.isEmpty(ScreenCapture.this.fileName)) {
                            fileImage = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
                        } else {
                            fileImage = new File(dir, ScreenCapture.this.fileName);
                        }

                        if (!fileImage.exists()) {
                            fileImage.createNewFile();
                        }

                        FileOutputStream out = new FileOutputStream(fileImage);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.flush();
                        } finally {
                            out.close();
                        }
                        // Also adds the bitmap to the media store, with an empty title and
                        // description.
                        MediaStore.Images.Media.insertImage(AppGlobals.appContext.getContentResolver(), bitmap, "", "");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        fileImage = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                        fileImage = null;
                    }
                }

                // A bitmap is returned only when the file was written; any IO failure above yields
                // null.
                if (fileImage != null) {
                    return bitmap;
                }
            }

            return null;
        }

        @Override
        @TargetApi(19)
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (ScreenCapture.this.virtualDisplay != null) {
                ScreenCapture.this.virtualDisplay.release();
            }

            if (ScreenCapture.this.callback != null) {
                ScreenCapture.this.callback.onCaptured(bitmap);
            }

        }
    }
}
