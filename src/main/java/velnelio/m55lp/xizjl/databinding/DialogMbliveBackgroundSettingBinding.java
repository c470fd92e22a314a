/*
 * Wraps the dialog_mblive_background_setting layout, whose RoundLinearLayout root holds one
 * required RecyclerView. inflate creates the layout and calls bind, which finds the list by id and
 * either returns the binding or throws, naming the id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class DialogMbliveBackgroundSettingBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RecyclerView rvRoomBg;

  /**
   * Private so instances come only from bind, which has confirmed that rvRoomBg was found before
   * construction.
   */
  private DialogMbliveBackgroundSettingBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RecyclerView rvRoomBg) {
    this.rootView = rootView;
    this.rvRoomBg = rvRoomBg;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMbliveBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMbliveBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The addView below does the attaching, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mblive_background_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMbliveBackgroundSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_room_bg;
      RecyclerView rvRoomBg = rootView.findViewById(id);
      if (rvRoomBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundLinearLayout, even when rv_room_bg was
      // found.
      return new DialogMbliveBackgroundSettingBinding((RoundLinearLayout) rootView, rvRoomBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
