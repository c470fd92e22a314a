/*
 * Binds the activity_play_layout layout, which has a ConstraintLayout root, to two required
 * children: an ImageView and the app's CustomVideoView. inflate builds the view tree and hands it
 * to bind. bind resolves both IDs in order and throws on the first one it cannot find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CustomVideoView;

public final class ActivityPlayLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMbliveClose;

    /**
     * Declared as CustomVideoView, so a view of another class under ID teens_video_view makes the
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final CustomVideoView teensVideoView;

    private ActivityPlayLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivMbliveClose, @NonNull CustomVideoView teensVideoView) {
        this.rootView = rootView;
        this.ivMbliveClose = ivMbliveClose;
        this.teensVideoView = teensVideoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here. Attaching happens through addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_play_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the ID of whichever lookup failed, so the message after the block names that
        // view.
        missingId: {
            id = R.id.iv_mblive_close;
            ImageView ivMbliveClose = rootView.findViewById(id);
            if (ivMbliveClose == null) {
                break missingId;
            }

            id = R.id.teens_video_view;
            CustomVideoView teensVideoView = rootView.findViewById(id);
            if (teensVideoView == null) {
                break missingId;
            }

            // Both lookups succeeded; the cast requires the root to be a ConstraintLayout.
            return new ActivityPlayLayoutBinding((ConstraintLayout) rootView, ivMbliveClose,
                    teensVideoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
