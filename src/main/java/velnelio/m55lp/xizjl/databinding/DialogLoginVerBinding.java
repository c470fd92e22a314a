/*
 * Binds the dialog_login_ver layout, whose LinearLayout root holds one required child, llParent.
 * inflate builds the tree and hands its root to bind. bind finds llParent by ID and throws a
 * NullPointerException naming the resource when no such view exists.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogLoginVerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llParent;

    private DialogLoginVerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent) {
        this.rootView = rootView;
        this.llParent = llParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginVerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginVerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the layout root rather than the parent, then adds
        // that root by hand when asked. parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_login_ver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginVerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.llParent;
            // findViewById tests rootView itself before its descendants. If the root carries this
            // ID, llParent is the root; otherwise it is the first matching descendant.
            LinearLayout llParent = rootView.findViewById(id);
            if (llParent == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after llParent is found, so a root of another
            // type throws ClassCastException here.
            return new DialogLoginVerBinding((LinearLayout) rootView, llParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
