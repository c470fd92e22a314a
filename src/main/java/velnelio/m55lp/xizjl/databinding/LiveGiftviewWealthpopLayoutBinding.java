/*
 * Binds the two text views of the live_giftview_wealthpop_layout, one for coins and one for money,
 * together with its LinearLayout root. inflate creates the layout and passes the root to bind.
 * bind requires both ids to be present and throws a NullPointerException naming the first one that
 * isn't.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LiveGiftviewWealthpopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveRoomGiftCoin;

  @NonNull
  public final TextView liveRoomGiftMoney;

  private LiveGiftviewWealthpopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveRoomGiftCoin, @NonNull TextView liveRoomGiftMoney) {
    this.rootView = rootView;
    this.liveRoomGiftCoin = liveRoomGiftCoin;
    this.liveRoomGiftMoney = liveRoomGiftMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftviewWealthpopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftviewWealthpopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root is left to the attachToParent
    // branch.
    View root = inflater.inflate(R.layout.live_giftview_wealthpop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftviewWealthpopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets every failed lookup share the single throw that follows it.
    missingId: {
      id = R.id.live_room_gift_coin;
      TextView liveRoomGiftCoin = rootView.findViewById(id);
      if (liveRoomGiftCoin == null) {
        break missingId;
      }

      // Checked only after live_room_gift_coin was found, so if both are missing the message names
      // live_room_gift_coin.
      id = R.id.live_room_gift_money;
      TextView liveRoomGiftMoney = rootView.findViewById(id);
      if (liveRoomGiftMoney == null) {
        break missingId;
      }

      // Casts the root without checking it, so a root that is not a LinearLayout throws a
      // ClassCastException.
      return new LiveGiftviewWealthpopLayoutBinding((LinearLayout) rootView, liveRoomGiftCoin,
          liveRoomGiftMoney);
    }
    // id still holds the value of the lookup that broke out of the block, which becomes the name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
