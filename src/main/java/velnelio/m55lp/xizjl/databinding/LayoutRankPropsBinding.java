/*
 * Wraps one inflation of R.layout.layout_rank_props, holding its ConstraintLayout root, a Space,
 * an ImageView and two TextViews in typed fields. Both inflate overloads end in bind, which checks
 * the four ids in order and throws NullPointerException naming the first one it cannot find.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutRankPropsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Space draws nothing, but bind still requires R.id.propIvCenterSpace, so dropping it from the
     * layout makes bind fail.
     */
    @NonNull
    public final Space propIvCenterSpace;

    @NonNull
    public final ImageView rankPropIv;

    @NonNull
    public final TextView rankPropNameTv;

    @NonNull
    public final TextView rankPropTimeTv;

    private LayoutRankPropsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Space propIvCenterSpace, @NonNull ImageView rankPropIv,
            @NonNull TextView rankPropNameTv, @NonNull TextView rankPropTimeTv) {
        this.rootView = rootView;
        this.propIvCenterSpace = propIvCenterSpace;
        this.rankPropIv = rankPropIv;
        this.rankPropNameTv = rankPropNameTv;
        this.rankPropTimeTv = rankPropTimeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRankPropsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, leaving the view unattached and without parent-dependent
        // layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRankPropsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. Attaching happens below and needs a non-null
        // parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_rank_props, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRankPropsBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Checked first; the order matters only for which id is reported when more than one is
            // missing.
            id = R.id.propIvCenterSpace;
            Space propIvCenterSpace = rootView.findViewById(id);
            if (propIvCenterSpace == null) {
                break missingId;
            }

            id = R.id.rankPropIv;
            ImageView rankPropIv = rootView.findViewById(id);
            if (rankPropIv == null) {
                break missingId;
            }

            // Ids switch to underscore names here, so rank_prop_name_tv fills rankPropNameTv.
            id = R.id.rank_prop_name_tv;
            TextView rankPropNameTv = rootView.findViewById(id);
            if (rankPropNameTv == null) {
                break missingId;
            }

            id = R.id.rank_prop_time_tv;
            TextView rankPropTimeTv = rootView.findViewById(id);
            if (rankPropTimeTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a ConstraintLayout.
            return new LayoutRankPropsBinding((ConstraintLayout) rootView, propIvCenterSpace,
                    rankPropIv, rankPropNameTv, rankPropTimeTv);
        }
        // id still holds the id of the failed lookup. If only rank_prop_time_tv is absent, three
        // lookups pass and the fourth breaks, so the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
