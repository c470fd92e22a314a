/*
 * Binds the activity_account_modifypwd layout's ten views, three password inputs among them, to
 * typed final fields. Both inflate overloads build the tree from that layout and pass it to bind,
 * which checks each id in field order and builds the binding only after all ten are found. The
 * first absent id ends the search and is reported by resource name in a NullPointerException, so a
 * binding that exists always has every view.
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

/**
 * No public constructor exists, so code gets an instance from inflate or bind alone.
 */
public final class ActivityAccountModifypwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The old, new and confirm inputs share one widget class, so only their ids keep them apart; ids
   * swapped in the layout would swap these fields without any error.
   */
  @NonNull
  public final AccountSettingEditView accountNewPwd;

  @NonNull
  public final AccountSettingEditView accountNewPwdConfirm;

  @NonNull
  public final AccountSettingEditView accountOldPwd;

  /**
   * Uses the id account_status_view, which the identity binding in this package looks up too.
   */
  @NonNull
  public final AccountSetStatusView accountStatusView;

  @NonNull
  public final TextView btPwdConfirm;

  @NonNull
  public final RippleImageButton leftFinish;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the already checked views; the argument order mirrors the field order.
   */
  private ActivityAccountModifypwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountSettingEditView accountNewPwd,
      @NonNull AccountSettingEditView accountNewPwdConfirm,
      @NonNull AccountSettingEditView accountOldPwd, @NonNull AccountSetStatusView accountStatusView,
      @NonNull TextView btPwdConfirm, @NonNull RippleImageButton leftFinish,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accountNewPwd = accountNewPwd;
    this.accountNewPwdConfirm = accountNewPwdConfirm;
    this.accountOldPwd = accountOldPwd;
    this.accountStatusView = accountStatusView;
    this.btPwdConfirm = btPwdConfirm;
    this.leftFinish = leftFinish;
    this.llContainer = llContainer;
    this.rlTitle = rlTitle;
    this.tvForgetPwd = tvForgetPwd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityAccountModifypwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params during inflation; attaching
   * happens afterwards by addView, which throws NullPointerException if attachToParent is true and
   * parent is null.
   */
  @NonNull
  public static ActivityAccountModifypwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_modifypwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up under rootView in field order, so that order decides which id is reported
   * when several are missing; rootView must itself be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityAccountModifypwdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.accountNewPwd;
      AccountSettingEditView accountNewPwd = rootView.findViewById(id);
      if (accountNewPwd == null) {
        break missingId;
      }

      id = R.id.accountNewPwdConfirm;
      AccountSettingEditView accountNewPwdConfirm = rootView.findViewById(id);
      if (accountNewPwdConfirm == null) {
        break missingId;
      }

      id = R.id.accountOldPwd;
      AccountSettingEditView accountOldPwd = rootView.findViewById(id);
      if (accountOldPwd == null) {
        break missingId;
      }

      id = R.id.account_status_view;
      AccountSetStatusView accountStatusView = rootView.findViewById(id);
      if (accountStatusView == null) {
        break missingId;
      }

      id = R.id.btPwdConfirm;
      TextView btPwdConfirm = rootView.findViewById(id);
      if (btPwdConfirm == null) {
        break missingId;
      }

      id = R.id.leftFinish;
      RippleImageButton leftFinish = rootView.findViewById(id);
      if (leftFinish == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvForgetPwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      // This id comes from com.zalvotia.oaid.R, so the layout's title view must use that exact id
      // value, or bind fails here.
      id = velnelio.m55lp.xizjl.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Three arguments here share the AccountSettingEditView type, so mixing up their order would
      // still compile; keep it matched to the constructor's parameters.
      return new ActivityAccountModifypwdBinding((ConstraintLayout) rootView, accountNewPwd,
          accountNewPwdConfirm, accountOldPwd, accountStatusView, btPwdConfirm, leftFinish,
          llContainer, rlTitle, tvForgetPwd, tvTitle);
    }
    // Example: if only tvForgetPwd is absent, the eight earlier lookups pass, the break leaves id
    // at R.id.tvForgetPwd, and the message ends in id/tvForgetPwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
