/*
 * Gives typed access to a game tile inside a constraint-layout root: game and marker images, a
 * "new" image, a cover container, a countdown text and a name text. inflate builds the view from
 * its layout and hands it to bind, and bind can also wrap a view inflated elsewhere. bind looks up
 * six children in sequence and throws naming the first absent id. The seventh field, llTotal, is
 * not looked up at all but taken from the root.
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

public final class LayoutMbliveShowGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGame;

    @NonNull
    public final ImageView ivGameNew;

    @NonNull
    public final ImageView ivMarker;

    /**
     * Refers to the same object as rootView, so changes made through either field affect the same
     * view.
     */
    @NonNull
    public final ConstraintLayout llTotal;

    @NonNull
    public final RelativeLayout rlGameConver;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvName;

    private LayoutMbliveShowGameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivGame, @NonNull ImageView ivGameNew, @NonNull ImageView ivMarker,
            @NonNull ConstraintLayout llTotal, @NonNull RelativeLayout rlGameConver,
            @NonNull TextView tvCountDown, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivGame = ivGame;
        this.ivGameNew = ivGameNew;
        this.ivMarker = ivMarker;
        this.llTotal = llTotal;
        this.rlGameConver = rlGameConver;
        this.tvCountDown = tvCountDown;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMbliveShowGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMbliveShowGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root; addView below attaches it only when
        // asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.layout_mblive_show_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMbliveShowGameBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id so the shared error path after the block can report it;
        // e.g. a missing tv_count_down is reported by that id even though the four lookups before
        // it succeeded.
        missingId: {
            id = R.id.iv_game;
            ImageView ivGame = (ImageView) rootView.findViewById(id);
            if (ivGame == null) {
                break missingId;
            }

            id = R.id.iv_game_new;
            ImageView ivGameNew = (ImageView) rootView.findViewById(id);
            if (ivGameNew == null) {
                break missingId;
            }

            id = R.id.iv_marker;
            ImageView ivMarker = (ImageView) rootView.findViewById(id);
            if (ivMarker == null) {
                break missingId;
            }

            // The root view itself is the ll_total layout
            ConstraintLayout llTotal = (ConstraintLayout) rootView;

            // The llTotal step leaves id unchanged because it cannot fail, so id still holds
            // iv_marker until this assignment.
            id = R.id.rl_game_conver;
            RelativeLayout rlGameConver = (RelativeLayout) rootView.findViewById(id);
            if (rlGameConver == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = (TextView) rootView.findViewById(id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout twice, once for llTotal and once here; a root
            // of another type throws ClassCastException at the first cast.
            return new LayoutMbliveShowGameBinding((ConstraintLayout) rootView, ivGame, ivGameNew,
                    ivMarker, llTotal, rlGameConver, tvCountDown, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
