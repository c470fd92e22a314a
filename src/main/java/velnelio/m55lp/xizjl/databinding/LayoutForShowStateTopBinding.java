/*
 * Wraps an inflated layout_for_show_state_top view whose root is itself the StateView, so the
 * binding exposes that one view twice, as the root and as svStateView. inflate builds the view and
 * hands it to bind, which checks and casts the root and does no child lookups.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.StateView;

public final class LayoutForShowStateTopBinding implements ViewBinding {
  @NonNull
  private final StateView rootView;

  @NonNull
  public final StateView svStateView;

  private LayoutForShowStateTopBinding(@NonNull StateView rootView,
      @NonNull StateView svStateView) {
    this.rootView = rootView;
    this.svStateView = svStateView;
  }

  @Override
  @NonNull
  public StateView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForShowStateTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForShowStateTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_for_show_state_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForShowStateTopBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a StateView fails here with ClassCastException, because no lookup by id
    // is done for this view.
    StateView svStateView = (StateView) rootView;

    return new LayoutForShowStateTopBinding((StateView) rootView, svStateView);
  }
}
