/*
 * Inflates the message_adapter_loc_dynamic layout and binds seven of its child views, from the
 * audio item and the constraint container to the time text, into final fields. The inflate
 * overloads create the view tree and hand it to bind. bind checks each ID in a fixed order and
 * stops at the first one it cannot find, throwing NullPointerException with that resource name.
 * The root has to be a RelativeLayout for the final cast to succeed.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.audio.AudioItemView;
import velnelio.m55lp.xizjl.block.MonitorTextView;

/**
 * Immutable holder for one inflated row; callers read the public fields directly and get the root
 * through getRoot.
 */
public final class MessageAdapterLocDynamicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AudioItemView audioChatVoice;

    @NonNull
    public final ConstraintLayout clChatDynamic;

    @NonNull
    public final FrameLayout flChatDynamicVideo;

    @NonNull
    public final ImageView ivChatDynamicImage;

    @NonNull
    public final MonitorTextView tvChatDynamicContent;

    @NonNull
    public final TextView tvChatDynamicLoction;

    @NonNull
    public final TextView tvChatDynamicTime;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private MessageAdapterLocDynamicBinding(@NonNull RelativeLayout rootView,
            @NonNull AudioItemView audioChatVoice, @NonNull ConstraintLayout clChatDynamic,
            @NonNull FrameLayout flChatDynamicVideo, @NonNull ImageView ivChatDynamicImage,
            @NonNull MonitorTextView tvChatDynamicContent, @NonNull TextView tvChatDynamicLoction,
            @NonNull TextView tvChatDynamicTime) {
        this.rootView = rootView;
        this.audioChatVoice = audioChatVoice;
        this.clChatDynamic = clChatDynamic;
        this.flChatDynamicVideo = flChatDynamicVideo;
        this.ivChatDynamicImage = ivChatDynamicImage;
        this.tvChatDynamicContent = tvChatDynamicContent;
        this.tvChatDynamicLoction = tvChatDynamicLoction;
        this.tvChatDynamicTime = tvChatDynamicTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageAdapterLocDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageAdapterLocDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root itself; attaching, if
        // asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.message_adapter_loc_dynamic, parent, false);
        // attachToParent true with a null parent fails in addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageAdapterLocDynamicBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the first missing view is reported by its resource name.
        int id;
        // Any break jumps to the error path after the block, skipping the remaining lookups and
        // the constructor.
        missingId: {
            id = R.id.audioChatVoice;
            AudioItemView audioChatVoice = rootView.findViewById(id);
            if (audioChatVoice == null) {
                break missingId;
            }

            id = R.id.cl_chat_dynamic;
            ConstraintLayout clChatDynamic = rootView.findViewById(id);
            if (clChatDynamic == null) {
                break missingId;
            }

            id = R.id.fl_chat_dynamic_video;
            FrameLayout flChatDynamicVideo = rootView.findViewById(id);
            if (flChatDynamicVideo == null) {
                break missingId;
            }

            id = R.id.iv_chat_dynamic_image;
            ImageView ivChatDynamicImage = rootView.findViewById(id);
            if (ivChatDynamicImage == null) {
                break missingId;
            }

            id = R.id.tv_chat_dynamic_content;
            MonitorTextView tvChatDynamicContent = rootView.findViewById(id);
            if (tvChatDynamicContent == null) {
                break missingId;
            }

            id = R.id.tv_chat_dynamic_loction;
            TextView tvChatDynamicLoction = rootView.findViewById(id);
            if (tvChatDynamicLoction == null) {
                break missingId;
            }

            id = R.id.tv_chat_dynamic_time;
            TextView tvChatDynamicTime = rootView.findViewById(id);
            if (tvChatDynamicTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new MessageAdapterLocDynamicBinding((RelativeLayout) rootView, audioChatVoice,
                    clChatDynamic, flChatDynamicVideo, ivChatDynamicImage, tvChatDynamicContent,
                    tvChatDynamicLoction, tvChatDynamicTime);
        }
        // Reports the ID in id at the moment of the break. For example, a missing
        // fl_chat_dynamic_video is named here even if the views after it are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
