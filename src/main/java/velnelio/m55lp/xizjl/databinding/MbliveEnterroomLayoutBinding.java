/*
 * Binds the mblive_enterroom_layout resource to typed fields: a ConstraintLayout root plus a
 * FrameLayout, three ImageViews and two TextViews. Callers get an instance from either inflate
 * overload, or from bind on a view that is already inflated. Every route ends in bind, which looks
 * up the six children in a fixed order and either returns a complete binding or throws. Each field
 * is final and checked non-null, so code holding an instance can use any field without null
 * checks.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

/**
 * 进场动画布局
 */
public final class MbliveEnterroomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flItemBg;

  @NonNull
  public final ImageView ivEnterroomBg;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvEnterContent;

  @NonNull
  public final TextView tvEnterLevel;

  private MbliveEnterroomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flItemBg, @NonNull ImageView ivEnterroomBg, @NonNull ImageView ivLight,
      @NonNull ImageView ivStar, @NonNull TextView tvEnterContent, @NonNull TextView tvEnterLevel) {
    this.rootView = rootView;
    this.flItemBg = flItemBg;
    this.ivEnterroomBg = ivEnterroomBg;
    this.ivLight = ivLight;
    this.ivStar = ivStar;
    this.tvEnterContent = tvEnterContent;
    this.tvEnterLevel = tvEnterLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbliveEnterroomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes take effect only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbliveEnterroomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root and not the parent; the
    // optional attach happens next, then bind receives that root.
    View root = inflater.inflate(R.layout.mblive_enterroom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbliveEnterroomLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id always holds the last ID tried. If iv_light is absent, for example, the block breaks
      // there and the message names iv_light, even if iv_star and the views after it are also
      // absent.
      id = R.id.fl_item_bg;
      FrameLayout flItemBg = (FrameLayout) rootView.findViewById(id);
      if (flItemBg == null) {
        break missingId;
      }

      id = R.id.iv_enterroom_bg;
      ImageView ivEnterroomBg = (ImageView) rootView.findViewById(id);
      if (ivEnterroomBg == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = (ImageView) rootView.findViewById(id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = (ImageView) rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_enter_content;
      TextView tvEnterContent = (TextView) rootView.findViewById(id);
      if (tvEnterContent == null) {
        break missingId;
      }

      id = R.id.tv_enter_level;
      TextView tvEnterLevel = (TextView) rootView.findViewById(id);
      if (tvEnterLevel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast requires the view passed to bind
      // to be a ConstraintLayout.
      return new MbliveEnterroomLayoutBinding((ConstraintLayout) rootView, flItemBg, ivEnterroomBg,
          ivLight, ivStar, tvEnterContent, tvEnterLevel);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
