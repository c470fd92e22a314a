/*
 * Binds the views of item_anchor_dynamic_comment_whitebg to typed final fields. The row has the
 * same shape as the one ItemAnchorDynamicCommentBinding binds, except that it adds a comment name
 * text and a noble image and drops the item_comment text. Either inflate method ends in bind, or a
 * caller passes an inflated root to bind directly. bind casts the root to ConstraintLayout, then
 * resolves ten views by id in order. It throws a NullPointerException naming the first view it
 * cannot find, so a returned binding has no null field.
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

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemAnchorDynamicCommentWhitebgBinding implements ViewBinding {
  /**
   * Root of the inflated row; itemAnchorDynamicCommentLayout holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemAnchorDynamicCommentLayout;

  @NonNull
  public final TextView itemCommentBackTv;

  @NonNull
  public final TextView itemCommentDeleteTv;

  @NonNull
  public final RoundTextView itemCommentLineView;

  /**
   * This field and nobleImg are the two views this binding requires beyond those it shares with
   * ItemAnchorDynamicCommentBinding, which requires item_comment instead. A layout lacking either
   * of them fails in bind.
   */
  @NonNull
  public final TextView itemCommentNameTv;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView nobleImg;

  @NonNull
  public final TextView receiveTime;

  @NonNull
  public final RoundTextView sendAnchorTagTv;

  @NonNull
  public final TextView sendContent;

  @NonNull
  public final TextView sendName;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as
   * itemAnchorDynamicCommentLayout.
   */
  private ItemAnchorDynamicCommentWhitebgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemAnchorDynamicCommentLayout,
      @NonNull TextView itemCommentBackTv, @NonNull TextView itemCommentDeleteTv,
      @NonNull RoundTextView itemCommentLineView, @NonNull TextView itemCommentNameTv,
      @NonNull RoundedImageView ivHeader, @NonNull ImageView nobleImg,
      @NonNull TextView receiveTime, @NonNull RoundTextView sendAnchorTagTv,
      @NonNull TextView sendContent, @NonNull TextView sendName) {
    this.rootView = rootView;
    this.itemAnchorDynamicCommentLayout = itemAnchorDynamicCommentLayout;
    this.itemCommentBackTv = itemCommentBackTv;
    this.itemCommentDeleteTv = itemCommentDeleteTv;
    this.itemCommentLineView = itemCommentLineView;
    this.itemCommentNameTv = itemCommentNameTv;
    this.ivHeader = ivHeader;
    this.nobleImg = nobleImg;
    this.receiveTime = receiveTime;
    this.sendAnchorTagTv = sendAnchorTagTv;
    this.sendContent = sendContent;
    this.sendName = sendName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorDynamicCommentWhitebgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the row gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorDynamicCommentWhitebgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the row root; attaching, if asked for, happens on
    // the next line.
    View root = inflater.inflate(R.layout.item_anchor_dynamic_comment_whitebg, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorDynamicCommentWhitebgBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    // A null from any lookup exits this labeled block to the throw, and the constructor call at
    // its end runs only when all ten views were found.
    missingId: {
      // A root of another type throws ClassCastException here, before any id is checked.
      ConstraintLayout itemAnchorDynamicCommentLayout = (ConstraintLayout) rootView;

      id = R.id.item_comment_back_tv;
      TextView itemCommentBackTv = rootView.findViewById(id);
      if (itemCommentBackTv == null) {
        break missingId;
      }

      id = R.id.item_comment_delete_tv;
      TextView itemCommentDeleteTv = rootView.findViewById(id);
      if (itemCommentDeleteTv == null) {
        break missingId;
      }

      id = R.id.item_comment_line_view;
      RoundTextView itemCommentLineView = rootView.findViewById(id);
      if (itemCommentLineView == null) {
        break missingId;
      }

      id = R.id.item_comment_name_tv;
      TextView itemCommentNameTv = rootView.findViewById(id);
      if (itemCommentNameTv == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.noble_img;
      ImageView nobleImg = rootView.findViewById(id);
      if (nobleImg == null) {
        break missingId;
      }

      id = R.id.receive_time;
      TextView receiveTime = rootView.findViewById(id);
      if (receiveTime == null) {
        break missingId;
      }

      id = R.id.send_anchor_tag_tv;
      RoundTextView sendAnchorTagTv = rootView.findViewById(id);
      if (sendAnchorTagTv == null) {
        break missingId;
      }

      id = R.id.send_content;
      TextView sendContent = rootView.findViewById(id);
      if (sendContent == null) {
        break missingId;
      }

      id = R.id.send_name;
      TextView sendName = rootView.findViewById(id);
      if (sendName == null) {
        break missingId;
      }

      return new ItemAnchorDynamicCommentWhitebgBinding((ConstraintLayout) rootView,
          itemAnchorDynamicCommentLayout, itemCommentBackTv, itemCommentDeleteTv, itemCommentLineView,
          itemCommentNameTv, ivHeader, nobleImg, receiveTime, sendAnchorTagTv, sendContent,
          sendName);
    }
    // For example, with noble_img absent, the five lookups before it succeed, id is
    // R.id.noble_img, and getResourceName gives that view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
