/*
 * Exposes typed references to the views of the layout_pk_3v3_user layout: six text views, one
 * image view, one plain View and the ConstraintLayout root. bind looks up eight children by id in
 * a fixed order and throws with the name of the first one that is missing. The ninth field,
 * userContentLayout, is filled with the root itself and needs no lookup. Both inflate methods end
 * in bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutPk3v3UserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView pk3v3NumTv;

    @NonNull
    public final TextView rankAddTv;

    @NonNull
    public final View rankAnchorBlackCover;

    @NonNull
    public final TextView rankAnchorNameTv;

    @NonNull
    public final ImageView rankNumFollowIv;

    @NonNull
    public final TextView rankNumTv;

    @NonNull
    public final TextView rankNumWanTv;

    @NonNull
    public final TextView rankReadyTv;

    /**
     * This is the same object as rootView, so reading it or getRoot gives one view, and a change
     * through either affects both.
     */
    @NonNull
    public final ConstraintLayout userContentLayout;

    /**
     * bind passes the same reference for rootView and userContentLayout.
     */
    private LayoutPk3v3UserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pk3v3NumTv,
            @NonNull TextView rankAddTv, @NonNull View rankAnchorBlackCover,
            @NonNull TextView rankAnchorNameTv, @NonNull ImageView rankNumFollowIv,
            @NonNull TextView rankNumTv, @NonNull TextView rankNumWanTv,
            @NonNull TextView rankReadyTv, @NonNull ConstraintLayout userContentLayout) {
        this.rootView = rootView;
        this.pk3v3NumTv = pk3v3NumTv;
        this.rankAddTv = rankAddTv;
        this.rankAnchorBlackCover = rankAnchorBlackCover;
        this.rankAnchorNameTv = rankAnchorNameTv;
        this.rankNumFollowIv = rankNumFollowIv;
        this.rankNumTv = rankNumTv;
        this.rankNumWanTv = rankNumWanTv;
        this.rankReadyTv = rankReadyTv;
        this.userContentLayout = userContentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPk3v3UserBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPk3v3UserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the explicit addView does the attaching, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_pk_3v3_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPk3v3UserBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.pk_3v3_num_tv;
            TextView pk3v3NumTv = rootView.findViewById(id);
            if (pk3v3NumTv == null) {
                break missingId;
            }

            id = R.id.rank_add_tv;
            TextView rankAddTv = rootView.findViewById(id);
            if (rankAddTv == null) {
                break missingId;
            }

            id = R.id.rankAnchorBlackCover;
            // Typed as a plain View, so a view of any type with this id satisfies the lookup.
            View rankAnchorBlackCover = rootView.findViewById(id);
            if (rankAnchorBlackCover == null) {
                break missingId;
            }

            id = R.id.rank_anchor_name_tv;
            TextView rankAnchorNameTv = rootView.findViewById(id);
            if (rankAnchorNameTv == null) {
                break missingId;
            }

            id = R.id.rank_num_follow_iv;
            ImageView rankNumFollowIv = rootView.findViewById(id);
            if (rankNumFollowIv == null) {
                break missingId;
            }

            id = R.id.rank_num_tv;
            TextView rankNumTv = rootView.findViewById(id);
            if (rankNumTv == null) {
                break missingId;
            }

            id = R.id.rank_num_wan_tv;
            TextView rankNumWanTv = rootView.findViewById(id);
            if (rankNumWanTv == null) {
                break missingId;
            }

            id = R.id.rank_ready_tv;
            TextView rankReadyTv = rootView.findViewById(id);
            if (rankReadyTv == null) {
                break missingId;
            }

            // There is no lookup, so bind cannot fail on this field; a root that is not a
            // ConstraintLayout throws ClassCastException on this cast.
            ConstraintLayout userContentLayout = (ConstraintLayout) rootView;

            return new LayoutPk3v3UserBinding((ConstraintLayout) rootView, pk3v3NumTv, rankAddTv,
                    rankAnchorBlackCover, rankAnchorNameTv, rankNumFollowIv, rankNumTv, rankNumWanTv,
                    rankReadyTv, userContentLayout);
        }
        // Reached only by a break, with id set to the first absent view; for example, if only
        // rank_num_tv is missing, the five lookups before it pass and the message names
        // rank_num_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
