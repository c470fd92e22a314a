/*
 * Binds the interaction chat item layout, a ConstraintLayout root holding a nested
 * ConstraintLayout and a NewUserInteractionChatView, giving typed, non-null references to all
 * three. inflate, with or without a parent, ends in bind. bind reuses the root as
 * chatItemContainer and finds the other two by id, throwing with the resource name of the first id
 * that is missing.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.NewUserInteractionChatView;

public final class MbItemChatMsgInteractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as the root: bind casts the passed view rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout chatItemContainer;

  @NonNull
  public final ConstraintLayout llChatContainer;

  @NonNull
  public final NewUserInteractionChatView newUserInteractionView;

  private MbItemChatMsgInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatItemContainer, @NonNull ConstraintLayout llChatContainer,
      @NonNull NewUserInteractionChatView newUserInteractionView) {
    this.rootView = rootView;
    this.chatItemContainer = chatItemContainer;
    this.llChatContainer = llChatContainer;
    this.newUserInteractionView = newUserInteractionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemChatMsgInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemChatMsgInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the item root as the value bind receives, while a non-null parent
    // still supplies layout params. attachToParent true requires a non-null parent because of
    // addView.
    View root = inflater.inflate(R.layout.mb_item_chat_msg_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemChatMsgInteractionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before either id
      // is checked.
      ConstraintLayout chatItemContainer = (ConstraintLayout) rootView;

      id = R.id.llChatContainer;
      ConstraintLayout llChatContainer = rootView.findViewById(id);
      if (llChatContainer == null) {
        break missingId;
      }

      // Searched after llChatContainer, so if both are absent the message names llChatContainer.
      id = R.id.newUserInteractionView;
      NewUserInteractionChatView newUserInteractionView = rootView.findViewById(id);
      if (newUserInteractionView == null) {
        break missingId;
      }

      return new MbItemChatMsgInteractionBinding((ConstraintLayout) rootView, chatItemContainer,
          llChatContainer, newUserInteractionView);
    }
    // Converts the failed id to its full resource name for the message. An id unknown to these
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
