/*
 * Binds the views of the ns_livehall layout to typed fields, so callers reach each child without
 * repeated lookups. Either inflate overload inflates the layout and passes the resulting root to
 * bind. Callers may also call bind directly on a root they already hold. bind finds each child by
 * id, checks that it is present, and builds the immutable binding. The root must be a
 * RelativeLayout, and that same object is exposed twice, through getRoot and through rlRoot. A
 * missing child stops binding with an exception that names the first id not found.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CustomViewPager;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;

public final class NsLivehallBinding implements ViewBinding {
    /**
     * Root of the inflated layout, and the object that getRoot returns; rlRoot refers to this same
     * object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View ivHallBgView;

    @NonNull
    public final RelativeLayout ivHallLinright;

    @NonNull
    public final ImageView ivHallSearch;

    @NonNull
    public final View ivHallShadowView;

    @NonNull
    public final ImageView liveHallSkinBgView;

    @NonNull
    public final DiscoveryPagerTipsTabSrip moretabIndicator;

    @NonNull
    public final CustomViewPager moretabViewPager;

    @NonNull
    public final ImageView oldUserHomeIcon;

    /**
     * Not a separate child: bind assigns the root itself here, so this field and getRoot return
     * the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final RelativeLayout rlTabLayout;

    private NsLivehallBinding(@NonNull RelativeLayout rootView, @NonNull View ivHallBgView,
            @NonNull RelativeLayout ivHallLinright, @NonNull ImageView ivHallSearch,
            @NonNull View ivHallShadowView, @NonNull ImageView liveHallSkinBgView,
            @NonNull DiscoveryPagerTipsTabSrip moretabIndicator,
            @NonNull CustomViewPager moretabViewPager, @NonNull ImageView oldUserHomeIcon,
            @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTabLayout) {
        this.rootView = rootView;
        this.ivHallBgView = ivHallBgView;
        this.ivHallLinright = ivHallLinright;
        this.ivHallSearch = ivHallSearch;
        this.ivHallShadowView = ivHallShadowView;
        this.liveHallSkinBgView = liveHallSkinBgView;
        this.moretabIndicator = moretabIndicator;
        this.moretabViewPager = moretabViewPager;
        this.oldUserHomeIcon = oldUserHomeIcon;
        this.rlRoot = rlRoot;
        this.rlTabLayout = rlTabLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NsLivehallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NsLivehallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params here.
        // Attaching happens through addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.ns_livehall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NsLivehallBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block to the throw below, and id still holds the
        // id that failed; a full success returns from inside the block. Lookups run in field
        // order, so if both iv_hall_search and rlTabLayout are missing, only iv_hall_search is
        // named.
        missingId: {
            id = R.id.iv_hall_bg_view;
            View ivHallBgView = rootView.findViewById(id);
            if (ivHallBgView == null) {
                break missingId;
            }

            id = R.id.iv_hall_linright;
            RelativeLayout ivHallLinright = rootView.findViewById(id);
            if (ivHallLinright == null) {
                break missingId;
            }

            id = R.id.iv_hall_search;
            ImageView ivHallSearch = rootView.findViewById(id);
            if (ivHallSearch == null) {
                break missingId;
            }

            id = R.id.iv_hall_shadow_view;
            View ivHallShadowView = rootView.findViewById(id);
            if (ivHallShadowView == null) {
                break missingId;
            }

            id = R.id.liveHallSkinBgView;
            ImageView liveHallSkinBgView = rootView.findViewById(id);
            if (liveHallSkinBgView == null) {
                break missingId;
            }

            id = R.id.moretab_indicator;
            DiscoveryPagerTipsTabSrip moretabIndicator = rootView.findViewById(id);
            if (moretabIndicator == null) {
                break missingId;
            }

            id = R.id.moretab_viewPager;
            CustomViewPager moretabViewPager = rootView.findViewById(id);
            if (moretabViewPager == null) {
                break missingId;
            }

            id = R.id.oldUserHomeIcon;
            ImageView oldUserHomeIcon = rootView.findViewById(id);
            if (oldUserHomeIcon == null) {
                break missingId;
            }

            // The root itself fills this field, so no lookup runs and id keeps the previous value.
            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.rlTabLayout;
            RelativeLayout rlTabLayout = rootView.findViewById(id);
            if (rlTabLayout == null) {
                break missingId;
            }

            return new NsLivehallBinding((RelativeLayout) rootView, ivHallBgView, ivHallLinright,
                    ivHallSearch, ivHallShadowView, liveHallSkinBgView, moretabIndicator,
                    moretabViewPager, oldUserHomeIcon, rlRoot, rlTabLayout);
        }
        // getResourceName returns the full package:type/entry name of the failed id, so the
        // message points at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
