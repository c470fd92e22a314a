/*
 * Binds a constraint-layout root and three required children, a RoundConstraintLayout, a
 * RoundTextView and a TextView, to public final fields. inflate creates the layout and passes its
 * root into bind, so both entry points share one lookup routine. bind finds the children in order
 * and stops at the first missing one, throwing a NullPointerException that carries that id's
 * resource name. If all three are found, a root that is not a ConstraintLayout still fails with a
 * ClassCastException.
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
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ViewUserNewMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout rclUserMedal;

  @NonNull
  public final RoundTextView rtvGoUserMedal;

  @NonNull
  public final TextView tvUserMedalTitle;

  private ViewUserNewMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout rclUserMedal, @NonNull RoundTextView rtvGoUserMedal,
      @NonNull TextView tvUserMedalTitle) {
    this.rootView = rootView;
    this.rclUserMedal = rclUserMedal;
    this.rtvGoUserMedal = rtvGoUserMedal;
    this.tvUserMedalTitle = tvUserMedalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserNewMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserNewMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here, and attaching happens below. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_user_new_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserNewMedalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      RoundConstraintLayout rclUserMedal = rootView.findViewById(R.id.rcl_user_medal);
      if (rclUserMedal == null) {
        id = R.id.rcl_user_medal;
        break missingId;
      }
      // The local's type makes the lookup cast to view.shape.RoundTextView, so a view of another
      // class under this id throws ClassCastException instead of reaching the null check.
      RoundTextView rtvGoUserMedal = rootView.findViewById(R.id.rtv_go_user_medal);
      if (rtvGoUserMedal == null) {
        id = R.id.rtv_go_user_medal;
        break missingId;
      }
      TextView tvUserMedalTitle = rootView.findViewById(R.id.tv_user_medal_title);
      if (tvUserMedalTitle == null) {
        id = R.id.tv_user_medal_title;
        break missingId;
      }
      return new ViewUserNewMedalBinding((ConstraintLayout) rootView, rclUserMedal, rtvGoUserMedal,
          tvUserMedalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
