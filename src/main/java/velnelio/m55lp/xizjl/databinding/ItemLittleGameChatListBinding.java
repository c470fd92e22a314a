/*
 * Binds a two-view chat list item: a message TextView inside a RoundConstraintLayout under a
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * checks both ids in turn and throws a NullPointerException naming the first one that is missing.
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
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ItemLittleGameChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatMsgTv;

  @NonNull
  public final RoundConstraintLayout contentLayout;

  /**
   * Private, so instances come only from bind, after both child views have been confirmed
   * non-null.
   */
  private ItemLittleGameChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatMsgTv, @NonNull RoundConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.chatMsgTv = chatMsgTv;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLittleGameChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLittleGameChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root itself, which is what bind expects.
    // The parent still supplies layout params when it is given.
    View root = inflater.inflate(R.layout.item_little_game_chat_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLittleGameChatListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves the missing view's id available for the
    // error message.
    missingId: {
      id = R.id.chatMsgTv;
      TextView chatMsgTv = rootView.findViewById(id);
      if (chatMsgTv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RoundConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a ConstraintLayout.
      return new ItemLittleGameChatListBinding((ConstraintLayout) rootView, chatMsgTv,
          contentLayout);
    }
    // If chatMsgTv is found but content_layout is not, id holds R.id.content_layout and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
