/*
 * Binds the fragment_discovery_family layout to public final fields: a RippleImageButton, a
 * RecyclerView, a SmartRefreshLayout, a title RelativeLayout and a TextView, all inside a
 * RelativeLayout root. inflate produces the view tree and delegates to bind. bind can also be
 * called directly on a tree that already exists. The constructor is private and is reached only
 * through bind, so every field is set once and is non-null.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public final class FragmentDiscoveryFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleImageButton leftBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvMyfamily;

  private FragmentDiscoveryFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleImageButton leftBtn, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvMyfamily) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.tvMyfamily = tvMyfamily;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately: the inflater gets parent only for layout params, so
    // root is sized as a child of parent even when it is not attached.
    View root = inflater.inflate(R.layout.fragment_discovery_family, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the one-argument overload avoids this
      // by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryFamilyBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Lookups run in field order, and each failure records its id and jumps past the return, so
    // only the first missing view is named. Example: if left_btn is present but recycler_view is
    // absent, id becomes R.id.recycler_view and the remaining three lookups are skipped.
    missingId: {
      RippleImageButton leftBtn = rootView.findViewById(R.id.left_btn);
      if (leftBtn == null) {
        id = R.id.left_btn;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }

      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        id = R.id.rl_title;
        break missingId;
      }

      TextView tvMyfamily = rootView.findViewById(R.id.tv_myfamily);
      if (tvMyfamily == null) {
        id = R.id.tv_myfamily;
        break missingId;
      }

      return new FragmentDiscoveryFamilyBinding((RelativeLayout) rootView, leftBtn, recyclerView,
          refreshLayout, rlTitle, tvMyfamily);
    }
    // getResourceName gives the package:type/entry form, so for that example the message ends with
    // ":id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
