/*
 * Binds the dialog_web_activity layout, a RelativeLayout root, to a share image, a
 * RippleImageButton, a loading ProgressBar, a RoundRelativeLayout title bar, an inner
 * RelativeLayout, a title TextView and a banner View. inflate passes the root to bind, which
 * resolves seven ids in order and stops at the first missing one. The root is exposed twice: as
 * getRoot() and as rlRootView.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.shape.RoundRelativeLayout;

public final class DialogWebActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShareButton;

  @NonNull
  public final RippleImageButton leftBtn;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * This is the same object as rootView; bind takes it from the root by cast, not by id lookup.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final RoundRelativeLayout rlTitlebar;

  @NonNull
  public final RelativeLayout rlWeb;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewBanner;

  private DialogWebActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShareButton, @NonNull RippleImageButton leftBtn,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlRootView,
      @NonNull RoundRelativeLayout rlTitlebar, @NonNull RelativeLayout rlWeb,
      @NonNull TextView title, @NonNull View viewBanner) {
    this.rootView = rootView;
    this.ivShareButton = ivShareButton;
    this.leftBtn = leftBtn;
    this.pbLoading = pbLoading;
    this.rlRootView = rlRootView;
    this.rlTitlebar = rlTitlebar;
    this.rlWeb = rlWeb;
    this.title = title;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params to the inflater; attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebActivityBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.iv_share_button;
      ImageView ivShareButton = rootView.findViewById(R.id.iv_share_button);
      if (ivShareButton == null) {
        break missingId;
      }

      id = R.id.left_btn;
      RippleImageButton leftBtn = rootView.findViewById(R.id.left_btn);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
      if (pbLoading == null) {
        break missingId;
      }

      // The root is not looked up but cast directly, so a root that is not a RelativeLayout throws
      // ClassCastException here, before rl_titlebar is checked.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.rl_titlebar;
      RoundRelativeLayout rlTitlebar = rootView.findViewById(R.id.rl_titlebar);
      if (rlTitlebar == null) {
        break missingId;
      }

      id = R.id.rl_web;
      RelativeLayout rlWeb = rootView.findViewById(R.id.rl_web);
      if (rlWeb == null) {
        break missingId;
      }

      // The fully qualified R is the same class as the imported one, so this id equals R.id.title.
      id = velnelio.m55lp.xizjl.R.id.title;
      TextView title = rootView.findViewById(velnelio.m55lp.xizjl.R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_banner;
      // Declared as a plain View, so any view class under view_banner satisfies it; only absence
      // fails.
      View viewBanner = rootView.findViewById(R.id.view_banner);
      if (viewBanner == null) {
        break missingId;
      }

      // rootView and rlRootView are passed as the same object, so both fields refer to the root.
      return new DialogWebActivityBinding((RelativeLayout) rootView, ivShareButton, leftBtn,
          pbLoading, rlRootView, rlTitlebar, rlWeb, title, viewBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
