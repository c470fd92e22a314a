/*
 * Gives typed access to four TextViews in the dialog_service layout under a RoundLinearLayout
 * root. Both inflate overloads end in bind, which returns a binding only if all four views exist
 * and otherwise throws naming the first missing one.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class DialogServiceBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvUnAdult;

  /**
   * Reached only from bind after every view has passed its null check; the constructor just keeps
   * the references.
   */
  private DialogServiceBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvPhone, @NonNull TextView tvQQ, @NonNull TextView tvUnAdult) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPhone = tvPhone;
    this.tvQQ = tvQQ;
    this.tvUnAdult = tvUnAdult;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; when attachToParent is true, the root is added
   * with addView, which needs a non-null parent.
   */
  @NonNull
  public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in the order tvCancel, tvPhone, tvQQ, tvUnAdult, and a break at any of them
    // skips the return and goes to the throw.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(R.id.tvPhone);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = rootView.findViewById(R.id.tvQQ);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvUnAdult;
      TextView tvUnAdult = rootView.findViewById(R.id.tvUnAdult);
      if (tvUnAdult == null) {
        break missingId;
      }

      // If the root is not a RoundLinearLayout, this cast throws ClassCastException even though
      // all four children were found.
      return new DialogServiceBinding((RoundLinearLayout) rootView, tvCancel, tvPhone, tvQQ,
          tvUnAdult);
    }
    // If tvQQ is absent, id was last set to its value, so the message reports tvQQ.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
