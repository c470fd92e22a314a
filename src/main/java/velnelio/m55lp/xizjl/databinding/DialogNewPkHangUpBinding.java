/*
 * Binds the dialog_new_pk_hang_up layout and exposes a tips text, cancel and confirm buttons and a
 * title under a RoundConstraintLayout root. Its lookups and IDs match those of
 * DialogNewPkTipsBinding, and only the inflated layout and the package of the root type differ.
 * bind checks each view in turn and throws an exception naming the first one that is missing.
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

import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogNewPkHangUpBinding implements ViewBinding {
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

    private DialogNewPkHangUpBinding(@NonNull RoundConstraintLayout rootView, @NonNull TextView tipsContentTv, @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvConfirm, @NonNull TextView tvTitle) {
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
    public static DialogNewPkHangUpBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so the exception after the nested ifs names the
        // first absent view. For example, if tvConfirm is missing, id holds the confirm ID at that
        // point.
        int id = 2131301026;
        TextView tipsContentTv = (TextView) rootView.findViewById(2131301026);
        if (tipsContentTv != null) {
            id = 2131301124;
            RoundTextView tvCancel = (RoundTextView) rootView.findViewById(2131301124);
            if (tvCancel != null) {
                id = 2131301137;
                RoundTextView tvConfirm = (RoundTextView) rootView.findViewById(2131301137);
                if (tvConfirm != null) {
                    // The title ID is taken from the imported R class, while the layout below is
                    // named through the fully qualified app R class, because two classes both
                    // named R cannot be imported into one file.
                    id = R.id.tvTitle;
                    TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
                    if (tvTitle != null) {
                        // Reached only after all four lookups succeed; the root cast requires a
                        // RoundConstraintLayout at the top of the layout.
                        return new DialogNewPkHangUpBinding((RoundConstraintLayout) rootView, tipsContentTv, tvCancel, tvConfirm, tvTitle);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogNewPkHangUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewPkHangUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The R class is written out in full because the imported R belongs to another package.
        // Passing false keeps the inflater from attaching, so the returned view is the inflated
        // root.
        View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.dialog_new_pk_hang_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
