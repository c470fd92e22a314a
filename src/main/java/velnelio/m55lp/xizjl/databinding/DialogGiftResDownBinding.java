/*
 * Binds the dialog_gift_res_down layout, whose root is a RoundConstraintLayout, to five typed
 * child views. The inflate overloads create the tree and pass it to bind. Bind looks up each id in
 * order and constructs the binding only when all are present. Otherwise it throws with the name of
 * the first missing id. The final fields keep the binding fixed to that one tree.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Obtained only from bind or the inflate overloads, since the constructor is private.
 */
public final class DialogGiftResDownBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final RoundTextView noStopResTv;

  @NonNull
  public final RoundTextView stopResTv;

  @NonNull
  public final TextView titleTv;

  private DialogGiftResDownBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView confirmTv, @NonNull RoundTextView noStopResTv,
      @NonNull RoundTextView stopResTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.noStopResTv = noStopResTv;
    this.stopResTv = stopResTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftResDownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftResDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. The parent, when given, still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_gift_res_down, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftResDownBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was not found.
    int id;
    // Lookups run in field order and break on the first null, so only the first absent id is
    // reported.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.noStopResTv;
      RoundTextView noStopResTv = rootView.findViewById(id);
      if (noStopResTv == null) {
        break missingId;
      }

      id = R.id.stopResTv;
      RoundTextView stopResTv = rootView.findViewById(id);
      if (stopResTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout; any other root type throws ClassCastException at
      // this cast.
      return new DialogGiftResDownBinding((RoundConstraintLayout) rootView, cancelTv, confirmTv,
          noStopResTv, stopResTv, titleTv);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
