/*
 * Maps the dialog_my_gift_props layout onto typed fields for a gift image, its name, count and
 * price texts, a RecyclerView, a rounded state label and two rounded containers. bind is the
 * single point that builds an instance, and both inflate overloads end in it. It looks up nine
 * children in a fixed order and either returns with all of them set or throws naming the first
 * missing id. The top element must be a ConstraintLayout, which a cast checks only after every
 * lookup succeeds.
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
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogMyGiftPropsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView buttonState;

  @NonNull
  public final RoundFrameLayout clGiftContainer;

  @NonNull
  public final RoundConstraintLayout clMyGiftPropsContainer;

  /**
   * Only held here; this class sets no adapter or layout manager, so whoever uses the binding must
   * supply them before any items appear.
   */
  @NonNull
  public final RecyclerView giftInfoRv;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final TextView giftNameTv;

  @NonNull
  public final TextView giftNumTv;

  @NonNull
  public final TextView giftPriceTv;

  /**
   * Typed as plain View, so any view class is accepted at view_placeholder.
   */
  @NonNull
  public final View viewPlaceholder;

  /**
   * Private; bind is the only caller, after confirming every argument exists.
   */
  private DialogMyGiftPropsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView buttonState, @NonNull RoundFrameLayout clGiftContainer,
      @NonNull RoundConstraintLayout clMyGiftPropsContainer, @NonNull RecyclerView giftInfoRv,
      @NonNull ImageView giftIv, @NonNull TextView giftNameTv, @NonNull TextView giftNumTv,
      @NonNull TextView giftPriceTv, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.buttonState = buttonState;
    this.clGiftContainer = clGiftContainer;
    this.clMyGiftPropsContainer = clMyGiftPropsContainer;
    this.giftInfoRv = giftInfoRv;
    this.giftIv = giftIv;
    this.giftNameTv = giftNameTv;
    this.giftNumTv = giftNumTv;
    this.giftPriceTv = giftPriceTv;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyGiftPropsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyGiftPropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets addView below do the attaching, since passing true would make
    // LayoutInflater return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.dialog_my_gift_props, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyGiftPropsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order sets the reported id: if gift_iv and gift_price_tv are both absent, the
      // exception names gift_iv because its block runs first.
      id = R.id.button_state;
      RoundTextView buttonState = rootView.findViewById(id);
      if (buttonState == null) {
        break missingId;
      }

      id = R.id.cl_gift_container;
      RoundFrameLayout clGiftContainer = rootView.findViewById(id);
      if (clGiftContainer == null) {
        break missingId;
      }

      id = R.id.cl_my_gift_props_container;
      RoundConstraintLayout clMyGiftPropsContainer = rootView.findViewById(id);
      if (clMyGiftPropsContainer == null) {
        break missingId;
      }

      id = R.id.gift_info_rv;
      RecyclerView giftInfoRv = rootView.findViewById(id);
      if (giftInfoRv == null) {
        break missingId;
      }

      id = R.id.gift_iv;
      ImageView giftIv = rootView.findViewById(id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.gift_name_tv;
      TextView giftNameTv = rootView.findViewById(id);
      if (giftNameTv == null) {
        break missingId;
      }

      id = R.id.gift_num_tv;
      TextView giftNumTv = rootView.findViewById(id);
      if (giftNumTv == null) {
        break missingId;
      }

      id = R.id.gift_price_tv;
      TextView giftPriceTv = rootView.findViewById(id);
      if (giftPriceTv == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = rootView.findViewById(id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The root cast happens only here, after all nine children were found, so a
      // non-ConstraintLayout root fails with ClassCastException rather than the missing-view
      // message.
      return new DialogMyGiftPropsBinding((ConstraintLayout) rootView, buttonState, clGiftContainer,
          clMyGiftPropsContainer, giftInfoRv, giftIv, giftNameTv, giftNumTv, giftPriceTv,
          viewPlaceholder);
    }
    // Uses the resource name of the failing id, so the message points at a view name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
