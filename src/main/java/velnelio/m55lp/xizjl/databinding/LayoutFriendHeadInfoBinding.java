/*
 * Binds the layout_friend_head_info tree under a ConstraintLayout root: three images, five text
 * views and a plain View, all required. bind resolves them one by one with findViewById, which
 * searches the root and its descendants, and builds the binding only after the last one is found.
 * The inflate overloads create the tree and route it through bind, so a caller holding an already
 * inflated view can call bind directly.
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

public final class LayoutFriendHeadInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFriendHeadInfoAvatar;

  @NonNull
  public final ImageView ivFriendHeadInfoRight;

  @NonNull
  public final ImageView ivFriendHeadInfoWealth;

  @NonNull
  public final TextView tvFriendHeadInfoAttention;

  @NonNull
  public final TextView tvFriendHeadInfoFan;

  @NonNull
  public final TextView tvFriendHeadInfoLiang;

  @NonNull
  public final TextView tvFriendHeadInfoNickname;

  @NonNull
  public final TextView tvFriendHeadInfoRemarkName;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup without a
   * narrowing cast.
   */
  @NonNull
  public final View vFriendHeadInfoLine;

  private LayoutFriendHeadInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFriendHeadInfoAvatar, @NonNull ImageView ivFriendHeadInfoRight,
      @NonNull ImageView ivFriendHeadInfoWealth, @NonNull TextView tvFriendHeadInfoAttention,
      @NonNull TextView tvFriendHeadInfoFan, @NonNull TextView tvFriendHeadInfoLiang,
      @NonNull TextView tvFriendHeadInfoNickname, @NonNull TextView tvFriendHeadInfoRemarkName,
      @NonNull View vFriendHeadInfoLine) {
    this.rootView = rootView;
    this.ivFriendHeadInfoAvatar = ivFriendHeadInfoAvatar;
    this.ivFriendHeadInfoRight = ivFriendHeadInfoRight;
    this.ivFriendHeadInfoWealth = ivFriendHeadInfoWealth;
    this.tvFriendHeadInfoAttention = tvFriendHeadInfoAttention;
    this.tvFriendHeadInfoFan = tvFriendHeadInfoFan;
    this.tvFriendHeadInfoLiang = tvFriendHeadInfoLiang;
    this.tvFriendHeadInfoNickname = tvFriendHeadInfoNickname;
    this.tvFriendHeadInfoRemarkName = tvFriendHeadInfoRemarkName;
    this.vFriendHeadInfoLine = vFriendHeadInfoLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendHeadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and is not attached; the
    // caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendHeadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from the parent while
    // returning the root itself rather than the parent. Attaching is then done by addView if
    // requested.
    View root = inflater.inflate(R.layout.layout_friend_head_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendHeadInfoBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one exit: any null result breaks here with id left as the failed id. For
    // example, a layout with every view except v_friend_head_info_line reports
    // v_friend_head_info_line after eight successful lookups.
    missingId: {
      id = R.id.iv_friend_head_info_avatar;
      ImageView ivFriendHeadInfoAvatar = rootView.findViewById(id);
      if (ivFriendHeadInfoAvatar == null) {
        break missingId;
      }

      id = R.id.iv_friend_head_info_right;
      ImageView ivFriendHeadInfoRight = rootView.findViewById(id);
      if (ivFriendHeadInfoRight == null) {
        break missingId;
      }

      id = R.id.iv_friend_head_info_wealth;
      ImageView ivFriendHeadInfoWealth = rootView.findViewById(id);
      if (ivFriendHeadInfoWealth == null) {
        break missingId;
      }

      id = R.id.tv_friend_head_info_attention;
      TextView tvFriendHeadInfoAttention = rootView.findViewById(id);
      if (tvFriendHeadInfoAttention == null) {
        break missingId;
      }

      id = R.id.tv_friend_head_info_fan;
      TextView tvFriendHeadInfoFan = rootView.findViewById(id);
      if (tvFriendHeadInfoFan == null) {
        break missingId;
      }

      id = R.id.tv_friend_head_info_liang;
      TextView tvFriendHeadInfoLiang = rootView.findViewById(id);
      if (tvFriendHeadInfoLiang == null) {
        break missingId;
      }

      id = R.id.tv_friend_head_info_nickname;
      TextView tvFriendHeadInfoNickname = rootView.findViewById(id);
      if (tvFriendHeadInfoNickname == null) {
        break missingId;
      }

      id = R.id.tv_friend_head_info_remark_name;
      TextView tvFriendHeadInfoRemarkName = rootView.findViewById(id);
      if (tvFriendHeadInfoRemarkName == null) {
        break missingId;
      }

      id = R.id.v_friend_head_info_line;
      View vFriendHeadInfoLine = rootView.findViewById(id);
      if (vFriendHeadInfoLine == null) {
        break missingId;
      }

      // This cast is the only check on the root's type; anything other than a ConstraintLayout
      // throws ClassCastException here even though all the children were found.
      return new LayoutFriendHeadInfoBinding((ConstraintLayout) rootView, ivFriendHeadInfoAvatar,
          ivFriendHeadInfoRight, ivFriendHeadInfoWealth, tvFriendHeadInfoAttention,
          tvFriendHeadInfoFan, tvFriendHeadInfoLiang, tvFriendHeadInfoNickname,
          tvFriendHeadInfoRemarkName, vFriendHeadInfoLine);
    }
    // id is the last one assigned before the break, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
