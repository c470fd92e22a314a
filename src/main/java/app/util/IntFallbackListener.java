/*
 * Glide listener that loadImageOrGifWithRes attaches: when a load fails, it wraps itself in an
 * IntFallbackRetry and passes it, with the url, to the shared AppInitEmojiListHelper's
 * postWithRetry. The retry reloads the same url into the stored view with placeholder as error
 * image. It keeps a single resource id where EmojiFallbackListener keeps whole RequestOptions.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import velnelio.m55lp.xizjl.tools.AppInitEmojiListHelper;

public class IntFallbackListener implements RequestListener<Drawable> {
    public final String url;
    public final RequestManager manager;
    public final int placeholder;
    public final ImageView view;

    public IntFallbackListener(String url, RequestManager manager, int placeholder, ImageView view) {
        this.url = url;
        this.manager = manager;
        this.placeholder = placeholder;
        this.view = view;
    }

    // 加载失败时把重新加载的回调交给 AppInitEmojiListHelper
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
        AppInitEmojiListHelper.Companion.getInstance().postWithRetry(url, new IntFallbackRetry(this));
        // False lets Glide still show the error resource set on the request.
        return false;
    }

    @Override
    public boolean onResourceReady(@androidx.annotation.NonNull Drawable resource, @androidx.annotation.NonNull Object model, Target<Drawable> target, @androidx.annotation.NonNull DataSource dataSource, boolean isFirstResource) {
        // False leaves Glide to set the drawable on the target.
        return false;
    }
}
