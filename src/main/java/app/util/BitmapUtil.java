package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

/** Bitmap sizing and the screenshot share card of the live room. */
public class BitmapUtil {

    /** The bitmap scaled by factor in both directions; the source itself when factor is 1 or less than 0. */
    public static Bitmap scale(Bitmap source, float factor) {
        if (source == null || factor <= 0 || factor == 1f) return source;
        Matrix matrix = new Matrix();
        matrix.postScale(factor, factor);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * The share card: the screenshot on top, below it the background strip with the app icon at its
     * left and the room's QR code at its right, both centred in the strip's height.
     */
    public static Bitmap composeShareBitmap(Bitmap shot, Bitmap background, Bitmap icon, Bitmap qrCode) {
        if (shot == null) return null;
        int width = shot.getWidth();
        int stripHeight = background != null ? background.getHeight() : 0;
        Bitmap result = Bitmap.createBitmap(width, shot.getHeight() + stripHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(shot, 0, 0, null);
        int top = shot.getHeight();
        if (background != null) canvas.drawBitmap(background, 0, top, null);
        int margin = width / 20;
        if (icon != null) canvas.drawBitmap(icon, margin, top + (stripHeight - icon.getHeight()) / 2f, null);
        if (qrCode != null) canvas.drawBitmap(qrCode, width - margin - qrCode.getWidth(), top + (stripHeight - qrCode.getHeight()) / 2f, null);
        return result;
    }
}
