package app.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import l.d.a.k_2;
import l.d.a.t.g_2;
import l.d.a.t.k.p_2;

import velnelio.m55lp.xizjl.tools.AppInitEmojiListHelper;

/**
 * Works like EmojiFallbackListener, but keeps only a placeholder resource instead of a full
 * options object.
 */
public class IntFallbackListener implements g_2<Drawable> {
    public final String url;
    public final k_2 manager;
    public final int placeholder;
    public final ImageView view;

    public IntFallbackListener(String url, k_2 manager, int placeholder, ImageView view) {
        this.url = url;
        this.manager = manager;
        this.placeholder = placeholder;
        this.view = view;
    }

    // 加载失败时把重新加载的回调交给 AppInitEmojiListHelper
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull p_2<Drawable> target, boolean isFirstResource) {
        // A retry is posted only on failure; both callbacks return false.
        AppInitEmojiListHelper.Companion.getInstance().postWithRetry(url, new IntFallbackRetry(this));
        return false;
    }

    @Override
    public boolean onResourceReady(@androidx.annotation.NonNull Drawable resource, @androidx.annotation.NonNull Object model, p_2<Drawable> target, @androidx.annotation.NonNull DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
