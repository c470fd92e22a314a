/*
 * Binds the fragment_online_friends layout to an empty-state container, a decorated list and a
 * refresh container, all of them required. inflate creates the RelativeLayout-rooted tree and
 * delegates to bind, which resolves the three children by ID in field order. A missing child stops
 * the process with a NullPointerException naming its resource.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.decoration.DecorationRecyclerView;

public final class FragmentOnlineFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Because this field is typed as DecorationRecyclerView, the view with ID recycler_view in this
   * layout must be that class or a subclass; the lookup's assignment casts to it.
   */
  @NonNull
  public final DecorationRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentOnlineFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull DecorationRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; when attachToParent is true it is then added through
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_online_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a failure in, for example, the refreshLayout step
    // reports refreshLayout, since the earlier IDs were overwritten.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      DecorationRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentOnlineFriendsBinding((RelativeLayout) rootView, llEmpty, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
