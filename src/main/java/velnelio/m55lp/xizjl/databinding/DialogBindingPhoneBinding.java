/*
 * Binds the three text views of the dialog_binding_phone layout, whose root is a RelativeLayout,
 * to typed final fields. inflate creates the layout and passes its root to bind. bind finds each
 * view by id and either returns a filled binding or throws naming the first id it could not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogBindingPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDissmiss;

  @NonNull
  public final TextView tvGobinding;

  @NonNull
  public final TextView tvToken;

  private DialogBindingPhoneBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDissmiss,
      @NonNull TextView tvGobinding, @NonNull TextView tvToken) {
    this.rootView = rootView;
    this.tvDissmiss = tvDissmiss;
    this.tvGobinding = tvGobinding;
    this.tvToken = tvToken;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_binding_phone, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindingPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block stands in for nested ifs: break missingId skips the return and lands on
    // the throw below, with id holding the lookup that failed.
    missingId: {
      id = R.id.tv_dissmiss;
      TextView tvDissmiss = rootView.findViewById(id);
      if (tvDissmiss == null) {
        break missingId;
      }

      id = R.id.tv_gobinding;
      TextView tvGobinding = rootView.findViewById(id);
      if (tvGobinding == null) {
        break missingId;
      }

      id = R.id.tv_token;
      TextView tvToken = rootView.findViewById(id);
      if (tvToken == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed, and the cast
      // throws ClassCastException if the root is another type.
      return new DialogBindingPhoneBinding((RelativeLayout) rootView, tvDissmiss, tvGobinding,
          tvToken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
