/*
 * Binds the first-recharge pop-up layout by finding its tip text and angle image under a
 * ConstraintLayout root. The inflate overloads load layout_first_recharge_pop and hand the root to
 * bind. bind checks the tip first and then the angle, returning a binding only when both exist.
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

public final class LayoutFirstRechargePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstRechargeTip;

  @NonNull
  public final ImageView ivAngle;

  private LayoutFirstRechargePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstRechargeTip, @NonNull ImageView ivAngle) {
    this.rootView = rootView;
    this.firstRechargeTip = firstRechargeTip;
    this.ivAngle = ivAngle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstRechargePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirstRechargePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root. The root is attached afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_first_recharge_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirstRechargePopBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the lookup that failed. For example, first_recharge_tip is reported if
    // the tip text is absent, and ivAngle is checked only once the tip was found.
    missingId: {
      id = R.id.first_recharge_tip;
      TextView firstRechargeTip = rootView.findViewById(id);
      if (firstRechargeTip == null) {
        break missingId;
      }

      id = R.id.ivAngle;
      ImageView ivAngle = rootView.findViewById(id);
      if (ivAngle == null) {
        break missingId;
      }

      return new LayoutFirstRechargePopBinding((ConstraintLayout) rootView, firstRechargeTip,
          ivAngle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
