/*
 * Binds the dialog_look_head_box layout. It exposes two image views, a background RelativeLayout
 * and three text views, all found by ID, plus the root itself as rlRoot. inflate builds the tree
 * and passes its root to bind. bind checks the six IDs in order and raises a NullPointerException
 * naming the first one that matches no view.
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

public final class DialogLookHeadBoxBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final RelativeLayout rlBg;

    /**
     * The same object as the root from getRoot. bind takes it by casting the root, not by ID, so
     * the root needs no ID.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvBoxName;

    @NonNull
    public final TextView tvDeadline;

    @NonNull
    public final TextView tvWay;

    private DialogLookHeadBoxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivHead, @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlRoot,
            @NonNull TextView tvBoxName, @NonNull TextView tvDeadline, @NonNull TextView tvWay) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivHead = ivHead;
        this.rlBg = rlBg;
        this.rlRoot = rlRoot;
        this.tvBoxName = tvBoxName;
        this.tvDeadline = tvDeadline;
        this.tvWay = tvWay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLookHeadBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLookHeadBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the returned view is the layout root that bind expects. The manual
        // addView then attaches it, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_look_head_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLookHeadBoxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run close icon, head image, background, then the three text views. The first
            // missing one is the only one reported. For example, with iv_head and tv_way both
            // absent, the message names iv_head.
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.rl_bg;
            RelativeLayout rlBg = rootView.findViewById(id);
            if (rlBg == null) {
                break missingId;
            }

            // This cast sits between the lookups. A root that is not a RelativeLayout throws
            // ClassCastException only after the first three IDs were found, and before the text
            // views are checked.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tv_box_name;
            TextView tvBoxName = rootView.findViewById(id);
            if (tvBoxName == null) {
                break missingId;
            }

            id = R.id.tv_deadline;
            TextView tvDeadline = rootView.findViewById(id);
            if (tvDeadline == null) {
                break missingId;
            }

            id = R.id.tv_way;
            TextView tvWay = rootView.findViewById(id);
            if (tvWay == null) {
                break missingId;
            }

            return new DialogLookHeadBoxBinding((RelativeLayout) rootView, ivClose, ivHead, rlBg,
                    rlRoot, tvBoxName, tvDeadline, tvWay);
        }
        // Turns the failing ID into its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
