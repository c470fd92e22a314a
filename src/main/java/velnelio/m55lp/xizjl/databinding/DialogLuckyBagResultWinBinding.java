/*
 * Gives typed access to the dialog_lucky_bag_result_win layout: its LinearLayout root plus eight
 * children found by id. inflate builds the layout and hands the root to bind, and bind can also
 * wrap an existing root. A binding exists only after all eight lookups succeed, so its fields
 * never hold null. A failed lookup raises NullPointerException carrying the missing id's resource
 * name.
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
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogLuckyBagResultWinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  /**
   * Typed as RoundTextView, unlike the plain TextView under the same id in the lose binding, so
   * this layout must use that class for closeTv.
   */
  @NonNull
  public final RoundTextView closeTv;

  @NonNull
  public final TextView lookLuckyBagRoomTv;

  @NonNull
  public final ImageView prizeIv;

  @NonNull
  public final TextView prizeListTv;

  @NonNull
  public final TextView prizeName;

  @NonNull
  public final TextView thanksTv;

  @NonNull
  public final TextView titleTv;

  private DialogLuckyBagResultWinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottom, @NonNull RoundTextView closeTv,
      @NonNull TextView lookLuckyBagRoomTv, @NonNull ImageView prizeIv,
      @NonNull TextView prizeListTv, @NonNull TextView prizeName, @NonNull TextView thanksTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.closeTv = closeTv;
    this.lookLuckyBagRoomTv = lookLuckyBagRoomTv;
    this.prizeIv = prizeIv;
    this.prizeListTv = prizeListTv;
    this.prizeName = prizeName;
    this.thanksTv = thanksTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyBagResultWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyBagResultWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params from parent. Adding happens only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_lucky_bag_result_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyBagResultWinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.closeTv;
      // findViewById is generic, so if the view under this id is not a RoundTextView, the
      // assignment throws ClassCastException rather than breaking out.
      RoundTextView closeTv = rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.lookLuckyBagRoomTv;
      TextView lookLuckyBagRoomTv = rootView.findViewById(id);
      if (lookLuckyBagRoomTv == null) {
        break missingId;
      }

      id = R.id.prizeIv;
      ImageView prizeIv = rootView.findViewById(id);
      if (prizeIv == null) {
        break missingId;
      }

      id = R.id.prizeListTv;
      TextView prizeListTv = rootView.findViewById(id);
      if (prizeListTv == null) {
        break missingId;
      }

      id = R.id.prizeName;
      TextView prizeName = rootView.findViewById(id);
      if (prizeName == null) {
        break missingId;
      }

      id = R.id.thanksTv;
      TextView thanksTv = rootView.findViewById(id);
      if (thanksTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new DialogLuckyBagResultWinBinding((LinearLayout) rootView, bottom, closeTv,
          lookLuckyBagRoomTv, prizeIv, prizeListTv, prizeName, thanksTv, titleTv);
    }
    // Only reached via break, so id is the first failed lookup in the order bottom, closeTv,
    // lookLuckyBagRoomTv, prizeIv, prizeListTv, prizeName, thanksTv, titleTv. For example, a
    // layout missing both prizeName and titleTv reports prizeName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
