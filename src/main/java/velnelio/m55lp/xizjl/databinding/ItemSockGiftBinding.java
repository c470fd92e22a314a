/*
 * Wraps an item_sock_gift row whose only required child is the stock_info_tv text view under a
 * ConstraintLayout root. inflate builds the row and passes it to bind, which either returns the
 * binding or throws a NullPointerException naming the absent id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemSockGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView stockInfoTv;

  private ItemSockGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView stockInfoTv) {
    this.rootView = rootView;
    this.stockInfoTv = stockInfoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSockGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSockGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. Attachment relies on the addView below, so attachToParent true
    // with a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_sock_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSockGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.stock_info_tv;
      TextView stockInfoTv = rootView.findViewById(id);
      if (stockInfoTv == null) {
        break missingId;
      }

      // The root is cast without a check. Any root other than a ConstraintLayout throws
      // ClassCastException here, after stock_info_tv has been found.
      return new ItemSockGiftBinding((ConstraintLayout) rootView, stockInfoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
