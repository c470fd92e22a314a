/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a view of its own. Two dot images are then found below it by id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ViewRoomScrollAnimBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDotBottom;

  @NonNull
  public final ImageView ivDotTop;

  private ViewRoomScrollAnimBinding(@NonNull View rootView, @NonNull ImageView ivDotBottom,
      @NonNull ImageView ivDotTop) {
    this.rootView = rootView;
    this.ivDotBottom = ivDotBottom;
    this.ivDotTop = ivDotTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomScrollAnimBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even though parent is marked @NonNull, because that annotation is not
    // enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then searches the
    // whole parent subtree.
    inflater.inflate(R.layout.view_room_scroll_anim, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRoomScrollAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_dot_bottom;
      ImageView ivDotBottom = rootView.findViewById(id);
      if (ivDotBottom == null) {
        break missingId;
      }

      id = R.id.iv_dot_top;
      ImageView ivDotTop = rootView.findViewById(id);
      if (ivDotTop == null) {
        break missingId;
      }

      // rootView is stored uncast, so getRoot returns whatever view was bound; through inflate,
      // that is the parent.
      return new ViewRoomScrollAnimBinding(rootView, ivDotBottom, ivDotTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
