/*
 * Holds typed references to the views of the dialog_recommend_setting layout: a
 * RoundConstraintLayout root, an ImageView, four RecyclerViews, a RoundTextView and eleven
 * TextViews. A caller gets an instance from inflate, which builds the layout and then hands it to
 * bind, or calls bind on a view tree it already has. bind looks up all seventeen child ids and
 * builds the object only when every one is found, so each public field is non-null for the life of
 * the instance. The object keeps no other state; its fields are final and the dialog code reads
 * them directly.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogRecommendSettingBinding implements ViewBinding {
  /**
   * Private root of the layout, reached only through getRoot, which narrows the ViewBinding return
   * type to RoundConstraintLayout.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView cbAppointment;

  @NonNull
  public final RecyclerView rcAppointmentDate;

  @NonNull
  public final RecyclerView rcAppointmentDuration;

  @NonNull
  public final RecyclerView rcAppointmentMethod;

  @NonNull
  public final RecyclerView rcAppointmentTime;

  @NonNull
  public final TextView tvAppointmentDate;

  @NonNull
  public final TextView tvAppointmentDuration;

  @NonNull
  public final TextView tvAppointmentMethod;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final TextView tvQuantityConsumed;

  @NonNull
  public final TextView tvQuantityConsumedLeft;

  @NonNull
  public final TextView tvQuantityConsumedRight;

  @NonNull
  public final TextView tvRecommendCard;

  @NonNull
  public final TextView tvRecommendCardNum;

  @NonNull
  public final TextView tvRecommendSettingTitle;

  @NonNull
  public final RoundTextView tvRecommendedImmediately;

  @NonNull
  public final TextView tvRecommendedNum;

  /**
   * Private, so bind is the only place an instance is made, and it passes only views it has
   * already checked for null.
   */
  private DialogRecommendSettingBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView cbAppointment, @NonNull RecyclerView rcAppointmentDate,
      @NonNull RecyclerView rcAppointmentDuration, @NonNull RecyclerView rcAppointmentMethod,
      @NonNull RecyclerView rcAppointmentTime, @NonNull TextView tvAppointmentDate,
      @NonNull TextView tvAppointmentDuration, @NonNull TextView tvAppointmentMethod,
      @NonNull TextView tvBottomHint, @NonNull TextView tvQuantityConsumed,
      @NonNull TextView tvQuantityConsumedLeft, @NonNull TextView tvQuantityConsumedRight,
      @NonNull TextView tvRecommendCard, @NonNull TextView tvRecommendCardNum,
      @NonNull TextView tvRecommendSettingTitle,
      @NonNull RoundTextView tvRecommendedImmediately, @NonNull TextView tvRecommendedNum) {
    this.rootView = rootView;
    this.cbAppointment = cbAppointment;
    this.rcAppointmentDate = rcAppointmentDate;
    this.rcAppointmentDuration = rcAppointmentDuration;
    this.rcAppointmentMethod = rcAppointmentMethod;
    this.rcAppointmentTime = rcAppointmentTime;
    this.tvAppointmentDate = tvAppointmentDate;
    this.tvAppointmentDuration = tvAppointmentDuration;
    this.tvAppointmentMethod = tvAppointmentMethod;
    this.tvBottomHint = tvBottomHint;
    this.tvQuantityConsumed = tvQuantityConsumed;
    this.tvQuantityConsumedLeft = tvQuantityConsumedLeft;
    this.tvQuantityConsumedRight = tvQuantityConsumedRight;
    this.tvRecommendCard = tvRecommendCard;
    this.tvRecommendCardNum = tvRecommendCardNum;
    this.tvRecommendSettingTitle = tvRecommendSettingTitle;
    this.tvRecommendedImmediately = tvRecommendedImmediately;
    this.tvRecommendedNum = tvRecommendedNum;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater ignores the root's XML layout params, and the caller must add
   * getRoot() to a window or container itself.
   */
  @NonNull
  public static DialogRecommendSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching and returning the parent, so root is the layout's
    // own root view, which bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_recommend_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as it holds every id below and its root
   * is a RoundConstraintLayout.
   */
  @NonNull
  public static DialogRecommendSettingBinding bind(@NonNull View rootView) {
    // Each step writes the id it is about to look up, so after a break this still holds the id
    // that was not found.
    int id;
    // Any break jumps past the return to the error path below, so no instance is ever built with a
    // null field.
    missingId: {
      id = R.id.cb_appointment;
      // findViewById searches rootView and its descendants; a view with this id but an
      // incompatible type fails the assignment cast with ClassCastException rather than returning
      // null.
      ImageView cbAppointment = rootView.findViewById(id);
      if (cbAppointment == null) {
        break missingId;
      }

      id = R.id.rc_appointment_date;
      RecyclerView rcAppointmentDate = rootView.findViewById(id);
      if (rcAppointmentDate == null) {
        break missingId;
      }

      id = R.id.rc_appointment_duration;
      RecyclerView rcAppointmentDuration = rootView.findViewById(id);
      if (rcAppointmentDuration == null) {
        break missingId;
      }

      id = R.id.rc_appointment_method;
      RecyclerView rcAppointmentMethod = rootView.findViewById(id);
      if (rcAppointmentMethod == null) {
        break missingId;
      }

      id = R.id.rc_appointment_time;
      RecyclerView rcAppointmentTime = rootView.findViewById(id);
      if (rcAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tv_appointment_date;
      TextView tvAppointmentDate = rootView.findViewById(id);
      if (tvAppointmentDate == null) {
        break missingId;
      }

      id = R.id.tv_appointment_duration;
      TextView tvAppointmentDuration = rootView.findViewById(id);
      if (tvAppointmentDuration == null) {
        break missingId;
      }

      id = R.id.tv_appointment_method;
      TextView tvAppointmentMethod = rootView.findViewById(id);
      if (tvAppointmentMethod == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      TextView tvBottomHint = rootView.findViewById(id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_quantity_consumed;
      TextView tvQuantityConsumed = rootView.findViewById(id);
      if (tvQuantityConsumed == null) {
        break missingId;
      }

      id = R.id.tv_quantity_consumed_left;
      TextView tvQuantityConsumedLeft = rootView.findViewById(id);
      if (tvQuantityConsumedLeft == null) {
        break missingId;
      }

      id = R.id.tv_quantity_consumed_right;
      TextView tvQuantityConsumedRight = rootView.findViewById(id);
      if (tvQuantityConsumedRight == null) {
        break missingId;
      }

      id = R.id.tv_recommend_card;
      TextView tvRecommendCard = rootView.findViewById(id);
      if (tvRecommendCard == null) {
        break missingId;
      }

      id = R.id.tv_recommend_card_num;
      TextView tvRecommendCardNum = rootView.findViewById(id);
      if (tvRecommendCardNum == null) {
        break missingId;
      }

      id = R.id.tv_recommend_setting_title;
      TextView tvRecommendSettingTitle = rootView.findViewById(id);
      if (tvRecommendSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommended_immediately;
      RoundTextView tvRecommendedImmediately = rootView.findViewById(id);
      if (tvRecommendedImmediately == null) {
        break missingId;
      }

      id = R.id.tv_recommended_num;
      TextView tvRecommendedNum = rootView.findViewById(id);
      if (tvRecommendedNum == null) {
        break missingId;
      }

      // The cast needs the root itself to be a RoundConstraintLayout; a tree holding all the ids
      // under a different root type throws ClassCastException here.
      return new DialogRecommendSettingBinding((RoundConstraintLayout) rootView, cbAppointment,
          rcAppointmentDate, rcAppointmentDuration, rcAppointmentMethod, rcAppointmentTime,
          tvAppointmentDate, tvAppointmentDuration, tvAppointmentMethod, tvBottomHint,
          tvQuantityConsumed, tvQuantityConsumedLeft, tvQuantityConsumedRight, tvRecommendCard,
          tvRecommendCardNum, tvRecommendSettingTitle, tvRecommendedImmediately, tvRecommendedNum);
    }
    // getResourceName gives the full "package:type/entry" name, so the message shows which view
    // was missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported: if tv_bottom_hint is absent, the eight lookups
    // before it succeed, the ninth breaks, and the message names tv_bottom_hint even when later
    // ids are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
