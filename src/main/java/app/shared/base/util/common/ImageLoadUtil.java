/*
 * Static pass-throughs: each method forwards its arguments unchanged to the ImageLoader method of
 * the same name, so handling of a null url, placeholders and sizing all come from ImageLoader.
 */
package app.shared.base.util.common;

import android.content.Context;
import android.widget.ImageView;

import app.util.ImageLoader;

/** The image loads of {@link ImageLoader} under the name some screens use. */
public final class ImageLoadUtil {

    /**
     * The private constructor keeps the class to its static methods.
     */
    private ImageLoadUtil() {
    }

    public static void loadPlain(Context context, String url, ImageView imageView) {
        ImageLoader.loadPlain(context, url, imageView);
    }

    public static void loadWithIntPlaceholderAndSize(Context context, String url, ImageView imageView, int placeholder) {
        ImageLoader.loadWithIntPlaceholderAndSize(context, url, imageView, placeholder);
    }

    public static void loadWithPlaceholderBitmap(Context context, String url, ImageView imageView) {
        ImageLoader.loadWithPlaceholderBitmap(context, url, imageView);
    }

    public static void loadResourceId(Context context, int resId, ImageView imageView) {
        ImageLoader.loadResourceId(context, resId, imageView);
    }

    public static void loadDefaultPlaceholder(Context context, String url, ImageView imageView) {
        ImageLoader.loadDefaultPlaceholder(context, url, imageView);
    }
}
