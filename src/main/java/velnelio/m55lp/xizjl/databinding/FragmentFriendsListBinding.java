/*
 * Gives typed access to fragment_friends_list. Under a RelativeLayout root sit a decorated list
 * with a letter sidebar and index text, an empty-state container, a phone-number row with a close
 * icon, two rounded text buttons and an included title bar. bind walks nine ids in order, wrapping
 * the title bar include in TitleTabBarBinding, and builds the instance only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first absent id. inflate only
 * produces the view tree for bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.LetterSideView;
import velnelio.m55lp.xizjl.view.decoration.DecorationRecyclerView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentFriendsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClosePhone;

  @NonNull
  public final LetterSideView letterView;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Typed as DecorationRecyclerView, so the view with id recycler_view in this layout must be that
   * class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final DecorationRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlPhoneNum;

  /**
   * Binding for the included title bar; its children are reached through this field rather than
   * through a raw view.
   */
  @NonNull
  public final TitleTabBarBinding timSettingTitle;

  @NonNull
  public final RoundTextView tvAddFriend;

  @NonNull
  public final RoundTextView tvBind;

  @NonNull
  public final TextView tvIndex;

  private FragmentFriendsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClosePhone, @NonNull LetterSideView letterView,
      @NonNull LinearLayout llEmpty, @NonNull DecorationRecyclerView recyclerView,
      @NonNull RelativeLayout rlPhoneNum, @NonNull TitleTabBarBinding timSettingTitle,
      @NonNull RoundTextView tvAddFriend, @NonNull RoundTextView tvBind, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.ivClosePhone = ivClosePhone;
    this.letterView = letterView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.rlPhoneNum = rlPhoneNum;
    this.timSettingTitle = timSettingTitle;
    this.tvAddFriend = tvAddFriend;
    this.tvBind = tvBind;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below, so the root is added to parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_friends_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so leaving the block through break leaves id equal to the id of
    // the missing view.
    missingId: {
      id = R.id.iv_close_phone;
      ImageView ivClosePhone = (ImageView) rootView.findViewById(id);
      if (ivClosePhone == null) {
        break missingId;
      }

      id = R.id.letter_view;
      LetterSideView letterView = (LetterSideView) rootView.findViewById(id);
      if (letterView == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view with this id that exists but has another class fails here with ClassCastException,
      // not with the missing-view exception.
      DecorationRecyclerView recyclerView = (DecorationRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_phone_num;
      RelativeLayout rlPhoneNum = (RelativeLayout) rootView.findViewById(id);
      if (rlPhoneNum == null) {
        break missingId;
      }

      id = R.id.tim_setting_title;
      // Only the include's root is checked for presence here; its inner views are resolved by the
      // TitleTabBarBinding.bind call that follows.
      View timSettingTitle = rootView.findViewById(id);
      if (timSettingTitle == null) {
        break missingId;
      }
      // Bound immediately, so anything thrown by TitleTabBarBinding.bind propagates before
      // tv_add_friend, tv_bind and tv_index are looked up.
      TitleTabBarBinding binding_timSettingTitle = TitleTabBarBinding.bind(timSettingTitle);

      id = R.id.tv_add_friend;
      RoundTextView tvAddFriend = (RoundTextView) rootView.findViewById(id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      RoundTextView tvBind = (RoundTextView) rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = (TextView) rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // Reached after all nine lookups return non-null; the root cast requires a RelativeLayout.
      return new FragmentFriendsListBinding((RelativeLayout) rootView, ivClosePhone, letterView,
          llEmpty, recyclerView, rlPhoneNum, binding_timSettingTitle, tvAddFriend, tvBind, tvIndex);
    }
    // getResourceName maps the id left by the failed lookup to its resource name; for example, a
    // missing tv_index is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
