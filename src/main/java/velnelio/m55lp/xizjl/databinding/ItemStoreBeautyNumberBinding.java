/*
 * Binds an item_store_beauty_number entry: a rounded root that doubles as the container field, a
 * number label and a rounded text view. inflate creates the tree and delegates to bind. bind casts
 * the root first, then looks up the two text views, and constructs the binding only when both
 * exist.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemStoreBeautyNumberBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills it by casting the root rather than by
   * a lookup.
   */
  @NonNull
  public final RoundConstraintLayout clBeautyNumberContainer;

  @NonNull
  public final TextView tvBeautyNumber;

  @NonNull
  public final RoundTextView tvBeautyNumberGood;

  private ItemStoreBeautyNumberBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clBeautyNumberContainer, @NonNull TextView tvBeautyNumber,
      @NonNull RoundTextView tvBeautyNumberGood) {
    this.rootView = rootView;
    this.clBeautyNumberContainer = clBeautyNumberContainer;
    this.tvBeautyNumber = tvBeautyNumber;
    this.tvBeautyNumberGood = tvBeautyNumberGood;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBeautyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBeautyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. When attachToParent is true, the addView below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_store_beauty_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBeautyNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Casting before any lookup means a root of another type fails with ClassCastException even
      // when both text views are present.
      RoundConstraintLayout clBeautyNumberContainer = (RoundConstraintLayout) rootView;

      id = R.id.tv_beauty_number;
      TextView tvBeautyNumber = rootView.findViewById(id);
      if (tvBeautyNumber == null) {
        break missingId;
      }

      // Reached only when tv_beauty_number was found. Reassigning id here makes a failure name
      // tv_beauty_number_good.
      id = R.id.tv_beauty_number_good;
      RoundTextView tvBeautyNumberGood = rootView.findViewById(id);
      if (tvBeautyNumberGood == null) {
        break missingId;
      }

      return new ItemStoreBeautyNumberBinding((RoundConstraintLayout) rootView,
          clBeautyNumberContainer, tvBeautyNumber, tvBeautyNumberGood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
