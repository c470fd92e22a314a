/*
 * Holds typed references to the root ConstraintLayout of the dialog_dynamic_share layout and eight
 * children. Those are a LinearLayout, five DynamicShareItemView entries, a title TextView and a
 * divider View. inflate creates the tree from that layout and gives its root to bind, which looks
 * up each child by id in declaration order. bind builds the binding only if all eight are present.
 * Otherwise it throws a NullPointerException naming the first id that was not found. Every public
 * field of a constructed instance therefore refers to a view within the tree returned by getRoot.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.audio.DynamicShareItemView;

public final class DialogDynamicShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llShare;

  /**
   * This and the four other DynamicShareItemView fields must be backed by views of that class, or
   * the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final DynamicShareItemView tvBlack;

  @NonNull
  public final DynamicShareItemView tvDelete;

  @NonNull
  public final DynamicShareItemView tvFriend;

  @NonNull
  public final DynamicShareItemView tvJuBao;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final DynamicShareItemView tvTop;

  /**
   * Declared as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances are made only by bind after every lookup succeeds.
   */
  private DialogDynamicShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llShare, @NonNull DynamicShareItemView tvBlack,
      @NonNull DynamicShareItemView tvDelete, @NonNull DynamicShareItemView tvFriend,
      @NonNull DynamicShareItemView tvJuBao, @NonNull TextView tvShareTitle,
      @NonNull DynamicShareItemView tvTop, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llShare = llShare;
    this.tvBlack = tvBlack;
    this.tvDelete = tvDelete;
    this.tvFriend = tvFriend;
    this.tvJuBao = tvJuBao;
    this.tvShareTitle = tvShareTitle;
    this.tvTop = tvTop;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always returns the root passed to bind, not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static DialogDynamicShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call passes attachToRoot false so it returns the inflated root itself. When a parent is
    // supplied, it is used only to create the root's layout params.
    View root = inflater.inflate(R.layout.dialog_dynamic_share, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The checks run in order, so when several views are missing only the earliest is reported.
    // With only viewDivider missing, all seven earlier lookups pass and the message names
    // viewDivider.
    missingId: {
      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvBlack;
      DynamicShareItemView tvBlack = rootView.findViewById(id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      DynamicShareItemView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvFriend;
      DynamicShareItemView tvFriend = rootView.findViewById(id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tvJuBao;
      DynamicShareItemView tvJuBao = rootView.findViewById(id);
      if (tvJuBao == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tvTop;
      DynamicShareItemView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogDynamicShareBinding((ConstraintLayout) rootView, llShare, tvBlack, tvDelete,
          tvFriend, tvJuBao, tvShareTitle, tvTop, viewDivider);
    }
    // id holds the first id that returned null, formatted by getResourceName as package:id/name
    // after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
