/*
 * Binds the dialog_little_game_list layout: a ConstraintLayout root containing a loading
 * placeholder, a background image, a game RecyclerView inside a list container, a rule icon, an
 * invite tip, a loading icon and a SmartRefreshLayout. Callers get an instance from inflate or
 * bind. bind checks all eight ids in a fixed order and returns only once every view has been
 * found; otherwise it throws, naming the first id it missed. The fields are final and set once, so
 * the same view objects stay bound for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

/**
 * Each public field refers to a view inside the tree returned by getRoot, and each is guaranteed
 * non-null by bind.
 */
public final class DialogLittleGameListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundConstraintLayout defaultLoadingLayout;

    @NonNull
    public final ImageView gameBg;

    @NonNull
    public final RecyclerView gameList;

    @NonNull
    public final ConstraintLayout gameListLayout;

    @NonNull
    public final ImageView gameRuleIv;

    @NonNull
    public final TextView inviteTips;

    @NonNull
    public final ImageView loadingIv;

    /**
     * The refresh container's type comes from this program's own smartrefresh package, so the
     * layout must declare exactly that class for the lookup to bind.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Private; bind is the only caller and passes the views in declaration order.
     */
    private DialogLittleGameListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundConstraintLayout defaultLoadingLayout, @NonNull ImageView gameBg,
            @NonNull RecyclerView gameList, @NonNull ConstraintLayout gameListLayout,
            @NonNull ImageView gameRuleIv, @NonNull TextView inviteTips, @NonNull ImageView loadingIv,
            @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.defaultLoadingLayout = defaultLoadingLayout;
        this.gameBg = gameBg;
        this.gameList = gameList;
        this.gameListLayout = gameListLayout;
        this.gameRuleIv = gameRuleIv;
        this.inviteTips = inviteTips;
        this.loadingIv = loadingIv;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLittleGameListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLittleGameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root; attachToRoot false
        // keeps the return value as the root view, not the parent.
        View root = inflater.inflate(R.layout.dialog_little_game_list, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true ends in NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLittleGameListBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id and then looks it up; a null result breaks out, and the rest of the
        // block, including the constructor call, is skipped.
        missingId: {
            // Lookups run in this order, so if defaultLoadingLayout is missing, no later view is
            // checked and the error reports defaultLoadingLayout.
            id = R.id.defaultLoadingLayout;
            RoundConstraintLayout defaultLoadingLayout = rootView.findViewById(id);
            if (defaultLoadingLayout == null) {
                break missingId;
            }

            id = R.id.gameBg;
            ImageView gameBg = rootView.findViewById(id);
            if (gameBg == null) {
                break missingId;
            }

            id = R.id.gameList;
            RecyclerView gameList = rootView.findViewById(id);
            if (gameList == null) {
                break missingId;
            }

            id = R.id.gameListLayout;
            ConstraintLayout gameListLayout = rootView.findViewById(id);
            if (gameListLayout == null) {
                break missingId;
            }

            id = R.id.gameRuleIv;
            ImageView gameRuleIv = rootView.findViewById(id);
            if (gameRuleIv == null) {
                break missingId;
            }

            id = R.id.inviteTips;
            TextView inviteTips = rootView.findViewById(id);
            if (inviteTips == null) {
                break missingId;
            }

            id = R.id.loadingIv;
            ImageView loadingIv = rootView.findViewById(id);
            if (loadingIv == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // even though all eight children were found.
            return new DialogLittleGameListBinding((ConstraintLayout) rootView,
                    defaultLoadingLayout, gameBg, gameList, gameListLayout, gameRuleIv, inviteTips,
                    loadingIv, smartRefreshLayout);
        }
        // Converts the failing id to its resource name, such as package:id/gameList, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
