/*
 * Wraps the fragment_personal_video_list_common layout, whose root is a ConstraintLayout with no
 * child views referenced, so the binding exposes only that root through getRoot.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FragmentPersonalVideoListCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentPersonalVideoListCommonBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalVideoListCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalVideoListCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the layout root; addView then attaches it when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_personal_video_list_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalVideoListCommonBinding bind(@NonNull View rootView) {
        // bind checks only that a view was passed, throwing a NullPointerException with the
        // message rootView, since there are no child ids to look up.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout fails here with ClassCastException.
        return new FragmentPersonalVideoListCommonBinding((ConstraintLayout) rootView);
    }
}
