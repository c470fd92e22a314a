/*
 * Binds the views of the live_attention_list_child_item layout to typed fields so callers don't
 * have to look them up by id themselves. Callers get an instance from either inflate overload,
 * which inflates the layout and then calls bind, or call bind directly on a view tree that already
 * exists. bind looks up each required child by id in a fixed order and throws on the first one
 * that is missing. Apart from that, the instance only stores the references it was given; it holds
 * no other state and imposes no call order.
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

/**
 * Immutable holder of the inflated item's views; every field is set once in the private
 * constructor and only bind creates instances.
 */
public final class LiveAttentionListChildItemBinding implements ViewBinding {
  /**
   * Backing value for getRoot; bind always fills it with the same RelativeLayout it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView anchorCount;

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final CardView flIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView ivLeftSublabels;

  @NonNull
  public final ImageView ivRoomTag;

  @NonNull
  public final LinearLayout llAnchorInfo;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child with this name.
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
  public final TextView tvAnchorSuffix;

  @NonNull
  public final RoundTextView tvLeftName;

  @NonNull
  public final TextView tvPkRecord;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * Only stores the references; all null checks are done beforehand in bind.
   */
  private LiveAttentionListChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView anchorCount, @NonNull TextView anchorName, @NonNull CardView flIcon,
      @NonNull ImageView icon, @NonNull ImageView iconTop, @NonNull ImageView ivLeftSublabels,
      @NonNull ImageView ivRoomTag, @NonNull LinearLayout llAnchorInfo,
      @NonNull RelativeLayout parent, @NonNull TextView recommendAnthorLeftTag,
      @NonNull TextView recommendAnthorPkTag, @NonNull TextView recommendAnthorTag,
      @NonNull TextView tvAnchorSuffix, @NonNull RoundTextView tvLeftName,
      @NonNull TextView tvPkRecord, @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.anchorCount = anchorCount;
    this.anchorName = anchorName;
    this.flIcon = flIcon;
    this.icon = icon;
    this.iconTop = iconTop;
    this.ivLeftSublabels = ivLeftSublabels;
    this.ivRoomTag = ivRoomTag;
    this.llAnchorInfo = llAnchorInfo;
    this.parent = parent;
    this.recommendAnthorLeftTag = recommendAnthorLeftTag;
    this.recommendAnthorPkTag = recommendAnthorPkTag;
    this.recommendAnthorTag = recommendAnthorTag;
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

  /**
   * Same as inflating with no parent and no attach, so the root keeps no parent-derived layout
   * params.
   */
  @NonNull
  public static LiveAttentionListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Any parent that is given is still passed to inflate so it can supply layout params to the
   * root, while attaching is left to the flag below.
   */
  @NonNull
  public static LiveAttentionListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_attention_list_child_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds the required ids, for example one inflated elsewhere; the
   * root itself must be a RelativeLayout or the casts fail with a ClassCastException.
   */
  @NonNull
  public static LiveAttentionListChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.fl_icon;
      CardView flIcon = rootView.findViewById(id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_top;
      ImageView iconTop = rootView.findViewById(id);
      if (iconTop == null) {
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

      // There is no lookup here, so this entry can never be reported as missing.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.recommend_anthor_leftTag;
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

      // Reached only when all fifteen lookups succeed; if icon and tv_pk_record were both absent,
      // the exception would name icon, because it is checked first.
      return new LiveAttentionListChildItemBinding((RelativeLayout) rootView, anchorCount,
          anchorName, flIcon, icon, iconTop, ivLeftSublabels, ivRoomTag, llAnchorInfo, parent,
          recommendAnthorLeftTag, recommendAnthorPkTag, recommendAnthorTag, tvAnchorSuffix,
          tvLeftName, tvPkRecord, tvSchoolName);
    }
    // Turns the numeric id into its full resource name, so the message says which view in the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
