/*
 * Binds the item_reallove_privilege layout to typed fields for its icon, level label and name
 * label. Callers either inflate the layout, optionally adding it to a parent, or pass an existing
 * root to bind, which looks up each child once and fails fast if one is absent.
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
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemReallovePrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind fills both by casting the root.
   */
  @NonNull
  public final ConstraintLayout clReallovePrivilege;

  @NonNull
  public final ImageView ivReallovePrivilege;

  @NonNull
  public final RoundTextView tvReallovePrivilegeLevel;

  @NonNull
  public final TextView tvReallovePrivilegeName;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private ItemReallovePrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReallovePrivilege, @NonNull ImageView ivReallovePrivilege,
      @NonNull RoundTextView tvReallovePrivilegeLevel, @NonNull TextView tvReallovePrivilegeName) {
    this.rootView = rootView;
    this.clReallovePrivilege = clReallovePrivilege;
    this.ivReallovePrivilege = ivReallovePrivilege;
    this.tvReallovePrivilegeLevel = tvReallovePrivilegeLevel;
    this.tvReallovePrivilegeName = tvReallovePrivilegeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReallovePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReallovePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. The addView below
    // does the attaching, and a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_reallove_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReallovePrivilegeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any lookup runs.
      ConstraintLayout clReallovePrivilege = (ConstraintLayout) rootView;

      id = R.id.iv_reallove_privilege;
      ImageView ivReallovePrivilege = rootView.findViewById(id);
      if (ivReallovePrivilege == null) {
        break missingId;
      }

      id = R.id.tv_reallove_privilege_level;
      RoundTextView tvReallovePrivilegeLevel = rootView.findViewById(id);
      if (tvReallovePrivilegeLevel == null) {
        break missingId;
      }

      id = R.id.tv_reallove_privilege_name;
      TextView tvReallovePrivilegeName = rootView.findViewById(id);
      if (tvReallovePrivilegeName == null) {
        break missingId;
      }

      return new ItemReallovePrivilegeBinding((ConstraintLayout) rootView, clReallovePrivilege,
          ivReallovePrivilege, tvReallovePrivilegeLevel, tvReallovePrivilegeName);
    }
    // id still holds the lookup that failed. If the icon is found but the level label is not, this
    // names tv_reallove_privilege_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
