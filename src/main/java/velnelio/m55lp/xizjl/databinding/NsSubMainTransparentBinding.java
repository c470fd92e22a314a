/*
 * Binds the ns_sub_main_transparent layout, which must provide the same two child IDs, main and
 * rl_rootView, as the layout used by NsSubMainBinding. Both inflate overloads inflate that layout
 * and pass the root to bind. bind resolves the children in order and builds an instance only when
 * both exist; otherwise the first absent ID is named in a NullPointerException.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsSubMainTransparentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final RelativeLayout rlRootView;

  private NsSubMainTransparentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout main,
      @NonNull RelativeLayout rlRootView) {
    this.rootView = rootView;
    this.main = main;
    this.rlRootView = rlRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsSubMainTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsSubMainTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only shapes the root's layout params unless
    // attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.ns_sub_main_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsSubMainTransparentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main;
      FrameLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rl_rootView;
      RelativeLayout rlRootView = rootView.findViewById(id);
      if (rlRootView == null) {
        break missingId;
      }

      // Requires a FrameLayout root; a different root type fails this cast rather than the
      // missing-ID path.
      return new NsSubMainTransparentBinding((FrameLayout) rootView, main, rlRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
