/*
 * Binds the first-recharge rule pop-up, whose root is a RoundConstraintLayout holding a
 * RoundTextView. The root serves as both getRoot and containerConstraint. bind therefore needs
 * only one lookup, for the rule text, and throws naming ruleTv when it is missing.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutFirstRechargeRulePopBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the passed view.
   */
  @NonNull
  public final RoundConstraintLayout containerConstraint;

  @NonNull
  public final RoundTextView ruleTv;

  private LayoutFirstRechargeRulePopBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout containerConstraint, @NonNull RoundTextView ruleTv) {
    this.rootView = rootView;
    this.containerConstraint = containerConstraint;
    this.ruleTv = ruleTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstRechargeRulePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirstRechargeRulePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching is done here so bind always receives the layout
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_first_recharge_rule_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirstRechargeRulePopBinding bind(@NonNull View rootView) {
    // The root itself is the container; only the rule text has to be looked up.
    RoundConstraintLayout containerConstraint = (RoundConstraintLayout) rootView;

    int id;
    // The cast above has already run, so a root that is not a RoundConstraintLayout fails with
    // ClassCastException before ruleTv is looked up.
    missingId: {
      id = R.id.ruleTv;
      RoundTextView ruleTv = rootView.findViewById(id);
      if (ruleTv == null) {
        break missingId;
      }

      return new LayoutFirstRechargeRulePopBinding((RoundConstraintLayout) rootView,
          containerConstraint, ruleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
