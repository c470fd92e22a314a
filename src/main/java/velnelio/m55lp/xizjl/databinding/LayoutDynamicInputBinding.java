/*
 * Binds the comment input layout. The inflate overloads load layout_dynamic_input and pass its
 * root to bind. bind finds six child views by id and stores them as final fields beside the
 * ConstraintLayout root. It either returns a binding with every field set or throws, so callers
 * never get a partly filled one.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.util.MBInputEditText;

public final class LayoutDynamicInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commentInputContainer;

  @NonNull
  public final MBInputEditText etCommentInput;

  @NonNull
  public final ViewStub faceStub;

  @NonNull
  public final ImageView ivCommentEmoji;

  @NonNull
  public final LinearLayout llCommentEmoji;

  @NonNull
  public final TextView tvCommentSubmit;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LayoutDynamicInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentInputContainer, @NonNull MBInputEditText etCommentInput,
      @NonNull ViewStub faceStub, @NonNull ImageView ivCommentEmoji,
      @NonNull LinearLayout llCommentEmoji, @NonNull TextView tvCommentSubmit) {
    this.rootView = rootView;
    this.commentInputContainer = commentInputContainer;
    this.etCommentInput = etCommentInput;
    this.faceStub = faceStub;
    this.ivCommentEmoji = ivCommentEmoji;
    this.llCommentEmoji = llCommentEmoji;
    this.tvCommentSubmit = tvCommentSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, while the parent still supplies layout params. When attachToParent is true the root
    // is added here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_dynamic_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicInputBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out of this block with id still holding the id just tried. For
    // example, if et_comment_input is absent, id equals R.id.et_comment_input and the later
    // lookups never run.
    missingId: {
      id = R.id.commentInputContainer;
      ConstraintLayout commentInputContainer = rootView.findViewById(id);
      if (commentInputContainer == null) {
        break missingId;
      }

      id = R.id.et_comment_input;
      MBInputEditText etCommentInput = rootView.findViewById(id);
      if (etCommentInput == null) {
        break missingId;
      }

      id = R.id.face_stub;
      ViewStub faceStub = rootView.findViewById(id);
      if (faceStub == null) {
        break missingId;
      }

      id = R.id.iv_comment_emoji;
      ImageView ivCommentEmoji = rootView.findViewById(id);
      if (ivCommentEmoji == null) {
        break missingId;
      }

      id = R.id.ll_comment_emoji;
      LinearLayout llCommentEmoji = rootView.findViewById(id);
      if (llCommentEmoji == null) {
        break missingId;
      }

      id = R.id.tv_comment_submit;
      TextView tvCommentSubmit = rootView.findViewById(id);
      if (tvCommentSubmit == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new LayoutDynamicInputBinding((ConstraintLayout) rootView, commentInputContainer,
          etCommentInput, faceStub, ivCommentEmoji, llCommentEmoji, tvCommentSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
