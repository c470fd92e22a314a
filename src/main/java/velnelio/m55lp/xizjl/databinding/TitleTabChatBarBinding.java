/*
 * Binds the title_tab_chat_bar layout, whose root is a ConstraintLayout, to eight typed child
 * views. Both inflate overloads pass the new root to bind. bind looks up each child by id in
 * declaration order and builds the instance only when all eight exist; the first missing one
 * aborts with a NullPointerException that names its id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public final class TitleTabChatBarBinding implements ViewBinding {
  /**
   * Same view passed to bind; getRoot exposes it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView friendIcon;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final ImageView ivFiend;

  @NonNull
  public final ImageView ivTempBadge;

  @NonNull
  public final RippleImageButton leftBtn;

  @NonNull
  public final LinearLayout llChatNickname;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvChatOnline;

  /**
   * Called only from bind, once every lookup has returned a non-null view.
   */
  private TitleTabChatBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView friendIcon,
      @NonNull ImageView ivAnchor, @NonNull ImageView ivFiend, @NonNull ImageView ivTempBadge,
      @NonNull RippleImageButton leftBtn, @NonNull LinearLayout llChatNickname,
      @NonNull TextView title, @NonNull TextView tvChatOnline) {
    this.rootView = rootView;
    this.friendIcon = friendIcon;
    this.ivAnchor = ivAnchor;
    this.ivFiend = ivFiend;
    this.ivTempBadge = ivTempBadge;
    this.leftBtn = leftBtn;
    this.llChatNickname = llChatNickname;
    this.title = title;
    this.tvChatOnline = tvChatOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTabChatBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleTabChatBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent; the parent only contributes layout params here.
    View root = inflater.inflate(R.layout.title_tab_chat_bar, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child. This happens before bind, so a failing bind
      // leaves the root already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTabChatBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw, where id still
    // names the lookup that failed.
    missingId: {
      id = R.id.friend_icon;
      ImageView friendIcon = rootView.findViewById(id);
      if (friendIcon == null) {
        break missingId;
      }

      id = R.id.iv_anchor;
      ImageView ivAnchor = rootView.findViewById(id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_fiend;
      ImageView ivFiend = rootView.findViewById(id);
      if (ivFiend == null) {
        break missingId;
      }

      id = R.id.iv_temp_badge;
      ImageView ivTempBadge = rootView.findViewById(id);
      if (ivTempBadge == null) {
        break missingId;
      }

      id = R.id.left_btn;
      RippleImageButton leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.ll_chat_nickname;
      LinearLayout llChatNickname = rootView.findViewById(id);
      if (llChatNickname == null) {
        break missingId;
      }

      // Written with the fully qualified R, which is the same class the import refers to.
      id = velnelio.m55lp.xizjl.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_chat_online;
      TextView tvChatOnline = rootView.findViewById(id);
      if (tvChatOnline == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if bind is handed a root of another
      // type.
      return new TitleTabChatBarBinding((ConstraintLayout) rootView, friendIcon, ivAnchor, ivFiend,
          ivTempBadge, leftBtn, llChatNickname, title, tvChatOnline);
    }
    // Converts the int id to its resource name, for example one ending in id/tv_chat_online, so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
