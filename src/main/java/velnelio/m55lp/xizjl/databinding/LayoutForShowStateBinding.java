/*
 * Binds a layout whose root view is itself the StateView, so there is no child lookup. bind casts
 * the given root and stores it in both the root field and svStateView.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.StateView;

public final class LayoutForShowStateBinding implements ViewBinding {
  @NonNull
  private final StateView rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final StateView svStateView;

  private LayoutForShowStateBinding(@NonNull StateView rootView, @NonNull StateView svStateView) {
    this.rootView = rootView;
    this.svStateView = svStateView;
  }

  @NonNull
  @Override
  public StateView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForShowStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForShowStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_for_show_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForShowStateBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below, so it is rejected here with a message naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a StateView.
    StateView svStateView = (StateView) rootView;

    return new LayoutForShowStateBinding((StateView) rootView, svStateView);
  }
}
