/*
 * Binds the dialog_line_change layout, whose RoundLinearLayout root also serves as the line
 * container and holds four TextViews. inflate creates the tree and passes it to bind, and bind
 * looks up tv_line01 through tv_line04 in order. Any missing TextView stops binding with an
 * exception that names its id.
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
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class DialogLineChangeBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final RoundLinearLayout llLine;

    @NonNull
    public final TextView tvLine01;

    @NonNull
    public final TextView tvLine02;

    @NonNull
    public final TextView tvLine03;

    @NonNull
    public final TextView tvLine04;

    /**
     * llLine and rootView receive the same object from bind, so the binding holds it twice under
     * two names.
     */
    private DialogLineChangeBinding(@NonNull RoundLinearLayout rootView,
            @NonNull RoundLinearLayout llLine, @NonNull TextView tvLine01,
            @NonNull TextView tvLine02, @NonNull TextView tvLine03, @NonNull TextView tvLine04) {
        this.rootView = rootView;
        this.llLine = llLine;
        this.tvLine01 = tvLine01;
        this.tvLine02 = tvLine02;
        this.tvLine03 = tvLine03;
        this.tvLine04 = tvLine04;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLineChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLineChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the inflated layout itself; if it were true, the
        // inflater would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_line_change, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLineChangeBinding bind(@NonNull View rootView) {
        int id;
        // The root is cast before any id is set or any lookup is made, so a root of the wrong type
        // fails with ClassCastException rather than the missing-view exception.
        missingId: {
            // The root view itself is the line container.
            RoundLinearLayout llLine = (RoundLinearLayout) rootView;

            // findViewById searches the root and all of its descendants, so these TextViews may
            // sit at any depth.
            id = R.id.tv_line01;
            TextView tvLine01 = rootView.findViewById(id);
            if (tvLine01 == null) {
                break missingId;
            }

            id = R.id.tv_line02;
            TextView tvLine02 = rootView.findViewById(id);
            if (tvLine02 == null) {
                break missingId;
            }

            id = R.id.tv_line03;
            TextView tvLine03 = rootView.findViewById(id);
            if (tvLine03 == null) {
                break missingId;
            }

            id = R.id.tv_line04;
            TextView tvLine04 = rootView.findViewById(id);
            if (tvLine04 == null) {
                break missingId;
            }

            // Here llLine and the cast rootView are the same instance, so changes made through
            // llLine also affect getRoot().
            return new DialogLineChangeBinding((RoundLinearLayout) rootView, llLine, tvLine01,
                    tvLine02, tvLine03, tvLine04);
        }
        // Reached only through a break; id is the last value assigned, which is the id of the
        // TextView that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
