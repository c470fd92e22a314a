/*
 * Holds the five required views of the short video item layout: a RelativeLayout root and a
 * RatioImageView from the app's own view package. bind is the single place the views are resolved,
 * and both inflate methods end in it. It either returns a fully populated holder or throws naming
 * the first ID it failed to find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RatioImageView;

public final class LayoutForShortVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as RatioImageView, so the view with ID iv_cover must be that class or a subclass;
   * otherwise the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final ImageView ivVideoHead;

  @NonNull
  public final TextView tvAnchorCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private LayoutForShortVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioImageView ivCover, @NonNull ImageView ivVideoHead,
      @NonNull TextView tvAnchorCount, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivVideoHead = ivVideoHead;
    this.tvAnchorCount = tvAnchorCount;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForShortVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForShortVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root rather than the parent is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.layout_for_short_video_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForShortVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, and a break leaves id at the failing lookup's ID.
    missingId: {
      id = R.id.iv_cover;
      RatioImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_video_head;
      ImageView ivVideoHead = rootView.findViewById(id);
      if (ivVideoHead == null) {
        break missingId;
      }

      id = R.id.tv_anchor_count;
      TextView tvAnchorCount = rootView.findViewById(id);
      if (tvAnchorCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five views were found; the cast requires the root to be a RelativeLayout.
      return new LayoutForShortVideoItemBinding((RelativeLayout) rootView, ivCover, ivVideoHead,
          tvAnchorCount, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
