/*
 * Gives typed access to the views of the picture_control_swich layout: a HackyViewPager from the
 * app's photoview package, three TextViews and two RelativeLayouts, rooted at a RelativeLayout.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up every view
 * before calling the private constructor, so no field is null in a built instance.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.photoview.HackyViewPager;

public final class PictureControlSwichBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HackyViewPager albumViewpager;

  @NonNull
  public final TextView photoDeleteBtn;

  @NonNull
  public final TextView photoSaveBtn;

  @NonNull
  public final TextView photoSelectTag;

  @NonNull
  public final RelativeLayout rlPhotoFooter;

  @NonNull
  public final RelativeLayout rlPhotoTitle;

  /**
   * Only bind calls this, and only after all six lookups returned non-null views.
   */
  private PictureControlSwichBinding(@NonNull RelativeLayout rootView,
      @NonNull HackyViewPager albumViewpager, @NonNull TextView photoDeleteBtn,
      @NonNull TextView photoSaveBtn, @NonNull TextView photoSelectTag,
      @NonNull RelativeLayout rlPhotoFooter, @NonNull RelativeLayout rlPhotoTitle) {
    this.rootView = rootView;
    this.albumViewpager = albumViewpager;
    this.photoDeleteBtn = photoDeleteBtn;
    this.photoSaveBtn = photoSaveBtn;
    this.photoSelectTag = photoSelectTag;
    this.rlPhotoFooter = rlPhotoFooter;
    this.rlPhotoTitle = rlPhotoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureControlSwichBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are built for the root, which comes back unattached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureControlSwichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_control_swich, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureControlSwichBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.album_viewpager;
      // The lookup result is cast to HackyViewPager, so a view with this id of another class
      // throws ClassCastException.
      HackyViewPager albumViewpager = rootView.findViewById(id);
      if (albumViewpager == null) {
        break missingId;
      }

      id = R.id.photo_delete_btn;
      TextView photoDeleteBtn = rootView.findViewById(id);
      if (photoDeleteBtn == null) {
        break missingId;
      }

      id = R.id.photo_save_btn;
      TextView photoSaveBtn = rootView.findViewById(id);
      if (photoSaveBtn == null) {
        break missingId;
      }

      id = R.id.photo_select_tag;
      TextView photoSelectTag = rootView.findViewById(id);
      if (photoSelectTag == null) {
        break missingId;
      }

      id = R.id.rl_photo_footer;
      RelativeLayout rlPhotoFooter = rootView.findViewById(id);
      if (rlPhotoFooter == null) {
        break missingId;
      }

      id = R.id.rl_photo_title;
      RelativeLayout rlPhotoTitle = rootView.findViewById(id);
      if (rlPhotoTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new PictureControlSwichBinding((RelativeLayout) rootView, albumViewpager,
          photoDeleteBtn, photoSaveBtn, photoSelectTag, rlPhotoFooter, rlPhotoTitle);
    }
    // Reached only by a break, so id is the first missing one; a missing photo_save_btn, for
    // example, gives a message ending package:id/photo_save_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
