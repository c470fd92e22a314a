/*
 * Binds layout_custom_toast, whose root is itself a single TextView. The inflate overloads create
 * that view and pass it to bind, which wraps it without any child lookup.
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

public final class LayoutCustomToastBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView customToastText;

    private LayoutCustomToastBinding(@NonNull TextView rootView, @NonNull TextView customToastText) {
        this.rootView = rootView;
        this.customToastText = customToastText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the TextView itself is returned; attaching is done by addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_custom_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomToastBinding bind(@NonNull View rootView) {
        // No child lookup is needed, so this is the only check. A null root throws with the
        // message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // customToastText and the root are the same object. A root that is not a TextView throws
        // ClassCastException here.
        TextView customToastText = (TextView) rootView;

        return new LayoutCustomToastBinding((TextView) rootView, customToastText);
    }
}
