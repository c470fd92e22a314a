/*
 * Binds the dialog_pay_success layout to a holder with its background image, RecyclerView, cancel
 * image and title text. The inflate overloads create the tree and pass the root to bind. bind
 * finds each child by id in turn and either builds the holder or throws a NullPointerException
 * naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView recyclerPaySuccess;

  /**
   * Declared and looked up as an ImageView despite the tv prefix. The layout must define
   * tv_pay_success_cancel as an ImageView or a subclass, or the assignment from findViewById fails
   * with a ClassCastException.
   */
  @NonNull
  public final ImageView tvPaySuccessCancel;

  @NonNull
  public final TextView tvPaySuccessTitle;

  private DialogPaySuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull RecyclerView recyclerPaySuccess, @NonNull ImageView tvPaySuccessCancel,
      @NonNull TextView tvPaySuccessTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.recyclerPaySuccess = recyclerPaySuccess;
    this.tvPaySuccessCancel = tvPaySuccessCancel;
    this.tvPaySuccessTitle = tvPaySuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; parent only shapes its layout parameters, and
    // addView attaches it when requested.
    View root = inflater.inflate(R.layout.dialog_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.recycler_pay_success;
      // This holder sets no adapter or layout manager on the RecyclerView; it only finds it.
      RecyclerView recyclerPaySuccess = rootView.findViewById(id);
      if (recyclerPaySuccess == null) {
        break missingId;
      }

      id = R.id.tv_pay_success_cancel;
      ImageView tvPaySuccessCancel = rootView.findViewById(id);
      if (tvPaySuccessCancel == null) {
        break missingId;
      }

      id = R.id.tv_pay_success_title;
      TextView tvPaySuccessTitle = rootView.findViewById(id);
      if (tvPaySuccessTitle == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout for this cast to succeed.
      return new DialogPaySuccessBinding((ConstraintLayout) rootView, ivBg, recyclerPaySuccess,
          tvPaySuccessCancel, tvPaySuccessTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
