/*
 * Wraps the bga_banner_item_image layout, whose root is itself an ImageView with no children, so
 * binding is only a null check and a cast.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import velnelio.m55lp.xizjl.R;

public final class BgaBannerItemImageBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private BgaBannerItemImageBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static BgaBannerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BgaBannerItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bga_banner_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BgaBannerItemImageBinding bind(@NonNull View rootView) {
        // Because there are no child IDs to look up, a null view fails here at once with a
        // NullPointerException whose message is "rootView".
        Objects.requireNonNull(rootView, "rootView");

        // A view that is not an ImageView throws ClassCastException.
        return new BgaBannerItemImageBinding((ImageView) rootView);
    }
}
