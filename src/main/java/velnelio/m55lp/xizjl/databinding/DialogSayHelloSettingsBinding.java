/*
 * Binds the dialog_say_hello_settings layout, whose root is a RoundConstraintLayout, to typed
 * fields for its five child views. Either inflate overload ends in bind, which checks each child
 * in turn and either builds the instance or throws naming the first absent id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogSayHelloSettingsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind passes the same object for layout as well, so the two
   * always refer to one view.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final View sayHelloSettingBg;

  @NonNull
  public final TextView sayHelloSettingContentTv;

  @NonNull
  public final SVGAImageView sayHelloSettingIv;

  @NonNull
  public final TextView sayHelloSettingTitleTv;

  @NonNull
  public final RoundTextView sayHelloSettingToSettingsTv;

  private DialogSayHelloSettingsBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout layout, @NonNull View sayHelloSettingBg,
      @NonNull TextView sayHelloSettingContentTv, @NonNull SVGAImageView sayHelloSettingIv,
      @NonNull TextView sayHelloSettingTitleTv, @NonNull RoundTextView sayHelloSettingToSettingsTv) {
    this.rootView = rootView;
    this.layout = layout;
    this.sayHelloSettingBg = sayHelloSettingBg;
    this.sayHelloSettingContentTv = sayHelloSettingContentTv;
    this.sayHelloSettingIv = sayHelloSettingIv;
    this.sayHelloSettingTitleTv = sayHelloSettingTitleTv;
    this.sayHelloSettingToSettingsTv = sayHelloSettingToSettingsTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSayHelloSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params and never attaches. addView attaches by
   * hand when asked, which needs a non-null parent, and bind then sees the inflated root rather
   * than the parent.
   */
  @NonNull
  public static DialogSayHelloSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_say_hello_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root itself to be a RoundConstraintLayout and five children found by id; the
   * first missing one ends the block early.
   */
  @NonNull
  public static DialogSayHelloSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any child id is checked.
      RoundConstraintLayout layout = (RoundConstraintLayout) rootView;

      id = R.id.sayHelloSettingBg;
      View sayHelloSettingBg = rootView.findViewById(R.id.sayHelloSettingBg);
      if (sayHelloSettingBg == null) {
        break missingId;
      }

      id = R.id.sayHelloSettingContentTv;
      TextView sayHelloSettingContentTv = rootView.findViewById(R.id.sayHelloSettingContentTv);
      if (sayHelloSettingContentTv == null) {
        break missingId;
      }

      id = R.id.sayHelloSettingIv;
      // The SVGA image view is found like any other child; its class in the layout must be
      // compatible with SVGAImageView, or the assignment throws ClassCastException.
      SVGAImageView sayHelloSettingIv = rootView.findViewById(R.id.sayHelloSettingIv);
      if (sayHelloSettingIv == null) {
        break missingId;
      }

      id = R.id.sayHelloSettingTitleTv;
      TextView sayHelloSettingTitleTv = rootView.findViewById(R.id.sayHelloSettingTitleTv);
      if (sayHelloSettingTitleTv == null) {
        break missingId;
      }

      id = R.id.sayHelloSettingToSettingsTv;
      RoundTextView sayHelloSettingToSettingsTv = rootView.findViewById(R.id.sayHelloSettingToSettingsTv);
      if (sayHelloSettingToSettingsTv == null) {
        break missingId;
      }

      return new DialogSayHelloSettingsBinding((RoundConstraintLayout) rootView, layout,
          sayHelloSettingBg, sayHelloSettingContentTv, sayHelloSettingIv, sayHelloSettingTitleTv,
          sayHelloSettingToSettingsTv);
    }
    // Reached only via break. For example, if sayHelloSettingIv is absent, the two earlier lookups
    // passed, id was last set to its value, and the message names sayHelloSettingIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
