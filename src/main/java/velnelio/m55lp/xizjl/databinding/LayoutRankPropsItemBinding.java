/*
 * Wraps one inflation of R.layout.layout_rank_props_item, a FrameLayout root with an ImageView and
 * a RoundTextView. bind checks both ids in order and throws NullPointerException naming the first
 * one absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutRankPropsItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView propsIv;

    /**
     * Typed as RoundTextView, so the layout must declare that class for R.id.propsTimeTv or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RoundTextView propsTimeTv;

    private LayoutRankPropsItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView propsIv,
            @NonNull RoundTextView propsTimeTv) {
        this.rootView = rootView;
        this.propsIv = propsIv;
        this.propsTimeTv = propsTimeTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRankPropsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRankPropsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. Attaching is done below and throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.layout_rank_props_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRankPropsItemBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.propsIv;
            ImageView propsIv = rootView.findViewById(id);
            if (propsIv == null) {
                break missingId;
            }

            id = R.id.propsTimeTv;
            RoundTextView propsTimeTv = rootView.findViewById(id);
            if (propsTimeTv == null) {
                break missingId;
            }

            // Unlike the ConstraintLayout bindings above, the root is cast to FrameLayout, so
            // binding a view of another class throws ClassCastException.
            return new LayoutRankPropsItemBinding((FrameLayout) rootView, propsIv, propsTimeTv);
        }
        // With only propsTimeTv absent, propsIv passes, the second lookup breaks, and the message
        // names R.id.propsTimeTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
