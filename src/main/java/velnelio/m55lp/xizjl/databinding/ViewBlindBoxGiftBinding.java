/*
 * Wraps the blind box gift layout, whose root must be a ConstraintLayout, and exposes its five
 * child views by type. inflate always inflates the view detached and attaches it afterwards only
 * when asked. It then passes the new root to bind, which confirms each child exists before
 * building the holder.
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

public final class ViewBlindBoxGiftBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the bound view to it; getRoot returns it with
     * that type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView bgBlindBoxRemind;
    @NonNull
    public final ImageView ivBlindBox;
    @NonNull
    public final ImageView ivBlindBoxHelp;
    @NonNull
    public final TextView tvBlindBoxName;
    @NonNull
    public final TextView tvBlindBoxRemind;

    private ViewBlindBoxGiftBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bgBlindBoxRemind, @NonNull ImageView ivBlindBox,
            @NonNull ImageView ivBlindBoxHelp, @NonNull TextView tvBlindBoxName,
            @NonNull TextView tvBlindBoxRemind) {
        this.rootView = rootView;
        this.bgBlindBoxRemind = bgBlindBoxRemind;
        this.ivBlindBox = ivBlindBox;
        this.ivBlindBoxHelp = ivBlindBoxHelp;
        this.tvBlindBoxName = tvBlindBoxName;
        this.tvBlindBoxRemind = tvBlindBoxRemind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBlindBoxGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; without a parent the inflater creates no
        // layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBlindBoxGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params and any
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.view_blind_box_gift, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBlindBoxGiftBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.bg_blind_box_remind;
            ImageView bgBlindBoxRemind = rootView.findViewById(id);
            if (bgBlindBoxRemind == null) {
                break missingId;
            }

            id = R.id.ivBlindBox;
            ImageView ivBlindBox = rootView.findViewById(id);
            if (ivBlindBox == null) {
                break missingId;
            }

            id = R.id.ivBlindBoxHelp;
            ImageView ivBlindBoxHelp = rootView.findViewById(id);
            if (ivBlindBoxHelp == null) {
                break missingId;
            }

            id = R.id.tvBlindBoxName;
            TextView tvBlindBoxName = rootView.findViewById(id);
            if (tvBlindBoxName == null) {
                break missingId;
            }

            id = R.id.tvBlindBoxRemind;
            TextView tvBlindBoxRemind = rootView.findViewById(id);
            if (tvBlindBoxRemind == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; a root of any other class
            // throws ClassCastException here, after all five children were found.
            return new ViewBlindBoxGiftBinding((ConstraintLayout) rootView, bgBlindBoxRemind,
                    ivBlindBox, ivBlindBoxHelp, tvBlindBoxName, tvBlindBoxRemind);
        }
        // Reached only by a break; a missing help icon, for example, gives a message ending in
        // id/ivBlindBoxHelp.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
