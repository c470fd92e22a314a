/*
 * Gives typed access to the views of a LinearLayout-rooted layout: a Button, three EditText
 * fields, an inner LinearLayout and an included title bar. Both inflate overloads end in bind.
 * bind resolves the children in a fixed order and wraps the title bar's view in its own
 * TitleTabBarBinding. It throws on the first id it cannot find, naming that id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etNewPwdTwice;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final LinearLayout layoutCurrent;

  /**
   * This is a nested binding rather than a view. It is built by TitleTabBarBinding.bind from the
   * view found under id modify_pwd_title_layout.
   */
  @NonNull
  public final TitleTabBarBinding modifyPwdTitleLayout;

  private ModifyPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btOk,
      @NonNull EditText etNewPwd, @NonNull EditText etNewPwdTwice, @NonNull EditText etOldPwd,
      @NonNull LinearLayout layoutCurrent, @NonNull TitleTabBarBinding modifyPwdTitleLayout) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.etNewPwd = etNewPwd;
    this.etNewPwdTwice = etNewPwdTwice;
    this.etOldPwd = etOldPwd;
    this.layoutCurrent = layoutCurrent;
    this.modifyPwdTitleLayout = modifyPwdTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent layout params and is not attached, so the caller must
   * place getRoot() in the hierarchy.
   */
  @NonNull
  public static ModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching it, and addView runs only when
   * attachToParent is true, so bind always works on the same root either way.
   */
  @NonNull
  public static ModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPwdBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups stop at the first miss. If both bt_ok and et_old_pwd are absent, only bt_ok is
      // reported.
      id = R.id.bt_ok;
      Button btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd_twice;
      EditText etNewPwdTwice = rootView.findViewById(id);
      if (etNewPwdTwice == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      EditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.layout_current;
      LinearLayout layoutCurrent = rootView.findViewById(id);
      if (layoutCurrent == null) {
        break missingId;
      }

      id = R.id.modify_pwd_title_layout;
      // Here only the include's presence is checked. Its inner views are handled by
      // TitleTabBarBinding.bind on the next line.
      View modifyPwdTitleLayout = rootView.findViewById(id);
      if (modifyPwdTitleLayout == null) {
        break missingId;
      }
      TitleTabBarBinding binding_modifyPwdTitleLayout = TitleTabBarBinding.bind(modifyPwdTitleLayout);

      // rootView must be a LinearLayout for this cast to succeed. The check only happens after
      // every lookup has passed.
      return new ModifyPwdBinding((LinearLayout) rootView, btOk, etNewPwd, etNewPwdTwice, etOldPwd,
          layoutCurrent, binding_modifyPwdTitleLayout);
    }
    // The message carries the full resource name, not the integer id. A missing et_new_pwd_twice
    // is reported by the package-qualified name ending in id/et_new_pwd_twice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
