/*
 * Binds the pw_voice_lianmai_guest layout. inflate builds the view tree, and bind checks that each
 * of nine required child views exists and stores it in a public final field. getRoot returns the
 * root. Every instance is created through bind, so every field is non-null once an object exists.
 * Lookups run in the order of the fields, and that order decides which id the exception names when
 * several views are missing.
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

/**
 * A view binding for the {@link android.view.View View} represented by the {@code
 * pw_voice_lianmai_guest} layout file.
 */
public final class PwVoiceLianmaiGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLianmaiPost;

  @NonNull
  public final ImageView ivPwVoiceGuestHeadBg;

  /**
   * Typed as CircleImageFrameView, so the view carrying this id must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageFrameView ivUserIcon;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvBomName;

  @NonNull
  public final TextView tvNoHeadphonesTime;

  @NonNull
  public final TextView tvNoHeadphonesTitle;

  @NonNull
  public final TextView tvNoLianMaiTitle;

  @NonNull
  public final ImageView userEmptyIcon;

  private PwVoiceLianmaiGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLianmaiPost, @NonNull ImageView ivPwVoiceGuestHeadBg,
      @NonNull CircleImageFrameView ivUserIcon, @NonNull ConstraintLayout rlRoot,
      @NonNull TextView tvBomName, @NonNull TextView tvNoHeadphonesTime,
      @NonNull TextView tvNoHeadphonesTitle, @NonNull TextView tvNoLianMaiTitle,
      @NonNull ImageView userEmptyIcon) {
    this.rootView = rootView;
    this.btnLianmaiPost = btnLianmaiPost;
    this.ivPwVoiceGuestHeadBg = ivPwVoiceGuestHeadBg;
    this.ivUserIcon = ivUserIcon;
    this.rlRoot = rlRoot;
    this.tvBomName = tvBomName;
    this.tvNoHeadphonesTime = tvNoHeadphonesTime;
    this.tvNoHeadphonesTitle = tvNoHeadphonesTitle;
    this.tvNoLianMaiTitle = tvNoLianMaiTitle;
    this.userEmptyIcon = userEmptyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwVoiceLianmaiGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes, so the caller
    // must supply layout params when adding the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwVoiceLianmaiGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens solely through
    // addView below.
    View root = inflater.inflate(R.layout.pw_voice_lianmai_guest, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwVoiceLianmaiGuestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_lianmai_post;
      Button btnLianmaiPost = rootView.findViewById(id);
      if (btnLianmaiPost == null) {
        break missingId;
      }

      id = R.id.iv_pw_voice_guest_head_bg;
      ImageView ivPwVoiceGuestHeadBg = rootView.findViewById(id);
      if (ivPwVoiceGuestHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      // The generic findViewById casts to the declared type at this assignment, so a view of a
      // different class under this id fails here rather than later.
      CircleImageFrameView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.rl_root;
      ConstraintLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_bom_name;
      TextView tvBomName = rootView.findViewById(id);
      if (tvBomName == null) {
        break missingId;
      }

      id = R.id.tv_no_headphones_time;
      TextView tvNoHeadphonesTime = rootView.findViewById(id);
      if (tvNoHeadphonesTime == null) {
        break missingId;
      }

      id = R.id.tv_no_headphones_title;
      TextView tvNoHeadphonesTitle = rootView.findViewById(id);
      if (tvNoHeadphonesTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_lian_mai_title;
      TextView tvNoLianMaiTitle = rootView.findViewById(id);
      if (tvNoLianMaiTitle == null) {
        break missingId;
      }

      id = R.id.user_empty_icon;
      ImageView userEmptyIcon = rootView.findViewById(id);
      if (userEmptyIcon == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned non-null views.
      return new PwVoiceLianmaiGuestBinding((ConstraintLayout) rootView, btnLianmaiPost,
          ivPwVoiceGuestHeadBg, ivUserIcon, rlRoot, tvBomName, tvNoHeadphonesTime,
          tvNoHeadphonesTitle, tvNoLianMaiTitle, userEmptyIcon);
    }
    // id holds the value assigned just before the failed lookup. For example, if only tv_bom_name
    // is absent, the first four lookups succeed, id is R.id.tv_bom_name, and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
