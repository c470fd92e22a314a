/*
 * Gives typed access to the item_pk_group layout: a ConstraintLayout root holding a
 * RoundedImageView, two ImageViews, a RoundTextView and two TextViews. The inflate overloads
 * create the tree and pass its root to bind, which looks the six children up by id in field order
 * and calls the private constructor with them. A missing child stops binding with a
 * NullPointerException that names it.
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

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemPkGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RoundedImageView ivHead;
    @NonNull
    public final ImageView ivSwitch;
    @NonNull
    public final ImageView removeIv;
    @NonNull
    public final RoundTextView tvHomeowner;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvName;

    private ItemPkGroupBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivHead,
            @NonNull ImageView ivSwitch, @NonNull ImageView removeIv,
            @NonNull RoundTextView tvHomeowner, @NonNull TextView tvLevel, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivSwitch = ivSwitch;
        this.removeIv = removeIv;
        this.tvHomeowner = tvHomeowner;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPkGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and without layout
        // params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPkGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides layout params. Attachment happens through addView below and only
        // when attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.item_pk_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPkGroupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before searching, so a break carries the failing id out of the block.
        // For example, if removeIv is absent, ivHead and ivSwitch are found, the third lookup
        // breaks, and tvHomeowner, tvLevel and tvName are never searched.
        missingId: {
            id = R.id.ivHead;
            RoundedImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivSwitch;
            ImageView ivSwitch = rootView.findViewById(id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.removeIv;
            ImageView removeIv = rootView.findViewById(id);
            if (removeIv == null) {
                break missingId;
            }

            id = R.id.tvHomeowner;
            RoundTextView tvHomeowner = rootView.findViewById(id);
            if (tvHomeowner == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            TextView tvLevel = rootView.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException when the root passed to bind is not a ConstraintLayout.
            return new ItemPkGroupBinding((ConstraintLayout) rootView, ivHead, ivSwitch, removeIv,
                    tvHomeowner, tvLevel, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
