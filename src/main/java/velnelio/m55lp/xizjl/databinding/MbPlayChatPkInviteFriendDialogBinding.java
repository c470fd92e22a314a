/*
 * Wraps the mb_play_chat_pk_invite_friend_dialog layout: a FrameLayout root, two RoundTextView
 * children, an ImageView and a TextView. The inflate overloads create the tree and delegate to
 * bind. bind resolves the four children by id in declaration order and fails fast with a
 * NullPointerException on the first one that is absent, so callers never receive a binding with an
 * unset field.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class MbPlayChatPkInviteFriendDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView acceptInviteTv;

  @NonNull
  public final ImageView anchorIcon;

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final RoundTextView refuseInviteTv;

  private MbPlayChatPkInviteFriendDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView acceptInviteTv, @NonNull ImageView anchorIcon,
      @NonNull TextView anchorName, @NonNull RoundTextView refuseInviteTv) {
    this.rootView = rootView;
    this.acceptInviteTv = acceptInviteTv;
    this.anchorIcon = anchorIcon;
    this.anchorName = anchorName;
    this.refuseInviteTv = refuseInviteTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPlayChatPkInviteFriendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching; the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayChatPkInviteFriendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a non-null parent is used for layout params, and only
    // attachToParent decides whether addView runs.
    View root = inflater.inflate(R.layout.mb_play_chat_pk_invite_friend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayChatPkInviteFriendDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Because acceptInviteTv is checked first, a tree lacking both acceptInviteTv and
      // refuseInviteTv reports acceptInviteTv and never looks for the others.
      id = R.id.acceptInviteTv;
      RoundTextView acceptInviteTv = rootView.findViewById(id);
      if (acceptInviteTv == null) {
        break missingId;
      }

      id = R.id.anchorIcon;
      ImageView anchorIcon = rootView.findViewById(id);
      if (anchorIcon == null) {
        break missingId;
      }

      id = R.id.anchorName;
      TextView anchorName = rootView.findViewById(id);
      if (anchorName == null) {
        break missingId;
      }

      id = R.id.refuseInviteTv;
      RoundTextView refuseInviteTv = rootView.findViewById(id);
      if (refuseInviteTv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must be a FrameLayout or
      // the cast throws.
      return new MbPlayChatPkInviteFriendDialogBinding((FrameLayout) rootView, acceptInviteTv,
          anchorIcon, anchorName, refuseInviteTv);
    }
    // Only reached through a break, so id holds the id of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
