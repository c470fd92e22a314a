/*
 * Gives typed access to the views of the picker_job layout: three WheelView wheels, a LinearLayout
 * and three TextViews under a ConstraintLayout root. Both inflate overloads inflate that layout
 * and pass its root to bind. bind finds each view by id and only then calls the private
 * constructor, so a finished instance never holds a null field. Callers that already have the
 * inflated tree can call bind on it directly.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;

import velnelio.m55lp.xizjl.R;

public final class PickerJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView pickerJobTitle;

  @NonNull
  public final TextView pickerJobTvCancle;

  @NonNull
  public final TextView pickerJobTvSubmit;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private PickerJobBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView pickerJobTitle,
      @NonNull TextView pickerJobTvCancle, @NonNull TextView pickerJobTvSubmit) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.pickerJobTitle = pickerJobTitle;
    this.pickerJobTvCancle = pickerJobTvCancle;
    this.pickerJobTvSubmit = pickerJobTvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root, not parent; parent
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.picker_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in field order, and the first miss ends the search. If options1 and
   * options2 exist but options3 does not, id still holds R.id.options3 at the break, and the
   * message names it in the form package:id/options3.
   */
  @NonNull
  public static PickerJobBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.picker_job_title;
      TextView pickerJobTitle = rootView.findViewById(id);
      if (pickerJobTitle == null) {
        break missingId;
      }

      id = R.id.picker_job_tv_cancle;
      TextView pickerJobTvCancle = rootView.findViewById(id);
      if (pickerJobTvCancle == null) {
        break missingId;
      }

      id = R.id.picker_job_tv_submit;
      TextView pickerJobTvSubmit = rootView.findViewById(id);
      if (pickerJobTvSubmit == null) {
        break missingId;
      }

      return new PickerJobBinding((ConstraintLayout) rootView, options1, options2, options3,
          optionspicker, pickerJobTitle, pickerJobTvCancle, pickerJobTvSubmit);
    }
    // Only reached through a break, so id is always the first id that findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
