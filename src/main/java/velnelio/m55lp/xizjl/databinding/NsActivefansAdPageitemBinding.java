/*
 * Binds the ns_activefans_ad_pageitem layout, whose root is a MaterialRippleLayout containing one
 * ImageView. inflate creates the tree, and bind looks up that image, throwing with its resource
 * name when it is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

import velnelio.m55lp.xizjl.lib.view.MaterialRippleLayout;

public final class NsActivefansAdPageitemBinding implements ViewBinding {
    @NonNull
    private final MaterialRippleLayout rootView;

    @NonNull
    public final ImageView icon;

    private NsActivefansAdPageitemBinding(@NonNull MaterialRippleLayout rootView,
            @NonNull ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public MaterialRippleLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NsActivefansAdPageitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NsActivefansAdPageitemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the fully qualified R here; it is the same class as the imported R used in bind.
        View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.ns_activefans_ad_pageitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NsActivefansAdPageitemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view is not a MaterialRippleLayout,
            // even when the icon was found.
            return new NsActivefansAdPageitemBinding((MaterialRippleLayout) rootView, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With a single lookup, any exception raised here can only name the icon ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
