/*
 * Binds the pop_recharge_activity_welfare_bag_rule layout, giving typed access to its
 * ConstraintLayout root and a single text view. inflate builds the tree and hands it to bind,
 * which checks for the text view before constructing the binding.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

/**
 * 首冲礼包-规则说明
 */
public final class PopRechargeActivityWelfareBagRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ruleTv;

  private PopRechargeActivityWelfareBagRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ruleTv) {
    this.rootView = rootView;
    this.ruleTv = ruleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRechargeActivityWelfareBagRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRechargeActivityWelfareBagRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; when attachToParent is true the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_recharge_activity_welfare_bag_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRechargeActivityWelfareBagRuleBinding bind(@NonNull View rootView) {
    TextView ruleTv = (TextView) rootView.findViewById(R.id.ruleTv);
    // With only one child there is no running id; a miss reports the resource name of R.id.ruleTv
    // directly.
    if (ruleTv == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.ruleTv);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The cast assumes the layout's root element is a ConstraintLayout.
    return new PopRechargeActivityWelfareBagRuleBinding((ConstraintLayout) rootView, ruleTv);
  }
}
