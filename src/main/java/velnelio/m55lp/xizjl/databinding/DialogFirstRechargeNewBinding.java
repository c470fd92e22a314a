// View binding for layout dialog_first_recharge_new: inflate, then bind looks up each id (a missing id throws NullPointerException naming it).
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import velnelio.m55lp.xizjl.R;

/**
 * Holds the root and seventeen found views. Instances come only from bind through the private
 * constructor, so every field is non-null once an instance exists.
 */
public final class DialogFirstRechargeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView countDownTime;

  @NonNull
  public final ConstraintLayout dialogView;

  @NonNull
  public final ImageView getBt;

  @NonNull
  public final RecyclerView giftContentDateRecy;

  @NonNull
  public final RecyclerView giftContentRecy;

  @NonNull
  public final ImageView infoIv;

  /**
   * Typed as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View moreDialog;

  @NonNull
  public final TextView originalPriceTv;

  @NonNull
  public final CheckBox remindCb;

  /**
   * A ConstraintLayout Group: visibility set on it applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group remindGroup;

  @NonNull
  public final ImageView salePriceBg;

  @NonNull
  public final ImageView salePriceIv;

  @NonNull
  public final ImageView selectBg;

  @NonNull
  public final ImageView selectCover;

  @NonNull
  public final RecyclerView titleRecy;

  @NonNull
  public final TextView titleTv;

  /**
   * Only stores what bind found and checks nothing itself.
   */
  private DialogFirstRechargeNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull TextView countDownTime, @NonNull ConstraintLayout dialogView, @NonNull ImageView getBt, @NonNull RecyclerView giftContentDateRecy, @NonNull RecyclerView giftContentRecy, @NonNull ImageView infoIv, @NonNull View moreDialog, @NonNull TextView originalPriceTv, @NonNull CheckBox remindCb, @NonNull Group remindGroup, @NonNull ImageView salePriceBg, @NonNull ImageView salePriceIv, @NonNull ImageView selectBg, @NonNull ImageView selectCover, @NonNull RecyclerView titleRecy, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.close = close;
    this.countDownTime = countDownTime;
    this.dialogView = dialogView;
    this.getBt = getBt;
    this.giftContentDateRecy = giftContentDateRecy;
    this.giftContentRecy = giftContentRecy;
    this.infoIv = infoIv;
    this.moreDialog = moreDialog;
    this.originalPriceTv = originalPriceTv;
    this.remindCb = remindCb;
    this.remindGroup = remindGroup;
    this.salePriceBg = salePriceBg;
    this.salePriceIv = salePriceIv;
    this.selectBg = selectBg;
    this.selectCover = selectCover;
    this.titleRecy = titleRecy;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstRechargeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstRechargeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams here; the actual
    // attaching, if asked for, is the addView below.
    View root = inflater.inflate(R.layout.dialog_first_recharge_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstRechargeNewBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Any failed lookup jumps straight to the throw below. Lookups run in field order, so only the
    // first missing id is reported; if close and titleTv are both absent, the message names close.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.countDownTime;
      TextView countDownTime = rootView.findViewById(id);
      if (countDownTime == null) {
        break missingId;
      }

      id = R.id.dialogView;
      ConstraintLayout dialogView = rootView.findViewById(id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.getBt;
      ImageView getBt = rootView.findViewById(id);
      if (getBt == null) {
        break missingId;
      }

      id = R.id.giftContentDateRecy;
      RecyclerView giftContentDateRecy = rootView.findViewById(id);
      if (giftContentDateRecy == null) {
        break missingId;
      }

      id = R.id.giftContentRecy;
      RecyclerView giftContentRecy = rootView.findViewById(id);
      if (giftContentRecy == null) {
        break missingId;
      }

      id = R.id.infoIv;
      ImageView infoIv = rootView.findViewById(id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.moreDialog;
      View moreDialog = rootView.findViewById(id);
      if (moreDialog == null) {
        break missingId;
      }

      id = R.id.originalPriceTv;
      TextView originalPriceTv = rootView.findViewById(id);
      if (originalPriceTv == null) {
        break missingId;
      }

      id = R.id.remindCb;
      CheckBox remindCb = rootView.findViewById(id);
      if (remindCb == null) {
        break missingId;
      }

      id = R.id.remindGroup;
      Group remindGroup = rootView.findViewById(id);
      if (remindGroup == null) {
        break missingId;
      }

      id = R.id.salePriceBg;
      ImageView salePriceBg = rootView.findViewById(id);
      if (salePriceBg == null) {
        break missingId;
      }

      id = R.id.salePriceIv;
      ImageView salePriceIv = rootView.findViewById(id);
      if (salePriceIv == null) {
        break missingId;
      }

      id = R.id.selectBg;
      ImageView selectBg = rootView.findViewById(id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.selectCover;
      ImageView selectCover = rootView.findViewById(id);
      if (selectCover == null) {
        break missingId;
      }

      id = R.id.titleRecy;
      RecyclerView titleRecy = rootView.findViewById(id);
      if (titleRecy == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new DialogFirstRechargeNewBinding((ConstraintLayout) rootView, close, countDownTime, dialogView, getBt, giftContentDateRecy, giftContentRecy, infoIv, moreDialog, originalPriceTv, remindCb, remindGroup, salePriceBg, salePriceIv, selectBg, selectCover, titleRecy, titleTv);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
