/*
 * Exposes the views of the activity_photo_album layout as final typed fields under a
 * ConstraintLayout root: two ImageViews, a ViewPager2, a TextView and a RelativeLayout. inflate
 * produces the tree from the layout resource and hands its root to bind. Only bind constructs
 * instances, so a binding exists only when all five ids resolve. Callers keep the instance and
 * read its fields directly.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import velnelio.m55lp.xizjl.R;

public final class ActivityPhotoAlbumBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView photoAlbumCloseIv;

  @NonNull
  public final ImageView photoAlbumIv;

  @NonNull
  public final ViewPager2 photoAlbumViewpager;

  @NonNull
  public final TextView photoSelectTag;

  @NonNull
  public final RelativeLayout rlPhotoTitle;

  private ActivityPhotoAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView photoAlbumCloseIv, @NonNull ImageView photoAlbumIv,
      @NonNull ViewPager2 photoAlbumViewpager, @NonNull TextView photoSelectTag,
      @NonNull RelativeLayout rlPhotoTitle) {
    this.rootView = rootView;
    this.photoAlbumCloseIv = photoAlbumCloseIv;
    this.photoAlbumIv = photoAlbumIv;
    this.photoAlbumViewpager = photoAlbumViewpager;
    this.photoSelectTag = photoSelectTag;
    this.rlPhotoTitle = rlPhotoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent must stay false on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root. With true, it would return
    // the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path below can name the id that was being looked
    // for.
    int id;
    missingId: {
      id = R.id.photo_album_close_iv;
      ImageView photoAlbumCloseIv = rootView.findViewById(R.id.photo_album_close_iv);
      if (photoAlbumCloseIv == null) {
        break missingId;
      }

      id = R.id.photo_album_iv;
      ImageView photoAlbumIv = rootView.findViewById(R.id.photo_album_iv);
      if (photoAlbumIv == null) {
        break missingId;
      }

      id = R.id.photo_album_viewpager;
      // A null here stops the lookups, leaving photo_select_tag and rl_photo_title unchecked.
      ViewPager2 photoAlbumViewpager = rootView.findViewById(R.id.photo_album_viewpager);
      if (photoAlbumViewpager == null) {
        break missingId;
      }

      id = R.id.photo_select_tag;
      TextView photoSelectTag = rootView.findViewById(R.id.photo_select_tag);
      if (photoSelectTag == null) {
        break missingId;
      }

      id = R.id.rl_photo_title;
      RelativeLayout rlPhotoTitle = rootView.findViewById(R.id.rl_photo_title);
      if (rlPhotoTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties bind to this layout's root type, so any other root view
      // throws ClassCastException.
      return new ActivityPhotoAlbumBinding((ConstraintLayout) rootView, photoAlbumCloseIv,
          photoAlbumIv, photoAlbumViewpager, photoSelectTag, rlPhotoTitle);
    }
    // If the id has no resource entry, getResourceName throws Resources.NotFoundException instead
    // of reaching the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
