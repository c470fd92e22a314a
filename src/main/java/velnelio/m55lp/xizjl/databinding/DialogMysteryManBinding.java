/*
 * Binds the dialog_mystery_man layout, whose root is a RelativeLayout, and exposes the rounded
 * frame and two text views. inflate builds the tree and passes it to bind, which checks each child
 * before constructing, so every public field is non-null once an instance exists.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RoundAngleFrameLayout;

public final class DialogMysteryManBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundAngleFrameLayout rlRootLayout;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvOut;

    private DialogMysteryManBinding(@NonNull RelativeLayout rootView, @NonNull RoundAngleFrameLayout rlRootLayout, @NonNull TextView tvMore, @NonNull TextView tvOut) {
        this.rootView = rootView;
        this.rlRootLayout = rlRootLayout;
        this.tvMore = tvMore;
        this.tvOut = tvOut;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogMysteryManBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first null; id then still names the missing
        // view for the exception thrown after the nested checks.
        int id = R.id.rl_root_layout;
        RoundAngleFrameLayout rlRootLayout = (RoundAngleFrameLayout) rootView.findViewById(R.id.rl_root_layout);
        if (rlRootLayout != null) {
            id = R.id.tv_more;
            TextView tvMore = (TextView) rootView.findViewById(R.id.tv_more);
            if (tvMore != null) {
                id = R.id.tv_out;
                TextView tvOut = (TextView) rootView.findViewById(R.id.tv_out);
                if (tvOut != null) {
                    // The cast requires the layout's top-level view to be a RelativeLayout.
                    return new DialogMysteryManBinding((RelativeLayout) rootView, rlRootLayout, tvMore, tvOut);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogMysteryManBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMysteryManBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so that it returns the inflated root itself; a caller asking to
        // attach must supply a non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.dialog_mystery_man, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
