/*
 * Gives typed access to the activity_friend_list layout, whose RelativeLayout root holds a
 * LetterSideView, a LinearLayout, a DecorationRecyclerView, an included title bar and an index
 * TextView. bind looks them up in that order and wraps the include in a TitleTabBarBinding. It
 * either returns a binding with all of them or throws, naming the first missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.LetterSideView;
import velnelio.m55lp.xizjl.view.decoration.DecorationRecyclerView;

public final class ActivityFriendListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LetterSideView letterView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final DecorationRecyclerView recyclerView;

  /**
   * Nested binding for the included title view, created in bind from that view.
   */
  @NonNull
  public final TitleTabBarBinding timSettingTitle;

  @NonNull
  public final TextView tvIndex;

  private ActivityFriendListBinding(@NonNull RelativeLayout rootView,
      @NonNull LetterSideView letterView, @NonNull LinearLayout llEmpty,
      @NonNull DecorationRecyclerView recyclerView, @NonNull TitleTabBarBinding timSettingTitle,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.letterView = letterView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.timSettingTitle = timSettingTitle;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; the addView below attaches
    // the root when requested.
    View root = inflater.inflate(R.layout.activity_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup failure jumps past the return with id naming the failed view. If tim_setting_title
    // is missing, TitleTabBarBinding.bind is never called and tv_index is never looked up.
    missingId: {
      id = R.id.letter_view;
      LetterSideView letterView = rootView.findViewById(id);
      if (letterView == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      DecorationRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tim_setting_title;
      View timSettingTitle = rootView.findViewById(id);
      if (timSettingTitle == null) {
        break missingId;
      }
      TitleTabBarBinding binding_timSettingTitle = TitleTabBarBinding.bind(timSettingTitle);

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // Casting to RelativeLayout matches the getRoot return type; any other root type throws
      // ClassCastException.
      return new ActivityFriendListBinding((RelativeLayout) rootView, letterView, llEmpty,
          recyclerView, binding_timSettingTitle, tvIndex);
    }
    // getResourceName gives the qualified package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
