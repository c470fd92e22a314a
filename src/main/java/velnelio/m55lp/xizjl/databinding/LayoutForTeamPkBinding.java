/*
 * Binds the layout_for_team_pk tree, whose root is a TeamPkView holding left and right
 * ConstraintLayout containers, two plain images, and a heart image and number text for each side.
 * The root is exposed both by getRoot and as rlTeamPk, so both refer to one TeamPkView. Both
 * inflate overloads end in bind, which can also be called directly on a view inflated elsewhere
 * and checks the children in declaration order.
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
import velnelio.m55lp.xizjl.view.TeamPkView;

public final class LayoutForTeamPkBinding implements ViewBinding {
  @NonNull
  private final TeamPkView rootView;

  @NonNull
  public final ConstraintLayout consLeft;

  @NonNull
  public final ConstraintLayout consRight;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivHeartLeft;

  @NonNull
  public final ImageView ivHeartRight;

  @NonNull
  public final TeamPkView rlTeamPk;

  @NonNull
  public final TextView tvNumLeft;

  @NonNull
  public final TextView tvNumRight;

  private LayoutForTeamPkBinding(@NonNull TeamPkView rootView, @NonNull ConstraintLayout consLeft,
      @NonNull ConstraintLayout consRight, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView ivHeartLeft, @NonNull ImageView ivHeartRight,
      @NonNull TeamPkView rlTeamPk, @NonNull TextView tvNumLeft, @NonNull TextView tvNumRight) {
    this.rootView = rootView;
    this.consLeft = consLeft;
    this.consRight = consRight;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivHeartLeft = ivHeartLeft;
    this.ivHeartRight = ivHeartRight;
    this.rlTeamPk = rlTeamPk;
    this.tvNumLeft = tvNumLeft;
    this.tvNumRight = tvNumRight;
  }

  @Override
  @NonNull
  public TeamPkView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForTeamPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForTeamPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params and attaching afterwards keeps the returned view the
    // layout root. With attachToParent true, a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_for_team_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForTeamPkBinding bind(@NonNull View rootView) {
    int id;
    // All eight child lookups share this block. The first null one breaks out with id still set to
    // it, so only that id is reported even if later views are missing too.
    missingId: {
      id = R.id.consLeft;
      ConstraintLayout consLeft = rootView.findViewById(id);
      if (consLeft == null) {
        break missingId;
      }

      id = R.id.consRight;
      ConstraintLayout consRight = rootView.findViewById(id);
      if (consRight == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_heart_left;
      ImageView ivHeartLeft = rootView.findViewById(id);
      if (ivHeartLeft == null) {
        break missingId;
      }

      id = R.id.iv_heart_right;
      ImageView ivHeartRight = rootView.findViewById(id);
      if (ivHeartRight == null) {
        break missingId;
      }

      // rlTeamPk is the root cast rather than a lookup, so it cannot be missing. A root of another
      // type throws ClassCastException here, after the six earlier lookups have already passed.
      TeamPkView rlTeamPk = (TeamPkView) rootView;

      id = R.id.tv_num_left;
      TextView tvNumLeft = rootView.findViewById(id);
      if (tvNumLeft == null) {
        break missingId;
      }

      id = R.id.tv_num_right;
      TextView tvNumRight = rootView.findViewById(id);
      if (tvNumRight == null) {
        break missingId;
      }

      return new LayoutForTeamPkBinding((TeamPkView) rootView, consLeft, consRight, iv1, iv2,
          ivHeartLeft, ivHeartRight, rlTeamPk, tvNumLeft, tvNumRight);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, such as one
    // ending in id/tv_num_right, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
