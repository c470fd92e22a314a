/*
 * Binds a guide-row layout made of a root ConstraintLayout, a text view, a linear container and an
 * arrow image, all held in final fields. Callers get it from inflate or bind. bind either returns
 * a binding with every field non-null or throws before anything is constructed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbItemLiveroomGuideBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a separate child: bind stores the root cast to ConstraintLayout here, so it is the same
     * object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout chatItemContainer;

    @NonNull
    public final TextView guideContent;

    @NonNull
    public final LinearLayout llChatContainer;

    @NonNull
    public final ImageView rightArrowIv;

    private MbItemLiveroomGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout chatItemContainer, @NonNull TextView guideContent,
            @NonNull LinearLayout llChatContainer, @NonNull ImageView rightArrowIv) {
        this.rootView = rootView;
        this.chatItemContainer = chatItemContainer;
        this.guideContent = guideContent;
        this.llChatContainer = llChatContainer;
        this.rightArrowIv = rightArrowIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbItemLiveroomGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no parent layout parameters are generated for the root during
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbItemLiveroomGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root even when a parent is
        // given.
        View root = inflater.inflate(R.layout.mb_item_liveroom_guide, parent, false);
        // Requires a non-null parent when attachToParent is true; the root is added only after
        // inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbItemLiveroomGuideBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        missingId: {
            // A root of any other class throws ClassCastException here, before the children are
            // looked up.
            ConstraintLayout chatItemContainer = (ConstraintLayout) rootView;

            id = R.id.guide_content;
            TextView guideContent = rootView.findViewById(id);
            if (guideContent == null) {
                break missingId;
            }

            id = R.id.ll_chat_container;
            LinearLayout llChatContainer = rootView.findViewById(id);
            if (llChatContainer == null) {
                break missingId;
            }

            id = R.id.rightArrowIv;
            ImageView rightArrowIv = rootView.findViewById(id);
            if (rightArrowIv == null) {
                break missingId;
            }

            return new MbItemLiveroomGuideBinding((ConstraintLayout) rootView, chatItemContainer,
                    guideContent, llChatContainer, rightArrowIv);
        }
        // For example, if guide_content is present but ll_chat_container is not, id holds
        // R.id.ll_chat_container and rightArrowIv is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
