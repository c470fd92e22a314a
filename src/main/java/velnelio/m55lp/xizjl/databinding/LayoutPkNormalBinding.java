/*
 * Binds the views of the layout_pk_normal layout to typed fields: two ConstraintLayout containers,
 * image and SVGA animation views, two PkItemView items, a divider view and a set of text labels.
 * Several of these come as an unsuffixed view plus a 2-suffixed one. Both inflate methods create
 * the hierarchy and hand its root to bind, and bind can also take a root inflated elsewhere. bind
 * requires all twenty-nine views before it builds the holder. Otherwise it throws a
 * NullPointerException naming the first absent ID in lookup order.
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
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.PkItemView;
import velnelio.m55lp.xizjl.common.RoundRectSVGAImageView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutPkNormalBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, reachable only through getRoot. bind casts the passed view to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain ImageView slots. The cast in bind accepts any ImageView subclass in the layout under
   * these IDs.
   */
  @NonNull
  public final ImageView ivBlackHouseSinglePerson;

  @NonNull
  public final ImageView ivClassicRandomHouse;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPkBottom;

  /**
   * Bound from the snake_case ID iv_pk_four, unlike most fields here, whose IDs match their names.
   * Renaming that ID in the layout means updating the lookup in bind.
   */
  @NonNull
  public final ImageView ivPkFour;

  @NonNull
  public final ImageView ivPkFourBlackHouse;

  /**
   * Each 2-suffixed field is a separate view with its own ID, not an alias of the unsuffixed one,
   * so a change to one leaves its twin as it was.
   */
  @NonNull
  public final ImageView ivPkFourBlackHouse2;

  /**
   * Typed as the SVGA player's SVGAImageView rather than ImageView, so the layout element under
   * this ID must be that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final SVGAImageView ivPkHeadBg;

  /**
   * Like ivPkFour, bound from a snake_case ID, iv_pk_six, rather than one that matches the field
   * name.
   */
  @NonNull
  public final ImageView ivPkSix;

  @NonNull
  public final ConstraintLayout layoutPkFour;

  @NonNull
  public final ConstraintLayout layoutPkSix;

  /**
   * Held as a plain View, so the layout may use any view type under this ID; bind applies no cast
   * to it.
   */
  @NonNull
  public final View line;

  /**
   * Declared with the project's PkItemView type; the cast in bind fails if the layout uses another
   * element under these IDs.
   */
  @NonNull
  public final PkItemView pkItemFour;

  @NonNull
  public final PkItemView pkItemSix;

  /**
   * Declared as RoundRectSVGAImageView, so the layout element must be that class or a subclass for
   * the cast in bind to pass.
   */
  @NonNull
  public final RoundRectSVGAImageView svgaPkFour;

  @NonNull
  public final RoundRectSVGAImageView svgaPkSix;

  @NonNull
  public final TextView tvClassicPK;

  /**
   * Status labels and the tvRandomPk and tvSinglePersonPk labels use RoundTextView, while the
   * time, title and count-down labels are plain TextView. Changing a label's element type in the
   * layout means changing its field type here too, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView tvPkActivityItemStatus;

  @NonNull
  public final RoundTextView tvPkActivityItemStatus2;

  @NonNull
  public final RoundTextView tvPkItemStatus;

  @NonNull
  public final RoundTextView tvPkItemStatus2;

  @NonNull
  public final TextView tvPkItemTime;

  @NonNull
  public final TextView tvPkItemTime2;

  @NonNull
  public final TextView tvPkItemTitle;

  @NonNull
  public final TextView tvPkItemTitle2;

  @NonNull
  public final TextView tvPkTimeCountDown;

  @NonNull
  public final TextView tvPkTimeCountDown2;

  @NonNull
  public final RoundTextView tvRandomPk;

  @NonNull
  public final RoundTextView tvSinglePersonPk;

  /**
   * Private, so instances come only from bind, which has already checked all twenty-nine views for
   * null. Each argument is stored in the field of the same name.
   */
  private LayoutPkNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBlackHouseSinglePerson, @NonNull ImageView ivClassicRandomHouse,
      @NonNull ImageView ivHead, @NonNull ImageView ivPkBottom, @NonNull ImageView ivPkFour,
      @NonNull ImageView ivPkFourBlackHouse, @NonNull ImageView ivPkFourBlackHouse2,
      @NonNull SVGAImageView ivPkHeadBg, @NonNull ImageView ivPkSix,
      @NonNull ConstraintLayout layoutPkFour, @NonNull ConstraintLayout layoutPkSix,
      @NonNull View line, @NonNull PkItemView pkItemFour, @NonNull PkItemView pkItemSix,
      @NonNull RoundRectSVGAImageView svgaPkFour, @NonNull RoundRectSVGAImageView svgaPkSix,
      @NonNull TextView tvClassicPK, @NonNull RoundTextView tvPkActivityItemStatus,
      @NonNull RoundTextView tvPkActivityItemStatus2, @NonNull RoundTextView tvPkItemStatus,
      @NonNull RoundTextView tvPkItemStatus2, @NonNull TextView tvPkItemTime,
      @NonNull TextView tvPkItemTime2, @NonNull TextView tvPkItemTitle,
      @NonNull TextView tvPkItemTitle2, @NonNull TextView tvPkTimeCountDown,
      @NonNull TextView tvPkTimeCountDown2, @NonNull RoundTextView tvRandomPk,
      @NonNull RoundTextView tvSinglePersonPk) {
    this.rootView = rootView;
    this.ivBlackHouseSinglePerson = ivBlackHouseSinglePerson;
    this.ivClassicRandomHouse = ivClassicRandomHouse;
    this.ivHead = ivHead;
    this.ivPkBottom = ivPkBottom;
    this.ivPkFour = ivPkFour;
    this.ivPkFourBlackHouse = ivPkFourBlackHouse;
    this.ivPkFourBlackHouse2 = ivPkFourBlackHouse2;
    this.ivPkHeadBg = ivPkHeadBg;
    this.ivPkSix = ivPkSix;
    this.layoutPkFour = layoutPkFour;
    this.layoutPkSix = layoutPkSix;
    this.line = line;
    this.pkItemFour = pkItemFour;
    this.pkItemSix = pkItemSix;
    this.svgaPkFour = svgaPkFour;
    this.svgaPkSix = svgaPkSix;
    this.tvClassicPK = tvClassicPK;
    this.tvPkActivityItemStatus = tvPkActivityItemStatus;
    this.tvPkActivityItemStatus2 = tvPkActivityItemStatus2;
    this.tvPkItemStatus = tvPkItemStatus;
    this.tvPkItemStatus2 = tvPkItemStatus2;
    this.tvPkItemTime = tvPkItemTime;
    this.tvPkItemTime2 = tvPkItemTime2;
    this.tvPkItemTitle = tvPkItemTitle;
    this.tvPkItemTitle2 = tvPkItemTitle2;
    this.tvPkTimeCountDown = tvPkTimeCountDown;
    this.tvPkTimeCountDown2 = tvPkTimeCountDown2;
    this.tvRandomPk = tvRandomPk;
    this.tvSinglePersonPk = tvSinglePersonPk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params while the call still returns the
    // layout's own root, which bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_pk_normal, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkNormalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block before the constructor runs, and id always holds
    // the ID just requested, so it names the missing view. Example: if tvPkItemTime2 is absent,
    // every lookup through tvPkItemTime succeeds, id becomes R.id.tvPkItemTime2, the break fires,
    // and tvPkItemTitle and later views are never searched.
    missingId: {
      id = R.id.ivBlackHouseSinglePerson;
      ImageView ivBlackHouseSinglePerson = (ImageView) rootView.findViewById(id);
      if (ivBlackHouseSinglePerson == null) {
        break missingId;
      }

      id = R.id.ivClassicRandomHouse;
      ImageView ivClassicRandomHouse = (ImageView) rootView.findViewById(id);
      if (ivClassicRandomHouse == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPkBottom;
      ImageView ivPkBottom = (ImageView) rootView.findViewById(id);
      if (ivPkBottom == null) {
        break missingId;
      }

      // The ID is snake_case here even though the field is camelCase; the two must be kept in step
      // by hand.
      id = R.id.iv_pk_four;
      ImageView ivPkFour = (ImageView) rootView.findViewById(id);
      if (ivPkFour == null) {
        break missingId;
      }

      id = R.id.ivPkFourBlackHouse;
      ImageView ivPkFourBlackHouse = (ImageView) rootView.findViewById(id);
      if (ivPkFourBlackHouse == null) {
        break missingId;
      }

      id = R.id.ivPkFourBlackHouse2;
      ImageView ivPkFourBlackHouse2 = (ImageView) rootView.findViewById(id);
      if (ivPkFourBlackHouse2 == null) {
        break missingId;
      }

      id = R.id.ivPkHeadBg;
      SVGAImageView ivPkHeadBg = (SVGAImageView) rootView.findViewById(id);
      if (ivPkHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_pk_six;
      ImageView ivPkSix = (ImageView) rootView.findViewById(id);
      if (ivPkSix == null) {
        break missingId;
      }

      id = R.id.layoutPkFour;
      ConstraintLayout layoutPkFour = (ConstraintLayout) rootView.findViewById(id);
      if (layoutPkFour == null) {
        break missingId;
      }

      id = R.id.layoutPkSix;
      ConstraintLayout layoutPkSix = (ConstraintLayout) rootView.findViewById(id);
      if (layoutPkSix == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is needed because the field type is View, so this lookup can only fail when the ID
      // is absent.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pkItemFour;
      PkItemView pkItemFour = (PkItemView) rootView.findViewById(id);
      if (pkItemFour == null) {
        break missingId;
      }

      id = R.id.pkItemSix;
      PkItemView pkItemSix = (PkItemView) rootView.findViewById(id);
      if (pkItemSix == null) {
        break missingId;
      }

      id = R.id.svgaPkFour;
      RoundRectSVGAImageView svgaPkFour = (RoundRectSVGAImageView) rootView.findViewById(id);
      if (svgaPkFour == null) {
        break missingId;
      }

      id = R.id.svgaPkSix;
      RoundRectSVGAImageView svgaPkSix = (RoundRectSVGAImageView) rootView.findViewById(id);
      if (svgaPkSix == null) {
        break missingId;
      }

      id = R.id.tvClassicPK;
      TextView tvClassicPK = (TextView) rootView.findViewById(id);
      if (tvClassicPK == null) {
        break missingId;
      }

      id = R.id.tvPkActivityItemStatus;
      RoundTextView tvPkActivityItemStatus = (RoundTextView) rootView.findViewById(id);
      if (tvPkActivityItemStatus == null) {
        break missingId;
      }

      id = R.id.tvPkActivityItemStatus2;
      RoundTextView tvPkActivityItemStatus2 = (RoundTextView) rootView.findViewById(id);
      if (tvPkActivityItemStatus2 == null) {
        break missingId;
      }

      id = R.id.tvPkItemStatus;
      RoundTextView tvPkItemStatus = (RoundTextView) rootView.findViewById(id);
      if (tvPkItemStatus == null) {
        break missingId;
      }

      id = R.id.tvPkItemStatus2;
      RoundTextView tvPkItemStatus2 = (RoundTextView) rootView.findViewById(id);
      if (tvPkItemStatus2 == null) {
        break missingId;
      }

      id = R.id.tvPkItemTime;
      TextView tvPkItemTime = (TextView) rootView.findViewById(id);
      if (tvPkItemTime == null) {
        break missingId;
      }

      id = R.id.tvPkItemTime2;
      TextView tvPkItemTime2 = (TextView) rootView.findViewById(id);
      if (tvPkItemTime2 == null) {
        break missingId;
      }

      id = R.id.tvPkItemTitle;
      TextView tvPkItemTitle = (TextView) rootView.findViewById(id);
      if (tvPkItemTitle == null) {
        break missingId;
      }

      id = R.id.tvPkItemTitle2;
      TextView tvPkItemTitle2 = (TextView) rootView.findViewById(id);
      if (tvPkItemTitle2 == null) {
        break missingId;
      }

      id = R.id.tvPkTimeCountDown;
      TextView tvPkTimeCountDown = (TextView) rootView.findViewById(id);
      if (tvPkTimeCountDown == null) {
        break missingId;
      }

      id = R.id.tvPkTimeCountDown2;
      TextView tvPkTimeCountDown2 = (TextView) rootView.findViewById(id);
      if (tvPkTimeCountDown2 == null) {
        break missingId;
      }

      id = R.id.tvRandomPk;
      RoundTextView tvRandomPk = (RoundTextView) rootView.findViewById(id);
      if (tvRandomPk == null) {
        break missingId;
      }

      id = R.id.tvSinglePersonPk;
      RoundTextView tvSinglePersonPk = (RoundTextView) rootView.findViewById(id);
      if (tvSinglePersonPk == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeed. Casting the root throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new LayoutPkNormalBinding((ConstraintLayout) rootView, ivBlackHouseSinglePerson,
          ivClassicRandomHouse, ivHead, ivPkBottom, ivPkFour, ivPkFourBlackHouse,
          ivPkFourBlackHouse2, ivPkHeadBg, ivPkSix, layoutPkFour, layoutPkSix, line, pkItemFour,
          pkItemSix, svgaPkFour, svgaPkSix, tvClassicPK, tvPkActivityItemStatus,
          tvPkActivityItemStatus2, tvPkItemStatus, tvPkItemStatus2, tvPkItemTime, tvPkItemTime2,
          tvPkItemTitle, tvPkItemTitle2, tvPkTimeCountDown, tvPkTimeCountDown2, tvRandomPk,
          tvSinglePersonPk);
    }
    // Resources.getResourceName turns the numeric ID into its package:type/entry name, so the
    // message shows which view is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
