/*
 * Binds the dialog_new_niu_egg layout, a ConstraintLayout holding four images named bgView,
 * boxView, close and open. bind resolves each image by ID in that fixed order and builds the
 * binding only when all four are present. The inflate overloads create the tree from the layout
 * resource and then delegate to bind.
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

import velnelio.m55lp.xizjl.R;

public final class DialogNewNiuEggBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgView;

    @NonNull
    public final ImageView boxView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView open;

    private DialogNewNiuEggBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgView, @NonNull ImageView boxView, @NonNull ImageView close, @NonNull ImageView open) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.boxView = boxView;
        this.close = close;
        this.open = open;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogNewNiuEggBinding bind(@NonNull View rootView) {
        // Some lookups use literal IDs and others use R.id constants; both are resource IDs. The
        // running id value is what the failure message reports, so each assignment here must match
        // the lookup beside it.
        int id = 2131296605;
        ImageView bgView = (ImageView) rootView.findViewById(2131296605);
        if (bgView != null) {
            id = R.id.boxView;
            ImageView boxView = (ImageView) rootView.findViewById(R.id.boxView);
            if (boxView != null) {
                id = 2131296897;
                ImageView close = (ImageView) rootView.findViewById(2131296897);
                if (close != null) {
                    id = R.id.open;
                    ImageView open = (ImageView) rootView.findViewById(R.id.open);
                    if (open != null) {
                        // Reached only when none of the four lookups returned null; the root must
                        // be a ConstraintLayout for the cast to succeed.
                        return new DialogNewNiuEggBinding((ConstraintLayout) rootView, bgView, boxView, close, open);
                    }
                }
            }
        }
        // getResourceName maps the failing ID back to its resource name, so the exception says
        // which view the layout lacks.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogNewNiuEggBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewNiuEggBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the returned root stays detached
        // unless attachToParent asks for addView below.
        View root = inflater.inflate(R.layout.dialog_new_niu_egg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
