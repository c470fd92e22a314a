/*
 * Binds the activity_privacy_webview layout, a ConstraintLayout root holding a RippleImageButton,
 * a RelativeLayout, a TextView and a WebView. The layout and three of the IDs come from
 * app.live.client.R. The WebView's ID comes from the R class imported at the top, so the inflated
 * tree must hold a view under that class's ID value. bind checks the IDs in order and throws on
 * the first missing one.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public final class ActivityPrivacyWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RippleImageButton leftBtn;

    @NonNull
    public final RelativeLayout rlTitlebar;

    @NonNull
    public final TextView urlTitle;

    @NonNull
    public final WebView webView;

    private ActivityPrivacyWebviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull RippleImageButton leftBtn, @NonNull RelativeLayout rlTitlebar,
            @NonNull TextView urlTitle, @NonNull WebView webView) {
        this.rootView = rootView;
        this.leftBtn = leftBtn;
        this.rlTitlebar = rlTitlebar;
        this.urlTitle = urlTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Fully qualified because the unqualified R in this file refers to the other imported R
        // class.
        View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.activity_privacy_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyWebviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The next three lookups use app.live.client.R explicitly, for the same reason as the
            // layout reference above.
            id = velnelio.m55lp.xizjl.R.id.left_btn;
            RippleImageButton leftBtn = rootView.findViewById(id);
            if (leftBtn == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.rl_titlebar;
            RelativeLayout rlTitlebar = rootView.findViewById(id);
            if (rlTitlebar == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.url_title;
            TextView urlTitle = rootView.findViewById(id);
            if (urlTitle == null) {
                break missingId;
            }

            // Unqualified R here is the imported class, not app.live.client.R. A WebView found
            // only under a different ID value counts as missing.
            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // All four views were found; the cast requires the root to be a ConstraintLayout.
            return new ActivityPrivacyWebviewBinding((ConstraintLayout) rootView, leftBtn,
                    rlTitlebar, urlTitle, webView);
        }
        // id may come from either R class, and getResourceName reports the one whose lookup
        // failed. Example: a missing webView names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
