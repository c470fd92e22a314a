/*
 * Binds the dialog_new_pk_black_list_rule layout, which holds a close icon, a rule title and a
 * content text inside a RoundConstraintLayout from the shape package. bind checks the three
 * children in order and reports the first missing one by resource name. The inflate overloads
 * build the tree from the layout resource before delegating to bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class DialogNewPkBlackListRuleBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView ruleTitleTv;

    @NonNull
    public final TextView tipsContent;

    private DialogNewPkBlackListRuleBinding(@NonNull RoundConstraintLayout rootView, @NonNull ImageView closeIv, @NonNull TextView ruleTitleTv, @NonNull TextView tipsContent) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.ruleTitleTv = ruleTitleTv;
        this.tipsContent = tipsContent;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogNewPkBlackListRuleBinding bind(@NonNull View rootView) {
        // Because id is set before each findViewById, the ID held after the nested ifs is the one
        // whose lookup returned null.
        int id = 2131296902;
        ImageView closeIv = (ImageView) rootView.findViewById(2131296902);
        if (closeIv != null) {
            id = 2131300487;
            TextView ruleTitleTv = (TextView) rootView.findViewById(2131300487);
            if (ruleTitleTv != null) {
                id = 2131301025;
                TextView tipsContent = (TextView) rootView.findViewById(2131301025);
                if (tipsContent != null) {
                    // The constructor receives only views that have already been checked for null,
                    // which matches the @NonNull fields.
                    return new DialogNewPkBlackListRuleBinding((RoundConstraintLayout) rootView, closeIv, ruleTitleTv, tipsContent);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogNewPkBlackListRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewPkBlackListRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; attaching is done below only when
        // requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.dialog_new_pk_black_list_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
