/*
 * Binds one item_reallove_fans_rank row: an avatar and three more images, a
 * TrueLoveFansBadgeLayout and three text views under a ConstraintLayout root. The root is exposed
 * twice, through getRoot and through the clRealloveFansRank field. inflate creates the tree and
 * passes its root to bind. bind takes the root as the container first, then resolves the eight
 * children by id and throws for the first one that is missing.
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

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.TrueLoveFansBadgeLayout;

public final class ItemRealloveFansRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRealloveFansRank refers to the same object as rootView, so changing it changes the row's
   * root.
   */
  @NonNull
  public final ConstraintLayout clRealloveFansRank;

  @NonNull
  public final ImageView ivRealloveRankAvatar;

  @NonNull
  public final ImageView ivRealloveRankLovelevel;

  @NonNull
  public final ImageView ivTempBage;

  @NonNull
  public final ImageView nobleImg;

  /**
   * The badge is found by id like the other children; a view at that id of another class fails
   * with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TrueLoveFansBadgeLayout trueLoveFansBadgeRank;

  @NonNull
  public final TextView tvRealloveRankCount;

  @NonNull
  public final TextView tvRealloveRankNickname;

  @NonNull
  public final TextView tvRealloveRankNumber;

  private ItemRealloveFansRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRealloveFansRank, @NonNull ImageView ivRealloveRankAvatar,
      @NonNull ImageView ivRealloveRankLovelevel, @NonNull ImageView ivTempBage,
      @NonNull ImageView nobleImg, @NonNull TrueLoveFansBadgeLayout trueLoveFansBadgeRank,
      @NonNull TextView tvRealloveRankCount, @NonNull TextView tvRealloveRankNickname,
      @NonNull TextView tvRealloveRankNumber) {
    this.rootView = rootView;
    this.clRealloveFansRank = clRealloveFansRank;
    this.ivRealloveRankAvatar = ivRealloveRankAvatar;
    this.ivRealloveRankLovelevel = ivRealloveRankLovelevel;
    this.ivTempBage = ivTempBage;
    this.nobleImg = nobleImg;
    this.trueLoveFansBadgeRank = trueLoveFansBadgeRank;
    this.tvRealloveRankCount = tvRealloveRankCount;
    this.tvRealloveRankNickname = tvRealloveRankNickname;
    this.tvRealloveRankNumber = tvRealloveRankNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealloveFansRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealloveFansRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    View root = inflater.inflate(R.layout.item_reallove_fans_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealloveFansRankBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup. A root of another type therefore fails at once with a
    // ClassCastException and never reaches the missing-id message.
    missingId: {
      // The root layout itself serves as clRealloveFansRank.
      ConstraintLayout clRealloveFansRank = (ConstraintLayout) rootView;

      // Eight lookups follow, in the order avatar, love level, ivTempBage, nobleImg, badge, count,
      // nickname, number; only the first absent one is reported.
      id = R.id.ivRealloveRankAvatar;
      ImageView ivRealloveRankAvatar = rootView.findViewById(id);
      if (ivRealloveRankAvatar == null) {
        break missingId;
      }

      id = R.id.ivRealloveRankLovelevel;
      ImageView ivRealloveRankLovelevel = rootView.findViewById(id);
      if (ivRealloveRankLovelevel == null) {
        break missingId;
      }

      id = R.id.ivTempBage;
      ImageView ivTempBage = rootView.findViewById(id);
      if (ivTempBage == null) {
        break missingId;
      }

      id = R.id.nobleImg;
      ImageView nobleImg = rootView.findViewById(id);
      if (nobleImg == null) {
        break missingId;
      }

      id = R.id.trueLoveFansBadgeRank;
      TrueLoveFansBadgeLayout trueLoveFansBadgeRank = rootView.findViewById(id);
      if (trueLoveFansBadgeRank == null) {
        break missingId;
      }

      id = R.id.tvRealloveRankCount;
      TextView tvRealloveRankCount = rootView.findViewById(id);
      if (tvRealloveRankCount == null) {
        break missingId;
      }

      id = R.id.tvRealloveRankNickname;
      TextView tvRealloveRankNickname = rootView.findViewById(id);
      if (tvRealloveRankNickname == null) {
        break missingId;
      }

      id = R.id.tvRealloveRankNumber;
      TextView tvRealloveRankNumber = rootView.findViewById(id);
      if (tvRealloveRankNumber == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as clRealloveFansRank.
      return new ItemRealloveFansRankBinding((ConstraintLayout) rootView, clRealloveFansRank,
          ivRealloveRankAvatar, ivRealloveRankLovelevel, ivTempBage, nobleImg, trueLoveFansBadgeRank,
          tvRealloveRankCount, tvRealloveRankNickname, tvRealloveRankNumber);
    }
    // Example: if every image resolves but tvRealloveRankCount does not, id holds
    // R.id.tvRealloveRankCount at the break, and the message ends with that resource name. The
    // nickname and number views are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
