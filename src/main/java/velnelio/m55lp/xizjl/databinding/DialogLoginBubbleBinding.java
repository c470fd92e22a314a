/*
 * Binds the dialog_login_bubble layout. inflate builds the view tree and bind wraps its root
 * together with two image views found by ID. The root doubles as consBubble, so only the close
 * icon and the bubble image are checked. A missing one raises NullPointerException naming its
 * resource.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogLoginBubbleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the root returned by getRoot. bind sets it from a cast of the root, not
     * from an ID lookup.
     */
    @NonNull
    public final ConstraintLayout consBubble;

    @NonNull
    public final ImageView icBubbleClose;

    @NonNull
    public final ImageView ivLoginBubble;

    private DialogLoginBubbleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consBubble, @NonNull ImageView icBubbleClose,
            @NonNull ImageView ivLoginBubble) {
        this.rootView = rootView;
        this.consBubble = consBubble;
        this.icBubbleClose = icBubbleClose;
        this.ivLoginBubble = ivLoginBubble;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and then adds the root by hand. This way the returned
        // view is the layout's root, which bind needs, while the parent still supplies
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_login_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginBubbleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException before any ID is checked. The root needs no ID of its own.
            ConstraintLayout consBubble = (ConstraintLayout) rootView;

            // Checked in order, close icon first. If both image views are missing, only
            // ic_bubble_close is named.
            id = R.id.ic_bubble_close;
            ImageView icBubbleClose = rootView.findViewById(id);
            if (icBubbleClose == null) {
                break missingId;
            }

            id = R.id.iv_login_bubble;
            ImageView ivLoginBubble = rootView.findViewById(id);
            if (ivLoginBubble == null) {
                break missingId;
            }

            return new DialogLoginBubbleBinding((ConstraintLayout) rootView, consBubble, icBubbleClose, ivLoginBubble);
        }
        // Converts the failing ID into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
