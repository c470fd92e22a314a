/*
 * Holds the LinearLayout root and three text views of the dialog_bindphone_remind layout. Both
 * inflate overloads inflate that layout and call bind. bind resolves tv_cancel, tv_confirm and
 * tv_title in that order and builds the binding only when all three are present.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogBindphoneRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogBindphoneRemindBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindphoneRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindphoneRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R here names the same class as the imported R, so this reads the same
    // layout constant either way.
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.dialog_bindphone_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindphoneRemindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // tv_cancel and tv_confirm are read from the com.zalvotia.oaid R class, and tv_title from
      // the app's R. Each id must name a view inside this layout or bind throws.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The fully qualified name resolves to the same class the file imports as R, so all three
      // ids here come from velnelio.m55lp.xizjl.R.
      id = velnelio.m55lp.xizjl.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogBindphoneRemindBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvTitle);
    }
    // Example: if tv_confirm is the first missing view, id still holds its value here. The message
    // names tv_confirm, and tv_title was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
