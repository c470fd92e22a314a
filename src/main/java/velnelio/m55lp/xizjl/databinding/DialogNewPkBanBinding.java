/*
 * Binds the dialog_new_pk_ban layout, whose root is a RoundConstraintLayout from the app's view
 * package, and exposes a countdown text, a tips text and a confirm button. The two inflate
 * overloads create the tree and pass it to bind. bind checks each child and throws if any is
 * missing, so callers never see a partly filled binding.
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

public final class DialogNewPkBanBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final TextView banCountDown;

    @NonNull
    public final TextView blackInfoTips;

    @NonNull
    public final RoundTextView tvConfirm;

    private DialogNewPkBanBinding(@NonNull RoundConstraintLayout rootView, @NonNull TextView banCountDown, @NonNull TextView blackInfoTips, @NonNull RoundTextView tvConfirm) {
        this.rootView = rootView;
        this.banCountDown = banCountDown;
        this.blackInfoTips = blackInfoTips;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogNewPkBanBinding bind(@NonNull View rootView) {
        // Each step records the ID it is about to look up; when a lookup fails, the rest of the
        // nested ifs is skipped and that ID is reported below. If blackInfoTips is missing, the
        // exception names the second ID, not the first.
        int id = 2131296573;
        TextView banCountDown = (TextView) rootView.findViewById(2131296573);
        if (banCountDown != null) {
            id = 2131296622;
            TextView blackInfoTips = (TextView) rootView.findViewById(2131296622);
            if (blackInfoTips != null) {
                id = 2131301137;
                RoundTextView tvConfirm = (RoundTextView) rootView.findViewById(2131301137);
                if (tvConfirm != null) {
                    // The root must be this RoundConstraintLayout type, and each view passed in
                    // has the type it was cast to above.
                    return new DialogNewPkBanBinding((RoundConstraintLayout) rootView, banCountDown, blackInfoTips, tvConfirm);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogNewPkBanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewPkBanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the new root, and attaching afterwards keeps
        // that root as the binding's root; attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_new_pk_ban, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
