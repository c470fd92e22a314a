/*
 * Binds layout_custom_face_msg, a LinearLayout whose only required child is a PressedImageView
 * with ID iv_face. The inflate overloads build the tree and pass it to bind, which looks up that
 * one child and throws if it is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selector.picture.ui.widget.PressedImageView;

import velnelio.m55lp.xizjl.R;

public final class LayoutCustomFaceMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PressedImageView ivFace;

    private LayoutCustomFaceMsgBinding(@NonNull LinearLayout rootView, @NonNull PressedImageView ivFace) {
        this.rootView = rootView;
        this.ivFace = ivFace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomFaceMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomFaceMsgBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; attaching is done
        // manually, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_custom_face_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomFaceMsgBinding bind(@NonNull View rootView) {
        // With a single child there is no labelled block. The missing case is handled inline with
        // the same message format as the other bindings.
        PressedImageView ivFace = rootView.findViewById(R.id.iv_face);
        if (ivFace == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_face);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast happens after the lookup, so a root that is not a LinearLayout throws
        // ClassCastException only once iv_face has been found.
        return new LayoutCustomFaceMsgBinding((LinearLayout) rootView, ivFace);
    }
}
