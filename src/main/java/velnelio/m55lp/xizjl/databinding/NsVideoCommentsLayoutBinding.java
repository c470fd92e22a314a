/*
 * Binds the video comments panel layout, whose root is a TouchLinearLayout, exposing its twelve
 * child views: text input controls, a comment list, refresh and state views, title and count
 * texts, a content frame and an outer view. Both inflate overloads inflate the resource and pass
 * its root to bind. bind looks each id up under the root in declaration order and builds the
 * binding only if all twelve are found; otherwise it stops at the first missing id and throws a
 * NullPointerException carrying that id's resource name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.RequestScrollRecyclerView;
import velnelio.m55lp.xizjl.view.StateView;
import velnelio.m55lp.xizjl.view.TouchLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundRelativeLayout;

public final class NsVideoCommentsLayoutBinding implements ViewBinding {
  /**
   * Typed as TouchLinearLayout, so getRoot returns that type and bind's cast needs the inflated
   * root to be one; another root type throws ClassCastException.
   */
  @NonNull
  private final TouchLinearLayout rootView;

  @NonNull
  public final EditText commentManagerNewEt;

  @NonNull
  public final RequestScrollRecyclerView commentRv;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView inputClickView;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ImageView ivInputFace;

  @NonNull
  public final RoundRelativeLayout llCommentTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateView svStateView;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentText;

  /**
   * Typed as plain View, so bind only checks that a view with id viewOuter exists, whatever its
   * class.
   */
  @NonNull
  public final View viewOuter;

  /**
   * Private; its only caller is bind, which passes views already checked non-null, in the same
   * order as the fields.
   */
  private NsVideoCommentsLayoutBinding(@NonNull TouchLinearLayout rootView,
      @NonNull EditText commentManagerNewEt, @NonNull RequestScrollRecyclerView commentRv,
      @NonNull FrameLayout flContent, @NonNull TextView inputClickView,
      @NonNull ConstraintLayout inputLayout, @NonNull ImageView ivInputFace,
      @NonNull RoundRelativeLayout llCommentTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateView svStateView, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCommentText, @NonNull View viewOuter) {
    this.rootView = rootView;
    this.commentManagerNewEt = commentManagerNewEt;
    this.commentRv = commentRv;
    this.flContent = flContent;
    this.inputClickView = inputClickView;
    this.inputLayout = inputLayout;
    this.ivInputFace = ivInputFace;
    this.llCommentTitle = llCommentTitle;
    this.refreshLayout = refreshLayout;
    this.svStateView = svStateView;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentText = tvCommentText;
    this.viewOuter = viewOuter;
  }

  @Override
  @NonNull
  public TouchLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsVideoCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsVideoCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot false keeps the result the layout's own
    // root, so bind receives it and not the parent.
    View root = inflater.inflate(R.layout.ns_video_comments_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsVideoCommentsLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path below can name the id that failed.
    int id;
    // Any break leaves this block for the error path; only passing all twelve checks reaches the
    // return.
    missingId: {
      id = R.id.comment_manager_new_et;
      EditText commentManagerNewEt = rootView.findViewById(id);
      if (commentManagerNewEt == null) {
        break missingId;
      }

      id = R.id.comment_rv;
      RequestScrollRecyclerView commentRv = rootView.findViewById(id);
      if (commentRv == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.input_click_view;
      TextView inputClickView = rootView.findViewById(id);
      if (inputClickView == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.iv_input_face;
      ImageView ivInputFace = rootView.findViewById(id);
      if (ivInputFace == null) {
        break missingId;
      }

      id = R.id.ll_comment_title;
      RoundRelativeLayout llCommentTitle = rootView.findViewById(id);
      if (llCommentTitle == null) {
        break missingId;
      }

      // Example: with refreshLayout absent, the seven earlier lookups succeed, the break skips
      // svStateView through viewOuter, and the message names refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.svStateView;
      StateView svStateView = rootView.findViewById(id);
      if (svStateView == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_text;
      TextView tvCommentText = rootView.findViewById(id);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.viewOuter;
      View viewOuter = rootView.findViewById(id);
      if (viewOuter == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new NsVideoCommentsLayoutBinding((TouchLinearLayout) rootView, commentManagerNewEt,
          commentRv, flContent, inputClickView, inputLayout, ivInputFace, llCommentTitle,
          refreshLayout, svStateView, tvCommentCount, tvCommentText, viewOuter);
    }
    // getResourceName expands the id into package, type and entry name; an id unknown to these
    // resources throws Resources.NotFoundException instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
