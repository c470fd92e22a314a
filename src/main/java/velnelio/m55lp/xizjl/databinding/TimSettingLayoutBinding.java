/*
 * Binds tim_setting_layout, a ConstraintLayout screen with three RelativeLayout rows, an included
 * title bar and a clear-record text view. inflate creates the views, and bind looks up the five
 * children by ID in field order. bind stops at the first missing child and throws with its
 * resource name. The title bar arrives as a TitleTabBarBinding wrapping the included layout, so
 * its inner views are reached through timSettingTitle.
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

public final class TimSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout timSettingRvFriendset;

  @NonNull
  public final RelativeLayout timSettingRvGreetPushSet;

  @NonNull
  public final RelativeLayout timSettingRvGreetset;

  /**
   * Nested binding whose root is the view found under tim_setting_title.
   */
  @NonNull
  public final TitleTabBarBinding timSettingTitle;

  @NonNull
  public final TextView timSettingTvClearrecord;

  private TimSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout timSettingRvFriendset,
      @NonNull RelativeLayout timSettingRvGreetPushSet,
      @NonNull RelativeLayout timSettingRvGreetset, @NonNull TitleTabBarBinding timSettingTitle,
      @NonNull TextView timSettingTvClearrecord) {
    this.rootView = rootView;
    this.timSettingRvFriendset = timSettingRvFriendset;
    this.timSettingRvGreetPushSet = timSettingRvGreetPushSet;
    this.timSettingRvGreetset = timSettingRvGreetset;
    this.timSettingTitle = timSettingTitle;
    this.timSettingTvClearrecord = timSettingTvClearrecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so parent only supplies the layout params; attaching
    // follows below when requested.
    View root = inflater.inflate(R.layout.tim_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimSettingLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      RelativeLayout timSettingRvFriendset = rootView.findViewById(R.id.tim_setting_rv_friendset);
      if (timSettingRvFriendset == null) {
        id = R.id.tim_setting_rv_friendset;
        break missingId;
      }

      // Checked in the same order as the fields. If both the friend-set and greet-push rows were
      // missing, only tim_setting_rv_friendset would be reported.
      RelativeLayout timSettingRvGreetPushSet = rootView.findViewById(R.id.tim_setting_rv_greet_push_set);
      if (timSettingRvGreetPushSet == null) {
        id = R.id.tim_setting_rv_greet_push_set;
        break missingId;
      }

      RelativeLayout timSettingRvGreetset = rootView.findViewById(R.id.tim_setting_rv_greetset);
      if (timSettingRvGreetset == null) {
        id = R.id.tim_setting_rv_greetset;
        break missingId;
      }

      // Fetched as a plain View because it is the root of an included layout, which
      // TitleTabBarBinding.bind wraps next.
      View tim_setting_title = rootView.findViewById(R.id.tim_setting_title);
      if (tim_setting_title == null) {
        id = R.id.tim_setting_title;
        break missingId;
      }
      TitleTabBarBinding binding_timSettingTitle = TitleTabBarBinding.bind(tim_setting_title);

      TextView timSettingTvClearrecord = rootView.findViewById(R.id.tim_setting_tv_clearrecord);
      if (timSettingTvClearrecord == null) {
        id = R.id.tim_setting_tv_clearrecord;
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a ConstraintLayout,
      // otherwise the cast throws ClassCastException.
      return new TimSettingLayoutBinding((ConstraintLayout) rootView, timSettingRvFriendset,
          timSettingRvGreetPushSet, timSettingRvGreetset, binding_timSettingTitle,
          timSettingTvClearrecord);
    }
    // getResourceName gives the full name of the missing ID, with package, type and entry, so the
    // message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
