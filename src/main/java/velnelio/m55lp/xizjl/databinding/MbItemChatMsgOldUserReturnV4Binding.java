/*
 * Binds the returning-user chat item layout: a ConstraintLayout root, an inner ConstraintLayout
 * and an OldUserInteractionChatView, each exposed as a typed, non-null field. Either inflate
 * method ends in bind. bind uses the passed view as both root and chatItemContainer, then finds
 * the other two by id in order, throwing with the resource name of the first one missing.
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
import velnelio.m55lp.xizjl.view.OldUserInteractionChatView;

public final class MbItemChatMsgOldUserReturnV4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind sets this to the root view itself.
   */
  @NonNull
  public final ConstraintLayout chatItemContainer;

  @NonNull
  public final ConstraintLayout llChatContainer;

  @NonNull
  public final OldUserInteractionChatView oldUserInteractionChatView;

  private MbItemChatMsgOldUserReturnV4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatItemContainer, @NonNull ConstraintLayout llChatContainer,
      @NonNull OldUserInteractionChatView oldUserInteractionChatView) {
    this.rootView = rootView;
    this.chatItemContainer = chatItemContainer;
    this.llChatContainer = llChatContainer;
    this.oldUserInteractionChatView = oldUserInteractionChatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemChatMsgOldUserReturnV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemChatMsgOldUserReturnV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the item root rather than the parent. A non-null
    // parent still provides layout params, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mb_item_chat_msg_old_user_return_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemChatMsgOldUserReturnV4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast precedes both lookups, so a root of the wrong type throws ClassCastException
      // before any id check.
      ConstraintLayout chatItemContainer = (ConstraintLayout) rootView;

      id = R.id.llChatContainer;
      ConstraintLayout llChatContainer = rootView.findViewById(id);
      if (llChatContainer == null) {
        break missingId;
      }

      // Checked second; when both views are absent, the exception names llChatContainer.
      id = R.id.oldUserInteractionChatView;
      OldUserInteractionChatView oldUserInteractionChatView = rootView.findViewById(id);
      if (oldUserInteractionChatView == null) {
        break missingId;
      }

      // Every field is non-null here, since any failed lookup has already left the block.
      return new MbItemChatMsgOldUserReturnV4Binding((ConstraintLayout) rootView, chatItemContainer,
          llChatContainer, oldUserInteractionChatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
