/*
 * Gives typed access to two views of the user break-through layout: a tips text and a rounded head
 * image under a ConstraintLayout root. inflate builds the root and passes it to bind. bind finds
 * both children by ID, tips first, and throws if either is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;

public final class LayoutUserBreakThroughBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView userBrokenTips;

    @NonNull
    public final RoundedImageView userHeadIv;

    private LayoutUserBreakThroughBinding(@NonNull ConstraintLayout rootView, @NonNull TextView userBrokenTips,
            @NonNull RoundedImageView userHeadIv) {
        this.rootView = rootView;
        this.userBrokenTips = userBrokenTips;
        this.userHeadIv = userHeadIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUserBreakThroughBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserBreakThroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here, so inflation only borrows the parent's layout parameters. Adding
        // to the parent happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_user_break_through, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserBreakThroughBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labelled block early skips the constructor and reaches the throw with id
        // set to the view that was missing.
        missingId: {
            id = R.id.userBrokenTips;
            TextView userBrokenTips = rootView.findViewById(id);
            if (userBrokenTips == null) {
                break missingId;
            }

            id = R.id.userHeadIv;
            RoundedImageView userHeadIv = rootView.findViewById(id);
            if (userHeadIv == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a ConstraintLayout; any other root type
            // throws ClassCastException even after both lookups succeed.
            return new LayoutUserBreakThroughBinding((ConstraintLayout) rootView, userBrokenTips, userHeadIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
