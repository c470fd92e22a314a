/*
 * View binding for layout_my_dressup_bubble, the chat-bubble preview of a dress-up item: the bubble
 * container with its four corner images and background, the chat container and the nickname. bind
 * finds every view by id and throws naming the first one missing.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import velnelio.m55lp.xizjl.R;

/**
 * Nine final fields, each set once by the private constructor when bind has found every view.
 */
public final class LayoutMyDressupBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two separate ConstraintLayouts are bound: this one holds the bubble images, and
   * clChatContainer is found as its own view by id.
   */
  @NonNull
  public final ConstraintLayout clBubbleContainer;

  @NonNull
  public final ConstraintLayout clChatContainer;

  @NonNull
  public final ImageView ivBubbleBg;

  @NonNull
  public final ImageView ivBubbleBl;

  @NonNull
  public final ImageView ivBubbleBr;

  @NonNull
  public final ImageView ivBubbleTl;

  @NonNull
  public final ImageView ivBubbleTr;

  @NonNull
  public final TextView tvNickname;

  /**
   * Stores the found views as given and checks nothing itself.
   */
  private LayoutMyDressupBubbleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBubbleContainer, @NonNull ConstraintLayout clChatContainer, @NonNull ImageView ivBubbleBg, @NonNull ImageView ivBubbleBl, @NonNull ImageView ivBubbleBr, @NonNull ImageView ivBubbleTl, @NonNull ImageView ivBubbleTr, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.clBubbleContainer = clBubbleContainer;
    this.clChatContainer = clChatContainer;
    this.ivBubbleBg = ivBubbleBg;
    this.ivBubbleBl = ivBubbleBl;
    this.ivBubbleBr = ivBubbleBr;
    this.ivBubbleTl = ivBubbleTl;
    this.ivBubbleTr = ivBubbleTr;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyDressupBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The two-argument form passes a null parent and false, so the returned root is not attached and
   * its layout_ attributes get no LayoutParams until it is added somewhere.
   */
  @NonNull
  public static LayoutMyDressupBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_my_dressup_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyDressupBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Looks up the views in field order. Each failed lookup breaks out with id still naming that
    // view, so only the first missing one is reported; with iv_bubble_bl and tv_nickname both
    // absent, the message names iv_bubble_bl.
    missingId: {
      id = R.id.cl_bubble_container;
      ConstraintLayout clBubbleContainer = rootView.findViewById(id);
      if (clBubbleContainer == null) {
        break missingId;
      }

      id = R.id.cl_chat_container;
      ConstraintLayout clChatContainer = rootView.findViewById(id);
      if (clChatContainer == null) {
        break missingId;
      }

      id = R.id.iv_bubble_bg;
      ImageView ivBubbleBg = rootView.findViewById(id);
      if (ivBubbleBg == null) {
        break missingId;
      }

      id = R.id.iv_bubble_bl;
      ImageView ivBubbleBl = rootView.findViewById(id);
      if (ivBubbleBl == null) {
        break missingId;
      }

      id = R.id.iv_bubble_br;
      ImageView ivBubbleBr = rootView.findViewById(id);
      if (ivBubbleBr == null) {
        break missingId;
      }

      id = R.id.iv_bubble_tl;
      ImageView ivBubbleTl = rootView.findViewById(id);
      if (ivBubbleTl == null) {
        break missingId;
      }

      id = R.id.iv_bubble_tr;
      ImageView ivBubbleTr = rootView.findViewById(id);
      if (ivBubbleTr == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new LayoutMyDressupBubbleBinding((ConstraintLayout) rootView, clBubbleContainer, clChatContainer, ivBubbleBg, ivBubbleBl, ivBubbleBr, ivBubbleTl, ivBubbleTr, tvNickname);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
