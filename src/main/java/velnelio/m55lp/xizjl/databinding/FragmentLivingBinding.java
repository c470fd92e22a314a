/*
 * Wraps the fragment_living layout so callers reach its views through typed fields instead of
 * repeated lookups. An instance comes from inflate, which builds the layout and passes its root to
 * bind, or from calling bind directly on a view tree inflated elsewhere. bind finds each required
 * child by id and throws one exception naming the first id it could not find. Any instance it
 * returns therefore has every field set.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class FragmentLivingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeVideoPromptCloseIv;

  @NonNull
  public final AppCompatImageView ivLiveMenu;

  @NonNull
  public final CardView livingLayout;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child with this name.
   */
  @NonNull
  public final ConstraintLayout livingParentLayout;

  @NonNull
  public final RoundConstraintLayout rcLiveLayout;

  private FragmentLivingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeVideoPromptCloseIv, @NonNull AppCompatImageView ivLiveMenu,
      @NonNull CardView livingLayout, @NonNull ConstraintLayout livingParentLayout,
      @NonNull RoundConstraintLayout rcLiveLayout) {
    this.rootView = rootView;
    this.homeVideoPromptCloseIv = homeVideoPromptCloseIv;
    this.ivLiveMenu = ivLiveMenu;
    this.livingLayout = livingLayout;
    this.livingParentLayout = livingParentLayout;
    this.rcLiveLayout = rcLiveLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, so it returns the layout's own root
   * rather than the parent. When attachToParent is true, the root is added afterwards, which needs
   * a non-null parent.
   */
  @NonNull
  public static FragmentLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a break leaves this block, id still holds
    // the view that was missing, and the message below reports it.
    missingId: {
      id = R.id.home_video_prompt_close_iv;
      ImageView homeVideoPromptCloseIv = rootView.findViewById(id);
      if (homeVideoPromptCloseIv == null) {
        break missingId;
      }

      id = R.id.iv_live_menu;
      AppCompatImageView ivLiveMenu = rootView.findViewById(id);
      if (ivLiveMenu == null) {
        break missingId;
      }

      id = R.id.living_layout;
      CardView livingLayout = rootView.findViewById(id);
      if (livingLayout == null) {
        break missingId;
      }

      // The layout root must itself be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException, before the last lookup runs.
      ConstraintLayout livingParentLayout = (ConstraintLayout) rootView;

      id = R.id.rc_live_layout;
      RoundConstraintLayout rcLiveLayout = rootView.findViewById(id);
      if (rcLiveLayout == null) {
        break missingId;
      }

      return new FragmentLivingBinding((ConstraintLayout) rootView, homeVideoPromptCloseIv,
          ivLiveMenu, livingLayout, livingParentLayout, rcLiveLayout);
    }
    // Turns the numeric id into its resource name for the message. For example, a layout without
    // the close icon reports the home_video_prompt_close_iv entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
