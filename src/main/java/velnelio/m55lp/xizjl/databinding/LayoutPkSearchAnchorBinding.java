/*
 * Binds the pk anchor search panel: a search bar with an edit field and button, a refresh
 * container with a result list, an empty-state layout, a loading overlay and an included title
 * bar, all inside a rounded root. The inflate overloads create a new root and hand it to bind.
 * bind checks the required children in a fixed order and builds a nested binding for the included
 * title. After binding, callers read text from searchEdit, react to searchBtn, and switch between
 * the list, empty and loading views through these fields.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

/**
 * Each public field is final and non-null once built, because the private constructor is reached
 * only from bind after every lookup succeeds.
 */
public final class LayoutPkSearchAnchorBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final IncludeFragmentTitleBinding includeTitle;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RoundLinearLayout searchLayout;

  private LayoutPkSearchAnchorBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull IncludeFragmentTitleBinding includeTitle,
      @NonNull ImageView loadingIv, @NonNull FrameLayout loadingLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView resultList,
      @NonNull TextView searchBtn, @NonNull EditText searchEdit,
      @NonNull RoundLinearLayout searchLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.includeTitle = includeTitle;
    this.loadingIv = loadingIv;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.resultList = resultList;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkSearchAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkSearchAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pk_search_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up nine ids in order, from emptyLayout through searchLayout. Each lookup sets id first,
   * so a break leaves id at the missing view. For example, if searchEdit is absent, searchLayout
   * is never looked up and the exception names searchEdit.
   */
  @NonNull
  public static LayoutPkSearchAnchorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The included title is found as a generic View and then passed to
      // IncludeFragmentTitleBinding.bind, which gives it typed access of its own.
      id = R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeFragmentTitleBinding binding_includeTitle = IncludeFragmentTitleBinding.bind(includeTitle);

      id = R.id.loadingIv;
      ImageView loadingIv = rootView.findViewById(id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.resultList;
      RecyclerView resultList = rootView.findViewById(id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RoundLinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root is cast to RoundConstraintLayout only here, after all nine children are found, so
      // a root of another type fails with ClassCastException rather than the missing-id exception.
      return new LayoutPkSearchAnchorBinding((RoundConstraintLayout) rootView, emptyLayout,
          binding_includeTitle, loadingIv, loadingLayout, refreshLayout, resultList, searchBtn,
          searchEdit, searchLayout);
    }
    // Builds the message from the resource name of whichever id was being checked when the labeled
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
