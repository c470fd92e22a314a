/*
 * Gives typed access to the views of the picker_shutup layout, with the same field set as
 * PickerJobBinding: three WheelView wheels, a LinearLayout and three TextViews under a
 * ConstraintLayout root. bind looks the text views up by the picker_job_title,
 * picker_job_tv_cancle and picker_job_tv_submit ids, so picker_shutup must declare those ids for
 * binding to succeed. Both inflate overloads end in bind, and only bind reaches the private
 * constructor.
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

public final class PickerShutupBinding implements ViewBinding {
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

  private PickerShutupBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView options1,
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
  public static PickerShutupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerShutupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards, so the value returned is always the
    // layout root and never parent.
    View root = inflater.inflate(R.layout.picker_shutup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerShutupBinding bind(@NonNull View rootView) {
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

      // These three lookups use ids named for picker_job; a missing one yields a message such as
      // package:id/picker_job_title.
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

      // The cast needs rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException at this point.
      return new PickerShutupBinding((ConstraintLayout) rootView, options1, options2, options3,
          optionspicker, pickerJobTitle, pickerJobTvCancle, pickerJobTvSubmit);
    }
    // id holds the id whose lookup returned null; for example, a missing third wheel makes the
    // message end with package:id/options3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
