/*
 * Holds typed references to the twelve required views of the activity_account_face_start layout,
 * so callers reach them without repeated findViewById calls. Both inflate overloads end in bind.
 * bind checks each id in field order and returns a binding only if all are present; otherwise it
 * throws with the name of the first missing one.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.AccountSetStatusView;

public final class ActivityAccountFaceStartBinding implements ViewBinding {
    /**
     * Root passed to bind, typed as ConstraintLayout because bind casts to that type.
     * accountFaceView is filled separately by id lookup and can be any ConstraintLayout in the
     * tree with that id, including the root if it carries it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout accountFaceView;

    @NonNull
    public final AccountSetStatusView accountStatusView;

    @NonNull
    public final TextView btStart;

    @NonNull
    public final TextView faceTitle;

    @NonNull
    public final ImageView ivAgree;

    @NonNull
    public final ImageView ivFace;

    @NonNull
    public final RippleImageButton leftBtnFinish;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvTop;

    @NonNull
    public final TextView tvUserInfo;

    /**
     * Private, so a binding exists only after bind has found every view. With many TextView and
     * ImageView parameters, argument order alone matches each view to its field.
     */
    private ActivityAccountFaceStartBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout accountFaceView, @NonNull AccountSetStatusView accountStatusView,
            @NonNull TextView btStart, @NonNull TextView faceTitle, @NonNull ImageView ivAgree,
            @NonNull ImageView ivFace, @NonNull RippleImageButton leftBtnFinish,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvAgree, @NonNull TextView tvContact,
            @NonNull TextView tvTop, @NonNull TextView tvUserInfo) {
        this.rootView = rootView;
        this.accountFaceView = accountFaceView;
        this.accountStatusView = accountStatusView;
        this.btStart = btStart;
        this.faceTitle = faceTitle;
        this.ivAgree = ivAgree;
        this.ivFace = ivFace;
        this.leftBtnFinish = leftBtnFinish;
        this.rlTitle = rlTitle;
        this.tvAgree = tvAgree;
        this.tvContact = tvContact;
        this.tvTop = tvTop;
        this.tvUserInfo = tvUserInfo;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params and the caller must
     * place it.
     */
    @NonNull
    public static ActivityAccountFaceStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent ends in NullPointerException from addView.
     */
    @NonNull
    public static ActivityAccountFaceStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so inflate returns the layout root, which bind needs for
        // its cast; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_account_face_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountFaceStartBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id.
        int id;
        // If the tree lacks several ids, only the first in this order is reported, starting with
        // accountFaceView.
        missingId: {
            id = R.id.accountFaceView;
            ConstraintLayout accountFaceView = rootView.findViewById(id);
            if (accountFaceView == null) {
                break missingId;
            }

            id = R.id.account_status_view;
            AccountSetStatusView accountStatusView = rootView.findViewById(id);
            if (accountStatusView == null) {
                break missingId;
            }

            id = R.id.btStart;
            TextView btStart = rootView.findViewById(id);
            if (btStart == null) {
                break missingId;
            }

            id = R.id.faceTitle;
            TextView faceTitle = rootView.findViewById(id);
            if (faceTitle == null) {
                break missingId;
            }

            id = R.id.ivAgree;
            ImageView ivAgree = rootView.findViewById(id);
            if (ivAgree == null) {
                break missingId;
            }

            id = R.id.ivFace;
            ImageView ivFace = rootView.findViewById(id);
            if (ivFace == null) {
                break missingId;
            }

            id = R.id.leftBtnFinish;
            RippleImageButton leftBtnFinish = rootView.findViewById(id);
            if (leftBtnFinish == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tvAgree;
            TextView tvAgree = rootView.findViewById(id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tvContact;
            TextView tvContact = rootView.findViewById(id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tvTop;
            TextView tvTop = rootView.findViewById(id);
            if (tvTop == null) {
                break missingId;
            }

            id = R.id.tvUserInfo;
            TextView tvUserInfo = rootView.findViewById(id);
            if (tvUserInfo == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after every lookup has passed.
            return new ActivityAccountFaceStartBinding((ConstraintLayout) rootView, accountFaceView,
                    accountStatusView, btStart, faceTitle, ivAgree, ivFace, leftBtnFinish, rlTitle, tvAgree,
                    tvContact, tvTop, tvUserInfo);
        }
        // Reached only through a break. id still holds the failed lookup's value, which
        // getResourceName turns into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
