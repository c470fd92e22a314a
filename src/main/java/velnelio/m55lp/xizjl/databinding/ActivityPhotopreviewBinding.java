/*
 * Binds the nine required views of the activity_photopreview layout, including a ViewPager, to
 * final fields under a RelativeLayout root. Both inflate overloads inflate the layout and pass it
 * to bind, and bind can also be called directly on a tree inflated elsewhere. Lookups run in field
 * order. The first ID that findViewById cannot resolve in the root or its descendants stops
 * binding with a NullPointerException naming that ID. The instance holds only these view
 * references and keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public final class ActivityPhotopreviewBinding implements ViewBinding {
    /**
     * getRoot exposes this as a RelativeLayout rather than a plain View, so callers can use its
     * layout methods without casting.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btSendPicShow;

    @NonNull
    public final RippleImageButton leftBtn;

    @NonNull
    public final TextView photoSelectOk;

    @NonNull
    public final ImageView photoSelectTag;

    /**
     * Declared as the androidx ViewPager, so the layout must use that class for the assignment in
     * bind to succeed.
     */
    @NonNull
    public final ViewPager photoViewpager;

    @NonNull
    public final RelativeLayout rlPhotoButton;

    @NonNull
    public final RelativeLayout rlPhotoTitle;

    @NonNull
    public final RelativeLayout rlSendPicShow;

    @NonNull
    public final TextView tvPhotoNum;

    private ActivityPhotopreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btSendPicShow, @NonNull RippleImageButton leftBtn,
            @NonNull TextView photoSelectOk, @NonNull ImageView photoSelectTag,
            @NonNull ViewPager photoViewpager, @NonNull RelativeLayout rlPhotoButton,
            @NonNull RelativeLayout rlPhotoTitle, @NonNull RelativeLayout rlSendPicShow,
            @NonNull TextView tvPhotoNum) {
        this.rootView = rootView;
        this.btSendPicShow = btSendPicShow;
        this.leftBtn = leftBtn;
        this.photoSelectOk = photoSelectOk;
        this.photoSelectTag = photoSelectTag;
        this.photoViewpager = photoViewpager;
        this.rlPhotoButton = rlPhotoButton;
        this.rlPhotoTitle = rlPhotoTitle;
        this.rlSendPicShow = rlSendPicShow;
        this.tvPhotoNum = tvPhotoNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotopreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotopreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so a given parent only supplies layout
        // params. The addView that follows needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_photopreview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotopreviewBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor call and falls through to the throw,
        // with id left at the lookup that failed.
        missingId: {
            id = R.id.bt_send_pic_show;
            TextView btSendPicShow = rootView.findViewById(id);
            if (btSendPicShow == null) {
                break missingId;
            }

            id = R.id.left_btn;
            RippleImageButton leftBtn = rootView.findViewById(id);
            if (leftBtn == null) {
                break missingId;
            }

            id = R.id.photo_select_ok;
            TextView photoSelectOk = rootView.findViewById(id);
            if (photoSelectOk == null) {
                break missingId;
            }

            id = R.id.photo_select_tag;
            ImageView photoSelectTag = rootView.findViewById(id);
            if (photoSelectTag == null) {
                break missingId;
            }

            id = R.id.photo_viewpager;
            ViewPager photoViewpager = rootView.findViewById(id);
            if (photoViewpager == null) {
                break missingId;
            }

            id = R.id.rl_photo_button;
            RelativeLayout rlPhotoButton = rootView.findViewById(id);
            if (rlPhotoButton == null) {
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

            id = R.id.tv_photo_num;
            TextView tvPhotoNum = rootView.findViewById(id);
            if (tvPhotoNum == null) {
                break missingId;
            }

            // All nine views were found; the cast requires the root view to be a RelativeLayout.
            return new ActivityPhotopreviewBinding((RelativeLayout) rootView, btSendPicShow,
                    leftBtn, photoSelectOk, photoSelectTag, photoViewpager, rlPhotoButton,
                    rlPhotoTitle, rlSendPicShow, tvPhotoNum);
        }
        // Turns the numeric ID into its resource name. Example: a missing photo_viewpager gives a
        // message ending in that entry's name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
