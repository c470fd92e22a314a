/*
 * Binds the search-result layout: a ConstraintLayout root with two RoundTextView buttons plus two
 * included sections, a header and a title bar. bind checks four ids in order. It wraps the two
 * included views in their own binding classes, LayoutFriendHeadInfoBinding and TitleTabBarBinding,
 * so those fields expose nested bindings rather than views. A missing id ends the lookup with a
 * NullPointerException naming it. The inflate overloads only produce the view tree and pass its
 * root to bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnSerchResultAddFriend;

  @NonNull
  public final RoundTextView btnSerchResultCancel;

  /**
   * Built from the view under layout_head; it is never null because bind throws before
   * construction if that view is absent.
   */
  @NonNull
  public final LayoutFriendHeadInfoBinding layoutHead;

  @NonNull
  public final TitleTabBarBinding titleLayout;

  private FragmentSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnSerchResultAddFriend, @NonNull RoundTextView btnSerchResultCancel,
      @NonNull LayoutFriendHeadInfoBinding layoutHead, @NonNull TitleTabBarBinding titleLayout) {
    this.rootView = rootView;
    this.btnSerchResultAddFriend = btnSerchResultAddFriend;
    this.btnSerchResultCancel = btnSerchResultCancel;
    this.layoutHead = layoutHead;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_serch_result_add_friend;
      RoundTextView btnSerchResultAddFriend = rootView.findViewById(id);
      if (btnSerchResultAddFriend == null) {
        break missingId;
      }

      id = R.id.btn_serch_result_cancel;
      RoundTextView btnSerchResultCancel = rootView.findViewById(id);
      if (btnSerchResultCancel == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      // Wrapping happens right after the presence check and before title_layout is looked up, so
      // the header's own binding runs even when the title bar later turns out missing.
      LayoutFriendHeadInfoBinding binding_layoutHead = LayoutFriendHeadInfoBinding.bind(layoutHead);

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleTabBarBinding binding_titleLayout = TitleTabBarBinding.bind(titleLayout);

      // The ConstraintLayout cast requires rootView to be the layout's root type, as produced by
      // inflate.
      return new FragmentSearchResultBinding((ConstraintLayout) rootView,
          btnSerchResultAddFriend, btnSerchResultCancel, binding_layoutHead, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
