/*
 * Binds the rank_family_rich layout, whose root is a RelativeLayout. The binding holds three
 * direct child views and two nested bindings for included layouts. inflate builds the tree and
 * calls bind. bind finds each child by id, wraps the root view of each include with that include's
 * own bind method, and then constructs the object. Any missing required id ends binding with a
 * NullPointerException naming that id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.indicator.PagerSlidingTabStrip;

/**
 * A view binding for the {@link android.view.View View} represented by the {@code
 * rank_family_rich} layout file.
 */
public final class RankFamilyRichBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip familyRichRankIndicator;

  @NonNull
  public final LinearLayout familyRichRankTypeView;

  @NonNull
  public final ViewPager familyRichRankviewpager;

  @NonNull
  public final TitleTabBarBinding familyRichTitleRela;

  @NonNull
  public final NsLivehallLoadingBinding loadingLayout;

  private RankFamilyRichBinding(@NonNull RelativeLayout rootView,
      @NonNull PagerSlidingTabStrip familyRichRankIndicator,
      @NonNull LinearLayout familyRichRankTypeView, @NonNull ViewPager familyRichRankviewpager,
      @NonNull TitleTabBarBinding familyRichTitleRela,
      @NonNull NsLivehallLoadingBinding loadingLayout) {
    this.rootView = rootView;
    this.familyRichRankIndicator = familyRichRankIndicator;
    this.familyRichRankTypeView = familyRichRankTypeView;
    this.familyRichRankviewpager = familyRichRankviewpager;
    this.familyRichTitleRela = familyRichTitleRela;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankFamilyRichBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankFamilyRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false lets the parent supply layout params while
    // leaving the attach decision to the check below.
    View root = inflater.inflate(R.layout.rank_family_rich, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankFamilyRichBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.family_rich_rank_indicator;
      // The result is cast to PagerSlidingTabStrip at assignment, so a view of another class under
      // this id throws ClassCastException.
      PagerSlidingTabStrip familyRichRankIndicator = rootView.findViewById(id);
      if (familyRichRankIndicator == null) {
        break missingId;
      }

      id = R.id.family_rich_rank_type_view;
      LinearLayout familyRichRankTypeView = rootView.findViewById(id);
      if (familyRichRankTypeView == null) {
        break missingId;
      }

      id = R.id.family_rich_rankviewpager;
      ViewPager familyRichRankviewpager = rootView.findViewById(id);
      if (familyRichRankviewpager == null) {
        break missingId;
      }

      id = R.id.family_rich_title_rela;
      // Fetched as a plain View because only TitleTabBarBinding.bind needs to interpret it.
      View familyRichTitleRela = rootView.findViewById(id);
      if (familyRichTitleRela == null) {
        break missingId;
      }
      // A view missing inside the included title layout is reported by TitleTabBarBinding.bind, so
      // the exception can name an id from that layout instead of from this one.
      TitleTabBarBinding binding_familyRichTitleRela = TitleTabBarBinding.bind(familyRichTitleRela);

      id = R.id.loading_layout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      NsLivehallLoadingBinding binding_loadingLayout = NsLivehallLoadingBinding.bind(loadingLayout);

      return new RankFamilyRichBinding((RelativeLayout) rootView, familyRichRankIndicator,
          familyRichRankTypeView, familyRichRankviewpager, binding_familyRichTitleRela,
          binding_loadingLayout);
    }
    // Example: if only family_rich_rankviewpager is absent, the first two lookups pass and id
    // stays on the pager's id. Neither included layout is bound in that case, because both are
    // processed after the pager lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
