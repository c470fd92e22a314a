/*
 * Binds the fragment_live_tab_child layout, whose root must be a ConstraintLayout, to typed fields
 * for its RecyclerView and SmartRefreshLayout. The inflate overloads inflate that layout and pass
 * its root to bind. bind checks rv_live_child and then srl_live_child, and throws for the first
 * one that is missing. The root object serves as both rootView and clLivetabContainer.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;

public final class FragmentLiveTabChildBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clLivetabContainer;
    @NonNull
    public final RecyclerView rvLiveChild;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SmartRefreshLayout srlLiveChild;

    private FragmentLiveTabChildBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLivetabContainer, @NonNull RecyclerView rvLiveChild, @NonNull SmartRefreshLayout srlLiveChild) {
        this.rootView = rootView;
        this.clLivetabContainer = clLivetabContainer;
        this.rvLiveChild = rvLiveChild;
        this.srlLiveChild = srlLiveChild;
    }

    @NonNull
    public static FragmentLiveTabChildBinding bind(@NonNull View rootView) {
        int id;
        // The cast comes first, so a root of another type throws ClassCastException before either
        // lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        id = R.id.rv_live_child;
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
        if (recyclerView != null) {
            id = R.id.srl_live_child;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (smartRefreshLayout != null) {
                return new FragmentLiveTabChildBinding(constraintLayout, constraintLayout, recyclerView, smartRefreshLayout);
            }
        }
        // id holds whichever lookup failed; if the RecyclerView is missing, the SmartRefreshLayout
        // is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentLiveTabChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveTabChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the binding's root stays this layout's view; the
        // caller must give a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_live_tab_child, parent, false);
        if (attachToParent) {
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
