/*
 * Binds the popup_reason_for_failure layout, keeping its ConstraintLayout root, two ImageViews and
 * two TextViews as final fields. inflate builds the tree and passes it to bind. bind looks up each
 * id once, in the order bottom image, top image, hint, tips, and throws with the first missing
 * id's name instead of returning a partial binding.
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

public final class PopupReasonForFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPopupBottom;

  @NonNull
  public final ImageView ivPopupTop;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvTips;

  /**
   * Private so instances only come from bind, after all four lookups have returned non-null views.
   */
  private PopupReasonForFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPopupBottom, @NonNull ImageView ivPopupTop, @NonNull TextView tvHint1,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivPopupBottom = ivPopupBottom;
    this.ivPopupTop = ivPopupTop;
    this.tvHint1 = tvHint1;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReasonForFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReasonForFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.popup_reason_for_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReasonForFailureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_popup_bottom;
      ImageView ivPopupBottom = (ImageView) rootView.findViewById(id);
      if (ivPopupBottom == null) {
        break missingId;
      }

      id = R.id.iv_popup_top;
      ImageView ivPopupTop = (ImageView) rootView.findViewById(id);
      if (ivPopupTop == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = (TextView) rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new PopupReasonForFailureBinding((ConstraintLayout) rootView, ivPopupBottom, ivPopupTop,
          tvHint1, tvTips);
    }
    // Example: if tv_hint1 is absent, both images are found, id now holds tv_hint1, and the
    // message ends in id/tv_hint1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
