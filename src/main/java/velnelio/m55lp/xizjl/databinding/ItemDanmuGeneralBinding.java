/*
 * Binds the item_danmu_general layout, a ConstraintLayout root with nested content, background
 * image, avatar and text views. inflate builds the tree and hands it to bind, which checks each
 * child in a fixed order and only then constructs the holder. parentView is not looked up at all:
 * it is the root cast to ConstraintLayout, so it and getRoot() return the same object.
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

public final class ItemDanmuGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView danmuBgEnd;

  @NonNull
  public final ImageView danmuBgHead;

  @NonNull
  public final ImageView danmuBgMiddle;

  @NonNull
  public final CircleImageFrameView ivPosterAvatar;

  /**
   * Same object as rootView, exposed as a public field while rootView itself is reachable only
   * through getRoot().
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView tvSendContent;

  @NonNull
  public final TextView tvSenderName;

  private ItemDanmuGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView danmuBgEnd,
      @NonNull ImageView danmuBgHead, @NonNull ImageView danmuBgMiddle,
      @NonNull CircleImageFrameView ivPosterAvatar, @NonNull ConstraintLayout parentView,
      @NonNull TextView tvSendContent, @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.danmuBgEnd = danmuBgEnd;
    this.danmuBgHead = danmuBgHead;
    this.danmuBgMiddle = danmuBgMiddle;
    this.ivPosterAvatar = ivPosterAvatar;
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
  public static ItemDanmuGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanmuGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own ConstraintLayout, which
    // the casts in bind require.
    View root = inflater.inflate(R.layout.item_danmu_general, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanmuGeneralBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run contentView, danmuBgEnd, danmuBgHead, danmuBgMiddle, iv_poster_avatar,
      // tv_send_content, then tv_sender_name, and this order decides which id the exception names.
      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.danmuBgEnd;
      ImageView danmuBgEnd = rootView.findViewById(id);
      if (danmuBgEnd == null) {
        break missingId;
      }

      id = R.id.danmuBgHead;
      ImageView danmuBgHead = rootView.findViewById(id);
      if (danmuBgHead == null) {
        break missingId;
      }

      id = R.id.danmuBgMiddle;
      ImageView danmuBgMiddle = rootView.findViewById(id);
      if (danmuBgMiddle == null) {
        break missingId;
      }

      id = R.id.iv_poster_avatar;
      CircleImageFrameView ivPosterAvatar = rootView.findViewById(id);
      if (ivPosterAvatar == null) {
        break missingId;
      }

      // This cannot come back null, so it leaves id untouched; a ClassCastException here means the
      // root is not a ConstraintLayout, and it happens before the text lookups run.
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

      return new ItemDanmuGeneralBinding((ConstraintLayout) rootView, contentView, danmuBgEnd,
          danmuBgHead, danmuBgMiddle, ivPosterAvatar, parentView, tvSendContent, tvSenderName);
    }
    // For example, if contentView and the three background images exist but iv_poster_avatar does
    // not, id holds R.id.iv_poster_avatar and the text lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
