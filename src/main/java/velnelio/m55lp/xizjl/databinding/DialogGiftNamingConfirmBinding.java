/*
 * Binds the gift naming confirmation dialog. inflate builds the layout and hands the root to bind.
 * bind looks up a close image, a gift info container, the gift image, name and price texts, a
 * count text and a send button, then wraps them with the root. Lookup stops at the first missing
 * view and reports it by resource name, so a holder exists only when all seven children were
 * found.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogGiftNamingConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * The field is typed as a LinearLayout container, not a text view. The layout must declare a
   * LinearLayout or a subclass under this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout giftInfoTv;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final TextView giftNameTv;

  @NonNull
  public final TextView giftPriceTv;

  @NonNull
  public final TextView needSendCount;

  @NonNull
  public final ImageView sendBtn;

  private DialogGiftNamingConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull LinearLayout giftInfoTv, @NonNull ImageView giftIv,
      @NonNull TextView giftNameTv, @NonNull TextView giftPriceTv, @NonNull TextView needSendCount,
      @NonNull ImageView sendBtn) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.giftInfoTv = giftInfoTv;
    this.giftIv = giftIv;
    this.giftNameTv = giftNameTv;
    this.giftPriceTv = giftPriceTv;
    this.needSendCount = needSendCount;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftNamingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftNamingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout parameters. When attachToParent is
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_gift_naming_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftNamingConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves the first absent view's id in place. For
    // example, a layout lacking only sendBtn produces a message naming sendBtn after the other six
    // lookups succeed.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.giftInfoTv;
      LinearLayout giftInfoTv = rootView.findViewById(id);
      if (giftInfoTv == null) {
        break missingId;
      }

      id = R.id.giftIv;
      ImageView giftIv = rootView.findViewById(id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.giftNameTv;
      TextView giftNameTv = rootView.findViewById(id);
      if (giftNameTv == null) {
        break missingId;
      }

      id = R.id.giftPriceTv;
      TextView giftPriceTv = rootView.findViewById(id);
      if (giftPriceTv == null) {
        break missingId;
      }

      id = R.id.needSendCount;
      TextView needSendCount = rootView.findViewById(id);
      if (needSendCount == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      ImageView sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup succeeds, and a root of
      // another type throws ClassCastException here.
      return new DialogGiftNamingConfirmBinding((ConstraintLayout) rootView, closeIv, giftInfoTv,
          giftIv, giftNameTv, giftPriceTv, needSendCount, sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
