/*
 * Binds an inflated item_video_list layout to a RoundedImageView and a TextView under a
 * ConstraintLayout root. Either inflate overload inflates the layout and hands it to bind. bind
 * finds item_video_list_iv and then item_video_list_tv, and returns the binding only if both
 * exist; otherwise it throws a NullPointerException with the resource name of the first missing
 * id.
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

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;

public final class ItemVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView itemVideoListIv;

  @NonNull
  public final TextView itemVideoListTv;

  private ItemVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView itemVideoListIv, @NonNull TextView itemVideoListTv) {
    this.rootView = rootView;
    this.itemVideoListIv = itemVideoListIv;
    this.itemVideoListTv = itemVideoListTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params derived from parent
    // while the call still returns the root itself.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are absent, the image id is reported because it is checked first and the
      // block exits immediately.
      id = R.id.item_video_list_iv;
      RoundedImageView itemVideoListIv = rootView.findViewById(id);
      if (itemVideoListIv == null) {
        break missingId;
      }

      id = R.id.item_video_list_tv;
      TextView itemVideoListTv = rootView.findViewById(id);
      if (itemVideoListTv == null) {
        break missingId;
      }

      // Reached only when both children are found; a root that is not a ConstraintLayout fails the
      // cast here with ClassCastException.
      return new ItemVideoListBinding((ConstraintLayout) rootView, itemVideoListIv, itemVideoListTv
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
