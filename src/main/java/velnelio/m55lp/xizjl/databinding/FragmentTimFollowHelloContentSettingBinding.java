/*
 * Binds the fragment_tim_follow_hello_content_setting layout, with a ConstraintLayout root, to a
 * RecyclerView, a TextView and a nested TitleTabBarBinding for the included title bar. Both
 * inflate overloads inflate the layout detached and hand it to bind. bind checks the three ids in
 * order and fails with the first missing one.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FragmentTimFollowHelloContentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContentSetting;

  /**
   * Holds a binding over the included title bar rather than the bar view, so the bar's children
   * are reached through TitleTabBarBinding's fields.
   */
  @NonNull
  public final TitleTabBarBinding titleBar;

  @NonNull
  public final TextView tvContentSettingRemind;

  private FragmentTimFollowHelloContentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContentSetting, @NonNull TitleTabBarBinding titleBar,
      @NonNull TextView tvContentSettingRemind) {
    this.rootView = rootView;
    this.rvContentSetting = rvContentSetting;
    this.titleBar = titleBar;
    this.tvContentSettingRemind = tvContentSettingRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimFollowHelloContentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimFollowHelloContentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root correct layout params while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_tim_follow_hello_content_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimFollowHelloContentSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_content_setting;
      RecyclerView rvContentSetting = rootView.findViewById(id);
      if (rvContentSetting == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Only the existence of the include is checked here, so it is fetched as a plain View.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built right after the include is found and before
      // tv_content_setting_remind is looked up.
      TitleTabBarBinding binding_titleBar = TitleTabBarBinding.bind(titleBar);

      id = R.id.tv_content_setting_remind;
      TextView tvContentSettingRemind = rootView.findViewById(id);
      if (tvContentSettingRemind == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null; the root still has to be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentTimFollowHelloContentSettingBinding((ConstraintLayout) rootView,
          rvContentSetting, binding_titleBar, tvContentSettingRemind);
    }
    // getResourceName converts the id held at the moment of the break into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
