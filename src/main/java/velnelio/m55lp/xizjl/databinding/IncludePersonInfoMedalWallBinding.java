/*
 * Wraps the root of the include_person_info_medal_wall layout, which exposes no child views, so a
 * binding holds only that ConstraintLayout. Either inflate overload builds the view from the
 * layout and hands it to bind, or bind wraps a view the caller already has, and getRoot returns
 * it.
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

public final class IncludePersonInfoMedalWallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static IncludePersonInfoMedalWallBinding bind(@NonNull View rootView) {
        // A cast of null succeeds in Java, so without this check a null root would be stored and
        // only fail later in callers of getRoot.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IncludePersonInfoMedalWallBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static IncludePersonInfoMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePersonInfoMedalWallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // done by hand below, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.include_person_info_medal_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private IncludePersonInfoMedalWallBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
