/*
 * Binds the head line layout, whose root serves as both rootView and consNewHead. It nests a
 * LayoutHeadLineGeneralStyleBinding for the subtree under item_common_style. bind fills the fields
 * in a fixed order and throws NullPointerException naming the first child id it cannot find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutNewHeadLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consNewHead;

  /**
   * Binding for the subtree rooted at item_common_style, built by that class's own bind rather
   * than held as a direct view reference.
   */
  @NonNull
  public final LayoutHeadLineGeneralStyleBinding itemCommonStyle;

  @NonNull
  public final ImageView ivHeadLineBg;

  @NonNull
  public final Group normalStyle;

  @NonNull
  public final TextView tvHeadLineContent;

  @NonNull
  public final LinearLayout tvHeadLineContentLayout;

  private LayoutNewHeadLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consNewHead,
      @NonNull LayoutHeadLineGeneralStyleBinding itemCommonStyle, @NonNull ImageView ivHeadLineBg,
      @NonNull Group normalStyle, @NonNull TextView tvHeadLineContent,
      @NonNull LinearLayout tvHeadLineContentLayout) {
    this.rootView = rootView;
    this.consNewHead = consNewHead;
    this.itemCommonStyle = itemCommonStyle;
    this.ivHeadLineBg = ivHeadLineBg;
    this.normalStyle = normalStyle;
    this.tvHeadLineContent = tvHeadLineContent;
    this.tvHeadLineContentLayout = tvHeadLineContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewHeadLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewHeadLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root. Attaching happens afterwards,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_head_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewHeadLineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The root is reused as consNewHead without a lookup, and id is left unset at this point.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout consNewHead = (ConstraintLayout) rootView;

      id = R.id.item_common_style;
      View itemCommonStyle = rootView.findViewById(id);
      if (itemCommonStyle == null) {
        break missingId;
      }
      // Runs only once the item_common_style view exists. The nested bind then checks that
      // subtree's own children and may throw its own missing-view error before ivHeadLineBg and
      // the later ids here are searched.
      LayoutHeadLineGeneralStyleBinding binditemCommonStyle = LayoutHeadLineGeneralStyleBinding.bind(itemCommonStyle);

      id = R.id.iv_headLineBg;
      ImageView ivHeadLineBg = rootView.findViewById(id);
      if (ivHeadLineBg == null) {
        break missingId;
      }

      id = R.id.normalStyle;
      Group normalStyle = rootView.findViewById(id);
      if (normalStyle == null) {
        break missingId;
      }

      id = R.id.tv_head_line_content;
      TextView tvHeadLineContent = rootView.findViewById(id);
      if (tvHeadLineContent == null) {
        break missingId;
      }

      id = R.id.tv_head_line_content_layout;
      LinearLayout tvHeadLineContentLayout = rootView.findViewById(id);
      if (tvHeadLineContentLayout == null) {
        break missingId;
      }

      return new LayoutNewHeadLineBinding((ConstraintLayout) rootView, consNewHead,
          binditemCommonStyle, ivHeadLineBg, normalStyle, tvHeadLineContent,
          tvHeadLineContentLayout);
    }
    // id is the last one assigned before the break. For example, it is R.id.normalStyle when the
    // head line image was found but that Group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
