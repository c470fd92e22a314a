/*
 * Binds the item_invitable layout, a ConstraintLayout root with an ImageView and a TextView. The
 * inflate overloads inflate the layout detached, add it to a parent only when attachToParent is
 * true, and delegate to bind. bind looks up iv_item_invitable and then tv_item_invitable, and
 * throws a NullPointerException carrying the resource name of the first one it cannot find.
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

public final class ItemInvitableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemInvitable;

  @NonNull
  public final TextView tvItemInvitable;

  private ItemInvitableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemInvitable, @NonNull TextView tvItemInvitable) {
    this.rootView = rootView;
    this.ivItemInvitable = ivItemInvitable;
    this.tvItemInvitable = tvItemInvitable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitableBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root's XML layout parameters are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invitable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // id starts as iv_item_invitable and changes to tv_item_invitable only after the image is
    // found, so the exception always names the first absent view in that order.
    missingId: {
      id = R.id.iv_item_invitable;
      ImageView ivItemInvitable = rootView.findViewById(R.id.iv_item_invitable);
      if (ivItemInvitable == null) {
        break missingId;
      }

      id = R.id.tv_item_invitable;
      TextView tvItemInvitable = rootView.findViewById(R.id.tv_item_invitable);
      if (tvItemInvitable == null) {
        break missingId;
      }

      return new ItemInvitableBinding((ConstraintLayout) rootView, ivItemInvitable,
          tvItemInvitable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
