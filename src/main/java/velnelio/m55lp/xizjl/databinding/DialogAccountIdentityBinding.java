/*
 * Wraps an inflated dialog_account_identity tree in an object that keeps its root ConstraintLayout
 * and seven child views, among them a second ConstraintLayout, dialogContainer, nested inside the
 * root. The inflate overloads create the tree, and bind resolves every child by id in a fixed
 * order before calling the private constructor. The first child that is absent stops the process
 * with an exception, so callers never receive a partly filled holder.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogAccountIdentityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llAccountIdentity;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInfo;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  private DialogAccountIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llAccountIdentity, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvInfo, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.ivTopBg = ivTopBg;
    this.llAccountIdentity = llAccountIdentity;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInfo = tvInfo;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer root, which is a different object from dialogContainer even though both
    // are ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogAccountIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is what comes back because attachToParent is never passed to the inflater;
    // attaching happens on the next lines. That call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_account_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountIdentityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialogContainer;
      // Each search covers the whole subtree under rootView, so dialogContainer only has to lie
      // somewhere beneath the root, not directly under it.
      ConstraintLayout dialogContainer = rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llAccountIdentity;
      LinearLayout llAccountIdentity = rootView.findViewById(id);
      if (llAccountIdentity == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout; binding any other
      // view throws ClassCastException at this point.
      return new DialogAccountIdentityBinding((ConstraintLayout) rootView, dialogContainer, ivTopBg,
          llAccountIdentity, tvCancel, tvConfirm, tvInfo, viewDivider);
    }
    // getResourceName turns the numeric id into the package-qualified resource name, so the
    // message shows which of the seven views was absent, for example tvConfirm if the first four
    // lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
