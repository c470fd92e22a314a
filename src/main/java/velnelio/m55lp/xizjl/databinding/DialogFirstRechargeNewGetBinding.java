/*
 * Binds the first-recharge claim dialog layout to typed view fields, so callers do not look up
 * each view themselves. An instance comes only from the static inflate or bind methods. inflate
 * builds the tree from the layout resource and passes its root to bind, which finds fifteen
 * children by id in a fixed order and hands them, with the root, to the private constructor. All
 * fields are final, so a binding stays tied to the one tree it was built from.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.GradientTextView;

public final class DialogFirstRechargeNewGetBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it receives to ConstraintLayout, so the root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final GradientTextView desc;

  @NonNull
  public final ConstraintLayout dialogView;

  @NonNull
  public final TextView getBt;

  @NonNull
  public final RecyclerView giftRecy;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references, and it
   * draws nothing of its own.
   */
  @NonNull
  public final Group lastTime;

  @NonNull
  public final ImageView lastTimeBg;

  @NonNull
  public final TextView lastTimeHour;

  @NonNull
  public final TextView lastTimeHourDesc;

  @NonNull
  public final TextView lastTimeMinute;

  @NonNull
  public final TextView lastTimeMinuteDesc;

  @NonNull
  public final ImageView leftLine;

  @NonNull
  public final ImageView rightLine;

  @NonNull
  public final TextView tipTv;

  /**
   * Called only from bind after every lookup returned non-null, so the NonNull fields hold by
   * construction and nothing is checked here.
   */
  private DialogFirstRechargeNewGetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgView, @NonNull ImageView close, @NonNull GradientTextView desc,
      @NonNull ConstraintLayout dialogView, @NonNull TextView getBt,
      @NonNull RecyclerView giftRecy, @NonNull Group lastTime, @NonNull ImageView lastTimeBg,
      @NonNull TextView lastTimeHour, @NonNull TextView lastTimeHourDesc,
      @NonNull TextView lastTimeMinute, @NonNull TextView lastTimeMinuteDesc,
      @NonNull ImageView leftLine, @NonNull ImageView rightLine, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.close = close;
    this.desc = desc;
    this.dialogView = dialogView;
    this.getBt = getBt;
    this.giftRecy = giftRecy;
    this.lastTime = lastTime;
    this.lastTimeBg = lastTimeBg;
    this.lastTimeHour = lastTimeHour;
    this.lastTimeHourDesc = lastTimeHourDesc;
    this.lastTimeMinute = lastTimeMinute;
    this.lastTimeMinuteDesc = lastTimeMinuteDesc;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstRechargeNewGetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstRechargeNewGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the returned view as
    // the layout's own root, because LayoutInflater returns the parent instead when it attaches.
    // The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_first_recharge_new_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstRechargeNewGetBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after an early exit it still holds the id of the view that
    // was not found.
    int id;
    // A null lookup breaks out of this labeled block to the error path, and reaching the return
    // means all fifteen views were found. The first missing view in this order ends the scan.
    missingId: {
      id = R.id.bgView;
      ImageView bgView = (ImageView) rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      // The cast throws ClassCastException if the view under this id is not a GradientTextView.
      // Only an absent view reaches the message below.
      GradientTextView desc = (GradientTextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.dialogView;
      ConstraintLayout dialogView = (ConstraintLayout) rootView.findViewById(id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.getBt;
      TextView getBt = (TextView) rootView.findViewById(id);
      if (getBt == null) {
        break missingId;
      }

      id = R.id.giftRecy;
      RecyclerView giftRecy = (RecyclerView) rootView.findViewById(id);
      if (giftRecy == null) {
        break missingId;
      }

      id = R.id.lastTime;
      Group lastTime = (Group) rootView.findViewById(id);
      if (lastTime == null) {
        break missingId;
      }

      id = R.id.lastTimeBg;
      ImageView lastTimeBg = (ImageView) rootView.findViewById(id);
      if (lastTimeBg == null) {
        break missingId;
      }

      id = R.id.lastTimeHour;
      TextView lastTimeHour = (TextView) rootView.findViewById(id);
      if (lastTimeHour == null) {
        break missingId;
      }

      id = R.id.lastTimeHourDesc;
      TextView lastTimeHourDesc = (TextView) rootView.findViewById(id);
      if (lastTimeHourDesc == null) {
        break missingId;
      }

      id = R.id.lastTimeMinute;
      TextView lastTimeMinute = (TextView) rootView.findViewById(id);
      if (lastTimeMinute == null) {
        break missingId;
      }

      id = R.id.lastTimeMinuteDesc;
      TextView lastTimeMinuteDesc = (TextView) rootView.findViewById(id);
      if (lastTimeMinuteDesc == null) {
        break missingId;
      }

      id = R.id.leftLine;
      ImageView leftLine = (ImageView) rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.rightLine;
      ImageView rightLine = (ImageView) rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = (TextView) rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws after all
      // children were found.
      return new DialogFirstRechargeNewGetBinding((ConstraintLayout) rootView, bgView, close, desc,
          dialogView, getBt, giftRecy, lastTime, lastTimeBg, lastTimeHour, lastTimeHourDesc,
          lastTimeMinute, lastTimeMinuteDesc, leftLine, rightLine, tipTv);
    }
    // getResourceName returns the package:type/entry form, so a missing close view yields a
    // message ending in :id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
