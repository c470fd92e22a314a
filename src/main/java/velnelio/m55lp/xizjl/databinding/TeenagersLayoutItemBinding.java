/*
 * Binds teenagers_layout_item, a ConstraintLayout item holding a RoundCornerImageView cover and a
 * name text. inflate creates the views and passes the root to bind. bind checks the two children
 * in order, cover then name, and throws for the first one missing, so callers can use ivCover and
 * tvName without null checks.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RoundCornerImageView;

public final class TeenagersLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivCover;

  @NonNull
  public final TextView tvName;

  private TeenagersLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivCover, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeenagersLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenagersLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below; passing parent here still lets it decide the root's
    // layout params.
    View root = inflater.inflate(R.layout.teenagers_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenagersLayoutItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      RoundCornerImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        id = R.id.iv_cover;
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root class would throw
      // ClassCastException here.
      return new TeenagersLayoutItemBinding((ConstraintLayout) rootView, ivCover, tvName);
    }
    // If both children were missing, only iv_cover is named, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
