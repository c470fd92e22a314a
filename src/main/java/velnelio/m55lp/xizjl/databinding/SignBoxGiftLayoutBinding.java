/*
 * Gives typed access to the sign_box_gift_layout views: a RecyclerView, a title TextView, and the
 * RelativeLayout root exposed a second time as rlSignBoxGift. bind finds the two children and
 * fails with a NullPointerException naming the first absent id; otherwise it builds the instance.
 * The inflate methods only produce a root and pass it to bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class SignBoxGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rclBoxGift;

  @NonNull
  public final RelativeLayout rlSignBoxGift;

  @NonNull
  public final TextView tvBoxTitle;

  private SignBoxGiftLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rclBoxGift, @NonNull RelativeLayout rlSignBoxGift,
      @NonNull TextView tvBoxTitle) {
    this.rootView = rootView;
    this.rclBoxGift = rclBoxGift;
    this.rlSignBoxGift = rlSignBoxGift;
    this.tvBoxTitle = tvBoxTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignBoxGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignBoxGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_box_gift_layout, parent, false);
    // attachToParent true requires a non-null parent, since the add below dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignBoxGiftLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rcl_box_gift;
      RecyclerView rclBoxGift = rootView.findViewById(id);
      if (rclBoxGift == null) {
        break missingId;
      }

      // rlSignBoxGift is the root itself, so it is not looked up and cannot be missing; it and
      // getRoot() return the same object.
      RelativeLayout rlSignBoxGift = (RelativeLayout) rootView;

      // id is reassigned here because the previous step set none, so a miss on the title reports
      // tv_box_title, not rcl_box_gift.
      id = R.id.tv_box_title;
      TextView tvBoxTitle = rootView.findViewById(id);
      if (tvBoxTitle == null) {
        break missingId;
      }

      return new SignBoxGiftLayoutBinding((RelativeLayout) rootView, rclBoxGift, rlSignBoxGift,
          tvBoxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
