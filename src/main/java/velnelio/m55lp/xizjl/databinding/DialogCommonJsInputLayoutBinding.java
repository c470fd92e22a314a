/*
 * Holds typed references into the dialog_common_js_input_layout tree: a LinearLayout root with a
 * confirm text, an input count text and an edit field. inflate creates the tree and hands it to
 * bind, which resolves the three ids in order. bind constructs the binding only when all three are
 * present, and otherwise throws with the missing id's name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogCommonJsInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView inputCount;

  @NonNull
  public final EditText inputEt;

  private DialogCommonJsInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTv, @NonNull TextView inputCount, @NonNull EditText inputEt) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.inputCount = inputCount;
    this.inputEt = inputEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonJsInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonJsInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterward keeps a single path into bind.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_js_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonJsInputLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so only the first absent id is reported. findViewById searches
    // the whole subtree of rootView, not just its direct children.
    missingId: {
      id = R.id.confirm_tv;
      // findViewById's generic result is cast to TextView here. A view of an incompatible class
      // under this id fails with ClassCastException, not through the null branch.
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.inputCount;
      TextView inputCount = rootView.findViewById(id);
      if (inputCount == null) {
        break missingId;
      }

      id = R.id.inputEt;
      EditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null, which is what backs the NonNull
      // annotations on the fields.
      return new DialogCommonJsInputLayoutBinding((LinearLayout) rootView, confirmTv, inputCount,
          inputEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
