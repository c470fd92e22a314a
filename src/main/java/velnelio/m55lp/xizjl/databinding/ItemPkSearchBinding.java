/*
 * Holds one inflated item_pk_search row: the root plus an avatar image, two round text views and
 * two plain text views. inflate creates the view tree and can attach it to a parent, then hands
 * the root to bind. bind resolves every child by id and builds the binding only when all five are
 * present. Otherwise it throws with the name of the first missing id.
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
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemPkSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RoundTextView tvFriend;

  /**
   * Two different RoundTextView classes appear here. tvFriend uses the imported one from the view
   * package, and this field uses the one from view.shape, so the fully qualified name keeps them
   * apart.
   */
  @NonNull
  public final velnelio.m55lp.xizjl.view.shape.RoundTextView tvInviteForPk;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRid;

  private ItemPkSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull RoundTextView tvFriend, @NonNull velnelio.m55lp.xizjl.view.shape.RoundTextView tvInviteForPk,
      @NonNull TextView tvName, @NonNull TextView tvRid) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvFriend = tvFriend;
    this.tvInviteForPk = tvInviteForPk;
    this.tvName = tvName;
    this.tvRid = tvRid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent shape the root's layout params without
    // adding it. The addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pk_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivHead, tvFriend, tvInviteForPk, tvName, tvRid. If several views
    // are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvFriend;
      RoundTextView tvFriend = rootView.findViewById(id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tvInviteForPk;
      // findViewById returns the declared type through a checked cast, so a view with this id but
      // of the other RoundTextView class fails with a ClassCastException instead of breaking to
      // the label.
      velnelio.m55lp.xizjl.view.shape.RoundTextView tvInviteForPk = rootView.findViewById(id);
      if (tvInviteForPk == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRid;
      TextView tvRid = rootView.findViewById(id);
      if (tvRid == null) {
        break missingId;
      }

      return new ItemPkSearchBinding((ConstraintLayout) rootView, ivHead, tvFriend, tvInviteForPk,
          tvName, tvRid);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
