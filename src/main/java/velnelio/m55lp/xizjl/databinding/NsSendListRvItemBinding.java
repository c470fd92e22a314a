/*
 * Binds one ns_send_list_rv_item row: a RoundTextView and a CircleImageFrameView, both from the
 * app's own view package, under a LinearLayout root. Either inflate overload ends in bind, which
 * finds dst_serial and then gift_head_img. bind builds the binding only when both exist; otherwise
 * the first absent ID is named in a NullPointerException.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class NsSendListRvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView dstSerial;

  @NonNull
  public final CircleImageFrameView giftHeadImg;

  private NsSendListRvItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView dstSerial, @NonNull CircleImageFrameView giftHeadImg) {
    this.rootView = rootView;
    this.dstSerial = dstSerial;
    this.giftHeadImg = giftHeadImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsSendListRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsSendListRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent is used only for layout params and the row stays
    // detached, leaving its placement to the caller.
    View root = inflater.inflate(R.layout.ns_send_list_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsSendListRvItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.dst_serial;
      RoundTextView dstSerial = rootView.findViewById(id);
      if (dstSerial == null) {
        break missingId;
      }

      id = R.id.gift_head_img;
      // The assignment casts to CircleImageFrameView, so a view of another class under
      // gift_head_img throws ClassCastException instead of the missing-ID error.
      CircleImageFrameView giftHeadImg = rootView.findViewById(id);
      if (giftHeadImg == null) {
        break missingId;
      }

      return new NsSendListRvItemBinding((LinearLayout) rootView, dstSerial, giftHeadImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
