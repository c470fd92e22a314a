/*
 * Wraps the related-license layout, whose root is a LinearLayout, and holds a typed reference to
 * its only required child, a ListView. Both inflate overloads end in bind. bind looks the list up
 * by id and returns a binding with every field set, or throws a NullPointerException naming the id
 * when the list is absent.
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

public final class FragmentRelatedLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  private FragmentRelatedLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent only supplies layout params, and attaching is done by
    // hand below, so bind always receives the layout's own LinearLayout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_related_license, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedLicenseBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.list_view;
      // The ListView is the only required child, so this single null check decides between
      // returning a binding and throwing.
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      return new FragmentRelatedLicenseBinding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
