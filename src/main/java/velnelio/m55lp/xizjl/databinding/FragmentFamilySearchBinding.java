/*
 * Gives typed access to the fragment_family_search layout: a search input with an icon, a list, a
 * refresh container and a text view, under a LinearLayout root. inflate builds the view tree and
 * delegates to bind. bind finds the five children in declaration order and constructs the binding
 * only once all of them are present; the first absent one causes a NullPointerException carrying
 * its resource name. Fields are final and set once in the private constructor, so instances come
 * only from inflate or bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.ClearableEditText;

public final class FragmentFamilySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText etSearchContent;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCacle;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked
   * against null.
   */
  private FragmentFamilySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText etSearchContent, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCacle) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCacle = tvCacle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the manual addView below does it instead,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_family_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilySearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all lookups: any missing view breaks out to the throw
    // with id still holding that view's id.
    missingId: {
      id = R.id.et_search_content;
      ClearableEditText etSearchContent = (ClearableEditText) rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This view is looked up by a literal numeric id; if it is absent, the message shows
      // whatever resource name that number resolves to.
      id = 2131300232;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cacle;
      TextView tvCacle = (TextView) rootView.findViewById(id);
      if (tvCacle == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the root is cast to LinearLayout, so
      // a root of another class throws ClassCastException here.
      return new FragmentFamilySearchBinding((LinearLayout) rootView, etSearchContent, ivSearch,
          recyclerView, refreshLayout, tvCacle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
