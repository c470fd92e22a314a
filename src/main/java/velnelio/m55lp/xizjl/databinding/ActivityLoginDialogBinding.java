/*
 * Wraps the views of the activity_login_dialog layout in one object with final, typed references,
 * so callers reach each child without their own lookups. An inflate overload builds the view tree
 * and hands its root to bind. bind looks up each required child by id, stops at the first one it
 * cannot find and throws, and otherwise passes every reference to the private constructor. getRoot
 * returns the same RelativeLayout that bind was given.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

/**
 * 一键登录弹窗
 */
public final class ActivityLoginDialogBinding implements ViewBinding {

  /**
   * bind casts the view it receives to RelativeLayout, so a layout whose top element is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOnekeyLogin;

  @NonNull
  public final CheckBox cbProctocol;

  @NonNull
  public final ConstraintLayout consUserLogin;

  @NonNull
  public final ImageView ivLoginHead;

  @NonNull
  public final LinearLayout linearPrivacy;

  @NonNull
  public final TextView operatorServicesTv;

  @NonNull
  public final TextView phoneNumTv;

  @NonNull
  public final TextView privacyTv;

  /**
   * Holds a nested binding rather than a raw view: bind finds the third_layout view and wraps it
   * with ItemThirdLoginBinding.bind before the remaining lookups run.
   */
  @NonNull
  public final ItemThirdLoginBinding thirdLayout;

  @NonNull
  public final TextView tvLoginName;

  @NonNull
  public final TextView tvOtherLogin;

  /**
   * Private, so bind is the only way to build an instance; it passes only references it has
   * already checked for null, which backs the NonNull marks on every field.
   */
  private ActivityLoginDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOnekeyLogin, @NonNull CheckBox cbProctocol,
      @NonNull ConstraintLayout consUserLogin, @NonNull ImageView ivLoginHead,
      @NonNull LinearLayout linearPrivacy, @NonNull TextView operatorServicesTv,
      @NonNull TextView phoneNumTv, @NonNull TextView privacyTv,
      @NonNull ItemThirdLoginBinding thirdLayout, @NonNull TextView tvLoginName,
      @NonNull TextView tvOtherLogin) {
    this.rootView = rootView;
    this.btnOnekeyLogin = btnOnekeyLogin;
    this.cbProctocol = cbProctocol;
    this.consUserLogin = consUserLogin;
    this.ivLoginHead = ivLoginHead;
    this.linearPrivacy = linearPrivacy;
    this.operatorServicesTv = operatorServicesTv;
    this.phoneNumTv = phoneNumTv;
    this.privacyTv = privacyTv;
    this.thirdLayout = thirdLayout;
    this.tvLoginName = tvLoginName;
    this.tvOtherLogin = tvOtherLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always goes to the inflater and attaching is done below by hand; the parent is still
    // passed so LayoutInflater can build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.activity_login_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves this block, id
    // names the missing view. Example: if btn_onekey_login is found but cb_proctocol is not, id
    // holds R.id.cb_proctocol at the break.
    missingId: {
      id = R.id.btn_onekey_login;
      Button btnOnekeyLogin = rootView.findViewById(id);
      if (btnOnekeyLogin == null) {
        break missingId;
      }

      id = R.id.cb_proctocol;
      CheckBox cbProctocol = rootView.findViewById(id);
      if (cbProctocol == null) {
        break missingId;
      }

      id = R.id.cons_user_login;
      ConstraintLayout consUserLogin = rootView.findViewById(id);
      if (consUserLogin == null) {
        break missingId;
      }

      id = R.id.iv_login_head;
      ImageView ivLoginHead = rootView.findViewById(id);
      if (ivLoginHead == null) {
        break missingId;
      }

      id = R.id.linearPrivacy;
      LinearLayout linearPrivacy = rootView.findViewById(id);
      if (linearPrivacy == null) {
        break missingId;
      }

      id = R.id.operatorServicesTv;
      TextView operatorServicesTv = rootView.findViewById(id);
      if (operatorServicesTv == null) {
        break missingId;
      }

      id = R.id.phoneNumTv;
      TextView phoneNumTv = rootView.findViewById(id);
      if (phoneNumTv == null) {
        break missingId;
      }

      id = R.id.privacyTv;
      TextView privacyTv = rootView.findViewById(id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.third_layout;
      View thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }
      ItemThirdLoginBinding binding_thirdLayout = ItemThirdLoginBinding.bind(thirdLayout);

      id = R.id.tv_login_name;
      TextView tvLoginName = rootView.findViewById(id);
      if (tvLoginName == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView tvOtherLogin = rootView.findViewById(id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      return new ActivityLoginDialogBinding((RelativeLayout) rootView, btnOnekeyLogin, cbProctocol,
          consUserLogin, ivLoginHead, linearPrivacy, operatorServicesTv, phoneNumTv, privacyTv,
          binding_thirdLayout, tvLoginName, tvOtherLogin);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the example above
    // gives "Missing required view with ID: <package>:id/cb_proctocol". The label and this local
    // may share a name because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
