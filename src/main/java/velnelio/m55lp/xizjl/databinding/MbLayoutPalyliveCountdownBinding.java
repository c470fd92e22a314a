/*
 * Binds the two ImageViews of the mb_layout_palylive_countdown layout, which sit under a
 * RelativeLayout root. bind looks up the background view and then the time view, and throws a
 * NullPointerException naming the first absent id. Both inflate overloads inflate the layout and
 * pass its root to bind.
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

public final class MbLayoutPalyliveCountdownBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPlayliveCountdownBg;

    @NonNull
    public final ImageView ivPlayliveCountdownTime;

    private MbLayoutPalyliveCountdownBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlayliveCountdownBg, @NonNull ImageView ivPlayliveCountdownTime) {
        this.rootView = rootView;
        this.ivPlayliveCountdownBg = ivPlayliveCountdownBg;
        this.ivPlayliveCountdownTime = ivPlayliveCountdownTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MbLayoutPalyliveCountdownBinding bind(@NonNull View view) {
        // i tracks the id being looked up so the throw below names the one that failed. If the
        // background view is missing, the time view is never looked up.
        int i = R.id.iv_playlive_countdown_bg;
        ImageView ivPlayliveCountdownBg = (ImageView) view.findViewById(i);
        if (ivPlayliveCountdownBg != null) {
            i = R.id.iv_playlive_countdown_time;
            ImageView ivPlayliveCountdownTime = (ImageView) view.findViewById(i);
            if (ivPlayliveCountdownTime != null) {
                // The root is cast to RelativeLayout only after both children are found, so a root
                // of the wrong type shows up here as ClassCastException.
                return new MbLayoutPalyliveCountdownBinding((RelativeLayout) view, ivPlayliveCountdownBg, ivPlayliveCountdownTime);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MbLayoutPalyliveCountdownBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MbLayoutPalyliveCountdownBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Inflates with attachToRoot false and adds the view by hand, so passing true requires a
        // non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.mb_layout_palylive_countdown, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
