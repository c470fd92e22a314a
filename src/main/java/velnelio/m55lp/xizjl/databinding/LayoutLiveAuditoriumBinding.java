/*
 * Gives typed access to a layout with three RelativeLayout seats, three CircleImageFrameView
 * images and a plain View, all under a RelativeLayout root. Both inflate overloads end in bind,
 * which checks the seven required children in a fixed order and hands them to the private
 * constructor. getRoot returns the root so it can be added to a hierarchy. The binding keeps no
 * state beyond these final references.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class LayoutLiveAuditoriumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageFrameView ivAuditorium01;

  @NonNull
  public final CircleImageFrameView ivAuditorium02;

  @NonNull
  public final CircleImageFrameView ivAuditorium03;

  @NonNull
  public final RelativeLayout rlSeat1;

  @NonNull
  public final RelativeLayout rlSeat2;

  @NonNull
  public final RelativeLayout rlSeat3;

  @NonNull
  public final View vvFlagStart;

  private LayoutLiveAuditoriumBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageFrameView ivAuditorium01, @NonNull CircleImageFrameView ivAuditorium02,
      @NonNull CircleImageFrameView ivAuditorium03, @NonNull RelativeLayout rlSeat1,
      @NonNull RelativeLayout rlSeat2, @NonNull RelativeLayout rlSeat3,
      @NonNull View vvFlagStart) {
    this.rootView = rootView;
    this.ivAuditorium01 = ivAuditorium01;
    this.ivAuditorium02 = ivAuditorium02;
    this.ivAuditorium03 = ivAuditorium03;
    this.rlSeat1 = rlSeat1;
    this.rlSeat2 = rlSeat2;
    this.rlSeat3 = rlSeat3;
    this.vvFlagStart = vvFlagStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAuditoriumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveAuditoriumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The addView call below does the attaching,
    // and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_live_auditorium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveAuditoriumBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the view that failed. For
    // example, if all three images are found but rl_seat_1 is absent, the message carries
    // rl_seat_1's resource name and the later ids are never looked up.
    missingId: {
      id = R.id.iv_auditorium_01;
      CircleImageFrameView ivAuditorium01 = rootView.findViewById(id);
      if (ivAuditorium01 == null) {
        break missingId;
      }

      id = R.id.iv_auditorium_02;
      CircleImageFrameView ivAuditorium02 = rootView.findViewById(id);
      if (ivAuditorium02 == null) {
        break missingId;
      }

      id = R.id.iv_auditorium_03;
      CircleImageFrameView ivAuditorium03 = rootView.findViewById(id);
      if (ivAuditorium03 == null) {
        break missingId;
      }

      id = R.id.rl_seat_1;
      RelativeLayout rlSeat1 = rootView.findViewById(id);
      if (rlSeat1 == null) {
        break missingId;
      }

      id = R.id.rl_seat_2;
      RelativeLayout rlSeat2 = rootView.findViewById(id);
      if (rlSeat2 == null) {
        break missingId;
      }

      id = R.id.rl_seat_3;
      RelativeLayout rlSeat3 = rootView.findViewById(id);
      if (rlSeat3 == null) {
        break missingId;
      }

      id = R.id.vv_flag_start;
      View vvFlagStart = rootView.findViewById(id);
      if (vvFlagStart == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutLiveAuditoriumBinding((RelativeLayout) rootView, ivAuditorium01,
          ivAuditorium02, ivAuditorium03, rlSeat1, rlSeat2, rlSeat3, vvFlagStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
