/*
 * Binds the views of the item_zhifu layout to typed fields for one list item. inflate inflates
 * that layout into a required parent and hands the parent to bind. bind looks up eight child views
 * by id in a fixed order and passes them to the private constructor. Because bind receives the
 * parent, every lookup searches the parent's subtree and the parent becomes the binding's root.
 * The first id that cannot be found stops binding with an exception, so a returned binding always
 * holds all eight views.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import velnelio.m55lp.xizjl.R;

/**
 * 数据绑定
 */
public final class ItemZhifuBinding implements ViewBinding {
    /**
     * 根视图
     */
    @NonNull
    private final View rootView;

    /**
     * 充值金额edittext控件
     */
    @NonNull
    public final EditText etMoney;

    /**
     * 选中状态
     */
    @NonNull
    public final ImageView ivSelected;

    /**
     * 充值金额
     */
    @NonNull
    public final LinearLayout llMoney;

    /**
     * Filled from R.id.rl_monoey. The lookup assigns its result straight to a LinearLayout, so a
     * view of another type under that id fails with ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout rlMonoey;

    /**
     * 金币数量
     */
    @NonNull
    public final TextView tvCoin;

    /**
     * 封面
     */
    @NonNull
    public final TextView tvCover;

    /**
     * 自定义充值金额
     */
    @NonNull
    public final TextView tvCustomMoney;

    /**
     * 充值金额
     */
    @NonNull
    public final TextView tvMoney;

    /**
     * Private so that bind is the only way to build an instance, which keeps every field non-null.
     */
    private ItemZhifuBinding(@NonNull View rootView,
                              @NonNull EditText etMoney,
                              @NonNull ImageView ivSelected,
                              @NonNull LinearLayout llMoney,
                              @NonNull LinearLayout rlMonoey,
                              @NonNull TextView tvCoin,
                              @NonNull TextView tvCover,
                              @NonNull TextView tvCustomMoney,
                              @NonNull TextView tvMoney) {
        this.rootView = rootView;
        this.etMoney = etMoney;
        this.ivSelected = ivSelected;
        this.llMoney = llMoney;
        this.rlMonoey = rlMonoey;
        this.tvCoin = tvCoin;
        this.tvCover = tvCover;
        this.tvCustomMoney = tvCustomMoney;
        this.tvMoney = tvMoney;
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
    public static ItemZhifuBinding bind(@NonNull View view) {
        // Declared before the labelled block so that it still holds the id of the failed lookup
        // when a break leaves the block.
        int viewId;
        missingId:
        {
            // Lookups stop at the first miss, so the order decides which id is reported. For
            // example, if both et_money and tv_money are absent, the error names et_money.
            viewId = R.id.et_money;
            EditText etMoney = view.findViewById(viewId);
            if (etMoney == null) {
                break missingId;
            }

            viewId = R.id.iv_selected;
            ImageView ivSelected = view.findViewById(viewId);
            if (ivSelected == null) {
                break missingId;
            }

            viewId = R.id.ll_money;
            LinearLayout llMoney = view.findViewById(viewId);
            if (llMoney == null) {
                break missingId;
            }

            viewId = R.id.rl_monoey;
            LinearLayout rlMonoey = view.findViewById(viewId);
            if (rlMonoey == null) {
                break missingId;
            }

            viewId = R.id.tv_coin;
            TextView tvCoin = view.findViewById(viewId);
            if (tvCoin == null) {
                break missingId;
            }

            viewId = R.id.tv_cover;
            TextView tvCover = view.findViewById(viewId);
            if (tvCover == null) {
                break missingId;
            }

            viewId = R.id.tv_custom_money;
            TextView tvCustomMoney = view.findViewById(viewId);
            if (tvCustomMoney == null) {
                break missingId;
            }

            viewId = R.id.tv_money;
            TextView tvMoney = view.findViewById(viewId);
            if (tvMoney == null) {
                break missingId;
            }

            // Reaching this return means all eight lookups succeeded. Every break skips it and
            // falls through to the throw below.
            return new ItemZhifuBinding(view, etMoney, ivSelected, llMoney, rlMonoey, tvCoin, tvCover,
                    tvCustomMoney, tvMoney);
        }
        // getResourceName turns the numeric id into a full name of the form package:type/entry for
        // the message. An id with no resource entry would raise Resources.NotFoundException
        // instead.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 生成数据绑定
     *
     * @param inflater 填充器
     * @param parent   父组
     * @return 数据绑定
     */
    @NonNull
    public static ItemZhifuBinding inflate(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        // Fails fast with the message "parent", because the parent is both the inflate target and
        // the view that bind searches.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the new views to a non-null parent and returns the
        // parent rather than the layout root, so its result is not kept.
        inflater.inflate(R.layout.item_zhifu, parent);
        // bind searches the parent, so getRoot returns the parent and not the inflated layout.
        return bind(parent);
    }
}
