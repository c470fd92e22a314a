/*
 * Maps one room-background item onto typed fields: the background image, a checked-state image and
 * a rounded deadline label. inflate builds the view from its layout and delegates to bind, which
 * finds the three children by id and returns an instance only when all are present.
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
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutMbliveRoomBgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRoomBg;

    @NonNull
    public final ImageView ivRoomBgChecked;

    /**
     * A RoundTextView from the project's view.shape package, so bind casts the found view to that
     * type rather than to a plain TextView.
     */
    @NonNull
    public final RoundTextView tvDeadline;

    private LayoutMbliveRoomBgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivRoomBg, @NonNull ImageView ivRoomBgChecked,
            @NonNull RoundTextView tvDeadline) {
        this.rootView = rootView;
        this.ivRoomBg = ivRoomBg;
        this.ivRoomBgChecked = ivRoomBgChecked;
        this.tvDeadline = tvDeadline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMbliveRoomBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMbliveRoomBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while attaching is done
        // separately; attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_mblive_room_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMbliveRoomBgBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_room_bg;
            ImageView ivRoomBg = (ImageView) rootView.findViewById(id);
            if (ivRoomBg == null) {
                break missingId;
            }

            id = R.id.iv_room_bg_checked;
            ImageView ivRoomBgChecked = (ImageView) rootView.findViewById(id);
            if (ivRoomBgChecked == null) {
                break missingId;
            }

            id = R.id.tv_deadline;
            // If a view with this id exists but is not a RoundTextView, the cast throws
            // ClassCastException instead of reaching the missing-view path.
            RoundTextView tvDeadline = (RoundTextView) rootView.findViewById(id);
            if (tvDeadline == null) {
                break missingId;
            }

            return new LayoutMbliveRoomBgBinding((ConstraintLayout) rootView, ivRoomBg,
                    ivRoomBgChecked, tvDeadline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
