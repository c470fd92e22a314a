/*
 * Holds typed references to the change_account layout: a LinearLayout root, an OK Button, two
 * EditTexts, and an included title bar exposed as its own TitleTabBarBinding. inflate builds the
 * layout and passes the root to bind. bind checks the four IDs in order, binds the title bar
 * include as soon as it is found, and either constructs the holder or throws an exception naming
 * the first missing ID.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ChangeAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btOk;

    /**
     * Stores the nested binding for the included title bar rather than its root view.
     */
    @NonNull
    public final TitleTabBarBinding changeTitleLayout;

    @NonNull
    public final EditText etSetAccountname;

    @NonNull
    public final EditText etSetAccountpwd;

    private ChangeAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btOk,
            @NonNull TitleTabBarBinding changeTitleLayout, @NonNull EditText etSetAccountname,
            @NonNull EditText etSetAccountpwd) {
        this.rootView = rootView;
        this.btOk = btOk;
        this.changeTitleLayout = changeTitleLayout;
        this.etSetAccountname = etSetAccountname;
        this.etSetAccountpwd = etSetAccountpwd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root neither receives container layout params nor is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as this layout's root. Attaching is left to the
        // explicit addView.
        View root = inflater.inflate(R.layout.change_account, parent, false);
        // With attachToParent true, a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeAccountBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still identifies the failed
        // lookup.
        int id;
        // Success returns inside the block, and any null lookup breaks out to the exception. If
        // et_set_accountpwd is absent, the three earlier steps succeed and only that ID is
        // reported.
        missingId: {
            id = R.id.bt_ok;
            Button btOk = rootView.findViewById(id);
            if (btOk == null) {
                break missingId;
            }

            id = R.id.change_title_layout;
            View changeTitleLayout = rootView.findViewById(id);
            if (changeTitleLayout == null) {
                break missingId;
            }
            // The nested bind runs before the EditText lookups. If it throws, that exception
            // reaches the caller before any missing EditText is reported.
            TitleTabBarBinding binding_changeTitleLayout = TitleTabBarBinding.bind(changeTitleLayout);

            id = R.id.et_set_accountname;
            EditText etSetAccountname = rootView.findViewById(id);
            if (etSetAccountname == null) {
                break missingId;
            }

            id = R.id.et_set_accountpwd;
            EditText etSetAccountpwd = rootView.findViewById(id);
            if (etSetAccountpwd == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout.
            return new ChangeAccountBinding((LinearLayout) rootView, btOk, binding_changeTitleLayout,
                    etSetAccountname, etSetAccountpwd);
        }
        // Resolves the stored numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
