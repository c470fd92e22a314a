/*
 * Binds the dialog_banned_list layout: a ConstraintLayout root with a Group, an ImageView, a
 * RecyclerView, two TextViews and a plain View. The inflate overloads create the tree and route it
 * into bind. bind finds the six children by id, mixing snake_case ids with one camelCase id,
 * tvTitle. It constructs the holder only when all are present and otherwise throws, naming the
 * first one missing.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogBannedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references, so changing its
   * visibility changes all of them together. Which views those are is set in the layout, not here.
   */
  @NonNull
  public final Group gpNoData;

  @NonNull
  public final ImageView ivNoData;

  /**
   * The RecyclerView is only bound here; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView recyclerBannedList;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBanned;

  private DialogBannedListBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpNoData,
      @NonNull ImageView ivNoData, @NonNull RecyclerView recyclerBannedList,
      @NonNull TextView tvNoData, @NonNull TextView tvTitle, @NonNull View viewBanned) {
    this.rootView = rootView;
    this.gpNoData = gpNoData;
    this.ivNoData = ivNoData;
    this.recyclerBannedList = recyclerBannedList;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.viewBanned = viewBanned;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static DialogBannedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBannedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout root because it is told not to attach. parent must be
    // non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_banned_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBannedListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gp_no_data;
      // A Group is a view in the hierarchy, so findViewById locates it like any other child and a
      // missing one fails the same way.
      Group gpNoData = rootView.findViewById(id);
      if (gpNoData == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.recycler_banned_list;
      RecyclerView recyclerBannedList = rootView.findViewById(id);
      if (recyclerBannedList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // This id is camelCase unlike the others in this method, so it must stay tvTitle in the
      // layout for the lookup to succeed.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_banned;
      View viewBanned = rootView.findViewById(id);
      if (viewBanned == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new DialogBannedListBinding((ConstraintLayout) rootView, gpNoData, ivNoData,
          recyclerBannedList, tvNoData, tvTitle, viewBanned);
    }
    // After a break, id names the failed lookup, so a layout without recycler_banned_list produces
    // a message naming recycler_banned_list and skips the remaining three lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
