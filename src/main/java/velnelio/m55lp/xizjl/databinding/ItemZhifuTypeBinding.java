/*
 * Binds the item_zhifu_type layout's selection marker, icon and label to typed fields. inflate
 * inflates the layout into a required parent and passes that parent to bind. bind finds the three
 * views by id in the order iv_selected, iv_zhifu, tv_zhifu and throws on the first one that is
 * missing. A returned binding therefore never holds a null view, and its root is the parent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import velnelio.m55lp.xizjl.R;

/**
 * 充值方式数据绑定
 */
public final class ItemZhifuTypeBinding implements ViewBinding {
    /**
     * 根视图
     */
    @NonNull
    private final View rootView;

    /**
     * 选中状态
     */
    @NonNull
    public final ImageView ivSelected;

    /**
     * 支付方式图标
     */
    @NonNull
    public final ImageView ivZhifu;

    /**
     * 支付方式类型文字
     */
    @NonNull
    public final TextView tvZhifu;

    /**
     * Reached only from bind, after all three lookups have succeeded.
     */
    private ItemZhifuTypeBinding(@NonNull View rootView,
                                  @NonNull ImageView ivSelected,
                                  @NonNull ImageView ivZhifu,
                                  @NonNull TextView tvZhifu) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.ivZhifu = ivZhifu;
        this.tvZhifu = tvZhifu;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * 绑定View
     *
     * @param view 视图
     * @return 数据绑定
     */
    @NonNull
    public static ItemZhifuTypeBinding bind(@NonNull View view) {
        // Keeps the id of the most recent lookup, so after a break it is the id of the first
        // missing view.
        int viewId;
        missingId:
        {
            viewId = R.id.iv_selected;
            ImageView ivSelected = view.findViewById(viewId);
            if (ivSelected == null) {
                break missingId;
            }

            viewId = R.id.iv_zhifu;
            ImageView ivZhifu = view.findViewById(viewId);
            if (ivZhifu == null) {
                break missingId;
            }

            viewId = R.id.tv_zhifu;
            TextView tvZhifu = view.findViewById(viewId);
            if (tvZhifu == null) {
                break missingId;
            }

            return new ItemZhifuTypeBinding(view, ivSelected, ivZhifu, tvZhifu);
        }
        // Only reached by a break. The message carries the missing view's full resource name.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 生成数据绑定
     * @param inflater 填充器
     * @param parent 父组
     * @return 数据绑定
     */
    @NonNull
    public static ItemZhifuTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Attaches the inflated views directly to parent, whose subtree bind then searches.
        inflater.inflate(R.layout.item_zhifu_type, parent);
        return bind(parent);
    }
}
