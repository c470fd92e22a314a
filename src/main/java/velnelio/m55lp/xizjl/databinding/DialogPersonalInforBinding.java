/*
 * Holds typed references to the views of the dialog_personal_infor layout so callers can reach
 * each one without repeating lookups. The inflate overloads build the hierarchy from that layout
 * and pass its root to bind. bind looks up every id once, in a fixed order, and passes the results
 * to the private constructor, which stores them in final fields. Required views stop binding with
 * a NullPointerException that names the first absent id, while optional views are stored as null
 * when absent. getRoot returns the outer RelativeLayout for callers to display or attach.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.LabelsView;
import velnelio.m55lp.xizjl.view.PersonalInfoDialogImageView;
import velnelio.m55lp.xizjl.view.ProgressView;
import velnelio.m55lp.xizjl.view.RatioImageView;
import velnelio.m55lp.xizjl.view.RoundAngleFrameLayout;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundRelativeLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * The constructor is private, so instances come only from bind, and every instance has passed
 * bind's required-view checks.
 */
public final class DialogPersonalInforBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy, returned by getRoot; rlRoot refers to this same object rather
   * than to a separately found view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * NonNull fields hold views that bind found; bind builds no instance when any of them is absent,
   * so code can use them without null checks as long as the instance came from bind.
   */
  @NonNull
  public final TextView addFriendTv;

  @NonNull
  public final ConstraintLayout clDynamic;

  /**
   * Nullable: bind stores whatever the lookup returned, including null, so every use of this field
   * needs a null check.
   */
  @Nullable
  public final ConstraintLayout clUserGiftPictorial;

  @NonNull
  public final ConstraintLayout clUserMedalWall;

  /**
   * This container and the next three are each optional on their own, so any one may be null while
   * the others are present; check each one separately.
   */
  @Nullable
  public final ConstraintLayout consGiftExhibition;

  @Nullable
  public final ConstraintLayout consGiftPictorial;

  @Nullable
  public final ConstraintLayout consGiftWall;

  @Nullable
  public final ConstraintLayout consMedalWall;

  @NonNull
  public final TextView danTitleTv;

  /**
   * The declared class must match the class the layout uses for this id, because findViewById's
   * generic result is cast on assignment and a mismatch throws ClassCastException inside bind.
   */
  @NonNull
  public final RoundAngleFrameLayout flAnchorGrade;

  @NonNull
  public final FrameLayout flAnchorOuter;

  /**
   * Both dynamic frames are optional lookups and may be null.
   */
  @Nullable
  public final FrameLayout flDynamic;

  @Nullable
  public final FrameLayout flDynamicTop;

  @NonNull
  public final RoundAngleFrameLayout flUserGrade;

  @NonNull
  public final FrameLayout flUserOuter;

  /**
   * Optional title views; null when the inflated hierarchy has no view with this id.
   */
  @Nullable
  public final TextView giftExhibitionTitle;

  @Nullable
  public final TextView giftPictorialTitle;

  /**
   * Required, unlike tvPersonalBg, which has the same RoundTextView type but may be null.
   */
  @NonNull
  public final RoundTextView giftWallBg;

  @NonNull
  public final TextView giftwallTitle;

  /**
   * Typed as plain View and optional, so any view class carrying head_bg binds here, and only View
   * methods are reachable without a cast.
   */
  @Nullable
  public final View headBg;

  /**
   * Optional container; guard it before adding children or changing visibility.
   */
  @Nullable
  public final LinearLayout infoContainerLayout;

  @NonNull
  public final ImageView ivAge;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final ImageView ivBadgeMore;

  /**
   * Declared as View rather than ImageView, so whatever class carries iv_card_bg binds, and image
   * methods need a cast that the binding does not check.
   */
  @NonNull
  public final View ivCardBg;

  /**
   * Optional; a click listener set on it must be guarded by a null check.
   */
  @Nullable
  public final ImageView ivDynamicGo;

  @Nullable
  public final ImageView ivGiftExhibitionCollect;

  @NonNull
  public final ImageView ivHead;

  /**
   * Optional image, stored as null when the layout has no iv_head_placehold.
   */
  @Nullable
  public final ImageView ivHeadPlacehold;

  @NonNull
  public final ImageView ivLove;

  /**
   * Optional, unlike ivUserMedalWallGo, which bind requires.
   */
  @Nullable
  public final ImageView ivMedalWallGo;

  /**
   * This image and the next two are optional lookups and may each be null.
   */
  @Nullable
  public final ImageView ivSuperHeadFrame;

  @Nullable
  public final ImageView ivSuperHuiZhang;

  @Nullable
  public final ImageView ivSuperTop;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivUserGodName;

  /**
   * RatioImageView for both user images below; a layout that declares a different class for these
   * ids fails the cast in bind.
   */
  @NonNull
  public final RatioImageView ivUserGrade;

  @NonNull
  public final RatioImageView ivUserInfor;

  @NonNull
  public final ImageView ivUserMedalWallGo;

  /**
   * Bound from its own id, iv_user_medal_wall_go2; unlike ivUserMedalWallGo it may be null.
   */
  @Nullable
  public final ImageView ivUserMedalWallGo2;

  @NonNull
  public final ImageView ivV;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final RoundLinearLayout llAnchorInfor;

  @NonNull
  public final RoundConstraintLayout llBadge;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFamily;

  @NonNull
  public final RoundLinearLayout llLoveOuter;

  @NonNull
  public final LinearLayout llPosition;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View llTop;

  @NonNull
  public final LinearLayout llWealth;

  /**
   * Required LabelsView; bind fails if the layout has no lv_label.
   */
  @NonNull
  public final LabelsView lvLabel;

  @NonNull
  public final RoundTextView medalWallBg;

  @NonNull
  public final ImageView nobleImg;

  /**
   * Optional ScrollView; null when the hierarchy lacks personal_info_scrollview.
   */
  @Nullable
  public final ScrollView personalInfoScrollview;

  @NonNull
  public final ProgressView pvAnchor;

  @NonNull
  public final ProgressView pvUser;

  /**
   * Not found by id: bind casts the root itself, so rlRoot and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RoundRelativeLayout rlUserInfor;

  /**
   * bind attaches no adapter or layout manager to the RecyclerViews; callers must set both before
   * any items appear.
   */
  @NonNull
  public final RecyclerView rvBadge;

  @NonNull
  public final RecyclerView rvDynamic;

  /**
   * Declared as PersonalInfoDialogImageView, not RecyclerView, so RecyclerView methods are not
   * available on it.
   */
  @NonNull
  public final PersonalInfoDialogImageView rvGiftwallAnchor;

  /**
   * Optional image, null when rv_giftwall_anchor_iv is absent.
   */
  @Nullable
  public final ImageView rvGiftwallAnchorIv;

  @NonNull
  public final PersonalInfoDialogImageView rvMedalWall;

  @NonNull
  public final RecyclerView rvNewDynamic;

  @NonNull
  public final HorizontalScrollView scrollBottom;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAnchorContent;

  @NonNull
  public final TextView tvAnchorGrade;

  @NonNull
  public final TextView tvAnchorLove;

  @NonNull
  public final TextView tvAnchorUpgrade;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvAttention;

  /**
   * Optional; the only badge-related field here that may be null.
   */
  @Nullable
  public final TextView tvBadge;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvForbidden;

  @NonNull
  public final TextView tvGift;

  /**
   * Optional count and description views for the gift sections; both may be null.
   */
  @Nullable
  public final TextView tvGiftExhibitionNum;

  @Nullable
  public final TextView tvGiftPictorialDesc;

  @NonNull
  public final TextView tvGreet;

  @NonNull
  public final TextView tvManage;

  /**
   * Optional, while the medal wall containers clUserMedalWall and userMedalWallLayout are
   * required.
   */
  @Nullable
  public final TextView tvMedalWall;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOut;

  /**
   * Optional RoundTextView; check it for null before styling.
   */
  @Nullable
  public final RoundTextView tvPersonalBg;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSign;

  /**
   * Optional text views; tvTips and tvUserGiftPictorialContent may be null independently.
   */
  @Nullable
  public final TextView tvTips;

  @Nullable
  public final TextView tvUserGiftPictorialContent;

  @NonNull
  public final TextView tvUserGrade;

  @NonNull
  public final TextView tvUserUpgrade;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final ImageView userDanIv;

  @NonNull
  public final RoundConstraintLayout userDanLayout;

  /**
   * Required PersonalInfoDialogImageView, the same type as rvGiftwallAnchor and rvMedalWall.
   */
  @NonNull
  public final PersonalInfoDialogImageView userMedalWallLayout;

  @NonNull
  public final LinearLayout videoFrameLayout;

  @NonNull
  public final TextView videoFrameOpt;

  @NonNull
  public final LinearLayout videoVolumeLayout;

  @NonNull
  public final TextView videoVolumeOpt;

  /**
   * Plain View, required; bind looks it up through the fully qualified R class.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stores the arguments exactly as given and checks nothing. NonNull and Nullable are not
   * enforced at run time, so the non-null guarantee of the fields comes only from bind's checks
   * before this call.
   */
  private DialogPersonalInforBinding(@NonNull RelativeLayout rootView, @NonNull TextView addFriendTv,
      @NonNull ConstraintLayout clDynamic, @Nullable ConstraintLayout clUserGiftPictorial,
      @NonNull ConstraintLayout clUserMedalWall, @Nullable ConstraintLayout consGiftExhibition,
      @Nullable ConstraintLayout consGiftPictorial, @Nullable ConstraintLayout consGiftWall,
      @Nullable ConstraintLayout consMedalWall, @NonNull TextView danTitleTv,
      @NonNull RoundAngleFrameLayout flAnchorGrade, @NonNull FrameLayout flAnchorOuter,
      @Nullable FrameLayout flDynamic, @Nullable FrameLayout flDynamicTop,
      @NonNull RoundAngleFrameLayout flUserGrade, @NonNull FrameLayout flUserOuter,
      @Nullable TextView giftExhibitionTitle, @Nullable TextView giftPictorialTitle,
      @NonNull RoundTextView giftWallBg, @NonNull TextView giftwallTitle, @Nullable View headBg,
      @Nullable LinearLayout infoContainerLayout, @NonNull ImageView ivAge,
      @NonNull ImageView ivAnchor, @NonNull ImageView ivBadgeMore, @NonNull View ivCardBg,
      @Nullable ImageView ivDynamicGo, @Nullable ImageView ivGiftExhibitionCollect,
      @NonNull ImageView ivHead, @Nullable ImageView ivHeadPlacehold, @NonNull ImageView ivLove,
      @Nullable ImageView ivMedalWallGo, @Nullable ImageView ivSuperHeadFrame,
      @Nullable ImageView ivSuperHuiZhang, @Nullable ImageView ivSuperTop,
      @NonNull ImageView ivUser, @NonNull ImageView ivUserGodName,
      @NonNull RatioImageView ivUserGrade, @NonNull RatioImageView ivUserInfor,
      @NonNull ImageView ivUserMedalWallGo, @Nullable ImageView ivUserMedalWallGo2,
      @NonNull ImageView ivV, @NonNull ImageView ivVip, @NonNull LinearLayout llAge,
      @NonNull RoundLinearLayout llAnchorInfor, @NonNull RoundConstraintLayout llBadge,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llFamily,
      @NonNull RoundLinearLayout llLoveOuter, @NonNull LinearLayout llPosition, @NonNull View llTop,
      @NonNull LinearLayout llWealth, @NonNull LabelsView lvLabel,
      @NonNull RoundTextView medalWallBg, @NonNull ImageView nobleImg,
      @Nullable ScrollView personalInfoScrollview, @NonNull ProgressView pvAnchor,
      @NonNull ProgressView pvUser, @NonNull RelativeLayout rlRoot,
      @NonNull RoundRelativeLayout rlUserInfor, @NonNull RecyclerView rvBadge,
      @NonNull RecyclerView rvDynamic, @NonNull PersonalInfoDialogImageView rvGiftwallAnchor,
      @Nullable ImageView rvGiftwallAnchorIv, @NonNull PersonalInfoDialogImageView rvMedalWall,
      @NonNull RecyclerView rvNewDynamic, @NonNull HorizontalScrollView scrollBottom,
      @NonNull TextView tvAge, @NonNull TextView tvAnchorContent, @NonNull TextView tvAnchorGrade,
      @NonNull TextView tvAnchorLove, @NonNull TextView tvAnchorUpgrade, @NonNull TextView tvAt,
      @NonNull TextView tvAttention, @Nullable TextView tvBadge, @NonNull TextView tvDynamic,
      @NonNull TextView tvFamily, @NonNull TextView tvForbidden, @NonNull TextView tvGift,
      @Nullable TextView tvGiftExhibitionNum, @Nullable TextView tvGiftPictorialDesc,
      @NonNull TextView tvGreet, @NonNull TextView tvManage, @Nullable TextView tvMedalWall,
      @NonNull TextView tvMore, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvOut, @Nullable RoundTextView tvPersonalBg, @NonNull TextView tvPosition,
      @NonNull TextView tvReport, @NonNull TextView tvSign, @Nullable TextView tvTips,
      @Nullable TextView tvUserGiftPictorialContent, @NonNull TextView tvUserGrade,
      @NonNull TextView tvUserUpgrade, @NonNull TextView tvWatch, @NonNull ImageView userDanIv,
      @NonNull RoundConstraintLayout userDanLayout,
      @NonNull PersonalInfoDialogImageView userMedalWallLayout,
      @NonNull LinearLayout videoFrameLayout, @NonNull TextView videoFrameOpt,
      @NonNull LinearLayout videoVolumeLayout, @NonNull TextView videoVolumeOpt,
      @NonNull View viewLine) {
    // Each assignment copies a reference; no view is created, changed or reparented here.
    this.rootView = rootView;
    this.addFriendTv = addFriendTv;
    this.clDynamic = clDynamic;
    this.clUserGiftPictorial = clUserGiftPictorial;
    this.clUserMedalWall = clUserMedalWall;
    this.consGiftExhibition = consGiftExhibition;
    this.consGiftPictorial = consGiftPictorial;
    this.consGiftWall = consGiftWall;
    this.consMedalWall = consMedalWall;
    this.danTitleTv = danTitleTv;
    this.flAnchorGrade = flAnchorGrade;
    this.flAnchorOuter = flAnchorOuter;
    this.flDynamic = flDynamic;
    this.flDynamicTop = flDynamicTop;
    this.flUserGrade = flUserGrade;
    this.flUserOuter = flUserOuter;
    this.giftExhibitionTitle = giftExhibitionTitle;
    this.giftPictorialTitle = giftPictorialTitle;
    this.giftWallBg = giftWallBg;
    this.giftwallTitle = giftwallTitle;
    this.headBg = headBg;
    this.infoContainerLayout = infoContainerLayout;
    this.ivAge = ivAge;
    this.ivAnchor = ivAnchor;
    this.ivBadgeMore = ivBadgeMore;
    this.ivCardBg = ivCardBg;
    this.ivDynamicGo = ivDynamicGo;
    this.ivGiftExhibitionCollect = ivGiftExhibitionCollect;
    this.ivHead = ivHead;
    this.ivHeadPlacehold = ivHeadPlacehold;
    this.ivLove = ivLove;
    this.ivMedalWallGo = ivMedalWallGo;
    this.ivSuperHeadFrame = ivSuperHeadFrame;
    this.ivSuperHuiZhang = ivSuperHuiZhang;
    this.ivSuperTop = ivSuperTop;
    this.ivUser = ivUser;
    this.ivUserGodName = ivUserGodName;
    this.ivUserGrade = ivUserGrade;
    this.ivUserInfor = ivUserInfor;
    this.ivUserMedalWallGo = ivUserMedalWallGo;
    this.ivUserMedalWallGo2 = ivUserMedalWallGo2;
    this.ivV = ivV;
    this.ivVip = ivVip;
    this.llAge = llAge;
    this.llAnchorInfor = llAnchorInfor;
    this.llBadge = llBadge;
    this.llBottom = llBottom;
    this.llFamily = llFamily;
    this.llLoveOuter = llLoveOuter;
    this.llPosition = llPosition;
    this.llTop = llTop;
    this.llWealth = llWealth;
    this.lvLabel = lvLabel;
    this.medalWallBg = medalWallBg;
    this.nobleImg = nobleImg;
    this.personalInfoScrollview = personalInfoScrollview;
    this.pvAnchor = pvAnchor;
    this.pvUser = pvUser;
    this.rlRoot = rlRoot;
    this.rlUserInfor = rlUserInfor;
    this.rvBadge = rvBadge;
    this.rvDynamic = rvDynamic;
    this.rvGiftwallAnchor = rvGiftwallAnchor;
    this.rvGiftwallAnchorIv = rvGiftwallAnchorIv;
    this.rvMedalWall = rvMedalWall;
    this.rvNewDynamic = rvNewDynamic;
    this.scrollBottom = scrollBottom;
    this.tvAge = tvAge;
    this.tvAnchorContent = tvAnchorContent;
    this.tvAnchorGrade = tvAnchorGrade;
    this.tvAnchorLove = tvAnchorLove;
    this.tvAnchorUpgrade = tvAnchorUpgrade;
    this.tvAt = tvAt;
    this.tvAttention = tvAttention;
    this.tvBadge = tvBadge;
    this.tvDynamic = tvDynamic;
    this.tvFamily = tvFamily;
    this.tvForbidden = tvForbidden;
    this.tvGift = tvGift;
    this.tvGiftExhibitionNum = tvGiftExhibitionNum;
    this.tvGiftPictorialDesc = tvGiftPictorialDesc;
    this.tvGreet = tvGreet;
    this.tvManage = tvManage;
    this.tvMedalWall = tvMedalWall;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOut = tvOut;
    this.tvPersonalBg = tvPersonalBg;
    this.tvPosition = tvPosition;
    this.tvReport = tvReport;
    this.tvSign = tvSign;
    this.tvTips = tvTips;
    this.tvUserGiftPictorialContent = tvUserGiftPictorialContent;
    this.tvUserGrade = tvUserGrade;
    this.tvUserUpgrade = tvUserUpgrade;
    this.tvWatch = tvWatch;
    this.userDanIv = userDanIv;
    this.userDanLayout = userDanLayout;
    this.userMedalWallLayout = userMedalWallLayout;
    this.videoFrameLayout = videoFrameLayout;
    this.videoFrameOpt = videoFrameOpt;
    this.videoVolumeLayout = videoVolumeLayout;
    this.videoVolumeOpt = videoVolumeOpt;
    this.viewLine = viewLine;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no
   * LayoutParams from a parent until the caller adds the root somewhere.
   */
  @NonNull
  public static DialogPersonalInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced, so callers that pass true must also pass
   * a non-null parent.
   */
  @NonNull
  public static DialogPersonalInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater: with true, LayoutInflater returns the parent instead of
    // the inflated view, and bind would then search from the wrong root. A non-null parent still
    // supplies LayoutParams here.
    View root = inflater.inflate(R.layout.dialog_personal_infor, parent, false);
    // Adding the view by hand after inflating gives the same attached result as inflating with
    // attachment, while keeping root as the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they are held to the same required-view rules as a
    // direct bind call.
    return bind(root);
  }

  /**
   * Looks up each id under rootView in a fixed order and stops at the first required view that is
   * missing. If all required views are found, it returns a new binding; otherwise it throws, so it
   * never returns null.
   */
  @NonNull
  public static DialogPersonalInforBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int _id;
    // Labeled block: each break missingId skips the return and jumps to the exception code below,
    // with _id still holding the id that failed.
    missingId: {
      // findViewById searches rootView and all its descendants and returns the first match, so ids
      // repeated inside the layout bind to the first view found.
      _id = R.id.addFriendTv;
      TextView addFriendTv = rootView.findViewById(_id);
      if (addFriendTv == null) {
        break missingId;
      }

      ConstraintLayout clDynamic;
      _id = R.id.cl_dynamic;
      clDynamic = rootView.findViewById(_id);
      if (clDynamic == null) {
        break missingId;
      }

      // Optional lookups set _id but have no break, so a null result is kept; the next assignment
      // overwrites _id before any later break can report it.
      ConstraintLayout clUserGiftPictorial;
      _id = R.id.cl_user_gift_pictorial;
      clUserGiftPictorial = rootView.findViewById(_id);

      // A required check: when cl_user_medal_wall is absent, the block exits here and lookups
      // further down never run.
      ConstraintLayout clUserMedalWall;
      _id = R.id.cl_user_medal_wall;
      clUserMedalWall = rootView.findViewById(_id);
      if (clUserMedalWall == null) {
        break missingId;
      }

      ConstraintLayout consGiftExhibition;
      _id = R.id.consGiftExhibition;
      consGiftExhibition = rootView.findViewById(_id);

      ConstraintLayout consGiftPictorial;
      _id = R.id.consGiftPictorial;
      consGiftPictorial = rootView.findViewById(_id);

      ConstraintLayout consGiftWall;
      _id = R.id.consGiftWall;
      consGiftWall = rootView.findViewById(_id);

      ConstraintLayout consMedalWall;
      _id = R.id.consMedalWall;
      consMedalWall = rootView.findViewById(_id);

      // The check order decides which id the error names. When both danTitleTv and tvName are
      // missing, only dan_title_tv is reported, because it comes first.
      TextView danTitleTv;
      _id = R.id.danTitleTv;
      danTitleTv = rootView.findViewById(_id);
      if (danTitleTv == null) {
        break missingId;
      }

      RoundAngleFrameLayout flAnchorGrade;
      _id = R.id.fl_anchor_grade;
      flAnchorGrade = rootView.findViewById(_id);
      if (flAnchorGrade == null) {
        break missingId;
      }

      FrameLayout flAnchorOuter;
      _id = R.id.fl_anchor_outer;
      flAnchorOuter = rootView.findViewById(_id);
      if (flAnchorOuter == null) {
        break missingId;
      }

      FrameLayout flDynamic;
      _id = R.id.fl_dynamic;
      flDynamic = rootView.findViewById(_id);

      FrameLayout flDynamicTop;
      _id = R.id.fl_dynamic_top;
      flDynamicTop = rootView.findViewById(_id);

      RoundAngleFrameLayout flUserGrade;
      _id = R.id.fl_user_grade;
      flUserGrade = rootView.findViewById(_id);
      if (flUserGrade == null) {
        break missingId;
      }

      FrameLayout flUserOuter;
      _id = R.id.fl_user_outer;
      flUserOuter = rootView.findViewById(_id);
      if (flUserOuter == null) {
        break missingId;
      }

      TextView giftExhibitionTitle;
      _id = R.id.giftExhibitionTitle;
      giftExhibitionTitle = rootView.findViewById(_id);

      TextView giftPictorialTitle;
      _id = R.id.giftPictorialTitle;
      giftPictorialTitle = rootView.findViewById(_id);

      RoundTextView giftWallBg;
      _id = R.id.giftWallBg;
      giftWallBg = rootView.findViewById(_id);
      if (giftWallBg == null) {
        break missingId;
      }

      TextView giftwallTitle;
      _id = R.id.giftwallTitle;
      giftwallTitle = rootView.findViewById(_id);
      if (giftwallTitle == null) {
        break missingId;
      }

      // head_bg is stored as a plain View with no null check, so any class under that id is
      // accepted and absence is allowed.
      View headBg;
      _id = R.id.head_bg;
      headBg = rootView.findViewById(_id);

      LinearLayout infoContainerLayout;
      _id = R.id.infoContainerLayout;
      infoContainerLayout = rootView.findViewById(_id);

      ImageView ivAge;
      _id = R.id.iv_age;
      ivAge = rootView.findViewById(_id);
      if (ivAge == null) {
        break missingId;
      }

      ImageView ivAnchor;
      _id = R.id.iv_anchor;
      ivAnchor = rootView.findViewById(_id);
      if (ivAnchor == null) {
        break missingId;
      }

      ImageView ivBadgeMore;
      _id = R.id.iv_badge_more;
      ivBadgeMore = rootView.findViewById(_id);
      if (ivBadgeMore == null) {
        break missingId;
      }

      // The View type here means no ClassCastException is possible for iv_card_bg; only absence
      // fails.
      View ivCardBg;
      _id = R.id.iv_card_bg;
      ivCardBg = rootView.findViewById(_id);
      if (ivCardBg == null) {
        break missingId;
      }

      ImageView ivDynamicGo;
      _id = R.id.iv_dynamic_go;
      ivDynamicGo = rootView.findViewById(_id);

      ImageView ivGiftExhibitionCollect;
      _id = R.id.ivGiftExhibitionCollect;
      ivGiftExhibitionCollect = rootView.findViewById(_id);

      ImageView ivHead;
      _id = R.id.iv_head;
      ivHead = rootView.findViewById(_id);
      if (ivHead == null) {
        break missingId;
      }

      ImageView ivHeadPlacehold;
      _id = R.id.iv_head_placehold;
      ivHeadPlacehold = rootView.findViewById(_id);

      ImageView ivLove;
      _id = R.id.iv_love;
      ivLove = rootView.findViewById(_id);
      if (ivLove == null) {
        break missingId;
      }

      ImageView ivMedalWallGo;
      _id = R.id.iv_medal_wall_go;
      ivMedalWallGo = rootView.findViewById(_id);

      // The three super images are optional lookups that run in a row, and a null result from any
      // of them is stored as is.
      ImageView ivSuperHeadFrame;
      _id = R.id.ivSuperHeadFrame;
      ivSuperHeadFrame = rootView.findViewById(_id);

      ImageView ivSuperHuiZhang;
      _id = R.id.ivSuperHuiZhang;
      ivSuperHuiZhang = rootView.findViewById(_id);

      ImageView ivSuperTop;
      _id = R.id.ivSuperTop;
      ivSuperTop = rootView.findViewById(_id);

      ImageView ivUser;
      _id = R.id.iv_user;
      ivUser = rootView.findViewById(_id);
      if (ivUser == null) {
        break missingId;
      }

      ImageView ivUserGodName;
      _id = R.id.ivUserGodName;
      ivUserGodName = rootView.findViewById(_id);
      if (ivUserGodName == null) {
        break missingId;
      }

      RatioImageView ivUserGrade;
      _id = R.id.iv_user_grade;
      ivUserGrade = rootView.findViewById(_id);
      if (ivUserGrade == null) {
        break missingId;
      }

      RatioImageView ivUserInfor;
      _id = R.id.iv_user_infor;
      ivUserInfor = rootView.findViewById(_id);
      if (ivUserInfor == null) {
        break missingId;
      }

      ImageView ivUserMedalWallGo;
      _id = R.id.iv_user_medal_wall_go;
      ivUserMedalWallGo = rootView.findViewById(_id);
      if (ivUserMedalWallGo == null) {
        break missingId;
      }

      // The second medal wall arrow is looked up by a separate id, and its absence does not stop
      // binding, while the first arrow's absence does.
      ImageView ivUserMedalWallGo2;
      _id = R.id.iv_user_medal_wall_go2;
      ivUserMedalWallGo2 = rootView.findViewById(_id);

      ImageView ivV;
      _id = R.id.iv_v;
      ivV = rootView.findViewById(_id);
      if (ivV == null) {
        break missingId;
      }

      ImageView ivVip;
      _id = R.id.iv_vip;
      ivVip = rootView.findViewById(_id);
      if (ivVip == null) {
        break missingId;
      }

      LinearLayout llAge;
      _id = R.id.ll_age;
      llAge = rootView.findViewById(_id);
      if (llAge == null) {
        break missingId;
      }

      RoundLinearLayout llAnchorInfor;
      _id = R.id.ll_anchor_infor;
      llAnchorInfor = rootView.findViewById(_id);
      if (llAnchorInfor == null) {
        break missingId;
      }

      RoundConstraintLayout llBadge;
      _id = R.id.ll_badge;
      llBadge = rootView.findViewById(_id);
      if (llBadge == null) {
        break missingId;
      }

      LinearLayout llBottom;
      _id = R.id.ll_bottom;
      llBottom = rootView.findViewById(_id);
      if (llBottom == null) {
        break missingId;
      }

      LinearLayout llFamily;
      _id = R.id.ll_family;
      llFamily = rootView.findViewById(_id);
      if (llFamily == null) {
        break missingId;
      }

      RoundLinearLayout llLoveOuter;
      _id = R.id.ll_love_outer;
      llLoveOuter = rootView.findViewById(_id);
      if (llLoveOuter == null) {
        break missingId;
      }

      LinearLayout llPosition;
      _id = R.id.ll_position;
      llPosition = rootView.findViewById(_id);
      if (llPosition == null) {
        break missingId;
      }

      // ll_top is required even though its type is plain View; only a missing id fails here, never
      // the class.
      View llTop;
      _id = R.id.ll_top;
      llTop = rootView.findViewById(_id);
      if (llTop == null) {
        break missingId;
      }

      LinearLayout llWealth;
      _id = R.id.llWealth;
      llWealth = rootView.findViewById(_id);
      if (llWealth == null) {
        break missingId;
      }

      LabelsView lvLabel;
      _id = R.id.lv_label;
      lvLabel = rootView.findViewById(_id);
      if (lvLabel == null) {
        break missingId;
      }

      RoundTextView medalWallBg;
      _id = R.id.medalWallBg;
      medalWallBg = rootView.findViewById(_id);
      if (medalWallBg == null) {
        break missingId;
      }

      ImageView nobleImg;
      _id = R.id.nobleImg;
      nobleImg = rootView.findViewById(_id);
      if (nobleImg == null) {
        break missingId;
      }

      // Optional: a layout without personal_info_scrollview still binds, and the field is stored
      // as null.
      ScrollView personalInfoScrollview;
      _id = R.id.personal_info_scrollview;
      personalInfoScrollview = rootView.findViewById(_id);

      ProgressView pvAnchor;
      _id = R.id.pv_anchor;
      pvAnchor = rootView.findViewById(_id);
      if (pvAnchor == null) {
        break missingId;
      }

      ProgressView pvUser;
      _id = R.id.pv_user;
      pvUser = rootView.findViewById(_id);
      if (pvUser == null) {
        break missingId;
      }

      // Casts the root instead of looking up an id, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the NullPointerException used for missing ids.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      RoundRelativeLayout rlUserInfor;
      _id = R.id.rl_user_infor;
      rlUserInfor = rootView.findViewById(_id);
      if (rlUserInfor == null) {
        break missingId;
      }

      RecyclerView rvBadge;
      _id = R.id.rv_badge;
      rvBadge = rootView.findViewById(_id);
      if (rvBadge == null) {
        break missingId;
      }

      RecyclerView rvDynamic;
      _id = R.id.rv_dynamic;
      rvDynamic = rootView.findViewById(_id);
      if (rvDynamic == null) {
        break missingId;
      }

      // The lookup is typed as PersonalInfoDialogImageView, so the layout must declare that class,
      // or a subclass, for rv_giftwall_anchor.
      PersonalInfoDialogImageView rvGiftwallAnchor;
      _id = R.id.rv_giftwall_anchor;
      rvGiftwallAnchor = rootView.findViewById(_id);
      if (rvGiftwallAnchor == null) {
        break missingId;
      }

      // Optional companion image; null does not affect rvGiftwallAnchor, which is required.
      ImageView rvGiftwallAnchorIv;
      _id = R.id.rv_giftwall_anchor_iv;
      rvGiftwallAnchorIv = rootView.findViewById(_id);

      PersonalInfoDialogImageView rvMedalWall;
      _id = R.id.rv_medal_wall;
      rvMedalWall = rootView.findViewById(_id);
      if (rvMedalWall == null) {
        break missingId;
      }

      RecyclerView rvNewDynamic;
      _id = R.id.rv_new_dynamic;
      rvNewDynamic = rootView.findViewById(_id);
      if (rvNewDynamic == null) {
        break missingId;
      }

      HorizontalScrollView scrollBottom;
      _id = R.id.scroll_bottom;
      scrollBottom = rootView.findViewById(_id);
      if (scrollBottom == null) {
        break missingId;
      }

      TextView tvAge;
      _id = R.id.tv_age;
      tvAge = rootView.findViewById(_id);
      if (tvAge == null) {
        break missingId;
      }

      TextView tvAnchorContent;
      _id = R.id.tv_anchor_content;
      tvAnchorContent = rootView.findViewById(_id);
      if (tvAnchorContent == null) {
        break missingId;
      }

      TextView tvAnchorGrade;
      _id = R.id.tv_anchor_grade;
      tvAnchorGrade = rootView.findViewById(_id);
      if (tvAnchorGrade == null) {
        break missingId;
      }

      TextView tvAnchorLove;
      _id = R.id.tv_anchor_love;
      tvAnchorLove = rootView.findViewById(_id);
      if (tvAnchorLove == null) {
        break missingId;
      }

      TextView tvAnchorUpgrade;
      _id = R.id.tv_anchor_upgrade;
      tvAnchorUpgrade = rootView.findViewById(_id);
      if (tvAnchorUpgrade == null) {
        break missingId;
      }

      TextView tvAt;
      _id = R.id.tv_at;
      tvAt = rootView.findViewById(_id);
      if (tvAt == null) {
        break missingId;
      }

      TextView tvAttention;
      _id = R.id.tv_attention;
      tvAttention = rootView.findViewById(_id);
      if (tvAttention == null) {
        break missingId;
      }

      // tv_badge is optional, while rv_badge and ll_badge above are required.
      TextView tvBadge;
      _id = R.id.tv_badge;
      tvBadge = rootView.findViewById(_id);

      TextView tvDynamic;
      _id = R.id.tv_dynamic;
      tvDynamic = rootView.findViewById(_id);
      if (tvDynamic == null) {
        break missingId;
      }

      TextView tvFamily;
      _id = R.id.tv_family;
      tvFamily = rootView.findViewById(_id);
      if (tvFamily == null) {
        break missingId;
      }

      TextView tvForbidden;
      _id = R.id.tv_forbidden;
      tvForbidden = rootView.findViewById(_id);
      if (tvForbidden == null) {
        break missingId;
      }

      TextView tvGift;
      _id = R.id.tv_gift;
      tvGift = rootView.findViewById(_id);
      if (tvGift == null) {
        break missingId;
      }

      TextView tvGiftExhibitionNum;
      _id = R.id.tvGiftExhibitionNum;
      tvGiftExhibitionNum = rootView.findViewById(_id);

      TextView tvGiftPictorialDesc;
      _id = R.id.tvGiftPictorialDesc;
      tvGiftPictorialDesc = rootView.findViewById(_id);

      TextView tvGreet;
      _id = R.id.tv_greet;
      tvGreet = rootView.findViewById(_id);
      if (tvGreet == null) {
        break missingId;
      }

      TextView tvManage;
      _id = R.id.tv_manage;
      tvManage = rootView.findViewById(_id);
      if (tvManage == null) {
        break missingId;
      }

      TextView tvMedalWall;
      _id = R.id.tv_medal_wall;
      tvMedalWall = rootView.findViewById(_id);

      TextView tvMore;
      _id = R.id.tv_more;
      tvMore = rootView.findViewById(_id);
      if (tvMore == null) {
        break missingId;
      }

      // Example: in a layout without tv_name, lookups succeed up to tv_more, then tvName is null,
      // _id equals R.id.tv_name, and the exception names that id.
      TextView tvName;
      _id = R.id.tv_name;
      tvName = rootView.findViewById(_id);
      if (tvName == null) {
        break missingId;
      }

      TextView tvNum;
      _id = R.id.tv_num;
      tvNum = rootView.findViewById(_id);
      if (tvNum == null) {
        break missingId;
      }

      TextView tvOut;
      _id = R.id.tv_out;
      tvOut = rootView.findViewById(_id);
      if (tvOut == null) {
        break missingId;
      }

      // Optional RoundTextView; stored as null when tv_personal_bg is absent.
      RoundTextView tvPersonalBg;
      _id = R.id.tv_personal_bg;
      tvPersonalBg = rootView.findViewById(_id);

      TextView tvPosition;
      _id = R.id.tv_position;
      tvPosition = rootView.findViewById(_id);
      if (tvPosition == null) {
        break missingId;
      }

      TextView tvReport;
      _id = R.id.tv_report;
      tvReport = rootView.findViewById(_id);
      if (tvReport == null) {
        break missingId;
      }

      TextView tvSign;
      _id = R.id.tv_sign;
      tvSign = rootView.findViewById(_id);
      if (tvSign == null) {
        break missingId;
      }

      // Optional lookup; _id is reassigned at the next lookup, so a missing tvTips is never
      // reported.
      TextView tvTips;
      _id = R.id.tvTips;
      tvTips = rootView.findViewById(_id);

      TextView tvUserGiftPictorialContent;
      _id = R.id.tv_user_gift_pictorial_content;
      tvUserGiftPictorialContent = rootView.findViewById(_id);

      TextView tvUserGrade;
      _id = R.id.tv_user_grade;
      tvUserGrade = rootView.findViewById(_id);
      if (tvUserGrade == null) {
        break missingId;
      }

      TextView tvUserUpgrade;
      _id = R.id.tv_user_upgrade;
      tvUserUpgrade = rootView.findViewById(_id);
      if (tvUserUpgrade == null) {
        break missingId;
      }

      TextView tvWatch;
      _id = R.id.tv_watch;
      tvWatch = rootView.findViewById(_id);
      if (tvWatch == null) {
        break missingId;
      }

      ImageView userDanIv;
      _id = R.id.userDanIv;
      userDanIv = rootView.findViewById(_id);
      if (userDanIv == null) {
        break missingId;
      }

      RoundConstraintLayout userDanLayout;
      _id = R.id.userDanLayout;
      userDanLayout = rootView.findViewById(_id);
      if (userDanLayout == null) {
        break missingId;
      }

      // Required PersonalInfoDialogImageView; a missing user_medal_wall_layout stops binding.
      PersonalInfoDialogImageView userMedalWallLayout;
      _id = R.id.user_medal_wall_layout;
      userMedalWallLayout = rootView.findViewById(_id);
      if (userMedalWallLayout == null) {
        break missingId;
      }

      LinearLayout videoFrameLayout;
      _id = R.id.videoFrameLayout;
      videoFrameLayout = rootView.findViewById(_id);
      if (videoFrameLayout == null) {
        break missingId;
      }

      TextView videoFrameOpt;
      _id = R.id.videoFrameOpt;
      videoFrameOpt = rootView.findViewById(_id);
      if (videoFrameOpt == null) {
        break missingId;
      }

      // The video layouts and their option texts are all required; each one is checked right after
      // its lookup.
      LinearLayout videoVolumeLayout;
      _id = R.id.videoVolumeLayout;
      videoVolumeLayout = rootView.findViewById(_id);
      if (videoVolumeLayout == null) {
        break missingId;
      }

      TextView videoVolumeOpt;
      _id = R.id.videoVolumeOpt;
      videoVolumeOpt = rootView.findViewById(_id);
      if (videoVolumeOpt == null) {
        break missingId;
      }

      View viewLine;
      // Names the same R class as the import, because the packages match, so this lookup behaves
      // like all the others.
      _id = velnelio.m55lp.xizjl.R.id.view_line;
      viewLine = rootView.findViewById(_id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order exactly. Many
      // share a type, so swapping two TextViews still compiles but fills the wrong fields.
      return new DialogPersonalInforBinding((RelativeLayout) rootView, addFriendTv, clDynamic,
          clUserGiftPictorial, clUserMedalWall, consGiftExhibition, consGiftPictorial, consGiftWall,
          consMedalWall, danTitleTv, flAnchorGrade, flAnchorOuter, flDynamic, flDynamicTop, flUserGrade,
          flUserOuter, giftExhibitionTitle, giftPictorialTitle, giftWallBg, giftwallTitle, headBg,
          infoContainerLayout, ivAge, ivAnchor, ivBadgeMore, ivCardBg, ivDynamicGo,
          ivGiftExhibitionCollect, ivHead, ivHeadPlacehold, ivLove, ivMedalWallGo, ivSuperHeadFrame,
          ivSuperHuiZhang, ivSuperTop, ivUser, ivUserGodName, ivUserGrade, ivUserInfor,
          ivUserMedalWallGo, ivUserMedalWallGo2, ivV, ivVip, llAge, llAnchorInfor, llBadge, llBottom,
          llFamily, llLoveOuter, llPosition, llTop, llWealth, lvLabel, medalWallBg, nobleImg,
          personalInfoScrollview, pvAnchor, pvUser, rlRoot, rlUserInfor, rvBadge, rvDynamic,
          rvGiftwallAnchor, rvGiftwallAnchorIv, rvMedalWall, rvNewDynamic, scrollBottom, tvAge,
          tvAnchorContent, tvAnchorGrade, tvAnchorLove, tvAnchorUpgrade, tvAt, tvAttention, tvBadge,
          tvDynamic, tvFamily, tvForbidden, tvGift, tvGiftExhibitionNum, tvGiftPictorialDesc, tvGreet,
          tvManage, tvMedalWall, tvMore, tvName, tvNum, tvOut, tvPersonalBg, tvPosition, tvReport,
          tvSign, tvTips, tvUserGiftPictorialContent, tvUserGrade, tvUserUpgrade, tvWatch, userDanIv,
          userDanLayout, userMedalWallLayout, videoFrameLayout, videoFrameOpt, videoVolumeLayout,
          videoVolumeOpt, viewLine);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name, and it throws Resources.NotFoundException if the id is not a known
    // resource.
    String resourceName = rootView.getResources().getResourceName(_id);
    // Throwing here, rather than returning null, keeps bind's NonNull return true; the message
    // ends with the resource name of the first required view that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
