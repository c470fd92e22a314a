/*
 * Binds the item_danmu_ten_year layout: a ConstraintLayout root containing a content
 * ConstraintLayout, the three danmuBg ImageViews and a content text, with no avatar or sender-name
 * view. inflate creates the tree and hands it to bind, which checks each child in order before the
 * private constructor runs. parentView is the root itself, so it needs no lookup.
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

public final class ItemDanmuTenYearBinding implements ViewBinding {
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

  /**
   * The same reference as rootView, available as a public field.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView tvSendContent;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ItemDanmuTenYearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView danmuBgEnd,
      @NonNull ImageView danmuBgHead, @NonNull ImageView danmuBgMiddle,
      @NonNull ConstraintLayout parentView, @NonNull TextView tvSendContent) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.danmuBgEnd = danmuBgEnd;
    this.danmuBgHead = danmuBgHead;
    this.danmuBgMiddle = danmuBgMiddle;
    this.parentView = parentView;
    this.tvSendContent = tvSendContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanmuTenYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanmuTenYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's ConstraintLayout root and not
    // the parent, which keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.item_danmu_ten_year, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanmuTenYearBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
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

      // Needs no null check; a wrong root type fails here with ClassCastException before
      // tv_send_content is looked up.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.tv_send_content;
      TextView tvSendContent = rootView.findViewById(id);
      if (tvSendContent == null) {
        break missingId;
      }

      return new ItemDanmuTenYearBinding((ConstraintLayout) rootView, contentView, danmuBgEnd,
          danmuBgHead, danmuBgMiddle, parentView, tvSendContent);
    }
    // If only tv_send_content is absent, the four earlier lookups succeed and id still holds
    // R.id.tv_send_content when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
