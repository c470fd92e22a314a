/*
 * Inflates the message_adapter_dynamic layout and finds ten of its child views by ID, keeping them
 * in final fields so callers can reach them without searching the tree again. Both inflate
 * overloads end in bind. bind looks the views up in a fixed order and throws NullPointerException
 * naming the first ID it cannot find. An instance is built only when all ten are found, and the
 * root must be a LinearLayout because bind casts it to that class.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selector.picture.ui.widget.PressedImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.audio.AudioItemView;
import velnelio.m55lp.xizjl.block.MonitorTextView;
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout;

/**
 * Holds one inflated layout's root and children; every field is final and set once, so an instance
 * never changes after bind returns it.
 */
public final class MessageAdapterDynamicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AudioItemView audioItemView;

    @NonNull
    public final ConstraintLayout dynamicContainer;

    @NonNull
    public final ImageView ivAnchor;

    @NonNull
    public final PressedImageView ivVideoCover;

    @NonNull
    public final RecyclerView picRecy;

    @NonNull
    public final RelativeLayout rlVideo;

    @NonNull
    public final MonitorTextView tvContent;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final RoundFrameLayout tvPicNumber;

    @NonNull
    public final TextView tvVideoTime;

    /**
     * Private, so every instance comes from bind after all ten lookups have succeeded; the
     * arguments are stored without further checks.
     */
    private MessageAdapterDynamicBinding(@NonNull LinearLayout rootView,
            @NonNull AudioItemView audioItemView, @NonNull ConstraintLayout dynamicContainer,
            @NonNull ImageView ivAnchor, @NonNull PressedImageView ivVideoCover,
            @NonNull RecyclerView picRecy, @NonNull RelativeLayout rlVideo,
            @NonNull MonitorTextView tvContent, @NonNull TextView tvNickName,
            @NonNull RoundFrameLayout tvPicNumber, @NonNull TextView tvVideoTime) {
        this.rootView = rootView;
        this.audioItemView = audioItemView;
        this.dynamicContainer = dynamicContainer;
        this.ivAnchor = ivAnchor;
        this.ivVideoCover = ivVideoCover;
        this.picRecy = picRecy;
        this.rlVideo = rlVideo;
        this.tvContent = tvContent;
        this.tvNickName = tvNickName;
        this.tvPicNumber = tvPicNumber;
        this.tvVideoTime = tvVideoTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageAdapterDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageAdapterDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed on purpose so the inflater returns the layout's own root, not the
        // parent, which bind needs. The parent is still passed so the root gets layout params
        // suited to that container.
        View root = inflater.inflate(R.layout.message_adapter_dynamic, parent, false);
        // Attaching is done by hand after inflation; with attachToParent true, parent must be
        // non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageAdapterDynamicBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the first missing view is reported by its resource name.
        int id;
        // The labelled block lets any failed lookup jump past the constructor call straight to the
        // error path below, without nested ifs.
        missingId: {
            id = R.id.audioItemView;
            AudioItemView audioItemView = rootView.findViewById(id);
            if (audioItemView == null) {
                break missingId;
            }

            id = R.id.dynamicContainer;
            ConstraintLayout dynamicContainer = rootView.findViewById(id);
            if (dynamicContainer == null) {
                break missingId;
            }

            id = velnelio.m55lp.xizjl.R.id.ivAnchor;
            ImageView ivAnchor = rootView.findViewById(id);
            if (ivAnchor == null) {
                break missingId;
            }

            id = R.id.ivVideoCover;
            PressedImageView ivVideoCover = rootView.findViewById(id);
            if (ivVideoCover == null) {
                break missingId;
            }

            id = R.id.picRecy;
            RecyclerView picRecy = rootView.findViewById(id);
            if (picRecy == null) {
                break missingId;
            }

            id = R.id.rlVideo;
            RelativeLayout rlVideo = rootView.findViewById(id);
            if (rlVideo == null) {
                break missingId;
            }

            id = R.id.tvContent;
            MonitorTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvPicNumber;
            RoundFrameLayout tvPicNumber = rootView.findViewById(id);
            if (tvPicNumber == null) {
                break missingId;
            }

            id = R.id.tvVideoTime;
            TextView tvVideoTime = rootView.findViewById(id);
            if (tvVideoTime == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new MessageAdapterDynamicBinding((LinearLayout) rootView, audioItemView,
                    dynamicContainer, ivAnchor, ivVideoCover, picRecy, rlVideo, tvContent, tvNickName,
                    tvPicNumber, tvVideoTime);
        }
        // id still holds the failed lookup's ID. For example, if audioItemView and
        // dynamicContainer are found but ivAnchor is not, the message names ivAnchor, and the
        // views after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
