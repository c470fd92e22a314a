/*
 * Binds the popup_chat_guide layout, exposing its ConstraintLayout root and its one image view.
 * Both inflate overloads end in bind, which throws with the resource name of the image view's id
 * if that view cannot be found, and otherwise wraps the two views.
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

public final class PopupChatGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChatGuide;

  private PopupChatGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChatGuide) {
    this.rootView = rootView;
    this.ivChatGuide = ivChatGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChatGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_chat_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatGuideBinding bind(@NonNull View rootView) {
    ImageView ivChatGuide = (ImageView) rootView.findViewById(R.id.iv_chat_guide);
    if (ivChatGuide == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.iv_chat_guide);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // Reached only after the null check above, so the image view field is never null.
    return new PopupChatGuideBinding((ConstraintLayout) rootView, ivChatGuide);
  }
}
