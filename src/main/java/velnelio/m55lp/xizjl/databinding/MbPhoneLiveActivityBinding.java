/*
 * Holds typed references to the views of the mb_phone_live_activity layout under a root
 * RelativeLayout: the title field, cover, location, share icons, beauty and overturn controls, and
 * the start button. Both inflate methods build the tree and end in bind, which can also be called
 * directly on a tree inflated elsewhere. bind resolves twenty-four child IDs in a fixed order. One
 * of those views is turned into a nested MbPlaySelectTabBinding, and the root itself is reused as
 * llRootView. The private constructor receives all twenty-five references at once, and the public
 * final fields keep them for the binding's lifetime.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbPhoneLiveActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStartLive;

  @NonNull
  public final LinearLayout classsiftyRoot;

  @NonNull
  public final TextView classsiftyTitle;

  @NonNull
  public final EditText etTitle;

  /**
   * Stores a nested binding rather than a view; its own fields reach the views under
   * in_select_tab.
   */
  @NonNull
  public final MbPlaySelectTabBinding inSelectTab;

  /**
   * Typed as CardView despite the iv prefix; findViewById returns a generic type, so the type is
   * checked by a cast when the lookup result is assigned in bind.
   */
  @NonNull
  public final CardView ivCover;

  @NonNull
  public final ImageButton ivExit;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final ImageView ivFriendToken;

  @NonNull
  public final ImageView ivLiveLocation;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivQqFriend;

  @NonNull
  public final ImageView ivQqToken;

  @NonNull
  public final ImageView ivShowCover;

  @NonNull
  public final ImageView ivWeibo;

  @NonNull
  public final ImageView ivWeiboToken;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final ImageView ivWeixinToken;

  @NonNull
  public final LinearLayout llBeauty;

  @NonNull
  public final LinearLayout llOverturn;

  /**
   * Not a separate child; bind fills it with the root cast to RelativeLayout, so it is identical
   * to getRoot().
   */
  @NonNull
  public final RelativeLayout llRootView;

  @NonNull
  public final LinearLayout llStartLoaction;

  @NonNull
  public final RelativeLayout rlControlView;

  @NonNull
  public final LinearLayout startPlayClick;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private MbPhoneLiveActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStartLive, @NonNull LinearLayout classsiftyRoot,
      @NonNull TextView classsiftyTitle, @NonNull EditText etTitle,
      @NonNull MbPlaySelectTabBinding inSelectTab, @NonNull CardView ivCover,
      @NonNull ImageButton ivExit, @NonNull ImageView ivFriend, @NonNull ImageView ivFriendToken,
      @NonNull ImageView ivLiveLocation, @NonNull ImageView ivQq, @NonNull ImageView ivQqFriend,
      @NonNull ImageView ivQqToken, @NonNull ImageView ivShowCover, @NonNull ImageView ivWeibo,
      @NonNull ImageView ivWeiboToken, @NonNull ImageView ivWeixin,
      @NonNull ImageView ivWeixinToken, @NonNull LinearLayout llBeauty,
      @NonNull LinearLayout llOverturn, @NonNull RelativeLayout llRootView,
      @NonNull LinearLayout llStartLoaction, @NonNull RelativeLayout rlControlView,
      @NonNull LinearLayout startPlayClick, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnStartLive = btnStartLive;
    this.classsiftyRoot = classsiftyRoot;
    this.classsiftyTitle = classsiftyTitle;
    this.etTitle = etTitle;
    this.inSelectTab = inSelectTab;
    this.ivCover = ivCover;
    this.ivExit = ivExit;
    this.ivFriend = ivFriend;
    this.ivFriendToken = ivFriendToken;
    this.ivLiveLocation = ivLiveLocation;
    this.ivQq = ivQq;
    this.ivQqFriend = ivQqFriend;
    this.ivQqToken = ivQqToken;
    this.ivShowCover = ivShowCover;
    this.ivWeibo = ivWeibo;
    this.ivWeiboToken = ivWeiboToken;
    this.ivWeixin = ivWeixin;
    this.ivWeixinToken = ivWeixinToken;
    this.llBeauty = llBeauty;
    this.llOverturn = llOverturn;
    this.llRootView = llRootView;
    this.llStartLoaction = llStartLoaction;
    this.rlControlView = rlControlView;
    this.startPlayClick = startPlayClick;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPhoneLiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPhoneLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the parent only shapes
    // the layout parameters; addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.mb_phone_live_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPhoneLiveActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup sets id before searching, so at any break id names the view that was not
      // found.
      id = R.id.btn_start_live;
      Button btnStartLive = rootView.findViewById(id);
      if (btnStartLive == null) {
        break missingId;
      }

      id = R.id.classsifty_root;
      LinearLayout classsiftyRoot = rootView.findViewById(id);
      if (classsiftyRoot == null) {
        break missingId;
      }

      id = R.id.classsifty_title;
      TextView classsiftyTitle = rootView.findViewById(id);
      if (classsiftyTitle == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.in_select_tab;
      // Looked up only as a plain View, because what the binding keeps is the result of
      // MbPlaySelectTabBinding.bind on this view, not the view itself.
      View inSelectTab = rootView.findViewById(id);
      if (inSelectTab == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises comes ahead
      // of a missing iv_cover or later ID, and it propagates directly without passing through the
      // missing-ID message at the end of this method.
      MbPlaySelectTabBinding binding_inSelectTab = MbPlaySelectTabBinding.bind(inSelectTab);

      id = R.id.iv_cover;
      // The assignment to a CardView variable inserts a cast; a view of another type at iv_cover
      // throws ClassCastException here instead of breaking to the missing-ID path.
      CardView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageButton ivExit = rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_friend;
      ImageView ivFriend = rootView.findViewById(id);
      if (ivFriend == null) {
        break missingId;
      }

      id = R.id.iv_friend_token;
      ImageView ivFriendToken = rootView.findViewById(id);
      if (ivFriendToken == null) {
        break missingId;
      }

      id = R.id.iv_live_location;
      ImageView ivLiveLocation = rootView.findViewById(id);
      if (ivLiveLocation == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_qq_friend;
      ImageView ivQqFriend = rootView.findViewById(id);
      if (ivQqFriend == null) {
        break missingId;
      }

      id = R.id.iv_qq_token;
      ImageView ivQqToken = rootView.findViewById(id);
      if (ivQqToken == null) {
        break missingId;
      }

      id = R.id.iv_show_cover;
      ImageView ivShowCover = rootView.findViewById(id);
      if (ivShowCover == null) {
        break missingId;
      }

      id = R.id.iv_weibo;
      ImageView ivWeibo = rootView.findViewById(id);
      if (ivWeibo == null) {
        break missingId;
      }

      id = R.id.iv_weibo_token;
      ImageView ivWeiboToken = rootView.findViewById(id);
      if (ivWeiboToken == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = rootView.findViewById(id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.iv_weixin_token;
      ImageView ivWeixinToken = rootView.findViewById(id);
      if (ivWeixinToken == null) {
        break missingId;
      }

      id = R.id.ll_beauty;
      LinearLayout llBeauty = rootView.findViewById(id);
      if (llBeauty == null) {
        break missingId;
      }

      id = R.id.ll_overturn;
      LinearLayout llOverturn = rootView.findViewById(id);
      if (llOverturn == null) {
        break missingId;
      }

      // The root serves as llRootView without a lookup. The cast sits between ll_overturn and
      // ll_start_loaction, so a root that is not a RelativeLayout fails with ClassCastException
      // only after all earlier lookups have succeeded.
      RelativeLayout llRootView = (RelativeLayout) rootView;

      id = R.id.ll_start_loaction;
      LinearLayout llStartLoaction = rootView.findViewById(id);
      if (llStartLoaction == null) {
        break missingId;
      }

      id = R.id.rl_control_view;
      RelativeLayout rlControlView = rootView.findViewById(id);
      if (rlControlView == null) {
        break missingId;
      }

      id = R.id.start_play_click;
      LinearLayout startPlayClick = rootView.findViewById(id);
      if (startPlayClick == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; most of them are
      // ImageView, so a reordering would still compile but attach fields to the wrong views.
      return new MbPhoneLiveActivityBinding((RelativeLayout) rootView, btnStartLive, classsiftyRoot,
          classsiftyTitle, etTitle, binding_inSelectTab, ivCover, ivExit, ivFriend, ivFriendToken,
          ivLiveLocation, ivQq, ivQqFriend, ivQqToken, ivShowCover, ivWeibo, ivWeiboToken, ivWeixin,
          ivWeixinToken, llBeauty, llOverturn, llRootView, llStartLoaction, rlControlView,
          startPlayClick, tvLocation);
    }
    // If every lookup through ll_beauty succeeds but ll_overturn is absent, id still holds
    // R.id.ll_overturn, so the message names it; the llRootView cast and the four lookups after it
    // are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
