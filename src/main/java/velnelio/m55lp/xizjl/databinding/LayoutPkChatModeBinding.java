/*
 * Binds the views of the layout_pk_chat_mode layout to typed fields so callers reach them without
 * repeated lookups. Each inflate overload builds the view tree and hands its root to bind, which
 * looks up sixteen child ids in a fixed order and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. An instance is created only when every lookup
 * succeeds; otherwise bind throws, so no field of a built binding is null. The object only holds
 * these references and keeps no other state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.pk.PkChatModeUserLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot without knowing the
 * concrete layout.
 */
public final class LayoutPkChatModeBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot, whose return type is
     * narrowed to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView anchorList;

    @NonNull
    public final LinearLayout anchorListLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView gifView;

    /**
     * The three Guideline fields are ConstraintLayout positioning helpers, yet bind treats them
     * like any other view: each must exist in the layout or binding fails.
     */
    @NonNull
    public final Guideline horizontalLine;

    @NonNull
    public final Guideline horizontalLine2;

    @NonNull
    public final LinearLayout pkTimeLayout;

    @NonNull
    public final TextView pkTimeTv;

    @NonNull
    public final RoundTextView pkTitleTv;

    @NonNull
    public final ImageView selectAnchorIv;

    @NonNull
    public final TextView selectTv;

    /**
     * user1 to user4 are four instances of the same PkChatModeUserLayout class, each resolved by
     * its own id in bind.
     */
    @NonNull
    public final PkChatModeUserLayout user1;

    @NonNull
    public final PkChatModeUserLayout user2;

    @NonNull
    public final PkChatModeUserLayout user3;

    @NonNull
    public final PkChatModeUserLayout user4;

    @NonNull
    public final Guideline verticalLine;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null; the constructor just stores the references.
     */
    private LayoutPkChatModeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView anchorList, @NonNull LinearLayout anchorListLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView gifView,
            @NonNull Guideline horizontalLine, @NonNull Guideline horizontalLine2,
            @NonNull LinearLayout pkTimeLayout, @NonNull TextView pkTimeTv,
            @NonNull RoundTextView pkTitleTv, @NonNull ImageView selectAnchorIv,
            @NonNull TextView selectTv, @NonNull PkChatModeUserLayout user1,
            @NonNull PkChatModeUserLayout user2, @NonNull PkChatModeUserLayout user3,
            @NonNull PkChatModeUserLayout user4, @NonNull Guideline verticalLine) {
        this.rootView = rootView;
        this.anchorList = anchorList;
        this.anchorListLayout = anchorListLayout;
        this.contentLayout = contentLayout;
        this.gifView = gifView;
        this.horizontalLine = horizontalLine;
        this.horizontalLine2 = horizontalLine2;
        this.pkTimeLayout = pkTimeLayout;
        this.pkTimeTv = pkTimeTv;
        this.pkTitleTv = pkTitleTv;
        this.selectAnchorIv = selectAnchorIv;
        this.selectTv = selectTv;
        this.user1 = user1;
        this.user2 = user2;
        this.user3 = user3;
        this.user4 = user4;
        this.verticalLine = verticalLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to resolve the root's layout_ attributes
     * against, and nothing is attached; the caller adds the returned root where it needs it.
     */
    @NonNull
    public static LayoutPkChatModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPkChatModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach: with attachToRoot true it would return the
        // parent instead of the layout's root, and bind needs the root. Passing parent still lets
        // the root's layout params be generated from it.
        View root = inflater.inflate(R.layout.layout_pk_chat_mode, parent, false);
        // Attaching is done here instead, so a true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, so the bound views may sit at any
     * depth. Each result is cast to its expected class, so a view with the right id but the wrong
     * type throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static LayoutPkChatModeBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out to the error below with its id.
        int id;
        // id is set before each lookup so that after a break it holds exactly the id that failed:
        // if anchorList and anchorListLayout are found but contentLayout is not, id equals
        // R.id.contentLayout when control reaches the error below, and the later ids are never
        // looked up.
        missingId: {
            id = R.id.anchorList;
            RecyclerView anchorList = (RecyclerView) rootView.findViewById(id);
            if (anchorList == null) {
                break missingId;
            }

            id = R.id.anchorListLayout;
            LinearLayout anchorListLayout = (LinearLayout) rootView.findViewById(id);
            if (anchorListLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.gifView;
            ImageView gifView = (ImageView) rootView.findViewById(id);
            if (gifView == null) {
                break missingId;
            }

            id = R.id.horizontalLine;
            Guideline horizontalLine = (Guideline) rootView.findViewById(id);
            if (horizontalLine == null) {
                break missingId;
            }

            id = R.id.horizontalLine2;
            Guideline horizontalLine2 = (Guideline) rootView.findViewById(id);
            if (horizontalLine2 == null) {
                break missingId;
            }

            id = R.id.pk_time_layout;
            LinearLayout pkTimeLayout = (LinearLayout) rootView.findViewById(id);
            if (pkTimeLayout == null) {
                break missingId;
            }

            id = R.id.pk_time_tv;
            TextView pkTimeTv = (TextView) rootView.findViewById(id);
            if (pkTimeTv == null) {
                break missingId;
            }

            id = R.id.pk_title_tv;
            RoundTextView pkTitleTv = (RoundTextView) rootView.findViewById(id);
            if (pkTitleTv == null) {
                break missingId;
            }

            id = R.id.selectAnchorIv;
            ImageView selectAnchorIv = (ImageView) rootView.findViewById(id);
            if (selectAnchorIv == null) {
                break missingId;
            }

            id = R.id.selectTv;
            TextView selectTv = (TextView) rootView.findViewById(id);
            if (selectTv == null) {
                break missingId;
            }

            id = R.id.user1;
            PkChatModeUserLayout user1 = (PkChatModeUserLayout) rootView.findViewById(id);
            if (user1 == null) {
                break missingId;
            }

            id = R.id.user2;
            PkChatModeUserLayout user2 = (PkChatModeUserLayout) rootView.findViewById(id);
            if (user2 == null) {
                break missingId;
            }

            id = R.id.user3;
            PkChatModeUserLayout user3 = (PkChatModeUserLayout) rootView.findViewById(id);
            if (user3 == null) {
                break missingId;
            }

            id = R.id.user4;
            PkChatModeUserLayout user4 = (PkChatModeUserLayout) rootView.findViewById(id);
            if (user4 == null) {
                break missingId;
            }

            id = R.id.verticalLine;
            Guideline verticalLine = (Guideline) rootView.findViewById(id);
            if (verticalLine == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups returned non-null; the root cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new LayoutPkChatModeBinding((ConstraintLayout) rootView, anchorList,
                    anchorListLayout, contentLayout, gifView, horizontalLine, horizontalLine2,
                    pkTimeLayout, pkTimeTv, pkTitleTv, selectAnchorIv, selectTv, user1, user2,
                    user3, user4, verticalLine);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message
        // names the absent view; it is raised as NullPointerException although the cause is a
        // layout that lacks the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
