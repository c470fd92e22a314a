/*
 * Binds the custom_broadcast_reminder_chat_msg_draw layout, whose root is a ConstraintLayout, to
 * nine required child views. inflate creates the tree without attaching it, optionally adds it to
 * a parent, and always hands it to bind. bind looks up each child by id in a fixed order and calls
 * the private constructor only when all nine are present, so every public field is non-null
 * afterwards; otherwise it throws a NullPointerException naming the first missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class CustomBroadcastReminderChatMsgDrawBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout only in the final return; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consParent;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivIgnore;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final CardView rfHead;

  @NonNull
  public final TextView tvChuo;

  @NonNull
  public final TextView tvTitle;

  private CustomBroadcastReminderChatMsgDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consParent, @NonNull ImageView ivBg, @NonNull ImageView ivHead,
      @NonNull ImageView ivIgnore, @NonNull ImageView ivJump, @NonNull ImageView ivUserHead,
      @NonNull CardView rfHead, @NonNull TextView tvChuo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consParent = consParent;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivIgnore = ivIgnore;
    this.ivJump = ivJump;
    this.ivUserHead = ivUserHead;
    this.rfHead = rfHead;
    this.tvChuo = tvChuo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBroadcastReminderChatMsgDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent layout params to apply to the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBroadcastReminderChatMsgDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_broadcast_reminder_chat_msg_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBroadcastReminderChatMsgDrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the listed order and id is overwritten before each one, so the reported id is
    // the earliest missing; with consParent and iv_bg present but ivHead absent, the break leaves
    // id at R.id.ivHead.
    missingId: {
      id = R.id.consParent;
      ConstraintLayout consParent = (ConstraintLayout) rootView.findViewById(id);
      if (consParent == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivIgnore;
      ImageView ivIgnore = (ImageView) rootView.findViewById(id);
      if (ivIgnore == null) {
        break missingId;
      }

      id = R.id.ivJump;
      ImageView ivJump = (ImageView) rootView.findViewById(id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = (ImageView) rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.rfHead;
      // Cast to CardView: a view with this id but of another class throws ClassCastException here
      // instead of reaching the missing-id message.
      CardView rfHead = (CardView) rootView.findViewById(id);
      if (rfHead == null) {
        break missingId;
      }

      id = R.id.tvChuo;
      TextView tvChuo = (TextView) rootView.findViewById(id);
      if (tvChuo == null) {
        break missingId;
      }

      // This id comes from a different R class than the other lookups; the layout must still hold
      // a view with that id for binding to succeed.
      id = velnelio.m55lp.xizjl.R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are positional; ivBg, ivHead, ivIgnore, ivJump and ivUserHead share a type, so
      // reordering them would compile yet wire fields to the wrong views.
      return new CustomBroadcastReminderChatMsgDrawBinding((ConstraintLayout) rootView, consParent,
          ivBg, ivHead, ivIgnore, ivJump, ivUserHead, rfHead, tvChuo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
