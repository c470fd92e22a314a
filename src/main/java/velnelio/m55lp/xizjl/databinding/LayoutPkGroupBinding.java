/*
 * Binds layout_pk_group: bind finds one ImageView and two RecyclerViews under a ConstraintLayout
 * root and throws, naming the first absent id, if any is missing. The inflate overloads create
 * that tree and route it through bind, attaching it to a parent only when asked.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutPkGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final RecyclerView rcGroupPkLeft;

    @NonNull
    public final RecyclerView rcGroupPkRight;

    /**
     * Private; bind calls it only after all three lookups succeed.
     */
    private LayoutPkGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull RecyclerView rcGroupPkLeft, @NonNull RecyclerView rcGroupPkRight) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.rcGroupPkLeft = rcGroupPkLeft;
        this.rcGroupPkRight = rcGroupPkRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPkGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPkGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root rather than parent;
        // a true attachToParent then adds it with addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_pk_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPkGroupBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out to the error below with its id.
        int id;
        // Lookups run in the order ivBg, rcGroupPkLeft, rcGroupPkRight; if ivBg is found but
        // rcGroupPkLeft is not, id is R.id.rcGroupPkLeft at the break and rcGroupPkRight is never
        // searched.
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = (ImageView) rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.rcGroupPkLeft;
            RecyclerView rcGroupPkLeft = (RecyclerView) rootView.findViewById(id);
            if (rcGroupPkLeft == null) {
                break missingId;
            }

            id = R.id.rcGroupPkRight;
            RecyclerView rcGroupPkRight = (RecyclerView) rootView.findViewById(id);
            if (rcGroupPkRight == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
            // thrown here.
            return new LayoutPkGroupBinding((ConstraintLayout) rootView, ivBg, rcGroupPkLeft,
                    rcGroupPkRight);
        }
        // The message carries the resource name of the first missing id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
