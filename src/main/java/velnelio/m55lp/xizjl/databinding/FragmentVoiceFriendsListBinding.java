/*
 * Binds the fragment_voice_friends_list layout, whose root is a RelativeLayout, to eight typed
 * views. These include a LetterSideView, a DecorationRecyclerView and a title RelativeLayout.
 * Callers get an instance either through inflate, which inflates the layout detached, optionally
 * attaches it and then calls bind, or through bind on an existing root. bind looks up the ids in
 * declaration order and throws NullPointerException with the name of the first absent id. As a
 * result, a successfully built binding has no null fields.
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
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.LetterSideView;
import velnelio.m55lp.xizjl.view.decoration.DecorationRecyclerView;

public final class FragmentVoiceFriendsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleImageButton leftBtn;

  @NonNull
  public final LetterSideView letterView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final DecorationRecyclerView recyclerView;

  /**
   * rlTitle is a separate RelativeLayout found by id inside the root; it is not the root itself,
   * which is held only in rootView.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private FragmentVoiceFriendsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleImageButton leftBtn, @NonNull LetterSideView letterView,
      @NonNull LinearLayout llEmpty, @NonNull DecorationRecyclerView recyclerView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvIndex, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.letterView = letterView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.tvIndex = tvIndex;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller is responsible for adding getRoot() to
    // the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater uses the parent only to create layout params and
    // returns the layout root, which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_voice_friends_list, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceFriendsListBinding bind(@NonNull View rootView) {
    // The single id variable carries the current lookup's id out of the labeled block, so the
    // error path knows which lookup failed.
    int id;
    missingId: {
      id = R.id.leftBtn;
      RippleImageButton leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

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
      // The lookup result is assigned straight to DecorationRecyclerView, so the view with id
      // recycler_view must be of that type or a subclass; otherwise the assignment's implicit cast
      // fails.
      DecorationRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor receives the views in the same order as the lookups; tvIndex, tvRight and
      // tvTitle are all TextViews, so swapping any two of them would still compile.
      return new FragmentVoiceFriendsListBinding((RelativeLayout) rootView, leftBtn, letterView,
          llEmpty, recyclerView, rlTitle, tvIndex, tvRight, tvTitle);
    }
    // For example, if tv_index were absent, the first five lookups succeed, id is set to
    // R.id.tv_index, the null check breaks, and the message names tv_index; tv_right and tv_title
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
