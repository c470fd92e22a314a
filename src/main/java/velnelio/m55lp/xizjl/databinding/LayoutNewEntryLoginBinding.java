/*
 * Binds the entry login layout's views to typed fields. inflate loads the layout resource and
 * hands its root to bind. bind looks up each child by id and only calls the private constructor
 * once every one is found, so a returned binding never holds a null view. The first child that is
 * missing, in the fixed order below, ends the lookup and is reported by resource name in a
 * NullPointerException. The root must be a ConstraintLayout and is stored twice, as rootView and
 * as loginContentLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.VideoLoopPlayer;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Holds one final reference per bound view, set once at bind time, so callers read these public
 * fields instead of calling findViewById again.
 */
public final class LayoutNewEntryLoginBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOnekeyLogin;

  @NonNull
  public final CheckBox cbProctocol;

  /**
   * Group is a ConstraintLayout helper: changing its visibility applies to every view it
   * references, so the three Group fields toggle several views at once.
   */
  @NonNull
  public final Group gpLoginBubble;

  @NonNull
  public final Group gpUser;

  @NonNull
  public final Group gpYk;

  @NonNull
  public final ImageView ivAuthOfficial;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLoginBubble;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivVisitor;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout linearPrivacy;

  @NonNull
  public final LinearLayout linearThird;

  @NonNull
  public final ConstraintLayout linearThirdLogin;

  /**
   * Same object as rootView, because bind assigns the cast root here rather than searching for a
   * child with this name.
   */
  @NonNull
  public final ConstraintLayout loginContentLayout;

  @NonNull
  public final TextView operatorServicesTv;

  @NonNull
  public final TextView phoneNumTv;

  @NonNull
  public final RoundLinearLayout phoneNumberLayout;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView tvGoMain;

  @NonNull
  public final TextView tvLoginBubble;

  @NonNull
  public final TextView tvLoginOfficial;

  @NonNull
  public final TextView tvLoginQq;

  @NonNull
  public final TextView tvLoginUser;

  @NonNull
  public final TextView tvLoginWx;

  @NonNull
  public final TextView tvLoginYk;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final RoundTextView tvUserLoginBg;

  @NonNull
  public final VideoLoopPlayer videoLoopPlayer;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutNewEntryLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOnekeyLogin, @NonNull CheckBox cbProctocol, @NonNull Group gpLoginBubble,
      @NonNull Group gpUser, @NonNull Group gpYk, @NonNull ImageView ivAuthOfficial,
      @NonNull ImageView ivHead, @NonNull ImageView ivLoginBubble, @NonNull ImageView ivQq,
      @NonNull ImageView ivVisitor, @NonNull ImageView ivWechat,
      @NonNull LinearLayout linearPrivacy, @NonNull LinearLayout linearThird,
      @NonNull ConstraintLayout linearThirdLogin, @NonNull ConstraintLayout loginContentLayout,
      @NonNull TextView operatorServicesTv, @NonNull TextView phoneNumTv,
      @NonNull RoundLinearLayout phoneNumberLayout, @NonNull TextView privacyTv,
      @NonNull TextView tvGoMain, @NonNull TextView tvLoginBubble, @NonNull TextView tvLoginOfficial,
      @NonNull TextView tvLoginQq, @NonNull TextView tvLoginUser, @NonNull TextView tvLoginWx,
      @NonNull TextView tvLoginYk, @NonNull TextView tvOtherLogin,
      @NonNull RoundTextView tvUserLoginBg, @NonNull VideoLoopPlayer videoLoopPlayer) {
    this.rootView = rootView;
    this.btnOnekeyLogin = btnOnekeyLogin;
    this.cbProctocol = cbProctocol;
    this.gpLoginBubble = gpLoginBubble;
    this.gpUser = gpUser;
    this.gpYk = gpYk;
    this.ivAuthOfficial = ivAuthOfficial;
    this.ivHead = ivHead;
    this.ivLoginBubble = ivLoginBubble;
    this.ivQq = ivQq;
    this.ivVisitor = ivVisitor;
    this.ivWechat = ivWechat;
    this.linearPrivacy = linearPrivacy;
    this.linearThird = linearThird;
    this.linearThirdLogin = linearThirdLogin;
    this.loginContentLayout = loginContentLayout;
    this.operatorServicesTv = operatorServicesTv;
    this.phoneNumTv = phoneNumTv;
    this.phoneNumberLayout = phoneNumberLayout;
    this.privacyTv = privacyTv;
    this.tvGoMain = tvGoMain;
    this.tvLoginBubble = tvLoginBubble;
    this.tvLoginOfficial = tvLoginOfficial;
    this.tvLoginQq = tvLoginQq;
    this.tvLoginUser = tvLoginUser;
    this.tvLoginWx = tvLoginWx;
    this.tvLoginYk = tvLoginYk;
    this.tvOtherLogin = tvOtherLogin;
    this.tvUserLoginBg = tvUserLoginBg;
    this.videoLoopPlayer = videoLoopPlayer;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is left detached;
   * the caller must add it to a view tree.
   */
  @NonNull
  public static LayoutNewEntryLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false so the inflater returns the layout's own root rather than
   * the parent, which bind needs to search. A non-null parent still supplies layout params. When
   * attachToParent is true, parent must be non-null because it is then used for addView.
   */
  @NonNull
  public static LayoutNewEntryLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_entry_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs 28 findViewById lookups in the order shown and uses the root itself for
   * loginContentLayout. Each lookup searches the root and its descendants, and it stops at the
   * first null.
   */
  @NonNull
  public static LayoutNewEntryLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The labelled block lets every null check exit with a single break and no nesting. id always
    // holds the id of the last lookup attempted, so after a break it names the view that was null.
    missingId: {
      id = R.id.btn_onekey_login;
      // findViewById is generic and the cast to Button happens on assignment, so a view with this
      // id but of another type fails with ClassCastException rather than the missing-view error.
      Button btnOnekeyLogin = rootView.findViewById(id);
      if (btnOnekeyLogin == null) {
        break missingId;
      }

      id = R.id.cb_proctocol;
      CheckBox cbProctocol = rootView.findViewById(id);
      if (cbProctocol == null) {
        break missingId;
      }

      id = R.id.gp_login_bubble;
      Group gpLoginBubble = rootView.findViewById(id);
      if (gpLoginBubble == null) {
        break missingId;
      }

      id = R.id.gp_user;
      Group gpUser = rootView.findViewById(id);
      if (gpUser == null) {
        break missingId;
      }

      id = R.id.gp_yk;
      Group gpYk = rootView.findViewById(id);
      if (gpYk == null) {
        break missingId;
      }

      id = R.id.iv_auth_official;
      ImageView ivAuthOfficial = rootView.findViewById(id);
      if (ivAuthOfficial == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_login_bubble;
      ImageView ivLoginBubble = rootView.findViewById(id);
      if (ivLoginBubble == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_visitor;
      ImageView ivVisitor = rootView.findViewById(id);
      if (ivVisitor == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.linearPrivacy;
      LinearLayout linearPrivacy = rootView.findViewById(id);
      if (linearPrivacy == null) {
        break missingId;
      }

      id = R.id.linear_third;
      LinearLayout linearThird = rootView.findViewById(id);
      if (linearThird == null) {
        break missingId;
      }

      id = R.id.linear_third_login;
      ConstraintLayout linearThirdLogin = rootView.findViewById(id);
      if (linearThirdLogin == null) {
        break missingId;
      }

      // No lookup and no null check here, and id is not updated. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout loginContentLayout = (ConstraintLayout) rootView;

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

      id = R.id.phoneNumberLayout;
      RoundLinearLayout phoneNumberLayout = rootView.findViewById(id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.privacyTv;
      TextView privacyTv = rootView.findViewById(id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.tv_go_main;
      TextView tvGoMain = rootView.findViewById(id);
      if (tvGoMain == null) {
        break missingId;
      }

      id = R.id.tv_login_bubble;
      TextView tvLoginBubble = rootView.findViewById(id);
      if (tvLoginBubble == null) {
        break missingId;
      }

      id = R.id.tv_login_official;
      TextView tvLoginOfficial = rootView.findViewById(id);
      if (tvLoginOfficial == null) {
        break missingId;
      }

      id = R.id.tv_login_qq;
      TextView tvLoginQq = rootView.findViewById(id);
      if (tvLoginQq == null) {
        break missingId;
      }

      id = R.id.tv_login_user;
      TextView tvLoginUser = rootView.findViewById(id);
      if (tvLoginUser == null) {
        break missingId;
      }

      id = R.id.tv_login_wx;
      TextView tvLoginWx = rootView.findViewById(id);
      if (tvLoginWx == null) {
        break missingId;
      }

      id = R.id.tv_login_yk;
      TextView tvLoginYk = rootView.findViewById(id);
      if (tvLoginYk == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView tvOtherLogin = rootView.findViewById(id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_login_bg;
      RoundTextView tvUserLoginBg = rootView.findViewById(id);
      if (tvUserLoginBg == null) {
        break missingId;
      }

      id = R.id.videoLoopPlayer;
      VideoLoopPlayer videoLoopPlayer = rootView.findViewById(id);
      if (videoLoopPlayer == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned a view; the root is cast again for the rootView
      // field.
      return new LayoutNewEntryLoginBinding((ConstraintLayout) rootView, btnOnekeyLogin, cbProctocol,
          gpLoginBubble, gpUser, gpYk, ivAuthOfficial, ivHead, ivLoginBubble, ivQq, ivVisitor,
          ivWechat, linearPrivacy, linearThird, linearThirdLogin, loginContentLayout,
          operatorServicesTv, phoneNumTv, phoneNumberLayout, privacyTv, tvGoMain, tvLoginBubble,
          tvLoginOfficial, tvLoginQq, tvLoginUser, tvLoginWx, tvLoginYk, tvOtherLogin, tvUserLoginBg,
          videoLoopPlayer);
    }
    // Example: if tv_go_main is absent, the lookups up to privacyTv succeed, id still equals
    // R.id.tv_go_main, and the message ends with that entry's full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
