/*
 * Holds the views of the family search layout: a RelativeLayout root, a RatioImageView, an
 * ImageView and five TextViews, each exposed as a final field. Both inflate overloads end in bind,
 * which finds every child by id under the given root. Only then does bind call the private
 * constructor, so an instance exists only when all seven children were found.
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

public final class LayoutForFamilySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvPatriarchName;

  @NonNull
  public final TextView tvTotalNum;

  private LayoutForFamilySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioImageView ivCover, @NonNull ImageView ivCrown, @NonNull TextView tvAnchor,
      @NonNull TextView tvName, @NonNull TextView tvOnlineNum, @NonNull TextView tvPatriarchName,
      @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCrown = ivCrown;
    this.tvAnchor = tvAnchor;
    this.tvName = tvName;
    this.tvOnlineNum = tvOnlineNum;
    this.tvPatriarchName = tvPatriarchName;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForFamilySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, by delegating to the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForFamilySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately below; when
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_for_family_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForFamilySearchBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // Id is reassigned before each lookup so that on exit it names the child that failed. For
      // example, with iv_cover and iv_crown present but tv_anchor absent, the block is left with
      // id equal to R.id.tv_anchor.
      RatioImageView ivCover = (RatioImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = (ImageView) rootView.findViewById(id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.tv_anchor;
      TextView tvAnchor = (TextView) rootView.findViewById(id);
      if (tvAnchor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = (TextView) rootView.findViewById(id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_patriarch_name;
      TextView tvPatriarchName = (TextView) rootView.findViewById(id);
      if (tvPatriarchName == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = (TextView) rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // RelativeLayout.
      return new LayoutForFamilySearchBinding((RelativeLayout) rootView, ivCover, ivCrown, tvAnchor,
          tvName, tvOnlineNum, tvPatriarchName, tvTotalNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; ids later in the sequence are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
