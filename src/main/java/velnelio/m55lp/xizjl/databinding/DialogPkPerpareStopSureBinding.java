/*
 * Gives typed references to the five views of the dialog_pk_perpare_stop_sure layout, three of
 * them RoundTextView and two TextView. As in the other bindings, inflate leads to bind, bind
 * checks each ID in order and throws on the first missing one, and the private constructor stores
 * the views as final fields.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogPkPerpareStopSureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bgView;

  @NonNull
  public final RoundTextView cancelbt;

  @NonNull
  public final TextView pkStopSureTime;

  @NonNull
  public final RoundTextView surebt;

  @NonNull
  public final TextView title;

  private DialogPkPerpareStopSureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView bgView, @NonNull RoundTextView cancelbt,
      @NonNull TextView pkStopSureTime, @NonNull RoundTextView surebt, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.cancelbt = cancelbt;
    this.pkStopSureTime = pkStopSureTime;
    this.surebt = surebt;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkPerpareStopSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkPerpareStopSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified app R, because the R imported by simple name
    // is a different class.
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.dialog_pk_perpare_stop_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns only if all five IDs are present in the inflated layout.
    return bind(root);
  }

  @NonNull
  public static DialogPkPerpareStopSureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = velnelio.m55lp.xizjl.R.id.bg_view;
      RoundTextView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.cancelbt;
      RoundTextView cancelbt = rootView.findViewById(id);
      if (cancelbt == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.pk_stop_sure_time;
      TextView pkStopSureTime = rootView.findViewById(id);
      if (pkStopSureTime == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.surebt;
      RoundTextView surebt = rootView.findViewById(id);
      if (surebt == null) {
        break missingId;
      }

      // This is the only ID here taken from the R class imported by simple name; every other ID
      // comes from the app's own R, so changing that import changes which constant is used for
      // this lookup.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogPkPerpareStopSureBinding((ConstraintLayout) rootView, bgView, cancelbt,
          pkStopSureTime, surebt, title);
    }
    // Example: if surebt is absent, bgView, cancelbt and pkStopSureTime are found, the break
    // leaves id set to the surebt ID, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
