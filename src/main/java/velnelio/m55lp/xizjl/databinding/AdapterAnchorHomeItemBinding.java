/*
 * Wraps the adapter_anchor_home_item layout, whose root is itself a HomeHotAnchorItemView, so the
 * binding needs no child lookups. bind checks for null, then casts the root and stores it twice:
 * as rootView for getRoot and as itemLeft for callers.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.HomeHotAnchorItemView;

public final class AdapterAnchorHomeItemBinding implements ViewBinding {
  @NonNull
  private final HomeHotAnchorItemView rootView;

  @NonNull
  public final HomeHotAnchorItemView itemLeft;

  private AdapterAnchorHomeItemBinding(@NonNull HomeHotAnchorItemView rootView,
      @NonNull HomeHotAnchorItemView itemLeft) {
    this.rootView = rootView;
    this.itemLeft = itemLeft;
  }

  @Override
  @NonNull
  public HomeHotAnchorItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAnchorHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAnchorHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_anchor_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAnchorHomeItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemLeft and rootView are the same object. A root of any other class fails here with
    // ClassCastException.
    HomeHotAnchorItemView itemLeft = (HomeHotAnchorItemView) rootView;

    return new AdapterAnchorHomeItemBinding((HomeHotAnchorItemView) rootView, itemLeft);
  }
}
