/*
 * Maps the dialog_my_props_select_time layout onto typed fields for a back image, a StateView, two
 * text views and a WheelView from com.contrarywind. inflate builds the layout and hands its root
 * to bind. bind finds the five children in a fixed order and returns only when all exist;
 * otherwise it throws with the first missing id. The top element must be a ConstraintLayout.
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

import com.contrarywind.view.WheelView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.StateView;

public final class DialogMyPropsSelectTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPropsBack;

  @NonNull
  public final StateView svStateView;

  @NonNull
  public final TextView tvMakeSure;

  @NonNull
  public final TextView tvPropsTitle;

  /**
   * Only held here; its items and listeners are set by whoever uses the binding.
   */
  @NonNull
  public final WheelView wheelTime;

  /**
   * Private; only bind creates instances.
   */
  private DialogMyPropsSelectTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPropsBack, @NonNull StateView svStateView,
      @NonNull TextView tvMakeSure, @NonNull TextView tvPropsTitle,
      @NonNull WheelView wheelTime) {
    this.rootView = rootView;
    this.ivPropsBack = ivPropsBack;
    this.svStateView = svStateView;
    this.tvMakeSure = tvMakeSure;
    this.tvPropsTitle = tvPropsTitle;
    this.wheelTime = wheelTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyPropsSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyPropsSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, since passing true would return the parent rather than this layout's
    // root; addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_my_props_select_time, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyPropsSelectTimeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing both iv_props_back and wheel_time reports
      // iv_props_back.
      id = R.id.iv_props_back;
      ImageView ivPropsBack = rootView.findViewById(id);
      if (ivPropsBack == null) {
        break missingId;
      }

      id = R.id.sv_state_view;
      StateView svStateView = rootView.findViewById(id);
      if (svStateView == null) {
        break missingId;
      }

      id = R.id.tv_make_sure;
      TextView tvMakeSure = rootView.findViewById(id);
      if (tvMakeSure == null) {
        break missingId;
      }

      id = R.id.tv_props_title;
      TextView tvPropsTitle = rootView.findViewById(id);
      if (tvPropsTitle == null) {
        break missingId;
      }

      id = R.id.wheel_time;
      WheelView wheelTime = rootView.findViewById(id);
      if (wheelTime == null) {
        break missingId;
      }

      // Casting here means a root of another class throws ClassCastException after all five
      // lookups succeed.
      return new DialogMyPropsSelectTimeBinding((ConstraintLayout) rootView, ivPropsBack,
          svStateView, tvMakeSure, tvPropsTitle, wheelTime);
    }
    // Gives the message the failing id's resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
