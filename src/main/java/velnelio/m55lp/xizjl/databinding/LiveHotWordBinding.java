/*
 * Binds the live_hot_word layout, whose root must be a ScrollView, to its one required
 * FlowTagLayout child, either after inflating it through inflate or on an existing tree through
 * bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.FlowTagLayout.FlowTagLayout;

public final class LiveHotWordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FlowTagLayout flowTag;

  /**
   * Private, so instances come only from bind once the flow tag view has been found.
   */
  private LiveHotWordBinding(@NonNull ScrollView rootView, @NonNull FlowTagLayout flowTag) {
    this.rootView = rootView;
    this.flowTag = flowTag;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the ScrollView itself is returned for bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.live_hot_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHotWordBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error code below can only report R.id.flow_tag.
    missingId: {
      id = R.id.flow_tag;
      FlowTagLayout flowTag = rootView.findViewById(id);
      if (flowTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new LiveHotWordBinding((ScrollView) rootView, flowTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
