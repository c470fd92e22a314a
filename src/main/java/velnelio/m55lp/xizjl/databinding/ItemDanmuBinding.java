/*
 * Binds the item_danmu layout, whose root is a RelativeLayout, to fields for the poster avatar,
 * the sender-info container and the sender name and content texts. inflate builds the tree and
 * defers to bind, which throws NullPointerException instead of returning a partly filled binding,
 * so callers never need null checks on the fields.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemDanmuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPosterAvatar;

  @NonNull
  public final LinearLayout llDanmuSenderInfo;

  @NonNull
  public final TextView tvSendContent;

  @NonNull
  public final TextView tvSenderName;

  private ItemDanmuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPosterAvatar,
      @NonNull LinearLayout llDanmuSenderInfo, @NonNull TextView tvSendContent,
      @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.ivPosterAvatar = ivPosterAvatar;
    this.llDanmuSenderInfo = llDanmuSenderInfo;
    this.tvSendContent = tvSendContent;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params; the three-argument
    // form lets a parent supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_danmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanmuBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, and that order decides which id is reported when several views
      // are absent.
      id = R.id.iv_poster_avatar;
      ImageView ivPosterAvatar = rootView.findViewById(id);
      if (ivPosterAvatar == null) {
        break missingId;
      }

      id = R.id.ll_danmu_sender_info;
      LinearLayout llDanmuSenderInfo = rootView.findViewById(id);
      if (llDanmuSenderInfo == null) {
        break missingId;
      }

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

      // The root must itself be a RelativeLayout; any other root type throws ClassCastException
      // here even when all four children exist.
      return new ItemDanmuBinding((RelativeLayout) rootView, ivPosterAvatar, llDanmuSenderInfo,
          tvSendContent, tvSenderName);
    }
    // For example, a tree lacking both tv_send_content and tv_sender_name stops at
    // tv_send_content, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
