/*
 * Holds typed references to the root ConstraintLayout of the dialog_discount_gift layout and nine
 * of its child views: an ImageView, four TextViews, three RoundTextViews and a plain View. The
 * inflate overloads create the tree from that layout and pass its root to bind. bind resolves
 * every child by id in a fixed order and stops at the first id that yields null, turning it into a
 * NullPointerException that names the resource. An instance therefore exists only when all nine
 * views were found, and each public field then refers to a view inside the tree returned by
 * getRoot.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogDiscountGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDiscountGift;

  /**
   * Declared as RoundTextView, so the view with id iv_gift_img_bg must be of that type or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundTextView ivGiftImgBg;

  @NonNull
  public final TextView tvDiscountGiftName;

  @NonNull
  public final TextView tvDiscountGiftPrice;

  @NonNull
  public final TextView tvDiscountGiftPrice2;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final RoundTextView tvGiftSendCancel;

  @NonNull
  public final RoundTextView tvGiftSendCommit;

  /**
   * Typed only as View, so callers get just the base View methods without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so construction happens only through bind, once every lookup has succeeded.
   */
  private DialogDiscountGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDiscountGift, @NonNull RoundTextView ivGiftImgBg,
      @NonNull TextView tvDiscountGiftName, @NonNull TextView tvDiscountGiftPrice,
      @NonNull TextView tvDiscountGiftPrice2, @NonNull TextView tvDiscountTitle,
      @NonNull RoundTextView tvGiftSendCancel, @NonNull RoundTextView tvGiftSendCommit,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDiscountGift = ivDiscountGift;
    this.ivGiftImgBg = ivGiftImgBg;
    this.tvDiscountGiftName = tvDiscountGiftName;
    this.tvDiscountGiftPrice = tvDiscountGiftPrice;
    this.tvDiscountGiftPrice2 = tvDiscountGiftPrice2;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvGiftSendCancel = tvGiftSendCancel;
    this.tvGiftSendCommit = tvGiftSendCommit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call. That instance is the view passed to bind, not
    // any parent it was added to.
    return rootView;
  }

  @NonNull
  public static DialogDiscountGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no layout params from a
    // parent and is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only shapes the root's layout
    // params, and the returned view is the inflated root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.dialog_discount_gift, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several are missing. If iv_gift_img_bg and
      // view_line are both absent, the exception names iv_gift_img_bg, because the first break
      // leaves the block.
      id = R.id.iv_discount_gift;
      ImageView ivDiscountGift = rootView.findViewById(id);
      if (ivDiscountGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_img_bg;
      // findViewById returns a generic type inferred from the target, so a view of another class
      // here fails with ClassCastException rather than null.
      RoundTextView ivGiftImgBg = rootView.findViewById(id);
      if (ivGiftImgBg == null) {
        break missingId;
      }

      id = R.id.tv_discount_gift_name;
      TextView tvDiscountGiftName = rootView.findViewById(id);
      if (tvDiscountGiftName == null) {
        break missingId;
      }

      id = R.id.tv_discount_gift_price;
      TextView tvDiscountGiftPrice = rootView.findViewById(id);
      if (tvDiscountGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_gift_price2;
      TextView tvDiscountGiftPrice2 = rootView.findViewById(id);
      if (tvDiscountGiftPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = rootView.findViewById(id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_send_cancel;
      RoundTextView tvGiftSendCancel = rootView.findViewById(id);
      if (tvGiftSendCancel == null) {
        break missingId;
      }

      id = R.id.tv_gift_send_commit;
      RoundTextView tvGiftSendCommit = rootView.findViewById(id);
      if (tvGiftSendCommit == null) {
        break missingId;
      }

      // Refers to the same R class as the import, written with its full package.
      id = velnelio.m55lp.xizjl.R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new DialogDiscountGiftBinding((ConstraintLayout) rootView, ivDiscountGift, ivGiftImgBg,
          tvDiscountGiftName, tvDiscountGiftPrice, tvDiscountGiftPrice2, tvDiscountTitle,
          tvGiftSendCancel, tvGiftSendCommit, viewLine);
    }
    // Reached only through a break, so id is the first missing id. The message has the form
    // "Missing required view with ID: " followed by a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
