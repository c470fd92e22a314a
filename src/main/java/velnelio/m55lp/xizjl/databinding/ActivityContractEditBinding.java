/*
 * Binds the activity_contract_edit layout under a LinearLayout root. It holds two EditText fields,
 * a commit TextView, reset icons, a protocol row, several containers, and an included title bar
 * that gets its own nested binding. bind looks up fifteen IDs in a fixed order and stops at the
 * first missing one. The find_pwd_title_layout view is passed to TitleTabBarBinding.bind before
 * the lookups continue. Both inflate overloads end in bind, which produces an instance holding
 * only final references.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivityContractEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final RelativeLayout dealSelectBg;

  /**
   * Declared as a plain View, so any widget type carrying deal_select_ico passes the lookup
   * without a cast.
   */
  @NonNull
  public final View dealSelectIco;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etRealName;

  /**
   * Holds a nested binding over the included title bar rather than the bare view. Reach the title
   * bar's children through this object.
   */
  @NonNull
  public final TitleTabBarBinding findPwdTitleLayout;

  @NonNull
  public final FrameLayout flPsw;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final LinearLayout layoutLoginButton;

  @NonNull
  public final ImageView mobileNumReset;

  @NonNull
  public final ImageView pswReset;

  @NonNull
  public final LinearLayout registProtocol;

  @NonNull
  public final TextView registProtocolTv;

  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * Looked up from this layout's root, separately from the title bar binding. The ID only has to
   * exist somewhere in the whole tree, whether inside the include or outside it.
   */
  @NonNull
  public final TextView titleTabBarToken;

  private ActivityContractEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCommit, @NonNull RelativeLayout dealSelectBg,
      @NonNull View dealSelectIco, @NonNull EditText etIdNumber, @NonNull EditText etRealName,
      @NonNull TitleTabBarBinding findPwdTitleLayout, @NonNull FrameLayout flPsw,
      @NonNull LinearLayout layoutInput, @NonNull LinearLayout layoutLoginButton,
      @NonNull ImageView mobileNumReset, @NonNull ImageView pswReset,
      @NonNull LinearLayout registProtocol, @NonNull TextView registProtocolTv,
      @NonNull RelativeLayout relativeLayout1, @NonNull TextView titleTabBarToken) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.dealSelectBg = dealSelectBg;
    this.dealSelectIco = dealSelectIco;
    this.etIdNumber = etIdNumber;
    this.etRealName = etRealName;
    this.findPwdTitleLayout = findPwdTitleLayout;
    this.flPsw = flPsw;
    this.layoutInput = layoutInput;
    this.layoutLoginButton = layoutLoginButton;
    this.mobileNumReset = mobileNumReset;
    this.pswReset = pswReset;
    this.registProtocol = registProtocol;
    this.registProtocolTv = registProtocolTv;
    this.relativeLayout1 = relativeLayout1;
    this.titleTabBarToken = titleTabBarToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is the next step. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_contract_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractEditBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was not found. Lookups
    // past that point are skipped.
    int id;
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.deal_select_bg;
      RelativeLayout dealSelectBg = rootView.findViewById(id);
      if (dealSelectBg == null) {
        break missingId;
      }

      id = R.id.deal_select_ico;
      View dealSelectIco = rootView.findViewById(id);
      if (dealSelectIco == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = rootView.findViewById(id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText etRealName = rootView.findViewById(id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.find_pwd_title_layout;
      // Fetched as a plain View first, so a missing include is reported through this method's own
      // message before any nested binding is attempted.
      View findPwdTitleLayout = rootView.findViewById(id);
      if (findPwdTitleLayout == null) {
        break missingId;
      }
      // The nested bind runs before the fl_psw lookup, so anything TitleTabBarBinding.bind throws
      // surfaces ahead of any later missing ID in this layout.
      TitleTabBarBinding binding_findPwdTitleLayout = TitleTabBarBinding.bind(findPwdTitleLayout);

      id = R.id.fl_psw;
      FrameLayout flPsw = rootView.findViewById(id);
      if (flPsw == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_login_button;
      LinearLayout layoutLoginButton = rootView.findViewById(id);
      if (layoutLoginButton == null) {
        break missingId;
      }

      id = R.id.mobile_num_reset;
      ImageView mobileNumReset = rootView.findViewById(id);
      if (mobileNumReset == null) {
        break missingId;
      }

      id = R.id.psw_reset;
      ImageView pswReset = rootView.findViewById(id);
      if (pswReset == null) {
        break missingId;
      }

      id = R.id.regist_protocol;
      LinearLayout registProtocol = rootView.findViewById(id);
      if (registProtocol == null) {
        break missingId;
      }

      id = R.id.regist_protocol_tv;
      TextView registProtocolTv = rootView.findViewById(id);
      if (registProtocolTv == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = rootView.findViewById(id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.title_tab_bar_token;
      TextView titleTabBarToken = rootView.findViewById(id);
      if (titleTabBarToken == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, goes into findPwdTitleLayout. The root cast
      // requires a LinearLayout.
      return new ActivityContractEditBinding((LinearLayout) rootView, btnCommit, dealSelectBg,
          dealSelectIco, etIdNumber, etRealName, binding_findPwdTitleLayout, flPsw, layoutInput,
          layoutLoginButton, mobileNumReset, pswReset, registProtocol, registProtocolTv,
          relativeLayout1, titleTabBarToken);
    }
    // Example: if only title_tab_bar_token is absent, fourteen lookups and the nested bind succeed
    // first. This line then reports that last ID by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
