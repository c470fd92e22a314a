/*
 * Gives typed access to the five required children of a family_richrank_list_item row under a
 * LinearLayout root. The inflate overloads end in bind, which checks each id in turn and throws on
 * the first one that is missing, so a returned binding always holds all five views.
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

public final class FamilyRichrankListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIdentity;

  @NonNull
  public final ImageView ivPoster2;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankNum2;

  private FamilyRichrankListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIdentity, @NonNull ImageView ivPoster2, @NonNull ImageView ivRanking,
      @NonNull TextView tvName, @NonNull TextView tvRankNum2) {
    this.rootView = rootView;
    this.ivIdentity = ivIdentity;
    this.ivPoster2 = ivPoster2;
    this.ivRanking = ivRanking;
    this.tvName = tvName;
    this.tvRankNum2 = tvRankNum2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyRichrankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the unattached root is added by
   * addView afterwards.
   */
  @NonNull
  public static FamilyRichrankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_richrank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable tracks the current lookup, so the break passes the missing id to the message.
   * Example: with iv_identity and iv_poster2 found and iv_ranking missing, the error names
   * iv_ranking, and tv_name and tv_rank_num2 are never looked up.
   */
  @NonNull
  public static FamilyRichrankListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_identity;
      ImageView ivIdentity = (ImageView) rootView.findViewById(id);
      if (ivIdentity == null) {
        break missingId;
      }

      id = R.id.iv_poster2;
      ImageView ivPoster2 = (ImageView) rootView.findViewById(id);
      if (ivPoster2 == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      ImageView ivRanking = (ImageView) rootView.findViewById(id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank_num2;
      TextView tvRankNum2 = (TextView) rootView.findViewById(id);
      if (tvRankNum2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has succeeded; a different
      // root class throws a ClassCastException here.
      return new FamilyRichrankListItemBinding((LinearLayout) rootView, ivIdentity, ivPoster2,
          ivRanking, tvName, tvRankNum2);
    }
    // Turns the numeric id into its resource name so the unchecked exception identifies which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
