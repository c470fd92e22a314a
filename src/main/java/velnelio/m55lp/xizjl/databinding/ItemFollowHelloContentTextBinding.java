/*
 * Holds typed references to the five children of the item_follow_hello_content_text layout: two
 * image views, a RoundTextView and two text views. The inflate overloads build the layout and
 * delegate to bind, which is also the entry point for a root created elsewhere. bind succeeds only
 * if every child is present, and the resulting fields are final and non-null for the object's
 * life. getRoot returns the ConstraintLayout that bind received.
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

public final class ItemFollowHelloContentTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContentTextClear;

  @NonNull
  public final ImageView ivContentTextEdit;

  @NonNull
  public final RoundTextView tvContentText;

  @NonNull
  public final TextView tvContentTextName;

  @NonNull
  public final TextView tvContentTextTitle;

  /**
   * Only bind calls this, so each argument has already passed a null check.
   */
  private ItemFollowHelloContentTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContentTextClear, @NonNull ImageView ivContentTextEdit,
      @NonNull RoundTextView tvContentText, @NonNull TextView tvContentTextName,
      @NonNull TextView tvContentTextTitle) {
    this.rootView = rootView;
    this.ivContentTextClear = ivContentTextClear;
    this.ivContentTextEdit = ivContentTextEdit;
    this.tvContentText = tvContentText;
    this.tvContentTextName = tvContentTextName;
    this.tvContentTextTitle = tvContentTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowHelloContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached; with no parent there are no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowHelloContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by inflate, so root is always the layout's own
    // root and never the parent.
    View root = inflater.inflate(R.layout.item_follow_hello_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowHelloContentTextBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block to the throw below; reaching the return needs all
    // five finds to succeed.
    missingId: {
      id = 2131298459;
      ImageView ivContentTextClear = rootView.findViewById(id);
      if (ivContentTextClear == null) {
        break missingId;
      }

      id = 2131298460;
      ImageView ivContentTextEdit = rootView.findViewById(id);
      if (ivContentTextEdit == null) {
        break missingId;
      }

      id = 2131301490;
      // findViewById is generic, so if the view under this id is not a RoundTextView the
      // assignment throws ClassCastException rather than yielding null.
      RoundTextView tvContentText = rootView.findViewById(id);
      if (tvContentText == null) {
        break missingId;
      }

      id = 2131301491;
      TextView tvContentTextName = rootView.findViewById(id);
      if (tvContentTextName == null) {
        break missingId;
      }

      id = R.id.tv_content_text_title;
      TextView tvContentTextTitle = rootView.findViewById(id);
      if (tvContentTextTitle == null) {
        break missingId;
      }

      return new ItemFollowHelloContentTextBinding((ConstraintLayout) rootView, ivContentTextClear,
          ivContentTextEdit, tvContentText, tvContentTextName, tvContentTextTitle);
    }
    // Reports the id left by the last lookup, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
