/*
 * Holds typed references to the views of the fragment_gift_pictorial_book_detail layout whose IDs
 * are looked up in bind, so callers reach them as fields instead of searching the tree. inflate
 * builds the view tree from the layout, adds it to a parent only when asked, and passes the root
 * to bind. bind resolves each ID beneath that root in a fixed order and calls the private
 * constructor only when all of them resolve. A missing ID stops construction with an exception
 * naming the first ID not found, so no returned instance holds a null view field.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

/**
 * The constructor is private, so instances come only from bind; all fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class FragmentGiftPictorialBookDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as consGiftPictorial.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID: bind takes it as the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout consGiftPictorial;

  /**
   * Typed only as View because bind stores the lookup result without a cast, so any view class
   * under that ID is accepted.
   */
  @NonNull
  public final View giftPictorialRecyleBottom;

  @NonNull
  public final Group gpCollected;

  @NonNull
  public final Group gpCustomRule;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGiftPictorialBookContent;

  @NonNull
  public final ImageView ivGiftPictorialBookRule;

  @NonNull
  public final ImageView ivGiftPictorialDetailBack;

  @NonNull
  public final ImageView ivHourglass;

  @NonNull
  public final RoundLinearLayout ivSvgBg;

  @NonNull
  public final RoundLinearLayout linearCountDown;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBarGiftPictorialDetail;

  @NonNull
  public final RecyclerView rvGiftPictorialBookContentList;

  /**
   * SVGAImageView comes from the SVGA player library; bind casts to it, so the view under
   * svg_gift_pictorial_update must be that class or a subclass.
   */
  @NonNull
  public final SVGAImageView svgGiftPictorialUpdate;

  @NonNull
  public final TextView tvCustomRule;

  @NonNull
  public final TextView tvGiftPictorialBookContentHint;

  @NonNull
  public final TextView tvGiftPictorialBookContentNum;

  @NonNull
  public final TextView tvGiftPictorialBookContentTime;

  @NonNull
  public final TextView tvGiftPictorialDetailBtn;

  @NonNull
  public final TextView tvGiftPictorialDetailTitle;

  @NonNull
  public final TextView tvGiftPictorialSvgName;

  @NonNull
  public final TextView tvGiftPictorialUpdateProgress;

  @NonNull
  public final TextView tvHourglass;

  @NonNull
  public final View viewTouch;

  /**
   * Only stores references, because all lookups and null checks happen in bind first, so every
   * argument is non-null here. The argument order must match the call at the end of bind: many
   * neighbouring parameters share a type, so a swap would still compile but bind the wrong view.
   */
  private FragmentGiftPictorialBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consGiftPictorial, @NonNull View giftPictorialRecyleBottom,
      @NonNull Group gpCollected, @NonNull Group gpCustomRule, @NonNull ImageView ivBg,
      @NonNull ImageView ivGiftPictorialBookContent, @NonNull ImageView ivGiftPictorialBookRule,
      @NonNull ImageView ivGiftPictorialDetailBack, @NonNull ImageView ivHourglass,
      @NonNull RoundLinearLayout ivSvgBg, @NonNull RoundLinearLayout linearCountDown,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBarGiftPictorialDetail,
      @NonNull RecyclerView rvGiftPictorialBookContentList,
      @NonNull SVGAImageView svgGiftPictorialUpdate, @NonNull TextView tvCustomRule,
      @NonNull TextView tvGiftPictorialBookContentHint,
      @NonNull TextView tvGiftPictorialBookContentNum,
      @NonNull TextView tvGiftPictorialBookContentTime,
      @NonNull TextView tvGiftPictorialDetailBtn, @NonNull TextView tvGiftPictorialDetailTitle,
      @NonNull TextView tvGiftPictorialSvgName, @NonNull TextView tvGiftPictorialUpdateProgress,
      @NonNull TextView tvHourglass, @NonNull View viewTouch) {
    this.rootView = rootView;
    this.consGiftPictorial = consGiftPictorial;
    this.giftPictorialRecyleBottom = giftPictorialRecyleBottom;
    this.gpCollected = gpCollected;
    this.gpCustomRule = gpCustomRule;
    this.ivBg = ivBg;
    this.ivGiftPictorialBookContent = ivGiftPictorialBookContent;
    this.ivGiftPictorialBookRule = ivGiftPictorialBookRule;
    this.ivGiftPictorialDetailBack = ivGiftPictorialDetailBack;
    this.ivHourglass = ivHourglass;
    this.ivSvgBg = ivSvgBg;
    this.linearCountDown = linearCountDown;
    this.nestedScrollView = nestedScrollView;
    this.progressBarGiftPictorialDetail = progressBarGiftPictorialDetail;
    this.rvGiftPictorialBookContentList = rvGiftPictorialBookContentList;
    this.svgGiftPictorialUpdate = svgGiftPictorialUpdate;
    this.tvCustomRule = tvCustomRule;
    this.tvGiftPictorialBookContentHint = tvGiftPictorialBookContentHint;
    this.tvGiftPictorialBookContentNum = tvGiftPictorialBookContentNum;
    this.tvGiftPictorialBookContentTime = tvGiftPictorialBookContentTime;
    this.tvGiftPictorialDetailBtn = tvGiftPictorialDetailBtn;
    this.tvGiftPictorialDetailTitle = tvGiftPictorialDetailTitle;
    this.tvGiftPictorialSvgName = tvGiftPictorialSvgName;
    this.tvGiftPictorialUpdateProgress = tvGiftPictorialUpdateProgress;
    this.tvHourglass = tvHourglass;
    this.viewTouch = viewTouch;
  }

  /**
   * Returns the same root that bind received, which lets generic ViewBinding code reach the tree's
   * top view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root's layout parameters are not built for any parent, and the tree
   * is left unattached.
   */
  @NonNull
  public static FragmentGiftPictorialBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftPictorialBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; false keeps the
    // inflater from attaching, since attaching is done below under the caller's flag.
    View root = inflater.inflate(R.layout.fragment_gift_pictorial_book_detail, parent, false);
    // When attachToParent is true the parent is dereferenced here, so a non-null parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the same root serves both the parent and the returned
    // binding.
    return bind(root);
  }

  /**
   * Accepts a root already inflated elsewhere; it must be a ConstraintLayout, or the first cast
   * throws ClassCastException before any ID is checked.
   */
  @NonNull
  public static FragmentGiftPictorialBookDetailBinding bind(@NonNull View rootView) {
    ConstraintLayout consGiftPictorial = (ConstraintLayout) rootView;
    int id;
    // Labeled block: each step stores its ID in id before the lookup and breaks out on a null
    // result, so after an early exit id still holds the ID that was not found. Reaching the return
    // inside means every lookup succeeded.
    missingId: {
      // findViewById searches the root and its descendants; IDs are checked in this fixed order,
      // so when several are absent only the first is reported.
      id = R.id.gift_pictorial_recyle_bottom;
      View giftPictorialRecyleBottom = rootView.findViewById(id);
      if (giftPictorialRecyleBottom == null) {
        break missingId;
      }

      id = R.id.gp_collected;
      // Each cast assumes the layout declares the expected class under the ID; a view of another
      // type throws ClassCastException rather than taking the missing-ID path.
      Group gpCollected = (Group) rootView.findViewById(id);
      if (gpCollected == null) {
        break missingId;
      }

      id = R.id.gp_custom_rule;
      Group gpCustomRule = (Group) rootView.findViewById(id);
      if (gpCustomRule == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_book_content;
      ImageView ivGiftPictorialBookContent = (ImageView) rootView.findViewById(id);
      if (ivGiftPictorialBookContent == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_book_rule;
      ImageView ivGiftPictorialBookRule = (ImageView) rootView.findViewById(id);
      if (ivGiftPictorialBookRule == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_detail_back;
      ImageView ivGiftPictorialDetailBack = (ImageView) rootView.findViewById(id);
      if (ivGiftPictorialDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_hourglass;
      ImageView ivHourglass = (ImageView) rootView.findViewById(id);
      if (ivHourglass == null) {
        break missingId;
      }

      id = R.id.iv_svg_bg;
      RoundLinearLayout ivSvgBg = (RoundLinearLayout) rootView.findViewById(id);
      if (ivSvgBg == null) {
        break missingId;
      }

      id = R.id.linear_count_down;
      RoundLinearLayout linearCountDown = (RoundLinearLayout) rootView.findViewById(id);
      if (linearCountDown == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar_gift_pictorial_detail;
      ProgressBar progressBarGiftPictorialDetail = (ProgressBar) rootView.findViewById(id);
      if (progressBarGiftPictorialDetail == null) {
        break missingId;
      }

      id = R.id.rv_gift_pictorial_book_content_list;
      RecyclerView rvGiftPictorialBookContentList = (RecyclerView) rootView.findViewById(id);
      if (rvGiftPictorialBookContentList == null) {
        break missingId;
      }

      id = R.id.svg_gift_pictorial_update;
      SVGAImageView svgGiftPictorialUpdate = (SVGAImageView) rootView.findViewById(id);
      if (svgGiftPictorialUpdate == null) {
        break missingId;
      }

      id = R.id.tv_custom_rule;
      TextView tvCustomRule = (TextView) rootView.findViewById(id);
      if (tvCustomRule == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_book_content_hint;
      TextView tvGiftPictorialBookContentHint = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialBookContentHint == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_book_content_num;
      TextView tvGiftPictorialBookContentNum = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialBookContentNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_book_content_time;
      TextView tvGiftPictorialBookContentTime = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialBookContentTime == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_detail_btn;
      TextView tvGiftPictorialDetailBtn = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialDetailBtn == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_detail_title;
      TextView tvGiftPictorialDetailTitle = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_svg_name;
      TextView tvGiftPictorialSvgName = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialSvgName == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_update_progress;
      TextView tvGiftPictorialUpdateProgress = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialUpdateProgress == null) {
        break missingId;
      }

      id = R.id.tv_hourglass;
      TextView tvHourglass = (TextView) rootView.findViewById(id);
      if (tvHourglass == null) {
        break missingId;
      }

      id = R.id.view_touch;
      // Stored without a cast, like gift_pictorial_recyle_bottom, so only its presence is checked.
      View viewTouch = rootView.findViewById(id);
      if (viewTouch == null) {
        break missingId;
      }

      // The root is passed twice: once as the private rootView and once as consGiftPictorial, both
      // the same object.
      return new FragmentGiftPictorialBookDetailBinding((ConstraintLayout) rootView,
          consGiftPictorial, giftPictorialRecyleBottom, gpCollected, gpCustomRule, ivBg,
          ivGiftPictorialBookContent, ivGiftPictorialBookRule, ivGiftPictorialDetailBack,
          ivHourglass, ivSvgBg, linearCountDown, nestedScrollView, progressBarGiftPictorialDetail,
          rvGiftPictorialBookContentList, svgGiftPictorialUpdate, tvCustomRule,
          tvGiftPictorialBookContentHint, tvGiftPictorialBookContentNum,
          tvGiftPictorialBookContentTime, tvGiftPictorialDetailBtn, tvGiftPictorialDetailTitle,
          tvGiftPictorialSvgName, tvGiftPictorialUpdateProgress, tvHourglass, viewTouch);
    }
    // Reached only through a break, with id holding the first absent ID. For example, if
    // gp_collected is missing, the lookup of gift_pictorial_recyle_bottom succeeds, the break
    // leaves id at R.id.gp_collected, and getResourceName yields a name of the form
    // package:id/gp_collected.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a complete binding or this NullPointerException, whose message
    // joins the fixed prefix with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
