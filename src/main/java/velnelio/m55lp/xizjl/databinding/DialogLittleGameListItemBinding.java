/*
 * Binds one row of the little game list, the dialog_little_game_list_item layout, whose root is a
 * RoundConstraintLayout. The row holds a rounded game image, a gift icon, an invite button of type
 * RoundTextView and four TextViews. inflate creates the row and passes it to bind, and bind
 * resolves the seven children in order. The result is either a complete binding or an exception
 * naming the first missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Every view reference is final and non-null once bind returns, so callers can use the fields
 * without null checks.
 */
public final class DialogLittleGameListItemBinding implements ViewBinding {
    /**
     * getRoot returns this same RoundConstraintLayout, the object bind was given.
     */
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final RoundedImageView gameIv;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final TextView giftDescTv;

    @NonNull
    public final ImageView giftIv;

    @NonNull
    public final TextView giftNumTv;

    @NonNull
    public final RoundTextView inviteTv;

    @NonNull
    public final TextView playNumTv;

    /**
     * Only bind reaches this constructor, and only after every child lookup has succeeded.
     */
    private DialogLittleGameListItemBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull RoundedImageView gameIv, @NonNull TextView gameName,
            @NonNull TextView giftDescTv, @NonNull ImageView giftIv, @NonNull TextView giftNumTv,
            @NonNull RoundTextView inviteTv, @NonNull TextView playNumTv) {
        this.rootView = rootView;
        this.gameIv = gameIv;
        this.gameName = gameName;
        this.giftDescTv = giftDescTv;
        this.giftIv = giftIv;
        this.giftNumTv = giftNumTv;
        this.inviteTv = inviteTv;
        this.playNumTv = playNumTv;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLittleGameListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the row detached with no parent layout params; a caller adding it to a container
        // later must supply any params it needs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLittleGameListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, because attachToRoot is false; this keeps
        // root equal to the row itself.
        View root = inflater.inflate(R.layout.dialog_little_game_list_item, parent, false);
        if (attachToParent) {
            // parent must be non-null in this branch; a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLittleGameListItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here, so the return is skipped and id keeps the value of the view
        // that was not found.
        missingId: {
            id = R.id.gameIv;
            // gameIv must be a RoundedImageView in the layout; findViewById's generic return is
            // cast to the declared type, so any other type throws ClassCastException.
            RoundedImageView gameIv = rootView.findViewById(id);
            if (gameIv == null) {
                break missingId;
            }

            id = R.id.gameName;
            TextView gameName = rootView.findViewById(id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.giftDescTv;
            TextView giftDescTv = rootView.findViewById(id);
            if (giftDescTv == null) {
                break missingId;
            }

            id = R.id.giftIv;
            ImageView giftIv = rootView.findViewById(id);
            if (giftIv == null) {
                break missingId;
            }

            id = R.id.giftNumTv;
            TextView giftNumTv = rootView.findViewById(id);
            if (giftNumTv == null) {
                break missingId;
            }

            id = R.id.inviteTv;
            RoundTextView inviteTv = rootView.findViewById(id);
            if (inviteTv == null) {
                break missingId;
            }

            id = R.id.playNumTv;
            TextView playNumTv = rootView.findViewById(id);
            if (playNumTv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RoundConstraintLayout.
            return new DialogLittleGameListItemBinding((RoundConstraintLayout) rootView, gameIv,
                    gameName, giftDescTv, giftIv, giftNumTv, inviteTv, playNumTv);
        }
        // Builds the message from the resource name of the last id tried, which is the first
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
