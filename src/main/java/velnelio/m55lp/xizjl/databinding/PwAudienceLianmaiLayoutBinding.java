/*
 * Binds the views of pw_audience_lianmai_layout to final fields: a Button, several ImageViews, a
 * CircleImageFrameView, a plain View and three TextViews, all under a ConstraintLayout root. Both
 * inflate overloads funnel into bind, which looks up each child in declaration order. It either
 * constructs the binding with all of them or throws a NullPointerException carrying the first
 * missing id's resource name. Callers keep the returned object and read its fields instead of
 * searching the tree again.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class PwAudienceLianmaiLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLianmaiStatus;

  @NonNull
  public final ImageView ivLianamiAnimation;

  @NonNull
  public final ImageView ivLianmaiVoiceStatus;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final CircleImageFrameView ivUserIcon;

  @NonNull
  public final ImageView ivUserIconBg;

  /**
   * Typed only as View, so the layout may declare any view class for shadow_view and the lookup
   * still succeeds.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tvNoHeadphonesTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleContent;

  private PwAudienceLianmaiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLianmaiStatus, @NonNull ImageView ivLianamiAnimation,
      @NonNull ImageView ivLianmaiVoiceStatus, @NonNull ImageView ivTitle,
      @NonNull CircleImageFrameView ivUserIcon, @NonNull ImageView ivUserIconBg,
      @NonNull View shadowView, @NonNull TextView tvNoHeadphonesTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.btnLianmaiStatus = btnLianmaiStatus;
    this.ivLianamiAnimation = ivLianamiAnimation;
    this.ivLianmaiVoiceStatus = ivLianmaiVoiceStatus;
    this.ivTitle = ivTitle;
    this.ivUserIcon = ivUserIcon;
    this.ivUserIconBg = ivUserIconBg;
    this.shadowView = shadowView;
    this.tvNoHeadphonesTitle = tvNoHeadphonesTitle;
    this.tvTitle = tvTitle;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwAudienceLianmaiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root stays detached and gets no
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwAudienceLianmaiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When it is true, the root is added with
    // addView below, and a null parent then fails at that call.
    View root = inflater.inflate(R.layout.pw_audience_lianmai_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwAudienceLianmaiLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Lookups run in the same order as the constructor parameters. The first null result breaks
    // out with id naming that view, so later views are never searched.
    missingId: {
      id = R.id.btn_lianmai_status;
      Button btnLianmaiStatus = rootView.findViewById(id);
      if (btnLianmaiStatus == null) {
        break missingId;
      }

      id = R.id.iv_lianami_animation;
      ImageView ivLianamiAnimation = rootView.findViewById(id);
      if (ivLianamiAnimation == null) {
        break missingId;
      }

      id = R.id.iv_lianmai_voice_status;
      ImageView ivLianmaiVoiceStatus = rootView.findViewById(id);
      if (ivLianmaiVoiceStatus == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      // The generic findViewById result is cast to CircleImageFrameView on assignment, so a view
      // with this id but another class throws ClassCastException rather than taking the missing-id
      // path.
      CircleImageFrameView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_icon_bg;
      ImageView ivUserIconBg = rootView.findViewById(id);
      if (ivUserIconBg == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_no_headphones_title;
      TextView tvNoHeadphonesTitle = rootView.findViewById(id);
      if (tvNoHeadphonesTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = rootView.findViewById(id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // Built only when all ten children were found; the root cast also requires a
      // ConstraintLayout root.
      return new PwAudienceLianmaiLayoutBinding((ConstraintLayout) rootView, btnLianmaiStatus,
          ivLianamiAnimation, ivLianmaiVoiceStatus, ivTitle, ivUserIcon, ivUserIconBg, shadowView,
          tvNoHeadphonesTitle, tvTitle, tvTitleContent);
    }
    // getResourceName resolves the int id through the root's Resources into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
