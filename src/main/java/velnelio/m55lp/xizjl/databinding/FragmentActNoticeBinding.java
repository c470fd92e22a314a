/*
 * Binds the notice fragment layout, a RelativeLayout root holding a title bar and a RecyclerView,
 * into one object with typed references. The inflate overloads build the tree from
 * R.layout.fragment_act_notice and pass it to bind, which can also take a tree inflated elsewhere.
 * bind either returns a complete binding or throws, so a caller never holds one with an unset
 * field.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FragmentActNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included title bar, built from the view found under layout_title rather
   * than kept as a plain view.
   */
  @NonNull
  public final TitleTabBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvDynamicNotice;

  private FragmentActNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleTabBarBinding layoutTitle, @NonNull RecyclerView rvDynamicNotice) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvDynamicNotice = rvDynamicNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets it supply layout params, while false keeps the return value as
    // the new root for bind; when attachToParent is true, parent must be non-null because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.fragment_act_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      View layoutTitle = rootView.findViewById(R.id.layout_title);
      if (layoutTitle != null) {
        // The title subtree is bound only after layout_title is found, and anything
        // TitleTabBarBinding.bind throws leaves this method before the RecyclerView lookup runs.
        TitleTabBarBinding binding_layoutTitle = TitleTabBarBinding.bind(layoutTitle);
        RecyclerView rvDynamicNotice = (RecyclerView) rootView.findViewById(R.id.rv_dynamic_notice);
        if (rvDynamicNotice != null) {
          // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
          // here with a ClassCastException.
          return new FragmentActNoticeBinding((RelativeLayout) rootView, binding_layoutTitle,
              rvDynamicNotice);
        }
        id = R.id.rv_dynamic_notice;
      } else {
        id = R.id.layout_title;
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
