/*
 * Binds the activity_hello_chat layout. Its ConstraintLayout root is exposed twice, through
 * getRoot() and as clChatRoot, next to a FrameLayout chat container looked up beneath it. inflate
 * creates the tree and always ends in bind, which is also the entry point for a tree that already
 * exists.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivityHelloChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind takes the root itself for this field instead of doing a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clChatRoot;

  @NonNull
  public final FrameLayout flChatContainer;

  private ActivityHelloChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatRoot, @NonNull FrameLayout flChatContainer) {
    this.rootView = rootView;
    this.clChatRoot = clChatRoot;
    this.flChatContainer = flChatContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelloChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelloChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hello_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelloChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception then names.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout clChatRoot = (ConstraintLayout) rootView;

      id = R.id.fl_chat_container;
      // findViewById matches the root as well as its descendants. If no view carries
      // fl_chat_container, id still holds that value for the message below.
      FrameLayout flChatContainer = rootView.findViewById(id);
      if (flChatContainer == null) {
        break missingId;
      }

      return new ActivityHelloChatBinding((ConstraintLayout) rootView, clChatRoot,
          flChatContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
