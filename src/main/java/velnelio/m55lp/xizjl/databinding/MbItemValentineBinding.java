/*
 * Binds the valentine item layout: a ConstraintLayout root with two CircleImageFrameView children,
 * two images and two texts. inflate produces the view and hands it to bind, which resolves each
 * required child in a fixed sequence and builds the immutable binding only when all six are found.
 * consValentine is the root itself rather than a looked-up child, so it needs no null check. A
 * missing child is reported by resource name through a NullPointerException.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class MbItemValentineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageFrameView circleImgLeftHead;

  @NonNull
  public final CircleImageFrameView circleImgRightHead;

  /**
   * Holds the same object as rootView, since bind assigns it from the root.
   */
  @NonNull
  public final ConstraintLayout consValentine;

  @NonNull
  public final AppCompatImageView ivPublicChatValentine;

  @NonNull
  public final ImageView ivValentineTopBg;

  @NonNull
  public final TextView tvValentineMessage;

  @NonNull
  public final TextView tvValentineTitle;

  private MbItemValentineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageFrameView circleImgLeftHead,
      @NonNull CircleImageFrameView circleImgRightHead,
      @NonNull ConstraintLayout consValentine,
      @NonNull AppCompatImageView ivPublicChatValentine, @NonNull ImageView ivValentineTopBg,
      @NonNull TextView tvValentineMessage, @NonNull TextView tvValentineTitle) {
    this.rootView = rootView;
    this.circleImgLeftHead = circleImgLeftHead;
    this.circleImgRightHead = circleImgRightHead;
    this.consValentine = consValentine;
    this.ivPublicChatValentine = ivPublicChatValentine;
    this.ivValentineTopBg = ivValentineTopBg;
    this.tvValentineMessage = tvValentineMessage;
    this.tvValentineTitle = tvValentineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemValentineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemValentineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match the
    // parent's type; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.mb_item_valentine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemValentineBinding bind(@NonNull View rootView) {
    // Tracks the ID of the view currently being looked up, so after a break it still identifies
    // the one that was missing.
    int id;
    missingId: {
      id = R.id.circle_img_left_head;
      CircleImageFrameView circleImgLeftHead = rootView.findViewById(id);
      if (circleImgLeftHead == null) {
        break missingId;
      }

      id = R.id.circle_img_right_head;
      CircleImageFrameView circleImgRightHead = rootView.findViewById(id);
      if (circleImgRightHead == null) {
        break missingId;
      }

      // Taken from rootView after the two head lookups; the cast throws ClassCastException when
      // the root is not a ConstraintLayout, before the remaining lookups run.
      ConstraintLayout consValentine = (ConstraintLayout) rootView;

      id = R.id.iv_public_chat_valentine;
      AppCompatImageView ivPublicChatValentine = rootView.findViewById(id);
      if (ivPublicChatValentine == null) {
        break missingId;
      }

      id = R.id.iv_valentine_top_bg;
      ImageView ivValentineTopBg = rootView.findViewById(id);
      if (ivValentineTopBg == null) {
        break missingId;
      }

      id = R.id.tv_valentine_message;
      TextView tvValentineMessage = rootView.findViewById(id);
      if (tvValentineMessage == null) {
        break missingId;
      }

      id = R.id.tv_valentine_title;
      TextView tvValentineTitle = rootView.findViewById(id);
      if (tvValentineTitle == null) {
        break missingId;
      }

      return new MbItemValentineBinding((ConstraintLayout) rootView, circleImgLeftHead,
          circleImgRightHead, consValentine, ivPublicChatValentine, ivValentineTopBg,
          tvValentineMessage, tvValentineTitle);
    }
    // getResourceName gives the full package:type/entry name of the ID, so the message points to
    // the layout entry rather than to a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
