/*
 * Maps the layout_gift_send layout onto a binding whose root is a RoundConstraintLayout and whose
 * eleven fields reference its children. These include the custom CircleImageFrameView and
 * GiftSendButton views, five RoundTextViews and a ConstraintLayout Group. inflate creates the tree
 * and defers to bind, which looks up each child by id in field order and throws a
 * NullPointerException naming the first id it cannot find. The private constructor only runs once
 * all eleven lookups have returned non-null, so code holding a binding can use every field without
 * checks.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.GiftSendButton;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutGiftSendBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final CircleImageFrameView giftGameIv;

  @NonNull
  public final RoundTextView giftLockTv;

  @NonNull
  public final TextView giftNumTv;

  @NonNull
  public final RoundTextView giftOpenButton;

  @NonNull
  public final RoundTextView giftSendBgLayout;

  @NonNull
  public final GiftSendButton giftSendButton;

  @NonNull
  public final ImageView giftSendIv;

  @NonNull
  public final RoundTextView giftVideoNoSendTv;

  /**
   * A Group is a ConstraintLayout helper that holds a list of referenced view ids. Setting its
   * visibility changes the visibility of each of those views together.
   */
  @NonNull
  public final Group giftViewGroup;

  @NonNull
  public final RoundTextView giftVoiceNoSendTv;

  /**
   * Typed the same as the root but found by id. findViewById also checks the view it is called on,
   * so if the root itself has the send_layout id, this field and getRoot return the same object.
   */
  @NonNull
  public final RoundConstraintLayout sendLayout;

  private LayoutGiftSendBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull CircleImageFrameView giftGameIv, @NonNull RoundTextView giftLockTv,
      @NonNull TextView giftNumTv, @NonNull RoundTextView giftOpenButton,
      @NonNull RoundTextView giftSendBgLayout, @NonNull GiftSendButton giftSendButton,
      @NonNull ImageView giftSendIv, @NonNull RoundTextView giftVideoNoSendTv,
      @NonNull Group giftViewGroup, @NonNull RoundTextView giftVoiceNoSendTv,
      @NonNull RoundConstraintLayout sendLayout) {
    this.rootView = rootView;
    this.giftGameIv = giftGameIv;
    this.giftLockTv = giftLockTv;
    this.giftNumTv = giftNumTv;
    this.giftOpenButton = giftOpenButton;
    this.giftSendBgLayout = giftSendBgLayout;
    this.giftSendButton = giftSendButton;
    this.giftSendIv = giftSendIv;
    this.giftVideoNoSendTv = giftVideoNoSendTv;
    this.giftViewGroup = giftViewGroup;
    this.giftVoiceNoSendTv = giftVoiceNoSendTv;
    this.sendLayout = sendLayout;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout params. Attaching is done
    // afterwards by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_gift_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so a break leaves it on the missing view's id. For
    // example, if only gift_send_iv is absent, the first six lookups pass and the error names
    // gift_send_iv.
    missingId: {
      id = R.id.gift_game_iv;
      CircleImageFrameView giftGameIv = rootView.findViewById(id);
      if (giftGameIv == null) {
        break missingId;
      }

      id = R.id.gift_lock_tv;
      RoundTextView giftLockTv = rootView.findViewById(id);
      if (giftLockTv == null) {
        break missingId;
      }

      id = R.id.gift_num_tv;
      TextView giftNumTv = rootView.findViewById(id);
      if (giftNumTv == null) {
        break missingId;
      }

      id = R.id.gift_open_button;
      RoundTextView giftOpenButton = rootView.findViewById(id);
      if (giftOpenButton == null) {
        break missingId;
      }

      id = R.id.gift_send_bg_layout;
      RoundTextView giftSendBgLayout = rootView.findViewById(id);
      if (giftSendBgLayout == null) {
        break missingId;
      }

      id = R.id.gift_send_button;
      GiftSendButton giftSendButton = rootView.findViewById(id);
      if (giftSendButton == null) {
        break missingId;
      }

      id = R.id.gift_send_iv;
      ImageView giftSendIv = rootView.findViewById(id);
      if (giftSendIv == null) {
        break missingId;
      }

      id = R.id.gift_video_no_send_tv;
      RoundTextView giftVideoNoSendTv = rootView.findViewById(id);
      if (giftVideoNoSendTv == null) {
        break missingId;
      }

      id = R.id.gift_view_group;
      Group giftViewGroup = rootView.findViewById(id);
      if (giftViewGroup == null) {
        break missingId;
      }

      id = R.id.gift_voice_no_send_tv;
      RoundTextView giftVoiceNoSendTv = rootView.findViewById(id);
      if (giftVoiceNoSendTv == null) {
        break missingId;
      }

      id = R.id.send_layout;
      RoundConstraintLayout sendLayout = rootView.findViewById(id);
      if (sendLayout == null) {
        break missingId;
      }

      // The cast to RoundConstraintLayout happens last, so a root of another type passes every
      // lookup and then fails with ClassCastException.
      return new LayoutGiftSendBinding((RoundConstraintLayout) rootView, giftGameIv, giftLockTv,
          giftNumTv, giftOpenButton, giftSendBgLayout, giftSendButton, giftSendIv,
          giftVideoNoSendTv, giftViewGroup, giftVoiceNoSendTv, sendLayout);
    }
    // getResourceName gives the full package:type/entry name for the id. The exception is thrown
    // instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
