/*
 * Wraps the item_guard_buy_privilege layout as a ViewBinding with a ConstraintLayout root, an
 * ImageView privilegeIv and a TextView privilegeTv. The inflate overloads inflate the layout,
 * attach it to the parent if asked, and pass the root to bind. bind resolves both children and
 * throws if either is missing, so a constructed binding has no null fields.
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

public final class ItemGuardBuyPrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView privilegeIv;

  @NonNull
  public final TextView privilegeTv;

  private ItemGuardBuyPrivilegeBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemGuardBuyPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardBuyPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guard_buy_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardBuyPrivilegeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // privilegeIv is checked first, so if both children are missing, only privilegeIv is named in
    // the error.
    missingId: {
      id = R.id.privilegeIv;
      ImageView privilegeIv = rootView.findViewById(id);
      if (privilegeIv == null) {
        break missingId;
      }

      id = R.id.privilegeTv;
      TextView privilegeTv = rootView.findViewById(id);
      if (privilegeTv == null) {
        break missingId;
      }

      return new ItemGuardBuyPrivilegeBinding((ConstraintLayout) rootView, privilegeIv,
          privilegeTv);
    }
    // Reached only after a break, with id set to the missing child; the resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
