/*
 * Wraps the dialog_pk_landlord_holecards layout: a close image, two text views, three ImageViews
 * poker1 to poker3 and a nested ConstraintLayout rclUserMedal. inflate builds the tree and calls
 * bind. bind resolves the seven children in a fixed order and returns the holder only when all
 * exist; otherwise it throws a NullPointerException naming the first missing id. The three poker
 * views are separate fields, so callers address each one by name, not by index.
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

public final class DialogPkLandlordHolecardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCloseIv;

  @NonNull
  public final TextView holecardTv;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final ImageView poker1;

  @NonNull
  public final ImageView poker2;

  @NonNull
  public final ImageView poker3;

  /**
   * A ConstraintLayout nested inside the root; it is a child found by id, not the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rclUserMedal;

  private DialogPkLandlordHolecardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCloseIv, @NonNull TextView holecardTv,
      @NonNull TextView nickNameTv, @NonNull ImageView poker1, @NonNull ImageView poker2,
      @NonNull ImageView poker3, @NonNull ConstraintLayout rclUserMedal) {
    this.rootView = rootView;
    this.dialogCloseIv = dialogCloseIv;
    this.holecardTv = holecardTv;
    this.nickNameTv = nickNameTv;
    this.poker1 = poker1;
    this.poker2 = poker2;
    this.poker3 = poker3;
    this.rclUserMedal = rclUserMedal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkLandlordHolecardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout parameters until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkLandlordHolecardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does, only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pk_landlord_holecards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkLandlordHolecardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: with poker2 absent, the lookups for dialog_close_iv through poker1 pass and id is
    // set to poker2. The break then skips poker3 and rcl_user_medal.
    missingId: {
      id = R.id.dialog_close_iv;
      ImageView dialogCloseIv = rootView.findViewById(id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      id = R.id.holecardTv;
      TextView holecardTv = rootView.findViewById(id);
      if (holecardTv == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = rootView.findViewById(id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.poker1;
      ImageView poker1 = rootView.findViewById(id);
      if (poker1 == null) {
        break missingId;
      }

      id = R.id.poker2;
      ImageView poker2 = rootView.findViewById(id);
      if (poker2 == null) {
        break missingId;
      }

      id = R.id.poker3;
      ImageView poker3 = rootView.findViewById(id);
      if (poker3 == null) {
        break missingId;
      }

      id = R.id.rcl_user_medal;
      ConstraintLayout rclUserMedal = rootView.findViewById(id);
      if (rclUserMedal == null) {
        break missingId;
      }

      // The outer root, not rclUserMedal, is cast to ConstraintLayout here.
      return new DialogPkLandlordHolecardsBinding((ConstraintLayout) rootView, dialogCloseIv,
          holecardTv, nickNameTv, poker1, poker2, poker3, rclUserMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
