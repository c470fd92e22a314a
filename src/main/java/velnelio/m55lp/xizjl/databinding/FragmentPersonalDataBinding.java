/*
 * Binds the views of the fragment_personal_data layout to typed, final fields so callers can reach
 * them without repeating lookups. Both inflate overloads inflate the layout resource, optionally
 * attach it to a parent, and pass the root to bind. bind resolves every required child by id and
 * hands them all to the private constructor. bind can also be called directly on any already-built
 * tree whose root is a RelativeLayout and that contains all these ids. Every field is set once in
 * the constructor and never reassigned, and no instance is created unless every lookup succeeded.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.AutomaticScrollView;
import velnelio.m55lp.xizjl.view.LabelsView;
import velnelio.m55lp.xizjl.view.RatioImageView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;
import velnelio.m55lp.xizjl.view.verticalbanner.VerticalBannerView;

public final class FragmentPersonalDataBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind stores this same object both here and in rlRoot,
   * so the two always refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout consGiftExhibition;

  @NonNull
  public final ConstraintLayout consGiftPictorialBook;

  @NonNull
  public final FrameLayout flShop;

  @NonNull
  public final FrameLayout flWealthLevel;

  @NonNull
  public final RecyclerView giftExhibitionRecycler;

  @NonNull
  public final TextView giftExhibitionTitle;

  @NonNull
  public final ImageView giftExhibitionToRight;

  @NonNull
  public final TextView giftExhibitionWallNum;

  @NonNull
  public final TextView giftExhibitionWallNum1;

  @NonNull
  public final RecyclerView giftPictorialRecycler;

  @NonNull
  public final TextView giftPictorialTitle;

  @NonNull
  public final ImageView giftPictorialToRight;

  @NonNull
  public final TextView giftWallNum1;

  @NonNull
  public final TextView giftWallNum2;

  @NonNull
  public final TextView giftWallNum3;

  @NonNull
  public final RecyclerView giftWallRecy;

  @NonNull
  public final TextView giftWallTitle;

  @NonNull
  public final ImageView giftWallToRight;

  @NonNull
  public final ConstraintLayout giftWallView;

  @NonNull
  public final ImageView ivCreditEvel;

  @NonNull
  public final ImageView ivCreditEvelUp;

  @NonNull
  public final RatioImageView ivHeadBg;

  @NonNull
  public final ImageView ivWealthLevel;

  /**
   * lineView and viewLine are separate fields bound to different ids. viewLine's id is taken from
   * another package's R class, as shown in bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAnchorInfor;

  @NonNull
  public final LinearLayout llCreditEvel;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LabelsView lvLabel;

  @NonNull
  public final TextView medalWallNum1;

  @NonNull
  public final TextView medalWallNum2;

  @NonNull
  public final TextView medalWallNum3;

  @NonNull
  public final RecyclerView medalWallRecy;

  @NonNull
  public final TextView medalWallTitle;

  @NonNull
  public final ImageView medalWallToRight;

  @NonNull
  public final ConstraintLayout medalWallView;

  @NonNull
  public final ProgressBar progressbarGrade;

  /**
   * Not found by id. bind casts the root itself into this field, so it is the identical object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final AutomaticScrollView svAutomatic;

  @NonNull
  public final RoundTextView tvAccount;

  @NonNull
  public final TextView tvAccountid;

  @NonNull
  public final TextView tvConstellat;

  @NonNull
  public final TextView tvGradeNum;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelEmpty;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final VerticalBannerView verticalBanner;

  @NonNull
  public final View viewLine;

  private FragmentPersonalDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout consGiftExhibition,
      @NonNull ConstraintLayout consGiftPictorialBook, @NonNull FrameLayout flShop,
      @NonNull FrameLayout flWealthLevel, @NonNull RecyclerView giftExhibitionRecycler,
      @NonNull TextView giftExhibitionTitle, @NonNull ImageView giftExhibitionToRight,
      @NonNull TextView giftExhibitionWallNum, @NonNull TextView giftExhibitionWallNum1,
      @NonNull RecyclerView giftPictorialRecycler, @NonNull TextView giftPictorialTitle,
      @NonNull ImageView giftPictorialToRight, @NonNull TextView giftWallNum1,
      @NonNull TextView giftWallNum2, @NonNull TextView giftWallNum3,
      @NonNull RecyclerView giftWallRecy, @NonNull TextView giftWallTitle,
      @NonNull ImageView giftWallToRight, @NonNull ConstraintLayout giftWallView,
      @NonNull ImageView ivCreditEvel, @NonNull ImageView ivCreditEvelUp,
      @NonNull RatioImageView ivHeadBg, @NonNull ImageView ivWealthLevel, @NonNull View lineView,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llAnchorInfor,
      @NonNull LinearLayout llCreditEvel, @NonNull LinearLayout llId, @NonNull LinearLayout llLabel,
      @NonNull LabelsView lvLabel, @NonNull TextView medalWallNum1, @NonNull TextView medalWallNum2,
      @NonNull TextView medalWallNum3, @NonNull RecyclerView medalWallRecy,
      @NonNull TextView medalWallTitle, @NonNull ImageView medalWallToRight,
      @NonNull ConstraintLayout medalWallView, @NonNull ProgressBar progressbarGrade,
      @NonNull RelativeLayout rlRoot, @NonNull AutomaticScrollView svAutomatic,
      @NonNull RoundTextView tvAccount, @NonNull TextView tvAccountid,
      @NonNull TextView tvConstellat, @NonNull TextView tvGradeNum, @NonNull TextView tvId,
      @NonNull TextView tvIndustry, @NonNull TextView tvInfor, @NonNull TextView tvLabel,
      @NonNull TextView tvLabelEmpty, @NonNull TextView tvLive, @NonNull TextView tvPosition,
      @NonNull TextView tvSign, @NonNull VerticalBannerView verticalBanner, @NonNull View viewLine) {
    this.rootView = rootView;
    this.consGiftExhibition = consGiftExhibition;
    this.consGiftPictorialBook = consGiftPictorialBook;
    this.flShop = flShop;
    this.flWealthLevel = flWealthLevel;
    this.giftExhibitionRecycler = giftExhibitionRecycler;
    this.giftExhibitionTitle = giftExhibitionTitle;
    this.giftExhibitionToRight = giftExhibitionToRight;
    this.giftExhibitionWallNum = giftExhibitionWallNum;
    this.giftExhibitionWallNum1 = giftExhibitionWallNum1;
    this.giftPictorialRecycler = giftPictorialRecycler;
    this.giftPictorialTitle = giftPictorialTitle;
    this.giftPictorialToRight = giftPictorialToRight;
    this.giftWallNum1 = giftWallNum1;
    this.giftWallNum2 = giftWallNum2;
    this.giftWallNum3 = giftWallNum3;
    this.giftWallRecy = giftWallRecy;
    this.giftWallTitle = giftWallTitle;
    this.giftWallToRight = giftWallToRight;
    this.giftWallView = giftWallView;
    this.ivCreditEvel = ivCreditEvel;
    this.ivCreditEvelUp = ivCreditEvelUp;
    this.ivHeadBg = ivHeadBg;
    this.ivWealthLevel = ivWealthLevel;
    this.lineView = lineView;
    this.llAccount = llAccount;
    this.llAnchorInfor = llAnchorInfor;
    this.llCreditEvel = llCreditEvel;
    this.llId = llId;
    this.llLabel = llLabel;
    this.lvLabel = lvLabel;
    this.medalWallNum1 = medalWallNum1;
    this.medalWallNum2 = medalWallNum2;
    this.medalWallNum3 = medalWallNum3;
    this.medalWallRecy = medalWallRecy;
    this.medalWallTitle = medalWallTitle;
    this.medalWallToRight = medalWallToRight;
    this.medalWallView = medalWallView;
    this.progressbarGrade = progressbarGrade;
    this.rlRoot = rlRoot;
    this.svAutomatic = svAutomatic;
    this.tvAccount = tvAccount;
    this.tvAccountid = tvAccountid;
    this.tvConstellat = tvConstellat;
    this.tvGradeNum = tvGradeNum;
    this.tvId = tvId;
    this.tvIndustry = tvIndustry;
    this.tvInfor = tvInfor;
    this.tvLabel = tvLabel;
    this.tvLabelEmpty = tvLabelEmpty;
    this.tvLive = tvLive;
    this.tvPosition = tvPosition;
    this.tvSign = tvSign;
    this.verticalBanner = verticalBanner;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
    // RelativeLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes are not applied. A caller that later adds the view to a container must
    // pass its own params or accept the defaults addView generates.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With true, LayoutInflater
    // returns the parent instead of the layout root, and bind would then search and cast the wrong
    // view. Passing the parent here still lets the root's layout_ attributes be resolved against
    // it.
    View root = inflater.inflate(R.layout.fragment_personal_data, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so with attachToParent true the view is already inside the parent
    // if a missing id then throws.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDataBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A labeled block replaces nested ifs. Each failed lookup breaks out past the return and lands
    // on the throw below, with id still holding the resource id that failed.
    missingId: {
      // id is reassigned before every lookup, so after any break it names exactly the view that
      // was not found. Lookups run top to bottom, so when several views are absent only the first
      // in this order is reported. For example, with both tv_id and tv_sign missing, tv_id is
      // named.
      id = R.id.consGiftExhibition;
      // findViewById is generic and infers its target type from the variable. If the layout holds
      // a view of another class under this id, the assignment fails with ClassCastException rather
      // than the missing-view exception. The search covers rootView and all its descendants, so a
      // matching id anywhere in the tree passes the check.
      ConstraintLayout consGiftExhibition = rootView.findViewById(id);
      if (consGiftExhibition == null) {
        break missingId;
      }

      id = R.id.consGiftPictorialBook;
      ConstraintLayout consGiftPictorialBook = rootView.findViewById(id);
      if (consGiftPictorialBook == null) {
        break missingId;
      }

      id = R.id.fl_shop;
      FrameLayout flShop = rootView.findViewById(id);
      if (flShop == null) {
        break missingId;
      }

      id = R.id.fl_wealth_level;
      FrameLayout flWealthLevel = rootView.findViewById(id);
      if (flWealthLevel == null) {
        break missingId;
      }

      id = R.id.giftExhibitionRecycler;
      RecyclerView giftExhibitionRecycler = rootView.findViewById(id);
      if (giftExhibitionRecycler == null) {
        break missingId;
      }

      id = R.id.giftExhibitionTitle;
      TextView giftExhibitionTitle = rootView.findViewById(id);
      if (giftExhibitionTitle == null) {
        break missingId;
      }

      id = R.id.gift_exhibition_to_right;
      ImageView giftExhibitionToRight = rootView.findViewById(id);
      if (giftExhibitionToRight == null) {
        break missingId;
      }

      id = R.id.giftExhibitionWallNum;
      TextView giftExhibitionWallNum = rootView.findViewById(id);
      if (giftExhibitionWallNum == null) {
        break missingId;
      }

      id = R.id.gift_exhibition_wall_num_1;
      TextView giftExhibitionWallNum1 = rootView.findViewById(id);
      if (giftExhibitionWallNum1 == null) {
        break missingId;
      }

      id = R.id.giftPictorialRecycler;
      RecyclerView giftPictorialRecycler = rootView.findViewById(id);
      if (giftPictorialRecycler == null) {
        break missingId;
      }

      id = R.id.giftPictorialTitle;
      TextView giftPictorialTitle = rootView.findViewById(id);
      if (giftPictorialTitle == null) {
        break missingId;
      }

      id = R.id.giftPictorialToRight;
      ImageView giftPictorialToRight = rootView.findViewById(id);
      if (giftPictorialToRight == null) {
        break missingId;
      }

      id = R.id.gift_wall_num_1;
      TextView giftWallNum1 = rootView.findViewById(id);
      if (giftWallNum1 == null) {
        break missingId;
      }

      id = R.id.gift_wall_num_2;
      TextView giftWallNum2 = rootView.findViewById(id);
      if (giftWallNum2 == null) {
        break missingId;
      }

      id = R.id.gift_wall_num_3;
      TextView giftWallNum3 = rootView.findViewById(id);
      if (giftWallNum3 == null) {
        break missingId;
      }

      id = R.id.gift_wall_recy;
      RecyclerView giftWallRecy = rootView.findViewById(id);
      if (giftWallRecy == null) {
        break missingId;
      }

      id = R.id.gift_wall_title;
      TextView giftWallTitle = rootView.findViewById(id);
      if (giftWallTitle == null) {
        break missingId;
      }

      id = R.id.gift_wall_to_right;
      ImageView giftWallToRight = rootView.findViewById(id);
      if (giftWallToRight == null) {
        break missingId;
      }

      id = R.id.giftWallView;
      ConstraintLayout giftWallView = rootView.findViewById(id);
      if (giftWallView == null) {
        break missingId;
      }

      id = R.id.iv_credit_evel;
      ImageView ivCreditEvel = rootView.findViewById(id);
      if (ivCreditEvel == null) {
        break missingId;
      }

      id = R.id.iv_credit_evel_up;
      ImageView ivCreditEvelUp = rootView.findViewById(id);
      if (ivCreditEvelUp == null) {
        break missingId;
      }

      // RatioImageView is an app view class. This lookup only succeeds if the layout declares that
      // class, or a subclass, under iv_head_bg.
      id = R.id.iv_head_bg;
      RatioImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_wealth_level;
      ImageView ivWealthLevel = rootView.findViewById(id);
      if (ivWealthLevel == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Declared as plain View, so any widget class under line_view is accepted without a cast
      // failure.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_anchor_infor;
      LinearLayout llAnchorInfor = rootView.findViewById(id);
      if (llAnchorInfor == null) {
        break missingId;
      }

      id = R.id.ll_credit_evel;
      LinearLayout llCreditEvel = rootView.findViewById(id);
      if (llCreditEvel == null) {
        break missingId;
      }

      id = R.id.ll_id;
      LinearLayout llId = rootView.findViewById(id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = rootView.findViewById(id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.lv_label;
      // LabelsView is an app view class, so the layout must declare that class or a subclass under
      // lv_label or the assignment throws ClassCastException.
      LabelsView lvLabel = rootView.findViewById(id);
      if (lvLabel == null) {
        break missingId;
      }

      id = R.id.medal_wall_num_1;
      TextView medalWallNum1 = rootView.findViewById(id);
      if (medalWallNum1 == null) {
        break missingId;
      }

      id = R.id.medal_wall_num_2;
      TextView medalWallNum2 = rootView.findViewById(id);
      if (medalWallNum2 == null) {
        break missingId;
      }

      id = R.id.medal_wall_num_3;
      TextView medalWallNum3 = rootView.findViewById(id);
      if (medalWallNum3 == null) {
        break missingId;
      }

      id = R.id.medal_wall_recy;
      RecyclerView medalWallRecy = rootView.findViewById(id);
      if (medalWallRecy == null) {
        break missingId;
      }

      id = R.id.medal_wall_title;
      TextView medalWallTitle = rootView.findViewById(id);
      if (medalWallTitle == null) {
        break missingId;
      }

      id = R.id.medal_wall_to_right;
      ImageView medalWallToRight = rootView.findViewById(id);
      if (medalWallToRight == null) {
        break missingId;
      }

      id = R.id.medalWallView;
      ConstraintLayout medalWallView = rootView.findViewById(id);
      if (medalWallView == null) {
        break missingId;
      }

      id = R.id.progressbar_grade;
      ProgressBar progressbarGrade = rootView.findViewById(id);
      if (progressbarGrade == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other class fails here with
      // ClassCastException. id is not updated because the root cannot be missing. If an earlier
      // lookup failed, this line is never reached.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.sv_automatic;
      // From here on, the lookups for the app's own custom classes (AutomaticScrollView,
      // RoundTextView and, further down, VerticalBannerView) follow the same rule: wrong class
      // means ClassCastException, no view means the break.
      AutomaticScrollView svAutomatic = rootView.findViewById(id);
      if (svAutomatic == null) {
        break missingId;
      }

      id = R.id.tv_account;
      RoundTextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_accountid;
      TextView tvAccountid = rootView.findViewById(id);
      if (tvAccountid == null) {
        break missingId;
      }

      id = R.id.tv_constellat;
      TextView tvConstellat = rootView.findViewById(id);
      if (tvConstellat == null) {
        break missingId;
      }

      id = R.id.tv_grade_num;
      TextView tvGradeNum = rootView.findViewById(id);
      if (tvGradeNum == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = rootView.findViewById(id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_infor;
      TextView tvInfor = rootView.findViewById(id);
      if (tvInfor == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_empty;
      TextView tvLabelEmpty = rootView.findViewById(id);
      if (tvLabelEmpty == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.vertical_banner;
      VerticalBannerView verticalBanner = rootView.findViewById(id);
      if (verticalBanner == null) {
        break missingId;
      }

      // This id is read from a different package's R class, not the app's. The layout must
      // therefore use that library's view_line id for the lookup to match. If the layout uses an
      // id of the same name from the app's own R, the numbers can differ and the lookup would
      // miss.
      id = velnelio.m55lp.xizjl.R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every check above has passed. The root is cast again for the first
      // parameter, so rootView and rlRoot end up holding the same object.
      return new FragmentPersonalDataBinding((RelativeLayout) rootView, consGiftExhibition,
          consGiftPictorialBook, flShop, flWealthLevel, giftExhibitionRecycler, giftExhibitionTitle,
          giftExhibitionToRight, giftExhibitionWallNum, giftExhibitionWallNum1,
          giftPictorialRecycler, giftPictorialTitle, giftPictorialToRight, giftWallNum1,
          giftWallNum2, giftWallNum3, giftWallRecy, giftWallTitle, giftWallToRight, giftWallView,
          ivCreditEvel, ivCreditEvelUp, ivHeadBg, ivWealthLevel, lineView, llAccount, llAnchorInfor,
          llCreditEvel, llId, llLabel, lvLabel, medalWallNum1, medalWallNum2, medalWallNum3,
          medalWallRecy, medalWallTitle, medalWallToRight, medalWallView, progressbarGrade, rlRoot,
          svAutomatic, tvAccount, tvAccountid, tvConstellat, tvGradeNum, tvId, tvIndustry, tvInfor,
          tvLabel, tvLabelEmpty, tvLive, tvPosition, tvSign, verticalBanner, viewLine);
    }
    // Turns the numeric id into its full resource name, in the package:id/entry form. For example,
    // if tv_sign was the missing view, the name ends in id/tv_sign, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown instead of returning null, so callers never
    // receive a partly bound instance. They must either supply a complete layout or catch this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
