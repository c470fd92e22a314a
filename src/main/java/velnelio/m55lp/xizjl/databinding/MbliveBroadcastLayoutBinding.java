/*
 * View binding for mblive_broadcast_layout, the broadcast strip of the live-room chat layouts. Its
 * one view with an id (ll_broadcast_container) is looked up by the room, so the binding holds only its LinearLayout root.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import velnelio.m55lp.xizjl.R;

public final class MbliveBroadcastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MbliveBroadcastLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbliveBroadcastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbliveBroadcastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mblive_broadcast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbliveBroadcastLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new MbliveBroadcastLayoutBinding((LinearLayout) rootView);
  }
}
