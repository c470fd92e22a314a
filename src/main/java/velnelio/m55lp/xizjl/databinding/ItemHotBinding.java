/*
 * Wraps the view tree of the item_hot layout and holds typed, final references to its root
 * RelativeLayout and twenty-four named views, so callers reach them without repeated lookups.
 * Either inflate overload builds the tree from the layout resource and hands it to bind. bind
 * finds twenty-three child views by id in a fixed order and takes the remaining reference, parent,
 * by casting the root itself. It stops at the first view it cannot find and throws a
 * NullPointerException naming that view's resource; otherwise it passes every reference to the
 * private constructor, which stores them once.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemHotBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, returned by getRoot; bind sets it to the same object as
   * the public parent field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView anchorCount;

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final FrameLayout coverContainerLayout;

  @NonNull
  public final TextView coverLabelTv;

  @NonNull
  public final CardView flIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView imagePage;

  @NonNull
  public final ImageView ivLeftSublabels;

  @NonNull
  public final ImageView ivRoomTag;

  @NonNull
  public final ConstraintLayout lineNumCl;

  @NonNull
  public final LinearLayout llAnchorInfo;

  @NonNull
  public final ImageView luckyBagIv;

  @NonNull
  public final ImageView notStartLivingIv;

  /**
   * Not found by id: bind fills it by casting the root view itself, so this field and getRoot
   * always refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView recommendAnthorLeftTag;

  @NonNull
  public final TextView recommendAnthorPkTag;

  @NonNull
  public final TextView recommendAnthorTag;

  @NonNull
  public final ImageView redPackIv;

  @NonNull
  public final LinearLayout rightLabelLayout;

  @NonNull
  public final TextView tvAnchorSuffix;

  /**
   * Typed as the app's own RoundTextView, so bind's typed lookup at tv_left_name needs that class;
   * a plain TextView there would fail with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RoundTextView tvLeftName;

  @NonNull
  public final TextView tvPkRecord;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * Private, so instances come only from bind, which passes only references it found non-null; the
   * constructor just stores them.
   */
  private ItemHotBinding(@NonNull RelativeLayout rootView, @NonNull TextView anchorCount,
      @NonNull TextView anchorName, @NonNull FrameLayout coverContainerLayout,
      @NonNull TextView coverLabelTv, @NonNull CardView flIcon, @NonNull ImageView icon,
      @NonNull ImageView iconTop, @NonNull ImageView imagePage, @NonNull ImageView ivLeftSublabels,
      @NonNull ImageView ivRoomTag, @NonNull ConstraintLayout lineNumCl,
      @NonNull LinearLayout llAnchorInfo, @NonNull ImageView luckyBagIv,
      @NonNull ImageView notStartLivingIv, @NonNull RelativeLayout parent,
      @NonNull TextView recommendAnthorLeftTag, @NonNull TextView recommendAnthorPkTag,
      @NonNull TextView recommendAnthorTag, @NonNull ImageView redPackIv,
      @NonNull LinearLayout rightLabelLayout, @NonNull TextView tvAnchorSuffix,
      @NonNull RoundTextView tvLeftName, @NonNull TextView tvPkRecord,
      @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.anchorCount = anchorCount;
    this.anchorName = anchorName;
    this.coverContainerLayout = coverContainerLayout;
    this.coverLabelTv = coverLabelTv;
    this.flIcon = flIcon;
    this.icon = icon;
    this.iconTop = iconTop;
    this.imagePage = imagePage;
    this.ivLeftSublabels = ivLeftSublabels;
    this.ivRoomTag = ivRoomTag;
    this.lineNumCl = lineNumCl;
    this.llAnchorInfo = llAnchorInfo;
    this.luckyBagIv = luckyBagIv;
    this.notStartLivingIv = notStartLivingIv;
    this.parent = parent;
    this.recommendAnthorLeftTag = recommendAnthorLeftTag;
    this.recommendAnthorPkTag = recommendAnthorPkTag;
    this.recommendAnthorTag = recommendAnthorTag;
    this.redPackIv = redPackIv;
    this.rightLabelLayout = rightLabelLayout;
    this.tvAnchorSuffix = tvAnchorSuffix;
    this.tvLeftName = tvLeftName;
    this.tvPkRecord = tvPkRecord;
    this.tvSchoolName = tvSchoolName;
  }

  /**
   * Satisfies ViewBinding by exposing the bound root, narrowed to RelativeLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and the view is left detached.
   */
  @NonNull
  public static ItemHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * when parent is given but attachToParent is false, parent only supplies layout parameters for
   * the root and the view stays detached.
   */
  @NonNull
  public static ItemHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards, so the returned view is the
    // inflated root rather than the parent, which bind needs in order to search children and cast
    // the root.
    View root = inflater.inflate(R.layout.item_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose root is a RelativeLayout containing all the listed
   * ids; findViewById searches the root and all its descendants, so how deeply a child is nested
   * does not matter.
   */
  @NonNull
  public static ItemHotBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block, skips the constructor call and falls
    // through to the exception below with id still holding the missing view. For example, if
    // anchor_count is found but anchor_name is not, id equals R.id.anchor_name when the break
    // runs, and the message names anchor_name.
    missingId: {
      id = R.id.anchor_count;
      TextView anchorCount = rootView.findViewById(R.id.anchor_count);
      if (anchorCount == null) {
        break missingId;
      }

      id = R.id.anchor_name;
      TextView anchorName = rootView.findViewById(R.id.anchor_name);
      if (anchorName == null) {
        break missingId;
      }

      id = R.id.cover_container_layout;
      FrameLayout coverContainerLayout = rootView.findViewById(R.id.cover_container_layout);
      if (coverContainerLayout == null) {
        break missingId;
      }

      id = R.id.cover_label_tv;
      TextView coverLabelTv = rootView.findViewById(R.id.cover_label_tv);
      if (coverLabelTv == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      CardView flIcon = rootView.findViewById(R.id.fl_icon);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_top;
      ImageView iconTop = rootView.findViewById(R.id.icon_top);
      if (iconTop == null) {
        break missingId;
      }

      id = R.id.image_page;
      ImageView imagePage = rootView.findViewById(R.id.image_page);
      if (imagePage == null) {
        break missingId;
      }

      id = R.id.iv_left_sublabels;
      ImageView ivLeftSublabels = rootView.findViewById(R.id.iv_left_sublabels);
      if (ivLeftSublabels == null) {
        break missingId;
      }

      id = R.id.iv_room_tag;
      ImageView ivRoomTag = rootView.findViewById(R.id.iv_room_tag);
      if (ivRoomTag == null) {
        break missingId;
      }

      id = R.id.line_num_cl;
      ConstraintLayout lineNumCl = rootView.findViewById(R.id.line_num_cl);
      if (lineNumCl == null) {
        break missingId;
      }

      id = R.id.ll_anchor_info;
      LinearLayout llAnchorInfo = rootView.findViewById(R.id.ll_anchor_info);
      if (llAnchorInfo == null) {
        break missingId;
      }

      id = R.id.lucky_bag_iv;
      ImageView luckyBagIv = rootView.findViewById(R.id.lucky_bag_iv);
      if (luckyBagIv == null) {
        break missingId;
      }

      id = R.id.not_start_living_iv;
      ImageView notStartLivingIv = rootView.findViewById(R.id.not_start_living_iv);
      if (notStartLivingIv == null) {
        break missingId;
      }

      // No lookup and no id update here: the root itself is cast, so a root that is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view message.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.recommend_anthor_left_tag;
      TextView recommendAnthorLeftTag = rootView.findViewById(R.id.recommend_anthor_left_tag);
      if (recommendAnthorLeftTag == null) {
        break missingId;
      }

      id = R.id.recommend_anthor_pkTag;
      TextView recommendAnthorPkTag = rootView.findViewById(R.id.recommend_anthor_pkTag);
      if (recommendAnthorPkTag == null) {
        break missingId;
      }

      id = R.id.recommend_anthor_Tag;
      TextView recommendAnthorTag = rootView.findViewById(R.id.recommend_anthor_Tag);
      if (recommendAnthorTag == null) {
        break missingId;
      }

      id = R.id.red_pack_iv;
      ImageView redPackIv = rootView.findViewById(R.id.red_pack_iv);
      if (redPackIv == null) {
        break missingId;
      }

      id = R.id.right_label_layout;
      LinearLayout rightLabelLayout = rootView.findViewById(R.id.right_label_layout);
      if (rightLabelLayout == null) {
        break missingId;
      }

      id = R.id.tv_anchor_suffix;
      TextView tvAnchorSuffix = rootView.findViewById(R.id.tv_anchor_suffix);
      if (tvAnchorSuffix == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      RoundTextView tvLeftName = rootView.findViewById(R.id.tv_left_name);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_pk_record;
      TextView tvPkRecord = rootView.findViewById(R.id.tv_pk_record);
      if (tvPkRecord == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = rootView.findViewById(R.id.tv_school_name);
      if (tvSchoolName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null; the
      // root is cast again here for the rootView field.
      return new ItemHotBinding((RelativeLayout) rootView, anchorCount, anchorName,
          coverContainerLayout, coverLabelTv, flIcon, icon, iconTop, imagePage, ivLeftSublabels,
          ivRoomTag, lineNumCl, llAnchorInfo, luckyBagIv, notStartLivingIv, parent,
          recommendAnthorLeftTag, recommendAnthorPkTag, recommendAnthorTag, redPackIv,
          rightLabelLayout, tvAnchorSuffix, tvLeftName, tvPkRecord, tvSchoolName);
    }
    // getResourceName turns the int id into its full resource name of package, type and entry,
    // which makes the message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding stops at the first absent view and never checks the ids after it, so each call
    // reports only one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
