/*
 * Binds the ns_livehall_mainpage_list layout, a FrameLayout root, to typed fields for its
 * children, among them a RecyclerView and an included loading layout. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up every child by id in a fixed order
 * and builds the immutable binding. The included loading layout gets its own
 * NsLivehallLoadingBinding, made by calling that class's bind on the included root, so its
 * ProgressBar is reached through loadingLayout rather than directly. A missing view stops binding
 * with an exception that names the first id not found.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class NsLivehallMainpageListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivPoster;

    @NonNull
    public final ImageView ivPushLeft;

    /**
     * A nested binding, not a view: its getRoot is the included layout's root, found under the
     * loading_layout id, and its own fields hold that layout's children.
     */
    @NonNull
    public final NsLivehallLoadingBinding loadingLayout;

    @NonNull
    public final ImageView messagecenterTvClosePush;

    @NonNull
    public final RoundTextView messagecenterTvOpenpush;

    @NonNull
    public final LinearLayout noData;

    @NonNull
    public final TextView noDataText;

    @NonNull
    public final PtrClassicFrameLayout ptrpFrameLayout;

    @NonNull
    public final RelativeLayout rlPushFeatures;

    @NonNull
    public final RecyclerView rvExpandView;

    @NonNull
    public final TextView tvPushInfo;

    @NonNull
    public final TextView tvPushTitle;

    private NsLivehallMainpageListBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivPoster, @NonNull ImageView ivPushLeft,
            @NonNull NsLivehallLoadingBinding loadingLayout,
            @NonNull ImageView messagecenterTvClosePush,
            @NonNull RoundTextView messagecenterTvOpenpush, @NonNull LinearLayout noData,
            @NonNull TextView noDataText, @NonNull PtrClassicFrameLayout ptrpFrameLayout,
            @NonNull RelativeLayout rlPushFeatures, @NonNull RecyclerView rvExpandView,
            @NonNull TextView tvPushInfo, @NonNull TextView tvPushTitle) {
        this.rootView = rootView;
        this.ivPoster = ivPoster;
        this.ivPushLeft = ivPushLeft;
        this.loadingLayout = loadingLayout;
        this.messagecenterTvClosePush = messagecenterTvClosePush;
        this.messagecenterTvOpenpush = messagecenterTvOpenpush;
        this.noData = noData;
        this.noDataText = noDataText;
        this.ptrpFrameLayout = ptrpFrameLayout;
        this.rlPushFeatures = rlPushFeatures;
        this.rvExpandView = rvExpandView;
        this.tvPushInfo = tvPushInfo;
        this.tvPushTitle = tvPushTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NsLivehallMainpageListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NsLivehallMainpageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; parent only supplies layout params, and addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ns_livehall_mainpage_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NsLivehallMainpageListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks to the throw below with id still holding the failed id;
        // success returns from inside. Lookups run in field order, so if no_data and tv_push_title
        // are both missing, only no_data is reported.
        missingId: {
            id = R.id.iv_poster;
            ImageView ivPoster = rootView.findViewById(id);
            if (ivPoster == null) {
                break missingId;
            }

            id = R.id.iv_push_left;
            ImageView ivPushLeft = rootView.findViewById(id);
            if (ivPushLeft == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            // Fetched as a plain View, because the next step wraps it in its own binding instead
            // of storing it directly.
            View loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }
            // The nested bind casts the included root to LinearLayout and throws its own
            // exception, naming loading_img, if that view is absent. Neither failure passes
            // through the throw at the end of this method.
            NsLivehallLoadingBinding binding_loadingLayout = NsLivehallLoadingBinding.bind(loadingLayout);

            id = R.id.messagecenter_tv_close_push;
            ImageView messagecenterTvClosePush = rootView.findViewById(id);
            if (messagecenterTvClosePush == null) {
                break missingId;
            }

            id = R.id.messagecenter_tv_openpush;
            RoundTextView messagecenterTvOpenpush = rootView.findViewById(id);
            if (messagecenterTvOpenpush == null) {
                break missingId;
            }

            id = R.id.no_data;
            LinearLayout noData = rootView.findViewById(id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.no_data_text;
            TextView noDataText = rootView.findViewById(id);
            if (noDataText == null) {
                break missingId;
            }

            id = R.id.ptrpFrameLayout;
            PtrClassicFrameLayout ptrpFrameLayout = rootView.findViewById(id);
            if (ptrpFrameLayout == null) {
                break missingId;
            }

            id = R.id.rl_push_features;
            RelativeLayout rlPushFeatures = rootView.findViewById(id);
            if (rlPushFeatures == null) {
                break missingId;
            }

            id = R.id.rv_expand_view;
            RecyclerView rvExpandView = rootView.findViewById(id);
            if (rvExpandView == null) {
                break missingId;
            }

            id = R.id.tv_push_info;
            TextView tvPushInfo = rootView.findViewById(id);
            if (tvPushInfo == null) {
                break missingId;
            }

            id = R.id.tv_push_title;
            TextView tvPushTitle = rootView.findViewById(id);
            if (tvPushTitle == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException if the layout root is some other
            // type.
            return new NsLivehallMainpageListBinding((FrameLayout) rootView, ivPoster, ivPushLeft,
                    binding_loadingLayout, messagecenterTvClosePush, messagecenterTvOpenpush,
                    noData, noDataText, ptrpFrameLayout, rlPushFeatures, rvExpandView,
                    tvPushInfo, tvPushTitle);
        }
        // getResourceName gives the full package:type/entry name, so the message identifies which
        // child was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
