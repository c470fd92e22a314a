/*
 * Inflates or wraps fragment_guard_me_layout and keeps typed references to its FrameLayout root
 * and seven children: a ListView, an ImageView, a LinearLayout, a TextView, a
 * PtrClassicFrameLayout, a ViewStub and a nested NsLivehallLoadingBinding for an included layout.
 * Both inflate overloads pass the new root to bind. bind resolves the children in declaration
 * order and throws on the first id it cannot find, so every field of an existing instance is set.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;

public final class FragmentGuardMeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView guardMeList;

  @NonNull
  public final ImageView ivEmptyIcon;

  /**
   * Built by NsLivehallLoadingBinding.bind from the view with id loading_layout rather than stored
   * as a raw View.
   */
  @NonNull
  public final NsLivehallLoadingBinding loadingLayout;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView noDataTextNoble;

  @NonNull
  public final PtrClassicFrameLayout ptrpFrameLayout;

  /**
   * Refers to the stub found at bind time. Once a ViewStub is inflated it removes itself from its
   * parent, so after that this field no longer points to a view inside the layout.
   */
  @NonNull
  public final ViewStub vsContentFloat;

  private FragmentGuardMeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ListView guardMeList, @NonNull ImageView ivEmptyIcon,
      @NonNull NsLivehallLoadingBinding loadingLayout, @NonNull LinearLayout noData,
      @NonNull TextView noDataTextNoble, @NonNull PtrClassicFrameLayout ptrpFrameLayout,
      @NonNull ViewStub vsContentFloat) {
    this.rootView = rootView;
    this.guardMeList = guardMeList;
    this.ivEmptyIcon = ivEmptyIcon;
    this.loadingLayout = loadingLayout;
    this.noData = noData;
    this.noDataTextNoble = noDataTextNoble;
    this.ptrpFrameLayout = ptrpFrameLayout;
    this.vsContentFloat = vsContentFloat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuardMeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardMeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params.
    // attachToParent true then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guard_me_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuardMeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guard_me_list;
      ListView guardMeList = rootView.findViewById(id);
      if (guardMeList == null) {
        break missingId;
      }

      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = rootView.findViewById(id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Found as a plain View and passed straight to NsLivehallLoadingBinding.bind. That included
      // layout is therefore bound before no_data and the later ids are checked.
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      NsLivehallLoadingBinding binding_loadingLayout = NsLivehallLoadingBinding.bind(loadingLayout);

      id = R.id.no_data;
      LinearLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_text_noble;
      TextView noDataTextNoble = rootView.findViewById(id);
      if (noDataTextNoble == null) {
        break missingId;
      }

      id = R.id.ptrpFrameLayout;
      PtrClassicFrameLayout ptrpFrameLayout = rootView.findViewById(id);
      if (ptrpFrameLayout == null) {
        break missingId;
      }

      // Checked last, so vs_content_float is reported only when all six earlier children were
      // found.
      id = R.id.vs_content_float;
      ViewStub vsContentFloat = rootView.findViewById(id);
      if (vsContentFloat == null) {
        break missingId;
      }

      return new FragmentGuardMeLayoutBinding((FrameLayout) rootView, guardMeList, ivEmptyIcon,
          binding_loadingLayout, noData, noDataTextNoble, ptrpFrameLayout, vsContentFloat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
