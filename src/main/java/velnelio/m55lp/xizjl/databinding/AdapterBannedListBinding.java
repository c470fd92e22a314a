/*
 * Maps the adapter_banned_list layout, a ConstraintLayout with one image and five text views, onto
 * final fields. Either inflate overload ends in bind, which looks up the six ids in order and
 * passes them, with the cast root, to the private constructor. The first id not found ends the
 * lookup and is named in a NullPointerException, so no binding with an absent view is ever
 * returned.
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

public final class AdapterBannedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannedList;

  @NonNull
  public final TextView tvBannedDesc;

  @NonNull
  public final TextView tvBannedStartTime;

  @NonNull
  public final TextView tvLevelBannedList;

  @NonNull
  public final TextView tvLevelBannedName;

  @NonNull
  public final TextView tvRemoveBanned;

  /**
   * Called only from bind. Five of the six children are TextView, so the argument order decides
   * which text view each field holds.
   */
  private AdapterBannedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBannedList, @NonNull TextView tvBannedDesc,
      @NonNull TextView tvBannedStartTime, @NonNull TextView tvLevelBannedList,
      @NonNull TextView tvLevelBannedName, @NonNull TextView tvRemoveBanned) {
    this.rootView = rootView;
    this.ivBannedList = ivBannedList;
    this.tvBannedDesc = tvBannedDesc;
    this.tvBannedStartTime = tvBannedStartTime;
    this.tvLevelBannedList = tvLevelBannedList;
    this.tvLevelBannedName = tvLevelBannedName;
    this.tvRemoveBanned = tvRemoveBanned;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBannedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBannedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and attaching happens below. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_banned_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBannedListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Example: if tv_banned_start_time is absent, the first two lookups pass and id is
    // R.id.tv_banned_start_time at the break. The three later ids are never checked.
    missingId: {
      id = R.id.iv_banned_list;
      ImageView ivBannedList = rootView.findViewById(R.id.iv_banned_list);
      if (ivBannedList == null) {
        break missingId;
      }

      id = R.id.tv_banned_desc;
      TextView tvBannedDesc = rootView.findViewById(R.id.tv_banned_desc);
      if (tvBannedDesc == null) {
        break missingId;
      }

      id = R.id.tv_banned_start_time;
      TextView tvBannedStartTime = rootView.findViewById(R.id.tv_banned_start_time);
      if (tvBannedStartTime == null) {
        break missingId;
      }

      id = R.id.tv_level_banned_list;
      TextView tvLevelBannedList = rootView.findViewById(R.id.tv_level_banned_list);
      if (tvLevelBannedList == null) {
        break missingId;
      }

      id = R.id.tv_level_banned_name;
      TextView tvLevelBannedName = rootView.findViewById(R.id.tv_level_banned_name);
      if (tvLevelBannedName == null) {
        break missingId;
      }

      id = R.id.tv_remove_banned;
      TextView tvRemoveBanned = rootView.findViewById(R.id.tv_remove_banned);
      if (tvRemoveBanned == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once all six lookups succeed; a root of another class
      // then throws ClassCastException.
      return new AdapterBannedListBinding((ConstraintLayout) rootView, ivBannedList, tvBannedDesc,
          tvBannedStartTime, tvLevelBannedList, tvLevelBannedName, tvRemoveBanned);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
