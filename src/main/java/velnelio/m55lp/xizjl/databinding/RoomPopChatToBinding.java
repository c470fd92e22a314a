/*
 * Binds the room_pop_chat_to layout, whose one checked child is a ListView, to a typed field.
 * inflate creates the layout and passes its root to bind. bind returns a binding only if chat_list
 * is found and the root is a LinearLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

/**
 * A view binding class for the layout file {@code room_pop_chat_to.xml}.
 */
public final class RoomPopChatToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.chat_list. It is non-null in any built binding, since bind throws first.
   */
  @NonNull
  public final ListView chatList;

  private RoomPopChatToBinding(@NonNull LinearLayout rootView, @NonNull ListView chatList) {
    this.rootView = rootView;
    this.chatList = chatList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPopChatToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPopChatToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root itself. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.room_pop_chat_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPopChatToBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_list;
      ListView chatList = (ListView) rootView.findViewById(id);
      if (chatList == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new RoomPopChatToBinding((LinearLayout) rootView, chatList);
    }
    // Reached only when chat_list was not found; id still holds R.id.chat_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
