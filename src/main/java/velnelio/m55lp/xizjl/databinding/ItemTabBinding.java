/*
 * Gives typed access to the item_tab layout: a LinearLayout root holding an icon, a nested title
 * LinearLayout, two text views and a plain View. inflate creates the tree and defers to bind,
 * which resolves all five children by id and only then constructs the binding.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llTabTitle;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final TextView tvTag;

  /**
   * Declared as a plain View, so bind accepts any widget type under v_tab_point.
   */
  @NonNull
  public final View vTabPoint;

  private ItemTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTag,
      @NonNull LinearLayout llTabTitle, @NonNull TextView tvTab, @NonNull TextView tvTag,
      @NonNull View vTabPoint) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.llTabTitle = llTabTitle;
    this.tvTab = tvTab;
    this.tvTag = tvTag;
    this.vTabPoint = vTabPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching by hand afterwards keeps the returned
    // root the item itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Five lookups run in order. The first that returns null breaks out with id still set to that
    // view, so the later lookups are skipped.
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.llTabTitle;
      LinearLayout llTabTitle = rootView.findViewById(id);
      if (llTabTitle == null) {
        break missingId;
      }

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

      id = R.id.v_tab_point;
      View vTabPoint = rootView.findViewById(id);
      if (vTabPoint == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root is some other type.
      return new ItemTabBinding((LinearLayout) rootView, ivTag, llTabTitle, tvTab, tvTag,
          vTabPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
