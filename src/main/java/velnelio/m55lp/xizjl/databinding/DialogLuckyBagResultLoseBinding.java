/*
 * Binds the views of the dialog_lucky_bag_result_lose layout to typed fields: a LinearLayout root
 * holding four TextViews and an ImageView. inflate builds the layout and passes its root to bind,
 * or callers call bind on a root they already hold. bind looks up each required id once. It either
 * returns a binding with every field set or throws, naming the first id it could not find.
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

public final class DialogLuckyBagResultLoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView lookLuckyBagRoomTv;

  @NonNull
  public final ImageView prizeIv;

  @NonNull
  public final TextView prizeListTv;

  @NonNull
  public final TextView titleTv;

  private DialogLuckyBagResultLoseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeTv, @NonNull TextView lookLuckyBagRoomTv, @NonNull ImageView prizeIv,
      @NonNull TextView prizeListTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.lookLuckyBagRoomTv = lookLuckyBagRoomTv;
    this.prizeIv = prizeIv;
    this.prizeListTv = prizeListTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyBagResultLoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyBagResultLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it. The add happens below only when asked, and then parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_lucky_bag_result_lose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyBagResultLoseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.closeTv;
      TextView closeTv = rootView.findViewById(id);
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

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new DialogLuckyBagResultLoseBinding((LinearLayout) rootView, closeTv,
          lookLuckyBagRoomTv, prizeIv, prizeListTv, titleTv);
    }
    // Reached only through a break, so id holds the first id that was missing. For example, if
    // closeTv is found but lookLuckyBagRoomTv is not, the message ends with lookLuckyBagRoomTv's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
