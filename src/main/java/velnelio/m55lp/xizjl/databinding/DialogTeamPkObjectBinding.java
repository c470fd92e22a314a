/*
 * Binds the dialog_team_pk_object layout, whose root is a RelativeLayout, to typed fields: a top
 * FrameLayout, a background image, a close image and a RecyclerView. inflate builds the tree and
 * bind resolves each child by id. bind returns the binding only if all four exist; otherwise it
 * throws a NullPointerException named after the first absent id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogTeamPkObjectBinding implements ViewBinding {
  /**
   * Not found by id: bind casts the view it receives, so this layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogTeamPkObjectBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameTop, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.frameTop = frameTop;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamPkObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamPkObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_team_pk_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamPkObjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result at any step breaks to the error path below, with id naming that step. For
    // example, if iv_bg and recycler_view are both absent, iv_bg is reported because it is checked
    // first.
    missingId: {
      id = R.id.frameTop;
      FrameLayout frameTop = (FrameLayout) rootView.findViewById(id);
      if (frameTop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Returned only when all four lookups succeed.
      return new DialogTeamPkObjectBinding((RelativeLayout) rootView, frameTop, ivBg, ivClose,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
