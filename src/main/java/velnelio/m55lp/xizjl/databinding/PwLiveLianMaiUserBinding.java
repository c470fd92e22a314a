/*
 * Wraps the view tree of the pw_live_lian_mai_user layout in an object that holds a typed
 * reference to each required child view, so callers look each one up only once. Either inflate
 * builds the tree and passes it to bind, or a caller passes an existing tree straight to bind.
 * bind resolves every id in turn, stops at the first missing one, and only then calls the private
 * constructor. The fields never change after that, and getRoot returns the same view that bind
 * received.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

/**
 * A view binding for the {@link android.view.View View} represented by the {@code
 * pw_live_lian_mai_user} layout file.
 */
public final class PwLiveLianMaiUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final NsLivehallLoadingNewBinding loadingLayout;

  @NonNull
  public final ConstraintLayout relMain;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleContent;

  private PwLiveLianMaiUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitle,
      @NonNull ConstraintLayout llParent, @NonNull NsLivehallLoadingNewBinding loadingLayout,
      @NonNull ConstraintLayout relMain, @NonNull RecyclerView rvList, @NonNull View shadowView,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.llParent = llParent;
    this.loadingLayout = loadingLayout;
    this.relMain = relMain;
    this.rvList = rvList;
    this.shadowView = shadowView;
    this.tvTitle = tvTitle;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwLiveLianMaiUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwLiveLianMaiUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params for the root, while
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.pw_live_lian_mai_user, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwLiveLianMaiUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      ConstraintLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // If a view is missing inside the included layout, NsLivehallLoadingNewBinding.bind throws
      // for it, so that failure never reaches the label below.
      NsLivehallLoadingNewBinding binding_loadingLayout = NsLivehallLoadingNewBinding.bind(loadingLayout);

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout relMain = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = rootView.findViewById(id);
      if (tvTitleContent == null) {
        break missingId;
      }

      return new PwLiveLianMaiUserBinding((ConstraintLayout) rootView, ivTitle, llParent,
          binding_loadingLayout, relMain, rvList, shadowView, tvTitle, tvTitleContent);
    }
    // Example: if only tv_title is absent, the lookups before it succeed and id still holds
    // R.id.tv_title. getResourceName then returns a name of the form package:id/tv_title, which
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
