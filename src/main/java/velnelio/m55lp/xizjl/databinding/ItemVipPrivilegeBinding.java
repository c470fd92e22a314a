/*
 * Binds an inflated item_vip_privilege layout, a ConstraintLayout root with one ImageView and one
 * TextView. inflate builds the view and delegates to bind. bind looks up privilege_iv and
 * privilege_tv in that order and throws a NullPointerException carrying the resource name of the
 * first one it does not find.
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

public final class ItemVipPrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView privilegeIv;

  @NonNull
  public final TextView privilegeTv;

  private ItemVipPrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView privilegeIv, @NonNull TextView privilegeTv) {
    this.rootView = rootView;
    this.privilegeIv = privilegeIv;
    this.privilegeTv = privilegeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root comes back; attachment, when asked for, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of this block leaves it set to the missing
    // view's id, which the throw below turns into a name.
    missingId: {
      id = R.id.privilege_iv;
      ImageView privilegeIv = rootView.findViewById(id);
      if (privilegeIv == null) {
        break missingId;
      }

      id = R.id.privilege_tv;
      TextView privilegeTv = rootView.findViewById(id);
      if (privilegeTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only once both children have been found, so a wrong
      // root type throws ClassCastException here.
      return new ItemVipPrivilegeBinding((ConstraintLayout) rootView, privilegeIv, privilegeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
