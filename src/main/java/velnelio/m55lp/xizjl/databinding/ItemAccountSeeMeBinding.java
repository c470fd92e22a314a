/*
 * Binds an item_account_see_me row: a ConstraintLayout root with an anchor image, four text views
 * for count, info, nickname and time, and a plain View used as a divider. bind finds the six
 * children by ID in that order, stops at the first missing one and throws a NullPointerException
 * that names it. Both inflate overloads build the tree from item_account_see_me and end in bind,
 * and the private constructor stores every reference in a final field.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemAccountSeeMeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAnchor;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvTime;

    /**
     * Typed as a plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public static ItemAccountSeeMeBinding bind(@NonNull View rootView) {
        int id;
        // All six lookups share one id variable, and the assignment before each lookup is what
        // lets the error path name the right resource.
        missingId: {
            id = R.id.ivAnchor;
            ImageView ivAnchor = rootView.findViewById(id);
            if (ivAnchor == null) {
                break missingId;
            }

            // The fully qualified R used from here on is the same class as the imported R, so the
            // IDs are identical.
            id = velnelio.m55lp.xizjl.R.id.tvCount;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.tvInfo;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.tvNickName;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.viewDivider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The root cast here throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemAccountSeeMeBinding((ConstraintLayout) rootView, ivAnchor, tvCount, tvInfo, tvNickName, tvTime, viewDivider);
        }
        // For instance, a layout lacking viewDivider passes the first five checks and reports the
        // viewDivider resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemAccountSeeMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccountSeeMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root's layout_ attributes become layout
        // params for that parent type without adding the view to it.
        View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.item_account_see_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemAccountSeeMeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAnchor,
            @NonNull TextView tvCount, @NonNull TextView tvInfo, @NonNull TextView tvNickName,
            @NonNull TextView tvTime, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.ivAnchor = ivAnchor;
        this.tvCount = tvCount;
        this.tvInfo = tvInfo;
        this.tvNickName = tvNickName;
        this.tvTime = tvTime;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
