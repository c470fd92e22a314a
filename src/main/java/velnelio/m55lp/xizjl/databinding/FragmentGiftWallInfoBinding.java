/*
 * Holds typed references to every view in the fragment_gift_wall_info layout, so callers read
 * fields instead of calling findViewById. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up each of the thirty-two child ids in a fixed order under that root.
 * It then either builds the holder from the results or throws, naming the first id it did not
 * find. Every field is final and set once in the private constructor, so a holder can only come
 * from bind and always has all its views. The layout's root must be a ConstraintLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Meets the ViewBinding contract by returning the layout root from getRoot. Every call to bind or
 * inflate creates a new, separate holder for the view tree it was given.
 */
public final class FragmentGiftWallInfoBinding implements ViewBinding {
  /**
   * Private because it is reached only through getRoot. It is typed as ConstraintLayout because
   * bind casts the root to that class, so a layout whose root is another class fails in bind
   * before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space giftWallCenterSpace;

  @NonNull
  public final AppCompatImageView giftWallInfoBg;

  @NonNull
  public final AppCompatImageView giftWallInfoContentBackIv;

  @NonNull
  public final RoundConstraintLayout giftWallInfoContentLayout;

  @NonNull
  public final TextView giftWallInfoFloatTitleTv;

  @NonNull
  public final ImageView giftWallInfoGiftIv;

  @NonNull
  public final TextView giftWallInfoGiftPromptTv;

  @NonNull
  public final AppCompatImageView giftWallInfoGiftSmallIv;

  @NonNull
  public final TextView giftWallInfoGuanmingCountTv;

  @NonNull
  public final AppCompatImageView giftWallInfoIv;

  @NonNull
  public final RoundTextView giftWallInfoLightTv;

  /**
   * Typed as the SVGA player's view, so the layout must declare that class under this id for bind
   * to succeed.
   */
  @NonNull
  public final SVGAImageView giftWallInfoLiveSvga;

  @NonNull
  public final TextView giftWallInfoNameTv;

  @NonNull
  public final RoundTextView giftWallInfoNamingTv;

  @NonNull
  public final TextView giftWallInfoPathTv;

  @NonNull
  public final RoundTextView giftWallInfoSendBottomTv;

  @NonNull
  public final RoundTextView giftWallInfoSendItTv;

  @NonNull
  public final CircleImageFrameView giftWallInfoUserIv;

  @NonNull
  public final TextView giftWallInfoUserNameTv;

  /**
   * Declared only as View, so callers get just View methods, and any widget carrying this id
   * passes the lookup.
   */
  @NonNull
  public final View giftWallInfoViewTop;

  @NonNull
  public final LinearLayout giftWallInfoZhekouLl;

  @NonNull
  public final TextView giftWallInfoZhekouTv;

  @NonNull
  public final TextView giftWallInfoZhekouTv2;

  @NonNull
  public final TextView giftWallNameTv;

  @NonNull
  public final TextView giftWallNormalPriceTv;

  @NonNull
  public final TextView giftWallNormalPriceTv2;

  @NonNull
  public final TextView giftWallPathTv;

  /**
   * This and noNamingLayout are both required, because bind checks each one. A layout that drops
   * either of them fails in bind.
   */
  @NonNull
  public final ConstraintLayout namingLayout;

  @NonNull
  public final ConstraintLayout noNamingLayout;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final ImageView zhekouTagIv;

  /**
   * Private, so the only way to build a holder is through bind, which has already null-checked
   * every argument. The constructor stores the arguments without checks. Many neighbouring
   * parameters share a type, so a swapped argument in the call from bind would still compile.
   */
  private FragmentGiftWallInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull Space giftWallCenterSpace,
      @NonNull AppCompatImageView giftWallInfoBg,
      @NonNull AppCompatImageView giftWallInfoContentBackIv,
      @NonNull RoundConstraintLayout giftWallInfoContentLayout,
      @NonNull TextView giftWallInfoFloatTitleTv, @NonNull ImageView giftWallInfoGiftIv,
      @NonNull TextView giftWallInfoGiftPromptTv,
      @NonNull AppCompatImageView giftWallInfoGiftSmallIv,
      @NonNull TextView giftWallInfoGuanmingCountTv, @NonNull AppCompatImageView giftWallInfoIv,
      @NonNull RoundTextView giftWallInfoLightTv, @NonNull SVGAImageView giftWallInfoLiveSvga,
      @NonNull TextView giftWallInfoNameTv, @NonNull RoundTextView giftWallInfoNamingTv,
      @NonNull TextView giftWallInfoPathTv, @NonNull RoundTextView giftWallInfoSendBottomTv,
      @NonNull RoundTextView giftWallInfoSendItTv,
      @NonNull CircleImageFrameView giftWallInfoUserIv,
      @NonNull TextView giftWallInfoUserNameTv, @NonNull View giftWallInfoViewTop,
      @NonNull LinearLayout giftWallInfoZhekouLl, @NonNull TextView giftWallInfoZhekouTv,
      @NonNull TextView giftWallInfoZhekouTv2, @NonNull TextView giftWallNameTv,
      @NonNull TextView giftWallNormalPriceTv, @NonNull TextView giftWallNormalPriceTv2,
      @NonNull TextView giftWallPathTv, @NonNull ConstraintLayout namingLayout,
      @NonNull ConstraintLayout noNamingLayout, @NonNull Space topSpace,
      @NonNull ImageView zhekouTagIv) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.giftWallCenterSpace = giftWallCenterSpace;
    this.giftWallInfoBg = giftWallInfoBg;
    this.giftWallInfoContentBackIv = giftWallInfoContentBackIv;
    this.giftWallInfoContentLayout = giftWallInfoContentLayout;
    this.giftWallInfoFloatTitleTv = giftWallInfoFloatTitleTv;
    this.giftWallInfoGiftIv = giftWallInfoGiftIv;
    this.giftWallInfoGiftPromptTv = giftWallInfoGiftPromptTv;
    this.giftWallInfoGiftSmallIv = giftWallInfoGiftSmallIv;
    this.giftWallInfoGuanmingCountTv = giftWallInfoGuanmingCountTv;
    this.giftWallInfoIv = giftWallInfoIv;
    this.giftWallInfoLightTv = giftWallInfoLightTv;
    this.giftWallInfoLiveSvga = giftWallInfoLiveSvga;
    this.giftWallInfoNameTv = giftWallInfoNameTv;
    this.giftWallInfoNamingTv = giftWallInfoNamingTv;
    this.giftWallInfoPathTv = giftWallInfoPathTv;
    this.giftWallInfoSendBottomTv = giftWallInfoSendBottomTv;
    this.giftWallInfoSendItTv = giftWallInfoSendItTv;
    this.giftWallInfoUserIv = giftWallInfoUserIv;
    this.giftWallInfoUserNameTv = giftWallInfoUserNameTv;
    this.giftWallInfoViewTop = giftWallInfoViewTop;
    this.giftWallInfoZhekouLl = giftWallInfoZhekouLl;
    this.giftWallInfoZhekouTv = giftWallInfoZhekouTv;
    this.giftWallInfoZhekouTv2 = giftWallInfoZhekouTv2;
    this.giftWallNameTv = giftWallNameTv;
    this.giftWallNormalPriceTv = giftWallNormalPriceTv;
    this.giftWallNormalPriceTv2 = giftWallNormalPriceTv2;
    this.giftWallPathTv = giftWallPathTv;
    this.namingLayout = namingLayout;
    this.noNamingLayout = noNamingLayout;
    this.topSpace = topSpace;
    this.zhekouTagIv = zhekouTagIv;
  }

  /**
   * Returns the same root instance on every call. The return type narrows ViewBinding's View to
   * ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentGiftWallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftWallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent. A non-null parent still supplies layout params for that root. Passing true
    // would make inflate return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_gift_wall_info, parent, false);
    // Adding the view afterwards gives the effect of attaching while bind still receives the
    // layout root. attachToParent may be true only with a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so the holder is built from the layout root, never from the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not only one made by inflate. Each lookup is a
   * findViewById call, which searches rootView and its descendants and returns the first match it
   * finds.
   */
  @NonNull
  public static FragmentGiftWallInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only the first absent id is reported, even when several are missing, because the checks
    // after a failed lookup are skipped.
    missingId: {
      // id is set just before each lookup and is not touched after a failed check, so when the
      // block is left, id names the lookup that failed.
      id = R.id.bottomSpace;
      // findViewById's generic result is cast to the declared local type at this assignment. A
      // view of the wrong class under an id throws ClassCastException here instead of reaching the
      // missing-id message.
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.gift_wall_center_space;
      Space giftWallCenterSpace = rootView.findViewById(id);
      if (giftWallCenterSpace == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_bg;
      AppCompatImageView giftWallInfoBg = rootView.findViewById(id);
      if (giftWallInfoBg == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_content_back_iv;
      AppCompatImageView giftWallInfoContentBackIv = rootView.findViewById(id);
      if (giftWallInfoContentBackIv == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_content_layout;
      RoundConstraintLayout giftWallInfoContentLayout = rootView.findViewById(id);
      if (giftWallInfoContentLayout == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_float_title_tv;
      TextView giftWallInfoFloatTitleTv = rootView.findViewById(id);
      if (giftWallInfoFloatTitleTv == null) {
        break missingId;
      }

      // Example: if only gift_wall_info_gift_iv is absent, the six checks above pass and this
      // lookup returns null. The break leaves id at R.id.gift_wall_info_gift_iv, and the exception
      // message names that entry.
      id = R.id.gift_wall_info_gift_iv;
      ImageView giftWallInfoGiftIv = rootView.findViewById(id);
      if (giftWallInfoGiftIv == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_gift_prompt_tv;
      TextView giftWallInfoGiftPromptTv = rootView.findViewById(id);
      if (giftWallInfoGiftPromptTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_gift_small_iv;
      AppCompatImageView giftWallInfoGiftSmallIv = rootView.findViewById(id);
      if (giftWallInfoGiftSmallIv == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_guanming_count_tv;
      TextView giftWallInfoGuanmingCountTv = rootView.findViewById(id);
      if (giftWallInfoGuanmingCountTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_iv;
      AppCompatImageView giftWallInfoIv = rootView.findViewById(id);
      if (giftWallInfoIv == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_light_tv;
      RoundTextView giftWallInfoLightTv = rootView.findViewById(id);
      if (giftWallInfoLightTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_live_svga;
      SVGAImageView giftWallInfoLiveSvga = rootView.findViewById(id);
      if (giftWallInfoLiveSvga == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_name_tv;
      TextView giftWallInfoNameTv = rootView.findViewById(id);
      if (giftWallInfoNameTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_naming_tv;
      RoundTextView giftWallInfoNamingTv = rootView.findViewById(id);
      if (giftWallInfoNamingTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_path_tv;
      TextView giftWallInfoPathTv = rootView.findViewById(id);
      if (giftWallInfoPathTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_send_bottom_tv;
      RoundTextView giftWallInfoSendBottomTv = rootView.findViewById(id);
      if (giftWallInfoSendBottomTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_send_it_tv;
      RoundTextView giftWallInfoSendItTv = rootView.findViewById(id);
      if (giftWallInfoSendItTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_user_iv;
      CircleImageFrameView giftWallInfoUserIv = rootView.findViewById(id);
      if (giftWallInfoUserIv == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_user_name_tv;
      TextView giftWallInfoUserNameTv = rootView.findViewById(id);
      if (giftWallInfoUserNameTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_view_top;
      View giftWallInfoViewTop = rootView.findViewById(id);
      if (giftWallInfoViewTop == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_zhekou_ll;
      LinearLayout giftWallInfoZhekouLl = rootView.findViewById(id);
      if (giftWallInfoZhekouLl == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_zhekou_tv;
      TextView giftWallInfoZhekouTv = rootView.findViewById(id);
      if (giftWallInfoZhekouTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_info_zhekou_tv2;
      TextView giftWallInfoZhekouTv2 = rootView.findViewById(id);
      if (giftWallInfoZhekouTv2 == null) {
        break missingId;
      }

      id = R.id.gift_wall_name_tv;
      TextView giftWallNameTv = rootView.findViewById(id);
      if (giftWallNameTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_normal_price_tv;
      TextView giftWallNormalPriceTv = rootView.findViewById(id);
      if (giftWallNormalPriceTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_normal_price_tv2;
      TextView giftWallNormalPriceTv2 = rootView.findViewById(id);
      if (giftWallNormalPriceTv2 == null) {
        break missingId;
      }

      id = R.id.gift_wall_path_tv;
      TextView giftWallPathTv = rootView.findViewById(id);
      if (giftWallPathTv == null) {
        break missingId;
      }

      id = R.id.naming_layout;
      ConstraintLayout namingLayout = rootView.findViewById(id);
      if (namingLayout == null) {
        break missingId;
      }

      id = R.id.no_naming_layout;
      ConstraintLayout noNamingLayout = rootView.findViewById(id);
      if (noNamingLayout == null) {
        break missingId;
      }

      // This id is written in camel case, like R.id.bottomSpace, while the others use underscores.
      // The name here must match the id declared in the layout exactly.
      id = R.id.topSpace;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.zhekou_tag_iv;
      ImageView zhekouTagIv = rootView.findViewById(id);
      if (zhekouTagIv == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeed. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout. The argument order must match the constructor's
      // parameter order.
      return new FragmentGiftWallInfoBinding((ConstraintLayout) rootView, bottomSpace,
          giftWallCenterSpace, giftWallInfoBg, giftWallInfoContentBackIv, giftWallInfoContentLayout,
          giftWallInfoFloatTitleTv, giftWallInfoGiftIv, giftWallInfoGiftPromptTv,
          giftWallInfoGiftSmallIv, giftWallInfoGuanmingCountTv, giftWallInfoIv,
          giftWallInfoLightTv, giftWallInfoLiveSvga, giftWallInfoNameTv, giftWallInfoNamingTv,
          giftWallInfoPathTv, giftWallInfoSendBottomTv, giftWallInfoSendItTv, giftWallInfoUserIv,
          giftWallInfoUserNameTv, giftWallInfoViewTop, giftWallInfoZhekouLl,
          giftWallInfoZhekouTv, giftWallInfoZhekouTv2, giftWallNameTv, giftWallNormalPriceTv,
          giftWallNormalPriceTv2, giftWallPathTv, namingLayout, noNamingLayout, topSpace,
          zhekouTagIv);
    }
    // Runs only after a break. getResources().getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means a caller never receives a holder with some views
    // missing. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
