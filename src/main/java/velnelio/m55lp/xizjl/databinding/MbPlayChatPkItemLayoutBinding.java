/*
 * Binds the mb_play_chat_pk_item_layout tree, whose root is a RoundFrameLayout, to four typed
 * child fields. inflate builds the tree and calls bind, which searches for pkUserIv, pkUserTv,
 * removeLayout and removeUserTv in that order. The binding is built once all four are found, and
 * the search stops at the first missing one with a NullPointerException carrying that view's
 * resource name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class MbPlayChatPkItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView pkUserIv;

  @NonNull
  public final TextView pkUserTv;

  @NonNull
  public final RoundFrameLayout removeLayout;

  @NonNull
  public final RoundTextView removeUserTv;

  private MbPlayChatPkItemLayoutBinding(@NonNull RoundFrameLayout rootView,
      @NonNull ImageView pkUserIv, @NonNull TextView pkUserTv,
      @NonNull RoundFrameLayout removeLayout, @NonNull RoundTextView removeUserTv) {
    this.rootView = rootView;
    this.pkUserIv = pkUserIv;
    this.pkUserTv = pkUserTv;
    this.removeLayout = removeLayout;
    this.removeUserTv = removeUserTv;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPlayChatPkItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayChatPkItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the parent's layout params while
    // leaving the choice to attach with the caller; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.mb_play_chat_pk_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayChatPkItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so after a break id names the view that
      // failed. For example, if only removeUserTv is missing, the first three checks pass and id
      // ends as R.id.removeUserTv.
      id = R.id.pkUserIv;
      ImageView pkUserIv = rootView.findViewById(id);
      if (pkUserIv == null) {
        break missingId;
      }

      id = R.id.pkUserTv;
      TextView pkUserTv = rootView.findViewById(id);
      if (pkUserTv == null) {
        break missingId;
      }

      id = R.id.removeLayout;
      // removeLayout is a nested RoundFrameLayout found by id and is a separate view from the
      // root, which is not looked up at all.
      RoundFrameLayout removeLayout = rootView.findViewById(id);
      if (removeLayout == null) {
        break missingId;
      }

      id = R.id.removeUserTv;
      RoundTextView removeUserTv = rootView.findViewById(id);
      if (removeUserTv == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so the layout's top element must be a
      // RoundFrameLayout.
      return new MbPlayChatPkItemLayoutBinding((RoundFrameLayout) rootView, pkUserIv, pkUserTv,
          removeLayout, removeUserTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
