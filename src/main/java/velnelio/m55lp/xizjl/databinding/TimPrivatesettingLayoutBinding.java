/*
 * Binds tim_privatesetting_layout: a LinearLayout root holding a RecyclerView, an included title
 * bar and a plain top view. bind resolves the three by ID in order (recycler, title, top view)
 * and, at the first absence, throws with that ID's resource name. The title bar is an included
 * layout, so its view is wrapped in a TitleTabBarBinding, and its inner views are reached through
 * that nested binding.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class TimPrivatesettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView timPrivatesetRecycle;

  @NonNull
  public final TitleTabBarBinding timPrivatesettingTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View viewTop;

  private TimPrivatesettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView timPrivatesetRecycle,
      @NonNull TitleTabBarBinding timPrivatesettingTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.timPrivatesetRecycle = timPrivatesetRecycle;
    this.timPrivatesettingTitle = timPrivatesettingTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimPrivatesettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimPrivatesettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag lets parent decide the layout params without adding the view; addView
    // below does that when attachToParent is true.
    View root = inflater.inflate(R.layout.tim_privatesetting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimPrivatesettingLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      RecyclerView timPrivatesetRecycle = rootView.findViewById(R.id.tim_privateset_recycle);
      if (timPrivatesetRecycle == null) {
        id = R.id.tim_privateset_recycle;
        break missingId;
      }

      View tim_privatesetting_title = rootView.findViewById(R.id.tim_privatesetting_title);
      if (tim_privatesetting_title == null) {
        id = R.id.tim_privatesetting_title;
        break missingId;
      }
      // Built only after the null check above, so the nested binding never receives null; an
      // exception from it propagates out of this method.
      TitleTabBarBinding binding_timPrivatesettingTitle = TitleTabBarBinding.bind(tim_privatesetting_title);

      View viewTop = rootView.findViewById(R.id.view_top);
      if (viewTop == null) {
        id = R.id.view_top;
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout fails the
      // cast.
      return new TimPrivatesettingLayoutBinding((LinearLayout) rootView, timPrivatesetRecycle,
          binding_timPrivatesettingTitle, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
