/*
 * Binds layout_danmaku, whose root is itself a DanmakuView. The inflate overloads create that view
 * and pass it to bind, which wraps it and exposes it both as the root and as danmuku.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import master.flame.danmaku.ui.widget.DanmakuView;

import velnelio.m55lp.xizjl.R;

/**
 * <p>Description: DanmakuView 弹幕</p>
 */
public final class LayoutDanmakuBinding implements ViewBinding {
    @NonNull
    private final DanmakuView rootView;

    @NonNull
    public final DanmakuView danmuku;

    /**
     * Both parameters receive the same DanmakuView instance from bind.
     */
    private LayoutDanmakuBinding(@NonNull DanmakuView rootView, @NonNull DanmakuView danmuku) {
        this.rootView = rootView;
        this.danmuku = danmuku;
    }

    @Override
    @NonNull
    public DanmakuView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDanmakuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDanmakuBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the DanmakuView itself comes back for bind. attachToParent true
        // then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_danmaku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDanmakuBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView"; no findViewById is involved because
        // the root is the only bound view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout root to be a DanmakuView, or it throws ClassCastException.
        DanmakuView danmuku = (DanmakuView) rootView;

        return new LayoutDanmakuBinding((DanmakuView) rootView, danmuku);
    }
}
