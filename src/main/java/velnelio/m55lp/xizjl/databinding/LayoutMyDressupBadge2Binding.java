/*
 * Wraps a badge layout that holds one text: inflate creates the view from its resource and passes
 * it to bind, which finds the badge text and returns a binding or throws if it is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutMyDressupBadge2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMyDressupBadge;

    private LayoutMyDressupBadge2Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvMyDressupBadge) {
        this.rootView = rootView;
        this.tvMyDressupBadge = tvMyDressupBadge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMyDressupBadge2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMyDressupBadge2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root matching layout params, while false keeps it unattached
        // until addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_my_dressup_badge_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMyDressupBadge2Binding bind(@NonNull View rootView) {
        // With only one child to find, the check uses the id constant inline rather than a shared
        // id variable and labeled block.
        TextView tvMyDressupBadge = (TextView) rootView.findViewById(R.id.tv_my_dressup_badge);
        if (tvMyDressupBadge == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_my_dressup_badge);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the root is a ConstraintLayout; another root type throws
        // ClassCastException.
        return new LayoutMyDressupBadge2Binding((ConstraintLayout) rootView, tvMyDressupBadge);
    }
}
