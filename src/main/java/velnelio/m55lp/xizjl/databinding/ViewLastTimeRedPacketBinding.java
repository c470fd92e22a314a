/*
 * Maps the view_last_time_red_packet layout to a binding whose only required child is the TextView
 * lastTimeTv. inflate builds the tree and hands its root to bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ViewLastTimeRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lastTimeTv;

  private ViewLastTimeRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lastTimeTv) {
    this.rootView = rootView;
    this.lastTimeTv = lastTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLastTimeRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLastTimeRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so parent only lends layout params. The manual addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_last_time_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLastTimeRedPacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is a single lookup, so reaching the throw below always means last_time_tv is absent.
      id = R.id.last_time_tv;
      TextView lastTimeTv = rootView.findViewById(id);
      if (lastTimeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewLastTimeRedPacketBinding((ConstraintLayout) rootView, lastTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
