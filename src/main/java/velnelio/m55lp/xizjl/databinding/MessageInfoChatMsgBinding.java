/*
 * Inflates the message_info_chat_msg layout and binds its single text view. inflate hands the
 * detached or attached root to bind, which throws NullPointerException naming the ID if that view
 * is missing, and then casts the root to RelativeLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MessageInfoChatMsgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvChatContent;

    /**
     * Private; reached only from bind after the text view lookup succeeds.
     */
    private MessageInfoChatMsgBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvChatContent) {
        this.rootView = rootView;
        this.tvChatContent = tvChatContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageInfoChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageInfoChatMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; the parent only shapes its layout
        // params.
        View root = inflater.inflate(R.layout.message_info_chat_msg, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageInfoChatMsgBinding bind(@NonNull View rootView) {
        // With one view there is no labelled block: a miss is reported right here.
        int id = R.id.tvChatContent;
        TextView tvChatContent = rootView.findViewById(id);
        if (tvChatContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a RelativeLayout.
        return new MessageInfoChatMsgBinding((RelativeLayout) rootView, tvChatContent);
    }
}
