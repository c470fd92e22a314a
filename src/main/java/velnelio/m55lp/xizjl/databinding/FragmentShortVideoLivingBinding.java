/*
 * Binds the fragment_short_video_living layout. inflate builds the tree and passes its root to
 * bind, which resolves eight child views by id and reuses the root itself as
 * shortVideoLivingLayout. bind throws on the first missing view before the private constructor
 * runs.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.AnchorHeadView;

public final class FragmentShortVideoLivingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anchorCount;

  @NonNull
  public final AnchorHeadView anchorHeadView;

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final TextView clickEnter;

  @NonNull
  public final ImageView ivLiving;

  /**
   * Same object as rootView and what getRoot returns; bind takes it from the root directly rather
   * than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout shortVideoLivingLayout;

  @NonNull
  public final View stateBar;

  @NonNull
  public final TextView tvAnchorSuffix;

  @NonNull
  public final TextView tvAttention;

  /**
   * Only called by bind after all lookups succeeded, so every field holds a view.
   */
  private FragmentShortVideoLivingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anchorCount, @NonNull AnchorHeadView anchorHeadView,
      @NonNull TextView anchorName, @NonNull TextView clickEnter, @NonNull ImageView ivLiving,
      @NonNull ConstraintLayout shortVideoLivingLayout, @NonNull View stateBar,
      @NonNull TextView tvAnchorSuffix, @NonNull TextView tvAttention) {
    this.rootView = rootView;
    this.anchorCount = anchorCount;
    this.anchorHeadView = anchorHeadView;
    this.anchorName = anchorName;
    this.clickEnter = clickEnter;
    this.ivLiving = ivLiving;
    this.shortVideoLivingLayout = shortVideoLivingLayout;
    this.stateBar = stateBar;
    this.tvAnchorSuffix = tvAnchorSuffix;
    this.tvAttention = tvAttention;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortVideoLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortVideoLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach; the parent, when given, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.fragment_short_video_living, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortVideoLivingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set ahead of every lookup, so a break out of this block leaves it pointing at the view
    // that was not found.
    missingId: {
      id = R.id.anchor_count;
      TextView anchorCount = rootView.findViewById(id);
      if (anchorCount == null) {
        break missingId;
      }

      // Resource names must match the layout exactly, including mixed forms such as
      // anchorHead_view, clickEnter and stateBar.
      id = R.id.anchorHead_view;
      AnchorHeadView anchorHeadView = rootView.findViewById(id);
      if (anchorHeadView == null) {
        break missingId;
      }

      id = R.id.anchor_name;
      TextView anchorName = rootView.findViewById(id);
      if (anchorName == null) {
        break missingId;
      }

      id = R.id.clickEnter;
      TextView clickEnter = rootView.findViewById(id);
      if (clickEnter == null) {
        break missingId;
      }

      id = R.id.iv_living;
      ImageView ivLiving = rootView.findViewById(id);
      if (ivLiving == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly. A root that is not a
      // ConstraintLayout fails here with ClassCastException instead of being reported as missing.
      ConstraintLayout shortVideoLivingLayout = (ConstraintLayout) rootView;

      id = R.id.stateBar;
      View stateBar = rootView.findViewById(id);
      if (stateBar == null) {
        break missingId;
      }

      id = R.id.tv_anchor_suffix;
      TextView tvAnchorSuffix = rootView.findViewById(id);
      if (tvAnchorSuffix == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so both fields end up referring to
      // one object.
      return new FragmentShortVideoLivingBinding((ConstraintLayout) rootView, anchorCount,
          anchorHeadView, anchorName, clickEnter, ivLiving, shortVideoLivingLayout, stateBar,
          tvAnchorSuffix, tvAttention);
    }
    // Converts the stored id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
