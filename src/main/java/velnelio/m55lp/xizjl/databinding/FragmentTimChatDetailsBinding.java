/*
 * Binds the fragment_tim_chat_details layout, with a RelativeLayout root, to eleven typed fields.
 * One of them, headInfo, is itself a LayoutFriendHeadInfoBinding built over an included
 * sub-layout. The inflate overloads inflate detached, optionally attach to the given parent, and
 * then delegate to bind. bind resolves ten ids in order and builds the nested binding as soon as
 * its container is found. It throws NullPointerException naming the first id it cannot find, so a
 * constructed instance never holds a null field.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FragmentTimChatDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFriendDetailsReq;

  /**
   * Unlike cbTimChatDisturb and cbTimChatTop this field is an ImageView, not a CheckBox, so it
   * carries no checked state of its own.
   */
  @NonNull
  public final ImageView cbTimBroadcastReminder;

  @NonNull
  public final CheckBox cbTimChatDisturb;

  @NonNull
  public final CheckBox cbTimChatTop;

  /**
   * Stores the nested binding rather than the included view, so callers reach the sub-layout's
   * views through this object's own fields.
   */
  @NonNull
  public final LayoutFriendHeadInfoBinding headInfo;

  /**
   * Typed as a plain View, so any view type with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout lyTimBroadcastReminder;

  @NonNull
  public final LinearLayout lyTimChatDisturb;

  @NonNull
  public final LinearLayout lyTimChatTop;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvClearChat;

  private FragmentTimChatDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnFriendDetailsReq, @NonNull ImageView cbTimBroadcastReminder,
      @NonNull CheckBox cbTimChatDisturb, @NonNull CheckBox cbTimChatTop,
      @NonNull LayoutFriendHeadInfoBinding headInfo, @NonNull View lineView,
      @NonNull LinearLayout lyTimBroadcastReminder, @NonNull LinearLayout lyTimChatDisturb,
      @NonNull LinearLayout lyTimChatTop, @NonNull TextView tvAddFriend,
      @NonNull TextView tvClearChat) {
    this.rootView = rootView;
    this.btnFriendDetailsReq = btnFriendDetailsReq;
    this.cbTimBroadcastReminder = cbTimBroadcastReminder;
    this.cbTimChatDisturb = cbTimChatDisturb;
    this.cbTimChatTop = cbTimChatTop;
    this.headInfo = headInfo;
    this.lineView = lineView;
    this.lyTimBroadcastReminder = lyTimBroadcastReminder;
    this.lyTimChatDisturb = lyTimChatDisturb;
    this.lyTimChatTop = lyTimChatTop;
    this.tvAddFriend = tvAddFriend;
    this.tvClearChat = tvClearChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the RelativeLayout root even
    // when a parent is given, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.fragment_tim_chat_details, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException from the
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimChatDetailsBinding bind(@NonNull View rootView) {
    // Each step assigns id before calling findViewById, so after a break id names the lookup that
    // returned null.
    int id;
    missingId: {
      id = R.id.btn_friend_details_req;
      TextView btnFriendDetailsReq = rootView.findViewById(id);
      if (btnFriendDetailsReq == null) {
        break missingId;
      }

      id = R.id.cb_tim_broadcast_reminder;
      ImageView cbTimBroadcastReminder = rootView.findViewById(id);
      if (cbTimBroadcastReminder == null) {
        break missingId;
      }

      id = R.id.cb_tim_chat_disturb;
      CheckBox cbTimChatDisturb = rootView.findViewById(id);
      if (cbTimChatDisturb == null) {
        break missingId;
      }

      id = R.id.cb_tim_chat_top;
      CheckBox cbTimChatTop = rootView.findViewById(id);
      if (cbTimChatTop == null) {
        break missingId;
      }

      id = R.id.head_info;
      // The include is only checked for presence here, so it is fetched as a plain View whatever
      // its actual root type is.
      View headInfo = rootView.findViewById(id);
      if (headInfo == null) {
        break missingId;
      }
      // The found view is handed to LayoutFriendHeadInfoBinding.bind, and that binding, not the
      // raw view, becomes the headInfo constructor argument; this happens before the remaining
      // seven lookups run.
      LayoutFriendHeadInfoBinding binding_headInfo = LayoutFriendHeadInfoBinding.bind(headInfo);

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ly_tim_broadcast_reminder;
      LinearLayout lyTimBroadcastReminder = rootView.findViewById(id);
      if (lyTimBroadcastReminder == null) {
        break missingId;
      }

      id = R.id.ly_tim_chat_disturb;
      LinearLayout lyTimChatDisturb = rootView.findViewById(id);
      if (lyTimChatDisturb == null) {
        break missingId;
      }

      id = R.id.ly_tim_chat_top;
      LinearLayout lyTimChatTop = rootView.findViewById(id);
      if (lyTimChatTop == null) {
        break missingId;
      }

      id = R.id.tv_add_friend;
      TextView tvAddFriend = rootView.findViewById(id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_clear_chat;
      TextView tvClearChat = rootView.findViewById(id);
      if (tvClearChat == null) {
        break missingId;
      }

      // The argument order must match the private constructor exactly, because several parameters
      // share a type: three LinearLayouts and three TextViews could be swapped without any compile
      // error.
      return new FragmentTimChatDetailsBinding((RelativeLayout) rootView, btnFriendDetailsReq,
          cbTimBroadcastReminder, cbTimChatDisturb, cbTimChatTop, binding_headInfo, lineView,
          lyTimBroadcastReminder, lyTimChatDisturb, lyTimChatTop, tvAddFriend, tvClearChat);
    }
    // Only reachable via break; for example, if the layout had no ly_tim_chat_top, the first five
    // lookups and the nested bind would succeed, and the message would then name ly_tim_chat_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
