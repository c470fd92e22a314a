/*
 * Holds typed references to the root RoundLinearLayout and the four TextViews of the
 * dialog_dynamic_person_help layout. inflate builds the tree from that layout and forwards its
 * root to bind. bind resolves tvCancel, tvPhone, tvQQ and tvUnAdult in that order. It throws a
 * NullPointerException naming the first id that finds no view, so an existing instance has every
 * field non-null and inside the getRoot tree.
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

public final class DialogDynamicPersonHelpBinding implements ViewBinding {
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
   * Private constructor, reachable only from bind once all four lookups succeed.
   */
  private DialogDynamicPersonHelpBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvPhone, @NonNull TextView tvQQ,
      @NonNull TextView tvUnAdult) {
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
  public static DialogDynamicPersonHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so no parent layout params are applied and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicPersonHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the inflated root. A non-null parent
    // still determines that root's layout params.
    View root = inflater.inflate(R.layout.dialog_dynamic_person_help, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicPersonHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters only for reporting. If tvPhone and tvUnAdult are both missing, the loop of
    // checks stops at tvPhone and names it.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = rootView.findViewById(id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvUnAdult;
      TextView tvUnAdult = rootView.findViewById(id);
      if (tvUnAdult == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a RoundLinearLayout.
      return new DialogDynamicPersonHelpBinding((RoundLinearLayout) rootView, tvCancel, tvPhone,
          tvQQ, tvUnAdult);
    }
    // Reached only via a break, so id is the first missing id. getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
