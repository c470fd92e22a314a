/*
 * Binds the activity_albumbrower_layout layout, whose root is a RelativeLayout, to typed
 * references for six child views, including the app's HackyViewPager. inflate builds the tree and
 * passes the root to bind, which finds each view by id and throws, naming the first id it cannot
 * find.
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

public final class ActivityAlbumbrowerLayoutBinding implements ViewBinding {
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

  private ActivityAlbumbrowerLayoutBinding(@NonNull RelativeLayout rootView,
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
    // getRoot narrows the ViewBinding return type to RelativeLayout, matching the cast in bind, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityAlbumbrowerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumbrowerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so the returned root is
    // always the inflated RelativeLayout itself, never the parent.
    View root = inflater.inflate(R.layout.activity_albumbrower_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumbrowerLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in declaration order; if both album_viewpager and a later view are absent,
      // only album_viewpager is reported.
      id = R.id.album_viewpager;
      HackyViewPager albumViewpager = rootView.findViewById(R.id.album_viewpager);
      if (albumViewpager == null) {
        break missingId;
      }

      id = R.id.photo_delete_btn;
      TextView photoDeleteBtn = rootView.findViewById(R.id.photo_delete_btn);
      if (photoDeleteBtn == null) {
        break missingId;
      }

      id = R.id.photo_save_btn;
      TextView photoSaveBtn = rootView.findViewById(R.id.photo_save_btn);
      if (photoSaveBtn == null) {
        break missingId;
      }

      id = R.id.photo_select_tag;
      TextView photoSelectTag = rootView.findViewById(R.id.photo_select_tag);
      if (photoSelectTag == null) {
        break missingId;
      }

      id = R.id.rl_photo_footer;
      RelativeLayout rlPhotoFooter = rootView.findViewById(R.id.rl_photo_footer);
      if (rlPhotoFooter == null) {
        break missingId;
      }

      id = R.id.rl_photo_title;
      // rl_photo_title is the last lookup, so getting past this check means all six views exist.
      RelativeLayout rlPhotoTitle = rootView.findViewById(R.id.rl_photo_title);
      if (rlPhotoTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a root of another class throws
      // ClassCastException here rather than the NullPointerException below.
      return new ActivityAlbumbrowerLayoutBinding((RelativeLayout) rootView, albumViewpager,
          photoDeleteBtn, photoSaveBtn, photoSelectTag, rlPhotoFooter, rlPhotoTitle);
    }
    // The message carries the id's package:type/name string from getResourceName rather than the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
