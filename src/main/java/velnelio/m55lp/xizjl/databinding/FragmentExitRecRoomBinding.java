/*
 * Binds the fragment_exit_rec_room layout to a ConstraintLayout root and four children: two
 * ImageViews, a RecyclerView and a LinearLayout. Callers use inflate, or call bind on a view they
 * already have. bind resolves the children in declaration order and returns a binding with final
 * fields only when all four exist; otherwise it throws with the first missing ID.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FragmentExitRecRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final RecyclerView recRoomList;

  @NonNull
  public final LinearLayout updateLayout;

  /**
   * Called only from bind, after all four lookups have succeeded.
   */
  private FragmentExitRecRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull ImageView loadingIv, @NonNull RecyclerView recRoomList,
      @NonNull LinearLayout updateLayout) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.loadingIv = loadingIv;
    this.recRoomList = recRoomList;
    this.updateLayout = updateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitRecRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is inflated standalone without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitRecRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent is required because addView is invoked on it directly
    // rather than through the inflater.
    View root = inflater.inflate(R.layout.fragment_exit_rec_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitRecRoomBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if close_iv and loading_iv are found but
    // rec_room_list is not, the break leaves id at rec_room_list and update_layout is never
    // searched.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(R.id.close_iv);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.loading_iv;
      ImageView loadingIv = rootView.findViewById(R.id.loading_iv);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.rec_room_list;
      RecyclerView recRoomList = rootView.findViewById(R.id.rec_room_list);
      if (recRoomList == null) {
        break missingId;
      }

      id = R.id.update_layout;
      LinearLayout updateLayout = rootView.findViewById(R.id.update_layout);
      if (updateLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even after all four children were
      // found.
      return new FragmentExitRecRoomBinding((ConstraintLayout) rootView, closeIv, loadingIv,
          recRoomList, updateLayout);
    }
    // Turns the failing numeric ID into its resource name so the exception message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
