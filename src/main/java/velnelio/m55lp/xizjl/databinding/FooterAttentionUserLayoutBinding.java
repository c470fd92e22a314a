/*
 * Wraps the footer layout, whose root is itself the only bound view. bind checks the root for
 * null, casts it to RoundLinearLayout and stores it twice, as the private root and as the public
 * roundFooterLayout, so both fields refer to the same object. inflate builds the layout and
 * delegates to bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class FooterAttentionUserLayoutBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final RoundLinearLayout roundFooterLayout;

    private FooterAttentionUserLayoutBinding(@NonNull RoundLinearLayout rootView,
            @NonNull RoundLinearLayout roundFooterLayout) {
        this.rootView = rootView;
        this.roundFooterLayout = roundFooterLayout;
    }

    @NonNull
    @Override
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterAttentionUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterAttentionUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root, not parent. A
        // true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.footer_attention_user_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterAttentionUserLayoutBinding bind(@NonNull View rootView) {
        // No child lookup happens here. A null root fails with the message rootView, and a root of
        // another type fails with ClassCastException at the cast below.
        Objects.requireNonNull(rootView, "rootView");
        RoundLinearLayout roundFooterLayout1 = (RoundLinearLayout) rootView;

        return new FooterAttentionUserLayoutBinding((RoundLinearLayout) rootView,
                roundFooterLayout1);
    }
}
