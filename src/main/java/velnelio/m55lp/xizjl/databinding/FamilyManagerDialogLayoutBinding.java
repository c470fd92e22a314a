/*
 * Binds the family_manager_dialog_layout, a LinearLayout root with two LinearLayout sections, two
 * plain Views, two TextViews, a ListView and two Buttons, to typed fields. Both inflate overloads
 * end in bind. bind looks up the nine children in a fixed order and builds the instance only after
 * all have been found. On the first absent id it breaks out and throws with that id's resource
 * name. No child here is an included layout, so every field holds a view directly.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FamilyManagerDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final View dialogLine;

  @NonNull
  public final View familyAuditLine;

  @NonNull
  public final TextView familyManagerLeave;

  @NonNull
  public final ListView familyManagerListView;

  @NonNull
  public final TextView familyManagerTv;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final Button txtStandardDialogCancel;

  @NonNull
  public final Button txtStandardDialogConfirm;

  private FamilyManagerDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottom, @NonNull View dialogLine, @NonNull View familyAuditLine,
      @NonNull TextView familyManagerLeave, @NonNull ListView familyManagerListView,
      @NonNull TextView familyManagerTv, @NonNull LinearLayout title,
      @NonNull Button txtStandardDialogCancel, @NonNull Button txtStandardDialogConfirm) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.dialogLine = dialogLine;
    this.familyAuditLine = familyAuditLine;
    this.familyManagerLeave = familyManagerLeave;
    this.familyManagerListView = familyManagerListView;
    this.familyManagerTv = familyManagerTv;
    this.title = title;
    this.txtStandardDialogCancel = txtStandardDialogCancel;
    this.txtStandardDialogConfirm = txtStandardDialogConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyManagerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyManagerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in every inflate here, attaching is done by hand after inflation, so the returned binding
    // always wraps the layout's own root.
    View root = inflater.inflate(R.layout.family_manager_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyManagerDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.dialog_line;
      // dialogLine and familyAuditLine are typed as plain View, so only View methods are available
      // on them without a cast.
      View dialogLine = rootView.findViewById(id);
      if (dialogLine == null) {
        break missingId;
      }

      id = R.id.family_audit_line;
      View familyAuditLine = rootView.findViewById(id);
      if (familyAuditLine == null) {
        break missingId;
      }

      id = R.id.family_manager_leave;
      TextView familyManagerLeave = rootView.findViewById(id);
      if (familyManagerLeave == null) {
        break missingId;
      }

      // family_manager_listView is a different resource from family_manager_tv and listview
      // elsewhere; the id names are case-sensitive and must match the layout exactly.
      id = R.id.family_manager_listView;
      ListView familyManagerListView = rootView.findViewById(id);
      if (familyManagerListView == null) {
        break missingId;
      }

      id = R.id.family_manager_tv;
      TextView familyManagerTv = rootView.findViewById(id);
      if (familyManagerTv == null) {
        break missingId;
      }

      // The fully qualified name resolves to the same R class imported above, so this id is the
      // app's own title id.
      id = velnelio.m55lp.xizjl.R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_standard_dialog_cancel;
      Button txtStandardDialogCancel = rootView.findViewById(id);
      if (txtStandardDialogCancel == null) {
        break missingId;
      }

      id = R.id.txt_standard_dialog_confirm;
      Button txtStandardDialogConfirm = rootView.findViewById(id);
      if (txtStandardDialogConfirm == null) {
        break missingId;
      }

      // The nine children are passed in lookup order. Adding a view means adding a field, a
      // constructor parameter and a lookup block before this return.
      return new FamilyManagerDialogLayoutBinding((LinearLayout) rootView, bottom, dialogLine,
          familyAuditLine, familyManagerLeave, familyManagerListView, familyManagerTv, title,
          txtStandardDialogCancel, txtStandardDialogConfirm);
    }
    // Reached only by a break. If bottom is the first absent view, no other lookup runs and the
    // message names bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
