/*
 * Gives typed access to the views of the setting_layout resource, whose root is a LinearLayout
 * holding RelativeLayout rows, text and image views, two RoundTextView badges and a title bar
 * include. Both inflate overloads build the tree and feed its root to bind. bind resolves every
 * listed child by id in a fixed order, wraps the title bar in a TitleTabBarBinding and passes them
 * all to the private constructor. If any lookup returns null, no binding is produced and a
 * NullPointerException carrying that id's resource name is thrown instead.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Instances exist only through bind, so each public field refers to a view found under the same
 * root; the fields are final and never reassigned, so a freshly inflated tree needs a new binding.
 */
public final class SettingLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is filled from the id of the matching name in setting_layout, for example
   * backPlayRl from R.id.back_play_rl and cacheSize from R.id.cacheSize.
   */
  @NonNull
  public final RelativeLayout backPlayRl;

  @NonNull
  public final TextView backPlayTitleTv;

  @NonNull
  public final TextView btLoginOut;

  @NonNull
  public final TextView btVersion;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final ImageView ivBingTag;

  @NonNull
  public final RelativeLayout layoutAbout;

  @NonNull
  public final RelativeLayout layoutAccountSecurity;

  @NonNull
  public final RelativeLayout layoutBlacklist;

  @NonNull
  public final RelativeLayout layoutCheckUpdate;

  @NonNull
  public final RelativeLayout layoutCleanVideo;

  @NonNull
  public final RelativeLayout layoutEffect;

  @NonNull
  public final RelativeLayout layoutFeedback;

  @NonNull
  public final RelativeLayout layoutFeedbackProblem;

  @NonNull
  public final RelativeLayout layoutHide;

  @NonNull
  public final RelativeLayout layoutMobileRegister;

  @NonNull
  public final RelativeLayout layoutModifyPwd;

  @NonNull
  public final RelativeLayout layoutNotify;

  @NonNull
  public final RelativeLayout layoutPrivacypolicy;

  @NonNull
  public final RelativeLayout layoutProblemFeedback;

  @NonNull
  public final RelativeLayout layoutRating;

  @NonNull
  public final RelativeLayout layoutRelatedLicense;

  @NonNull
  public final RelativeLayout layoutUploadLog;

  @NonNull
  public final RelativeLayout layoutUserpolicy;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout modifyLinear;

  @NonNull
  public final ImageView modifyPwdTag;

  @NonNull
  public final RelativeLayout rlChildrenmodleOut;

  @NonNull
  public final RelativeLayout rlLogout;

  /**
   * Holds the result of TitleTabBarBinding.bind applied to the view found by
   * R.id.setting_title_layout, not that view itself.
   */
  @NonNull
  public final TitleTabBarBinding settingTitleLayout;

  @NonNull
  public final ImageView toUpdate;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvAppUpdate;

  /**
   * Typed as RoundTextView, so the layout entry for R.id.tv_app_update_hint must be that class or
   * a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView tvAppUpdateHint;

  @NonNull
  public final TextView tvBlacklist;

  @NonNull
  public final TextView tvChildrenmodleStautes;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMobileOption;

  @NonNull
  public final TextView tvModifyPwd;

  /**
   * The same cast rule as for tvAppUpdateHint applies to R.id.tv_setting_check_account.
   */
  @NonNull
  public final RoundTextView tvSettingCheckAccount;

  /**
   * Kept as a plain View: bind casts nothing here and checks only that the id is present, so any
   * view type with that id is accepted.
   */
  @NonNull
  public final View viewAccountSecDot;

  /**
   * Private so that only bind can create a binding; the argument order matches both the field
   * order and the call in bind, and a change to one must keep the other in step.
   */
  private SettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backPlayRl, @NonNull TextView backPlayTitleTv,
      @NonNull TextView btLoginOut, @NonNull TextView btVersion, @NonNull TextView cacheSize,
      @NonNull ImageView ivBingTag, @NonNull RelativeLayout layoutAbout,
      @NonNull RelativeLayout layoutAccountSecurity, @NonNull RelativeLayout layoutBlacklist,
      @NonNull RelativeLayout layoutCheckUpdate, @NonNull RelativeLayout layoutCleanVideo,
      @NonNull RelativeLayout layoutEffect, @NonNull RelativeLayout layoutFeedback,
      @NonNull RelativeLayout layoutFeedbackProblem, @NonNull RelativeLayout layoutHide,
      @NonNull RelativeLayout layoutMobileRegister, @NonNull RelativeLayout layoutModifyPwd,
      @NonNull RelativeLayout layoutNotify, @NonNull RelativeLayout layoutPrivacypolicy,
      @NonNull RelativeLayout layoutProblemFeedback, @NonNull RelativeLayout layoutRating,
      @NonNull RelativeLayout layoutRelatedLicense, @NonNull RelativeLayout layoutUploadLog,
      @NonNull RelativeLayout layoutUserpolicy, @NonNull RelativeLayout layoutVideo,
      @NonNull LinearLayout llLive, @NonNull LinearLayout modifyLinear,
      @NonNull ImageView modifyPwdTag, @NonNull RelativeLayout rlChildrenmodleOut,
      @NonNull RelativeLayout rlLogout, @NonNull TitleTabBarBinding settingTitleLayout,
      @NonNull ImageView toUpdate, @NonNull TextView tvAccountSecurity,
      @NonNull TextView tvAppUpdate, @NonNull RoundTextView tvAppUpdateHint,
      @NonNull TextView tvBlacklist, @NonNull TextView tvChildrenmodleStautes,
      @NonNull TextView tvLogout, @NonNull TextView tvMobileOption, @NonNull TextView tvModifyPwd,
      @NonNull RoundTextView tvSettingCheckAccount, @NonNull View viewAccountSecDot) {
    // Stores references only; nothing is checked or modified here, because bind has already
    // rejected nulls.
    this.rootView = rootView;
    this.backPlayRl = backPlayRl;
    this.backPlayTitleTv = backPlayTitleTv;
    this.btLoginOut = btLoginOut;
    this.btVersion = btVersion;
    this.cacheSize = cacheSize;
    this.ivBingTag = ivBingTag;
    this.layoutAbout = layoutAbout;
    this.layoutAccountSecurity = layoutAccountSecurity;
    this.layoutBlacklist = layoutBlacklist;
    this.layoutCheckUpdate = layoutCheckUpdate;
    this.layoutCleanVideo = layoutCleanVideo;
    this.layoutEffect = layoutEffect;
    this.layoutFeedback = layoutFeedback;
    this.layoutFeedbackProblem = layoutFeedbackProblem;
    this.layoutHide = layoutHide;
    this.layoutMobileRegister = layoutMobileRegister;
    this.layoutModifyPwd = layoutModifyPwd;
    this.layoutNotify = layoutNotify;
    this.layoutPrivacypolicy = layoutPrivacypolicy;
    this.layoutProblemFeedback = layoutProblemFeedback;
    this.layoutRating = layoutRating;
    this.layoutRelatedLicense = layoutRelatedLicense;
    this.layoutUploadLog = layoutUploadLog;
    this.layoutUserpolicy = layoutUserpolicy;
    this.layoutVideo = layoutVideo;
    this.llLive = llLive;
    this.modifyLinear = modifyLinear;
    this.modifyPwdTag = modifyPwdTag;
    this.rlChildrenmodleOut = rlChildrenmodleOut;
    this.rlLogout = rlLogout;
    this.settingTitleLayout = settingTitleLayout;
    this.toUpdate = toUpdate;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvAppUpdate = tvAppUpdate;
    this.tvAppUpdateHint = tvAppUpdateHint;
    this.tvBlacklist = tvBlacklist;
    this.tvChildrenmodleStautes = tvChildrenmodleStautes;
    this.tvLogout = tvLogout;
    this.tvMobileOption = tvMobileOption;
    this.tvModifyPwd = tvModifyPwd;
    this.tvSettingCheckAccount = tvSettingCheckAccount;
    this.viewAccountSecDot = viewAccountSecDot;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the setting_layout root when
   * the binding came from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding over the new tree whether or not it was attached; if an id is missing, the
   * inflated view has still been added to parent before bind throws.
   */
  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to derive layout params; attachToRoot stays false and attaching is
    // done with addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout and must contain all forty-two listed ids among
   * itself and its descendants, since findViewById searches the whole subtree.
   */
  @NonNull
  public static SettingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it still holds the
    // id that failed; if back_play_rl is found but back_play_title_tv is not, the message names
    // back_play_title_tv.
    missingId: {
      // Lookups run in alphabetical field order, so when several ids are missing only the earliest
      // one in this sequence is reported.
      id = R.id.back_play_rl;
      // Each cast assumes the layout declares that id with the field's class; a mismatch throws
      // ClassCastException rather than taking the NullPointerException path.
      RelativeLayout backPlayRl = (RelativeLayout) rootView.findViewById(id);
      if (backPlayRl == null) {
        break missingId;
      }

      id = R.id.back_play_title_tv;
      TextView backPlayTitleTv = (TextView) rootView.findViewById(id);
      if (backPlayTitleTv == null) {
        break missingId;
      }

      id = R.id.bt_login_out;
      TextView btLoginOut = (TextView) rootView.findViewById(id);
      if (btLoginOut == null) {
        break missingId;
      }

      id = R.id.bt_version;
      TextView btVersion = (TextView) rootView.findViewById(id);
      if (btVersion == null) {
        break missingId;
      }

      id = R.id.cacheSize;
      TextView cacheSize = (TextView) rootView.findViewById(id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.iv_bing_tag;
      ImageView ivBingTag = (ImageView) rootView.findViewById(id);
      if (ivBingTag == null) {
        break missingId;
      }

      id = R.id.layout_about;
      RelativeLayout layoutAbout = (RelativeLayout) rootView.findViewById(id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layoutAccountSecurity;
      RelativeLayout layoutAccountSecurity = (RelativeLayout) rootView.findViewById(id);
      if (layoutAccountSecurity == null) {
        break missingId;
      }

      id = R.id.layout_blacklist;
      RelativeLayout layoutBlacklist = (RelativeLayout) rootView.findViewById(id);
      if (layoutBlacklist == null) {
        break missingId;
      }

      id = R.id.layout_check_update;
      RelativeLayout layoutCheckUpdate = (RelativeLayout) rootView.findViewById(id);
      if (layoutCheckUpdate == null) {
        break missingId;
      }

      id = R.id.layout_clean_video;
      RelativeLayout layoutCleanVideo = (RelativeLayout) rootView.findViewById(id);
      if (layoutCleanVideo == null) {
        break missingId;
      }

      id = R.id.layout_effect;
      RelativeLayout layoutEffect = (RelativeLayout) rootView.findViewById(id);
      if (layoutEffect == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      RelativeLayout layoutFeedback = (RelativeLayout) rootView.findViewById(id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_feedback_problem;
      RelativeLayout layoutFeedbackProblem = (RelativeLayout) rootView.findViewById(id);
      if (layoutFeedbackProblem == null) {
        break missingId;
      }

      id = R.id.layout_hide;
      RelativeLayout layoutHide = (RelativeLayout) rootView.findViewById(id);
      if (layoutHide == null) {
        break missingId;
      }

      id = R.id.layout_mobile_register;
      RelativeLayout layoutMobileRegister = (RelativeLayout) rootView.findViewById(id);
      if (layoutMobileRegister == null) {
        break missingId;
      }

      id = R.id.layout_modify_pwd;
      RelativeLayout layoutModifyPwd = (RelativeLayout) rootView.findViewById(id);
      if (layoutModifyPwd == null) {
        break missingId;
      }

      id = R.id.layout_notify;
      RelativeLayout layoutNotify = (RelativeLayout) rootView.findViewById(id);
      if (layoutNotify == null) {
        break missingId;
      }

      id = R.id.layout_privacypolicy;
      RelativeLayout layoutPrivacypolicy = (RelativeLayout) rootView.findViewById(id);
      if (layoutPrivacypolicy == null) {
        break missingId;
      }

      id = R.id.layout_problem_feedback;
      RelativeLayout layoutProblemFeedback = (RelativeLayout) rootView.findViewById(id);
      if (layoutProblemFeedback == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      RelativeLayout layoutRating = (RelativeLayout) rootView.findViewById(id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.layout_related_license;
      RelativeLayout layoutRelatedLicense = (RelativeLayout) rootView.findViewById(id);
      if (layoutRelatedLicense == null) {
        break missingId;
      }

      id = R.id.layout_upload_log;
      RelativeLayout layoutUploadLog = (RelativeLayout) rootView.findViewById(id);
      if (layoutUploadLog == null) {
        break missingId;
      }

      id = R.id.layout_userpolicy;
      RelativeLayout layoutUserpolicy = (RelativeLayout) rootView.findViewById(id);
      if (layoutUserpolicy == null) {
        break missingId;
      }

      id = R.id.layout_video;
      RelativeLayout layoutVideo = (RelativeLayout) rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = (LinearLayout) rootView.findViewById(id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.modify_linear;
      LinearLayout modifyLinear = (LinearLayout) rootView.findViewById(id);
      if (modifyLinear == null) {
        break missingId;
      }

      id = R.id.modify_pwd_tag;
      ImageView modifyPwdTag = (ImageView) rootView.findViewById(id);
      if (modifyPwdTag == null) {
        break missingId;
      }

      id = R.id.rl_childrenmodle_out;
      RelativeLayout rlChildrenmodleOut = (RelativeLayout) rootView.findViewById(id);
      if (rlChildrenmodleOut == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = (RelativeLayout) rootView.findViewById(id);
      if (rlLogout == null) {
        break missingId;
      }

      // Looked up as a plain View with no cast; the nested binding is built only after the null
      // check, so TitleTabBarBinding.bind never receives null from here.
      id = R.id.setting_title_layout;
      View settingTitleLayout = rootView.findViewById(id);
      if (settingTitleLayout == null) {
        break missingId;
      }
      // If TitleTabBarBinding.bind throws, that exception propagates, and the lookups from
      // to_update onward never run.
      TitleTabBarBinding binding_settingTitleLayout = TitleTabBarBinding.bind(settingTitleLayout);

      id = R.id.to_update;
      ImageView toUpdate = (ImageView) rootView.findViewById(id);
      if (toUpdate == null) {
        break missingId;
      }

      id = R.id.tvAccountSecurity;
      TextView tvAccountSecurity = (TextView) rootView.findViewById(id);
      if (tvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tv_app_update;
      TextView tvAppUpdate = (TextView) rootView.findViewById(id);
      if (tvAppUpdate == null) {
        break missingId;
      }

      id = R.id.tv_app_update_hint;
      // The cast here is where the RoundTextView type of the field is enforced at runtime.
      RoundTextView tvAppUpdateHint = (RoundTextView) rootView.findViewById(id);
      if (tvAppUpdateHint == null) {
        break missingId;
      }

      id = R.id.tv_blacklist;
      TextView tvBlacklist = (TextView) rootView.findViewById(id);
      if (tvBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_childrenmodle_stautes;
      TextView tvChildrenmodleStautes = (TextView) rootView.findViewById(id);
      if (tvChildrenmodleStautes == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = (TextView) rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_mobile_option;
      TextView tvMobileOption = (TextView) rootView.findViewById(id);
      if (tvMobileOption == null) {
        break missingId;
      }

      id = R.id.tv_modify_pwd;
      TextView tvModifyPwd = (TextView) rootView.findViewById(id);
      if (tvModifyPwd == null) {
        break missingId;
      }

      id = R.id.tv_setting_check_account;
      RoundTextView tvSettingCheckAccount = (RoundTextView) rootView.findViewById(id);
      if (tvSettingCheckAccount == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all forty-two views were found.
      id = R.id.viewAccountSecDot;
      View viewAccountSecDot = rootView.findViewById(id);
      if (viewAccountSecDot == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after every lookup succeeds, so a root
      // of the wrong type that also lacks a child reports the missing id, not a
      // ClassCastException.
      return new SettingLayoutBinding((LinearLayout) rootView, backPlayRl, backPlayTitleTv,
          btLoginOut, btVersion, cacheSize, ivBingTag, layoutAbout, layoutAccountSecurity,
          layoutBlacklist, layoutCheckUpdate, layoutCleanVideo, layoutEffect, layoutFeedback,
          layoutFeedbackProblem, layoutHide, layoutMobileRegister, layoutModifyPwd, layoutNotify,
          layoutPrivacypolicy, layoutProblemFeedback, layoutRating, layoutRelatedLicense,
          layoutUploadLog, layoutUserpolicy, layoutVideo, llLive, modifyLinear, modifyPwdTag,
          rlChildrenmodleOut, rlLogout, binding_settingTitleLayout, toUpdate, tvAccountSecurity,
          tvAppUpdate, tvAppUpdateHint, tvBlacklist, tvChildrenmodleStautes, tvLogout,
          tvMobileOption, tvModifyPwd, tvSettingCheckAccount, viewAccountSecDot);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that catches only
    // ClassCastException for a wrong view type will not see this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
