/*
 * Wraps the layout_contribut_user_day view tree so callers get typed references to its root and
 * four child views without repeated lookups. Either inflate overload builds the tree and passes it
 * to bind, or bind can be called on a tree built elsewhere. bind looks up each child by ID and
 * constructs the object only when all of them are found. The root and clContributLayout are the
 * same ConstraintLayout instance.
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

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutContributUserDayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContributLayout;

    @NonNull
    public final ImageView ivContributionDayNumber;

    @NonNull
    public final RoundedImageView ivContributionDayUserAvatar;

    @NonNull
    public final ImageView ivContributionMonthTop;

    @NonNull
    public final RoundTextView tvContributionDayValue;

    /**
     * Private, so instances come only from bind, which has already checked that each argument was
     * found in the tree.
     */
    private LayoutContributUserDayBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout clContributLayout,
                                          @NonNull ImageView ivContributionDayNumber,
                                          @NonNull RoundedImageView ivContributionDayUserAvatar,
                                          @NonNull ImageView ivContributionMonthTop,
                                          @NonNull RoundTextView tvContributionDayValue) {
        this.rootView = rootView;
        this.clContributLayout = clContributLayout;
        this.ivContributionDayNumber = ivContributionDayNumber;
        this.ivContributionDayUserAvatar = ivContributionDayUserAvatar;
        this.ivContributionMonthTop = ivContributionMonthTop;
        this.tvContributionDayValue = tvContributionDayValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutContributUserDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutContributUserDayBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while still returning the layout's own root. With true it would return parent
        // instead, and bind would search the wrong view. A true attachToParent with a null parent
        // fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.layout_contribut_user_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutContributUserDayBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress. A break out of the labelled block
        // therefore leaves it naming the first view that was not found.
        int id;
        missingId: {
            // The root itself serves as clContributLayout. This cast runs before any lookup, so a
            // root that is not a ConstraintLayout throws ClassCastException rather than the
            // missing-view error.
            ConstraintLayout clContributLayout = (ConstraintLayout) rootView;
            id = R.id.ivContributionDayNumber;
            ImageView ivContributionDayNumber = rootView.findViewById(R.id.ivContributionDayNumber);
            if (ivContributionDayNumber == null) {
                break missingId;
            }
            id = R.id.ivContributionDayUserAvatar;
            RoundedImageView ivContributionDayUserAvatar = rootView.findViewById(R.id.ivContributionDayUserAvatar);
            if (ivContributionDayUserAvatar == null) {
                break missingId;
            }
            id = R.id.ivContributionMonthTop;
            ImageView ivContributionMonthTop = rootView.findViewById(R.id.ivContributionMonthTop);
            if (ivContributionMonthTop == null) {
                break missingId;
            }
            id = R.id.tvContributionDayValue;
            RoundTextView tvContributionDayValue = rootView.findViewById(R.id.tvContributionDayValue);
            if (tvContributionDayValue == null) {
                break missingId;
            }
            return new LayoutContributUserDayBinding((ConstraintLayout) rootView, clContributLayout,
                    ivContributionDayNumber, ivContributionDayUserAvatar, ivContributionMonthTop, tvContributionDayValue);
        }
        // Example: if the first two lookups succeed and ivContributionMonthTop is absent, id is
        // R.id.ivContributionMonthTop. The message then ends with that view's full resource name
        // in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
