/*
 * Binds the seventeen views of the dialog_store_buy layout: a plain ConstraintLayout root, a
 * RoundConstraintLayout container, an image, a RecyclerView, and a set of TextView and
 * RoundTextView children. inflate turns the layout into a view tree and hands its root to bind.
 * bind can also be called directly on a tree inflated elsewhere, as long as every id below is
 * present under it. All references are final and are set once in the private constructor.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogStoreBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clBuyContainer;

  /**
   * Declared as a plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View dressdialpgLine;

  @NonNull
  public final ImageView ivStoreGoodsCover;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvBeautyNumber;

  @NonNull
  public final TextView tvBlance9bi;

  @NonNull
  public final TextView tvBlance9dian;

  @NonNull
  public final RoundTextView tvGiveOther;

  @NonNull
  public final TextView tvPropsPreprice;

  @NonNull
  public final RoundTextView tvPropsRemind;

  @NonNull
  public final RoundTextView tvStoreGoodsBuy;

  @NonNull
  public final TextView tvStoreGoodsName;

  @NonNull
  public final TextView tvStoreGoodsPriceDesc;

  @NonNull
  public final RoundTextView tvStorePropHelp;

  @NonNull
  public final TextView tvStoreRemainTime;

  @NonNull
  public final View viewPlaceholder;

  private DialogStoreBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clBuyContainer, @NonNull View dressdialpgLine,
      @NonNull ImageView ivStoreGoodsCover, @NonNull RecyclerView rvPrice,
      @NonNull TextView tvBeautyNumber, @NonNull TextView tvBlance9bi,
      @NonNull TextView tvBlance9dian, @NonNull RoundTextView tvGiveOther,
      @NonNull TextView tvPropsPreprice, @NonNull RoundTextView tvPropsRemind,
      @NonNull RoundTextView tvStoreGoodsBuy, @NonNull TextView tvStoreGoodsName,
      @NonNull TextView tvStoreGoodsPriceDesc, @NonNull RoundTextView tvStorePropHelp,
      @NonNull TextView tvStoreRemainTime, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.clBuyContainer = clBuyContainer;
    this.dressdialpgLine = dressdialpgLine;
    this.ivStoreGoodsCover = ivStoreGoodsCover;
    this.rvPrice = rvPrice;
    this.tvBeautyNumber = tvBeautyNumber;
    this.tvBlance9bi = tvBlance9bi;
    this.tvBlance9dian = tvBlance9dian;
    this.tvGiveOther = tvGiveOther;
    this.tvPropsPreprice = tvPropsPreprice;
    this.tvPropsRemind = tvPropsRemind;
    this.tvStoreGoodsBuy = tvStoreGoodsBuy;
    this.tvStoreGoodsName = tvStoreGoodsName;
    this.tvStoreGoodsPriceDesc = tvStoreGoodsPriceDesc;
    this.tvStorePropHelp = tvStorePropHelp;
    this.tvStoreRemainTime = tvStoreRemainTime;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent generate layout params for the root. It
    // also keeps root as the layout's top element rather than the parent.
    View root = inflater.inflate(R.layout.dialog_store_buy, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation. With a null parent and attachToParent true, this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreBuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the alphabetical order of the id names. The first null result breaks out with
    // id set to that view's id. So when several views are missing, the one whose name sorts first
    // is the one reported.
    missingId: {
      id = R.id.cl_buy_container;
      // findViewById searches rootView and its descendants. If a view of another class carries
      // this id, the cast throws ClassCastException before the null check is reached.
      RoundConstraintLayout clBuyContainer = (RoundConstraintLayout) rootView.findViewById(id);
      if (clBuyContainer == null) {
        break missingId;
      }

      id = R.id.dressdialpg_line;
      View dressdialpgLine = rootView.findViewById(id);
      if (dressdialpgLine == null) {
        break missingId;
      }

      id = R.id.iv_store_goods_cover;
      ImageView ivStoreGoodsCover = (ImageView) rootView.findViewById(id);
      if (ivStoreGoodsCover == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = (RecyclerView) rootView.findViewById(id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tv_beauty_number;
      TextView tvBeautyNumber = (TextView) rootView.findViewById(id);
      if (tvBeautyNumber == null) {
        break missingId;
      }

      id = R.id.tv_blance_9bi;
      TextView tvBlance9bi = (TextView) rootView.findViewById(id);
      if (tvBlance9bi == null) {
        break missingId;
      }

      id = R.id.tv_blance_9dian;
      TextView tvBlance9dian = (TextView) rootView.findViewById(id);
      if (tvBlance9dian == null) {
        break missingId;
      }

      id = R.id.tv_give_other;
      RoundTextView tvGiveOther = (RoundTextView) rootView.findViewById(id);
      if (tvGiveOther == null) {
        break missingId;
      }

      id = R.id.tv_props_preprice;
      TextView tvPropsPreprice = (TextView) rootView.findViewById(id);
      if (tvPropsPreprice == null) {
        break missingId;
      }

      id = R.id.tv_props_remind;
      RoundTextView tvPropsRemind = (RoundTextView) rootView.findViewById(id);
      if (tvPropsRemind == null) {
        break missingId;
      }

      id = R.id.tv_store_goods_buy;
      RoundTextView tvStoreGoodsBuy = (RoundTextView) rootView.findViewById(id);
      if (tvStoreGoodsBuy == null) {
        break missingId;
      }

      id = R.id.tv_store_goods_name;
      TextView tvStoreGoodsName = (TextView) rootView.findViewById(id);
      if (tvStoreGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_store_goods_price_desc;
      TextView tvStoreGoodsPriceDesc = (TextView) rootView.findViewById(id);
      if (tvStoreGoodsPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_store_prop_help;
      RoundTextView tvStorePropHelp = (RoundTextView) rootView.findViewById(id);
      if (tvStorePropHelp == null) {
        break missingId;
      }

      id = R.id.tv_store_remain_time;
      TextView tvStoreRemainTime = (TextView) rootView.findViewById(id);
      if (tvStoreRemainTime == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = rootView.findViewById(id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so every field of the result is
      // set.
      return new DialogStoreBuyBinding((ConstraintLayout) rootView, clBuyContainer, dressdialpgLine,
          ivStoreGoodsCover, rvPrice, tvBeautyNumber, tvBlance9bi, tvBlance9dian, tvGiveOther,
          tvPropsPreprice, tvPropsRemind, tvStoreGoodsBuy, tvStoreGoodsName, tvStoreGoodsPriceDesc,
          tvStorePropHelp, tvStoreRemainTime, viewPlaceholder);
    }
    // Reached only through a break. The resource name, in package:type/entry form, lets the
    // message say which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
