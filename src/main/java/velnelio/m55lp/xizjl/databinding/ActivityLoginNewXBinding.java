/*
 * Wraps the views of the activity_login_new_x layout in one object holding a final, typed
 * reference to each required child, so screen code reaches them without its own lookups. Data
 * flows one way: an inflate overload builds the view tree, bind walks the required ids in a fixed
 * order, and only when every lookup succeeds does the private constructor receive all references.
 * A single missing view aborts the whole bind with a NullPointerException naming that id, so an
 * instance never exists with some fields unset. getRoot hands back the ConstraintLayout that bind
 * was given.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CommonCountTextView;
import velnelio.m55lp.xizjl.view.VerificationCodeFallbackView;

/**
 * Instances are immutable: every field is final and set once in the constructor, so a new view
 * tree needs a new bind call rather than an update to this object.
 */
public final class ActivityLoginNewXBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top element must be a
   * ConstraintLayout or a subclass, otherwise the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountReset;

  /**
   * The same cb_proctocol id is also looked up by ActivityLoginDialogBinding; both read the
   * app-wide R.id value, but each binding searches only its own tree, so they do not clash.
   */
  @NonNull
  public final CheckBox cbProctocol;

  @NonNull
  public final ConstraintLayout consInputCode;

  @NonNull
  public final ConstraintLayout consInputPhone;

  @NonNull
  public final ConstraintLayout consRadioLogin;

  @NonNull
  public final TextView findPassword;

  /**
   * The field type decides the check: bind assigns findViewById's generic result to this type, so
   * the get_vercation_code element must be a CommonCountTextView or a subclass, or the assignment
   * throws ClassCastException rather than reaching the null check.
   */
  @NonNull
  public final CommonCountTextView getVercationCode;

  /**
   * Group is a ConstraintLayout helper, not a drawn view; ConstraintLayout applies a visibility
   * set on it to every view it references, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group gpCodeLogin;

  @NonNull
  public final Group gpPswLogin;

  @NonNull
  public final ImageButton ivLoginAccount;

  @NonNull
  public final ImageButton leftBtn;

  @NonNull
  public final LinearLayout linearInputAccount;

  @NonNull
  public final LinearLayout linearInputPsw;

  @NonNull
  public final LinearLayout linearPrivacy;

  @NonNull
  public final LinearLayout llAuthOfficial;

  @NonNull
  public final LinearLayout llBaidu;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llShareItem;

  @NonNull
  public final LinearLayout llSina;

  @NonNull
  public final LinearLayout llWx2;

  @NonNull
  public final LinearLayout llYouke;

  @NonNull
  public final EditText loginAccount;

  @NonNull
  public final ImageView loginBaiduBtn;

  @NonNull
  public final TextView loginLoginBtn;

  @NonNull
  public final ImageView loginOfficialBtn;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final ImageView loginSinaBtn;

  @NonNull
  public final ImageView loginTencentBtn;

  @NonNull
  public final ImageView loginWxBtn;

  @NonNull
  public final ImageView loginYkBtn;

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
  public final EditText registVerifyCode;

  @NonNull
  public final TextView tvCaptchaLogin;

  @NonNull
  public final TextView tvLoginProtocol1;

  @NonNull
  public final TextView tvLoginProtocol2;

  @NonNull
  public final TextView tvLoginService;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvStart;

  /**
   * Like getVercationCode, this holds a custom view class, so the verification_code_fallback
   * element must be of that class or a subclass for bind to succeed.
   */
  @NonNull
  public final VerificationCodeFallbackView verificationCodeFallback;

  /**
   * Typed as plain View, so view_login_bg may be any view class and changing its element type in
   * the layout needs no change here.
   */
  @NonNull
  public final View viewLoginBg;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match the
   * argument list in bind exactly: many neighbours share a type, such as the four EditText fields,
   * so a swap would still compile while wiring the wrong view to a field.
   */
  private ActivityLoginNewXBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountReset, @NonNull CheckBox cbProctocol,
      @NonNull ConstraintLayout consInputCode, @NonNull ConstraintLayout consInputPhone,
      @NonNull ConstraintLayout consRadioLogin, @NonNull TextView findPassword,
      @NonNull CommonCountTextView getVercationCode, @NonNull Group gpCodeLogin,
      @NonNull Group gpPswLogin, @NonNull ImageButton ivLoginAccount,
      @NonNull ImageButton leftBtn, @NonNull LinearLayout linearInputAccount,
      @NonNull LinearLayout linearInputPsw, @NonNull LinearLayout linearPrivacy,
      @NonNull LinearLayout llAuthOfficial, @NonNull LinearLayout llBaidu,
      @NonNull LinearLayout llQq, @NonNull LinearLayout llShareItem,
      @NonNull LinearLayout llSina, @NonNull LinearLayout llWx2,
      @NonNull LinearLayout llYouke, @NonNull EditText loginAccount,
      @NonNull ImageView loginBaiduBtn, @NonNull TextView loginLoginBtn,
      @NonNull ImageView loginOfficialBtn, @NonNull EditText loginPassword,
      @NonNull ImageView loginSinaBtn, @NonNull ImageView loginTencentBtn,
      @NonNull ImageView loginWxBtn, @NonNull ImageView loginYkBtn,
      @NonNull ImageView mobileNumReset, @NonNull LinearLayout privacyLayout,
      @NonNull ImageView pswReset, @NonNull ImageView pswSee, @NonNull EditText registAccount,
      @NonNull EditText registVerifyCode, @NonNull TextView tvCaptchaLogin,
      @NonNull TextView tvLoginProtocol1, @NonNull TextView tvLoginProtocol2,
      @NonNull TextView tvLoginService, @NonNull TextView tvPasswordLogin,
      @NonNull TextView tvStart, @NonNull VerificationCodeFallbackView verificationCodeFallback,
      @NonNull View viewLoginBg) {
    this.rootView = rootView;
    this.accountReset = accountReset;
    this.cbProctocol = cbProctocol;
    this.consInputCode = consInputCode;
    this.consInputPhone = consInputPhone;
    this.consRadioLogin = consRadioLogin;
    this.findPassword = findPassword;
    this.getVercationCode = getVercationCode;
    this.gpCodeLogin = gpCodeLogin;
    this.gpPswLogin = gpPswLogin;
    this.ivLoginAccount = ivLoginAccount;
    this.leftBtn = leftBtn;
    this.linearInputAccount = linearInputAccount;
    this.linearInputPsw = linearInputPsw;
    this.linearPrivacy = linearPrivacy;
    this.llAuthOfficial = llAuthOfficial;
    this.llBaidu = llBaidu;
    this.llQq = llQq;
    this.llShareItem = llShareItem;
    this.llSina = llSina;
    this.llWx2 = llWx2;
    this.llYouke = llYouke;
    this.loginAccount = loginAccount;
    this.loginBaiduBtn = loginBaiduBtn;
    this.loginLoginBtn = loginLoginBtn;
    this.loginOfficialBtn = loginOfficialBtn;
    this.loginPassword = loginPassword;
    this.loginSinaBtn = loginSinaBtn;
    this.loginTencentBtn = loginTencentBtn;
    this.loginWxBtn = loginWxBtn;
    this.loginYkBtn = loginYkBtn;
    this.mobileNumReset = mobileNumReset;
    this.privacyLayout = privacyLayout;
    this.pswReset = pswReset;
    this.pswSee = pswSee;
    this.registAccount = registAccount;
    this.registVerifyCode = registVerifyCode;
    this.tvCaptchaLogin = tvCaptchaLogin;
    this.tvLoginProtocol1 = tvLoginProtocol1;
    this.tvLoginProtocol2 = tvLoginProtocol2;
    this.tvLoginService = tvLoginService;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvStart = tvStart;
    this.verificationCodeFallback = verificationCodeFallback;
    this.viewLoginBg = viewLoginBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewXBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout parameters resolved against a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always goes to the inflater and attaching is done below by hand; the parent is still
    // given so LayoutInflater can build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.activity_login_new_x, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so callers that
      // attach must pass a real parent.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewXBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run top to bottom in the same order as the constructor's parameters, and each
    // one stores its id in id before searching. findViewById checks rootView itself and all its
    // descendants and returns the first match it reaches.
    missingId: {
      id = R.id.account_reset;
      ImageView accountReset = rootView.findViewById(id);
      if (accountReset == null) {
        break missingId;
      }

      id = R.id.cb_proctocol;
      CheckBox cbProctocol = rootView.findViewById(id);
      if (cbProctocol == null) {
        break missingId;
      }

      id = R.id.cons_input_code;
      ConstraintLayout consInputCode = rootView.findViewById(id);
      if (consInputCode == null) {
        break missingId;
      }

      id = R.id.cons_input_phone;
      ConstraintLayout consInputPhone = rootView.findViewById(id);
      if (consInputPhone == null) {
        break missingId;
      }

      id = R.id.cons_radio_login;
      ConstraintLayout consRadioLogin = rootView.findViewById(id);
      if (consRadioLogin == null) {
        break missingId;
      }

      id = R.id.find_password;
      TextView findPassword = rootView.findViewById(id);
      if (findPassword == null) {
        break missingId;
      }

      id = R.id.get_vercation_code;
      CommonCountTextView getVercationCode = rootView.findViewById(id);
      if (getVercationCode == null) {
        break missingId;
      }

      id = R.id.gp_code_login;
      // A Group is found like any other child because it is itself a View placed in the tree.
      Group gpCodeLogin = rootView.findViewById(id);
      if (gpCodeLogin == null) {
        break missingId;
      }

      id = R.id.gp_psw_login;
      Group gpPswLogin = rootView.findViewById(id);
      if (gpPswLogin == null) {
        break missingId;
      }

      id = R.id.iv_login_account;
      ImageButton ivLoginAccount = rootView.findViewById(id);
      if (ivLoginAccount == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      ImageButton leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.linear_input_account;
      LinearLayout linearInputAccount = rootView.findViewById(id);
      if (linearInputAccount == null) {
        break missingId;
      }

      id = R.id.linear_input_psw;
      LinearLayout linearInputPsw = rootView.findViewById(id);
      if (linearInputPsw == null) {
        break missingId;
      }

      id = R.id.linearPrivacy;
      LinearLayout linearPrivacy = rootView.findViewById(id);
      if (linearPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_auth_official;
      LinearLayout llAuthOfficial = rootView.findViewById(id);
      if (llAuthOfficial == null) {
        break missingId;
      }

      id = R.id.ll_baidu;
      LinearLayout llBaidu = rootView.findViewById(id);
      if (llBaidu == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.llShareItem;
      LinearLayout llShareItem = rootView.findViewById(id);
      if (llShareItem == null) {
        break missingId;
      }

      id = R.id.ll_sina;
      LinearLayout llSina = rootView.findViewById(id);
      if (llSina == null) {
        break missingId;
      }

      id = R.id.ll_wx2;
      LinearLayout llWx2 = rootView.findViewById(id);
      if (llWx2 == null) {
        break missingId;
      }

      id = R.id.ll_youke;
      LinearLayout llYouke = rootView.findViewById(id);
      if (llYouke == null) {
        break missingId;
      }

      // Order decides which id is reported: if login_account and login_password were both absent,
      // the break happens here first, so the message names login_account and the later lookup
      // never runs.
      id = R.id.login_account;
      EditText loginAccount = rootView.findViewById(id);
      if (loginAccount == null) {
        break missingId;
      }

      id = R.id.login_baidu_btn;
      ImageView loginBaiduBtn = rootView.findViewById(id);
      if (loginBaiduBtn == null) {
        break missingId;
      }

      id = R.id.login_login_btn;
      TextView loginLoginBtn = rootView.findViewById(id);
      if (loginLoginBtn == null) {
        break missingId;
      }

      id = R.id.login_official_btn;
      ImageView loginOfficialBtn = rootView.findViewById(id);
      if (loginOfficialBtn == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = rootView.findViewById(id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_sina_btn;
      ImageView loginSinaBtn = rootView.findViewById(id);
      if (loginSinaBtn == null) {
        break missingId;
      }

      id = R.id.login_tencent_btn;
      ImageView loginTencentBtn = rootView.findViewById(id);
      if (loginTencentBtn == null) {
        break missingId;
      }

      id = R.id.login_wx_btn;
      ImageView loginWxBtn = rootView.findViewById(id);
      if (loginWxBtn == null) {
        break missingId;
      }

      id = R.id.login_yk_btn;
      ImageView loginYkBtn = rootView.findViewById(id);
      if (loginYkBtn == null) {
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

      id = R.id.regist_verifyCode;
      EditText registVerifyCode = rootView.findViewById(id);
      if (registVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_captcha_login;
      TextView tvCaptchaLogin = rootView.findViewById(id);
      if (tvCaptchaLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_protocol_1;
      TextView tvLoginProtocol1 = rootView.findViewById(id);
      if (tvLoginProtocol1 == null) {
        break missingId;
      }

      id = R.id.tv_login_protocol_2;
      TextView tvLoginProtocol2 = rootView.findViewById(id);
      if (tvLoginProtocol2 == null) {
        break missingId;
      }

      id = R.id.tv_login_service;
      TextView tvLoginService = rootView.findViewById(id);
      if (tvLoginService == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      TextView tvPasswordLogin = rootView.findViewById(id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.verification_code_fallback;
      VerificationCodeFallbackView verificationCodeFallback = rootView.findViewById(id);
      if (verificationCodeFallback == null) {
        break missingId;
      }

      id = R.id.view_login_bg;
      View viewLoginBg = rootView.findViewById(id);
      if (viewLoginBg == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so each argument is non-null. The
      // cast of rootView happens here, after all child lookups, so a wrong root type surfaces only
      // once every child has been found.
      return new ActivityLoginNewXBinding((ConstraintLayout) rootView, accountReset, cbProctocol,
          consInputCode, consInputPhone, consRadioLogin, findPassword, getVercationCode, gpCodeLogin,
          gpPswLogin, ivLoginAccount, leftBtn, linearInputAccount, linearInputPsw,
          linearPrivacy, llAuthOfficial, llBaidu, llQq, llShareItem, llSina, llWx2, llYouke,
          loginAccount, loginBaiduBtn, loginLoginBtn, loginOfficialBtn, loginPassword, loginSinaBtn,
          loginTencentBtn, loginWxBtn, loginYkBtn, mobileNumReset, privacyLayout, pswReset, pswSee,
          registAccount, registVerifyCode, tvCaptchaLogin, tvLoginProtocol1, tvLoginProtocol2,
          tvLoginService, tvPasswordLogin, tvStart, verificationCodeFallback, viewLoginBg);
    }
    // id still holds the value from the failed lookup; getResourceName converts it to
    // package:type/entry form, so a missing regist_verifyCode yields "Missing required view with
    // ID: <package>:id/regist_verifyCode". The label and this local may share the name missingId
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
