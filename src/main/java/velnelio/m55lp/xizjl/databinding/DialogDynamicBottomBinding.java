/*
 * Holds typed references to the root RoundLinearLayout and the three TextViews of the
 * dialog_dynamic_bottom layout. inflate creates the tree from that layout and passes the root to
 * bind, which finds each child by id or throws a NullPointerException naming the missing one. A
 * constructed instance always has all fields non-null, each pointing into the tree returned by
 * getRoot.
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

public final class DialogDynamicBottomBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvDynamicCancel;

  @NonNull
  public final TextView tvVideo;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all three
   * views were found.
   */
  private DialogDynamicBottomBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvDynamic, @NonNull TextView tvDynamicCancel, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.tvDynamic = tvDynamic;
    this.tvDynamicCancel = tvDynamicCancel;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the inflated root rather than the parent, while a
    // non-null parent still provides layout params for it.
    View root = inflater.inflate(R.layout.dialog_dynamic_bottom, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // These ids use camelCase names, and each R.id field matches its binding field's name
      // exactly.
      id = R.id.tvDynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tvDynamicCancel;
      TextView tvDynamicCancel = rootView.findViewById(id);
      if (tvDynamicCancel == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RoundLinearLayout.
      return new DialogDynamicBottomBinding((RoundLinearLayout) rootView, tvDynamic,
          tvDynamicCancel, tvVideo);
    }
    // id is the first id whose lookup returned null. With tvDynamicCancel and tvVideo both
    // missing, the message names tvDynamicCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
