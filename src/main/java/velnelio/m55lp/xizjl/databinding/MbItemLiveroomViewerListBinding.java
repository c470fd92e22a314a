/*
 * Binds a viewer-list item whose root is a RelativeLayout holding a crown image and a circular
 * avatar view. bind looks up both children by ID and throws a NullPointerException naming the
 * first one missing, and inflate always goes through bind. Unlike the chat-row bindings, the root
 * has no separate public field and is reachable only through getRoot.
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
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class MbItemLiveroomViewerListBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCrown;

    @NonNull
    public final CircleImageFrameView ivViewerAvatar;

    private MbItemLiveroomViewerListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCrown, @NonNull CircleImageFrameView ivViewerAvatar) {
        this.rootView = rootView;
        this.ivCrown = ivCrown;
        this.ivViewerAvatar = ivViewerAvatar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbItemLiveroomViewerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbItemLiveroomViewerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned View is the RelativeLayout root and not
        // the parent.
        View root = inflater.inflate(R.layout.mb_item_liveroom_viewer_list, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbItemLiveroomViewerListBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // There is no cast of the root at the top, so its type is checked only in the constructor
        // call below.
        missingId: {
            id = R.id.iv_crown;
            ImageView ivCrown = rootView.findViewById(id);
            if (ivCrown == null) {
                break missingId;
            }

            id = R.id.iv_viewer_avatar;
            CircleImageFrameView ivViewerAvatar = rootView.findViewById(id);
            if (ivViewerAvatar == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after both lookups succeed, so a missing child
            // is reported before a wrong root class would throw ClassCastException.
            return new MbItemLiveroomViewerListBinding((RelativeLayout) rootView, ivCrown,
                    ivViewerAvatar);
        }
        // If iv_crown is absent, id stays R.id.iv_crown, the avatar is never looked up, and the
        // message names "id/iv_crown".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
