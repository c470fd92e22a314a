/*
 * Binds the item_mb_live_game_title layout to a TextView and a plain View held under a
 * ConstraintLayout root. Both inflate paths end in bind, which finds tv_game_title and then
 * view_show_more_line. It constructs the binding only when both lookups succeed; otherwise it
 * throws with the resource name of the first missing view.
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

import velnelio.m55lp.xizjl.R;

public final class ItemMbLiveGameTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 游戏栏目名称
   */
  @NonNull
  public final TextView tvGameTitle;

  /**
   * Typed as a plain View, so callers get only View methods, such as setVisibility, unless they
   * cast.
   */
  @NonNull
  public final View viewShowMoreLine;

  private ItemMbLiveGameTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGameTitle, @NonNull View viewShowMoreLine) {
    this.rootView = rootView;
    this.tvGameTitle = tvGameTitle;
    this.viewShowMoreLine = viewShowMoreLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMbLiveGameTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMbLiveGameTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and addView runs only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mb_live_game_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMbLiveGameTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_game_title;
      TextView tvGameTitle = rootView.findViewById(id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.view_show_more_line;
      View viewShowMoreLine = rootView.findViewById(id);
      if (viewShowMoreLine == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast requires a ConstraintLayout
      // root.
      return new ItemMbLiveGameTitleBinding((ConstraintLayout) rootView, tvGameTitle,
          viewShowMoreLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
