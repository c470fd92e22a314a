/*
 * Wraps one inflation of R.layout.layout_rank_s2_anchor_info, a FrameLayout root holding two
 * CircleImageFrameView children. bind requires both ids before it builds the object, and otherwise
 * throws NullPointerException with the first absent id.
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
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class LayoutRankS2AnchorInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Both fields are CircleImageFrameView, so a plain image view under either id makes the
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final CircleImageFrameView currentAnchorHeadIv;

    @NonNull
    public final CircleImageFrameView mysteryManHeadIv;

    private LayoutRankS2AnchorInfoBinding(@NonNull FrameLayout rootView,
            @NonNull CircleImageFrameView currentAnchorHeadIv,
            @NonNull CircleImageFrameView mysteryManHeadIv) {
        this.rootView = rootView;
        this.currentAnchorHeadIv = currentAnchorHeadIv;
        this.mysteryManHeadIv = mysteryManHeadIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRankS2AnchorInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with a null parent, so parent-dependent layout attributes on the
        // root tag are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRankS2AnchorInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. Attaching happens below and throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.layout_rank_s2_anchor_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRankS2AnchorInfoBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Checked before mysteryManHeadIv, so if both are missing only currentAnchorHeadIv is
            // reported.
            id = R.id.currentAnchorHeadIv;
            CircleImageFrameView currentAnchorHeadIv = rootView.findViewById(id);
            if (currentAnchorHeadIv == null) {
                break missingId;
            }

            id = R.id.mysteryManHeadIv;
            CircleImageFrameView mysteryManHeadIv = rootView.findViewById(id);
            if (mysteryManHeadIv == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the bound view is a FrameLayout.
            return new LayoutRankS2AnchorInfoBinding((FrameLayout) rootView, currentAnchorHeadIv,
                    mysteryManHeadIv);
        }
        // id holds the id of the failed lookup, and getResourceName turns it into the full
        // resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
