/*
 * Gives typed access to the item_permission_setting layout: a LinearLayout root with three
 * TextViews. The inflate overloads create the tree and pass its root to bind. bind finds the three
 * children by id in turn and calls the private constructor, or throws a NullPointerException with
 * the resource name of the first id not found.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemPermissionSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvLookRules;
    @NonNull
    public final TextView tvPermissionDesc;
    @NonNull
    public final TextView tvPermissionState;

    private ItemPermissionSettingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvLookRules, @NonNull TextView tvPermissionDesc,
            @NonNull TextView tvPermissionState) {
        this.rootView = rootView;
        this.tvLookRules = tvLookRules;
        this.tvPermissionDesc = tvPermissionDesc;
        this.tvPermissionState = tvPermissionState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. When attachToParent is true the root is added with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_permission_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPermissionSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every lookup, so after a break it still holds the id that failed.
        // If, say, tv_permission_desc is missing, tv_look_rules is found first, the second lookup
        // breaks, and the message names tv_permission_desc; tv_permission_state is never searched.
        missingId: {
            id = R.id.tv_look_rules;
            TextView tvLookRules = rootView.findViewById(id);
            if (tvLookRules == null) {
                break missingId;
            }

            id = R.id.tv_permission_desc;
            TextView tvPermissionDesc = rootView.findViewById(id);
            if (tvPermissionDesc == null) {
                break missingId;
            }

            id = R.id.tv_permission_state;
            TextView tvPermissionState = rootView.findViewById(id);
            if (tvPermissionState == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root passed in is not a LinearLayout.
            return new ItemPermissionSettingBinding((LinearLayout) rootView, tvLookRules,
                    tvPermissionDesc, tvPermissionState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
