/*
 * A Glide bitmap transformation that center-crops the picture to the requested size. All instances
 * count as equal and write the same cache key, so Glide treats results from any of them as the
 * same.
 */
package app.util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/** Fills the album (name card) frame with the picture, cropping what overflows. */
public class AlbumTransformation extends BitmapTransformation {
    /**
     * These bytes are the disk cache key; changing the string stops earlier cached results from
     * matching.
     */
    private static final String ID = "app.util.AlbumTransformation";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Scales so the picture covers both target sides, then crops the middle: a 200×100 picture
        // into 100×100 keeps its scale and loses 50 px on each side.
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AlbumTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
