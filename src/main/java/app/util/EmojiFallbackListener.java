/*
 * Glide listener that loadImageOrGif attaches: when a load fails, it wraps itself in an
 * EmojiFallbackRetry and passes that callback, with the url, to the shared
 * AppInitEmojiListHelper's postWithRetry. The retry later reloads the same url with the stored
 * manager, options and view. Successful loads pass straight through.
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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import velnelio.m55lp.xizjl.tools.AppInitEmojiListHelper;

public class EmojiFallbackListener implements RequestListener<Drawable> {
    public final String url;
    public final RequestManager manager;
    public final RequestOptions options;
    public final ImageView view;

    public EmojiFallbackListener(String url, RequestManager manager, RequestOptions options, ImageView view) {
        this.url = url;
        this.manager = manager;
        this.options = options;
        this.view = view;
    }

    // 加载失败时把重新加载的回调交给 AppInitEmojiListHelper
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @androidx.annotation.NonNull Target<Drawable> target, boolean isFirstResource) {
        AppInitEmojiListHelper.Companion.getInstance().postWithRetry(url, new EmojiFallbackRetry(this));
        // Returning false leaves Glide to show the error drawable from the request's options,
        // besides posting the retry.
        return false;
    }

    @Override
    public boolean onResourceReady(@androidx.annotation.NonNull Drawable resource, @androidx.annotation.NonNull Object model, Target<Drawable> target, @androidx.annotation.NonNull DataSource dataSource, boolean isFirstResource) {
        // False lets Glide put the drawable into the target as usual.
        return false;
    }
}
