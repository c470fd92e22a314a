/*
 * Unlike a binding that creates its own root, this one inflates the layout directly into a
 * caller-supplied parent, and the binding's root is that parent. There is no inflate overload
 * without a parent. bind then finds the password field, an image and a linear row inside that
 * parent, and throws if any is missing.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.util.MBInputEditText;

public final class ViewAccountSettingEditBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate, this is the caller's parent container, not a
   * view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MBInputEditText etPwd;

  @NonNull
  public final ImageView ivHideSee;

  @NonNull
  public final LinearLayout llHideSee;

  private ViewAccountSettingEditBinding(@NonNull View rootView, @NonNull MBInputEditText etPwd,
      @NonNull ImageView ivHideSee, @NonNull LinearLayout llHideSee) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.ivHideSee = ivHideSee;
    this.llHideSee = llHideSee;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountSettingEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message "parent" instead of inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent itself,
    // so no addView is needed.
    inflater.inflate(R.layout.view_account_setting_edit, parent);
    // bind searches the whole parent, so these ids must be unique within it. Otherwise
    // findViewById may return a view the parent held earlier instead of the one just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewAccountSettingEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.et_pwd;
      MBInputEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_hide_see;
      ImageView ivHideSee = rootView.findViewById(id);
      if (ivHideSee == null) {
        break missingId;
      }

      id = R.id.ll_hide_see;
      LinearLayout llHideSee = rootView.findViewById(id);
      if (llHideSee == null) {
        break missingId;
      }

      // No cast is done here, so any View type is accepted as the root.
      return new ViewAccountSettingEditBinding(rootView, etPwd, ivHideSee, llHideSee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
