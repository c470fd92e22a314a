/*
 * Gives typed access to the views of the register_new layout, whose root must be a
 * ConstraintLayout. The layout holds three EditText inputs, a CheckBox, several image, text and
 * layout views, and an included title bar. bind walks twenty-one ids in a fixed order and throws
 * on the first one not found under the root, so a successful result has no null field. The title
 * bar is not stored as a view; it is wrapped in its own TitleTabBarBinding, which is why that
 * lookup is followed by a second bind call. Both inflate overloads end in bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class RegisterNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbProctocol;

  @NonNull
  public final ConstraintLayout flPsw;

  @NonNull
  public final TextView getVercationCode;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final RelativeLayout layoutLoginButton;

  @NonNull
  public final ImageView mobileNumReset;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final ImageView pswReset;

  @NonNull
  public final ImageView pswSee;

  @NonNull
  public final EditText registAccount;

  @NonNull
  public final EditText registPassword;

  @NonNull
  public final LinearLayout registProtocol;

  @NonNull
  public final EditText registVerifyCode;

  @NonNull
  public final TextView registerRegistBtn;

  /**
   * Holds the nested binding built from the view found under register_title_layout, not that view
   * itself.
   */
  @NonNull
  public final TitleTabBarBinding registerTitleLayout;

  @NonNull
  public final TextView titleTabBarToken;

  @NonNull
  public final TextView toServiceTv;

  @NonNull
  public final TextView tvRegisterProtocol1;

  @NonNull
  public final TextView tvRegisterProtocol2;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitleS;

  /**
   * Takes views already resolved by bind and does no checks of its own. The non-null guarantee of
   * the fields rests on bind being its only caller.
   */
  private RegisterNewBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbProctocol,
      @NonNull ConstraintLayout flPsw, @NonNull TextView getVercationCode,
      @NonNull LinearLayout layoutInput, @NonNull RelativeLayout layoutLoginButton,
      @NonNull ImageView mobileNumReset, @NonNull LinearLayout privacyLayout,
      @NonNull ImageView pswReset, @NonNull ImageView pswSee, @NonNull EditText registAccount,
      @NonNull EditText registPassword, @NonNull LinearLayout registProtocol,
      @NonNull EditText registVerifyCode, @NonNull TextView registerRegistBtn,
      @NonNull TitleTabBarBinding registerTitleLayout, @NonNull TextView titleTabBarToken,
      @NonNull TextView toServiceTv, @NonNull TextView tvRegisterProtocol1,
      @NonNull TextView tvRegisterProtocol2, @NonNull TextView tvStart, @NonNull TextView tvTitleS) {
    this.rootView = rootView;
    this.cbProctocol = cbProctocol;
    this.flPsw = flPsw;
    this.getVercationCode = getVercationCode;
    this.layoutInput = layoutInput;
    this.layoutLoginButton = layoutLoginButton;
    this.mobileNumReset = mobileNumReset;
    this.privacyLayout = privacyLayout;
    this.pswReset = pswReset;
    this.pswSee = pswSee;
    this.registAccount = registAccount;
    this.registPassword = registPassword;
    this.registProtocol = registProtocol;
    this.registVerifyCode = registVerifyCode;
    this.registerRegistBtn = registerRegistBtn;
    this.registerTitleLayout = registerTitleLayout;
    this.titleTabBarToken = titleTabBarToken;
    this.toServiceTv = toServiceTv;
    this.tvRegisterProtocol1 = tvRegisterProtocol1;
    this.tvRegisterProtocol2 = tvRegisterProtocol2;
    this.tvStart = tvStart;
    this.tvTitleS = tvTitleS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; with no parent the root's layout_ attributes from XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the inflated root, which bind needs.
    // The parent is used only for layout params here and for addView below, where a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.register_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterNewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup fails the break leaves id naming that
    // view. Later ids are never checked, so the error reports only the first missing one.
    missingId: {
      id = R.id.cb_proctocol;
      // findViewById is generic, so a view with this id but of another class fails with
      // ClassCastException on this assignment instead of taking the break.
      CheckBox cbProctocol = rootView.findViewById(id);
      if (cbProctocol == null) {
        break missingId;
      }

      id = R.id.fl_psw;
      // This child must be a ConstraintLayout to match the field type; another container class
      // under fl_psw fails the implicit cast.
      ConstraintLayout flPsw = rootView.findViewById(id);
      if (flPsw == null) {
        break missingId;
      }

      id = R.id.get_vercation_code;
      TextView getVercationCode = rootView.findViewById(id);
      if (getVercationCode == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_login_button;
      RelativeLayout layoutLoginButton = rootView.findViewById(id);
      if (layoutLoginButton == null) {
        break missingId;
      }

      id = R.id.mobile_num_reset;
      ImageView mobileNumReset = rootView.findViewById(id);
      if (mobileNumReset == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.psw_reset;
      ImageView pswReset = rootView.findViewById(id);
      if (pswReset == null) {
        break missingId;
      }

      id = R.id.psw_see;
      ImageView pswSee = rootView.findViewById(id);
      if (pswSee == null) {
        break missingId;
      }

      id = R.id.regist_account;
      EditText registAccount = rootView.findViewById(id);
      if (registAccount == null) {
        break missingId;
      }

      id = R.id.regist_password;
      EditText registPassword = rootView.findViewById(id);
      if (registPassword == null) {
        break missingId;
      }

      id = R.id.regist_protocol;
      LinearLayout registProtocol = rootView.findViewById(id);
      if (registProtocol == null) {
        break missingId;
      }

      id = R.id.regist_verifyCode;
      EditText registVerifyCode = rootView.findViewById(id);
      if (registVerifyCode == null) {
        break missingId;
      }

      id = R.id.register_regist_btn;
      TextView registerRegistBtn = rootView.findViewById(id);
      if (registerRegistBtn == null) {
        break missingId;
      }

      id = R.id.register_title_layout;
      // Fetched as a plain View because only its presence is checked here before it is handed to
      // TitleTabBarBinding.bind.
      View registerTitleLayout = rootView.findViewById(id);
      if (registerTitleLayout == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates out of this method before the remaining ids
      // below are looked up.
      TitleTabBarBinding binding_registerTitleLayout = TitleTabBarBinding.bind(registerTitleLayout);

      id = R.id.title_tab_bar_token;
      TextView titleTabBarToken = rootView.findViewById(id);
      if (titleTabBarToken == null) {
        break missingId;
      }

      id = R.id.to_service_tv;
      TextView toServiceTv = rootView.findViewById(id);
      if (toServiceTv == null) {
        break missingId;
      }

      id = R.id.tv_register_protocol_1;
      TextView tvRegisterProtocol1 = rootView.findViewById(id);
      if (tvRegisterProtocol1 == null) {
        break missingId;
      }

      id = R.id.tv_register_protocol_2;
      TextView tvRegisterProtocol2 = rootView.findViewById(id);
      if (tvRegisterProtocol2 == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTitleS;
      TextView tvTitleS = rootView.findViewById(id);
      if (tvTitleS == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. The nested
      // binding, not the raw view, fills registerTitleLayout.
      return new RegisterNewBinding((ConstraintLayout) rootView, cbProctocol, flPsw,
          getVercationCode, layoutInput, layoutLoginButton, mobileNumReset, privacyLayout, pswReset,
          pswSee, registAccount, registPassword, registProtocol, registVerifyCode, registerRegistBtn,
          binding_registerTitleLayout, titleTabBarToken, toServiceTv, tvRegisterProtocol1,
          tvRegisterProtocol2, tvStart, tvTitleS);
    }
    // Reached only through a break. getResourceName gives the id's package:type/name form, e.g.
    // one ending in id/cb_proctocol, and the message is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
