/*
 * Inflates the layout_new_year_pay_rule_pop layout, or wraps a view already inflated from it, and
 * exposes its ConstraintLayout root plus the containerConstraint and tvRule children as final
 * fields. Both inflate overloads end in bind, which looks up each child by ID and calls the
 * private constructor only after every lookup returned a view, so a built binding holds no null
 * view.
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

public final class LayoutNewYearPayRulePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerConstraint;

  @NonNull
  public final TextView tvRule;

  private LayoutNewYearPayRulePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerConstraint, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.containerConstraint = containerConstraint;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewYearPayRulePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewYearPayRulePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it; attaching
    // is done in the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_year_pay_rule_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewYearPayRulePopBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the ID that was not
    // found.
    missingId: {
      id = R.id.containerConstraint;
      ConstraintLayout containerConstraint = rootView.findViewById(id);
      if (containerConstraint == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      return new LayoutNewYearPayRulePopBinding((ConstraintLayout) rootView, containerConstraint,
          tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
