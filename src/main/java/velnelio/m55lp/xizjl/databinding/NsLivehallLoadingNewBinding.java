/*
 * Binds the ns_livehall_loading_new layout, a LinearLayout root holding one ProgressBar, to typed
 * fields. It follows the same inflate-then-bind path as NsLivehallLoadingBinding and looks up the
 * same loading_img id. It inflates its own layout resource, though, so the two layouts can differ
 * while exposing the same field name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsLivehallLoadingNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar loadingImg;

    private NsLivehallLoadingNewBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar loadingImg) {
        this.rootView = rootView;
        this.loadingImg = loadingImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NsLivehallLoadingNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NsLivehallLoadingNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater; when attachToParent is true, parent
        // must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.ns_livehall_loading_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NsLivehallLoadingNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // If loading_img is absent, the break leaves id set to it, so the exception below names
        // that view.
        missingId: {
            id = R.id.loading_img;
            ProgressBar loadingImg = rootView.findViewById(id);
            if (loadingImg == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
            return new NsLivehallLoadingNewBinding((LinearLayout) rootView, loadingImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
