/*
 * Binds the views of the activity_photo_wings layout to typed, final fields so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and then call bind, and bind
 * can also be called directly on a tree that was inflated elsewhere. bind looks up each of the
 * eleven required children by ID in a fixed order and builds an instance only when every one is
 * found. The first ID it cannot find stops binding with an exception that names it. The caller
 * must attach the returned root to the screen unless attachToParent was true.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public final class ActivityPhotoWingsBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot with its concrete type; every public field
     * below is found at or under it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btSendPic;

    @NonNull
    public final TextView btSendPicShow;

    @NonNull
    public final RelativeLayout idBottomLy;

    @NonNull
    public final GridView idGridView;

    /**
     * Typed as RippleImageButton, so the view with ID left_btn must be that class or a subclass,
     * or the assignment in bind throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final RippleImageButton leftBtn;

    @NonNull
    public final TextView photoTitle;

    @NonNull
    public final TextView photoTitleCancel;

    @NonNull
    public final LinearLayout photoWingsTitleLayout;

    @NonNull
    public final RelativeLayout rlPhotoTitle;

    @NonNull
    public final RelativeLayout rlSendPicShow;

    @NonNull
    public final TextView tvPreview;

    /**
     * Private so instances only come from bind, which has already checked every argument for null.
     */
    private ActivityPhotoWingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btSendPic,
            @NonNull TextView btSendPicShow, @NonNull RelativeLayout idBottomLy,
            @NonNull GridView idGridView, @NonNull RippleImageButton leftBtn,
            @NonNull TextView photoTitle, @NonNull TextView photoTitleCancel,
            @NonNull LinearLayout photoWingsTitleLayout, @NonNull RelativeLayout rlPhotoTitle,
            @NonNull RelativeLayout rlSendPicShow, @NonNull TextView tvPreview) {
        this.rootView = rootView;
        this.btSendPic = btSendPic;
        this.btSendPicShow = btSendPicShow;
        this.idBottomLy = idBottomLy;
        this.idGridView = idGridView;
        this.leftBtn = leftBtn;
        this.photoTitle = photoTitle;
        this.photoTitleCancel = photoTitleCancel;
        this.photoWingsTitleLayout = photoWingsTitleLayout;
        this.rlPhotoTitle = rlPhotoTitle;
        this.rlSendPicShow = rlSendPicShow;
        this.tvPreview = tvPreview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoWingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoWingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent, when given, only supplies
        // layout params, and attaching happens in the addView below. If attachToParent is true,
        // parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_photo_wings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoWingsBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; when a lookup fails, the break leaves it set to that ID
        // for the message built after the block.
        int id;
        // Each failed lookup breaks out of this labeled block instead of returning, so the one
        // throw after the block covers all eleven views.
        missingId: {
            id = R.id.bt_send_pic;
            TextView btSendPic = rootView.findViewById(id);
            if (btSendPic == null) {
                break missingId;
            }

            id = R.id.bt_send_pic_show;
            TextView btSendPicShow = rootView.findViewById(id);
            if (btSendPicShow == null) {
                break missingId;
            }

            id = R.id.id_bottom_ly;
            RelativeLayout idBottomLy = rootView.findViewById(id);
            if (idBottomLy == null) {
                break missingId;
            }

            id = R.id.id_gridView;
            GridView idGridView = rootView.findViewById(id);
            if (idGridView == null) {
                break missingId;
            }

            id = R.id.left_btn;
            RippleImageButton leftBtn = rootView.findViewById(id);
            if (leftBtn == null) {
                break missingId;
            }

            id = R.id.photo_title;
            TextView photoTitle = rootView.findViewById(id);
            if (photoTitle == null) {
                break missingId;
            }

            id = R.id.photo_title_cancel;
            TextView photoTitleCancel = rootView.findViewById(id);
            if (photoTitleCancel == null) {
                break missingId;
            }

            id = R.id.photo_wings_title_layout;
            LinearLayout photoWingsTitleLayout = rootView.findViewById(id);
            if (photoWingsTitleLayout == null) {
                break missingId;
            }

            id = R.id.rl_photo_title;
            RelativeLayout rlPhotoTitle = rootView.findViewById(id);
            if (rlPhotoTitle == null) {
                break missingId;
            }

            id = R.id.rl_send_pic_show;
            RelativeLayout rlSendPicShow = rootView.findViewById(id);
            if (rlSendPicShow == null) {
                break missingId;
            }

            id = R.id.tv_preview;
            TextView tvPreview = rootView.findViewById(id);
            if (tvPreview == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the cast accepts only a RelativeLayout
            // root, and any other root type throws ClassCastException.
            return new ActivityPhotoWingsBinding((RelativeLayout) rootView, btSendPic,
                    btSendPicShow, idBottomLy, idGridView, leftBtn, photoTitle, photoTitleCancel,
                    photoWingsTitleLayout, rlPhotoTitle, rlSendPicShow, tvPreview);
        }
        // Example: if id_gridView is absent, id still holds R.id.id_gridView, and the message ends
        // with that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
