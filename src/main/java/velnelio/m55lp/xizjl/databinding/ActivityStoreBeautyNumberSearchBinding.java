/*
 * Ties the layout with a search field, a nested title bar, a result list and a cancel text to
 * typed fields. inflate builds the view tree and hands its root to bind, which finds each child by
 * id in a fixed order. bind either returns an object whose four fields are all filled or throws
 * naming the first id it could not find, so no field is null once an instance exists.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivityStoreBeautyNumberSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TitleTabBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so the only way to get an instance is through bind, which fills every argument only
   * after all lookups succeed.
   */
  private ActivityStoreBeautyNumberSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull TitleTabBarBinding layoutTitle,
      @NonNull RecyclerView rvSearchResult, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutTitle = layoutTitle;
    this.rvSearchResult = rvSearchResult;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBeautyNumberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBeautyNumberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the layout's own root rather than the parent.
    // Attaching is left to addView below, so bind always receives the inflated root.
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.activity_store_beauty_number_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBeautyNumberSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the
    // failing id. For example, if the result list is absent, the first two lookups pass and id is
    // rv_search_result when the break happens.
    missingId: {
      id = velnelio.m55lp.xizjl.R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar is an included layout, so its root view is passed to its own binding's bind.
      // The field holds that nested binding, not a plain view.
      TitleTabBarBinding binding_layoutTitle = TitleTabBarBinding.bind(layoutTitle);

      id = velnelio.m55lp.xizjl.R.id.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityStoreBeautyNumberSearchBinding((ConstraintLayout) rootView, etSearch,
          binding_layoutTitle, rvSearchResult, tvCancel);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
