/*
 * Binds the ns_subscribe_layout tree rooted in a RelativeLayout, which holds a list, a refresh
 * container, empty-state views and a login text, plus two nested bindings. bind checks ten IDs in
 * declaration order. For loading_layout and title_bar it finds the included view by ID and wraps
 * it with that layout's own binding class, so those fields hold child bindings rather than plain
 * views. Any missing ID ends the walk and is reported by resource name through a
 * NullPointerException.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;

public final class NsSubscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRootview;

  @NonNull
  public final ImageView ivEmptyview;

  @NonNull
  public final LinearLayout llNotdate;

  @NonNull
  public final NsLivehallLoadingBinding loadingLayout;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView subscribeList;

  @NonNull
  public final TitleTabBarBinding titleBar;

  @NonNull
  public final TextView tvLoginBt;

  private NsSubscribeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRootview, @NonNull ImageView ivEmptyview,
      @NonNull LinearLayout llNotdate, @NonNull NsLivehallLoadingBinding loadingLayout,
      @NonNull LinearLayout noData, @NonNull TextView noDataText,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView subscribeList,
      @NonNull TitleTabBarBinding titleBar, @NonNull TextView tvLoginBt) {
    this.rootView = rootView;
    this.flRootview = flRootview;
    this.ivEmptyview = ivEmptyview;
    this.llNotdate = llNotdate;
    this.loadingLayout = loadingLayout;
    this.noData = noData;
    this.noDataText = noDataText;
    this.smartRefreshLayout = smartRefreshLayout;
    this.subscribeList = subscribeList;
    this.titleBar = titleBar;
    this.tvLoginBt = tvLoginBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.ns_subscribe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsSubscribeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_rootview;
      FrameLayout flRootview = rootView.findViewById(id);
      if (flRootview == null) {
        break missingId;
      }

      id = R.id.iv_emptyview;
      ImageView ivEmptyview = rootView.findViewById(id);
      if (ivEmptyview == null) {
        break missingId;
      }

      id = R.id.ll_notdate;
      LinearLayout llNotdate = rootView.findViewById(id);
      if (llNotdate == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Found as a plain View; the null check must come first, because only a found view is passed
      // to the nested bind.
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception from the nested bind escapes directly
      // instead of going through the missingId label, and the later IDs are then never checked.
      NsLivehallLoadingBinding binding_loadingLayout = NsLivehallLoadingBinding.bind(loadingLayout);

      id = R.id.no_data;
      LinearLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = rootView.findViewById(id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_list;
      RecyclerView subscribeList = rootView.findViewById(id);
      if (subscribeList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Same pattern as loading_layout: the nested binding is made only once the include view is
      // known to exist.
      TitleTabBarBinding binding_titleBar = TitleTabBarBinding.bind(titleBar);

      id = R.id.tv_login_bt;
      TextView tvLoginBt = rootView.findViewById(id);
      if (tvLoginBt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new NsSubscribeLayoutBinding((RelativeLayout) rootView, flRootview, ivEmptyview,
          llNotdate, binding_loadingLayout, noData, noDataText, smartRefreshLayout, subscribeList,
          binding_titleBar, tvLoginBt);
    }
    // Example: with subscribe_list absent, the loading binding has already been built and id is
    // R.id.subscribe_list, so that name is reported. title_bar and tv_login_bt are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
