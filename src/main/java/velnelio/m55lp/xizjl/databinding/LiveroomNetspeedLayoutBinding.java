/*
 * Wraps the liveroom_netspeed_layout layout, which is a single TextView acting as both root and
 * the tvNetSpeed field.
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

public final class LiveroomNetspeedLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNetSpeed;

  private LiveroomNetspeedLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvNetSpeed) {
    this.rootView = rootView;
    this.tvNetSpeed = tvNetSpeed;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveroomNetspeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveroomNetspeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does, and attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.liveroom_netspeed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveroomNetspeedLayoutBinding bind(@NonNull View rootView) {
    // No child lookup would dereference rootView, so this check supplies the NullPointerException
    // for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast instead of looked up, since the TextView is the root; a non-TextView argument throws
    // ClassCastException.
    TextView tvNetSpeed = (TextView) rootView;

    return new LiveroomNetspeedLayoutBinding((TextView) rootView, tvNetSpeed);
  }
}
