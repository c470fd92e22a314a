/*
 * Binds the popup_emoji_guide layout, a ConstraintLayout root with one required ImageView,
 * ivChatGuide. inflate builds the tree and hands it to bind, which looks the image up once and
 * throws, naming its id, if it is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class PopupEmojiGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChatGuide;

  private PopupEmojiGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChatGuide
      ) {
    this.rootView = rootView;
    this.ivChatGuide = ivChatGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEmojiGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEmojiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root, which bind
    // needs; attaching happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_emoji_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEmojiGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_chat_guide;
      ImageView ivChatGuide = (ImageView) rootView.findViewById(id);
      if (ivChatGuide == null) {
        break missingId;
      }

      return new PopupEmojiGuideBinding((ConstraintLayout) rootView, ivChatGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
