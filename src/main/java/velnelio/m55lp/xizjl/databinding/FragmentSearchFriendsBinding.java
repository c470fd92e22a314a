/*
 * Binds the search-friends layout: a RelativeLayout root with an edit field, an image, several
 * linear rows, a rounded container, a decorated recycler list, text labels and an embedded title
 * bar. The inflate overloads create the tree and delegate to bind. bind resolves twelve child ids
 * in a fixed order and stops at the first absent one, throwing a NullPointerException that names
 * it. The title bar is not kept as a raw view but wrapped through TitleTabBarBinding.bind, so
 * callers reach its contents through that nested binding.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.decoration.DecorationRecyclerView;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class FragmentSearchFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchTop;

  @NonNull
  public final RoundLinearLayout llTop;

  @NonNull
  public final DecorationRecyclerView recyclerView;

  /**
   * Nested binding built from the view found under tim_setting_title, not the view itself.
   */
  @NonNull
  public final TitleTabBarBinding timSettingTitle;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchTop;

  @NonNull
  public final TextView tvTule;

  private FragmentSearchFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull LinearLayout llNum,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSearchTop,
      @NonNull RoundLinearLayout llTop, @NonNull DecorationRecyclerView recyclerView,
      @NonNull TitleTabBarBinding timSettingTitle, @NonNull TextView tvNum,
      @NonNull TextView tvSearch, @NonNull TextView tvSearchTop, @NonNull TextView tvTule) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llNum = llNum;
    this.llSearch = llSearch;
    this.llSearchTop = llSearchTop;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.timSettingTitle = timSettingTitle;
    this.tvNum = tvNum;
    this.tvSearch = tvSearch;
    this.tvSearchTop = tvSearchTop;
    this.tvTule = tvTule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives matching layout params; attachToRoot stays false
    // and attaching happens below, which keeps root pointing at the layout's RelativeLayout rather
    // than at parent.
    View root = inflater.inflate(R.layout.fragment_search_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFriendsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookup order decides the error: with et_search present and iv_clear missing, the block
      // breaks while id equals R.id.iv_clear, so the message reads like "Missing required view
      // with ID: <package>:id/iv_clear" and no later id is tried.
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_top;
      LinearLayout llSearchTop = rootView.findViewById(id);
      if (llSearchTop == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RoundLinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      DecorationRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tim_setting_title;
      // Looked up as a plain View because only its presence is checked here; its typed contents
      // are handled by TitleTabBarBinding.bind on the next step.
      View timSettingTitle = rootView.findViewById(id);
      if (timSettingTitle == null) {
        break missingId;
      }
      TitleTabBarBinding binding_timSettingTitle = TitleTabBarBinding.bind(timSettingTitle);

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_top;
      TextView tvSearchTop = rootView.findViewById(id);
      if (tvSearchTop == null) {
        break missingId;
      }

      id = R.id.tv_tule;
      TextView tvTule = rootView.findViewById(id);
      if (tvTule == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the RelativeLayout cast fails with a
      // ClassCastException if bind was given a view of another type.
      return new FragmentSearchFriendsBinding((RelativeLayout) rootView, etSearch, ivClear, llNum,
          llSearch, llSearchTop, llTop, recyclerView, binding_timSettingTitle, tvNum, tvSearch,
          tvSearchTop, tvTule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
