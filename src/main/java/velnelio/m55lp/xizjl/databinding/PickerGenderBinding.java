/*
 * Binds an options-picker layout under a ConstraintLayout root: three WheelView columns in a
 * LinearLayout, an icon, and cancel and submit text views. inflate creates the tree and calls
 * bind. bind checks the seven ids in a fixed order and throws on the first one absent. Otherwise
 * it stores each view in a final field. No wheel content, selection or click handling is set here;
 * callers must supply all of it through the fields.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;

import velnelio.m55lp.xizjl.R;

public final class PickerGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three option wheels are required. bind fails even if a caller uses only one of them.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final ImageView pickerGenderIvIcon;

  @NonNull
  public final TextView pickerGenderTvCancle;

  @NonNull
  public final TextView pickerGenderTvSubmit;

  /**
   * Private, so every instance comes from bind with all seven children already confirmed non-null.
   */
  private PickerGenderBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull ImageView pickerGenderIvIcon,
      @NonNull TextView pickerGenderTvCancle, @NonNull TextView pickerGenderTvSubmit) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.pickerGenderIvIcon = pickerGenderIvIcon;
    this.pickerGenderTvCancle = pickerGenderTvCancle;
    this.pickerGenderTvSubmit = pickerGenderTvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the picker root rather than the parent is
    // returned. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.picker_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerGenderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block through this label, carrying the failed id in the id
    // variable.
    missingId: {
      id = R.id.options1;
      // If options1 is missing, the error reports options1 and the other wheels are never looked
      // up.
      WheelView options1 = (WheelView) rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = (WheelView) rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = (WheelView) rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = (LinearLayout) rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.picker_gender_iv_icon;
      // This must be an ImageView, or the cast throws before any null check can run.
      ImageView pickerGenderIvIcon = (ImageView) rootView.findViewById(id);
      if (pickerGenderIvIcon == null) {
        break missingId;
      }

      id = R.id.picker_gender_tv_cancle;
      TextView pickerGenderTvCancle = (TextView) rootView.findViewById(id);
      if (pickerGenderTvCancle == null) {
        break missingId;
      }

      id = R.id.picker_gender_tv_submit;
      TextView pickerGenderTvSubmit = (TextView) rootView.findViewById(id);
      if (pickerGenderTvSubmit == null) {
        break missingId;
      }

      // This throws ClassCastException unless the root view is a ConstraintLayout.
      return new PickerGenderBinding((ConstraintLayout) rootView, options1, options2, options3,
          optionspicker, pickerGenderIvIcon, pickerGenderTvCancle, pickerGenderTvSubmit);
    }
    // The message is built from the resource's full name, of the form package:id/entry, for the
    // first id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
