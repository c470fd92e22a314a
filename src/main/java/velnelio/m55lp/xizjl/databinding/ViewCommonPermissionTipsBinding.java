/*
 * Wraps the permission tips layout, a ConstraintLayout root with a rounded container and title and
 * tips labels. inflate creates the view detached, optionally adds it to a parent and hands it to
 * bind, which checks the three ids before constructing the holder.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ViewCommonPermissionTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Found by id rcl_user_medal, the first of the three lookups, so its absence is reported ahead
     * of the labels.
     */
    @NonNull
    public final RoundConstraintLayout rclUserMedal;
    @NonNull
    public final TextView tipsTv;
    @NonNull
    public final TextView titleTv;

    private ViewCommonPermissionTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundConstraintLayout rclUserMedal, @NonNull TextView tipsTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.rclUserMedal = rclUserMedal;
        this.tipsTv = tipsTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommonPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommonPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the new view detached; parent, if given, only supplies layout
        // params.
        View root = inflater.inflate(R.layout.view_common_permission_tips, parent, false);
        // A true flag needs a non-null parent because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommonPermissionTipsBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.rcl_user_medal;
            RoundConstraintLayout rclUserMedal = rootView.findViewById(id);
            if (rclUserMedal == null) {
                break missingId;
            }

            id = R.id.tipsTv;
            TextView tipsTv = rootView.findViewById(id);
            if (tipsTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout; a root of any other class throws
            // ClassCastException even though all three children were found.
            return new ViewCommonPermissionTipsBinding((ConstraintLayout) rootView, rclUserMedal,
                    tipsTv, titleTv);
        }
        // A missing title label, for example, produces a message ending in id/titleTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
