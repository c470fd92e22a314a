/*
 * Binds an item_ai_assistant_chat_list_layout row: a ConstraintLayout root with a LinearLayout
 * content container, a head image and a time text. bind looks up those three children by ID and
 * throws a NullPointerException naming the first missing one. The inflate overloads build the view
 * from the layout and delegate to bind. The root is exposed twice, through getRoot and the public
 * rootLayout field.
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

public final class ItemAiAssistantChatListLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ImageView headImgIv;

    /**
     * Holds the same object as rootView, so it needs no lookup and can never be missing.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public static ItemAiAssistantChatListLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentContainer;
            LinearLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.headImgIv;
            ImageView headImgIv = rootView.findViewById(id);
            if (headImgIv == null) {
                break missingId;
            }

            // The cast sits between lookups. If contentContainer and headImgIv are found but the
            // root is not a ConstraintLayout, ClassCastException is thrown before timeTv is even
            // checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.timeTv;
            TextView timeTv = rootView.findViewById(id);
            if (timeTv == null) {
                break missingId;
            }

            return new ItemAiAssistantChatListLayoutBinding((ConstraintLayout) rootView,
                    contentContainer, headImgIv, rootLayout, timeTv);
        }
        // Example: with contentContainer and headImgIv found but timeTv absent, id is R.id.timeTv
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemAiAssistantChatListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiAssistantChatListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ai_assistant_chat_list_layout, parent, false);
        // Adding by hand keeps bind working on the inflated row itself. A true attachToParent with
        // a null parent throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemAiAssistantChatListLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout contentContainer, @NonNull ImageView headImgIv,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.headImgIv = headImgIv;
        this.rootLayout = rootLayout;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
