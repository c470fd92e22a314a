/*
 * Wraps the mb_live_content_float_layout layout, whose root is itself the only bound view. bind
 * rejects a null view, casts it to FrameLayoutScrollImpl and stores that one object both as the
 * root and as flContentFloat. Both inflate overloads inflate the layout and hand it to bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.liveroom.FrameLayoutScrollImpl;

public final class MbLiveContentFloatLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayoutScrollImpl rootView;

    /**
     * Same object as rootView. bind makes no findViewById call, so this field is the root view
     * itself, not a child.
     */
    @NonNull
    public final FrameLayoutScrollImpl flContentFloat;

    private MbLiveContentFloatLayoutBinding(@NonNull FrameLayoutScrollImpl rootView, @NonNull FrameLayoutScrollImpl flContentFloat) {
        this.rootView = rootView;
        this.flContentFloat = flContentFloat;
    }

    @Override
    @NonNull
    public FrameLayoutScrollImpl getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MbLiveContentFloatLayoutBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException whose message is rootView, before the
        // cast. A non-null view of another class fails the cast on the next line with
        // ClassCastException.
        Objects.requireNonNull(view, "rootView");
        FrameLayoutScrollImpl frameLayoutScrollImpl = (FrameLayoutScrollImpl) view;
        return new MbLiveContentFloatLayoutBinding(frameLayoutScrollImpl, frameLayoutScrollImpl);
    }

    @NonNull
    public static MbLiveContentFloatLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MbLiveContentFloatLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The parent only supplies layout params; attaching happens through addView, which needs a
        // non-null viewGroup when attachToRoot is true.
        View view = layoutInflater.inflate(R.layout.mb_live_content_float_layout, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
