/*
 * Binds layout_custom_share_live_msg, a LinearLayout showing a shared live item with an anchor
 * image, a pressable cover, an info line and a nickname. Either inflate overload creates the tree
 * and delegates to bind. bind looks up the four children in a fixed order and constructs the
 * binding only when all are present; otherwise it throws naming the first missing ID. The views
 * are held in final fields for the binding's lifetime.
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

import com.selector.picture.ui.widget.PressedImageView;

import velnelio.m55lp.xizjl.R;

public final class LayoutCustomShareLiveMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAnchor;

    @NonNull
    public final PressedImageView ivCover;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvNickname;

    private LayoutCustomShareLiveMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnchor,
                                            @NonNull PressedImageView ivCover, @NonNull TextView tvInfo,
                                            @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.ivAnchor = ivAnchor;
        this.ivCover = ivCover;
        this.tvInfo = tvInfo;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomShareLiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomShareLiveMsgBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; with attachToRoot false it returns the
        // layout root. A true attachToParent then requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_custom_share_live_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomShareLiveMsgBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that after a break it identifies the failing view.
        int id;
        missingId: {
            // Lookups run in this order: iv_anchor, iv_cover, tv_info, tv_nickname. If iv_anchor
            // is absent, the block is left at once and the other three are never searched.
            id = R.id.iv_anchor;
            ImageView ivAnchor = rootView.findViewById(R.id.iv_anchor);
            if (ivAnchor == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            PressedImageView ivCover = rootView.findViewById(R.id.iv_cover);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.tv_info;
            TextView tvInfo = rootView.findViewById(R.id.tv_info);
            if (tvInfo == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
            if (tvNickname == null) {
                break missingId;
            }
            // The root must be a LinearLayout; the cast is checked only after all four children
            // are found.
            return new LayoutCustomShareLiveMsgBinding((LinearLayout) rootView, ivAnchor, ivCover,
                    tvInfo, tvNickname);
        }
        // The exception message is the fixed prefix followed by the resource name of the ID left
        // in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
