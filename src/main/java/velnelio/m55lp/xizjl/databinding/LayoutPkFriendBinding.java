/*
 * Binds the views of layout_pk_friend to typed fields: the inflate overloads create the tree and
 * bind resolves seven child ids in a fixed order, throwing with the name of the first one missing.
 * A returned instance therefore holds non-null references to each listed view plus the
 * ConstraintLayout root exposed by getRoot.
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
import velnelio.m55lp.xizjl.common.pk.newpk.PkGroupLayout;
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class LayoutPkFriendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundFrameLayout freeBattleContainer;

    @NonNull
    public final RecyclerView rcFreeBattle;

    /**
     * Cast to PkGroupLayout in bind, so the layout must use that class, or a subclass, for this
     * id.
     */
    @NonNull
    public final PkGroupLayout rcGroupBattle;

    /**
     * Typed as TextView; the cast in bind accepts any subclass of TextView as well.
     */
    @NonNull
    public final TextView searchEdit;

    @NonNull
    public final RoundLinearLayout searchLayout;

    @NonNull
    public final RoundTextView tvFreeBattle;

    @NonNull
    public final RoundTextView tvGrouping;

    /**
     * Private; reached only from bind once all seven lookups are non-null.
     */
    private LayoutPkFriendBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundFrameLayout freeBattleContainer, @NonNull RecyclerView rcFreeBattle,
            @NonNull PkGroupLayout rcGroupBattle, @NonNull TextView searchEdit,
            @NonNull RoundLinearLayout searchLayout, @NonNull RoundTextView tvFreeBattle,
            @NonNull RoundTextView tvGrouping) {
        this.rootView = rootView;
        this.freeBattleContainer = freeBattleContainer;
        this.rcFreeBattle = rcFreeBattle;
        this.rcGroupBattle = rcGroupBattle;
        this.searchEdit = searchEdit;
        this.searchLayout = searchLayout;
        this.tvFreeBattle = tvFreeBattle;
        this.tvGrouping = tvGrouping;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPkFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPkFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, since with attachToRoot true it would return parent instead
        // of the layout root that bind expects; parent is passed only so the root gets layout
        // params from it.
        View root = inflater.inflate(R.layout.layout_pk_friend, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPkFriendBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out to the error below with its id.
        int id;
        // Each step sets id before its lookup, so on a break id names the view that failed; for
        // example if rcFreeBattle is absent, id is R.id.rcFreeBattle and the remaining five ids
        // are never searched.
        missingId: {
            id = R.id.free_battle_container;
            RoundFrameLayout freeBattleContainer = (RoundFrameLayout) rootView.findViewById(id);
            if (freeBattleContainer == null) {
                break missingId;
            }

            id = R.id.rcFreeBattle;
            RecyclerView rcFreeBattle = (RecyclerView) rootView.findViewById(id);
            if (rcFreeBattle == null) {
                break missingId;
            }

            id = R.id.rcGroupBattle;
            PkGroupLayout rcGroupBattle = (PkGroupLayout) rootView.findViewById(id);
            if (rcGroupBattle == null) {
                break missingId;
            }

            id = R.id.searchEdit;
            TextView searchEdit = (TextView) rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            RoundLinearLayout searchLayout = (RoundLinearLayout) rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.tvFreeBattle;
            RoundTextView tvFreeBattle = (RoundTextView) rootView.findViewById(id);
            if (tvFreeBattle == null) {
                break missingId;
            }

            id = R.id.tvGrouping;
            RoundTextView tvGrouping = (RoundTextView) rootView.findViewById(id);
            if (tvGrouping == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when rootView is not a ConstraintLayout.
            return new LayoutPkFriendBinding((ConstraintLayout) rootView, freeBattleContainer,
                    rcFreeBattle, rcGroupBattle, searchEdit, searchLayout, tvFreeBattle, tvGrouping);
        }
        // getResourceName gives the id's package:type/entry name so the message identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
