/*
 * Binds the pk record panel: a rounded root that holds an included title bar, a refresh container
 * with a result list, an empty-state text and a loading overlay. Both inflate overloads create a
 * new root and pass it to bind. bind finds each required child and wraps the included title in its
 * own binding object. The one-argument inflate leaves the root detached. The three-argument form
 * can also add it to a parent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class LayoutPkRecordBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView emptyTv;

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

  private LayoutPkRecordBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView emptyTv, @NonNull IncludeFragmentTitleBinding includeTitle,
      @NonNull ImageView loadingIv, @NonNull FrameLayout loadingLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView resultList) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.includeTitle = includeTitle;
    this.loadingIv = loadingIv;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.resultList = resultList;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pk_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks six ids in order and stops at the first one missing; id keeps that value so the
   * exception can name it.
   */
  @NonNull
  public static LayoutPkRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyTv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      // includeTitle is looked up as a plain View because it is the root of an included layout.
      // IncludeFragmentTitleBinding.bind then builds the typed title references from it.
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

      // The cast to RoundConstraintLayout runs only after all six children are found, so a root of
      // another type passes every id check and then throws ClassCastException.
      return new LayoutPkRecordBinding((RoundConstraintLayout) rootView, emptyTv,
          binding_includeTitle, loadingIv, loadingLayout, refreshLayout, resultList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
