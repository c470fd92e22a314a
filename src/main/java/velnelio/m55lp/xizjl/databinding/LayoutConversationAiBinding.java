/*
 * Gives typed access to the six child views of layout_conversation_ai, which shows an AI
 * assistant's entry in a conversation list: its icon, name, flag and official badges, last content
 * and push time. The inflate overloads create the view tree and always finish in bind. bind checks
 * the children one at a time in a fixed order and stops at the first missing one. A binding holds
 * final references, so it stays tied to the views it was built from.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutConversationAiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundTextView aiAssistantFlag;

    @NonNull
    public final CircleImageFrameView aiAssistantIcon;

    @NonNull
    public final TextView aiAssistantLastContent;

    @NonNull
    public final TextView aiAssistantName;

    @NonNull
    public final RoundTextView aiAssistantOfficial;

    @NonNull
    public final TextView aiAssistantPushTime;

    /**
     * Only bind calls this, and only after all six lookups have returned non-null views.
     */
    private LayoutConversationAiBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RoundTextView aiAssistantFlag,
                                        @NonNull CircleImageFrameView aiAssistantIcon,
                                        @NonNull TextView aiAssistantLastContent, @NonNull TextView aiAssistantName,
                                        @NonNull RoundTextView aiAssistantOfficial, @NonNull TextView aiAssistantPushTime) {
        this.rootView = rootView;
        this.aiAssistantFlag = aiAssistantFlag;
        this.aiAssistantIcon = aiAssistantIcon;
        this.aiAssistantLastContent = aiAssistantLastContent;
        this.aiAssistantName = aiAssistantName;
        this.aiAssistantOfficial = aiAssistantOfficial;
        this.aiAssistantPushTime = aiAssistantPushTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConversationAiBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is neither given layout params from a container nor attached; the caller must
        // add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConversationAiBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, which bind needs,
        // rather than the parent. Attaching happens by hand below. Passing attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_conversation_ai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConversationAiBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so when a break leaves the block it names the view
        // that was missing. Lookups after the failing one are never tried.
        int id;
        missingId: {
            id = R.id.aiAssistantFlag;
            RoundTextView aiAssistantFlag = rootView.findViewById(R.id.aiAssistantFlag);
            if (aiAssistantFlag == null) {
                break missingId;
            }
            // The XML ID is ai_assistant_icon while the field is aiAssistantIcon. Renaming the ID
            // in the layout means changing both this assignment and the lookup.
            id = R.id.ai_assistant_icon;
            CircleImageFrameView aiAssistantIcon = rootView.findViewById(R.id.ai_assistant_icon);
            if (aiAssistantIcon == null) {
                break missingId;
            }
            id = R.id.aiAssistantLastContent;
            TextView aiAssistantLastContent = rootView.findViewById(R.id.aiAssistantLastContent);
            if (aiAssistantLastContent == null) {
                break missingId;
            }
            id = R.id.aiAssistantName;
            TextView aiAssistantName = rootView.findViewById(R.id.aiAssistantName);
            if (aiAssistantName == null) {
                break missingId;
            }
            id = R.id.aiAssistantOfficial;
            RoundTextView aiAssistantOfficial = rootView.findViewById(R.id.aiAssistantOfficial);
            if (aiAssistantOfficial == null) {
                break missingId;
            }
            id = R.id.aiAssistantPushTime;
            TextView aiAssistantPushTime = rootView.findViewById(R.id.aiAssistantPushTime);
            if (aiAssistantPushTime == null) {
                break missingId;
            }
            // The root is cast only after every lookup succeeds. A root that is not a
            // ConstraintLayout therefore throws ClassCastException here instead of the
            // missing-view error.
            return new LayoutConversationAiBinding((ConstraintLayout) rootView, aiAssistantFlag, aiAssistantIcon,
                    aiAssistantLastContent, aiAssistantName, aiAssistantOfficial, aiAssistantPushTime);
        }
        // getResourceName turns the numeric ID back into its resource name, so the exception names
        // the view, for example one ending in id/aiAssistantPushTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
