/*
 * Binds pw_live_lian_mai_phiz_view, a FrameLayout root holding a GridView, and exposes both
 * through final fields. inflate delegates to bind, which requires only the live_voice_grid_view
 * id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class PwLiveLianMaiPhizViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root cast rather than by id.
   */
  @NonNull
  public final FrameLayout flDiscoveryChild;

  @NonNull
  public final GridView liveVoiceGridView;

  private PwLiveLianMaiPhizViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDiscoveryChild, @NonNull GridView liveVoiceGridView) {
    this.rootView = rootView;
    this.flDiscoveryChild = flDiscoveryChild;
    this.liveVoiceGridView = liveVoiceGridView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwLiveLianMaiPhizViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwLiveLianMaiPhizViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.pw_live_lian_mai_phiz_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwLiveLianMaiPhizViewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before the grid view is searched.
    FrameLayout flDiscoveryChild = (FrameLayout) rootView;

    // id holds the view being looked up, for the error message if it is missing.
    int id;
    missingId: {
      id = R.id.live_voice_grid_view;
      GridView liveVoiceGridView = rootView.findViewById(id);
      if (liveVoiceGridView == null) {
        break missingId;
      }

      return new PwLiveLianMaiPhizViewBinding((FrameLayout) rootView, flDiscoveryChild,
          liveVoiceGridView);
    }
    // Reached only if the grid view lookup returns null, so the message always names
    // live_voice_grid_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
