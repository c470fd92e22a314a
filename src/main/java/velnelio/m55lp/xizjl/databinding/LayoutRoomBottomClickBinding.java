/*
 * Binds a four-view layout with two rounded text buttons, a label and an image, rooted in a
 * RoundConstraintLayout. Both inflate overloads end in bind. bind resolves each child by its
 * underscore-style resource ID and throws a NullPointerException naming the first one missing, so
 * the holder is built only with every view present.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutRoomBottomClickBinding implements ViewBinding {
  /**
   * The root type is RoundConstraintLayout, not ConstraintLayout, and getRoot returns it with that
   * type, so callers can use its methods without a cast.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView roomBottomCancelTv;

  @NonNull
  public final RoundTextView roomBottomConfirmTv;

  @NonNull
  public final TextView roomBottomGiftInfoTv;

  @NonNull
  public final ImageView roomBottomGiftIv;

  private LayoutRoomBottomClickBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView roomBottomCancelTv, @NonNull RoundTextView roomBottomConfirmTv,
      @NonNull TextView roomBottomGiftInfoTv, @NonNull ImageView roomBottomGiftIv) {
    this.rootView = rootView;
    this.roomBottomCancelTv = roomBottomCancelTv;
    this.roomBottomConfirmTv = roomBottomConfirmTv;
    this.roomBottomGiftInfoTv = roomBottomGiftInfoTv;
    this.roomBottomGiftIv = roomBottomGiftIv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomBottomClickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomBottomClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_room_bottom_click, parent, false);
    // True with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a RoundConstraintLayout, or the cast at construction throws a
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static LayoutRoomBottomClickBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The recorded ID is the underscore resource name, so the error shows room_bottom_cancel_tv,
      // not the camelCase field name.
      id = R.id.room_bottom_cancel_tv;
      RoundTextView roomBottomCancelTv = rootView.findViewById(R.id.room_bottom_cancel_tv);
      if (roomBottomCancelTv == null) {
        break missingId;
      }

      id = R.id.room_bottom_confirm_tv;
      RoundTextView roomBottomConfirmTv = rootView.findViewById(R.id.room_bottom_confirm_tv);
      if (roomBottomConfirmTv == null) {
        break missingId;
      }

      id = R.id.room_bottom_gift_info_tv;
      TextView roomBottomGiftInfoTv = rootView.findViewById(R.id.room_bottom_gift_info_tv);
      if (roomBottomGiftInfoTv == null) {
        break missingId;
      }

      id = R.id.room_bottom_gift_iv;
      ImageView roomBottomGiftIv = rootView.findViewById(R.id.room_bottom_gift_iv);
      if (roomBottomGiftIv == null) {
        break missingId;
      }

      // Every lookup has passed by this point, so all four fields are non-null.
      return new LayoutRoomBottomClickBinding((RoundConstraintLayout) rootView,
          roomBottomCancelTv, roomBottomConfirmTv, roomBottomGiftInfoTv, roomBottomGiftIv);
    }
    // For example, a missing gift image gives a message ending in ":id/room_bottom_gift_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
