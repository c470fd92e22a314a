/*
 * Exposes typed references to the views of the layout_pk_black_list layout under a
 * RoundConstraintLayout root: an empty layout, a loading frame and image, a SmartRefreshLayout, a
 * RecyclerView, a search row with its text view, and an included fragment title. bind looks up
 * each id in a fixed order and throws with the name of the first one that is missing. The included
 * title is wrapped in its own IncludeFragmentTitleBinding as soon as it is found. Both inflate
 * methods end in bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class LayoutPkBlackListBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * A nested binding, not a view; the title's children are reached through it and its root
     * through its getRoot.
     */
    @NonNull
    public final IncludeFragmentTitleBinding includeTitle;

    @NonNull
    public final ImageView loadingIv;

    @NonNull
    public final FrameLayout loadingLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView resultList;

    /**
     * Declared as TextView, so any TextView subclass with this id, an EditText included, satisfies
     * bind.
     */
    @NonNull
    public final TextView searchEdit;

    @NonNull
    public final RoundLinearLayout searchLayout;

    private LayoutPkBlackListBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull LinearLayout emptyLayout, @NonNull IncludeFragmentTitleBinding includeTitle,
            @NonNull ImageView loadingIv, @NonNull FrameLayout loadingLayout,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView resultList,
            @NonNull TextView searchEdit, @NonNull RoundLinearLayout searchLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.includeTitle = includeTitle;
        this.loadingIv = loadingIv;
        this.loadingLayout = loadingLayout;
        this.refreshLayout = refreshLayout;
        this.resultList = resultList;
        this.searchEdit = searchEdit;
        this.searchLayout = searchLayout;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPkBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params, and the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPkBlackListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the parent is used for layout params only, and
        // the addView below needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_pk_black_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPkBlackListBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.emptyLayout;
            LinearLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.includeTitle;
            // Only the include's root is needed here; the nested bind finds the views inside it.
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so a view missing inside the title is reported by
            // IncludeFragmentTitleBinding even if later ids here are also absent.
            IncludeFragmentTitleBinding binding_includeTitle = IncludeFragmentTitleBinding.bind(includeTitle);

            id = R.id.loadingIv;
            ImageView loadingIv = rootView.findViewById(id);
            if (loadingIv == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            FrameLayout loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.resultList;
            RecyclerView resultList = rootView.findViewById(id);
            if (resultList == null) {
                break missingId;
            }

            id = R.id.searchEdit;
            TextView searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            RoundLinearLayout searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            // The cast requires the root to be a RoundConstraintLayout; any other type throws
            // ClassCastException instead of the missing-view error.
            return new LayoutPkBlackListBinding((RoundConstraintLayout) rootView, emptyLayout,
                    binding_includeTitle, loadingIv, loadingLayout, refreshLayout, resultList,
                    searchEdit, searchLayout);
        }
        // Only a break leads here, so id is the first absent view in lookup order; for example,
        // with searchEdit and searchLayout both missing, the message names searchEdit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
