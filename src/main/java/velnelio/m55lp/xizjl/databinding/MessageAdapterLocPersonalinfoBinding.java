/*
 * Inflates the message_adapter_loc_personalinfo layout and holds eight of its child views,
 * including a plain View field, as final references. inflate builds the tree detached and
 * optionally adds it to a parent, then delegates to bind. bind requires every ID to be present and
 * stops at the first missing one, naming it in a NullPointerException. The root is cast to
 * RelativeLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CommonAutoSoftImgView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * All fields are assigned once in the private constructor, so a binding always refers to the same
 * views it was built with.
 */
public final class MessageAdapterLocPersonalinfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonAutoSoftImgView asiChatPics;

    @NonNull
    public final ImageView ivChatAvatar;

    @NonNull
    public final RoundTextView toLiveRoom;

    @NonNull
    public final TextView tvChatIsanchor;

    @NonNull
    public final TextView tvChatNickname;

    @NonNull
    public final TextView tvChatSex;

    @NonNull
    public final TextView tvChatSign;

    @NonNull
    public final View viewChatLine;

    /**
     * Private; bind is the only path to an instance, and it passes views it has already checked
     * for null.
     */
    private MessageAdapterLocPersonalinfoBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonAutoSoftImgView asiChatPics, @NonNull ImageView ivChatAvatar,
            @NonNull RoundTextView toLiveRoom, @NonNull TextView tvChatIsanchor,
            @NonNull TextView tvChatNickname, @NonNull TextView tvChatSex,
            @NonNull TextView tvChatSign, @NonNull View viewChatLine) {
        this.rootView = rootView;
        this.asiChatPics = asiChatPics;
        this.ivChatAvatar = ivChatAvatar;
        this.toLiveRoom = toLiveRoom;
        this.tvChatIsanchor = tvChatIsanchor;
        this.tvChatNickname = tvChatNickname;
        this.tvChatSex = tvChatSex;
        this.tvChatSign = tvChatSign;
        this.viewChatLine = viewChatLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageAdapterLocPersonalinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the caller decides later where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageAdapterLocPersonalinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root rather than the parent; the parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.message_adapter_loc_personalinfo, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageAdapterLocPersonalinfoBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the first missing view is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block, so the constructor below runs only if all
        // eight views are found.
        missingId: {
            id = R.id.asiChatPics;
            CommonAutoSoftImgView asiChatPics = rootView.findViewById(id);
            if (asiChatPics == null) {
                break missingId;
            }

            id = R.id.ivChatAvatar;
            ImageView ivChatAvatar = rootView.findViewById(id);
            if (ivChatAvatar == null) {
                break missingId;
            }

            id = R.id.toLiveRoom;
            RoundTextView toLiveRoom = rootView.findViewById(id);
            if (toLiveRoom == null) {
                break missingId;
            }

            id = R.id.tvChatIsanchor;
            TextView tvChatIsanchor = rootView.findViewById(id);
            if (tvChatIsanchor == null) {
                break missingId;
            }

            id = R.id.tvChatNickname;
            TextView tvChatNickname = rootView.findViewById(id);
            if (tvChatNickname == null) {
                break missingId;
            }

            id = R.id.tvChatSex;
            TextView tvChatSex = rootView.findViewById(id);
            if (tvChatSex == null) {
                break missingId;
            }

            id = R.id.tvChatSign;
            TextView tvChatSign = rootView.findViewById(id);
            if (tvChatSign == null) {
                break missingId;
            }

            id = R.id.viewChatLine;
            View viewChatLine = rootView.findViewById(id);
            if (viewChatLine == null) {
                break missingId;
            }

            // ClassCastException here means the layout's top element is not a RelativeLayout.
            return new MessageAdapterLocPersonalinfoBinding((RelativeLayout) rootView, asiChatPics,
                    ivChatAvatar, toLiveRoom, tvChatIsanchor, tvChatNickname, tvChatSex, tvChatSign,
                    viewChatLine);
        }
        // id holds the last ID assigned before the break. If only tvChatSex is missing, the
        // message names tvChatSex, after the five earlier lookups have succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
