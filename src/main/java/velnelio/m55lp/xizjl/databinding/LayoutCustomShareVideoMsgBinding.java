/*
 * Binds layout_custom_share_video_msg, a LinearLayout for a shared video item with a pressable
 * cover, a circular head image, a nickname and a title. The inflate overloads build the tree and
 * always end in bind. bind resolves each child by ID, leaves the labelled block on the first null
 * result, and then throws an exception naming that ID. Only a complete set of views produces a
 * binding, and its fields never change afterwards.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selector.picture.ui.widget.PressedImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class LayoutCustomShareVideoMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PressedImageView ivCover;

    @NonNull
    public final CircleImageFrameView ivHead;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind with four views already confirmed non-null.
     */
    private LayoutCustomShareVideoMsgBinding(@NonNull LinearLayout rootView, @NonNull PressedImageView ivCover,
                                             @NonNull CircleImageFrameView ivHead, @NonNull TextView tvNickname,
                                             @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivHead = ivHead;
        this.tvNickname = tvNickname;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomShareVideoMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomShareVideoMsgBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes the inflater return the layout root rather than parent,
        // which is the view bind must search. Passing attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.layout_custom_share_video_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomShareVideoMsgBinding bind(@NonNull View rootView) {
        // id mirrors whichever lookup is running, so the error path after the block always reports
        // the view that was absent.
        int id;
        missingId: {
            id = R.id.iv_cover;
            PressedImageView ivCover = rootView.findViewById(R.id.iv_cover);
            if (ivCover == null) {
                break missingId;
            }
            // iv_head is typed as CircleImageFrameView. findViewById casts to the declared type,
            // so a different view class under this ID throws ClassCastException rather than taking
            // the missing-view path.
            id = R.id.iv_head;
            CircleImageFrameView ivHead = rootView.findViewById(R.id.iv_head);
            if (ivHead == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only when all four children exist. The root is cast to LinearLayout here,
            // after the lookups.
            return new LayoutCustomShareVideoMsgBinding((LinearLayout) rootView, ivCover, ivHead,
                    tvNickname, tvTitle);
        }
        // Example: with iv_cover and iv_head present but tv_nickname absent, id is
        // R.id.tv_nickname and the message ends with its resource name. tv_title is not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
