/*
 * Wraps one inflated chat-row layout and exposes its child views as typed, final fields, so
 * callers don't have to look them up again. Both inflate overloads end in bind, which finds every
 * child by ID from the root and passes them all to the private constructor. A binding therefore
 * exists only when each expected child was found with the expected type. The root view is held
 * twice: as the private rootView returned by getRoot and as the public chatItemContainer, which
 * are the same ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.block.MonitorTextView;

public final class MbItemLiveroomChatBinding implements ViewBinding {

    /**
     * Returned by getRoot to meet the ViewBinding contract; bind sets it to the same object as
     * chatItemContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by ID: bind casts the root itself into this field.
     */
    @NonNull
    public final ConstraintLayout chatItemContainer;

    @NonNull
    public final ConstraintLayout chatWrapContainer;

    @NonNull
    public final Group gpCollectEmoji;

    @NonNull
    public final ImageView ivBubbleBg;

    @NonNull
    public final ImageView ivBubbleBl;

    @NonNull
    public final ImageView ivBubbleBr;

    /**
     * Typed as plain View, so only View methods are available on it without a further cast.
     */
    @NonNull
    public final View ivBubbleShape;

    @NonNull
    public final ImageView ivBubbleTl;

    @NonNull
    public final ImageView ivBubbleTr;

    @NonNull
    public final ImageView ivCollectEmoji;

    @NonNull
    public final ImageView ivEmoji;

    @NonNull
    public final RoundedImageView ivHead;

    @NonNull
    public final LinearLayout llChatContainer;

    @NonNull
    public final TextView tvCollectEmoji;

    /**
     * The only child of the MonitorTextView type; bind assigns it from findViewById through an
     * implicit cast, so a layout that gives tv_content another class fails in bind with a
     * ClassCastException.
     */
    @NonNull
    public final MonitorTextView tvContent;

    @NonNull
    public final TextView tvFollowToo;

    @NonNull
    public final TextView tvSpan;

    /**
     * Stores the views exactly as bind found them; being private, it can only be reached through
     * bind and its null checks.
     */
    private MbItemLiveroomChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout chatItemContainer,
            @NonNull ConstraintLayout chatWrapContainer, @NonNull Group gpCollectEmoji,
            @NonNull ImageView ivBubbleBg, @NonNull ImageView ivBubbleBl,
            @NonNull ImageView ivBubbleBr, @NonNull View ivBubbleShape,
            @NonNull ImageView ivBubbleTl, @NonNull ImageView ivBubbleTr,
            @NonNull ImageView ivCollectEmoji, @NonNull ImageView ivEmoji,
            @NonNull RoundedImageView ivHead, @NonNull LinearLayout llChatContainer,
            @NonNull TextView tvCollectEmoji, @NonNull MonitorTextView tvContent,
            @NonNull TextView tvFollowToo, @NonNull TextView tvSpan) {
        this.rootView = rootView;
        this.chatItemContainer = chatItemContainer;
        this.chatWrapContainer = chatWrapContainer;
        this.gpCollectEmoji = gpCollectEmoji;
        this.ivBubbleBg = ivBubbleBg;
        this.ivBubbleBl = ivBubbleBl;
        this.ivBubbleBr = ivBubbleBr;
        this.ivBubbleShape = ivBubbleShape;
        this.ivBubbleTl = ivBubbleTl;
        this.ivBubbleTr = ivBubbleTr;
        this.ivCollectEmoji = ivCollectEmoji;
        this.ivEmoji = ivEmoji;
        this.ivHead = ivHead;
        this.llChatContainer = llChatContainer;
        this.tvCollectEmoji = tvCollectEmoji;
        this.tvContent = tvContent;
        this.tvFollowToo = tvFollowToo;
        this.tvSpan = tvSpan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbItemLiveroomChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbItemLiveroomChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes attachToRoot false, so the returned View is the layout root
        // itself, not the parent; a given parent only supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.mb_item_liveroom_chat, parent, false);
        // Attaching after inflation keeps the root as the value passed to bind; attachToParent
        // true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view already holding this layout, not only one freshly inflated by the methods
     * above.
     */
    @NonNull
    public static MbItemLiveroomChatBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the ID that
        // failed; reaching the return at its end means every child was found.
        missingId: {
            // A root that is not a ConstraintLayout throws ClassCastException here, before any
            // child lookup.
            ConstraintLayout chatItemContainer = (ConstraintLayout) rootView;

            id = R.id.chatWrapContainer;
            // findViewById searches the root and all its descendants and returns null when no view
            // carries the ID.
            ConstraintLayout chatWrapContainer = rootView.findViewById(id);
            if (chatWrapContainer == null) {
                break missingId;
            }

            id = R.id.gp_collect_emoji;
            Group gpCollectEmoji = rootView.findViewById(id);
            if (gpCollectEmoji == null) {
                break missingId;
            }

            id = R.id.iv_bubble_bg;
            ImageView ivBubbleBg = rootView.findViewById(id);
            if (ivBubbleBg == null) {
                break missingId;
            }

            id = R.id.iv_bubble_bl;
            ImageView ivBubbleBl = rootView.findViewById(id);
            if (ivBubbleBl == null) {
                break missingId;
            }

            id = R.id.iv_bubble_br;
            ImageView ivBubbleBr = rootView.findViewById(id);
            if (ivBubbleBr == null) {
                break missingId;
            }

            id = R.id.iv_bubble_shape;
            View ivBubbleShape = rootView.findViewById(id);
            if (ivBubbleShape == null) {
                break missingId;
            }

            id = R.id.iv_bubble_tl;
            ImageView ivBubbleTl = rootView.findViewById(id);
            if (ivBubbleTl == null) {
                break missingId;
            }

            id = R.id.iv_bubble_tr;
            ImageView ivBubbleTr = rootView.findViewById(id);
            if (ivBubbleTr == null) {
                break missingId;
            }

            id = R.id.iv_collect_emoji;
            ImageView ivCollectEmoji = rootView.findViewById(id);
            if (ivCollectEmoji == null) {
                break missingId;
            }

            id = R.id.iv_emoji;
            ImageView ivEmoji = rootView.findViewById(id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = R.id.iv_head;
            RoundedImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ll_chat_container;
            LinearLayout llChatContainer = rootView.findViewById(id);
            if (llChatContainer == null) {
                break missingId;
            }

            id = R.id.tv_collect_emoji;
            TextView tvCollectEmoji = rootView.findViewById(id);
            if (tvCollectEmoji == null) {
                break missingId;
            }

            id = R.id.tv_content;
            MonitorTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_follow_too;
            TextView tvFollowToo = rootView.findViewById(id);
            if (tvFollowToo == null) {
                break missingId;
            }

            id = R.id.tv_span;
            TextView tvSpan = rootView.findViewById(id);
            if (tvSpan == null) {
                break missingId;
            }

            return new MbItemLiveroomChatBinding((ConstraintLayout) rootView, chatItemContainer,
                    chatWrapContainer, gpCollectEmoji, ivBubbleBg, ivBubbleBl, ivBubbleBr,
                    ivBubbleShape, ivBubbleTl, ivBubbleTr, ivCollectEmoji, ivEmoji, ivHead,
                    llChatContainer, tvCollectEmoji, tvContent, tvFollowToo, tvSpan);
        }
        // Turns the integer ID of the first missing child into its resource name; for example, a
        // missing tv_span view yields a name ending in "id/tv_span", so the message names the view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups run in a fixed order, so only the first absent view is reported even when
        // several are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
