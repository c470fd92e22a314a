/*
 * Binds the dialog_leave_room_normal layout: a ConstraintLayout root holding one RecyclerView and
 * three TextViews. inflate builds the view tree and hands it to bind. bind checks the four ids in
 * order and either returns a fully populated binding or throws, naming the first id it could not
 * find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogLeaveRoomNormalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerAnchorInfo;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView txtBackRoom;

    @NonNull
    public final TextView txtLeaveRoomClose;

    /**
     * Only bind calls this, and only after confirming that all four views exist.
     */
    private DialogLeaveRoomNormalBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerAnchorInfo, @NonNull TextView textView5,
            @NonNull TextView txtBackRoom, @NonNull TextView txtLeaveRoomClose) {
        this.rootView = rootView;
        this.recyclerAnchorInfo = recyclerAnchorInfo;
        this.textView5 = textView5;
        this.txtBackRoom = txtBackRoom;
        this.txtLeaveRoomClose = txtLeaveRoomClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLeaveRoomNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment; the caller must add getRoot() to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLeaveRoomNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root rather than the
        // parent; attachment, if asked for, happens on the next line.
        View root = inflater.inflate(R.layout.dialog_leave_room_normal, parent, false);
        if (attachToParent) {
            // This throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLeaveRoomNormalBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break means a lookup failed; id then holds the failing id and
        // control reaches the throw below.
        missingId: {
            id = R.id.recycler_anchor_info;
            RecyclerView recyclerAnchorInfo = rootView.findViewById(id);
            if (recyclerAnchorInfo == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = rootView.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.txt_back_room;
            TextView txtBackRoom = rootView.findViewById(id);
            if (txtBackRoom == null) {
                break missingId;
            }

            id = R.id.txt_leave_room_close;
            TextView txtLeaveRoomClose = rootView.findViewById(id);
            if (txtLeaveRoomClose == null) {
                break missingId;
            }

            // The cast to ConstraintLayout fails with ClassCastException if bind receives a root
            // of another type.
            return new DialogLeaveRoomNormalBinding((ConstraintLayout) rootView,
                    recyclerAnchorInfo, textView5, txtBackRoom, txtLeaveRoomClose);
        }
        // The message names only the first missing id in lookup order, even when several views are
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
