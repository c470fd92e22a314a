/*
 * Binds the egg rule pop layout: one ImageView and two TextViews under a ConstraintLayout root,
 * looked up in the order ivAngle, tvRecord, tvRule. inflate loads the layout and delegates to
 * bind, which throws NullPointerException with the resource name of the first id not found.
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

public final class LayoutNewUserEggRulePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAngle;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRule;

  /**
   * Private, so the only source of instances is bind after all three views were found.
   */
  private LayoutNewUserEggRulePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAngle, @NonNull TextView tvRecord, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivAngle = ivAngle;
    this.tvRecord = tvRecord;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewUserEggRulePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewUserEggRulePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent. Attaching
    // is done by hand afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_user_egg_rule_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewUserEggRulePopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.ivAngle;
      ImageView ivAngle = rootView.findViewById(id);
      if (ivAngle == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      return new LayoutNewUserEggRulePopBinding((ConstraintLayout) rootView, ivAngle, tvRecord,
          tvRule);
    }
    // Example: if tvRecord is missing, tvRule is never searched, id stays R.id.tvRecord, and the
    // message names tvRecord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
