/*
 * Binds the family_manager_audit_dialog_item layout, a LinearLayout root with an ImageView, an
 * inner LinearLayout and a TextView, to typed fields. inflate creates the views and calls bind.
 * bind checks the three ids in order, dot, family_dialog_item, setGrade, and throws with the first
 * absent one's resource name. The root and familyDialogItem are separate fields, so the inner
 * layout is a distinct view found by id under the root.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FamilyManagerAuditDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final LinearLayout familyDialogItem;

  @NonNull
  public final TextView setGrade;

  private FamilyManagerAuditDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dot, @NonNull LinearLayout familyDialogItem,
      @NonNull TextView setGrade) {
    this.rootView = rootView;
    this.dot = dot;
    this.familyDialogItem = familyDialogItem;
    this.setGrade = setGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyManagerAuditDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyManagerAuditDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps inflate returning the item's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.family_manager_audit_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyManagerAuditDialogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. A view elsewhere in the window with
      // the same id is never found through this root.
      id = R.id.dot;
      ImageView dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.family_dialog_item;
      LinearLayout familyDialogItem = rootView.findViewById(id);
      if (familyDialogItem == null) {
        break missingId;
      }

      id = R.id.setGrade;
      TextView setGrade = rootView.findViewById(id);
      if (setGrade == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only on success, so a missing child is reported before a
      // wrong root type would be.
      return new FamilyManagerAuditDialogItemBinding((LinearLayout) rootView, dot, familyDialogItem,
          setGrade);
    }
    // getResourceName needs id to be a known resource; here it always holds one of the three R.id
    // constants tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
