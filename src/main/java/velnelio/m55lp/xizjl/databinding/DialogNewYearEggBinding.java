/*
 * Binds the dialog_new_year_egg layout's six required views to typed fields. The inflate overloads
 * build the view tree and hand its root to bind. bind checks each id in order and throws with the
 * first missing id's name, so a returned binding has every field set.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.AutoVerticalTextview;

public final class DialogNewYearEggBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoVerticalTextview autoTvLucky;

  @NonNull
  public final Button btNiu;

  @NonNull
  public final ConstraintLayout constraintAutoTV;

  @NonNull
  public final ConstraintLayout eggContainer;

  @NonNull
  public final ImageView ivEggCenter;

  @NonNull
  public final ImageView ivMore;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private DialogNewYearEggBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoVerticalTextview autoTvLucky, @NonNull Button btNiu,
      @NonNull ConstraintLayout constraintAutoTV, @NonNull ConstraintLayout eggContainer,
      @NonNull ImageView ivEggCenter, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.autoTvLucky = autoTvLucky;
    this.btNiu = btNiu;
    this.constraintAutoTV = constraintAutoTV;
    this.eggContainer = eggContainer;
    this.ivEggCenter = ivEggCenter;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewYearEggBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root; the caller must attach
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewYearEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply the root's layout params. Attaching happens only under
    // attachToParent below, where parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_new_year_egg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewYearEggBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run autoTvLucky, btNiu, constraintAutoTV, eggContainer, ivEggCenter, iv_more. If
    // eggContainer were absent, id would hold R.id.eggContainer at the break and the later lookups
    // would not run.
    missingId: {
      id = R.id.autoTvLucky;
      // The assignment narrows findViewById's generic result, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      AutoVerticalTextview autoTvLucky = rootView.findViewById(id);
      if (autoTvLucky == null) {
        break missingId;
      }

      id = R.id.btNiu;
      Button btNiu = rootView.findViewById(id);
      if (btNiu == null) {
        break missingId;
      }

      id = R.id.constraintAutoTV;
      ConstraintLayout constraintAutoTV = rootView.findViewById(id);
      if (constraintAutoTV == null) {
        break missingId;
      }

      id = R.id.eggContainer;
      ConstraintLayout eggContainer = rootView.findViewById(id);
      if (eggContainer == null) {
        break missingId;
      }

      id = R.id.ivEggCenter;
      ImageView ivEggCenter = rootView.findViewById(id);
      if (ivEggCenter == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new DialogNewYearEggBinding((ConstraintLayout) rootView, autoTvLucky, btNiu,
          constraintAutoTV, eggContainer, ivEggCenter, ivMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
