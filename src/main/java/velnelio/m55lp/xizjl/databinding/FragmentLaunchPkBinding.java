/*
 * Wraps the inflated fragment_launch_pk layout so callers reach twenty-one views through typed
 * final fields instead of repeated findViewById calls. Either inflate overload inflates the layout
 * and hands its root to bind, which looks up each required view, casts it, and passes them all to
 * the private constructor. bind can also be called directly on a root that was inflated elsewhere.
 * If any required view is absent, bind stops at the first missing one and throws with that view's
 * resource name, so any binding it returns has every field set.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.pk.newpk.FriendPkLayout;
import velnelio.m55lp.xizjl.common.pk.newpk.NormalPkLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.banner.pager2banner.MVPager2;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentLaunchPkBinding implements ViewBinding {
  /**
   * Same object as consParent, because bind casts the root itself for both; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FriendPkLayout consFriendParty;

  @NonNull
  public final NormalPkLayout consLaunchPk;

  /**
   * This is the root view itself, not a descendant, so bind neither searches for it nor
   * null-checks it.
   */
  @NonNull
  public final ConstraintLayout consParent;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivPkBlackHouse;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RecyclerView rcPkTime;

  @NonNull
  public final RecyclerView rcRecommend;

  @NonNull
  public final RoundConstraintLayout rcSelectPkTime;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RoundTextView tvFreeBattle2;

  @NonNull
  public final TextView tvFriendParty;

  @NonNull
  public final TextView tvLaunchPk;

  @NonNull
  public final TextView tvPkTime;

  @NonNull
  public final TextView tvRecommendList;

  @NonNull
  public final MVPager2 vpPk;

  private FragmentLaunchPkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FriendPkLayout consFriendParty, @NonNull NormalPkLayout consLaunchPk,
      @NonNull ConstraintLayout consParent, @NonNull LinearLayout emptyLayout,
      @NonNull ImageView ivHeadBg, @NonNull ImageView ivPkBlackHouse, @NonNull ImageView ivRecord,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSetting, @NonNull ImageView loadingIv,
      @NonNull FrameLayout loadingLayout, @NonNull RecyclerView rcPkTime,
      @NonNull RecyclerView rcRecommend, @NonNull RoundConstraintLayout rcSelectPkTime,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RoundTextView tvFreeBattle2,
      @NonNull TextView tvFriendParty, @NonNull TextView tvLaunchPk, @NonNull TextView tvPkTime,
      @NonNull TextView tvRecommendList, @NonNull MVPager2 vpPk) {
    this.rootView = rootView;
    this.consFriendParty = consFriendParty;
    this.consLaunchPk = consLaunchPk;
    this.consParent = consParent;
    this.emptyLayout = emptyLayout;
    this.ivHeadBg = ivHeadBg;
    this.ivPkBlackHouse = ivPkBlackHouse;
    this.ivRecord = ivRecord;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.loadingIv = loadingIv;
    this.loadingLayout = loadingLayout;
    this.rcPkTime = rcPkTime;
    this.rcRecommend = rcRecommend;
    this.rcSelectPkTime = rcSelectPkTime;
    this.refreshLayout = refreshLayout;
    this.tvFreeBattle2 = tvFreeBattle2;
    this.tvFriendParty = tvFriendParty;
    this.tvLaunchPk = tvLaunchPk;
    this.tvPkTime = tvPkTime;
    this.tvRecommendList = tvRecommendList;
    this.vpPk = vpPk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaunchPkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a parent and is attached nowhere,
    // which suits a caller that adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaunchPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_width and layout_height produce LayoutParams for
    // that parent, but attachToRoot stays false so that inflate returns the layout root rather
    // than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_launch_pk, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException, so a parent must be supplied whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaunchPkBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails, the labeled block is exited
    // with id still naming that view, which is how the error below knows which view was missing.
    int id;
    // Each step sets id, searches the subtree under rootView, and breaks out on null; the order of
    // the steps decides which view is reported when several are absent, e.g. if both ivRecord and
    // vpPk are missing, only ivRecord is named.
    missingId: {
      id = R.id.consFriendParty;
      // The cast assumes this ID sits on a FriendPkLayout; any other view type under it ends in
      // ClassCastException rather than the missing-view error, and the same holds for every cast
      // below.
      FriendPkLayout consFriendParty = (FriendPkLayout) rootView.findViewById(id);
      if (consFriendParty == null) {
        break missingId;
      }

      id = R.id.consLaunchPk;
      NormalPkLayout consLaunchPk = (NormalPkLayout) rootView.findViewById(id);
      if (consLaunchPk == null) {
        break missingId;
      }

      // The root is used directly, so rootView must itself be a ConstraintLayout or this cast
      // throws ClassCastException before any later lookup runs.
      ConstraintLayout consParent = (ConstraintLayout) rootView;

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ivHeadBg;
      ImageView ivHeadBg = (ImageView) rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.ivPkBlackHouse;
      ImageView ivPkBlackHouse = (ImageView) rootView.findViewById(id);
      if (ivPkBlackHouse == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = (ImageView) rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.loadingIv;
      ImageView loadingIv = (ImageView) rootView.findViewById(id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = (FrameLayout) rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rcPkTime;
      RecyclerView rcPkTime = (RecyclerView) rootView.findViewById(id);
      if (rcPkTime == null) {
        break missingId;
      }

      id = R.id.rcRecommend;
      RecyclerView rcRecommend = (RecyclerView) rootView.findViewById(id);
      if (rcRecommend == null) {
        break missingId;
      }

      id = R.id.rcSelectPkTime;
      RoundConstraintLayout rcSelectPkTime = (RoundConstraintLayout) rootView.findViewById(id);
      if (rcSelectPkTime == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvFreeBattle2;
      RoundTextView tvFreeBattle2 = (RoundTextView) rootView.findViewById(id);
      if (tvFreeBattle2 == null) {
        break missingId;
      }

      id = R.id.tvFriendParty;
      TextView tvFriendParty = (TextView) rootView.findViewById(id);
      if (tvFriendParty == null) {
        break missingId;
      }

      id = R.id.tvLaunchPk;
      TextView tvLaunchPk = (TextView) rootView.findViewById(id);
      if (tvLaunchPk == null) {
        break missingId;
      }

      id = R.id.tvPkTime;
      TextView tvPkTime = (TextView) rootView.findViewById(id);
      if (tvPkTime == null) {
        break missingId;
      }

      id = R.id.tvRecommendList;
      TextView tvRecommendList = (TextView) rootView.findViewById(id);
      if (tvRecommendList == null) {
        break missingId;
      }

      id = R.id.vpPk;
      MVPager2 vpPk = (MVPager2) rootView.findViewById(id);
      if (vpPk == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, which yields the same object as consParent.
      return new FragmentLaunchPkBinding((ConstraintLayout) rootView, consFriendParty,
          consLaunchPk, consParent, emptyLayout, ivHeadBg, ivPkBlackHouse, ivRecord, ivSearch,
          ivSetting, loadingIv, loadingLayout, rcPkTime, rcRecommend, rcSelectPkTime, refreshLayout,
          tvFreeBattle2, tvFriendParty, tvLaunchPk, tvPkTime, tvRecommendList, vpPk);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
