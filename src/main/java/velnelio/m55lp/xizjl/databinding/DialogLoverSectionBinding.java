/*
 * Binds the dialog_lover_section layout: three image views found by ID, plus the RelativeLayout
 * root, which is exposed both through getRoot and as rlRoot. inflate builds the tree and hands its
 * root to bind. A missing image view ends bind with a NullPointerException naming that resource.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogLoverSectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBtn;

    @NonNull
    public final ImageView ivClose;

    /**
     * The same instance as the root, set by a cast in bind rather than by an ID lookup.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    private DialogLoverSectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivBtn, @NonNull ImageView ivClose, @NonNull RelativeLayout rlRoot) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivBtn = ivBtn;
        this.ivClose = ivClose;
        this.rlRoot = rlRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoverSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoverSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root, then adds it to
        // parent by hand when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_lover_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoverSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked in the order background, button, close. Only the first absent ID is
            // reported.
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_btn;
            ImageView ivBtn = rootView.findViewById(id);
            if (ivBtn == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // Cast only after all three image views were found. A root of another type throws
            // ClassCastException here, not the missing-view exception.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            return new DialogLoverSectionBinding((RelativeLayout) rootView, ivBg, ivBtn, ivClose,
                    rlRoot);
        }
        // getResourceName yields a package:type/entry string, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
