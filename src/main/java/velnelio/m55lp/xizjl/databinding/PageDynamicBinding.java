/*
 * Binds a layout whose root is a ConstraintLayout and holds a single required RecyclerView. The
 * inflate overloads build the tree and then call bind, which checks that the list is present and
 * wraps it with the root. The list's adapter and layout manager are not set here, so callers must
 * configure them.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class PageDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDynamicTopicPage;

  private PageDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDynamicTopicPage) {
    this.rootView = rootView;
    this.rvDynamicTopicPage = rvDynamicTopicPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the inflated root comes back even when a parent is given. The parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.page_dynamic, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDynamicBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, any failure reports rv_dynamic_topic_page.
    missingId: {
      id = R.id.rv_dynamic_topic_page;
      RecyclerView rvDynamicTopicPage = (RecyclerView) rootView.findViewById(id);
      if (rvDynamicTopicPage == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ConstraintLayout.
      return new PageDynamicBinding((ConstraintLayout) rootView, rvDynamicTopicPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
