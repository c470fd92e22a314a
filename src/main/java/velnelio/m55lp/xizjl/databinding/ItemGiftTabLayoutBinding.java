/*
 * Binds the gift tab item layout: a text view for the tab label and a plain View used as a dot.
 * Both inflate paths end in bind, which requires both IDs and throws an exception naming the first
 * one absent.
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

public final class ItemGiftTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTab;

  /**
   * Kept as a plain View, so callers get only generic View operations such as visibility, and any
   * view class at this ID is accepted.
   */
  @NonNull
  public final View viewDot;

  private ItemGiftTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTab,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.tvTab = tvTab;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attachment is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_gift_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before view_dot, so a layout lacking both IDs reports only tvTab.
      id = R.id.tvTab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGiftTabLayoutBinding((ConstraintLayout) rootView, tvTab, viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
