/*
 * Gives typed access to the views of the pictore_layout layout: two RelativeLayouts, a CardView,
 * an ImageView and a ProgressBar, rooted at a RelativeLayout. The inflate overloads inflate that
 * layout and pass its root to bind. bind resolves each id and throws before construction if any is
 * absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class PictoreLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout black;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ProgressBar mengcengProgressber;

  @NonNull
  public final RelativeLayout rlTest;

  private PictoreLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout black,
      @NonNull CardView cvBg, @NonNull ImageView ivItem,
      @NonNull ProgressBar mengcengProgressber, @NonNull RelativeLayout rlTest) {
    this.rootView = rootView;
    this.black = black;
    this.cvBg = cvBg;
    this.ivItem = ivItem;
    this.mengcengProgressber = mengcengProgressber;
    this.rlTest = rlTest;
  }

  /**
   * Declared to return RelativeLayout rather than View, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root; passing parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.pictore_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictoreLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.black;
      RelativeLayout black = rootView.findViewById(id);
      if (black == null) {
        break missingId;
      }

      id = R.id.cv_bg;
      CardView cvBg = rootView.findViewById(id);
      if (cvBg == null) {
        break missingId;
      }

      id = R.id.iv_item;
      ImageView ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.mengceng_progressber;
      // The result is cast to ProgressBar; a view with this id of another class throws
      // ClassCastException instead of taking the missing-view path.
      ProgressBar mengcengProgressber = rootView.findViewById(id);
      if (mengcengProgressber == null) {
        break missingId;
      }

      id = R.id.rl_test;
      RelativeLayout rlTest = rootView.findViewById(id);
      if (rlTest == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout; bind on any other root type fails with
      // ClassCastException here.
      return new PictoreLayoutBinding((RelativeLayout) rootView, black, cvBg, ivItem,
          mengcengProgressber, rlTest);
    }
    // For example, if black and cv_bg are found but iv_item is not, id is R.id.iv_item and the
    // message ends with package:id/iv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
