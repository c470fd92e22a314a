/*
 * Gives typed access to the twenty child views of the ns_search_layout screen under a
 * RelativeLayout root. These include an EditText, three RecyclerViews, a ViewPager, a ViewFlipper
 * and two of the app's own widgets. Both inflate overloads produce the root and pass it to bind,
 * which resolves every field by ID and only then calls the private constructor. Because the
 * constructor is reached only from bind, each public field of a returned binding is non-null. A
 * missing ID stops the lookups and throws a NullPointerException naming it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.FlowTagLayout.FlowTagLayout;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;

public final class NsSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cacleBtn;

  /**
   * historyTag has the app's FlowTagLayout type, so bind throws ClassCastException if the layout
   * puts another widget class under history_tag.
   */
  @NonNull
  public final FlowTagLayout historyTag;

  /**
   * hotDivide is held as a plain View, so only View methods such as setVisibility are available on
   * it without a cast.
   */
  @NonNull
  public final View hotDivide;

  @NonNull
  public final LinearLayout hotSearchView;

  @NonNull
  public final ImageView inputReset;

  @NonNull
  public final LinearLayout likeSearchView;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final ScrollView recommend;

  /**
   * searchAdView is a ViewFlipper to which this class adds no children, so its pages come from the
   * layout or from callers.
   */
  @NonNull
  public final ViewFlipper searchAdView;

  /**
   * This class sets no adapter on searchAnchorRecy, searchAssociated or searchLikeAnchorRecy.
   * Filling them is left to the code that holds the binding.
   */
  @NonNull
  public final RecyclerView searchAnchorRecy;

  @NonNull
  public final RecyclerView searchAssociated;

  @NonNull
  public final ConstraintLayout searchContentView;

  @NonNull
  public final LinearLayout searchEditLayout;

  @NonNull
  public final ImageView searchIconIv;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView searchLikeAnchorRecy;

  @NonNull
  public final TextView searchLikeTv;

  /**
   * searchTabLayout has the app's DiscoveryPagerTipsTabSrip type. As with historyTag, a
   * differently typed view under that ID throws ClassCastException in bind, not the missing-ID
   * error.
   */
  @NonNull
  public final DiscoveryPagerTipsTabSrip searchTabLayout;

  @NonNull
  public final ViewPager searchViewPager;

  @NonNull
  public final TextView tvClean;

  /**
   * Every argument is a view that bind has already checked, so the constructor stores them without
   * further tests.
   */
  private NsSearchLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView cacleBtn,
      @NonNull FlowTagLayout historyTag, @NonNull View hotDivide,
      @NonNull LinearLayout hotSearchView, @NonNull ImageView inputReset,
      @NonNull LinearLayout likeSearchView, @NonNull LinearLayout llSearchHistory,
      @NonNull ScrollView recommend, @NonNull ViewFlipper searchAdView,
      @NonNull RecyclerView searchAnchorRecy, @NonNull RecyclerView searchAssociated,
      @NonNull ConstraintLayout searchContentView, @NonNull LinearLayout searchEditLayout,
      @NonNull ImageView searchIconIv, @NonNull EditText searchInput,
      @NonNull RecyclerView searchLikeAnchorRecy, @NonNull TextView searchLikeTv,
      @NonNull DiscoveryPagerTipsTabSrip searchTabLayout, @NonNull ViewPager searchViewPager,
      @NonNull TextView tvClean) {
    this.rootView = rootView;
    this.cacleBtn = cacleBtn;
    this.historyTag = historyTag;
    this.hotDivide = hotDivide;
    this.hotSearchView = hotSearchView;
    this.inputReset = inputReset;
    this.likeSearchView = likeSearchView;
    this.llSearchHistory = llSearchHistory;
    this.recommend = recommend;
    this.searchAdView = searchAdView;
    this.searchAnchorRecy = searchAnchorRecy;
    this.searchAssociated = searchAssociated;
    this.searchContentView = searchContentView;
    this.searchEditLayout = searchEditLayout;
    this.searchIconIv = searchIconIv;
    this.searchInput = searchInput;
    this.searchLikeAnchorRecy = searchLikeAnchorRecy;
    this.searchLikeTv = searchLikeTv;
    this.searchTabLayout = searchTabLayout;
    this.searchViewPager = searchViewPager;
    this.tvClean = tvClean;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the parent only supplies layout params. The addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ns_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsSearchLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Lookups run in field-name order and stop at the first miss. When both history_tag and
    // tv_clean are absent, the error names history_tag only.
    missingId: {
      id = R.id.cacle_btn;
      // findViewById searches the whole subtree under rootView, so views nested inside recommend
      // or searchContentView are found from the root directly.
      TextView cacleBtn = rootView.findViewById(id);
      if (cacleBtn == null) {
        break missingId;
      }

      id = R.id.history_tag;
      FlowTagLayout historyTag = rootView.findViewById(id);
      if (historyTag == null) {
        break missingId;
      }

      id = R.id.hotDivide;
      View hotDivide = rootView.findViewById(id);
      if (hotDivide == null) {
        break missingId;
      }

      id = R.id.hotSearchView;
      LinearLayout hotSearchView = rootView.findViewById(id);
      if (hotSearchView == null) {
        break missingId;
      }

      id = R.id.input_reset;
      ImageView inputReset = rootView.findViewById(id);
      if (inputReset == null) {
        break missingId;
      }

      id = R.id.likeSearchView;
      LinearLayout likeSearchView = rootView.findViewById(id);
      if (likeSearchView == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = rootView.findViewById(id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.recommend;
      ScrollView recommend = rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.searchAdView;
      ViewFlipper searchAdView = rootView.findViewById(id);
      if (searchAdView == null) {
        break missingId;
      }

      id = R.id.search_anchor_recy;
      RecyclerView searchAnchorRecy = rootView.findViewById(id);
      if (searchAnchorRecy == null) {
        break missingId;
      }

      id = R.id.searchAssociated;
      RecyclerView searchAssociated = rootView.findViewById(id);
      if (searchAssociated == null) {
        break missingId;
      }

      id = R.id.searchContentView;
      ConstraintLayout searchContentView = rootView.findViewById(id);
      if (searchContentView == null) {
        break missingId;
      }

      id = R.id.search_edit_layout;
      LinearLayout searchEditLayout = rootView.findViewById(id);
      if (searchEditLayout == null) {
        break missingId;
      }

      id = R.id.search_icon_iv;
      ImageView searchIconIv = rootView.findViewById(id);
      if (searchIconIv == null) {
        break missingId;
      }

      id = R.id.search_input;
      // searchInput is looked up as an EditText, so a plain TextView declared under search_input
      // fails here with ClassCastException.
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_like_anchor_recy;
      RecyclerView searchLikeAnchorRecy = rootView.findViewById(id);
      if (searchLikeAnchorRecy == null) {
        break missingId;
      }

      id = R.id.search_like_tv;
      TextView searchLikeTv = rootView.findViewById(id);
      if (searchLikeTv == null) {
        break missingId;
      }

      id = R.id.searchTabLayout;
      DiscoveryPagerTipsTabSrip searchTabLayout = rootView.findViewById(id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = R.id.searchViewPager;
      ViewPager searchViewPager = rootView.findViewById(id);
      if (searchViewPager == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all twenty lookups succeed, so a root of
      // another type throws ClassCastException at this point.
      return new NsSearchLayoutBinding((RelativeLayout) rootView, cacleBtn, historyTag, hotDivide,
          hotSearchView, inputReset, likeSearchView, llSearchHistory, recommend, searchAdView,
          searchAnchorRecy, searchAssociated, searchContentView, searchEditLayout, searchIconIv,
          searchInput, searchLikeAnchorRecy, searchLikeTv, searchTabLayout, searchViewPager,
          tvClean);
    }
    // id holds the ID whose lookup failed, because each step assigns id before searching. For a
    // missing tv_clean, the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
