/*
 * Gives typed, non-null access to the fifteen child views of the ns_livehall_typepage_list layout
 * and its FrameLayout root. Both inflate overloads inflate the layout and end in bind, which can
 * also be called on a root inflated elsewhere. bind looks each child up by id in a fixed order and
 * passes them all to the private constructor. If any lookup fails, bind throws rather than
 * returning a partial binding. Instances hold only view references and share no state.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class NsLivehallTypepageListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was called on, not one found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView allCityRcy;

  @NonNull
  public final TextView allCityTv;

  @NonNull
  public final RoundTextView bgView;

  @NonNull
  public final TextView cacleBtn;

  @NonNull
  public final View closeCitySelect;

  @NonNull
  public final RoundTextView myCitySelected;

  @NonNull
  public final TextView myCityTv;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final LinearLayout searchEditLayout;

  @NonNull
  public final RoundConstraintLayout selectCityCl;

  @NonNull
  public final ImageView selectCityIv;

  @NonNull
  public final TextView selectCityTv;

  @NonNull
  public final ConstraintLayout selectCityView;

  @NonNull
  public final RoundConstraintLayout selectedCityCl;

  /**
   * Typed as the app's own SmartRefreshLayout, so the element with this id must be that class, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private NsLivehallTypepageListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView allCityRcy, @NonNull TextView allCityTv,
      @NonNull RoundTextView bgView, @NonNull TextView cacleBtn, @NonNull View closeCitySelect,
      @NonNull RoundTextView myCitySelected, @NonNull TextView myCityTv,
      @NonNull RecyclerView recy, @NonNull LinearLayout searchEditLayout,
      @NonNull RoundConstraintLayout selectCityCl, @NonNull ImageView selectCityIv,
      @NonNull TextView selectCityTv, @NonNull ConstraintLayout selectCityView,
      @NonNull RoundConstraintLayout selectedCityCl, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.allCityRcy = allCityRcy;
    this.allCityTv = allCityTv;
    this.bgView = bgView;
    this.cacleBtn = cacleBtn;
    this.closeCitySelect = closeCitySelect;
    this.myCitySelected = myCitySelected;
    this.myCityTv = myCityTv;
    this.recy = recy;
    this.searchEditLayout = searchEditLayout;
    this.selectCityCl = selectCityCl;
    this.selectCityIv = selectCityIv;
    this.selectCityTv = selectCityTv;
    this.selectCityView = selectCityView;
    this.selectedCityCl = selectedCityCl;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsLivehallTypepageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsLivehallTypepageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build LayoutParams for the root. Attaching is left to
    // addView below, so the returned view is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.ns_livehall_typepage_list, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsLivehallTypepageListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // A break leaves this labeled block at the first null lookup; only a full pass reaches the
    // return. Ids are checked in a fixed order, so if both recy and smartRefreshLayout were
    // absent, recy would be reported.
    missingId: {
      id = R.id.allCityRcy;
      // findViewById searches the root and its descendants. Its result is cast to the local's
      // type, so a view of the wrong class throws ClassCastException here.
      RecyclerView allCityRcy = rootView.findViewById(id);
      if (allCityRcy == null) {
        break missingId;
      }

      id = R.id.allCityTv;
      TextView allCityTv = rootView.findViewById(id);
      if (allCityTv == null) {
        break missingId;
      }

      id = R.id.bgView;
      RoundTextView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cacle_btn;
      TextView cacleBtn = rootView.findViewById(id);
      if (cacleBtn == null) {
        break missingId;
      }

      id = R.id.closeCitySelect;
      View closeCitySelect = rootView.findViewById(id);
      if (closeCitySelect == null) {
        break missingId;
      }

      id = R.id.myCitySelected;
      RoundTextView myCitySelected = rootView.findViewById(id);
      if (myCitySelected == null) {
        break missingId;
      }

      id = R.id.myCityTv;
      TextView myCityTv = rootView.findViewById(id);
      if (myCityTv == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.search_edit_layout;
      LinearLayout searchEditLayout = rootView.findViewById(id);
      if (searchEditLayout == null) {
        break missingId;
      }

      id = R.id.selectCityCl;
      RoundConstraintLayout selectCityCl = rootView.findViewById(id);
      if (selectCityCl == null) {
        break missingId;
      }

      id = R.id.selectCityIv;
      ImageView selectCityIv = rootView.findViewById(id);
      if (selectCityIv == null) {
        break missingId;
      }

      id = R.id.selectCityTv;
      TextView selectCityTv = rootView.findViewById(id);
      if (selectCityTv == null) {
        break missingId;
      }

      id = R.id.selectCityView;
      ConstraintLayout selectCityView = rootView.findViewById(id);
      if (selectCityView == null) {
        break missingId;
      }

      id = R.id.selectedCityCl;
      RoundConstraintLayout selectedCityCl = rootView.findViewById(id);
      if (selectedCityCl == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, even when every id was found.
      return new NsLivehallTypepageListBinding((FrameLayout) rootView, allCityRcy, allCityTv,
          bgView, cacleBtn, closeCitySelect, myCitySelected, myCityTv, recy, searchEditLayout,
          selectCityCl, selectCityIv, selectCityTv, selectCityView, selectedCityCl,
          smartRefreshLayout);
    }
    // Converts the numeric id to its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without cacle_btn yields a message ending in id/cacle_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
