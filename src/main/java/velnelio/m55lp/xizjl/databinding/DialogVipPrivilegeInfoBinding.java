/*
 * Binds the dialog_vip_privilege_info layout, a ConstraintLayout root, to two image views, two
 * text views and a RoundTextView. inflate inflates without attaching and passes the root to bind,
 * which resolves the five ids in a fixed order and stops at the first missing one. Construction
 * happens only after every lookup succeeds, so each public field of a returned instance is
 * non-null.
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

public final class DialogVipPrivilegeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vipBg;

  @NonNull
  public final TextView vipPrivilegeContent;

  @NonNull
  public final ImageView vipPrivilegeIv;

  @NonNull
  public final TextView vipPrivilegeName;

  @NonNull
  public final RoundTextView vipPrivilegeSure;

  private DialogVipPrivilegeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vipBg, @NonNull TextView vipPrivilegeContent,
      @NonNull ImageView vipPrivilegeIv, @NonNull TextView vipPrivilegeName,
      @NonNull RoundTextView vipPrivilegeSure) {
    this.rootView = rootView;
    this.vipBg = vipBg;
    this.vipPrivilegeContent = vipPrivilegeContent;
    this.vipPrivilegeIv = vipPrivilegeIv;
    this.vipPrivilegeName = vipPrivilegeName;
    this.vipPrivilegeSure = vipPrivilegeSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPrivilegeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved, and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPrivilegeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params, and addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_privilege_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPrivilegeInfoBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      // Lookup order is vip_bg, vip_privilege_content, vip_privilege_iv, vip_privilege_name,
      // vip_privilege_sure. If the third and fifth are both absent, only vip_privilege_iv is
      // reported.
      id = R.id.vip_bg;
      ImageView vipBg = rootView.findViewById(R.id.vip_bg);
      if (vipBg == null) {
        break missingId;
      }

      id = R.id.vip_privilege_content;
      TextView vipPrivilegeContent = rootView.findViewById(R.id.vip_privilege_content);
      if (vipPrivilegeContent == null) {
        break missingId;
      }

      id = R.id.vip_privilege_iv;
      ImageView vipPrivilegeIv = rootView.findViewById(R.id.vip_privilege_iv);
      if (vipPrivilegeIv == null) {
        break missingId;
      }

      id = R.id.vip_privilege_name;
      TextView vipPrivilegeName = rootView.findViewById(R.id.vip_privilege_name);
      if (vipPrivilegeName == null) {
        break missingId;
      }

      id = R.id.vip_privilege_sure;
      // The found view must be a RoundTextView; a view of another class under this id throws
      // ClassCastException here.
      RoundTextView vipPrivilegeSure = rootView.findViewById(R.id.vip_privilege_sure);
      if (vipPrivilegeSure == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, so a wrong root type surfaces only after all
      // five children were found.
      return new DialogVipPrivilegeInfoBinding((ConstraintLayout) rootView, vipBg,
          vipPrivilegeContent, vipPrivilegeIv, vipPrivilegeName, vipPrivilegeSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
