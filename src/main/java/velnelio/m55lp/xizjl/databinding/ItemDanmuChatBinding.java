/*
 * Binds the item_danmu_chat layout, a RelativeLayout root holding one required TextView for the
 * sent content. inflate creates the tree and bind checks for that single child before building the
 * holder, so the field is never null.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemDanmuChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSendContent;

  private ItemDanmuChatBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSendContent) {
    this.rootView = rootView;
    this.tvSendContent = tvSendContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanmuChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanmuChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so the returned root
    // is never the parent itself.
    View root = inflater.inflate(R.layout.item_danmu_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanmuChatBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_send_content;
      TextView tvSendContent = rootView.findViewById(id);
      if (tvSendContent == null) {
        break missingId;
      }

      // The lookup succeeded, but the cast still fails if the root is not a RelativeLayout.
      return new ItemDanmuChatBinding((RelativeLayout) rootView, tvSendContent);
    }
    // With only one lookup, id here is always R.id.tv_send_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
