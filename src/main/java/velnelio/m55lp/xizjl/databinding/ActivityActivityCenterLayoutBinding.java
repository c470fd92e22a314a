/*
 * Binds the activity_activity_center_layout layout to typed references for fourteen child views.
 * Among them are a WebView, a ProgressBar, two HorizontalScrollView containers and the app's
 * RippleImageButton and RoundLinearLayout types. The inflate overloads create the tree and
 * delegate to bind, which walks the ids in a fixed order, records each id before looking it up,
 * and on the first miss leaves the labeled block to throw with that id's resource name. Only a
 * complete set of views under a ConstraintLayout root yields a binding, and its fields are final.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class ActivityActivityCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actTitleLayout;

  @NonNull
  public final HorizontalScrollView actTitleScrollView;

  @NonNull
  public final RippleImageButton backIv;

  /**
   * Held as a plain View, so a view of any class with id bgView satisfies the lookup, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final View outSideView;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final LinearLayout subActTitleLayout;

  @NonNull
  public final RoundLinearLayout subActTitleRl;

  @NonNull
  public final HorizontalScrollView subTitleScrollView;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WebView webContainer;

  @NonNull
  public final ProgressBar webProgressbar;

  private ActivityActivityCenterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actTitleLayout,
      @NonNull HorizontalScrollView actTitleScrollView, @NonNull RippleImageButton backIv,
      @NonNull View bgView, @NonNull FrameLayout mainContent, @NonNull View outSideView,
      @NonNull ImageView shareIv, @NonNull LinearLayout subActTitleLayout,
      @NonNull RoundLinearLayout subActTitleRl,
      @NonNull HorizontalScrollView subTitleScrollView, @NonNull RelativeLayout titleBarLayout,
      @NonNull TextView titleTv, @NonNull WebView webContainer,
      @NonNull ProgressBar webProgressbar) {
    this.rootView = rootView;
    this.actTitleLayout = actTitleLayout;
    this.actTitleScrollView = actTitleScrollView;
    this.backIv = backIv;
    this.bgView = bgView;
    this.mainContent = mainContent;
    this.outSideView = outSideView;
    this.shareIv = shareIv;
    this.subActTitleLayout = subActTitleLayout;
    this.subActTitleRl = subActTitleRl;
    this.subTitleScrollView = subTitleScrollView;
    this.titleBarLayout = titleBarLayout;
    this.titleTv = titleTv;
    this.webContainer = webContainer;
    this.webProgressbar = webProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, if any, supplies layout params, and addView below
    // does the attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_activity_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityCenterLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Assigning id before the lookup, not after, is what lets the code after the block report
      // this exact view when the lookup returns null.
      id = R.id.act_title_layout;
      LinearLayout actTitleLayout = rootView.findViewById(R.id.act_title_layout);
      if (actTitleLayout == null) {
        break missingId;
      }

      id = R.id.act_title_scroll_view;
      HorizontalScrollView actTitleScrollView = rootView.findViewById(R.id.act_title_scroll_view);
      if (actTitleScrollView == null) {
        break missingId;
      }

      id = R.id.back_iv;
      // The inferred type is RippleImageButton, so a back_iv view of any other class fails the
      // cast with a ClassCastException that nothing here catches.
      RippleImageButton backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = rootView.findViewById(R.id.bgView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.mainContent;
      FrameLayout mainContent = rootView.findViewById(R.id.mainContent);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.outSideView;
      // Like bgView, outSideView is looked up as a plain View, so its check can fail only because
      // the view is absent, never because of its type.
      View outSideView = rootView.findViewById(R.id.outSideView);
      if (outSideView == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(R.id.share_iv);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.sub_act_title_layout;
      LinearLayout subActTitleLayout = rootView.findViewById(R.id.sub_act_title_layout);
      if (subActTitleLayout == null) {
        break missingId;
      }

      id = R.id.sub_act_title_rl;
      RoundLinearLayout subActTitleRl = rootView.findViewById(R.id.sub_act_title_rl);
      if (subActTitleRl == null) {
        break missingId;
      }

      id = R.id.sub_title_scroll_view;
      HorizontalScrollView subTitleScrollView = rootView.findViewById(R.id.sub_title_scroll_view);
      if (subTitleScrollView == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.web_container;
      // findViewById checks rootView and then its descendants in order and returns the first
      // match, so a duplicate web_container id earlier in the tree would be bound instead.
      WebView webContainer = rootView.findViewById(R.id.web_container);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.web_progressbar;
      ProgressBar webProgressbar = rootView.findViewById(R.id.web_progressbar);
      if (webProgressbar == null) {
        break missingId;
      }

      // All fourteen views were found. The root cast is the last check, so a layout whose root is
      // not a ConstraintLayout throws ClassCastException here.
      return new ActivityActivityCenterLayoutBinding((ConstraintLayout) rootView, actTitleLayout,
          actTitleScrollView, backIv, bgView, mainContent, outSideView, shareIv, subActTitleLayout,
          subActTitleRl, subTitleScrollView, titleBarLayout, titleTv, webContainer, webProgressbar);
    }
    // Reached only by a break; getResourceName turns the stored id into a package:type/name string
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
