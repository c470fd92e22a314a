/*
 * Binds the view_liveroom_contribution_users layout, holding an EndEdgeRecyclerView and a
 * RoundTextView beside the ConstraintLayout root. inflate hands the tree to bind, which finds the
 * list by a literal numeric id and the count text by R.id.tv_contribution_user_count. If either
 * lookup fails, bind throws a NullPointerException naming the missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.EndEdgeRecyclerView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ViewLiveroomContributionUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EndEdgeRecyclerView rvContributionUser;

  @NonNull
  public final RoundTextView tvContributionUserCount;

  private ViewLiveroomContributionUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull EndEdgeRecyclerView rvContributionUser,
      @NonNull RoundTextView tvContributionUserCount) {
    this.rootView = rootView;
    this.rvContributionUser = rvContributionUser;
    this.tvContributionUserCount = tvContributionUserCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveroomContributionUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveroomContributionUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_liveroom_contribution_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveroomContributionUsersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up by a literal numeric id; when it is missing, the message reports whatever
      // resource name that number resolves to.
      id = 2131300498;
      EndEdgeRecyclerView rvContributionUser = rootView.findViewById(id);
      if (rvContributionUser == null) {
        break missingId;
      }

      id = R.id.tv_contribution_user_count;
      RoundTextView tvContributionUserCount = rootView.findViewById(id);
      if (tvContributionUserCount == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a ConstraintLayout or the cast throws.
      return new ViewLiveroomContributionUsersBinding((ConstraintLayout) rootView,
          rvContributionUser, tvContributionUserCount);
    }
    // id is the literal number after the first failure, or R.id.tv_contribution_user_count after
    // the second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
