/*
 * Gives typed, non-null access to the nine child views of the dialog_leave_room_more_five_min
 * layout and to its ConstraintLayout root. Both inflate overloads end in bind, and a view that is
 * already inflated can go straight to bind. bind looks up every child by id in a fixed order and
 * builds an instance only when all of them are found; otherwise it throws. A binding that exists
 * therefore never holds a null view.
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

/**
 * Instances never change after creation: every field is final, and only the private constructor,
 * reached through bind, assigns them.
 */
public final class DialogLeaveRoomMoreFiveMinBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as ViewBinding requires; it is the same object
     * bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout consLeaveRoomDialog;

    @NonNull
    public final ImageView imgLeaveRoomHead;

    @NonNull
    public final ImageView imgSex;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView txtLeaveRoomClose;

    @NonNull
    public final TextView txtLeaveRoomDialogNickname;

    @NonNull
    public final TextView txtLeaveRoomFollow;

    @NonNull
    public final TextView txtLiaveRoomDialogAddress;

    @NonNull
    public final TextView txtLiaveRoomDialogAge;

    /**
     * Private so that bind, after it has checked every view, is the only way to build a binding;
     * the arguments are stored with no further checks.
     */
    private DialogLeaveRoomMoreFiveMinBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consLeaveRoomDialog, @NonNull ImageView imgLeaveRoomHead,
            @NonNull ImageView imgSex, @NonNull TextView textView3,
            @NonNull TextView txtLeaveRoomClose, @NonNull TextView txtLeaveRoomDialogNickname,
            @NonNull TextView txtLeaveRoomFollow, @NonNull TextView txtLiaveRoomDialogAddress,
            @NonNull TextView txtLiaveRoomDialogAge) {
        this.rootView = rootView;
        this.consLeaveRoomDialog = consLeaveRoomDialog;
        this.imgLeaveRoomHead = imgLeaveRoomHead;
        this.imgSex = imgSex;
        this.textView3 = textView3;
        this.txtLeaveRoomClose = txtLeaveRoomClose;
        this.txtLeaveRoomDialogNickname = txtLeaveRoomDialogNickname;
        this.txtLeaveRoomFollow = txtLeaveRoomFollow;
        this.txtLiaveRoomDialogAddress = txtLiaveRoomDialogAddress;
        this.txtLiaveRoomDialogAge = txtLiaveRoomDialogAge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLeaveRoomMoreFiveMinBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root is inflated without layout params from a
        // parent and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLeaveRoomMoreFiveMinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given. The parent still supplies
        // layout params for the root, and attaching is done by hand below, so root stays the
        // inflated view and not the parent.
        View root = inflater.inflate(R.layout.dialog_leave_room_more_five_min, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null despite @Nullable; a null
            // parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLeaveRoomMoreFiveMinBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, when the labeled block is left early, id still
        // names the view that was not found.
        int id;
        // A break skips the return and falls through to the exception. Lookups run in order and
        // the first miss ends the search, so if img_sex and textView3 are both absent, only
        // img_sex is reported.
        missingId: {
            id = R.id.cons_leave_room_dialog;
            ConstraintLayout consLeaveRoomDialog = rootView.findViewById(id);
            if (consLeaveRoomDialog == null) {
                break missingId;
            }

            id = R.id.img_leave_room_head;
            ImageView imgLeaveRoomHead = rootView.findViewById(id);
            if (imgLeaveRoomHead == null) {
                break missingId;
            }

            id = R.id.img_sex;
            ImageView imgSex = rootView.findViewById(id);
            if (imgSex == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.txt_leave_room_close;
            TextView txtLeaveRoomClose = rootView.findViewById(id);
            if (txtLeaveRoomClose == null) {
                break missingId;
            }

            id = R.id.txt_leave_room_dialog_nickname;
            TextView txtLeaveRoomDialogNickname = rootView.findViewById(id);
            if (txtLeaveRoomDialogNickname == null) {
                break missingId;
            }

            id = R.id.txt_leave_room_follow;
            TextView txtLeaveRoomFollow = rootView.findViewById(id);
            if (txtLeaveRoomFollow == null) {
                break missingId;
            }

            id = R.id.txt_liave_room_dialog_address;
            TextView txtLiaveRoomDialogAddress = rootView.findViewById(id);
            if (txtLiaveRoomDialogAddress == null) {
                break missingId;
            }

            id = R.id.txt_liave_room_dialog_age;
            TextView txtLiaveRoomDialogAge = rootView.findViewById(id);
            if (txtLiaveRoomDialogAge == null) {
                break missingId;
            }

            // Reached only after all nine children are found; the cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new DialogLeaveRoomMoreFiveMinBinding((ConstraintLayout) rootView,
                    consLeaveRoomDialog, imgLeaveRoomHead, imgSex, textView3, txtLeaveRoomClose,
                    txtLeaveRoomDialogNickname, txtLeaveRoomFollow, txtLiaveRoomDialogAddress,
                    txtLiaveRoomDialogAge);
        }
        // getResourceName turns the numeric id into its package:type/name text, so the message
        // shows a readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
