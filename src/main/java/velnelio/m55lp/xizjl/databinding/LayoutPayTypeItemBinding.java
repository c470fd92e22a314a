/*
 * Inflates or wraps the layout_pay_type_item layout and exposes a ConstraintLayout root with two
 * ImageViews (ivPayChecked, ivPayIcon), two TextViews (tvPayName, tvPayPrompt) and a RoundTextView
 * tvPayTip. The inflate overloads hand the view to bind. bind resolves the five children in that
 * order and builds the binding only when none is missing.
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
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutPayTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPayChecked;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvPayPrompt;

  /**
   * The field is typed as the app's RoundTextView, so the element with ID tv_pay_tip must be that
   * class or a subclass.
   */
  @NonNull
  public final RoundTextView tvPayTip;

  private LayoutPayTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPayChecked, @NonNull ImageView ivPayIcon, @NonNull TextView tvPayName,
      @NonNull TextView tvPayPrompt, @NonNull RoundTextView tvPayTip) {
    this.rootView = rootView;
    this.ivPayChecked = ivPayChecked;
    this.ivPayIcon = ivPayIcon;
    this.tvPayName = tvPayName;
    this.tvPayPrompt = tvPayPrompt;
    this.tvPayTip = tvPayTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; with attachToParent true the next step adds the view, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pay_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; the first one that returns null breaks out with id naming it,
      // and later views are not looked up.
      id = R.id.iv_pay_checked;
      ImageView ivPayChecked = rootView.findViewById(id);
      if (ivPayChecked == null) {
        break missingId;
      }

      id = R.id.iv_pay_icon;
      ImageView ivPayIcon = rootView.findViewById(id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      TextView tvPayName = rootView.findViewById(id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.tv_pay_prompt;
      TextView tvPayPrompt = rootView.findViewById(id);
      if (tvPayPrompt == null) {
        break missingId;
      }

      id = R.id.tv_pay_tip;
      // The generic lookup casts to RoundTextView on assignment, so a plain TextView under this ID
      // raises ClassCastException instead of the missing-view exception.
      RoundTextView tvPayTip = rootView.findViewById(id);
      if (tvPayTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutPayTypeItemBinding((ConstraintLayout) rootView, ivPayChecked, ivPayIcon,
          tvPayName, tvPayPrompt, tvPayTip);
    }
    // This point is reached only after a break, and getResourceName maps the integer ID to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
