/*
 * Wraps the activity_play_svg layout, whose only bound view is its own FrameLayout root. bind does
 * no child lookups, so it never fails on a missing ID, only on a null or non-FrameLayout root.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivityPlaySvgBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the root for both arguments.
     */
    @NonNull
    public final FrameLayout consParent2;

    private ActivityPlaySvgBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout consParent2) {
        this.rootView = rootView;
        this.consParent2 = consParent2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlaySvgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlaySvgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_play_svg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlaySvgBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds in Java; without this check, a null root would
        // produce a binding whose fields are all null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Example: binding a FrameLayout f gives getRoot() == f and consParent2 == f. A root of
        // any other class throws ClassCastException here.
        FrameLayout consParent2 = (FrameLayout) rootView;

        return new ActivityPlaySvgBinding((FrameLayout) rootView, consParent2);
    }
}
