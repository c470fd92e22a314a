/*
 * Glide calls transform to reshape each loaded bitmap, taking one of three paths chosen by the two
 * values fixed in the constructor. The disk cache key, equals and hashCode are all built from the
 * same three fields. So two instances with the same radius, mode and colour resource share cache
 * entries, and changing any of the three makes Glide treat the result as a different image.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation of the loaders: radius 1 crops a circle (avatars), a larger radius rounds
 * the corners by that many dp, 0 only centre-crops. colorRes is the background the picture sits
 * on (kept for the cache key).
 */
public class RoundTransformation extends BitmapTransformation {
    private static final String ID = "app.util.RoundTransformation";
    private final float radiusPx;
    private final boolean circle;
    private final int colorRes;

    public RoundTransformation(Context context, float radius, int colorRes) {
        this.circle = radius == 1f;
        // The dp value becomes px here, e.g. radius 8 on a density of 2.75 gives 22.0; in the
        // circle case the product only feeds the cache key and equality.
        this.radiusPx = radius * context.getResources().getDisplayMetrics().density;
        this.colorRes = colorRes;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (circle) {
            return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        }
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        if (radiusPx <= 0f) {
            return cropped;
        }
        // The cast drops the fraction, so 3.75 px rounds the corners by 3 px.
        return TransformationUtils.roundedCorners(pool, cropped, (int) radiusPx);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radiusPx + circle + colorRes).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundTransformation)) return false;
        RoundTransformation other = (RoundTransformation) o;
        return other.radiusPx == radiusPx && other.circle == circle && other.colorRes == colorRes;
    }

    @Override
    public int hashCode() {
        return (ID + radiusPx + circle + colorRes).hashCode();
    }
}
