/*
 * Binds the family_member_layout: a RelativeLayout holding a search area, a member button, a
 * StickyListHeadersListView for content, and two included layouts. bind resolves each child by id
 * in field order. As it reaches the included title bar and loading view, it turns them into
 * TitleTabBarBinding and NsLivehallLoadingBinding objects, and it constructs the holder only if
 * nothing is missing. Both inflate overloads lead into bind, so every path to an instance goes
 * through the same checks.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.sticklistheaders.StickyListHeadersListView;

public final class FamilyMemberLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout familyEditLayout;

  /**
   * Holds a nested binding rather than a view, made from the view found under family_hall_title.
   */
  @NonNull
  public final TitleTabBarBinding familyHallTitle;

  @NonNull
  public final TextView familyMemberBtn;

  @NonNull
  public final TextView familySearch;

  @NonNull
  public final EditText familySearchInput;

  @NonNull
  public final LinearLayout familySearchLl;

  @NonNull
  public final RelativeLayout familySearchRl;

  /**
   * Also a nested binding, built by NsLivehallLoadingBinding.bind from the view found under
   * loading_layout.
   */
  @NonNull
  public final NsLivehallLoadingBinding loadingLayout;

  /**
   * A custom list class; bind casts the found view to it, so a layout that declares another class
   * at lv_content throws a ClassCastException.
   */
  @NonNull
  public final StickyListHeadersListView lvContent;

  private FamilyMemberLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout familyEditLayout, @NonNull TitleTabBarBinding familyHallTitle,
      @NonNull TextView familyMemberBtn, @NonNull TextView familySearch,
      @NonNull EditText familySearchInput, @NonNull LinearLayout familySearchLl,
      @NonNull RelativeLayout familySearchRl, @NonNull NsLivehallLoadingBinding loadingLayout,
      @NonNull StickyListHeadersListView lvContent) {
    this.rootView = rootView;
    this.familyEditLayout = familyEditLayout;
    this.familyHallTitle = familyHallTitle;
    this.familyMemberBtn = familyMemberBtn;
    this.familySearch = familySearch;
    this.familySearchInput = familySearchInput;
    this.familySearchLl = familySearchLl;
    this.familySearchRl = familySearchRl;
    this.loadingLayout = loadingLayout;
    this.lvContent = lvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the inflater never attaches, and the
   * root is added by addView afterwards.
   */
  @NonNull
  public static FamilyMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is rewritten before each lookup and the first null triggers the break, so the message below
   * names the earliest missing child. Example: with family_edit_layout and family_hall_title
   * present but family_member_btn absent, the TitleTabBarBinding has already been built, yet it is
   * discarded and the error names family_member_btn.
   */
  @NonNull
  public static FamilyMemberLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.family_edit_layout;
      RelativeLayout familyEditLayout = (RelativeLayout) rootView.findViewById(id);
      if (familyEditLayout == null) {
        break missingId;
      }

      id = R.id.family_hall_title;
      View familyHallTitle = rootView.findViewById(id);
      if (familyHallTitle == null) {
        break missingId;
      }
      // The nested bind runs right after its own null check and before the later lookups, so any
      // exception it throws stops bind before the remaining children are checked.
      TitleTabBarBinding binding_familyHallTitle = TitleTabBarBinding.bind(familyHallTitle);

      id = R.id.family_member_btn;
      TextView familyMemberBtn = (TextView) rootView.findViewById(id);
      if (familyMemberBtn == null) {
        break missingId;
      }

      id = R.id.family_search;
      TextView familySearch = (TextView) rootView.findViewById(id);
      if (familySearch == null) {
        break missingId;
      }

      id = R.id.family_search_input;
      EditText familySearchInput = (EditText) rootView.findViewById(id);
      if (familySearchInput == null) {
        break missingId;
      }

      id = R.id.family_search_ll;
      LinearLayout familySearchLl = (LinearLayout) rootView.findViewById(id);
      if (familySearchLl == null) {
        break missingId;
      }

      id = R.id.family_search_rl;
      RelativeLayout familySearchRl = (RelativeLayout) rootView.findViewById(id);
      if (familySearchRl == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Built at this point in the sequence for the same reason as the title binding: it follows
      // its own null check and comes before the list lookup.
      NsLivehallLoadingBinding binding_loadingLayout = NsLivehallLoadingBinding.bind(loadingLayout);

      id = R.id.lv_content;
      StickyListHeadersListView lvContent = (StickyListHeadersListView) rootView.findViewById(id);
      if (lvContent == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast to RelativeLayout only here.
      return new FamilyMemberLayoutBinding((RelativeLayout) rootView, familyEditLayout,
          binding_familyHallTitle, familyMemberBtn, familySearch, familySearchInput, familySearchLl,
          familySearchRl, binding_loadingLayout, lvContent);
    }
    // Names the missing view by its full resource name, taken from the id left over from the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
