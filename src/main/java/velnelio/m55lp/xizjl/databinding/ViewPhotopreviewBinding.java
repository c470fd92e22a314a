/*
 * Inflates the photo preview layout and holds typed references to its gesture image view, its
 * loading spinner and its FrameLayout root. Either inflate overload ends in bind, which looks up
 * each required child by id and builds a holder of final fields, or throws if a child is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.gestureimageview.GestureImageView;

public final class ViewPhotopreviewBinding implements ViewBinding {
  /**
   * Same object as the public layout field; it stays private and is exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GestureImageView ivContentVpp;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ProgressBar pbLoadingVpp;

  private ViewPhotopreviewBinding(@NonNull FrameLayout rootView,
      @NonNull GestureImageView ivContentVpp, @NonNull FrameLayout layout,
      @NonNull ProgressBar pbLoadingVpp) {
    this.rootView = rootView;
    this.ivContentVpp = ivContentVpp;
    this.layout = layout;
    this.pbLoadingVpp = pbLoadingVpp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotopreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotopreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params for the root and nothing is
    // attached; the next lines attach it by hand when asked, and then parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_photopreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotopreviewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so leaving the labelled block early lets the code
    // after it report the first missing view by its resource name.
    missingId: {
      id = R.id.iv_content_vpp;
      GestureImageView ivContentVpp = rootView.findViewById(id);
      if (ivContentVpp == null) {
        break missingId;
      }

      // The root itself serves as the layout view, so this cast throws ClassCastException if the
      // inflated root is not a FrameLayout.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.pb_loading_vpp;
      ProgressBar pbLoadingVpp = rootView.findViewById(id);
      if (pbLoadingVpp == null) {
        break missingId;
      }

      return new ViewPhotopreviewBinding((FrameLayout) rootView, ivContentVpp, layout,
          pbLoadingVpp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
