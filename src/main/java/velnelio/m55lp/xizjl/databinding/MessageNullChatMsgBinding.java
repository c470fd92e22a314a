/*
 * Inflates the message_null_chat_msg layout and wraps its root with no child view references. bind
 * only rejects a null root and casts it to LinearLayout, so getRoot is the sole way to reach the
 * layout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MessageNullChatMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds only the root; the layout exposes no child fields.
     */
    private MessageNullChatMsgBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageNullChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageNullChatMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root itself is returned; any attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.message_null_chat_msg, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageNullChatMsgBinding bind(@NonNull View rootView) {
        // With no child views to look up, this null check is the only validation; a non-null root
        // of the wrong class fails on the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MessageNullChatMsgBinding((LinearLayout) rootView);
    }
}
