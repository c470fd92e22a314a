/*
 * Binds the guard list layout: an empty-state text and container, a ListView, a ScrollView, an
 * add-guard text and an included loading section. bind looks the views up in a fixed order. For
 * the loading section, it passes the found view to NsLivehallLoadingBinding.bind, so that section
 * is exposed as its own binding rather than as a bare View. Any missing id aborts the whole bind
 * with an exception naming it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsLiveGuardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ListView listview;

  /**
   * Holds a nested binding, not a view. It is built from the view found under the loading_layout
   * id.
   */
  @NonNull
  public final NsLivehallLoadingBinding loadingLayout;

  @NonNull
  public final LinearLayout nsEmptyview;

  @NonNull
  public final ScrollView svList;

  @NonNull
  public final TextView tvAddGuard;

  private NsLiveGuardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyText,
      @NonNull ListView listview, @NonNull NsLivehallLoadingBinding loadingLayout,
      @NonNull LinearLayout nsEmptyview, @NonNull ScrollView svList,
      @NonNull TextView tvAddGuard) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.listview = listview;
    this.loadingLayout = loadingLayout;
    this.nsEmptyview = nsEmptyview;
    this.svList = svList;
    this.tvAddGuard = tvAddGuard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsLiveGuardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsLiveGuardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ns_live_guard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsLiveGuardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Typed as a plain View because here it is only checked for presence and then passed to the
      // nested bind.
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested bind runs before ns_emptyview, sv_list and tv_add_guard are checked. Whatever
      // it throws therefore surfaces first, even if one of those later views is also missing.
      NsLivehallLoadingBinding binding_loadingLayout = NsLivehallLoadingBinding.bind(loadingLayout);

      id = R.id.ns_emptyview;
      LinearLayout nsEmptyview = rootView.findViewById(id);
      if (nsEmptyview == null) {
        break missingId;
      }

      id = R.id.sv_list;
      ScrollView svList = rootView.findViewById(id);
      if (svList == null) {
        break missingId;
      }

      id = R.id.tv_add_guard;
      TextView tvAddGuard = rootView.findViewById(id);
      if (tvAddGuard == null) {
        break missingId;
      }

      // All six references are non-null at this point. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new NsLiveGuardLayoutBinding((RelativeLayout) rootView, emptyText, listview,
          binding_loadingLayout, nsEmptyview, svList, tvAddGuard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
