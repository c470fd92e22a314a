/*
 * Binds the dialog_live_more_common layout, whose root is a MaxHeightNest holding a top
 * RoundLinearLayout, two RecyclerViews and a divider view. inflate creates the tree and passes it
 * to bind. bind looks up the four children in order and throws on the first one missing, so a
 * binding it returns has all of them.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.MaxHeightNest;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class DialogLiveMoreCommonBinding implements ViewBinding {
    @NonNull
    private final MaxHeightNest rootView;

    @NonNull
    public final RoundLinearLayout llTop;

    @NonNull
    public final RecyclerView recy;

    @NonNull
    public final RecyclerView recyclerMoreGame;

    /**
     * Typed as plain View, so the layout may use any view class under this id without breaking the
     * lookup.
     */
    @NonNull
    public final View viewShowMoreLine;

    /**
     * Reached only from bind, after all four children have been found.
     */
    private DialogLiveMoreCommonBinding(@NonNull MaxHeightNest rootView,
            @NonNull RoundLinearLayout llTop, @NonNull RecyclerView recy,
            @NonNull RecyclerView recyclerMoreGame, @NonNull View viewShowMoreLine) {
        this.rootView = rootView;
        this.llTop = llTop;
        this.recy = recy;
        this.recyclerMoreGame = recyclerMoreGame;
        this.viewShowMoreLine = viewShowMoreLine;
    }

    @Override
    @NonNull
    public MaxHeightNest getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveMoreCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveMoreCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when parent is given, so the parent only contributes layout
        // params and root stays the inflated MaxHeightNest.
        View root = inflater.inflate(R.layout.dialog_live_more_common, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null; a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveMoreCommonBinding bind(@NonNull View rootView) {
        int id;
        // Every break below leaves this block with id set to the view that was not found, skipping
        // the return.
        missingId: {
            id = R.id.ll_top;
            RoundLinearLayout llTop = rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.recy;
            RecyclerView recy = rootView.findViewById(id);
            if (recy == null) {
                break missingId;
            }

            id = R.id.recycler_more_game;
            RecyclerView recyclerMoreGame = rootView.findViewById(id);
            if (recyclerMoreGame == null) {
                break missingId;
            }

            id = R.id.view_show_more_line;
            // Any view type matches here, because the variable is declared as View.
            View viewShowMoreLine = rootView.findViewById(id);
            if (viewShowMoreLine == null) {
                break missingId;
            }

            // If the root is not a MaxHeightNest, this cast throws ClassCastException after all
            // four lookups have already succeeded.
            return new DialogLiveMoreCommonBinding((MaxHeightNest) rootView, llTop, recy,
                    recyclerMoreGame, viewShowMoreLine);
        }
        // getResourceName maps the failing numeric id to a readable name, so the exception names
        // the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
