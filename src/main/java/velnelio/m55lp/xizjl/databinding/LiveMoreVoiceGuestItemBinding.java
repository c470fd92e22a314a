/*
 * Binds the views of the live_more_voice_guest_item layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind can also be called directly on a tree inflated elsewhere. It finds every required
 * child by ID and only then calls the private constructor. The instance holds nothing but these
 * references, and a missing ID makes bind throw before any instance exists.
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
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class LiveMoreVoiceGuestItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as clRoot, because bind casts the one root view
   * into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView guestBg;

  @NonNull
  public final ImageView guestName;

  @NonNull
  public final ImageView ivUserKeqiang;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvBomName;

  @NonNull
  public final ImageView userEmptyIcon;

  @NonNull
  public final CircleImageFrameView userIcon;

  @NonNull
  public final ImageView userNotVoiceIcon;

  private LiveMoreVoiceGuestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView guestBg, @NonNull ImageView guestName,
      @NonNull ImageView ivUserKeqiang, @NonNull ConstraintLayout rlRoot,
      @NonNull TextView tvBomName, @NonNull ImageView userEmptyIcon,
      @NonNull CircleImageFrameView userIcon, @NonNull ImageView userNotVoiceIcon) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.guestBg = guestBg;
    this.guestName = guestName;
    this.ivUserKeqiang = ivUserKeqiang;
    this.rlRoot = rlRoot;
    this.tvBomName = tvBomName;
    this.userEmptyIcon = userEmptyIcon;
    this.userIcon = userIcon;
    this.userNotVoiceIcon = userNotVoiceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMoreVoiceGuestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMoreVoiceGuestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root from the
    // parent's type. Attaching is left false here and done by addView below when asked, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.live_more_voice_guest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMoreVoiceGuestItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labelled block
    // leaves id naming the first view not found. Lookups run in this fixed order and stop at the
    // first miss.
    missingId: {
      // The layout's root is itself the clRoot view, so it is cast rather than searched for. A
      // root of any other class throws ClassCastException here, before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.guestBg;
      ImageView guestBg = rootView.findViewById(id);
      if (guestBg == null) {
        break missingId;
      }

      id = R.id.guestName;
      ImageView guestName = rootView.findViewById(id);
      if (guestName == null) {
        break missingId;
      }

      id = R.id.iv_user_keqiang;
      ImageView ivUserKeqiang = rootView.findViewById(id);
      if (ivUserKeqiang == null) {
        break missingId;
      }

      id = R.id.rl_root;
      ConstraintLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_bom_name;
      TextView tvBomName = rootView.findViewById(id);
      if (tvBomName == null) {
        break missingId;
      }

      id = R.id.user_empty_icon;
      ImageView userEmptyIcon = rootView.findViewById(id);
      if (userEmptyIcon == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CircleImageFrameView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_not_voice_icon;
      ImageView userNotVoiceIcon = rootView.findViewById(id);
      if (userNotVoiceIcon == null) {
        break missingId;
      }

      return new LiveMoreVoiceGuestItemBinding((ConstraintLayout) rootView, clRoot, guestBg,
          guestName, ivUserKeqiang, rlRoot, tvBomName, userEmptyIcon, userIcon, userNotVoiceIcon);
    }
    // Turns the failing numeric ID into its resource name, so the message names the view the
    // layout lacks instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
