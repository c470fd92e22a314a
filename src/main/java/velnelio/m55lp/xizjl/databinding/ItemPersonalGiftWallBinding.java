/*
 * Gives typed access to the item_personal_gift_wall layout: a ConstraintLayout root with one
 * ImageView and one TextView. The inflate overloads create the tree and hand its root to bind,
 * which finds both children by id and builds the binding.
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

public final class ItemPersonalGiftWallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView giftIcon;
    @NonNull
    public final TextView giftName;

    private ItemPersonalGiftWallBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView giftIcon, @NonNull TextView giftName) {
        this.rootView = rootView;
        this.giftIcon = giftIcon;
        this.giftName = giftName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonalGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root with no parent and no parent-derived layout params, and adding it to a
        // hierarchy is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalGiftWallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_personal_gift_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalGiftWallBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the id of the lookup just tried, so a break reports the view that was
        // missing. giftName is only searched once giftIcon has been found.
        missingId: {
            id = R.id.giftIcon;
            ImageView giftIcon = rootView.findViewById(id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.giftName;
            TextView giftName = rootView.findViewById(id);
            if (giftName == null) {
                break missingId;
            }

            return new ItemPersonalGiftWallBinding((ConstraintLayout) rootView, giftIcon, giftName);
        }
        // Reached only by a break; the full resource name identifies the missing view in the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
