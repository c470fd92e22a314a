/*
 * Binds the layout_custom_banner_viewpager2 tree: a ViewPager2 pager, an indicator container
 * holding a row for circle indicators, and a lookMore text view. Callers obtain an instance from
 * an inflate overload or from bind on an existing tree. bind resolves the four children by ID in
 * order and throws on the first one that is absent. References are final and fixed at
 * construction.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutCustomBannerViewpager2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clIndicator;

    @NonNull
    public final LinearLayoutCompat llCircleIndicator;

    @NonNull
    public final RoundTextView lookMore;

    @NonNull
    public final ViewPager2 vpPager2;

    /**
     * Private; bind is the only caller and passes views it has already found, so no field is ever
     * null.
     */
    private LayoutCustomBannerViewpager2Binding(@NonNull ConstraintLayout rootView,
                                                @NonNull ConstraintLayout clIndicator,
                                                @NonNull LinearLayoutCompat llCircleIndicator,
                                                @NonNull RoundTextView lookMore,
                                                @NonNull ViewPager2 vpPager2) {
        this.rootView = rootView;
        this.clIndicator = clIndicator;
        this.llCircleIndicator = llCircleIndicator;
        this.lookMore = lookMore;
        this.vpPager2 = vpPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomBannerViewpager2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomBannerViewpager2Binding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params, and returns
        // the layout root that bind expects. When attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.layout_custom_banner_viewpager2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomBannerViewpager2Binding bind(@NonNull View rootView) {
        // id tracks the view being looked up at each step, so the code after the labelled block
        // can report exactly which one was missing.
        int id;
        missingId:
        {
            // clIndicator is a nested ConstraintLayout located by ID, distinct from the root,
            // which is also a ConstraintLayout.
            id = R.id.cl_indicator;
            ConstraintLayout clIndicator = rootView.findViewById(R.id.cl_indicator);
            if (clIndicator == null) {
                break missingId;
            }
            id = R.id.ll_circle_indicator;
            LinearLayoutCompat llCircleIndicator = rootView.findViewById(R.id.ll_circle_indicator);
            if (llCircleIndicator == null) {
                break missingId;
            }
            id = R.id.lookMore;
            RoundTextView lookMore = rootView.findViewById(R.id.lookMore);
            if (lookMore == null) {
                break missingId;
            }
            id = R.id.vp_pager2;
            ViewPager2 vpPager2 = rootView.findViewById(R.id.vp_pager2);
            if (vpPager2 == null) {
                break missingId;
            }
            // Reached only when all four lookups returned non-null. The cast requires the root to
            // be a ConstraintLayout.
            return new LayoutCustomBannerViewpager2Binding((ConstraintLayout) rootView, clIndicator,
                    llCircleIndicator, lookMore, vpPager2);
        }
        // Example: if cl_indicator is found but ll_circle_indicator is not, id still equals
        // R.id.ll_circle_indicator. The message names that view, and lookMore and vp_pager2 are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
