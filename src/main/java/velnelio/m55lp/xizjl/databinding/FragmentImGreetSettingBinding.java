/*
 * Inflates or wraps fragment_im_greet_setting and keeps typed references to its LinearLayout root,
 * two RelativeLayouts, a CheckBox and a nested TitleTabBarBinding for an included layout. Both
 * inflate overloads hand the root to bind. bind finds the children in order, binds the included
 * layout last and throws with the name of the first id it cannot find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FragmentImGreetSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a RelativeLayout. The findViewById result for greet_content_setting_tv is assigned
   * to this type, so a view of another type under that id fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout greetContentSettingTv;

  @NonNull
  public final CheckBox greetPushSettingCb;

  @NonNull
  public final RelativeLayout greetSettingLayout;

  /**
   * Built by TitleTabBarBinding.bind from the view with id tim_setting_title.
   */
  @NonNull
  public final TitleTabBarBinding timSettingTitle;

  private FragmentImGreetSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout greetContentSettingTv, @NonNull CheckBox greetPushSettingCb,
      @NonNull RelativeLayout greetSettingLayout, @NonNull TitleTabBarBinding timSettingTitle) {
    this.rootView = rootView;
    this.greetContentSettingTv = greetContentSettingTv;
    this.greetPushSettingCb = greetPushSettingCb;
    this.greetSettingLayout = greetSettingLayout;
    this.timSettingTitle = timSettingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImGreetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImGreetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only supplies layout params. attachToParent
    // true makes addView run on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_im_greet_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImGreetSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.greet_content_setting_tv;
      RelativeLayout greetContentSettingTv = rootView.findViewById(id);
      if (greetContentSettingTv == null) {
        break missingId;
      }

      id = R.id.greet_push_setting_cb;
      CheckBox greetPushSettingCb = rootView.findViewById(id);
      if (greetPushSettingCb == null) {
        break missingId;
      }

      id = R.id.greet_setting_layout;
      RelativeLayout greetSettingLayout = rootView.findViewById(id);
      if (greetSettingLayout == null) {
        break missingId;
      }

      id = R.id.tim_setting_title;
      // Looked up last and as a plain View. TitleTabBarBinding.bind runs on it only after the
      // three other children were found.
      View timSettingTitle = rootView.findViewById(id);
      if (timSettingTitle == null) {
        break missingId;
      }
      TitleTabBarBinding binding_timSettingTitle = TitleTabBarBinding.bind(timSettingTitle);

      return new FragmentImGreetSettingBinding((LinearLayout) rootView, greetContentSettingTv,
          greetPushSettingCb, greetSettingLayout, binding_timSettingTitle);
    }
    // For example, a root that lacks greet_push_setting_cb but has every earlier view reaches here
    // with id set to that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
