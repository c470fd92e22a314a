/*
 * Binds the ns_livehall_loading layout, a LinearLayout root holding one ProgressBar, to typed
 * fields. The inflate overloads inflate the layout and pass the root to bind, which looks up the
 * ProgressBar and throws, naming its id, if it is absent. NsLivehallMainpageListBinding also calls
 * bind on an included copy of this layout, so that included root must be a LinearLayout as well.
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

public final class NsLivehallLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar loadingImg;

    private NsLivehallLoadingBinding(@NonNull LinearLayout rootView,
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
    public static NsLivehallLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NsLivehallLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it only supplies layout params here; it must be non-null if
        // attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.ns_livehall_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NsLivehallLoadingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A missing ProgressBar breaks out to the throw below with id still set to loading_img.
        // Otherwise the root is cast to LinearLayout, and that cast throws ClassCastException for
        // any other root type.
        missingId: {
            id = R.id.loading_img;
            ProgressBar loadingImg = rootView.findViewById(id);
            if (loadingImg == null) {
                break missingId;
            }

            return new NsLivehallLoadingBinding((LinearLayout) rootView, loadingImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
