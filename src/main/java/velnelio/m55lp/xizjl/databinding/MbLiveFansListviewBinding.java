/*
 * Binds the mb_live_fans_listview layout, whose root is a single ListView and which exposes no
 * child fields. bind null-checks and casts the given view. Both inflate overloads inflate the
 * layout, optionally add it to a parent, and go through bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import velnelio.m55lp.xizjl.R;

public final class MbLiveFansListviewBinding implements ViewBinding {
    @NonNull
    private final ListView rootView;

    private MbLiveFansListviewBinding(@NonNull ListView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MbLiveFansListviewBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView. A view that is not a
        // ListView fails the cast below with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new MbLiveFansListviewBinding((ListView) view);
    }

    @NonNull
    public static MbLiveFansListviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MbLiveFansListviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Inflates detached and attaches through addView, so attachToRoot true needs a non-null
        // viewGroup.
        View view = layoutInflater.inflate(R.layout.mb_live_fans_listview, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
