/*
 * Binds the activity_account_setpwd layout to typed references for its eight child views,
 * including the app's AccountSettingEditView, AccountSetStatusView and RippleImageButton types.
 * Either inflate overload builds the tree and hands the root to bind. bind finds each child by id
 * in a fixed order, and only when all are found does it cast the root to ConstraintLayout and
 * build the holder. The first id not found ends the search and is reported by name in a
 * NullPointerException.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.AccountSetStatusView;
import velnelio.m55lp.xizjl.view.AccountSettingEditView;

public final class ActivityAccountSetpwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountSettingEditView accountEtPwd;

  @NonNull
  public final AccountSetStatusView accountStatusView;

  @NonNull
  public final TextView btPwdConfirm;

  @NonNull
  public final RippleImageButton leftFinishSetPwd;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopInfo;

  /**
   * Private, so bind is the only way to get an instance, and every field it sets is non-null.
   */
  private ActivityAccountSetpwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountSettingEditView accountEtPwd, @NonNull AccountSetStatusView accountStatusView,
      @NonNull TextView btPwdConfirm, @NonNull RippleImageButton leftFinishSetPwd,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTopInfo) {
    this.rootView = rootView;
    this.accountEtPwd = accountEtPwd;
    this.accountStatusView = accountStatusView;
    this.btPwdConfirm = btPwdConfirm;
    this.leftFinishSetPwd = leftFinishSetPwd;
    this.llContainer = llContainer;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.tvTopInfo = tvTopInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params, so the root's layout_width,
    // layout_height and other layout_ attributes from the XML are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_setpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSetpwdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first of them is
      // named in the exception.
      id = R.id.accountEtPwd;
      AccountSettingEditView accountEtPwd = rootView.findViewById(R.id.accountEtPwd);
      if (accountEtPwd == null) {
        break missingId;
      }

      id = R.id.accountStatusView;
      // findViewById's result type is inferred from the variable, so a view with this id but
      // another class throws ClassCastException here instead of reaching the break.
      AccountSetStatusView accountStatusView = rootView.findViewById(R.id.accountStatusView);
      if (accountStatusView == null) {
        break missingId;
      }

      id = R.id.bt_pwd_confirm;
      TextView btPwdConfirm = rootView.findViewById(R.id.bt_pwd_confirm);
      if (btPwdConfirm == null) {
        break missingId;
      }

      id = R.id.leftFinishSetPwd;
      RippleImageButton leftFinishSetPwd = rootView.findViewById(R.id.leftFinishSetPwd);
      if (leftFinishSetPwd == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(R.id.rlTitle);
      if (rlTitle == null) {
        break missingId;
      }

      // This id comes from the com.zalvotia.oaid R class, not app.live.client.R; the lookup and
      // the reported name both use that value.
      id = velnelio.m55lp.xizjl.R.id.tvTitle;
      // The fully qualified velnelio.m55lp.xizjl.R is the class imported as R above, so this
      // behaves like every other lookup in the block.
      TextView tvTitle = rootView.findViewById(velnelio.m55lp.xizjl.R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_info;
      TextView tvTopInfo = rootView.findViewById(R.id.tv_top_info);
      if (tvTopInfo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after all eight lookups pass; a different
      // root type throws ClassCastException.
      return new ActivityAccountSetpwdBinding((ConstraintLayout) rootView, accountEtPwd,
          accountStatusView, btPwdConfirm, leftFinishSetPwd, llContainer, rlTitle, tvTitle,
          tvTopInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
