/*
 * Binds ns_tencent_messagelayout, a LinearLayout root holding a RecyclerView, a SmartRefreshLayout
 * and an included title bar. bind resolves recyclerView, then refreshLayout, then titleLayout. The
 * last is found as a plain View and passed to TitleTabBarBinding.bind, so its field holds that
 * nested binding. Construction happens only after all three succeed; a missing ID ends in a
 * NullPointerException that names it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;

public final class NsTencentMessagelayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same binding type as NsSubscribeLayoutBinding.titleBar, built here from the view under ID
   * titleLayout.
   */
  @NonNull
  public final TitleTabBarBinding titleLayout;

  private NsTencentMessagelayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleTabBarBinding titleLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsTencentMessagelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsTencentMessagelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attachToParent true relies on a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.ns_tencent_messagelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsTencentMessagelayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Only a non-null view reaches TitleTabBarBinding.bind. If titleLayout is absent, the
      // missing-ID message names titleLayout rather than failing inside the nested bind.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, not through
      // the missingId label.
      TitleTabBarBinding binding_titleLayout = TitleTabBarBinding.bind(titleLayout);

      return new NsTencentMessagelayoutBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
