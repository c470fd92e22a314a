/*
 * Binds a row layout that holds two copies of the family item card. bind finds the views under
 * item_left and item_right and hands each to FragementDiscoveryChildFamilyAdapterItemBinding.bind,
 * so the row exposes two complete item bindings plus its own root. Each nested bind searches only
 * inside the view it receives, so the two halves can reuse the same child IDs without mixing up
 * their views. inflate creates the row from its layout and delegates to bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FragementDiscoveryChildFamilyAdapter2ItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding for the left card. Its fields come only from the subtree under item_left.
     */
    @NonNull
    public final FragementDiscoveryChildFamilyAdapterItemBinding itemLeft;

    @NonNull
    public final FragementDiscoveryChildFamilyAdapterItemBinding itemRight;

    /**
     * Same object as rootView, cast to RelativeLayout. It is not looked up by an ID.
     */
    @NonNull
    public final RelativeLayout rlParent;

    private FragementDiscoveryChildFamilyAdapter2ItemBinding(@NonNull RelativeLayout rootView,
            @NonNull FragementDiscoveryChildFamilyAdapterItemBinding itemLeft,
            @NonNull FragementDiscoveryChildFamilyAdapterItemBinding itemRight,
            @NonNull RelativeLayout rlParent) {
        this.rootView = rootView;
        this.itemLeft = itemLeft;
        this.itemRight = itemRight;
        this.rlParent = rlParent;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragementDiscoveryChildFamilyAdapter2ItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragementDiscoveryChildFamilyAdapter2ItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to generate layout params, and attaching is done below. A true
        // attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.fragement_discovery_child_family_adapter_2_item,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragementDiscoveryChildFamilyAdapter2ItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The left card is checked and bound before the right, and id holds the last ID tried. If
        // item_left is absent, the message names item_left even when item_right is missing too.
        missingId: {
            View itemLeft;
            id = R.id.item_left;
            itemLeft = rootView.findViewById(id);
            if (itemLeft == null) {
                break missingId;
            }
            // If the left card lacks one of its own required views, the nested bind throws its own
            // NullPointerException naming that inner ID, and the right side is never examined.
            FragementDiscoveryChildFamilyAdapterItemBinding binding_itemLeft = FragementDiscoveryChildFamilyAdapterItemBinding.bind(itemLeft);

            View itemRight;
            id = R.id.item_right;
            itemRight = rootView.findViewById(id);
            if (itemRight == null) {
                break missingId;
            }
            FragementDiscoveryChildFamilyAdapterItemBinding binding_itemRight = FragementDiscoveryChildFamilyAdapterItemBinding.bind(itemRight);

            // rlParent needs no lookup because the root doubles as this field. No ID is set, so
            // this step cannot break out of the block.
            RelativeLayout rlParent = (RelativeLayout) rootView;

            return new FragementDiscoveryChildFamilyAdapter2ItemBinding((RelativeLayout) rootView,
                    binding_itemLeft, binding_itemRight, rlParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
