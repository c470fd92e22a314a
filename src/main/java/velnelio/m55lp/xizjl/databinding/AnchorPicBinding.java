/*
 * Inflates the anchor_pic layout, or wraps an inflated one, whose root is a LinearLayout, and
 * holds typed references to thirteen children. Most of them come in three numbered sets: an image,
 * a RelativeLayout, a LinearLayout and a delete icon for each of the positions 1, 2 and 3. A
 * single lock image stands apart from the sets. Both inflate overloads pass the root to bind,
 * which resolves every id in a fixed order and either returns a fully filled instance or throws at
 * the first id it cannot find. Callers can then address each numbered position through its own set
 * of fields.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class AnchorPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView anchorIv1;

  @NonNull
  public final ImageView anchorIv2;

  @NonNull
  public final ImageView anchorIv3;

  @NonNull
  public final RelativeLayout anchorLl1;

  @NonNull
  public final RelativeLayout anchorLl2;

  @NonNull
  public final RelativeLayout anchorLl3;

  @NonNull
  public final ImageView anchorLock;

  @NonNull
  public final LinearLayout llSecret1;

  @NonNull
  public final LinearLayout llSecret2;

  @NonNull
  public final LinearLayout llSecret3;

  @NonNull
  public final ImageView photoDeleteIvDeleteIcon1;

  @NonNull
  public final ImageView photoDeleteIvDeleteIcon2;

  @NonNull
  public final ImageView photoDeleteIvDeleteIcon3;

  /**
   * The argument order must match the call at the end of bind; since many parameters share a type,
   * swapping two of the same type would still compile but would assign the wrong views.
   */
  private AnchorPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView anchorIv1,
      @NonNull ImageView anchorIv2, @NonNull ImageView anchorIv3,
      @NonNull RelativeLayout anchorLl1, @NonNull RelativeLayout anchorLl2,
      @NonNull RelativeLayout anchorLl3, @NonNull ImageView anchorLock,
      @NonNull LinearLayout llSecret1, @NonNull LinearLayout llSecret2,
      @NonNull LinearLayout llSecret3, @NonNull ImageView photoDeleteIvDeleteIcon1,
      @NonNull ImageView photoDeleteIvDeleteIcon2, @NonNull ImageView photoDeleteIvDeleteIcon3) {
    this.rootView = rootView;
    this.anchorIv1 = anchorIv1;
    this.anchorIv2 = anchorIv2;
    this.anchorIv3 = anchorIv3;
    this.anchorLl1 = anchorLl1;
    this.anchorLl2 = anchorLl2;
    this.anchorLl3 = anchorLl3;
    this.anchorLock = anchorLock;
    this.llSecret1 = llSecret1;
    this.llSecret2 = llSecret2;
    this.llSecret3 = llSecret3;
    this.photoDeleteIvDeleteIcon1 = photoDeleteIvDeleteIcon1;
    this.photoDeleteIvDeleteIcon2 = photoDeleteIvDeleteIcon2;
    this.photoDeleteIvDeleteIcon3 = photoDeleteIvDeleteIcon3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers can use the root as that type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static AnchorPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root that bind expects; the
    // parent only supplies layout params unless the root is attached below.
    View root = inflater.inflate(R.layout.anchor_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorPicBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the thirteen lookups, so the value left at a break names the
    // missing view. For example, if only ll_secret_2 is absent, seven lookups succeed, the eighth
    // succeeds for ll_secret_1, the ninth returns null, and id holds R.id.ll_secret_2.
    missingId: {
      id = R.id.anchor_iv1;
      ImageView anchorIv1 = (ImageView) rootView.findViewById(id);
      if (anchorIv1 == null) {
        break missingId;
      }

      id = R.id.anchor_iv2;
      ImageView anchorIv2 = (ImageView) rootView.findViewById(id);
      if (anchorIv2 == null) {
        break missingId;
      }

      id = R.id.anchor_iv3;
      ImageView anchorIv3 = (ImageView) rootView.findViewById(id);
      if (anchorIv3 == null) {
        break missingId;
      }

      // From here the three RelativeLayouts are looked up; the casts throw ClassCastException if a
      // view with one of these ids has another type.
      id = R.id.anchor_ll1;
      RelativeLayout anchorLl1 = (RelativeLayout) rootView.findViewById(id);
      if (anchorLl1 == null) {
        break missingId;
      }

      id = R.id.anchor_ll2;
      RelativeLayout anchorLl2 = (RelativeLayout) rootView.findViewById(id);
      if (anchorLl2 == null) {
        break missingId;
      }

      id = R.id.anchor_ll3;
      RelativeLayout anchorLl3 = (RelativeLayout) rootView.findViewById(id);
      if (anchorLl3 == null) {
        break missingId;
      }

      // anchor_lock is a single view, not part of the numbered sets, and it is required like every
      // other view here.
      id = R.id.anchor_lock;
      ImageView anchorLock = (ImageView) rootView.findViewById(id);
      if (anchorLock == null) {
        break missingId;
      }

      // The three LinearLayouts are resolved in the order 1, 2, 3, so a gap at 1 is reported
      // before a gap at 2 or 3.
      id = R.id.ll_secret_1;
      LinearLayout llSecret1 = (LinearLayout) rootView.findViewById(id);
      if (llSecret1 == null) {
        break missingId;
      }

      id = R.id.ll_secret_2;
      LinearLayout llSecret2 = (LinearLayout) rootView.findViewById(id);
      if (llSecret2 == null) {
        break missingId;
      }

      id = R.id.ll_secret_3;
      LinearLayout llSecret3 = (LinearLayout) rootView.findViewById(id);
      if (llSecret3 == null) {
        break missingId;
      }

      // The delete icons are resolved last, so a missing icon is reported only when every image,
      // layout and the lock have been found.
      id = R.id.photo_delete_iv_delete_icon1;
      ImageView photoDeleteIvDeleteIcon1 = (ImageView) rootView.findViewById(id);
      if (photoDeleteIvDeleteIcon1 == null) {
        break missingId;
      }

      id = R.id.photo_delete_iv_delete_icon2;
      ImageView photoDeleteIvDeleteIcon2 = (ImageView) rootView.findViewById(id);
      if (photoDeleteIvDeleteIcon2 == null) {
        break missingId;
      }

      id = R.id.photo_delete_iv_delete_icon3;
      ImageView photoDeleteIvDeleteIcon3 = (ImageView) rootView.findViewById(id);
      if (photoDeleteIvDeleteIcon3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new AnchorPicBinding((LinearLayout) rootView, anchorIv1, anchorIv2, anchorIv3,
          anchorLl1, anchorLl2, anchorLl3, anchorLock, llSecret1, llSecret2, llSecret3,
          photoDeleteIvDeleteIcon1, photoDeleteIvDeleteIcon2, photoDeleteIvDeleteIcon3);
    }
    // getResourceName gives a name ending in the id entry, for example id/ll_secret_2, which goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
