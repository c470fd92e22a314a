// View binding for layout dialog_img_up_load: inflate, then bind looks up each id (a missing id throws NullPointerException naming it).
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import velnelio.m55lp.xizjl.R;

/**
 * Wraps the upload dialog: a ConstraintLayout root, the groups gpDone and gpUpload, and the texts
 * tvNum and tvUpdateDone. It is built only through bind, so all four views are non-null.
 */
public final class DialogImgUpLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * As a ConstraintLayout Group, setting its visibility shows or hides all the views it references
   * at once.
   */
  @NonNull
  public final Group gpDone;

  @NonNull
  public final Group gpUpload;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUpdateDone;

  private DialogImgUpLoadBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpDone, @NonNull Group gpUpload, @NonNull TextView tvNum, @NonNull TextView tvUpdateDone) {
    this.rootView = rootView;
    this.gpDone = gpDone;
    this.gpUpload = gpUpload;
    this.tvNum = tvNum;
    this.tvUpdateDone = tvUpdateDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgUpLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgUpLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only provides LayoutParams; attaching happens
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_img_up_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgUpLoadBinding bind(@NonNull View rootView) {
    int id;
    // Looks up gpDone, gpUpload, tvNum and tvUpdateDone in that order. The first null breaks out
    // with id still set to that view, so the exception names it; if tvNum and tvUpdateDone are
    // both missing, only tvNum is reported.
    missingId: {
      id = R.id.gpDone;
      Group gpDone = rootView.findViewById(id);
      if (gpDone == null) {
        break missingId;
      }

      id = R.id.gpUpload;
      Group gpUpload = rootView.findViewById(id);
      if (gpUpload == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvUpdateDone;
      TextView tvUpdateDone = rootView.findViewById(id);
      if (tvUpdateDone == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new DialogImgUpLoadBinding((ConstraintLayout) rootView, gpDone, gpUpload, tvNum, tvUpdateDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
