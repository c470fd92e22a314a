/*
 * Gives direct access to the four child views of a personal-photo item: a RoundFrameLayout frame,
 * a RatioImageView cover and two plain side views. inflate builds the tree and calls bind, which
 * checks each child in order and creates the immutable holder only when all four are present.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RatioImageView;
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout;

public final class ItemForPersonalPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout flFrame;

  @NonNull
  public final RatioImageView ivCover;

  /**
   * viewLeft and viewRight are typed as plain View, so any view class under these ids passes the
   * lookup.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  private ItemForPersonalPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout flFrame, @NonNull RatioImageView ivCover, @NonNull View viewLeft,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.flFrame = flFrame;
    this.ivCover = ivCover;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForPersonalPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForPersonalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_for_personal_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForPersonalPhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.fl_frame;
      // The assignment casts to RoundFrameLayout, so a different class under fl_frame throws
      // ClassCastException instead of reaching the null check.
      RoundFrameLayout flFrame = rootView.findViewById(id);
      if (flFrame == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RatioImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      // Reached only after all four ids resolved. The root must be a LinearLayout or the cast
      // throws.
      return new ItemForPersonalPhotoBinding((LinearLayout) rootView, flFrame, ivCover, viewLeft,
          viewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
