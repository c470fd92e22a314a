/*
 * Wraps the activity_play_super_fly_screen layout, whose FrameLayout root holds one required
 * CelebrationPartySvg child. Both inflate paths end in bind. bind looks that child up by ID and
 * throws a NullPointerException naming the ID if the child is absent.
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
import velnelio.m55lp.xizjl.common.party.CelebrationPartySvg;

public final class ActivityPlaySuperFlyScreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CelebrationPartySvg superFlyScreenSvg;

    private ActivityPlaySuperFlyScreenBinding(@NonNull FrameLayout rootView,
            @NonNull CelebrationPartySvg superFlyScreenSvg) {
        this.rootView = rootView;
        this.superFlyScreenSvg = superFlyScreenSvg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlaySuperFlyScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlaySuperFlyScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets a given parent supply layout params. The addView below
        // then requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_play_super_fly_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlaySuperFlyScreenBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the labeled block still sends a miss to the shared throw after it.
        missingId: {
            id = R.id.super_fly_screen_svg;
            CelebrationPartySvg superFlyScreenSvg = rootView.findViewById(id);
            if (superFlyScreenSvg == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ActivityPlaySuperFlyScreenBinding((FrameLayout) rootView, superFlyScreenSvg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
