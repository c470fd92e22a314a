/*
 * Holds typed references to the views of the mb_liveroom_loading layout, which contains a poster
 * image, a loading icon, a tips text and two RelativeLayout groups inside a root FrameLayout.
 * Either inflate method builds the tree and passes it to bind. bind checks six child IDs in a
 * fixed order and builds the object only when all six are present, and the public final fields
 * keep those references for the binding's lifetime.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbLiveroomLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickLayout;

  /**
   * Found by its own ID, unlike clickLayout, which is the root.
   */
  @NonNull
  public final FrameLayout flLoadingAndEnd;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final ImageView loadingPoster;

  @NonNull
  public final RelativeLayout rlNetTipsLayout;

  @NonNull
  public final RelativeLayout rlPlayLoading;

  @NonNull
  public final TextView tvLoadingTips;

  /**
   * Private, so callers obtain instances only through inflate or bind.
   */
  private MbLiveroomLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clickLayout,
      @NonNull FrameLayout flLoadingAndEnd, @NonNull ImageView loadingIcon,
      @NonNull ImageView loadingPoster, @NonNull RelativeLayout rlNetTipsLayout,
      @NonNull RelativeLayout rlPlayLoading, @NonNull TextView tvLoadingTips) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.flLoadingAndEnd = flLoadingAndEnd;
    this.loadingIcon = loadingIcon;
    this.loadingPoster = loadingPoster;
    this.rlNetTipsLayout = rlNetTipsLayout;
    this.rlPlayLoading = rlPlayLoading;
    this.tvLoadingTips = tvLoadingTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbLiveroomLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbLiveroomLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a non-null parent only supplies layout parameters,
    // and addView runs afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.mb_liveroom_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbLiveroomLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root itself is clickLayout, so it takes no lookup; a root that is not a FrameLayout
      // throws ClassCastException here, before any child is checked.
      FrameLayout clickLayout = (FrameLayout) rootView;

      id = R.id.fl_loadingAndEnd;
      // Lookups run in the order below, and that order decides which ID is reported when several
      // are absent.
      FrameLayout flLoadingAndEnd = rootView.findViewById(id);
      if (flLoadingAndEnd == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      ImageView loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.loading_poster;
      ImageView loadingPoster = rootView.findViewById(id);
      if (loadingPoster == null) {
        break missingId;
      }

      id = R.id.rl_net_tips_layout;
      RelativeLayout rlNetTipsLayout = rootView.findViewById(id);
      if (rlNetTipsLayout == null) {
        break missingId;
      }

      id = R.id.rl_play_loading;
      RelativeLayout rlPlayLoading = rootView.findViewById(id);
      if (rlPlayLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_tips;
      TextView tvLoadingTips = rootView.findViewById(id);
      if (tvLoadingTips == null) {
        break missingId;
      }

      // The root is cast again rather than reusing clickLayout; both are the same object, so
      // getRoot() and clickLayout return identical references.
      return new MbLiveroomLoadingBinding((FrameLayout) rootView, clickLayout, flLoadingAndEnd,
          loadingIcon, loadingPoster, rlNetTipsLayout, rlPlayLoading, tvLoadingTips);
    }
    // Reached only by a break; if fl_loadingAndEnd, loading_icon and loading_poster resolve but
    // rl_net_tips_layout does not, id holds R.id.rl_net_tips_layout, the message names it, and
    // rl_play_loading and tv_loading_tips are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
