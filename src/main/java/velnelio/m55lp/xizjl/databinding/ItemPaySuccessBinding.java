/*
 * Gives typed access to the views of the item_pay_success layout: a RoundConstraintLayout root
 * with three ImageViews and two TextViews. Both inflate overloads create the tree and pass its
 * root to bind, which finds each child by id and hands them all to the private constructor. bind
 * may also be called on a tree inflated elsewhere. The fields never change after construction.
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

public final class ItemPaySuccessBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;
    @NonNull
    public final ImageView ivItemPaySuccessBg;
    @NonNull
    public final ImageView ivItemPaySuccessBuy;
    @NonNull
    public final ImageView ivItemPaySuccessShop;
    @NonNull
    public final TextView tvItemPaySuccessShopName;
    @NonNull
    public final TextView tvItemPaySuccessShopPrice;

    private ItemPaySuccessBinding(@NonNull RoundConstraintLayout rootView, @NonNull ImageView ivItemPaySuccessBg,
            @NonNull ImageView ivItemPaySuccessBuy, @NonNull ImageView ivItemPaySuccessShop,
            @NonNull TextView tvItemPaySuccessShopName, @NonNull TextView tvItemPaySuccessShopPrice) {
        this.rootView = rootView;
        this.ivItemPaySuccessBg = ivItemPaySuccessBg;
        this.ivItemPaySuccessBuy = ivItemPaySuccessBuy;
        this.ivItemPaySuccessShop = ivItemPaySuccessShop;
        this.tvItemPaySuccessShopName = tvItemPaySuccessShopName;
        this.tvItemPaySuccessShopPrice = tvItemPaySuccessShopPrice;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the inflater can create layout params suited to it.
        // Attachment is left to the addView below, so the returned root is always the layout's own
        // root. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.item_pay_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaySuccessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes its id into id before the lookup, so a break leaves the block with id
        // naming the missing view. Lookups run in field order and stop at the first miss: if only
        // tv_item_pay_success_shop_name is absent, the three image lookups pass and the message
        // names that text view.
        missingId: {
            id = R.id.iv_item_pay_success_bg;
            ImageView ivItemPaySuccessBg = rootView.findViewById(id);
            if (ivItemPaySuccessBg == null) {
                break missingId;
            }

            id = R.id.iv_item_pay_success_buy;
            ImageView ivItemPaySuccessBuy = rootView.findViewById(id);
            if (ivItemPaySuccessBuy == null) {
                break missingId;
            }

            id = R.id.iv_item_pay_success_shop;
            ImageView ivItemPaySuccessShop = rootView.findViewById(id);
            if (ivItemPaySuccessShop == null) {
                break missingId;
            }

            id = R.id.tv_item_pay_success_shop_name;
            TextView tvItemPaySuccessShopName = rootView.findViewById(id);
            if (tvItemPaySuccessShopName == null) {
                break missingId;
            }

            id = R.id.tv_item_pay_success_shop_price;
            TextView tvItemPaySuccessShopPrice = rootView.findViewById(id);
            if (tvItemPaySuccessShopPrice == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a RoundConstraintLayout, even
            // when all five children were found.
            return new ItemPaySuccessBinding((RoundConstraintLayout) rootView, ivItemPaySuccessBg,
                    ivItemPaySuccessBuy, ivItemPaySuccessShop, tvItemPaySuccessShopName,
                    tvItemPaySuccessShopPrice);
        }
        // Reached only by a break; the full resource name makes the message identify the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
