/*
 * Binds a date and time picker layout with six WheelView columns, a LinearLayout that contains
 * them, and cancel and submit text views, all under a ConstraintLayout root. The inflate overloads
 * create the tree and hand it to bind. bind finds all nine children by id and then builds the
 * immutable binding. The wheels are only located here; their items, ranges and listeners must be
 * configured by the caller afterwards.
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

public final class PickerDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The year, month, day, hour, min and second fields each hold one wheel column. Their
   * declaration order is alphabetical, not the order of the time units.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView pickerDateTvCancle;

  @NonNull
  public final TextView pickerDateTvSubmit;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  /**
   * Only bind calls this constructor, after every argument has been checked for null.
   */
  private PickerDateBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull TextView pickerDateTvCancle, @NonNull TextView pickerDateTvSubmit,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.pickerDateTvCancle = pickerDateTvCancle;
    this.pickerDateTvSubmit = pickerDateTvSubmit;
    this.second = second;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned view is the picker root itself. A true
    // attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.picker_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerDateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so that order decides which id is reported. For example, if
    // both day and year are missing, the error names day, because it is checked first.
    missingId: {
      id = R.id.day;
      // The cast to WheelView throws ClassCastException if the view with this id is of another
      // type. A null result means the id is absent.
      WheelView day = (WheelView) rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = (WheelView) rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = (WheelView) rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = (WheelView) rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.picker_date_tv_cancle;
      TextView pickerDateTvCancle = (TextView) rootView.findViewById(id);
      if (pickerDateTvCancle == null) {
        break missingId;
      }

      id = R.id.picker_date_tv_submit;
      TextView pickerDateTvSubmit = (TextView) rootView.findViewById(id);
      if (pickerDateTvSubmit == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = (WheelView) rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      // The container is held as a LinearLayout, so the layout's timepicker element must be one.
      id = R.id.timepicker;
      LinearLayout timepicker = (LinearLayout) rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = (WheelView) rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PickerDateBinding((ConstraintLayout) rootView, day, hour, min, month,
          pickerDateTvCancle, pickerDateTvSubmit, second, timepicker, year);
    }
    // The message names only the first missing id. Later ids are never checked once one lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
