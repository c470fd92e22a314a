/*
 * Binds the dialog_new_pk_tips layout, which holds a title, a tips text and cancel and confirm
 * buttons under a RoundConstraintLayout from the shape package. Callers get an instance either
 * through inflate, which creates the tree and then binds it, or through bind on a tree they
 * already hold. bind returns only after all four views are found, and otherwise throws with the
 * missing view's resource name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

import velnelio.m55lp.xizjl.view.shape.RoundTextView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class DialogNewPkTipsBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final TextView tipsContentTv;

    @NonNull
    public final RoundTextView tvCancel;

    @NonNull
    public final RoundTextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    private DialogNewPkTipsBinding(@NonNull RoundConstraintLayout rootView, @NonNull TextView tipsContentTv, @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tipsContentTv = tipsContentTv;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogNewPkTipsBinding bind(@NonNull View rootView) {
        // The lookups are nested so that each later one runs only if the previous one succeeded;
        // id therefore ends up holding the ID of the first view not found.
        int id = 2131301026;
        TextView tipsContentTv = (TextView) rootView.findViewById(2131301026);
        if (tipsContentTv != null) {
            id = 2131301124;
            RoundTextView tvCancel = (RoundTextView) rootView.findViewById(2131301124);
            if (tvCancel != null) {
                id = 2131301137;
                RoundTextView tvConfirm = (RoundTextView) rootView.findViewById(2131301137);
                if (tvConfirm != null) {
                    // Unlike the other IDs, this one comes from the imported R class; the layout
                    // below uses the app's R by its full name because both classes are named R.
                    id = R.id.tvTitle;
                    TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
                    if (tvTitle != null) {
                        return new DialogNewPkTipsBinding((RoundConstraintLayout) rootView, tipsContentTv, tvCancel, tvConfirm, tvTitle);
                    }
                }
            }
        }
        // getResourceName resolves the ID against the root's resources to give a readable name in
        // the NullPointerException message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogNewPkTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewPkTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added with addView after inflation, so parent
        // must not be null in that case.
        View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.dialog_new_pk_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
