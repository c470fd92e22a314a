/*
 * Holds typed references to the 21 child views of the layout_pk_3v3 layout under a
 * ConstraintLayout root: three Pk3v3UserLayout slots per side, blue and red images, three addition
 * texts, line views, two Space views and an included progress title section. Instances come only
 * from bind, which both inflate methods call after inflating. bind checks each id in a fixed order
 * and throws at the first one that is missing, naming it. The included section is turned into its
 * own LayoutPkProgressTitleBinding, so a view missing inside it is reported by that class's bind.
 * Once built, every field stays fixed and non-null.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.Pk3v3UserLayout;

public final class LayoutPk3v3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView blueCIv;

    @NonNull
    public final ImageView blueResultIv;

    @NonNull
    public final View centerVerticalLineView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View horizontalLineView;

    @NonNull
    public final Space horizontalSpace;

    /**
     * A nested binding object, not a view; the section's root and children are reached through it.
     */
    @NonNull
    public final LayoutPkProgressTitleBinding progressLayout;

    @NonNull
    public final ImageView redCIv;

    @NonNull
    public final ImageView redResultIv;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvBlueAddition;

    @NonNull
    public final TextView tvContentAddition;

    @NonNull
    public final TextView tvRedAddition;

    /**
     * The six user slots, three left and three right, are separate fields with numbered ids, so
     * code that treats them as a group has to list them itself.
     */
    @NonNull
    public final Pk3v3UserLayout userLeftLayout1;

    @NonNull
    public final Pk3v3UserLayout userLeftLayout2;

    @NonNull
    public final Pk3v3UserLayout userLeftLayout3;

    @NonNull
    public final Pk3v3UserLayout userRightLayout1;

    @NonNull
    public final Pk3v3UserLayout userRightLayout2;

    @NonNull
    public final Pk3v3UserLayout userRightLayout3;

    @NonNull
    public final View verticalLeftLineView;

    @NonNull
    public final View verticalRightLineView;

    /**
     * Private, so instances exist only once bind has found every view; the arguments follow the
     * same order as the fields.
     */
    private LayoutPk3v3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView blueCIv,
            @NonNull ImageView blueResultIv, @NonNull View centerVerticalLineView,
            @NonNull ConstraintLayout contentLayout, @NonNull View horizontalLineView,
            @NonNull Space horizontalSpace, @NonNull LayoutPkProgressTitleBinding progressLayout,
            @NonNull ImageView redCIv, @NonNull ImageView redResultIv, @NonNull Space space,
            @NonNull TextView tvBlueAddition, @NonNull TextView tvContentAddition,
            @NonNull TextView tvRedAddition, @NonNull Pk3v3UserLayout userLeftLayout1,
            @NonNull Pk3v3UserLayout userLeftLayout2, @NonNull Pk3v3UserLayout userLeftLayout3,
            @NonNull Pk3v3UserLayout userRightLayout1, @NonNull Pk3v3UserLayout userRightLayout2,
            @NonNull Pk3v3UserLayout userRightLayout3, @NonNull View verticalLeftLineView,
            @NonNull View verticalRightLineView) {
        this.rootView = rootView;
        this.blueCIv = blueCIv;
        this.blueResultIv = blueResultIv;
        this.centerVerticalLineView = centerVerticalLineView;
        this.contentLayout = contentLayout;
        this.horizontalLineView = horizontalLineView;
        this.horizontalSpace = horizontalSpace;
        this.progressLayout = progressLayout;
        this.redCIv = redCIv;
        this.redResultIv = redResultIv;
        this.space = space;
        this.tvBlueAddition = tvBlueAddition;
        this.tvContentAddition = tvContentAddition;
        this.tvRedAddition = tvRedAddition;
        this.userLeftLayout1 = userLeftLayout1;
        this.userLeftLayout2 = userLeftLayout2;
        this.userLeftLayout3 = userLeftLayout3;
        this.userRightLayout1 = userRightLayout1;
        this.userRightLayout2 = userRightLayout2;
        this.userRightLayout3 = userRightLayout3;
        this.verticalLeftLineView = verticalLeftLineView;
        this.verticalRightLineView = verticalRightLineView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPk3v3Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPk3v3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; the parent only supplies layout params, and the
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_pk_3v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPk3v3Binding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.blue_c_iv;
            // findViewById searches the root and its descendants; if the view with this id is not
            // an ImageView, the assignment throws ClassCastException rather than the missing-view
            // error.
            ImageView blueCIv = rootView.findViewById(id);
            if (blueCIv == null) {
                break missingId;
            }

            id = R.id.blue_result_iv;
            ImageView blueResultIv = rootView.findViewById(id);
            if (blueResultIv == null) {
                break missingId;
            }

            id = R.id.center_vertical_line_view;
            View centerVerticalLineView = rootView.findViewById(id);
            if (centerVerticalLineView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.horizontal_line_view;
            View horizontalLineView = rootView.findViewById(id);
            if (horizontalLineView == null) {
                break missingId;
            }

            id = R.id.horizontal_space;
            Space horizontalSpace = rootView.findViewById(id);
            if (horizontalSpace == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            // Looked up as a plain View because only the included section's root is needed here;
            // the nested bind below finds that section's own children.
            View progressLayout = rootView.findViewById(id);
            if (progressLayout == null) {
                break missingId;
            }
            // Runs before the later lookups, so if the included section lacks one of its views,
            // its exception is thrown first, even when ids later in this layout are also missing.
            LayoutPkProgressTitleBinding binding_progressLayout = LayoutPkProgressTitleBinding.bind(progressLayout);

            id = R.id.red_c_iv;
            ImageView redCIv = rootView.findViewById(id);
            if (redCIv == null) {
                break missingId;
            }

            id = R.id.red_result_iv;
            ImageView redResultIv = rootView.findViewById(id);
            if (redResultIv == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_blue_addition;
            TextView tvBlueAddition = rootView.findViewById(id);
            if (tvBlueAddition == null) {
                break missingId;
            }

            id = R.id.tv_content_addition;
            TextView tvContentAddition = rootView.findViewById(id);
            if (tvContentAddition == null) {
                break missingId;
            }

            id = R.id.tv_red_addition;
            TextView tvRedAddition = rootView.findViewById(id);
            if (tvRedAddition == null) {
                break missingId;
            }

            id = R.id.userLeftLayout1;
            Pk3v3UserLayout userLeftLayout1 = rootView.findViewById(id);
            if (userLeftLayout1 == null) {
                break missingId;
            }

            id = R.id.userLeftLayout2;
            Pk3v3UserLayout userLeftLayout2 = rootView.findViewById(id);
            if (userLeftLayout2 == null) {
                break missingId;
            }

            id = R.id.userLeftLayout3;
            Pk3v3UserLayout userLeftLayout3 = rootView.findViewById(id);
            if (userLeftLayout3 == null) {
                break missingId;
            }

            id = R.id.userRightLayout1;
            Pk3v3UserLayout userRightLayout1 = rootView.findViewById(id);
            if (userRightLayout1 == null) {
                break missingId;
            }

            id = R.id.userRightLayout2;
            Pk3v3UserLayout userRightLayout2 = rootView.findViewById(id);
            if (userRightLayout2 == null) {
                break missingId;
            }

            id = R.id.userRightLayout3;
            Pk3v3UserLayout userRightLayout3 = rootView.findViewById(id);
            if (userRightLayout3 == null) {
                break missingId;
            }

            id = R.id.vertical_left_line_view;
            View verticalLeftLineView = rootView.findViewById(id);
            if (verticalLeftLineView == null) {
                break missingId;
            }

            id = R.id.vertical_right_line_view;
            View verticalRightLineView = rootView.findViewById(id);
            if (verticalRightLineView == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root, and the progress section is passed as its
            // binding object rather than as a view.
            return new LayoutPk3v3Binding((ConstraintLayout) rootView, blueCIv, blueResultIv,
                    centerVerticalLineView, contentLayout, horizontalLineView, horizontalSpace,
                    binding_progressLayout, redCIv, redResultIv, space, tvBlueAddition,
                    tvContentAddition, tvRedAddition, userLeftLayout1, userLeftLayout2,
                    userLeftLayout3, userRightLayout1, userRightLayout2, userRightLayout3,
                    verticalLeftLineView, verticalRightLineView);
        }
        // Only a break reaches here, so id is the first missing id in lookup order; for example,
        // if both red_c_iv and space are absent, the message names red_c_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
