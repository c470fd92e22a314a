/*
 * Wraps one inflation of R.layout.layout_rank_pk_result_dialog, holding its ConstraintLayout root
 * and twenty-one child views in typed fields. Among them are two groups of three
 * CircleImageFrameView entries, a Guideline and an SVGAImageView. Both inflate overloads end in
 * bind, which looks the children up one by one under the root and either builds the object or
 * throws NullPointerException naming the first absent id. Every child counts as required,
 * including ones that draw nothing, so removing any of these ids from the layout makes every bind
 * call fail.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class LayoutRankPkResultDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout, and every other
     * field was found in its tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as ImageView, so callers get ImageView methods here; bind assigns the
     * R.id.activityDetailTv lookup to that type.
     */
    @NonNull
    public final ImageView activityDetailTv;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final ImageView currentAnchorHeadFrameIv;

    @NonNull
    public final ImageView currentAnchorHeadIv;

    @NonNull
    public final TextView currentAnchorNameTv;

    /**
     * A Guideline is not drawn, yet bind still treats R.id.guideLine as required, so it must stay
     * in the layout.
     */
    @NonNull
    public final Guideline guideLine;

    /**
     * The left and right groups of three come from ids left_user_iv_1 to left_user_iv_3 and
     * right_user_iv_1 to right_user_iv_3. There is no array, so code that walks them in order has
     * to name each field.
     */
    @NonNull
    public final CircleImageFrameView leftUserIv1;

    @NonNull
    public final CircleImageFrameView leftUserIv2;

    @NonNull
    public final CircleImageFrameView leftUserIv3;

    @NonNull
    public final ImageView mysteryManHeadFrameIv;

    @NonNull
    public final ImageView mysteryManHeadIv;

    @NonNull
    public final TextView mysteryManNameTv;

    /**
     * Found by id under the root. Because findViewById also matches the view it is called on, this
     * is the same object as getRoot only if the root itself carries R.id.resultLayout.
     */
    @NonNull
    public final ConstraintLayout resultLayout;

    @NonNull
    public final CircleImageFrameView rightUserIv1;

    @NonNull
    public final CircleImageFrameView rightUserIv2;

    @NonNull
    public final CircleImageFrameView rightUserIv3;

    @NonNull
    public final ImageView strongestOutputLeftIv;

    @NonNull
    public final ImageView strongestOutputLeftTopIv;

    @NonNull
    public final ImageView strongestOutputRightIv;

    @NonNull
    public final ImageView strongestOutputRightTopIv;

    /**
     * Typed as the svgaplayer SVGAImageView, so the layout must declare that class for
     * R.id.top_svg_iv or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SVGAImageView topSvgIv;

    /**
     * Private, so instances come only from bind, after all twenty-one lookups have returned
     * non-null views.
     */
    private LayoutRankPkResultDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView activityDetailTv, @NonNull ImageView closeIv,
            @NonNull ImageView currentAnchorHeadFrameIv, @NonNull ImageView currentAnchorHeadIv,
            @NonNull TextView currentAnchorNameTv, @NonNull Guideline guideLine,
            @NonNull CircleImageFrameView leftUserIv1, @NonNull CircleImageFrameView leftUserIv2,
            @NonNull CircleImageFrameView leftUserIv3, @NonNull ImageView mysteryManHeadFrameIv,
            @NonNull ImageView mysteryManHeadIv, @NonNull TextView mysteryManNameTv,
            @NonNull ConstraintLayout resultLayout, @NonNull CircleImageFrameView rightUserIv1,
            @NonNull CircleImageFrameView rightUserIv2, @NonNull CircleImageFrameView rightUserIv3,
            @NonNull ImageView strongestOutputLeftIv, @NonNull ImageView strongestOutputLeftTopIv,
            @NonNull ImageView strongestOutputRightIv,
            @NonNull ImageView strongestOutputRightTopIv, @NonNull SVGAImageView topSvgIv) {
        this.rootView = rootView;
        this.activityDetailTv = activityDetailTv;
        this.closeIv = closeIv;
        this.currentAnchorHeadFrameIv = currentAnchorHeadFrameIv;
        this.currentAnchorHeadIv = currentAnchorHeadIv;
        this.currentAnchorNameTv = currentAnchorNameTv;
        this.guideLine = guideLine;
        this.leftUserIv1 = leftUserIv1;
        this.leftUserIv2 = leftUserIv2;
        this.leftUserIv3 = leftUserIv3;
        this.mysteryManHeadFrameIv = mysteryManHeadFrameIv;
        this.mysteryManHeadIv = mysteryManHeadIv;
        this.mysteryManNameTv = mysteryManNameTv;
        this.resultLayout = resultLayout;
        this.rightUserIv1 = rightUserIv1;
        this.rightUserIv2 = rightUserIv2;
        this.rightUserIv3 = rightUserIv3;
        this.strongestOutputLeftIv = strongestOutputLeftIv;
        this.strongestOutputLeftTopIv = strongestOutputLeftTopIv;
        this.strongestOutputRightIv = strongestOutputRightIv;
        this.strongestOutputRightTopIv = strongestOutputRightTopIv;
        this.topSvgIv = topSvgIv;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers need no cast to use the root as one.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRankPkResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so parent-dependent layout attributes on
        // the root tag are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRankPkResultDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters for the root. Attaching is always false here
        // and done by hand below, so the same root reaches bind either way.
        View root = inflater.inflate(R.layout.layout_rank_pk_result_dialog, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRankPkResultDialogBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Lookups run in this fixed order, first activityDetailTv and last top_svg_iv, so when
            // several ids are absent only the earliest in this list is reported.
            id = R.id.activityDetailTv;
            // findViewById also matches rootView itself. Its result is cast to the declared type
            // on assignment, so a view of a different class under an id throws ClassCastException
            // rather than breaking out.
            ImageView activityDetailTv = rootView.findViewById(id);
            if (activityDetailTv == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.currentAnchorHeadFrameIv;
            ImageView currentAnchorHeadFrameIv = rootView.findViewById(id);
            if (currentAnchorHeadFrameIv == null) {
                break missingId;
            }

            id = R.id.currentAnchorHeadIv;
            ImageView currentAnchorHeadIv = rootView.findViewById(id);
            if (currentAnchorHeadIv == null) {
                break missingId;
            }

            id = R.id.currentAnchorNameTv;
            TextView currentAnchorNameTv = rootView.findViewById(id);
            if (currentAnchorNameTv == null) {
                break missingId;
            }

            id = R.id.guideLine;
            Guideline guideLine = rootView.findViewById(id);
            if (guideLine == null) {
                break missingId;
            }

            // From here the ids use underscore names, so R.id.left_user_iv_1 differs in spelling
            // from the field leftUserIv1 it fills.
            id = R.id.left_user_iv_1;
            CircleImageFrameView leftUserIv1 = rootView.findViewById(id);
            if (leftUserIv1 == null) {
                break missingId;
            }

            id = R.id.left_user_iv_2;
            CircleImageFrameView leftUserIv2 = rootView.findViewById(id);
            if (leftUserIv2 == null) {
                break missingId;
            }

            id = R.id.left_user_iv_3;
            CircleImageFrameView leftUserIv3 = rootView.findViewById(id);
            if (leftUserIv3 == null) {
                break missingId;
            }

            id = R.id.mysteryManHeadFrameIv;
            ImageView mysteryManHeadFrameIv = rootView.findViewById(id);
            if (mysteryManHeadFrameIv == null) {
                break missingId;
            }

            id = R.id.mysteryManHeadIv;
            ImageView mysteryManHeadIv = rootView.findViewById(id);
            if (mysteryManHeadIv == null) {
                break missingId;
            }

            id = R.id.mysteryManNameTv;
            TextView mysteryManNameTv = rootView.findViewById(id);
            if (mysteryManNameTv == null) {
                break missingId;
            }

            id = R.id.resultLayout;
            ConstraintLayout resultLayout = rootView.findViewById(id);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.right_user_iv_1;
            CircleImageFrameView rightUserIv1 = rootView.findViewById(id);
            if (rightUserIv1 == null) {
                break missingId;
            }

            id = R.id.right_user_iv_2;
            CircleImageFrameView rightUserIv2 = rootView.findViewById(id);
            if (rightUserIv2 == null) {
                break missingId;
            }

            id = R.id.right_user_iv_3;
            CircleImageFrameView rightUserIv3 = rootView.findViewById(id);
            if (rightUserIv3 == null) {
                break missingId;
            }

            id = R.id.strongestOutputLeftIv;
            ImageView strongestOutputLeftIv = rootView.findViewById(id);
            if (strongestOutputLeftIv == null) {
                break missingId;
            }

            id = R.id.strongestOutputLeftTopIv;
            ImageView strongestOutputLeftTopIv = rootView.findViewById(id);
            if (strongestOutputLeftTopIv == null) {
                break missingId;
            }

            id = R.id.strongestOutputRightIv;
            ImageView strongestOutputRightIv = rootView.findViewById(id);
            if (strongestOutputRightIv == null) {
                break missingId;
            }

            id = R.id.strongestOutputRightTopIv;
            ImageView strongestOutputRightTopIv = rootView.findViewById(id);
            if (strongestOutputRightTopIv == null) {
                break missingId;
            }

            // This is the last check; passing it means all twenty-one children were found.
            id = R.id.top_svg_iv;
            SVGAImageView topSvgIv = rootView.findViewById(id);
            if (topSvgIv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view given to bind is not a
            // ConstraintLayout.
            return new LayoutRankPkResultDialogBinding((ConstraintLayout) rootView, activityDetailTv,
                    closeIv, currentAnchorHeadFrameIv, currentAnchorHeadIv, currentAnchorNameTv,
                    guideLine, leftUserIv1, leftUserIv2, leftUserIv3, mysteryManHeadFrameIv,
                    mysteryManHeadIv, mysteryManNameTv, resultLayout, rightUserIv1, rightUserIv2,
                    rightUserIv3, strongestOutputLeftIv, strongestOutputLeftTopIv,
                    strongestOutputRightIv, strongestOutputRightTopIv, topSvgIv);
        }
        // Only a break leads here, with id left at the failed lookup. If only mysteryManNameTv is
        // absent, the first eleven lookups pass, the twelfth breaks, and the message ends with
        // that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
