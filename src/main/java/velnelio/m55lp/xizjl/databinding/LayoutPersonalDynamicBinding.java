/*
 * Gives typed, non-null access to the cover image, video image and top frame of the
 * layout_personal_dynamic layout, under a RelativeLayout root. Both inflate methods end in bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up each child by id, stops
 * at the first lookup that returns null and throws with that id's name; otherwise it wraps the
 * views in an object whose fields never change.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RatioImageView;

public final class LayoutPersonalDynamicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RatioImageView ivCover;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final FrameLayout rlTop;

    /**
     * Private, so an instance exists only after bind has found every view.
     */
    private LayoutPersonalDynamicBinding(@NonNull RelativeLayout rootView, @NonNull RatioImageView ivCover, @NonNull ImageView ivVideo, @NonNull FrameLayout rlTop) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivVideo = ivVideo;
        this.rlTop = rlTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the parent only supplies layout params; the
        // addView below does the attaching, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_personal_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPersonalDynamicBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_cover;
            RatioImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageView ivVideo = rootView.findViewById(id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.rl_top;
            FrameLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            // The cast requires the root itself to be a RelativeLayout; any other root type raises
            // ClassCastException here instead of the missing-view error.
            return new LayoutPersonalDynamicBinding((RelativeLayout) rootView, ivCover, ivVideo,
                    rlTop);
        }
        // Only a break reaches this line, so id holds the first id in lookup order that had no
        // view; getResourceName turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
