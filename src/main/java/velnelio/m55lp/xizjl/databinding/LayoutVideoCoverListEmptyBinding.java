/*
 * Wraps the empty-state layout for the video cover list, which exposes no child views, only its
 * LinearLayout root. inflate creates that root, and bind just checks and casts it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutVideoCoverListEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutVideoCoverListEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideoCoverListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoCoverListEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since the root is added to it
        // directly.
        View root = inflater.inflate(R.layout.layout_video_cover_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideoCoverListEmptyBinding bind(@NonNull View rootView) {
        // This explicit check takes the place of the per-ID lookups in the other bindings, since
        // there are no children to find. A null root fails here with the message "rootView", and a
        // non-LinearLayout root fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutVideoCoverListEmptyBinding((LinearLayout) rootView);
    }
}
