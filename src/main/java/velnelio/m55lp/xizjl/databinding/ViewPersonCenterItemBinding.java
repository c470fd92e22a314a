/*
 * Binds a row layout inflated directly into a caller's parent, exposing an arrow, an icon, a
 * reminder dot, a RoundTextView, a title and a divider. inflate merges the layout into the parent
 * and binds the parent, so the root is the parent and all six children must be reachable under it.
 * bind checks them in declaration order and stops at the first missing one.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

import java.util.Objects;

import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ViewPersonCenterItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRemindDot;

  @NonNull
  public final RoundTextView tvRemindTimeOver;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any view under viewDivider without a cast.
   */
  @NonNull
  public final View viewDivider;

  private ViewPersonCenterItemBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull ImageView ivRemindDot,
      @NonNull RoundTextView tvRemindTimeOver, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivRemindDot = ivRemindDot;
    this.tvRemindTimeOver = tvRemindTimeOver;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonCenterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = velnelio.m55lp.xizjl.R.id.ivArrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.iv_remind_dot;
      ImageView ivRemindDot = (ImageView) rootView.findViewById(id);
      if (ivRemindDot == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_remind_time_over;
      // The cast throws ClassCastException if the view under this ID is a different class, and the
      // missing-ID branch does not catch it.
      RoundTextView tvRemindTimeOver = (RoundTextView) rootView.findViewById(id);
      if (tvRemindTimeOver == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ViewPersonCenterItemBinding(rootView, ivArrow, ivIcon, ivRemindDot,
          tvRemindTimeOver, tvTitle, viewDivider);
    }
    // getResourceName turns the saved int ID into its full resource name, so the message names the
    // first child that was missing. For example, it names the divider when every earlier lookup
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPersonCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Two-argument inflate with a non-null parent attaches the inflated views to that parent.
    inflater.inflate(velnelio.m55lp.xizjl.R.layout.view_person_center_item, parent);
    return ViewPersonCenterItemBinding.bind(parent);
  }
}
