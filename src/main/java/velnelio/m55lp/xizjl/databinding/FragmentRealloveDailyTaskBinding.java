/*
 * Holds the ConstraintLayout root of the fragment_reallove_daily_task layout and its single
 * RecyclerView. inflate builds the tree and hands it to bind. bind finds the RecyclerView by id
 * and throws a NullPointerException naming rv_reallove_daily_task when it is absent, so a returned
 * instance always has both views.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FragmentRealloveDailyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRealloveDailyTask;

  private FragmentRealloveDailyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRealloveDailyTask) {
    this.rootView = rootView;
    this.rvRealloveDailyTask = rvRealloveDailyTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealloveDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is required when attachToParent is true, since addView is called on it. With false, the
   * parent only shapes the root's layout parameters and the root stays detached.
   */
  @NonNull
  public static FragmentRealloveDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reallove_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealloveDailyTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      RecyclerView rvRealloveDailyTask = rootView.findViewById(R.id.rv_reallove_daily_task);
      if (rvRealloveDailyTask == null) {
        id = R.id.rv_reallove_daily_task;
        break missingId;
      }

      // Casts the given root to ConstraintLayout without checking its id; a different root type
      // throws ClassCastException here.
      return new FragmentRealloveDailyTaskBinding((ConstraintLayout) rootView, rvRealloveDailyTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
