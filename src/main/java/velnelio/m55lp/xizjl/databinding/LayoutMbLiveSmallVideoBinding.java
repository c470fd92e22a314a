/*
 * Holds typed references to a small live-video panel: a card container, cover, close, border and
 * bottom images, and two countdown texts, all under a constraint-layout root. The two inflate
 * overloads create the view from its layout resource and pass it to bind, and bind can also be
 * called on an existing view. bind resolves the seven children in a fixed order. It either returns
 * a fully populated instance or throws naming the first id it could not find, so no field is null
 * after construction.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

/**
 * The constructor is private and is called only from bind, so an instance cannot be built with
 * missing views.
 */
public final class LayoutMbLiveSmallVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivPartyVideoClose;

    @NonNull
    public final ImageView ivVideoBorder;

    @NonNull
    public final ImageView ivVideoBottom;

    @NonNull
    public final CardView livePlayFrameLayout;

    @NonNull
    public final TextView tvPartyCountdown;

    @NonNull
    public final TextView tvPartyCountdownText;

    private LayoutMbLiveSmallVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCover, @NonNull ImageView ivPartyVideoClose,
            @NonNull ImageView ivVideoBorder, @NonNull ImageView ivVideoBottom,
            @NonNull CardView livePlayFrameLayout, @NonNull TextView tvPartyCountdown,
            @NonNull TextView tvPartyCountdownText) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivPartyVideoClose = ivPartyVideoClose;
        this.ivVideoBorder = ivVideoBorder;
        this.ivVideoBottom = ivVideoBottom;
        this.livePlayFrameLayout = livePlayFrameLayout;
        this.tvPartyCountdown = tvPartyCountdown;
        this.tvPartyCountdownText = tvPartyCountdownText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMbLiveSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMbLiveSmallVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the call returns the layout's own root rather than the
        // parent; attaching is done by addView below.
        View root = inflater.inflate(R.layout.layout_mb_live_small_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMbLiveSmallVideoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. id is assigned
        // before each lookup so that path reports the missing view; e.g. if only
        // tv_party_countdown is absent, the message names that id even though the five lookups
        // before it succeeded.
        missingId: {
            id = R.id.ivCover;
            ImageView ivCover = (ImageView) rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_party_video_close;
            ImageView ivPartyVideoClose = (ImageView) rootView.findViewById(id);
            if (ivPartyVideoClose == null) {
                break missingId;
            }

            id = R.id.ivVideoBorder;
            ImageView ivVideoBorder = (ImageView) rootView.findViewById(id);
            if (ivVideoBorder == null) {
                break missingId;
            }

            id = R.id.ivVideoBottom;
            ImageView ivVideoBottom = (ImageView) rootView.findViewById(id);
            if (ivVideoBottom == null) {
                break missingId;
            }

            id = R.id.live_play_frame_layout;
            CardView livePlayFrameLayout = (CardView) rootView.findViewById(id);
            if (livePlayFrameLayout == null) {
                break missingId;
            }

            id = R.id.tv_party_countdown;
            TextView tvPartyCountdown = (TextView) rootView.findViewById(id);
            if (tvPartyCountdown == null) {
                break missingId;
            }

            id = R.id.tv_party_countdown_text;
            TextView tvPartyCountdownText = (TextView) rootView.findViewById(id);
            if (tvPartyCountdownText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a view of another type
            // passed to bind throws ClassCastException here.
            return new LayoutMbLiveSmallVideoBinding((ConstraintLayout) rootView, ivCover,
                    ivPartyVideoClose, ivVideoBorder, ivVideoBottom, livePlayFrameLayout,
                    tvPartyCountdown, tvPartyCountdownText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
