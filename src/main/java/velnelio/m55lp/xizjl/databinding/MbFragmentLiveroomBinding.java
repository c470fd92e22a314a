/*
 * Wraps the live-room screen layout, a DrawerLayout root plus thirteen views looked up by id, in
 * one object whose public fields are typed references to those views. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated view straight to bind. bind looks up each view in a fixed order. It either builds the
 * binding from the complete set or throws, naming the first id it could not find, so any binding
 * that exists has every field non-null.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.ForbidViewPager;
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout;

public final class MbFragmentLiveroomBinding implements ViewBinding {
  /**
   * Holds the inflated root. The same object is also exposed as drawerMbliveLayout, because bind
   * takes both from the one view passed in.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not a separate child: bind assigns the root view itself, cast to DrawerLayout, so this is the
   * same instance getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerMbliveLayout;

  @NonNull
  public final FrameLayout flMenuView;

  @NonNull
  public final RelativeLayout flPkVideoview;

  @NonNull
  public final ImageView ivMbLiveroomChildrenmodle;

  @NonNull
  public final ImageView ivMbLiveroomGiftShow;

  @NonNull
  public final ImageView ivMbliveClose;

  @NonNull
  public final ImageView ivPkCloseVoide;

  @NonNull
  public final ImageView ivPkvideoClose;

  @NonNull
  public final RelativeLayout mainFrame;

  @NonNull
  public final RoundFrameLayout rlMbliveClose;

  @NonNull
  public final TextView tvLiveWatermark;

  @NonNull
  public final View viewStatusBarHeight;

  @NonNull
  public final View viewVideoClick;

  @NonNull
  public final ForbidViewPager vpLiveRoot;

  private MbFragmentLiveroomBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerMbliveLayout, @NonNull FrameLayout flMenuView,
      @NonNull RelativeLayout flPkVideoview, @NonNull ImageView ivMbLiveroomChildrenmodle,
      @NonNull ImageView ivMbLiveroomGiftShow, @NonNull ImageView ivMbliveClose,
      @NonNull ImageView ivPkCloseVoide, @NonNull ImageView ivPkvideoClose,
      @NonNull RelativeLayout mainFrame, @NonNull RoundFrameLayout rlMbliveClose,
      @NonNull TextView tvLiveWatermark, @NonNull View viewStatusBarHeight,
      @NonNull View viewVideoClick, @NonNull ForbidViewPager vpLiveRoot) {
    this.rootView = rootView;
    this.drawerMbliveLayout = drawerMbliveLayout;
    this.flMenuView = flMenuView;
    this.flPkVideoview = flPkVideoview;
    this.ivMbLiveroomChildrenmodle = ivMbLiveroomChildrenmodle;
    this.ivMbLiveroomGiftShow = ivMbLiveroomGiftShow;
    this.ivMbliveClose = ivMbliveClose;
    this.ivPkCloseVoide = ivPkCloseVoide;
    this.ivPkvideoClose = ivPkvideoClose;
    this.mainFrame = mainFrame;
    this.rlMbliveClose = rlMbliveClose;
    this.tvLiveWatermark = tvLiveWatermark;
    this.viewStatusBarHeight = viewStatusBarHeight;
    this.viewVideoClick = viewVideoClick;
    this.vpLiveRoot = vpLiveRoot;
  }

  /**
   * Returns the view handed to bind, typed as DrawerLayout so callers need no cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static MbFragmentLiveroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static MbFragmentLiveroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply the root's layout params while still
    // returning the inflated root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.mb_fragment_liveroom, parent, false);
    // Attaching here instead of inside LayoutInflater.inflate keeps bind's argument the layout
    // root; with true, the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. The lookups search that view and its
   * descendants, and the first absent id ends the search with an exception instead of a partial
   * binding.
   */
  @NonNull
  public static MbFragmentLiveroomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below, with id still
    // holding the id that failed.
    missingId: {
      // The cast comes before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before any id is checked.
      DrawerLayout drawerMbliveLayout = (DrawerLayout) rootView;

      // Each lookup writes id first, so whichever check breaks out leaves id pointing at that
      // view. If both fl_menu_view and main_frame are absent, the message names fl_menu_view,
      // because it is searched first.
      id = R.id.fl_menu_view;
      FrameLayout flMenuView = rootView.findViewById(id);
      if (flMenuView == null) {
        break missingId;
      }

      id = R.id.fl_pk_videoview;
      RelativeLayout flPkVideoview = rootView.findViewById(id);
      if (flPkVideoview == null) {
        break missingId;
      }

      id = R.id.iv_mb_liveroom_childrenmodle;
      ImageView ivMbLiveroomChildrenmodle = rootView.findViewById(id);
      if (ivMbLiveroomChildrenmodle == null) {
        break missingId;
      }

      id = R.id.iv_mb_liveroom_gift_show;
      ImageView ivMbLiveroomGiftShow = rootView.findViewById(id);
      if (ivMbLiveroomGiftShow == null) {
        break missingId;
      }

      id = R.id.iv_mblive_close;
      ImageView ivMbliveClose = rootView.findViewById(id);
      if (ivMbliveClose == null) {
        break missingId;
      }

      id = R.id.iv_pk_close_voide;
      ImageView ivPkCloseVoide = rootView.findViewById(id);
      if (ivPkCloseVoide == null) {
        break missingId;
      }

      id = R.id.iv_pkvideo_close;
      ImageView ivPkvideoClose = rootView.findViewById(id);
      if (ivPkvideoClose == null) {
        break missingId;
      }

      id = R.id.main_frame;
      RelativeLayout mainFrame = rootView.findViewById(id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.rl_mblive_close;
      RoundFrameLayout rlMbliveClose = rootView.findViewById(id);
      if (rlMbliveClose == null) {
        break missingId;
      }

      id = R.id.tv_live_watermark;
      TextView tvLiveWatermark = rootView.findViewById(id);
      if (tvLiveWatermark == null) {
        break missingId;
      }

      id = R.id.view_status_bar_height;
      View viewStatusBarHeight = rootView.findViewById(id);
      if (viewStatusBarHeight == null) {
        break missingId;
      }

      id = R.id.view_video_click;
      View viewVideoClick = rootView.findViewById(id);
      if (viewVideoClick == null) {
        break missingId;
      }

      id = R.id.vp_live_root;
      ForbidViewPager vpLiveRoot = rootView.findViewById(id);
      if (vpLiveRoot == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is passed twice, once as
      // rootView and once as drawerMbliveLayout.
      return new MbFragmentLiveroomBinding((DrawerLayout) rootView, drawerMbliveLayout, flMenuView,
          flPkVideoview, ivMbLiveroomChildrenmodle, ivMbLiveroomGiftShow, ivMbliveClose,
          ivPkCloseVoide, ivPkvideoClose, mainFrame, rlMbliveClose, tvLiveWatermark,
          viewStatusBarHeight, viewVideoClick, vpLiveRoot);
    }
    // Turns the numeric id into its full resource name for a readable message. getResourceName
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails as soon as bind runs, not later at the first use
    // of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
