/*
 * Binds the family_manager_aduit layout, a LinearLayout root with an included title bar, a
 * RelativeLayout, a ListView, an included loading layout and a PtrClassicFrameLayout, to typed
 * fields. Both inflate overloads end in bind. bind walks these five ids in a fixed order and wraps
 * the two included layouts in their own binding classes as each is found. It returns an instance
 * only when every lookup has succeeded, and throws, naming the first absent id, otherwise.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;

public final class FamilyManagerAduitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleTabBarBinding familyHallTitle;

  @NonNull
  public final RelativeLayout familyManagerListview;

  @NonNull
  public final ListView listview;

  @NonNull
  public final NsLivehallLoadingBinding loadingLayout;

  @NonNull
  public final PtrClassicFrameLayout ptrpFrameLayout;

  private FamilyManagerAduitBinding(@NonNull LinearLayout rootView,
      @NonNull TitleTabBarBinding familyHallTitle,
      @NonNull RelativeLayout familyManagerListview, @NonNull ListView listview,
      @NonNull NsLivehallLoadingBinding loadingLayout,
      @NonNull PtrClassicFrameLayout ptrpFrameLayout) {
    this.rootView = rootView;
    this.familyHallTitle = familyHallTitle;
    this.familyManagerListview = familyManagerListview;
    this.listview = listview;
    this.loadingLayout = loadingLayout;
    this.ptrpFrameLayout = ptrpFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyManagerAduitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyManagerAduitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only when attachToParent is true, and bind runs in either
    // case.
    View root = inflater.inflate(R.layout.family_manager_aduit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyManagerAduitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.family_hall_title;
      View familyHallTitle = rootView.findViewById(id);
      if (familyHallTitle == null) {
        break missingId;
      }
      TitleTabBarBinding binding_familyHallTitle = TitleTabBarBinding.bind(familyHallTitle);

      id = R.id.family_manager_listview;
      // The field familyManagerListview holds a RelativeLayout, as typed here, not a ListView; the
      // ListView is the separate listview field.
      RelativeLayout familyManagerListview = rootView.findViewById(id);
      if (familyManagerListview == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // loading_layout is an included layout, so its root view is wrapped in
      // NsLivehallLoadingBinding. Callers reach its children through loadingLayout, not through
      // findViewById on this root.
      NsLivehallLoadingBinding binding_loadingLayout = NsLivehallLoadingBinding.bind(loadingLayout);

      id = R.id.ptrpFrameLayout;
      PtrClassicFrameLayout ptrpFrameLayout = rootView.findViewById(id);
      if (ptrpFrameLayout == null) {
        break missingId;
      }

      // The five children are passed in lookup order, after the cast of the root to LinearLayout.
      return new FamilyManagerAduitBinding((LinearLayout) rootView, binding_familyHallTitle,
          familyManagerListview, listview, binding_loadingLayout, ptrpFrameLayout);
    }
    // The message is built from id as it stood at the failed break. If ptrpFrameLayout is the only
    // absent view, the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
