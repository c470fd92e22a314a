/*
 * Gives typed access to the views of the picker_location layout: three WheelView wheels, a
 * LinearLayout and two TextViews under a ConstraintLayout root, with no title view. The inflate
 * overloads inflate the layout and hand its root to bind. bind checks every lookup before building
 * the instance, so each public field is non-null once an instance exists.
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

public final class PickerLocationBinding implements ViewBinding {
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
  public final TextView pickerLocationTvCancle;

  @NonNull
  public final TextView pickerLocationTvSubmit;

  private PickerLocationBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView pickerLocationTvCancle,
      @NonNull TextView pickerLocationTvSubmit) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.pickerLocationTvCancle = pickerLocationTvCancle;
    this.pickerLocationTvSubmit = pickerLocationTvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so layout_ attributes on
   * the XML root are dropped and the returned root is detached.
   */
  @NonNull
  public static PickerLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picker_location, parent, false);
    // Attaching is done here by hand; when attachToParent is true, parent must not be null or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerLocationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.options1;
      // findViewById searches rootView and its descendants. Its result is cast to WheelView, so a
      // view with this id of another class throws ClassCastException rather than breaking out.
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

      id = R.id.picker_location_tv_cancle;
      TextView pickerLocationTvCancle = rootView.findViewById(id);
      if (pickerLocationTvCancle == null) {
        break missingId;
      }

      id = R.id.picker_location_tv_submit;
      TextView pickerLocationTvSubmit = rootView.findViewById(id);
      if (pickerLocationTvSubmit == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root throws
      // ClassCastException even after every lookup succeeded.
      return new PickerLocationBinding((ConstraintLayout) rootView, options1, options2, options3,
          optionspicker, pickerLocationTvCancle, pickerLocationTvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
