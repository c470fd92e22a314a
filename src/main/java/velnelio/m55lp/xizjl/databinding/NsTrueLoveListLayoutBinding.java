/*
 * Binds a list layout with a RelativeLayout root, a RecyclerView and an included title bar. bind
 * checks both ids, then wraps the title bar view in its own TitleTabBarBinding, so callers reach
 * the bar's children through titleBar rather than through views held here.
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

public final class NsTrueLoveListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvLoveAnchor;

  /**
   * Holds a nested binding, not a View, built from the view found under title_bar.
   */
  @NonNull
  public final TitleTabBarBinding titleBar;

  private NsTrueLoveListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvLoveAnchor, @NonNull TitleTabBarBinding titleBar) {
    this.rootView = rootView;
    this.rvLoveAnchor = rvLoveAnchor;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsTrueLoveListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsTrueLoveListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ns_true_love_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsTrueLoveListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_love_anchor;
      RecyclerView rvLoveAnchor = rootView.findViewById(id);
      if (rvLoveAnchor == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because its children are bound by TitleTabBarBinding; here only
      // its presence is checked.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is only built after both lookups succeed, so a missing rv_love_anchor
      // is reported before the title bar is touched.
      TitleTabBarBinding binding_titleBar = TitleTabBarBinding.bind(titleBar);

      return new NsTrueLoveListLayoutBinding((RelativeLayout) rootView, rvLoveAnchor,
          binding_titleBar);
    }
    // On failure id holds rv_love_anchor or title_bar, whichever was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
