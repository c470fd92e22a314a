/*
 * Binds an item_adapter_zhifu row: a ConstraintLayout root holding a mostSelectIv ImageView and a
 * custom ZhiFuItemView. bind looks up these two by ID, mostSelectIv first, and throws a
 * NullPointerException with the resource name of whichever is missing first. The inflate overloads
 * create the view from item_adapter_zhifu and pass it to bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.ZhiFuItemView;

public final class ItemAdapterZhifuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mostSelectIv;

    @NonNull
    public final ZhiFuItemView zhifuItem;

    @NonNull
    public static ItemAdapterZhifuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mostSelectIv;
            ImageView mostSelectIv = rootView.findViewById(id);
            if (mostSelectIv == null) {
                break missingId;
            }

            id = R.id.zhifuItem;
            // findViewById is generic, so the result is cast to ZhiFuItemView by this assignment.
            // A view with this ID but of another type throws ClassCastException rather than
            // breaking out to the missing-ID path.
            ZhiFuItemView zhifuItem = rootView.findViewById(id);
            if (zhifuItem == null) {
                break missingId;
            }

            return new ItemAdapterZhifuBinding((ConstraintLayout) rootView, mostSelectIv,
                    zhifuItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemAdapterZhifuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterZhifuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps parent-based layout params on the root.
        // Inflating with no parent drops the root's layout_ attributes.
        View root = inflater.inflate(R.layout.item_adapter_zhifu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemAdapterZhifuBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView mostSelectIv, @NonNull ZhiFuItemView zhifuItem) {
        this.rootView = rootView;
        this.mostSelectIv = mostSelectIv;
        this.zhifuItem = zhifuItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
