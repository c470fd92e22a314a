/*
 * Binds the fragment_open_screen_image layout to its banner, an empty-state group, a default
 * image, a hint text and two round text buttons. inflate builds the ConstraintLayout-rooted tree
 * and hands it to bind, which resolves all six children by ID in field order before constructing
 * the instance. Binding is all-or-nothing: the first child not found ends the lookups and raises a
 * NullPointerException naming its resource ID.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentOpenScreenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerOpenScreen;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so toggling this one
   * shows or hides those views together.
   */
  @NonNull
  public final Group gpEmpty;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final RoundTextView tvLookAll;

  @NonNull
  public final RoundTextView tvUpdateImage;

  private FragmentOpenScreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerOpenScreen, @NonNull Group gpEmpty, @NonNull ImageView ivDefault,
      @NonNull TextView tvHint, @NonNull RoundTextView tvLookAll,
      @NonNull RoundTextView tvUpdateImage) {
    this.rootView = rootView;
    this.bannerOpenScreen = bannerOpenScreen;
    this.gpEmpty = gpEmpty;
    this.ivDefault = ivDefault;
    this.tvHint = tvHint;
    this.tvLookAll = tvLookAll;
    this.tvUpdateImage = tvUpdateImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the attach decision in this method; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_open_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenScreenImageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID of each lookup as it runs. If tv_look_all were missing, the break would
    // leave id at R.id.tv_look_all, and tv_update_image would never be searched.
    missingId: {
      id = R.id.banner_open_screen;
      // findViewById infers Banner as the target type, so a view of another class under this ID
      // fails with ClassCastException rather than returning null.
      Banner bannerOpenScreen = rootView.findViewById(id);
      if (bannerOpenScreen == null) {
        break missingId;
      }

      id = R.id.gp_empty;
      Group gpEmpty = rootView.findViewById(id);
      if (gpEmpty == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = rootView.findViewById(id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_look_all;
      RoundTextView tvLookAll = rootView.findViewById(id);
      if (tvLookAll == null) {
        break missingId;
      }

      id = R.id.tv_update_image;
      RoundTextView tvUpdateImage = rootView.findViewById(id);
      if (tvUpdateImage == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout.
      return new FragmentOpenScreenImageBinding((ConstraintLayout) rootView, bannerOpenScreen,
          gpEmpty, ivDefault, tvHint, tvLookAll, tvUpdateImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
