/*
 * Gives typed access to the ns_position layout: a ListView and an included title bar under a
 * LinearLayout root. inflate builds the layout and passes it to bind, which finds list and then
 * position_title_layout. bind wraps the title bar in a TitleTabBarBinding, so the bar's own views
 * are reached through that nested object.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final TitleTabBarBinding positionTitleLayout;

  private NsPositionBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull TitleTabBarBinding positionTitleLayout) {
    this.rootView = rootView;
    this.list = list;
    this.positionTitleLayout = positionTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ns_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsPositionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.position_title_layout;
      // The included bar is first found as a plain View so that its presence is checked here. Its
      // inner views are resolved separately by TitleTabBarBinding.bind.
      View positionTitleLayout = rootView.findViewById(id);
      if (positionTitleLayout == null) {
        break missingId;
      }
      TitleTabBarBinding binding_positionTitleLayout = TitleTabBarBinding.bind(positionTitleLayout);

      // The cast runs only after every lookup has passed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-ID error.
      return new NsPositionBinding((LinearLayout) rootView, list, binding_positionTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
