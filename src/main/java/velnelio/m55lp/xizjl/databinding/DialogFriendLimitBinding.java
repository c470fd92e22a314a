/*
 * Binds the friend-limit dialog layout, whose only looked-up child is a close image. inflate
 * creates the tree and hands its root to bind, which checks that one view and wraps the root, cast
 * to RelativeLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogFriendLimitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  private DialogFriendLimitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_friend_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendLimitBinding bind(@NonNull View rootView) {
    // With a single view to find, no labeled block or id variable is needed. The id constant is
    // read directly in both places.
    ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
    if (ivClose == null) {
      // Reports the missing id by its resource name, such as one ending in id/iv_close, and throws
      // instead of returning a partial binding.
      String missingId = rootView.getResources().getResourceName(R.id.iv_close);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogFriendLimitBinding((RelativeLayout) rootView, ivClose);
  }
}
