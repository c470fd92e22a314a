/*
 * Gives typed access to the single RecyclerView in the fragment_beauty_number layout and to its
 * ConstraintLayout root. Both inflate methods hand the inflated root to bind. bind either builds
 * the holder or throws a NullPointerException that names rv_beauty_number.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FragmentBeautyNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBeautyNumber;

  private FragmentBeautyNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBeautyNumber) {
    this.rootView = rootView;
    this.rvBeautyNumber = rvBeautyNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeautyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeautyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root, which bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_beauty_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeautyNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only one lookup is made, so a failure here always reports rv_beauty_number.
    missingId: {
      id = R.id.rv_beauty_number;
      RecyclerView rvBeautyNumber = rootView.findViewById(id);
      if (rvBeautyNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentBeautyNumberBinding((ConstraintLayout) rootView, rvBeautyNumber);
    }
    // Turns the id into its resource name so the message shows the layout id and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
