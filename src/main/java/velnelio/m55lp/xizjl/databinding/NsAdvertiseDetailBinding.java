/*
 * Holds typed references to the views of the ns_advertise_detail layout: a root ConstraintLayout
 * with a title bar, a WebView, a progress bar and several buttons. Callers either inflate the
 * layout, which then binds the new tree, or pass an existing tree to bind. Both paths end in the
 * private constructor, which stores each reference once. bind looks each view up by id under the
 * root and stops at the first absent one with a NullPointerException naming that id, so a returned
 * binding never carries a null view.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsAdvertiseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView advertiseDetailContent;

  /**
   * The root view itself, not a child: bind assigns it by casting rootView, so it is always the
   * same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivRightTopButton;

  @NonNull
  public final ImageView ivShareButton;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final ImageView nsAdvertiseBackIv;

  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRightTopButton;

  @NonNull
  public final ProgressBar webProgressbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private NsAdvertiseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView advertiseDetailContent, @NonNull ConstraintLayout contentView,
      @NonNull ImageView ivRightTopButton, @NonNull ImageView ivShareButton,
      @NonNull FrameLayout mainContent, @NonNull ImageView nsAdvertiseBackIv,
      @NonNull RelativeLayout rlTitlebar, @NonNull TextView title,
      @NonNull TextView tvRightTopButton, @NonNull ProgressBar webProgressbar) {
    this.rootView = rootView;
    this.advertiseDetailContent = advertiseDetailContent;
    this.contentView = contentView;
    this.ivRightTopButton = ivRightTopButton;
    this.ivShareButton = ivShareButton;
    this.mainContent = mainContent;
    this.nsAdvertiseBackIv = nsAdvertiseBackIv;
    this.rlTitlebar = rlTitlebar;
    this.title = title;
    this.tvRightTopButton = tvRightTopButton;
    this.webProgressbar = webProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsAdvertiseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsAdvertiseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the tree while still letting it build layout
    // params from parent; the view is attached below only if asked. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.ns_advertise_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsAdvertiseDetailBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and control breaks out of the block, id
    // still holds the failing resource id for the error message.
    int id;
    missingId: {
      id = R.id.advertise_detail_content;
      WebView advertiseDetailContent = rootView.findViewById(id);
      if (advertiseDetailContent == null) {
        break missingId;
      }

      // The root is the content view, so no lookup is done; the cast throws ClassCastException if
      // the tree's root is not a ConstraintLayout.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.ivRightTopButton;
      ImageView ivRightTopButton = rootView.findViewById(id);
      if (ivRightTopButton == null) {
        break missingId;
      }

      id = R.id.iv_share_button;
      ImageView ivShareButton = rootView.findViewById(id);
      if (ivShareButton == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.ns_advertise_back_iv;
      ImageView nsAdvertiseBackIv = rootView.findViewById(id);
      if (nsAdvertiseBackIv == null) {
        break missingId;
      }

      id = R.id.rl_titlebar;
      RelativeLayout rlTitlebar = rootView.findViewById(id);
      if (rlTitlebar == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvRightTopButton;
      TextView tvRightTopButton = rootView.findViewById(id);
      if (tvRightTopButton == null) {
        break missingId;
      }

      id = R.id.web_progressbar;
      ProgressBar webProgressbar = rootView.findViewById(id);
      if (webProgressbar == null) {
        break missingId;
      }

      return new NsAdvertiseDetailBinding((ConstraintLayout) rootView, advertiseDetailContent,
          contentView, ivRightTopButton, ivShareButton, mainContent, nsAdvertiseBackIv, rlTitlebar,
          title, tvRightTopButton, webProgressbar);
    }
    // Lookups run in the order written, so only the first missing view is reported; for example,
    // with both iv_share_button and title absent, the message names iv_share_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
