/*
 * Maps the dialog_my_props layout onto typed fields for a cover image, several text views, rounded
 * tv_props_buy and tv_props_opt labels, a rounded container and a placeholder. Either inflate
 * overload builds the layout and passes the root to bind. bind resolves the nine children in a
 * fixed order and returns a binding only when all are present; otherwise it throws naming the
 * first absent id. Field types must agree with the classes the layout declares, and the top
 * element must be a ConstraintLayout.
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
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogMyPropsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clMyPropsContainer;

  @NonNull
  public final ImageView ivPropsCover;

  @NonNull
  public final TextView tvBeautyNumber;

  @NonNull
  public final RoundTextView tvPropsBuy;

  @NonNull
  public final TextView tvPropsName;

  @NonNull
  public final RoundTextView tvPropsOpt;

  @NonNull
  public final TextView tvPropsState;

  @NonNull
  public final TextView tvPropsTimeRemain;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private; reached only from bind, once every view is known to exist.
   */
  private DialogMyPropsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clMyPropsContainer, @NonNull ImageView ivPropsCover,
      @NonNull TextView tvBeautyNumber, @NonNull RoundTextView tvPropsBuy,
      @NonNull TextView tvPropsName, @NonNull RoundTextView tvPropsOpt,
      @NonNull TextView tvPropsState, @NonNull TextView tvPropsTimeRemain,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.clMyPropsContainer = clMyPropsContainer;
    this.ivPropsCover = ivPropsCover;
    this.tvBeautyNumber = tvBeautyNumber;
    this.tvPropsBuy = tvPropsBuy;
    this.tvPropsName = tvPropsName;
    this.tvPropsOpt = tvPropsOpt;
    this.tvPropsState = tvPropsState;
    this.tvPropsTimeRemain = tvPropsTimeRemain;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyPropsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyPropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns the parent,
    // not this layout's root; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.dialog_my_props, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyPropsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Blocks run top to bottom and stop at the first null: with tv_props_buy and tv_props_opt
      // both missing, only tv_props_buy is reported.
      id = R.id.cl_my_props_container;
      // The variable's type fixes the cast of the generic findViewById result, so a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      RoundConstraintLayout clMyPropsContainer = rootView.findViewById(id);
      if (clMyPropsContainer == null) {
        break missingId;
      }

      id = R.id.iv_props_cover;
      ImageView ivPropsCover = rootView.findViewById(id);
      if (ivPropsCover == null) {
        break missingId;
      }

      id = R.id.tv_beauty_number;
      TextView tvBeautyNumber = rootView.findViewById(id);
      if (tvBeautyNumber == null) {
        break missingId;
      }

      id = R.id.tv_props_buy;
      RoundTextView tvPropsBuy = rootView.findViewById(id);
      if (tvPropsBuy == null) {
        break missingId;
      }

      id = R.id.tv_props_name;
      TextView tvPropsName = rootView.findViewById(id);
      if (tvPropsName == null) {
        break missingId;
      }

      id = R.id.tv_props_opt;
      RoundTextView tvPropsOpt = rootView.findViewById(id);
      if (tvPropsOpt == null) {
        break missingId;
      }

      id = R.id.tv_props_state;
      TextView tvPropsState = rootView.findViewById(id);
      if (tvPropsState == null) {
        break missingId;
      }

      id = R.id.tv_props_time_remain;
      TextView tvPropsTimeRemain = rootView.findViewById(id);
      if (tvPropsTimeRemain == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = rootView.findViewById(id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The root is cast only here, so a top element that is not a ConstraintLayout fails after
      // all nine lookups succeed.
      return new DialogMyPropsBinding((ConstraintLayout) rootView, clMyPropsContainer, ivPropsCover,
          tvBeautyNumber, tvPropsBuy, tvPropsName, tvPropsOpt, tvPropsState, tvPropsTimeRemain,
          viewPlaceholder);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
