/*
 * Binds the item_recycle_privateset row layout, a RelativeLayout, to typed fields for its check
 * box and name label. inflate builds the layout and hands the root to bind, which looks up both
 * children and throws if either is missing.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemRecyclePrivatesetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemPrivatesetCheck;

  @NonNull
  public final TextView itemPrivatesetTvName;

  /**
   * Private, so every instance comes through bind with both children already found.
   */
  private ItemRecyclePrivatesetBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemPrivatesetCheck, @NonNull TextView itemPrivatesetTvName) {
    this.rootView = rootView;
    this.itemPrivatesetCheck = itemPrivatesetCheck;
    this.itemPrivatesetTvName = itemPrivatesetTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclePrivatesetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclePrivatesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the parent only supplies layout params. The addView below attaches
    // once, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycle_privateset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclePrivatesetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_privateset_check;
      CheckBox itemPrivatesetCheck = rootView.findViewById(id);
      if (itemPrivatesetCheck == null) {
        break missingId;
      }

      id = R.id.item_privateset_tv_name;
      TextView itemPrivatesetTvName = rootView.findViewById(id);
      if (itemPrivatesetTvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemRecyclePrivatesetBinding((RelativeLayout) rootView, itemPrivatesetCheck,
          itemPrivatesetTvName);
    }
    // Only the first missing id is reported, because the name label lookup runs only after the
    // check box is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
