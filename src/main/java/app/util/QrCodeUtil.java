/*
 * Builds a QR code bitmap with ZXing, can draw a logo over its center, writes the result to a JPEG
 * file and returns that file read back as a bitmap. createQrCode encodes and does the file round
 * trip; overlayLogo is its private logo step.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * @describe 二维码工具
 */

public class QrCodeUtil {

    /**
     * 在二维码中心绘制缩放后的 logo
     */
    private static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logo) {
        // A null or empty QR bitmap gives null; a missing or empty logo leaves the QR bitmap
        // unchanged.
        if (qrBitmap == null) {
            return null;
        }
        if (logo == null) {
            return qrBitmap;
        }

        int width1 = qrBitmap.getWidth();
        int height1 = qrBitmap.getHeight();

        int width2 = logo.getWidth();
        int height2 = logo.getHeight();
        if (width1 == 0 || height1 == 0) {
            return null;
        }
        if (width2 == 0 || height2 == 0) {
            return qrBitmap;
        }
        // The factor makes the logo one fifth of the QR width: QR 500 wide and logo 200 give 0.5,
        // so the logo is drawn 100 wide, with height scaled alike.
        float scaleWidth = 1.0F * width1 / 5 / width2;
        Bitmap bitmap = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888);

        try {

            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            canvas.scale(scaleWidth, scaleWidth, width1 / 2, height1 / 2);
            // Scaling about the center maps this offset to a centered box: with 500, 200 and 0.5,
            // x 150 lands at 200 and spans to 300.
            canvas.drawBitmap(logo, (width1 - width2) / 2, (height1 - height2) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }

    public static Bitmap createQrCode(String str, int w, int h,
                                      Bitmap overlayLogo, String filePath) {
        Bitmap bitmap = null;
        try {
            if (str == null || "".equals(str)) {
                return null;
            }
            Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

            // 最高容错等级
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            // 周围边框的宽度，越大边框越大。
            hst.put(EncodeHintType.MARGIN, 0);

            BitMatrix bitMatrix = new QRCodeWriter().encode(str,
                    BarcodeFormat.QR_CODE, w, h, hst);
            // Cell (x, y) sits at y * w + x, e.g. x 10, y 2 with w 300 is index 610; set modules
            // turn black, others white.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * w + x] = 0xff000000;
                    } else {
                        pixels[y * w + x] = 0xffffffff;
                    }

                }
            }

            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

            if (overlayLogo != null) {
                bitmap = overlayLogo(bitmap, overlayLogo);
            }

            // The stream closes before decodeFile reads it back, so callers get the decoded JPEG,
            // not the in-memory bitmap.
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            return BitmapFactory.decodeFile(filePath);
        } catch (WriterException | IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
