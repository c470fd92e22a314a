/*
 * Binds the view tree inflated from R.layout.include_person_center_friend, a ConstraintLayout root
 * holding four PersonFriendItemView children. Both inflate overloads end in bind. bind takes the
 * root itself as constrainTop, then looks up itemFan, itemFollow, itemFriend and itemVisitor by id
 * in that order. If any lookup returns null, bind throws a NullPointerException naming that id,
 * and no holder is built.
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
import velnelio.m55lp.xizjl.view.PersonFriendItemView;

public final class IncludePersonCenterFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root here rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout constrainTop;

  @NonNull
  public final PersonFriendItemView itemFan;

  @NonNull
  public final PersonFriendItemView itemFollow;

  @NonNull
  public final PersonFriendItemView itemFriend;

  @NonNull
  public final PersonFriendItemView itemVisitor;

  private IncludePersonCenterFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainTop, @NonNull PersonFriendItemView itemFan,
      @NonNull PersonFriendItemView itemFollow, @NonNull PersonFriendItemView itemFriend,
      @NonNull PersonFriendItemView itemVisitor) {
    this.rootView = rootView;
    this.constrainTop = constrainTop;
    this.itemFan = itemFan;
    this.itemFollow = itemFollow;
    this.itemFriend = itemFriend;
    this.itemVisitor = itemVisitor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePersonCenterFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePersonCenterFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the add below does, on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_person_center_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePersonCenterFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable tracks the current lookup so that a break names the right view; e.g. if
    // itemFan and itemFollow are found but itemFriend is not, the message names R.id.itemFriend.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout constrainTop = (ConstraintLayout) rootView;

      id = R.id.itemFan;
      PersonFriendItemView itemFan = rootView.findViewById(id);
      if (itemFan == null) {
        break missingId;
      }

      id = R.id.itemFollow;
      PersonFriendItemView itemFollow = rootView.findViewById(id);
      if (itemFollow == null) {
        break missingId;
      }

      id = R.id.itemFriend;
      PersonFriendItemView itemFriend = rootView.findViewById(id);
      if (itemFriend == null) {
        break missingId;
      }

      id = R.id.itemVisitor;
      PersonFriendItemView itemVisitor = rootView.findViewById(id);
      if (itemVisitor == null) {
        break missingId;
      }

      return new IncludePersonCenterFriendBinding((ConstraintLayout) rootView, constrainTop,
          itemFan, itemFollow, itemFriend, itemVisitor);
    }
    // Builds the message from the failing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
