/*
 * Gives typed access to the item_exit_rec_room_layout views: an anchor avatar image, two
 * RoundFrameLayouts for the cover and its border, and hot-count and nickname texts. inflate
 * creates the tree, optionally adds it to a parent, and then relies on bind. bind resolves the
 * five children by id in order, and the first one absent ends the lookup with an exception naming
 * it. Otherwise it returns a binding whose fields are final and never null.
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
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout;

public final class ItemExitRecRoomLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the top of the tree that all five lookups searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anchorAvatarIv;

  /**
   * The border and the cover are separate RoundFrameLayouts with their own ids, so each must be
   * present for bind to succeed.
   */
  @NonNull
  public final RoundFrameLayout coverBorderLayout;

  @NonNull
  public final RoundFrameLayout coverLayout;

  @NonNull
  public final TextView hotCountTv;

  @NonNull
  public final TextView nickNameTv;

  private ItemExitRecRoomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anchorAvatarIv, @NonNull RoundFrameLayout coverBorderLayout,
      @NonNull RoundFrameLayout coverLayout, @NonNull TextView hotCountTv,
      @NonNull TextView nickNameTv) {
    this.rootView = rootView;
    this.anchorAvatarIv = anchorAvatarIv;
    this.coverBorderLayout = coverBorderLayout;
    this.coverLayout = coverLayout;
    this.hotCountTv = hotCountTv;
    this.nickNameTv = nickNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExitRecRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no container, the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExitRecRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the item view; attaching by hand afterward means addView runs
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_exit_rec_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExitRecRoomLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Five lookups in declaration order; for example, if the avatar is present but
    // coverBorderLayout is missing, id is left at coverBorderLayout and the lookups that follow
    // are skipped.
    missingId: {
      id = R.id.anchorAvatarIv;
      ImageView anchorAvatarIv = rootView.findViewById(id);
      if (anchorAvatarIv == null) {
        break missingId;
      }

      id = R.id.coverBorderLayout;
      RoundFrameLayout coverBorderLayout = rootView.findViewById(id);
      if (coverBorderLayout == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      RoundFrameLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.hotCountTv;
      TextView hotCountTv = rootView.findViewById(id);
      if (hotCountTv == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = rootView.findViewById(id);
      if (nickNameTv == null) {
        break missingId;
      }

      // Built only when every lookup succeeded; the root is cast, not checked, so a root that is
      // not a ConstraintLayout throws ClassCastException.
      return new ItemExitRecRoomLayoutBinding((ConstraintLayout) rootView, anchorAvatarIv,
          coverBorderLayout, coverLayout, hotCountTv, nickNameTv);
    }
    // The resource name of the id that failed, which is more readable in a crash log than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
