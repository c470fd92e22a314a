/*
 * Binds a list entry under a relative-layout root: a state icon, a name text and a linear
 * container named llTotal. Both inflate overloads end in bind, which looks up the three children
 * by id. It returns a complete instance, or throws with the name of the first id not found.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutMbliveShowMoreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivState;

    /**
     * Unlike the game tile binding, here llTotal is a child found by id below the root, not the
     * root itself.
     */
    @NonNull
    public final LinearLayout llTotal;

    @NonNull
    public final TextView tvName;

    private LayoutMbliveShowMoreBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivState, @NonNull LinearLayout llTotal, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivState = ivState;
        this.llTotal = llTotal;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMbliveShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMbliveShowMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is handled by addView when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_mblive_show_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMbliveShowMoreBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv_state, ll_total, tv_name, so when several are missing the
        // error names the earliest of them.
        missingId: {
            id = R.id.iv_state;
            ImageView ivState = (ImageView) rootView.findViewById(id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.ll_total;
            LinearLayout llTotal = (LinearLayout) rootView.findViewById(id);
            if (llTotal == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new LayoutMbliveShowMoreBinding((RelativeLayout) rootView, ivState, llTotal,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
