/*
 * Gives typed access to the item_personal_dialog_album layout: a ConstraintLayout root holding a
 * RoundedImageView and an ImageView. The inflate overloads build the tree and pass the root to
 * bind, which finds both children by id and calls the private constructor, or throws naming the
 * first missing id.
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

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;

public final class ItemPersonalDialogAlbumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RoundedImageView imgPersonalItemIcon;
    @NonNull
    public final ImageView playIcon;

    private ItemPersonalDialogAlbumBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView imgPersonalItemIcon, @NonNull ImageView playIcon) {
        this.rootView = rootView;
        this.imgPersonalItemIcon = imgPersonalItemIcon;
        this.playIcon = playIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonalDialogAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalDialogAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params and the inflater never attaches. addView does
        // so when asked, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_personal_dialog_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalDialogAlbumBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If img_personal_item_icon is missing, the block is left before play_icon is searched, so
        // only the first missing view is reported.
        missingId: {
            id = R.id.img_personal_item_icon;
            RoundedImageView imgPersonalItemIcon = rootView.findViewById(id);
            if (imgPersonalItemIcon == null) {
                break missingId;
            }

            id = R.id.play_icon;
            ImageView playIcon = rootView.findViewById(id);
            if (playIcon == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new ItemPersonalDialogAlbumBinding((ConstraintLayout) rootView,
                    imgPersonalItemIcon, playIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
