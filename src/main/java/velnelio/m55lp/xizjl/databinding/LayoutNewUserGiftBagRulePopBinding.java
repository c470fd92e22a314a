/*
 * Binds the gift bag rule pop layout, which has a single required child, a RoundTextView with id
 * ruleTextView, under a ConstraintLayout root, and reports its absence by resource name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutNewUserGiftBagRulePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView ruleTextView;

  private LayoutNewUserGiftBagRulePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView ruleTextView) {
    this.rootView = rootView;
    this.ruleTextView = ruleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewUserGiftBagRulePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewUserGiftBagRulePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. The parent, when given, only supplies
    // layout params unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.layout_new_user_gift_bag_rule_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewUserGiftBagRulePopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.ruleTextView;
      RoundTextView ruleTextView = rootView.findViewById(id);
      if (ruleTextView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here even though ruleTextView was found.
      return new LayoutNewUserGiftBagRulePopBinding((ConstraintLayout) rootView, ruleTextView);
    }
    // Only reachable with id equal to R.id.ruleTextView, the single lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
