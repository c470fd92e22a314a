/*
 * Gives typed access to a grid item layout whose RelativeLayout root holds TextViews, ImageViews,
 * a CardView, a LinearLayout and a RoundTextView. The inflate overloads build the tree and pass it
 * to bind. bind resolves nineteen children by id one after another, takes the root itself as
 * rlItem, and calls the private constructor with all twenty references. Every field is final and
 * set once, and rlItem and getRoot return the same object, so callers may use either.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutMakeFriendsGirdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView anchorCount;

  @NonNull
  public final TextView anchorName;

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
  public final LinearLayout llAnchorInfo;

  @NonNull
  public final ImageView luckyBagIv;

  @NonNull
  public final TextView recommendAnthorLeftTag;

  @NonNull
  public final TextView recommendAnthorPkTag;

  @NonNull
  public final TextView recommendAnthorTag;

  @NonNull
  public final ImageView redPackIv;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvAnchorSuffix;

  @NonNull
  public final RoundTextView tvLeftName;

  @NonNull
  public final TextView tvPkRecord;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * The constructor is private, so instances only come from bind, which makes sure every argument
   * is non-null. The argument order must match the call in bind: many arguments share the type
   * TextView or ImageView, so a swap would still compile.
   */
  private LayoutMakeFriendsGirdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView anchorCount, @NonNull TextView anchorName, @NonNull TextView coverLabelTv,
      @NonNull CardView flIcon, @NonNull ImageView icon, @NonNull ImageView iconTop,
      @NonNull ImageView imagePage, @NonNull ImageView ivLeftSublabels,
      @NonNull ImageView ivRoomTag, @NonNull LinearLayout llAnchorInfo,
      @NonNull ImageView luckyBagIv, @NonNull TextView recommendAnthorLeftTag,
      @NonNull TextView recommendAnthorPkTag, @NonNull TextView recommendAnthorTag,
      @NonNull ImageView redPackIv, @NonNull RelativeLayout rlItem, @NonNull TextView tvAnchorSuffix,
      @NonNull RoundTextView tvLeftName, @NonNull TextView tvPkRecord,
      @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.anchorCount = anchorCount;
    this.anchorName = anchorName;
    this.coverLabelTv = coverLabelTv;
    this.flIcon = flIcon;
    this.icon = icon;
    this.iconTop = iconTop;
    this.imagePage = imagePage;
    this.ivLeftSublabels = ivLeftSublabels;
    this.ivRoomTag = ivRoomTag;
    this.llAnchorInfo = llAnchorInfo;
    this.luckyBagIv = luckyBagIv;
    this.recommendAnthorLeftTag = recommendAnthorLeftTag;
    this.recommendAnthorPkTag = recommendAnthorPkTag;
    this.recommendAnthorTag = recommendAnthorTag;
    this.redPackIv = redPackIv;
    this.rlItem = rlItem;
    this.tvAnchorSuffix = tvAnchorSuffix;
    this.tvLeftName = tvLeftName;
    this.tvPkRecord = tvPkRecord;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMakeFriendsGirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMakeFriendsGirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_make_friends_gird, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMakeFriendsGirdBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the failing view's id. For
    // example, if everything through iv_room_tag is found and ll_anchor_info is not, the error
    // names ll_anchor_info and the lookups from luckyBagIv onward never run.
    missingId: {
      id = R.id.anchor_count;
      TextView anchorCount = rootView.findViewById(id);
      if (anchorCount == null) {
        break missingId;
      }

      id = R.id.anchor_name;
      TextView anchorName = rootView.findViewById(id);
      if (anchorName == null) {
        break missingId;
      }

      id = R.id.cover_label_tv;
      TextView coverLabelTv = rootView.findViewById(id);
      if (coverLabelTv == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      CardView flIcon = rootView.findViewById(id);
      if (flIcon == null) {
        break missingId;
      }

      // Fully qualified, but it names the same R class imported above, so this is the app's own
      // icon id.
      id = velnelio.m55lp.xizjl.R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_top;
      ImageView iconTop = rootView.findViewById(id);
      if (iconTop == null) {
        break missingId;
      }

      id = R.id.image_page;
      ImageView imagePage = rootView.findViewById(id);
      if (imagePage == null) {
        break missingId;
      }

      id = R.id.iv_left_sublabels;
      ImageView ivLeftSublabels = rootView.findViewById(id);
      if (ivLeftSublabels == null) {
        break missingId;
      }

      id = R.id.iv_room_tag;
      ImageView ivRoomTag = rootView.findViewById(id);
      if (ivRoomTag == null) {
        break missingId;
      }

      id = R.id.ll_anchor_info;
      LinearLayout llAnchorInfo = rootView.findViewById(id);
      if (llAnchorInfo == null) {
        break missingId;
      }

      id = R.id.luckyBagIv;
      ImageView luckyBagIv = rootView.findViewById(id);
      if (luckyBagIv == null) {
        break missingId;
      }

      id = R.id.recommend_anthor_LeftTag;
      TextView recommendAnthorLeftTag = rootView.findViewById(id);
      if (recommendAnthorLeftTag == null) {
        break missingId;
      }

      id = R.id.recommend_anthor_pkTag;
      TextView recommendAnthorPkTag = rootView.findViewById(id);
      if (recommendAnthorPkTag == null) {
        break missingId;
      }

      id = R.id.recommend_anthor_Tag;
      TextView recommendAnthorTag = rootView.findViewById(id);
      if (recommendAnthorTag == null) {
        break missingId;
      }

      id = R.id.redPackIv;
      ImageView redPackIv = rootView.findViewById(id);
      if (redPackIv == null) {
        break missingId;
      }

      // The root is reused by cast instead of a lookup, leaving id unchanged. A root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_anchor_suffix;
      TextView tvAnchorSuffix = rootView.findViewById(id);
      if (tvAnchorSuffix == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      RoundTextView tvLeftName = rootView.findViewById(id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_pk_record;
      TextView tvPkRecord = rootView.findViewById(id);
      if (tvPkRecord == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // Reaching this point means all nineteen lookups returned non-null views.
      return new LayoutMakeFriendsGirdBinding((RelativeLayout) rootView, anchorCount, anchorName,
          coverLabelTv, flIcon, icon, iconTop, imagePage, ivLeftSublabels, ivRoomTag, llAnchorInfo,
          luckyBagIv, recommendAnthorLeftTag, recommendAnthorPkTag, recommendAnthorTag, redPackIv,
          rlItem, tvAnchorSuffix, tvLeftName, tvPkRecord, tvSchoolName);
    }
    // getResourceName turns the numeric id into a package:type/entry string so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
