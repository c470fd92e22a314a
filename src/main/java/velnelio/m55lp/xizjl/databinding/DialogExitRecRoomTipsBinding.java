/*
 * Holds typed references to the root RoundConstraintLayout of the dialog_exit_rec_room_tips layout
 * and its five children: two RoundTextViews, an ImageView, a LinearLayout and a TextView. inflate
 * creates the tree from that layout and passes its root to bind. bind looks up cancelIv, checkIv,
 * checkLayout, confirmIv and tipsTv in that order. It builds the binding only when all five are
 * found, and otherwise throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogExitRecRoomTipsBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView cancelIv;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final LinearLayout checkLayout;

  /**
   * The same RoundTextView type as cancelIv, written with its full package name.
   */
  @NonNull
  public final velnelio.m55lp.xizjl.view.shape.RoundTextView confirmIv;

  @NonNull
  public final TextView tipsTv;

  /**
   * Private, so instances come only from bind after every child lookup has returned a view.
   */
  private DialogExitRecRoomTipsBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView cancelIv, @NonNull ImageView checkIv,
      @NonNull LinearLayout checkLayout, @NonNull velnelio.m55lp.xizjl.view.shape.RoundTextView confirmIv,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.cancelIv = cancelIv;
    this.checkIv = checkIv;
    this.checkLayout = checkLayout;
    this.confirmIv = confirmIv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    // Returns the root that bind received, so callers get the inflated root even when it was added
    // to a parent.
    return rootView;
  }

  @NonNull
  public static DialogExitRecRoomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no parent layout params and remains
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitRecRoomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back for bind. A given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_exit_rec_room_tips, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitRecRoomTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported when several are missing. With checkLayout and
    // tipsTv both absent, the message names checkLayout.
    missingId: {
      id = R.id.cancelIv;
      RoundTextView cancelIv = rootView.findViewById(id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = rootView.findViewById(id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.confirmIv;
      velnelio.m55lp.xizjl.view.shape.RoundTextView confirmIv = rootView.findViewById(id);
      if (confirmIv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RoundConstraintLayout.
      return new DialogExitRecRoomTipsBinding((RoundConstraintLayout) rootView, cancelIv, checkIv,
          checkLayout, confirmIv, tipsTv);
    }
    // Only reached via a break, so id is the first missing id. getResourceName formats it as
    // package:id/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
