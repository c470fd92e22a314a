/*
 * Binds the dialog_push_notice_authority_1 layout. Its ConstraintLayout root holds four image
 * views, a nested ConstraintLayout and three text views, all exposed as final public fields.
 * Construction runs inflate, then bind, then the private constructor. bind looks up each of the
 * eight children by id in a fixed sequence and either returns a fully populated binding or throws
 * a NullPointerException naming the first id it could not find. Callers reach the root through
 * getRoot.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogPushNoticeAuthority1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ConstraintLayout rlPushBadge;

  @NonNull
  public final TextView tvPushOpen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleInfo;

  private DialogPushNoticeAuthority1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBadge, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivHeader, @NonNull ConstraintLayout rlPushBadge,
      @NonNull TextView tvPushOpen, @NonNull TextView tvTitle, @NonNull TextView tvTitleInfo) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.rlPushBadge = rlPushBadge;
    this.tvPushOpen = tvPushOpen;
    this.tvTitle = tvTitle;
    this.tvTitleInfo = tvTitleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushNoticeAuthority1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushNoticeAuthority1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's ConstraintLayout instead of the parent.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_push_notice_authority_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushNoticeAuthority1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so whichever lookup fails leaves its own id
      // behind for the error message below.
      id = R.id.iv_badge;
      ImageView ivBadge = rootView.findViewById(id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rl_push_badge;
      // findViewById searches the root and all its descendants, so this nested ConstraintLayout is
      // found wherever it sits. The layout element with this id must be a ConstraintLayout, or the
      // assignment's implicit cast throws ClassCastException.
      ConstraintLayout rlPushBadge = rootView.findViewById(id);
      if (rlPushBadge == null) {
        break missingId;
      }

      id = R.id.tv_push_open;
      TextView tvPushOpen = rootView.findViewById(id);
      if (tvPushOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView tvTitleInfo = rootView.findViewById(id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned views. The root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new DialogPushNoticeAuthority1Binding((ConstraintLayout) rootView, ivBadge, ivBg,
          ivClose, ivHeader, rlPushBadge, tvPushOpen, tvTitle, tvTitleInfo);
    }
    // This runs only on the failure path. It converts the leftover id into its resource name so
    // the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
