/*
 * Binds the gift notice chat item layout: an inner chatContainer, the root as chatItemContainer, a
 * gift icon, a background image and a content text. inflate creates the views and passes the root
 * to bind. bind resolves the children in a fixed order and aborts with a NullPointerException on
 * the first missing id. chatContainer and chatItemContainer are distinct views: the first is found
 * by id, the second is the root itself.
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

public final class MbItemGiftNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chatContainer;

  @NonNull
  public final ConstraintLayout chatItemContainer;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftNoticeBg;

  @NonNull
  public final TextView tvContent;

  private MbItemGiftNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatContainer, @NonNull ConstraintLayout chatItemContainer,
      @NonNull ImageView ivGift, @NonNull ImageView ivGiftNoticeBg, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.chatContainer = chatContainer;
    this.chatItemContainer = chatItemContainer;
    this.ivGift = ivGift;
    this.ivGiftNoticeBg = ivGiftNoticeBg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemGiftNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemGiftNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the addView below, which runs only for attachToParent true and
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.mb_item_gift_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemGiftNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatContainer;
      // findViewById checks the root first and then its descendants, so this field differs from
      // chatItemContainer unless the root itself carries this id.
      ConstraintLayout chatContainer = rootView.findViewById(id);
      if (chatContainer == null) {
        break missingId;
      }

      // This cast runs after chatContainer is found, so a missing chatContainer is reported by
      // name before a wrong root type could raise ClassCastException.
      ConstraintLayout chatItemContainer = (ConstraintLayout) rootView;

      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      // This lookup expects an ImageView; a mismatched view type under this id throws
      // ClassCastException here rather than taking the missing-id path.
      id = R.id.ivGiftNoticeBg;
      ImageView ivGiftNoticeBg = rootView.findViewById(id);
      if (ivGiftNoticeBg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new MbItemGiftNoticeBinding((ConstraintLayout) rootView, chatContainer,
          chatItemContainer, ivGift, ivGiftNoticeBg, tvContent);
    }
    // With iv_gift and tvContent both missing, id still holds R.id.iv_gift, because its check runs
    // first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
