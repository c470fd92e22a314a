/*
 * Binds a header view with a profile image, a tag image, an avatar RecyclerView and three text
 * views under a ConstraintLayout root. The inflate overloads create the tree and pass the root to
 * bind. bind first casts the root, then finds the six children by id in order, throwing a
 * NullPointerException named after the first missing one. consLiveBroadcastReminder is not looked
 * up by id: it is the root itself, so it and getRoot refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import velnelio.m55lp.xizjl.R;

public final class ItemLiveHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to it and does not look
   * it up.
   */
  @NonNull
  public final ConstraintLayout consLiveBroadcastReminder;

  /**
   * Typed as ShapeableImageView. A view with this id but of another class would fail the implicit
   * cast in bind with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivProfile;

  @NonNull
  public final ImageView ivTagRecommend;

  @NonNull
  public final RecyclerView rvAvatars;

  @NonNull
  public final TextView tvHotNum;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind builds instances, after the cast root and all six children are obtained.
   */
  private ItemLiveHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consLiveBroadcastReminder, @NonNull ShapeableImageView ivProfile,
      @NonNull ImageView ivTagRecommend, @NonNull RecyclerView rvAvatars,
      @NonNull TextView tvHotNum, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consLiveBroadcastReminder = consLiveBroadcastReminder;
    this.ivProfile = ivProfile;
    this.ivTagRecommend = ivTagRecommend;
    this.rvAvatars = rvAvatars;
    this.tvHotNum = tvHotNum;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the header root has no container layout params until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps inflate returning the header root and not the parent.
    View root = inflater.inflate(R.layout.item_live_header, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveHeaderBinding bind(@NonNull View rootView) {
    // Set before each id lookup. The root cast on the next lines involves no id, so it never
    // reaches the missing-id message.
    int id;
    missingId: {
      // The cast runs before any child lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException at once, not a missing-view error.
      ConstraintLayout consLiveBroadcastReminder = (ConstraintLayout) rootView;

      // From here each lookup follows the same rule: store the id, search the tree, and break out
      // on null.
      id = R.id.iv_profile;
      ShapeableImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_tag_recommend;
      ImageView ivTagRecommend = rootView.findViewById(id);
      if (ivTagRecommend == null) {
        break missingId;
      }

      id = R.id.rv_avatars;
      RecyclerView rvAvatars = rootView.findViewById(id);
      if (rvAvatars == null) {
        break missingId;
      }

      id = R.id.tv_hot_num;
      TextView tvHotNum = rootView.findViewById(id);
      if (tvHotNum == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as consLiveBroadcastReminder, so both
      // fields end up holding one view.
      return new ItemLiveHeaderBinding((ConstraintLayout) rootView, consLiveBroadcastReminder,
          ivProfile, ivTagRecommend, rvAvatars, tvHotNum, tvSubtitle, tvTitle);
    }
    // For example, if tv_hot_num is missing after the first three lookups succeed, id is
    // R.id.tv_hot_num and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
