/*
 * Gives typed access to the item_percent_gride layout, a ConstraintLayout root holding one
 * PersonCenterItemView. The inflate overloads build the tree and pass its root to bind, which
 * finds that child by id and builds the binding, or throws naming the missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.PersonCenterItemView;

public final class ItemPercentGrideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final PersonCenterItemView grideView;

    private ItemPercentGrideBinding(@NonNull ConstraintLayout rootView,
            @NonNull PersonCenterItemView grideView) {
        this.rootView = rootView;
        this.grideView = grideView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPercentGrideBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false return a detached root with no parent layout params, and the
        // caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPercentGrideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_percent_gride, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPercentGrideBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // There is only one lookup, so a break here always means grideView was not found and id
        // still holds R.id.grideView.
        missingId: {
            id = R.id.grideView;
            PersonCenterItemView grideView = rootView.findViewById(id);
            if (grideView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new ItemPercentGrideBinding((ConstraintLayout) rootView, grideView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
