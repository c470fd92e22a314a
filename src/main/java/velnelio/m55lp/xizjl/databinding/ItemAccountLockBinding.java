/*
 * Binds an item_account_lock row whose root is a RoundConstraintLayout and exposes it twice: as
 * the root returned by getRoot and as the public constraintContainer field, both the same object.
 * bind checks the two children ivComplete and tvName by ID and throws a NullPointerException
 * naming the first one missing. Both inflate overloads build the view from item_account_lock and
 * delegate to bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ItemAccountLockBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    /**
     * Same instance as rootView, so changing its shape or background changes the whole row.
     */
    @NonNull
    public final RoundConstraintLayout constraintContainer;

    @NonNull
    public final ImageView ivComplete;

    @NonNull
    public final TextView tvName;

    /**
     * The root is cast before any lookup, so a root of another type throws ClassCastException
     * before the missing-ID check runs.
     */
    @NonNull
    public static ItemAccountLockBinding bind(@NonNull View rootView) {
        // The root view itself is the container.
        RoundConstraintLayout constraintContainer = (RoundConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.ivComplete;
            ImageView ivComplete = rootView.findViewById(id);
            if (ivComplete == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemAccountLockBinding((RoundConstraintLayout) rootView,
                    constraintContainer, ivComplete, tvName);
        }
        // Example: if ivComplete exists but tvName does not, id equals R.id.tvName here and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemAccountLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccountLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_account_lock, parent, false);
        // attachToParent true needs a non-null parent. The root is added with the layout params
        // the inflater built from that parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemAccountLockBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull RoundConstraintLayout constraintContainer, @NonNull ImageView ivComplete,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.constraintContainer = constraintContainer;
        this.ivComplete = ivComplete;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }
}
