/*
 * Holds typed references to the blacklist_item layout: a LinearLayout root and fourteen required
 * descendants. These include a SwipeView, several nested LinearLayouts, text fields, image views
 * and a plain View for the split line. inflate builds the layout and delegates to bind, which
 * resolves every ID in a fixed order. bind returns a fully populated holder, or throws an
 * exception that names the first missing ID. Each field is final and non-null once an instance
 * exists.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.SwipeView;

public final class BlacklistItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView anchorAccountNum;

    @NonNull
    public final TextView anchorName;

    @NonNull
    public final TextView anchorStartTime;

    @NonNull
    public final ImageView anthorLevel;

    @NonNull
    public final TextView cacelBlack;

    @NonNull
    public final LinearLayout contextLayout;

    @NonNull
    public final LinearLayout llAnchorInfo;

    @NonNull
    public final LinearLayout llOnline;

    @NonNull
    public final LinearLayout llSubscribeBtn;

    @NonNull
    public final ImageView nsLiveSubscribeAvatar;

    @NonNull
    public final TextView nsLiveSubscribeBtn;

    /**
     * Typed as a plain View, so any widget with the ns_split_line ID satisfies the lookup.
     */
    @NonNull
    public final View nsSplitLine;

    @NonNull
    public final SwipeView swipeView;

    @NonNull
    public final TextView tvAnthorNotice;

    /**
     * The parameter order matches the argument order in bind, and every field has to be supplied,
     * so adding a view to this holder means changing both places.
     */
    private BlacklistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView anchorAccountNum,
            @NonNull TextView anchorName, @NonNull TextView anchorStartTime, @NonNull ImageView anthorLevel,
            @NonNull TextView cacelBlack, @NonNull LinearLayout contextLayout, @NonNull LinearLayout llAnchorInfo,
            @NonNull LinearLayout llOnline, @NonNull LinearLayout llSubscribeBtn,
            @NonNull ImageView nsLiveSubscribeAvatar, @NonNull TextView nsLiveSubscribeBtn, @NonNull View nsSplitLine,
            @NonNull SwipeView swipeView, @NonNull TextView tvAnthorNotice) {
        this.rootView = rootView;
        this.anchorAccountNum = anchorAccountNum;
        this.anchorName = anchorName;
        this.anchorStartTime = anchorStartTime;
        this.anthorLevel = anthorLevel;
        this.cacelBlack = cacelBlack;
        this.contextLayout = contextLayout;
        this.llAnchorInfo = llAnchorInfo;
        this.llOnline = llOnline;
        this.llSubscribeBtn = llSubscribeBtn;
        this.nsLiveSubscribeAvatar = nsLiveSubscribeAvatar;
        this.nsLiveSubscribeBtn = nsLiveSubscribeBtn;
        this.nsSplitLine = nsSplitLine;
        this.swipeView = swipeView;
        this.tvAnthorNotice = tvAnthorNotice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root keeps no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that root is always the layout root that bind expects.
        // Attaching, when requested, is done by the following addView call instead.
        View root = inflater.inflate(R.layout.blacklist_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. Otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlacklistItemBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that a break leaves it holding exactly the ID that
        // failed.
        int id;
        // The checks run in the order listed, and the first failure wins. If both cacel_black and
        // swipeView are absent, the four lookups before cacel_black succeed and the exception
        // names cacel_black. swipeView is never reached.
        missingId: {
            id = R.id.anchor_account_num;
            TextView anchorAccountNum = rootView.findViewById(id);
            if (anchorAccountNum == null) {
                break missingId;
            }

            id = R.id.anchor_name;
            TextView anchorName = rootView.findViewById(id);
            if (anchorName == null) {
                break missingId;
            }

            id = R.id.anchor_start_time;
            TextView anchorStartTime = rootView.findViewById(id);
            if (anchorStartTime == null) {
                break missingId;
            }

            id = R.id.anthor_level;
            ImageView anthorLevel = rootView.findViewById(id);
            if (anthorLevel == null) {
                break missingId;
            }

            id = R.id.cacel_black;
            TextView cacelBlack = rootView.findViewById(id);
            if (cacelBlack == null) {
                break missingId;
            }

            id = R.id.context_layout;
            LinearLayout contextLayout = rootView.findViewById(id);
            if (contextLayout == null) {
                break missingId;
            }

            id = R.id.ll_anchor_info;
            LinearLayout llAnchorInfo = rootView.findViewById(id);
            if (llAnchorInfo == null) {
                break missingId;
            }

            id = R.id.ll_online;
            LinearLayout llOnline = rootView.findViewById(id);
            if (llOnline == null) {
                break missingId;
            }

            id = R.id.ll_subscribe_btn;
            LinearLayout llSubscribeBtn = rootView.findViewById(id);
            if (llSubscribeBtn == null) {
                break missingId;
            }

            id = R.id.ns_live_subscribe_avatar;
            ImageView nsLiveSubscribeAvatar = rootView.findViewById(id);
            if (nsLiveSubscribeAvatar == null) {
                break missingId;
            }

            id = R.id.ns_live_subscribe_btn;
            TextView nsLiveSubscribeBtn = rootView.findViewById(id);
            if (nsLiveSubscribeBtn == null) {
                break missingId;
            }

            id = R.id.ns_split_line;
            View nsSplitLine = rootView.findViewById(id);
            if (nsSplitLine == null) {
                break missingId;
            }

            id = R.id.swipeView;
            // The result is assigned straight to SwipeView, so a view with this ID of another type
            // fails with ClassCastException rather than the missing-ID exception.
            SwipeView swipeView = rootView.findViewById(id);
            if (swipeView == null) {
                break missingId;
            }

            id = R.id.tv_anthor_notice;
            TextView tvAnthorNotice = rootView.findViewById(id);
            if (tvAnthorNotice == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new BlacklistItemBinding((LinearLayout) rootView, anchorAccountNum, anchorName, anchorStartTime,
                    anthorLevel, cacelBlack, contextLayout, llAnchorInfo, llOnline, llSubscribeBtn, nsLiveSubscribeAvatar,
                    nsLiveSubscribeBtn, nsSplitLine, swipeView, tvAnthorNotice);
        }
        // Only reached after a break. It turns the stored ID into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
