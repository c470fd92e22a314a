/*
 * Binds an inflated item_type_tab layout, whose root is a LinearLayout, to its two TextViews
 * tv_tab and tv_tag. inflate creates the view and passes it to bind, which searches for both ids
 * and throws a NullPointerException naming the first one that is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemTypeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final TextView tvTag;

  private ItemTypeTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTab,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTab = tvTab;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, never parent, because attachToRoot is false; parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_type_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both ids are absent, tv_tab is reported because it is checked first and the block exits
      // at once.
      id = R.id.tv_tab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ItemTypeTabBinding((LinearLayout) rootView, tvTab, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
