/*
 * Binds the activity_stealth_setting layout to typed fields. inflate builds the tree and passes
 * its root to bind, which finds five views, including custom toggle, ripple button and rounded
 * text classes, in alphabetical order of id, and returns the immutable holder only when all are
 * present. The fully qualified R references and the imported R name the same class, so the ids
 * match either way.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.PersonCenterToggleImageView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ActivityStealthSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bgView;

  @NonNull
  public final RippleImageButton leftBtnFinish;

  /**
   * Declared with the custom toggle class, so the view under mytogglebutton must be that class or
   * a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final PersonCenterToggleImageView mytogglebutton;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only source of instances and every field is non-null.
   */
  private ActivityStealthSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView bgView, @NonNull RippleImageButton leftBtnFinish,
      @NonNull PersonCenterToggleImageView mytogglebutton, @NonNull RelativeLayout rlTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.leftBtnFinish = leftBtnFinish;
    this.mytogglebutton = mytogglebutton;
    this.rlTitle = rlTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStealthSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStealthSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.activity_stealth_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStealthSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // The first missing id in order from bg_view to title is reported; e.g. if left_btn_finish and
    // rl_title are both absent, the exception names left_btn_finish.
    missingId: {
      id = velnelio.m55lp.xizjl.R.id.bg_view;
      RoundTextView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.left_btn_finish;
      RippleImageButton leftBtnFinish = rootView.findViewById(id);
      if (leftBtnFinish == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.mytogglebutton;
      PersonCenterToggleImageView mytogglebutton = rootView.findViewById(id);
      if (mytogglebutton == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout for this cast to succeed.
      return new ActivityStealthSettingBinding((ConstraintLayout) rootView, bgView, leftBtnFinish,
          mytogglebutton, rlTitle, title);
    }
    // Reached only by a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
