/*
 * Binds layout_for_family_rank, a RelativeLayout root with a RatioImageView, an ImageView and five
 * TextViews, to public final fields. Callers obtain it through inflate or by handing an existing
 * root to bind. bind resolves seven IDs in a fixed order and returns a binding only if every one
 * is found. Otherwise it throws with the first missing ID's resource name, leaving callers nothing
 * partial to use.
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

public final class LayoutForFamilyRankBinding implements ViewBinding {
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

  /**
   * Private, so every instance has passed bind's seven null checks.
   */
  private LayoutForFamilyRankBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Equivalent to inflate with a null parent and false; the root is neither attached nor given
   * parent layout parameters.
   */
  @NonNull
  public static LayoutForFamilyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForFamilyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so that it happens only through the explicit addView;
    // attachToParent true demands a non-null parent.
    View root = inflater.inflate(R.layout.layout_for_family_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForFamilyRankBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup; if tv_online_num is the first absent view, the block
    // exits with that ID, and tv_patriarch_name and tv_total_num go unchecked.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RatioImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = rootView.findViewById(id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.tv_anchor;
      TextView tvAnchor = rootView.findViewById(id);
      if (tvAnchor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = rootView.findViewById(id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_patriarch_name;
      TextView tvPatriarchName = rootView.findViewById(id);
      if (tvPatriarchName == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LayoutForFamilyRankBinding((RelativeLayout) rootView, ivCover, ivCrown, tvAnchor,
          tvName, tvOnlineNum, tvPatriarchName, tvTotalNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
