/*
 * Binds the noble-birthday chat item layout into typed, non-null references: the ConstraintLayout
 * root, an inner ConstraintLayout and a TextView. The inflate methods end in bind. bind takes the
 * root as chatItemContainer and searches for the other two by id, throwing with the name of the
 * first one not found.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbItemChatMsgNobleBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout chatItemContainer;

  @NonNull
  public final ConstraintLayout llChatContainer;

  @NonNull
  public final TextView nameContent;

  private MbItemChatMsgNobleBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatItemContainer, @NonNull ConstraintLayout llChatContainer,
      @NonNull TextView nameContent) {
    this.rootView = rootView;
    this.chatItemContainer = chatItemContainer;
    this.llChatContainer = llChatContainer;
    this.nameContent = nameContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemChatMsgNobleBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemChatMsgNobleBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the item root. A supplied parent gives
    // layout params, and attaching requires that parent to be non-null.
    View root = inflater.inflate(R.layout.mb_item_chat_msg_noble_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemChatMsgNobleBirthdayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any search, so a wrong root type throws ClassCastException ahead
      // of the id checks.
      ConstraintLayout chatItemContainer = (ConstraintLayout) rootView;

      id = R.id.llChatContainer;
      ConstraintLayout llChatContainer = rootView.findViewById(id);
      if (llChatContainer == null) {
        break missingId;
      }

      // Searched after llChatContainer, so if both are absent the message names llChatContainer.
      id = R.id.nameContent;
      TextView nameContent = rootView.findViewById(id);
      if (nameContent == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is passed twice, as rootView and as
      // chatItemContainer.
      return new MbItemChatMsgNobleBirthdayBinding((ConstraintLayout) rootView, chatItemContainer,
          llChatContainer, nameContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
