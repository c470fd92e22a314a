/*
 * Binds the eleven children of the item_for_discovery_emerging_item layout, under a LinearLayout
 * root, to final public fields. inflate builds the layout and hands its root to bind, which
 * searches for each child in turn and constructs the binding only when all are found. The first
 * absent child stops the search and becomes the subject of a NullPointerException, so a layout
 * change that drops or renames any of these ids fails at bind time rather than later during use.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RatioImageView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemForDiscoveryEmergingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final ImageView ivLeftSublabels;

  @NonNull
  public final ImageView ivRoomTag;

  @NonNull
  public final TextView recommendAnthorLeftTag;

  @NonNull
  public final TextView tvAnchorCount;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvAnchorSuffix;

  @NonNull
  public final RoundTextView tvLeftName;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * Declared as plain View, so any view class under this id is accepted without a type check.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Argument order matches the lookup order in bind; several arguments share a type, so swapping
   * two TextView arguments would still compile.
   */
  private ItemForDiscoveryEmergingItemBinding(@NonNull LinearLayout rootView,
      @NonNull RatioImageView ivCover, @NonNull ImageView ivLeftSublabels,
      @NonNull ImageView ivRoomTag, @NonNull TextView recommendAnthorLeftTag,
      @NonNull TextView tvAnchorCount, @NonNull TextView tvAnchorName,
      @NonNull TextView tvAnchorSuffix, @NonNull RoundTextView tvLeftName,
      @NonNull TextView tvSchoolName, @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLeftSublabels = ivLeftSublabels;
    this.ivRoomTag = ivRoomTag;
    this.recommendAnthorLeftTag = recommendAnthorLeftTag;
    this.tvAnchorCount = tvAnchorCount;
    this.tvAnchorName = tvAnchorName;
    this.tvAnchorSuffix = tvAnchorSuffix;
    this.tvLeftName = tvLeftName;
    this.tvSchoolName = tvSchoolName;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForDiscoveryEmergingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForDiscoveryEmergingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachment is never delegated to inflate.
    View root = inflater.inflate(R.layout.item_for_discovery_emerging_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForDiscoveryEmergingItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Example: if ivCover and ivLeftSublabels are found but ivRoomTag is not, id holds the
    // ivRoomTag id at the break, and the message names that id even if later children are also
    // missing.
    missingId: {
      id = R.id.iv_cover;
      RatioImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = 2131298638;
      ImageView ivLeftSublabels = rootView.findViewById(id);
      if (ivLeftSublabels == null) {
        break missingId;
      }

      id = 2131298797;
      ImageView ivRoomTag = rootView.findViewById(id);
      if (ivRoomTag == null) {
        break missingId;
      }

      id = 2131300181;
      TextView recommendAnthorLeftTag = rootView.findViewById(id);
      if (recommendAnthorLeftTag == null) {
        break missingId;
      }

      id = R.id.tv_anchor_count;
      TextView tvAnchorCount = rootView.findViewById(id);
      if (tvAnchorCount == null) {
        break missingId;
      }

      id = 2131301360;
      TextView tvAnchorName = rootView.findViewById(id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = 2131301112;
      TextView tvAnchorSuffix = rootView.findViewById(id);
      if (tvAnchorSuffix == null) {
        break missingId;
      }

      id = 2131301713;
      RoundTextView tvLeftName = rootView.findViewById(id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = 2131302031;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.view_left;
      // Since the target is View, only a missing id can fail here; a type mismatch cannot.
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root is of another type.
      return new ItemForDiscoveryEmergingItemBinding((LinearLayout) rootView, ivCover,
          ivLeftSublabels, ivRoomTag, recommendAnthorLeftTag, tvAnchorCount, tvAnchorName,
          tvAnchorSuffix, tvLeftName, tvSchoolName, viewLeft, viewRight);
    }
    // getResourceName resolves the stored id to its full name, so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
