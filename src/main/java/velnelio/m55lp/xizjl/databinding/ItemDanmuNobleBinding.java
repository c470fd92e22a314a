/*
 * Binds the item_danmu_noble layout: a ConstraintLayout root holding a content ConstraintLayout, a
 * CircleImageFrameView avatar, one nobleDanmuBg image and the sender name and content texts.
 * inflate creates the tree and passes it to bind, which checks each looked-up child in order and
 * then builds the immutable holder. parentView is the root itself, not a separate child.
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

public final class ItemDanmuNobleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final CircleImageFrameView ivPosterAvatar;

  /**
   * A single background image, unlike the three danmuBg image fields in the general and ten-year
   * bindings.
   */
  @NonNull
  public final ImageView nobleDanmuBg;

  /**
   * Same reference as rootView.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView tvSendContent;

  @NonNull
  public final TextView tvSenderName;

  private ItemDanmuNobleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull CircleImageFrameView ivPosterAvatar,
      @NonNull ImageView nobleDanmuBg, @NonNull ConstraintLayout parentView,
      @NonNull TextView tvSendContent, @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivPosterAvatar = ivPosterAvatar;
    this.nobleDanmuBg = nobleDanmuBg;
    this.parentView = parentView;
    this.tvSendContent = tvSendContent;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanmuNobleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so inflate returns a root that has no layout params from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanmuNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_danmu_noble, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanmuNobleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_poster_avatar;
      CircleImageFrameView ivPosterAvatar = rootView.findViewById(id);
      if (ivPosterAvatar == null) {
        break missingId;
      }

      id = R.id.nobleDanmuBg;
      ImageView nobleDanmuBg = rootView.findViewById(id);
      if (nobleDanmuBg == null) {
        break missingId;
      }

      // This sits between lookups but cannot fail and leaves id unchanged, so a later missing text
      // view is still reported by its own id.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.tv_send_content;
      TextView tvSendContent = rootView.findViewById(id);
      if (tvSendContent == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = rootView.findViewById(id);
      if (tvSenderName == null) {
        break missingId;
      }

      // The root is cast a second time, and both casts yield the same object, stored as both
      // rootView and parentView.
      return new ItemDanmuNobleBinding((ConstraintLayout) rootView, contentView, ivPosterAvatar,
          nobleDanmuBg, parentView, tvSendContent, tvSenderName);
    }
    // For example, with every view present except tv_sender_name, all earlier lookups succeed and
    // the message names tv_sender_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
