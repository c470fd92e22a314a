/*
 * Exposes the view_gift_pictorial_book_home layout as typed fields. inflate builds the tree and
 * passes its root to bind. bind checks twenty children by ID in a fixed order and throws on the
 * first that is absent, so every field of a returned binding is non-null. The root does double
 * duty: it is stored both as rootView and as consGiftPictorialParent. The groups, images, list,
 * animation view and labels all come from that one lookup pass and do not change after
 * construction.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ViewGiftPictorialBookHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root itself, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout consGiftPictorialParent;

  /**
   * A ConstraintLayout Group sets the visibility of all its referenced views together. gpNoData
   * and gpSvg therefore let callers show or hide those sets with one call.
   */
  @NonNull
  public final Group gpNoData;

  @NonNull
  public final Group gpSvg;

  /**
   * A Guideline is an invisible positioning helper for constraints, yet bind still requires it to
   * be present.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivGiftPictorialBookBack;

  @NonNull
  public final ImageView ivGiftPictorialBookRule;

  @NonNull
  public final ImageView ivGiftPictorialBookTab;

  @NonNull
  public final ImageView ivGiftPictorialNoData;

  @NonNull
  public final ImageView ivGiftPictorialTabSelect;

  @NonNull
  public final ImageView ivSvgBag;

  @NonNull
  public final RecyclerView rvGiftPictorialBook;

  /**
   * SVGAImageView comes from the svgaplayer library and plays SVGA animations.
   */
  @NonNull
  public final SVGAImageView svgGiftPictorialGet;

  @NonNull
  public final TextView tvGiftPictorialBookTitle;

  @NonNull
  public final TextView tvGiftPictorialBtn;

  @NonNull
  public final TextView tvGiftPictorialCollectable;

  @NonNull
  public final TextView tvGiftPictorialCollected;

  @NonNull
  public final TextView tvGiftPictorialNoData;

  @NonNull
  public final TextView tvGiftPictorialSvgName;

  @NonNull
  public final TextView tvSvgJump;

  /**
   * RoundTextView is the app's own TextView type. The view found at tv_svg_num must be one, or
   * bind fails.
   */
  @NonNull
  public final RoundTextView tvSvgNum;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSvg;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ViewGiftPictorialBookHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consGiftPictorialParent, @NonNull Group gpNoData,
      @NonNull Group gpSvg, @NonNull Guideline guideline3, @NonNull ImageView ivGiftPictorialBookBack,
      @NonNull ImageView ivGiftPictorialBookRule, @NonNull ImageView ivGiftPictorialBookTab,
      @NonNull ImageView ivGiftPictorialNoData, @NonNull ImageView ivGiftPictorialTabSelect,
      @NonNull ImageView ivSvgBag, @NonNull RecyclerView rvGiftPictorialBook,
      @NonNull SVGAImageView svgGiftPictorialGet, @NonNull TextView tvGiftPictorialBookTitle,
      @NonNull TextView tvGiftPictorialBtn, @NonNull TextView tvGiftPictorialCollectable,
      @NonNull TextView tvGiftPictorialCollected, @NonNull TextView tvGiftPictorialNoData,
      @NonNull TextView tvGiftPictorialSvgName, @NonNull TextView tvSvgJump,
      @NonNull RoundTextView tvSvgNum, @NonNull View viewSvg) {
    this.rootView = rootView;
    this.consGiftPictorialParent = consGiftPictorialParent;
    this.gpNoData = gpNoData;
    this.gpSvg = gpSvg;
    this.guideline3 = guideline3;
    this.ivGiftPictorialBookBack = ivGiftPictorialBookBack;
    this.ivGiftPictorialBookRule = ivGiftPictorialBookRule;
    this.ivGiftPictorialBookTab = ivGiftPictorialBookTab;
    this.ivGiftPictorialNoData = ivGiftPictorialNoData;
    this.ivGiftPictorialTabSelect = ivGiftPictorialTabSelect;
    this.ivSvgBag = ivSvgBag;
    this.rvGiftPictorialBook = rvGiftPictorialBook;
    this.svgGiftPictorialGet = svgGiftPictorialGet;
    this.tvGiftPictorialBookTitle = tvGiftPictorialBookTitle;
    this.tvGiftPictorialBtn = tvGiftPictorialBtn;
    this.tvGiftPictorialCollectable = tvGiftPictorialCollectable;
    this.tvGiftPictorialCollected = tvGiftPictorialCollected;
    this.tvGiftPictorialNoData = tvGiftPictorialNoData;
    this.tvGiftPictorialSvgName = tvGiftPictorialSvgName;
    this.tvSvgJump = tvSvgJump;
    this.tvSvgNum = tvSvgNum;
    this.viewSvg = viewSvg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftPictorialBookHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftPictorialBookHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent lend layout params without attaching. addView then attaches by
    // hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gift_pictorial_book_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftPictorialBookHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed here because the root itself is this view. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout consGiftPictorialParent = (ConstraintLayout) rootView;

      // From here, each step stores its ID in id first. When a lookup returns null, the break
      // leaves id naming that child, and nothing after it is searched.
      id = R.id.gp_no_data;
      Group gpNoData = rootView.findViewById(id);
      if (gpNoData == null) {
        break missingId;
      }

      id = R.id.gp_svg;
      Group gpSvg = rootView.findViewById(id);
      if (gpSvg == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_book_back;
      ImageView ivGiftPictorialBookBack = rootView.findViewById(id);
      if (ivGiftPictorialBookBack == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_book_rule;
      ImageView ivGiftPictorialBookRule = rootView.findViewById(id);
      if (ivGiftPictorialBookRule == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_book_tab;
      ImageView ivGiftPictorialBookTab = rootView.findViewById(id);
      if (ivGiftPictorialBookTab == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_no_data;
      ImageView ivGiftPictorialNoData = rootView.findViewById(id);
      if (ivGiftPictorialNoData == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_tab_select;
      ImageView ivGiftPictorialTabSelect = rootView.findViewById(id);
      if (ivGiftPictorialTabSelect == null) {
        break missingId;
      }

      id = R.id.iv_svg_bag;
      ImageView ivSvgBag = rootView.findViewById(id);
      if (ivSvgBag == null) {
        break missingId;
      }

      id = R.id.rv_gift_pictorial_book;
      RecyclerView rvGiftPictorialBook = rootView.findViewById(id);
      if (rvGiftPictorialBook == null) {
        break missingId;
      }

      id = R.id.svg_gift_pictorial_get;
      SVGAImageView svgGiftPictorialGet = rootView.findViewById(id);
      if (svgGiftPictorialGet == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_book_title;
      TextView tvGiftPictorialBookTitle = rootView.findViewById(id);
      if (tvGiftPictorialBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_btn;
      TextView tvGiftPictorialBtn = rootView.findViewById(id);
      if (tvGiftPictorialBtn == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_collectable;
      TextView tvGiftPictorialCollectable = rootView.findViewById(id);
      if (tvGiftPictorialCollectable == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_collected;
      TextView tvGiftPictorialCollected = rootView.findViewById(id);
      if (tvGiftPictorialCollected == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_no_data;
      TextView tvGiftPictorialNoData = rootView.findViewById(id);
      if (tvGiftPictorialNoData == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_svg_name;
      TextView tvGiftPictorialSvgName = rootView.findViewById(id);
      if (tvGiftPictorialSvgName == null) {
        break missingId;
      }

      id = R.id.tv_svg_jump;
      TextView tvSvgJump = rootView.findViewById(id);
      if (tvSvgJump == null) {
        break missingId;
      }

      id = R.id.tv_svg_num;
      // findViewById takes its return type from the variable. A view of another class at
      // tv_svg_num would therefore throw ClassCastException here rather than return null.
      RoundTextView tvSvgNum = rootView.findViewById(id);
      if (tvSvgNum == null) {
        break missingId;
      }

      id = R.id.view_svg;
      View viewSvg = rootView.findViewById(id);
      if (viewSvg == null) {
        break missingId;
      }

      // Reaching this return means all twenty lookups succeeded. The root is passed both as
      // rootView and as consGiftPictorialParent.
      return new ViewGiftPictorialBookHomeBinding((ConstraintLayout) rootView,
          consGiftPictorialParent, gpNoData, gpSvg, guideline3, ivGiftPictorialBookBack,
          ivGiftPictorialBookRule, ivGiftPictorialBookTab, ivGiftPictorialNoData,
          ivGiftPictorialTabSelect, ivSvgBag, rvGiftPictorialBook, svgGiftPictorialGet,
          tvGiftPictorialBookTitle, tvGiftPictorialBtn, tvGiftPictorialCollectable,
          tvGiftPictorialCollected, tvGiftPictorialNoData, tvGiftPictorialSvgName, tvSvgJump,
          tvSvgNum, viewSvg);
    }
    // Example: with gp_no_data present but gp_svg absent, the second lookup breaks, id holds
    // R.id.gp_svg, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
