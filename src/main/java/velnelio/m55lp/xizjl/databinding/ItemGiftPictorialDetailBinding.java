/*
 * Binds the views of the gift pictorial detail item layout to typed fields, so callers reach them
 * without lookups of their own. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up nine views by ID in a fixed order and builds the binding only when all are present.
 * Otherwise it throws an exception that names the first missing ID. The object holds nothing but
 * final references to views of one tree, so every public field is non-null once construction
 * succeeds.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemGiftPictorialDetailBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group gpGiftContent;

  @NonNull
  public final ImageView ivDefaultGift;

  @NonNull
  public final ImageView ivGiftPictorialDetailGift;

  /**
   * Typed as a TextView despite its prefix, so the view at this ID must be a TextView or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivGiftPictorialDetailGiftPrice;

  @NonNull
  public final ImageView ivGiftPictorialEmptyGift;

  @NonNull
  public final TextView tvGiftPictorialDetailGiftName;

  @NonNull
  public final RoundTextView tvGiftPictorialReplace;

  @NonNull
  public final RoundTextView tvGiftPictorialReplace2;

  @NonNull
  public final TextView tvGiftPictorialStatus;

  private ItemGiftPictorialDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gpGiftContent, @NonNull ImageView ivDefaultGift,
      @NonNull ImageView ivGiftPictorialDetailGift, @NonNull TextView ivGiftPictorialDetailGiftPrice,
      @NonNull ImageView ivGiftPictorialEmptyGift, @NonNull TextView tvGiftPictorialDetailGiftName,
      @NonNull RoundTextView tvGiftPictorialReplace, @NonNull RoundTextView tvGiftPictorialReplace2,
      @NonNull TextView tvGiftPictorialStatus) {
    this.rootView = rootView;
    this.gpGiftContent = gpGiftContent;
    this.ivDefaultGift = ivDefaultGift;
    this.ivGiftPictorialDetailGift = ivGiftPictorialDetailGift;
    this.ivGiftPictorialDetailGiftPrice = ivGiftPictorialDetailGiftPrice;
    this.ivGiftPictorialEmptyGift = ivGiftPictorialEmptyGift;
    this.tvGiftPictorialDetailGiftName = tvGiftPictorialDetailGiftName;
    this.tvGiftPictorialReplace = tvGiftPictorialReplace;
    this.tvGiftPictorialReplace2 = tvGiftPictorialReplace2;
    this.tvGiftPictorialStatus = tvGiftPictorialStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it.
   */
  @NonNull
  public static ItemGiftPictorialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPictorialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // left false here and done by hand below, so the root returned is always the inflated item and
    // never the parent.
    View root = inflater.inflate(R.layout.item_gift_pictorial_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftPictorialDetailBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before searching. If a lookup breaks out of the block, this
    // variable still holds the ID that failed, and the error below can name it.
    int id;
    missingId: {
      id = R.id.gp_gift_content;
      // findViewById searches the root and its descendants; null means the inflated layout has no
      // view with this ID.
      Group gpGiftContent = rootView.findViewById(id);
      if (gpGiftContent == null) {
        break missingId;
      }

      id = R.id.iv_default_gift;
      ImageView ivDefaultGift = rootView.findViewById(id);
      if (ivDefaultGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_detail_gift;
      ImageView ivGiftPictorialDetailGift = rootView.findViewById(id);
      if (ivGiftPictorialDetailGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_detail_gift_price;
      TextView ivGiftPictorialDetailGiftPrice = rootView.findViewById(id);
      if (ivGiftPictorialDetailGiftPrice == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_empty_gift;
      ImageView ivGiftPictorialEmptyGift = rootView.findViewById(id);
      if (ivGiftPictorialEmptyGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_detail_gift_name;
      TextView tvGiftPictorialDetailGiftName = rootView.findViewById(id);
      if (tvGiftPictorialDetailGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_replace;
      RoundTextView tvGiftPictorialReplace = rootView.findViewById(id);
      if (tvGiftPictorialReplace == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_replace2;
      RoundTextView tvGiftPictorialReplace2 = rootView.findViewById(id);
      if (tvGiftPictorialReplace2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_status;
      TextView tvGiftPictorialStatus = rootView.findViewById(id);
      if (tvGiftPictorialStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new ItemGiftPictorialDetailBinding((ConstraintLayout) rootView, gpGiftContent,
          ivDefaultGift, ivGiftPictorialDetailGift, ivGiftPictorialDetailGiftPrice,
          ivGiftPictorialEmptyGift, tvGiftPictorialDetailGiftName, tvGiftPictorialReplace,
          tvGiftPictorialReplace2, tvGiftPictorialStatus);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. Only
    // the first missing view is reported, because the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
