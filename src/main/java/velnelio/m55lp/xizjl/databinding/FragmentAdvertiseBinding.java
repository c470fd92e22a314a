/*
 * Binds the advertise screen layout, a LinearLayout with a title bar, back and share buttons, a
 * WebView, a progress bar and two containers, into one object of final fields. inflate creates the
 * tree from R.layout.fragment_advertise and delegates to bind. bind looks up eight views in a
 * fixed order and constructs the binding only when all of them are present, so callers reach each
 * view later without repeated lookups.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public final class FragmentAdvertiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView advertiseDetailContent;

  @NonNull
  public final ImageView ivShareButton;

  /**
   * Type from this app's widget package; the cast in bind requires the leftBtn view in the layout
   * to be this class or a subclass.
   */
  @NonNull
  public final RippleImageButton leftBtn;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final TextView titleView;

  /**
   * Kept as a plain View, so bind performs no cast and any view type under view_top is accepted.
   */
  @NonNull
  public final View viewTop;

  @NonNull
  public final ProgressBar webProgressbar;

  private FragmentAdvertiseBinding(@NonNull LinearLayout rootView,
      @NonNull WebView advertiseDetailContent, @NonNull ImageView ivShareButton,
      @NonNull RippleImageButton leftBtn, @NonNull FrameLayout mainContent,
      @NonNull RelativeLayout rlTitlebar, @NonNull TextView titleView, @NonNull View viewTop,
      @NonNull ProgressBar webProgressbar) {
    this.rootView = rootView;
    this.advertiseDetailContent = advertiseDetailContent;
    this.ivShareButton = ivShareButton;
    this.leftBtn = leftBtn;
    this.mainContent = mainContent;
    this.rlTitlebar = rlTitlebar;
    this.titleView = titleView;
    this.viewTop = viewTop;
    this.webProgressbar = webProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and false, so the returned root is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachment is left to the addView call
    // below so the returned view is always the new root.
    View root = inflater.inflate(R.layout.fragment_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertiseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in declared order, so with several views absent the message names the
      // earliest; for example, if iv_share_button and titleView are both missing, the exception
      // names iv_share_button.
      WebView advertiseDetailContent = (WebView) rootView.findViewById(R.id.advertise_detail_content);
      if (advertiseDetailContent == null) {
        id = R.id.advertise_detail_content;
        break missingId;
      }

      ImageView ivShareButton = (ImageView) rootView.findViewById(R.id.iv_share_button);
      if (ivShareButton == null) {
        id = R.id.iv_share_button;
        break missingId;
      }

      RippleImageButton leftBtn = (RippleImageButton) rootView.findViewById(R.id.leftBtn);
      if (leftBtn == null) {
        id = R.id.leftBtn;
        break missingId;
      }

      FrameLayout mainContent = (FrameLayout) rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        id = R.id.main_content;
        break missingId;
      }

      RelativeLayout rlTitlebar = (RelativeLayout) rootView.findViewById(R.id.rl_titlebar);
      if (rlTitlebar == null) {
        id = R.id.rl_titlebar;
        break missingId;
      }

      TextView titleView = (TextView) rootView.findViewById(R.id.titleView);
      if (titleView == null) {
        id = R.id.titleView;
        break missingId;
      }

      View viewTop = rootView.findViewById(R.id.view_top);
      if (viewTop == null) {
        id = R.id.view_top;
        break missingId;
      }

      ProgressBar webProgressbar = (ProgressBar) rootView.findViewById(R.id.web_progressbar);
      if (webProgressbar == null) {
        id = R.id.web_progressbar;
        break missingId;
      }

      // rootView is cast to LinearLayout only once every child exists; a different root type
      // throws ClassCastException here.
      return new FragmentAdvertiseBinding((LinearLayout) rootView, advertiseDetailContent,
          ivShareButton, leftBtn, mainContent, rlTitlebar, titleView, viewTop, webProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
