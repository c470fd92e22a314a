/*
 * Binds an item_account_data row: a ConstraintLayout root holding a delete-account icon, a user
 * head image and a user name text. bind resolves the three children by ID in that order and throws
 * a NullPointerException naming the first missing one. The two inflate overloads create the tree
 * from the layout and delegate to bind, and callers read the public final fields directly.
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

public final class ItemAccountDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDeleteAccount;

    @NonNull
    public final ImageView ivUserHead;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public static ItemAccountDataBinding bind(@NonNull View rootView) {
        int id;
        // For example, if iv_user_head is absent, the break happens with id set to
        // R.id.iv_user_head, and tv_user_name is never looked up.
        missingId: {
            id = R.id.iv_delete_account;
            ImageView ivDeleteAccount = rootView.findViewById(id);
            if (ivDeleteAccount == null) {
                break missingId;
            }

            id = R.id.iv_user_head;
            ImageView ivUserHead = rootView.findViewById(id);
            if (ivUserHead == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            return new ItemAccountDataBinding((ConstraintLayout) rootView, ivDeleteAccount,
                    ivUserHead, tvUserName);
        }
        // This line is reached only through a break, so id always holds the ID whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemAccountDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into layout params, so
        // whoever adds the view later supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccountDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_account_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemAccountDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDeleteAccount, @NonNull ImageView ivUserHead,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivDeleteAccount = ivDeleteAccount;
        this.ivUserHead = ivUserHead;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
