/*
 * Binds the effect_setting_layout, a LinearLayout root with an included title bar and four
 * MyToggleButton children, to typed fields. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order, wraps the included title bar in its own TitleTabBarBinding, and
 * builds the instance only after every lookup has succeeded. The first failed lookup stops the
 * sequence and throws, naming that id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.MyToggleButton;

public final class EffectSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleTabBarBinding effectSettingTitleLayout;

  @NonNull
  public final MyToggleButton mytogglebutton1;

  @NonNull
  public final MyToggleButton mytogglebutton2;

  @NonNull
  public final MyToggleButton mytogglebutton3;

  @NonNull
  public final MyToggleButton mytogglebutton4;

  private EffectSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleTabBarBinding effectSettingTitleLayout,
      @NonNull MyToggleButton mytogglebutton1, @NonNull MyToggleButton mytogglebutton2,
      @NonNull MyToggleButton mytogglebutton3, @NonNull MyToggleButton mytogglebutton4) {
    this.rootView = rootView;
    this.effectSettingTitleLayout = effectSettingTitleLayout;
    this.mytogglebutton1 = mytogglebutton1;
    this.mytogglebutton2 = mytogglebutton2;
    this.mytogglebutton3 = mytogglebutton3;
    this.mytogglebutton4 = mytogglebutton4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so a later bind call works the same whether or not addView
    // runs.
    View root = inflater.inflate(R.layout.effect_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectSettingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.effect_setting_title_layout;
      View effectSettingTitleLayout = rootView.findViewById(id);
      if (effectSettingTitleLayout == null) {
        break missingId;
      }
      // The nested binding is created before the toggle buttons are looked up, so it is built even
      // when a later lookup fails and the method throws.
      TitleTabBarBinding binding_effectSettingTitleLayout = TitleTabBarBinding.bind(effectSettingTitleLayout);

      // The lookup order decides which id is reported. If mytogglebutton2 and mytogglebutton4 are
      // both absent, the break at mytogglebutton2 fires first, and only that name appears in the
      // message.
      id = R.id.mytogglebutton1;
      MyToggleButton mytogglebutton1 = rootView.findViewById(id);
      if (mytogglebutton1 == null) {
        break missingId;
      }

      id = R.id.mytogglebutton2;
      MyToggleButton mytogglebutton2 = rootView.findViewById(id);
      if (mytogglebutton2 == null) {
        break missingId;
      }

      id = R.id.mytogglebutton3;
      MyToggleButton mytogglebutton3 = rootView.findViewById(id);
      if (mytogglebutton3 == null) {
        break missingId;
      }

      id = R.id.mytogglebutton4;
      MyToggleButton mytogglebutton4 = rootView.findViewById(id);
      if (mytogglebutton4 == null) {
        break missingId;
      }

      return new EffectSettingLayoutBinding((LinearLayout) rootView, binding_effectSettingTitleLayout,
          mytogglebutton1, mytogglebutton2, mytogglebutton3, mytogglebutton4);
    }
    // This is reached only through a break, with id holding the lookup that failed.
    // getResourceName gives the package:type/entry form, for example one ending in
    // id/mytogglebutton3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
