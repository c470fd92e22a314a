/*
 * Binds the activity_living_setting layout to ten views beneath its ConstraintLayout root. These
 * are two groups, appIn and appOut, each with a title, a description and a switch image, plus a
 * background layout, a RippleImageButton, a title bar and a title TextView. Both inflate overloads
 * end in bind, which checks the ids in field order and throws on the first missing one, naming it.
 * Because only bind calls the private constructor, every instance has each field set to a found
 * view.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public final class ActivityLivingSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appInDesc;

  /**
   * The switch fields are ImageView, so the layout's views with these ids must be ImageView or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ImageView appInSwitch;

  @NonNull
  public final TextView appInTitle;

  @NonNull
  public final TextView appOutDesc;

  @NonNull
  public final ImageView appOutSwitch;

  @NonNull
  public final TextView appOutTitle;

  /**
   * Looked up by id rather than taken from the root, so bgView is the root only if the root itself
   * carries the bgView id.
   */
  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final RippleImageButton btHideLeft;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView title;

  private ActivityLivingSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appInDesc, @NonNull ImageView appInSwitch, @NonNull TextView appInTitle,
      @NonNull TextView appOutDesc, @NonNull ImageView appOutSwitch, @NonNull TextView appOutTitle,
      @NonNull ConstraintLayout bgView, @NonNull RippleImageButton btHideLeft,
      @NonNull RelativeLayout rlTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.appInDesc = appInDesc;
    this.appInSwitch = appInSwitch;
    this.appInTitle = appInTitle;
    this.appOutDesc = appOutDesc;
    this.appOutSwitch = appOutSwitch;
    this.appOutTitle = appOutTitle;
    this.bgView = bgView;
    this.btHideLeft = btHideLeft;
    this.rlTitle = rlTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_living_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivingSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception then names.
    int id;
    missingId: {
      // This is the first lookup, so a layout missing both appInDesc and title fails here, and the
      // message names appInDesc.
      id = R.id.appInDesc;
      TextView appInDesc = rootView.findViewById(id);
      if (appInDesc == null) {
        break missingId;
      }

      id = R.id.appInSwitch;
      ImageView appInSwitch = rootView.findViewById(id);
      if (appInSwitch == null) {
        break missingId;
      }

      id = R.id.appInTitle;
      TextView appInTitle = rootView.findViewById(id);
      if (appInTitle == null) {
        break missingId;
      }

      id = R.id.appOutDesc;
      TextView appOutDesc = rootView.findViewById(id);
      if (appOutDesc == null) {
        break missingId;
      }

      id = R.id.appOutSwitch;
      ImageView appOutSwitch = rootView.findViewById(id);
      if (appOutSwitch == null) {
        break missingId;
      }

      id = R.id.appOutTitle;
      TextView appOutTitle = rootView.findViewById(id);
      if (appOutTitle == null) {
        break missingId;
      }

      id = R.id.bgView;
      ConstraintLayout bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bt_hide_left;
      RippleImageButton btHideLeft = rootView.findViewById(id);
      if (btHideLeft == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // The qualified name resolves to the same R class that is imported, giving the app's title
      // id rather than a platform one.
      id = velnelio.m55lp.xizjl.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups pass, so a root of another type fails
      // here with ClassCastException.
      return new ActivityLivingSettingBinding((ConstraintLayout) rootView, appInDesc, appInSwitch,
          appInTitle, appOutDesc, appOutSwitch, appOutTitle, bgView, btHideLeft, rlTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
