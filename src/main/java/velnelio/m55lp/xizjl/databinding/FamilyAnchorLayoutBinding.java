/*
 * Binds the family_anchor_layout, a RelativeLayout root with an included title bar, a ListView and
 * a PtrClassicFrameLayout, to typed fields. inflate builds the view tree and hands the root to
 * bind. bind checks the children in the order title, list, pull-to-refresh frame, and returns an
 * instance only when all are present. Otherwise it throws with the resource name of the first
 * absent child.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;

public final class FamilyAnchorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleTabBarBinding familyTitle;

  @NonNull
  public final ListView listview;

  @NonNull
  public final PtrClassicFrameLayout ptrpFrameLayout;

  private FamilyAnchorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleTabBarBinding familyTitle, @NonNull ListView listview,
      @NonNull PtrClassicFrameLayout ptrpFrameLayout) {
    this.rootView = rootView;
    this.familyTitle = familyTitle;
    this.listview = listview;
    this.ptrpFrameLayout = ptrpFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyAnchorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyAnchorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the root gets the parent's layout params
    // without being added. The add happens only in the branch below.
    View root = inflater.inflate(R.layout.family_anchor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyAnchorLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.family_title;
      View familyTitle = rootView.findViewById(id);
      if (familyTitle == null) {
        break missingId;
      }
      // family_title is the root of an included layout, so its view is passed to
      // TitleTabBarBinding.bind, and the field holds that binding rather than the raw view.
      TitleTabBarBinding binding_familyTitle = TitleTabBarBinding.bind(familyTitle);

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ptrpFrameLayout;
      PtrClassicFrameLayout ptrpFrameLayout = rootView.findViewById(id);
      if (ptrpFrameLayout == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the inflated or supplied root to be one; any other root
      // type throws ClassCastException here, after all lookups have passed.
      return new FamilyAnchorLayoutBinding((RelativeLayout) rootView, binding_familyTitle, listview,
          ptrpFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
