/*
 * Binds the layout_make_friends_header_item layout to typed fields: the inflate overloads inflate
 * the layout and pass its root to bind, which finds the two child views by ID and wraps them
 * together with the root. A missing child stops binding with a NullPointerException naming its ID.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class LayoutMakeFriendsHeaderItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind casts the found view to CircleImageFrameView, so the layout element must be that class
     * or a subclass of it.
     */
    @NonNull
    public final CircleImageFrameView ivHead;

    @NonNull
    public final ImageView ivHg;

    @NonNull
    public final RelativeLayout rlItem;

    /**
     * Private, so instances come only from bind after both lookups have succeeded.
     */
    private LayoutMakeFriendsHeaderItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageFrameView ivHead, @NonNull ImageView ivHg,
            @NonNull RelativeLayout rlItem) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivHg = ivHg;
        this.rlItem = rlItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMakeFriendsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMakeFriendsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same pattern as the header binding: parent only supplies layout params, and attaching
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_make_friends_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMakeFriendsHeaderItemBinding bind(@NonNull View rootView) {
        int id;
        // id stays outside the block so that, after a break, the message names the lookup that
        // failed.
        missingId: {
            id = R.id.iv_head;
            CircleImageFrameView ivHead = (CircleImageFrameView) rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_hg;
            ImageView ivHg = (ImageView) rootView.findViewById(id);
            if (ivHg == null) {
                break missingId;
            }

            // rlItem needs no lookup: the root itself is cast and stored, so rlItem and getRoot()
            // are the same object. A root that is not a RelativeLayout throws ClassCastException
            // here.
            RelativeLayout rlItem = (RelativeLayout) rootView;

            return new LayoutMakeFriendsHeaderItemBinding((RelativeLayout) rootView, ivHead, ivHg,
                    rlItem);
        }
        // getResourceName turns the failed ID into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
