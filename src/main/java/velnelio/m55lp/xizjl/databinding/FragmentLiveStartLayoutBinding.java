/*
 * Binds the views of the fragment_live_start_layout layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required view by id in a fixed order and stops at the first one that is
 * absent. A complete set goes to the private constructor, so every field of a returned instance is
 * non-null. The root must be a ConstraintLayout, and it is stored twice: as rootView for getRoot
 * and as clParent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;

public final class FragmentLiveStartLayoutBinding implements ViewBinding {
    /**
     * Same object as rootView, because bind passes the cast root for both; changes made through
     * clParent affect the view that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clParent;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPoster;
    /**
     * A nested binding for the included loading layout, built from the view found under
     * R.id.loading_layout rather than a plain view reference.
     */
    @NonNull
    public final NsLivehallLoadingBinding loadingLayout;
    @NonNull
    public final ConstraintLayout noData;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final LinearLayout nsEmptyview;
    @NonNull
    public final PtrClassicFrameLayout ptrpFrameLayout;
    @NonNull
    public final RecyclerView rlChild;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View tvBar;

    private FragmentLiveStartLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent, @NonNull TextView emptyText, @NonNull ImageView ivBack, @NonNull ImageView ivPoster, @NonNull NsLivehallLoadingBinding loadingLayout, @NonNull ConstraintLayout noData, @NonNull TextView noDataText, @NonNull LinearLayout nsEmptyview, @NonNull PtrClassicFrameLayout ptrpFrameLayout, @NonNull RecyclerView rlChild, @NonNull View tvBar) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.emptyText = emptyText;
        this.ivBack = ivBack;
        this.ivPoster = ivPoster;
        this.loadingLayout = loadingLayout;
        this.noData = noData;
        this.noDataText = noDataText;
        this.nsEmptyview = nsEmptyview;
        this.ptrpFrameLayout = ptrpFrameLayout;
        this.rlChild = rlChild;
        this.tvBar = tvBar;
    }

    @NonNull
    public static FragmentLiveStartLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so the exception at the end names the first view that
        // was missing.
        int id;
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child id is present.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        id = R.id.empty_text;
        TextView textView = (TextView) rootView.findViewById(id);
        if (textView != null) {
            // This id comes from a different R class than the other ids, and the layout must
            // contain a view with exactly that id or binding stops here.
            id = velnelio.m55lp.xizjl.R.id.iv_back;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView != null) {
                id = R.id.iv_poster;
                ImageView imageView2 = (ImageView) rootView.findViewById(id);
                if (imageView2 != null) {
                    id = R.id.loading_layout;
                    View findViewById = rootView.findViewById(id);
                    if (findViewById != null) {
                        // The included layout is bound immediately, before the remaining lookups,
                        // and any failure inside that nested bind propagates from this line
                        // instead of producing this class's message.
                        NsLivehallLoadingBinding bind = NsLivehallLoadingBinding.bind(findViewById);
                        id = R.id.no_data;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView.findViewById(id);
                        if (constraintLayout2 != null) {
                            id = R.id.no_data_text;
                            TextView textView2 = (TextView) rootView.findViewById(id);
                            if (textView2 != null) {
                                id = R.id.ns_emptyview;
                                LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
                                if (linearLayout != null) {
                                    id = R.id.ptrpFrameLayout;
                                    PtrClassicFrameLayout ptrClassicFrameLayout = (PtrClassicFrameLayout) rootView.findViewById(id);
                                    if (ptrClassicFrameLayout != null) {
                                        id = R.id.rl_child;
                                        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                                        if (recyclerView != null) {
                                            id = R.id.tv_bar;
                                            View findViewById2 = rootView.findViewById(id);
                                            if (findViewById2 != null) {
                                                // The root appears twice in this call, once as
                                                // rootView and once as clParent.
                                                return new FragmentLiveStartLayoutBinding(constraintLayout, constraintLayout, textView, imageView, imageView2, bind, constraintLayout2, textView2, linearLayout, ptrClassicFrameLayout, recyclerView, findViewById2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if tv_bar is absent, id still
        // equals R.id.tv_bar and the message ends with that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentLiveStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params come from no container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveStartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so bind receives the layout's own root rather than parent;
        // parent still lets the inflater build matching layout params.
        View root = inflater.inflate(R.layout.fragment_live_start_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
