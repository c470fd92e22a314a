/*
 * Binds the account status layout, whose ConstraintLayout root holds two images and three text
 * views, one of which is held as btConfirm. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds all five children by id before constructing the binding. If one is
 * missing, bind throws a NullPointerException naming its resource, so no field of a returned
 * binding is null.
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

public final class ViewAccountSetStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvStatus;

  private ViewAccountSetStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btConfirm, @NonNull ImageView ivStatus, @NonNull ImageView ivTop,
      @NonNull TextView tvInfo, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.ivStatus = ivStatus;
    this.ivTop = ivTop;
    this.tvInfo = tvInfo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountSetStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountSetStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Adding to it is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_account_set_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountSetStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order is bt_confirm, iv_status, iv_top, tv_info, tv_status. A break skips every
    // later lookup.
    missingId: {
      id = R.id.bt_confirm;
      TextView btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewAccountSetStatusBinding((ConstraintLayout) rootView, btConfirm, ivStatus, ivTop,
          tvInfo, tvStatus);
    }
    // Example: if iv_top is missing, the block exits at the third lookup with id set to
    // R.id.iv_top. The exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
