/*
 * Binds the chat-row layout for custom messages, holding its root, a text view, a rounded head
 * image and a linear container as final fields. inflate always goes through bind, which looks up
 * each child by ID and throws on the first one missing. A finished binding therefore never holds a
 * null view. chatItemContainer and the private rootView are the same root ConstraintLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import velnelio.m55lp.xizjl.R;

public final class MbItemLiveroomCustomNomalBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout chatItemContainer;

    @NonNull
    public final TextView content;

    @NonNull
    public final RoundedImageView ivHead;

    @NonNull
    public final LinearLayout llChatContainer;

    private MbItemLiveroomCustomNomalBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout chatItemContainer, @NonNull TextView content,
            @NonNull RoundedImageView ivHead, @NonNull LinearLayout llChatContainer) {
        this.rootView = rootView;
        this.chatItemContainer = chatItemContainer;
        this.content = content;
        this.ivHead = ivHead;
        this.llChatContainer = llChatContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbItemLiveroomCustomNomalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbItemLiveroomCustomNomalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout constant is named through app.live.room.R in full, because the R imported in
        // this file is com.therouter.R.
        View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.mb_item_liveroom_custom_nomal, parent, false);
        // attachToParent true needs a non-null parent; adding the root after inflation keeps bind
        // working on the layout root rather than on the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbItemLiveroomCustomNomalBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        missingId: {
            // The root itself fills chatItemContainer with no lookup, but a root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout chatItemContainer = (ConstraintLayout) rootView;

            // This ID is read from the imported com.therouter.R, while the layout and the other
            // two IDs come from app.live.room.R.
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.iv_head;
            RoundedImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.ll_chat_container;
            LinearLayout llChatContainer = rootView.findViewById(id);
            if (llChatContainer == null) {
                break missingId;
            }

            return new MbItemLiveroomCustomNomalBinding((ConstraintLayout) rootView,
                    chatItemContainer, content, ivHead, llChatContainer);
        }
        // id still holds the constant of the failed lookup, so the message names that view, for
        // instance ending in "id/iv_head" when the head image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
