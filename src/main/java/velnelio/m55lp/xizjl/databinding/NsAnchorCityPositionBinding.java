/*
 * Binds the ns_anchor_city_position layout: a LinearLayout root holding a list, a quick index bar,
 * city text views and an included title bar. inflate builds the tree and hands it to bind. bind
 * finds each required view by id, wraps the included title bar in its own TitleTabBarBinding, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.QuickIndexbarView;

public final class NsAnchorCityPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indexWord;

  /**
   * Wraps the included title layout rather than a single view; its child views are reached through
   * this nested binding.
   */
  @NonNull
  public final TitleTabBarBinding positionTitleLayout;

  @NonNull
  public final QuickIndexbarView quickIndexbarView;

  @NonNull
  public final ListView quickListviewNoSwipe;

  @NonNull
  public final TextView showCityTv;

  @NonNull
  public final TextView showCityTvTop;

  private NsAnchorCityPositionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView indexWord, @NonNull TitleTabBarBinding positionTitleLayout,
      @NonNull QuickIndexbarView quickIndexbarView, @NonNull ListView quickListviewNoSwipe,
      @NonNull TextView showCityTv, @NonNull TextView showCityTvTop) {
    this.rootView = rootView;
    this.indexWord = indexWord;
    this.positionTitleLayout = positionTitleLayout;
    this.quickIndexbarView = quickIndexbarView;
    this.quickListviewNoSwipe = quickListviewNoSwipe;
    this.showCityTv = showCityTv;
    this.showCityTvTop = showCityTvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsAnchorCityPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsAnchorCityPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so layout params come from parent without adding the view; attaching
    // happens explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ns_anchor_city_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsAnchorCityPositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.index_word;
      TextView indexWord = rootView.findViewById(id);
      if (indexWord == null) {
        break missingId;
      }

      id = R.id.position_title_layout;
      View positionTitleLayout = rootView.findViewById(id);
      if (positionTitleLayout == null) {
        break missingId;
      }
      // The included layout's root view is passed to TitleTabBarBinding.bind, and the returned
      // binding, not the raw view, is what the constructor stores.
      TitleTabBarBinding binding_positionTitleLayout = TitleTabBarBinding.bind(positionTitleLayout);

      id = R.id.quick_indexbar_view;
      QuickIndexbarView quickIndexbarView = rootView.findViewById(id);
      if (quickIndexbarView == null) {
        break missingId;
      }

      id = R.id.quick_listview_noSwipe;
      ListView quickListviewNoSwipe = rootView.findViewById(id);
      if (quickListviewNoSwipe == null) {
        break missingId;
      }

      id = R.id.show_city_tv;
      TextView showCityTv = rootView.findViewById(id);
      if (showCityTv == null) {
        break missingId;
      }

      id = R.id.show_city_tv_top;
      TextView showCityTvTop = rootView.findViewById(id);
      if (showCityTvTop == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast of rootView to LinearLayout throws
      // ClassCastException if the tree has a different root type.
      return new NsAnchorCityPositionBinding((LinearLayout) rootView, indexWord,
          binding_positionTitleLayout, quickIndexbarView, quickListviewNoSwipe, showCityTv,
          showCityTvTop);
    }
    // id still holds the lookup that failed, so getResourceName turns it into the
    // package-qualified resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
