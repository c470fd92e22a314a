/*
 * Wraps the dialog_comment layout, whose root is a RoundLinearLayout, with final fields for seven
 * child views, among them a RecyclerView, an EditText and a SmartRefreshLayout. inflate creates
 * the tree, and bind resolves each child by id in declaration order. The binding is built only
 * when all seven are found. Callers then use the fields and getRoot() instead of calling
 * findViewById themselves.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final EditText etChatInput;

  @NonNull
  public final ImageView liveFaceIcon;

  /**
   * Typed as the project's own SmartRefreshLayout class, so the view with id refreshLayout must be
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RoundTextView tvChatSend;

  @NonNull
  public final TextView tvClick;

  private DialogCommentBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView commentCountTv,
      @NonNull RecyclerView commentRv, @NonNull EditText etChatInput,
      @NonNull ImageView liveFaceIcon, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RoundTextView tvChatSend, @NonNull TextView tvClick) {
    this.rootView = rootView;
    this.commentCountTv = commentCountTv;
    this.commentRv = commentRv;
    this.etChatInput = etChatInput;
    this.liveFaceIcon = liveFaceIcon;
    this.refreshLayout = refreshLayout;
    this.tvChatSend = tvChatSend;
    this.tvClick = tvClick;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params, while attachToRoot false keeps the returned
    // view as the layout root for bind.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break missingId leaves the block with id fixed on the failed lookup, and the views after it
    // are not searched.
    missingId: {
      id = R.id.comment_count_tv;
      TextView commentCountTv = rootView.findViewById(id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.comment_rv;
      RecyclerView commentRv = rootView.findViewById(id);
      if (commentRv == null) {
        break missingId;
      }

      id = R.id.et_chat_input;
      EditText etChatInput = rootView.findViewById(id);
      if (etChatInput == null) {
        break missingId;
      }

      id = R.id.live_face_icon;
      ImageView liveFaceIcon = rootView.findViewById(id);
      if (liveFaceIcon == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_chat_send;
      RoundTextView tvChatSend = rootView.findViewById(id);
      if (tvChatSend == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = rootView.findViewById(id);
      if (tvClick == null) {
        break missingId;
      }

      // The root cast to RoundLinearLayout throws ClassCastException if the layout root is some
      // other class.
      return new DialogCommentBinding((RoundLinearLayout) rootView, commentCountTv, commentRv,
          etChatInput, liveFaceIcon, refreshLayout, tvChatSend, tvClick);
    }
    // Example: if et_chat_input is missing, comment_count_tv and comment_rv pass first and id is
    // R.id.et_chat_input. The thrown message names that id, and live_face_icon and the later views
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
