/*
 * Holds typed references to the blacklist_layout screen: a LinearLayout root with a ListView, a
 * divider View, a PtrClassicFrameLayout, and two included sub-layouts. The included sub-layouts
 * are exposed as their own binding objects rather than as raw views. bind finds each view by ID,
 * and for each include it passes the found view to that layout's bind before moving on. A missing
 * ID at either level ends the process with an exception. inflate creates the layout and then calls
 * bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;

public final class BlacklistLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView blacklistLv;

    @NonNull
    public final View line;

    /**
     * This holds the nested binding for the included loading layout, not the view itself. The view
     * is reached through loadingLayout.getRoot().
     */
    @NonNull
    public final NsLivehallLoadingBinding loadingLayout;

    @NonNull
    public final PtrClassicFrameLayout ptrpFrameLayout;

    /**
     * This is a nested binding for the included title bar. Its views are reached through this
     * object's own fields.
     */
    @NonNull
    public final TitleTabBarBinding settingTitleLayout;

    private BlacklistLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView blacklistLv,
            @NonNull View line, @NonNull NsLivehallLoadingBinding loadingLayout,
            @NonNull PtrClassicFrameLayout ptrpFrameLayout, @NonNull TitleTabBarBinding settingTitleLayout) {
        this.rootView = rootView;
        this.blacklistLv = blacklistLv;
        this.line = line;
        this.loadingLayout = loadingLayout;
        this.ptrpFrameLayout = ptrpFrameLayout;
        this.settingTitleLayout = settingTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlacklistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlacklistLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that root is the layout's own root. Attaching happens
        // separately below, so bind always receives the same view.
        View root = inflater.inflate(R.layout.blacklist_layout, parent, false);
        // When attachToParent is true, parent has to be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlacklistLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.blacklist_lv;
            ListView blacklistLv = rootView.findViewById(id);
            if (blacklistLv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            // Looked up as a plain View because it is only handed on to the nested binding's bind,
            // not stored directly.
            View loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }
            // The nested bind runs before the remaining outer IDs are checked. Any exception it
            // raises propagates out of this method ahead of a later missing outer ID.
            NsLivehallLoadingBinding binding_loadingLayout = NsLivehallLoadingBinding.bind(loadingLayout);

            id = R.id.ptrpFrameLayout;
            PtrClassicFrameLayout ptrpFrameLayout = rootView.findViewById(id);
            if (ptrpFrameLayout == null) {
                break missingId;
            }

            id = R.id.setting_title_layout;
            View settingTitleLayout = rootView.findViewById(id);
            if (settingTitleLayout == null) {
                break missingId;
            }
            // The title bar include is wrapped in the same way, immediately after its lookup
            // succeeds.
            TitleTabBarBinding binding_settingTitleLayout = TitleTabBarBinding.bind(settingTitleLayout);

            // The cast requires a LinearLayout root. The nested bindings are passed where the raw
            // views would otherwise go.
            return new BlacklistLayoutBinding((LinearLayout) rootView, blacklistLv, line, binding_loadingLayout,
                    ptrpFrameLayout, binding_settingTitleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
