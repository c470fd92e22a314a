/*
 * Gives typed access to the views of the dialog_stock_gift_info layout. The inflate methods build
 * the view tree and pass its root to bind. bind finds each required child by id and casts it, and
 * it stops at the first id it cannot find with a NullPointerException that names that id. A
 * successful bind yields an object whose fields are all non-null and never reassigned.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogStockGiftInfoBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView closeTv;

  @NonNull
  public final ImageView stockGiftIv;

  @NonNull
  public final TextView stockGiftNameTv;

  @NonNull
  public final TextView stockGiftNumTv;

  @NonNull
  public final TextView stockGiftPriceTv;

  @NonNull
  public final RecyclerView stockGiftRv;

  @NonNull
  public final TextView tvGiftContent;

  @NonNull
  public final View viewGiftInfo;

  private DialogStockGiftInfoBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView closeTv, @NonNull ImageView stockGiftIv,
      @NonNull TextView stockGiftNameTv, @NonNull TextView stockGiftNumTv,
      @NonNull TextView stockGiftPriceTv, @NonNull RecyclerView stockGiftRv,
      @NonNull TextView tvGiftContent, @NonNull View viewGiftInfo) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.stockGiftIv = stockGiftIv;
    this.stockGiftNameTv = stockGiftNameTv;
    this.stockGiftNumTv = stockGiftNumTv;
    this.stockGiftPriceTv = stockGiftPriceTv;
    this.stockGiftRv = stockGiftRv;
    this.tvGiftContent = tvGiftContent;
    this.viewGiftInfo = viewGiftInfo;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockGiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockGiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent, which
    // is what bind needs; the parent is still passed so it can supply layout params for the root.
    View root = inflater.inflate(R.layout.dialog_stock_gift_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockGiftInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the lookup that failed. For example, if
    // close_tv is found but stock_gift_iv is not, the message names stock_gift_iv. Lookups run in
    // this fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.close_tv;
      RoundTextView closeTv = (RoundTextView) rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.stock_gift_iv;
      ImageView stockGiftIv = (ImageView) rootView.findViewById(id);
      if (stockGiftIv == null) {
        break missingId;
      }

      id = R.id.stock_gift_name_tv;
      TextView stockGiftNameTv = (TextView) rootView.findViewById(id);
      if (stockGiftNameTv == null) {
        break missingId;
      }

      id = R.id.stock_gift_num_tv;
      TextView stockGiftNumTv = (TextView) rootView.findViewById(id);
      if (stockGiftNumTv == null) {
        break missingId;
      }

      id = R.id.stock_gift_price_tv;
      TextView stockGiftPriceTv = (TextView) rootView.findViewById(id);
      if (stockGiftPriceTv == null) {
        break missingId;
      }

      id = R.id.stock_gift_rv;
      RecyclerView stockGiftRv = (RecyclerView) rootView.findViewById(id);
      if (stockGiftRv == null) {
        break missingId;
      }

      id = R.id.tv_gift_content;
      TextView tvGiftContent = (TextView) rootView.findViewById(id);
      if (tvGiftContent == null) {
        break missingId;
      }

      id = R.id.view_gift_info;
      View viewGiftInfo = rootView.findViewById(id);
      if (viewGiftInfo == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root or child of a different class
      // than its cast throws ClassCastException instead of the missing-view error.
      return new DialogStockGiftInfoBinding((RoundConstraintLayout) rootView, closeTv, stockGiftIv,
          stockGiftNameTv, stockGiftNumTv, stockGiftPriceTv, stockGiftRv, tvGiftContent,
          viewGiftInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
