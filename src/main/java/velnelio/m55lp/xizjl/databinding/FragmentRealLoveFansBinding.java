/*
 * Binds the fragment_real_love_fans layout, whose root is a LinearLayout, to twenty-one typed
 * child fields plus the root. inflate creates the tree from the layout and passes it to bind. bind
 * looks up each child by id in a fixed order, stops at the first one that is absent, and otherwise
 * feeds all of them to the private constructor. Callers can read the public final fields but never
 * reassign them, and getRoot returns the same LinearLayout that bind received. There is no
 * include, so every field is a plain view found anywhere below the root.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;
import velnelio.m55lp.xizjl.view.TrueLoveFansBadgeLayout;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundRelativeLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentRealLoveFansBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return the concrete type; the ViewBinding contract itself
   * only needs a View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRealloveContainer;

  @NonNull
  public final RoundConstraintLayout clRealloveUser;

  @NonNull
  public final FrameLayout flRealloveTabcontainer;

  @NonNull
  public final ImageView ivRealloveAnchorAvatar;

  @NonNull
  public final ImageView ivRealloveLevel;

  @NonNull
  public final ImageView ivRealloveNameModify;

  @NonNull
  public final ImageView ivRealloveTitleBg;

  @NonNull
  public final ImageView ivRealloveUserAvatar;

  @NonNull
  public final ProgressBar progressRealloveLevel;

  @NonNull
  public final RoundRelativeLayout rlRealloveJoin;

  @NonNull
  public final DiscoveryPagerTipsTabSrip tabReallove;

  @NonNull
  public final TrueLoveFansBadgeLayout trueLoveFansBadgeRank;

  @NonNull
  public final TextView tvRealloveAnchorNickname;

  @NonNull
  public final TextView tvRealloveCharmCount;

  @NonNull
  public final TextView tvRealloveIndate;

  /**
   * This RoundTextView, like tvRealloveRenew, comes from the view.shape package. It is a different
   * class from the view.RoundTextView that FragmentPkTeamBinding uses, so the two are not
   * interchangeable.
   */
  @NonNull
  public final RoundTextView tvRealloveJoin;

  @NonNull
  public final TextView tvRealloveLevelProgress;

  @NonNull
  public final TextView tvRealloveName;

  @NonNull
  public final RoundTextView tvRealloveRenew;

  /**
   * Declared as a CheckBox despite the tv prefix, so it carries a checked state. A type change in
   * the layout must be matched both here and in bind.
   */
  @NonNull
  public final CheckBox tvRealloveWeekrank;

  @NonNull
  public final ViewPager vpReallove;

  /**
   * Parameters arrive positionally in the order bind passes them. Many share a type (five
   * ImageViews and five plain TextViews), so swapping two of them in either place still compiles
   * and silently wires the wrong view to a field.
   */
  private FragmentRealLoveFansBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRealloveContainer,
      @NonNull RoundConstraintLayout clRealloveUser,
      @NonNull FrameLayout flRealloveTabcontainer, @NonNull ImageView ivRealloveAnchorAvatar,
      @NonNull ImageView ivRealloveLevel, @NonNull ImageView ivRealloveNameModify,
      @NonNull ImageView ivRealloveTitleBg, @NonNull ImageView ivRealloveUserAvatar,
      @NonNull ProgressBar progressRealloveLevel, @NonNull RoundRelativeLayout rlRealloveJoin,
      @NonNull DiscoveryPagerTipsTabSrip tabReallove,
      @NonNull TrueLoveFansBadgeLayout trueLoveFansBadgeRank,
      @NonNull TextView tvRealloveAnchorNickname, @NonNull TextView tvRealloveCharmCount,
      @NonNull TextView tvRealloveIndate, @NonNull RoundTextView tvRealloveJoin,
      @NonNull TextView tvRealloveLevelProgress, @NonNull TextView tvRealloveName,
      @NonNull RoundTextView tvRealloveRenew, @NonNull CheckBox tvRealloveWeekrank,
      @NonNull ViewPager vpReallove) {
    this.rootView = rootView;
    this.clRealloveContainer = clRealloveContainer;
    this.clRealloveUser = clRealloveUser;
    this.flRealloveTabcontainer = flRealloveTabcontainer;
    this.ivRealloveAnchorAvatar = ivRealloveAnchorAvatar;
    this.ivRealloveLevel = ivRealloveLevel;
    this.ivRealloveNameModify = ivRealloveNameModify;
    this.ivRealloveTitleBg = ivRealloveTitleBg;
    this.ivRealloveUserAvatar = ivRealloveUserAvatar;
    this.progressRealloveLevel = progressRealloveLevel;
    this.rlRealloveJoin = rlRealloveJoin;
    this.tabReallove = tabReallove;
    this.trueLoveFansBadgeRank = trueLoveFansBadgeRank;
    this.tvRealloveAnchorNickname = tvRealloveAnchorNickname;
    this.tvRealloveCharmCount = tvRealloveCharmCount;
    this.tvRealloveIndate = tvRealloveIndate;
    this.tvRealloveJoin = tvRealloveJoin;
    this.tvRealloveLevelProgress = tvRealloveLevelProgress;
    this.tvRealloveName = tvRealloveName;
    this.tvRealloveRenew = tvRealloveRenew;
    this.tvRealloveWeekrank = tvRealloveWeekrank;
    this.vpReallove = vpReallove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealLoveFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealLoveFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout parameters of the parent's
    // type, with attaching deferred to the next step. Attaching happens only when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_real_love_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealLoveFansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order, cl_reallove_container first and vp_reallove last. For
    // example, a layout missing both iv_reallove_level and vp_reallove reports only
    // iv_reallove_level; once that is fixed, vp_reallove surfaces on the next run.
    missingId: {
      ConstraintLayout clRealloveContainer = rootView.findViewById(R.id.cl_reallove_container);
      if (clRealloveContainer == null) {
        id = R.id.cl_reallove_container;
        break missingId;
      }

      RoundConstraintLayout clRealloveUser = rootView.findViewById(R.id.cl_reallove_user);
      if (clRealloveUser == null) {
        id = R.id.cl_reallove_user;
        break missingId;
      }

      FrameLayout flRealloveTabcontainer = rootView.findViewById(R.id.fl_reallove_tabcontainer);
      if (flRealloveTabcontainer == null) {
        id = R.id.fl_reallove_tabcontainer;
        break missingId;
      }

      ImageView ivRealloveAnchorAvatar = rootView.findViewById(R.id.iv_reallove_anchor_avatar);
      if (ivRealloveAnchorAvatar == null) {
        id = R.id.iv_reallove_anchor_avatar;
        break missingId;
      }

      ImageView ivRealloveLevel = rootView.findViewById(R.id.iv_reallove_level);
      if (ivRealloveLevel == null) {
        id = R.id.iv_reallove_level;
        break missingId;
      }

      ImageView ivRealloveNameModify = rootView.findViewById(R.id.iv_reallove_name_modify);
      if (ivRealloveNameModify == null) {
        id = R.id.iv_reallove_name_modify;
        break missingId;
      }

      ImageView ivRealloveTitleBg = rootView.findViewById(R.id.iv_reallove_title_bg);
      if (ivRealloveTitleBg == null) {
        id = R.id.iv_reallove_title_bg;
        break missingId;
      }

      ImageView ivRealloveUserAvatar = rootView.findViewById(R.id.iv_reallove_user_avatar);
      if (ivRealloveUserAvatar == null) {
        id = R.id.iv_reallove_user_avatar;
        break missingId;
      }

      ProgressBar progressRealloveLevel = rootView.findViewById(R.id.progress_reallove_level);
      if (progressRealloveLevel == null) {
        id = R.id.progress_reallove_level;
        break missingId;
      }

      RoundRelativeLayout rlRealloveJoin = rootView.findViewById(R.id.rl_reallove_join);
      if (rlRealloveJoin == null) {
        id = R.id.rl_reallove_join;
        break missingId;
      }

      DiscoveryPagerTipsTabSrip tabReallove = rootView.findViewById(R.id.tab_reallove);
      if (tabReallove == null) {
        id = R.id.tab_reallove;
        break missingId;
      }

      // The only camelCase id among the snake_case ones. The field keeps the same spelling, so a
      // rename in the layout must be mirrored in both the id reference and the error branch.
      TrueLoveFansBadgeLayout trueLoveFansBadgeRank = rootView.findViewById(R.id.trueLoveFansBadgeRank);
      if (trueLoveFansBadgeRank == null) {
        id = R.id.trueLoveFansBadgeRank;
        break missingId;
      }

      TextView tvRealloveAnchorNickname = rootView.findViewById(R.id.tv_reallove_anchor_nickname);
      if (tvRealloveAnchorNickname == null) {
        id = R.id.tv_reallove_anchor_nickname;
        break missingId;
      }

      TextView tvRealloveCharmCount = rootView.findViewById(R.id.tv_reallove_charm_count);
      if (tvRealloveCharmCount == null) {
        id = R.id.tv_reallove_charm_count;
        break missingId;
      }

      TextView tvRealloveIndate = rootView.findViewById(R.id.tv_reallove_indate);
      if (tvRealloveIndate == null) {
        id = R.id.tv_reallove_indate;
        break missingId;
      }

      RoundTextView tvRealloveJoin = rootView.findViewById(R.id.tv_reallove_join);
      if (tvRealloveJoin == null) {
        id = R.id.tv_reallove_join;
        break missingId;
      }

      TextView tvRealloveLevelProgress = rootView.findViewById(R.id.tv_reallove_level_progress);
      if (tvRealloveLevelProgress == null) {
        id = R.id.tv_reallove_level_progress;
        break missingId;
      }

      TextView tvRealloveName = rootView.findViewById(R.id.tv_reallove_name);
      if (tvRealloveName == null) {
        id = R.id.tv_reallove_name;
        break missingId;
      }

      RoundTextView tvRealloveRenew = rootView.findViewById(R.id.tv_reallove_renew);
      if (tvRealloveRenew == null) {
        id = R.id.tv_reallove_renew;
        break missingId;
      }

      // findViewById is generic, so the result is assigned to CheckBox without an explicit cast. A
      // view of another type under this id would fail with ClassCastException at this assignment
      // rather than at the null check.
      CheckBox tvRealloveWeekrank = rootView.findViewById(R.id.tv_reallove_weekrank);
      if (tvRealloveWeekrank == null) {
        id = R.id.tv_reallove_weekrank;
        break missingId;
      }

      // This is the last check. Passing it means every required child was found, so no constructor
      // argument below is null.
      ViewPager vpReallove = rootView.findViewById(R.id.vp_reallove);
      if (vpReallove == null) {
        id = R.id.vp_reallove;
        break missingId;
      }

      // The root itself is never looked up by id. bind casts the passed view to LinearLayout, and
      // any other root type throws ClassCastException here.
      return new FragmentRealLoveFansBinding((LinearLayout) rootView, clRealloveContainer,
          clRealloveUser, flRealloveTabcontainer, ivRealloveAnchorAvatar, ivRealloveLevel,
          ivRealloveNameModify, ivRealloveTitleBg, ivRealloveUserAvatar, progressRealloveLevel,
          rlRealloveJoin, tabReallove, trueLoveFansBadgeRank, tvRealloveAnchorNickname,
          tvRealloveCharmCount, tvRealloveIndate, tvRealloveJoin, tvRealloveLevelProgress,
          tvRealloveName, tvRealloveRenew, tvRealloveWeekrank, vpReallove);
    }
    // Reached only through a break, so id always holds the first missing view. getResourceName
    // turns it into package:type/entry form, for example a name ending in ":id/vp_reallove".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
