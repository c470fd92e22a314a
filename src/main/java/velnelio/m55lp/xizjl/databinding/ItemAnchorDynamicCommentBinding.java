/*
 * Binds the views of the item_anchor_dynamic_comment layout to typed final fields. These are a
 * header image, send name, send content, a tag, a receive time and several comment text views,
 * with the ConstraintLayout root exposed both through getRoot and as
 * itemAnchorDynamicCommentLayout. Callers inflate through either inflate method or hand an
 * inflated root to bind. bind resolves each view by id in a fixed order and throws a
 * NullPointerException naming the first id not found, so no field of a returned binding is null.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemAnchorDynamicCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself rather than to a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout itemAnchorDynamicCommentLayout;

  @NonNull
  public final TextView itemComment;

  @NonNull
  public final TextView itemCommentBackTv;

  @NonNull
  public final TextView itemCommentDeleteTv;

  /**
   * Typed as RoundTextView, so the view with id item_comment_line_view must be of that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView itemCommentLineView;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final TextView receiveTime;

  @NonNull
  public final RoundTextView sendAnchorTagTv;

  @NonNull
  public final TextView sendContent;

  @NonNull
  public final TextView sendName;

  private ItemAnchorDynamicCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemAnchorDynamicCommentLayout, @NonNull TextView itemComment,
      @NonNull TextView itemCommentBackTv, @NonNull TextView itemCommentDeleteTv,
      @NonNull RoundTextView itemCommentLineView, @NonNull RoundedImageView ivHeader,
      @NonNull TextView receiveTime, @NonNull RoundTextView sendAnchorTagTv,
      @NonNull TextView sendContent, @NonNull TextView sendName) {
    this.rootView = rootView;
    this.itemAnchorDynamicCommentLayout = itemAnchorDynamicCommentLayout;
    this.itemComment = itemComment;
    this.itemCommentBackTv = itemCommentBackTv;
    this.itemCommentDeleteTv = itemCommentDeleteTv;
    this.itemCommentLineView = itemCommentLineView;
    this.ivHeader = ivHeader;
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
  public static ItemAnchorDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind searches, not the
    // parent.
    View root = inflater.inflate(R.layout.item_anchor_dynamic_comment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorDynamicCommentBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block, skipping the constructor call at its
    // end.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view exception.
      ConstraintLayout itemAnchorDynamicCommentLayout = (ConstraintLayout) rootView;

      id = R.id.item_comment;
      TextView itemComment = rootView.findViewById(id);
      if (itemComment == null) {
        break missingId;
      }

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

      id = R.id.iv_header;
      RoundedImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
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

      return new ItemAnchorDynamicCommentBinding((ConstraintLayout) rootView,
          itemAnchorDynamicCommentLayout, itemComment, itemCommentBackTv, itemCommentDeleteTv,
          itemCommentLineView, ivHeader, receiveTime, sendAnchorTagTv, sendContent, sendName);
    }
    // id still holds the last lookup tried. For example, if every view up to send_content is found
    // but send_content is not, the message names send_content's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
