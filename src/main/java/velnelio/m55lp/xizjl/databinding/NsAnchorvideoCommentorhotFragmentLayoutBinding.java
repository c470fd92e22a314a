/*
 * Binds the ns_anchorvideo_commentorhot_fragment_layout tree, whose root is a ResizeLayout, to a
 * list view, a pull-to-refresh frame and a nested loading binding. Both inflate overloads lead
 * into bind. bind checks the ids in order and builds the nested NsLivehallLoadingBinding from the
 * loading_layout view before the constructor runs.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;
import velnelio.m55lp.xizjl.view.ResizeLayout;

public final class NsAnchorvideoCommentorhotFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ResizeLayout rootView;

  @NonNull
  public final ListView listview;

  /**
   * Held as a nested binding rather than a View, so its own children are reached through it.
   */
  @NonNull
  public final NsLivehallLoadingBinding loadingLayout;

  @NonNull
  public final PtrClassicFrameLayout ptrpFrameLayout;

  private NsAnchorvideoCommentorhotFragmentLayoutBinding(@NonNull ResizeLayout rootView,
      @NonNull ListView listview, @NonNull NsLivehallLoadingBinding loadingLayout,
      @NonNull PtrClassicFrameLayout ptrpFrameLayout) {
    this.rootView = rootView;
    this.listview = listview;
    this.loadingLayout = loadingLayout;
    this.ptrpFrameLayout = ptrpFrameLayout;
  }

  @Override
  @NonNull
  public ResizeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsAnchorvideoCommentorhotFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsAnchorvideoCommentorhotFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachToParent is handled by the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ns_anchorvideo_commentorhot_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsAnchorvideoCommentorhotFragmentLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside loadingLayout. It may throw for one of its own
      // missing children before ptrpFrameLayout is ever checked.
      NsLivehallLoadingBinding binding_loadingLayout = NsLivehallLoadingBinding.bind(loadingLayout);

      id = R.id.ptrpFrameLayout;
      PtrClassicFrameLayout ptrpFrameLayout = rootView.findViewById(id);
      if (ptrpFrameLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ResizeLayout; any other root type throws
      // ClassCastException here.
      return new NsAnchorvideoCommentorhotFragmentLayoutBinding((ResizeLayout) rootView, listview,
          binding_loadingLayout, ptrpFrameLayout);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
