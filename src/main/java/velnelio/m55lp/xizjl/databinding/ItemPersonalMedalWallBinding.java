/*
 * Gives typed access to the item_personal_medal_wall layout, a RoundConstraintLayout root with a
 * single ImageView. The inflate overloads build the tree and pass its root to bind. bind finds the
 * image by id and calls the private constructor, or throws with the missing id's resource name.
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
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ItemPersonalMedalWallBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;
    @NonNull
    public final ImageView itemPersonalMedalWallIv;

    private ItemPersonalMedalWallBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull ImageView itemPersonalMedalWallIv) {
        this.rootView = rootView;
        this.itemPersonalMedalWallIv = itemPersonalMedalWallIv;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonalMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalMedalWallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the root returned is the layout's own. The addView below
        // attaches it only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_personal_medal_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalMedalWallBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, reaching the throw always means item_personal_medal_wall_iv was
        // not found.
        missingId: {
            id = R.id.item_personal_medal_wall_iv;
            ImageView itemPersonalMedalWallIv = rootView.findViewById(id);
            if (itemPersonalMedalWallIv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a RoundConstraintLayout.
            return new ItemPersonalMedalWallBinding((RoundConstraintLayout) rootView,
                    itemPersonalMedalWallIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
