/*
 * Binds the views of layout_pk_chat_mode_user to typed fields along the same inflate-then-bind
 * path as the other bindings here. bind looks up eleven child ids in order and throws, naming the
 * first one absent, so a returned instance has every field set. userRootLayout is the exception:
 * it is not searched for but is the root view itself cast to ConstraintLayout, so it and getRoot
 * return the same object.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CustomTwoDotTextView;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutPkChatModeUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView danImg;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final RoundTextView maxModeCountDown;

    @NonNull
    public final ImageView muteMicIv;

    /**
     * Typed as plain View because bind applies no cast to it, so any view class carrying this id
     * satisfies the lookup.
     */
    @NonNull
    public final View rankAnchorBlackCover;

    @NonNull
    public final CustomTwoDotTextView rankAnchorNameTv;

    @NonNull
    public final ImageView rankFollowIv;

    @NonNull
    public final RoundLinearLayout rankLayout;

    @NonNull
    public final TextView rankNumTv;

    /**
     * Declared and cast as TextView, so the layout must use a TextView or a subclass of it for
     * this id.
     */
    @NonNull
    public final TextView rankingIv;

    @NonNull
    public final ImageView topDanImg;

    /**
     * Refers to the same object as rootView; bind assigns the root here rather than looking up a
     * child.
     */
    @NonNull
    public final ConstraintLayout userRootLayout;

    /**
     * Private; only bind calls it, after every lookup has succeeded, and it stores each argument
     * unchanged.
     */
    private LayoutPkChatModeUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView danImg, @NonNull LinearLayout infoLayout,
            @NonNull RoundTextView maxModeCountDown, @NonNull ImageView muteMicIv,
            @NonNull View rankAnchorBlackCover, @NonNull CustomTwoDotTextView rankAnchorNameTv,
            @NonNull ImageView rankFollowIv, @NonNull RoundLinearLayout rankLayout,
            @NonNull TextView rankNumTv, @NonNull TextView rankingIv, @NonNull ImageView topDanImg,
            @NonNull ConstraintLayout userRootLayout) {
        this.rootView = rootView;
        this.danImg = danImg;
        this.infoLayout = infoLayout;
        this.maxModeCountDown = maxModeCountDown;
        this.muteMicIv = muteMicIv;
        this.rankAnchorBlackCover = rankAnchorBlackCover;
        this.rankAnchorNameTv = rankAnchorNameTv;
        this.rankFollowIv = rankFollowIv;
        this.rankLayout = rankLayout;
        this.rankNumTv = rankNumTv;
        this.rankingIv = rankingIv;
        this.topDanImg = topDanImg;
        this.userRootLayout = userRootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPkChatModeUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPkChatModeUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because the inflater would otherwise return parent
        // rather than this layout's root; parent is still passed so the root's layout params are
        // generated from it.
        View root = inflater.inflate(R.layout.layout_pk_chat_mode_user, parent, false);
        // A true attachToParent needs a non-null parent, since attaching is done by addView on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search the whole subtree of rootView and stop at the first missing id, so ids after
     * it are not checked; a found view of the wrong class throws ClassCastException instead.
     */
    @NonNull
    public static LayoutPkChatModeUserBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.danImg;
            ImageView danImg = (ImageView) rootView.findViewById(id);
            if (danImg == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout infoLayout = (LinearLayout) rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.maxModeCountDown;
            RoundTextView maxModeCountDown = (RoundTextView) rootView.findViewById(id);
            if (maxModeCountDown == null) {
                break missingId;
            }

            id = R.id.muteMicIv;
            ImageView muteMicIv = (ImageView) rootView.findViewById(id);
            if (muteMicIv == null) {
                break missingId;
            }

            id = R.id.rankAnchorBlackCover;
            // No cast here, so this step can fail only on a missing id, never on a type mismatch.
            View rankAnchorBlackCover = rootView.findViewById(id);
            if (rankAnchorBlackCover == null) {
                break missingId;
            }

            id = R.id.rankAnchorNameTv;
            CustomTwoDotTextView rankAnchorNameTv = (CustomTwoDotTextView) rootView.findViewById(id);
            if (rankAnchorNameTv == null) {
                break missingId;
            }

            id = R.id.rankFollowIv;
            ImageView rankFollowIv = (ImageView) rootView.findViewById(id);
            if (rankFollowIv == null) {
                break missingId;
            }

            id = R.id.rankLayout;
            RoundLinearLayout rankLayout = (RoundLinearLayout) rootView.findViewById(id);
            if (rankLayout == null) {
                break missingId;
            }

            id = R.id.rankNumTv;
            TextView rankNumTv = (TextView) rootView.findViewById(id);
            if (rankNumTv == null) {
                break missingId;
            }

            id = R.id.rankingIv;
            TextView rankingIv = (TextView) rootView.findViewById(id);
            if (rankingIv == null) {
                break missingId;
            }

            id = R.id.topDanImg;
            ImageView topDanImg = (ImageView) rootView.findViewById(id);
            if (topDanImg == null) {
                break missingId;
            }

            // No id check is needed for this field because it is the root itself; if the root is
            // not a ConstraintLayout this cast throws ClassCastException before the constructor
            // runs.
            ConstraintLayout userRootLayout = (ConstraintLayout) rootView;

            return new LayoutPkChatModeUserBinding((ConstraintLayout) rootView, danImg, infoLayout,
                    maxModeCountDown, muteMicIv, rankAnchorBlackCover, rankAnchorNameTv,
                    rankFollowIv, rankLayout, rankNumTv, rankingIv, topDanImg, userRootLayout);
        }
        // Converts the failing numeric id to its resource name for the message, so after a break
        // at rankLayout the text names that id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
